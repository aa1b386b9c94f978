package com.zaltelio.hookvip.hook.extension.device.template

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.template.ui.TemplateDeleteClickListener
import app.template.ui.TemplateMenuClickListener
import app.template.ui.TemplateStore
import app.template.ui.TemplateUriCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaltelio.hookvip.R
import crypto.StringDecoder
import preferences.PreferenceWriter
import preferences.PrefsNames

/** The saved templates, each with a menu to export, import into, edit or delete it. */
class TemplateListBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Lazy because requireContext only works once attached. It uses the default-preferences file
     * and the name templates, the same pair TemplatesTest saves under.
     */
    val templateStore by lazy {
        val context = requireContext()
        TemplateStore(PreferenceWriter(context.getSharedPreferences(PrefsNames.prefsName(context), Context.MODE_PRIVATE)), TEMPLATES)
    }

    val adapter = TemplateAdapter()

    /**
     * registerForActivityResult has to run before the fragment is created, which a property
     * initializer guarantees. Both launchers answer through TemplateUriCallback with this
     * fragment.
     */
    val createDocumentLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument(JSON), TemplateUriCallback(this, TemplateUriCallback.EXPORT))

    val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), TemplateUriCallback(this, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_template_list, container, false)
        view.findViewById<RecyclerView>(R.id.templateList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TemplateListBottomSheetFragment.adapter
        }
        view.findViewById<View>(R.id.btnImport).setOnClickListener {
            // arguments is null when the fragment was shown without any. Then nothing is removed
            // and the picker still opens.
            arguments?.remove(StringDecoder.decode(-3729616455632961L))
            openDocumentLauncher.launch(arrayOf(JSON))
        }
        view.findViewById<View>(R.id.btnExportAll).setOnClickListener {
            arguments?.remove(StringDecoder.decode(-3729818319095873L))
            // templates.json is only the suggested file name; the user may change it.
            createDocumentLauncher.launch(TEMPLATES + ".json")
        }
        // Runs on every view creation, so a recreated view shows the stored list again.
        loadTemplates()
        return view
    }

    /**
     * The whole list is rebuilt from the store, so a full notice is used instead of per-item ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadTemplates() {
        adapter.items.clear()
        adapter.items.addAll(templateStore.loadTemplates())
        adapter.notifyDataSetChanged()
    }

    /**
     * Gives null when the resolver gives no stream. use closes the reader even if reading throws.
     */
    fun readTextFromUri(uri: Uri): String? =
        requireContext().contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }

    inner class TemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<Template>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val template = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvTemplateName).text = template.name
            holder.itemView.findViewById<TextView>(R.id.tvTemplateDesc).text = template.description
            // The menu is built on each click, so the delete entry gets the row's position at that
            // moment, not at bind time.
            holder.itemView.setOnClickListener { row ->
                val fragment = this@TemplateListBottomSheetFragment
                PopupMenu(row.context, row).apply {
                    menu.add(R.string.export_template).setOnMenuItemClickListener(TemplateMenuClickListener(TemplateMenuClickListener.EXPORT_OF_ONE, template, fragment))
                    menu.add(R.string.import_into_template).setOnMenuItemClickListener(TemplateMenuClickListener(TemplateMenuClickListener.IMPORT_TO_ONE, template, fragment))
                    menu.add(R.string.edit_template).setOnMenuItemClickListener(TemplateMenuClickListener(2, template, fragment))
                    menu.add(R.string.delete_template)
                        .setOnMenuItemClickListener(TemplateDeleteClickListener(holder.bindingAdapterPosition, template, fragment))
                }.show()
            }
        }
    }

    companion object {
        /**
         * Used both as the type of the created document and as the only type offered when opening
         * one.
         */
        private const val JSON = "application/json"
        private const val TEMPLATES = "templates"
    }
}
