/*
 * Converts in both directions between a FHIR Observation JSON object and the CuraGeneralAssessment
 * model, through a companion object that implements BaseResourceMapper. mapJson reads the id,
 * code, status, subject, components, issued time and first performer, and checks the required
 * fields. mapToFhir builds the Observation back up with its meta profiles, version and timestamp
 * extensions. Both directions hand components to CuraGeneralAssessment_ComponentMapper. When
 * reading, references go through CuraReferenceMapper using the includes map; when writing, they go
 * through FhirHelper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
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
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraGeneralAssessmentMapper {
    companion object : BaseResourceMapper<CuraGeneralAssessment> {
        /**
         * A null resource gives null rather than an error; includes is passed on to the reference
         * and component mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraGeneralAssessment? {
            if (jsonResource == null) return null;

            // The id is checked first and has no handler fallback, so its error message cannot
            // name a resource id and says null instead.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are first offered to the invalid-entity handler before failing
            val code_code = jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
            // The nullable cast lets a handler that returns null fall through to the throw. For
            // example, with no code in the JSON and a handler that returns null, a
            // PlatformServiceException naming this resource's id is raised.
            val code = ObservationCodeValueSet.get(code_code) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGeneralAssessment", "code") as ObservationCodeValueSet?
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralAssessment.code of type: ${ObservationCodeValueSet::class.simpleName} not found for resource: ${id.toString()}")

            // Status comes from a plain string primitive, not a coding, and goes through the same
            // handler-then-throw chain as code.
            val status_status = jsonResource["status"]?.jsonPrimitive?.content
            val status = ObservationStatusEnum.get(status_status) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGeneralAssessment", "status") as ObservationStatusEnum?
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralAssessment.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: ${id.toString()}")

            // The subject reference is resolved against includes, so a citizen that was included
            // can be attached to it.
            val subject_subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
            val subject = subject_subject ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGeneralAssessment", "subject") as Reference<CuraCitizen>?
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralAssessment.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")

            // Components are optional: nothing here falls back or throws when the array is absent.
            val component = CuraGeneralAssessment_ComponentMapper.mapJsonList(jsonResource["component"]?.jsonArray?.toList(),includes)

            val issued = InstantMapper.mapJson(jsonResource["issued"])

            // Only the first performer is kept and any others are dropped; getOrNull makes an
            // empty or missing array give null.
            val performer_performer = CuraReferenceMapper.mapJson<Entity>(jsonResource["performer"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)

            // Meta is read with this class's FHIR profile, which mapToFhir writes back first in
            // the profile list.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraGeneralAssessment.fhirProfile)
            return CuraGeneralAssessment(id, code, status, subject, component, issued, performer_performer, meta)
        }
        
        /**
         * A null model gives null; otherwise the Observation JSON is built field by field, and
         * optional fields are left out when they are null.
         */
        override fun mapToFhir(resource: CuraGeneralAssessment?): JsonObject? {
            if (resource == null) return null;

            return buildJsonObject {
                put("resourceType", "Observation")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    putJsonArray("profile") {
                        add(CuraGeneralAssessment.fhirProfile)
                        // The class profile always comes first, followed by any additional
                        // profiles carried in meta, in their stored order.
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    if (resource.meta?.lastUpdated != null){
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // An extension array is written only when timestamps exist. Each of the four
                    // timestamps adds an entry only when CuraTimestampMapper returns non-null, and
                    // only that result's own extension member is copied under the matching profile
                    // url.
                    resource.meta?.timestamps?.let { timestamp ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { cdst ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    cdst["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { cdst ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    cdst["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { cdst ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    cdst["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { cdst ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    cdst["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                    }
                })
                // Status is written with FhirHelper.toFhir, matching the plain string that mapJson
                // reads.
                put("status", FhirHelper.toFhir(resource.status))
                // The code is rebuilt as a CodeableConcept with one coding that holds only the
                // value set's code and system, so any display text or extra codings in the source
                // are not kept.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, resource.code.code, system = Uri(resource.code.system)))))?.let {
                    put("code", it)
                }
                put("subject", FhirHelper.toFhir(resource.subject))
                resource.issued?.let {
                    put("issued", FhirHelper.toFhir(it))
                }
                // The single performer is written back as a one-element array, to match mapJson
                // reading only index 0.
                resource.performer?.let {
                    putJsonArray("performer") {
                        add(FhirHelper.toFhir(it))
                    }
                }

                // Components that map to null are skipped. A non-null empty list still writes an
                // empty component array.
                resource.component?.let {
                    putJsonArray("component") {
                        it.forEach {
                            CuraGeneralAssessment_ComponentMapper.mapToFhir(it)?.let {
                                add(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
