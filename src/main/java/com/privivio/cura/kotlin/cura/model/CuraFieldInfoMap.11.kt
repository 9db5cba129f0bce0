package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that each create and return a map of field information for one Cura resource.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Returns a fresh map on every call, typed as a read-only Map even though it is built with
     * mutableMapOf. Callers therefore cannot add to or change an entry through the returned type.
     * The argument order is name, type list, four integers, repeat, extensionUrl and key, as the
     * named arguments in the "patient" entry show.
     */
    private fun curaDiagnosisConditionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // "patient" is the only entry that sets key = true, so this resource is keyed on its
        // citizen reference. Only "source" and "endDate" carry an extension URL; every other field
        // passes null there. If a key appears twice in mutableMapOf, the later pair silently
        // replaces the earlier one, so each key must be unique.
        return mutableMapOf(
            "patient" to FieldInfoMapProvider.FieldInfo(
                "patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                repeat = false,
                extensionUrl = null,
                key = true
            ),
            "asserter" to FieldInfoMapProvider.FieldInfo("asserter", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null),
            "dateRecorded" to FieldInfoMapProvider.FieldInfo("dateRecorded", listOf("date"), 0, 1, 0, 1, false, null),
            "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "category" to FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "clinicalStatus" to FieldInfoMapProvider.FieldInfo("clinicalStatus", listOf("code"), 0, 1, 0, 1, false, null),
            "verificationStatus" to FieldInfoMapProvider.FieldInfo("verificationStatus", listOf("code"), 1, 1, 1, 1, false, null),
            "severity" to FieldInfoMapProvider.FieldInfo("severity", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "notes" to FieldInfoMapProvider.FieldInfo("notes", listOf("string"), 0, 1, 0, 1, false, null),
            "source" to FieldInfoMapProvider.FieldInfo("source", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/source"),
            "endDate" to FieldInfoMapProvider.FieldInfo("endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDiagnosisCondition/endDate")
        )
    }

    /**
     * Keys are dot-separated paths, so nested entries such as
     * "diagnose.mainDiagnoseDetails.diagnoseCode" sit beside their parent
     * "diagnose.mainDiagnoseDetails". Each parent also has its own entry, with an empty type list.
     * Renaming a parent means renaming every key and extension URL under it as well.
     */
    private fun curaDischargeSummaryCommunicationRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Here "subject" passes true as the ninth positional argument, which is the slot the
        // diagnosis map names key. It is the only entry in this map that does so. Extension-backed
        // fields carry a URL ending in the same path as the key, with the dots turned into
        // slashes: "diagnose.otherDiagnoseDetails" maps to ".../diagnose/otherDiagnoseDetails".
        return mutableMapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null),
            "sender" to FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null),
            "recipient" to FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null),
            "payload.content" to FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null),
            "payload" to FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 0, 1, 0, -1, false, null),
            "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null),
            "requestedOn" to FieldInfoMapProvider.FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null),
            "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
            "admission" to FieldInfoMapProvider.FieldInfo("admission", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/admission"),
            "discharge" to FieldInfoMapProvider.FieldInfo("discharge", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/discharge"),
            "relatives" to FieldInfoMapProvider.FieldInfo(
                "relatives",
                listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
                0,
                2,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/relatives"
            ),
            "diagnose.mainDiagnoseDetails.diagnoseCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.mainDiagnoseDetails.diagnoseCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode"
            ),
            "diagnose.mainDiagnoseDetails.diagnoseText" to FieldInfoMapProvider.FieldInfo(
                "diagnose.mainDiagnoseDetails.diagnoseText",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText"
            ),
            "diagnose.mainDiagnoseDetails" to FieldInfoMapProvider.FieldInfo(
                "diagnose.mainDiagnoseDetails",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseDescriptionCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseDescriptionCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDescriptionCode"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseCode"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseTypeCode" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseTypeCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseTypeCode"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseText" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseText",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseText"
            ),
            "diagnose.otherDiagnoseDetails.diagnoseDate" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails.diagnoseDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDate"
            ),
            "diagnose.otherDiagnoseDetails" to FieldInfoMapProvider.FieldInfo(
                "diagnose.otherDiagnoseDetails",
                emptyList(),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails"
            ),
            "diagnose" to FieldInfoMapProvider.FieldInfo(
                "diagnose",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose"
            ),
            "requestReferral.identifier" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.identifier",
                listOf("Identifier"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/identifier"
            ),
            "requestReferral.received" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.received",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/received"
            ),
            "requestReferral.diagnoseCode" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.diagnoseCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseCode"
            ),
            "requestReferral.diagnoseTypeCode" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.diagnoseTypeCode",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseTypeCode"
            ),
            "requestReferral.diagnoseText" to FieldInfoMapProvider.FieldInfo(
                "requestReferral.diagnoseText",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral/diagnoseText"
            ),
            "requestReferral" to FieldInfoMapProvider.FieldInfo(
                "requestReferral",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral"
            ),
            "clinicalInformation" to FieldInfoMapProvider.FieldInfo(
                "clinicalInformation",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/clinicalInformation"
            ),
            "statusDetails" to FieldInfoMapProvider.FieldInfo(
                "statusDetails",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/statusDetails"
            ),
            "nextCommunicationMessageReference" to FieldInfoMapProvider.FieldInfo(
                "nextCommunicationMessageReference",
                listOf("Reference(http://curafhir.dk/p/CuraDischargeSummaryCommunicationRequest)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/nextCommunicationMessageReference"
            ),
            "communicationMessageCopy" to FieldInfoMapProvider.FieldInfo(
                "communicationMessageCopy",
                listOf(
                    "Reference(http://curafhir.dk/p/CuraDevice)",
                    "Reference(http://curafhir.dk/p/CuraOrganization)",
                    "Reference(http://curafhir.dk/p/CuraExternalOrganization)",
                    "Reference(http://curafhir.dk/p/CuraCitizen)",
                    "Reference(http://curafhir.dk/p/CuraPractitioner)",
                    "Reference(http://curafhir.dk/p/CuraRelatedPerson)"
                ),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/communicationMessageCopy"
            ),
            "practitionerSender" to FieldInfoMapProvider.FieldInfo(
                "practitionerSender",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/practitionerSender"
            ),
            "correction" to FieldInfoMapProvider.FieldInfo(
                "correction",
                listOf("boolean"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/correction"
            ),
            "requestDetail" to FieldInfoMapProvider.FieldInfo(
                "requestDetail",
                listOf(
                    "Reference(http://curafhir.dk/p/CuraRehabilitationPlan)",
                    "Reference(http://curafhir.dk/p/CuraReferral)"
                ),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestDetail"
            ),
            "consentType" to FieldInfoMapProvider.FieldInfo(
                "consentType",
                listOf("Coding"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentType"
            ),
            "consentProxyName" to FieldInfoMapProvider.FieldInfo(
                "consentProxyName",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/consentProxyName"
            )
        )
    }

    /**
     * Builds the field table for the drug allergy flag resource. In "identifier" the second and
     * fourth integers are -1, the same value the other maps use for their repeatable list fields.
     */
    private fun curaDrugAllergyFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // "subject" is the key field here, set by the trailing true. No entry has an extension
        // URL. "author" accepts either a practitioner or an organization reference, because its
        // type list holds both.
        return mutableMapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null),
            "category" to FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null),
            "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
            "period" to FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null),
            "subject" to FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "encounter" to FieldInfoMapProvider.FieldInfo("encounter", listOf("Reference(http://curafhir.dk/p/CuraEncounter)"), 0, 1, 0, 1, false, null),
            "author" to FieldInfoMapProvider.FieldInfo("author", listOf(
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraOrganization)"
            ), 0, 1, 0, 1, false, null),
            "code" to FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        )
    }

    /**
     * Builds the field table for the drug allergy intolerance resource. "patient" is marked as the
     * key, matching the patient-keyed diagnosis map.
     */
    private fun curaDrugAllergyIntoleranceMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // "reaction.manifestation" is a child path of "reaction". Its first and third integers are
        // 1, while the parent's are 0, so the child's values apply inside each reaction that is
        // present. Both entries use -1 in the second and fourth integer slots.
        return mutableMapOf(
            "recorder" to FieldInfoMapProvider.FieldInfo("recorder", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null),
            "patient" to FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
            "substance" to FieldInfoMapProvider.FieldInfo("substance", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
            "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null),
            "reaction.manifestation" to FieldInfoMapProvider.FieldInfo("reaction.manifestation", listOf("CodeableConcept"), 1, -1, 1, -1, false, null),
            "reaction" to FieldInfoMapProvider.FieldInfo("reaction", listOf("Reaction"), 0, -1, 0, -1, false, null),
        )
    }

    /**
     * Builds the field table for the duty roster slot resource. Unlike the other maps, no entry
     * passes the key argument here. The "subject" reference points to a practitioner rather than a
     * citizen.
     */
    private fun curaDutyRosterSlotMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Lookups must use the exact key strings, since map keys are compared character for
        // character. That includes "availabilityType " with its trailing space, which also appears
        // in both its name and its extension URL.
        return mutableMapOf(
            "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
            "code" to FieldInfoMapProvider.FieldInfo("code",listOf("CodeableConcept"),1,1,1,1,false,null),
            "subject" to FieldInfoMapProvider.FieldInfo("subject",listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),1,1,0,1,false,null),
            "availabilityType " to FieldInfoMapProvider.FieldInfo("availabilityType ",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/availabilityType "),
            "slotDescription" to FieldInfoMapProvider.FieldInfo("slotDescription",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/slotDescription"),
            "period" to FieldInfoMapProvider.FieldInfo("period",listOf("Period"),1,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/period"),
            "obsolete" to FieldInfoMapProvider.FieldInfo("obsolete",listOf("boolean"),1,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/obsolete"),
            "organization" to FieldInfoMapProvider.FieldInfo("organization",listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),0,1,0,1,false,"http://curafhir.dk/x/CuraDutyRosterSlot/organization"),
        )
    }
}
