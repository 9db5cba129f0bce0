/*
 * Enumerates service catalogue entries whose codes repeat the constant names, Danish letters
 * included, and resolves a stored code back to its constant; system and URL come from the id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class ServiceCatalogueValueSet(override val code: String): EnumCode {
    PERSONLIG_HYGIEJNE("PERSONLIG_HYGIEJNE"),
    UDSKILLELSER("UDSKILLELSER"),
    ERNÆRING("ERNÆRING"),
    MOBILITET("MOBILITET"),
    HVERDAGENS_AKTIVITETER("HVERDAGENS_AKTIVITETER"),
    TILSYN_OMSORG("TILSYN_OMSORG"),
    INDKØB("INDKØB"),
    RENGØRING("RENGØRING"),
    TØJVASK("TØJVASK"),
    TILBEREDE_ANRETTE_MAD("TILBEREDE_ANRETTE_MAD"),
    MADSERVICE("MADSERVICE"),
    AFLASTNINGSOPHOLD_UDEN_FOR_HJEMMET("AFLASTNINGSOPHOLD_UDEN_FOR_HJEMMET"),
    AFLØSNING_I_HJEMMET("AFLØSNING_I_HJEMMET"),
    /**
     * A dollar sign followed by a digit is not a string template in Kotlin, so this code is the
     * literal text ending in "$84", and get must be given exactly that text.
     */
    PRAKTISK_HJÆLP_EFTER_84("PRAKTISK_HJÆLP_EFTER_$84"),
    GENOPTRÆNING_AF_FUNKTIONSNEDSÆTTELSE("GENOPTRÆNING_AF_FUNKTIONSNEDSÆTTELSE"),
    VEDLIGEHOLD_AF_FÆRDIGHEDER("VEDLIGEHOLD_AF_FÆRDIGHEDER");

    override val id = "serviceCatalogue"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"


    companion object
    {
        fun get(code: String?): ServiceCatalogueValueSet?
        {
            return when(code)
            {
                null -> null
                else -> ServiceCatalogueValueSet.entries.single { it.code == code }
            }
        }
    }
}
