package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * **FlagCodeValueSet**
 *
 * Specifies the code of Flags
 */
public enum class FlagCodeValueSet(override val code: String) : EnumCode {

    /**
     * Citizen have a drug allergy
     */
    DRUG_ALLERGY("drugAllergy"),

    /**
     * Citizen have another allergy than a drug allergy
     */
    OTHER_ALLERGY("otherAllergy"),

    /**
     * Citizen have a medication change source from external
     */
    EXTERNAL_MEDICATION_CHANGE("externalMedicationChange"),

    /**
     * Citizen have been admitted to the hospital
     */
    CITIZEN_ADMITTED("citizenAdmitted"),

    /**
     * Terminal patient
     */
    CITIZEN_TERMINAL("citizenTerminal"),

    /**
     * Preventive visit declined
     */
    PREVENTIVE_VISIT_DECLINED("preventiveVisitDeclined"),

    /**
     * Inactive/active patient
     */
    CITIZEN_ACTIVE("citizenActive"),

    /**
     * Patient masterdata synch to FSK
     */
    CITIZEN_MASTERDATA_FSK_SYNCH("citizenMasterdataFskSynch"),
    /**
     * This entry has no description, and its code is matched exactly like the others.
     */
    CITIZEN_ACUTE_OUTPATIENT("citizenAcuteOutpatient"),

    /**
     * Patient on leave from admission
     */
    CITIZEN_ON_LEAVE_FROM_ADMISSION("citizenOnLeaveFromAdmission"),

    /**
     * Patient with clinical consent
     */
    CLINICAL_CONSENT("clinicalConcent");

    /**
     * These are identical on every constant and name the value set as a whole.
     */
    override val id: String = "flagCode-valueSet"
    /**
     * system and url share the same identifier and differ in the cs and vs path segments.
     */
    override val system: String = "http://curafhir.dk/cs/flagCode-valueSet"
    override val url: String = "http://curafhir.dk/vs/flagCode-valueSet"

    public companion object {
        /**
         * Gets the [FlagCodeValueSet] with the provided [code], or null if [code] is null.
         */
        public operator fun get(code: String?): FlagCodeValueSet? {
            // A null code returns null. An empty string is not null and is looked up like any
            // other code.
            if (code == null) return null
            // The lookup compares the stored code string exactly and with case, so input must
            // match the string given in the constructor, not the constant name. Missing or
            // duplicated codes make single throw.
            return entries.single { it.code == code }
        }
    }
}
