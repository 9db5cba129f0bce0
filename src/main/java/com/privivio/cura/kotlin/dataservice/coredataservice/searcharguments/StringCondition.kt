/*
 * A serializable search condition that compares a string at a path using a comparison strategy.
 * The secondary constructors default the strategy to EXACT. The single-value setters change this
 * instance and return it, so calls can be chained. hasValues and orIsMissing instead wrap
 * conditions in an OrCondition, and orIsMissing needs a search string to be set first.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.Serializable

@Serializable
data class StringCondition(var path: String,
                           var comparisonStrategy: ComparisonStrategy,
                           var searchString: String?) :
    SimpleCondition {

    constructor(path: String, searchString: String) : this(path, ComparisonStrategy.EXACT, searchString)

    constructor(path: String) : this(path, ComparisonStrategy.EXACT, null)

    /**
     * Only valid after a value has been set, for example by hasValue or matches. With a null
     * searchString it throws PlatformServiceException. Otherwise it wraps this instance alone,
     * passing true as the third OrCondition argument where hasValues passes false.
     */
    fun orIsMissing(): OrCondition {
        if (searchString != null) {
            return OrCondition(path, listOf(this), true, false)
        } else {
            throw PlatformServiceException("orIsMissing must only be called as second command");
        }
    }

    fun hasValue(value: String): StringCondition {
        searchString = value;
        return this;
    }

    fun useComparisonStrategy(comparisonStrategy: ComparisonStrategy): StringCondition {
        this.comparisonStrategy = comparisonStrategy
        return this;
    }

    /**
     * Creates a logical OR for the values, one condition per value
     * using the current path and comparison strategy.
     */
    fun hasValues(values: List<String>): OrCondition {
        // Each value gets a fresh condition that copies the current path and strategy. This
        // instance's own searchString is not included. For example, with CONTAINS and ["a","b"] it
        // yields two CONTAINS conditions, and an empty list yields an empty OrCondition.
        val conditions = values.map {
            StringCondition(path, comparisonStrategy, it)
        }
        return OrCondition(path, conditions, false, false)
    }

    /**
     * Overwrites any strategy set earlier by useComparisonStrategy, so the last call in a chain
     * wins.
     */
    fun matches(value: String): StringCondition {
        this.comparisonStrategy = ComparisonStrategy.STARTS_LIKE
        this.searchString = value
        return this
    }

    fun matchesExactly(value: String): StringCondition {
        this.comparisonStrategy = ComparisonStrategy.EXACT
        this.searchString = value
        return this
    }

    fun contains(value: String): StringCondition {
        this.comparisonStrategy = ComparisonStrategy.CONTAINS
        this.searchString = value
        return this
    }
}
