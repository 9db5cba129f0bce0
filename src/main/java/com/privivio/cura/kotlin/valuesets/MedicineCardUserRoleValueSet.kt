/*
 * Lists the roles a medicine card user can hold. The codes keep spaces and capitals as written,
 * and all roles share one id, system and url.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class MedicineCardUserRoleValueSet(override val code: String) : EnumCode {
    DOCTOR("Doctor"),
    NURSE("Nurse"),
    TREATMENT_PHARMACIST("Treatment Pharmacist"),
    ASSISTANT("Assistant"),
    HELPER("Helper"),
    MUNICIPALITY_EMPLOYEE("Municipality Employee");

    override val id = "medicine-card-user-role"
    override val system = "http://curafhir.dk/cs/medicine-card-user-role"
    override val url = "http://curafhir.dk/vs/medicine-card-user-role"

    companion object {
        /**
         * The whole string is compared exactly, so "Treatment Pharmacist" finds
         * TREATMENT_PHARMACIST, but "treatment pharmacist" or a trailing space throws. Null
         * returns null.
         */
        operator fun get(code: String?): MedicineCardUserRoleValueSet? {
            return if (code == null) null else entries.single { it.code.equals(code) }
        }
    }
}
