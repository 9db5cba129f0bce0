/*
 * Converts RejectedReason to and from a JSON object whose fields sit in an "extension" array,
 * where each entry is keyed by a "url" under the rejectedReason profile. mapToFhir writes the id,
 * a reason entry holding valueCoding and, when present, an explanation entry holding valueString.
 * mapJson looks up entries by those same URLs to rebuild the object. The two methods share only
 * these URL strings, so any change in one must be mirrored in the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class RejectedReasonMapper {
    companion object : BaseElementMapper<RejectedReason> {
        /**
         * Returns null for null input. Otherwise "id" is written only when set, and the
         * "extension" array is always written.
         */
        override fun mapToFhir(resource: RejectedReason?): JsonObject? {
            if (resource == null) return null;
            // Inside the builder, the inner settings names the builder itself. The outer settings
            // receives only the finished JsonObject.
            val settings = buildJsonObject { val settings = this
            resource.id?.let { settings.put("id",it) };

            val extensionsArray = buildJsonArray { val extensionsArray = this
            //Reason
            val reason:Coding = resource.reason
            // The reason entry is always added. If CodingMapper returns null, the entry carries
            // only its url.
            val reasonValueObjectBuilder = buildJsonObject { val reasonValueObjectBuilder = this
            reasonValueObjectBuilder.put("url","http://curafhir.dk/x/DepotAidRequisition/rejectedReason/reason");
            val reasonJson = CodingMapper.mapToFhir(reason)
            reasonJson?.let { reasonValueObjectBuilder.put("valueCoding", it) };
            }
            extensionsArray.add(reasonValueObjectBuilder);

            //Explanation
            resource.explanation?.let {
                // This entry is added only when explanation is non-null. For example, "x" gives an
                // entry with the explanation url and valueString "x".
                val explanationValueObjectBuilder = buildJsonObject { val explanationValueObjectBuilder = this
                explanationValueObjectBuilder.put("url", "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/explanation");
                explanationValueObjectBuilder.put("valueString", it);
                }
                extensionsArray.add(explanationValueObjectBuilder)
            };




            }
            // This runs after the array builder has finished, so the array is complete. It is
            // written even when it holds only the reason entry.
            settings.put("extension",extensionsArray);
            }
            return settings;
        }
        /**
         * The id comes from JsonModelHelper, and both fields are found by matching "url" values in
         * the extension array.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RejectedReason? {
            if (jsonResource == null) return null;
            val extensionJson = jsonResource.get("extension")?.jsonArray;
            val id = JsonModelHelper.getIdAsString(jsonResource)

            //Reason
            val reasonObject = JsonHelper.findJsonObject(extensionJson, "url", "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/reason");
            val reasonValueCoding = reasonObject?.get("valueCoding")?.jsonObject;
            // If no coding is found, CuraInvalidEntityHandler may supply a substitute. If it
            // returns null, an exception naming the resource id is thrown.
            val reason = CodingMapper.mapJson(reasonValueCoding,includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RejectedReason", "reason")
                    ?: throw PlatformServiceException("Required value for field: RejectedReason.reason of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding

            //Explanation
            val explanationObject = JsonHelper.findJsonObject(extensionJson, "url", "http://curafhir.dk/x/DepotAidRequisition/rejectedReason/explanation");
            // StringMapper receives the whole matched entry, unlike the reason path, which takes
            // out valueCoding first.
            val explanation = StringMapper.mapJson(explanationObject)


            return RejectedReason(id,reason,explanation)
        }



    }
}
