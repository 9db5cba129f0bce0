/*
 * Converts between a JSON element whose "extension" array holds two entries, identified by their
 * "url" values, and a CuraMunicipalityReferralAdditionalReferralDiagnose model. mapJson looks up
 * the diagnose entry's "valueCoding" and the description-type entry's "valueCode", and returns a
 * model built from them plus the element id. mapToFhir writes the same two entries back under the
 * same urls. Both functions sit on the companion object and keep no state between calls.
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
import com.privivio.cura.kotlin.valuesets.MunicipalityReferralAdditionalDiagnoseDescriptionType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraMunicipalityReferralAdditionalReferralDiagnoseMapper {
    /**
     * Implementing the mapper on the companion object lets callers invoke it through the class
     * name, without creating an instance.
     */
    companion object : BaseElementMapper<CuraMunicipalityReferralAdditionalReferralDiagnose> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraMunicipalityReferralAdditionalReferralDiagnose? {

            // A null input yields a null model rather than an exception, so a caller can pass an
            // absent element straight through.
            if (jsonResource == null) {
                return null
            }

            val id = JsonModelHelper.getIdAsString(jsonResource)

            // This is null when the element has no "extension" key, and that null is passed on
            // unchanged to both lookups below.
            val extensionList = jsonResource["extension"]?.jsonArray

            // Missing required fields are delegated to the handler; a null result from it is fatal
            val diagnoseCoding = CodingMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensionList,
                    "url",
                    "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnose"
                )?.jsonObject?.get("valueCoding")?.jsonObject,
                includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "CuraMunicipalityReferralAdditionalReferralDiagnose", "diagnose"
            ) ?: throw PlatformServiceException(
                "Required value for field: CuraMunicipalityReferralAdditionalReferralDiagnose.diagnose of type: " +
                    "${Coding::class.simpleName} not found for resource: $id"
            )) as Coding

            // When the extension or its "valueCode" is absent, null is passed to get; any null
            // result falls through to the missing-field handler. A non-null handler result is then
            // cast, so a value of another type raises ClassCastException.
            val diagnoseDescriptionType = MunicipalityReferralAdditionalDiagnoseDescriptionType.get(
                JsonHelper.findJsonObject(
                    extensionList,
                    "url",
                    "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnoseDescriptionType"
                )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "CuraMunicipalityReferralAdditionalReferralDiagnose", "diagnoseDescriptionType"
            ) ?: throw PlatformServiceException(
                "Required value for field: CuraMunicipalityReferralAdditionalReferralDiagnose.diagnoseDescriptionType of type: " +
                    "${MunicipalityReferralAdditionalDiagnoseDescriptionType::class.simpleName} not found for resource: $id"
            )) as MunicipalityReferralAdditionalDiagnoseDescriptionType

            return CuraMunicipalityReferralAdditionalReferralDiagnose(
                id,
                diagnoseCoding,
                diagnoseDescriptionType
            )


        }

        /**
         * Mirrors mapJson: a null model produces null JSON.
         */
        override fun mapToFhir(resource: CuraMunicipalityReferralAdditionalReferralDiagnose?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The "id" key is written only when the model has an id, so an id-less model gives
                // an object whose only key is "extension".
                resource.id?.let { put("id", it) }
                // The description type is written before the diagnose, but mapJson finds each
                // entry by url, so the order does not matter when reading it back.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnoseDescriptionType")
                        // The builder for the current entry is passed in, so the value is added
                        // next to its "url".
                        FhirHelper.toFhir(this, resource.diagnoseDescriptionType)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose/diagnose")
                        // If the coding maps to null, this entry holds only its "url" and mapJson
                        // would later treat the diagnose as missing.
                        CodingMapper.mapToFhir(resource.diagnose)?.let { put("valueCoding", it) }
                    }
                }
            }
        }
    }
}
