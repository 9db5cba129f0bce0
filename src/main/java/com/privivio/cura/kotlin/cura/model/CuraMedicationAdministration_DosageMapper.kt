/*
 * Converts the dosage of a medication administration between FHIR JSON and
 * CuraMedicationAdministration.Dosage. Both directions carry only an optional string id and a
 * quantity, and the quantity conversion is delegated to SimpleQuantityMapper. Null input returns
 * null either way.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.SimpleQuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraMedicationAdministration_DosageMapper {
    companion object : BaseResourceMapper<CuraMedicationAdministration.Dosage> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationAdministration.Dosage? {
            if (jsonResource == null) return null


            return CuraMedicationAdministration.Dosage(
                    id = JsonModelHelper.getIdAsString(jsonResource),
                    quantity = jsonResource["quantity"]?.jsonObject. let { SimpleQuantityMapper.mapJson(it, includes) }       )
        }

        override fun mapToFhir(resource: CuraMedicationAdministration.Dosage?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                    // "quantity" is written only when the field is set and SimpleQuantityMapper
                    // returns a non-null object.
                    resource.quantity?.let { fieldValue ->
                        SimpleQuantityMapper.mapToFhir(fieldValue)?.let { converted ->
                            put("quantity", converted)
                        }
                    }
            }
        }
    }
}
