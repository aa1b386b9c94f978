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
import kotlinx.coroutines.launch

/** The launcher: the installed apps, with a switch per app that a click flips. */
class AppsActivity : BaseActivity(), HookSettingsAction {

    lateinit var binding: ActivityAppsBinding

    val adapter = AppsAdapter(this)

    val appCache = LruCache<String, List<AppInfo>>(4)

    var allApps: List<AppInfo> = emptyList()

    var displayedApps: List<AppInfo> = emptyList()

    var systemApps: List<AppInfo> = emptyList()

    var systemAppsLoaded = false

    // The filter options, as FilterDialog starts them until its Apply passes others.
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
        loadAllApps()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(R.string.action_filter).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        FilterDialog().also { it.appsActivity = this }.show(supportFragmentManager, null)
        return true
    }

    /** Flips the app's hook switch, which the hooked side reads, and shows the list again. */
    override fun onHookSettings(app: AppInfo) {
        val hooks = SharedPrefsHelper(this)
        hooks.putBoolean(app.packageName, !hooks.getBoolean(app.packageName))
        refreshList()
    }

    fun refreshList() {
        lifecycleScope.launch { loadAppsSequence(this@AppsActivity) }
    }

    fun loadAllApps() {
        lifecycleScope.launch { loadAppsWithPermissionCheck(this@AppsActivity) }
    }

    fun loadSystemApps() {
        lifecycleScope.launch { loadApps(this@AppsActivity) }
    }
}
