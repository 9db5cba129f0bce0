package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

class CuraFieldInfoMap : FieldInfoMapProvider {

    // Builds the field-information entries for granted procedure requests and the
    // records nested within them.
    private fun curaGrantedProcedureRequestMap(): MutableMap<String, FieldInfo> = mutableMapOf(
        "identifier" to FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null),
        "subject" to FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true),
        "code" to FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "performer" to FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, null),
        "status" to FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null),
        "notes" to FieldInfo("notes", listOf("Annotation"), 0, 1, 0, -1, false, null),
        "orderedOn" to FieldInfo("orderedOn", listOf("dateTime"), 0, 1, 0, 1, false, null),
        "followUpDate" to FieldInfo(
            "followUpDate",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate"
        ),
        "dateRecorded" to FieldInfo(
            "dateRecorded",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded"
        ),
        "serviceVariant" to FieldInfo(
            "serviceVariant",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/ServiceVariant"
        ),
        "referredBy" to FieldInfo(
            "referredBy",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy"
        ),
        "householdService" to FieldInfo(
            "householdService",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService"
        ),
        "reasonCompleted" to FieldInfo(
            "reasonCompleted",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted"
        ),
        "subservice" to FieldInfo(
            "subservice",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SubService"
        ),
        "groupSessionActivities" to FieldInfo(
            "groupSessionActivities",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities"
        ),
        "configuredGroupSessionActivities" to FieldInfo(
            "configuredGroupSessionActivities",
            listOf("string"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities"
        ),
        "selectedObservationURI" to FieldInfo(
            "selectedObservationURI",
            listOf("uri"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI"
        ),
        "sksCodeConfigs.code" to FieldInfo(
            "sksCodeConfigs.code",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SksCodeConfig/code"
        ),
        "sksCodeConfigs.defaultOn" to FieldInfo(
            "sksCodeConfigs.defaultOn",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SksCodeConfig/defaultOn"
        ),
        "sksCodeConfigs" to FieldInfo(
            "sksCodeConfigs",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SksCodeConfig"
        ),
        "legalParagraph" to FieldInfo(
            "legalParagraph",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph"
        ),
        "amountType.frequency" to FieldInfo(
            "amountType.frequency",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/frequency"
        ),
        "amountType.frequencyUnit" to FieldInfo(
            "amountType.frequencyUnit",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/frequencyUnit"
        ),
        "amountType.amount" to FieldInfo(
            "amountType.amount",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/amount"
        ),
        "amountType.type" to FieldInfo(
            "amountType.type",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/type"
        ),
        "amountType.duration" to FieldInfo(
            "amountType.duration",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType/duration"
        ),
        "amountType" to FieldInfo(
            "amountType",
            listOf(),
            0,
            4,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType"
        ),
        "planningSystem" to FieldInfo(
            "planningSystem",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem"
        ),
        "activityCategory" to FieldInfo(
            "activityCategory",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory"
        ),
        "CuraDeliveryInstructions.description" to FieldInfo(
            "CuraDeliveryInstructions.description",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/description"
        ),
        "CuraDeliveryInstructions.link" to FieldInfo(
            "CuraDeliveryInstructions.link",
            listOf("uri"),
            0,
            2,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/link"
        ),
        "CuraDeliveryInstructions.links.title" to FieldInfo(
            "CuraDeliveryInstructions.links.title",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/weblink/title"
        ),
        "CuraDeliveryInstructions.links.uri" to FieldInfo(
            "CuraDeliveryInstructions.links.uri",
            listOf("uri"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/weblink/uri"
        ),
        "CuraDeliveryInstructions.links" to FieldInfo(
            "CuraDeliveryInstructions.links",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/weblink"
        ),
        "CuraDeliveryInstructions.goal" to FieldInfo(
            "CuraDeliveryInstructions.goal",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/goal"
        ),
        "CuraDeliveryInstructions.modifiedBy" to FieldInfo(
            "CuraDeliveryInstructions.modifiedBy",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedBy"
        ),
        "CuraDeliveryInstructions.modifiedPractitionerRole" to FieldInfo(
            "CuraDeliveryInstructions.modifiedPractitionerRole",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedPractitionerRole"
        ),
        "CuraDeliveryInstructions.modifiedDateTime" to FieldInfo(
            "CuraDeliveryInstructions.modifiedDateTime",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedDateTime"
        ),
        "CuraDeliveryInstructions.modifiedLoginOrganization" to FieldInfo(
            "CuraDeliveryInstructions.modifiedLoginOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedLoginOrganization"
        ),
        "CuraDeliveryInstructions.consentGiven" to FieldInfo(
            "CuraDeliveryInstructions.consentGiven",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/consentGiven"
        ),
        "CuraDeliveryInstructions.proxyName" to FieldInfo(
            "CuraDeliveryInstructions.proxyName",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions/proxyName"
        ),
        "CuraDeliveryInstructions.createdTimestamp.instant" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.instant",
            listOf("instant"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/instant"
        ),
        "CuraDeliveryInstructions.createdTimestamp.practitioner" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/practitioner"
        ),
        "CuraDeliveryInstructions.createdTimestamp.user" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.user",
            listOf(
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraRelatedPerson)",
                "Reference(http://curafhir.dk/p/ServiceAccount)",
                "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"
            ),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/user"
        ),
        "CuraDeliveryInstructions.createdTimestamp.practitionerRole" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.practitionerRole",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/practitionerRole"
        ),
        "CuraDeliveryInstructions.createdTimestamp.organization" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp.organization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp/organization"
        ),
        "CuraDeliveryInstructions.createdTimestamp" to FieldInfo(
            "CuraDeliveryInstructions.createdTimestamp",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraTimestamp"
        ),
        "CuraDeliveryInstructions" to FieldInfo(
            "CuraDeliveryInstructions",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDeliveryInstructions"
        ),
        "CuraDelayedReason.earliestStartDate" to FieldInfo(
            "CuraDelayedReason.earliestStartDate",
            listOf("date"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate"
        ),
        "CuraDelayedReason.delayedReason" to FieldInfo(
            "CuraDelayedReason.delayedReason",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason/delayedReason"
        ),
        "CuraDelayedReason" to FieldInfo(
            "CuraDelayedReason",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason"
        ),
        "remark" to FieldInfo(
            "remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark"
        ),
        "period" to FieldInfo(
            "period",
            listOf("Period"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/period"
        ),
        "CuraSupplierDistribution.amountType" to FieldInfo(
            "CuraSupplierDistribution.amountType",
            listOf(),
            0,
            4,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType"
        ),
        "CuraSupplierDistribution.supplier" to FieldInfo(
            "CuraSupplierDistribution.supplier",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/supplier"
        ),
        "CuraSupplierDistribution.distributionId" to FieldInfo(
            "CuraSupplierDistribution.distributionId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/distributionId"
        ),
        "CuraSupplierDistribution.delegated" to FieldInfo(
            "CuraSupplierDistribution.delegated",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/delegated"
        ),
        "CuraSupplierDistribution.remark" to FieldInfo(
            "CuraSupplierDistribution.remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/remark"
        ),
        "CuraSupplierDistribution.competence" to FieldInfo(
            "CuraSupplierDistribution.competence",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution/competence"
        ),
        "CuraSupplierDistribution" to FieldInfo(
            "CuraSupplierDistribution",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution"
        ),
        "delegationAllowed" to FieldInfo(
            "delegationAllowed",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed"
        ),
        "minimumCompetency" to FieldInfo(
            "minimumCompetency",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency"
        ),
        "competency" to FieldInfo(
            "competency",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency"
        ),
        "primaryTargetGroup" to FieldInfo(
            "primaryTargetGroup",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup"
        ),
        "targetGroup" to FieldInfo(
            "targetGroup",
            listOf("Coding"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup"
        ),
        "showTargetGroup" to FieldInfo(
            "showTargetGroup",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup"
        ),
        "decisiveFactor" to FieldInfo(
            "decisiveFactor",
            listOf("Coding"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor"
        ),
        "showDecisiveFactor" to FieldInfo(
            "showDecisiveFactor",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor"
        ),
        "showPrices" to FieldInfo(
            "showPrices",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices"
        ),
        "previousOrderedVersions" to FieldInfo(
            "previousOrderedVersions",
            listOf("integer"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions"
        ),
        "pathway" to FieldInfo(
            "pathway",
            listOf("Reference(http://curafhir.dk/p/CuraCarePlan)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway"
        ),
        "responsibleFollowupOrganization" to FieldInfo(
            "responsibleFollowupOrganization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization"
        ),
        "supplierType" to FieldInfo(
            "supplierType",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType"
        ),
        "caseType" to FieldInfo(
            "caseType",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType"
        ),
        "householdServiceAllowed" to FieldInfo(
            "householdServiceAllowed",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed"
        ),
        "configuredSubservices" to FieldInfo(
            "configuredSubservices",
            listOf("string"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices"
        ),
        "desiredObservationURI" to FieldInfo(
            "desiredObservationURI",
            listOf("uri"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI"
        ),
        "providerGroupName" to FieldInfo(
            "providerGroupName",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName"
        ),
        "CuraGrantedDraftValues.draftApproved" to FieldInfo(
            "CuraGrantedDraftValues.draftApproved",
            listOf("boolean"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/draftApproved"
        ),
        "CuraGrantedDraftValues.referredBy" to FieldInfo(
            "CuraGrantedDraftValues.referredBy",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/referredBy"
        ),
        "CuraGrantedDraftValues.householdService" to FieldInfo(
            "CuraGrantedDraftValues.householdService",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/householdService"
        ),
        "CuraGrantedDraftValues.reasonCompleted" to FieldInfo(
            "CuraGrantedDraftValues.reasonCompleted",
            listOf("CodeableConcept"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/reasonCompleted"
        ),
        "CuraGrantedDraftValues.subservice" to FieldInfo(
            "CuraGrantedDraftValues.subservice",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SubService"
        ),
        "CuraGrantedDraftValues.amountType" to FieldInfo(
            "CuraGrantedDraftValues.amountType",
            listOf(),
            0,
            4,
            0,
            1,
            false,
            "http://curafhir.dk/x/AmountType"
        ),
        "CuraGrantedDraftValues.CuraDelayedReason" to FieldInfo(
            "CuraGrantedDraftValues.CuraDelayedReason",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraDelayedReason"
        ),
        "CuraGrantedDraftValues.remark" to FieldInfo(
            "CuraGrantedDraftValues.remark",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/remark"
        ),
        "CuraGrantedDraftValues.period" to FieldInfo(
            "CuraGrantedDraftValues.period",
            listOf("Period"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/period"
        ),
        "CuraGrantedDraftValues.CuraSupplierDistribution" to FieldInfo(
            "CuraGrantedDraftValues.CuraSupplierDistribution",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraSupplierDistribution"
        ),
        "CuraGrantedDraftValues.performer" to FieldInfo(
            "CuraGrantedDraftValues.performer",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/performer"
        ),
        "CuraGrantedDraftValues.notes" to FieldInfo(
            "CuraGrantedDraftValues.notes",
            listOf("Annotation"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/notes"
        ),
        "CuraGrantedDraftValues.transportationRight" to FieldInfo(
            "CuraGrantedDraftValues.transportationRight",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues/transportationRight"
        ),
        "CuraGrantedDraftValues" to FieldInfo(
            "CuraGrantedDraftValues",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedDraftValues"
        ),
        "transportationRightAllowed" to FieldInfo(
            "transportationRightAllowed",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed"
        ),
        "transportationRight" to FieldInfo(
            "transportationRight",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight"
        ),
        "transportationPickup" to FieldInfo(
            "transportationPickup",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup"
        ),
        "transportationProvider" to FieldInfo(
            "transportationProvider",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider"
        ),
        "transportationArrangementDirections" to FieldInfo(
            "transportationArrangementDirections",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections"
        ),
        "informationAboutTransportation" to FieldInfo(
            "informationAboutTransportation",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation"
        ),
        "transportationComment" to FieldInfo(
            "transportationComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment"
        ),
        "activityPackageContents.code" to FieldInfo(
            "activityPackageContents.code",
            listOf("Coding"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/code"
        ),
        "activityPackageContents.percentage" to FieldInfo(
            "activityPackageContents.percentage",
            listOf("integer"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/percentage"
        ),
        "activityPackageContents" to FieldInfo(
            "activityPackageContents",
            listOf(),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents"
        ),
        "waitingListComment" to FieldInfo(
            "waitingListComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment"
        ),
        "onWaitingList" to FieldInfo(
            "onWaitingList",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList"
        ),
        "activityRate" to FieldInfo(
            "activityRate",
            listOf("Reference(http://curafhir.dk/p/CuraActivityRate)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate"
        ),
        "rateUnit" to FieldInfo(
            "rateUnit",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit"
        ),
        "rate" to FieldInfo(
            "rate",
            listOf("decimal"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate"
        ),
        "aid.status" to FieldInfo(
            "aid.status",
            listOf("code"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/status"
        ),
        "aid.hmiNumber" to FieldInfo(
            "aid.hmiNumber",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiNumber"
        ),
        "aid.entityIdentifierDisplay" to FieldInfo(
            "aid.entityIdentifierDisplay",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/entityIdentifierDisplay"
        ),
        "aid.hmiName" to FieldInfo(
            "aid.hmiName",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiName"
        ),
        "aid.hmiProductNumber" to FieldInfo(
            "aid.hmiProductNumber",
            listOf("integer"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiProductNumber"
        ),
        "aid.isoGroup" to FieldInfo(
            "aid.isoGroup",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroup"
        ),
        "aid.isoGroupDescription" to FieldInfo(
            "aid.isoGroupDescription",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroupDescription"
        ),
        "aid.lastRequisitionId" to FieldInfo(
            "aid.lastRequisitionId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/lastRequisitionId"
        ),
        "aid.aidEntityId" to FieldInfo(
            "aid.aidEntityId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/aidEntityId"
        ),
        "aid.orderedEntity.displayString" to FieldInfo(
            "aid.orderedEntity.displayString",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/displayString"
        ),
        "aid.orderedEntity.idString" to FieldInfo(
            "aid.orderedEntity.idString",
            listOf("string"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/idString"
        ),
        "aid.orderedEntity.orderedEntityAdjustmentDescription" to FieldInfo(
            "aid.orderedEntity.orderedEntityAdjustmentDescription",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/orderedEntityAdjustmentDescription"
        ),
        "aid.orderedEntity" to FieldInfo(
            "aid.orderedEntity",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity"
        ),
        "aid.deliveryDate" to FieldInfo(
            "aid.deliveryDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/deliveryDate"
        ),
        "aid.returnDate" to FieldInfo(
            "aid.returnDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/returnDate"
        ),
        "aid" to FieldInfo(
            "aid",
            listOf(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid"
        ),
        "paymentMunicipality" to FieldInfo(
            "paymentMunicipality",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality"
        ),
        "executiveMunicipality" to FieldInfo(
            "executiveMunicipality",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality"
        ),
        "debtor" to FieldInfo(
            "debtor",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor"
        ),
        "groupSessionDSTReportingValue" to FieldInfo(
            "groupSessionDSTReportingValue",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue"
        ),
        "rateLevel" to FieldInfo(
            "rateLevel",
            listOf("Coding"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel"
        ),
        "showRateLevel" to FieldInfo(
            "showRateLevel",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel"
        ),
        "needsConsent" to FieldInfo(
            "needsConsent",
            listOf("boolean"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent"
        ),
        "price" to FieldInfo(
            "price",
            listOf("decimal"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/price"
        ),
        "attachment" to FieldInfo(
            "attachment",
            listOf("Attachment"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment"
        ),
        "citizenFacedName" to FieldInfo(
            "citizenFacedName",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName"
        )
    )
}
