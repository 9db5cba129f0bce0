/*
 * Converts a MedComEmergencyMunicipalityReferral model to and from its FHIR Communication JSON,
 * through a companion object that implements the base resource mapper. mapJson reads top-level
 * fields, plus extensions picked out by their url, and hands each one to a field mapper; it
 * rejects missing required fields. mapToFhir rebuilds the JSON in the reverse direction: it writes
 * meta and the core fields, then one extension array. Both methods use the same extension urls, so
 * a url changed in one must change in the other, or that field is lost on a round trip. No state
 * is kept between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraExternalOrganization

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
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
 * Mapper class for medcom emergency municipality referral fhir resource
 *
 */
class MedComEmergencyMunicipalityReferralMapper {
	/**
	 * Callers reach the mapper through the class name, because it lives in the companion object.
	 */
	public companion object : com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper<MedComEmergencyMunicipalityReferral> {

		/**
		 * Returns null for null input and throws when the id is missing. For each required field
		 * (citizenData, payload, received, sent, subject), a null result from its mapper falls
		 * back to CuraInvalidEntityHandler.handleRequiredFieldMissing. A non-null result from that
		 * handler is cast to the field's type, and a null one throws PlatformServiceException
		 * naming the field and resource.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedComEmergencyMunicipalityReferral? {
			if (jsonResource == null) {
				return null
			}

			// extensions is null when the resource has no extension key, and that null is passed
			// unchanged to every url lookup below; a non-array value here makes jsonArray throw.
			val extensions = jsonResource?.get("extension")?.jsonArray

			val id = JsonModelHelper.getId(jsonResource)
			if (id == null) throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: $id")

			// A handler result of another type fails the cast with ClassCastException instead of
			// the PlatformServiceException.
			val citizenData = EmergencyMunicipalityReferralCitizenDataMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData"), includes)
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityReferral", "citizenData")
				?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityReferral.citizenData of type: ${EmergencyMunicipalityReferralCitizenData::class.simpleName} not found for resource: $id")) as EmergencyMunicipalityReferralCitizenData

			// Only the first payload element is read and any later entries are ignored, which
			// matches mapToFhir writing at most one.
			val payload = MedComEmergencyMunicipalityReferral_PayloadMapper.mapJson(jsonResource?.get("payload")?.jsonArray?.getOrNull(0)?.jsonObject, includes)
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityReferral", "payload")
				?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityReferral.payload of type: ${MedComEmergencyMunicipalityReferral.Payload::class.simpleName} not found for resource: $id")) as MedComEmergencyMunicipalityReferral.Payload

			val received = LocalDateTimeMapper.mapJson(jsonResource?.get("received"))
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityReferral", "received")
				?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityReferral.received of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime

			val sent = LocalDateTimeMapper.mapJson(jsonResource?.get("sent"))
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityReferral", "sent")
				?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityReferral.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime

			// The cast to Reference<CuraCitizen> is unchecked because of type erasure, so the
			// citizen type argument is not verified at runtime.
			val subject = CuraReferenceMapper.mapJson(jsonResource?.get("subject")?.jsonObject, includes)
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityReferral", "subject")
				?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityReferral.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>

			// The fields from here down are optional, have no fallback and may reach the
			// constructor as null. List fields gather every extension that carries the matching
			// url.
			val additionalDiagnose = EmergencyMunicipalityReferralAdditionalDiagnoseMapper.mapJsonList(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose"), includes)

			val ccSender = CuraReferenceMapper.mapJson<CuraExternalOrganization>(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/ccSender"), includes)

			val identifier = IdentifierMapper.mapJsonList(jsonResource?.get("identifier")?.jsonArray?.toList())

			val isForwardable = BooleanMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/isForwardable"))

			// For referralDiagnose, only the valueCoding object inside the matched extension is
			// mapped.
			val referralDiagnose = CodingMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/referralDiagnose")?.get("valueCoding")?.jsonObject, includes)

			val relative = EmergencyMunicipalityReferralRelativeMapper.mapJsonList(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative"), includes)

			val sender = CuraReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource?.get("sender")?.jsonObject, includes)

			// senderDetails and topicID use urls without the referral-specific path segment;
			// mapToFhir writes them the same way.
			val senderDetails = SenderDetailsMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails"), includes)

			// The status text is looked up through CommunicationStatusEnum.get. jsonPrimitive
			// throws if status is an object or array instead of a plain value.
			val status = CommunicationStatusEnum.get(jsonResource?.get("status")?.jsonPrimitive?.content)

			val statusDetails = StringMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/statusDetails"))

			val topicID = StringMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID"))

			val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, MedComEmergencyMunicipalityReferral.fhirProfile)

			// Arguments are positional, so this order must track the constructor: id, the required
			// fields, the optional fields alphabetically, then meta.
			return MedComEmergencyMunicipalityReferral(
				id,
				citizenData,
				payload,
				received,
				sent,
				subject,
				additionalDiagnose,
				ccSender,
				identifier,
				isForwardable,
				referralDiagnose,
				relative,
				sender,
				senderDetails,
				status,
				statusDetails,
				topicID,
				metaInformation)
		}


		/**
		 * Returns null for null input. Otherwise the resource type is always Communication, and
		 * id, meta, payload, sent, received, subject and extension are always written. The
		 * remaining keys appear only when their model values are non-null.
		 */
		override fun mapToFhir(resource: MedComEmergencyMunicipalityReferral?): JsonObject? {
			if (resource == null) {
				return null
			}

			// The inner output names the builder receiver; the outer output holds the finished
			// object that is returned.
			val output = buildJsonObject { val output = this
			output.put("resourceType", "Communication")
			output.put("id", resource.id.idPart)

			output.put("meta", buildJsonObject {
				// The model's own profile is always the first array entry, followed by any
				// additional profiles.
				put("profile", buildJsonArray { 
					add(MedComEmergencyMunicipalityReferral.fhirProfile)
					resource.meta?.additionalProfiles?.forEach { add(it) }
				})
				// lastUpdated and versionId are written only when present, so a new unversioned
				// resource gets only a profile in meta.
				if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
				if (resource.id.version != null) put("versionId", resource.id.version)
				// Only the nested extension of each mapped timestamp is copied, under that
				// timestamp type's profile url. A timestamp that maps to null is skipped, so the
				// array can end up empty while still being written.
				resource.meta?.timestamps?.let {
					put("extension", buildJsonArray {
						CuraTimestampMapper.mapToFhir(it.serverCreated)?.also { 
							add(buildJsonObject { 
								put("url", SystemCreatedTimestamp.fhirProfile)
								it.get("extension")?.also { put("extension", it) }
							})
						}
						CuraTimestampMapper.mapToFhir(it.serverUpdated)?.also { 
							add(buildJsonObject { 
								put("url", SystemUpdatedTimestamp.fhirProfile)
								it.get("extension")?.also { put("extension", it) }
							})
						}
						CuraTimestampMapper.mapToFhir(it.clientCreated)?.also { 
							add(buildJsonObject { 
								put("url", ClientCreatedTimestamp.fhirProfile)
								it.get("extension")?.also { put("extension", it) }
							})
						}
						CuraTimestampMapper.mapToFhir(it.clientUpdated)?.also { 
							add(buildJsonObject { 
								put("url", ClientUpdatedTimestamp.fhirProfile)
								it.get("extension")?.also { put("extension", it) }
							})
						}
					})
				}
			})

			// Each identifier is converted on its own, keeping list order.
			resource.identifier?.also { output.put("identifier", buildJsonArray { it.forEach {
				add(FhirHelper.toFhir(it))
			} }) }

			resource.sender?.also { output.put("sender", FhirHelper.toFhir(it)) }

			// The payload key is always written. The array is empty if the payload mapper returns
			// null.
			output.put("payload", buildJsonArray { val json = MedComEmergencyMunicipalityReferral_PayloadMapper.mapToFhir(resource.payload)
					if(json != null) {add(json)} })

			resource.status?.also { output.put("status", FhirHelper.toFhir(it)) }

			// sent, received and subject are non-null in the model, so they are written without
			// checks.
			output.put("sent", FhirHelper.toFhir(resource.sent))

			output.put("received", FhirHelper.toFhir(resource.received))

			output.put("subject", FhirHelper.toFhir(resource.subject))

			// The shadowed name repeats the builder pattern used for output; entries are appended
			// in the order below.
			val extension = buildJsonArray { val extension = this

			resource.topicID?.also {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/topicID")
					put("valueString", it)})
			}
			// Every key from the sender details JSON is copied into the same object, next to url.
			resource.senderDetails?.also {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/senderDetails")
					SenderDetailsMapper.mapToFhir(it)?.also { json ->
						json.forEach { e -> put(e.key, e.value) }
					}})
			}
			// FhirHelper.toFhir receives the builder itself and writes the reference's value keys
			// straight into it.
			resource.ccSender?.also {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/ccSender")
					FhirHelper.toFhir(this, it)})
			}
			// citizenData is non-null, so this entry is always added and the extension array is
			// never empty.
			resource.citizenData.also {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/citizenData")
					EmergencyMunicipalityReferralCitizenDataMapper.mapToFhir(it)?.also { json ->
						json.forEach { e -> put(e.key, e.value) }
					}})
			}
			resource.referralDiagnose?.also {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/referralDiagnose")
					CodingMapper.mapToFhir(it)?.also { json -> put("valueCoding", json) }})
			}
			// Each list element becomes its own extension with the same url, which is what
			// findJsonObjectList collects again in mapJson.
			resource.additionalDiagnose?.forEach {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/additionalDiagnose")
					EmergencyMunicipalityReferralAdditionalDiagnoseMapper.mapToFhir(it)?.also { json ->
						json.forEach { e -> put(e.key, e.value) }
					}})
			}
			resource.relative?.forEach {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative")
					EmergencyMunicipalityReferralRelativeMapper.mapToFhir(it)?.also { json ->
						json.forEach { e -> put(e.key, e.value) }
					}})
			}
			resource.statusDetails?.also {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/statusDetails")
					put("valueString", it)})
			}
			// isForwardable follows the same builder-writing pattern as ccSender.
			resource.isForwardable?.also {
				extension.add(buildJsonObject {put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/isForwardable")
					FhirHelper.toFhir(this, it)})
			}

			}
			// The extension key is always written, because the array holds at least the
			// citizenData entry.
			output.put("extension", extension)

			}
			return output
		}
	}
}
