/*
 * Converts between FHIR Flag JSON and CuraCitizenTerminalFlag objects in both directions. mapJson
 * reads id, code, period, status and subject as required fields, takes the comment from a resource
 * extension, and reads meta with the flag's profile. mapToFhir does the reverse: it writes the
 * profile, version and timestamps into meta, then status, period, subject, code and the comment
 * extension. The comment extension URL is the same literal in both methods, so a comment written
 * by mapToFhir is found again by mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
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
 * Holds no state; all mapping goes through the companion object, so callers use
 * CuraCitizenTerminalFlagMapper.mapJson and mapToFhir directly on the class.
 */
class CuraCitizenTerminalFlagMapper {
    /**
     * Implementing BaseResourceMapper lets this companion be passed wherever a generic resource
     * mapper for CuraCitizenTerminalFlag is expected.
     */
    companion object: BaseResourceMapper<CuraCitizenTerminalFlag> {

        /**
         * Returns null only for a null input; any other input either yields a full flag or throws
         * PlatformServiceException. The includes map is passed on unchanged to the period and
         * subject mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCitizenTerminalFlag? {
            if (jsonResource == null)
                return null

            // extensions is null when the resource has no "extension" array; it is used only for
            // the comment lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked before any other field, so its error message cannot name a
            // resource id and prints null instead.
            val id = JsonModelHelper.getId(jsonResource)
                    ?:throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Each required field uses the same fallback chain: the mapped value, else the result
            // of CuraInvalidEntityHandler.handleRequiredFieldMissing cast to the field's type,
            // else a PlatformServiceException naming the field and this id. For code, only the
            // first coding entry is read; an empty coding array makes get(0) throw instead of
            // reaching that fallback chain.
            return CuraCitizenTerminalFlag(
                    id,
                    code = FlagCodeValueSet[jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content]
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                    "CuraCitizenTerminalFlag",
                                    "code"
                            ) as FlagCodeValueSet?
                            ?: throw PlatformServiceException("Required value for field: CuraCitizenTerminalFlag.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: $id"),
                    period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                    "CuraCitizenTerminalFlag",
                                    "period"
                            ) as Period?
                            ?: throw PlatformServiceException("Required value for field: CuraCitizenTerminalFlag.period of type: ${Period::class.simpleName} not found for resource: $id"),
                    status = FlagStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                    "CuraCitizenTerminalFlag",
                                    "status"
                            ) as FlagStatusEnum?
                            ?: throw PlatformServiceException("Required value for field: CuraCitizenTerminalFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: $id"),
                    subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                    "CuraCitizenTerminalFlag",
                                    "subject"
                            ) as Reference<CuraCitizen>?
                            ?: throw PlatformServiceException("Required value for field: CuraCitizenTerminalFlag.subject of type: ${Reference::class.simpleName} not found for resource: $id"),
                    comment = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizenTerminalFlag/comment")?.jsonObject),
                    meta = JsonModelHelper.getMetaInformation(
                            jsonResource,
                            CuraCitizenTerminalFlag.fhirProfile
                    )
            )
        }

        /**
         * Returns null for a null resource; otherwise always builds a complete Flag object.
         */
        override fun mapToFhir(resource: CuraCitizenTerminalFlag?): JsonObject? {
            if (resource == null)
                return null
            return buildJsonObject {
                // Fixed to "Flag" because the same domain object is always written as this FHIR
                // resource type.
                put("resourceType", "Flag")

                // Only the id part is written here; the version from the same Id goes to
                // meta.versionId below.
                put("id", resource.id.idPart)

                // Map the meta information
                put("meta", buildJsonObject {
                    // The flag's own profile is always written first, followed by any additional
                    // profiles in their stored order; duplicates are not removed.
                    put("profile", buildJsonArray {
                        add(CuraCitizenTerminalFlag.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    })

                    // LastUpdated if supplied
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }

                    // VersionId if supplied
                    resource.id.version?.let { put("versionId", it) }

                    // Timestamps
                    resource.meta?.timestamps?.let { timestamp ->
                        put("extension", buildJsonArray {
                            // Each of the four timestamps is written in a fixed order: server
                            // created, server updated, client created, client updated. A timestamp
                            // is skipped when its mapper returns null, and only the mapped
                            // object's nested "extension" is copied under the timestamp's own URL.
                            // If timestamps exist but all four are skipped, an empty extension
                            // array is still written.
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                        })
                    }
                })

                // FhirHelper.toFhir turns the enum into its FHIR string form.
                put("status", FhirHelper.toFhir(resource.status))

                // period is non-null in the model; let only scopes it, and "period" is written
                // only when PeriodMapper returns a non-null object.
                resource.period.let {
                    PeriodMapper.mapToFhir(it)?.let { period -> put("period", period) }
                }

                // The subject reference is written with the same FhirHelper.toFhir call used for
                // status.
                put("subject", FhirHelper.toFhir(resource.subject))

                // The value-set entry is rebuilt as a CodeableConcept with exactly one coding
                // (code plus system, no text). This matches mapJson, which reads only
                // coding[0].code.
                CodeableConceptMapper.mapToFhir(
                        CodeableConcept(
                                null,
                                listOf(
                                        Coding(
                                                null,
                                                code = resource.code.code,
                                                system = Uri(resource.code.system),
                                        )
                                )
                        )
                )?.let {
                    put("code", it)
                }

                // The extension array is always present. It is empty when comment is null and
                // holds exactly one entry otherwise.
                put("extension", buildJsonArray {
                    resource.comment?.let {
                        add(buildJsonObject {
                            // This URL must stay identical to the one searched for in mapJson, or
                            // comments will not survive a round trip.
                            put("url", "http://curafhir.dk/x/CuraCitizenTerminalFlag/comment")
                            put("valueString", it)
                        })
                    }
                })
            }
        }
    }
}
