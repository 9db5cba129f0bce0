/*
 * Converts between the FHIR-style JSON form of a requisition contact and
 * DepotAidRequisitionContact. mapJson reads the id and finds extension entries by their url. It
 * hands the nested valueHumanName and valueContactPoint objects to HumanNameMapper and
 * CuraContactPointMapper. mapToFhir builds the same extension shape in reverse. Both directions
 * return null when given null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanNameMapper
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

class DepotAidRequisitionContactMapper {
  companion object: BaseElementMapper<DepotAidRequisitionContact> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>
    ): DepotAidRequisitionContact? {
      jsonResource ?: return null
      // A missing "extension" leaves this null, and that null is passed on to both lookups; a
      // value that is not an array makes jsonArray throw.
      val extension = jsonResource["extension"]?.jsonArray
      
      // Each field comes from the extension entry whose url matches its profile path, and is then
      // unwrapped from the valueHumanName or valueContactPoint key before the nested mapper sees
      // it.
      return DepotAidRequisitionContact(
        id = JsonModelHelper.getIdAsString(jsonResource),
        name = HumanNameMapper.mapJson(JsonHelper.findJsonObject(extension,
          "url",
          "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/name")
            ?.jsonObject?.get("valueHumanName")?.jsonObject, includes),
        telecom = CuraContactPointMapper.mapJson(JsonHelper.findJsonObject(extension,
          "url",
          "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/telecom")
            ?.jsonObject?.get("valueContactPoint")?.jsonObject, includes)
        
      )
    }
    
    override fun mapToFhir(resource: DepotAidRequisitionContact?): JsonObject? {
      resource ?: return null
      return buildJsonObject {
        resource.id?.let {put("id", it)}
        // The extension array is written even when both fields are null, giving an empty array;
        // when both are present, name comes before telecom.
        putJsonArray("extension") {
          resource.name?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/name")
              // If the nested mapper returns null, the entry holds only its url.
              HumanNameMapper.mapToFhir(it)?.let{put("valueHumanName", it)}
            }
          }
          resource.telecom?.let {
            addJsonObject {
              put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionContact/telecom")
              CuraContactPointMapper.mapToFhir(it)?.let{put("valueContactPoint", it)}
            }
          }
        }
      }
    }
  }
}
