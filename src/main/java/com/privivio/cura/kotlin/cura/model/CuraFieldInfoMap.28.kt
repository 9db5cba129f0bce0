package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that each create the field-info map
// for one Cura resource type, keyed by field name.
object CuraFieldInfoMap : FieldInfoMapProvider {

    // CuraMedicationReorderList

    private fun curaMedicationReorderListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Each call builds a new map, so callers never share one instance; the mutable map is
        // handed out only as a read-only Map. mutableMapOf keeps insertion order, so iteration
        // follows the order of the lines below.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // The key must equal the first FieldInfo argument. Assigning the same key twice would
            // silently keep only the later entry. This is the only kind of entry here, and in the
            // other maps below, that passes a ninth argument, and it is always true on "subject".
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)
            this["date"]= FieldInfoMapProvider.FieldInfo("date", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["mode"]= FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null)
            this["note"]= FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null)
            // A nested field is keyed by its dotted path and is inserted before its parent, so in
            // iteration order children come before "entry".
            this["entry.item"]= FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraMedicationReorder)"), 1, 1, 1, 1, false, null)
            // -1 stands in the positions where other entries have 1, so it is a sentinel, not a
            // count. Code reading these numbers must not treat it as a plain bound.
            this["entry"]= FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null)
            // Entries with a non-null URL in the eighth position are the extension fields. Entries
            // with null in that position are the resource's own fields.
            this["pharmacy"]= FieldInfoMapProvider.FieldInfo("pharmacy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/pharmacy")
            this["orderStatus"]= FieldInfoMapProvider.FieldInfo("orderStatus", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderStatus")
            this["deliveryMethod"]= FieldInfoMapProvider.FieldInfo("deliveryMethod", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryMethod")
            this["deliveryAddress"]= FieldInfoMapProvider.FieldInfo("deliveryAddress", listOf("Address"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/deliveryAddress")
            this["orderDateTime"]= FieldInfoMapProvider.FieldInfo("orderDateTime", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMedicationReorderList/orderDateTime")
        }
    }

    // CuraMunicipalityLetter

    private fun curaMunicipalityLetterMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Same layout as the reorder-list map. Field names here overlap with the letter-request
        // map, but each map is separate, so an entry changed in one does not change the other.
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["identifier"]= FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null)
            this["sender"]= FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null)
            this["recipient"]= FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null)
            // "payload.content" in this map, in the request map and in the referral map is the
            // only entry shown with true as the seventh argument.
            this["payload.content"]= FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
            this["payload"]= FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
            this["sent"]= FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["received"]= FieldInfoMapProvider.FieldInfo("received", listOf("dateTime"), 0, 1, 0, 1, false, null)
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            // This is the only entry in the file that lists two reference types; every other entry
            // lists one type or none.
            this["requestDetail"]= FieldInfoMapProvider.FieldInfo("requestDetail", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"), 1, 1, 0, 1, false, null)
            this["statusDetails"]= FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetter/statusDetails")
        }
    }

    // CuraMunicipalityLetterRequest

    private fun curaMunicipalityLetterRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            this["identifier"]= FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null)
            this["sender"]= FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, null)
            this["recipient"]= FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 1, 1, 0, -1, false, null)
            this["payload.content"]= FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
            this["payload"]= FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 0, 1, 0, -1, false, null)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)
            this["requestedOn"]= FieldInfoMapProvider.FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null)
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            this["treatmentPeriod"]= FieldInfoMapProvider.FieldInfo("treatmentPeriod", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentPeriod")
            // Unlike most entries, the second number here is 2 rather than 1 or -1.
            this["relatives"]= FieldInfoMapProvider.FieldInfo("relatives", listOf("Reference(http://curafhir.dk/p/CuraRelatedPerson)"), 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/relatives")
            this["statusDetails"]= FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/statusDetails")
            this["nextCommunicationMessageReference"]= FieldInfoMapProvider.FieldInfo("nextCommunicationMessageReference", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/nextCommunicationMessageReference")
            this["correction"]= FieldInfoMapProvider.FieldInfo("correction", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/correction")
            this["communicationMessageCopy"]= FieldInfoMapProvider.FieldInfo("communicationMessageCopy", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/communicationMessageCopy")
            // The clinicalInformation children use extension URLs under "/x/clinicalInformation/"
            // with no resource name in the path, unlike the other sub-fields of this resource.
            this["clinicalInformation.text"]= FieldInfoMapProvider.FieldInfo("clinicalInformation.text", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/text")
            this["clinicalInformation.signedBy"]= FieldInfoMapProvider.FieldInfo("clinicalInformation.signedBy", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedBy")
            this["clinicalInformation.signedByRole"]= FieldInfoMapProvider.FieldInfo("clinicalInformation.signedByRole", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation/signedByRole")
            // This is a group entry: its type list is empty and its values live in the dotted
            // children above. Keep those children before it so that the insertion order stays the
            // same.
            this["clinicalInformation"]= FieldInfoMapProvider.FieldInfo("clinicalInformation", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/clinicalInformation")
            this["referralSource"]= FieldInfoMapProvider.FieldInfo("referralSource", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityReferral)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/referralSource")
            this["treatmentName"]= FieldInfoMapProvider.FieldInfo("treatmentName", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentName")
            this["externalReference.description"]= FieldInfoMapProvider.FieldInfo("externalReference.description", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/description")
            this["externalReference.url"]= FieldInfoMapProvider.FieldInfo("externalReference.url", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference/url")
            // externalReference also has an empty type list, with its description and url kept as
            // children. The second number here is 10.
            this["externalReference"]= FieldInfoMapProvider.FieldInfo("externalReference", listOf(), 0, 10, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference")
            this["isForCCRecipient"]= FieldInfoMapProvider.FieldInfo("isForCCRecipient", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/isForCCRecipient")
            this["ccRecipientRequestReference"]= FieldInfoMapProvider.FieldInfo("ccRecipientRequestReference", listOf("Reference(http://curafhir.dk/p/CuraMunicipalityLetterRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/ccRecipientRequestReference")
            this["consentType"]= FieldInfoMapProvider.FieldInfo("consentType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentType")
            this["consentProxyName"]= FieldInfoMapProvider.FieldInfo("consentProxyName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentProxyName")
        }
    }

    // CuraMunicipalityReferral

    private fun curaMunicipalityReferralMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
            // The numbers in this map differ from the same field names in the letter maps. For
            // example, "identifier" here starts with 0, -1, while the letter has 1, -1 and the
            // request has 0, 1.
            this["identifier"]= FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
            this["sender"]= FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, null)
            this["payload.content"]= FieldInfoMapProvider.FieldInfo("payload.content", listOf("string"), 1, 1, 1, 1, true, null)
            this["payload"]= FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 1, 1, 0, -1, false, null)
            this["status"]= FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
            this["sent"]= FieldInfoMapProvider.FieldInfo("sent", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["received"]= FieldInfoMapProvider.FieldInfo("received", listOf("dateTime"), 1, 1, 0, 1, false, null)
            this["subject"]= FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true)
            // The topicID and senderDetails extension URLs have no resource name in their path,
            // like the clinicalInformation URLs.
            this["topicID"]= FieldInfoMapProvider.FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/topicID")
            this["senderDetails.name"]= FieldInfoMapProvider.FieldInfo("senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name")
            // This child has -1 in its second position, while its parent "senderDetails" has 1
            // there.
            this["senderDetails.identifier"]= FieldInfoMapProvider.FieldInfo("senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier")
            this["senderDetails"]= FieldInfoMapProvider.FieldInfo("senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails")
            this["ccSender"]= FieldInfoMapProvider.FieldInfo("ccSender", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/ccSender")
            this["citizenData.personTitle"]= FieldInfoMapProvider.FieldInfo("citizenData.personTitle", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personTitle")
            this["citizenData.personName"]= FieldInfoMapProvider.FieldInfo("citizenData.personName", listOf("HumanName"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/personName")
            this["citizenData.address"]= FieldInfoMapProvider.FieldInfo("citizenData.address", listOf("Address"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/address")
            // telephoneSubscriber carries 3 in its second position; the other citizenData children
            // carry 1 there.
            this["citizenData.telephoneSubscriber"]= FieldInfoMapProvider.FieldInfo("citizenData.telephoneSubscriber", listOf("ContactPoint"), 0, 3, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/telephoneSubscriber")
            this["citizenData.emailIdentifier"]= FieldInfoMapProvider.FieldInfo("citizenData.emailIdentifier", listOf("ContactPoint"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData/emailIdentifier")
            // citizenData is a group entry with an empty type list. Its children, from personTitle
            // to emailIdentifier, are inserted just before it.
            this["citizenData"]= FieldInfoMapProvider.FieldInfo("citizenData", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/citizenData")
            this["referralDiagnose"]= FieldInfoMapProvider.FieldInfo("referralDiagnose", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/referralDiagnose")
            this["additionalReferralDiagnose.diagnoseDescriptionType"]= FieldInfoMapProvider.FieldInfo("additionalReferralDiagnose.diagnoseDescriptionType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnoseDescriptionType")
            this["additionalReferralDiagnose.diagnose"]= FieldInfoMapProvider.FieldInfo("additionalReferralDiagnose.diagnose", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnose")
            // additionalReferralDiagnose is a group entry with 5 in its second position. Its two
            // children both have 1, 1 in their first two positions.
            this["additionalReferralDiagnose"]= FieldInfoMapProvider.FieldInfo("additionalReferralDiagnose", listOf(), 0, 5, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose")
            this["relative.relationshipType"]= FieldInfoMapProvider.FieldInfo("relative.relationshipType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/relationshipType")
            this["relative.personIdentifier"]= FieldInfoMapProvider.FieldInfo("relative.personIdentifier", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personIdentifier")
            this["relative.personName"]= FieldInfoMapProvider.FieldInfo("relative.personName", listOf("HumanName"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personName")
            this["relative.address"]= FieldInfoMapProvider.FieldInfo("relative.address", listOf("Address"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative/address")
            // relative is a group entry with an empty type list; its four dotted children are
            // inserted before it.
            this["relative"]= FieldInfoMapProvider.FieldInfo("relative", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/relative")
            this["statusDetails"]= FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/statusDetails")
            this["isForwardable"]= FieldInfoMapProvider.FieldInfo("isForwardable", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraMunicipalityReferral/isForwardable")
        }
    }

}
