/*
 * Converts a baseline between its FHIR "List" JSON form and the CuraBaseline model, in both
 * directions, and returns null when given null. mapJson requires an id and reads the required
 * date, mode, status and subject, with each of the last four first offered to
 * CuraInvalidEntityHandler before an exception is thrown. It then reads the optional context,
 * note, entries and meta. Entries go through CuraBaseline_EntryMapper one element at a time in
 * both directions. The context extension URL is written by mapToFhir and matched by mapJson, so a
 * change to it must be made in both places.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class CuraBaselineMapper {

	/**
	 * The companion object is the mapper itself, so callers use CuraBaselineMapper.mapJson and
	 * mapToFhir without creating an instance.
	 */
	companion object : BaseResourceMapper<CuraBaseline> {

		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBaseline? {
			if (jsonResource == null) {
				return null
			}
			
			val curaSuperExtensionsJson: JsonArray? = jsonResource["extension"]?.jsonArray
			
			// The id has no handler fallback, and its error message reads "resource: null" because
			// no id is known yet.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
			
			// The string form is used only to name the resource in the error messages below.
			val idAsString = id.toString()
			
			// Missing required fields are first offered to the invalid entity handler before failing
			val curaInvalidEntityHandler = CuraInvalidEntityHandler
			// Worked case: with "date" absent, the handler is called with ("CuraBaseline",
			// "date"), and if that call yields null, a PlatformServiceException naming this id is
			// thrown.
			val curabaselineDateRequired = LocalDateTimeMapper.mapJson(jsonResource["date"])
				?: curaInvalidEntityHandler.handleRequiredFieldMissing("CuraBaseline", "date") as LocalDateTime?
				?: throw PlatformServiceException("Required value for field: CuraBaseline.date of type: ${LocalDateTime::class.simpleName} not found for resource: ${idAsString}")
			
			// The code uses plain let, not ?.let, so ListModeEnum.get is called with null content
			// when "mode" is absent, and the fallbacks run only if get returns null.
			val curabaselineModeRequired = jsonResource["mode"]?.jsonPrimitive?.content.let { ListModeEnum.get(it) }
				?: curaInvalidEntityHandler.handleRequiredFieldMissing("CuraBaseline", "mode") as ListModeEnum?
				?: throw PlatformServiceException("Required value for field: CuraBaseline.mode of type: ${ListModeEnum::class.simpleName} not found for resource: ${idAsString}")
			
			val curabaselineStatusRequired = jsonResource["status"]?.jsonPrimitive?.content.let { ListStatusEnum.get(it) }
				?: curaInvalidEntityHandler.handleRequiredFieldMissing("CuraBaseline", "status") as ListStatusEnum?
				?: throw PlatformServiceException("Required value for field: CuraBaseline.status of type: ${ListStatusEnum::class.simpleName} not found for resource: ${idAsString}")
			
			val curabaselineSubjectRequired = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
				?: curaInvalidEntityHandler.handleRequiredFieldMissing("CuraBaseline", "subject") as Reference<CuraCitizen>?
				?: throw PlatformServiceException("Required value for field: CuraBaseline.subject of type: ${Reference::class.simpleName} not found for resource: ${idAsString}")
			
			// The context is not a top-level field; it is the element of the top-level "extension"
			// array whose "url" equals this fixed URL.
			val curaBaselineContextOptionalJsonObject = JsonHelper.findJsonObject(curaSuperExtensionsJson, "url", "http://curafhir.dk/x/CuraBaseline/context")
			// The type argument is given explicitly because the context reference is typed only as
			// Entity.
			val curaBaselineContextOptional = CuraReferenceMapper.mapJson<Entity>(curaBaselineContextOptionalJsonObject?.jsonObject, includes)
			// If there is no "entry" array, null is passed to the entry mapper.
			val entryJson = jsonResource["entry"]?.jsonArray?.let { it.toList() }
			val entryOptional = CuraBaseline_EntryMapper.mapJsonList(entryJson, includes)
			
			val noteOptional = StringMapper.mapJson(jsonResource["note"])
			// The baseline profile is passed in so the meta reader can tell it apart from any
			// additional profiles.
			val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraBaseline.fhirProfile)
			
			return CuraBaseline(
				id = id,
				subject = curabaselineSubjectRequired,
				status = curabaselineStatusRequired,
				date = curabaselineDateRequired,
				mode = curabaselineModeRequired,
				note = noteOptional,
				entry = entryOptional,
				context = curaBaselineContextOptional,
				meta = metaInformation,
			)
		}

		override fun mapToFhir(resource: CuraBaseline?): JsonObject? {
			
			if (resource == null) {
				return null
			}
			
			return buildJsonObject {
				put("resourceType", "List")
				
				// Only idPart goes in "id", and the version is written separately as
				// meta.versionId.
				put("id", resource.id.idPart)
				put("meta", buildJsonObject {
					// The baseline profile is always first, followed by any additional profiles
					// from meta.
					put("profile", buildJsonArray {
						add(CuraBaseline.fhirProfile)
						resource.meta?.additionalProfiles?.forEach {
							add(it)
						}
						
					})
					
					if (resource.meta?.lastUpdated != null) {
						put("lastUpdated", resource.meta?.lastUpdated)
					}
					
					if (resource.id.version != null) {
						put("versionId", resource.id.version!!)
					}
					
					// Timestamps are written as one extension array inside meta, in a fixed order:
					// server created, server updated, client created, client updated. Each one
					// appears only when its mapped JSON is non-null.
					val serverTimestamp = resource.meta?.timestamps
					if (serverTimestamp != null) {
						put("extension", buildJsonArray {
							val curaServerCreatedJsonTimestamp = CuraTimestampMapper.mapToFhir(serverTimestamp.serverCreated)
							
							if (curaServerCreatedJsonTimestamp != null) {
								add(
									buildJsonObject {
										put("url", SystemCreatedTimestamp.fhirProfile)
										// Only the nested "extension" of the mapped timestamp is
										// copied, and its own url is replaced by the profile of
										// the matching timestamp type.
										curaServerCreatedJsonTimestamp["extension"]?.let { put("extension", it) }
									}
								)
							}
							
							val curaServerUpdatedJsonTimestamp = CuraTimestampMapper.mapToFhir(serverTimestamp.serverUpdated)
							
							if (curaServerUpdatedJsonTimestamp != null) {
								add(
									buildJsonObject {
										put("url", SystemUpdatedTimestamp.fhirProfile)
										curaServerUpdatedJsonTimestamp["extension"]?.let { put("extension", it) }
									}
								)
							}
							
							val curaClientCreatedJsonTimestamp = CuraTimestampMapper.mapToFhir(serverTimestamp.clientCreated)
							
							if (curaClientCreatedJsonTimestamp != null) {
								add(
									buildJsonObject {
										put("url", ClientCreatedTimestamp.fhirProfile)
										curaClientCreatedJsonTimestamp["extension"]?.let { put("extension", it) }
									}
								)
							}
							
							val curaClientUpdatedJsonTimestamp = CuraTimestampMapper.mapToFhir(serverTimestamp.clientUpdated)
							
							if (curaClientUpdatedJsonTimestamp != null) {
								add(
									buildJsonObject {
										put("url", ClientUpdatedTimestamp.fhirProfile)
										curaClientUpdatedJsonTimestamp["extension"]?.let { put("extension", it) }
									}
								)
							}
						})
					}
				})
				
				// subject, status, date and mode are required in the model, so they are written
				// every time.
				put("subject", FhirHelper.toFhir(resource.subject))
				
				put("status", FhirHelper.toFhir(resource.status))
				
				put("date", FhirHelper.toFhir(resource.date))
				
				put("mode", FhirHelper.toFhir(resource.mode))
				
				if (resource.note != null) {
					put("note", FhirHelper.toFhir(resource.note!!))
				}
				
				// When entry is null the key is left out, and an empty list still produces an
				// empty array.
				if (resource.entry != null) {
					put("entry", buildJsonArray {
						(resource.entry ?: return@buildJsonArray).forEach { entry ->
							CuraBaseline_EntryMapper.mapToFhir(entry)?.let { add(it) }
						}
					})
				}
				// The "extension" array is written every time, and it is empty when there is no
				// context.
				put("extension", buildJsonArray {
					if (resource.context != null) {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraBaseline/context")
							// The reference fields are written into this extension object itself,
							// next to its "url".
							FhirHelper.toFhir(this, resource.context!!)
						})
					}
				})
			}
		}
	}
}
