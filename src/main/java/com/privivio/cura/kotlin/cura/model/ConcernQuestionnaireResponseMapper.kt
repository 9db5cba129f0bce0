/*
 * Converts in both directions between a parsed FHIR QuestionnaireResponse JSON object and the
 * ConcernQuestionnaireResponse model. mapJson reads the id, then the required author, reportId,
 * status and subject, then the optional authored, group and identifier, and finally the meta
 * block. mapToFhir writes the model back out, putting the profile, lastUpdated, versionId and
 * timestamp extensions inside meta and reportId in a top-level extension. Both directions hand
 * nested group content to ConcernQuestionnaireResponse_GroupMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Holds no state of its own; all mapping goes through the companion object, which acts as the
 * BaseResourceMapper for ConcernQuestionnaireResponse.
 */
internal class ConcernQuestionnaireResponseMapper {
    companion object :
        BaseResourceMapper<ConcernQuestionnaireResponse> {
        /**
         * Returns null only for null input; every other failure surfaces as an exception. The
         * includes map is passed on unchanged to the reference and group mappers.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ConcernQuestionnaireResponse? {

            // A null resource short-circuits before any required-field check, so callers get null
            // rather than a PlatformServiceException.
            jsonResource ?: return null

            // Read once so reportId can later be looked up by url; it is null when the key is
            // absent, and jsonArray throws if the key holds something other than an array.
            val extension = jsonResource["extension"]?.jsonArray


            // The id is resolved first so that later error messages can name the resource; if the
            // id itself is missing, the message can only say "resource: null". Author, reportId,
            // status and subject each follow the same three steps: map the JSON, else ask
            // CuraInvalidEntityHandler for a substitute, else throw PlatformServiceException. They
            // are checked in that order, so the first missing one stops mapping.
            val resourceId = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: " +
                            "id of type: ${Id::class.simpleName} not found for resource: null"
                )


            // FHIR Element: author
            // Reference to: CuraPractitioner
            val field_author = CuraReferenceMapper.mapJson<CuraPractitioner>(
                jsonResource["author"]?.jsonObject, includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraPractitioner>>(
                "ConcernQuestionnaireResponse", "author"
            )
            ?: throw PlatformServiceException(
                "Required value for field: ConcernQuestionnaireResponse" +
                        ".author of type: ${Reference::class.simpleName} " +
                        "not found for resource: ${resourceId}"
            )

            // FHIR Element: reportId
            // Type: String
            val field_reportId = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extension, "url", "http://curafhir.dk/x/ConcernQuestionnaireResponse/reportId"
                )?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<String>(
                "ConcernQuestionnaireResponse", "reportId"
            )
            ?: throw PlatformServiceException(
                "Required value for field: " +
                        "ConcernQuestionnaireResponse.reportId of type: ${String::class.simpleName} " +
                        "not found for resource: ${resourceId}"
            )

            // FHIR Element: status
            // Type: QuestionnaireResponseStatus
            val field_status = QuestionnaireResponseStatusEnum.get(
                jsonResource["status"]?.jsonPrimitive?.content
            )
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<QuestionnaireResponseStatusEnum>(
                    "ConcernQuestionnaireResponse", "status"
                )
                ?: throw PlatformServiceException(
                    "Required value for field: " +
                            "ConcernQuestionnaireResponse.status of type: ${QuestionnaireResponseStatusEnum::class.simpleName} " +
                            "not found for resource: ${resourceId}"
                )

            // FHIR Element: subject
            // Reference to: CuraCitizen
            val field_subject = CuraReferenceMapper.mapJson<CuraCitizen>(
                jsonResource["subject"]?.jsonObject, includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraCitizen>>(
                "ConcernQuestionnaireResponse", "subject"
            )
            ?: throw PlatformServiceException(
                "Required value for field: ConcernQuestionnaireResponse" +
                        ".subject of type: ${Reference::class.simpleName} " +
                        "not found for resource: ${resourceId}"
            )

            // FHIR Element: authored
            // Type: LocalDateTime
            val field_authored = LocalDateTimeMapper.mapJson(
                jsonResource["authored"]
            )

            // FHIR Element: group
            val field_group = ConcernQuestionnaireResponse_GroupMapper.mapJson(
                jsonResource["group"]?.jsonObject, includes
            )

            // FHIR Element: identifier
            // Type: Identifier
            val field_identifier = IdentifierMapper.mapJson(
                jsonResource["identifier"]?.jsonObject
            )

            // Meta is read last and is given the class's fhirProfile, the same value that
            // mapToFhir always writes first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(
                jsonResource,
                ConcernQuestionnaireResponse.fhirProfile
            )


            // author, reportId, status and subject are non-null here because each elvis chain
            // above either produced a value or threw; authored, group and identifier may be null.
            return ConcernQuestionnaireResponse(
                id = resourceId,
                author = field_author,
                reportId = field_reportId,
                status = field_status,
                subject = field_subject,
                authored = field_authored,
                group = field_group,
                identifier = field_identifier,
                meta = meta
            )
        }

        /**
         * Inverse of mapJson; returns null only for null input and otherwise always emits
         * resourceType, id, meta, status, subject, author and a one-entry extension array.
         */
        override fun mapToFhir(resource: ConcernQuestionnaireResponse?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                put("resourceType", "QuestionnaireResponse")
                // Only the id part is written here; the version goes to meta.versionId below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The fixed profile always comes first, followed by any additional
                        // profiles, so the profile array is written even when meta is null.
                        add(ConcernQuestionnaireResponse.fhirProfile)

                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }

                    }


                    // lastUpdated and versionId are added only when present, so absent values
                    // produce no key at all rather than a JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // The extension array is created whenever timestamps exist, even if all four
                    // map to null, in which case it stays empty. Entries appear in the order
                    // server created, server updated, client created, client updated.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each timestamp becomes an entry whose url identifies its kind. Only
                            // the nested "extension" member of the CuraTimestampMapper output is
                            // copied; if that member is missing, the entry carries just the url.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }

                        }
                    }
                }

                // identifier and authored are optional, so their keys are omitted when null.
                if (resource.identifier != null) {
                    put("identifier", FhirHelper.toFhir(resource.identifier!!))
                }

                // status, subject and author are written unconditionally because the model holds
                // them non-null, matching the required checks in mapJson.
                put("status", FhirHelper.toFhir(resource.status))

                put("subject", FhirHelper.toFhir(resource.subject))

                put("author", FhirHelper.toFhir(resource.author))

                if (resource.authored != null) {
                    put("authored", FhirHelper.toFhir(resource.authored!!))
                }

                // group is written only when the group mapper returns a non-null object.
                resource.group?.let { anonymousField ->
                    ConcernQuestionnaireResponse_GroupMapper.mapToFhir(anonymousField)?.let {
                        put("group", it)
                    }
                }

                // Always holds exactly one entry: reportId as valueString, under the same url that
                // mapJson searches the top-level extension array for, so the value survives a
                // round trip.
                putJsonArray("extension") {
                    val extensionValue_reportId = resource.reportId
                    buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/ConcernQuestionnaireResponse/reportId"
                        )
                        put("valueString", extensionValue_reportId)
                    }.let { add(it) }
                }

            }
        }

    }
}
