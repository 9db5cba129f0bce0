/*
 * Converts BoformQuestionnaireResponse objects to and from FHIR QuestionnaireResponse JSON through
 * a companion object that implements BaseResourceMapper. mapJson reads the id first, then the
 * required enrollmentDate, status and subject. Each of those comes from the JSON, or from
 * CuraInvalidEntityHandler, or else ends the mapping with a PlatformServiceException. Optional
 * fields follow, and group data is handed to BoformQuestionnaireResponse_GroupMapper. mapToFhir
 * takes the reverse path, rebuilding meta, the core fields and the three custom extensions keyed
 * by their url. Both methods return null for null input and keep no state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum

import kotlinx.datetime.LocalDateTime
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

class BoformQuestionnaireResponseMapper {
    companion object : BaseResourceMapper<BoformQuestionnaireResponse> {
        /**
         * Fields are read in a fixed order: the id comes first because every later error message
         * names it, so the id's own message can only say "resource: null".
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): BoformQuestionnaireResponse? {
            if (jsonResource == null) {
                return null
            }
            // Fetched once and shared by the enrollmentDate, boformType and printingDate lookups
            // below; a missing extension member gives null here, while a member that is present
            // but not an array makes jsonArray throw.
            val jsonExtension = jsonResource["extension"]?.jsonArray
            // Unlike the required fields below, the id gets no substitute from the invalid entity
            // handler, so without it the mapping stops at once.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
            )
            // A missing required field is passed to the invalid entity handler, which may supply a substitute value
            val enrollmentDate: LocalDateTime = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonExtension,
                    "url",
                    "http://curafhir.dk/x/BoformQuestionnaireResponse/enrollmentDate",
                )?.jsonObject,
            ) ?: (
                CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "BoformQuestionnaireResponse",
                    "enrollmentDate",
                ) ?: throw PlatformServiceException(
                    "Required value for field: BoformQuestionnaireResponse.enrollmentDate of type: ${LocalDateTime::class.simpleName} not found for resource: $id",
                )
            ) as LocalDateTime
            // The raw status string goes through QuestionnaireResponseStatusEnum.get; an absent
            // status, and any string for which get returns null, both fall through to the handler
            // and then to the exception.
            val status: QuestionnaireResponseStatusEnum = QuestionnaireResponseStatusEnum.get(
                jsonResource["status"]?.jsonPrimitive?.content,
            ) ?: (
                CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "BoformQuestionnaireResponse",
                    "status",
                ) ?: throw PlatformServiceException(
                    "Required value for field: BoformQuestionnaireResponse.status of type: ${QuestionnaireResponseStatusEnum::class.simpleName} not found for resource: $id",
                )
            ) as QuestionnaireResponseStatusEnum
            // The caller's includes map is passed on to CuraReferenceMapper; the cast checks only
            // that the value is a Reference, because the CuraCitizen type argument is erased at
            // runtime.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (
                CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "BoformQuestionnaireResponse",
                    "subject",
                ) ?: throw PlatformServiceException(
                    "Required value for field: BoformQuestionnaireResponse.subject of type: ${Reference::class.simpleName} not found for resource: $id",
                )
            ) as Reference<CuraCitizen>
            // boformType is optional and has no handler fallback; only the valueCoding member of
            // its extension is mapped, whereas the two date extensions hand the whole extension
            // object to LocalDateTimeMapper.
            val boformType: Coding? = CodingMapper.mapJson(
                JsonHelper.findJsonObject(jsonExtension, "url", "http://curafhir.dk/x/BoformQuestionnaireResponse/boformType")?.jsonObject?.get("valueCoding")?.jsonObject,
                includes,
            )
            // Group, identifier and printingDate have no handler fallback, so whatever their
            // mappers return, null included, goes straight into the object; meta is read with
            // BoformQuestionnaireResponse.fhirProfile passed along.
            return BoformQuestionnaireResponse(
                id = id,
                enrollmentDate = enrollmentDate,
                status = status,
                subject = subject,
                boformType = boformType,
                group = BoformQuestionnaireResponse_GroupMapper.mapJson(jsonResource["group"]?.jsonObject, includes),
                identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject),
                printingDate =
                    LocalDateTimeMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtension,
                            "url",
                            "http://curafhir.dk/x/BoformQuestionnaireResponse/printingDate",
                        )?.jsonObject,
                    ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, BoformQuestionnaireResponse.fhirProfile),
            )
        }

        /**
         * Members are written in a fixed order; id, status, subject and the enrollmentDate
         * extension are always emitted, and the optional parts only when they are non-null.
         */
        override fun mapToFhir(resource: BoformQuestionnaireResponse?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "QuestionnaireResponse")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The class profile always comes first, followed by any additional profiles
                    // from meta, so a profile list is written even when meta is null.
                    putJsonArray("profile") {
                        add(BoformQuestionnaireResponse.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is written only when meta carries one.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta, and is left out for an
                    // unversioned id.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // Each of the four timestamps becomes its own extension entry under its
                    // profile url; a timestamp that CuraTimestampMapper maps to null is skipped,
                    // so a timestamps object with all four unset still yields an empty extension
                    // array.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        // Only the extension member of the mapped timestamp is
                                        // copied over; output without one leaves an entry that
                                        // holds just the url.
                                        it["extension"]?.let { put("extension", it) }
                                    },
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    },
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    },
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { put("extension", it) }
                                    },
                                )
                            }
                        }
                    }
                }
                // The identifier is optional and is written only when set.
                resource.identifier?.let { put("identifier", it.toFhir()) }
                put("status", resource.status.toFhir())
                put("subject", resource.subject.toFhir())
                // The group is left out both when it is absent and when its mapper returns null,
                // so no empty group member is written.
                resource.group?.let { BoformQuestionnaireResponse_GroupMapper.mapToFhir(it)?.let { put("group", it) } }
                // This custom extension array is always written because enrollmentDate is
                // required, and its entries keep the order enrollmentDate, printingDate,
                // boformType.
                putJsonArray("extension") {
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/BoformQuestionnaireResponse/enrollmentDate")
                            // The url above is what mapJson later matches to find this entry, so
                            // the two strings must stay identical.
                            toFhir(resource.enrollmentDate)
                        },
                    )
                    // printingDate gets an entry only when it is set.
                    resource.printingDate?.let { printingDate ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/BoformQuestionnaireResponse/printingDate")
                                toFhir(printingDate)
                            },
                        )
                    }
                    // An entry is added whenever boformType is set, but valueCoding is added only
                    // when CodingMapper returns a value, so the entry can end up holding just its
                    // url.
                    if (resource.boformType != null) {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/BoformQuestionnaireResponse/boformType")
                                resource.boformType?.let { CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) } }
                            },
                        )
                    }
                }
            }
        }
    }
}
