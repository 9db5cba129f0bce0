/*
 * Converts a DepotAidTechnicalData to and from a JSON object. In that object, each field is one
 * entry of an "extension" array, told apart by its url. mapJson reads the id and then looks up
 * four extensions by url, passing each one to a string or int mapper. mapToFhir writes the id and
 * one extension for each non-null field. Both methods use the same url strings, so a field written
 * by one can only be found again by the other if those strings still match.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DepotAidTechnicalDataMapper {
    companion object : BaseElementMapper<DepotAidTechnicalData> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidTechnicalData? {
            // A null input gives null, not an empty element.
            jsonResource ?: return null
            // If the key is absent, extension is null and goes as-is to every lookup below. A
            // value that is not an array makes jsonArray throw.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each lookup passes the array, the key "url" and the field's full extension URL. The
            // object it finds is then converted by StringMapper or IntMapper.
            val property = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/property"
            )
            val sortingNumber = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/sortingNumber"
            )
            val unit = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/unit"
            )
            val value = JsonHelper.findJsonObject(
                extension,
                "url",
                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/value"
            )

            // Arguments follow the constructor order: id, property, sortingNumber, unit, value. A
            // found entry that is not a JSON object makes ?.jsonObject throw.
            return DepotAidTechnicalData(
                id,
                StringMapper.mapJson(property?.jsonObject),
                IntMapper.mapJson(sortingNumber?.jsonObject),
                StringMapper.mapJson(unit?.jsonObject),
                StringMapper.mapJson(value?.jsonObject)
            )
        }

        override fun mapToFhir(resource: DepotAidTechnicalData?): JsonObject? {
            // A null resource gives null.
            resource ?: return null
            return buildJsonObject {
                // The id key is written only when the id is set.
                resource.id?.let {
                    put("id", it)
                }

                // The array is written even when all four fields are null, in which case it is
                // empty. Entries go in the order sortingNumber, property, value, unit. mapJson
                // finds them by url, so this order does not matter for reading.
                putJsonArray("extension") {
                    resource.sortingNumber?.let {
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/sortingNumber"
                            )
                            // The Int value is written through FhirHelper, while the three strings
                            // go under a fixed valueString key.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.property?.let {
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/property"
                            )
                            // A plain string is stored under valueString. The value and unit
                            // entries below use the same shape.
                            put("valueString", it)
                        }
                    }
                    resource.value?.let {
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/value"
                            )
                            put("valueString", it)
                        }
                    }
                    resource.unit?.let {
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData/unit"
                            )
                            put("valueString", it)
                        }
                    }
                }


            }
        }
    }
}
