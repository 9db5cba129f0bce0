/*
 * Converts a BasicRight between the model class and a JSON object that stores its fields as
 * entries of an "extension" array, each entry identified by its url. mapJson finds the operation
 * and profile entries by url, and mapToFhir writes them back as extension entries. Neither method
 * keeps any state between calls.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.BasicRightOperationValueSet
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import com.privivio.cura.kotlin.dataservice.coredataservice.required

@OptIn(ExperimentalSerializationApi::class)
class BasicRightMapper {
  companion object : BaseElementMapper<BasicRight> {

    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): BasicRight? {
      if (jsonResource == null) return null

      val extensions = jsonResource["extension"]?.jsonArray

      val id = JsonModelHelper.getIdAsString(jsonResource)
      // Each extension whose url matches the operation URL contributes one code. mapNotNull drops
      // entries for which BasicRightOperationValueSet.get returns null, so two operation entries,
      // one with an unrecognised or missing valueCode, yield a one-element list.
      val resultoperation =  JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/basicRight/operation")
        ?.mapNotNull {
          BasicRightOperationValueSet.get(it.jsonObject["valueCode"]?.jsonPrimitive?.content)
        }

      // Both fields pass through required with the entity name, the field name and the id text.
      // profile comes from the single matching extension, mapped by UriMapper.
      return BasicRight(
        id = id,
        operation = resultoperation.required(CoreInvalidEntityHandler, "BasicRight", "operation", id.toString()),
        profile = UriMapper.mapJson( JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/basicRight/profile")?.jsonObject).required(CoreInvalidEntityHandler, "BasicRight", "profile", id.toString()),
      )
    }

    override fun mapToFhir(resource: BasicRight?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject{
        resource.id?.let { put("id", it) }
        // The profile entry is always written first, followed by one entry per operation in list
        // order, so the extension order in the output can differ from the parsed input.
        putJsonArray("extension") {
          add(buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraSecurityRole/basicRight/profile")
            toFhir(resource.profile)
          })
          resource.operation.forEach {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/CuraSecurityRole/basicRight/operation")
              toFhir(it)
            })
          }
        }
      }
    }

  }
}
