/*
 * Converts between FHIR "List" JSON and CuraMedicationReorderList objects in both directions.
 * mapJson reads core fields from top-level keys and Cura-specific fields from entries of the
 * "extension" array, matched by their url. A required field that is absent goes first to
 * CuraInvalidEntityHandler, and a PlatformServiceException is thrown only when the handler also
 * returns null. mapToFhir writes the reverse shape under the same urls, so its output can be read
 * back by mapJson. Entries, addresses and references are handled by
 * CuraMedicationReorderList_EntryMapper, CuraAddressMapper and CuraReferenceMapper, and both
 * directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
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
import com.privivio.cura.kotlin.valuesets.DeliveryPriorityValueSet
import com.privivio.cura.kotlin.valuesets.MedicationReorderStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraMedicationReorderListMapper {
    /**
     * The mapper lives in the companion object, so callers use it through the class name, and it
     * holds no state between calls.
     */
    companion object : BaseResourceMapper<CuraMedicationReorderList> {

        /**
         * Required fields are date, deliveryMethod, mode, orderDateTime, orderStatus, status and
         * subject. Optional fields are deliveryAddress, entry, note and pharmacy, which stay null
         * with no handler call. The includes map is passed unchanged to every nested mapper.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationReorderList? {
            if(jsonResource == null) return null
            // The extension array is looked up once here and reused for every url-based lookup
            // below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved first because every later error message embeds $id. It has no
            // handler fallback, and its own message says "resource: null" because no id exists
            // yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are offered to the invalid-entity handler before failing
            val date: kotlinx.datetime.LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["date"])
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList", "date")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.date of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            // deliveryMethod is read from the extension's "valueCode" string. A null from
            // DeliveryPriorityValueSet.get goes to the handler, whether the extension was absent
            // or the lookup returned null.
            val deliveryMethodExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationReorderList/deliveryMethod")
            val deliveryMethod: DeliveryPriorityValueSet = DeliveryPriorityValueSet.get(deliveryMethodExtension?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList", "deliveryMethod")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.deliveryMethod of type: ${DeliveryPriorityValueSet::class.simpleName} not found for resource: $id")) as DeliveryPriorityValueSet
            // Unlike deliveryMethod, mode is a plain top-level element and not an extension.
            val mode: ListModeEnum = ListModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList", "mode")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id")) as ListModeEnum
            val orderDateTimeExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationReorderList/orderDateTime")
            // The whole extension object is handed to LocalDateTimeMapper here, while date above
            // passes the raw top-level "date" element.
            val orderDateTime: kotlinx.datetime.LocalDateTime = LocalDateTimeMapper.mapJson(orderDateTimeExtension?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList", "orderDateTime")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.orderDateTime of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            val orderStatusExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationReorderList/orderStatus")
            // This follows the same valueCode pattern as deliveryMethod, with the lookup going
            // through MedicationReorderStatusValueSet.
            val orderStatus: MedicationReorderStatusValueSet = MedicationReorderStatusValueSet.get(orderStatusExtension?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList", "orderStatus")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.orderStatus of type: ${MedicationReorderStatusValueSet::class.simpleName} not found for resource: $id")) as MedicationReorderStatusValueSet
            val status: ListStatusEnum = ListStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList", "status")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id")) as ListStatusEnum
            // The cast to Reference<CuraCitizen> checks only the Reference class at runtime.
            // Generic erasure means the CuraCitizen type argument is not verified.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorderList", "subject")
                    ?: throw PlatformServiceException("Required value for field: CuraMedicationReorderList.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            val deliveryAddressExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationReorderList/deliveryAddress")
            // Only the extension's "valueAddress" object is mapped. If it is missing,
            // deliveryAddress stays null and the handler is not consulted.
            val deliveryAddress = CuraAddressMapper.mapJson(deliveryAddressExtension?.jsonObject?.get("valueAddress")?.jsonObject, includes)
            // The entry array is converted to a List, or null when "entry" is absent, before it
            // goes to the entry mapper.
            val entries = CuraMedicationReorderList_EntryMapper.mapJsonList(jsonResource["entry"]?.jsonArray?.toList(), includes)
            val note = StringMapper.mapJson(jsonResource["note"])
            // Unlike subject, pharmacy is given the whole extension object rather than a nested
            // reference field.
            val pharmacy: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationReorderList/pharmacy")?.jsonObject, includes)
            // The class's own fhirProfile is passed so that getMetaInformation can tell it apart
            // from any additional profiles.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationReorderList.fhirProfile)
            return CuraMedicationReorderList(id = id, date = date, deliveryMethod = deliveryMethod, mode = mode, orderDateTime = orderDateTime, orderStatus = orderStatus, status = status, subject = subject, deliveryAddress = deliveryAddress, entry = entries, note = note, pharmacy = pharmacy, meta = meta)
        }

        /**
         * This is the inverse of mapJson. Every resource produced here carries resourceType
         * "List".
         */
        override fun mapToFhir(resource: CuraMedicationReorderList?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                put("resourceType", "List")

                // Only idPart goes into "id". The version goes into meta.versionId below.
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    // The class profile is always first, followed by any additional profiles. For
                    // example, two additional profiles give a three-element array.
                    put("profile", buildJsonArray {
                        add(CuraMedicationReorderList.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })

                    // lastUpdated is written only when it is non-null, so the key is omitted
                    // rather than written as JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // The timestamp extension array is written only when meta.timestamps exists.
                    // Inside it, each of the four timestamps is optional.
                    resource.meta?.timestamps?.also { ts ->
                        put("extension", buildJsonArray {
                            // Only the inner "extension" of the mapped timestamp is copied, under
                            // a fixed url. A timestamp whose mapping is null is skipped. The inner
                            // ts shadows the outer timestamps holder.
                            CuraTimestampMapper.mapToFhir(ts.serverCreated)?.also { ts ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            // This uses the same pattern as serverCreated, labelled with the
                            // SystemUpdatedTimestamp profile.
                            CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.also { ts ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            // The client timestamps follow the same pattern with the client
                            // profiles.
                            CuraTimestampMapper.mapToFhir(ts.clientCreated)?.also { ts ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.also { ts ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // subject, status, date and mode are always written, which mirrors their required
                // status in mapJson.
                put("subject", FhirHelper.toFhir(resource.subject))

                put("status", FhirHelper.toFhir(resource.status))


                put("date", FhirHelper.toFhir(resource.date))

                put("mode", FhirHelper.toFhir(resource.mode))

                // note is written only when it is non-null.
                resource.note?.also { note ->
                    put("note", FhirHelper.toFhir(note))
                }

                // The entry array is present only when resource.entry is non-null. An entry whose
                // mapping is null is dropped, so the array can be shorter than the list or empty.
                resource.entry?.also { entry ->
                    put("entry", buildJsonArray {
                        entry.forEach { entry ->

                        CuraMedicationReorderList_EntryMapper.mapToFhir(entry)?.also {
                            add(it)
                        }
                        }
                    })
                }

                // The extension array is always written. pharmacy and deliveryAddress use ?.also
                // and are skipped when null. orderStatus, deliveryMethod and orderDateTime use
                // plain .also and are added without a null check. The write order differs from the
                // read order, which is harmless because mapJson finds extensions by url.
                put("extension", buildJsonArray {
                    resource.pharmacy?.also { ext ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationReorderList/pharmacy")
                            // The overload that takes this writes the value fields straight into
                            // the extension object being built.
                            FhirHelper.toFhir(this,ext)
                        })
                    }
                    resource.orderStatus.also { ext ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationReorderList/orderStatus")
                            FhirHelper.toFhir(this,ext)
                        })
                    }
                    resource.deliveryMethod.also { ext ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationReorderList/deliveryMethod")
                            FhirHelper.toFhir(this,ext)
                        })
                    }
                    resource.deliveryAddress?.also { ext ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationReorderList/deliveryAddress")
                            // valueAddress is put only when the address mapper returns non-null.
                            // Otherwise the extension carries just its url.
                            CuraAddressMapper.mapToFhir(ext)?.also { put("valueAddress", it) }
                        })
                    }
                    resource.orderDateTime.also { ext ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationReorderList/orderDateTime")
                            FhirHelper.toFhir(this,ext)
                        })
                    }
                })
            }

        }
    }
}
