package app.apps.config

/** Owner of the apps list: acts on the app whose row was clicked. */
interface HookSettingsAction {
    /**
     * Called on a row click with that row's app.
     */
    fun onHookSettings(app: AppInfo)
}
