/*
 * Converts a FHIR Observation JSON object to a CuraTriagePlan model and back. mapJson first
 * requires an id, then reads five required fields. Each of these falls back to
 * CuraInvalidEntityHandler and throws if that also yields null. It then reads optional fields,
 * either from top-level keys or from extensions matched by url, and finishes with meta
 * information. mapToFhir rebuilds the Observation with id, meta, the required fields and the
 * optional fields, and writes the extension-backed values into one extension array. Both
 * directions return null for null input and pass components through
 * CuraTriagePlan_ComponentMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.TriageColorValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum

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
 * The class has no members of its own, so callers reach the mapping through the companion, as in
 * CuraTriagePlanMapper.mapJson(...).
 */
class CuraTriagePlanMapper {
    /**
     * The companion object itself is the BaseResourceMapper<CuraTriagePlan>, so it can be passed
     * wherever such a mapper is expected.
     */
    companion object :BaseResourceMapper<CuraTriagePlan> {
        /**
         * includes is not read here; it is handed unchanged to the nested mappers for period,
         * references, coding and components.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraTriagePlan? {
            if (jsonResource == null) {
                return null
            }

            // The extension array is read once and shared by the three url lookups below; if the
            // key is absent, null is passed to each lookup.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource)

            // A missing id fails at once, before any fallback handling, and the message names the
            // resource as null because no id exists yet.
            if ( id == null ) {
                throw PlatformServiceException("Required value for field: id of type: " +
                        "${Id::class.simpleName} not found for resource: null")
            }

            // fhirId is used only to name the resource in the required-field error messages below.
            val fhirId = id.toString()

            // Required fields fall back to the invalid-entity handler before failing
            val code = TriageColorValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraTriagePlan",  "code") ?: throw PlatformServiceException(
                "Required value for field: CuraTriagePlan.code of type: " +
                        "${TriageColorValueSet::class.simpleName} not found for resource: $fhirId")
            // The JSON key effectivePeriod feeds the model field effective, and mapToFhir writes
            // it back under the same key.
            val effective = PeriodMapper.mapJson(jsonResource["effectivePeriod"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraTriagePlan",  "effective") ?: throw PlatformServiceException(
                "Required value for field: CuraTriagePlan.effective of type: " +
                        "${Period::class.simpleName} not found for resource: $fhirId")
            // Only the first performer entry is read; getOrNull(0) turns an empty or absent array
            // into null, which then enters the fallback chain instead of throwing an index error.
            val performer = CuraReferenceMapper.mapJson<CuraOrganization>(jsonResource["performer"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraTriagePlan",  "performer") ?: throw PlatformServiceException(
                "Required value for field: CuraTriagePlan.performer of type: " +
                        "${Reference::class.simpleName} not found for resource: $fhirId")
            // Status arrives as a plain string, and an unknown or absent value gives null from
            // ObservationStatusEnum.get and so reaches the fallback.
            val status = ObservationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraTriagePlan",  "status") ?: throw PlatformServiceException(
                "Required value for field: CuraTriagePlan.status of type: " +
                        "${ObservationStatusEnum::class.simpleName} not found for resource: $fhirId")
            // Unlike performer, subject is a single object, not an array.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraTriagePlan",  "subject") ?: throw PlatformServiceException(
                "Required value for field: CuraTriagePlan.subject of type: " +
                        "${Reference::class.simpleName} not found for resource: $fhirId")
            // From here on the fields are optional, with no fallback and no exception. closeReason
            // takes the valueCoding child of the extension whose url matches.
            val closeReason = CodingMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions,"url","http://curafhir.dk/x/CuraTriagePlan/closeReason")?.get("valueCoding")?.jsonObject, includes)
            val comments = StringMapper.mapJson(jsonResource["comments"])
            // The component array is turned into a List, so an absent key passes null to
            // mapJsonList.
            val component = CuraTriagePlan_ComponentMapper.mapJsonList(jsonResource["component"]?.jsonArray?.toList(), includes)
            // Here the whole matching extension object, not a value child, is handed to the
            // mapper; the same holds for generalRemarks below.
            val followupDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions,"url","http://curafhir.dk/x/CuraTriagePlan/followupDate"))
            val generalRemarks = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions,"url","http://curafhir.dk/x/CuraTriagePlan/generalRemarks"))

            // The class's own fhirProfile is passed to the meta reader; mapToFhir always writes
            // that same profile first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraTriagePlan.fhirProfile)


            // Arguments are positional: id, the five required fields in alphabetical order, the
            // five optional ones, then meta. A reorder here must match CuraTriagePlan's
            // constructor.
            return CuraTriagePlan( id, code, effective, performer, status, subject, closeReason, comments, component, followupDate, generalRemarks, meta)
        }

        override fun mapToFhir(resource: CuraTriagePlan?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The triage plan is stored as a FHIR Observation resource.
                put("resourceType", "Observation")
                // Only idPart goes here; the version is written separately as meta.versionId.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The profile list always starts with CuraTriagePlan.fhirProfile, followed by
                    // any additional profiles.
                    put("profile", buildJsonArray {
                        add(CuraTriagePlan.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach{
                            add(it)
                        }
                    })
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    // Each of the four timestamps becomes an extension whose url names its kind.
                    // Only the nested extension of the mapped timestamp is copied in. The order is
                    // server created, server updated, client created, client updated. If
                    // timestamps exists but all four map to null, an empty extension array is
                    // still written.
                    resource.meta?.timestamps?.let{ timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let{
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let{
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let{
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let{
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }

                        })
                    }


                })
                put("status", FhirHelper.toFhir(resource.status))
                // The code is rebuilt as a CodeableConcept holding one Coding with the value set
                // entry's code and system and no text. mapJson reads this back from
                // coding[0].code.
                CodeableConceptMapper.mapToFhir(CodeableConcept( text = null, coding = listOf(Coding(null, resource.code.code, system = Uri(value = resource.code.system))) ))?.let{ code -> put("code", code) }
                put("subject", FhirHelper.toFhir(resource.subject))
                PeriodMapper.mapToFhir(resource.effective)?.let{ effective -> put("effectivePeriod", effective) }

                // performer is wrapped in a one-element array, which matches mapJson reading index
                // 0.
                put("performer", buildJsonArray {
                    add(FhirHelper.toFhir(resource.performer))
                })

                // comments is written only when non-null; otherwise the key is left out.
                resource.comments?.let{ comments -> put("comments", FhirHelper.toFhir(comments)) }

                // A non-null component list is written even when empty, and any component whose
                // mapper returns null is dropped from the array.
                resource.component?.let{ component -> put("component", buildJsonArray {
                    component.forEach {
                        CuraTriagePlan_ComponentMapper.mapToFhir(it)?.let { comp -> add(comp) }
                    }
                })}

                // The extension array is always written, and it is empty when none of the three
                // optional values is set. mapJson finds entries by url, so their order here does
                // not matter for reading.
                put("extension", buildJsonArray {
                    resource.generalRemarks?.let{ remarks ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTriagePlan/generalRemarks")
                            put("valueString", remarks)
                        })
                    }
                    resource.followupDate?.let{ followup ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTriagePlan/followupDate")
                            // FhirHelper.toFhir receives the builder itself, so the helper decides
                            // which value key holds the date.
                            FhirHelper.toFhir(this, followup)
                        })
                    }
                    resource.closeReason?.let{ reason ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTriagePlan/closeReason")
                            // If CodingMapper returns null, the extension keeps only its url and
                            // has no valueCoding.
                            CodingMapper.mapToFhir(reason)?.let{ coding ->
                                put("valueCoding", coding)
                            }
                        })
                    }
                })
            }
        }

    }

}
