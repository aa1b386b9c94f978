package com.zaltelio.hookvip.ui.develop

import android.os.Bundle
import android.util.LruCache
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.apps.config.AppInfo
import app.apps.config.FilterMode
import app.apps.config.HookSettingsAction
import app.apps.config.loadApps
import app.apps.config.loadAppsSequence
import app.apps.config.loadAppsWithPermissionCheck
import app.apps.config.refreshApps
import com.zaltelio.fuck.SharedPrefsHelper
import com.zaltelio.hookvip.R
import com.zaltelio.hookvip.databinding.ActivityAppsBinding
import com.zaltelio.hookvip.ui.base.BaseActivity
import crypto.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The launcher: the installed apps, with a switch per app that a click flips. */
class AppsActivity : BaseActivity(), HookSettingsAction {

    lateinit var binding: ActivityAppsBinding

    val adapter = AppsAdapter(this)

    /**
     * Holds at most 4 lists counted as entries, since sizeOf is not overridden.
     */
    val appCache = LruCache<String, List<AppInfo>>(4)

    var allApps: List<AppInfo> = emptyList()

    var displayedApps: List<AppInfo> = emptyList()

    var systemApps: List<AppInfo> = emptyList()

    /**
     * ActionClickListener reads this flag. While it is false, turning system apps on loads them
     * instead of only filtering again.
     */
    var systemAppsLoaded = false

    /** The latest load that loadAllApps started; loadSystemApps appends to what it loads. */
    var allAppsLoad: Job? = null

    // The filter options: the saved ones, read as FilterDialog reads them, else these defaults.
    var showSystemApps = false

    var sortOrder = FilterMode.NAME

    var reverse = false

    var configuredFirst = false

    var configuredAppsOnly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { refreshApps(this) }
        // One key is checked for presence and another read for the sort name. ActionClickListener
        // writes the same name under both.
        val prefs = getSharedPreferences(StringDecoder.decode(-3763649776486465L), 0)
        if (prefs.contains(StringDecoder.decode(-3763709906028609L))) {
            val saved = prefs.getString(StringDecoder.decode(-3763752855701569L), null)
            // An unknown or absent saved name falls back to NAME instead of failing.
            sortOrder = FilterMode.entries.find { it.name == saved } ?: FilterMode.NAME
            configuredFirst = prefs.getBoolean(StringDecoder.decode(-3763860229883969L), false)
            configuredAppsOnly = prefs.getBoolean(StringDecoder.decode(-3763920359426113L), false)
            showSystemApps = prefs.getBoolean(StringDecoder.decode(-3763971899033665L), false)
            reverse = prefs.getBoolean(StringDecoder.decode(-3764040618510401L), false)
        }
        // loadSystemApps waits on allAppsLoad, so loadAllApps must be started first to set it.
        loadAllApps()
        if (showSystemApps) loadSystemApps()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This is the only item, so any item selection opens the filter dialog.
        menu.add(R.string.action_filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The dialog gets this activity directly. Apply writes the chosen options back into these
        // fields.
        FilterDialog().also { it.appsActivity = this }.show(supportFragmentManager, null)
        return true
    }

    /** Flips the app's hook switch, which the hooked side reads, and shows the list again. */
    override fun onHookSettings(app: AppInfo) {
        val hooks = SharedPrefsHelper(this)
        // Writes the opposite of what is read, so two clicks restore the first state.
        hooks.putBoolean(app.packageName, !hooks.getBoolean(app.packageName))
        refreshList()
    }

    /** The latest list update; a newer one cancels it, so an older filter result never lands last. */
    var listLoad: Job? = null

    fun refreshList() {
        // The older job is cancelled before the new one starts, so only the latest filter result
        // reaches the adapter.
        listLoad?.cancel()
        listLoad = lifecycleScope.launch { loadAppsSequence(this@AppsActivity) }
    }

    fun loadAllApps() {
        allAppsLoad = lifecycleScope.launch { loadAppsWithPermissionCheck(this@AppsActivity) }
    }

    fun loadSystemApps() {
        // The current job is captured before launching, so a later loadAllApps does not change
        // what is awaited. A null job means no wait.
        val allAppsLoad = allAppsLoad
        lifecycleScope.launch {
            // join also returns when the awaited load was cancelled or failed, and the system apps
            // are loaded anyway.
            allAppsLoad?.join()
            loadApps(this@AppsActivity)
        }
    }
}
