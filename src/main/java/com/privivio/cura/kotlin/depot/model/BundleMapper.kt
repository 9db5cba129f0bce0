/*
 * Converts bundle JSON into a Bundle model and back, through a companion object that implements
 * BaseResourceMapper. mapJson reads the top-level fields itself and hands entries, links,
 * signature and total to their own mappers, passing the includes map down unchanged. mapToFhir
 * does the reverse: it writes resourceType, id and a meta block of profiles, lastUpdated,
 * versionId and timestamp extensions, then type, total, links, entries and signature. Null input
 * gives null in both directions, and only the type field can make reading fail.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SignatureMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class BundleMapper {
  companion object : BaseResourceMapper<Bundle> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Bundle? {
      if ( jsonResource == null ) {
        return null
      }
      // When the JSON has no id, Id.create with Bundle.fhirName supplies one, so the result and
      // the exception text below both have an id.
      val id = JsonModelHelper.getId(jsonResource) ?: Id.create(Bundle.fhirName)
      // Type is the only field that can abort mapping: a null lookup result goes to the handler,
      // and only when the handler also returns null is PlatformServiceException thrown. The other
      // fields go to their mappers, which get null when the key is absent.
      return Bundle(
        id = id,
        // a missing type is passed to the invalid-entity handler before failing
        type = (BundleTypeEnum[jsonResource["type"]?.jsonPrimitive?.content]) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("Bundle", "type") ?: throw PlatformServiceException("Required value for field: Bundle.type of type: ${BundleTypeEnum::class.simpleName} not found for resource: ${id}"),
        entry = Bundle_EntryMapper.mapJsonList(jsonResource["entry"]?.jsonArray?.toList(), includes),
        link = Bundle_LinkMapper.mapJsonList(jsonResource["link"]?.jsonArray?.toList(), includes),
        signature = SignatureMapper.mapJson(jsonResource["signature"]?.jsonObject, includes),
        total = (UIntMapper.mapJson(jsonResource["total"])),
        meta = JsonModelHelper.getMetaInformation(jsonResource, Bundle.fhirProfile)
      )
    }

    /**
     * Writes a meta object for every bundle, even one with no meta, because the profile array
     * always holds at least Bundle.fhirProfile.
     */
    @Throws(PlatformServiceException::class)
    override fun mapToFhir(resource: Bundle?): JsonObject? {
      if ( resource == null ) {
        return null
      }
      return buildJsonObject {
        put("resourceType", "Bundle")
        put("id", resource.id.idPart)
        put("meta", buildJsonObject {
          // Bundle.fhirProfile is always first, followed by any additional profiles in their
          // stored order, without removing duplicates. For example, additional profiles [A, B]
          // give [Bundle.fhirProfile, A, B].
          put("profile", buildJsonArray {
            add(Bundle.fhirProfile)
            resource.meta?.additionalProfiles?.let { profiles ->
              for (profile in profiles) {
                add(profile)
              }
            }
          })
          // lastUpdated is written only when present, so a bundle without it gets no lastUpdated
          // key rather than a null one.
          if ( resource.meta?.lastUpdated != null ) {
            put("lastUpdated", resource.meta?.lastUpdated)
          }
          // versionId comes from the id's version, not from meta.
          if ( resource.id.version != null ) {
            put("versionId", resource.id.version)
          }
          // each timestamp becomes an extension entry carrying its profile url
          resource.meta?.timestamps?.let { timestamps ->
            put("extension", buildJsonArray {
              // Each timestamp is mapped on its own, and only its "extension" member is copied
              // under the matching profile url. Entries always appear in the order serverCreated,
              // serverUpdated, clientCreated, clientUpdated, and a timestamp that maps to null is
              // dropped. If all four drop, an empty extension array is still written, because
              // timestamps itself was non-null.
              CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { item ->
                add(buildJsonObject {
                  put("url", SystemCreatedTimestamp.fhirProfile)
                  item["extension"]?.let { put("extension", it) }
                })
              }
              CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { item ->
                add(buildJsonObject {
                  put("url", SystemUpdatedTimestamp.fhirProfile)
                  item["extension"]?.let { put("extension", it) }
                })
              }
              CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { item ->
                add(buildJsonObject {
                  put("url", ClientCreatedTimestamp.fhirProfile)
                  item["extension"]?.let { put("extension", it) }
                })
              }
              CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { item ->
                add(buildJsonObject {
                  put("url", ClientUpdatedTimestamp.fhirProfile)
                  item["extension"]?.let { put("extension", it) }
                })
              }
            })
          }
        })
        // Type is written unconditionally, matching the requirement enforced in mapJson.
        put("type", FhirHelper.toFhir(resource.type))
        resource.total?.let { put("total", FhirHelper.toFhir(it)) }
        // A null link list leaves out the key, while an empty list writes an empty array. Items
        // that map to null are skipped, so the array can be shorter than the list.
        resource.link?.let{ it ->
          put("link", buildJsonArray {
            for(value in it) {
              val item = Bundle_LinkMapper.mapToFhir(value)
              if ( item != null ) {
                add(item)
              }
            }
          })
        }
        // Entries follow the same rule as links: the key is written only for a non-null list, and
        // items that map to null are skipped.
        resource.entry?.let{ it ->
          put("entry", buildJsonArray {
            for(value in it) {
              val item = Bundle_EntryMapper.mapToFhir(value)
              if ( item != null ) {
                add(item)
              }
            }
          })
        }
        // The signature is written only when it is set and its mapper returns a non-null object.
        resource.signature?.let{ value -> SignatureMapper.mapToFhir(value)?.let{ item -> put("signature", item) } }
      }
    }
  }
}
