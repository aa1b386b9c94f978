package app.hook.view

import android.view.View

object ViewTranslationCache {
    /** The key of a view's text: the view's class and id, and the text it had first. */
    fun buildKey(view: View, originalText: CharSequence?): String = "${view.javaClass.name}#${view.id}:$originalText"
}
