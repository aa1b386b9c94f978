package crypto

/**
 * Stand-in for the program's string decoder. The code hides its own strings behind numeric ids,
 * and this project decodes none of them: each id gives a token made from the id alone (its
 * decimal text), the same for the same id and different for different ids. It holds no text.
 */
object StringDecoder {
    /**
     * Lets Java callers use decode without going through INSTANCE.
     */
    @JvmStatic
    fun decode(id: Long): String = id.toString()
}
