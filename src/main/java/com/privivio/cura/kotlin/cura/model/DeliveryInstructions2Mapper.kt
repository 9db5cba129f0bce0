/*
 * Converts a DeliveryInstructions2 model to and from FHIR JSON of resourceType "Basic". mapJson
 * reads id, code and subject from top-level fields, reads description, goal and link from
 * extension entries matched by url, and then collects meta. mapToFhir rebuilds that shape:
 * profiles, version and timestamps under meta, then code, subject and one extension array. A
 * missing id throws at once, while a missing code or subject is first passed to
 * CuraInvalidEntityHandler. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The class itself has no members; the companion object implements BaseResourceMapper, so the
 * mapper is reached through the class name.
 */
class DeliveryInstructions2Mapper {
    companion object : BaseResourceMapper<DeliveryInstructions2> {
        /**
         * includes is handed only to the code and subject mappers; the three extension-backed
         * fields are read without it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DeliveryInstructions2? {
            if (jsonResource == null) {
                return null
            }
            // ext is null when there is no "extension" key, and it is passed to the JsonHelper
            // lookups as-is; jsonArray throws if the key holds something other than an array.
            val ext: JsonArray? = jsonResource["extension"]?.jsonArray
            // A missing id throws without consulting the invalid entity handler, and since no id
            // exists yet the message ends in the literal text "null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // A missing required field is first offered to the invalid entity handler, which may supply a substitute
            val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DeliveryInstructions2", "code")
                    ?: throw PlatformServiceException("Required value for field: DeliveryInstructions2.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // The cast covers both the mapped reference and any substitute the handler returns;
            // only the Reference class is checked at runtime, not the CuraCitizen type argument.
            @Suppress("UNCHECKED_CAST")
            val subject: Reference<CuraCitizen> = (CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DeliveryInstructions2", "subject")
                    ?: throw PlatformServiceException("Required value for field: DeliveryInstructions2.subject of type: ${Reference::class.simpleName} not found for resource: $id"))) as Reference<CuraCitizen>
            // description and goal each take a single extension entry matched by url, whereas link
            // collects every entry carrying the link url, so several links can be read.
            val description = StringMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/DeliveryInstructions2/description"))
            val goal = StringMapper.mapJson(JsonHelper.findJsonObject(ext, "url",  "http://curafhir.dk/x/DeliveryInstructions2/goal"))
            val link = UriMapper.mapJsonList(JsonHelper.findJsonObjectList(ext, "url", "http://curafhir.dk/x/DeliveryInstructions2/link"))

            // The class's own fhirProfile is passed here, and mapToFhir always writes that profile
            // back as the first profile entry.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, DeliveryInstructions2.fhirProfile)
            return DeliveryInstructions2(
                id = id,
                code = code,
                subject = subject,
                description = description,
                goal = goal,
                link = link,
                meta = meta,
            )
        }

        /**
         * Builds the inverse of mapJson; required fields are read straight from the model, so only
         * the nullable ones need guards.
         */
        override fun mapToFhir(resource: DeliveryInstructions2?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)

                putJsonObject("meta") {
                    // The fixed profile is always at index 0, followed by any additional profiles
                    // in their stored order.
                    putJsonArray("profile") {
                        add(DeliveryInstructions2.fhirProfile)
                        val additionalProfiles = resource.meta?.additionalProfiles
                        if (additionalProfiles != null) {
                            for (profile in additionalProfiles) {
                                add(profile)
                            }
                        }
                    }
                    // lastUpdated comes from meta, but versionId comes from the id's version, so a
                    // versioned id without meta still yields a versionId.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps exist, the extension array is written even if none of the
                    // four entries below is added. Each entry is emitted only when
                    // CuraTimestampMapper returns a non-null object, and from that object only its
                    // nested "extension" is kept, under the url of the matching timestamp profile.
                    val timestamp = resource.meta?.timestamps
                    if (timestamp != null) {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    val ext = it["extension"]
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    val ext = it["extension"]
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    val ext = it["extension"]
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    val ext = it["extension"]
                                    if (ext != null) {
                                        put("extension", ext)
                                    }
                                })
                            }
                        }
                    }
                }

                // The "code" key is left out whenever CodeableConceptMapper returns null, even
                // though the model field is non-null.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                // The subject reference is serialised through the imported toFhir extension rather
                // than through CuraReferenceMapper.
                put("subject", resource.subject.toFhir())
                // This array is always written, so a resource with no description, link or goal
                // gets "extension": []. Entries appear in the order description, links, goal,
                // which mapJson does not depend on because it matches entries by url.
                putJsonArray("extension") {
                    if (resource.description != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DeliveryInstructions2/description")
                            put("valueString", resource.description)
                        })
                    }
                    // Each URI in link gets its own extension entry with the same url, mirroring
                    // the list lookup in mapJson.
                    if (resource.link != null) {
                        for (item in resource.link) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/DeliveryInstructions2/link")
                                // Only the url is set here; the value fields of the entry are
                                // supplied by toFhir(item) inside this builder.
                                toFhir(item)
                            })
                        }
                    }
                    // goal is written as a valueString entry, the same form StringMapper reads
                    // back in mapJson.
                    if (resource.goal != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DeliveryInstructions2/goal")
                            put("valueString", resource.goal)
                        })
                    }
                }
            }
        }
    }
}
