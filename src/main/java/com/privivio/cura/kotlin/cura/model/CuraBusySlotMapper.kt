/*
 * Converts a busy Slot resource between its JSON form and the CuraBusySlot model, in both
 * directions. mapJson reads the id, then the required end, freeBusyType, schedule and start
 * fields, and copies the optional comment and the meta information read against
 * CuraBusySlot.fhirProfile. mapToFhir builds a Slot object whose meta holds the profiles,
 * last-updated time, version and timestamp extensions, followed by the slot fields. Both methods
 * sit on the stateless companion object, so callers use CuraBusySlotMapper itself as the
 * BaseResourceMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraBusySlotMapper {
    companion object : BaseResourceMapper<CuraBusySlot> {
        // Missing required fields are first offered to the invalid entity handler; only if it yields nothing is an exception thrown.
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBusySlot? {
            // A null resource gives null rather than an exception, so callers must handle an
            // absent slot themselves.
            if (jsonResource == null) return null
            // The id gets no handler fallback: a missing id throws at once, and the message names
            // the resource as null because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )
            // The handler's replacement value is cast to Instant, so for this field it must return
            // an Instant.
            val end = InstantMapper.mapJson(jsonResource["end"])
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBusySlot", "end")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraBusySlot.end of type: ${Instant::class.simpleName} not found for resource: $id"
                    )) as Instant
            // An absent key passes null to SlotStatusEnum.get. If the key holds an object or
            // array, jsonPrimitive throws before the handler is reached.
            val freeBusyType = SlotStatusEnum.get(jsonResource["freeBusyType"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBusySlot", "freeBusyType")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraBusySlot.freeBusyType of type: ${SlotStatusEnum::class.simpleName} not found for resource: $id"
                    )) as SlotStatusEnum
            // The suppression covers the cast to the generic Reference, which erasure keeps from
            // being checked at runtime. includes is passed on to the reference mapper, and
            // jsonObject throws if schedule is not an object.
            @Suppress("UNCHECKED_CAST")
            val schedule: Reference<CuraBusySchedule> =
                CuraReferenceMapper.mapJson(jsonResource["schedule"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBusySlot", "schedule")
                        ?: throw PlatformServiceException(
                            "Required value for field: CuraBusySlot.schedule of type: ${Reference::class.simpleName} not found for resource: $id"
                        )) as Reference<CuraBusySchedule>
            // The handler is consulted in field order (end, freeBusyType, schedule, then start),
            // so when several are missing it sees end first.
            val start = InstantMapper.mapJson(jsonResource["start"])
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBusySlot", "start")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraBusySlot.start of type: ${Instant::class.simpleName} not found for resource: $id"
                    )) as Instant
            // comment stays null when the key is absent. Meta is read with the class profile, the
            // same one that mapToFhir writes first.
            return CuraBusySlot(
                id = id,
                end = end,
                freeBusyType = freeBusyType,
                schedule = schedule,
                start = start,
                comment = StringMapper.mapJson(jsonResource["comment"]),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraBusySlot.fhirProfile)
            )
        }

        override fun mapToFhir(resource: CuraBusySlot?): JsonObject? {
            // Mirrors mapJson: a null model gives null output.
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Slot")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The class profile always comes first, then any additional profiles in their
                    // order, with no deduplication. If additionalProfiles also holds the class
                    // profile, it appears twice.
                    putJsonArray("profile") {
                        add(CuraBusySlot.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    resource.meta?.lastUpdated?.let {
                        put("lastUpdated", it)
                    }
                    // versionId is written only when the id carries a version, so unversioned ids
                    // produce no key.
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)
                    // The extension array is created whenever timestamps is non-null. If all four
                    // timestamps map to null, an empty array is still written.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            // The order is server created, server updated, client created, client
                            // updated. listOfNotNull drops each timestamp whose mapping is null,
                            // and only the mapped JSON's extension member is copied under the
                            // matching profile url.
                            listOfNotNull(
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        // If the mapped timestamp has no extension member, the
                                        // entry holds only its url.
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                },
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                },
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                },
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                },
                            ).forEach {
                                add(it)
                            }
                        }
                    }
                }
                // The keys are written in a different order from the one mapJson reads them in.
                // That is harmless because mapJson looks each field up by key.
                put("schedule", FhirHelper.toFhir(resource.schedule))
                put("freeBusyType", FhirHelper.toFhir(resource.freeBusyType))
                put("start", FhirHelper.toFhir(resource.start))
                put("end", FhirHelper.toFhir(resource.end))
                // comment is omitted when null, which mapJson reads back as null.
                resource.comment?.let { put("comment", FhirHelper.toFhir(it)) }
            }
        }
    }
}
