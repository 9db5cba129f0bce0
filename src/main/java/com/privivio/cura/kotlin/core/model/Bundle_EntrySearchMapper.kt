/*
 * Maps the search element of a Bundle entry between JSON and Bundle.EntrySearch through the
 * companion object. Both mode and score are optional, so unlike the sibling mappers there is no
 * required-field handling. mapJson leaves either field null when the lookup gives nothing, and
 * mapToFhir omits any null field.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.SearchEntryModeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class Bundle_EntrySearchMapper {
  public companion object : BaseResourceMapper<Bundle.EntrySearch> {
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        Bundle.EntrySearch? {
      jsonResource ?: return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // mode is looked up by its raw string in SearchEntryModeEnum. A mode key holding an object
      // or array makes jsonPrimitive throw instead of giving null.
      return Bundle.EntrySearch(
        id = id,
        mode = SearchEntryModeEnum[ jsonResource["mode"]?.jsonPrimitive?.content ],
        score = DoubleMapper.mapJson(jsonResource["score"])
      )
    }

    public override fun mapToFhir(resource: Bundle.EntrySearch?): JsonObject? {
      resource ?: return null
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        resource.mode?.let { put("mode", it.toFhir()) }
        resource.score?.let { put("score", it.toFhir()) }
      }
    }
  }
}
