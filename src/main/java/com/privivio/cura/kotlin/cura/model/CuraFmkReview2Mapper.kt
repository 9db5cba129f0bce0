/*
 * Converts CuraFmkReview2 between its model form and a FHIR-style JSON object that keeps its
 * fields in an extension array keyed by url. On the way in, mapJson finds one extension per field
 * by url and passes it to a mapper for that value type. On the way out, mapToFhir writes one
 * extension per non-null field. A round trip holds only while the url literals in both methods
 * match each other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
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

class CuraFmkReview2Mapper {

    /**
     * The mapper is a stateless companion, so callers invoke CuraFmkReview2Mapper.mapJson and
     * mapToFhir without an instance.
     */
    companion object : BaseElementMapper<CuraFmkReview2>{

        override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<CuraFmkReview2>?
                = super.mapJsonList(list, map)

        /**
         * includes is not read. Only id and the three url-matched extensions are taken, and any
         * other key in the JSON is dropped.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):CuraFmkReview2? {
            if (jsonResource == null)
                return null

            // jsonArray throws if extension is present but not an array. If extension is absent,
            // each lookup below receives null.
            val extensionsJsonArray = jsonResource["extension"]?.jsonArray
            val completeExtensionJsonObject = JsonHelper.findJsonObject(extensionsJsonArray, "url", "http://curafhir.dk/x/CuraFmkReview2/complete")?.jsonObject
            val dateStampExtensionJsonObject = JsonHelper.findJsonObject(extensionsJsonArray, "url", "http://curafhir.dk/x/CuraFmkReview2/dateStamp")?.jsonObject
            val displayExtensionJsonObject = JsonHelper.findJsonObject(extensionsJsonArray, "url", "http://curafhir.dk/x/CuraFmkReview2/display")?.jsonObject

            return CuraFmkReview2(
                    id = JsonModelHelper.getIdAsString(jsonResource),
                    complete = StringMapper.mapJson(completeExtensionJsonObject),
                    dateStamp = LocalDateTimeMapper.mapJson(dateStampExtensionJsonObject),
                    display = StringMapper.mapJson(displayExtensionJsonObject),
            )
        }

        override fun mapToFhir(resource: CuraFmkReview2?): JsonObject?{
            if (resource == null)
                return null

            // The extension array is always written, and it is empty when all three fields are
            // null. Its order, display then complete then dateStamp, carries no meaning, because
            // mapJson finds entries by url.
            val jsonResource = buildJsonObject {
                resource.id?.let { put("id", it)}
                putJsonArray("extension"){
                    resource.display?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkReview2/display")
                            put("valueString", it)
                        }
                    }
                    resource.complete?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkReview2/complete")
                            put("valueString", it)
                        }
                    }
                    resource.dateStamp?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkReview2/dateStamp")
                            // FhirHelper.toFhir writes the date into this same extension builder.
                            // For a round trip, the key it writes has to be the one
                            // LocalDateTimeMapper.mapJson reads.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                }
            }

            return jsonResource
        }
    }
}
