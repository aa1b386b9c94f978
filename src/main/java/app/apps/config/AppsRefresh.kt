/*
 * Clears the app cache, then reloads all apps, plus system apps when shown, under the
 * swipe-refresh indicator.
 */
package app.apps.config

import com.zaltelio.hookvip.ui.develop.AppsActivity

/**
 * 刷新所有数据
 */
internal fun refreshApps(activity: AppsActivity) {
    val binding = activity.binding
    binding.swipeRefresh.isRefreshing = true

    activity.appCache.trimToSize(-1) // 删除所有缓存
    // Marks system apps as unloaded before reloading.
    activity.systemAppsLoaded = false

    if (activity.showSystemApps) {
        activity.loadAllApps()
        activity.loadSystemApps()
    } else {
        activity.loadAllApps()
    }

    activity.binding.swipeRefresh.isRefreshing = false
}
