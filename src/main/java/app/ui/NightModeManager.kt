package app.ui

import androidx.appcompat.app.AppCompatDelegate

object NightModeManager {
    fun setNightMode(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
