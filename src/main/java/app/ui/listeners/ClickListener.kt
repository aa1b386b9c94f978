package app.ui.listeners

import android.view.View
import app.apps.config.AppInfo
import com.zaltelio.hookvip.ui.develop.AppsAdapter

/**
 * Only kind 6 acts, handing the row's app to the adapter's owner. Other kinds do nothing.
 */
class ClickListener(private val adapter: AppsAdapter, private val kind: Int, private val app: AppInfo) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> adapter.owner.onHookSettings(app)
        }
    }
}
