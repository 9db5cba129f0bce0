/*
 * Lists the user roles with lowercase, human-readable codes, most of which contain spaces. id,
 * system and url all share the user-role slug. The companion get maps a code back to its constant
 * by exact string comparison.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class CuraUserRole(
    override val code: String,
) : EnumCode {
    MANAGER("manager"),
    ADMINISTRATIVE_EMPLOYEE("administrative employee"),
    PSYCHOLOGIST("psychologist"),
    DEMENTIA_CONSULTANT("dementia consultant"),
    CONSULTANT("consultant"),
    ASSESSOR("assessor"),
    ADMINISTRATIVE_ASSESSOR("administrative assessor"),
    NURSE("nurse"),
    ASSISTANT("assistant"),
    PHYSIOTHERAPIST("physiotherapist"),
    OCCUPATIONAL_THERAPIST("occupational therapist"),
    DIETITIAN("dietitian"),
    TRAINING_ASSISTANT("training assistant"),
    HELPER("helper"),
    RESOURCE_PLANNER("resource planner"),
    PREVENTION_CONSULTANT("prevention consultant"),
    /**
     * Unlike the other multiword codes, this code has no space. get("housing administrator")
     * throws, while get("housingadministrator") matches.
     */
    HOUSING_ADMINISTRATOR("housingadministrator"),
    AID_REQUISITIONER("aid requisitioner"),
    AID_ADMINISTRATOR("aid administrator"),
    AID_PURCHASE_MANAGER("aid purchase manager"),
    SOCIAL_AUTHORITY("social authority"),
    SOCIAL_PROVIDER("social provider"),
    ADMINISTRATOR("administrator"),
    ;

    override val id: String
        get() = "user-role"
    override val system: String
        get() = "http://curafhir.dk/cs/user-role"
    override val url: String
        get() = "http://curafhir.dk/vs/user-role"

    companion object {
        /**
         * Because get is an operator, CuraUserRole["nurse"] returns NURSE. A null code gives null,
         * and an unknown code makes single throw instead of returning null.
         */
        operator fun get(code: String?): CuraUserRole? =
            if (code == null) { null } else { entries.single { it.code == code } }
    }
}
