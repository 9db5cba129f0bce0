/*
 * Converts AidRequisitionPlannedArrival to and from a JSON shape in which each field sits in its
 * own entry of an extension array, found by a url under the aidRequisitionPlannedArrival profile.
 * mapJson finds each url, reads that entry's value key (valuePeriod, valueCode or valueCoding) and
 * hands it to the matching mapper or value set. mapToFhir writes the same urls back. Both
 * directions must keep the same url strings and value keys, or data written by one will not be
 * found by the other.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionPlannedDeliveryBandValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AidRequisitionPlannedArrivalMapper {
    companion object : BaseElementMapper<AidRequisitionPlannedArrival> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AidRequisitionPlannedArrival? {
            // A null input yields null rather than an error, so an absent nested object maps to an
            // absent element.
            if (jsonResource == null) return null

            // When the extension array is missing, jsonExtensions is null and every lookup below
            // is passed null to search.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            return AidRequisitionPlannedArrival(
                id = id,
                period = PeriodMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/period")
                        ?.jsonObject
                        ?.get("valuePeriod")?.jsonObject,
                    includes
                ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisitionPlannedArrival", "period")
                    ?: throw PlatformServiceException(
                        "Required value for field: AidRequisitionPlannedArrival.period of type: " +
                            "${Period::class.simpleName} not found for resource: $id"
                    )) as Period,
                band = AidRequisitionPlannedDeliveryBandValueSet
                    .get(JsonHelper.findJsonObject(jsonExtensions, "url",
                        "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/band")
                        ?.jsonObject
                        ?.get("valueCode")?.jsonPrimitive?.content),
                configurableBand = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url",
                        "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/configurableBand")
                        ?.jsonObject
                        ?.get("valueCoding")?.jsonObject,
                    includes)
            )
        }

        override fun mapToFhir(resource: AidRequisitionPlannedArrival?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The id is written only when it is set, so an element without one produces no id
                // key.
                resource.id?.let{ put("id", it)}
                putJsonArray("extension") {
                    // The period entry is always added, even when the period mapper returns null,
                    // which leaves an entry holding only its url.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/period")
                        PeriodMapper.mapToFhir(resource.period)?.let {
                            put("valuePeriod", it)
                        }
                    })

                    // Optional fields add an extension entry only when present, so an absent band
                    // or coding writes nothing at all.
                    resource.band?.let{
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/band")
                            FhirHelper.toFhir(this, it)
                        })
                    }

                    resource.configurableBand?.let{
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/configurableBand")
                            CodingMapper.mapToFhir(it)?.let{ coding ->
                                put("valueCoding", coding)
                            }
                        })
                    }
                }
            }
        }
    }
}
