/*
 * Fills the activity's full app list, taking it from the app cache when present and otherwise
 * querying on the IO dispatcher, then caching it and refreshing the list. On Android 11 and newer
 * a fresh result with at most one non-system app raises a settings dialog.
 */
package app.apps.config

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.ui.develop.AppsActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import crypto.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载应用列表并检查权限
 */
internal suspend fun loadAppsWithPermissionCheck(activity: AppsActivity) {
    val binding = activity.binding
    binding.progress.visibility = View.VISIBLE
    val cache = activity.appCache
    val cached = cache.get(StringDecoder.decode(-3752676135045185L))
    // On a cache hit, no package query runs and the permission dialog is never shown.
    if (cached != null) {
        activity.allApps = cached
        activity.displayedApps = cached
        activity.refreshList()
    } else {
        // The query runs off the main thread, and this function resumes on the caller's context
        // afterwards.
        val allApps =
            withContext(Dispatchers.IO, RefreshAllAppsCoroutine(activity))
        // Seeing at most one non-system app means package visibility is restricted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && allApps.count { !it.system } <= 1) {
            // Loading does not wait for the dialog, so the list below is still stored and shown.
            // With cancelable set to false, the user must press a button to close it.
            val dialog = MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.dialog_title_missing_permission)
                .setMessage(R.string.dialog_message_query_all_packages)
                .setPositiveButton(R.string.action_go_to_settings) { _, _ ->
                    activity.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                    )
                }
                .setNegativeButton(R.string.action_cancel, null)
                .setCancelable(false)
                .create()
            dialog.show()
        }
        activity.allApps = allApps
        activity.displayedApps = allApps
        cache.put(StringDecoder.decode(-3752714789750849L), allApps)
        activity.refreshList()
    }
    // The progress indicator is hidden on both paths, only after refreshList has run.
    activity.binding.progress.visibility = View.GONE
}
