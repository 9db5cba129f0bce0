/*
 * Converts a link between its model object and a JSON resource. The date, description and url are
 * each stored as an extension entry tagged by a fixed url. Reading finds each entry by url and
 * passes it to the matching basic-type mapper. No field is required, so an absent entry simply
 * leaves that field null. Writing skips null fields and emits the rest as tagged entries.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class LinkMapper {
  companion object : BaseElementMapper<Link> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Link? {
      if (jsonResource == null) return null

      // Entries are looked up by url rather than by position, so the order in which mapToFhir
      // writes them has no effect when they are read back.
      val extensions = jsonResource["extension"]?.jsonArray
      return Link(
        JsonModelHelper.getIdAsString(jsonResource),
        LocalDateTimeMapper.mapJson(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/link/date"
          )?.jsonObject,
        ),
        StringMapper.mapJson(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/link/description"
          )?.jsonObject,
        ),
        UriMapper.mapJson(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/link/url"
          )?.jsonObject,
        ),
      )
    }

    override fun mapToFhir(resource: Link?): JsonObject? {
      if (resource == null) return null

      return buildJsonObject {
        // A null id leaves the id key out entirely.
        resource.id?.let { put("id", it) }
        // The extension array is written even when all three fields are null, which yields an
        // empty array rather than a missing key.
        putJsonArray("extension") {
          resource.url?.let { value ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/link/url")
              with(FhirHelper) { toFhir(value) }
            })
          }
          resource.description?.let { value ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/link/description")
              // The description is written directly as valueString, while the url and date go
              // through FhirHelper's toFhir inside their entry builders.
              put("valueString", value)
            })
          }
          resource.date?.let { value ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/link/date")
              with(FhirHelper) { toFhir(value) }
            })
          }
        }
      }
    }
  }
}
