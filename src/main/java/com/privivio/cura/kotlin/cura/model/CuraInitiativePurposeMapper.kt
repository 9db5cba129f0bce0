/*
 * Converts between a FHIR Goal JSON resource and the CuraInitiativePurpose model, in both
 * directions. mapJson reads description, status and subject from top-level keys, and the remaining
 * fields from the "extension" array, where each is found by its url. When a required field is
 * missing, CuraInvalidEntityHandler is consulted first, and a PlatformServiceException is thrown
 * only if it also yields null. mapToFhir writes the same urls back, plus a meta block carrying
 * profiles, version and timestamp extensions, so a resource should survive a round trip through
 * both methods.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import com.privivio.cura.kotlin.valuesets.ShieldingType
import com.privivio.cura.kotlin.valuesets.dstu2.GoalStatusEnum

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

class CuraInitiativePurposeMapper {
    /**
     * The companion object implements BaseResourceMapper, so callers use the class name itself as
     * the mapper and no instance is needed.
     */
    companion object : BaseResourceMapper<CuraInitiativePurpose> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraInitiativePurpose? {
            // A null resource maps to null instead of raising an error.
            if (jsonResource === null) return null

            // The extension array is null when the key is absent, and jsonArray throws if the key
            // holds something other than an array.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            // The id is checked before anything else and bypasses the invalid-entity handler, so a
            // missing id always throws; the message says "null" because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Required fields fall back to the invalid-entity handler before failing
            val description: String =
                StringMapper.mapJson(jsonResource["description"]) ?:
                    CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativePurpose", "description") as String? ?: throw PlatformServiceException("Required value for field: CuraInitiativePurpose.description of type: ${String::class.simpleName} not found for resource: ${id}")

            // The handler's result is cast with "as T?", so a handler value of the wrong type
            // fails with ClassCastException rather than with the PlatformServiceException below.
            val startDate: kotlinx.datetime.LocalDate =
                LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraInitiativePurpose/startDate")?.jsonObject) ?:
                    CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativePurpose", "startDate") as kotlinx.datetime.LocalDate? ?: throw PlatformServiceException("Required value for field: CuraInitiativePurpose.startDate of type: ${kotlinx.datetime.LocalDate::class.simpleName} not found for resource: ${id}")

            // An absent status key passes null to GoalStatusEnum.get; a null result then goes
            // through the same handler-then-throw chain as the other required fields.
            val status: GoalStatusEnum =
                GoalStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?:
                    CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativePurpose", "status") as GoalStatusEnum? ?: throw PlatformServiceException("Required value for field: CuraInitiativePurpose.status of type: ${GoalStatusEnum::class.simpleName} not found for resource: ${id}")

            // The includes map is passed on to CuraReferenceMapper. The cast of the handler's
            // value only checks Reference at runtime, because the CuraCitizen type argument is
            // erased.
            val subject: Reference<CuraCitizen> =
                CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?:
                    CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativePurpose", "subject") as Reference<CuraCitizen>? ?: throw PlatformServiceException("Required value for field: CuraInitiativePurpose.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")

            // The optional extension fields have no handler fallback and stay null when no
            // extension with their url is present.
            val citizensMotivation: String? =
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraInitiativePurpose/citizensMotivation")?.jsonObject)

            val comment: String? =
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraInitiativePurpose/comment")?.jsonObject)

            val endDate: kotlinx.datetime.LocalDate? =
                LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraInitiativePurpose/endDate")?.jsonObject)

            // Unlike the other extensions, shieldingType is read from the extension's "valueCode"
            // primitive and then looked up through ShieldingType.get.
            val shieldingType: ShieldingType? =
                ShieldingType.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraInitiativePurpose/shieldingType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)

            // The meta information is read against this model's own fhirProfile.
            val resourceMeta: MetaInformation? = JsonModelHelper.getMetaInformation(
                jsonResource,
                CuraInitiativePurpose.fhirProfile
            )

            // The arguments are positional, so their order has to follow the CuraInitiativePurpose
            // constructor; swapping two fields of the same type, such as description and comment,
            // would still compile.
            return CuraInitiativePurpose(
                id,
                description,
                startDate,
                status,
                subject,
                citizensMotivation,
                comment,
                endDate,
                shieldingType,
                resourceMeta
            )
        }

        /**
         * A null model maps to null, matching the behaviour of mapJson.
         */
        override fun mapToFhir(resource: CuraInitiativePurpose?): JsonObject? {
            if (resource === null) return null

            return buildJsonObject {
                put("resourceType", "Goal")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The profile array always starts with this model's fhirProfile, followed by
                    // any additional profiles kept in meta, in their stored order.
                    put("profile", buildJsonArray {
                        add(CuraInitiativePurpose.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    })

                    // lastUpdated is omitted entirely when it is null, rather than written as a
                    // JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId is taken from the id's version and not from meta, so it is written
                    // even when meta is null.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The timestamp extension array is written only when timestamps exist. Each of
                    // its four entries appears only if CuraTimestampMapper returns an object for
                    // it; for example, if only serverCreated maps, the array holds one element.
                    resource.meta?.timestamps?.also { timestamps ->
                        put("extension", buildJsonArray {
                            // Only the nested "extension" of the mapped timestamp is copied, and
                            // its url is replaced with the fixed profile for that timestamp kind.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { createdExtension ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    createdExtension["extension"]?.also { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { updatedExtension ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    updatedExtension["extension"]?.also { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { createdExtension ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    createdExtension["extension"]?.also { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { updatedExtension ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    updatedExtension["extension"]?.also { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // Subject, description and status are serialized through FhirHelper.toFhir
                // overloads, the reverse of the mappers used in mapJson.
                put("subject", FhirHelper.toFhir(resource.subject))
                put("description", FhirHelper.toFhir(resource.description))
                put("status", FhirHelper.toFhir(resource.status))
                // The extensions are emitted in the order comment, citizensMotivation, startDate,
                // endDate, shieldingType. mapJson finds each one by url, so this order does not
                // affect reading.
                put("extension", buildJsonArray {
                    resource.comment?.also {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraInitiativePurpose/comment")
                                put("valueString", it)
                            }
                        )
                    }
                    resource.citizensMotivation?.also {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraInitiativePurpose/citizensMotivation")
                                put("valueString", it)
                            }
                        )
                    }
                    // startDate is required on the model, so its extension is always written,
                    // unlike the optional ones around it.
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativePurpose/startDate")
                            // This toFhir overload writes the date's value key into the current
                            // builder instead of returning an element.
                            FhirHelper.toFhir(this, resource.startDate)
                        }
                    )
                    resource.endDate?.also {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraInitiativePurpose/endDate")
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                    // shieldingType is written through FhirHelper, and mapJson reads it back from
                    // the extension's "valueCode" key.
                    resource.shieldingType?.also {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraInitiativePurpose/shieldingType")
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }

                })
            }
        }
    }
}
