/*
 * Converts PartRepresentative models to and from FHIR RelatedPerson JSON in both directions.
 * mapJson reads top-level fields plus url-keyed entries of the "extension" array, requires id,
 * name and patient, and hands nested values to the sibling mappers. mapToFhir writes the same
 * fields back, rebuilds "meta" with the class profile first, and gathers note, addressProtection,
 * consentToCitizenData and attachment into one "extension" array keyed by the same urls that
 * mapJson looks up.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class PartRepresentativeMapper {
	/**
	 * Implemented on the companion object, so callers use PartRepresentativeMapper.mapJson or
	 * mapToFhir directly, with no instance.
	 */
	companion object : BaseResourceMapper<PartRepresentative> {

    /**
     * Returns null only for a null input; a missing id throws, while a missing name or patient
     * throws only if CoreInvalidEntityHandler supplies no substitute.
     */
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : PartRepresentative? {
			if (jsonResource == null) return null
      val extension = jsonResource["extension"]?.jsonArray
      // No id is known at this point, so the message ends with "null" rather than an id.
      val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
      // When HumanNameMapper yields null, handleRequiredFieldMissing is consulted, and only a null
      // from it reaches the throw, which names the resource id.
      val name = HumanNameMapper.mapJson(jsonResource["name"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PartRepresentative", "name") ?: throw PlatformServiceException("Required value for field: PartRepresentative.name of type: ${HumanName::class.simpleName} not found for resource: ${id.toString()}")
      val patient = CoreReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("PartRepresentative", "patient") ?: throw PlatformServiceException("Required value for field: PartRepresentative.patient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
      // Only the first element of the "address" array is read, and any further addresses are
      // dropped; "identifier" below is read the same way.
      val address = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
      // Extension values are found by their url; this one unwraps the entry's "valuePeriod" object
      // before mapping it.
      val addressProtection = PeriodMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/PartRepresentative/addressProtection")?.jsonObject?.get("valuePeriod")?.jsonObject, includes)
      // Several extension entries may share the attachment url; each one's "valueAttachment" is
      // collected, and entries without that key are skipped by mapNotNull.
      val attachment = AttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/PartRepresentative/attachment")?.mapNotNull { it["valueAttachment"]?.jsonObject }, includes)
      // BooleanMapper receives the whole extension entry, not a value field, and the note below is
      // read the same way.
      val consentToCitizenData = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/PartRepresentative/consentToCitizenData")?.jsonObject)
      val gender = AdministrativeGenderEnum.get(jsonResource["gender"]?.jsonPrimitive?.content)
      val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
      val note = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/PartRepresentative/note")?.jsonObject)
      val period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
      val relationship = CodeableConceptMapper.mapJson(jsonResource["relationship"]?.jsonObject, includes)
      val telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes)
      // Meta is read against PartRepresentative.fhirProfile, the profile that mapToFhir always
      // writes first.
      val meta = JsonModelHelper.getMetaInformation(jsonResource, PartRepresentative.fhirProfile)
      return PartRepresentative(
        id,
        name,
        patient,
        address,
        addressProtection,
        attachment,
        consentToCitizenData,
        gender,
        identifier,
        note,
        period,
        relationship,
        telecom,
        meta
      )
		}
		
    /**
     * Returns null only for a null resource; otherwise it always emits resourceType, id, meta,
     * patient and extension, and adds the other keys only when their values are present.
     */
    public override fun mapToFhir(resource: PartRepresentative?) : JsonObject? {
			if (resource == null) return null

			return buildJsonObject {
        put("resourceType", "RelatedPerson")
        put("id", resource.id.idPart)
        put("meta", buildJsonObject {
          put("profile", buildJsonArray {
						// The class profile always leads, followed by any additional profiles, so
						// a model read from this JSON and written again keeps the same profile
						// list.
						add(PartRepresentative.fhirProfile)
            resource.meta?.additionalProfiles?.forEach {
              add(it) 
            }
					})
          if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
          // versionId comes from the id's version, not from meta.
          if (resource.id.version != null) put("versionId", resource.id.version)
					// Of each mapped timestamp only its inner "extension" is kept, under the url
					// of the matching timestamp profile. A timestamp that maps to null adds no
					// entry.
					resource.meta?.timestamps?.let { timestamps -> put("extension", buildJsonArray {
            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { add(buildJsonObject { 
              put("url", SystemCreatedTimestamp.fhirProfile)
              it["extension"]?.let { put("extension", it) }
            })}
            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { add(buildJsonObject { 
              put("url", SystemUpdatedTimestamp.fhirProfile)
              it["extension"]?.let { put("extension", it) }
            })}
            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { add(buildJsonObject { 
              put("url", ClientCreatedTimestamp.fhirProfile)
              it["extension"]?.let { put("extension", it) }
            })}
            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { add(buildJsonObject { 
              put("url", ClientUpdatedTimestamp.fhirProfile)
              it["extension"]?.let { put("extension", it) }
            })}
          })}
				})
        // The single identifier is wrapped in a one-element array, the shape that mapJson reads
        // back as element 0.
        resource.identifier?.let { put("identifier", buildJsonArray {
          add(FhirHelper.toFhir(it))
        })}
        // Written without a null check, because patient is required when reading.
        put("patient", FhirHelper.toFhir(resource.patient))
        resource.relationship?.let { CodeableConceptMapper.mapToFhir(it)?.let { put("relationship", it) } }
        HumanNameMapper.mapToFhir(resource.name)?.let { put("name", it) }
        resource.telecom?.let { put("telecom", buildJsonArray {
          it.mapNotNull { CuraContactPointMapper.mapToFhir(it) }.forEach {
            add(it)
          }
        })}
        resource.gender?.let { put("gender", FhirHelper.toFhir(it)) }
        // Wrapped in a one-element array; if CuraAddressMapper returns null, an empty "address"
        // array is still written.
        resource.address?.let { put("address", buildJsonArray {
          CuraAddressMapper.mapToFhir(it)?.let { add(it) }
        })}
        resource.period?.let { PeriodMapper.mapToFhir(it)?.let { put("period", it) } }
        // This key is always written, so a resource with none of the four values gets "extension":
        // []. Reading looks entries up by url, so their order here does not matter.
        put("extension", buildJsonArray {
          resource.note?.let {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/PartRepresentative/note")
              put("valueString", it)
            })
          }
          resource.addressProtection?.let {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/PartRepresentative/addressProtection")
              // If the period maps to null, the entry is still added with only its url.
              PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) }
            })
          }
          resource.consentToCitizenData?.let {
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/PartRepresentative/consentToCitizenData")
              // FhirHelper writes the boolean into this entry's builder, beside the url.
              FhirHelper.toFhir(this, it)
            })
          }
          resource.attachment?.let {
            // Each attachment becomes its own entry under the same url, matching how mapJson
            // collects them as a list.
            it.forEach {
              add(buildJsonObject {
                put("url", "http://curafhir.dk/x/PartRepresentative/attachment")
                AttachmentMapper.mapToFhir(it)?.let { put("valueAttachment", it) }
              })
            }
          }
        })

			}
		}
		
	}
}
