/*
 * Converts a DepotAidRequisitionRecipient to and from FHIR JSON, where each field is an extension
 * entry identified by its url. mapJson finds the name and telecom entries and passes their values
 * to HumanNameMapper and CuraContactPointMapper. mapToFhir writes the same layout back using the
 * same url strings.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DepotAidRequisitionRecipientMapper {
  companion object : BaseElementMapper<DepotAidRequisitionRecipient> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRequisitionRecipient? {
      if (jsonResource == null) return null
      // If there is no extension array this is null, so neither lookup finds anything and the
      // required-name handling below runs.
      val ext = jsonResource["extension"]?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // Each lookup reads the typed value of the entry with the matching url, and a missing entry
      // gives null rather than an error.
      val name = JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/name")?.jsonObject?.get("valueHumanName")?.jsonObject
      val telecom = JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/telecom")?.jsonObject?.get("valueContactPoint")?.jsonObject
      // If the name is missing or maps to null, CuraInvalidEntityHandler may supply a substitute,
      // which is cast to HumanName; if it returns null, an exception naming the resource id is
      // thrown.
      return DepotAidRequisitionRecipient(
        id?.toString(),
        HumanNameMapper.mapJson(name, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisitionRecipient", "name") ?: throw PlatformServiceException("Required value for field: DepotAidRequisitionRecipient.name of type: ${HumanName::class.simpleName} not found for resource: ${id.toString()}")) as HumanName,
        CuraContactPointMapper.mapJson(telecom, includes),
      )
    }

    override fun mapToFhir(resource: DepotAidRequisitionRecipient?): JsonObject? {
      if (resource == null) return null
      val json = buildJsonObject {
        resource.id?.also { put("id", it) }
        putJsonArray("extension") {
          // The name entry is always written, even when HumanNameMapper returns null and only the
          // url remains.
          addJsonObject {
            put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/name")
            resource.name.let { HumanNameMapper.mapToFhir(it)?.let { value -> put("valueHumanName", value) } }
          }
          // telecom gets an entry only when it is set.
          resource.telecom?.also { res ->
            addJsonObject {
              put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionRecipient/telecom")
              res.let { CuraContactPointMapper.mapToFhir(it)?.let { value -> put("valueContactPoint", value) } }
            }
          }
        }
      }
      return json
    }
  }
}
