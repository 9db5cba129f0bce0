/*
 * Converts a DepotAidRequisition_LastModifiedBy to and from FHIR-style JSON, where each field is
 * an entry in an "extension" array keyed by a "url" under the lastModifiedBy profile and holding a
 * "valueString". mapJson reads the id and looks up each of the three URLs, while mapToFhir writes
 * the id and one entry per non-null field. Null input gives null in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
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

class DepotAidRequisition_LastModifiedByMapper {
  companion object: BaseElementMapper<DepotAidRequisition_LastModifiedBy> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRequisition_LastModifiedBy? {
      if (jsonResource == null) {
        return null
      }
      val jsonElementArray = jsonResource["extension"]
      // A missing "extension" key leaves array null, and that null is passed on to every lookup; a
      // value that is not a JSON array makes jsonArray throw.
      val array = jsonElementArray?.jsonArray
      // Arguments are positional in constructor order (id, name, organization, role), so
      // reordering the constructor parameters would silently swap fields.
      return DepotAidRequisition_LastModifiedBy(
        JsonModelHelper.getIdAsString(jsonResource),
        StringMapper.mapJson(
          JsonHelper.findJsonObject(array, "url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/name")?.jsonObject
        ),
        StringMapper.mapJson(
          JsonHelper.findJsonObject(array, "url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/organization")?.jsonObject
        ),
        StringMapper.mapJson(
          JsonHelper.findJsonObject(array, "url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/role")?.jsonObject
        )
      )
    }
    
    override fun mapToFhir(resource: DepotAidRequisition_LastModifiedBy?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        
        resource.id?.also { value ->
          put("id", value)
        }
        
        // The array is always written, and is empty when name, role and organization are all null:
        // a resource with only id "7" gives {"id":"7","extension":[]}.
        putJsonArray("extension") {
          resource.name?.also { value ->
            addJsonObject {
              put("url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/name")
              put("valueString", value)
            }
          }
          
          // Role is written before organization here, but mapJson finds entries by url, so the
          // order does not affect a round trip.
          resource.role?.also { value ->
            addJsonObject {
              put("url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/role")
              put("valueString", value)
            }
          }
          
          resource.organization?.also { value ->
            addJsonObject {
              put("url", "http://curafhir.dk/x/DepotAidRequisition/lastModifiedBy/organization")
              put("valueString", value)
            }
          }
        }
      }
    }
  }
}
