/*
 * Converts AidTechnicalData to and from a FHIR-style JSON object. In that object, id is a
 * top-level key and every other field is an extension entry identified by its url. mapJson reads
 * the extension array and picks out each field by url. mapToFhir writes only the fields that are
 * not null. Both live on the companion object and return null when given null.
 */
package com.privivio.cura.kotlin.depot.model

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

class AidTechnicalDataMapper {
    companion object : BaseElementMapper<AidTechnicalData> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidTechnicalData? {
            if (jsonResource == null) {
                return null
            }
            // extensionList is null when the resource has no extension key. jsonArray throws if
            // the key is present but holds something other than an array, including JSON null.
            val extensionList = jsonResource["extension"]?.jsonArray

            // The arguments are positional in constructor order: id, property, sortingNumber,
            // unit, value. Each field is selected from the array by its url key rather than by its
            // position.
            return AidTechnicalData(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/property")?.jsonObject),
                IntMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/sortingNumber")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/unit")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/value")?.jsonObject)
            )
        }

        override fun mapToFhir(resource: AidTechnicalData?): JsonObject? {
            if (resource == null) {
                return null
            }

            // Builds a new object, writing id only when it is set.
            val jsonObject = buildJsonObject {
                resource.id?.let { put("id", it) }
                // The extension array is always written, and it is empty when all four fields are
                // null. Entries are written in the order sortingNumber, property, value, unit,
                // which differs from constructor order.
                putJsonArray("extension") {
                    // For example, sortingNumber 3 with only property also set yields two entries,
                    // with sortingNumber first.
                    resource.sortingNumber?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/sortingNumber")
                            // Unlike the string fields, which use an explicit valueString, the
                            // integer's value key is written into this entry by FhirHelper.toFhir.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.property?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/property")
                            put("valueString", it)
                        }
                    }
                    resource.value?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/value")
                            put("valueString", it)
                        }
                    }
                    resource.unit?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/unit")
                            put("valueString", it)
                        }
                    }
                }
            }
            return jsonObject
        }
    }
}
