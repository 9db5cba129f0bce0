/*
 * Lists how a relative named in a municipality referral is related to the person. The codes differ
 * from the English constant names, whose meanings the trailing comments give.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MunicipalityReferralRelativeRelationshipType(override val code: String) : EnumCode {
    UNSPECIFIED_RELATIVE("uspec_paaroerende"), // Without specification
    MOTHER("mor"), // Mother
    FATHER("far"), // Father
    CHILD("barn"), // Child
    SON("soen"), // Son
    DAUGHTER("datter"); // Daughter

    override val id = "municipality-referral-relative-relationship-type"
    override val system = "http://curafhir.dk/cs/municipality-referral-relative-relationship-type"
    override val url = "http://curafhir.dk/vs/municipality-referral-relative-relationship-type"

    companion object {
        /**
         * Null returns null and "mor" returns MOTHER. "MOTHER" throws, because only the code is
         * compared, exactly.
         */
        operator fun get(code: String?): MunicipalityReferralRelativeRelationshipType? {
            return if (code == null) null else entries.single { it.code == code }
        }
    }
}
