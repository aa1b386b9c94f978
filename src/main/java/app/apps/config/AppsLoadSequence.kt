package app.apps.config

import android.view.View
import com.zaltelio.hookvip.ui.develop.AppsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the apps in the background, then hands them to the list on the main thread.
 */
internal suspend fun loadAppsSequence(activity: AppsActivity) {
    val binding = activity.binding
    binding.progress.visibility = View.VISIBLE

    // Filtering runs off the main thread; the result list is then passed unchanged to the updater.
    val filtered =
        withContext(Dispatchers.Default, FilterAppsCoroutine(activity))
    // The list must be updated on the main thread because it touches views.
    withContext(Dispatchers.Main, AppsListUpdater(activity, filtered))
}
