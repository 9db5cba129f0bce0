package com.privivio.cura.kotlin.libraries.coding.codingmodule.conceptmap

import kotlinx.serialization.Serializable

/**
 * Abstract base class for ConceptMap declarations.
 *
 * Provides a standard way to generate the canonical URL for a Concept Map.
 * Subclasses must provide an `id` to uniquely identify the Concept Map.
 *
 * @property id The unique identifier for the Concept Map.
 */
@Serializable
abstract class ConceptMapDeclaration(val id: String) {
    /**
     * Generates the canonical URL for the Concept Map.
     *
     * The URL is the ConceptMap base path followed by the `id`.
     *
     * @return The full canonical URL as a String.
     */
    val url: String get() = "http://curafhir.dk/cm/$id"
}
