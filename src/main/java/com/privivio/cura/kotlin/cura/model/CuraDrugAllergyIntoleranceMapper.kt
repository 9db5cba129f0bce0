/*
 * Converts FHIR AllergyIntolerance JSON to the CuraDrugAllergyIntolerance model and back. mapJson
 * requires id, patient and substance, reads reaction, recorder, status and meta if present, and
 * hands nested parts to the reference, codeable-concept, reaction and timestamp mappers. When
 * patient or substance is missing, CuraInvalidEntityHandler may supply a replacement, and an
 * exception is thrown if it gives none. mapToFhir writes the model's own profile into meta ahead
 * of any extra profiles. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir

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
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AllergyIntoleranceStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraDrugAllergyIntoleranceMapper {
    /**
     * The companion implements BaseResourceMapper, so callers use the class name itself as the
     * mapper.
     */
    companion object: BaseResourceMapper<CuraDrugAllergyIntolerance> {

        /**
         * Returns null only when jsonResource is null. Otherwise it returns a model or throws.
         * includes is passed unchanged to every nested mapper.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraDrugAllergyIntolerance? {
            jsonResource?.let {
                // Unlike patient and substance, a missing id gets no handler fallback and fails at
                // once. The message ends in "resource: null" because no id is known yet.
                val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // Missing required fields are delegated to the invalid-entity handler; no replacement means failure
                return CuraDrugAllergyIntolerance(
                    id = id,
                    patient = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDrugAllergyIntolerance", "patient")
                            ?: throw PlatformServiceException("Required value for field: CuraDrugAllergyIntolerance.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                    substance = CodeableConceptMapper.mapJson(jsonResource["substance"]?.jsonObject, includes)
                        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("CuraDrugAllergyIntolerance", "substance")
                            ?: throw PlatformServiceException("Required value for field: CuraDrugAllergyIntolerance.substance of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                    reaction = CuraDrugAllergyIntolerance_ReactionMapper.mapJsonList(jsonResource["reaction"]?.jsonArray?.toList(), includes),
                    recorder = CuraReferenceMapper.mapJson(jsonResource["recorder"]?.jsonObject, includes),
                    status = AllergyIntoleranceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraDrugAllergyIntolerance.fhirProfile)
                )
            }
            // Reached only for null input, because the let block above always returns or throws.
            return null
        }

        /**
         * Builds resourceType, id and meta first, then recorder, patient, substance, status and
         * reaction. Null optional values are left out rather than written as JSON null.
         */
        override fun mapToFhir(resource: CuraDrugAllergyIntolerance?): JsonObject? {
            resource?.let {
                return buildJsonObject {
                    put("resourceType", "AllergyIntolerance")
                    // Only the bare id part goes here. A version, when present, goes into
                    // meta.versionId below.
                    put("id", it.id.idPart)
                    put("meta", buildJsonObject {
                        put("profile", buildJsonArray {
                            // The model's own profile always comes first, so the profile array is
                            // never empty. Any additional profiles follow in their stored order.
                            add(CuraDrugAllergyIntolerance.fhirProfile)
                            it.meta?.additionalProfiles?.let { additionalProfile ->
                                additionalProfile.forEach { profile -> add(profile) }
                            }
                        })

                        // lastUpdated is written only when present, so meta can hold just profile.
                        if (it.meta?.lastUpdated != null) {
                            put("lastUpdated", it.meta?.lastUpdated)
                        }
                        if (it.id.version != null) {
                            put("versionId", it.id.version)
                        }

                        // The extension array is written whenever a timestamps object exists. It
                        // stays empty if all four timestamp mappings return null.
                        it.meta?.timestamps?.let { timestamp ->
                            put("extension", buildJsonArray {
                                // Each timestamp is rewrapped: only its nested "extension" is
                                // copied, under a url naming which timestamp it is. Entries come
                                // out in a fixed order: server created, server updated, client
                                // created, client updated. A mapped timestamp without "extension"
                                // yields an entry holding only its url.
                                CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { timestampJson ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        timestampJson["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { timestampJson ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        timestampJson["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { timestampJson ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        timestampJson["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { timestampJson ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        timestampJson["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                            })
                        }
                    })
                    // recorder is optional and omitted when null. patient on the next line is
                    // required and always written.
                    it.recorder?.run { put("recorder", FhirHelper.toFhir(this)) }
                    put("patient", FhirHelper.toFhir(it.patient))
                    // substance is dropped from the output if its mapper returns null, even though
                    // the model treats it as required.
                    CodeableConceptMapper.mapToFhir(it.substance)?.let { concept -> put("substance", concept) }
                    it.status?.run { put("status", FhirHelper.toFhir(this)) }
                    // The reaction array is written whenever the list is non-null, even if it is
                    // empty. Reactions whose mapping returns null are skipped, so the array can be
                    // shorter than the list.
                    it.reaction?.let { reaction ->
                        put("reaction", buildJsonArray {
                            reaction.forEach { r -> CuraDrugAllergyIntolerance_ReactionMapper.mapToFhir(r)?.let { reactionJson -> add(reactionJson) } }
                        })
                    }
                }
            }
            // Reached only when resource is null.
            return null
        }
    }
}
