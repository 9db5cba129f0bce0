/*
 * States of an aid entity, such as on loan, in stock, cleaning or in car, with lookup by camelCase
 * code.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class AidEntityStatus(override val code: String) : EnumCode {
    /**
     * Names drop the codes' word breaks: ONLOAN pairs with "onLoan", and get matches only the
     * code.
     */
    ONLOAN(code = "onLoan"),
    INSTOCK(code = "inStock"),
    CLEANING(code = "cleaning"),
    EVALUATING(code = "evaluating"),
    PICKED(code = "picked"),
    ENTEREDINERROR(code = "enteredInError"),
    RECEPTION(code = "reception"),
    PREPARATION(code = "preparation"),
    SERVICE(code = "service"),
    DISPOSED(code = "disposed"),
    LOST(code = "lost"),
    INCAR(code = "inCar");

    override val id = "aidEntityStatus"
    override val system: String = "http://curafhir.dk/cs/$id"
    override val url: String = "http://curafhir.dk/vs/$id"

    companion object {
        fun get(code: String?) = code?.let { entries.single { it.code == code } }

    }
}
