/*
 * Converts between a FHIR Condition JSON object and the CuraHealthCondition model, in both
 * directions. mapJson reads top-level fields and picks url-keyed entries out of the resource's
 * "extension" array, handing nested values to other mappers. mapToFhir writes the same fields and
 * the same extension urls back out. Required values (code, patient, verificationStatus) first go
 * to CuraInvalidEntityHandler.handleRequiredFieldMissing, and a PlatformServiceException is thrown
 * when it returns null. Optional values simply stay null. The mapper keeps no state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import kotlinx.serialization.json.add

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper

import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.addJsonObject

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.FunctionalAbilityConditionValueSet
import com.privivio.cura.kotlin.valuesets.HealthConditionValueSet

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraHealthConditionMapper {

	/**
	 * The companion implements BaseResourceMapper, so callers use
	 * CuraHealthConditionMapper.mapJson and mapToFhir without creating an instance.
	 */
	companion object : BaseResourceMapper<CuraHealthCondition>{


		/**
		 * includes is passed unchanged to every nested mapper that accepts it, such as
		 * CuraReferenceMapper for the patient reference.
		 */
		override fun mapJson(
			jsonResource: JsonObject?,
			includes: Map<String, JsonElement>
		): CuraHealthCondition? {
			// A null resource gives a null result rather than an exception.
			if(jsonResource == null)
			{
				return null
			}
            var id : Id? = null
			// This is null when the resource has no "extension" key, and the JsonHelper lookups
			// below receive that null. kotlinx jsonArray throws if the key holds something other
			// than an array.
			var extensionArray = jsonResource["extension"]?.jsonArray
            // A missing id throws at once; it has no handler fallback, unlike the other required
            // fields.
            id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: $id")
			// When the mapper returns null, the handler's substitute is cast to CodeableConcept. A
			// null substitute throws.
			val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes = includes)
			?: ((com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraHealthCondition", "code") ?: throw PlatformServiceException("Required value for field: CuraHealthCondition.code of type: " + CodeableConcept::class.simpleName + " not found for resource: $id")) as CodeableConcept)
			val dateRecorded: LocalDate? = com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper.mapJson(jsonResource["dateRecorded"])
			val notes: String? = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(jsonResource["notes"])
			// The patient reference is required and follows the same handler-then-throw fallback
			// as code.
			val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(
				includes = includes,
				jsonObject = jsonResource["patient"]?.jsonObject
			) ?: ((com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraHealthCondition",
				"patient"
			) ?: throw PlatformServiceException(
				"Required value for field: CuraHealthCondition.patient of type: ${Reference::class.simpleName} not found for resource: $id"
			)) as Reference<CuraCitizen>)
			val severity: com.privivio.cura.kotlin.core.model.CodeableConcept? = com.privivio.cura.kotlin.core.model.CodeableConceptMapper.mapJson(
				jsonResource["severity"]?.jsonObject,
				includes = includes
			)
			// The raw string content is looked up through ConditionVerificationStatusEnum.get. An
			// absent or unrecognised code reaches the handler fallback, as for a missing field.
			val verificationStatus: com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum =
				com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum.get(
					jsonResource["verificationStatus"]?.jsonPrimitive?.content
				) ?: ((com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler.handleRequiredFieldMissing(
				"CuraHealthCondition",
				"verificationStatus"
			) ?: throw PlatformServiceException(
				"Required value for field: CuraHealthCondition.verificationStatus of type: ${com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id"
			)) as com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum)
			val abatement: LocalDateTime? = com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper.mapJson(
				jsonResource["abatementDateTime"]
			)
			// Only the extension entry whose url matches is read, and only its
			// valueCodeableConcept object is kept.
			val cause = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/cause")?.jsonObject?.get("valueCodeableConcept")?.jsonObject
			val causeMapped = CodeableConceptMapper.mapJson(cause, includes = includes)
			// Each matching entry's valueCode is looked up in the value set, and mapNotNull drops
			// codes that get cannot resolve. For example, three entries with one unknown code
			// yield a list of two. The result is null rather than empty when findJsonObjectList
			// returns null.
			val causedByFunctioningCondition = JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/CuraHealthCondition/causedByFunctioningCondition")?.mapNotNull {
				val valueCode = it.jsonObject["valueCode"]?.jsonPrimitive?.content
				FunctionalAbilityConditionValueSet.get(valueCode)
			}
			val causedByHealthCondition = JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/CuraHealthCondition/causedByHealthCondition")?.mapNotNull {
				val valueCode = it.jsonObject["valueCode"]?.jsonPrimitive?.content
				HealthConditionValueSet.get(valueCode)
			}

			// Every extension entry with the diagnosis-reason url is mapped as a list by
			// CuraDiagnosisReasonMapper.
			val diagnoses = CuraDiagnosisReasonMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/CuraDiagnosisReason"), includes = includes)
			val onset: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["onsetDateTime"])
			// The whole unfinished extension object, url included, is handed to UnfinishedMapper.
			val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes)

			return CuraHealthCondition(
				id = id,
				code = code,
				dateRecorded = dateRecorded,
				notes = notes,
				patient = patient,
				severity = severity,
				verificationStatus = verificationStatus,
				abatement = abatement,
				cause = causeMapped,
				causedByFunctioningCondition = causedByFunctioningCondition,
				causedByHealthCondition = causedByHealthCondition,
				onset = onset,
				diagnoses = diagnoses,
				unfinished = unfinished,
				meta = JsonModelHelper.getMetaInformation(jsonResource, CuraHealthCondition.fhirProfile)
			)
		}

		/**
		 * Writes the model back as a Condition JSON object. The extension urls match the ones
		 * mapJson searches for, so a mapped resource can be read back.
		 */
		override fun mapToFhir(resource: CuraHealthCondition?): JsonObject? {
			// A null resource gives null, mirroring mapJson.
			if (resource == null) {
				return null
			}
			return buildJsonObject {
				put("resourceType", "Condition")
				// Only idPart goes here; the id's version goes to meta.versionId below.
				put("id", resource.id.idPart)
				put("meta", buildJsonObject {
					put("profile", buildJsonArray {
						// The model's own profile is always listed first, followed by any
						// additional profiles from meta.
						add(CuraHealthCondition.fhirProfile)
						resource.meta?.also { mt ->
							mt.additionalProfiles?.forEach {
								add(it)
							}
						}
					})
					resource.meta?.lastUpdated?.also {
						put("lastUpdated", it)
					}
					resource.id.version?.also {
						put("versionId", it)
					}
					// Each timestamp that CuraTimestampMapper maps to non-null becomes one meta
					// extension entry under its own timestamp url. Only the "extension" member of
					// the mapped object is copied; this@apply names the innermost apply, the
					// mapped JsonObject.
					resource.meta?.timestamps?.apply {

						put("extension", buildJsonArray {
							CuraTimestampMapper.mapToFhir(serverCreated)?.apply {
								add(buildJsonObject { put("url", SystemCreatedTimestamp.fhirProfile); this@apply["extension"]?.let { put("extension", it) } })
							}
							CuraTimestampMapper.mapToFhir(serverUpdated)?.apply {
								add(buildJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile); this@apply["extension"]?.let { put("extension", it) } })
							}
							CuraTimestampMapper.mapToFhir(clientCreated)?.apply {
								add(buildJsonObject { put("url", ClientCreatedTimestamp.fhirProfile); this@apply["extension"]?.let { put("extension", it) } })
							}
							CuraTimestampMapper.mapToFhir(clientUpdated)?.apply {
								add(buildJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile); this@apply["extension"]?.let { put("extension", it) } })
							}
						})
					}
				})
				put("patient", FhirHelper.toFhir(resource.patient))
				resource.dateRecorded?.also{
					put("dateRecorded", FhirHelper.toFhir(it))
				}
				// code is non-null in the model, but the key is still omitted when
				// CodeableConceptMapper returns null.
				resource.code.also{
					CodeableConceptMapper.mapToFhir(it)?.also { cc ->
						put("code", cc)
					}
				}
				put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))
					resource.severity?.also {
						CodeableConceptMapper.mapToFhir(it)?.also { cc ->
							put("severity", cc)
						}
					}
				resource.onset?.also {
					put("onsetDateTime", FhirHelper.toFhir(it))
				}
				resource.abatement?.also {
					put("abatementDateTime", FhirHelper.toFhir(it))
				}
				resource.notes?.also {
					put("notes", FhirHelper.toFhir(it))
				}
				// The extension array is always written, and it is empty when no optional
				// extension value is set.
				put("extension", buildJsonArray {
					resource.cause?.also 	{
						addJsonObject {
							put("url", "http://curafhir.dk/x/cause")
							CodeableConceptMapper.mapToFhir(it)?.also { ccc ->
								put("valueCodeableConcept", ccc)
							}
						}
					}
					// UnfinishedMapper's output is merged entry by entry into the same object that
					// carries the url.
					resource.unfinished?.also {
						addJsonObject {
							put("url", "http://curafhir.dk/x/unfinished")
							UnfinishedMapper.mapToFhir(it)?.forEach { entry->
								put(entry.key, entry.value)
							}
						}
					}
					// Each diagnosis becomes its own extension entry, with the mapper's keys
					// placed beside the url.
					resource.diagnoses?.forEach {diagnosis ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraDiagnosisReason")
							CuraDiagnosisReasonMapper.mapToFhir(diagnosis)?.forEach { entry ->
								put(entry.key, entry.value)
							}
						}
					}

					resource.causedByFunctioningCondition?.forEach { cond ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraHealthCondition/causedByFunctioningCondition")
							// FhirHelper.toFhir writes the condition's value into the object being
							// built, the receiver of addJsonObject.
							FhirHelper.toFhir(this, cond)
						}
					}
					// This is the same one-entry-per-value layout as causedByFunctioningCondition,
					// under the health-condition url.
					resource.causedByHealthCondition?.forEach { cond ->
						addJsonObject {
							put("url", "http://curafhir.dk/x/CuraHealthCondition/causedByHealthCondition")
							FhirHelper.toFhir(this, cond)
						}
					}
				})
			}

		}

	}
}
