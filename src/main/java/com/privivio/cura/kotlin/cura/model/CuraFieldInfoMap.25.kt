package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Field metadata for the Cura FHIR profiles, keyed by field path in insertion order.
class CuraFieldInfoMap: FieldInfoMapProvider {

    /**
     * Builds the field table for the letter CommunicationRequest profile. mutableMapOf keeps
     * insertion order, so the order of these assignments is the order callers see when they
     * iterate. Assigning the same key twice would replace the first entry but keep its original
     * position.
     */
    private fun curaLetterCommunicationRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val curaLetterCommunicationRequest = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Core fields carry a null extension URL, and their first and second integer pairs are
        // identical. Entries that carry a URL keep the second pair at 0, 1 even when the first
        // pair differs.
        curaLetterCommunicationRequest["identifier"] =
            FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["category"] =
            FieldInfoMapProvider.FieldInfo("category", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        curaLetterCommunicationRequest["sender"] =
            FieldInfoMapProvider.FieldInfo("sender", listOf("Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        curaLetterCommunicationRequest["recipient"] =
            FieldInfoMapProvider.FieldInfo("recipient", listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/Guardian)", "Reference(http://curafhir.dk/p/PartRepresentative)"), 0, -1, 0, -1, false, null)
        // The dotted child key goes in before its parent "payload", and the same
        // child-before-parent order is used for every nested group below. Keep this order when
        // adding children, because iteration follows insertion.
        curaLetterCommunicationRequest["payload.content"] =
            FieldInfoMapProvider.FieldInfo("payload.content", listOf("Attachment"), 1, 1, 1, 1, true, null)
        curaLetterCommunicationRequest["payload"] =
            FieldInfoMapProvider.FieldInfo("payload", listOf("Payload"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["medium"] =
            FieldInfoMapProvider.FieldInfo("medium", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["requester"] =
            FieldInfoMapProvider.FieldInfo("requester", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, null)
        curaLetterCommunicationRequest["status"] =
            FieldInfoMapProvider.FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null)
        // Two allowed types mark a choice field, here either a dateTime or a Period. The boolean
        // after the integers is true here and on "payload.content", and false on every other entry
        // in this class.
        curaLetterCommunicationRequest["scheduled"] =
            FieldInfoMapProvider.FieldInfo("scheduled", listOf("dateTime", "Period"), 0, 1, 0, 1, true, null)
        curaLetterCommunicationRequest["reason"] =
            FieldInfoMapProvider.FieldInfo("reason", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        curaLetterCommunicationRequest["requestedOn"] =
            FieldInfoMapProvider.FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null)
        // This is the only entry that passes a ninth argument, set to true. All other entries use
        // the constructor form without it.
        curaLetterCommunicationRequest["subject"] =
            FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 0, 1, 0, 1, false, null, true)
        curaLetterCommunicationRequest["documentPayload"] =
            FieldInfoMapProvider.FieldInfo("documentPayload", listOf("Attachment"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentPayload")
        curaLetterCommunicationRequest["templateId"] =
            FieldInfoMapProvider.FieldInfo("templateId", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/templateId")
        // The first pair is 1, 1 while the second stays 0, 1, unlike the core fields, where both
        // pairs always match.
        curaLetterCommunicationRequest["templateCategory"] =
            FieldInfoMapProvider.FieldInfo("templateCategory", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/templateCategory")
        curaLetterCommunicationRequest["replacementField.key"] =
            FieldInfoMapProvider.FieldInfo("replacementField.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/key")
        curaLetterCommunicationRequest["replacementField.value"] =
            FieldInfoMapProvider.FieldInfo("replacementField.value", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField/value")
        // An empty type list marks an extension that only groups its "key" and "value" children.
        // Such an entry has no value type of its own.
        curaLetterCommunicationRequest["replacementField"] =
            FieldInfoMapProvider.FieldInfo("replacementField", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField")
        curaLetterCommunicationRequest["subjectTitle"] =
            FieldInfoMapProvider.FieldInfo("subjectTitle", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/subjectTitle")
        // This URL has no profile segment, and "templateCategory" and the "unfinished" group also
        // sit directly under /x/. The same URL may therefore be reused by other profiles, so
        // changing it affects more than this resource.
        curaLetterCommunicationRequest["topicID"] =
            FieldInfoMapProvider.FieldInfo("topicID", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/topicID")
        curaLetterCommunicationRequest["statusDetails"] =
            FieldInfoMapProvider.FieldInfo("statusDetails", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/statusDetails")
        // The "unfinished" children are required inside their group (1, 1), while the group itself
        // is optional (0, 1).
        curaLetterCommunicationRequest["unfinished.practitioner"] =
            FieldInfoMapProvider.FieldInfo("unfinished.practitioner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/practitioner")
        curaLetterCommunicationRequest["unfinished.date"] =
            FieldInfoMapProvider.FieldInfo("unfinished.date", listOf("dateTime"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished/date")
        curaLetterCommunicationRequest["unfinished"] =
            FieldInfoMapProvider.FieldInfo("unfinished", emptyList(), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/unfinished")
        curaLetterCommunicationRequest["destination"] =
            FieldInfoMapProvider.FieldInfo("destination", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/destination")
        curaLetterCommunicationRequest["responseType"] =
            FieldInfoMapProvider.FieldInfo("responseType", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseType")
        curaLetterCommunicationRequest["responseAddress"] =
            FieldInfoMapProvider.FieldInfo("responseAddress", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseAddress")
        curaLetterCommunicationRequest["responseSubject"] =
            FieldInfoMapProvider.FieldInfo("responseSubject", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/responseSubject")
        curaLetterCommunicationRequest["addReturnAddress"] =
            FieldInfoMapProvider.FieldInfo("addReturnAddress", listOf("boolean"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/addReturnAddress")
        curaLetterCommunicationRequest["letterTemplate"] =
            FieldInfoMapProvider.FieldInfo("letterTemplate", listOf("Reference(http://curafhir.dk/p/CuraLetterTemplateBasic)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplate")
        curaLetterCommunicationRequest["letterTemplateName"] =
            FieldInfoMapProvider.FieldInfo("letterTemplateName", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterTemplateName")
        // This single field lists six reference targets, and -1 sits in the first pair's upper
        // position where single-valued fields have 1.
        curaLetterCommunicationRequest["letterContext"] =
            FieldInfoMapProvider.FieldInfo("letterContext", listOf("Reference(http://curafhir.dk/p/CuraAppointment)", "Reference(http://curafhir.dk/p/CuraHousingStay)", "Reference(http://curafhir.dk/p/CuraRequestDecision)", "Reference(http://curafhir.dk/p/CuraCase)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraRequestOrder)"), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterContext")
        curaLetterCommunicationRequest["unitSender"] =
            FieldInfoMapProvider.FieldInfo("unitSender", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitSender")
        curaLetterCommunicationRequest["mailPriority"] =
            FieldInfoMapProvider.FieldInfo("mailPriority", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/mailPriority")
        curaLetterCommunicationRequest["distributionChannel"] =
            FieldInfoMapProvider.FieldInfo("distributionChannel", listOf("code"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/distributionChannel")
        curaLetterCommunicationRequest["documentType"] =
            FieldInfoMapProvider.FieldInfo("documentType", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/documentType")
        curaLetterCommunicationRequest["letterAttachment"] =
            FieldInfoMapProvider.FieldInfo("letterAttachment", listOf("Attachment"), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterAttachment")
        curaLetterCommunicationRequest["unitReceiver"] =
            FieldInfoMapProvider.FieldInfo("unitReceiver", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/unitReceiver")
        // This group nests two levels deep, "letterGenerationContext.field.key". Both leaf values
        // and the repeating "field" are added before their parents, innermost first.
        curaLetterCommunicationRequest["letterGenerationContext.field.key"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext.field.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/key")
        curaLetterCommunicationRequest["letterGenerationContext.field.value"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext.field.value", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field/value")
        curaLetterCommunicationRequest["letterGenerationContext.field"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext.field", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field")
        curaLetterCommunicationRequest["letterGenerationContext"] =
            FieldInfoMapProvider.FieldInfo("letterGenerationContext", emptyList(), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext")
        curaLetterCommunicationRequest["recordAccess"] =
            FieldInfoMapProvider.FieldInfo("recordAccess", listOf("Reference(http://curafhir.dk/p/RecordAccess)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterCommunicationRequest/recordAccess")
        // The mutable map is returned through the read-only Map type. Each call builds a fresh
        // instance.
        return curaLetterCommunicationRequest
    }

    /**
     * Builds the field table for the letter template profile. Only "contentType" and "content" are
     * core fields, and both are 1, 1 in both pairs. The other four come from extensions under the
     * CuraLetterTemplate URL path.
     */
    private fun curaLetterTemplateMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val curaLetterTemplate = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        curaLetterTemplate["contentType"] =
            FieldInfoMapProvider.FieldInfo("contentType", listOf("code"), 1, 1, 1, 1, false, null)
        curaLetterTemplate["content"] =
            FieldInfoMapProvider.FieldInfo("content", listOf("base64Binary"), 1, 1, 1, 1, false, null)
        curaLetterTemplate["name"] =
            FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/name")
        curaLetterTemplate["templateCategory"] =
            FieldInfoMapProvider.FieldInfo("templateCategory", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/templateCategory")
        curaLetterTemplate["organization"] =
            FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/organization")
        curaLetterTemplate["period"] =
            FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplate/period")
        return curaLetterTemplate
    }

    /**
     * Builds the field table for the basic letter template profile. "contentType" and "content"
     * exist here too, but unlike curaLetterTemplateMap they are extensions with their own URLs.
     * "code" is the only core field.
     */
    private fun curaLetterTemplateBasicMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val curaLetterTemplateBasic = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        curaLetterTemplateBasic["code"] =
            FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)
        curaLetterTemplateBasic["contentType"] =
            FieldInfoMapProvider.FieldInfo("contentType", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/contentType")
        curaLetterTemplateBasic["content"] =
            FieldInfoMapProvider.FieldInfo("content", listOf("base64Binary"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/content")
        curaLetterTemplateBasic["name"] =
            FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/name")
        curaLetterTemplateBasic["templateCategory"] =
            FieldInfoMapProvider.FieldInfo("templateCategory", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateCategory")
        curaLetterTemplateBasic["templateSubcategory"] =
            FieldInfoMapProvider.FieldInfo("templateSubcategory", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubcategory")
        curaLetterTemplateBasic["templateSubject"] =
            FieldInfoMapProvider.FieldInfo("templateSubject", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubject")
        curaLetterTemplateBasic["organization"] =
            FieldInfoMapProvider.FieldInfo("organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/organization")
        // "period" is 1, 1 here, while the same field in curaLetterTemplateMap is 0, 1.
        curaLetterTemplateBasic["period"] =
            FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/period")
        curaLetterTemplateBasic["status"] =
            FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/status")
        // The "templateField" group holds three leaves and the repeating nested
        // "dropdownFieldValue" group. Leaves are added before their group and inner groups before
        // outer ones, so "templateField" comes last.
        curaLetterTemplateBasic["templateField.key"] =
            FieldInfoMapProvider.FieldInfo("templateField.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/key")
        curaLetterTemplateBasic["templateField.type"] =
            FieldInfoMapProvider.FieldInfo("templateField.type", listOf("code"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/type")
        curaLetterTemplateBasic["templateField.mandatory"] =
            FieldInfoMapProvider.FieldInfo("templateField.mandatory", listOf("boolean"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/mandatory")
        curaLetterTemplateBasic["templateField.dropdownFieldValue.key"] =
            FieldInfoMapProvider.FieldInfo("templateField.dropdownFieldValue.key", listOf("string"), 1, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/key")
        // "value" is 0, 1 while its sibling "key" is 1, 1. The replacementField pair in the
        // CommunicationRequest map follows the same rule.
        curaLetterTemplateBasic["templateField.dropdownFieldValue.value"] =
            FieldInfoMapProvider.FieldInfo("templateField.dropdownFieldValue.value", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue/value")
        curaLetterTemplateBasic["templateField.dropdownFieldValue"] =
            FieldInfoMapProvider.FieldInfo("templateField.dropdownFieldValue", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue")
        curaLetterTemplateBasic["templateField"] =
            FieldInfoMapProvider.FieldInfo("templateField", emptyList(), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField")
        return curaLetterTemplateBasic
    }

    /**
     * Builds the field table for the Medication profile. "product" is a core backbone, typed
     * "Product", whose children mix core fields ("form") and extensions. Its children are added
     * before it, as in the other maps.
     */
    private fun curaMedicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] =
            FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        map["product.form"] =
            FieldInfoMapProvider.FieldInfo("product.form", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)
        // These medication extension URLs have no profile segment, unlike most letter extensions.
        map["product.strengthText"] =
            FieldInfoMapProvider.FieldInfo("product.strengthText", listOf("string"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/strengthText")
        // -1 in the first pair's upper position matches the other repeating entries, while the
        // second pair stays 0, 1.
        map["product.substance"] =
            FieldInfoMapProvider.FieldInfo("product.substance", listOf("string"), 0, -1, 0, 1, false,
                "http://curafhir.dk/x/substance")
        map["product.strengthQuantity"] =
            FieldInfoMapProvider.FieldInfo("product.strengthQuantity", listOf("Quantity"), 0, 1, 0, 1, false,
                "http://curafhir.dk/x/strengthQuantity")
        map["product"] =
            FieldInfoMapProvider.FieldInfo("product", listOf("Product"), 0, 1, 0, 1, false, null)
        return map
    }

}
