/*
 * Converts a Cura period rate between its FHIR JSON form, a "Basic" resource, and the
 * CuraPeriodRate model, in both directions. mapJson reads the id and code from top-level fields
 * and reads startDate, value and endDate from "extension" entries picked by their "url". mapToFhir
 * rebuilds the same shape, with meta, profiles and timestamp extensions. Both directions use the
 * same three extension URLs, so each field is written under the URL that the reader looks for.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraPeriodRateMapper {
    companion object : BaseResourceMapper<CuraPeriodRate> {
        /**
         * Returns null only for null input. It throws PlatformServiceException when the id is
         * absent, or when code, startDate or value is absent and the invalid entity handler also
         * yields null. includes is used only for mapping the code.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPeriodRate? {
            if (jsonResource == null) {
                return null
            }
            // This is null when the resource has no "extension" key, and it is passed unchanged to
            // each of the three URL lookups below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved first so that the error messages for later fields can name it.
            // That is why this one message reports "null" instead.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            var code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)

            // A missing required field may be replaced by a fallback from the invalid entity handler
            code = code ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPeriodRate", "code") as CodeableConcept?
                    ?: throw PlatformServiceException("Required value for field: CuraPeriodRate.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")

            // Picks the extension entry whose "url" equals the startDate URL. Lookup is by URL,
            // not by position, so the order of entries in the array does not matter.
            var startDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPeriodRate/startDate")?.jsonObject)

            // The handler's result is cast with "as LocalDate?". A null result falls through to
            // the throw, while a non-null value of another type fails at the cast with
            // ClassCastException.
            startDate = startDate ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPeriodRate", "startDate") as LocalDate?
                    ?: throw PlatformServiceException("Required value for field: CuraPeriodRate.startDate of type: ${LocalDate::class.simpleName} not found for resource: ${id.toString()}")

            // The same rule applies as for startDate: absent, then handler fallback, then
            // exception. For example, if only the startDate and endDate entries are present and
            // the handler returns null, this throws and names the id.
            var value = DoubleMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPeriodRate/value")?.jsonObject)

            value = value ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPeriodRate", "value") as Double?
                    ?: throw PlatformServiceException("Required value for field: CuraPeriodRate.value of type: ${Double::class.simpleName} not found for resource: ${id.toString()}")

            // endDate is optional and gets no handler fallback, so a resource with only value and
            // startDate entries maps to a model whose endDate is null.
            val endDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPeriodRate/endDate")?.jsonObject)

            // The model's own profile is passed along, so it can be told apart from any additional
            // profiles listed in meta.
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraPeriodRate.fhirProfile)
            return CuraPeriodRate(id = id, code = code, startDate = startDate, value = value, endDate = endDate, meta = meta)
        }

        /**
         * Returns null only for null input; otherwise it builds the JSON object from the model's
         * fields.
         */
        override fun mapToFhir(resource: CuraPeriodRate?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The resource type is always "Basic". The period-rate meaning is carried by the
                // profile and the extension URLs.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The model's own profile is always listed first, followed by any
                        // additional profiles in their stored order.
                        add(CuraPeriodRate.fhirProfile)

                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    resource.meta?.lastUpdated?.let {
                        put("lastUpdated", it)
                    }
                    // versionId comes from the id's version, not from meta.
                    resource.id.version?.let {
                        put("versionId", it)
                    }

                    // The meta "extension" array is written only when timestamps are present. Each
                    // of the four kinds is added only if CuraTimestampMapper returns non-null, so
                    // if all four return null, an empty array is still written.
                    val timestamps = resource.meta?.timestamps
                    timestamps?.let {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the inner "extension" of the mapped timestamp is
                                    // copied. The url is replaced by the profile of that timestamp
                                    // kind.
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }
                // The "code" field is left out entirely if the mapper returns null for it.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                // The top-level extension array is always written with the value entry first and
                // then startDate. endDate is appended only when it is set.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPeriodRate/value")
                        // FhirHelper writes the typed value into the entry currently being built,
                        // alongside its "url".
                        FhirHelper.toFhir(this, resource.value)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPeriodRate/startDate")
                        FhirHelper.toFhir(this, resource.startDate)
                    }
                    resource.endDate?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraPeriodRate/endDate")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                }
            }
        }
    }
}
