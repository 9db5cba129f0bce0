/*
 * Converts contact points between their FHIR JSON form and CuraContactPoint, with the companion
 * holding one method for each direction. Period goes through PeriodMapper, and rank and value go
 * through the basic-type mappers. Both directions return null for a null input instead of building
 * an empty object.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointSystemEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ContactPointUseEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraContactPointMapper {
    companion object : BaseElementMapper<CuraContactPoint> {
        /**
         * Each field is read by its FHIR key, and a missing key passes null on to its mapper. A
         * period that is not a JSON object, or a system or use value that is not a primitive,
         * makes jsonObject or jsonPrimitive throw instead of being skipped.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraContactPoint? {
            if (jsonResource == null) return null
            return CuraContactPoint(
                id = JsonModelHelper.getIdAsString(jsonResource),
                period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes),
                rank = UIntMapper.mapJson(jsonResource["rank"]),
                system = ContactPointSystemEnum[jsonResource["system"]?.jsonPrimitive?.content],
                use = ContactPointUseEnum[jsonResource["use"]?.jsonPrimitive?.content],
                value = StringMapper.mapJson(jsonResource["value"])
            )
        }

        override fun mapToFhir(resource: CuraContactPoint?): JsonObject? {
            if (resource == null) return null
            // Only non-null fields are written, so a contact point with every field null becomes
            // an empty JSON object. The period key is also left out when PeriodMapper returns null
            // for it.
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                resource.system?.let { put("system", FhirHelper.toFhir(it)) }
                resource.value?.let { put("value", FhirHelper.toFhir(it)) }
                resource.use?.let { put("use", FhirHelper.toFhir(it)) }
                resource.rank?.let { put("rank", FhirHelper.toFhir(it)) }
                resource.period?.let { PeriodMapper.mapToFhir(resource.period)?.also { put("period", it) } }
            }
        }
    }
}
