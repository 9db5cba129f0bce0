/*
 * One coded concept: code system, code and optional equivalence, all three counted in data-class
 * equality and hashing.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap.dto

import com.privivio.cura.kotlin.valuesets.dstu2.ConceptMapEquivalenceEnum
import kotlinx.serialization.Serializable

@Serializable
data class ConceptMapElementDTO(val codeSystem: String, val code: String, var equivalence: ConceptMapEquivalenceEnum? = null) : java.io.Serializable
