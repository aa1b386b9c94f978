package text

object IntParser {
    /** The unit repeated count times. */
    fun repeat(count: Int, unit: String): String = unit.repeat(count)
}
