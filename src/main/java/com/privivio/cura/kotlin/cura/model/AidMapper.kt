/*
 * Converts between a FHIR-style JSON resource and the Aid model, in both directions. mapJson finds
 * each field in the resource's "extension" array by its "url" value: four string fields are
 * required and the rest are optional. mapToFhir rebuilds that array with one url-tagged entry per
 * non-null field. Both directions use the same url strings, so a url changed on one side must also
 * change on the other, or the field is lost on a round trip. The nested ordered entity is handled
 * by OrderedEntityMapper in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.AidActivityStatus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AidMapper {
	
	/**
	 * The mapper lives in the companion object, so callers use AidMapper.mapJson and
	 * AidMapper.mapToFhir without creating an instance.
	 */
	companion object : BaseElementMapper<Aid> {
		
		/**
		 * Mapping from JsonObject to [Aid]
		 * @return [Aid], or null if [jsonResource] is null
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Aid? {
			if (jsonResource == null) {
				return null
			}
			
			// extension is null when the key is absent; if the key holds something other than an
			// array, jsonArray throws instead.
			val extension = jsonResource["extension"]?.jsonArray
			val id = JsonModelHelper.getIdAsString(jsonResource)
			
			// Required fields resolve in three steps: the mapped extension value, then whatever
			// CuraInvalidEntityHandler returns for the missing field, then a
			// PlatformServiceException naming the field and resource id. No Aid is built while a
			// required value is still null.
			val hmiName: String = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiName")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<String>(
				"Aid", "hmiName"
			) ?: throw PlatformServiceException("Required value for field: Aid.hmiName of type: ${String::class.simpleName} not found for resource: $id")
			
			
			// Same three-step fallback as hmiName; the four required lookups run in this order, so
			// the first missing field decides the exception message.
			val hmiNumber: String = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiNumber")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<String>(
				"Aid", "hmiNumber"
			) ?: throw PlatformServiceException("Required value for field: Aid.hmiNumber of type: ${String::class.simpleName} not found for resource: $id")
			
			
			val isoGroup: String = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroup")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<String>(
				"Aid", "isoGroup"
			) ?: throw PlatformServiceException("Required value for field: Aid.isoGroup of type: ${String::class.simpleName} not found for resource: $id")
			
			
			val isoGroupDescription: String = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroupDescription")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<String>(
				"Aid", "isoGroupDescription"
			) ?: throw PlatformServiceException("Required value for field: Aid.isoGroupDescription of type: ${String::class.simpleName} not found for resource: $id")
			
			
			// Arguments are positional and must stay in the order of the Aid constructor. Each
			// optional field is null when its extension entry is absent. The status code is taken
			// from the entry's "valueCode" and looked up through AidActivityStatus's get operator.
			return Aid(
				id,
				hmiName,
				hmiNumber,
				isoGroup,
				isoGroupDescription,
				StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/aidEntityId")?.jsonObject),
				LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/deliveryDate")?.jsonObject),
				StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/entityIdentifierDisplay")?.jsonObject),
				IntMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiProductNumber")?.jsonObject),
				StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/lastRequisitionId")?.jsonObject),
				OrderedEntityMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity")?.jsonObject, includes),
				LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/returnDate")?.jsonObject),
				AidActivityStatus[JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content]
			)
		}
		
		/**
		* Mapping a resource to json document with fhir formatting
		* @return [JsonObject], or null if [resource] is null
		*/
		override fun mapToFhir(resource: Aid?): JsonObject? {
			if (resource == null) {
				return null
			}
			
			val obj = buildJsonObject {
				
				// The id is written only when present; mapJson reads it back through
				// JsonModelHelper.getIdAsString.
				resource.id?.let { value ->
					put("id", value)
				}
				
				// The entries are written in a different order than mapJson reads them. This is
				// harmless because reading matches on url, not on position.
				val extensionArr = buildJsonArray {
					
					resource.status?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/status")
							// Enum, Int and LocalDate values are written by FhirHelper's toFhir
							// inside this builder, rather than by an explicit valueString put as
							// for strings.
							toFhir(value)
						}
						add(objExtension)
					}
					
					// Non-nullable fields use let without a null check, so hmiNumber, hmiName,
					// isoGroup and isoGroupDescription always produce an entry. The array
					// therefore holds at least four entries.
					resource.hmiNumber.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiNumber")
							put("valueString", value)
						}
						add(objExtension)
					}
					
					resource.entityIdentifierDisplay?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/entityIdentifierDisplay")
							put("valueString", value)
						}
						add(objExtension)
					}
					
					resource.hmiName.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiName")
							put("valueString", value)
						}
						add(objExtension)
					}
					
					resource.hmiProductNumber?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiProductNumber")
							toFhir(value)
						}
						add(objExtension)
					}
					
					resource.isoGroup.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroup")
							put("valueString", value)
						}
						add(objExtension)
					}
					
					resource.isoGroupDescription.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroupDescription")
							put("valueString", value)
						}
						add(objExtension)
					}
					
					resource.lastRequisitionId?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/lastRequisitionId")
							put("valueString", value)
						}
						add(objExtension)
					}
					
					resource.aidEntityId?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/aidEntityId")
							put("valueString", value)
						}
						add(objExtension)
					}
					
					resource.orderedEntity?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity")
							// The ordered entity's JSON is copied flat into this extension object,
							// next to url, rather than nested under a key. If that JSON has its
							// own "url" key, it replaces the url written above.
							val orderedEntity: JsonObject? = OrderedEntityMapper.mapToFhir(value)
							if(orderedEntity != null) {
								orderedEntity.entries?.forEach { entry ->
									put(entry.key, entry.value)
								}
							}
						}
						// The entry is added even when OrderedEntityMapper returns null, leaving
						// an object that holds only the url.
						add(objExtension)
					}
					
					resource.deliveryDate?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/deliveryDate")
							toFhir(value)
						}
						add(objExtension)
					}
					
					resource.returnDate?.let { value ->
						val objExtension = buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/returnDate")
							toFhir(value)
						}
						add(objExtension)
					}
				}
				
				// The "extension" key is always written, since the required fields keep the array
				// non-empty.
				put("extension", extensionArr)
			}
			return obj
		}
	}
}
