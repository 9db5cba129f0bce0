/*
 * Converts between a FHIR Bundle JSON object and CuraIntEffectuationBundle in both directions.
 * mapJson reads the id, total, type, entries, meta and a pagination-token extension. Each entry
 * goes through CuraIntEffectuationBundle_EntryMapper, which keeps the entry's id and maps its
 * nested "resource" with CuraEntityMapper. mapToFhir rebuilds the same shape, so JSON it writes
 * can be read back by mapJson. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum

import kotlin.UInt

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraIntEffectuationBundleMapper {
	public companion object: BaseResourceMapper<CuraIntEffectuationBundle> {

		/**
		* Returns a CuraIntEffectuationBundle mapped from the JsonResource
		*
		* @param jsonResource The JsonObject
		* @return   A CuraIntEffectuationBundle object or null if the jsonResource is null
		*/
		final override fun mapJson(jsonResource: JsonObject?, includes:Map<String, JsonElement>): CuraIntEffectuationBundle? {
			if(jsonResource == null) return null
			
			// Kept as the raw array so extensions can be searched by url; this is null when the
			// resource has no "extension" key.
			val extensions : JsonArray? = jsonResource?.get("extension")?.jsonArray
			
			// An id is mandatory, and a resource without one stops mapping with an exception.
			val id : Id = jsonResource?.let { JsonModelHelper.getId(it) } ?:
				throw com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException("Required value for field: id of type: " + com.privivio.cura.kotlin.basictypes.types.Id::class.simpleName + " not found for resource: " + null)
				
			val total : UInt? = UIntMapper.mapJson(jsonResource.get("total"))
							
			val type : com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum? = BundleTypeEnum.get(jsonResource.get("type")?.jsonPrimitive?.content)
			// The entry array is handed to the entry mapper together with includes, so each nested
			// resource is mapped with the same includes.
			val entry : List<CuraIntEffectuationBundle.Entry>? = CuraIntEffectuationBundle_EntryMapper.mapJsonList(jsonResource.get("entry")?.jsonArray?.toList(), includes)
				
			// The url must match the one written by mapToFhir, or the pagination token would not
			// survive a round trip.
			val extension : JsonObject? = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntEffectuationBundle/paginationToken")
			val paginationToken : String? = extension.let { StringMapper.mapJson(it) }
			
			// Meta is read against this bundle's own profile.
			val meta: com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraIntEffectuationBundle.fhirProfile)

			val handler: InvalidEntityHandler = CuraInvalidEntityHandler

			// A missing type is passed to the handler. Its result is cast to BundleTypeEnum, and
			// if it returns null the mapping throws with the bundle id in the message.
			return CuraIntEffectuationBundle(
			id = id,
			type = type ?: ((handler.handleRequiredFieldMissing("CuraIntEffectuationBundle", "type")
				?: throw PlatformServiceException("Required value for field: CuraIntEffectuationBundle.type of type: " + BundleTypeEnum::class.simpleName + " not found for resource: " + id.toString())) as BundleTypeEnum),
			entry = entry,
			paginationToken = paginationToken,
			total = total,
			meta = meta
			)

			}


		/**
		* Returns a JsonObject found for the resource
		*
		* @param resource The resource to be mapped
		* @return   A JsonObject object or null if the resource is null
		*/
		final override fun mapToFhir(resource: CuraIntEffectuationBundle?): JsonObject? {
			if(resource == null) return null
			
			return buildJsonObject {
				put("resourceType", "Bundle")
				put("id", resource.id.idPart)
				put("meta", buildJsonObject { 
					put("profile", buildJsonArray {
						// The bundle's own profile is always listed first, followed by any
						// additional profiles from meta.
						add(CuraIntEffectuationBundle.fhirProfile)
						
						resource.meta?.additionalProfiles?.forEach { profile ->
							add(profile)
						}
					})
					if(resource.meta?.lastUpdated != null){
						put("lastUpdated", resource.meta?.lastUpdated)
					}
					// The version stored on the id is written back as meta.versionId.
					if(resource.id.version != null) {
						put("versionId", resource.id.version)
					}
					// The extension array is written whenever timestamps exist, even if it ends up
					// empty. A timestamp whose mapping yields null is left out, and for the rest
					// only their nested "extension" is copied under the matching timestamp profile
					// url.
					resource.meta?.timestamps?.let { timestamps ->
						put("extension", buildJsonArray {
							CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { jsonTS ->
								add(buildJsonObject { 
									put("url", SystemCreatedTimestamp.fhirProfile)
									jsonTS["extension"]?.also { ext ->
										put("extension", ext)
									}
								})
							}
							CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { jsonTS ->
								add(buildJsonObject { 
									put("url", SystemUpdatedTimestamp.fhirProfile)
									jsonTS["extension"]?.also { ext ->
										put("extension", ext)
									}
								})
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { jsonTS ->
								add(buildJsonObject { 
									put("url", ClientCreatedTimestamp.fhirProfile)
									jsonTS["extension"]?.also { ext ->
										put("extension", ext)
									}
								})
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { jsonTS ->
								add(buildJsonObject { 
									put("url", ClientUpdatedTimestamp.fhirProfile)
									jsonTS["extension"]?.also { ext ->
										put("extension", ext)
									}
								})
							}
						})
					}
				})
				put("type", FhirHelper.toFhir(resource.type))
				// Total is optional and is written only when set.
				resource.total?.let { put("total", FhirHelper.toFhir(it)) }
				resource.entry?.let { 
					put("entry", buildJsonArray {
					// Entries whose mapping returns null are dropped, so the output array can be
					// shorter than the list.
					it?.forEach { v ->
					CuraIntEffectuationBundle_EntryMapper.mapToFhir(v)?.let { value ->
					add(value)
					}
					}
					})
				}
				// This extension array is always present. With no pagination token it is written
				// as an empty array.
				put("extension", buildJsonArray {
				resource.paginationToken?.let { v ->
				add(buildJsonObject { put("url", "http://curafhir.dk/x/CuraIntEffectuationBundle/paginationToken")
					put("valueString", v)
				})
				} 
				})
			}
		}
	}
}
