package lifecycle

object ThemeArrays {
    @JvmField
    val ids = IntArray(0)
}
