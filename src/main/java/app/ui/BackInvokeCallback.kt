package app.ui

import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi
import com.zaltelio.hookvip.ui.base.BaseActivity

/**
 * Only kind 3 acts. OnBackInvokedCallback exists from API 33 on.
 */
@RequiresApi(33)
class BackInvokeCallback(private val kind: Int, private val activity: BaseActivity) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            3 -> activity.onPredictiveBackInvoked()
        }
    }
}
