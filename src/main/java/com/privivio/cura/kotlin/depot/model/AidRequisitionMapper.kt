/*
 * Converts AidRequisition model objects to and from FHIR Basic resources held as kotlinx JSON
 * trees. Reading goes through mapJson. It takes the id and code from top-level keys. Every other
 * field comes from the resource's extension array: the entry whose url matches the field is handed
 * to a per-type mapper. Writing goes through mapToFhir, which builds the reverse shape with one
 * extension entry per field value. Both directions share AidRequisition.fhirProfile and the same
 * url for each field, so a field's url must be changed in both methods together.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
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
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionDeliveryDateOptionValueSet
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionDeliveryOptionValueSet
import com.privivio.cura.kotlin.depot.valuesets.RequestIntent
import com.privivio.cura.kotlin.depot.valuesets.TaskStatus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Both mapping methods hold one flat expression or builder block per field, so their length and
 * branch count grow with the field list. The suppression keeps the method-size and complexity
 * rules from flagging them.
 */
@Suppress("ComplexMethod","LongMethod")
class AidRequisitionMapper {
    /**
     * As the companion object, the mapper is called through the class name, for example
     * AidRequisitionMapper.mapJson(json, includes), with no instance. It keeps no state between
     * calls.
     */
    companion object : BaseResourceMapper<AidRequisition> {
        /**
         * The includes map is passed unchanged to every nested mapper that takes it, such as the
         * reference, coding and nested-structure mappers. The boolean, string and unsigned-int
         * mappers do not receive it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidRequisition? {
            // A null input gives a null result rather than an exception, so callers can pass an
            // absent resource straight through.
            jsonResource ?: return null
            // Every field except id, code and meta lives in this array, and each is found by a
            // JsonHelper lookup on the entry whose url equals the field's url. When the key is
            // absent, extensions is null and each lookup is given null, so required fields then
            // take the missing-field path. The jsonArray accessor throws if extension holds
            // anything other than an array. Value-set fields read valueCode from the found entry,
            // codings read valueCoding, address reads valueAddress and note reads valueAnnotation.
            // List fields collect every entry that shares the url.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked first and outside the handler fallback, so a resource without one
            // always throws. The message ends in null because there is no id to name yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Fields from acute through status are required. When a mapper result is null, it
            // falls to DepotInvalidEntityHandler.handleRequiredFieldMissing with the type and
            // field name. Only if that also yields null is an exception thrown, naming the
            // resolved id. For example, a status entry whose valueCode TaskStatus.get cannot
            // resolve is handled like a missing status entry. Fields from adhocTask on have no
            // fallback and stay null when absent. Meta is rebuilt from the resource together with
            // the profile constant.
            return AidRequisition(
                id = id,
                acute = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/acute")?.jsonObject) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "acute") ?: throw PlatformServiceException("Required value for field: AidRequisition.acute of type: ${Boolean::class.simpleName} not found for resource: $id"),
                address = CuraAddressMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/address")?.jsonObject?.get("valueAddress")?.jsonObject, includes) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "address") ?: throw PlatformServiceException("Required value for field: AidRequisition.address of type: ${CuraAddress::class.simpleName} not found for resource: $id"),
                callBeforeArrival = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/callBeforeArrival")?.jsonObject) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "callBeforeArrival") ?: throw PlatformServiceException("Required value for field: AidRequisition.callBeforeArrival of type: ${Boolean::class.simpleName} not found for resource: $id"),
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "code") ?: throw PlatformServiceException("Required value for field: AidRequisition.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"),
                createdBy = AidRequisition_CreatedByMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/createdBy")?.jsonObject, includes) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "createdBy") ?: throw PlatformServiceException("Required value for field: AidRequisition.createdBy of type: ${AidRequisition_CreatedBy::class.simpleName} not found for resource: $id"),
                deliveryDateOption = AidRequisitionDeliveryDateOptionValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/deliveryDateOption")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "deliveryDateOption") ?: throw PlatformServiceException("Required value for field: AidRequisition.deliveryDateOption of type: ${AidRequisitionDeliveryDateOptionValueSet::class.simpleName} not found for resource: $id"),
                deliveryOption = AidRequisitionDeliveryOptionValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/deliveryOption")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "deliveryOption") ?: throw PlatformServiceException("Required value for field: AidRequisition.deliveryOption of type: ${AidRequisitionDeliveryOptionValueSet::class.simpleName} not found for resource: $id"),
                intent = RequestIntent.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/intent")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "intent") ?: throw PlatformServiceException("Required value for field: AidRequisition.intent of type: ${RequestIntent::class.simpleName} not found for resource: $id"),
                lastModifiedBy = AidRequisition_LastModifiedByMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/lastModifiedBy")?.jsonObject, includes) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "lastModifiedBy") ?: throw PlatformServiceException("Required value for field: AidRequisition.lastModifiedBy of type: ${AidRequisition_LastModifiedBy::class.simpleName} not found for resource: $id"),
                owner = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/owner")?.jsonObject, includes) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "owner") ?: throw PlatformServiceException("Required value for field: AidRequisition.owner of type: ${Reference::class.simpleName} not found for resource: $id"),
                shouldSendReceipt = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/shouldSendReceipt")?.jsonObject) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "shouldSendReceipt") ?: throw PlatformServiceException("Required value for field: AidRequisition.shouldSendReceipt of type: ${Boolean::class.simpleName} not found for resource: $id"),
                status = TaskStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisition", "status") ?: throw PlatformServiceException("Required value for field: AidRequisition.status of type: ${TaskStatus::class.simpleName} not found for resource: $id"),
                adhocTask = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/adhocTask")?.jsonObject,includes),
                aidRequisitionCallLog = AidRequisitionCallLogMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog"),includes),
                aidRequisitionContact = AidRequisitionContactMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionContact")?.jsonObject,includes),
                aidRequisitionPlannedArrival = AidRequisitionPlannedArrivalMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival")?.jsonObject,includes),
                aidRequisitionRecipient = AidRequisitionRecipientMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient")?.jsonObject,includes),
                aidRequisitionRequester = AidRequisitionRequesterMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester")?.jsonObject,includes),
                assignedCar = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/assignedCar")?.jsonObject?.get("valueCoding")?.jsonObject,includes),
                complaint = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/complaint")?.jsonObject,includes),
                deliveryOrdering = UIntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/deliveryOrdering")?.jsonObject),
                deliveryTask = DepotReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/AidRequisition/deliveryTask"),includes),
                failedComment = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/failedComment")?.jsonObject),
                failedReason = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/failedReason")?.jsonObject?.get("valueCoding")?.jsonObject,includes),
                `for` = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/for")?.jsonObject,includes),
                hasHeavyAid = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/hasHeavyAid")?.jsonObject),
                homeSuitability = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/homeSuitability")?.jsonObject),
                importantInformation = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/importantInformation")?.jsonObject),
                note = AnnotationMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/note")?.jsonObject?.get("valueAnnotation")?.jsonObject,includes),
                packOrdering = UIntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/packOrdering")?.jsonObject),
                pickupTask = DepotReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/AidRequisition/pickupTask"),includes),
                quarter = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/quarter")?.jsonObject?.get("valueCoding")?.jsonObject,includes),
                receiptSend = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/receiptSend")?.jsonObject),
                rejectedReason = RejectedReasonMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/rejectedReason")?.jsonObject,includes),
                repairTask = DepotReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/AidRequisition/repairTask"),includes),
                requestingMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/requestingMunicipality")?.jsonObject?.get("valueCoding")?.jsonObject,includes),
                serviceInspectionTask = DepotReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/AidRequisition/serviceInspectionTask"),includes),
                unforeseenTime = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/unforeseenTime")?.jsonObject,includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, AidRequisition.fhirProfile)
            )
        }

        /**
         * Produces the FHIR JSON for a model object, the reverse of mapJson. Each field is written
         * under the same extension url that mapJson searches for.
         */
        override fun mapToFhir(resource: AidRequisition?): JsonObject? {
            // A null input gives a null output, matching mapJson.
            resource ?: return null
            // Captures the timestamp group once. When it is null, the extension array inside meta
            // below is left out entirely.
            val meta = resource.meta?.timestamps
            return buildJsonObject {
                // The resource is stored as FHIR type Basic, so every AidRequisition-specific
                // field travels as an extension rather than as a native element.
                put("resourceType", "Basic")
                // Only idPart goes into id; the version part of the Id is written separately as
                // meta.versionId.
                put("id", resource.id.idPart)

                // meta is always written, even when resource.meta is null, because it always
                // carries at least the model's profile.
                putJsonObject("meta") {
                    // The model's own profile always comes first, followed by any additional
                    // profiles in their stored order. Duplicates are not filtered out.
                    putJsonArray("profile") {
                        add(AidRequisition.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is written only when set, so no JSON null appears for it in
                    // meta.
                    if(resource.meta?.lastUpdated != null){
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if(resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps exist, an extension array is written even if none of the
                    // four timestamps maps to anything; in that case the array is empty.
                    if(meta != null) {
                        putJsonArray("extension") {
                            // Each timestamp becomes its own entry, with the url set to the
                            // profile of that timestamp kind. Only the nested extension list from
                            // CuraTimestampMapper's output is copied, so any other keys it returns
                            // are dropped. A timestamp that maps to null is skipped.
                            CuraTimestampMapper.mapToFhir(meta.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { e -> put("extension", e) }
                                }
                            }
                            // The remaining timestamps follow the same pattern in a fixed order:
                            // server updated, client created, then client updated.
                            CuraTimestampMapper.mapToFhir(meta.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { e -> put("extension", e) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(meta.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { e -> put("extension", e) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(meta.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { e -> put("extension", e) }
                                }
                            }
                        }
                    }
                }
                // mapJson reads code from the top level, so it is written at the top level too. If
                // CodeableConceptMapper returns null, the key is omitted.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                // The extension array is always present. Required fields always get an entry,
                // optional fields get one only when non-null, and list fields get one entry per
                // element. Array order follows the statements below rather than the field order in
                // mapJson; mapJson finds entries by url, so the order does not affect reading.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/status")
                        // FhirHelper.toFhir receives this entry's builder and adds the status
                        // value to it beside the url. The same helper writes intent, the
                        // references and the booleans below.
                        FhirHelper.toFhir(this, resource.status)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/intent")
                        FhirHelper.toFhir(this, resource.intent)
                    }

                    // The field named for is a Kotlin keyword, hence the backticks. Its entry is
                    // written only when the field is set.
                    resource.`for`?.let { `for`-> addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/for")
                        FhirHelper.toFhir(this, `for`)
                    } }
                    // owner is required on the model, so its entry is written unconditionally.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/owner")
                        FhirHelper.toFhir(this, resource.owner)
                    }

                    // For a coding field, the entry is added first. If CodingMapper then returns
                    // null, the entry keeps only its url and has no valueCoding. The same holds
                    // for note, assignedCar, quarter and failedReason below.
                    resource.requestingMunicipality?.let { requestingMunicipality-> addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/requestingMunicipality")
                        CodingMapper.mapToFhir(requestingMunicipality)?.let{requestingMunicipalityFhir ->
                            put("valueCoding", requestingMunicipalityFhir)
                        }
                    } }

                    // The annotation is wrapped under valueAnnotation, the key mapJson unwraps
                    // before calling AnnotationMapper.
                    resource.note?.let { note-> addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/note")
                        AnnotationMapper.mapToFhir(note)?.let{noteFhir ->
                            put("valueAnnotation", noteFhir)
                        }
                    } }

                    // Nested structures such as createdBy are flattened into the entry: each key
                    // of the nested mapper's output is copied beside url. mapJson hands the whole
                    // entry back to the matching mapper. A url key in that output would replace
                    // the url just written, because a later put with the same key overwrites the
                    // earlier one.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/createdBy")
                        AidRequisition_CreatedByMapper.mapToFhir(resource.createdBy)?.forEach { (k,v) ->
                            put(k,v)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/lastModifiedBy")
                        AidRequisition_LastModifiedByMapper.mapToFhir(resource.lastModifiedBy)?.forEach { (k,v) ->
                            put(k,v)
                        }
                    }
                    // Each task reference gets its own entry under the same url, which is the
                    // shape findJsonObjectList collects on read. A null or empty list writes no
                    // entries.
                    resource.deliveryTask?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/deliveryTask")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.repairTask?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/repairTask")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.pickupTask?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/pickupTask")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    // adhocTask is a single reference, unlike the other task fields, so at most
                    // one entry is written for it.
                    resource.adhocTask?.let { adhocTask-> addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/adhocTask")
                        FhirHelper.toFhir(this, adhocTask)
                    } }
                    resource.serviceInspectionTask?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/serviceInspectionTask")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.aidRequisitionRecipient?.let{ aidRequisitionRecipient ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient")
                            AidRequisitionRecipientMapper.mapToFhir(aidRequisitionRecipient)?.forEach { (k,v) ->
                                put(k,v)
                            }
                        }
                    }
                    // Each call log item becomes a separate entry, flattened like createdBy.
                    // mapJson collects these entries back into a list by this url.
                    resource.aidRequisitionCallLog?.forEach { l ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog")
                            AidRequisitionCallLogMapper.mapToFhir(l)?.forEach { (k,v) ->
                                put(k,v)
                            }
                        }
                    }
                    resource.aidRequisitionContact?.let{aidRequisitionContact ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionContact")
                            AidRequisitionContactMapper.mapToFhir(aidRequisitionContact)?.forEach { (k,v) ->
                                put(k,v)
                            }
                        }
                    }
                    // callBeforeArrival and acute are required booleans, so both always get an
                    // entry whatever their value.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/callBeforeArrival")
                        FhirHelper.toFhir(this, resource.callBeforeArrival)

                    }

                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/acute")
                        FhirHelper.toFhir(this, resource.acute)
                    }
                    resource.assignedCar?.let{ assignedCar ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/assignedCar")
                            CodingMapper.mapToFhir(assignedCar)?.let{carFhir ->
                                put("valueCoding", carFhir)
                            }

                        }
                    }
                    resource.aidRequisitionPlannedArrival?.let{aidRequisitionPlannedArrival ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival")
                            AidRequisitionPlannedArrivalMapper.mapToFhir(aidRequisitionPlannedArrival)?.forEach { (k,v) ->
                                put(k,v)
                            }
                        }
                    }
                    // address is required, so its entry is always added. If CuraAddressMapper
                    // returns null, the entry holds only the url and lacks valueAddress, the key
                    // mapJson reads the address from.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/address")
                        CuraAddressMapper.mapToFhir(resource.address)?.let { addressFhir ->
                            put("valueAddress", addressFhir)
                        }
                    }
                    resource.quarter?.let{ quarter ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/quarter")
                            CodingMapper.mapToFhir(quarter)?.let{quarterFhir ->
                                put("valueCoding", quarterFhir)
                            }
                        }
                    }
                    // hasHeavyAid is optional, so unlike the required booleans it is written only
                    // when non-null.
                    resource.hasHeavyAid?.let{ hasHeavyAid ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/hasHeavyAid")
                            FhirHelper.toFhir(this, hasHeavyAid)
                        }
                    }
                    // Plain strings are put directly as valueString, without a helper.
                    // failedComment and importantInformation are written the same way.
                    resource.homeSuitability?.let{ homeSuitability ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/homeSuitability")
                            put("valueString", homeSuitability)
                        }
                    }
                    resource.failedReason?.let{ failedReason ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/failedReason")
                            CodingMapper.mapToFhir(failedReason)?.let{failedReasonFhir ->
                                put("valueCoding", failedReasonFhir)
                            }
                        }
                    }
                    resource.failedComment?.let{ failedComment ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/failedComment")
                            put("valueString", failedComment)
                        }
                    }
                    // shouldSendReceipt is required and always written, whereas receiptSend below
                    // is optional and may be absent.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/shouldSendReceipt")
                        FhirHelper.toFhir(this, resource.shouldSendReceipt)
                    }
                    resource.receiptSend?.let{ receiptSend ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/receiptSend")
                            FhirHelper.toFhir(this, receiptSend)
                        }
                    }
                    resource.importantInformation?.let{ importantInformation ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/importantInformation")
                            put("valueString", importantInformation)
                        }
                    }
                    // Both delivery options are required value-set codes, so each always gets an
                    // entry.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/deliveryOption")
                        FhirHelper.toFhir(this, resource.deliveryOption)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/deliveryDateOption")
                        FhirHelper.toFhir(this, resource.deliveryDateOption)
                    }
                    // complaint and unforeseenTime are single optional references, each written
                    // through FhirHelper.toFhir only when set.
                    resource.complaint?.let{ complaint ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/complaint")
                            FhirHelper.toFhir(this, complaint)
                        }
                    }
                    resource.unforeseenTime?.let{ unforeseenTime ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/unforeseenTime")
                            FhirHelper.toFhir(this, unforeseenTime)
                        }
                    }
                    // rejectedReason is flattened through RejectedReasonMapper in the same way as
                    // the other nested structures.
                    resource.rejectedReason?.let{ rejectedReason ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/rejectedReason")
                            RejectedReasonMapper.mapToFhir(rejectedReason)?.forEach { (k,v) ->
                                put(k,v)
                            }
                        }
                    }
                    // The ordering value is converted with toInt and then put as a JSON number
                    // under valueUnsignedInt. It is written only when set.
                    resource.deliveryOrdering?.let{ deliveryOrdering ->
                        val deliveryOrderingInt = deliveryOrdering.toInt()
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/deliveryOrdering")
                            put("valueUnsignedInt", deliveryOrderingInt)
                        }
                    }
                    // packOrdering uses the same toInt conversion but is written under
                    // valuePositiveInt.
                    resource.packOrdering?.let{ packOrdering ->
                        val packOrderingInt = packOrdering.toInt()
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/packOrdering")
                            put("valuePositiveInt", packOrderingInt)
                        }
                    }
                    // The requester is the last entry. A new field needs an entry here and a
                    // matching url lookup in mapJson.
                    resource.aidRequisitionRequester?.let{aidRequisitionRequester ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester")
                            AidRequisitionRequesterMapper.mapToFhir(aidRequisitionRequester)?.forEach { (k,v) ->
                                put(k,v)
                            }
                        }
                    }
                }
            }
        }
    }
}
