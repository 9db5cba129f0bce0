/*
 * Maps CuraRequestActivityProposal to and from a FHIR Basic resource, where case, description,
 * isPrimary and activityChange live as entries of the "extension" array, each keyed by its url.
 * mapJson reads that array once and takes the id first, since every later error message quotes it.
 * It then maps the required case, code and subject, with a fallback to the invalid-entity handler,
 * and then the optional fields and meta. mapToFhir writes resourceType, id and meta (profiles,
 * lastUpdated, versionId, timestamp extensions), then code, subject and the extension array.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

public class CuraRequestActivityProposalMapper {
  public companion object :
      BaseResourceMapper<CuraRequestActivityProposal> {
    public override fun mapJson(jsonResource: JsonObject?,
        includes: Map<String, JsonElement>): CuraRequestActivityProposal? {
      if (jsonResource == null) return null

      // The array may be absent, giving null, which the JsonHelper lookups below receive. A
      // non-array "extension" makes jsonArray throw IllegalArgumentException.
      val extension = jsonResource["extension"]?.jsonArray

      
      // Unlike the other required fields, a missing id has no handler fallback and always throws.
      // The message ends in "null" because no id exists yet.
      val id = JsonModelHelper.getId(jsonResource) ?:
          throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

      // case is taken from the extension entry whose url matches. If there is no such entry, or it
      // maps to null, the handler may substitute a value; otherwise mapping fails.
      val case = CuraReferenceMapper.mapJson(

          JsonHelper.findJsonObject(extension, "url",
              "http://curafhir.dk/x/CuraRequestActivityProposal/case")?.jsonObject,

          includes)
        ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing(
            "CuraRequestActivityProposal",
            fieldName= "`case`")
        ) ?: throw PlatformServiceException("Required value for field: CuraRequestActivityProposal.`case` of type: ${Reference::class.simpleName} not found for resource: " + id)) as Reference<CuraCase>

      // code and subject come from top-level elements, not from extensions, but follow the same
      // handler-or-throw rule.
      val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
        ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing(
            "CuraRequestActivityProposal",
            fieldName= "code")
        ) ?: throw PlatformServiceException("Required value for field: CuraRequestActivityProposal.code of type: ${CodeableConcept::class.simpleName} not found for resource: " + id)) as CodeableConcept

      val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
        ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing(
            "CuraRequestActivityProposal",
            fieldName= "subject")
        ) ?: throw PlatformServiceException("Required value for field: CuraRequestActivityProposal.subject of type: ${Reference::class.simpleName} not found for resource: " + id)) as Reference<CuraCitizen>

      // findJsonObjectList collects every extension entry with this url, so repeated entries
      // become separate list items. The field is optional and has no handler fallback.
      val activityChange = ActivityChangeMapper.mapJsonList(JsonHelper.findJsonObjectList(extension,
          "url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange"),

          includes)

      // The whole matching extension entry is handed to the mapper. With no handler fallback,
      // description and isPrimary may end up null.
      val description = StringMapper.mapJson(JsonHelper.findJsonObject(extension,
          "url", "http://curafhir.dk/x/CuraRequestActivityProposal/description")?.jsonObject)

      val isPrimary = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension,
          "url", "http://curafhir.dk/x/CuraRequestActivityProposal/isPrimary")?.jsonObject)

      // meta is read against fhirProfile. mapToFhir writes that profile first and then
      // meta.additionalProfiles.
      val meta = JsonModelHelper.getMetaInformation(
          jsonResource,
          CuraRequestActivityProposal.fhirProfile)

      return CuraRequestActivityProposal(

        
          // Map simple resources
          id = id,

          case = case,

          code = code,

          subject = subject,

        
          // Map simple resources
          activityChange = activityChange,
          description = description,
          isPrimary = isPrimary,
          meta = meta,
      )
    }

    /** Map a resource-instance to the FHIR JSON-representation */
    public override fun mapToFhir(resource: CuraRequestActivityProposal?): JsonObject? {
      if (resource == null) return null

      val jsonString =
        buildJsonObject {
          // The JSON type is always Basic, so the specific kind of resource is carried only by the
          // profile in meta.
          put("resourceType","Basic")

          put("id", resource.id.idPart)

          putJsonObject("meta") {
            putJsonArray("profile") {
              add(CuraRequestActivityProposal.fhirProfile)
              resource.meta?.additionalProfiles?.forEach {
                add(it)
              }
            }
            // Map meta
            if (resource.meta?.lastUpdated != null) {
              put("lastUpdated", resource.meta?.lastUpdated)
            }
            // versionId is taken from the id's version part, not from meta.
            if (resource.id.version != null) {
              put("versionId", resource.id.version )
            }

            val timestamps: CKTimestamp? = resource.meta?.timestamps

            // Each of the four timestamps becomes an entry only when CuraTimestampMapper returns a
            // non-null object. Only that object's nested "extension" is copied, under the url of
            // the matching timestamp profile. If all four map to null, an empty array is still
            // written.
            if (timestamps != null) {
              putJsonArray("extension") {
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                  addJsonObject {
                    put("url", SystemCreatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      put("extension",it)
                    }
                  }
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                  addJsonObject {
                    put("url", SystemUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      put("extension",it)
                    }
                  }
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                  addJsonObject {
                    put("url", ClientCreatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      put("extension",it)
                    }
                  }
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                  addJsonObject {
                    put("url", ClientUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let {
                      put("extension",it)
                    }
                  }
                }
              }
            }
          }

          // If the mapper returns null for code, the "code" key is left out.
          resource.code.let{
            CodeableConceptMapper.mapToFhir(it)?.let { code ->
              put("code", code)
            }
          }

          put("subject", FhirHelper.toFhir(resource.subject))

          // Entries are written in this order: case, description, activityChange items, isPrimary.
          // Only case is unconditional, so the array is never empty.
          putJsonArray("extension") {
            addJsonObject {
              put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/case")
              // The entry's builder is passed in, so the reference's fields are added next to
              // "url" in the same object.
              FhirHelper.toFhir(this, resource.case)
            }

            resource.description?.let{
              addJsonObject {
                put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/description")
                put("valueString", it)
              }
            }

            // map is used only for its side effect here. Each ActivityChange becomes its own
            // entry, with the mapper's keys copied next to "url". A null mapping leaves an entry
            // holding only the url.
            resource.activityChange?.map {
              addJsonObject {
                put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange")
                ActivityChangeMapper.mapToFhir(it)?.entries?.forEach{
                  put(it.key, it.value)
                }
              }
            }

            // The entry is written whenever isPrimary is non-null, so false is kept and only null
            // is left out.
            resource.isPrimary?.let{
              addJsonObject {
                put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/isPrimary")
                FhirHelper.toFhir(this, it)
              }
            }

          }

      }

      return jsonString
    }
  }
}
