/*
 * Converts between FHIR JSON and HistoryOfStatusChanges in both directions. mapJson finds the
 * status, author and authored values in the resource's extension array, picking each entry by its
 * url. It hands value parsing to the string, reference and date-time mappers. mapToFhir writes the
 * same url-tagged entries back. Status is required when reading, while author and authored are
 * optional and are left out on write when null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class HistoryOfStatusChangesMapper {
  companion object : BaseElementMapper<HistoryOfStatusChanges> {
    override fun mapJson(
      jsonResource: JsonObject?,
      includes: Map<String, JsonElement>,
    ): HistoryOfStatusChanges? {
      if (jsonResource == null) return null
      // Null when the resource has no extension key; a non-array value makes jsonArray throw
      // IllegalArgumentException.
      val extensionArray = jsonResource.get("extension")?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // Arguments are positional, in constructor order: id, status, author, authored. Only the
      // author mapping gets includes. For example, an entry whose url ends in /authored is passed
      // to LocalDateTimeMapper.
      return HistoryOfStatusChanges(
        id,
        StringMapper.mapJson(
          JsonHelper.findJsonObject(
            extensionArray,
            "url",
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status",
          )?.jsonObject,
        )
          // A missing status is handed to the invalid-entity handler; without a fallback value the mapping fails
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
          HistoryOfStatusChanges::class.simpleName!!,
          HistoryOfStatusChanges::status.name,
        ) ?: throw PlatformServiceException(
          "Required value for field: ${HistoryOfStatusChanges::class.simpleName!!}.${HistoryOfStatusChanges::status.name} of type: ${String::class.simpleName} not found for resource: $id",
        )) as String,
          CuraReferenceMapper.mapJson(
            JsonHelper.findJsonObject(
              extensionArray,
              "url",
              "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author",
            )?.jsonObject,
            includes,
          ),
          LocalDateTimeMapper.mapJson(
            JsonHelper.findJsonObject(
              extensionArray,
              "url",
              "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored",
            )?.jsonObject,
          ),
      )
    }

    override fun mapToFhir(resource: HistoryOfStatusChanges?): JsonObject? {
      if (resource == null) return null

      return buildJsonObject {
        // The id key appears only when id is set.
        resource.id?.also { put("id", it) }
        putJsonArray("extension") {
          // Status is non-null, so its entry is always written and always first, under the
          // valueCode key.
          run {
            val status = resource.status
            addJsonObject {
              put(
                "url",
                "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status",
              )
              put("valueCode", status)
            }
          }
          // A null author or authored time adds no entry, so the array holds one to three objects,
          // in the order status, author, authored.
          resource.author?.also {
            addJsonObject {
              put(
                "url",
                "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author",
              )
              // FhirHelper gets this entry's builder, so the value lands in the same object as the
              // url.
              FhirHelper.toFhir(this, it)
            }
          }

          resource.authored?.also {
            addJsonObject {
              put(
                "url",
                "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored",
              )
              FhirHelper.toFhir(this, it)
            }
          }
        }
      }
    }
  }
}
