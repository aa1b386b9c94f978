/*
 * Replaces the adapter's app list with the given displayed apps.
 */
package app.apps.config

import com.zaltelio.hookvip.ui.develop.AppsActivity

/**
 * 更新适配器显示
 */

fun updateAdapter(activity: AppsActivity, displayedApps: List<AppInfo>) {
    activity.adapter.apps = displayedApps
}
