/*
 * Converts a simple text communication between its model object and a FHIR "Communication" JSON
 * resource, in both directions. The companion object is the mapper: mapJson reads the id and four
 * required fields, handing payload and the references to other mappers. mapToFhir builds the JSON
 * with meta, timestamp extensions, recipient, payload, sent and requestDetail. A missing required
 * field goes first to the invalid-entity handler, and an exception is thrown only if that handler
 * also returns null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Mapper for CuraSimpleTextCommunication.
 *
 * Provides methods for mapping between CuraSimpleTextCommunication instances
 * and their JSON representations in FHIR format.
 */
public class CuraSimpleTextCommunicationMapper {
	/**
	 * Because the companion implements the base mapper, callers can use the class name itself as
	 * the mapper instance.
	 */
	public companion object : BaseResourceMapper<CuraSimpleTextCommunication> {
		override fun mapJson(
			jsonResource: JsonObject?,
			includes: Map<String, JsonElement>
		): CuraSimpleTextCommunication? {
			// A null resource maps to null rather than raising an error.
			if (jsonResource == null) return null

			// The id comes first and has no handler fallback; the message interpolates null
			// because no id exists yet.
			val id = JsonModelHelper.getId(jsonResource)
				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
			// Every required field uses the same chain: the mapped value, else the handler's
			// fallback, else an exception naming the field and id. For payload and recipient only
			// element 0 of the JSON array is read, so an empty array counts as missing and extra
			// elements are ignored. requestDetail is read as a single object.
			return CuraSimpleTextCommunication(
				id = id,
				payload =
					 CuraSimpleTextCommunication_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTextCommunication", "payload")
					?: throw PlatformServiceException("Required value for field: CuraSimpleTextCommunication.payload of type: ${CuraSimpleTextCommunication.Payload::class.simpleName} not found for resource: $id"),
				recipient =
					 CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTextCommunication", "recipient")
					?: throw PlatformServiceException("Required value for field: CuraSimpleTextCommunication.recipient of type: ${Reference::class.simpleName} not found for resource: $id"),
				requestDetail =
					 CuraReferenceMapper.mapJson<CuraSimpleTextCommunicationRequest>(jsonResource["requestDetail"]?.jsonObject, includes)
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTextCommunication", "requestDetail")
					?: throw PlatformServiceException("Required value for field: CuraSimpleTextCommunication.requestDetail of type: ${Reference::class.simpleName} not found for resource: $id"),
				sent =
					 LocalDateTimeMapper.mapJson(jsonResource["sent"])
					?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTextCommunication", "sent")
					?: throw PlatformServiceException("Required value for field: CuraSimpleTextCommunication.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id"),
				meta = JsonModelHelper.getMetaInformation(jsonResource, CuraSimpleTextCommunication.fhirProfile)
			)
		}

		/**
		 * A null resource yields null instead of JSON.
		 */
		override fun mapToFhir(resource: CuraSimpleTextCommunication?): JsonObject? {
			if (resource == null) return null
			return buildJsonObject {
				// The resource type is fixed to "Communication".
				put("resourceType", "Communication")
				put("id", resource.id.idPart)
				putJsonObject("meta") {
					putJsonArray("profile") {
						// The profile array always starts with this class's own profile, followed
						// by any additional profiles in their stored order.
						add(CuraSimpleTextCommunication.fhirProfile)
						resource.meta?.additionalProfiles?.forEach {
							add(it)
						}
					}
					// lastUpdated and versionId are written only when present, so absent values
					// are left out rather than written as JSON null.
					if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
					if (resource.id.version != null) put("versionId", resource.id.version)
					// The extension array is written whenever a timestamps object exists, even if
					// all four mapped timestamps are null, which leaves it empty.
					resource.meta?.timestamps?.let { curaTimestamps ->
						putJsonArray("extension") {
							// From each mapped timestamp only its nested "extension" is copied,
							// under a url naming which timestamp it is. The order is server
							// created, server updated, client created, then client updated.
							val system = CuraTimestampMapper.mapToFhir(curaTimestamps.serverCreated)
							system?.let { obj ->
								add(
									buildJsonObject {
										put("url", SystemCreatedTimestamp.fhirProfile)
										obj["extension"]?.let { put("extension", it) }
									}
								)
							}
							val updateProp = CuraTimestampMapper.mapToFhir(curaTimestamps.serverUpdated)
							updateProp?.let { obj ->
								add(
									buildJsonObject {
										put("url", SystemUpdatedTimestamp.fhirProfile)
										obj["extension"]?.let { put("extension", it) }
									}
								)
							}
							val clientProp = CuraTimestampMapper.mapToFhir(curaTimestamps.clientCreated)
							clientProp?.let { obj ->
								add(
									buildJsonObject {
										put("url", ClientCreatedTimestamp.fhirProfile)
										obj["extension"]?.let { put("extension", it) }
									}
								)
							}
							val clientUpdatedProp = CuraTimestampMapper.mapToFhir(curaTimestamps.clientUpdated)
							clientUpdatedProp?.let { obj ->
								add(
									buildJsonObject {
										put("url", ClientUpdatedTimestamp.fhirProfile)
										obj["extension"]?.let { put("extension", it) }
									}
								)
							}
						}
					}
				}
			// Recipient and payload are wrapped as one-element arrays, matching how mapJson reads
			// index 0. If the payload mapper returns null, the payload array stays empty.
			putJsonArray("recipient") {
			add(FhirHelper.toFhir(resource.recipient))
			}
			putJsonArray("payload") {
			CuraSimpleTextCommunication_PayloadMapper.mapToFhir(resource.payload)?.let { add(it) }
			}
			// sent and requestDetail are written as plain top-level values, not arrays.
			put("sent", FhirHelper.toFhir(resource.sent))
			put("requestDetail", FhirHelper.toFhir(resource.requestDetail))
			}
		}
	}
}
