/*
 * Converts the ICS condition-area model to and from FHIR Condition JSON built with
 * kotlinx.serialization. mapJson reads the id, code, patient and verification status as required
 * fields, and reads problems and resources as optional string extensions keyed by URL. mapToFhir
 * rebuilds the same structure: meta with profiles, version and timestamp extensions, then patient,
 * code, verification status and the two string extensions. Both directions depend on the same
 * extension URLs and on ICSConditionArea.fhirProfile, so a change to either must be made in both
 * methods.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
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
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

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

class ICSConditionAreaMapper {

	/**
	 * Because the companion object implements BaseResourceMapper, callers use
	 * ICSConditionAreaMapper.mapJson and ICSConditionAreaMapper.mapToFhir directly, without
	 * creating an instance.
	 */
	companion object : BaseResourceMapper<ICSConditionArea> {

		/**
		 * A null resource returns null instead of failing, and the includes map is passed to the
		 * code and patient mappers.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ICSConditionArea? {
			jsonResource ?: return null

			val extensionJson: JsonArray? = jsonResource["extension"]?.jsonArray
			// A missing id throws at once without calling the invalid-entity handler, and the
			// message reads "resource: null" because no id exists yet.
			val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
			// Missing required fields are delegated to the invalid-entity handler before failing
			val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ICSConditionArea", "code")
					?: throw PlatformServiceException("Required value for field: ICSConditionArea.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
			val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ICSConditionArea", "patient")
					?: throw PlatformServiceException("Required value for field: ICSConditionArea.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
			// The verification status is read as the primitive's string content, so an absent
			// field passes null to ConditionVerificationStatusEnum.get.
			val verificationStatus: ConditionVerificationStatusEnum = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
				?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ICSConditionArea", "verificationStatus")
					?: throw PlatformServiceException("Required value for field: ICSConditionArea.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id")) as ConditionVerificationStatusEnum
			// Problems and resources are optional and stay null when no extension with the
			// matching url is found.
			val problems: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensionJson, "url", "http://curafhir.dk/x/ICSConditionArea/problems")?.jsonObject)
			val resources: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensionJson, "url", "http://curafhir.dk/x/ICSConditionArea/resources")?.jsonObject)
			// The meta is read against this model's fhirProfile, and the result may be null.
			val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, ICSConditionArea.fhirProfile)

			return ICSConditionArea(
				id = id,
				code = code,
				patient = patient,
				verificationStatus = verificationStatus,
				problems = problems,
				resources = resources,
				meta = meta
			)
		}

		/**
		 * A null resource returns null, and the output is always a resource of type "Condition".
		 */
		override fun mapToFhir(resource: ICSConditionArea?): JsonObject? {
			resource ?: return null

			return buildJsonObject {
				put("resourceType", "Condition")
				put("id", resource.id.idPart)
				put("meta", buildJsonObject {
					// The base fhirProfile always comes first, followed by any additional profiles
					// in their stored order.
					put("profile", buildJsonArray {
						add(ICSConditionArea.fhirProfile)
						resource.meta?.additionalProfiles?.forEach { add(it) }
					})
					if (resource.meta?.lastUpdated != null) {
						put("lastUpdated", resource.meta?.lastUpdated)
					}
					// The versionId is taken from the id's version rather than from meta.
					if (resource.id.version != null) {
						put("versionId", resource.id.version)
					}

					// When timestamps exist, each of the four is added only if CuraTimestampMapper
					// returns JSON for it, and only that JSON's inner "extension" is copied under
					// the timestamp's own profile url. If none of them map, an empty extension
					// array is still written.
					resource.meta?.timestamps?.let { timestamps ->
						put("extension", buildJsonArray {
							CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestampJson ->
								add(buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
							CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestampJson ->
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestampJson ->
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
							CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestampJson ->
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									timestampJson["extension"]?.let { put("extension", it) }
								})
							}
						})
					}
				})
				// Patient and verificationStatus are always written, while code is added only when
				// its mapper returns non-null.
				put("patient", FhirHelper.toFhir(resource.patient))
				CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
				put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))
				// The extension array is always written and is empty when both strings are null,
				// and resources is placed before problems.
				put("extension", buildJsonArray {
					resource.resources?.let { resources ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ICSConditionArea/resources")
							put("valueString", resources)
						})
					}
					resource.problems?.let { problems ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ICSConditionArea/problems")
							put("valueString", problems)
						})
					}
				})
			}
		}

	}
}
