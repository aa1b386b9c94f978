/*
 * Loads system apps into the activity, from the app cache or, on a miss, from a query on the IO
 * dispatcher. Either way they are marked loaded and shown after allApps.
 */
package app.apps.config

import android.view.View
import com.zaltelio.hookvip.ui.develop.AppsActivity
import crypto.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the system apps, taking them from the cache when it holds them.
 */
internal suspend fun loadApps(activity: AppsActivity) {
    val binding = activity.binding
    binding.progress.visibility = View.VISIBLE

    val cache = activity.appCache
    val cached = cache.get(StringDecoder.decode(-3751997530212417L))
    if (cached != null) {
        activity.systemApps = cached
        activity.systemAppsLoaded = true
        // The displayed list is allApps followed by the system apps, so it reflects whatever
        // allApps holds at this point.
        activity.displayedApps = activity.allApps + cached
        activity.refreshList()
    } else {
        val allApps =
            withContext(Dispatchers.IO, RefreshAppsCoroutine(activity))
        // Only system entries are kept and cached, not the full query result.
        val system = allApps.filter { it.system }
        activity.systemApps = system
        activity.systemAppsLoaded = true
        cache.put(StringDecoder.decode(-3752044774852673L), system)
        activity.displayedApps = activity.allApps + system
        activity.refreshList()
    }
    activity.binding.progress.visibility = View.GONE
}
