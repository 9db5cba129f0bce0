/*
 * Converts between the CuraInitiativeGoal model and its FHIR Goal JSON form, in both directions,
 * through a companion object that serves as the resource's BaseResourceMapper. mapJson reads plain
 * top-level fields (id, description, status, subject) and a set of extension entries keyed by
 * their url, fills in required values through CuraInvalidEntityHandler or fails, and then builds
 * the model. mapToFhir goes the other way: it writes resourceType, id and a meta block with
 * profiles, version and timestamps, then the plain fields, then one extension array holding every
 * extension-backed field. Both methods share only the url strings and
 * CuraInitiativeGoal.fhirProfile, so a url changed in one method must be changed in the other or
 * the value no longer round-trips.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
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

import kotlinx.datetime.LocalDate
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
 * Kotlin Mapper for the resource CuraInitiativeGoal
 */
class CuraInitiativeGoalMapper {
    /**
     * Because the mapper lives in the companion object, callers use
     * CuraInitiativeGoalMapper.mapJson and CuraInitiativeGoalMapper.mapToFhir directly, without
     * creating an instance; the class keeps no state, so calls are independent of each other.
     */
    companion object : BaseResourceMapper<CuraInitiativeGoal> {

        /**
         * Each required field (description, initiativePurpose, objective, startDate, status,
         * subject) is first read through its mapper; if that yields null,
         * CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for a value, and only when
         * that also yields null is a PlatformServiceException thrown, naming the field and the
         * resource id. The id is read first so that these messages can include it. Optional fields
         * simply stay null when their source is absent. The includes map is passed to the
         * reference and coding mappers unchanged.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraInitiativeGoal? {
            // A null resource gives a null result rather than an exception, matching the null
            // handling in mapToFhir.
            if (jsonResource == null) {
                return null
            }
            
            // Every extension-backed field below is found by handing this array, the key "url" and
            // the field's url to JsonHelper, so the position of an entry in the array does not
            // matter when reading. When the resource has no extension array, null is passed to
            // each lookup. Coding-valued extensions are unwrapped through their "valueCoding"
            // object, shieldingType through the content of "valueCode", and list fields through
            // findJsonObjectList. For otherEvaluationThemes, entries without a valueCoding object
            // are dropped by filterNotNull before mapping. For example, three matching entries
            // where one lacks valueCoding give a list of two codings.
            val extension = jsonResource["extension"]?.jsonArray
            // Id
            val _id: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // Description
            val _description: String = StringMapper.mapJson(jsonResource["description"])
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeGoal", "description") as String?
                ?: throw PlatformServiceException("Required value for field: CuraInitiativeGoal.description of type: ${String::class.simpleName} not found for resource: $_id")
            // InitiativePurpose
            val _initiativePurpose: Reference<CuraInitiativePurpose> = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/initiativePurpose")?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeGoal", "initiativePurpose") as Reference<CuraInitiativePurpose>?
                ?: throw PlatformServiceException("Required value for field: CuraInitiativeGoal.initiativePurpose of type: ${Reference::class.simpleName} not found for resource: $_id")
            // Objective
            val _objective: Coding = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/objective")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeGoal", "objective") as Coding?
                ?: throw PlatformServiceException("Required value for field: CuraInitiativeGoal.objective of type: ${Coding::class.simpleName} not found for resource: $_id")
            // StartDate
            val _startDate: LocalDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/startDate")?.jsonObject)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeGoal", "startDate") as LocalDate?
                ?: throw PlatformServiceException("Required value for field: CuraInitiativeGoal.startDate of type: ${LocalDate::class.simpleName} not found for resource: $_id")
            // Status
            val _status: GoalStatusEnum = GoalStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeGoal", "status") as GoalStatusEnum?
                ?: throw PlatformServiceException("Required value for field: CuraInitiativeGoal.status of type: ${GoalStatusEnum::class.simpleName} not found for resource: $_id")
            // Subject
            val _subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraInitiativeGoal", "subject") as Reference<CuraCitizen>?
                ?: throw PlatformServiceException("Required value for field: CuraInitiativeGoal.subject of type: ${Reference::class.simpleName} not found for resource: $_id")
            // CitizenDescriptionOfGoal
            val _citizenDescriptionOfGoal: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/citizenDescriptionOfGoal")?.jsonObject)
            // Comment
            val _comment: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/comment")?.jsonObject)
            // EndDate
            val _endDate: LocalDate? = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/endDate")?.jsonObject)
            // EndReason
            val _endReason: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/endReason")?.jsonObject)
            // ExpectedScore
            val _expectedScore: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/expectedScore")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // FollowupDate
            val _followupDate: LocalDate? = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/followupDate")?.jsonObject)
            // GrantedProcedure
            val _grantedProcedure: List<Reference<CuraGrantedProcedureRequest>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/grantedProcedure"), includes)
            // OtherEvaluationThemes
            val _otherEvaluationThemes: List<Coding>? = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/otherEvaluationThemes")?.map { it["valueCoding"]?.jsonObject }?.filterNotNull(), includes)
            // PrimaryEvaluationTheme
            val _primaryEvaluationTheme: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/primaryEvaluationTheme")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // ResponsibleFollowupOrganization
            val _responsibleFollowupOrganization: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/responsibleFollowupOrganization")?.jsonObject, includes)
            // ShieldingType
            val _shieldingType: ShieldingType? = ShieldingType[JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraInitiativeGoal/shieldingType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content]

            // Meta information is read with this resource's own profile passed in, so that
            // JsonModelHelper can relate the meta block to CuraInitiativeGoal.fhirProfile.
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraInitiativeGoal.fhirProfile)

            // The arguments are positional and must follow the constructor's parameter order.
            // Several neighbours share a type (comment and endReason are both String?, endDate and
            // followupDate both LocalDate?), so swapping them would still compile but would
            // silently store values in the wrong fields.
            return CuraInitiativeGoal(
                _id,
                _description,
                _initiativePurpose,
                _objective,
                _startDate,
                _status,
                _subject,
                _citizenDescriptionOfGoal,
                _comment,
                _endDate,
                _endReason,
                _expectedScore,
                _followupDate,
                _grantedProcedure,
                _otherEvaluationThemes,
                _primaryEvaluationTheme,
                _responsibleFollowupOrganization,
                _shieldingType,
                meta
            )
        }

        /**
         * Maps the CuraInitiativeGoal to a json object
         */
        override fun mapToFhir(resource: CuraInitiativeGoal?): JsonObject? {
            // A null model maps to null JSON, so callers can pass optional resources straight
            // through.
            if (resource == null) {
                return null
            }

            // The output object is written in a fixed order: resourceType, id, meta, subject,
            // description, status and then the extension array.
            return buildJsonObject {
                put("resourceType", "Goal")
                // Only idPart is written here; the version part of the same Id goes into
                // meta.versionId below.
                put("id", resource.id.idPart)

                //Meta
                put("meta", buildJsonObject {
                    // The class's own profile is always the first entry in the profile array,
                    // followed by any additional profiles from meta in their stored order, so the
                    // array is never empty even when meta is null.
                    put("profile", buildJsonArray {
                        add(CuraInitiativeGoal.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated is written only when present, so a resource without meta gets no
                    // lastUpdated key.
                    if (resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)

                    // The version comes from the Id, not from meta, so a versioned id produces
                    // versionId even when meta is null.
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)

                    // Add CuraTimestamps
                    val timestamps = resource.meta?.timestamps
                    // The meta "extension" array is created whenever a timestamps object exists,
                    // even if all four timestamps map to null, in which case it is written as an
                    // empty array.
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // Each timestamp is mapped on its own and added only when the mapping
                            // is non-null. The entry takes its url from the matching timestamp
                            // class's profile (server created, server updated, client created,
                            // client updated), and only the nested "extension" of the mapped
                            // object is copied into it.
                            val servCre = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if(servCre != null)
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // If the mapped timestamp has no "extension" key, the entry is
                                    // still added, carrying just its url.
                                    servCre["extension"]?.also { put("extension", it) }
                                })
                            val servUpd = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if(servUpd != null)
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    servUpd["extension"]?.also { put("extension", it) }
                                })
                            val clientCre = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if(clientCre != null)
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCre["extension"]?.also { put("extension", it) }
                                })
                            val clientUpd = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if(clientUpd != null)
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpd["extension"]?.also { put("extension", it) }
                                })

                        })
                    }
                })
                // Subject
                val subjectField: Reference<CuraCitizen> = resource.subject
                // subject, description and status are non-null in the model, so they are written
                // without checks, each converted by FhirHelper.toFhir.
                put("subject", FhirHelper.toFhir(subjectField))
                // Description
                val descriptionField: String = resource.description
                // description is written as a top-level property, which is where mapJson reads it
                // back.
                put("description", FhirHelper.toFhir(descriptionField))
                // Status
                val statusField: GoalStatusEnum = resource.status
                // The status enum is converted by FhirHelper; mapJson reads the primitive's
                // content and looks it up with GoalStatusEnum[...], so the written form must be a
                // code that this lookup accepts.
                put("status", FhirHelper.toFhir(statusField))

                // initiativePurpose, objective and startDate are added unconditionally because
                // they are required in the model; every other entry is added only when its field
                // is non-null. The order of entries here differs from the read order in mapJson,
                // which is harmless because mapJson looks entries up by url.
                put("extension", buildJsonArray {
                    // InitiativePurpose
                    val initiativePurposeField: Reference<CuraInitiativePurpose> = resource.initiativePurpose
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraInitiativeGoal/initiativePurpose")
                        // This overload of FhirHelper.toFhir writes the value keys directly into
                        // the entry being built, next to the url, instead of returning a value to
                        // be put under a fixed key.
                        FhirHelper.toFhir(this, initiativePurposeField)
                    })
                    // Comment
                    val commentField: String? = resource.comment
                    // Plain string extensions are written under "valueString" by hand, and the
                    // whole entry object is what StringMapper.mapJson receives when reading back.
                    if (commentField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/comment")
                            put("valueString", commentField)
                        })
                    // Objective
                    val objectiveField: Coding = resource.objective
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraInitiativeGoal/objective")
                        // If CodingMapper returns null, the objective entry is still added but
                        // holds only its url, and reading it back finds no valueCoding.
                        CodingMapper.mapToFhir(objectiveField)?.also { put("valueCoding", it) }
                    })
                    // StartDate
                    val startDateField: LocalDate = resource.startDate
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraInitiativeGoal/startDate")
                        FhirHelper.toFhir(this, startDateField)
                    })
                    // EndDate
                    val endDateField: LocalDate? = resource.endDate
                    // endDate is optional; the entry is omitted entirely when it is null, rather
                    // than written with an empty value.
                    if (endDateField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/endDate")
                            FhirHelper.toFhir(this, endDateField)
                        })
                    // EndReason
                    val endReasonField: String? = resource.endReason
                    if (endReasonField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/endReason")
                            put("valueString", endReasonField)
                        })
                    // GrantedProcedure
                    val grantedProcedureField: List<Reference<CuraGrantedProcedureRequest>>? = resource.grantedProcedure
                    if (grantedProcedureField != null)
                        // Each granted procedure becomes its own extension entry sharing the same
                        // url, which is the shape findJsonObjectList reads back. An empty list
                        // adds no entries, so an empty list and null produce the same JSON.
                        grantedProcedureField.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraInitiativeGoal/grantedProcedure")
                                FhirHelper.toFhir(this, it)
                            })
                        }
                    // CitizenDescriptionOfGoal
                    val citizenDescriptionOfGoalField: String? = resource.citizenDescriptionOfGoal
                    if (citizenDescriptionOfGoalField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/citizenDescriptionOfGoal")
                            put("valueString", citizenDescriptionOfGoalField)
                        })
                    // PrimaryEvaluationTheme
                    val primaryEvaluationThemeField: Coding? = resource.primaryEvaluationTheme
                    if (primaryEvaluationThemeField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/primaryEvaluationTheme")
                            CodingMapper.mapToFhir(primaryEvaluationThemeField)?.also { put("valueCoding", it) }
                        })
                    // OtherEvaluationThemes
                    val otherEvaluationThemesField: List<Coding>? = resource.otherEvaluationThemes
                    if (otherEvaluationThemesField != null)
                        // As with grantedProcedure, there is one entry per coding under a shared
                        // url. A coding whose mapping is null leaves a url-only entry, and
                        // mapJson's filterNotNull later drops it. So three themes with one
                        // unmappable coding are written as three entries and read back as two.
                        otherEvaluationThemesField.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraInitiativeGoal/otherEvaluationThemes")
                                CodingMapper.mapToFhir(it)?.also { put("valueCoding", it)  }
                            })
                        }
                    // FollowupDate
                    val followupDateField: LocalDate? = resource.followupDate
                    // followupDate goes through the same FhirHelper date overload as startDate and
                    // endDate, so all three dates share one written form, which LocalDateMapper
                    // reads from the whole entry.
                    if (followupDateField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/followupDate")
                            FhirHelper.toFhir(this, followupDateField)
                        })
                    // ResponsibleFollowupOrganization
                    val responsibleFollowupOrganizationField: Reference<CuraOrganization>? = resource.responsibleFollowupOrganization
                    // The optional organization reference is written by the same FhirHelper
                    // reference overload used for initiativePurpose and grantedProcedure, so
                    // CuraReferenceMapper can read all of them back the same way.
                    if (responsibleFollowupOrganizationField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/responsibleFollowupOrganization")
                            FhirHelper.toFhir(this, responsibleFollowupOrganizationField)
                        })
                    // ExpectedScore
                    val expectedScoreField: Coding? = resource.expectedScore
                    // expectedScore follows the same pattern as primaryEvaluationTheme: it is
                    // skipped when null, and when CodingMapper returns null the entry holds only
                    // its url.
                    if (expectedScoreField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/expectedScore")
                            CodingMapper.mapToFhir(expectedScoreField)?.also { put("valueCoding", it) }
                        })
                    // ShieldingType
                    val shieldingTypeField: ShieldingType? = resource.shieldingType
                    // mapJson reads shieldingType from the entry's "valueCode" content via
                    // ShieldingType[...], so FhirHelper's output for this enum has to use that key
                    // for the value to survive a round trip.
                    if (shieldingTypeField != null)
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraInitiativeGoal/shieldingType")
                            FhirHelper.toFhir(this, shieldingTypeField)
                        })


                })
            }
        }
    }
}
