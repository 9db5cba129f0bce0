/*
 * Converts FFBCategory values to and from FHIR JSON shaped as a Condition resource. mapJson reads
 * a JSON object into an FFBCategory, requiring id, code, patient and verificationStatus and
 * leaving notes and meta optional. mapToFhir builds the reverse JsonObject. Both return null for
 * null input and hand nested types to shared helpers, so this mapper only decides which keys are
 * read or written and when.
 */
package com.privivio.cura.kotlin.cura.model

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
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class FFBCategoryMapper {
    companion object : BaseResourceMapper<FFBCategory> {
        /**
         * The includes map is only passed on to the code and patient mappers; this method does not
         * read it itself.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FFBCategory? {
            if (jsonResource == null) {
                return null
            }
            // A missing id throws at once and is not offered to CuraInvalidEntityHandler, and the
            // message says null because no id exists yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field follows one chain: the field mapper's result, else what
            // CuraInvalidEntityHandler.handleRequiredFieldMissing returns, else a
            // PlatformServiceException naming the id. For example, with no "code" key
            // CodeableConceptMapper gives null, so the handler is asked, and only a null from it
            // too ends in the exception. verificationStatus is looked up by the primitive's string
            // content, so a string for which get returns null enters the same chain.
            return FFBCategory(
                id = id,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>(
                        "FFBCategory",
                        fieldName = "code"
                    )
                    ?: throw PlatformServiceException("Required value for field: FFBCategory.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}"),
                patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraCitizen>>(
                        "FFBCategory",
                        fieldName = "patient"
                    )
                    ?: throw PlatformServiceException("Required value for field: FFBCategory.patient of type: ${Reference::class.simpleName} not found for resource: ${id}"),
                verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<ConditionVerificationStatusEnum>(
                        "FFBCategory",
                        fieldName = "verificationStatus"
                    )
                    ?: throw PlatformServiceException("Required value for field: FFBCategory.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: ${id}"),
                notes = StringMapper.mapJson(jsonResource["notes"]),
                meta = JsonModelHelper.getMetaInformation(jsonResource, FFBCategory.fhirProfile)
            )
        }

        /**
         * Writes keys in a fixed order and omits optional values instead of writing them as null.
         */
        override fun mapToFhir(resource: FFBCategory?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Condition")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class profile always comes first in meta.profile, followed by any
                        // additional profiles, so the array is never empty.
                        add(FFBCategory.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { p ->
                            add(p)
                        }
                    })
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The extension array is written whenever timestamps is set, so it is empty if
                    // all four timestamps map to null.
                    if (resource.meta?.timestamps != null) {
                        put("extension", buildJsonArray {
                            // Each timestamp becomes one entry carrying its own profile url and
                            // only the "extension" member of CuraTimestampMapper's output. Entries
                            // follow the order server created, server updated, client created,
                            // client updated, and any that map to null is skipped.
                            val serverCreated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverCreated)
                            if (serverCreated != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { put("extension", it) }
                                })
                            }

                            val serverUpdated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverUpdated)
                            if (serverUpdated != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension", it) }
                                })
                            }

                            val clientCreated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientCreated)
                            if (clientCreated != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension", it) }
                                })
                            }

                            val clientUpdated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientUpdated)
                            if (clientUpdated != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // patient and verificationStatus are always written, code only when
                // CodeableConceptMapper returns a value, and notes only when set.
                put("patient", FhirHelper.toFhir(resource.patient))
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))
                resource.notes?.let { put("notes", FhirHelper.toFhir(it)) }
            }
        }

    }
}
