/*
 * Converts EmergencyMunicipalityReferralCitizenData to and from a FHIR-style JSON object. Apart
 * from the top-level id, every field is stored as an entry in an "extension" array, and each entry
 * is keyed by a "url" string. mapToFhir writes one entry per present value, and mapJson finds each
 * entry again by that same url and passes its value to the matching field mapper. The url strings
 * must match exactly in both directions, or a field that was written will not be read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class EmergencyMunicipalityReferralCitizenDataMapper {
  /**
   * The companion implements BaseElementMapper, so callers use the mapper through the class name
   * without creating an instance.
   */
  public companion object : BaseElementMapper<EmergencyMunicipalityReferralCitizenData> {
    override fun mapToFhir(resource: EmergencyMunicipalityReferralCitizenData?): JsonObject? =
        resource?.let { data ->
      buildJsonObject {
        // The id is written at the top level, not as an extension, and is left out entirely when
        // it is null.
        data.id?.let {
          put("id", it)
        }
        // The extension array is always written, even when no field adds an entry to it.
        putJsonArray("extension") {
          data.personTitle?.let {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personTitle")
              put("valueString", it)
            })
          }
          // personName is not null-checked here, so its entry is always added; if HumanNameMapper
          // returns null, the entry holds only the url.
          data.personName.let {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personName")
              HumanNameMapper.mapToFhir(it)?.let { put("valueHumanName", it) }
            })
          }
          data.address?.let {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/address")
              CuraAddressMapper.mapToFhir(it)?.let { put("valueAddress", it) }
            })
          }
          // Each contact point gets its own entry under the same url, so two numbers give two
          // entries, which mapJson gathers back with findJsonObjectList.
          data.telSubscriber?.forEach {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/telSubscriber")
              CuraContactPointMapper.mapToFhir(it)?.let { put("valueContactPoint", it) }
            })
          }
          // emailIdentifier and telSubscriber both use the valueContactPoint key and are told
          // apart only by their url.
          data.emailIdentifier?.let {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/emailIdentifier")
              CuraContactPointMapper.mapToFhir(it)?.let { put("valueContactPoint", it) }
            })
          }
        }
      }
    }
    /**
     * json2 is null when there is no extension array, and it is still passed to the JsonHelper
     * lookups. personTitle is read by giving StringMapper the whole matching entry.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        EmergencyMunicipalityReferralCitizenData? = jsonResource?.let { json1 ->
      json1.get("extension")?.jsonArray.let { json2 ->
        EmergencyMunicipalityReferralCitizenData(
    id = JsonModelHelper.getIdAsString(json1),  personName =
            HumanNameMapper.mapJson(JsonHelper.findJsonObject(json2, "url",
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personName")
            ?.jsonObject?.get("valueHumanName")?.jsonObject, includes)
        ?: kotlin.run {
        // When personName cannot be read, the handler is asked for a substitute. A null from the
        // handler becomes a PlatformServiceException naming the field and the resource id; any
        // other result is cast to HumanName.
        val handler = CuraInvalidEntityHandler
        val id = JsonModelHelper.getIdAsString(json1)
        val missing = handler.handleRequiredFieldMissing<HumanName>("EmergencyMunicipalityReferralCitizenData",
        "personName")
      if (missing == null) { 
            throw PlatformServiceException("Required value for field: EmergencyMunicipalityReferralCitizenData.personName of type: ${HumanName::class.simpleName} not found for resource: $id") 
           } else { missing as HumanName }},
    address = CuraAddressMapper.mapJson(JsonHelper.findJsonObject(json2, "url",
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/address")
            ?.jsonObject?.get("valueAddress")?.jsonObject, includes) ,
    emailIdentifier = CuraContactPointMapper.mapJson(JsonHelper.findJsonObject(json2, "url",
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/emailIdentifier")
            ?.jsonObject?.get("valueContactPoint")?.jsonObject, includes) ,
    personTitle = StringMapper.mapJson(JsonHelper.findJsonObject(json2, "url",
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/personTitle")?.jsonObject) ,
    telSubscriber = CuraContactPointMapper.mapJsonList(JsonHelper.findJsonObjectList(json2, "url",
            "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData/telSubscriber")?.mapNotNull {
          // Entries without a valueContactPoint are dropped by mapNotNull before the list is
          // mapped.
          it.jsonObject.get("valueContactPoint")?.jsonObject }, includes) )
      }
    }
    /**
     * Delegates to the BaseElementMapper default and passes the includes map through unchanged.
     */
    override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>):
        List<EmergencyMunicipalityReferralCitizenData>? = super.mapJsonList(list, map)
  }
}
