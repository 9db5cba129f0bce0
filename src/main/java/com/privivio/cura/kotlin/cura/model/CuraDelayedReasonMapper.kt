/*
 * Converts CuraDelayedReason values to and from FHIR-style JSON, where both fields sit as
 * url-tagged entries in an extension array. mapJson locates each entry by its url, maps it through
 * CodingMapper or LocalDateMapper, and passes each result through required with the entity name,
 * field name and id. mapToFhir writes the same two urls back. Because reading matches entries by
 * url, the order mapToFhir emits them in does not affect a later mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.required
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraDelayedReasonMapper() {

  companion object : BaseElementMapper<CuraDelayedReason> {

    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDelayedReason? {
      // A null input yields null rather than an entity.
      if (jsonResource == null) {
        return null
      }
      val extensions = jsonResource["extension"]?.jsonArray
      val id = getIdAsString(jsonResource)

      return CuraDelayedReason(
        id = id,
        delayedReason = run {
          val objField = findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDelayedReason/delayedReason")
          // The coding is read from valueCoding inside the matching entry; a missing entry or key
          // leaves null for CodingMapper.
          val objValue = objField?.jsonObject?.get("valueCoding")?.jsonObject
          CodingMapper.mapJson(objValue, includes)
        }.required(CuraInvalidEntityHandler, "CuraDelayedReason", "delayedReason", id.toString()),
        earliestStartDate = run {
          val objField = findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate")
          // Unlike delayedReason, the whole extension object, not a named value key, is handed to
          // LocalDateMapper.
          val objValue = objField?.jsonObject
          LocalDateMapper.mapJson(objValue)
        }.required(CuraInvalidEntityHandler, "CuraDelayedReason", "earliestStartDate", id.toString())
      )
    }

    override fun mapToFhir(resource: CuraDelayedReason?): JsonObject? = resource?.run {
      buildJsonObject {
        // The id key is written only when present.
        if (id != null) {
          put("id", id!!)
        }
        put("extension", buildJsonArray {
          addJsonObject {
            put("url", "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate")
            FhirHelper.toFhir(this, earliestStartDate)
          }
          addJsonObject {
            put("url", "http://curafhir.dk/x/CuraDelayedReason/delayedReason")
            // If CodingMapper returns null, this entry keeps only its url.
            CodingMapper.mapToFhir(delayedReason)?.let { put("valueCoding", it) }
          }
        })
      }
    }

  }
}
