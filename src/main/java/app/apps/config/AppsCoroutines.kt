package app.apps.config

import com.zaltelio.fuck.SharedPrefsHelper
import com.zaltelio.hookvip.ui.develop.AppsActivity
import kotlinx.coroutines.CoroutineScope

// The blocks that the loaders hand to withContext.

/** The installed apps that are not system apps. */
class RefreshAllAppsCoroutine(private val activity: AppsActivity) :
    suspend (CoroutineScope) -> List<AppInfo> {
    override suspend fun invoke(scope: CoroutineScope) = AppInfo.scan(activity.packageManager).filter { !it.system }
}

/** Every installed app. */
class RefreshAppsCoroutine(private val activity: AppsActivity) :
    suspend (CoroutineScope) -> List<AppInfo> {
    override suspend fun invoke(scope: CoroutineScope) = AppInfo.scan(activity.packageManager)
}

/** The displayed apps, filtered and sorted by the activity's filter options. */
class FilterAppsCoroutine(private val activity: AppsActivity) :
    suspend (CoroutineScope) -> List<AppInfo> {
    /**
     * Filtering runs before sorting, and every sort here is stable, so ties keep the order the
     * scan gave.
     */
    override suspend fun invoke(scope: CoroutineScope): List<AppInfo> {
        val hooks = SharedPrefsHelper(activity)
        var apps = activity.displayedApps
        if (!activity.showSystemApps) apps = apps.filter { !it.system }
        // Keeps only apps whose hook switch reads true under their package name.
        if (activity.configuredAppsOnly) apps = apps.filter { hooks.getBoolean(it.packageName) }
        apps = when (activity.sortOrder) {
            FilterMode.NAME -> apps.sortedBy { it.label.lowercase() }
            FilterMode.PACKAGE -> apps.sortedBy { it.packageName }
            FilterMode.INSTALL_TIME -> apps.sortedBy { it.firstInstallTime }
            FilterMode.LAST_UPDATE_TIME -> apps.sortedBy { it.lastUpdateTime }
            FilterMode.TARGET_VERSION -> apps.sortedBy { it.targetSdk }
        }
        // Reversing comes before the configured-first grouping, so that grouping is never flipped:
        // configured apps stay on top.
        if (activity.reverse) apps = apps.reversed()
        // Stable descending sort on a Boolean puts true first and keeps order within each group.
        // [a off, b on, c off] becomes [b, a, c].
        if (activity.configuredFirst) apps = apps.sortedByDescending { hooks.getBoolean(it.packageName) }
        return apps
    }
}

/** Hands the list to the adapter. */
class AppsListUpdater(
    private val activity: AppsActivity,
    private val apps: List<AppInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateAdapter(activity, apps)
}
