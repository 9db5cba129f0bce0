/*
 * Converts a negative consent verification between its model object and a JSON object whose
 * verification date and verified flag are extension entries told apart by url. Reading resolves
 * the date first and the flag second, each through the file-private mapRequiredJson fallback of
 * value mapper, invalid entity handler, then exception, so the first missing field stops the
 * mapping. Writing emits the flag before the date and leaves value encoding to FhirHelper.toFhir.
 * A null input gives null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal class NegativeConsentVerificationMapper {

    companion object : BaseElementMapper<NegativeConsentVerification> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): NegativeConsentVerification? {
            // A null resource yields null rather than an error; only a present resource with
            // missing fields can throw.
            if (jsonResource == null) {
                return null
            }
            val jsonExtension: JsonArray? = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // LocalDateTimeMapper decides how the entry's value becomes a LocalDateTime; when it
            // yields null and the handler supplies nothing, the exception names
            // NegativeConsentVerification.verificationDate and the id.
            val verificationDate = JsonHelper.findJsonObject(jsonExtension, "url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verificationDate")
                ?.jsonObject.mapRequiredJson(
                    id.toString(),
                    "NegativeConsentVerification",
                    "verificationDate",
                    LocalDateTimeMapper::mapJson
                )
            // The flag is required like the date: false is a present value, and only a null from
            // BooleanMapper triggers the fallback.
            val verified = JsonHelper.findJsonObject(jsonExtension, "url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verified")
                ?.jsonObject.mapRequiredJson(
                    id.toString(),
                    "NegativeConsentVerification",
                    "verified",
                    BooleanMapper::mapJson
                )
            return NegativeConsentVerification(
                id = id,
                verificationDate = verificationDate,
                verified = verified
            )
        }

        override fun mapToFhir(resource: NegativeConsentVerification?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The id key is omitted when the model has none.
                resource.id?.let { put("id", it) }
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verified")
                        // FhirHelper.toFhir adds the value field to this entry builder, so the key
                        // used for the Boolean is chosen there, unlike the surrogate mapper, which
                        // writes valueString by hand.
                        FhirHelper.toFhir(this, resource.verified)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/NegativeConsentAgainstUser/negativeConsentVerification/verificationDate")
                        FhirHelper.toFhir(this, resource.verificationDate)
                    })
                }
            }
        }
    }
}

/**
 * Maps this extension with the given mapper; a missing value is offered to the invalid entity
 * handler and fails when it has no substitute either.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> JsonObject?.mapRequiredJson(id: String, className: String, fieldName: String, mapper: (JsonObject?) -> T?): T =
    mapper(this) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName not found for resource: $id")
