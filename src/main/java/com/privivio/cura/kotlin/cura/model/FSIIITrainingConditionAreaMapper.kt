/*
 * Converts a FHIR Condition JSON object to an FSIIITrainingConditionArea model and back, through
 * the companion object's BaseResourceMapper implementation. mapJson reads the resource id, code,
 * isRelevant extension, patient, verification status, optional abatement date, followUp extension,
 * notes and meta information. When a required field is missing, mapJson tries the invalid-entity
 * handler and otherwise throws. mapToFhir writes the same fields back, plus a meta block holding
 * profiles, version and timestamp extensions. Both directions use the same two extension URLs, so
 * a resource written by mapToFhir can be read by mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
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
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class FSIIITrainingConditionAreaMapper {

    companion object : BaseResourceMapper<FSIIITrainingConditionArea> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FSIIITrainingConditionArea? {
            // A null input gives a null result rather than an exception, in both mapping
            // directions.
            jsonResource ?: return null
            val extensions = jsonResource["extension"]?.jsonArray

            // Unlike the other required fields, the id gets no invalid-entity fallback: a missing
            // id throws at once. The id is parsed first because the later error messages include
            // it.
            val id: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are first passed to the invalid-entity handler, which may supply a substitute value
            val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingConditionArea", "code") as CodeableConcept?
                ?: throw PlatformServiceException("Required value for field: FSIIITrainingConditionArea.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")

            // Extensions are matched by their url value inside the resource's top-level extension
            // array, which is null when the resource has none.
            val isRelevantExt = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FSIIITrainingConditionArea/isRelevant")
            val isRelevant: Boolean = BooleanMapper.mapJson(isRelevantExt?.jsonObject)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingConditionArea", "isRelevant") as Boolean?
                ?: throw PlatformServiceException("Required value for field: FSIIITrainingConditionArea.isRelevant of type: ${Boolean::class.simpleName} not found for resource: $id")

            val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingConditionArea", "patient") as Reference<CuraCitizen>?
                ?: throw PlatformServiceException("Required value for field: FSIIITrainingConditionArea.patient of type: ${Reference::class.simpleName} not found for resource: $id")

            // The verification status is looked up from its raw string. A null from that lookup
            // goes through the same handler-then-throw chain as the other required fields.
            val verificationStatus = ConditionVerificationStatusEnum[jsonResource["verificationStatus"]?.jsonPrimitive?.content]
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingConditionArea", "verificationStatus") as ConditionVerificationStatusEnum?
                ?: throw PlatformServiceException("Required value for field: FSIIITrainingConditionArea.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id")
            // Abatement, followUp and notes are optional and have no fallback chain, so null is
            // stored in the model as is.
            val abatement: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"])

            val followUpExt = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/followUp")
            val followUp = FollowUpMapper.mapJson(followUpExt?.jsonObject, includes)


            val notes: String? = StringMapper.mapJson(jsonResource["notes"])
            // Meta information is read with this type's own profile, the same profile that
            // mapToFhir always writes first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, FSIIITrainingConditionArea.fhirProfile)

            return FSIIITrainingConditionArea(id,code, isRelevant,patient,verificationStatus,abatement,followUp,notes,meta)
        }

        /**
         * Builds the Condition JSON in a fixed key order: resourceType, id, meta, then the data
         * fields, then the top-level extension array.
         */
        override fun mapToFhir(resource: FSIIITrainingConditionArea?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "Condition")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The type's own profile always comes first, followed by any extra profiles
                    // stored in the model's meta. For example, with one additional profile the
                    // array has two entries.
                    putJsonArray( "profile") {
                        add(FSIIITrainingConditionArea.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    resource.meta?.lastUpdated?.let {
                        put("lastUpdated", it)
                    }
                    // versionId comes from the resource id's version, not from the meta object.
                    resource.id.version?.let {
                        put("versionId", it)
                    }

                    // The timestamps extension array is written only when meta holds timestamps.
                    // Each of the four entries is added only when CuraTimestampMapper returns
                    // non-null for it. From that output only the nested "extension" is kept, under
                    // this entry's own url. For example, if only serverCreated maps, the array has
                    // one entry.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                    }
                }

                // Patient and verificationStatus are non-null in the model, so both are always
                // written. Code is written only when its mapper returns a non-null object.
                put("patient", resource.patient.toFhir())
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                put("verificationStatus",resource.verificationStatus.toFhir())
                // An optional field that is null leaves its key out entirely instead of writing a
                // JSON null.
                resource.abatement?.let {
                    put("abatementDateTime", it.toFhir())
                }
                resource.notes?.let {
                    put("notes", it.toFhir())
                }

                // This top-level extension array is separate from the one inside meta. It is
                // always present because it always holds the isRelevant entry. The followUp entry
                // is added only when the model has one.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/FSIIITrainingConditionArea/isRelevant")
                        toFhir(resource.isRelevant)
                    })
                    resource.followUp?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followUp")
                            // Every key of the followUp JSON is copied flat into the extension
                            // object next to its url, instead of being nested under a single key.
                            FollowUpMapper.mapToFhir(it)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }
                }
            }
        }
    }
}
