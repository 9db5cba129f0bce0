/*
 * Maps DosageTime elements between the model and FHIR-style JSON whose dose and time are stored as
 * separate url-tagged entries of an "extension" array. mapJson finds both entries and maps them
 * with QuantityMapper and LocalTimeMapper. When either result is null, it asks
 * CuraInvalidEntityHandler for a substitute and throws PlatformServiceException if none comes
 * back. mapToFhir emits the time entry, then the dose entry, under the same urls, so its output
 * can be read back by mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DosageTimeMapper {
    companion object : BaseElementMapper<DosageTime> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): DosageTime? {
            if (jsonResource == null) {
                return null
            }

            val extensionElement = jsonResource["extension"]
            // When the "extension" key is absent, both lookups below receive null and both fields
            // end up at the handler. A non-array value makes jsonArray throw.
            val jsonReferenceArray = extensionElement?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // The dose is read from the "valueQuantity" child of this entry. An entry without that
            // child yields null and follows the same handler path as a missing entry.
            val doseObject = JsonHelper.findJsonObject(
                jsonReferenceArray,
                "url",
                "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/dose"
            )
            // A missing required field falls back to the invalid-entity handler before failing
            val dose = QuantityMapper.mapJson(
                doseObject?.jsonObject?.get("valueQuantity")?.jsonObject,
                includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DosageTime",
                "dose"
            ) ?: throw PlatformServiceException(
                "Required value for field: DosageTime.dose" +
                        " of type: ${Quantity::class.simpleName}" +
                        " not found for resource: $id"
            )) as Quantity
            val timeObject = JsonHelper.findJsonObject(
                jsonReferenceArray,
                "url",
                "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/time"
            )
            // The time mapper receives the entire extension entry. A handler result that is not a
            // LocalTime fails the cast with ClassCastException.
            val time = LocalTimeMapper.mapJson(
                timeObject?.jsonObject
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DosageTime",
                "time"
            ) ?: throw PlatformServiceException(
                "Required value for field: DosageTime.time" +
                        " of type: ${LocalTime::class.simpleName}" +
                        " not found for resource: $id"
            )) as LocalTime

            return DosageTime(
                id = id,
                dose = dose,
                time = time
            )
        }

        override fun mapToFhir(resource: DosageTime?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                with(resource) {
                    // The "id" key is written only when id is non-null.
                    id?.let { put("id", it) }
                    putJsonArray("extension") {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/time")
                                // Here this refers to the inner entry builder, not the outer
                                // object, so the time lands next to the url inside that extension
                                // entry.
                                FhirHelper.toFhir(this, time)
                            }
                        )
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays/dosageTime/dose")
                                // A null mapping of the dose still leaves an entry holding just
                                // its url. On reading, that entry sends the dose to the handler.
                                QuantityMapper.mapToFhir(dose)?.let {
                                    put("valueQuantity", it)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
