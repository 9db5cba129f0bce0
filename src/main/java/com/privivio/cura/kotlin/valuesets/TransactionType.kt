/*
 * Maps the two transaction kinds to lowercase codes and parses a code back through get.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Transaction type: deposit or payment.
 */
enum class TransactionType(override val code: String) : EnumCode {
    DEPOSIT("deposit"), PAYMENT("payment");

    override val id: String
        get() = "transactionType"
    override val system: String
        get() = "http://curafhir.dk/cs/transactionType"
    override val url: String
        get() = "http://curafhir.dk/vs/transactionType"

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Deposit" finds no entry and single throws;
         * only a null code returns null.
         */
        fun get(code: String?): TransactionType? = if (code == null) null else TransactionType.entries.single { it.code == code }
    }
}
