/*
 * Converts DoseDispensingOnHold entities to and from FHIR-style JSON resources. mapJson takes the
 * resource id and finds each field in the "extension" array by its url, passing the match to a
 * per-type mapper. mapToFhir builds the same shape in reverse, one extension object per non-null
 * field. Both methods hard-code the same four extension urls, so a url renamed on one side must be
 * renamed on the other. A null input yields null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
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

class DoseDispensingOnHoldMapper {
    /**
     * The mapping lives only in the companion, so callers use DoseDispensingOnHoldMapper.mapJson
     * and mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<DoseDispensingOnHold> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): DoseDispensingOnHold? {
            if (jsonResource == null) {
                return null
            }

            // If "extension" is missing this is null; a present "extension" that is not an array
            // makes jsonArray throw.
            val jsonExtension = jsonResource["extension"]?.jsonArray
            // The id is read before the required flag so the exception message can name the
            // resource; a null id appears there as "null".
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // A missing required flag is first offered to the invalid-entity handler before failing
            val isDoseDispensingOnHold = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonExtension,
                    "url",
                    "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold"
                )?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DoseDispensingOnHold",
                "isDoseDispensingOnHold"
            ) ?: throw PlatformServiceException("Required value for field: DoseDispensingOnHold.isDoseDispensingOnHold of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")

            // The optional fields stay null when no extension with their url is found.
            val createdBy = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonExtension,
                    "url",
                    "http://curafhir.dk/x/DoseDispensingOnHold/createdBy"
                )?.jsonObject
            )
            val createdTime = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonExtension,
                    "url",
                    "http://curafhir.dk/x/DoseDispensingOnHold/createdTime"
                )?.jsonObject
            )
            // Unlike the other fields, the period's mapper gets the nested "valuePeriod" object,
            // not the whole extension, and also receives includes.
            val doseDispensingPeriod = PeriodMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonExtension,
                    "url",
                    "http://curafhir.dk/x/DoseDispensingOnHold/doseDispensingPeriod"
                )?.jsonObject?.get("valuePeriod")?.jsonObject,
                includes
            )

            // Positional arguments must follow the constructor order: id, flag, createdBy,
            // createdTime, period.
            return DoseDispensingOnHold(
                id,
                isDoseDispensingOnHold,
                createdBy,
                createdTime,
                doseDispensingPeriod
            )
        }

        override fun mapToFhir(resource: DoseDispensingOnHold?): JsonObject? {
            if (resource == null) {
                return null;
            }

            return buildJsonObject {
                // The "id" key is left out entirely when the entity has no id.
                resource.id?.let { put("id", it) }

                // The array is written even when optional fields are null, because the flag entry
                // is always added. Entry order differs from the read order, which is harmless
                // because reading matches by url.
                putJsonArray("extension") {
                    resource.doseDispensingPeriod?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DoseDispensingOnHold/doseDispensingPeriod")
                            // If the period maps to null, the entry keeps only its url.
                            PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) }
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DoseDispensingOnHold/isDoseDispensingOnHold")
                        // The value is written by FhirHelper into this same extension object, next
                        // to its url.
                        FhirHelper.toFhir(this, resource.isDoseDispensingOnHold)
                    }
                    resource.createdTime?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DoseDispensingOnHold/createdTime")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.createdBy?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DoseDispensingOnHold/createdBy")
                            // createdBy is written directly as "valueString" instead of going
                            // through FhirHelper.
                            put("valueString", it)
                        }
                    }
                }
            }
        }
    }
}
