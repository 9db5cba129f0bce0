/*
 * Converts functioning condition group records between their model form and FHIR Condition JSON,
 * in both directions, inside a companion object so callers use the class name itself as the
 * mapper. mapJson reads the top-level code, patient, verificationStatus and dateRecorded fields.
 * It looks up every other value in the extension array by its url and hands nested values to other
 * mappers. mapToFhir writes the same fields and urls back, so a value written by one method is
 * found by the other. Both methods return null for null input and keep no state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.FunctioningConditionGroupValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Maps CuraFunctioningConditionGroup resources to and from FHIR Condition json.
 */
class CuraFunctioningConditionGroupMapper {

    companion object : BaseResourceMapper<CuraFunctioningConditionGroup> {

        /**
         * The includes map is not read here; it is only handed to the patient reference mapper and
         * the nested mappers. Each of the four required values (code, isRelevant, patient,
         * verificationStatus) is mapped first. When that gives null, the handler's return value is
         * cast to the field's type, and only a null from the handler throws. A handler value of
         * the wrong type fails at the cast with a ClassCastException instead.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraFunctioningConditionGroup? {
            if (jsonResource == null) return null

            // Null when the resource has no extension key. Only the first coding's code is read
            // for code, so its system is not checked and later codings are ignored.
            // functioningImpact and selfRelianceLevel unwrap valueCodeableConcept before mapping,
            // while followUp, unfinished, isRelevant, isActive and citizenWish hand the whole
            // extension object to their mappers.
            val jsonExtensions = jsonResource["extension"]?.jsonArray

            // The id is checked first and has no fallback to the invalid entity handler, so its
            // message reports the resource as null; every later error message includes this id.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Required fields fall back to the invalid entity handler before failing
            return CuraFunctioningConditionGroup(
                    id = id,

                    code = FunctioningConditionGroupValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningConditionGroup", "code")
                                    ?: throw PlatformServiceException("Required value for field: CuraFunctioningConditionGroup.code of type: ${FunctioningConditionGroupValueSet::class.simpleName} not found for resource: $id")) as FunctioningConditionGroupValueSet,
                    isRelevant = BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/isRelevant")?.jsonObject)
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningConditionGroup", "isRelevant")
                                    ?: throw PlatformServiceException("Required value for field: CuraFunctioningConditionGroup.isRelevant of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,

                    patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningConditionGroup", "patient")
                                    ?: throw PlatformServiceException("Required value for field: CuraFunctioningConditionGroup.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,

                    verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                            ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningConditionGroup", "verificationStatus")
                                    ?: throw PlatformServiceException("Required value for field: CuraFunctioningConditionGroup.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id")) as ConditionVerificationStatusEnum,

                    citizenWish = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/citizenWish")?.jsonObject),

                    dateRecorded = LocalDateMapper.mapJson(jsonResource["dateRecorded"]),

                    followUp = FollowUpMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/followUp")?.jsonObject, includes),

                    functioningImpact = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/functioningImpact")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes),

                    isActive = BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraFunctioningConditionGroup/isActive")?.jsonObject),

                    selfRelianceLevel = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/selfRelianceLevel")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes),

                    unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes),

                    meta = JsonModelHelper.getMetaInformation(jsonResource = jsonResource, CuraFunctioningConditionGroup.fhirProfile)
            )
        }

        /**
         * The profile list always starts with the class's fhirProfile, followed by any additional
         * profiles in stored order. lastUpdated, versionId and the timestamps extension appear
         * only when the model has them.
         */
        override fun mapToFhir(resource: CuraFunctioningConditionGroup?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", JsonPrimitive("Condition"))
                // Only the id part goes here; the version of the same Id is written separately as
                // meta.versionId below.
                put("id", JsonPrimitive(resource.id.idPart))
                // The meta object is always written, even when resource.meta is null, because the
                // primary profile alone fills its profile array.
                put("meta", buildJsonObject {

                    // Profile
                    putJsonArray("profile") {

                        // Primary profile
                        add(JsonPrimitive(CuraFunctioningConditionGroup.fhirProfile))

                        // Additional profiles
                        resource.meta?.additionalProfiles?.let { additionalProfiles ->
                            additionalProfiles.forEach { additionalProfile ->
                                add(JsonPrimitive(additionalProfile))
                            }
                        }
                    }

                    // Last updated
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }

                    // Version id
                    resource.id.version?.let { put("versionId", JsonPrimitive(it)) }

                    // Timestamps
                    resource.meta?.timestamps?.let { timestamps ->

                        putJsonArray("extension") {

                            // System created
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                // Each timestamp entry keeps only the nested extension list from
                                // CuraTimestampMapper's output, under a fixed url, and drops any
                                // other keys of that output. A timestamp whose mapping gives null
                                // adds no entry, so a timestamps object whose four mappings all
                                // give null still writes an empty extension array.
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemCreatedTimestamp.fhirProfile))
                                    // A mapped timestamp without an extension key still yields an
                                    // entry holding just the url.
                                    it["extension"]?.let { extensionValue -> put("extension", extensionValue) }
                                })
                            }

