/*
 * Converts between a Verification and a JSON object whose "extension" array holds one entry per
 * field, each tagged with a "url" string. mapJson reads the verificationDate and verified entries
 * through the basic-type mappers and treats both as required. mapToFhir writes both entries back
 * every time, along with an optional "id". Neither method keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class VerificationMapper {
    /**
     * The companion object implements BaseElementMapper, so callers use the class name itself as
     * the mapper instance.
     */
    companion object : BaseElementMapper<Verification>  {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Verification? {
            if (jsonResource == null) {
                return null
            }

            // This is null when there is no "extension" key. If that key holds a non-array value,
            // jsonArray throws instead of returning null.
            val fhirResource = jsonResource["extension"]?.jsonArray
            
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Required-field gaps are reported here. A non-null value returned by the handler
            // stands in for the missing field, and only a null result falls through to the
            // exception.
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            
            // The run block yields either the mapped date or the handler's substitute. The Elvis
            // throw after it means verificationDate is never null when the constructor runs, and
            // the message carries the resource id.
            val verificationDate = run {
                val value = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraConsent/verification/verificationDate")
                        ?.jsonObject
                )
              
                if (value == null) {
                    invalidEntityHandler.handleRequiredFieldMissing("Verification", "verificationDate")
                } else {
                    value
                }
            } ?: throw PlatformServiceException("Required value for field: Verification.verificationDate of type: " +
                "${LocalDateTime::class.simpleName} not found for resource: ${id}")

            
            // This uses the same required-field pattern as verificationDate. An entry for which
            // BooleanMapper returns null reaches the handler before any exception is thrown.
            val verified = run {
                val value = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraConsent/verification/verified")
                        ?.jsonObject
                )
              
                if (value == null) {
                    invalidEntityHandler.handleRequiredFieldMissing("Verification", "verified")
                } else {
                    value
                }
            } ?: throw PlatformServiceException("Required value for field: Verification.verified of type: " +
                "${Boolean::class.simpleName} not found for resource: ${id}")

            
            return Verification(
                id,
                verificationDate,
                verified
            )
        }

        override fun mapToFhir(resource: Verification?): JsonObject? {
            if (resource == null) {
                return null
            }
            
            return buildJsonObject {
                // A null id leaves the "id" key out rather than writing a JSON null.
                resource.id?.let {
                    put("id", it)
                }

                // Both entries are always added, verified first. For a Verification whose id is
                // null, the output is just {"extension":[verified entry, verificationDate entry]}.
                val fhir = buildJsonArray {
                    val verificationVerified = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraConsent/verification/verified")
                        FhirHelper.toFhir(this, resource.verified)
                    }

                    add(verificationVerified)

                    val verificationVerificationDate = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraConsent/verification/verificationDate")
                        FhirHelper.toFhir(this, resource.verificationDate)
                    }

                    add(verificationVerificationDate)
                }

                put("extension", fhir)
            }
        }

    }
}
