/*
 * Converts the additional diagnose entity between its JSON extension form and the Kotlin model.
 * mapJson reads an extension array with one entry per field, each found by a url made of the
 * companion's profile, a slash and the property name, and mapToFhir writes the same urls back.
 * Both fields are required on read, so a failed lookup goes to CuraInvalidEntityHandler and then
 * throws. Null input gives null in each direction.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Custom mapper for the EmergencyMunicipalityReferralAdditionalDiagnose class
 */
class EmergencyMunicipalityReferralAdditionalDiagnoseMapper {
    /**
     * The companion itself implements BaseElementMapper, so calls go through the class name with
     * no instance.
     */
    companion object : BaseElementMapper<EmergencyMunicipalityReferralAdditionalDiagnose> {

        override fun mapJsonList(
            entities: List<JsonElement>?,
            includes: Map<String, JsonElement>
        ): List<EmergencyMunicipalityReferralAdditionalDiagnose>? {
            // Adds nothing to the interface's default list mapping and delegates unchanged.
            return super.mapJsonList(entities, includes)
        }

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): EmergencyMunicipalityReferralAdditionalDiagnose? {
            if (jsonResource == null) return null

            // This is null when the resource has no extension key, and both field lookups below
            // search this same array by url.
            val extensions = jsonResource["extension"]?.jsonArray

            val entityId = JsonModelHelper.getIdAsString(jsonResource)

            // Each required field follows the same chain. It finds the extension whose url is the
            // profile plus "/diagnose" or "/diagnoseDescType" and reads its valueCoding object or
            // its valueCode string. If that yields null, it asks CuraInvalidEntityHandler, and if
            // the handler also returns null, it throws a PlatformServiceException naming the
            // field, its type and the resource id.
            return EmergencyMunicipalityReferralAdditionalDiagnose(
                id = entityId,
                diagnose = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "${EmergencyMunicipalityReferralAdditionalDiagnose.fhirProfile}/${EmergencyMunicipalityReferralAdditionalDiagnose::diagnose.name}")
                        ?.jsonObject?.get("valueCoding")?.jsonObject, includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    EmergencyMunicipalityReferralAdditionalDiagnose.fhirName,
                    EmergencyMunicipalityReferralAdditionalDiagnose::diagnose.name
                ) ?: throw PlatformServiceException("Required value for field: ${EmergencyMunicipalityReferralAdditionalDiagnose.fhirName}.${EmergencyMunicipalityReferralAdditionalDiagnose::diagnose.name} of type: ${Coding::class.simpleName} not found for resource: $entityId"),
                diagnoseDescType = EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType.get(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "${EmergencyMunicipalityReferralAdditionalDiagnose.fhirProfile}/${EmergencyMunicipalityReferralAdditionalDiagnose::diagnoseDescType.name}"
                    )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    EmergencyMunicipalityReferralAdditionalDiagnose.fhirName,
                    EmergencyMunicipalityReferralAdditionalDiagnose::diagnoseDescType.name
                ) ?: throw PlatformServiceException("Required value for field: ${EmergencyMunicipalityReferralAdditionalDiagnose.fhirName}.${EmergencyMunicipalityReferralAdditionalDiagnose::diagnoseDescType.name} of type: ${EmergencyMunicipalityReferralAdditionalDiagnoseDescriptionType::class.simpleName} not found for resource: $entityId")
            )
        }

        /**
         * Writes the inverse of what mapJson reads, with the description type extension before the
         * diagnose one. mapJson finds each extension by url, so this order does not affect reading
         * back.
         */
        override fun mapToFhir(resource: EmergencyMunicipalityReferralAdditionalDiagnose?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The id is written only when set, so an entity without an id produces no id key.
                resource.id?.let { put("id", it) }

                putJsonArray("extension") {
                    addJsonObject {
                        put(
                            "url",
                            "${EmergencyMunicipalityReferralAdditionalDiagnose.fhirProfile}/${EmergencyMunicipalityReferralAdditionalDiagnose::diagnoseDescType.name}"
                        )
                        // FhirHelper fills in the value for the enum in the object that already
                        // holds this extension's url.
                        FhirHelper.toFhir(this, resource.diagnoseDescType)
                    }
                    addJsonObject {
                        put(
                            "url",
                            "${EmergencyMunicipalityReferralAdditionalDiagnose.fhirProfile}/${EmergencyMunicipalityReferralAdditionalDiagnose::diagnose.name}"
                        )
                        // If CodingMapper returns null, this extension keeps only its url, and
                        // mapJson would then treat the diagnose as missing.
                        CodingMapper.mapToFhir(resource.diagnose)?.let { put("valueCoding", it) }
                    }
                }
            }
        }
    }
}
