/*
 * Converts between a FHIR Schedule JSON object and the CuraSchedule model in both directions,
 * through a companion object so callers use CuraScheduleMapper.mapJson and
 * CuraScheduleMapper.mapToFhir directly. mapJson reads id, actor, comment and type from top-level
 * keys, and reads the Cura-specific values from entries in the "extension" array, each found by
 * its url and handed to a field mapper. mapToFhir writes the same urls back, so the url strings in
 * both methods must stay identical for a round trip to keep those values. The includes map is only
 * passed on to the reference and nested mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.core.model.CuraLocation

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraScheduleMapper {

    companion object : BaseResourceMapper<CuraSchedule> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraSchedule? {
            if (jsonResource == null) {
                return null
            }

            // Looked up once and shared by every extension read below; if the key is absent this
            // is null and each lookup gets null.
            var extension = jsonResource["extension"]?.jsonArray
            // Unlike the other required fields, a missing id throws at once with no
            // CuraInvalidEntityHandler fallback, and the message names the resource as null
            // because no id exists yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required" +
                    " value for field: id of type: " +
                    "${Id::class.simpleName} not found for resource: null")
            // Required-field pattern: use the mapped value, else whatever
            // handleRequiredFieldMissing returns, else throw. Because `as` binds tighter than
            // `?:`, the cast applies only to the parenthesised fallback and never to a value
            // CuraReferenceMapper returned.
            val actor = CuraReferenceMapper.mapJson(jsonResource["actor"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSchedule", "actor")
                ?: throw PlatformServiceException("Required" +
                    " value for field: CuraSchedule.actor of type: " +
                    "${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraPractitioner>

            // The whole extension entry, url included, goes to StringMapper; mapToFhir writes this
            // entry with its value under "valueString".
            val definitionId = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url","http://curafhir.dk/x/CuraSchedule/definitionId")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSchedule", "definitionId")
                ?: throw PlatformServiceException("Required" +
                    " value for field: CuraSchedule.definitionId of type: " +
                    "${kotlin.String::class.simpleName} not found for resource: ${id}")) as String

            // mapToFhir stores the nested mapper's keys flat in the same object as "url", so this
            // entry holds url plus the TimeScheduleDef fields, and the nested mapper receives that
            // combined object.
            val timeScheduleDef = TimeScheduleDefMapper.mapJson(JsonHelper.findJsonObject(extension, "url","http://curafhir.dk/x/timeScheduleDef")?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSchedule", "timeScheduleDef")
                ?: throw PlatformServiceException("Required" +
                    " value for field: CuraSchedule.timeScheduleDef of type: " +
                    "${TimeScheduleDef::class.simpleName} not found for resource: ${id}")) as TimeScheduleDef

            // Unlike the extension-based fields, comment is a top-level key, and the raw element
            // is passed without converting it to an object first.
            val comment = StringMapper.mapJson(jsonResource["comment"])

            // Optional field: there is no handler or throw, so whatever BooleanMapper returns,
            // null included, goes straight into the model.
            val isCitizenBookingAllowed = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url","http://curafhir.dk/x/CuraSchedule/isCitizenBookingAllowed")?.jsonObject)

            val location = CuraReferenceMapper.mapJson<CuraLocation>(JsonHelper.findJsonObject(extension, "url","http://curafhir.dk/x/CuraSchedule/location")?.jsonObject, includes)

            val supplier = CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extension, "url","http://curafhir.dk/x/CuraSchedule/supplier")?.jsonObject, includes)

            // Only the first element of the "type" array is read, and the others are dropped. An
            // empty or absent array gives null through getOrNull and the safe calls.
            val type= CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)

            // Metadata is read with this class's own profile, which mapToFhir always writes first
            // in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraSchedule.fhirProfile)

            return CuraSchedule(
                id = id,
                actor = actor,
                definitionId = definitionId,
                timeScheduleDef = timeScheduleDef,
                comment = comment,
                isCitizenBookingAllowed = isCitizenBookingAllowed,
                location = location,
                supplier = supplier,
                type = type,
                meta = meta,
            )
        }

        override fun mapToFhir(resource: CuraSchedule?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Schedule")
                // Only idPart goes here. The version from the same Id is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    // The class profile always comes first, followed by each additional profile in
                    // order, with no duplicate check.
                    put("profile", buildJsonArray {
                        add(CuraSchedule.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })

                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // When timestamps is non-null an "extension" array is always written, even if
                    // all four entries turn out null and it stays empty. For each timestamp only
                    // the "extension" key of the mapped JSON is copied, and its url is replaced
                    // with the profile of the matching timestamp type.
                    resource.meta?.timestamps?.let { timestamp ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.also {
                                add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.also {
                                add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.also {
                                add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.also {
                                add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                        })
                    }
                })

                // A null type writes no "type" key. A non-null type whose mapping returns null
                // writes an empty array.
                resource.type?.let {
                    put("type", buildJsonArray {
                        CodeableConceptMapper.mapToFhir(it)?.let { add(it) }
                    })
                }

                // actor is required in the model, so it is written unconditionally.
                put("actor", FhirHelper.toFhir(resource.actor))

                resource.comment?.let { put("comment", FhirHelper.toFhir(it)) }

                // definitionId and timeScheduleDef are always added because they are required. The
                // optional entries follow only when non-null. mapJson finds entries by url, so
                // their order here does not matter for reading.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url","http://curafhir.dk/x/CuraSchedule/definitionId")
                        put("valueString",resource.definitionId)
                    })

                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/timeScheduleDef")
                            // The nested mapper's entries are copied into this object after "url".
                            // A key named "url" in that output would replace the one just written,
                            // because put overwrites.
                            TimeScheduleDefMapper.mapToFhir(resource.timeScheduleDef)?.entries?.forEach { timeScheduleDefEntry ->
                                put(timeScheduleDefEntry.key, timeScheduleDefEntry.value)
                            }
                        }
                    )

                    resource.isCitizenBookingAllowed?.let {
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/CuraSchedule/isCitizenBookingAllowed")
                            // The builder itself is passed so the helper adds the value keys next
                            // to "url" in the same entry.
                            FhirHelper.toFhir(this, it)
                        })
                    }

                    resource.supplier?.let {
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/CuraSchedule/supplier")
                            // Same builder-passing pattern as above. The reference is written
                            // inside the extension entry rather than as a top-level key, matching
                            // the lookup by this url in mapJson.
                            FhirHelper.toFhir(this, it)
                        })
                    }

                    resource.location?.let {
                        add(buildJsonObject {
                            // Location is emitted after supplier, the reverse of the reading order
                            // in mapJson, which is harmless because entries are matched by url.
                            put("url","http://curafhir.dk/x/CuraSchedule/location")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                })
            }
        }
    }
}
