/*
 * Defines the twelve statuses an aid entity can have, with camelCase codes that differ from the
 * constant names, and parses codes back to entries. StateMapper depends on it for depotState.
 */
package com.privivio.cura.kotlin.depot.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidEntityStatus(override val code: String) : EnumCode {
    ONLOAN("onLoan"),
    INSTOCK("inStock"),
    CLEANING("cleaning"),
    ENTEREDINERROR("enteredInError"),
    EVALUATING("evaluating"),
    PICKED("picked"),
    RECEPTION("reception"),
    PREPARATION("preparation"),
    SERVICE("service"),
    DISPOSED("disposed"),
    LOST("lost"),
    INCAR("inCar");

    override val id: String
        get() = "aidEntityStatus"

    override val system: String
        get() = "http://curafhir.dk/cs/aidEntityStatus"

    override val url: String
        get() = "http://curafhir.dk/vs/aidEntityStatus"

    companion object {
        fun get(code: String?): AidEntityStatus? {
            // The code is compared exactly, so "inStock" gives INSTOCK, but "INSTOCK" or an
            // unknown code throws NoSuchElementException from single. Only null returns null.
            return code?.let { entries.single { e -> e.code == code } }
        }
    }
}
