/*
 * Converts in both directions between a FHIR Flag resource in JSON form and the
 * CuraOtherAllergyFlag model. The work is done by a stateless companion object that implements
 * BaseResourceMapper. mapJson reads the required fields id, code, status and subject first, then
 * the optional fields through other mappers, passing the includes map to the mappers that take it.
 * mapToFhir rebuilds the JSON, writing meta (profiles, version and timestamp extensions) before
 * the other fields. Both methods return null only for null input; missing required data otherwise
 * ends in a PlatformServiceException.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The mapping lives in the companion object, so callers invoke it as
 * CuraOtherAllergyFlagMapper.mapJson or mapToFhir without an instance.
 */
class CuraOtherAllergyFlagMapper {
    companion object : BaseResourceMapper<CuraOtherAllergyFlag> {
        /**
         * Returns null only when jsonResource is null; otherwise it returns a fully built model or
         * throws, so callers never get a partly filled flag.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraOtherAllergyFlag? {
            if (jsonResource == null) return null

            // A missing id throws at once without asking the entity handler, and the message names
            // the resource as null because no id exists yet.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )
            // For each missing required field below, a non-null value returned by the handler is
            // cast to the field's type and used instead, while a null return leads to the throw.
            val entityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

            // The flag code is taken from the first coding of the "code" concept
            val code =
                FlagCodeValueSet.get(
                    jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
                ) ?: (entityHandler.handleRequiredFieldMissing("CuraOtherAllergyFlag", "code") ?: throw PlatformServiceException(
                    "Required value for field: CuraOtherAllergyFlag.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: ${id}"
                )) as FlagCodeValueSet

            // Unlike code, status is read as a plain string primitive rather than as a codeable
            // concept.
            val status =
                FlagStatusEnum.get(
                    jsonResource["status"]?.jsonPrimitive?.content
                ) ?: (entityHandler.handleRequiredFieldMissing("CuraOtherAllergyFlag", "status") ?: throw PlatformServiceException(
                    "Required value for field: CuraOtherAllergyFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: ${id}"
                )) as FlagStatusEnum

            // The handler's substitute goes through an unchecked cast to Reference<CuraCitizen>,
            // so the citizen type is not verified at runtime.
            val subject =
                CuraReferenceMapper.mapJson(
                    jsonResource["subject"]?.jsonObject, includes
                ) ?: (entityHandler.handleRequiredFieldMissing("CuraOtherAllergyFlag", "subject") ?: throw PlatformServiceException(
                    "Required value for field: CuraOtherAllergyFlag.subject of type: ${Reference::class.simpleName} not found for resource: ${id}"
                )) as Reference<CuraCitizen>

            // Author is optional and typed only as Entity; an absent "author" key passes null to
            // the mapper and no handler is involved.
            val author =
                CuraReferenceMapper.mapJson<Entity>(
                    jsonResource["author"]?.jsonObject, includes
                )

            // Category, identifier and period are optional and get no missing-field handling;
            // absent keys pass null to their mappers.
            val category =
                CodeableConceptMapper.mapJson(
                    jsonResource["category"]?.jsonObject, includes
                )

            // The JSON array is copied into a List because IdentifierMapper.mapJsonList takes a
            // list of elements.
            val identifier =
                IdentifierMapper.mapJsonList(
                    jsonResource["identifier"]?.jsonArray?.toList()
                )

            val period =
                PeriodMapper.mapJson(
                    jsonResource["period"]?.jsonObject, includes
                )

            // The class's fhirProfile is passed along with the raw JSON when extracting the meta
            // information.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraOtherAllergyFlag.fhirProfile)

            // The arguments are positional, so their order must match the CuraOtherAllergyFlag
            // constructor.
            return CuraOtherAllergyFlag(
                id, code, status, subject, author, category, identifier, period, meta
            )
        }

        /**
         * buildJsonObject keeps insertion order, so the output keys follow the order of the put
         * calls below: resourceType, id, meta, then the data fields, with code last.
         */
        override fun mapToFhir(resource: CuraOtherAllergyFlag?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The type is always written as "Flag", whatever profile the model carries.
                put("resourceType", "Flag")
                put("id", resource.id.idPart)

                put(
                    "meta",
                    buildJsonObject {
                        put(
                            "profile",
                            buildJsonArray {
                                // The class profile always comes first and the additional profiles
                                // follow, so the profile array is never empty.
                                add(CuraOtherAllergyFlag.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { profile ->
                                    add(profile)
                                }
                            },
                        )

                        // lastUpdated is written only when present, so a resource without it
                        // yields meta with no lastUpdated key.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }

                        // versionId comes from the id's version and not from meta.
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }

                        // The extension array is written whenever timestamps is non-null, even if
                        // all four timestamps map to null, which leaves the array empty.
                        resource.meta?.timestamps?.let { timestamps ->
                            put(
                                "extension",
                                buildJsonArray {
                                    // For each timestamp, only the nested "extension" of the
                                    // mapper output is kept, and its url is replaced by that
                                    // timestamp type's profile; any other keys the mapper produced
                                    // are dropped.
                                    CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { extension ->
                                        add(
                                            buildJsonObject {
                                                put("url", SystemCreatedTimestamp.fhirProfile)
                                                extension["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }

                                    CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { extension ->
                                        add(
                                            buildJsonObject {
                                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                                extension["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }

                                    CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { extension ->
                                        add(
                                            buildJsonObject {
                                                put("url", ClientCreatedTimestamp.fhirProfile)
                                                extension["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }

                                    CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { extension ->
                                        add(
                                            buildJsonObject {
                                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                                extension["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }
                                },
                            )
                        }
                    },
                )

                // A null identifier list omits the key, while an empty list writes an empty array.
                resource.identifier?.let { identifiers ->
                    put(
                        "identifier",
                        buildJsonArray {
                            identifiers.forEach { add(it.toFhir()) }
                        },
                    )
                }

                // If the mapper returns null, return@let leaves the let block, so no category key
                // is written.
                resource.category?.let { category ->
                    put("category", CodeableConceptMapper.mapToFhir(category) ?: return@let)
                }

                // Status and subject are written for every resource because the model holds them
                // as required.
                put("status", resource.status.toFhir())

                // Like category, period is skipped when its mapper returns null.
                resource.period?.let { period ->
                    put("period", PeriodMapper.mapToFhir(period) ?: return@let)
                }

                put("subject", resource.subject.toFhir())
                // Author is written only when the model has one.
                resource.author?.let { author -> put("author", author.toFhir()) }

                // The code is rebuilt as a concept with a single coding from the model's code and
                // system, with display and text set to null; the key is written only if the mapper
                // returns a non-null object.
                CodeableConceptMapper.mapToFhir(
                    CodeableConcept(
                        text = null,
                        coding =
                            listOf(
                                Coding(
                                    display = null,
                                    code = resource.code.code,
                                    system = Uri(resource.code.system),
                                ),
                            ),
                    ),
                )?.let { put("code", it) }
            }
        }
    }
}
