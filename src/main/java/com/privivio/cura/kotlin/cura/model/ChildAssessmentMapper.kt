/*
 * Converts between a FHIR Observation in JSON and the ChildAssessment model, in both directions.
 * mapJson reads the top-level status, code and subject and the id, then finds every other field by
 * its url in the resource's extension array. Required fields fall back to CuraInvalidEntityHandler
 * and then throw, and optional fields simply become null. mapToFhir builds the reverse shape: it
 * writes meta with profiles, version and timestamps, then status, code and subject, then one
 * extension object for each non-null field. A field added to the model has to be wired into both
 * methods and into the positional constructor call.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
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
import com.privivio.cura.kotlin.valuesets.ChildAssessmentType
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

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

/**
 * The class itself is empty, and the mapping lives in its companion object, so callers use
 * ChildAssessmentMapper.mapJson and ChildAssessmentMapper.mapToFhir directly.
 */
class ChildAssessmentMapper {
	companion object : BaseResourceMapper<ChildAssessment> {
		/**
		 * A null resource gives null. Otherwise each field is looked up independently, so the
		 * order of entries in the extension array does not matter when reading.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ChildAssessment? {
			return if (jsonResource == null) null else {
				// This uses plain let rather than ?.let, so the block still runs when "extension"
				// is absent, and extensions is then null when passed to each lookup. If
				// "extension" is present but not an array, jsonArray throws.
				jsonResource["extension"]?.jsonArray.let ext@ { extensions ->
					val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
					val resourceId = id.toString()

					// Required-field pattern, repeated below: use the mapped value, else the
					// handler's non-null result cast to the field type, else throw. The as cast
					// binds to the parenthesised fallback only. case is read from an extension,
					// unlike subject.
					val case =  CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/case"),includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChildAssessment", "`case`") ?: throw PlatformServiceException("Required value for field: ChildAssessment.`case` of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraCase>
					
					// Only the code of the first coding is read, and its system is ignored. If the
					// coding array is empty, get(0) throws an index error instead of reaching the
					// handler. Plain let means ChildAssessmentType.get is also called when no code
					// exists.
					val code =   jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content.let { ChildAssessmentType.get(it) } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChildAssessment", "code") ?: throw PlatformServiceException("Required value for field: ChildAssessment.code of type: ${ChildAssessmentType::class.simpleName} not found for resource: $resourceId")) as ChildAssessmentType
					
					// The whole extension object is handed to the date-time mapper. Coding fields
					// below are different, because their valueCoding is extracted before mapping.
					val dateOfDecision =   LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/dateOfDecision")) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChildAssessment", "dateOfDecision") ?: throw PlatformServiceException("Required value for field: ChildAssessment.dateOfDecision of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId")) as LocalDateTime
					
					// status comes from the top-level "status" primitive. If that element is an
					// object or array, jsonPrimitive throws before the handler is consulted.
					val status =   jsonResource["status"]?.jsonPrimitive?.content.let { ObservationStatusEnum.get(it) } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChildAssessment", "status") ?: throw PlatformServiceException("Required value for field: ChildAssessment.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: $resourceId")) as ObservationStatusEnum
					
					// subject is read from the top-level "subject" object, not from an extension,
					// and resolves against includes just like case.
					val subject =  CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject,includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ChildAssessment", "subject") ?: throw PlatformServiceException("Required value for field: ChildAssessment.subject of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraCitizen>
					
					// From here on the fields are optional: a missing extension leaves the value
					// null, with no handler call and no exception.
					val analysis =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/analysis"))
					
					// For Coding-typed extensions, the nested valueCoding object is what gets
					// mapped. It is paired with the same lookup in mapToFhir.
					val assessmentCompleted =   CodingMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/assessmentCompleted")?.get("valueCoding")?.jsonObject,includes)
					
					val assessmentOfOthers =   BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/assessmentOfOthers"))
					
					val childOpinionTowardsSupport =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/childOpinionTowardsSupport"))
					
					val collectionChildDevelopment =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/collectionChildDevelopment"))
					
					val collectionFamilyAndNetwork =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/collectionFamilyAndNetwork"))
					
					val collectionParentalSkills =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/collectionParentalSkills"))
					
					// dateOfEnding and dateOfReason are date-only values, whereas dateOfDecision
					// is a date-time.
					val dateOfEnding =   LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/dateOfEnding"))
					
					val dateOfReason =   LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/dateOfReason"))
					
					val existingInitiatives =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/existingInitiatives"))
					
					val familyOpinionTowardsSupport =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/familyOpinionTowardsSupport"))
					
					val networkContribution =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/networkContribution"))
					
					val opinionAndWishes =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/opinionAndWishes"))
					
					val otherContacts =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/otherContacts"))
					
					val overallAssessment =   CodingMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/overallAssessment")?.get("valueCoding")?.jsonObject,includes)
					
					val parentalOpinionAndWishes =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/parentalOpinionAndWishes"))
					
					val plannedActivities =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/plannedActivities"))
					
					val preventiveSupport =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/preventiveSupport"))
					
					val problemStatement =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/problemStatement"))
					
					val professionalAssessment =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/professionalAssessment"))
					
					val professionalAssessmentFromDecision =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/professionalAssessmentFromDecision"))
					
					val reasonForOptingOut =   StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/reasonForOptingOut"))
					
					val targetGroup =   CodingMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/ChildAssessment/targetGroup")?.get("valueCoding")?.jsonObject,includes)
					
					// unfinished sits under a shared url outside the ChildAssessment namespace,
					// and its mapper receives includes.
					val unfinished =   UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/unfinished"),includes)
	
					// Meta information is derived from the resource using this model's own
					// profile.
					val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, ChildAssessment.fhirProfile)

					// Arguments are positional, so their order must match the ChildAssessment
					// constructor: required fields first, then optional fields alphabetically,
					// then unfinished and meta.
					ChildAssessment (id, case, code, dateOfDecision, status, subject, analysis, assessmentCompleted, assessmentOfOthers, childOpinionTowardsSupport, collectionChildDevelopment, collectionFamilyAndNetwork, collectionParentalSkills, dateOfEnding, dateOfReason, existingInitiatives, familyOpinionTowardsSupport, networkContribution, opinionAndWishes, otherContacts, overallAssessment, parentalOpinionAndWishes, plannedActivities, preventiveSupport, problemStatement, professionalAssessment, professionalAssessmentFromDecision, reasonForOptingOut, targetGroup, unfinished, metaInformation)
				}
			}
		}



		/**
		 * A null model gives null. The output is always an Observation whose extension array
		 * carries all the ChildAssessment-specific fields.
		 */
		override fun mapToFhir(resource: ChildAssessment?): JsonObject? {
			return if (resource == null) null else {
				buildJsonObject {
					put("resourceType", "Observation")
					// Only the id part goes into "id", and the version is written separately as
					// meta.versionId.
					put("id", resource.id.idPart)

					put("meta",  buildJsonObject {
						// The model's own profile always comes first, followed by any additional
						// profiles in their stored order.
						put("profile", buildJsonArray { also jsonArray@{ jsonArray ->
							jsonArray.add(ChildAssessment.fhirProfile)
							resource.meta?.additionalProfiles?.forEach {
								jsonArray.add(it)
							}
						} })
						// lastUpdated is written only when present, and so is versionId below.
						if(resource.meta?.lastUpdated != null) {
							put("lastUpdated", resource.meta?.lastUpdated)
						}
						if(resource.id.version != null) {
							put("versionId", resource.id.version)
						}

						// Each of the four timestamps is mapped on its own. Only the nested
						// "extension" of the mapped result is copied, under that timestamp kind's
						// profile url. If timestamps exist but all four are null, an empty
						// extension array is still written.
						resource.meta?.timestamps?.let {
							put("extension", (buildJsonArray {

								// Created and updated come first for the server, then for the
								// client. Each entry is skipped when its mapped value is null.
								val serverCreated = CuraTimestampMapper.mapToFhir(it.serverCreated)
								if (serverCreated != null) {
									add(buildJsonObject {
										put("url", SystemCreatedTimestamp.fhirProfile)
										val extensionArray = serverCreated["extension"]
										if (extensionArray != null) {
											put("extension", extensionArray)
										}
									})
								}
								val serverUpdated = CuraTimestampMapper.mapToFhir(it.serverUpdated)
								if (serverUpdated != null) {
									add(buildJsonObject {
										put("url", SystemUpdatedTimestamp.fhirProfile)
										val extensionArray = serverUpdated["extension"]
										if (extensionArray != null) {
											put("extension", extensionArray)
										}
									})
								}
								val clientCreated = CuraTimestampMapper.mapToFhir(it.clientCreated)
								if (clientCreated != null) {
									add(buildJsonObject {
										put("url", ClientCreatedTimestamp.fhirProfile)
										val extensionArray = clientCreated["extension"]
										if (extensionArray != null) {
											put("extension", extensionArray)
										}
									})
								}
								val clientUpdated = CuraTimestampMapper.mapToFhir(it.clientUpdated)
								if (clientUpdated != null) {
									add(buildJsonObject {
										put("url", ClientUpdatedTimestamp.fhirProfile)
										val extensionArray = clientUpdated["extension"]
										if (extensionArray != null) {
											put("extension", extensionArray)
										}
									})
								}
							}))
						}


					})
					
					// status is converted by FhirHelper and always written, since the field is
					// required on the model.
					put("status", FhirHelper.toFhir(resource.status))
					
					// The code is wrapped as a CodeableConcept holding a single Coding with the
					// code and its system. mapJson reads back only the first coding's code.
					val jsonCode =  CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf( Coding(null, resource.code.code, null, Uri(resource.code.system), null, null)), null))
					if(jsonCode != null) {
						put("code", jsonCode)
					}
					
					// subject is always written and is read back from the same top-level key.
					put("subject", FhirHelper.toFhir(resource.subject))
					
					// The extension array is always present, because case and dateOfDecision are
					// added unconditionally. Write order differs from read order, which is
					// harmless because mapJson matches entries by url.
					put("extension", buildJsonArray {
						resource.unfinished?.let {
							// The url is put first, and then every entry of the mapped unfinished
							// object is copied in. If that output has its own "url" key, it
							// replaces the one put first.
							val builder = buildJsonObject { val builder = this
							builder.put("url", "http://curafhir.dk/x/unfinished")
							UnfinishedMapper.mapToFhir(it)?. forEach {
								builder.put(it.key, it.value)
							}
							}
							add(builder)
						}
						
						// FhirHelper writes the case reference into the same object that already
						// holds the url.
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ChildAssessment/case")
							FhirHelper.toFhir(this, resource.case)
						})
						
						// Optional extensions are added only when their value is non-null, so an
						// absent field leaves no entry at all.
						resource.dateOfReason?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/dateOfReason")
								FhirHelper.toFhir(this, it)
							})
						}
						
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ChildAssessment/dateOfDecision")
							FhirHelper.toFhir(this, resource.dateOfDecision)
						})
						
						resource.dateOfEnding?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/dateOfEnding")
								FhirHelper.toFhir(this, it)
							})
						}
						
						// Text fields are written as valueString. An empty string is still
						// emitted, because only null is skipped.
						resource.otherContacts?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/otherContacts")
								put("valueString", it)
							})
						}
						
						resource.professionalAssessmentFromDecision?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/professionalAssessmentFromDecision")
								put("valueString", it)
							})
						}
						
						// When CodingMapper returns null, an extension holding only the url is
						// still added.
						resource.assessmentCompleted?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/assessmentCompleted")

								val jsonAssessmentCompleted =  CodingMapper.mapToFhir(it)
								if(jsonAssessmentCompleted != null) {
									put("valueCoding", jsonAssessmentCompleted)
								}
							})
						}
						
						// The boolean is written through FhirHelper into the object that holds the
						// url, matching BooleanMapper on the read side.
						resource.assessmentOfOthers?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/assessmentOfOthers")
								FhirHelper.toFhir(this, it)
							})
						}
						
						resource.preventiveSupport?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/preventiveSupport")
								put("valueString", it)
							})
						}
						
						resource.existingInitiatives?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/existingInitiatives")
								put("valueString", it)
							})
						}
						
						resource.opinionAndWishes?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/opinionAndWishes")
								put("valueString", it)
							})
						}
						
						resource.reasonForOptingOut?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/reasonForOptingOut")
								put("valueString", it)
							})
						}
						
						resource.parentalOpinionAndWishes?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/parentalOpinionAndWishes")
								put("valueString", it)
							})
						}
						
						resource.plannedActivities?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/plannedActivities")
								put("valueString", it)
							})
						}
						
						resource.problemStatement?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/problemStatement")
								put("valueString", it)
							})
						}
						
						resource.collectionFamilyAndNetwork?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/collectionFamilyAndNetwork")
								put("valueString", it)
							})
						}
						
						resource.collectionChildDevelopment?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/collectionChildDevelopment")
								put("valueString", it)
							})
						}
						
						resource.collectionParentalSkills?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/collectionParentalSkills")
								put("valueString", it)
							})
						}
						
						resource.networkContribution?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/networkContribution")
								put("valueString", it)
							})
						}
						
						resource.analysis?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/analysis")
								put("valueString", it)
							})
						}
						
						// overallAssessment follows the same Coding pattern as
						// assessmentCompleted: the url is always added, and valueCoding only when
						// mapping succeeds.
						resource.overallAssessment?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/overallAssessment")

								val jsonOverallAssessment =  CodingMapper.mapToFhir(it)
								if(jsonOverallAssessment != null) {
									put("valueCoding", jsonOverallAssessment)
								}
							})
						}
						
						// professionalAssessment and professionalAssessmentFromDecision are
						// separate extensions with different urls, each read back independently.
						resource.professionalAssessment?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/professionalAssessment")
								put("valueString", it)
							})
						}
						
						resource.childOpinionTowardsSupport?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/childOpinionTowardsSupport")
								put("valueString", it)
							})
						}
						
						resource.familyOpinionTowardsSupport?.let {

							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/familyOpinionTowardsSupport")
								put("valueString", it)
							})
						}
						
						// targetGroup is the last extension written. Like the other Coding fields,
						// mapJson reads it back from valueCoding.
						resource.targetGroup?.let {
							add(buildJsonObject {
								put("url", "http://curafhir.dk/x/ChildAssessment/targetGroup")

								val jsonTargetGroup =  CodingMapper.mapToFhir(it)
								if(jsonTargetGroup != null) {
									put("valueCoding", jsonTargetGroup)
								}
							})
						}
						

					})
				}

			}
		}
	}
}
