package com.zaltelio.hookvip.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zaltelio.hookvip.R

/** The views of layout activity_apps, written by hand as view binding would generate them. */
class ActivityAppsBinding(
    val root: View,
    val swipeRefresh: SwipeRefreshLayout,
    val list: RecyclerView,
    val progress: ProgressBar
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityAppsBinding {
            // With no parent, the layout root's own layout_ attributes are dropped, and
            // setContentView supplies the layout params.
            val root = inflater.inflate(R.layout.activity_apps, null, false)
            // Every id must be in the layout. An id not found fails here, at the non-null
            // parameter, not at first use.
            return ActivityAppsBinding(root, root.findViewById(R.id.swipeRefresh), root.findViewById(R.id.list), root.findViewById(R.id.progress))
        }
    }
}
