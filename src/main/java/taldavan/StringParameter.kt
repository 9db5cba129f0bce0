/*
 * Joins the given string values with commas, so a and b become a,b.
 */
package taldavan

class StringParameter(name: String, vararg args: String): QueryParameter(name) {
    private val values = args.toList()

    override val valueAsString: String
        get() = values.joinToString(",")
}
