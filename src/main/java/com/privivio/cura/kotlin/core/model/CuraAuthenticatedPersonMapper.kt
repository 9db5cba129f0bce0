/*
 * Converts between CuraAuthenticatedPerson objects and their FHIR Person JSON form, in both
 * directions. mapJson reads the id, the first identifier, the link list and meta, and hands each
 * link entry to CuraAuthenticatedPerson_LinkMapper; mapToFhir writes the same fields back under
 * resourceType Person. Both directions use CuraAuthenticatedPerson.fhirProfile: it is passed to
 * getMetaInformation when reading and written as the first meta.profile entry when writing. Null
 * input gives null output either way.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

internal class CuraAuthenticatedPersonMapper {
    /**
     * The mapper sits in the companion object, so callers use
     * CuraAuthenticatedPersonMapper.mapJson and mapToFhir without an instance; includes is passed
     * unchanged to link mapping.
     */
    companion object : BaseResourceMapper<CuraAuthenticatedPerson> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAuthenticatedPerson? {
            jsonResource ?: return null

            // The id is required and its absence throws instead of yielding a partial object,
            // whereas a missing identifier or link is handed to its mapper as null.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // curaAuthenticatedPerson.identifier -> identifier (only the first entry is mapped)
            val identifier_json = jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject
            val identifier =
                    IdentifierMapper.mapJson(identifier_json)

            // curaAuthenticatedPerson.link -> link
            val link_json = jsonResource["link"]?.jsonArray
            val link =
                    CuraAuthenticatedPerson_LinkMapper.mapJsonList(link_json?.toList(), includes)

            // curaAuthenticatedPerson.meta -> meta
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraAuthenticatedPerson.fhirProfile)

            return CuraAuthenticatedPerson(
                    id = id,
                    // identifier
                    identifier = identifier,
                    // link
                    link = link,
                    meta = meta,
            )
        }

        override fun mapToFhir(resource: CuraAuthenticatedPerson?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // add resource type information
                put("resourceType", "Person")

                // person.id -> id
                put("id", resource.id.idPart)

                // person.meta -> meta
                putJsonObject("meta") {
                    // profile always starts with the class's own fhirProfile, then any additional
                    // profiles in stored order, so two additional profiles give a three-entry
                    // array.
                    putJsonArray("profile") {
                        add(CuraAuthenticatedPerson.fhirProfile)
                        val additionalProfiles = resource.meta?.additionalProfiles
                        if (additionalProfiles != null) {
                            for (it in additionalProfiles) {
                                add(it)
                            }
                        }
                    }

                    // add last Updated info if present
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId is taken from the id's version rather than from meta, so a
                    // versioned id carries its version into the output.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // add Cura extensions
                    val timestamps = resource.meta?.timestamps
                    // The extension array is written only when timestamps exist, and it can still
                    // be empty if all four timestamp mappings return null.
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            // Only the nested extension field of each mapped timestamp is kept,
                            // placed under the URL for that timestamp kind; any other fields of
                            // the mapped object are dropped. Entries follow the fixed order server
                            // created, server updated, client created, client updated.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                val obj = buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    val extensionField = it["extension"]
                                    if (extensionField != null) {
                                        put("extension", extensionField)
                                    }
                                }
                                add(obj)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                val obj = buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    val extensionField = it["extension"]
                                    if (extensionField != null) {
                                        put("extension", extensionField)
                                    }
                                }
                                add(obj)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                val obj = buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    val extensionField = it["extension"]
                                    if (extensionField != null) {
                                        put("extension", extensionField)
                                    }
                                }
                                add(obj)
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                val obj = buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    val extensionField = it["extension"]
                                    if (extensionField != null) {
                                        put("extension", extensionField)
                                    }
                                }
                                add(obj)
                            }
                        }
                    }
                }

                // person.identifier -> identifier
                resource.identifier?.let {
                    // The single stored identifier is wrapped in a one-element array, because FHIR
                    // identifier is a list.
                    putJsonArray("identifier") {
                        add(FhirHelper.toFhir(it))
                    }
                }

                // person.link -> link
                resource.link?.let {
                    putJsonArray("link") {
                        for (value in it) {
                            // Links that the link mapper turns into null are skipped, so the
                            // output array can be shorter than the stored list.
                            CuraAuthenticatedPerson_LinkMapper.mapToFhir(value)?.let { add(it) }
                        }
                    }
                }
            }
        }
    }
}
