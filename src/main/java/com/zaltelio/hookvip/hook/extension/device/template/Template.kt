package com.zaltelio.hookvip.hook.extension.device.template

/**
 * Equality covers name and description, and saved lists are compared by it. The name is mutable.
 */
data class Template(var name: String, val description: String)
