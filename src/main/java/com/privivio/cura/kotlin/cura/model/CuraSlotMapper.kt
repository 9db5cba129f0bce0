/*
 * Converts between FHIR Slot JSON and CuraSlot objects in both directions, through a companion
 * object that implements BaseResourceMapper. mapJson reads the id, then the required end,
 * freeBusyType, schedule and start fields and the optional comment, overbooked and type fields,
 * and builds meta from CuraSlot.fhirProfile. mapToFhir does the reverse: it writes resourceType,
 * id and a meta object with profiles, lastUpdated, versionId and timestamp extensions, then the
 * slot fields. Both directions pass a null resource through as null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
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
import com.privivio.cura.kotlin.valuesets.dstu2.SlotStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.time.Instant

public class CuraSlotMapper {

    public companion object : BaseResourceMapper<CuraSlot> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraSlot? {
            jsonResource?.let {
                // A missing id cannot be recovered, so it throws at once. The message names the
                // resource as null because no id is known yet.
                val id = JsonModelHelper.getId(it) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

                return CuraSlot(
                    id = id,
                    end = it["end"].let {
                        // Each required field is resolved in a fixed order: first the mapped JSON
                        // value, then whatever CuraInvalidEntityHandler.handleRequiredFieldMissing
                        // supplies, and only if both are null a PlatformServiceException naming
                        // the field and resource id. An absent key reaches the mapper as a null
                        // element.
                        InstantMapper.mapJson(it)
                    } ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSlot", "end") ?: throw PlatformServiceException("Required value for field: CuraSlot.end of type: ${Instant::class.simpleName} not found for resource: ${id.toString()}"),
                    freeBusyType = it["freeBusyType"].let {
                        // The primitive's string content is looked up through SlotStatusEnum.get.
                        // A JSON object or array here makes jsonPrimitive throw rather than yield
                        // null.
                        SlotStatusEnum.get(it?.jsonPrimitive?.content)
                    } ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSlot", "freeBusyType") ?: throw PlatformServiceException("Required value for field: CuraSlot.freeBusyType of type: ${SlotStatusEnum::class.simpleName} not found for resource: ${id.toString()}"),
                    schedule = CuraReferenceMapper.mapJson<CuraSchedule>(it["schedule"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSlot", "schedule") ?: throw PlatformServiceException("Required value for field: CuraSlot.schedule of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}"),
                    start = it["start"].let {
                        InstantMapper.mapJson(it)
                    } ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSlot", "start") ?: throw PlatformServiceException("Required value for field: CuraSlot.start of type: ${Instant::class.simpleName} not found for resource: ${id.toString()}"),
                    comment = it["comment"].let {
                        StringMapper.mapJson(it)
                    },
                    overbooked = it["overbooked"].let {
                        BooleanMapper.mapJson(it)
                    },
                    type = it["type"].let {
                        // Type is optional, but if present it must be a JSON object, because
                        // jsonObject throws for any other element kind.
                        CodeableConceptMapper.mapJson(it?.jsonObject, includes)
                    },
                    meta = JsonModelHelper.getMetaInformation(it, CuraSlot.fhirProfile)
                )
            }
            // Reached only when jsonResource is null, because a non-null resource either returns
            // from inside let or throws.
            return null
        }

        override fun mapToFhir(resource: CuraSlot?): JsonObject? {
            return if (resource == null) {
                null
            } else {
                buildJsonObject {
                    put("resourceType", "Slot")
                    put("id", resource.id.idPart)

                    put("meta", buildJsonObject {
                        // The slot's own profile always comes first, followed by any additional
                        // profiles in their stored order. For example, additionalProfiles [A, B]
                        // gives [CuraSlot.fhirProfile, A, B].
                        put("profile", buildJsonArray {
                            add(CuraSlot.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        })
                        resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                        // versionId is taken from the id's version, not from meta.
                        resource.id.version?.let { put("versionId", it) }

                        // The extension array is written whenever a timestamps object exists, even
                        // if all four timestamps map to null and it ends up empty.
                        resource.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray {
                                // Only the nested extension of the mapped timestamp is kept, under
                                // the system-created profile url. The entry is skipped when the
                                // mapper returns null.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also {
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }

                                // This follows the same pattern for the system-updated timestamp.
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also {
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }

                                // This follows the same pattern for the client-created timestamp.
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also {
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }

                                // This follows the same pattern for the client-updated timestamp.
                                // The four entries keep this fixed order.
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also {
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    })
                                }
                            })
                        }
                    })

                    // The type key is omitted both when type is null and when its mapping yields
                    // null.
                    resource.type?.let {
                        CodeableConceptMapper.mapToFhir(it)?.also {
                            put("type", it)
                        }
                    }
                    // The four required fields are written unconditionally, mirroring the fields
                    // that mapJson insists on.
                    put("schedule", FhirHelper.toFhir(resource.schedule))
                    // The cast makes the SimpleEnumCode overload of FhirHelper.toFhir handle the
                    // status.
                    put("freeBusyType", FhirHelper.toFhir(resource.freeBusyType as SimpleEnumCode))
                    put("start", FhirHelper.toFhir(resource.start))
                    put("end", FhirHelper.toFhir(resource.end))
                    // Optional fields are left out of the JSON entirely when null, rather than
                    // written as JSON null.
                    resource.overbooked?.let { put("overbooked", FhirHelper.toFhir(it)) }
                    resource.comment?.let { put("comment", FhirHelper.toFhir(it)) }
                }
            }
        }
    }
}
