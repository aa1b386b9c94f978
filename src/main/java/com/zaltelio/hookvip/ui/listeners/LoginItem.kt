package com.zaltelio.hookvip.ui.listeners

import app.util.TextBuilders

import crypto.StringDecoder

import java.io.Serializable

/**
 * Serializable, so a LoginItem can be passed whole, and toString() builds its text from both
 * username and password.
 */
data class LoginItem(val username: String, val password: String) : Serializable {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-3773124474341441L))
        TextBuilders.appendField(builder, username, -3773210373687361L)
        return TextBuilders.finish(builder, password, ')')
    }
}
