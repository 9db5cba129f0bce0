/*
 * Lists the user actions offered on MedCom message lists and items; each constant's name, prefixed
 * with "MedComMessageAction.", is the resource key for the action's display title, so renaming a
 * constant changes that lookup.
 */
package com.privivio.cura.kotlin.modules.medcommodule.dto

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class MedComMessageActionType {
    SHOW_MESSAGE_PAYLOAD,
    SHOW_MESSAGE_DIALOG,
    SHOW_ERROR,
    RESEND,
    ANSWER,
    SHOW_TASKS,
    HANDLE,
    SHOW_HANDLED_REMARK,
    FORWARD,
    DELETE,
    CREATE_OUTGOING_CLINICAL_EMAIL_FOR_OTHERS,
    CREATE_OUTGOING_CLINICAL_EMAIL_FOR_GENERAL_PRACTITIONER,
    CREATE_OUTGOING_CARE_COMMUNICATION_FOR_OTHERS,
    CREATE_OUTGOING_CARE_COMMUNICATION_FOR_GENERAL_PRACTITIONER
}
