/*
 * Converts DosageSchedule values to and from FHIR-style JSON in which each field sits in its own
 * entry of an "extension" array, tagged by a url. mapJson reads the quantity and time entries from
 * that array and sends each missing or unmappable value to CuraInvalidEntityHandler, throwing
 * PlatformServiceException when the handler also returns null. mapToFhir writes the same two
 * entries back under the same urls. Both methods live on the companion object, so the class name
 * itself serves as the BaseElementMapper, and both return null for null input.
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

class DosageScheduleMapper {
    companion object : BaseElementMapper<DosageSchedule> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): DosageSchedule? {
            if (jsonResource == null) {
                return null
            }

            val extensionElement = jsonResource["extension"]
            // A missing "extension" key leaves this null, so both lookups below get null and both
            // required fields go to the handler. A present value that is not an array makes
            // jsonArray throw IllegalArgumentException.
            val jsonReferenceArray = extensionElement?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // QuantityMapper receives the nested "valueQuantity" object of the matched entry, not
            // the entry itself.
            val quantityObject = JsonHelper.findJsonObject(
                jsonReferenceArray,
                "url",
                "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/quantity"
            )
            // A missing required field falls back to the invalid-entity handler before failing
            val dosageScheduleQuantity = QuantityMapper.mapJson(
                quantityObject?.jsonObject?.get("valueQuantity")?.jsonObject,
                includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DosageSchedule",
                "quantity"
            ) ?: throw PlatformServiceException(
                "Required value for field: DosageSchedule.quantity" +
                        " of type: ${Quantity::class.simpleName}" +
                        " not found for resource: $id"
            )) as Quantity
            val timeObject = JsonHelper.findJsonObject(
                jsonReferenceArray,
                "url",
                "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/time"
            )
            // Unlike the quantity, the whole time entry goes to LocalTimeMapper. The handler's
            // result is cast, so a non-null value of another type ends in ClassCastException
            // rather than PlatformServiceException.
            val dosageScheduleTime = LocalTimeMapper.mapJson(
                timeObject?.jsonObject
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DosageSchedule",
                "time"
            ) ?: throw PlatformServiceException(
                "Required value for field: DosageSchedule.time" +
                        " of type: ${LocalTime::class.simpleName}" +
                        " not found for resource: $id"
            )) as LocalTime

            return DosageSchedule(
                id = id,
                quantity = dosageScheduleQuantity,
                time = dosageScheduleTime
            )
        }

        override fun mapToFhir(resource: DosageSchedule?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                with(resource) {
                    // A null id leaves out the "id" key entirely.
                    id?.let { put("id", it) }
                    putJsonArray("extension") {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/time")
                                // Inside the inner buildJsonObject, this is that entry's builder,
                                // so the time is written beside its url in the same extension
                                // entry.
                                FhirHelper.toFhir(this, time)
                            }
                        )
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/scheduledDays/dosageSchedule/quantity")
                                // If QuantityMapper returns null, the entry is still emitted with
                                // only its url. Entry order does not matter to mapJson, which
                                // finds each entry by url.
                                QuantityMapper.mapToFhir(quantity)?.let {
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
