/*
 * A bottom-sheet dialog that opens fully expanded and shows the sort and filter options for the
 * app list. When its view is created, it fills five option fields from shared preferences if a
 * marker key is present there. Otherwise it fills them from the fragment arguments, and if there
 * are none, the field defaults stay. It then checks the chip for the chosen sort order and sets
 * the four checkboxes to match. The apply button is wired to an ActionClickListener that receives
 * this dialog.
 */
package com.zaltelio.hookvip.ui.develop

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.databinding.DialogFilterBinding
import com.zaltelio.hookvip.ui.listeners.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.apps.config.FilterMode
import crypto.StringDecoder

class FilterDialog() : BottomSheetDialogFragment() {

    var appsActivity: AppsActivity? = null

    /**
     * This is assigned in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFilterBinding

    /**
     * These initial values apply when neither preferences nor arguments supply a setting.
     */
    var sortOrder = FilterMode.NAME

    var configuredFirst = false

    var configuredAppsOnly = false

    var systemApps = false

    var reverse = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, whose sheet
        // is set to open expanded before the dialog is shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_filter, container, false)
        val binding = DialogFilterBinding.bind(view)
        this.binding = binding
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = requireActivity().getSharedPreferences(StringDecoder.decode(-3763649776486465L), 0)
        // The presence of this single key decides the source. Once it exists, stored preferences
        // override any arguments passed to the dialog.
        if (prefs.contains(StringDecoder.decode(-3763709906028609L))) {
            // A missing string falls back to a fixed name, which still passes through valueOf
            // below.
            val sortOrderValue = prefs.getString(StringDecoder.decode(-3763752855701569L), null) ?: StringDecoder.decode(-3763795805374529L)
            // If the stored name matches no FilterMode constant, valueOf throws. A preference
            // entry is then removed with apply, which writes asynchronously, and NAME is used.
            this.sortOrder = try {
                FilterMode.valueOf(sortOrderValue)
            } catch (_: IllegalArgumentException) {
                val editorAction = prefs.edit()
                editorAction.remove(StringDecoder.decode(-3763817280211009L))
                editorAction.apply()
                FilterMode.NAME
            }
            // Each missing boolean reads as false.
            this.configuredFirst = prefs.getBoolean(StringDecoder.decode(-3763860229883969L), false)
            this.configuredAppsOnly = prefs.getBoolean(StringDecoder.decode(-3763920359426113L), false)
            this.systemApps = prefs.getBoolean(StringDecoder.decode(-3763971899033665L), false)
            this.reverse = prefs.getBoolean(StringDecoder.decode(-3764040618510401L), false)
        } else {
            // With no marker key and no arguments, none of the five fields changes, so the chips
            // and checkboxes show the defaults.
            val args = this.arguments
            if (args != null) {
                // On API 33 and later the untyped getSerializable is deprecated, so the typed
                // lookup is used. Older versions use a safe cast. Either way a value of the wrong
                // type becomes null.
                val newSortOrder = if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(StringDecoder.decode(-3764113632954433L), FilterMode::class.java)
                } else {
                    args.getSerializable(StringDecoder.decode(-3764156582627393L)) as? FilterMode
                }
                this.sortOrder = newSortOrder ?: FilterMode.NAME
                // getBoolean without a default still yields false for a missing key, the same as
                // the two explicit-default calls below.
                this.configuredFirst = args.getBoolean(StringDecoder.decode(-3764199532300353L))
                this.configuredAppsOnly = args.getBoolean(StringDecoder.decode(-3764259661842497L))
                this.systemApps = args.getBoolean(StringDecoder.decode(-3764311201450049L), false)
                this.reverse = args.getBoolean(StringDecoder.decode(-3764379920926785L), false)
            }
        }
        // This when is used as an expression with no else, so it must cover every FilterMode
        // constant. Adding a constant needs a matching chip here or the code will not compile.
        val chip = when (this.sortOrder) {
            FilterMode.NAME -> binding.chipName
            FilterMode.PACKAGE -> binding.chipPackage
            FilterMode.INSTALL_TIME -> binding.chipInstallTime
            FilterMode.LAST_UPDATE_TIME -> binding.chipLastUpdateTime
            FilterMode.TARGET_VERSION -> binding.chipTargetVersion
        }
        chip.setChecked(true)
        binding.checkReverse.setChecked(this.reverse)
        binding.checkSystemApps.setChecked(this.systemApps)
        binding.checkConfiguredApps.setChecked(this.configuredAppsOnly)
        binding.checkboxConfiguredFirst.setChecked(this.configuredFirst)
        // The apply handler is given this fragment, so it can reach the binding and the option
        // fields.
        binding.buttonApply.setOnClickListener(ActionClickListener(3, this))
        return binding.root
    }
}
