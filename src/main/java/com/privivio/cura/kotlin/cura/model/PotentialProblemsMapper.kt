/*
 * Converts PotentialProblems between its model and a FHIR "Basic" resource JSON object. mapJson
 * requires an id and throws at once without one. code, the isActive extension and subject are
 * required and go through the CuraInvalidEntityHandler fallback, while area, description and meta
 * are optional. mapToFhir builds the reverse shape: resourceType and id, a meta block with
 * profiles, lastUpdated, versionId and server or client timestamp extensions, then code, subject
 * and an extension array. The same url strings connect the two directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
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

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Methods for converting the PotentialProblems model to and from FHIR JSON
 */
class PotentialProblemsMapper {
    /**
     * This companion object implements BaseResourceMapper, so the mapper is used through the class
     * name.
     */
    companion object : BaseResourceMapper<PotentialProblems> {

        /**
         * includes is passed on to the code, subject and area mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): PotentialProblems? {

            // A null input object maps to null.
            if (jsonResource == null)
                return null

            // This is null when the "extension" key is absent; then every extension lookup below
            // has nothing to search.
            val extensions = jsonResource["extension"]?.jsonArray

            // Unlike the other required fields, the id has no handler fallback, and the message
            // says "null" because no id is known yet.
            val resourceId = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            //Obtain values
            val code = jsonResource["code"]?.jsonObject.let {
                // Because let is called on a nullable value, the mapper runs with null when "code"
                // is missing; only a null result reaches the handler, and that result is cast to
                // CodeableConcept.
                CodeableConceptMapper.mapJson(it, includes)
            } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PotentialProblems", "code")
                ?: throw PlatformServiceException("Required value for field: PotentialProblems.code of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId")) as CodeableConcept

            // isActive is read from an extension, not from a top-level key, so it is found by its
            // url.
            val isActive = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/PotentialProblems/isActive")?.jsonObject.let {
                // A null Boolean from the mapper counts as missing; false is a valid value and
                // does not trigger the fallback.
                BooleanMapper.mapJson(it)
            } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PotentialProblems", "isActive")
                ?: throw PlatformServiceException("Required value for field: PotentialProblems.isActive of type: ${Boolean::class.simpleName} not found for resource: $resourceId")) as Boolean

            // "subject" is mapped as a Reference typed to CuraCitizen, and the handler's result is
            // cast to that type unchecked.
            val subject = jsonResource["subject"]?.jsonObject.let {
                // The type argument only fixes the generic type of the returned Reference;
                // includes is passed through.
                CuraReferenceMapper.mapJson<CuraCitizen>(it, includes)
            } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("PotentialProblems", "subject")
                ?: throw PlatformServiceException("Required value for field: PotentialProblems.subject of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraCitizen>

            // Arguments are passed by position: id, code, isActive, subject, area, description,
            // meta. area and description get no fallback and stay null when they are not found,
            // and meta is read using PotentialProblems.fhirProfile.
            return PotentialProblems(
                resourceId,
                code,
                isActive,
                subject,
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/PotentialProblems/area")?.jsonObject.let {
                    // area is an optional reference to a CuraHealthConditionGroup taken from its
                    // own extension.
                    CuraReferenceMapper.mapJson<CuraHealthConditionGroup>(it, includes)
                },
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/PotentialProblems/description")?.jsonObject.let {
                    // description is optional, with no handler or exception when it is absent.
                    StringMapper.mapJson(it)
                },
                JsonModelHelper.getMetaInformation(jsonResource, PotentialProblems.fhirProfile)
            )
        }

        /**
         * Reverses mapJson and returns null for a null model.
         */
        override fun mapToFhir(resource: PotentialProblems?): JsonObject? {
            if (resource == null)
                return null

            return buildJsonObject {
                // Every PotentialProblems is written as a FHIR Basic resource and identified by
                // the profile in meta.
                put("resourceType", "Basic")
                // Only idPart is written here; the version goes separately into meta.versionId
                // below.
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    // The class profile always comes first in the list, followed by any additional
                    // profiles in their stored order.
                    put("profile", buildJsonArray {
                        add(PotentialProblems.fhirProfile)

                        // add potential additionalProfile
                        resource.meta?.additionalProfiles?.let { entries ->
                            entries.forEach { entry -> add(entry) }
                        }
                    })

                    // Add lastUpdated + timestamp extension
                    resource.meta?.let { meta ->
                        meta.lastUpdated?.let { lastUpdated ->
                            put("lastUpdated", lastUpdated)
                        }
                    }

                    // versionId is written only when the id carries a version.
                    resource.id.version?.let { version ->
                        put("versionId", version)
                    }

                    // The timestamp extension array is added only when meta has timestamps; each
                    // of the four entries appears only when CuraTimestampMapper returns non-null
                    // for that timestamp.
                    resource.meta?.timestamps?.let { timestamp ->
                        put("extension", buildJsonArray {
                            // serverCreated
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                // Only the nested "extension" of the mapped timestamp is copied,
                                // under the server-created profile url; any other keys of that
                                // mapper's output are dropped.
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element ->
                                        put("extension", element)
                                    }
                                })
                            }

                            // serverUpdated
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                // Uses the same copy pattern for the server-updated timestamp.
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element ->
                                        put("extension", element)
                                    }
                                })
                            }

                            // clientCreated
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                // Uses the same copy pattern for the client-created timestamp.
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element ->
                                        put("extension", element)
                                    }
                                })
                            }

                            // clientUpdated
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                // Uses the same copy pattern for the client-updated timestamp.
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { element ->
                                        put("extension", element)
                                    }
                                })
                            }
                        })
                    }
                })

                // The code key is omitted when the mapper returns null, even though mapJson treats
                // code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }

                // subject is required in the model, so it is always written through the imported
                // toFhir helper.
                put("subject", resource.subject.toFhir())

                // The extension array is always present, because isActive is added
                // unconditionally.
                put("extension", buildJsonArray {
                    resource.description?.let {
                        val description = it

                        // Only a non-null description produces an entry, written directly as
                        // valueString.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/PotentialProblems/description")
                            put("valueString", description)
                        })
                    }
                    val isActive = resource.isActive

                    // isActive is always emitted, since the model field is non-null.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/PotentialProblems/isActive")
                        // Unlike description, no value key is set here directly; the value part is
                        // left to the imported toFhir helper, called inside this builder.
                        toFhir(isActive)
                    })

                    // An area entry is added only when the model has an area reference.
                    resource.area?.let { area ->

                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/PotentialProblems/area")
                            toFhir(area)
                        })
                    }
                })
            }
        }
    }
}
