/*
 * Converts DepotAidRequisitionPlannedArrival to and from FHIR-style JSON in which each field sits
 * in its own entry of the extension array, identified by a url made of the companion's fhirProfile
 * plus "/period", "/band" or "/configurableBand". mapJson finds each entry by url and reads its
 * valuePeriod, valueCode or valueCoding, handing them to PeriodMapper, the band value set and
 * CodingMapper. mapToFhir builds the same entries with the same mappers in reverse. Both methods
 * return null for null input. Reading and writing derive the urls from the same profile string, so
 * the suffixes in the two methods must stay in step.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.AidRequisitionPlannedDeliveryBandValueSet
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put

class DepotAidRequisitionPlannedArrivalMapper {
    companion object : BaseElementMapper<DepotAidRequisitionPlannedArrival> {
        /**
         * Reads the id through JsonModelHelper and each field from its matching extension entry; a
         * null resource short-circuits to null through the safe call.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRequisitionPlannedArrival? {
            return jsonResource?.let {
                val extension = it["extension"]?.jsonArray
                val idAsString = JsonModelHelper.getIdAsString(jsonResource)
                // Period is required. When its entry or valuePeriod is absent,
                // CuraInvalidEntityHandler is asked for a fallback, and a PlatformServiceException
                // naming the field, its type and the resource id is thrown only if that also
                // yields null.
                return DepotAidRequisitionPlannedArrival(
                    id = idAsString,
                    period = PeriodMapper.mapJson(JsonHelper.findJsonObject(extension, "url", DepotAidRequisitionPlannedArrival.fhirProfile + "/period")?.jsonObject?.get("valuePeriod")?.jsonObject, includes)
                        ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(DepotAidRequisitionPlannedArrival::class.simpleName!!, "period")
                                ?: throw PlatformServiceException("Required value for field: ${DepotAidRequisitionPlannedArrival::class.simpleName}.period" +
                                        " of type: ${Period::class.simpleName} not found for resource: $idAsString"),
                    band = AidRequisitionPlannedDeliveryBandValueSet.get(JsonHelper.findJsonObject(extension, "url", DepotAidRequisitionPlannedArrival.fhirProfile + "/band")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content),
                    configurableBand = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", DepotAidRequisitionPlannedArrival.fhirProfile + "/configurableBand")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                )
            }
        }

        override fun mapToFhir(resource: DepotAidRequisitionPlannedArrival?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // The id key is written only when the entity has an id.
                    resource.id?.let {
                        put("id", it)
                    }
                    put("extension", buildJsonArray {
                        // The period entry is always added because period is non-null, but
                        // valuePeriod is put into it only when PeriodMapper returns an object.
                        add(buildJsonObject {
                            put("url", DepotAidRequisitionPlannedArrival.fhirProfile + "/period")
                            PeriodMapper.mapToFhir(resource.period)?.let {
                                put("valuePeriod", it)
                            }
                        })
                        // Each optional field gets an entry only when it is set, and its value key
                        // only when conversion yields a result, as FhirHelper.toFhir must for the
                        // band code.
                        resource.band?.let {
                            add(buildJsonObject {
                                put("url", DepotAidRequisitionPlannedArrival.fhirProfile + "/band")
                                FhirHelper.toFhir(it)?.let { code ->
                                    put("valueCode", code)
                                }
                            })
                        }
                        resource.configurableBand?.let {
                            add(buildJsonObject {
                                put("url", DepotAidRequisitionPlannedArrival.fhirProfile + "/configurableBand")
                                CodingMapper.mapToFhir(resource.configurableBand)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }
                    })
                }
            }
        }
    }
}
