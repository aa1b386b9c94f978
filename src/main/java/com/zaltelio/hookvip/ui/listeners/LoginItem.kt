package com.zaltelio.hookvip.ui.listeners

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
        builder.append(username).append(StringDecoder.decode(-3773210373687361L))
        return builder.append(password).append(')').toString()
    }
}
