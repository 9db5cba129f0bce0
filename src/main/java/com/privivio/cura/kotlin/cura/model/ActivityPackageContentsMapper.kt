/*
 * Converts between a FHIR JSON object carrying url-keyed extensions and an
 * ActivityPackageContents. mapJson reads the element id, then finds the code and percentage
 * entries in the "extension" array by their url. When either value is missing,
 * CuraInvalidEntityHandler may supply a substitute; if it returns null, a PlatformServiceException
 * naming the resource id is thrown. mapToFhir writes the id and the same two url-keyed extensions
 * in the opposite direction.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class ActivityPackageContentsMapper {
    companion object : BaseElementMapper<ActivityPackageContents> {
        /**
         * A null input yields null rather than an exception; otherwise a result is returned only
         * when both required fields resolve.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ActivityPackageContents? {
            if (jsonResource == null) {
                return null
            }

            val extension = jsonResource["extension"]
            // The "extension" value must be a JSON array, because jsonArray throws
            // IllegalArgumentException for any other element type; an absent key gives null
            // instead.
            val extensionArray = extension?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            val extensionCodeObject = JsonHelper.findJsonObject(
                extensionArray,
                "url",
                "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/code"
            )
            val extensionValueCodingObject =
                extensionCodeObject?.jsonObject?.get("valueCoding")?.jsonObject
            // The fallback order is the mapped coding, then the handler's substitute cast to
            // Coding, then the exception.
            val code = CodingMapper.mapJson(
                extensionValueCodingObject, includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "ActivityPackageContents",
                "code"
            ) ?: throw PlatformServiceException("Required value for field: ActivityPackageContents.code of type: ${Coding::class.simpleName} not found for resource: ${id.toString()}")) as Coding


            val percentageObject = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/percentage")
            // The whole matching extension object is passed to IntMapper, and the same three-step
            // fallback as for code applies.
            val percentage = IntMapper.mapJson(percentageObject?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "ActivityPackageContents",
                "percentage"
            ) ?: throw PlatformServiceException("Required value for field: ActivityPackageContents.percentage of type: ${Int::class.simpleName} not found for resource: ${id.toString()}")) as Int

            return ActivityPackageContents(
                id, code, percentage
            )
        }

        override fun mapToFhir(resource: ActivityPackageContents?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The id is written only when it is non-null, so it is absent from the output
                // rather than written as a JSON null.
                resource.id?.let { put("id", it) }

                putJsonArray("extension") {
                    val dicomStatus = resource.code
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/code")
                        // When CodingMapper returns null, valueCoding is omitted and this
                        // extension keeps only its url.
                        CodingMapper.mapToFhir(dicomStatus)?.let { put("valueCoding", it) }
                    }

                    val percentage = resource.percentage
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/percentage")
                        // The builder is passed as this, so FhirHelper adds the percentage value
                        // to this extension object.
                        FhirHelper.toFhir(this, percentage)
                    }
                }
            }
        }
    }
}
