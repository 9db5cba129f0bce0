/*
 * Models transaction-mode codes as constants under one system URI, and the companion get turns a
 * code string into its constant.
 */
package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

enum class TransactionModeEnum(override val system: String, override val code: String) : SimpleEnumCode {
    NONE("http://hl7.org/fhir/transaction-mode", "not-supported"),
    BATCHES_SUPPORTED("http://hl7.org/fhir/transaction-mode", "batch"),
    TRANSACTIONS_SUPPORTED("http://hl7.org/fhir/transaction-mode", "transaction"),
    BATCHES___TRANSACTIONS("http://hl7.org/fhir/transaction-mode", "both");

    companion object {
        /**
         * Codes differ from constant names, so "not-supported" gives NONE and "both" gives
         * BATCHES___TRANSACTIONS. Null gives null, and an unknown code throws
         * NoSuchElementException.
         */
        operator fun get(code: String?): TransactionModeEnum? {
            if (code == null) return null
            return entries.single { it.code == code }
        }
    }
}
