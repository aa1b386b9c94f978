package com.zaltelio.hookvip.ui.listeners

import android.view.View
import app.apps.config.FilterMode
import com.zaltelio.hookvip.ui.develop.FilterDialog
import crypto.StringDecoder

/**
 * Only kind 3, the apply button, acts.
 */
class ActionClickListener(private val kind: Int, private val dialog: FilterDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> apply()
        }
    }

    /** Reads the choices, saves them where FilterDialog reads them, and passes them to the list. */
    private fun apply() {
        val binding = dialog.binding
        // When several chips are checked, the first match here wins. None checked means NAME.
        dialog.sortOrder = when {
            binding.chipPackage.isChecked -> FilterMode.PACKAGE
            binding.chipInstallTime.isChecked -> FilterMode.INSTALL_TIME
            binding.chipLastUpdateTime.isChecked -> FilterMode.LAST_UPDATE_TIME
            binding.chipTargetVersion.isChecked -> FilterMode.TARGET_VERSION
            else -> FilterMode.NAME
        }
        dialog.reverse = binding.checkReverse.isChecked
        dialog.systemApps = binding.checkSystemApps.isChecked
        dialog.configuredAppsOnly = binding.checkConfiguredApps.isChecked
        dialog.configuredFirst = binding.checkboxConfiguredFirst.isChecked
        // The sort name goes under two keys. AppsActivity checks one for presence and reads the
        // other. apply() writes in the background.
        dialog.requireActivity().getSharedPreferences(StringDecoder.decode(-3763649776486465L), 0).edit()
            .putString(StringDecoder.decode(-3763709906028609L), dialog.sortOrder.name)
            .putString(StringDecoder.decode(-3763752855701569L), dialog.sortOrder.name)
            .putBoolean(StringDecoder.decode(-3763860229883969L), dialog.configuredFirst)
            .putBoolean(StringDecoder.decode(-3763920359426113L), dialog.configuredAppsOnly)
            .putBoolean(StringDecoder.decode(-3763971899033665L), dialog.systemApps)
            .putBoolean(StringDecoder.decode(-3764040618510401L), dialog.reverse)
            .apply()
        // Without an activity the choices are only saved, and the list is not updated.
        dialog.appsActivity?.let { activity ->
            activity.sortOrder = dialog.sortOrder
            activity.reverse = dialog.reverse
            activity.configuredFirst = dialog.configuredFirst
            activity.configuredAppsOnly = dialog.configuredAppsOnly
            activity.showSystemApps = dialog.systemApps
            // System apps not yet loaded are loaded. Otherwise the list is only filtered and
            // sorted again.
            if (dialog.systemApps && !activity.systemAppsLoaded) activity.loadSystemApps() else activity.refreshList()
        }
        dialog.dismiss()
    }
}
