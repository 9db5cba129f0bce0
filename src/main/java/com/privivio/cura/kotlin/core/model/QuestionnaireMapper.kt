/*
 * Converts a Questionnaire between a parsed JSON object and the model type, in both directions,
 * through a companion object implementing BaseResourceMapper. mapJson reads id, group and status
 * as required fields and hands the optional fields and nested structures to per-type mappers such
 * as Questionnaire_GroupMapper and CuraContactPointMapper. The includes map is passed to those
 * mappers unchanged. mapToFhir rebuilds the JSON with a meta block first, then each present field,
 * and the group last.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ResourceTypeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class QuestionnaireMapper {

    companion object : BaseResourceMapper<Questionnaire> {

        /**
         * Returns null only for a null input. A missing id throws. A missing group or status is
         * first offered to CoreInvalidEntityHandler and throws only if that also yields null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Questionnaire? {
            if (jsonResource == null) return null

            // The id gets no handler fallback, so its error message names the resource as null:
            // there is no id to report yet.
            val id: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Required fields fall back to the invalid entity handler before failing
            val group = Questionnaire_GroupMapper.mapJson(jsonResource["group"]?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Questionnaire", "group") as Questionnaire.Group?
                ?: throw PlatformServiceException(
                    "Required value for field: Questionnaire.group of type: ${Questionnaire.Group::class.simpleName} not found for resource: $id"
                )
            // An unknown status code makes QuestionnaireStatusEnum.get return null, just as a
            // missing one does, so both go to the handler. The `as` casts on the handler result
            // throw ClassCastException if it returns a non-null value of a different type.
            val status = QuestionnaireStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Questionnaire", "status") as QuestionnaireStatusEnum?
                ?: throw PlatformServiceException(
                    "Required value for field: Questionnaire.status of type: ${QuestionnaireStatusEnum::class.simpleName} not found for resource: $id"
                )

            // Absent arrays map to null, not to empty lists. In subjectType, mapNotNull drops
            // codes that ResourceTypeEnum.get does not recognize, so three codes with one unknown
            // give a two-element list. A non-primitive array element makes jsonPrimitive throw.
            return Questionnaire(
                id = id,
                group = group,
                status = status,
                date = LocalDateTimeMapper.mapJson(jsonResource["date"]),
                identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
                publisher = StringMapper.mapJson(jsonResource["publisher"]),
                subjectType = jsonResource["subjectType"]?.jsonArray?.toList()?.mapNotNull { ResourceTypeEnum.get(it.jsonPrimitive.content) },
                telecom = CuraContactPointMapper.mapJsonList(
                    jsonResource["telecom"]?.jsonArray?.toList(),
                    includes
                ),
                version = StringMapper.mapJson(jsonResource["version"]),
                meta = JsonModelHelper.getMetaInformation(jsonResource, Questionnaire.fhirProfile)
            )
        }

        /**
         * Returns null only for a null resource. Otherwise it always writes resourceType, id, meta
         * and status, because those come from non-null values or constants.
         */
        override fun mapToFhir(resource: Questionnaire?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Questionnaire")
                // Only idPart is written here. The id's version goes into meta.versionId.
                val idPart = resource.id.idPart
                put("id", idPart)
                put(
                    "meta",
                    buildJsonObject {
                        put(
                            "profile",
                            buildJsonArray {
                                // The class's own profile always comes first, followed by any
                                // additionalProfiles. Even with a null meta, the profile array
                                // holds one entry, so meta is never empty.
                                add(Questionnaire.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { add(it) }
                            }
                        )
                        resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                        resource.id.version?.let { put("versionId", it) }
                        // Each of the four timestamps becomes an extension entry only when
                        // CuraTimestampMapper returns a non-null object. Only that object's nested
                        // "extension" member is copied, under the matching timestamp profile URL.
                        // The order is fixed: serverCreated, serverUpdated, clientCreated,
                        // clientUpdated.
                        resource.meta?.timestamps?.let { timestamp ->
                            put(
                                "extension",
                                buildJsonArray {
                                    CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                        add(buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                        add(buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                        add(buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                        add(buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { put("extension", it) }
                                        })
                                    }
                                }
                            )
                        }
                    }
                )
                // A present but empty identifier list is still written, as an empty array.
                resource.identifier?.let { identifiers ->
                    put("identifier", buildJsonArray {
                        identifiers.forEach { identifier -> add(identifier.toFhir()) }
                    })
                }
                resource.version?.let { put("version", it.toFhir()) }
                put("status", resource.status.toFhir())
                resource.date?.let { put("date", it.toFhir()) }
                resource.publisher?.let { put("publisher", it.toFhir()) }
                resource.telecom?.let { telecom ->
                    put("telecom", buildJsonArray {
                        // Contact points that CuraContactPointMapper maps to null are skipped, so
                        // the array can be shorter than the list.
                        telecom.forEach { point -> CuraContactPointMapper.mapToFhir(point)?.let { add(it) } }
                    })
                }
                resource.subjectType?.let { subjectType ->
                    put("subjectType", buildJsonArray {
                        subjectType.forEach { type -> add(type.toFhir()) }
                    })
                }
                // The group is written last, and only if its mapper returns non-null.
                Questionnaire_GroupMapper.mapToFhir(resource.group)?.also { put("group", it) }
            }
        }

    }
}
