/*
 * Converts FHIR Goal JSON to CuraInitiativeSubGoal and back through a stateless companion object
 * that implements BaseResourceMapper. mapJson reads the top-level fields and picks the
 * Cura-specific values out of the "extension" array by their url. When a required field is absent,
 * it uses whatever CuraInvalidEntityHandler supplies and throws PlatformServiceException only if
 * that is also null. mapToFhir builds a Goal object with meta, the top-level fields and an
 * extension array, using the same extension urls that mapJson looks up.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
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
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The class itself is empty, so callers reach mapJson and mapToFhir through the companion object
 * as CuraInitiativeSubGoalMapper.mapJson and CuraInitiativeSubGoalMapper.mapToFhir.
 */
class CuraInitiativeSubGoalMapper {
    companion object : BaseResourceMapper<CuraInitiativeSubGoal> {
        /**
         * A null resource gives null. Each required field (description, goal, provider, status,
         * subject) is resolved in three steps: the mapped JSON value, then the handler's fallback
         * cast to the field's type, then an exception. Optional fields simply stay null when
         * absent. The includes map is passed on to the reference and timestamp mappers so that
         * they can resolve included resources.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraInitiativeSubGoal? {
            if(jsonResource == null){
                return null
            }

            // This is null when the resource has no "extension" key, and findJsonObject then
            // receives null for every extension lookup below. If "extension" is present but is not
            // an array, jsonArray throws.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is required and has no handler fallback. The message says "null" for the
            // resource because no id exists yet to name it.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // The string form of the id is used only in the exception messages for the other
            // required fields.
            val resourceId = id.toString()
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // Both collaborators are fixed to the Cura objects rather than passed in, so every
            // call resolves missing fields and references the same way.
            val referenceMapper = CuraReferenceMapper

            // Required fields fall back to the invalid entity handler before failing
            return CuraInitiativeSubGoal(
                id = id,
                // Short description
                description = StringMapper.mapJson(jsonResource["description"])
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeSubGoal", "description") as String?
                    ?: throw PlatformServiceException("Required value for field: CuraInitiativeSubGoal.description of type: ${String::class.simpleName} not found for resource: $resourceId"),
                // Goal
                goal = referenceMapper.mapJson(
                    JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraInitiativeSubGoal/goal"),
                    includes
                )
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeSubGoal", "goal") as Reference<CuraInitiativeGoal>?
                    ?: throw PlatformServiceException("Required value for field: CuraInitiativeSubGoal.goal of type: ${Reference::class.simpleName} not found for resource: $resourceId"),
                // Provider organization
                provider = referenceMapper.mapJson(
                    JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraInitiativeSubGoal/provider"),
                    includes
                )
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeSubGoal", "provider") as Reference<CuraOrganization>?
                    ?: throw PlatformServiceException("Required value for field: CuraInitiativeSubGoal.provider of type: ${Reference::class.simpleName} not found for resource: $resourceId"),
                status = GoalStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeSubGoal", "status") as GoalStatusEnum?
                    ?: throw PlatformServiceException("Required value for field: CuraInitiativeSubGoal.status of type: ${GoalStatusEnum::class.simpleName} not found for resource: $resourceId"),
                // Citizen
                subject = referenceMapper.mapJson(jsonResource["subject"]?.jsonObject,includes)
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeSubGoal", "subject") as Reference<CuraCitizen>?
                    ?: throw PlatformServiceException("Required value for field: CuraInitiativeSubGoal.subject of type: ${Reference::class.simpleName} not found for resource: $resourceId"),
                // Conclusion
                conclusion = StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraInitiativeSubGoal/conclusion")),
                decisionTimestamp = CuraTimestampMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraTimestamp"),includes),
                // Next follow-up date
                followupDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraInitiativeSubGoal/followupDate")),
                // Start date
                start = LocalDateMapper.mapJson(jsonResource["startDate"]),
                // Target date
                target = LocalDateMapper.mapJson(jsonResource["targetDate"]),
                meta = JsonModelHelper.getMetaInformation(jsonResource,CuraInitiativeSubGoal.fhirProfile)
            )
        }

        /**
         * A null resource gives null. Inside the builders, "it" always refers to the resource,
         * because the JSON builder lambdas use a receiver rather than a parameter.
         */
        override fun mapToFhir(resource: CuraInitiativeSubGoal?): JsonObject? = resource?.let{
            buildJsonObject { 
                put("resourceType","Goal")
                // Only the id part goes here. The version, if any, is written separately as
                // meta.versionId.
                put("id",it.id.idPart )
                put("meta",buildJsonObject { 
                    put("profile", buildJsonArray{ 
                        // The model's own profile always comes first, followed by any additional
                        // profiles in their stored order. Duplicates are not removed.
                        add(CuraInitiativeSubGoal.fhirProfile)
                        it.meta?.additionalProfiles?.forEach { profile -> add(profile) }
                    })
                    // Both lastUpdated and versionId are left out entirely when null rather than
                    // written as JSON null.
                    if(it.meta?.lastUpdated != null) put("lastUpdated",it.meta?.lastUpdated)
                    if(it.id.version != null) put("versionId",it.id.version)
                    // The extension array is written whenever a timestamps object exists, even if
                    // all four timestamps map to null, which gives an empty array. Each timestamp
                    // that maps to JSON becomes one entry in a fixed order: server created, server
                    // updated, client created, client updated. The entry's url is replaced by the
                    // matching profile, and only the mapped JSON's nested "extension" is kept. If
                    // the mapped JSON has no nested "extension", the entry contains just the url.
                    it.meta?.timestamps?.let{ timestamps ->
                        put("extension",buildJsonArray {
                            // Only the nested "extension" part of each mapped timestamp is kept
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url",SystemCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { element -> put("extension",element) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url",SystemUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { element -> put("extension",element) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                add(buildJsonObject {
                                    put("url",ClientCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { element -> put("extension",element) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url",ClientUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { element -> put("extension",element) }
                                })
                            }
                        })  
                    }
                })
                // The required model fields (subject, description, status) are always written.
                // startDate and targetDate are added only when set.
                put("subject",FhirHelper.toFhir(it.subject))
                it.start?.let{ startDate ->
                    put("startDate",FhirHelper.toFhir(startDate))
                }
                it.target?.let{ targetDate ->
                    put("targetDate",FhirHelper.toFhir(targetDate))
                }
                put("description",FhirHelper.toFhir(it.description))
                put("status",FhirHelper.toFhir(it.status))
                // Goal and provider entries are always present and come first, followed by
                // followupDate, decisionTimestamp and conclusion, each only when non-null. Passing
                // the builder as "this" to FhirHelper.toFhir lets it add its value keys next to
                // the url inside the same entry object.
                put("extension",buildJsonArray{ 
                    add(buildJsonObject {
                        put("url","http://curafhir.dk/x/CuraInitiativeSubGoal/goal")
                        // These urls must match the ones mapJson searches for, or the reference
                        // will not be found when the JSON is read back.
                        FhirHelper.toFhir(
                            this,
                            it.goal
                        )
                    })
                    add(buildJsonObject {
                        put("url","http://curafhir.dk/x/CuraInitiativeSubGoal/provider")
                        FhirHelper.toFhir(
                            this,
                            it.provider
                        )
                    })
                    it.followupDate?.let { followupDate ->
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/CuraInitiativeSubGoal/followupDate")
                            FhirHelper.toFhir(
                                this,
                                followupDate
                            )
                        })
                    }
                    it.decisionTimestamp?.let { decisionTimestamp ->
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/CuraTimestamp")
                            // Here every key of the mapped timestamp is copied in after the url,
                            // unlike the meta timestamps, where only the nested extension is kept.
                            // If the mapper returns null, the entry holds only the url.
                            CuraTimestampMapper.mapToFhir(decisionTimestamp)?.forEach { (key, value) ->
                                put(key,value)
                            }
                        })
                    }
                    it.conclusion?.let { conclusion ->
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/CuraInitiativeSubGoal/conclusion")
                            // The conclusion is written as valueString. mapJson reads it back by
                            // passing this whole extension object to StringMapper.
                            put("valueString",conclusion)
                        })
                    }
                })
            }
        }
    }
}
