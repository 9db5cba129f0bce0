package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that create the field-information maps for several Cura document types,
// keyed by field path.

class CuraFieldInfoMap : FieldInfoMapProvider {

	/**
	 * Builds the field table for the progress-of-care-plan document. Each key is the same string
	 * as its entry's fhirPropertyPath, so renaming a field means changing both or lookups by path
	 * and the stored path will disagree.
	 */
	private fun curaProgressOfCarePlanMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "sender" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "sender",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "recipient",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "payload.content" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "payload.content",
			elementType = listOf("string"),
			min = 1,
			max = 1,
			typeMin = 1,
			typeMax = 1,
			isPrimitive = true,
			extensionUri = null
		), "payload" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "payload",
			elementType = listOf("Payload"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "sent" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "sent",
			elementType = listOf("dateTime"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "received" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "received",
			elementType = listOf("dateTime"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "subject",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null,
			isReference = true
		), "topicID" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "topicID",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/topicID"
		), "admissionDate" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "admissionDate",
			elementType = listOf("dateTime"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate"
		), "expectedTreatmentEndedDate" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "expectedTreatmentEndedDate",
			elementType = listOf("dateTime"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate"
		), "expectedDischargeDate" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "expectedDischargeDate",
			elementType = listOf("dateTime"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate"
		), "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails.name",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails/name"
		), "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails.identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails/identifier"
		), "senderDetails" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails",
			elementType = listOf(),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails"
		)
		)
	}

	/**
	 * Builds the field table for questionnaire responses. No entry here carries an extensionUri,
	 * and none sets isReference, including "subject".
	 */
	private fun curaQuestionnaireResponseMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		// Nested groups are expressed only through dotted keys. "group", "group.group" and
		// "group.question" are separate entries, and answers are described only under
		// "group.group.question". A question placed directly under the top-level group therefore
		// has no entry for its linkId, text or answer. The multi-type "answer.value" entry lists
		// every allowed value type in one elementType list. "author" and "source" accept the same
		// three reference types in a different order, so the list order should not be read as a
		// priority unless the consumer is known to use it.
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "questionnaire" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "questionnaire",
			elementType = listOf("Reference(http://hl7.org/fhir/StructureDefinition/Questionnaire)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "status" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "status",
			elementType = listOf("code"),
			min = 1,
			max = 1,
			typeMin = 1,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "subject",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "author" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "author",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraCitizen)",
				"Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "authored" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "authored",
			elementType = listOf("dateTime"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "source" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "source",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCitizen)",
				"Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraRelatedPerson)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "group.linkId" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.linkId",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.group.question.linkId",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "group.group.question.text" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.group.question.text",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.group.question.answer.value",
			elementType = listOf("boolean",
				"decimal",
				"integer",
				"date",
				"dateTime",
				"instant",
				"time",
				"string",
				"uri",
				"Attachment",
				"Coding",
				"Quantity"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = true,
			extensionUri = null
		), "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.group.question.answer.group",
			elementType = listOf("Group"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "group.group.question.answer" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.group.question.answer",
			elementType = listOf("GroupQuestionAnswer"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "group.group.question" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.group.question",
			elementType = listOf("GroupQuestion"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "group.group" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.group",
			elementType = listOf("Group"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "group.question" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group.question",
			elementType = listOf("GroupQuestion"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "group" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "group",
			elementType = listOf("Group"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		)
		)
	}

	/**
	 * Builds the field table for referrals. It shares most entries with the progress-of-care-plan
	 * table, including the same senderDetails extension URIs. It adds "status", "requestDetail",
	 * and the referral-specific "statusDetails" and "isForwardable", whose URIs carry the
	 * CuraReferral segment.
	 */
	private fun curaReferralMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		// A change to a shared entry such as "payload", "sender" or "subject" has to be repeated
		// in every builder that declares it, because each map builds its own FieldInfo instances
		// rather than reusing a common one.
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "sender" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "sender",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "recipient",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "payload.content" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "payload.content",
			elementType = listOf("string"),
			min = 1,
			max = 1,
			typeMin = 1,
			typeMax = 1,
			isPrimitive = true,
			extensionUri = null
		), "payload" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "payload",
			elementType = listOf("Payload"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "status" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "status",
			elementType = listOf("code"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "sent" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "sent",
			elementType = listOf("dateTime"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "received" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "received",
			elementType = listOf("dateTime"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "subject",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null,
			isReference = true
		), "requestDetail" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "requestDetail",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "topicID" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "topicID",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/topicID"
		), "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails.name",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails/name"
		), "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails.identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails/identifier"
		), "senderDetails" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails",
			elementType = listOf(),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails"
		), "statusDetails" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "statusDetails",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraReferral/statusDetails"
		), "isForwardable" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "isForwardable",
			elementType = listOf("boolean"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraReferral/isForwardable"
		)
		)
	}

	/**
	 * Builds the field table for referral requests. Unlike the other builders, it has no
	 * sender/payload/senderDetails entries and no extension fields. The citizen reference is
	 * stored under "patient", and that entry is the one that sets isReference.
	 */
	private fun curaReferralRequestMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		// "requester" and "recipient" accept several reference types. Only "recipient",
		// "identifier" and "serviceRequested" have an upper bound of -1.
		return mapOf("status" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "status",
			elementType = listOf("code"),
			min = 1,
			max = 1,
			typeMin = 1,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "date" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "date",
			elementType = listOf("dateTime"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "type" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "type",
			elementType = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "specialty" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "specialty",
			elementType = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "priority" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "priority",
			elementType = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "patient" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "patient",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null,
			isReference = true
		), "requester" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "requester",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraOrganization)",
				"Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "recipient",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)",
				"Reference(http://curafhir.dk/p/CuraOrganization)"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "dateSent" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "dateSent",
			elementType = listOf("dateTime"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "reason" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "reason",
			elementType = listOf("CodeableConcept"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "description" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "description",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "serviceRequested" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "serviceRequested",
			elementType = listOf("CodeableConcept"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "fulfillmentTime" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "fulfillmentTime",
			elementType = listOf("Period"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		)
		)
	}

	/**
	 * Builds the field table for rehabilitation plans. It repeats the referral entries with
	 * CuraRehabilitationPlan-specific URIs for "statusDetails" and "isForwardable", and adds
	 * "type", "subType", the diagnosis tree and "reasonForMissingAction".
	 */
	private fun curaRehabilitationPlanMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
		return mapOf("identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "sender" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "sender",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "recipient" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "recipient",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "payload.content" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "payload.content",
			elementType = listOf("string"),
			min = 1,
			max = 1,
			typeMin = 1,
			typeMax = 1,
			isPrimitive = true,
			extensionUri = null
		), "payload" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "payload",
			elementType = listOf("Payload"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = -1,
			isPrimitive = false,
			extensionUri = null
		), "status" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "status",
			elementType = listOf("code"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "sent" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "sent",
			elementType = listOf("dateTime"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "received" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "received",
			elementType = listOf("dateTime"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "subject" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "subject",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null,
			isReference = true
		), "requestDetail" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "requestDetail",
			elementType = listOf("Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = null
		), "topicID" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "topicID",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/topicID"
		), "type" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "type",
			elementType = listOf("code"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/type"
		), "subType" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "subType",
			elementType = listOf("code"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/subType"
		), "senderDetails.name" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails.name",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails/name"
		), "senderDetails.identifier" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails.identifier",
			elementType = listOf("Identifier"),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails/identifier"
		), "senderDetails" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "senderDetails",
			elementType = listOf(),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/senderDetails"
		), "statusDetails" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "statusDetails",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/statusDetails"
		), "isForwardable" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "isForwardable",
			elementType = listOf("boolean"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/isForwardable"
		), "diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis.diagnosisType.primaryDiagnosis.diagnosisCode",
			elementType = listOf("string"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/diagnosisCode"
		), "diagnosis.diagnosisType.primaryDiagnosis.typeCode" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis.diagnosisType.primaryDiagnosis.typeCode",
			elementType = listOf("string"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/typeCode"
		), "diagnosis.diagnosisType.primaryDiagnosis.text" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis.diagnosisType.primaryDiagnosis.text",
			elementType = listOf("string"),
			min = 1,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/text"
		), "diagnosis.diagnosisType.primaryDiagnosis" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis.diagnosisType.primaryDiagnosis",
			elementType = listOf(),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/primaryDiagnosis"
		), "diagnosis.diagnosisType.secondaryDiagnoses" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis.diagnosisType.secondaryDiagnoses",
			elementType = listOf(),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/secondaryDiagnoses"
		), "diagnosis.diagnosisType" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis.diagnosisType",
			elementType = listOf(),
			min = 0,
			max = -1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/diagnosisType"
		), "diagnosis.text" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis.text",
			elementType = listOf("string"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis/text"
		), "diagnosis" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "diagnosis",
			elementType = listOf(),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/diagnosis"
		), "reasonForMissingAction" to FieldInfoMapProvider.FieldInfo(
			fhirPropertyPath = "reasonForMissingAction",
			elementType = listOf("Coding"),
			min = 0,
			max = 1,
			typeMin = 0,
			typeMax = 1,
			isPrimitive = false,
			extensionUri = "http://curafhir.dk/x/CuraRehabilitationPlan/reasonForMissingAction"
		)
		)
	}
}
