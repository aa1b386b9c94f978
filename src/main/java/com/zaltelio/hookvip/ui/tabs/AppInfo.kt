package com.zaltelio.hookvip.ui.tabs

/**
 * name and version are public Java fields; packageName is read through getPackageName().
 */
class AppInfo(
    @JvmField val name: String,
    val packageName: String,
    @JvmField val version: String
)
