/*
 * Converts CuraBusySchedule entities to and from FHIR JSON objects, and both directions return
 * null for null input. mapJson reads the id, actor, comment and meta from the JSON object, and
 * resolves the actor with the supplied includes. mapToFhir writes the reverse: resourceType and id
 * first, then meta, actor and an optional comment. Meta always lists this class's profile first.
 * Stored timestamps become url-tagged extensions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class CuraBusyScheduleMapper {
  companion object : BaseResourceMapper<CuraBusySchedule> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBusySchedule? {
      if (jsonResource == null) {
        return null
      }

      // A missing id throws at once. The message says "resource: null" because no id is known yet
      // to name the resource.
      val id = JsonModelHelper.getId(jsonResource)
              ?: throw PlatformServiceException("Required value for field: " +
                      "id of type: " + Id::class.simpleName + " not found for resource: null")

      // Three-step fallback: the reference mapper first, then a substitute from
      // CuraInvalidEntityHandler, and only if both yield null an exception naming the resource's
      // id.
      val actor = CuraReferenceMapper.mapJson<CuraPractitioner>(jsonResource["actor"]?.jsonObject, includes)
              ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraPractitioner>>("CuraBusySchedule", "actor")
              ?: throw PlatformServiceException("Required value for field: " +
                      "CuraBusySchedule.actor of type: " + Reference::class.simpleName + " not found for resource: " + id.toString())

      val comment = StringMapper.mapJson(jsonResource["comment"])
      // The profile passed here is the same one mapToFhir always writes first into meta.profile.
      val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraBusySchedule.fhirProfile)
      return CuraBusySchedule(id, actor, comment, meta)
    }

    override fun mapToFhir(resource: CuraBusySchedule?): JsonObject? {
      if(resource == null){
        return null
      }

      return buildJsonObject {
        put("resourceType", CuraBusySchedule.fhirName)
        // Only the id part goes here. A version on the id is written separately as meta.versionId.
        put("id", resource.id.idPart)

        //Meta
        put("meta", buildJsonObject {
          put("profile", buildJsonArray {
            // Written before any additional profiles, so it stays the first array entry even if
            // meta is null.
            add(CuraBusySchedule.fhirProfile) //Always set the profile field to our curafhir profile

            //Allow meta to contain more profile links
            resource.meta?.additionalProfiles?.forEach {
              add(it)
            }
          })

          //Allow resource to set lastUpdated
          if(resource.meta?.lastUpdated != null){
            put("lastUpdated", resource.meta?.lastUpdated)
          }

          //Set versionId if a version is set
          if (resource.id.version != null) {
            put("versionId", resource.id.version)
          }

          //Write timestamps as extensions
          val timestamps = resource.meta?.timestamps
          // The array is written whenever a timestamps object exists. If all four timestamps map
          // to null, the result is an empty "extension" array.
          if (timestamps != null) {
            put("extension", buildJsonArray {
              // Each timestamp becomes one entry tagged with its own profile URL. Only the mapped
              // object's inner "extension" is copied, so an entry holds just the url when that key
              // is absent. Entries appear in a fixed order: server created, server updated, client
              // created, client updated.
              CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                add(buildJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  it["extension"]?.let {
                    put("extension", it)
                  }
                })
              }

              CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                add(buildJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  it["extension"]?.let {
                    put("extension", it)
                  }
                })
              }

              CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                add(buildJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  it["extension"]?.let {
                    put("extension", it)
                  }
                })
              }

              // The client-updated timestamp comes last; a null mapping here simply adds no entry.
              CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                add(buildJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  it["extension"]?.let {
                    put("extension", it)
                  }
                })
              }

            })
          }
        })
        //End meta

        put("actor", FhirHelper.toFhir(resource.actor))


        val comment = resource.comment
        // A null comment is left out entirely rather than written as a JSON null.
        if (comment != null){
          put("comment", FhirHelper.toFhir(comment))
        }
      }
    }
  }
}
