/*
 * Maps relative-relationship codes to constants whose names differ from their lowercase codes, and
 * all constants share one id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class EmergencyMunicipalityReferralRelativeRelationshipType(override val code: String) : EnumCode {
    /**
     * get needs the code, so "uspec_paaroerende" returns UNSPECIFIED_RELATIVE while
     * "UNSPECIFIED_RELATIVE" throws.
     */
    UNSPECIFIED_RELATIVE("uspec_paaroerende"),
    SPOUSE("aegtefaelle"),
    COHABITING("samlevende"),
    MOTHER("mor"),
    FATHER("far"),
    SON("soen"),
    DAUGHTER("datter"),

    ;
    override val id: String = "em-municip-referral-relative-relationship-type"
    override val system: String = "http://curafhir.dk/cs/em-municip-referral-relative-relationship-type"
    override val url: String = "http://curafhir.dk/vs/em-municip-referral-relative-relationship-type"

    companion object {
        /**
         * A null input yields null, and since no code repeats, single throws only when nothing
         * matches.
         */
        fun get(code: String?): EmergencyMunicipalityReferralRelativeRelationshipType? { return if (code == null) null else entries.single { it.code == code } }
    }
}
