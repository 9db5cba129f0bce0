/*
 * Converts AidWorksheet objects to and from a FHIR resource of type "Basic" in JSON form. mapJson
 * reads id, author, code and created directly from the resource, finds comment, reason and
 * timeUsed in extension entries by their url, and builds meta through JsonModelHelper. mapToFhir
 * goes the other way: it writes the profile list, versionId and timestamp extensions into meta,
 * and writes the optional fields back as extensions keyed by url. Both methods return null for
 * null input. A round trip only works while both methods use the same extension urls.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AidWorksheetMapper {
  companion object : BaseResourceMapper<AidWorksheet> {
  /**
   * Throws PlatformServiceException when id is absent. Also throws when author or code is absent
   * and DepotInvalidEntityHandler returns null for it. Optional fields that are absent stay null.
   */
  override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidWorksheet? {

    if (jsonResource == null)
      return null

    // This is null when the resource has no extension array, and each lookup below receives it as
    // it is.
    val extension = jsonResource["extension"]?.jsonArray

    val id = JsonModelHelper.getId(jsonResource)
      ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
    // Missing required fields are delegated to the invalid-entity handler; a null answer from it is fatal
    val author = DepotReferenceMapper.mapJson(jsonResource["author"]?.jsonObject, includes)
      ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(AidWorksheet::class.simpleName!!, "author")
        ?: throw PlatformServiceException("Required value for field: AidWorksheet.author of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>
    // Whatever the handler returns is cast to CodeableConcept, so a value of another type fails
    // with ClassCastException here and not later.
    val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
      ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(AidWorksheet::class.simpleName!!, "code")
        ?: throw PlatformServiceException("Required value for field: AidWorksheet.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
    val comment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidWorksheet/comment")?.jsonObject)
    val created = LocalDateMapper.mapJson((jsonResource["created"]))
    // For reason, the mapper gets the valueCoding object nested inside the extension entry. For
    // comment and timeUsed, the mapper gets the whole entry.
    val reason = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidWorksheet/reason")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
    val timeUsed = DoubleMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidWorksheet/timeUsed")?.jsonObject)
    // Meta is read against this class's own profile, which mapToFhir always writes first.
    val meta = JsonModelHelper.getMetaInformation(jsonResource, AidWorksheet.fhirProfile)
    return AidWorksheet(
      id,
      author,
      code,
      comment,
      created,
      reason,
      timeUsed,
      meta
    )
  }

  override fun mapToFhir(resource: AidWorksheet?):JsonObject? {
    resource ?: return null

    // The JSON is built field by field, so no key is present unless it is put explicitly below.
    return buildJsonObject {

      put("resourceType", "Basic")
      put("id", resource.id.idPart)

      put("meta", buildJsonObject {
        // The class profile always comes first, followed by any additional profiles from meta.
        put("profile", buildJsonArray {
          add(AidWorksheet.fhirProfile)
          resource.meta?.additionalProfiles?.forEach {
            add(it)
          }
        })
        resource.meta?.lastUpdated?.let {
          put("lastUpdated", resource.meta?.lastUpdated)
        }
        // versionId comes from id.version, not from meta.
        resource.id.version?.let {
          put("versionId", resource.id.version)
        }

        val timestamps = resource.meta?.timestamps

        // The extension array is written only when timestamps exist. Each of the four timestamps
        // adds an entry only when CuraTimestampMapper returns a non-null result. From that result
        // only the inner extension is copied, under the timestamp type's own profile url.
        if (timestamps != null) {
          put("extension", buildJsonArray {
            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
              add(buildJsonObject {
                put("url", SystemCreatedTimestamp.fhirProfile)
                it["extension"]?.let { element ->
                  put("extension", element)
                }
              })
            }
            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
              add(buildJsonObject {
                put("url", SystemUpdatedTimestamp.fhirProfile)
                it["extension"]?.let { element ->
                  put("extension", element)
                }
              })
            }
            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
              add(buildJsonObject {
                put("url", ClientCreatedTimestamp.fhirProfile)
                it["extension"]?.let { element ->
                  put("extension", element)
                }
              })
            }
            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
              add(buildJsonObject {
                put("url", ClientUpdatedTimestamp.fhirProfile)
                it["extension"]?.let { element ->
                  put("extension", element)
                }
              })
            }
          })
        }


      })

      
      // The code key is left out when its mapper yields null, even though mapJson treats code as
      // required.
      CodeableConceptMapper.mapToFhir(
        resource.code
      )?.let {
        put("code", it)
      }
      // author is non-null on the model, so this key is always written.
      put("author", resource.author.toFhir())
      resource.created?.let {
        put("created", it.toFhir())
      }
      // This array is always written, and it is empty when reason, comment and timeUsed are all
      // null. Its urls match the ones mapJson searches for.
      put("extension", buildJsonArray {
        resource.reason?.let {
          add(buildJsonObject {
            put("url", "http://curafhir.dk/x/AidWorksheet/reason")
            // The reason entry keeps its url even when CodingMapper returns null, in which case it
            // has no valueCoding.
            CodingMapper.mapToFhir(it)?.let {codingJsonObject ->
              put("valueCoding", codingJsonObject)
            }
          })
        }
        resource.comment?.let {
          add(buildJsonObject {
            put("url", "http://curafhir.dk/x/AidWorksheet/comment")
            put("valueString", it)
          })
        }
        resource.timeUsed?.let {
          add(buildJsonObject {
            put("url", "http://curafhir.dk/x/AidWorksheet/timeUsed")
            toFhir(it)
          })
        }
      })
    }
  }
  }
}
