/*
 * Converts a care-case professional assessment between the CuraProfessionalAssessment model and a
 * FHIR Observation JSON object, in both directions. mapJson reads id, code, status and subject
 * from top-level keys, and every other field from the "extension" array, where each entry is
 * matched by its "url". mapToFhir writes the same shape back: fixed resourceType, id, meta with
 * profiles and timestamps, the core fields, then one extension entry per present field. Both
 * methods use the same url strings, so a url changed on one side makes that field vanish on the
 * other side.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum

import kotlinx.datetime.LocalDateTime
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
 * Holds no state of its own; all behaviour sits in the companion object, so callers invoke
 * CuraProfessionalAssessmentMapper.mapJson and mapToFhir directly on the class name.
 */
class CuraProfessionalAssessmentMapper {
    /**
     * Because the companion implements BaseResourceMapper, the class name itself can be passed
     * wherever a BaseResourceMapper<CuraProfessionalAssessment> is expected.
     */
    companion object : BaseResourceMapper<CuraProfessionalAssessment> {

        /**
         * Returns null only for a null input; any other failure surfaces as an exception. includes
         * is handed to the reference, coding and unfinished mappers so linked resources can be
         * resolved. Required fields (case, code, evaluationDate, status, subject) each try the
         * mapped value first, then the invalid-entity handler's answer, and throw otherwise. The
         * handler's answer is cast with as to the field type, so a non-null answer of another type
         * fails with ClassCastException. For code, only coding[0].code is read, and it is looked
         * up in ObservationCodeValueSet; the coding's system is ignored.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraProfessionalAssessment? {
            // A null resource is treated as absent, not as an error, so list mappers can pass
            // through missing entries.
            if (jsonResource == null) return null
            // The extension array may be missing, in which case null is passed as is to every
            // findJsonObject lookup below. If "extension" exists but is not a JSON array,
            // jsonArray throws IllegalArgumentException before any field is mapped.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is resolved first and has no handler fallback, because every later error
            // message embeds it to name the failing resource.
            val id = getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            // Missing required fields are resolved through the invalid-entity handler; a null answer fails the mapping.
            return CuraProfessionalAssessment(
                id = id,
                `case` = CuraReferenceMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/case")?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProfessionalAssessment", "`case`")
                    ?: throw PlatformServiceException("Required value for field: CuraProfessionalAssessment.`case` of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCase>,
                code = ObservationCodeValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProfessionalAssessment", "code")
                    ?: throw PlatformServiceException("Required value for field: CuraProfessionalAssessment.code of type: ${ObservationCodeValueSet::class.simpleName} not found for resource: ${id.toString()}")) as ObservationCodeValueSet,
                evaluationDate = LocalDateTimeMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/evaluationDate")?.jsonObject)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProfessionalAssessment", "evaluationDate")
                    ?: throw PlatformServiceException("Required value for field: CuraProfessionalAssessment.evaluationDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime,
                status = ObservationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProfessionalAssessment", "status")
                    ?: throw PlatformServiceException("Required value for field: CuraProfessionalAssessment.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as ObservationStatusEnum,
                subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProfessionalAssessment", "subject")
                    ?: throw PlatformServiceException("Required value for field: CuraProfessionalAssessment.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>,
                activitiesInCivilSociety = BooleanMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSociety")?.jsonObject),
                activitiesInCivilSocietyDescription = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSocietyDescription")?.jsonObject),
                assessmentOfCitizensSupportNeedsAndActivities = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/assessmentOfCitizensSupportNeedsAndActivities")?.jsonObject),
                citizensCurrentSupportNeeds = CodingMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensCurrentSupportNeeds")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                citizensOtherTargetGroups = CodingMapper.mapJsonList(findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensOtherTargetGroups")?.mapNotNull { it["valueCoding"]?.jsonObject}, includes),
                citizensPerspectiveOnActivity = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensPerspectiveOnActivity")?.jsonObject),
                citizensResourcesInRelationToActivity = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensResourcesInRelationToActivity")?.jsonObject),
                citizensTargetGroup = CodingMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensTargetGroup")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                description = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/description")?.jsonObject),
                partialAnalysisActivitiesParticipation = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisActivitiesParticipation")?.jsonObject),
                partialAnalysisBodyFunctionsStructures = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisBodyFunctionsStructures")?.jsonObject),
                partialAnalysisEnvironmentalFactors = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisEnvironmentalFactors")?.jsonObject),
                reason = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/reason")?.jsonObject),
                reasonForDecision = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraProfessionalAssessment/reasonForDecision")?.jsonObject),
                unfinished = UnfinishedMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes),
                meta = getMetaInformation(jsonResource, CuraProfessionalAssessment.fhirProfile)
            )
        }

        /**
         * Builds a new JsonObject; keys appear in the order they are put here. This is the inverse
         * of mapJson: an entry written under an extension url here is found again by mapJson
         * through that same url. Returns null only for a null resource.
         */
        override fun mapToFhir(resource: CuraProfessionalAssessment?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {

                // The assessment always travels as a FHIR Observation; its specific profile is
                // declared in meta.profile below.
                put("resourceType", "Observation")

                // Only idPart goes into "id"; the version, if any, is written separately as
                // meta.versionId.
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's own profile is always first, followed by any
                        // additionalProfiles in their stored order; duplicates are not filtered,
                        // so a profile listed in both places is written twice.
                        add(CuraProfessionalAssessment.fhirProfile)

                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })

                    // The key is left out entirely rather than written as JSON null when no
                    // lastUpdated is known.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    // versionId is emitted only when the id carries a version.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Copied into a local val so the null check on the next line smart-casts it;
                    // resource.meta?.timestamps is a property chain that the compiler cannot
                    // smart-cast directly.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        // Holds at most four entries, in the fixed order serverCreated,
                        // serverUpdated, clientCreated, clientUpdated; each is skipped when
                        // CuraTimestampMapper returns null for it. If all four are skipped, an
                        // empty "extension" array is still written.
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested "extension" of the mapped timestamp is
                                    // copied; its other keys are dropped, and the url comes from
                                    // the profile constant instead. Example: mapped json {"url":
                                    // X, "extension": [...]} becomes {"url":
                                    // SystemCreatedTimestamp.fhirProfile, "extension": [...]}.
                                    json.get("extension")?.let {put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    json.get("extension")?.let {put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    json.get("extension")?.let {put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    json.get("extension")?.let {put("extension", it)}
                                })
                            }
                        })
                    }
                })

                // Status is serialized through the FhirHelper toFhir extension; mapJson reads it
                // back with ObservationStatusEnum.get on the primitive's content.
                put("status", resource.status.toFhir())
                // Rebuilds a CodeableConcept holding one Coding that carries the value-set entry's
                // code and system, with the other slots null. mapJson reads back only
                // coding[0].code, so the system written here is not checked on input. If the
                // mapper returns null, the "code" key is omitted.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, code = resource.code.code, null, Uri(resource.code.system)))))?.let { put("code", it) }
                // The subject reference is written with toFhir; mapJson reads it through
                // CuraReferenceMapper with includes.
                put("subject", resource.subject.toFhir())

                // Always written, even as an empty array when no entry below is added. Entry order
                // (unfinished, case, evaluationDate, strings, boolean, codings) does not match
                // mapJson's reading order; this is harmless because mapJson finds each entry by
                // url, not by position.
                put("extension", buildJsonArray {

                    // The unfinished entry is flattened: url plus every key UnfinishedMapper
                    // produces, all in one object. A later put on an existing key replaces it, so
                    // a "url" in the mapper output would override the one set here. mapJson passes
                    // this whole entry object back to UnfinishedMapper.mapJson.
                    resource.unfinished?.let { item ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")

                            UnfinishedMapper.mapToFhir(item)?.let { json ->
                                json.forEach { (key, element) -> put(key, element) }
                            }
                        })
                    }

                    // Each run block only scopes one field's serialization; its return value is
                    // unused.
                    run {
                        // An entry is added only when the value is present.
                        resource.case?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/case")
                                // Writing the value key(s) is delegated to FhirHelper's toFhir,
                                // unlike the string fields that put valueString directly. On
                                // input, CuraReferenceMapper receives the whole extension object,
                                // not an inner value.
                                toFhir(item)
                            })
                        }
                    }

                    run {
                        resource.evaluationDate?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/evaluationDate")
                                // Written via toFhir; mapJson hands the whole entry to
                                // LocalDateTimeMapper, which must find the value key written here.
                                toFhir(item)
                            })
                        }
                    }

                    run {
                        resource.description?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/description")
                                // String fields use the "valueString" key; on input StringMapper
                                // gets the whole entry, not the bare string.
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.partialAnalysisBodyFunctionsStructures?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisBodyFunctionsStructures")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.partialAnalysisEnvironmentalFactors?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisEnvironmentalFactors")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.partialAnalysisActivitiesParticipation?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisActivitiesParticipation")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.reason?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/reason")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.assessmentOfCitizensSupportNeedsAndActivities?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/assessmentOfCitizensSupportNeedsAndActivities")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.reasonForDecision?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/reasonForDecision")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.activitiesInCivilSociety?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSociety")
                                // The boolean is written via toFhir and read back by BooleanMapper
                                // from the whole entry object.
                                toFhir(item)
                            })
                        }
                    }

                    run {
                        resource.activitiesInCivilSocietyDescription?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSocietyDescription")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.citizensPerspectiveOnActivity?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensPerspectiveOnActivity")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.citizensResourcesInRelationToActivity?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensResourcesInRelationToActivity")
                                put("valueString", item)
                            })
                        }
                    }

                    run {
                        resource.citizensTargetGroup?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensTargetGroup")
                                // valueCoding is put only when CodingMapper returns non-null.
                                // mapJson extracts "valueCoding" itself before calling
                                // CodingMapper, unlike the string and boolean fields.
                                CodingMapper.mapToFhir(item)?.let { it -> put("valueCoding", it) }
                            })
                        }
                    }

                    run {
                        // Each coding becomes its own extension entry under the same url. Example:
                        // two codings give two entries; an empty list gives none. mapJson gathers
                        // them with findJsonObjectList by that url, and its mapNotNull drops
                        // entries lacking valueCoding.
                        resource.citizensOtherTargetGroups?.let { item ->
                            item.forEach { list ->
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensOtherTargetGroups")
                                    CodingMapper.mapToFhir(list)?.let { it -> put("valueCoding", it) }
                                })
                            }
                        }
                    }

                    run {
                        // Single coding, same layout as citizensTargetGroup: url plus valueCoding,
                        // read back through findJsonObject and valueCoding.
                        resource.citizensCurrentSupportNeeds?.let { item ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraProfessionalAssessment/citizensCurrentSupportNeeds")
                                CodingMapper.mapToFhir(item)?.let { it -> put("valueCoding", it) }
                            })
                        }
                    }
                })
            }
        }
    }
}
