/*
 * Converts between a FHIR "Basic" JSON resource and the AidDeliveryTask model, in both directions.
 * mapJson reads the id, the top-level code and one extension per field, each picked out of the
 * extension array by its url. mapToFhir writes the same url strings back, together with meta,
 * profile and timestamp data. The two methods share those url strings and value keys (valueCode,
 * valueCoding, valueCodeableConcept, valueString), so changing one on only one side breaks reading
 * what the other wrote. Optional fields become null when their extension is absent, and are left
 * out when null.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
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
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus
import com.privivio.cura.kotlin.depot.valuesets.SupplyRequestReason
import kotlinx.serialization.ExperimentalSerializationApi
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
 * The class holds no members of its own; all mapping sits in the companion object, so callers use
 * AidDeliveryTaskMapper.mapJson and AidDeliveryTaskMapper.mapToFhir directly.
 */
class AidDeliveryTaskMapper {

    /**
     * Implements BaseResourceMapper for AidDeliveryTask, so this mapper can be used wherever that
     * interface is expected.
     */
    companion object : BaseResourceMapper<AidDeliveryTask> {

        /**
         * includes is passed on unchanged to the reference, concept and coding mappers that accept
         * it; the Boolean, String and Identifier mappers are not given it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidDeliveryTask? {
            // A null input gives a null result instead of an exception.
            val resource = jsonResource ?: return null

            // May be null when the resource has no extension array; it is passed as is to every
            // findJsonObject lookup below.
            val extensions = resource["extension"]?.jsonArray
            // The id is read before any other field so that later error messages can name it; this
            // message itself ends in "null" because no id is known yet.
            val id = JsonModelHelper.getId(resource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Each required field follows one pattern: take the mapper result; if that is null,
            // take whatever DepotInvalidEntityHandler.handleRequiredFieldMissing returns, cast to
            // the field's type; if that is also null, throw PlatformServiceException naming the
            // field and the id. For example, a missing taggingOnly extension with a handler that
            // returns null ends in an exception. Optional fields have no fallback and stay null.
            // status is read from the extension's valueCode, ownership from its valueCoding, and
            // reason from the code of the first coding inside valueCodeableConcept.
            return AidDeliveryTask (
                    id = id,
                    //Code - highest level of a hierarchical tag structure. Examples hjælpemiddel, spiseredskab
                    code   = CodeableConceptMapper.mapJson(resource["code"]?.jsonObject, includes)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "code")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                    //The clinical advice to prescribe/order a particular thing, i.e. purchase or adjst
                    orderedItem             = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/orderedItem")?.jsonObject, includes)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "orderedItem")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.orderedItem of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<AidKind>,
                    //The device may require an adjustment. Flag signaling this.
                    requiresAdjustment      = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/requiresAdjustment")?.jsonObject)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "requiresAdjustment")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.requiresAdjustment of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
                    //Device indicated to require purchase.
                    requiresPurchase        = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/requiresPurchase")?.jsonObject)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "requiresPurchase")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.requiresPurchase of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
                    //Organization that is responsible for delivery
                    responsibleOrganization  = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/responsibleOrganization")?.jsonObject, includes)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "responsibleOrganization")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.responsibleOrganization of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>,
                    //Should the device return to the owner after use
                    shouldReturnToOwnerAfterUse = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/shouldReturnToOwnerAfterUse")?.jsonObject)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "shouldReturnToOwnerAfterUse")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.shouldReturnToOwnerAfterUse of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
                    status = AidRequisitionTaskStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "status")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: $id")) as AidRequisitionTaskStatus,
                    //Flag marking the task as tagging only
                    taggingOnly             = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/taggingOnly")?.jsonObject)
                            ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidDeliveryTask", "taggingOnly")
                            ?: throw PlatformServiceException("Required value for field: AidDeliveryTask.taggingOnly of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
                    //Adjustment description. Optional.
                    adjustmentDescription   = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/adjustmentDescription")?.jsonObject),
                    //Reference recording which receipt the delivery was done on. Optional.
                    aidReceipt              = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/aidReceipt")?.jsonObject, includes),
                    //Identifier of the order the task is based on. Optional.
                    basedOn                 = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/basedOn")?.jsonObject),
                    //Optional comment field
                    comment                 = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/comment")?.jsonObject),
                    //Device - cache of the device that we're delivering
                    deviceEntity            = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/deviceEntity")?.jsonObject, includes),
                    //Device - cache of the ordered entity
                    orderedEntity           = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/orderedEntity")?.jsonObject, includes),
                    //The ownership of the matching device, optional
                    ownership               = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/ownership")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                    //Reason, optional
                    reason                  = SupplyRequestReason.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/reason")?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content),
                    //Related worksheet - reference to worksheet.
                    worksheet               = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidDeliveryTask/worksheet")?.jsonObject, includes),
                    meta = JsonModelHelper.getMetaInformation(resource, AidDeliveryTask.fhirProfile)
            )
        }

        //region mapToFhir
        @OptIn(ExperimentalSerializationApi::class)
        override fun mapToFhir(resource: AidDeliveryTask?): JsonObject? {
            // A null model gives a null result; after this line doc is non-null.
            val doc = resource ?: return null

            // Members are written in this order: resourceType, id, meta, code, then the extension
            // array.
            return buildJsonObject {
                // The task is stored as a generic Basic resource, with every model-specific field
                // carried as an extension.
                put("resourceType", "Basic")
                // Only idPart is written here; the version goes separately into meta.versionId
                // below.
                put("id", doc.id.idPart)
                // meta is always written, even when doc.meta is null, because the profile array
                // never comes out empty.
                putJsonObject("meta") {
                    // The array starts with AidDeliveryTask.fhirProfile, the same profile mapJson
                    // passes to getMetaInformation, and any additional profiles follow it.
                    putJsonArray("profile") {
                        add(AidDeliveryTask.fhirProfile)
                        // Additional profiles are added after the main one, in their list order.
                        doc.meta?.additionalProfiles?.forEach { add(it) }
                    }

                    // The null check leaves the key out of meta instead of writing it with no
                    // value.
                    if (doc.meta?.lastUpdated != null) put("lastUpdated", doc.meta?.lastUpdated)

                    // The version is taken from the id rather than from meta, which matches how
                    // id.version is set apart from idPart.
                    if (doc.id.version != null) put("versionId", doc.id.version)

                    // The extension array inside meta is written only when timestamps exist. Each
                    // of the four entries is added only when CuraTimestampMapper returns non-null,
                    // so a timestamps object whose four values all map to null still yields an
                    // empty array.
                    doc.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            //Capture server created timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { ts -> addJsonObject {
                                // The entry's url is the timestamp type's profile. Of the mapped
                                // timestamp, only its "extension" member is copied; any other
                                // member it has is dropped.
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                // If the mapped timestamp has no extension member, the entry holds
                                // only its url.
                                ts["extension"]?.let { put("extension", it) }
                            } }

                            //Capture server updated timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { ts -> addJsonObject {
                                // Same shape as the server-created entry, with the server-updated
                                // profile as url.
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                ts["extension"]?.let { put("extension", it) }
                            } }

                            //Capture client created timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { ts -> addJsonObject {
                                // Same shape, marked with the client-created profile.
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                ts["extension"]?.let { put("extension", it) }
                            } }

                            //Capture client updated timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { ts -> addJsonObject {
                                // Same shape, marked with the client-updated profile.
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                ts["extension"]?.let { put("extension", it) }
                            } }
                        }
                    }
                }
                //Code - highest level of a hierarchical tag structure. Examples hjælpemiddel, spiseredskab
                val code = doc.code
                // code is required when reading, but here it is written only when
                // CodeableConceptMapper returns non-null; without it, mapJson falls back to the
                // missing-field handler.
                CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }


                // mapJson looks each entry up by its url value rather than by position, so the
                // order here does not have to match the reading order.
                putJsonArray("extension") {
                    // FhirHelper.toFhir gets the builder itself, so the status value lands in the
                    // same object as the url; mapJson reads it back from valueCode.
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/status"); FhirHelper.toFhir(this, doc.status) })

                    // Required, so it is always written, with no null check.
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/responsibleOrganization"); FhirHelper.toFhir(this, doc.responsibleOrganization) })

                    //The clinical advice to prescribe/order a particular thing, i.e. purchase or adjst
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/orderedItem"); FhirHelper.toFhir(this, doc.orderedItem) })

                    //Optional reason
                    doc.reason?.let {
                        // Only added when a reason is set; otherwise the extension is left out and
                        // reads back as null.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidDeliveryTask/reason")
                            // The enum value is wrapped in a CodeableConcept with exactly one
                            // Coding built from its code and system. mapJson reads back only that
                            // coding's code, so the system plays no part when reading.
                            CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(null, code = it.code, system = Uri(it.system)))))?.let { response ->
                                put("valueCodeableConcept", response)
                            }
                        })
                    }

                    //Optional
                    doc.basedOn?.let {
                        // basedOn is an identifier and is written through FhirHelper.toFhir, in
                        // the same way as the reference extensions.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidDeliveryTask/basedOn")
                            FhirHelper.toFhir(this, it)
                        })
                    }

                    //Optional - record (cached) entity fields
                    doc.deviceEntity?.let { add (buildJsonObject  {
                        // Optional cached entity; when null, no entry is written and mapJson
                        // yields null for it.
                        put("url", "http://curafhir.dk/x/AidDeliveryTask/deviceEntity")
                        // The reference is written into this entry, next to its url.
                        FhirHelper.toFhir(this, it)
                    })
                    }

                    // Required Boolean, always written, false included; omitting it would make
                    // mapJson fall back to the missing-field handler.
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/requiresPurchase");  FhirHelper.toFhir(this, doc.requiresPurchase)})

                    // Required Boolean, always written, false included, like requiresPurchase.
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/taggingOnly");  FhirHelper.toFhir(this, doc.taggingOnly)})

                    //The ownership of the matching device, optional
                    doc.ownership?.let { add (buildJsonObject  {
                        // Added only when ownership is set.
                        put("url", "http://curafhir.dk/x/AidDeliveryTask/ownership")
                        // If CodingMapper returns null, the entry holds only its url, and mapJson
                        // then reads ownership back as null.
                        CodingMapper.mapToFhir(it)?.let { ownershipJson -> put("valueCoding", ownershipJson) }
                    })
                    }

                    // Required Boolean, always written, false included.
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/shouldReturnToOwnerAfterUse"); FhirHelper.toFhir(this, doc.shouldReturnToOwnerAfterUse)})

                    //Optional comment field
                    doc.comment?.let { add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/comment"); put("valueString", it)}) }

                    // Required Boolean, always written, whatever adjustmentDescription holds.
                    add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/requiresAdjustment");  FhirHelper.toFhir(this, doc.requiresAdjustment)})

                    //Adjustment description. Optional.
                    doc.adjustmentDescription?.let {adj -> add(buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/adjustmentDescription");  put("valueString", adj) })}

                    //Related worksheet - reference to worksheet.
                    doc.worksheet?.let {add( buildJsonObject { put("url", "http://curafhir.dk/x/AidDeliveryTask/worksheet"); FhirHelper.toFhir(this, it)})}

                    //Reference recording which receipt the delivery was done on. Optional.
                    doc.aidReceipt?.let { add(buildJsonObject {
                        // Optional receipt reference, written only when set.
                        put("url", "http://curafhir.dk/x/AidDeliveryTask/aidReceipt")
                        // The reference is written into the entry that carries its url.
                        FhirHelper.toFhir(this, it)
                    })
                    }

                    //Device - cache of the ordered entity
                    doc.orderedEntity?.let { add (buildJsonObject  {
                        // Optional cached ordered entity, written last; when null, no entry is
                        // added.
                        put("url", "http://curafhir.dk/x/AidDeliveryTask/orderedEntity")
                        // The reference is written into the entry, next to the url that mapJson
                        // uses to find it.
                        FhirHelper.toFhir(this, it)
                    }) }

                }

            }
        }

        //endregion
    }
}
