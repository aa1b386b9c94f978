package com.zaltelio.hookvip.ui.develop

import androidx.recyclerview.widget.DiffUtil
import app.apps.config.AppInfo

class AppInfoDiffCallback(private val oldList: List<AppInfo>, private val newList: List<AppInfo>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Same package means same row, so a reload moves rows instead of replacing them.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].packageName == newList[newItemPosition].packageName

    /**
     * Contents match only if every field is equal, times and target SDK included.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
