/*
 * Serves as a shared base for activities. It applies the saved language to the context before the
 * activity is built, turns on edge-to-edge drawing, and installs ViewInsetsHelper on whatever
 * becomes the content root. On API 33 and above, onCreate registers a back callback, which
 * onDestroy unregisters through the stored backCallback field. Activity launches go through
 * startActivity with a scene-transition options bundle.
 */
package com.zaltelio.hookvip.ui.base

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.ui.BackInvokeCallback
import crypto.StringDecoder
import preferences.PrefsNames
import insets.ViewInsetsHelper
import com.zaltelio.fuck.LocaleHelper

open class BaseActivity : AppCompatActivity() {

    private var backCallback: OnBackInvokedCallback? = null

    /**
     * Preferences are read from base because this activity's own context is not attached yet, and
     * calling getSharedPreferences on it would fail. The context that LocaleHelper returns is what
     * gets attached, so resources loaded later follow the saved language.
     */
    override fun attachBaseContext(base: Context) { 
        val prefs = base.getSharedPreferences(PrefsNames.prefsName(base), MODE_PRIVATE)
        val savedLang = prefs.getString(StringDecoder.decode(-3738975189370945L), StringDecoder.decode(-3739061088716865L))
        super.attachBaseContext(LocaleHelper.setLocale(base, savedLang ?: StringDecoder.decode(-3739095448455233L)))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @SuppressLint("GestureBackNavigation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启用 edge-to-edge
        enableEdgeToEdge()
        if (SDK_INT >= TIRAMISU) {
            backCallback = BackInvokeCallback(3, this)
            // The callback is kept in backCallback so that onDestroy can unregister the same
            // instance.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback!!)
        }
    }

    override fun setContentView(contentViewId: Int) {
        super.setContentView(contentViewId)
        // After inflation the layout root is the first child of android.R.id.content. The ?.let
        // skips the install when that container has no child.
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?.let { view -> ViewInsetsHelper.install(view) { insets -> insets } }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        ViewInsetsHelper.install(view) { insets -> insets }
    }


    /**
     * A null intent starts nothing and returns Unit. Otherwise every launch carries the
     * scene-transition bundle.
     */
    override fun startActivity(intent: Intent?) = intent?.let {
        super.startActivity(it, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
    } ?: Unit

    /**
     * This method is open so subclasses can replace it. The default hands the back event to
     * onBackPressedDispatcher, which runs the enabled OnBackPressedCallbacks or else falls back to
     * the activity's default back handling.
     */
    open fun onPredictiveBackInvoked() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback?.let {
            if (SDK_INT >= TIRAMISU) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

    override fun finish() {
        super.finish()
    }


}
