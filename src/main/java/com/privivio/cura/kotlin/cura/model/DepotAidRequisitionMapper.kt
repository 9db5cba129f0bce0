package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AnnotationMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AidRequisitionDeliveryDateOptionValueSet
import com.privivio.cura.kotlin.valuesets.AidRequisitionDeliveryOptionValueSet
import com.privivio.cura.kotlin.valuesets.RequestIntent
import com.privivio.cura.kotlin.valuesets.TaskStatus

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class DepotAidRequisitionMapper {
    /**
     * The mapper keeps no state; its companion object implements BaseResourceMapper, so code can
     * pass DepotAidRequisitionMapper itself wherever a mapper for DepotAidRequisition is expected.
     */
    companion object : BaseResourceMapper<DepotAidRequisition?> {

        /**
         * Reads the fields in a fixed order: the id, then the required fields, then the optional
         * ones, then meta. It fails fast with PlatformServiceException on the first required field
         * that is neither found nor supplied by the invalid-entity handler. includes is passed
         * through to every mapper that can resolve references.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRequisition? {
            // A null resource maps to null rather than failing, which the nullable type parameter
            // of BaseResourceMapper allows.
            if (jsonResource == null) {
                return null
            }
            // Null when the resource has no "extension" member. The same value, possibly null, is
            // handed to every JsonHelper lookup below, so the array is read once and searched per
            // field.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read first because every later error message names it. When the id itself
            // is missing there is nothing to name yet, so this message ends in "null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // The pattern used for all twelve required fields: the mapped value if there is one;
            // otherwise CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for a
            // substitute, and its non-null result is cast to the field type. Only a null from the
            // handler throws. Example: a resource with no acute extension makes BooleanMapper
            // yield null. The handler is called with ("DepotAidRequisition", "acute"), and if it
            // also returns null the exception reads "...DepotAidRequisition.acute of type: Boolean
            // not found for resource: " followed by the id.
            val acute = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/acute")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "acute") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.acute of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            // Unlike booleans, the address is taken from the extension's "valueAddress" member,
            // not the whole extension object. This mirrors mapToFhir, which wraps the mapped
            // address under that key.
            val address = CuraAddressMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/address")?.jsonObject?.get("valueAddress")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "address") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.address of type: ${CuraAddress::class.simpleName} not found for resource: ${id}")) as CuraAddress
            val callBeforeArrival = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/callBeforeArrival")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "callBeforeArrival") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.callBeforeArrival of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            // code is the one required field read from a top-level member instead of an extension,
            // matching mapToFhir, which writes it as "code" beside "extension".
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "code") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
            // CreatedByMapper receives the whole extension object, url included. mapToFhir merges
            // that mapper's output keys into the extension beside its url, so the two sides share
            // the same object shape.
            val createdBy = DepotAidRequisition_CreatedByMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/createdBy")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "createdBy") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.createdBy of type: ${DepotAidRequisition_CreatedBy::class.simpleName} not found for resource: ${id}")) as DepotAidRequisition_CreatedBy
            // The code string inside "valueCode" is looked up in the value set's indexing
            // operator. When that lookup yields null, because the extension, its valueCode or a
            // matching entry is absent, the required-field handling above applies.
            val deliveryDateOption = AidRequisitionDeliveryDateOptionValueSet[JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/deliveryDateOption")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "deliveryDateOption") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.deliveryDateOption of type: ${AidRequisitionDeliveryDateOptionValueSet::class.simpleName} not found for resource: ${id}")) as AidRequisitionDeliveryDateOptionValueSet
            val deliveryOption = AidRequisitionDeliveryOptionValueSet[JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/deliveryOption")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "deliveryOption") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.deliveryOption of type: ${AidRequisitionDeliveryOptionValueSet::class.simpleName} not found for resource: ${id}")) as AidRequisitionDeliveryOptionValueSet
            // The reference is read as a Reference of CuraEntity. The cast is unchecked for the
            // generic argument, so only the Reference type itself is verified at runtime. The
            // handler and message receive the field name with its backticks, exactly as written.
            val `for` = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/for")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "`for`") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.`for` of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraEntity>
            // RequestIntent.get is the same lookup that the other value sets reach through
            // brackets, applied to the "valueCode" string.
            val intent = RequestIntent.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/intent")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "intent") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.intent of type: ${RequestIntent::class.simpleName} not found for resource: ${id}")) as RequestIntent
            val lastModifiedBy = DepotAidRequisition_LastModifiedByMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "lastModifiedBy") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.lastModifiedBy of type: ${DepotAidRequisition_LastModifiedBy::class.simpleName} not found for resource: ${id}")) as DepotAidRequisition_LastModifiedBy
            val shouldSendReceipt = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/shouldSendReceipt")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "shouldSendReceipt") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.shouldSendReceipt of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            // status is the last required field; everything after this line may be null, and its
            // absence is never reported.
            val status = TaskStatus[JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisition", "status") ?: throw PlatformServiceException("Required value for field: DepotAidRequisition.status of type: ${TaskStatus::class.simpleName} not found for resource: ${id}")) as TaskStatus
            // Optional references are mapped with an explicit type argument, so the resulting
            // Reference is typed to the task or record it points at, without a cast.
            val adhocTask = CuraReferenceMapper.mapJson<DepotAidAdhocTask>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/adhocTask")?.jsonObject, includes)
            // Repeated fields use findJsonObjectList to gather the extensions that share this url
            // and map them as a list. mapToFhir writes one extension per list element under the
            // same url, so a list of three call logs becomes three sibling extensions.
            val aidRequisitionCallLog = DepotAidRequisitionCallLogMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog"), includes)
            val aidRequisitionContact = DepotAidRequisitionContactMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact")?.jsonObject, includes)
            val aidRequisitionPlannedArrival = DepotAidRequisitionPlannedArrivalMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival")?.jsonObject, includes)
            val aidRequisitionRecipient = DepotAidRequisitionRecipientMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient")?.jsonObject, includes)
            // Coding-valued fields read the inner "valueCoding" object, matching mapToFhir, which
            // puts the mapped Coding under that key.
            val assignedCar = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/assignedCar")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val complaint = CuraReferenceMapper.mapJson<DepotAidComplaint>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/complaint")?.jsonObject, includes)
            val deliveryTask = CuraReferenceMapper.mapJsonList<DepotAidDeliveryTask>(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/deliveryTask"), includes)
            val depotAidRequisitionRequester = DepotAidRequisitionRequesterMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester")?.jsonObject, includes)
            // StringMapper, like BooleanMapper, is given the whole extension object rather than a
            // value member, and takes no includes.
            val failedComment = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/failedComment")?.jsonObject)
            val failedReason = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/failedReason")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val hasHeavyAid = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/hasHeavyAid")?.jsonObject)
            val homeSuitability = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/homeSuitability")?.jsonObject)
            val importantInformation = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/importantInformation")?.jsonObject)
            // The note comes from "valueAnnotation" and is a single annotation, not a list.
            val note = AnnotationMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/note")?.jsonObject?.get("valueAnnotation")?.jsonObject, includes)
            val pickupTask = CuraReferenceMapper.mapJsonList<DepotAidPickupTask>(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/pickupTask"), includes)
            val quarter = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/quarter")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // rejectedReason is a nested structure mapped from the whole extension object, like
            // the requester, recipient, contact and planned-arrival fields.
            val rejectedReason = RejectedReasonMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/rejectedReason")?.jsonObject, includes)
            val repairTask = CuraReferenceMapper.mapJsonList<DepotAidRepairTask>(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/repairTask"), includes)
            val requestingMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/requestingMunicipality")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val serviceInspectionTask = CuraReferenceMapper.mapJsonList<DepotAidServiceInspectionTask>(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/serviceInspectionTask"), includes)
            val unforeseenTime = CuraReferenceMapper.mapJson<DepotAidUnforeseenTime>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DepotAidRequisition/unforeseenTime")?.jsonObject, includes)
            // Meta is read with the resource's own profile, DepotAidRequisition.fhirProfile, which
            // mapToFhir always writes as the first profile. This lets the helper tell it apart
            // from any extra profiles.
            val meta = JsonModelHelper.getMetaInformation(
                    jsonResource,
                    DepotAidRequisition.fhirProfile
            )
            // All fields are passed by name, so the order of the mapping steps above does not have
            // to follow the constructor's parameter order.
            return DepotAidRequisition(
                    id = id,
                    acute = acute,
                    address = address,
                    callBeforeArrival = callBeforeArrival,
                    code = code,
                    createdBy = createdBy,
                    deliveryDateOption = deliveryDateOption,
                    deliveryOption = deliveryOption,
                    `for` = `for`,
                    intent = intent,
                    lastModifiedBy = lastModifiedBy,
                    shouldSendReceipt = shouldSendReceipt,
                    status = status,
                    adhocTask = adhocTask,
                    aidRequisitionCallLog = aidRequisitionCallLog,
                    aidRequisitionContact = aidRequisitionContact,
                    aidRequisitionPlannedArrival = aidRequisitionPlannedArrival,
                    aidRequisitionRecipient = aidRequisitionRecipient,
                    assignedCar = assignedCar,
                    complaint = complaint,
                    deliveryTask = deliveryTask,
                    depotAidRequisitionRequester = depotAidRequisitionRequester,
                    failedComment = failedComment,
                    failedReason = failedReason,
                    hasHeavyAid = hasHeavyAid,
                    homeSuitability = homeSuitability,
                    importantInformation = importantInformation,
                    note = note,
                    pickupTask = pickupTask,
                    quarter = quarter,
                    rejectedReason = rejectedReason,
                    repairTask = repairTask,
                    requestingMunicipality = requestingMunicipality,
                    serviceInspectionTask = serviceInspectionTask,
                    unforeseenTime = unforeseenTime,
                    meta = meta
            )
        }

        /**
         * Builds a Basic resource whose JSON layout mirrors what mapJson reads: id, meta, code and
         * an extension array with one entry per present field, each tagged by its url. A null
         * resource yields null.
         */
        override fun mapToFhir(resource: DepotAidRequisition?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The resource type is always Basic; the requisition's identity lives in the meta
                // profile, not in resourceType.
                put("resourceType", "Basic")
                // Only idPart is written as "id"; the version part of the id goes into
                // meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class profile always comes first, followed by any additional profiles
                    // from meta in their stored order. Example: two additional profiles give a
                    // profile array of three entries.
                    put("profile", buildJsonArray {
                        add(DepotAidRequisition.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { this.add(it) }
                    })
                    // lastUpdated is written only when meta exists and carries it, so a resource
                    // without meta produces a meta object holding just the profile array.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version and is omitted when the id has none.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps is present, an "extension" array is always written inside
                    // meta, even if all four timestamps map to null, in which case the array is
                    // empty.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        put("extension", buildJsonArray {

                        // Each timestamp becomes one meta extension in a fixed order: server
                        // created, server updated, client created, client updated. Only the
                        // "extension" member of the mapped timestamp is copied, and the url is
                        // replaced by that timestamp type's profile. A timestamp that maps to null
                        // is left out.
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                            add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { subExtension -> put("extension", subExtension) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                            add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { subExtension -> put("extension", subExtension) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                            add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { subExtension -> put("extension", subExtension) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                            add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { subExtension -> put("extension", subExtension) }
                            })
                        }
                    })
                    }
                })
                // "code" is omitted when the mapper returns null, and mapJson will then treat code
                // as missing.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                // The extension order here (status first, requester last) differs from the read
                // order in mapJson. That is harmless because mapJson looks each field up by url.
                put("extension", buildJsonArray {
                    // FhirHelper.toFhir writes the value's members into the object under
                    // construction, next to the url, so each entry becomes one complete extension.
                    if (resource.status != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/status")
                            FhirHelper.toFhir(this, resource.status)
                        })
                    }
                    if (resource.intent != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/intent")
                            FhirHelper.toFhir(this, resource.intent)
                        })
                    }
                    // The subject reference is written through the same FhirHelper.toFhir call
                    // used for enum-like fields; the overload picked follows the argument's static
                    // type.
                    if (resource.`for` != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/for")
                            FhirHelper.toFhir(this, resource.`for`)
                        })
                    }
                    // If CodingMapper returns null, the extension is still added but carries only
                    // its url. mapJson would then find no valueCoding and read the field as null.
                    if (resource.requestingMunicipality != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/requestingMunicipality")
                            CodingMapper.mapToFhir(resource.requestingMunicipality)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                    if (resource.note != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/note")
                            AnnotationMapper.mapToFhir(resource.note)?.let {
                                put("valueAnnotation", it)
                            }
                        })
                    }
                    // The nested mapper's output is merged key by key into the extension object
                    // after the url, rather than nested under a value key. A "url" key in that
                    // output would overwrite the one set just above.
                    if (resource.createdBy != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/createdBy")
                            DepotAidRequisition_CreatedByMapper.mapToFhir(resource.createdBy)?.forEach { t, u -> put(t, u) }
                        })
                    }
                    if (resource.lastModifiedBy != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy")
                            DepotAidRequisition_LastModifiedByMapper.mapToFhir(resource.lastModifiedBy)?.forEach { t, u -> put(t, u) }
                        })
                    }
                    // List fields produce one extension per element, all with the same url. An
                    // empty list adds nothing, so on reading it back the field comes from an empty
                    // set of extensions rather than from a stored empty list.
                    if (resource.deliveryTask != null) {
                        resource.deliveryTask?.forEach { deliveryTask ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidRequisition/deliveryTask")
                                FhirHelper.toFhir(this, deliveryTask)
                            })
                        }
                    }
                    if (resource.repairTask != null) {
                        resource.repairTask?.forEach { repairTask ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidRequisition/repairTask")
                                FhirHelper.toFhir(this, repairTask)
                            })
                        }
                    }
                    if (resource.pickupTask != null) {
                        resource.pickupTask?.forEach { pickupTask ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidRequisition/pickupTask")
                                FhirHelper.toFhir(this, pickupTask)
                            })
                        }
                    }
                    // adhocTask is a single reference, unlike the task lists around it, so at most
                    // one adhocTask extension is written.
                    if (resource.adhocTask != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/adhocTask")
                            FhirHelper.toFhir(this, resource.adhocTask!!)
                        })
                    }
                    if (resource.serviceInspectionTask != null) {
                        resource.serviceInspectionTask?.forEach { serviceInspectionTask ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidRequisition/serviceInspectionTask")
                                FhirHelper.toFhir(this, serviceInspectionTask)
                            })
                        }
                    }
                    if (resource.aidRequisitionRecipient != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient")
                            DepotAidRequisitionRecipientMapper.mapToFhir(resource.aidRequisitionRecipient)?.forEach { t, u -> put(t, u) }
                        })
                    }
                    // Each call-log entry becomes its own extension, and its mapped keys are
                    // merged beside the shared url, the way the single nested fields are handled.
                    if (resource.aidRequisitionCallLog != null) {
                        resource.aidRequisitionCallLog?.forEach { aidRequisitionCallLog ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog")
                                DepotAidRequisitionCallLogMapper.mapToFhir(aidRequisitionCallLog)?.forEach { t, u -> put(t, u) }
                            })
                        }
                    }
                    if (resource.aidRequisitionContact != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact")
                            DepotAidRequisitionContactMapper.mapToFhir(resource.aidRequisitionContact)?.forEach { t, u -> put(t, u) }
                        })
                    }
                    // A boolean field is written when non-null, so an explicit false still
                    // produces an extension; only a missing value is left out.
                    if (resource.callBeforeArrival != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/callBeforeArrival")
                            FhirHelper.toFhir(this, resource.callBeforeArrival)
                        })
                    }
                    if (resource.acute != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/acute")
                            FhirHelper.toFhir(this, resource.acute)
                        })
                    }
                    if (resource.assignedCar != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/assignedCar")
                            CodingMapper.mapToFhir(resource.assignedCar)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                    if (resource.aidRequisitionPlannedArrival != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionPlannedArrival")
                            DepotAidRequisitionPlannedArrivalMapper.mapToFhir(resource.aidRequisitionPlannedArrival)?.forEach { t, u -> put(t, u) }
                        })
                    }
                    // The address entry is added with no null guard. If CuraAddressMapper returns
                    // null, the extension carries only its url, and mapJson would then treat
                    // address as missing.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRequisition/address")
                        CuraAddressMapper.mapToFhir(resource.address)?.let {
                            put("valueAddress", it)
                        }
                    })
                    // quarter follows the same Coding pattern as assignedCar, failedReason and
                    // requestingMunicipality.
                    if (resource.quarter != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/quarter")
                            CodingMapper.mapToFhir(resource.quarter)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                    if (resource.hasHeavyAid != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/hasHeavyAid")
                            FhirHelper.toFhir(this, resource.hasHeavyAid!!)
                        })
                    }
                    // Strings are written directly as "valueString" without going through
                    // StringMapper, the mapper mapJson uses to read them back.
                    if (resource.homeSuitability != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/homeSuitability")
                            put("valueString", resource.homeSuitability)
                        })
                    }
                    if (resource.failedReason != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/failedReason")
                            CodingMapper.mapToFhir(resource.failedReason)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                    if (resource.failedComment != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/failedComment")
                            put("valueString", resource.failedComment)
                        })
                    }
                    // shouldSendReceipt is emitted unconditionally, like address, deliveryOption
                    // and deliveryDateOption.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRequisition/shouldSendReceipt")
                        FhirHelper.toFhir(this, resource.shouldSendReceipt)
                    })
                    if (resource.importantInformation != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/importantInformation")
                            put("valueString", resource.importantInformation)
                        })
                    }
                    // deliveryOption has no null guard, so its extension is always present in the
                    // output.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRequisition/deliveryOption")
                        FhirHelper.toFhir(this, resource.deliveryOption)
                    })
                    // deliveryDateOption is likewise always written, right after deliveryOption.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRequisition/deliveryDateOption")
                        FhirHelper.toFhir(this, resource.deliveryDateOption)
                    })
                    // complaint is a single optional reference and is written only when present.
                    if (resource.complaint != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/complaint")
                            FhirHelper.toFhir(this, resource.complaint!!)
                        })
                    }
                    if (resource.unforeseenTime != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/unforeseenTime")
                            FhirHelper.toFhir(this, resource.unforeseenTime!!)
                        })
                    }
                    // rejectedReason's mapped keys are merged beside its url, so the nested mapper
                    // decides which value keys appear.
                    if (resource.rejectedReason != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/rejectedReason")
                            RejectedReasonMapper.mapToFhir(resource.rejectedReason)?.forEach { t, u -> put(t, u) }
                        })
                    }
                    // The requester is the last extension; it is written only when present, and
                    // its mapped keys are merged beside the url.
                    if (resource.depotAidRequisitionRequester != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRequisition/depotAidRequisitionRequester")
                            DepotAidRequisitionRequesterMapper.mapToFhir(resource.depotAidRequisitionRequester)?.forEach { t, u -> put(t, u) }
                        })
                    }
                })
            }
        }
    }

}
