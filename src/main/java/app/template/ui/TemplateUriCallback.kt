package app.template.ui

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.hook.extension.device.template.TemplateListBottomSheetFragment
import crypto.StringDecoder

class TemplateUriCallback(private val fragment: TemplateListBottomSheetFragment, private val kind : Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        when (kind) {
            EXPORT -> {
                val templateName = fragment.arguments?.getString(StringDecoder.decode(-3729818319095873L))
                val store = fragment.templateStore
                val json = when {
                    templateName.isNullOrBlank() -> {
                        val templates = store.loadTemplates()
                        store.gson.toJson(templates)
                    }

                    else -> {
                        val template = store.loadTemplates().find { it.name == templateName }
                            ?: throw IllegalArgumentException(
                                StringDecoder.decode(-3726953575909441L) + templateName
                            )
                        store.gson.toJson(template)
                    }
                }

                fragment.requireContext().contentResolver.openOutputStream(uri)?.use { stream ->
                    stream.write(json.toByteArray())
                }
                Toast.makeText(fragment.context, fragment.getString(R.string.exported_to_file), Toast.LENGTH_SHORT).show()
            }
            else -> {
                try {
                    val json = fragment.readTextFromUri(uri) ?: StringDecoder.decode(-3729612160665665L)
                    val templateName = fragment.arguments?.getString(StringDecoder.decode(-3729616455632961L))
                    fragment.templateStore.importTemplate(json, templateName)
                    fragment.loadTemplates()
                    Toast.makeText(fragment.context, fragment.getString(R.string.import_success), Toast.LENGTH_SHORT).show()
                }
                catch (e : Exception){
                    Toast.makeText(fragment.context, fragment.resources.getString(R.string.import_failed, e.message), Toast.LENGTH_LONG).show()
                    Log.e(StringDecoder.decode(-3729732419749953L), StringDecoder.decode(-3729796844259393L), e)
                }

            }
        }
    }

    companion object {
        const val EXPORT = 0
    }
}
