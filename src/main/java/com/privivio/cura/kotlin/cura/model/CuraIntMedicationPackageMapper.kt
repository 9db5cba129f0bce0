/*
 * Converts in both directions between a FHIR Medication JSON object and CuraIntMedicationPackage.
 * mapJson takes the id, the code source and validity extension, the "package" element and "code"
 * from the JSON and hands each to its own mapper. mapToFhir builds the Medication object back:
 * meta, code, package and that extension. The nested package goes through
 * CuraIntMedicationPackage_PackageMapper in both directions, so the two mappers must agree on its
 * JSON shape. For required fields, a missing value first goes to CuraInvalidEntityHandler, and an
 * exception is thrown only if that also yields null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraIntMedicationPackageMapper {
    /**
     * The companion object implements BaseResourceMapper, so callers use
     * CuraIntMedicationPackageMapper.mapJson and mapToFhir directly without creating an instance.
     */
    public companion object : BaseResourceMapper<CuraIntMedicationPackage> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraIntMedicationPackage? {
            // A null input gives a null result rather than an error; only a non-null resource with
            // missing required data can throw.
            if (jsonResource == null) {
                return null
            }
            // The value stays null when the resource has no "extension" field; if the field is
            // present but is not an array, jsonArray throws.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is required, and its message reads "resource: null" because no id exists yet
            // to name the resource.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
            )
            // codeVersion and package each resolve in three steps: the mapper's result, then the
            // handler's substitute, then an exception naming the field and the id. code is
            // optional and stays null when absent. meta is read using this class's fhirProfile.
            return CuraIntMedicationPackage(
                id = id,
                codeVersion = FmkCodeSourceAndValidityMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/fmkCodeSourceAndValidity",
                    )?.jsonObject,
                    includes,
                    ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraIntMedicationPackage",
                    fieldName = "codeVersion",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationPackage.codeVersion of type: ${FmkCodeSourceAndValidity::class.simpleName} not found for resource: $id",
                ),
                `package` = CuraIntMedicationPackage_PackageMapper.mapJson(
                    jsonResource["package"]?.jsonObject,
                    includes,
                    ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraIntMedicationPackage",
                    fieldName = "`package`",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationPackage.`package` of type: ${CuraIntMedicationPackage.Package::class.simpleName} not found for resource: $id",
                ),
                code = CodeableConceptMapper.mapJson(
                    jsonResource["code"]?.jsonObject,
                    includes,
                    ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntMedicationPackage.fhirProfile),
            )
        }

        /**
         * As in mapJson, a null resource maps to null instead of throwing.
         */
        override fun mapToFhir(resource: CuraIntMedicationPackage?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // resourceType is always "Medication", so the profile placed in meta is what
                // identifies this as a package.
                put("resourceType", "Medication")
                put("id", resource.id.idPart)
                put(
                    "meta",
                    buildJsonObject {
                        // This class's fhirProfile always comes first, followed by any additional
                        // profiles, so the array has at least one entry even when meta is null.
                        put("profile", buildJsonArray {
                            add(CuraIntMedicationPackage.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated and versionId are written only when set, and versionId is
                        // taken from the id rather than from meta.
                        if (resource.meta?.lastUpdated != null){
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null){
                            put("versionId", resource.id.version)
                        }
                        // The meta extension array is written only when timestamps exist. Each of
                        // the four timestamps adds an entry only if its mapper returns non-null,
                        // so the array can be empty. Each entry uses that timestamp type's profile
                        // as "url" and copies only the mapped "extension" field.
                        resource.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray {
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    })
                                }
                            })
                        }

                    },
                )
                // The "code" field is written only when the resource has a code and its mapper
                // returns non-null.
                resource.code?.let { code ->
                    CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }
                }
                // "package" is omitted if the nested mapper returns null.
                CuraIntMedicationPackage_PackageMapper.mapToFhir(resource.`package`)?.let { put("package", it) }
                // The top-level extension array always holds exactly one entry with the fixed url.
                // The codeVersion mapper's keys are merged into that same object, so if that
                // mapper returns null, the entry holds only the url.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")
                        FmkCodeSourceAndValidityMapper.mapToFhir(resource.codeVersion)?.let { json ->
                            json.forEach { put(it.key, it.value) }
                        }
                    })
                })
            }
        }
    }
}
