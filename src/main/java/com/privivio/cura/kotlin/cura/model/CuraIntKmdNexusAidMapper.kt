/*
 * Converts between the CuraIntKmdNexusAid model and a FHIR Device JSON object in both directions.
 * mapJson reads id, type and status from top-level fields, reads three optional values from
 * extensions matched by URL, and takes meta from JsonModelHelper. mapToFhir writes the same fields
 * back, and under meta it writes the profile list, lastUpdated, versionId and up to four timestamp
 * extensions. Both methods return null for null input and keep no state between calls. The
 * extension URLs read here must match those written, so a change on one side needs the same change
 * on the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.KmdNexusAidStatusEnum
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
 * Maps the CuraIntKmdNexusAid resource to and from its FHIR Device JSON form.
 */
class CuraIntKmdNexusAidMapper {
    /**
     * As a companion object, callers reach mapJson and mapToFhir through the class name without
     * creating an instance.
     */
    companion object : BaseResourceMapper<CuraIntKmdNexusAid> {
        /**
         * includes is passed only to CodeableConceptMapper; no other field uses it.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntKmdNexusAid? {
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no "extension" key, and it is handed unchanged to
            // each JsonHelper.findJsonObject lookup below.
            val extensions = jsonResource["extension"]?.jsonArray

            // A missing id throws at once, before any other field is read, so the message's
            // resource part is the literal text "null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            // If type cannot be mapped, CuraInvalidEntityHandler is asked for a substitute. A null
            // substitute throws PlatformServiceException, and a non-null one is cast to
            // CodeableConcept, which throws ClassCastException if it has another type. The three
            // extension fields are looked up by URL, so their order in the JSON array does not
            // matter.
            return CuraIntKmdNexusAid(
                id = id,
                type = CodeableConceptMapper.mapJson(
                    jsonResource["type"]?.jsonObject,
                    includes
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntKmdNexusAid", "type")
                    ?: throw PlatformServiceException("Required value for field: CuraIntKmdNexusAid.type of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                deliveredDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntKmdNexusAid/deliveredDate")),
                hmiNumber = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntKmdNexusAid/hmiNumber")),
                orderedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntKmdNexusAid/orderedDate")),
                status = KmdNexusAidStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
                meta = JsonModelHelper.getMetaInformation(
                    jsonResource,
                    CuraIntKmdNexusAid.fhirProfile
                )
            )

        }

        /**
         * Writes resourceType "Device" and id in every case. type and status are written only when
         * they map to a value, and the extension array is written even when it is empty.
         */
        override fun mapToFhir(resource: CuraIntKmdNexusAid?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Device")
                put("id", resource.id.idPart)

                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class's own profile always comes first, followed by any
                        // additionalProfiles in list order, with no duplicate check.
                        add(CuraIntKmdNexusAid.fhirProfile)

                        for (profile in resource.meta?.additionalProfiles ?: listOf()) {
                            add(profile)
                        }


                    }

                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta!!.lastUpdated)
                    }

                    // versionId is taken from the id's version, not from meta.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Each timestamp that CuraTimestampMapper maps to non-null becomes one entry,
                    // and only the mapped object's "extension" member is copied under a URL naming
                    // the timestamp kind. If timestamps is set but all four map to null, an empty
                    // array is written.
                    if (resource.meta?.timestamps != null) {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(resource.meta!!.timestamps!!.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    if (it["extension"] != null) {
                                        put("extension", it["extension"]!!)
                                    }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(resource.meta!!.timestamps!!.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    if (it["extension"] != null) {
                                        put("extension", it["extension"]!!)
                                    }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(resource.meta!!.timestamps!!.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    if (it["extension"] != null) {
                                        put("extension", it["extension"]!!)
                                    }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(resource.meta!!.timestamps!!.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    if (it["extension"] != null) {
                                        put("extension", it["extension"]!!)
                                    }
                                }
                            }
                        }

                    }
                }
                // Only a non-null mapping result is written, so a type that maps to null is left
                // out of the JSON.
                CodeableConceptMapper.mapToFhir(resource.type)?.let {
                    put("type", it)
                }

                resource.status?.let {
                    put("status", FhirHelper.toFhir(it))
                }

                // Entries are written in the order hmiNumber, orderedDate, deliveredDate. For
                // example, with only orderedDate set, the array holds a single entry.
                putJsonArray("extension") {
                    if (resource.hmiNumber != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntKmdNexusAid/hmiNumber")
                            put("valueString", resource.hmiNumber!!)
                        }
                    }

                    if (resource.orderedDate != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntKmdNexusAid/orderedDate")
                            // FhirHelper.toFhir is given the entry under construction (this) and
                            // writes the date value into it next to the url.
                            FhirHelper.toFhir(this, resource.orderedDate!!)
                        }
                    }

                    if (resource.deliveredDate != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntKmdNexusAid/deliveredDate")
                            FhirHelper.toFhir(this, resource.deliveredDate!!)
                        }
                    }
                }
            }
        }
    }
}
