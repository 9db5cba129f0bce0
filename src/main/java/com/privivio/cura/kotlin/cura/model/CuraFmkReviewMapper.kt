/*
 * Converts CuraFmkReview between the model class and a JSON object whose id sits at top level and
 * whose complete, dateStamp and display values sit in extension entries identified by url. mapJson
 * reads by looking each url up, and mapToFhir writes an entry only for fields that are set. Both
 * methods repeat the same three url strings under the CuraFmkReview profile path. Renaming one
 * without the others silently loses that field on read.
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

class CuraFmkReviewMapper {

    /**
     * The companion implements BaseElementMapper for CuraFmkReview, so no instance of
     * CuraFmkReviewMapper is ever needed.
     */
    companion object : BaseElementMapper<CuraFmkReview>{

        /**
         * This method adds no behaviour and only forwards to BaseElementMapper's default
         * mapJsonList.
         */
        override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<CuraFmkReview>?
                = super.mapJsonList(list, map)

        /**
         * A null resource gives null. A resource with no extension array still yields an object,
         * carrying only what getIdAsString returns.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):CuraFmkReview? {
            if (jsonResource == null)
                return null

            val extensionsJsonArray = jsonResource["extension"]?.jsonArray
            // The jsonObject cast throws if a matching entry exists but is not a JSON object.
            val completeExtensionJsonObject = JsonHelper.findJsonObject(extensionsJsonArray, "url", "http://curafhir.dk/x/CuraFmkReview/complete")?.jsonObject
            val dateStampExtensionJsonObject = JsonHelper.findJsonObject(extensionsJsonArray, "url", "http://curafhir.dk/x/CuraFmkReview/dateStamp")?.jsonObject
            val displayExtensionJsonObject = JsonHelper.findJsonObject(extensionsJsonArray, "url", "http://curafhir.dk/x/CuraFmkReview/display")?.jsonObject

            return CuraFmkReview(
                    id = JsonModelHelper.getIdAsString(jsonResource),
                    complete = StringMapper.mapJson(completeExtensionJsonObject),
                    dateStamp = LocalDateTimeMapper.mapJson(dateStampExtensionJsonObject),
                    display = StringMapper.mapJson(displayExtensionJsonObject),
            )
        }

        override fun mapToFhir(resource: CuraFmkReview?): JsonObject?{
            if (resource == null)
                return null

            val jsonResource = buildJsonObject {
                resource.id?.let { put("id", it)}
                // With every field null this writes id, if present, and an empty extension array
                // rather than leaving extension out.
                putJsonArray("extension"){
                    resource.display?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkReview/display")
                            put("valueString", it)
                        }
                    }
                    resource.complete?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkReview/complete")
                            put("valueString", it)
                        }
                    }
                    resource.dateStamp?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkReview/dateStamp")
                            // The date is written through FhirHelper.toFhir instead of put, so its
                            // value key comes from that helper, not from this file.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                }
            }

            return jsonResource
        }
    }
}
