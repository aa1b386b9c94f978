package app.template.ui

import android.view.MenuItem
import android.widget.Toast
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.hook.extension.device.template.Template
import com.zaltelio.hookvip.hook.extension.device.template.TemplateListBottomSheetFragment

class TemplateDeleteClickListener(
    private val position : Int,
    private val template : Template,
    private val fragment : TemplateListBottomSheetFragment
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item : MenuItem): Boolean {
        val store = fragment.templateStore
        val templates = store.loadTemplates().toMutableList().apply {
            removeAll(TemplateComparator(template, TemplateComparator.DELETE))
        }
        val json = store.gson.toJson(templates)
        store.importTemplate(json, null)
        val list = fragment.adapter.items
        list.removeAt(position)
        fragment.adapter.notifyItemRemoved(position)
        Toast.makeText(fragment.context, fragment.resources.getString(R.string.deleted_template, template.name), Toast.LENGTH_SHORT).show()
        return true
    }
}
