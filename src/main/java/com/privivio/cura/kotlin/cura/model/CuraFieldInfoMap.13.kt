package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Holds private builders that each return the field-info map for one Cura resource type.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Builds a fresh map on every call, so callers may mutate the result without affecting later
     * calls. mutableMapOf keeps insertion order, so iteration follows the order the entries are
     * added below.
     */
    private fun curaExternalAppointmentMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        // In every entry the key string is repeated as the first constructor argument. A lookup by
        // key and the entry's own name must stay in step, so change both together.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            1,
            1,
            0,
            -1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["reason"] = FieldInfoMapProvider.FieldInfo(
            "reason",
            listOf("CodeableConcept"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["description"] = FieldInfoMapProvider.FieldInfo(
            "description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["start"] = FieldInfoMapProvider.FieldInfo(
            "start",
            listOf("instant"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["end"] = FieldInfoMapProvider.FieldInfo(
            "end",
            listOf("instant"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["comment"] = FieldInfoMapProvider.FieldInfo(
            "comment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        // Dotted keys such as "participant.type" are registered next to their parent key
        // "participant" as separate flat entries. The children are inserted before the parent,
        // which fixes their place in iteration order.
        map["participant.type"] = FieldInfoMapProvider.FieldInfo(
            "participant.type",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        // An entry may list more than one allowed type. Here the actor may reference either of two
        // profiles.
        map["participant.actor"] = FieldInfoMapProvider.FieldInfo(
            "participant.actor",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["participant.status"] = FieldInfoMapProvider.FieldInfo(
            "participant.status",
            listOf("code"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        // This is the only entry in this builder whose fourth integer argument is -1 while its
        // third is 1.
        map["participant"] = FieldInfoMapProvider.FieldInfo(
            "participant",
            listOf("Participant"),
            1,
            -1,
            1,
            -1,
            false,
            null
        )
        // From here on, entries carry a URL in the last argument instead of null. Each URL ends in
        // the map key, so a renamed key needs its URL changed to match.
        map["responsible"] = FieldInfoMapProvider.FieldInfo(
            "responsible",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/responsible"
        )
        map["placer"] = FieldInfoMapProvider.FieldInfo(
            "placer",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentLocation)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/placer"
        )
        map["repeating"] = FieldInfoMapProvider.FieldInfo(
            "repeating",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/repeating"
        )
        map["repeatingDocumentGroupValue"] = FieldInfoMapProvider.FieldInfo(
            "repeatingDocumentGroupValue",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/repeatingDocumentGroupValue"
        )
        map["guided"] = FieldInfoMapProvider.FieldInfo(
            "guided",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/guided"
        )
        map["guidedIntervalText"] = FieldInfoMapProvider.FieldInfo(
            "guidedIntervalText",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/guidedIntervalText"
        )
        map["appointmentEncounterCode"] = FieldInfoMapProvider.FieldInfo(
            "appointmentEncounterCode",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointment/appointmentEncounterCode"
        )

        return map
    }

    /**
     * Shares the keys "identifier", "name", "telecom" and "address" with the organization builder,
     * but the argument values differ. "address" here has 1 in the fourth integer, where the
     * organization map uses -1.
     */
    private fun curaExternalAppointmentLocationMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["name"] = FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["telecom"] = FieldInfoMapProvider.FieldInfo(
            "telecom",
            listOf("ContactPoint"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        map["address"] = FieldInfoMapProvider.FieldInfo(
            "address",
            listOf("Address"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["managingOrganization"] = FieldInfoMapProvider.FieldInfo(
            "managingOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentOrganization)"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["assignedPractitioner"] = FieldInfoMapProvider.FieldInfo(
            "assignedPractitioner",
            listOf("Reference(http://curafhir.dk/p/CuraExternalAppointmentPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalAppointmentLocation/assignedPractitioner"
        )
        return map
    }

    /**
     * Every entry in this builder has null as its URL argument.
     */
    private fun curaExternalAppointmentOrganizationMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["name"] = FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["telecom"] = FieldInfoMapProvider.FieldInfo(
            "telecom",
            listOf("ContactPoint"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        map["address"] = FieldInfoMapProvider.FieldInfo(
            "address",
            listOf("Address"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        return map
    }

    /**
     * The parent "practitionerRole" entry is added after its dotted child "practitionerRole.role",
     * the same order used for participant in the appointment map.
     */
    private fun curaExternalAppointmentPractitionerMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["name"] = FieldInfoMapProvider.FieldInfo(
            "name",
            listOf("HumanName"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["practitionerRole.role"] = FieldInfoMapProvider.FieldInfo(
            "practitionerRole.role",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["practitionerRole"] = FieldInfoMapProvider.FieldInfo(
            "practitionerRole",
            listOf("PractitionerRole"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        return map
    }

    private fun curaExternalMedicationChangeFlagMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            -1,
            0,
            -1,
            false,
            null
        )
        map["category"] = FieldInfoMapProvider.FieldInfo(
            "category",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["period"] = FieldInfoMapProvider.FieldInfo(
            "period",
            listOf("Period"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        // This entry passes a ninth boolean argument (true). Only the "subject" entries in these
        // builders pass it; every other entry relies on the constructor's shorter form.
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            1,
            1,
            false,
            null,
            true
        )
        map["author"] = FieldInfoMapProvider.FieldInfo(
            "author",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            null
        )
        map["code"] = FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["flagType"] = FieldInfoMapProvider.FieldInfo(
            "flagType",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/flagType"
        )
        map["lastApprovedAt"] = FieldInfoMapProvider.FieldInfo(
            "lastApprovedAt",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedAt"
        )
        map["lastApprovedBy"] = FieldInfoMapProvider.FieldInfo(
            "lastApprovedBy",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedBy"
        )
        // For nested keys the URL mirrors the dotted path with dots turned into slashes. For
        // example, "drugMedicationModification.externalReferenceId" maps to
        // ".../drugMedicationModification/externalReferenceId".
        map["drugMedicationModification.externalReferenceId"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification.externalReferenceId",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/externalReferenceId"
        )
        map["drugMedicationModification.nameWithStrength"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification.nameWithStrength",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/nameWithStrength"
        )
        map["drugMedicationModification.flagType"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification.flagType",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification/flagType"
        )
        // The parent entry has an empty type list, unlike every other entry in the class. Its URL
        // is the prefix shared by the three dotted child URLs above it.
        map["drugMedicationModification"] = FieldInfoMapProvider.FieldInfo(
            "drugMedicationModification",
            emptyList(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification"
        )
        return map
    }

    /**
     * None of the entries in this builder has a dotted key.
     */
    private fun curaFollowupOutputMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["code"] = FieldInfoMapProvider.FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1,
            1,
            1,
            1,
            false,
            null
        )
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true
        )
        map["performedDate"] = FieldInfoMapProvider.FieldInfo(
            "performedDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/performedDate"
        )
        map["result"] = FieldInfoMapProvider.FieldInfo(
            "result",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/result"
        )
        map["reason"] = FieldInfoMapProvider.FieldInfo(
            "reason",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/reason"
        )
        // Six reference profiles are accepted for "topic". Adding or removing a target profile
        // means editing this list only.
        map["topic"] = FieldInfoMapProvider.FieldInfo(
            "topic",
            listOf("Reference(http://curafhir.dk/p/CuraHealthGoal)", "Reference(http://curafhir.dk/p/CuraFunctioningGoal)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraCarePlan)", "Reference(http://curafhir.dk/p/CuraHealthConditionGroup)", "Reference(http://curafhir.dk/p/CuraFunctioningConditionGroup)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraFollowupOutput/topic"
        )
        return map
    }

    /**
     * This builder matches curaForwardMunicipalityReferralMap entry for entry. The differences are
     * the URL prefix and the profile referenced by "originalCommunication". Keep the two in step
     * when adding fields.
     */
    private fun curaForwardEmergencyMunicipalityReferralMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["recipient"] = FieldInfoMapProvider.FieldInfo(
            "recipient",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            1,
            1,
            0,
            -1,
            false,
            null
        )
        // Only the "payload.content" entries pass true as the seventh argument. Every other entry
        // passes false there.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content",
            listOf("string"),
            1,
            1,
            1,
            1,
            true,
            null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload",
            listOf("Payload"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["requester"] = FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(
            "requestedOn",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        // "subject" sets 0 in the fifth position here. The medication change flag's "subject" sets
        // 1 in that position.
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/statusDetails"
        )
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(
            "handledComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/handledComment"
        )
        // "relatives" is the only entry with 2 as its fourth integer argument. The value repeats
        // in the sibling referral builder.
        map["relatives"] = FieldInfoMapProvider.FieldInfo(
            "relatives",
            listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            0,
            2,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/relatives"
        )
        map["originalCommunication"] = FieldInfoMapProvider.FieldInfo(
            "originalCommunication",
            listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardEmergencyMunicipalityReferral/originalCommunication"
        )
        return map
    }

    /**
     * Same layout as the emergency variant above. Only the URL prefix and the
     * "originalCommunication" target differ.
     */
    private fun curaForwardMunicipalityReferralMap(): MutableMap<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier",
            listOf("Identifier"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["recipient"] = FieldInfoMapProvider.FieldInfo(
            "recipient",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            1,
            1,
            0,
            -1,
            false,
            null
        )
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content",
            listOf("string"),
            1,
            1,
            1,
            1,
            true,
            null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload",
            listOf("Payload"),
            0,
            1,
            0,
            -1,
            false,
            null
        )
        map["requester"] = FieldInfoMapProvider.FieldInfo(
            "requester",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(
            "requestedOn",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            null
        )
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            0,
            1,
            false,
            null,
            true
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/statusDetails"
        )
        map["handledComment"] = FieldInfoMapProvider.FieldInfo(
            "handledComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/handledComment"
        )
        map["relatives"] = FieldInfoMapProvider.FieldInfo(
            "relatives",
            listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
            0,
            2,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/relatives"
        )
        // Points at CuraMunicipalityReferral, where the emergency builder points at
        // MedComEmergencyMunicipalityReferral.
        map["originalCommunication"] = FieldInfoMapProvider.FieldInfo(
            "originalCommunication",
            listOf("Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraForwardMunicipalityReferral/originalCommunication"
        )
        return map
    }

}
