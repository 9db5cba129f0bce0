package taldavan

/**
 * One named parameter of a named query; the subclasses render the value as the server reads it.
 */
abstract class QueryParameter(val name: String) {
    abstract val valueAsString: String

    /**
     * The pair is computed on each read, so it follows the subclass's current valueAsString.
     */
    val pair: Pair<String, String>
        get() = Pair(name, valueAsString)
}
