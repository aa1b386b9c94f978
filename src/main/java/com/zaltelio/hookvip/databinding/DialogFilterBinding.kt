package com.zaltelio.hookvip.databinding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.google.android.material.chip.Chip
import com.zaltelio.hookvip.R

/** The views of layout dialog_filter, written by hand as view binding would generate them. */
class DialogFilterBinding(
    val root: View,
    val chipName: Chip,
    val chipPackage: Chip,
    val chipInstallTime: Chip,
    val chipLastUpdateTime: Chip,
    val chipTargetVersion: Chip,
    val checkReverse: CheckBox,
    val checkSystemApps: CheckBox,
    val checkConfiguredApps: CheckBox,
    val checkboxConfiguredFirst: CheckBox,
    val buttonApply: Button
) {
    companion object {
        /**
         * Each id must be found under the view, or construction fails at once. ActionClickListener
         * reads the sort chips in a fixed order and falls back to NAME.
         */
        fun bind(view: View) = DialogFilterBinding(
            view,
            view.findViewById(R.id.chipName),
            view.findViewById(R.id.chipPackage),
            view.findViewById(R.id.chipInstallTime),
            view.findViewById(R.id.chipLastUpdateTime),
            view.findViewById(R.id.chipTargetVersion),
            view.findViewById(R.id.checkReverse),
            view.findViewById(R.id.checkSystemApps),
            view.findViewById(R.id.checkConfiguredApps),
            view.findViewById(R.id.checkboxConfiguredFirst),
            view.findViewById(R.id.buttonApply)
        )
    }
}
