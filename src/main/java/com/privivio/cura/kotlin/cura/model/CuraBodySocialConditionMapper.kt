/*
 * Converts between FHIR Condition JSON and CuraBodySocialCondition, in both directions. mapJson
 * reads top-level fields and url-keyed entries of the "extension" array. A missing required value
 * is first offered to CuraInvalidEntityHandler, and a PlatformServiceException is thrown if the
 * handler returns null; a missing optional value becomes null. mapToFhir writes the same urls and
 * field shapes that mapJson reads, so a mapped resource can be read back. Nested values are
 * handled by CodeableConceptMapper, CuraReferenceMapper, SeverityWithDateMapper, UnfinishedMapper
 * and CuraTimestampMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.SocialAssessmentEvaluationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraBodySocialConditionMapper {
	/**
	 * Both methods are on the companion object, so callers use them as
	 * CuraBodySocialConditionMapper.mapJson or mapToFhir, without creating an instance.
	 */
	companion object : BaseResourceMapper<CuraBodySocialCondition> {
		/**
		 * Returns null only for a null input. Otherwise it returns a fully built resource, or
		 * throws when id or a required field can be neither read nor supplied by the handler.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBodySocialCondition? {
			if (jsonResource == null) {
				return null
			}
			// Every extension lookup below searches this one array for an entry whose "url"
			// matches. The order of entries does not matter, and a missing array leaves every
			// extension-based field unresolved.
			val extensions = jsonResource["extension"]?.jsonArray
			// The id is checked before the invalid-entity handler comes into play, so a resource
			// without an id always throws.
			val id = JsonModelHelper.getId(jsonResource)?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
			// Used as the resource label in every later "required value" error message, so a
			// failure can be traced to its resource.
			val errorLocationPrefix = id.toString()
			val handler: InvalidEntityHandler = CuraInvalidEntityHandler
			// Each required field has the same shape: the mapped value, else the handler's
			// substitute cast to the field type, else a throw. A substitute of another type fails
			// the cast with ClassCastException rather than PlatformServiceException.
			val assertedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBodySocialCondition/assertedDate")?.jsonObject)
				?: (handler.handleRequiredFieldMissing("CuraBodySocialCondition", "assertedDate") ?: throw PlatformServiceException("Required value for field: CuraBodySocialCondition.assertedDate of type: ${LocalDateTime::class.simpleName} not found for resource: $errorLocationPrefix")) as LocalDateTime
			val assessmentCategory = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
				?: (handler.handleRequiredFieldMissing("CuraBodySocialCondition", "assessmentCategory") ?: throw PlatformServiceException("Required value for field: CuraBodySocialCondition.assessmentCategory of type: ${CodeableConcept::class.simpleName} not found for resource: $errorLocationPrefix")) as CodeableConcept
			val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
				?: (handler.handleRequiredFieldMissing("CuraBodySocialCondition", "code") ?: throw PlatformServiceException("Required value for field: CuraBodySocialCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: $errorLocationPrefix")) as CodeableConcept
			val patient = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
				?: (handler.handleRequiredFieldMissing("CuraBodySocialCondition", "patient") ?: throw PlatformServiceException("Required value for field: CuraBodySocialCondition.patient of type: ${Reference::class.simpleName} not found for resource: $errorLocationPrefix")) as Reference<CuraCitizen>
			// Only the code of the first coding is read, and its system is ignored. This matches
			// mapToFhir, which writes severity as a single coding.
			val severityStringValue = jsonResource["severity"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
			// A code that the value set does not know is handled like a missing code and goes to
			// the handler.
			val severity = SocialAssessmentEvaluationValueSet.get(severityStringValue)
				?: (handler.handleRequiredFieldMissing("CuraBodySocialCondition", "severity") ?: throw PlatformServiceException("Required value for field: CuraBodySocialCondition.severity of type: ${SocialAssessmentEvaluationValueSet::class.simpleName} not found for resource: $errorLocationPrefix")) as SocialAssessmentEvaluationValueSet
			// Unlike severity, verificationStatus is a plain string primitive here, not a
			// CodeableConcept.
			val verificationStatusStringValue = jsonResource["verificationStatus"]?.jsonPrimitive?.content
			val verificationStatus = ConditionVerificationStatusEnum.get(verificationStatusStringValue)
				?: (handler.handleRequiredFieldMissing("CuraBodySocialCondition", "verificationStatus") ?: throw PlatformServiceException("Required value for field: CuraBodySocialCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $errorLocationPrefix")) as ConditionVerificationStatusEnum
			// The three note extensions are optional and become null when their url is absent.
			val noteFromCitizen = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen")?.jsonObject)
			val noteFromOthers = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers")?.jsonObject)
			val noteFromProfessional = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional")?.jsonObject)
			val previousAssessment = SeverityWithDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/severityWithDate")?.jsonObject, includes)
			// Each sub-theme is its own extension entry sharing one url, so all entries with that
			// url are collected.
			val subThemesValue = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraBodySocialCondition/subThemes")
			// Entries without a valueCodeableConcept are dropped rather than failing. For example,
			// three matching entries where one lacks the concept give two sub-themes.
			val subThemes = CodeableConceptMapper.mapJsonList(subThemesValue?.mapNotNull { it.jsonObject["valueCodeableConcept"]?.jsonObject }, includes)
			// Optional, but read the same way as severity: the first coding's code inside
			// valueCodeableConcept. An absent extension leaves targetSeverity null.
			val targetSeverityStringValue = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity")?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
			val targetSeverity = SocialAssessmentEvaluationValueSet.get(targetSeverityStringValue)
			val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes)
			// The class's own profile is passed along, presumably so it can be told apart from the
			// additional profiles that mapToFhir writes after it.
			val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraBodySocialCondition.fhirProfile)
			return CuraBodySocialCondition(
				id,
				assertedDate,
				assessmentCategory,
				code,
				patient,
				severity,
				verificationStatus,
				noteFromCitizen,
				noteFromOthers,
				noteFromProfessional,
				previousAssessment,
				subThemes,
				targetSeverity,
				unfinished,
				meta)
		}

		/**
		 * Builds the JSON in fixed order: resourceType, id, meta, patient, code,
		 * verificationStatus, severity, then the extension array.
		 */
		override fun mapToFhir(resource: CuraBodySocialCondition?): JsonObject? {
			if (resource == null) {
				return null
			}
			return buildJsonObject {
				put("resourceType", "Condition")
				put("id", resource.id.idPart)
				put(
					"meta",
					buildJsonObject {
						put(
							"profile",
							buildJsonArray  {
								// The class profile always comes first, and any additional
								// profiles follow it. This gives meta.profile at least one entry
								// even when meta is null.
								add(CuraBodySocialCondition.fhirProfile)
								resource.meta?.additionalProfiles?.forEach {
									add(it)
								}
							}
						)
						if (resource.meta?.lastUpdated != null) {
							put("lastUpdated", resource.meta?.lastUpdated)
						}
						// The version comes from the id, not from meta, so an unversioned id
						// produces no versionId.
						if (resource.id.version != null) {
							put("versionId", resource.id.version)
						}
						// Each of the four timestamps is mapped separately, and a timestamp that
						// maps to null is left out. Only the inner "extension" of each mapped
						// timestamp is kept, placed under a url fixed by its kind.
						resource.meta?.timestamps?.let { timestamps: CKTimestamp ->
							put(
								"extension",
								buildJsonArray {
									CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let{ extension ->
										add(
											buildJsonObject {
												put("url", SystemCreatedTimestamp.fhirProfile)
												extension["extension"]?.let { exterbsion -> put("extension", exterbsion) }
											}
										)
									}
									CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let{ extension ->
										add(
											buildJsonObject {
												put("url", SystemUpdatedTimestamp.fhirProfile)
												extension["extension"]?.let { exterbsion -> put("extension", exterbsion) }
											}
										)
									}
									CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let{ extension ->
										add(
											buildJsonObject {
												put("url", ClientCreatedTimestamp.fhirProfile)
												extension["extension"]?.let { exterbsion -> put("extension", exterbsion) }
											}
										)
									}
									CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let{ extension ->
										add(
											buildJsonObject {
												put("url", ClientUpdatedTimestamp.fhirProfile)
												extension["extension"]?.let { exterbsion -> put("extension", exterbsion) }
											}
										)
									}
								}
							)
						}
					}
				)
				put("patient", FhirHelper.toFhir(resource.patient))
				CodeableConceptMapper.mapToFhir(resource.code)?.let{ put("code", it) }
				// The status enum is passed as SimpleEnumCode to the generic FhirHelper
				// conversion.
				put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus as SimpleEnumCode))
				// Severity is wrapped into a CodeableConcept with a single coding of its code and
				// system. mapJson later reads back only that code.
				CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, resource.severity.code, null, Uri(resource.severity.system)))))?.let{ put("severity", it)}
				// Required extensions (assertedDate, assessmentCategory) are always written.
				// Optional ones appear only when their field is non-null.
				put(
					"extension",
					buildJsonArray {
						// The url is put first and the mapper's keys are copied after it. If the
						// mapped object also held a "url" key, it would replace this one.
						resource.unfinished?.let { add(buildJsonObject{ put("url", "http://curafhir.dk/x/unfinished"); UnfinishedMapper.mapToFhir(it)?.forEach{ (key, value) -> put(key, value) } }) }
						add(
							buildJsonObject {
								put("url", "http://curafhir.dk/x/CuraBodySocialCondition/assertedDate")
								// The date is written through the builder receiver into this same
								// extension object, next to its url.
								FhirHelper.toFhir(this, resource.assertedDate)
							}
						)
						// Same merge pattern as unfinished: the url first, then the mapped
						// object's keys.
						resource.previousAssessment?.let { add(buildJsonObject{ put("url", "http://curafhir.dk/x/severityWithDate"); SeverityWithDateMapper.mapToFhir(it)?.forEach{ (key, value) -> put(key, value) } }) }
						resource.noteFromProfessional?.let { add(buildJsonObject { put("url", "http://curafhir.dk/x/CuraBodySocialCondition/noteFromProfessional")
							// The string is written as valueString, which is the value
							// StringMapper reads back for the note extensions.
							put("valueString", resource.noteFromProfessional)}) }
						resource.noteFromCitizen?.let { add(buildJsonObject { put("url", "http://curafhir.dk/x/CuraBodySocialCondition/noteFromCitizen")
							put("valueString", resource.noteFromCitizen)}) }
						resource.noteFromOthers?.let { add(buildJsonObject { put("url", "http://curafhir.dk/x/CuraBodySocialCondition/noteFromOthers")
							put("valueString", resource.noteFromOthers)}) }
						resource.targetSeverity?.let { 
							add(
								buildJsonObject {
									put("url", "http://curafhir.dk/x/CuraBodySocialCondition/targetSeverity")
									// The target severity is written the same way as severity: one
									// coding built from the value's code and system.
									CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, it.code, null, Uri(it.system)))))?.let{ codeableConcept -> put("valueCodeableConcept", codeableConcept) }
								}
							)
						}
						add(
							buildJsonObject {
								put("url", "http://curafhir.dk/x/CuraBodySocialCondition/assessmentCategory")
								CodeableConceptMapper.mapToFhir(resource.assessmentCategory)?.let{ put("valueCodeableConcept", it) }
							}
						)
						// One extension entry is written per sub-theme under the same url, which
						// mapJson gathers back into a list. A null list writes none.
						resource.subThemes?.forEach { 
							add(
								buildJsonObject {
									put("url", "http://curafhir.dk/x/CuraBodySocialCondition/subThemes")
									CodeableConceptMapper.mapToFhir(it)?.let{ put("valueCodeableConcept", it) }
								}
							)
						}
					}
				)
			}
		}
	}
}
