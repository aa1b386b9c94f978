package json

/** The text is not the JSON that was asked for. */
class JsonFormatException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
