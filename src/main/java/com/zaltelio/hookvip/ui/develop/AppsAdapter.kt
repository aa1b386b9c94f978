/*
 * Displays installed-app records in a RecyclerView, one row per AppInfo showing its icon, label,
 * package name and version name. Assigning apps runs a DiffUtil comparison against the previous
 * list, so only changed rows are redrawn. Each bound row gets a click listener that carries its
 * own AppInfo.
 */
package com.zaltelio.hookvip.ui.develop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelio.hookvip.R
import app.apps.config.AppInfo
import app.apps.config.HookSettingsAction
import app.ui.listeners.ClickListener

class AppsAdapter(val owner: HookSettingsAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter computes the diff while field still holds the old list. It replaces field before
     * dispatching, so any rebinds that dispatchUpdatesTo triggers read the new list.
     */
    var apps: List<AppInfo> = emptyList()
        set(value) {
            val diffResult = DiffUtil.calculateDiff(
                AppInfoDiffCallback(
                    oldList = field,
                    newList = value
                )
            )
            field = value
            diffResult.dispatchUpdatesTo(this)
        }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates an AppViewHolder for every viewType.
        val holder = viewHolder as AppViewHolder
        val app = apps[position]
        holder.icon.setImageDrawable(app.icon)
        holder.name.text = app.label
        holder.packageName.text = app.packageName
        holder.version.text = app.versionName
        // The listener is replaced on every bind, so a recycled row reports the app it currently
        // shows, not one it showed earlier.
        holder.itemView.setOnClickListener(
            ClickListener(
                this,
                6,
                app
            )
        )
    }

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById(R.id.appIcon)
        val name: TextView = itemView.findViewById(R.id.appName)
        val packageName: TextView = itemView.findViewById(R.id.appPackage)
        val version: TextView = itemView.findViewById(R.id.appVersion)
    }
}
