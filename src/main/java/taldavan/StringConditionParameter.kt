/*
 * Turns a StringCondition into a query parameter named by the condition path with its comparison
 * strategy's text appended. The name is fixed at construction, while the value is read from the
 * condition's search string on each access.
 */
package taldavan

import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ComparisonStrategy
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition

/**
 * Helper class to convert a StringCondition to a QueryParameter.
 *
 */
class StringConditionParameter(private val stringCondition: StringCondition) :
    QueryParameter(stringCondition.path + ComparisonStrategy.getComparisonStrategy(stringCondition.comparisonStrategy)) {
    override val valueAsString: String
        get() {
            val strBuilder = StringBuilder().append(stringCondition.searchString.toString())
            return strBuilder.toString()
        }
}
