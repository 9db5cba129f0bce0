package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset

import kotlinx.serialization.Serializable

@Serializable
abstract class ValueSetDeclaration(val id: String): java.io.Serializable {
    /**
     * Built on each access from id, so two declarations with the same id share one url.
     */
    val url get() = "http://curafhir.dk/vs/$id" //Url prefix shared by all valuesets
}
