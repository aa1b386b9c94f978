package app.template.ui

import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.hook.extension.device.template.Template
import com.zaltelio.hookvip.hook.extension.device.template.TemplateListBottomSheetFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import crypto.StringDecoder

class TemplateMenuClickListener(
    private val kind : Int,
    private val template : Template,
    private val fragment : TemplateListBottomSheetFragment
) : MenuItem.OnMenuItemClickListener{
    override fun onMenuItemClick(item : MenuItem) : Boolean {
        return when(kind){
            EXPORT_OF_ONE -> {
                val sharedArgs = Bundle().apply {
                    putString(StringDecoder.decode(-3730312240334913L), template.name)
                }
                fragment.arguments = sharedArgs
                val fileName = "${template.name}${StringDecoder.decode(-3730372369877057L)}"
                fragment.createDocumentLauncher.launch(fileName)
                true
            }
            IMPORT_TO_ONE -> {
                val sharedArgs = Bundle().apply {
                    putString(StringDecoder.decode(-3730411024582721L), template.name)
                }
                fragment.arguments = sharedArgs
                fragment.openDocumentLauncher.launch(arrayOf(StringDecoder.decode(-3730471154124865L)))
                true
            }
            else -> {
                // edit name and description
                val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_save_template, null)
                val nameInput = dialogView.findViewById<EditText>(R.id.etTemplateName)
                val descInput = dialogView.findViewById<EditText>(R.id.etTemplateDesc)
                nameInput.setText(template.name)
                descInput.setText(template.description)

                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.edit_template_name))
                    .setView(dialogView)
                    .setPositiveButton(fragment.getString(R.string.save), TemplateDialogClickListener(nameInput, descInput, fragment, template, TemplateDialogClickListener.RESET))
                    .setNegativeButton(fragment.getString(R.string.cancel), null)
                    .show()
                true
            }
        }
    }

    companion object {
        const val EXPORT_OF_ONE = 0
        const val IMPORT_TO_ONE = 1
    }
}
