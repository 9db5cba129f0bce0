/*
 * Converts an aid requester between its model and a FHIR-style JSON object whose name and contact
 * point are carried as extensions identified by url. Reading finds each extension by url in the
 * "extension" array, and writing builds the same urls back. The contact point itself is handled by
 * CuraContactPointMapper in both directions. A null input gives null in both directions.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Functions for mapping the aid requester to and from fhir.
 */
class AidRequisitionRequesterMapper {

  companion object : BaseElementMapper<AidRequisitionRequester> {

    /**
     * Map from json to the aid requester.
     *
     * @param jsonResource the json to map
     *
     * @return the aid requester
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidRequisitionRequester? {
      if (jsonResource == null) {
        return null
      }
      val extensions = jsonResource["extension"]?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)
      val nameExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester/name")?.jsonObject
      val name = StringMapper.mapJson(nameExtension)
      val telecomExtension = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester/telecom")?.jsonObject
      // The contact point sits under valueContactPoint inside its extension, and includes are
      // passed on to the nested mapper.
      val phone: CuraContactPoint? = CuraContactPointMapper.mapJson(telecomExtension?.get("valueContactPoint")?.jsonObject, includes)

      return AidRequisitionRequester(
        id = id,
        name = name,
        telecom = phone
      )
    }

    /**
     * Map the aid requester to json.
     *
     * @param resource the resource to map
     *
     * @return the mapped json
     */
    override fun mapToFhir(resource: AidRequisitionRequester?): JsonObject? {
      if (resource == null) {
        return null
      }

      return buildJsonObject {
        // add id
        resource.id?.also {
          put("id", it)
        }

        // An extension is added only for a non-null field, so a requester with no name and no
        // telecom yields an empty array.
        val extensions = buildJsonArray {
          resource.name?.also { name ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester/name")
              put("valueString", name)
            })
          }
          resource.telecom?.also { phone ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester/telecom")
              // If the contact point maps to null, the telecom extension is still written, holding
              // only its url.
              CuraContactPointMapper.mapToFhir(phone)?.also {
                put("valueContactPoint", it)
              }
            })
          }
        }

        // The extension key is written even when the array is empty.
        put("extension", extensions)
      }
    }
  }
}
