/*
 * Converts between the CuraGrantedProcedureRequest model and its ProcedureRequest JSON form, in
 * both directions. mapJson reads a few top-level members (id, code, status, subject, identifier,
 * notes, orderedOn, performer) and takes every other field from an entry of the "extension" array,
 * picked by its url. When a required field is missing, mapJson asks CuraInvalidEntityHandler for a
 * substitute and otherwise throws PlatformServiceException. mapToFhir writes a model back as
 * resourceType, meta, the top-level members and one extension entry per present value, using the
 * same url strings that mapJson looks up. The companion object holds no state, so its methods can
 * be called in any order and from anywhere.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AnnotationMapper
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import com.privivio.cura.kotlin.valuesets.PlanningSystemValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The class has no members of its own. Callers reach every operation through the companion, for
 * example CuraGrantedProcedureRequestMapper.mapJson(...).
 */
class CuraGrantedProcedureRequestMapper {
    
    /**
     * Because the companion implements BaseResourceMapper, the bare class name can be passed
     * wherever a BaseResourceMapper<CuraGrantedProcedureRequest> is expected. mapJsonList, map and
     * mapList then come from that interface's defaults.
     */
    companion object : BaseResourceMapper<CuraGrantedProcedureRequest> {
        /**
         * Reads id first, so that every later error message can include it. It then reads the
         * seven required fields, then the optional ones, then meta. It returns null only for a
         * null input. For any other input it either returns a fully built model or throws.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraGrantedProcedureRequest? {
            // A missing resource is not an error here. The caller simply gets null back.
            jsonResource ?: return null
            
            // This is null when the resource has no "extension" member, and that null is then
            // passed to every JsonHelper lookup below. kotlinx jsonArray throws
            // IllegalArgumentException if the member exists but is not a JSON array.
            val extension = jsonResource["extension"]?.jsonArray

            // Unlike the other required fields, id gets no CuraInvalidEntityHandler fallback, so a
            // resource without an id always stops mapping here.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            
            // The extension entry is matched by its "url" value. The coded value is then read from
            // that entry's "valueCode" primitive.
            val activityCategoryExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory")
            // This is the pattern for every required field. If get yields null,
            // handleRequiredFieldMissing is called with the type and field name. A non-null result
            // is cast to the field's type and used. A null result throws PlatformServiceException,
            // for example with the message "...CuraGrantedProcedureRequest.activityCategory ...
            // not found for resource: <id>". A substitute of another type fails at the as cast
            // with ClassCastException.
            val activityCategory = ActivityCategoryValueSet.get(activityCategoryExtension?.get("valueCode")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedProcedureRequest", "activityCategory") ?: throw PlatformServiceException("Required value for field: CuraGrantedProcedureRequest.activityCategory of type: ${ActivityCategoryValueSet::class.simpleName} not found for resource: $id")) as ActivityCategoryValueSet
            
            // caseType is the only required field kept in an extension as plain text. StringMapper
            // receives the whole extension object, not a value member.
            val caseTypeExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType")
            val caseType = StringMapper.mapJson(caseTypeExtension) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedProcedureRequest", "caseType") ?: throw PlatformServiceException("Required value for field: CuraGrantedProcedureRequest.caseType of type: ${String::class.simpleName} not found for resource: $id")) as String
            
            // code is a top-level member and not an extension. The includes map is passed on so
            // the nested mapper can resolve contained references.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedProcedureRequest", "code") ?: throw PlatformServiceException("Required value for field: CuraGrantedProcedureRequest.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            
            // Same lookup shape as activityCategory, but the code is checked against
            // PlanningSystemValueSet.
            val planningSystemExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem")
            val planningSystem = PlanningSystemValueSet.get(planningSystemExtension?.get("valueCode")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedProcedureRequest", "planningSystem") ?: throw PlatformServiceException("Required value for field: CuraGrantedProcedureRequest.planningSystem of type: ${PlanningSystemValueSet::class.simpleName} not found for resource: $id")) as PlanningSystemValueSet
            
            // status is read from the top-level "status" primitive. A present but unrecognised
            // string falls into the same handler-or-throw path as a missing one whenever
            // ProcedureRequestStatusEnum.get returns null for it.
            val status = ProcedureRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedProcedureRequest", "status") ?: throw PlatformServiceException("Required value for field: CuraGrantedProcedureRequest.status of type: ${ProcedureRequestStatusEnum::class.simpleName} not found for resource: $id")) as ProcedureRequestStatusEnum
            
            // The explicit type pins the generic parameter of CuraReferenceMapper.mapJson to
            // CuraCitizen. For the handler fallback, the cast to Reference<CuraCitizen> checks
            // only Reference at runtime, because generic arguments are erased.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedProcedureRequest", "subject") ?: throw PlatformServiceException("Required value for field: CuraGrantedProcedureRequest.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            
            // This is a repeatable extension. Every entry with this url is collected, and each
            // whole entry object is handed to ActivityPackageContentsMapper.
            val activityPackageContents = ActivityPackageContentsMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents"), includes)
            
            val activityRateExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate")
            // The whole extension object, not a valueReference member, is given to the reference
            // mapper, typed as a CuraActivityRate reference. mapToFhir writes this field back
            // through FhirHelper.toFhir into the same entry shape.
            val activityRate = CuraReferenceMapper.mapJson<CuraActivityRate>(activityRateExtension, includes)
            
            val aidExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid")
            // AidMapper receives the entire extension object. mapToFhir later merges AidMapper's
            // output keys back into an entry with this url.
            val aid = AidMapper.mapJson(aidExtension, includes)
            
            // Uses a url shared across resources rather than one under
            // CuraGrantedProcedureRequest. The same string must be used in mapToFhir for
            // round-tripping.
            val amountType = AmountTypeMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/AmountType"), includes)
            
            // The attachment is the nested "valueAttachment" object of the entry. When the entry
            // or that member is absent, AttachmentMapper is called with null.
            val attachmentValue = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment")?.get("valueAttachment")?.jsonObject
            val attachment = AttachmentMapper.mapJson(attachmentValue, includes)
            
            val citizenFacedNameExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName")
            // This is optional, so a missing extension simply leaves the field as returned by
            // StringMapper, with no handler call and no exception.
            val citizenFacedName = StringMapper.mapJson(citizenFacedNameExtension)
            
            val competencyExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency")
            // Optional coded value read like activityCategory but without the fallback. A missing
            // entry means get is called with null.
            val competency = ActivityCompetenceLevelValueSet.get(competencyExtension?.get("valueCode")?.jsonPrimitive?.content)
            
            // Each matching extension entry contributes one string to the list. For example, two
            // entries with this url give a two-element list.
            val configuredGroupSessionActivities = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities"))
            
            val configuredSubservices = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices"))
            
            // The url has no CuraGrantedProcedureRequest path segment. mapToFhir writes it under
            // exactly the same string.
            val delayedReasonExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDelayedReason")
            val curaDelayedReason = CuraDelayedReasonMapper.mapJson(delayedReasonExtension, includes)
            
            // Every CuraDeliveryInstructions entry is passed as a whole object to the nested list
            // mapper, together with includes.
            val curaDeliveryInstructions = CuraDeliveryInstructionsMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraDeliveryInstructions"), includes)
            
            val draftValuesExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedDraftValues")
            // Single optional entry whose whole object goes to CuraGrantedDraftValuesMapper.
            // mapToFhir merges that mapper's output back into one entry.
            val curaGrantedDraftValues = CuraGrantedDraftValuesMapper.mapJson(draftValuesExtension, includes)
            
            // Repeatable entry under a shared url. Each occurrence becomes one element of the
            // list.
            val curaSupplierDistribution = CuraSupplierDistributionMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraSupplierDistribution"), includes)
            
            val dateRecordedExtension = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded")
            // LocalDateTimeMapper gets the extension object itself. mapToFhir writes the value
            // back with FhirHelper.toFhir into the same entry.
            val dateRecorded = LocalDateTimeMapper.mapJson(dateRecordedExtension)
            
            // Coding fields take the nested "valueCoding" object. This pattern repeats for debtor,
            // executiveMunicipality, paymentMunicipality and the other single codings below.
            val debtor = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor")?.get("valueCoding")?.jsonObject, includes)
            
            // mapNotNull drops entries that lack a valueCoding object. For example, three
            // decisiveFactor entries, one without valueCoding, give two codings.
            val decisiveFactor = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor")?.mapNotNull { it.get("valueCoding")?.jsonObject }, includes)
            
            // BooleanMapper receives the whole extension object. The same holds for every Boolean
            // flag below.
            val delegationAllowed = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed"))
            
            // Each matching entry yields one URI. mapToFhir writes one entry per element back.
            val desiredObservationURI = UriMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI"))
            
            val executiveMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality")?.get("valueCoding")?.jsonObject, includes)
            
            // Read the same way as dateRecorded, from the whole extension object.
            val followUpDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate"))
            
            // Same filtering as decisiveFactor, but each kept entry supplies a
            // "valueCodeableConcept" object instead of a coding.
            val groupSessionActivities = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities")?.mapNotNull { it.get("valueCodeableConcept")?.jsonObject }, includes)
            
            val groupSessionDSTReportingValue = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue")?.get("valueCoding")?.jsonObject, includes)
            
            val householdService = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService"))
            
            val householdServiceAllowed = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed"))
            
            // identifier is a top-level array. Its elements are passed to IdentifierMapper as a
            // plain List, and a missing member passes null.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            
            val informationAboutTransportation = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation")?.get("valueCoding")?.jsonObject, includes)
            
            val legalParagraph = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph"))
            
            // This shares ActivityCompetenceLevelValueSet with competency but uses its own url, so
            // the two values are independent.
            val minimumCompetency = ActivityCompetenceLevelValueSet.get(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency")?.get("valueCode")?.jsonPrimitive?.content)
            
            val needsConsent = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent"))
            
            // Only the first element of the "notes" array is read. mapToFhir writes notes as an
            // array holding at most that one annotation, so both directions agree on a single
            // note.
            val notes = AnnotationMapper.mapJson(jsonResource["notes"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            
            val onWaitingList = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList"))
            
            // orderedOn is a top-level member. Its raw JsonElement, not an extension object, is
            // handed to LocalDateTimeMapper.
            val orderedOn = LocalDateTimeMapper.mapJson(jsonResource["orderedOn"])
            
            // The generic argument types the reference as pointing to a CuraCarePlan. The whole
            // extension object is handed to the reference mapper.
            val pathway = CuraReferenceMapper.mapJson<CuraCarePlan>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway"), includes)
            
            val paymentMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality")?.get("valueCoding")?.jsonObject, includes)
            
            // performer is a top-level member, typed as a reference to a CuraOrganization.
            val performer = CuraReferenceMapper.mapJson<CuraOrganization>(jsonResource["performer"]?.jsonObject, includes)
            
            // The period comes from the entry's nested "valuePeriod" object.
            val period = PeriodMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/period")?.get("valuePeriod")?.jsonObject, includes)
            
            // This is a repeatable extension. Each entry becomes one Int, so two entries give a
            // list such as [3, 5].
            val previousOrderedVersions = IntMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions"))
            
            // price and rate are both read as Double from their own extension objects.
            val price = DoubleMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/price"))
            
            val primaryTargetGroup = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup")?.get("valueCoding")?.jsonObject, includes)
            
            val providerGroupName = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName"))
            
            val rate = DoubleMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate"))
            
            val rateLevel = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel")?.get("valueCoding")?.jsonObject, includes)
            
            // The rate unit is a coded "valueCode" looked up in ActivityRateUnitEnum. Anything get
            // does not match leaves it null.
            val rateUnit = ActivityRateUnitEnum.get(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit")?.get("valueCode")?.jsonPrimitive?.content)
            
            val reasonCompleted = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted")?.get("valueCodeableConcept")?.jsonObject, includes)
            
            val referredBy = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy"))
            
            val remark = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark"))
            
            // Same reference handling as pathway, typed to a CuraOrganization.
            val responsibleFollowupOrganization = CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization"), includes)
            
            val selectedObservationURI = UriMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI"))
            
            // Shared ServiceVariant url, with the concept taken from "valueCodeableConcept".
            val serviceVariant = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/ServiceVariant")?.get("valueCodeableConcept")?.jsonObject, includes)
            
            val showDecisiveFactor = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor"))
            
            val showPrices = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices"))
            
            val showRateLevel = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel"))
            
            val showTargetGroup = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup"))
            
            // Each SksCodeConfig entry is handed whole to SksCodeConfigMapper, which matches how
            // mapToFhir merges that mapper's keys into the entry.
            val sksCodeConfigs = SksCodeConfigMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/SksCodeConfig"), includes)
            
            // SubService is a shared url. Entries lacking valueCodeableConcept are dropped before
            // mapping.
            val subservice = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/SubService")?.mapNotNull { it.get("valueCodeableConcept")?.jsonObject }, includes)
            
            val supplierType = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType")?.get("valueCoding")?.jsonObject, includes)
            
            // targetGroup is a list, while primaryTargetGroup above is a single coding. Both use
            // the valueCoding shape.
            val targetGroup = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup")?.mapNotNull { it.get("valueCoding")?.jsonObject }, includes)
            
            val transportationArrangementDirections = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections")?.get("valueCoding")?.jsonObject, includes)
            
            val transportationComment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment"))
            
            val transportationPickup = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup")?.get("valueCoding")?.jsonObject, includes)
            
            val transportationProvider = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider")?.get("valueCoding")?.jsonObject, includes)
            
            val transportationRight = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight"))
            
            val transportationRightAllowed = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed"))
            
            val waitingListComment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment"))
            
            // Meta information is taken from the raw resource together with this type's
            // fhirProfile.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraGrantedProcedureRequest.fhirProfile)
            
            // Named arguments bind each local to its constructor parameter, so the order of the
            // reads above does not need to match the constructor's parameter order.
            return CuraGrantedProcedureRequest(
                id = id,
                activityCategory = activityCategory,
                caseType = caseType,
                code = code,
                planningSystem = planningSystem,
                status = status,
                subject = subject,
                activityPackageContents = activityPackageContents,
                activityRate = activityRate,
                aid = aid,
                amountType = amountType,
                attachment = attachment,
                citizenFacedName = citizenFacedName,
                competency = competency,
                configuredGroupSessionActivities = configuredGroupSessionActivities,
                configuredSubservices = configuredSubservices,
                curaDelayedReason = curaDelayedReason,
                curaDeliveryInstructions = curaDeliveryInstructions,
                curaGrantedDraftValues = curaGrantedDraftValues,
                curaSupplierDistribution = curaSupplierDistribution,
                dateRecorded = dateRecorded,
                debtor = debtor,
                decisiveFactor = decisiveFactor,
                delegationAllowed = delegationAllowed,
                desiredObservationURI = desiredObservationURI,
                executiveMunicipality = executiveMunicipality,
                followUpDate = followUpDate,
                groupSessionActivities = groupSessionActivities,
                groupSessionDSTReportingValue = groupSessionDSTReportingValue,
                householdService = householdService,
                householdServiceAllowed = householdServiceAllowed,
                identifier = identifier,
                informationAboutTransportation = informationAboutTransportation,
                legalParagraph = legalParagraph,
                minimumCompetency = minimumCompetency,
                needsConsent = needsConsent,
                notes = notes,
                onWaitingList = onWaitingList,
                orderedOn = orderedOn,
                pathway = pathway,
                paymentMunicipality = paymentMunicipality,
                performer = performer,
                period = period,
                previousOrderedVersions = previousOrderedVersions,
                price = price,
                primaryTargetGroup = primaryTargetGroup,
                providerGroupName = providerGroupName,
                rate = rate,
                rateLevel = rateLevel,
                rateUnit = rateUnit,
                reasonCompleted = reasonCompleted,
                referredBy = referredBy,
                remark = remark,
                responsibleFollowupOrganization = responsibleFollowupOrganization,
                selectedObservationURI = selectedObservationURI,
                serviceVariant = serviceVariant,
                showDecisiveFactor = showDecisiveFactor,
                showPrices = showPrices,
                showRateLevel = showRateLevel,
                showTargetGroup = showTargetGroup,
                sksCodeConfigs = sksCodeConfigs,
                subservice = subservice,
                supplierType = supplierType,
                targetGroup = targetGroup,
                transportationArrangementDirections = transportationArrangementDirections,
                transportationComment = transportationComment,
                transportationPickup = transportationPickup,
                transportationProvider = transportationProvider,
                transportationRight = transportationRight,
                transportationRightAllowed = transportationRightAllowed,
                waitingListComment = waitingListComment,
                meta = metaInformation
            )
        }

        /**
         * Returns null for a null model. Otherwise it always returns an object with resourceType,
         * id, meta, subject, status and extension. Optional members and optional extension entries
         * appear only when their value is non-null. List fields produce one extension entry per
         * element, and nested mappers' output is either placed under a value* key or merged into
         * the entry.
         */
        override fun mapToFhir(resource: CuraGrantedProcedureRequest?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // JsonObject keeps insertion order, so the output lists its members in the order
                // they are put here.
                put("resourceType", "ProcedureRequest")
                // Only the id part is written. The version goes into meta.versionId below.
                put("id", resource.id.idPart)
                // meta is built even when resource.meta is null, because the profile array always
                // holds at least fhirProfile.
                val meta = buildJsonObject {
                    // The type's own profile always comes first. For example, one additional
                    // profile A gives ["<fhirProfile>", A].
                    val metaProfile = buildJsonArray {
                        add(CuraGrantedProcedureRequest.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile -> add(profile) }
                    }
                    put("profile", metaProfile)
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    // The version is taken from the id, not from the meta information.
                    resource.id.version?.let { put("versionId", it) }
                    // Each of the four timestamps adds an entry only when CuraTimestampMapper
                    // returns non-null for it. That gives zero to four entries, in a fixed order:
                    // server created, server updated, client created, client updated.
                    resource.meta?.timestamps?.let { timestamps ->
                        val timestampsJson = buildJsonArray {
                            // Only the "extension" member of the mapper's output is copied. The
                            // entry's url is set to the matching timestamp profile, so any other
                            // keys the mapper returns are dropped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                val extension = buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element -> put("extension", element) }
                                }
                                add(extension)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                val extension = buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element -> put("extension", element) }
                                }
                                add(extension)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                val extension = buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element -> put("extension", element) }
                                }
                                add(extension)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                val extension = buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element -> put("extension", element) }
                                }
                                add(extension)
                            }
                        }
                        // This is written only when timestamps is non-null, and it can be an empty
                        // array if all four mappings return null.
                        put("extension", timestampsJson)
                    }
                }
                put("meta", meta)
                // A null identifier list omits the member. An empty list writes an empty array.
                resource.identifier?.let {
                    val identifier = buildJsonArray {
                        it.forEach { item -> add(FhirHelper.toFhir(item)) }
                    }
                    put("identifier", identifier)
                }
                val subject = resource.subject
                // subject is non-nullable in the model, so it is always written.
                put("subject", FhirHelper.toFhir(subject))
                val code = resource.code
                // If the concept mapper returns null, code is left out of the output even though
                // mapJson treats code as required.
                CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }
                resource.performer?.let {
                    val performer = it
                    put("performer", FhirHelper.toFhir(performer))
                }
                val status = resource.status
                put("status", FhirHelper.toFhir(status))
                // The single annotation is wrapped in an array. If AnnotationMapper returns null,
                // an empty "notes" array is still written.
                resource.notes?.let {
                    val notes = buildJsonArray {
                        AnnotationMapper.mapToFhir(it)?.let { item -> add(item) }
                    }
                    put("notes", notes)
                }
                resource.orderedOn?.let { put("orderedOn", FhirHelper.toFhir(it)) }

                // Entries are appended in the fixed order of the blocks below. mapJson does not
                // read them by position; it passes each url to JsonHelper lookups.
                val extension = buildJsonArray {
                    resource.followUpDate?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate")
                            // The builder itself is passed in, so FhirHelper.toFhir can add the
                            // value member next to the url inside this entry.
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.dateRecorded?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // If CodeableConceptMapper returns null, the entry is still added and carries
                    // only its url.
                    resource.serviceVariant?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/ServiceVariant")
                            CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                        }
                        add(item)
                    }

                    // Plain strings are written directly as "valueString".
                    resource.referredBy?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    resource.householdService?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.reasonCompleted?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted")
                            CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                        }
                        add(item)
                    }

                    // Each list element becomes its own entry with the same url. For example, two
                    // subservices give two SubService entries.
                    resource.subservice?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/SubService")
                            CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                        }
                        add(item)
                    }

                    resource.groupSessionActivities?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities")
                            CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                        }
                        add(item)
                    }

                    resource.configuredGroupSessionActivities?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    // Each URI is written through the builder overload, one entry per element.
                    resource.selectedObservationURI?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // Each configuration gets its own entry.
                    resource.sksCodeConfigs?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/SksCodeConfig")
                            // the mapped fields are merged into the extension object itself
                            SksCodeConfigMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    resource.legalParagraph?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    // Nested mapper output is merged key by key after "url". A key named "url" in
                    // that output would replace the url just written, because put overwrites
                    // existing keys.
                    resource.amountType?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/AmountType")
                            AmountTypeMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    // planningSystem is non-nullable, so this entry is always present.
                    val planningSystem = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem")
                        FhirHelper.toFhir(this, resource.planningSystem)
                    }
                    add(planningSystem)

                    // activityCategory is required as well and is always emitted.
                    val activityCategory = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory")
                        FhirHelper.toFhir(this, resource.activityCategory)
                    }
                    add(activityCategory)

                    // Same merge-into-entry shape as the SksCodeConfig and AmountType blocks.
                    resource.curaDeliveryInstructions?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDeliveryInstructions")
                            CuraDeliveryInstructionsMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    // This is a single optional entry under the shared CuraDelayedReason url.
                    resource.curaDelayedReason?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDelayedReason")
                            CuraDelayedReasonMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    resource.remark?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    // The entry keeps its url even if PeriodMapper returns null.
                    resource.period?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/period")
                            PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) }
                        }
                        add(item)
                    }

                    // One entry is written per distribution element.
                    resource.curaSupplierDistribution?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraSupplierDistribution")
                            CuraSupplierDistributionMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    resource.delegationAllowed?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // minimumCompetency and competency are written separately, each under its own
                    // url.
                    resource.minimumCompetency?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.competency?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.primaryTargetGroup?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    // Two target-group codings produce two entries, and mapJson's list lookup
                    // gathers both back.
                    resource.targetGroup?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.showTargetGroup?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.decisiveFactor?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.showDecisiveFactor?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.showPrices?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // Each Int version becomes its own entry, mirroring how mapJson collects them
                    // into a list.
                    resource.previousOrderedVersions?.forEach { versionId ->
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions")
                            FhirHelper.toFhir(this, versionId)
                        }
                        add(item)
                    }

                    // The reference is written by FhirHelper.toFhir into this entry, which mapJson
                    // reads back with CuraReferenceMapper.
                    resource.pathway?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.responsibleFollowupOrganization?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.supplierType?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    // caseType is required, so this valueString entry is always added.
                    val caseType = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType")
                        put("valueString", resource.caseType)
                    }
                    add(caseType)

                    resource.householdServiceAllowed?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.configuredSubservices?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    resource.desiredObservationURI?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.providerGroupName?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    // The draft values' fields are merged into the entry itself.
                    resource.curaGrantedDraftValues?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues")
                            CuraGrantedDraftValuesMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    resource.transportationRightAllowed?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.transportationRight?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.transportationPickup?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.transportationProvider?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.transportationArrangementDirections?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.informationAboutTransportation?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.transportationComment?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    // One merged entry is written per package-contents element.
                    resource.activityPackageContents?.forEach {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents")
                            ActivityPackageContentsMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    resource.waitingListComment?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment")
                            put("valueString", it)
                        }
                        add(item)
                    }

                    resource.onWaitingList?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // Written into the entry through the builder overload, mirroring mapJson,
                    // which hands the whole entry to CuraReferenceMapper.
                    resource.activityRate?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // The coded unit is written by FhirHelper.toFhir into the entry.
                    resource.rateUnit?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.rate?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // AidMapper's keys are merged next to url, matching mapJson, which passes the
                    // whole entry to AidMapper.
                    resource.aid?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid")
                            AidMapper.mapToFhir(it)?.forEach { (key, value) -> put(key, value) }
                        }
                        add(item)
                    }

                    resource.paymentMunicipality?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.executiveMunicipality?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.debtor?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.groupSessionDSTReportingValue?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.rateLevel?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                        add(item)
                    }

                    resource.showRateLevel?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    resource.needsConsent?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // price and rate are both Doubles written through the builder overload.
                    resource.price?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/price")
                            FhirHelper.toFhir(this, it)
                        }
                        add(item)
                    }

                    // The attachment goes under "valueAttachment", the member that mapJson reads
                    // back.
                    resource.attachment?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment")
                            AttachmentMapper.mapToFhir(it)?.let { put("valueAttachment", it) }
                        }
                        add(item)
                    }

                    resource.citizenFacedName?.let {
                        val item = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName")
                            put("valueString", it)
                        }
                        add(item)
                    }
                }

                // Always written, and never empty, because the planningSystem, activityCategory
                // and caseType entries are unconditional.
                put("extension", extension)
            }
        }
        
        /**
         * Delegates unchanged to the BaseResourceMapper default. The override adds no behaviour of
         * its own.
         */
        override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<CuraGrantedProcedureRequest>? {
            return super.mapJsonList(list, includes)
        }

        /**
         * Delegates to the interface default with the same element and includes.
         */
        override fun map(jsonElement: JsonElement, includes: Map<String, JsonElement>): CuraGrantedProcedureRequest? {
            return super.map(jsonElement, includes)
        }

        /**
         * Delegates to the interface default for a non-null list of elements.
         */
        override fun mapList(jsonArray: List<JsonElement>, includes: Map<String, JsonElement>): List<CuraGrantedProcedureRequest> {
            return super.mapList(jsonArray, includes)
        }
    }
}
