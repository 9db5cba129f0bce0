package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

class CuraFieldInfoMap : FieldInfoMapProvider {
    // Field metadata for the MedCom emergency municipality letter request, keyed by field path.
    private fun medComEmergencyMunicipalityLetterReqMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // LinkedHashMap keeps insertion order, so iterating this map follows the order of the
        // entries below. Child paths such as "payload.content" are added before their parent
        // "payload", and reordering entries changes what any consumer that iterates the map sees.
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = LinkedHashMap()
        // Each key repeats the first constructor argument. Keep the two identical when renaming a
        // field, or lookups by path and the stored name will diverge.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier", listOf("Identifier"), 0, 1, 0, -1, false, null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null
        )
        map["recipient"] = FieldInfoMapProvider.FieldInfo(
            "recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null
        )
        // Of this letter's entries, only this one sets the boolean argument to true and uses 1 for
        // the third numeric argument. The referral map declares "payload.content" with the same
        // values.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content", listOf("string"), 1, 1, 1, 1, true, null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload", listOf("Payload"), 0, 1, 0, -1, false, null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status", listOf("code"), 1, 1, 0, 1, false, null
        )
        map["requestedOn"] = FieldInfoMapProvider.FieldInfo(
            "requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null
        )
        // Of this letter's entries, only "subject" passes a ninth argument. Every other entry
        // relies on the constructor's shorter form.
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true
        )
        // From here on, entries carry a URL as the last argument instead of null. Each field's URL
        // ends in its own path, with dots written as slashes.
        map["treatmentPeriod"] = FieldInfoMapProvider.FieldInfo(
            "treatmentPeriod", listOf("Period"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod"
        )
        // The second numeric argument is 5 here. Every other entry in this letter uses 1, except
        // extRef, which uses 10.
        map["relatives"] = FieldInfoMapProvider.FieldInfo(
            "relatives", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 5, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives"
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails"
        )
        map["nextCommMsgRef"] = FieldInfoMapProvider.FieldInfo(
            "nextCommMsgRef", listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"),
            0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef"
        )
        map["correction"] = FieldInfoMapProvider.FieldInfo(
            "correction", listOf("boolean"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction"
        )
        map["commMsgCopy"] = FieldInfoMapProvider.FieldInfo(
            "commMsgCopy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy"
        )
        // The clinicalInformation URLs have no MedComEmergencyMunicipalityLetterReq segment,
        // unlike the other extension fields in this letter. The same URLs would apply to any other
        // map that declares clinicalInformation.
        map["clinicalInformation.text"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation.text", listOf("string"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/clinicalInformation/text"
        )
        map["clinicalInformation.signedBy"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation.signedBy", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy"
        )
        map["clinicalInformation.signedByRole"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation.signedByRole", listOf("Coding"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/clinicalInformation/signedByRole"
        )
        // Grouping entries like this one declare an empty type list. Their children's URLs extend
        // this URL by one more segment, so renaming the group means updating every child URL too.
        map["clinicalInformation"] = FieldInfoMapProvider.FieldInfo(
            "clinicalInformation", emptyList(), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/clinicalInformation"
        )
        map["referralSource"] = FieldInfoMapProvider.FieldInfo(
            "referralSource", listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityReferral)"),
            0, 1, 0, 1, false, "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource"
        )
        map["treatmentName"] = FieldInfoMapProvider.FieldInfo(
            "treatmentName", listOf("string"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName"
        )
        map["extRef.description"] = FieldInfoMapProvider.FieldInfo(
            "extRef.description", listOf("string"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/description"
        )
        map["extRef.url"] = FieldInfoMapProvider.FieldInfo(
            "extRef.url", listOf("uri"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef/url"
        )
        // The limit of 10 applies to the extRef group as a whole. Each extRef entry still requires
        // its own description and url.
        map["extRef"] = FieldInfoMapProvider.FieldInfo(
            "extRef", emptyList(), 0, 10, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef"
        )
        map["isForCCRecipient"] = FieldInfoMapProvider.FieldInfo(
            "isForCCRecipient", listOf("boolean"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient"
        )
        map["ccRecipientRequestReference"] = FieldInfoMapProvider.FieldInfo(
            "ccRecipientRequestReference",
            listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference"
        )
        map["consentType"] = FieldInfoMapProvider.FieldInfo(
            "consentType", listOf("Coding"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType"
        )
        map["consentProxyName"] = FieldInfoMapProvider.FieldInfo(
            "consentProxyName", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName"
        )
        return map
    }

    // Field metadata for the MedCom emergency municipality referral, keyed by field path.
    private fun medComEmergencyMunicipalityReferralMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map: MutableMap<String, FieldInfoMapProvider.FieldInfo> = LinkedHashMap()
        // This map differs from the letter map in its identifier, sender, payload and status
        // numbers. Changing one map does not change the other.
        map["identifier"] = FieldInfoMapProvider.FieldInfo(
            "identifier", listOf("Identifier"), 0, -1, 0, -1, false, null
        )
        map["sender"] = FieldInfoMapProvider.FieldInfo(
            "sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null
        )
        map["payload.content"] = FieldInfoMapProvider.FieldInfo(
            "payload.content", listOf("string"), 1, 1, 1, 1, true, null
        )
        map["payload"] = FieldInfoMapProvider.FieldInfo(
            "payload", listOf("Payload"), 1, 1, 0, -1, false, null
        )
        map["status"] = FieldInfoMapProvider.FieldInfo(
            "status", listOf("code"), 0, 1, 0, 1, false, null
        )
        map["sent"] = FieldInfoMapProvider.FieldInfo(
            "sent", listOf("dateTime"), 1, 1, 0, 1, false, null
        )
        map["received"] = FieldInfoMapProvider.FieldInfo(
            "received", listOf("dateTime"), 1, 1, 0, 1, false, null
        )
        map["subject"] = FieldInfoMapProvider.FieldInfo(
            "subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true
        )
        // The topicID and senderDetails URLs have no MedComEmergencyMunicipalityReferral segment,
        // unlike the rest of this referral's extension URLs.
        map["topicID"] = FieldInfoMapProvider.FieldInfo(
            "topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"
        )
        map["senderDetails.name"] = FieldInfoMapProvider.FieldInfo(
            "senderDetails.name", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/senderDetails/name"
        )
        // This child uses -1 as its second numeric argument, while its parent "senderDetails" uses
        // 1.
        map["senderDetails.identifier"] = FieldInfoMapProvider.FieldInfo(
            "senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false,
            "http://curafhir.dk/x/senderDetails/identifier"
        )
        map["senderDetails"] = FieldInfoMapProvider.FieldInfo(
            "senderDetails", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"
        )
        map["ccSender"] = FieldInfoMapProvider.FieldInfo(
            "ccSender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/ccSender"
        )
        map["citizenData.personTitle"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.personTitle", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personTitle"
        )
        // personName is declared with 1 as its first numeric argument inside the citizenData
        // group, which itself also uses 1 as its first numeric argument.
        map["citizenData.personName"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.personName", listOf("HumanName"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personName"
        )
        map["citizenData.address"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.address", listOf("Address"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/address"
        )
        // telSubscriber allows up to 3 values, both here and under "relative".
        map["citizenData.telSubscriber"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.telSubscriber", listOf("ContactPoint"), 0, 3, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/telSubscriber"
        )
        map["citizenData.emailIdentifier"] = FieldInfoMapProvider.FieldInfo(
            "citizenData.emailIdentifier", listOf("ContactPoint"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/emailIdentifier"
        )
        map["citizenData"] = FieldInfoMapProvider.FieldInfo(
            "citizenData", emptyList(), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData"
        )
        map["referralDiagnose"] = FieldInfoMapProvider.FieldInfo(
            "referralDiagnose", listOf("Coding"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/referralDiagnose"
        )
        map["additionalDiagnose.diagnoseDescType"] = FieldInfoMapProvider.FieldInfo(
            "additionalDiagnose.diagnoseDescType", listOf("code"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnoseDescType"
        )
        map["additionalDiagnose.diagnose"] = FieldInfoMapProvider.FieldInfo(
            "additionalDiagnose.diagnose", listOf("Coding"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose/diagnose"
        )
        // This group allows up to 5 entries. Each additionalDiagnose entry requires both
        // diagnoseDescType and diagnose.
        map["additionalDiagnose"] = FieldInfoMapProvider.FieldInfo(
            "additionalDiagnose", emptyList(), 0, 5, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose"
        )
        map["relative.relationshipType"] = FieldInfoMapProvider.FieldInfo(
            "relative.relationshipType", listOf("code"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/relationshipType"
        )
        map["relative.personIdentifier"] = FieldInfoMapProvider.FieldInfo(
            "relative.personIdentifier", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personIdentifier"
        )
        map["relative.personName"] = FieldInfoMapProvider.FieldInfo(
            "relative.personName", listOf("HumanName"), 1, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personName"
        )
        map["relative.address"] = FieldInfoMapProvider.FieldInfo(
            "relative.address", listOf("Address"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/address"
        )
        map["relative.telSubscriber"] = FieldInfoMapProvider.FieldInfo(
            "relative.telSubscriber", listOf("ContactPoint"), 0, 3, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/telSubscriber"
        )
        // This group allows up to 5 relatives. relationshipType and personName are required within
        // each relative, while the other fields are optional.
        map["relative"] = FieldInfoMapProvider.FieldInfo(
            "relative", emptyList(), 0, 5, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative"
        )
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo(
            "statusDetails", listOf("string"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/statusDetails"
        )
        map["isForwardable"] = FieldInfoMapProvider.FieldInfo(
            "isForwardable", listOf("boolean"), 0, 1, 0, 1, false,
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/isForwardable"
        )
        return map
    }
}
