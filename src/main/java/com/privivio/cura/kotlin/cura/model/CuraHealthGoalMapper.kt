/*
 * Converts FHIR Goal resources in JSON to and from CuraHealthGoal objects, through a companion
 * object that implements BaseResourceMapper. mapJson reads the top-level fields, then finds each
 * custom extension in the "extension" array by its url. It makes addresses, status and subject
 * required by passing them through orRequired with CuraInvalidEntityHandler. mapToFhir writes the
 * same fields back under the same keys and extension urls, so the two methods should change
 * together. Neither method keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.GoalStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CuraHealthGoalMapper {
    /**
     * Because the companion is the BaseResourceMapper, callers use CuraHealthGoalMapper itself as
     * the mapper instance with no construction step.
     */
    companion object : BaseResourceMapper<CuraHealthGoal> {
        /**
         * Returns null for a null input. Throws PlatformServiceException when the id is absent, or
         * when a required field is absent and the handler supplies no substitute. The includes map
         * is only passed on to the reference and Unfinished mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraHealthGoal? {
            jsonResource ?: return null

            // Holds every extension entry, both the required-free custom fields below and nothing
            // else, so each lookup later searches this one array by its url.
            val extensionObjects = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Only the first element of the addresses array is read; an empty or missing array
            // gives null here and so goes through orRequired.
            val addresses = CuraReferenceMapper.mapJson<CuraHealthCondition>(jsonResource["addresses"]?.jsonArray?.getOrNull(0)?.jsonObject, includes).orRequired(id, "CuraHealthGoal", "addresses", CuraInvalidEntityHandler)

            val description = StringMapper.mapJson(jsonResource["description"])

            // The raw status string is looked up in GoalStatusEnum, and a null lookup result is
            // handed to orRequired like any other missing required field.
            val status = GoalStatusEnum[jsonResource["status"]?.jsonPrimitive?.content].orRequired(id, "CuraHealthGoal", "status", CuraInvalidEntityHandler)

            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes).orRequired(id, "CuraHealthGoal", "subject", CuraInvalidEntityHandler)

            // This field and the next three are optional: each stays null when no extension with
            // its url exists, and none goes through orRequired.
            val citizenWish = StringMapper.mapJson(JsonHelper.findJsonObject(extensionObjects, "url", "http://curafhir.dk/x/citizenWish")?.jsonObject)

            val followupDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensionObjects, "url", "http://curafhir.dk/x/followupDate")?.jsonObject)

            val responsibleFollowupOrganization = CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extensionObjects, "url", "http://curafhir.dk/x/CuraHealthGoal/responsibleFollowupOrganization")?.jsonObject, includes)

            // The JSON keys startDate and targetDate feed the model properties start and target,
            // so the names differ on each side.
            val start = LocalDateMapper.mapJson(jsonResource["startDate"])

            val target = LocalDateMapper.mapJson(jsonResource["targetDate"])

            val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensionObjects, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes)

            // Meta is read against CuraHealthGoal.fhirProfile, the same profile that mapToFhir
            // always writes first.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraHealthGoal.fhirProfile)

            return CuraHealthGoal(
                id = id,
                addresses = addresses,
                description = description,
                status = status,
                subject = subject,
                citizenWish = citizenWish,
                followupDate = followupDate,
                responsibleFollowupOrganization = responsibleFollowupOrganization,
                start = start,
                target = target,
                unfinished = unfinished,
                meta = meta
            )
        }

        /**
         * Returns null for a null input; otherwise builds a Goal object whose required members
         * subject, status and addresses are always present.
         */
        override fun mapToFhir(resource: CuraHealthGoal?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                put("resourceType", "Goal")

                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    // The profile list always starts with CuraHealthGoal.fhirProfile, followed by
                    // any additional profiles in their stored order.
                    put("profile", buildJsonArray {
                        add(CuraHealthGoal.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })

                    // lastUpdated and versionId are written only when set, so a resource with
                    // neither gets a meta holding just the profile list.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if(resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // The timestamp extension array is written only when timestamps is non-null.
                    // Each of the four entries is added only when CuraTimestampMapper returns JSON
                    // for it.
                    resource.meta?.timestamps?.let {  timestamps ->
                        put("extension", buildJsonArray {
                            // Only the "extension" member of the mapped timestamp is copied,
                            // placed under the timestamp type's own profile url; the three blocks
                            // below repeat this for the other timestamps.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {  json ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {  json ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {  json ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {  json ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // Subject and status are written without null checks because mapJson made them
                // required.
                put("subject", resource.subject.toFhir())

                resource.start?.let { put("startDate", it.toFhir()) }

                resource.target?.let { put("targetDate", it.toFhir()) }

                resource.description?.let { put("description", it.toFhir()) }

                put("status", resource.status.toFhir())

                // The single addresses reference is wrapped in a one-element array, matching
                // mapJson, which reads only element 0.
                put("addresses", buildJsonArray {
                    add(resource.addresses.toFhir())
                })

                // The extension array is always written, even when all four optional fields are
                // null and it stays empty.
                put("extension", buildJsonArray {
                    // Each block below adds an entry only for a non-null field, so absent fields
                    // leave no entry, matching how mapJson treats a missing url as null.
                    if(resource.citizenWish != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/citizenWish")
                            put("valueString", resource.citizenWish)
                        })

                    }
                    if(resource.followupDate != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followupDate")
                            toFhir(resource.followupDate!!)
                        })

                    }
                    if(resource.responsibleFollowupOrganization != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHealthGoal/responsibleFollowupOrganization")
                            toFhir(resource.responsibleFollowupOrganization!!)
                        })

                    }
                    // The members of the object from UnfinishedMapper are copied into this entry
                    // beside its url; a null result leaves an entry holding only the url.
                    if(resource.unfinished != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            UnfinishedMapper.mapToFhir(resource.unfinished)?.forEach { (key, value) -> put(key, value) }
                        })
                    }
                })
            }
        }

}
}

/**
 * The mapped value, or else the handler's substitute; throws when the handler has none either.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> T?.orRequired(id: Any?, className: String, fieldName: String, handler: InvalidEntityHandler): T =
    this ?: handler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
