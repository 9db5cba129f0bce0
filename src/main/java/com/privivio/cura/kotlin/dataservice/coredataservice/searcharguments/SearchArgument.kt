package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.basictypes.types.Id
import kotlinx.serialization.Serializable

/**
 * Basic search argument class. Used to transfer search information.
 */
@Serializable
class SearchArgument : BaseSearchArgument() {

    val conditions: MutableList<Condition> = mutableListOf()
    var maxCount: Int? = null
    var querySort: QuerySort? = null
    var pageStart: Int? = null

    companion object {
        /**
         * Matches ten digits as a whole word, six then four, with an optional hyphen between; both
         * "0101011234" and "010101-1234" are masked.
         */
        const val cprMatchRegex = "\\b\\d{6}-?\\d{4}\\b"
        const val cprReplacement = "xxxxxx-xxxx"
    }

    /**
     * Adds a condition to the list
     */
    fun addCondition(condition: BooleanCondition): SearchArgument {
        // The boolean is stored as its string form, "true" or "false", inside a token condition.
        conditions.add(TokenCondition(condition.path, null, condition.value.toString()))
        return this
    }

    /**
     * Adds a condition to the list
     */
    fun addCondition(condition: CodeCondition): SearchArgument {
        // A single code and a code list may both be set; each becomes its own TokenCondition, so
        // both are added.
        condition.code?.let { code ->
            conditions.add(TokenCondition(condition.path, null, code))
        }
        if(condition.codes.isNotEmpty()){
            val tokenCondition = TokenCondition(condition.path)
            conditions.add(tokenCondition.hasCodes(condition.codes))
        }
        return this
    }

    /**
     * Adds a condition to the list
     */
    fun addCondition(vararg condition: Condition): SearchArgument {
        conditions.addAll(condition)
        return this
    }

    /**
     * Adds a list of conditions to the list
     */
    fun addConditions(conditions: List<Condition>): SearchArgument {
        this.conditions.addAll(conditions)
        return this
    }

    /**
     * Adds a [id] to the list of Ids
     */
    override fun addResourceId(id: Id): SearchArgument {
        super.addResourceId(id)
        return this
    }

    /**
     * Adds [ids] to the list of Ids
     */
    override fun addResourceIds(ids: List<Id>): SearchArgument {
        super.addResourceIds(ids)
        return this
    }

    /**
     * Adds [include] to the list of includes
     */
    override fun addInclude(vararg include: SearchInclude): SearchArgument {
        super.addInclude(*include)
        return this
    }

    /**
     * The output includes only fields that are set or non-empty, each followed by ", ", so it ends
     * with a trailing separator; equals and any parsing of this form depend on that exact layout.
     */
    override fun toString(): String = unmaskedString().replaceCPR()

    private fun unmaskedString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("mainProfile=$mainProfile, ")
        if (resourceIds.isNotEmpty()) stringBuilder.append("resourceIds=[${resourceIds.joinToString(",")}], ")
        if (typedResourceIds.isNotEmpty()) stringBuilder.append("typedResourceIds=[${typedResourceIds.joinToString(",")}], ")
        if (conditions.isNotEmpty()) stringBuilder.append("conditions=[${conditions.joinToString(",")}], ")
        maxCount?.let { stringBuilder.append("maxCount=$it, ") }
        querySort?.let { stringBuilder.append("querySort=$it, ") }
        pageStart?.let { stringBuilder.append("pageStart=$it, ") }
        if (includes.isNotEmpty()) stringBuilder.append("includes=[${includes.joinToString(",")}], ")

        // Masking in toString runs on the whole string, so digits in ids or sort values that fit
        // the pattern are masked too.
        return stringBuilder.toString()
    }

    /**
     * Two search arguments are equal when their unmasked string forms are equal
     */
    override fun equals(other: Any?): Boolean {
        if (other is SearchArgument) {
            // Equality compares the unmasked strings; hashCode is built from the same string.
            return unmaskedString() == other.unmaskedString()
        }
        return false
    }

    override fun hashCode(): Int = unmaskedString().hashCode()

    /**
     * Masks anything that looks like a CPR number
     */
    private fun String.replaceCPR(): String {
        return this.replace(cprMatchRegex.toRegex(), cprReplacement)
    }
}
