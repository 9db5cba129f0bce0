package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Field information maps for the Cura bulk operation outcome and the Cura citizen
// resources, each as a map from field path to its field information.

class CoreFieldInfoMap : FieldInfoMapProvider {
    /**
     * Builds the bulk operation outcome map on every call, keyed by field path. Each key is
     * repeated as fieldName, so a renamed key must have its fieldName changed to match. mapOf
     * keeps insertion order, so callers that iterate see child paths such as "issue.severity"
     * before their parent "issue". If a key appears twice, the later entry silently replaces the
     * earlier one. min/maxCardinality are this profile's limits and baseMin/baseMaxCardinality the
     * underlying element's, so the pairs can differ. For example, "totalJobComplete" is required
     * here (min 1) although its base allows 0. Likewise "issue" is capped at 1 here while its base
     * max is -1, the value used in place of a numeric upper bound. A url is set only on the
     * entries that carry one; the others leave it at the FieldInfo default.
     */
    private fun curaBulkOperationOutcomeMap() = mapOf(
        "issue.severity" to FieldInfoMapProvider.FieldInfo(
            fieldName = "issue.severity",
            fhirTypes = listOf("code"),
            minCardinality = 1, baseMinCardinality = 1, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "issue.code" to FieldInfoMapProvider.FieldInfo(
            fieldName = "issue.code",
            fhirTypes = listOf("code"),
            minCardinality = 1, baseMinCardinality = 1, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "issue" to FieldInfoMapProvider.FieldInfo(
            fieldName = "issue",
            fhirTypes = listOf("Issue"),
            minCardinality = 1, baseMinCardinality = 1, maxCardinality = 1, baseMaxCardinality = -1
        ),
        "totalJobComplete" to FieldInfoMapProvider.FieldInfo(
            fieldName = "totalJobComplete",
            fhirTypes = listOf("boolean"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraBulkOperationOutcome/totalJobComplete"
        ),
        "numberOfProcessedResources" to FieldInfoMapProvider.FieldInfo(
            fieldName = "numberOfProcessedResources",
            fhirTypes = listOf("integer"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraBulkOperationOutcome/numberOfProcessedResources"
        )
    )

    private fun curaCitizenMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo(
            fieldName = "identifier",
            fhirTypes = listOf("Identifier"),
            minCardinality = 1, baseMinCardinality = 0,
            maxCardinality = 1, baseMaxCardinality = -1
        ),
        "active" to FieldInfoMapProvider.FieldInfo(
            fieldName = "active",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "name" to FieldInfoMapProvider.FieldInfo(
            fieldName = "name",
            fhirTypes = listOf("HumanName"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 2, baseMaxCardinality = -1
        ),
        "telecom" to FieldInfoMapProvider.FieldInfo(
            fieldName = "telecom",
            fhirTypes = listOf("ContactPoint"),
            minCardinality = 0, baseMinCardinality = 0,
            maxCardinality = -1, baseMaxCardinality = -1
        ),
        "gender" to FieldInfoMapProvider.FieldInfo(
            fieldName = "gender",
            fhirTypes = listOf("code"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "birthDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "birthDate",
            fhirTypes = listOf("date"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "deceased" to FieldInfoMapProvider.FieldInfo(
            fieldName = "deceased",
            fhirTypes = listOf("dateTime"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            polymorphicField = true
        ),
        "address" to FieldInfoMapProvider.FieldInfo(
            fieldName = "address",
            fhirTypes = listOf("Address"),
            minCardinality = 0, baseMinCardinality = 0,
            maxCardinality = -1, baseMaxCardinality = -1
        ),
        "maritalStatus" to FieldInfoMapProvider.FieldInfo(
            fieldName = "maritalStatus",
            fhirTypes = listOf("CodeableConcept"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "contact.relationship" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.relationship",
            fhirTypes = listOf("CodeableConcept"),
            minCardinality = 0, baseMinCardinality = 0,
            maxCardinality = -1, baseMaxCardinality = -1
        ),
        "contact.name" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.name",
            fhirTypes = listOf("HumanName"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "contact.telecom" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.telecom",
            fhirTypes = listOf("ContactPoint"),
            minCardinality = 0, baseMinCardinality = 0,
            maxCardinality = -1, baseMaxCardinality = -1
        ),
        "contact.address" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.address",
            fhirTypes = listOf("Address"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "contact.gender" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.gender",
            fhirTypes = listOf("code"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "contact.organization" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.organization",
            fhirTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "contact.period" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.period",
            fhirTypes = listOf("Period"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "contact.externalContactAssociation" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.externalContactAssociation",
            fhirTypes = listOf("CodeableConcept"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/Contact/externalContactAssociation"
        ),
        "contact.remark" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.remark",
            fhirTypes = listOf("string"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/Contact/remark"
        ),
        "contact.otherContactAssociation" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.otherContactAssociation",
            fhirTypes = listOf("CodeableConcept"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/Contact/otherContactAssociation"
        ),
        "contact.practitioner" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact.practitioner",
            fhirTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/Contact/practitioner"
        ),
        "contact" to FieldInfoMapProvider.FieldInfo(
            fieldName = "contact",
            fhirTypes = listOf("Contact"),
            minCardinality = 0, baseMinCardinality = 0,
            maxCardinality = -1, baseMaxCardinality = -1
        ),
        "communication.language" to FieldInfoMapProvider.FieldInfo(
            fieldName = "communication.language",
            fhirTypes = listOf("CodeableConcept"),
            minCardinality = 1, baseMinCardinality = 1, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "communication.preferred" to FieldInfoMapProvider.FieldInfo(
            fieldName = "communication.preferred",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1
        ),
        "communication" to FieldInfoMapProvider.FieldInfo(
            fieldName = "communication",
            fhirTypes = listOf("Communication"),
            minCardinality = 0, baseMinCardinality = 0,
            maxCardinality = -1, baseMaxCardinality = -1
        ),
        "careProvider" to FieldInfoMapProvider.FieldInfo(
            fieldName = "careProvider",
            fhirTypes = listOf(
                "Reference(http://curafhir.dk/p/CuraOrganization)",
                "Reference(http://curafhir.dk/p/CuraPractitioner)"
            ),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1, baseMaxCardinality = -1
        ),
        "identifierStatus" to FieldInfoMapProvider.FieldInfo(
            fieldName = "identifierStatus",
            fhirTypes = listOf("Coding"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/identifierStatus"
        ),
        "hasRPN" to FieldInfoMapProvider.FieldInfo(
            fieldName = "hasRPN",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/hasRPN"
        ),
        "insuranceGroup" to FieldInfoMapProvider.FieldInfo(
            fieldName = "insuranceGroup",
            fhirTypes = listOf("integer"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/insuranceGroup"
        ),
        "decease.dateTime" to FieldInfoMapProvider.FieldInfo(
            fieldName = "decease.dateTime",
            fhirTypes = listOf("dateTime"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizenDecease/dateTime"
        ),
        "decease.note" to FieldInfoMapProvider.FieldInfo(
            fieldName = "decease.note",
            fhirTypes = listOf("string"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizenDecease/note"
        ),
        "decease.externalEpisodeOfCareIdentifiers" to FieldInfoMapProvider.FieldInfo(
            fieldName = "decease.externalEpisodeOfCareIdentifiers",
            fhirTypes = listOf("Identifier"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizenDecease/externalEpisodeOfCareIdentifiers"
        ),
        "decease" to FieldInfoMapProvider.FieldInfo(
            fieldName = "decease",
            fhirTypes = emptyList(),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizenDecease"
        ),
        "generalEverydayPlan" to FieldInfoMapProvider.FieldInfo(
            fieldName = "generalEverydayPlan",
            fhirTypes = listOf("string"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/generalEverydayPlan"
        ),
        "generalPractitioner" to FieldInfoMapProvider.FieldInfo(
            fieldName = "generalPractitioner",
            fhirTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/generalPractitioner"
        ),
        "generalPractitionerIdentifier" to FieldInfoMapProvider.FieldInfo(
            fieldName = "generalPractitionerIdentifier",
            fhirTypes = listOf("Identifier"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/generalPractitionerIdentifier"
        ),
        "dutyPractitioners" to FieldInfoMapProvider.FieldInfo(
            fieldName = "dutyPractitioners",
            fhirTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/dutyPractitioners"
        ),
        "nationality" to FieldInfoMapProvider.FieldInfo(
            fieldName = "nationality",
            fhirTypes = listOf("Coding"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/nationality"
        ),
        "municipalityMoveInDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "municipalityMoveInDate",
            fhirTypes = listOf("date"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/municipalityMoveInDate"
        ),
        "addressMoveInDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "addressMoveInDate",
            fhirTypes = listOf("date"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/addressMoveInDate"
        ),
        "separationDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "separationDate",
            fhirTypes = listOf("date"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/separationDate"
        ),
        "preferredPharmacy" to FieldInfoMapProvider.FieldInfo(
            fieldName = "preferredPharmacy",
            fhirTypes = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/preferredPharmacy"
        ),
        "addressProtection" to FieldInfoMapProvider.FieldInfo(
            fieldName = "addressProtection",
            fhirTypes = listOf("Period"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/addressProtection"
        ),
        "paymentMunicipality" to FieldInfoMapProvider.FieldInfo(
            fieldName = "paymentMunicipality",
            fhirTypes = listOf("Coding"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/paymentMunicipality"
        ),
        "executiveMunicipality" to FieldInfoMapProvider.FieldInfo(
            fieldName = "executiveMunicipality",
            fhirTypes = listOf("Coding"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/executiveMunicipality"
        ),
        "paymentMunicipalityPeriod.municipality" to FieldInfoMapProvider.FieldInfo(
            fieldName = "paymentMunicipalityPeriod.municipality",
            fhirTypes = listOf("Coding"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/municipality"
        ),
        "paymentMunicipalityPeriod.startDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "paymentMunicipalityPeriod.startDate",
            fhirTypes = listOf("date"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/startDate"
        ),
        "paymentMunicipalityPeriod.endDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "paymentMunicipalityPeriod.endDate",
            fhirTypes = listOf("date"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/endDate"
        ),
        "paymentMunicipalityPeriod" to FieldInfoMapProvider.FieldInfo(
            fieldName = "paymentMunicipalityPeriod",
            fhirTypes = emptyList(),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/paymentMunicipalityPeriod"
        ),
        "executiveMunicipalityPeriod" to FieldInfoMapProvider.FieldInfo(
            fieldName = "executiveMunicipalityPeriod",
            fhirTypes = emptyList(),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/executiveMunicipalityPeriod"
        ),
        "sequenceId" to FieldInfoMapProvider.FieldInfo(
            fieldName = "sequenceId",
            fhirTypes = listOf("string"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/sequenceId"
        ),
        "birthDateInfoSource" to FieldInfoMapProvider.FieldInfo(
            fieldName = "birthDateInfoSource",
            fhirTypes = listOf("code"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/birthDateInfoSource"
        ),
        "birthplace" to FieldInfoMapProvider.FieldInfo(
            fieldName = "birthplace",
            fhirTypes = listOf("Coding"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/birthplace"
        ),
        "homeType" to FieldInfoMapProvider.FieldInfo(
            fieldName = "homeType",
            fhirTypes = listOf("code"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/homeType"
        ),
        "protectedContactInformation" to FieldInfoMapProvider.FieldInfo(
            fieldName = "protectedContactInformation",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/protectedContactInformation"
        ),
        "maritalStatusExtended" to FieldInfoMapProvider.FieldInfo(
            fieldName = "maritalStatusExtended",
            fhirTypes = listOf("code"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/maritalStatusExtended"
        ),
        "internalContact.organization" to FieldInfoMapProvider.FieldInfo(
            fieldName = "internalContact.organization",
            fhirTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/internalContact/organization"
        ),
        "internalContact.role" to FieldInfoMapProvider.FieldInfo(
            fieldName = "internalContact.role",
            fhirTypes = listOf("CodeableConcept"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/internalContact/role"
        ),
        "internalContact.practitioner" to FieldInfoMapProvider.FieldInfo(
            fieldName = "internalContact.practitioner",
            fhirTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            minCardinality = 1,
            baseMinCardinality = 0,
            maxCardinality = 1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/internalContact/practitioner"
        ),
        "internalContact.responsibility" to FieldInfoMapProvider.FieldInfo(
            fieldName = "internalContact.responsibility",
            fhirTypes = listOf("code"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/internalContact/responsibility"
        ),
        "internalContact.primaryContact" to FieldInfoMapProvider.FieldInfo(
            fieldName = "internalContact.primaryContact",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/internalContact/primaryContact"
        ),
        "internalContact" to FieldInfoMapProvider.FieldInfo(
            fieldName = "internalContact",
            fhirTypes = emptyList(),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/internalContact"
        ),
        "sourceOfIncome" to FieldInfoMapProvider.FieldInfo(
            fieldName = "sourceOfIncome",
            fhirTypes = listOf("string"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/sourceOfIncome"
        ),
        "hasPension" to FieldInfoMapProvider.FieldInfo(
            fieldName = "hasPension",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/hasPension"
        ),
        "smsConsent" to FieldInfoMapProvider.FieldInfo(
            fieldName = "smsConsent",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/smsConsent"
        ),
        "hasExpensiveCase" to FieldInfoMapProvider.FieldInfo(
            fieldName = "hasExpensiveCase",
            fhirTypes = listOf("boolean"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/hasExpensiveCase"
        ),
        "subventionMunicipality" to FieldInfoMapProvider.FieldInfo(
            fieldName = "subventionMunicipality",
            fhirTypes = listOf("Coding"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/subventionMunicipality"
        ),
        "attachmentData.url" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachmentData.url",
            fhirTypes = listOf("uri"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/attachmentData/url"
        ),
        "attachmentData.categoryCode" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachmentData.categoryCode",
            fhirTypes = listOf("Coding"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/attachmentData/categoryCode"
        ),
        "attachmentData" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachmentData",
            fhirTypes = emptyList(),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/attachmentData"
        ),
        "attachment.contentType" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachment.contentType",
            fhirTypes = listOf("code"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraAttachment/contentType"
        ),
        "attachment.url" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachment.url",
            fhirTypes = listOf("uri"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraAttachment/url"
        ),
        "attachment.size" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachment.size",
            fhirTypes = listOf("unsignedInt"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraAttachment/size"
        ),
        "attachment.title" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachment.title",
            fhirTypes = listOf("string"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraAttachment/title"
        ),
        "attachment.creation" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachment.creation",
            fhirTypes = listOf("dateTime"),
            minCardinality = 1, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraAttachment/creation"
        ),
        "attachment" to FieldInfoMapProvider.FieldInfo(
            fieldName = "attachment",
            fhirTypes = emptyList(),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = -1,
            baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraAttachment"
        ),
        "spouseMovedStartDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "spouseMovedStartDate",
            fhirTypes = listOf("dateTime"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/spouseMovedStartDate"
        ),
        "spouseDiedDate" to FieldInfoMapProvider.FieldInfo(
            fieldName = "spouseDiedDate",
            fhirTypes = listOf("dateTime"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/spouseDiedDate"
        ),
        "videoMeetingLink" to FieldInfoMapProvider.FieldInfo(
            fieldName = "videoMeetingLink",
            fhirTypes = listOf("string"),
            minCardinality = 0, baseMinCardinality = 0, maxCardinality = 1, baseMaxCardinality = 1,
            url = "http://curafhir.dk/x/CuraCitizen/videoMeetingLink"
        )
    )

}
