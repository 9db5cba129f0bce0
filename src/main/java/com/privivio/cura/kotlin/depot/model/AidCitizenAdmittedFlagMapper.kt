/*
 * Converts in both directions between a FHIR-style JSON Flag resource and the
 * AidCitizenAdmittedFlag model, through a companion object that implements BaseResourceMapper.
 * mapJson reads the top-level id, code, status and subject. It also reads two extensions, each
 * found by its url. Every missing required value goes through requiredFieldMissing, which asks
 * DepotInvalidEntityHandler for a replacement and throws if it gets none. mapToFhir writes the
 * same layout back: a meta block with profiles, lastUpdated, versionId and timestamp extensions,
 * then the top-level fields and the two url-keyed extensions. A round trip recovers both custom
 * fields only because both directions use identical extension urls.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.CitizenAdmissionStatus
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
 * This class serializes between json and [AidCitizenAdmittedFlag].
 */
class AidCitizenAdmittedFlagMapper {
    /**
     * Because the companion itself implements the mapper interface, callers can use the class name
     * directly as the mapper instance.
     */
    companion object : BaseResourceMapper<AidCitizenAdmittedFlag> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidCitizenAdmittedFlag? {
            if (jsonResource == null) {
                return null
            }
            // Both custom fields live as entries of this array, picked out below by matching their
            // "url" value rather than by position.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read first so that every later missing-field error can name the resource;
            // a missing id throws at once and never reaches the handler fallback.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // For citizenAdmissionCode only the first coding's code inside the extension's
            // valueCodeableConcept is read; its system and any further codings are ignored, and
            // CitizenAdmissionStatus.get turns the string into the enum. The includes map is
            // passed on only to the code and subject mappers.
            return AidCitizenAdmittedFlag(
                    id = id,
                    citizenAdmissionCode = CitizenAdmissionStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCitizenAdmittedFlag/citizenAdmissionCode")?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
                            ?: requiredFieldMissing<CitizenAdmissionStatus>(
                                    fieldName = "citizenAdmissionCode",
                                    id = id
                            ),
                    code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: requiredFieldMissing<CodeableConcept>(
                            fieldName = "code",
                            id = id
                    ),
                    isMostRecentAdmission = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidCitizenAdmittedFlag/isMostRecentAdmission")?.jsonObject) ?: requiredFieldMissing<Boolean>(
                            fieldName = "isMostRecentAdmission",
                            id = id
                    ),
                    status = FlagStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: requiredFieldMissing<FlagStatusEnum>(
                            fieldName = "status",
                            id = id
                    ),
                    subject = DepotReferenceMapper.mapJson<AidCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: requiredFieldMissing<Reference<AidCitizen>>(
                            fieldName = "subject",
                            id = id
                    ),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, AidCitizenAdmittedFlag.fhirProfile)
            )
        }

        // Asks the depot handler for a replacement value and fails when it has none.
        private inline fun <reified T : Any> requiredFieldMissing(fieldName: String, id: Id): T {
            // The handler is asked for a value typed as Any; a non-null answer is used as the
            // field value, while null leads to an error such as "Required value for field:
            // AidCitizenAdmittedFlag.status of type: FlagStatusEnum not found for resource: "
            // followed by the id.
            val replacement = (DepotInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing<Any>("AidCitizenAdmittedFlag", fieldName)
                    ?: throw PlatformServiceException("Required value for field: AidCitizenAdmittedFlag.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
            // T is reified, so this cast is checked at runtime against T's class and a replacement
            // of the wrong class fails here; for Reference<AidCitizen> only Reference itself is
            // checked.
            return replacement as T
        }

        /**
         * A null resource maps to null instead of throwing.
         */
        override fun mapToFhir(resource: AidCitizenAdmittedFlag?): JsonObject? {
            if (resource == null) {
                    return null
            }
            return buildJsonObject {
                put("resourceType", "Flag")
                // Only idPart goes here; the version part is written separately as meta.versionId.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class's own profile is always listed first, followed by any additional
                    // profiles carried in meta.
                    put("profile", buildJsonArray {
                        add(AidCitizenAdmittedFlag.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // lastUpdated and versionId are written only when present, so absent values
                    // leave no key at all.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The extension array is written whenever timestamps is non-null, even if all
                    // four timestamps map to null, which then gives an empty array.
                    resource.meta?.timestamps?.let {
                        put("extension", buildJsonArray {
                            // Each timestamp adds an entry only when CuraTimestampMapper returns
                            // an object; only that object's nested "extension" is copied, under
                            // the wrapper url of the matching timestamp kind.
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                        })
                    }
                })
                // Status and subject are written without null checks because the model holds them
                // as required values.
                put("status", FhirHelper.toFhir(resource.status))
                put("subject", FhirHelper.toFhir(resource.subject))
                // The "code" key is left out entirely when the concept mapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                // The order of the two entries does not matter for reading, since mapJson finds
                // each one by url.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidCitizenAdmittedFlag/isMostRecentAdmission")
                        // The builder itself is handed to FhirHelper, which adds the boolean value
                        // field to this entry, next to the url.
                        FhirHelper.toFhir(this, resource.isMostRecentAdmission)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidCitizenAdmittedFlag/citizenAdmissionCode")
                        // A one-coding concept is built from the enum's code and system; on the
                        // way back mapJson reads only the code.
                        CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(
                                null,
                                code = resource.citizenAdmissionCode.code,
                                system = Uri(resource.citizenAdmissionCode.system)
                        ))))?.let {
                            put("valueCodeableConcept", it)
                        }
                    })
                })
            }
        }
    }
}
