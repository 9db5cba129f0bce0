/*
 * Converts a StatusNote model to and from the JSON form of a FHIR ClinicalImpression resource.
 * mapJson reads core fields from top-level keys and the remaining fields from entries of the
 * "extension" array, each matched by its url. mapToFhir builds the reverse JSON: a meta block
 * carrying the profile, version and timestamp extensions, then the core fields, then one extension
 * entry per set optional field. Nested values are delegated to the reference, enum, date, codeable
 * concept, investigation and unfinished mappers, and both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import com.privivio.cura.kotlin.valuesets.dstu2.ClinicalImpressionStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

class StatusNoteMapper {

    /**
     * The companion object is the mapper, so callers use StatusNoteMapper.mapJson and
     * StatusNoteMapper.mapToFhir without an instance.
     */
    companion object : BaseResourceMapper<StatusNote> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): StatusNote? {
            // The safe call on the next line is redundant after this guard, since jsonResource is
            // non-null from here on.
            if (jsonResource == null) return null

            val jsonExtensions = jsonResource?.get("extension")?.jsonArray
            // A missing id always throws, with no fallback through CuraInvalidEntityHandler as the
            // other required fields have.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            return StatusNote(
                id = id,
                patient = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes) ?: 
                        (CuraInvalidEntityHandler.handleRequiredFieldMissing("StatusNote", "patient") ?: 
                        throw PlatformServiceException("Required value for field: StatusNote.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                status = ClinicalImpressionStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: 
                        (CuraInvalidEntityHandler.handleRequiredFieldMissing("StatusNote", "status") ?: 
                        throw PlatformServiceException("Required value for field: StatusNote.status of type: ${ClinicalImpressionStatusEnum::class.simpleName} not found for resource: $id")) as ClinicalImpressionStatusEnum,
                trigger = CuraReferenceMapper.mapJson(jsonResource["triggerReference"]?.jsonObject, includes) ?: 
                        (CuraInvalidEntityHandler.handleRequiredFieldMissing("StatusNote", "trigger") ?: 
                        throw PlatformServiceException("Required value for field: StatusNote.trigger of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraRequestOrder>,
                creationDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/StatusNote/creationDate")?.jsonObject),
                description = StringMapper.mapJson(jsonResource["description"]),
                investigations = StatusNote_InvestigationsMapper.mapJsonList(jsonResource["investigations"]?.jsonArray?.toList(), includes),
                newCircumstancesOnCitizenSituation = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/StatusNote/newCircumstancesOnCitizenSituation")?.jsonObject),
                startDateOfInitiative = LocalDateMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/StatusNote/startDateOfInitiative")?.jsonObject),
                subTheme = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/StatusNote/subTheme")?.mapNotNull { it.jsonObject["valueCodeableConcept"]?.jsonObject }, includes),
                unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, StatusNote.fhirProfile)
            )
        }

        override fun mapToFhir(resource: StatusNote?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The model is written as a ClinicalImpression resource rather than under its own
                // name.
                put("resourceType", "ClinicalImpression")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The StatusNote profile always comes first, followed by any additional
                    // profiles in their stored order.
                    put("profile", buildJsonArray {
                        add(StatusNote.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are omitted entirely when null instead of being
                    // written as JSON null.
                    if (resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)

                    // When timestamps is present, an "extension" array is always written, even if
                    // all four mapped timestamps are null and it stays empty. Each timestamp is
                    // wrapped with its own profile url, and only the "extension" child of
                    // CuraTimestampMapper's output is kept.
                    resource.meta?.timestamps?.let { timestamp ->
                        putJsonArray("extension") {
                            // SystemCreated
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { timestampJson ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestampJson["extension"]?.let { put("extension", it) }
                                })
                            }
                            // SystemUpdated
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { timestampJson ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestampJson["extension"]?.let { put("extension", it) }
                                })
                            }
                            // ClientCreated
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { timestampJson ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestampJson["extension"]?.let { put("extension", it) }
                                })
                            }
                            // ClientUpdated
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { timestampJson ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestampJson["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                    }
                })

                // patient, status and triggerReference are written unconditionally because the
                // model holds them as non-null. Among the core fields, only description is
                // optional.
                put("patient", resource.patient.toFhir())
                put("status", resource.status.toFhir())
                resource.description?.let { put("description", it.toFhir()) }
                put("triggerReference", resource.trigger.toFhir())

                // A non-null but empty investigations list still produces an empty array. Items
                // for which StatusNote_InvestigationsMapper returns null are skipped, so the array
                // can be shorter than the list.
                resource.investigations?.let {
                    put("investigations", buildJsonArray {
                        it.forEach { investigations ->
                            StatusNote_InvestigationsMapper.mapToFhir(investigations)?.let { add(it)
                            }
                        }
                    })
                }

                // The top-level "extension" array is always present, and is empty when no optional
                // extension field is set. Entries appear in a fixed order: new circumstances,
                // creation date, sub-themes, start date, unfinished.
                putJsonArray("extension") {
                    resource.newCircumstancesOnCitizenSituation?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/StatusNote/newCircumstancesOnCitizenSituation")
                            put("valueString", it)
                        })
                    }
                    resource.creationDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/StatusNote/creationDate")
                            // The date is not stored under a fixed key here. It is passed to
                            // toFhir, called inside this builder scope, which supplies the entry's
                            // value fields.
                            toFhir(it)
                        })
                    }

                    // Each sub-theme gets its own extension entry with the same url, which mapJson
                    // gathers back through findJsonObjectList. An entry keeps its url even when
                    // the concept maps to null.
                    resource.subTheme?.let {
                        it.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/StatusNote/subTheme")
                                CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                            })
                        }
                    }

                    resource.startDateOfInitiative?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/StatusNote/startDateOfInitiative")
                            toFhir(it)
                        })
                    }
                    resource.unfinished?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            // Every key produced by UnfinishedMapper is copied into this entry
                            // beside the url, so a "url" key in that output would replace the one
                            // set above.
                            UnfinishedMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                        })
                    }
                }
            }

        }
    }
}
