/*
 * Converts a CuraBand to and from its FHIR List form in JSON through a stateless companion object
 * that implements BaseResourceMapper, so callers use CuraBandMapper.mapJson and
 * CuraBandMapper.mapToFhir directly. mapJson reads top-level fields and extensions keyed by url,
 * hands each value to a type-specific mapper, and routes missing required values through
 * CuraInvalidEntityHandler. mapToFhir rebuilds the JSON with the same extension urls, so a round
 * trip keeps startTime, endTime, procedureRequest and noteUpdated. Both methods return null for
 * null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum

import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraBandMapper {

    companion object : BaseResourceMapper<CuraBand> {

        /**
         * The includes map is not read here; it is passed unchanged to CuraReferenceMapper and
         * NoteUpdatedMapper for the subject, procedureRequest and noteUpdated values.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBand? {
            if (jsonResource === null) return null

            // extensions stays null when the resource has no extension key, and every later
            // extension lookup receives that nullable array; jsonArray throws if the key holds
            // something other than an array.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            val id: Id? = JsonModelHelper.getId(jsonResource)
            // id has no handler fallback, unlike the fields below, so a resource without an id
            // always fails here.
            if (id == null) {
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: $id")
            }
            // Missing required fields fall back to the invalid-entity handler before failing
            val endTimeExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBand/endTime")
            val endTimeValue = LocalTimeMapper.mapJson(endTimeExtension)
            // The cast applies to the whole parenthesised expression, so a non-null value from the
            // handler must really be a LocalTime or the cast throws ClassCastException; only a
            // null from the handler reaches the PlatformServiceException.
            val endTime = endTimeValue ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBand", "endTime") ?: throw PlatformServiceException("Required value for field: CuraBand.endTime of type: ${LocalTime::class.simpleName} not found for resource: $id")) as LocalTime
            // mode is looked up by the string content of the primitive; jsonPrimitive throws if
            // mode is an object or array instead of a scalar.
            val mode = ListModeEnum[jsonResource["mode"]?.jsonPrimitive?.content] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBand", "mode") ?: throw PlatformServiceException("Required value for field: CuraBand.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id")) as ListModeEnum
            val startTimeExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBand/startTime")
            val startTimeValue = LocalTimeMapper.mapJson(startTimeExtension)
            // Same pattern as endTime: the extension value is mapped first, and the handler is
            // consulted only when that yields null.
            val startTime = startTimeValue ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBand", "startTime") ?: throw PlatformServiceException("Required value for field: CuraBand.startTime of type: ${LocalTime::class.simpleName} not found for resource: $id")) as LocalTime
            val status = ListStatusEnum[jsonResource["status"]?.jsonPrimitive?.content] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBand", "status") ?: throw PlatformServiceException("Required value for field: CuraBand.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id")) as ListStatusEnum
            // Because of type erasure the cast to Reference<CuraCitizen> checks only Reference,
            // not what the reference points to.
            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraBand", "subject") ?: throw PlatformServiceException("Required value for field: CuraBand.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // identifier is optional: when the key is absent the mapper receives null instead of a
            // list.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val note = StringMapper.mapJson(jsonResource["note"])
            val noteUpdatedExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBand/noteUpdated")
            // noteUpdated is optional and is not routed through the invalid-entity handler.
            val noteUpdated = NoteUpdatedMapper.mapJson(noteUpdatedExtension, includes)
            // All extensions with this url are collected, so each procedure request is its own
            // extension entry, matching mapToFhir, which writes one entry per reference.
            val procedureRequestExtensions = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraBand/procedureRequest")
            val procedureRequest = CuraReferenceMapper.mapJsonList<CuraPlannedProcedureRequest>(procedureRequestExtensions, includes)
            // Meta is read with the band's own profile, mirroring mapToFhir, which always writes
            // that profile first and appends additionalProfiles after it.
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraBand.fhirProfile)

            // Arguments are positional; startTime and endTime share the type LocalTime, so
            // swapping them would still compile but would store the times reversed.
            return CuraBand(
                id,
                endTime,
                mode,
                startTime,
                status,
                subject,
                identifier,
                note,
                noteUpdated,
                procedureRequest,
                meta
            )
        }

        override fun mapToFhir(resource: CuraBand?): JsonObject? {
            if (resource === null) return null

            return buildJsonObject {
                // A CuraBand is always written as a FHIR List resource, the type whose mode and
                // status enums are used here.
                put("resourceType", "List")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The base profile is written even when resource.meta is null, so the profile
                    // array never ends up empty.
                    put("profile", buildJsonArray {
                        add(CuraBand.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    if (resource.meta?.lastUpdated !== null) put("lastUpdated", resource.meta?.lastUpdated)
                    // versionId comes from the id's version, not from meta, and is left out when
                    // that version is null.
                    if (resource.id.version !== null) put("versionId", resource.id.version)
                    // When timestamps exist, an extension array is written even if all four map to
                    // null; in that case it is empty.
                    resource.meta?.timestamps?.let { timestamps: CKTimestamp ->
                        put("extension", buildJsonArray {
                            // Only the nested extension field of the mapped timestamp is kept,
                            // under a url naming which timestamp it is; a timestamp that maps to
                            // null adds no entry.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { item ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    item["extension"]?.let { extensionField ->
                                        put(
                                            "extension",
                                            extensionField
                                        )
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { item ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    item["extension"]?.let { extensionField ->
                                        put(
                                            "extension",
                                            extensionField
                                        )
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { item ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    item["extension"]?.let { extensionField ->
                                        put(
                                            "extension",
                                            extensionField
                                        )
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { item ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    item["extension"]?.let { extensionField ->
                                        put(
                                            "extension",
                                            extensionField
                                        )
                                    }
                                })
                            }
                        })
                    }
                })
                // identifier is written only when the list is non-null; an empty list produces an
                // empty array instead of no key.
                resource.identifier?.let { values ->
                    put("identifier", buildJsonArray {
                        values.forEach { item ->
                            add(FhirHelper.toFhir(item))
                        }
                    })
                }
                // subject, status and mode are non-null in the model and are always written.
                val subject: Reference<CuraCitizen> = resource.subject
                put("subject", FhirHelper.toFhir(subject))
                val status: ListStatusEnum = resource.status
                put("status", FhirHelper.toFhir(status))
                val mode: ListModeEnum = resource.mode
                put("mode", FhirHelper.toFhir(mode))
                resource.note?.let {
                    put("note", FhirHelper.toFhir(it))
                }
                // The extension array is always written, in this order: startTime, endTime, one
                // entry per procedure request, then noteUpdated if present.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraBand/startTime")
                        val startTime: LocalTime = resource.startTime
                        // The helper is given the builder itself, so the time value fields go into
                        // the same object as the url.
                        FhirHelper.toFhir(this, startTime)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraBand/endTime")
                        val endTime: LocalTime = resource.endTime
                        FhirHelper.toFhir(this, endTime)
                    })
                    // A null procedureRequest list and an empty one both add no entries.
                    resource.procedureRequest?.forEach { value: Reference<CuraPlannedProcedureRequest> ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraBand/procedureRequest")
                            FhirHelper.toFhir(this, value)
                        })
                    }
                    resource.noteUpdated?.let { item: NoteUpdated ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraBand/noteUpdated")
                            // Every field from NoteUpdatedMapper's output is copied into this
                            // entry; a key named url in that output would replace the url put just
                            // above, since later puts overwrite earlier ones.
                            NoteUpdatedMapper.mapToFhir(item)?.forEach { field -> put(field.key, field.value) }
                        })
                    }
                })
            }
        }
    }
}
