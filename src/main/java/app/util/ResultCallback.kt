package app.util

interface ResultCallback {
    fun onResult(result: Any?)
}