                            // System updated
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemUpdatedTimestamp.fhirProfile))
                                    it["extension"]?.let { extensionValue -> put("extension", extensionValue) }
                                })
                            }

                            // Client created
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientCreatedTimestamp.fhirProfile))
                                    it["extension"]?.let { extensionValue -> put("extension", extensionValue) }
                                })
                            }

                            // Client updated
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                // The four entries are always written in server-created,
                                // server-updated, client-created, client-updated order.
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientUpdatedTimestamp.fhirProfile))
                                    it["extension"]?.let { extensionValue -> put("extension", extensionValue) }
                                })
                            }
                        }
                    }
                })

                // Patient
                put("patient", FhirHelper.toFhir(resource.patient))

                // DateRecorded
                resource.dateRecorded?.let {  put("dateRecorded", FhirHelper.toFhir(it)) }

                // The code is rebuilt as a single-coding CodeableConcept from the value set
                // entry's own code and system, with null for the other constructor arguments. On
                // reading, only the code string is used to find the entry again.
                val code = resource.code
                // The "code" key is left out if CodeableConceptMapper returns null for this
                // concept.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, code.code, system = Uri(code.system)))))?.let { concept -> put("code", concept) }

                // Written unconditionally, like patient, because the model field is required;
                // mapJson reads it back as a primitive's string content.
                put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))

                // Extensions
                putJsonArray("extension") {

                    // Is Relevant
                    add(buildJsonObject {
                        // isRelevant is the only extension written unconditionally and always
                        // comes first, so this extension array is never empty.
                        put("url", "http://curafhir.dk/x/isRelevant")
                        // The helper is given this builder, so it adds the boolean's value key
                        // next to the url instead of returning an object.
                        FhirHelper.toFhir(this, resource.isRelevant)
                    })

                    // FollowUp
                    resource.followUp?.let { followUp ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followUp")
                            // The followUp mapper's keys are copied into this entry after the url,
                            // so a "url" key in that output would replace the one above. A null
                            // result leaves an entry with just the url.
                            FollowUpMapper.mapToFhir(followUp)?.let { followUpJsonObject ->
                                followUpJsonObject.forEach { put(it.key, it.value) }
                            }
                        })
                    }

                    // Citizen Wish
                    resource.citizenWish?.let { wish ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/citizenWish")
                            // The wish is written directly as valueString, while the read side
                            // hands the whole extension object to StringMapper.
                            put("valueString", wish)
                        })
                    }

                    // SelfReliance Level
                    resource.selfRelianceLevel?.let { selfRelianceLevel ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/selfRelianceLevel")
                            // Unlike followUp, the concept is nested under valueCodeableConcept,
                            // the key mapJson unwraps before mapping. A null mapping still leaves
                            // an entry with only the url.
                            CodeableConceptMapper.mapToFhir(selfRelianceLevel)?.let {
                                put("valueCodeableConcept", it)
                            }
                        })
                    }

                    // Functioning Impact
                    resource.functioningImpact?.let { functioningImpact ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/functioningImpact")
                            CodeableConceptMapper.mapToFhir(functioningImpact)?.let {
                                put("valueCodeableConcept", it)
                            }
                        })
                    }

                    // Unfinished
                    resource.unfinished?.let { unfinished ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            // Like followUp, the output is merged key by key into the entry rather
                            // than nested, matching mapJson passing the whole extension object to
                            // UnfinishedMapper.
                            UnfinishedMapper.mapToFhir(unfinished)?.let { unfinishedJsonObject ->
                                unfinishedJsonObject.forEach { put(it.key, it.value) }
                            }
                        })
                    }

                    // Is Active
                    resource.isActive?.let { isActive ->
                        add(buildJsonObject {
                            // Unlike the other extension urls, this one carries a class-specific
                            // path. It must stay equal to the url mapJson searches for, or
                            // isActive is lost on reading.
                            put("url", "http://curafhir.dk/x/CuraFunctioningConditionGroup/isActive")
                            // Uses the same builder-based helper as isRelevant, but is written
                            // only when isActive is non-null, since the field is optional.
                            FhirHelper.toFhir(this, isActive)
                        })
                    }
                }
            }
        }
    }
}
