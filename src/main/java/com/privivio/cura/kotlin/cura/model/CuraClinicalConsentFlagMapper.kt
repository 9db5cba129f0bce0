/*
 * Converts a CuraClinicalConsentFlag to and from a FHIR Flag JSON object. mapJson reads the id,
 * code, status, subject, the noResuscitation extension and meta from the JSON. mapToFhir writes
 * the same data back, adding the profile list and timestamp extensions. Both methods hard-code the
 * noResuscitation extension URL and use CuraClinicalConsentFlag.fhirProfile, so a change to either
 * must be made in both methods to keep round trips consistent.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

/**
 * The class holds no state; all mapping happens through its companion object, which is the
 * BaseResourceMapper.
 */
class CuraClinicalConsentFlagMapper {
	companion object : BaseResourceMapper<CuraClinicalConsentFlag> {
		/**
		 * A null resource gives null. A missing id always throws, while missing code, status or
		 * subject are first offered to CuraInvalidEntityHandler.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes:Map<String, JsonElement>): CuraClinicalConsentFlag? {
			if (jsonResource == null) return null
			// This is kept only for the noResuscitation lookup below and is null when the resource
			// has no extension key; kotlinx jsonArray throws if the value is present but not an
			// array.
			val thing_extension = jsonResource["extension"]?.jsonArray
			// The id is read before anything else, so this error message cannot name the resource
			// and says null, and later messages can include the id.
			val thing_id = JsonModelHelper.getId(jsonResource) ?: run { throw PlatformServiceException("Required value for field: id of type: ${com.privivio.cura.kotlin.basictypes.types.Id::class.simpleName} not found for resource: null")
			}
			// Missing required fields fall back to the invalid-entity handler before failing
			val thing_code = com.privivio.cura.kotlin.valuesets.FlagCodeValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content) ?: run {
				(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalConsentFlag", "code") ?: throw PlatformServiceException("Required value for field: CuraClinicalConsentFlag.code of type: ${com.privivio.cura.kotlin.valuesets.FlagCodeValueSet::class.simpleName} not found for resource: $thing_id")) as com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
			}
			// The handler's substitute is cast to FlagStatusEnum, so a value of any other type
			// fails with ClassCastException rather than PlatformServiceException.
			val thing_status = com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: run {
				(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalConsentFlag", "status") ?: throw PlatformServiceException("Required value for field: CuraClinicalConsentFlag.status of type: ${com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum::class.simpleName} not found for resource: $thing_id")) as com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
			}
			// The includes map is passed through unchanged, and the cast to a CuraCitizen
			// reference is unchecked because of generic erasure.
			val thing_subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: run {
				(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalConsentFlag", "subject") ?: throw PlatformServiceException("Required value for field: CuraClinicalConsentFlag.subject of type: ${Reference::class.simpleName} not found for resource: $thing_id")) as Reference<com.privivio.cura.kotlin.core.model.CuraCitizen>
			}
			// The extension is found by matching its url to this exact string; the field is
			// optional and is not routed through the invalid-entity handler.
			val thing_noResuscitation = BooleanMapper.mapJson(JsonHelper.findJsonObject(thing_extension, "url", "http://curafhir.dk/x/CuraClinicalConsentFlag/noResuscitation"))
			// The flag's own profile is passed so that meta can be read with it as the known
			// profile.
			val thing_meta = JsonModelHelper.getMetaInformation(jsonResource,CuraClinicalConsentFlag.fhirProfile)
			// The argument order must match the CuraClinicalConsentFlag constructor: id, code,
			// status, subject, noResuscitation, meta.
			return CuraClinicalConsentFlag(thing_id, thing_code, thing_status, thing_subject, thing_noResuscitation, thing_meta)
		}
		
		override fun mapToFhir(resource: CuraClinicalConsentFlag?): JsonObject? {
			if (resource == null) return null
			return buildJsonObject {
				put("resourceType", "Flag")
				put("id", resource.id.idPart)
				// The profile array always starts with this resource's fhirProfile, followed by
				// any additionalProfiles from meta.
				put("meta", buildJsonObject {							
					put("profile", buildJsonArray {
						add(CuraClinicalConsentFlag.fhirProfile)						
						resource.meta?.additionalProfiles?.forEach { add(it) }
					})					
					resource.meta?.lastUpdated?.also { put("lastUpdated", it) }
					// The versionId is taken from the id's version, not from meta, and is left out
					// when that version is null.
					resource.id.version?.also { put("versionId", it) }
					// Whenever timestamps exist an extension array is written, even an empty one
					// if all four timestamps map to null.
					resource.meta?.timestamps?.let { ct -> 
						put("extension", buildJsonArray {
							// Only the inner extension of the mapped timestamp is copied, under
							// the fixed SystemCreatedTimestamp url.
							CuraTimestampMapper.mapToFhir(ct.serverCreated)?.let {
								add(buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})	
							}
							CuraTimestampMapper.mapToFhir(ct.serverUpdated)?.let {
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})	
							}
							CuraTimestampMapper.mapToFhir(ct.clientCreated)?.let {
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})	
							}
							CuraTimestampMapper.mapToFhir(ct.clientUpdated)?.let {
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									it["extension"]?.also { put("extension", it) }
								})	
							}
						})
					}
				})																			
				put("status",FhirHelper.toFhir(resource.status))															
				put("subject",FhirHelper.toFhir(resource.subject))															
				// The code is rebuilt as a single Coding from the value set entry's code and
				// system, and it is written only when the mapper returns non-null.
				CodeableConceptMapper.mapToFhir(
					CodeableConcept(
					null,
					coding = listOf(
						Coding(
							null,
							code = resource.code.code,
							system = Uri(resource.code.system)
						)
					)
					)					
				)?.also { put("code",it) }					
				// The extension key is always written and holds an empty array when
				// noResuscitation is null.
				put("extension", buildJsonArray {
					resource.noResuscitation?.also {						
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraClinicalConsentFlag/noResuscitation")
							// FhirHelper adds the Boolean value into this extension object, next
							// to its url.
							FhirHelper.toFhir(this, it)
						})
					}
				})
			}
		}
	}
}
