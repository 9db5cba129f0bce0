/*
 * Maps substance-category code strings to enum constants that share one system URI and have
 * distinct codes, and the companion get turns a code string back into its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class SubstanceCategoryCodesEnum(override val system: String, override val code: String) : SimpleEnumCode {
    ALLERGEN("http://hl7.org/fhir/substance-category", "allergen"),
    BIOLOGICAL_SUBSTANCE("http://hl7.org/fhir/substance-category", "biological"),
    BODY_SUBSTANCE("http://hl7.org/fhir/substance-category", "body"),
    CHEMICAL("http://hl7.org/fhir/substance-category", "chemical"),
    DIETARY_SUBSTANCE("http://hl7.org/fhir/substance-category", "food"),
    DRUG_OR_MEDICAMENT("http://hl7.org/fhir/substance-category", "drug"),
    MATERIAL("http://hl7.org/fhir/substance-category", "material");

    companion object {
        /**
         * A null code returns null. Otherwise single needs exactly one match: "food" gives
         * DIETARY_SUBSTANCE, an unlisted code throws NoSuchElementException, and a new constant
         * that reused a code would make single throw IllegalArgumentException.
         */
        operator fun get(code: String?): SubstanceCategoryCodesEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
