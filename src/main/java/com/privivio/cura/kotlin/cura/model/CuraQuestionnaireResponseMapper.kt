/*
 * Maps a QuestionnaireResponse JSON resource to CuraQuestionnaireResponse and back. mapJson
 * requires id and status and passes includes to CuraReferenceMapper for the author, questionnaire,
 * source and subject references. It hands the nested group to
 * CuraQuestionnaireResponse_GroupMapper and reads meta through JsonModelHelper using the class's
 * fhirProfile. mapToFhir writes resourceType, id and a meta block holding the profiles,
 * lastUpdated, versionId and timestamp extensions. It then writes each optional attribute that is
 * set, followed by the group.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraQuestionnaireResponseMapper {

	companion object : BaseResourceMapper<CuraQuestionnaireResponse> {
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraQuestionnaireResponse? {
			return jsonResource?.let {
				// A missing id throws at once with no handler fallback, and its message then shows
				// a null id. Status is looked up in QuestionnaireResponseStatusEnum from the
				// "status" primitive's text, so an absent key and an unrecognised string both give
				// null. That null goes to CuraInvalidEntityHandler first and throws only if the
				// handler also returns null.
				CuraQuestionnaireResponse(
					// @ResourceIds-default
					id = JsonModelHelper.getId(it) ?: throw PlatformServiceException(
						"Required value for field: ${CuraQuestionnaireResponse::id.name} of type: ${Id::class.simpleName} not found for resource: ${
							JsonModelHelper.getId(
								it
							)
						}"
					),

					status = QuestionnaireResponseStatusEnum[// @AttributeField
						it["status"]?.jsonPrimitive?.content
						]
						?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
							"CuraQuestionnaireResponse", "status"
						)
							?: throw PlatformServiceException(
								"Required value for field: CuraQuestionnaireResponse.status of type: ${QuestionnaireResponseStatusEnum::class.simpleName} not found for resource: ${
									JsonModelHelper.getId(
										it
									)
								}"
							)),

					author = CuraReferenceMapper.mapJson(it["author"]?.jsonObject, includes = includes),

					authored = LocalDateTimeMapper.mapJson(jsonElement = it["authored"]),

					group = CuraQuestionnaireResponse_GroupMapper.mapJson(jsonResource = it["group"]?.jsonObject, includes = includes),

					identifier = IdentifierMapper.mapJson(it["identifier"]?.jsonObject),

					questionnaire = CuraReferenceMapper.mapJson(it["questionnaire"]?.jsonObject, includes = includes),

					source = CuraReferenceMapper.mapJson(it["source"]?.jsonObject, includes = includes),

					subject = CuraReferenceMapper.mapJson(it["subject"]?.jsonObject, includes = includes),

					// @MetaFields
					meta = JsonModelHelper.getMetaInformation(
						it, CuraQuestionnaireResponse.fhirProfile
					)

				)
			}
		}

		override fun mapToFhir(resource: CuraQuestionnaireResponse?): JsonObject? {
			return resource?.let {
				buildJsonObject {
					put("resourceType", "QuestionnaireResponse")
					// Only idPart is written here; the id's version goes to meta.versionId further
					// down.
					put("id", resource.id.idPart)
					// @MetaFields
					putJsonObject("meta") {
						// @MetaFields
						putJsonArray("profile") {
							// The class's own fhirProfile is always the first profile entry, so
							// even a resource with null meta declares it. Any additionalProfiles
							// follow in their stored order.
							add(CuraQuestionnaireResponse.fhirProfile)
							resource.meta?.additionalProfiles?.forEach {
								add(it)
							}
						}

						// @MetaFields
						if (resource.meta?.lastUpdated != null) {
							// lastUpdated is written only when both meta and its lastUpdated are
							// non-null.
							put("lastUpdated", resource.meta?.lastUpdated)
						}
						// versionId comes from resource.id.version, not from meta, so it is
						// written even when meta is null.
						if (resource.id.version != null) {
							put("versionId", resource.id.version)
						}
						// The "extension" array is created whenever timestamps exist. If all four
						// timestamps map to null, it is left as an empty array.
						resource.meta?.timestamps?.let { metaTimeStamps: CKTimestamp ->
							putJsonArray("extension") {// MetaFields
								// For each timestamp, the mapper's output is unwrapped: only its
								// inner "extension" member is copied into a fresh object whose url
								// is the matching profile. If the mapper returns null the entry is
								// skipped. If it returns an object without "extension", an entry
								// holding only the url is still added.
								CuraTimestampMapper.mapToFhir(metaTimeStamps.serverCreated)?.let {// @MetaFields
									buildJsonObject {// @MetaFields
										put("url", SystemCreatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									}
								}?.let {// MetaFields
									add(it)
								}
								// Same wrapping as above for the server-updated timestamp; entries
								// keep the order server created, server updated, client created,
								// client updated.
								CuraTimestampMapper.mapToFhir(metaTimeStamps.serverUpdated)?.let {
									buildJsonObject {
										put("url", SystemUpdatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									}
								}?.let { add(it) }
								CuraTimestampMapper.mapToFhir(metaTimeStamps.clientCreated)?.let {
									buildJsonObject {
										put("url", ClientCreatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									}
								}?.let { add(it) }
								CuraTimestampMapper.mapToFhir(metaTimeStamps.clientUpdated)?.let {
									buildJsonObject {
										put("url", ClientUpdatedTimestamp.fhirProfile)
										it["extension"]?.let {
											put("extension", it)
										}
									}
								}?.let { add(it) }
							}
						}
					}
					// @ModelTypes-default
					// @AttributeField
					resource.identifier?.let { put("identifier", FhirHelper.toFhir(it)) }
					// Each optional attribute is written only when non-null, in the order
					// identifier, questionnaire, status, subject, author, authored, source.
					resource.questionnaire?.let { put("questionnaire", FhirHelper.toFhir(it)) }
					// Status is required on the model, so it is always written, even between
					// optional keys.
					put("status", FhirHelper.toFhir(resource.status))
					resource.subject?.let { put("subject", FhirHelper.toFhir(it)) }
					resource.author?.let { put("author", FhirHelper.toFhir(it)) }
					resource.authored?.let { put("authored", FhirHelper.toFhir(it)) }
					resource.source?.let { put("source", FhirHelper.toFhir(it)) }
					// @BackboneElement
					// @ModelTypes-default
					resource.group?.let { group ->
						CuraQuestionnaireResponse_GroupMapper.mapToFhir(resource = group)?.let {
							// The group key is added only when the group mapper returns a non-null
							// object.
							put("group", it)
						}
					}
				}
			}
		}

	}

}
