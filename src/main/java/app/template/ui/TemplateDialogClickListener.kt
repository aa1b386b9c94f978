package app.template.ui

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.hook.extension.device.template.Template
import com.zaltelio.hookvip.hook.extension.device.template.TemplateListBottomSheetFragment
import crypto.StringDecoder
import de.robv.android.xposed.callbacks.XC_LoadPackage
import app.hook.view.ViewTranslationCache
import java.io.File
import java.io.FileWriter
import org.json.JSONObject

class TemplateDialogClickListener(
    private val nameInput: EditText,
    private val descInput: TextView,
    private val owner : Any,
    private val payload: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {

            RESET -> {
                val newName = nameInput.text.toString().trim()
                val newDesc = descInput.text.toString().trim()
                val fragment = owner as TemplateListBottomSheetFragment
                if (newName.isBlank()) {
                    Toast.makeText(fragment.context, fragment.getString(R.string.name_cannot_be_empty), Toast.LENGTH_SHORT).show()
                    return
                }

                val oldTemplate = payload as Template
                val target = oldTemplate.copy(name = newName, description = newDesc)
                val store = fragment.templateStore
                val templates = store.loadTemplates().toMutableList()
                templates.removeAll(TemplateComparator(oldTemplate, TemplateComparator.SAME_NAME))
                templates.add(target)
                val json = store.gson.toJson(templates)
                store.importTemplate(json, newName)


                fragment.loadTemplates()
                Toast.makeText(fragment.context, fragment.resources.getString(R.string.template_updated, newName), Toast.LENGTH_SHORT).show()
            }

            else -> {

                val descriptionText = nameInput.text.toString()
                val tag = descInput.getTag(R.id.tag_original_text) as CharSequence?
                val packageName = (payload as XC_LoadPackage.LoadPackageParam).packageName
                try {
                    val context = owner as Context
                    val file = File(context.filesDir, StringDecoder.decode(-4074768617474113L))
                    val rootJson = if (file.exists()) JSONObject(
                        file.readText()
                    ) else JSONObject()
                    var appJson = rootJson.optJSONObject(packageName)
                    if (appJson == null) {
                        appJson = JSONObject()
                        rootJson.put(packageName, appJson)
                    }

                    val key = ViewTranslationCache.buildKey(descInput, tag)


                    appJson.put(key, descriptionText)

                    val output = rootJson.toString(2)
                    val writer = FileWriter(file, false)
                    writer.write(output)
                    writer.close()
                    Log.i(StringDecoder.decode(-4074880286623809L), StringDecoder.decode(-4074910351394881L) + key)
                } catch (e: Throwable) {
                    Log.e(StringDecoder.decode(-4074949006100545L), StringDecoder.decode(-4074979070871617L), e)
                    return
                }
                descInput.text = descriptionText
                return
            }
        }
    }

    companion object {
        const val RESET = 0

        const val SET_TEMPLATE = 1
    }

}
