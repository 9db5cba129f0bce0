/*
 * Models the bundle-type value set as enum constants, each carrying a system URI and a code for
 * SimpleEnumCode, with a companion lookup from a code string back to its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class BundleTypeEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
   DOCUMENT("http://hl7.org/fhir/bundle-type", "document"),
   MESSAGE("http://hl7.org/fhir/bundle-type", "message"),
   TRANSACTION("http://hl7.org/fhir/bundle-type", "transaction"),
   TRANSACTION_RESPONSE("http://hl7.org/fhir/bundle-type", "transaction-response"),
   BATCH("http://hl7.org/fhir/bundle-type", "batch"),
   BATCH_RESPONSE("http://hl7.org/fhir/bundle-type", "batch-response"),
   HISTORY_LIST("http://hl7.org/fhir/bundle-type", "history"),
   SEARCH_RESULTS("http://hl7.org/fhir/bundle-type", "searchset"),
   COLLECTION("http://hl7.org/fhir/bundle-type", "collection");
    companion object {
        /**
         * Null yields null. Any other string must equal exactly one code, so an unknown value
         * throws. BundleTypeEnum["history"] gives HISTORY_LIST, because matching goes by code and
         * not by constant name.
         */
        operator fun get(code: String?): BundleTypeEnum? = code?.let { entries.single { it.code == code } }
    }
}
