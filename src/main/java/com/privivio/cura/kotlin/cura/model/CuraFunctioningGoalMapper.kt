/*
 * Converts between a FHIR Goal resource held as kotlinx JSON and the CuraFunctioningGoal model, in
 * both directions, through a companion object that implements BaseResourceMapper. mapJson reads
 * the standard Goal fields directly and the Cura-specific fields from the extension array, matched
 * by url. It hands each value to a type-specific mapper and throws PlatformServiceException when
 * id, addresses, isRelevant or subject cannot be produced. mapToFhir builds the reverse shape:
 * resourceType, id, a meta block with profiles, version and timestamp extensions, then the
 * standard fields and an extension array that uses the same urls. Both methods rely on those
 * shared url strings, so a url changed in one must be changed in the other for a resource to
 * round-trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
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
 * The class has no state of its own; all behaviour lives in the companion object.
 */
class CuraFunctioningGoalMapper {

    /**
     * Because the companion implements BaseResourceMapper, callers use
     * CuraFunctioningGoalMapper.mapJson and mapToFhir directly on the class name.
     */
    companion object : BaseResourceMapper<CuraFunctioningGoal> {


        /**
         * Returns null only for a null input. Missing required fields throw instead. The includes
         * map is passed on unchanged to the reference, codeable concept and Unfinished mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraFunctioningGoal? {

            if (jsonResource == null) {
                return null
            }
            // Null when the resource has no "extension" key, and every extension lookup below then
            // receives that null.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is checked before anything else, so the error messages below can name the
            // resource by its id.
            val id = JsonModelHelper.getId(jsonResource)
            if (id == null) {
                // The message ends in "null" because no id exists yet to identify the resource.
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            }
            // Only the first element of the addresses array is read and any further entries are
            // ignored. If mapping fails, the invalid-entity handler is consulted, and only a null
            // from it leads to the exception.
            val addresses = (CuraReferenceMapper.mapJson(jsonResource["addresses"]?.jsonArray?.getOrNull(0)
                    ?.jsonObject, includes)
                ?:CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningGoal", "addresses") as Reference<CuraFunctioningCondition>?)
                ?: throw PlatformServiceException("Required value for field: CuraFunctioningGoal.addresses of type: ${Reference::class.simpleName} not found for resource: $id")

            // Optional, and left null when "description" is absent.
            val description = StringMapper.mapJson(jsonResource["description"])

            // The whole extension object is passed to BooleanMapper, unlike targetSeverity, where
            // "valueCodeableConcept" is pulled out before mapping.
            val isRelevant = (BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/isRelevant")))
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningGoal", "isRelevant") as Boolean?
                ?: throw PlatformServiceException("Required value for field: CuraFunctioningGoal.isRelevant of type: ${Boolean::class.simpleName} not found for resource: $id")

            // The raw string content of "status" is looked up in GoalStatusEnum, and a missing key
            // passes null to get.
            val status = GoalStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)

            // Same required-field pattern as addresses: the mapper first, then the handler, then
            // an exception if both give null.
            val subject = (CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFunctioningGoal", "subject") as Reference<CuraCitizen>?)
                ?: throw PlatformServiceException("Required value for field: CuraFunctioningGoal.subject of type: ${Reference::class.simpleName} not found for resource: $id")

            // The url here carries the CuraFunctioningGoal path segment, while isRelevant,
            // citizenWish and followupDate use plain urls.
            val targetSeverity = CodeableConceptMapper.mapJson( JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraFunctioningGoal/targetSeverity" )?.get("valueCodeableConcept")?.jsonObject, includes)

            val citizenWish = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/citizenWish"))

            val followupDate = LocalDateMapper.mapJson( JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/followupDate" ))

            // The type argument is given explicitly because the result is stored before being cast
            // again at construction.
            val responsibleFollowupOrganization = CuraReferenceMapper.mapJson<CuraOrganization>( JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraFunctioningGoal/responsibleFollowupOrganization" ), includes)

            // The JSON keys startDate and targetDate map to the model fields start and target.
            val start = LocalDateMapper.mapJson(jsonResource["startDate"])
            val target = LocalDateMapper.mapJson(jsonResource["targetDate"])

            val unfinished = UnfinishedMapper.mapJson( JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished" ), includes)

            // The class's own fhirProfile is passed along with the resource when meta information
            // is extracted.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraFunctioningGoal.fhirProfile)


            // Arguments are positional, so their order must match the CuraFunctioningGoal
            // constructor. The casts narrow the generic mapper results to the declared field
            // types.
            return CuraFunctioningGoal(id, addresses, description, isRelevant, status, subject as Reference<CuraCitizen>, targetSeverity, citizenWish, followupDate, responsibleFollowupOrganization as Reference<CuraOrganization>?, start, target, unfinished as Unfinished?, metaInformation)
        }



        /**
         * Returns null only for a null resource. Every other resource produces a full object.
         */
        override fun mapToFhir(resource: CuraFunctioningGoal?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Goal")

                // Only idPart is written here. The version goes into meta.versionId below.
                put("id", resource.id.idPart)

                /**
                 * Meta information
                 */
                val metaObject = buildJsonObject {
                    // The class profile is always listed first and any additional profiles follow
                    // in their stored order, with no duplicate removal.
                    val profileArray = buildJsonArray {
                        add(CuraFunctioningGoal.fhirProfile)
                        if (resource.meta?.additionalProfiles != null) {
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        }
                    }
                    put("profile", profileArray)

                    // lastUpdated and versionId are each written only when present.
                    if ((resource.meta?.lastUpdated) != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    /**
                     * Timestamps
                     */
                    val timestamps = resource.meta?.timestamps
                    // The meta extension array appears only when timestamps exist. It can still be
                    // empty if all four timestamp mappings return null.
                    if(timestamps != null) {
                        val extensionsArray = buildJsonArray {
                            // System created timestamp
                            val systemCreatedJson = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            // Only the nested "extension" of each mapped timestamp is copied under
                            // the matching profile url, and any other keys it holds are dropped.
                            // The same applies to the three blocks that follow.
                            if(systemCreatedJson != null) {
                                val systemCreatedObject = buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    systemCreatedJson["extension"]?.let { put("extension", it)}
                                }
                                add(systemCreatedObject)
                            }
                            // System updated timestamp
                            val systemUpdatedJson : JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if(systemUpdatedJson != null) {
                                val systemUpdatedObject = buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    systemUpdatedJson["extension"]?.let { put("extension", it)}
                                }
                                add(systemUpdatedObject)
                            }
                            // Client created timestamp
                            val clientCreatedJson : JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if(clientCreatedJson != null) {
                                val clientCreatedObject = buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreatedJson["extension"]?.let { put("extension", it)}
                                }
                                add(clientCreatedObject)
                            }
                            // Client updated timestamp
                            val clientUpdatedJson : JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if(clientUpdatedJson != null) {
                                val clientUpdatedObject = buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdatedJson["extension"]?.let { put("extension", it)}
                                }
                                add(clientUpdatedObject)
                            }
                        }
                        put("extension", extensionsArray)
                    }
                }

                // meta is always written, and at minimum it carries the profile array.
                put("meta", metaObject)

                // subject is non-null in the model, so it is always emitted.
                val subject : Reference<CuraCitizen> = resource.subject
                put("subject", FhirHelper.toFhir(subject))
                resource.start?.let { put("startDate", FhirHelper.toFhir(it)) }
                resource.target?.let { put("targetDate", FhirHelper.toFhir(it)) }
                resource.description?.let { put("description", FhirHelper.toFhir(it)) }
                // status is emitted through its SimpleEnumCode form.
                resource.status?.let { put("status", FhirHelper.toFhir(it as SimpleEnumCode)) }

                // Addresses: References to functioning condition
                val addresses  : Reference<CuraFunctioningCondition> = resource.addresses
                // addresses is written as a one-element array, which mirrors mapJson reading only
                // index 0.
                put("addresses",
                    buildJsonArray { add(FhirHelper.toFhir(addresses)) })

                /**
                 * Extensions
                 */
                val extensionArray = buildJsonArray {
                    // Target severity
                    resource.targetSeverity?.let {
                        val targetSeverityObject = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFunctioningGoal/targetSeverity")
                            CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                        }
                        add(targetSeverityObject)
                    }
                    // Is relevant
                    resource.isRelevant.let {
                        val isRelevantObject = buildJsonObject {
                            put("url", "http://curafhir.dk/x/isRelevant")
                            FhirHelper.toFhir(this, it)
                        }
                        add(isRelevantObject) }
                    // Followup date
                    resource.followupDate?.let {
                        // As with isRelevant, the value key is written by FhirHelper.toFhir inside
                        // the builder.
                        val followupDateObject = buildJsonObject {
                            put("url", "http://curafhir.dk/x/followupDate")
                            FhirHelper.toFhir(this, it)
                        }
                        add(followupDateObject) }
                    // Citizen wish
                    resource.citizenWish?.let {
                        val citizenWishObject = buildJsonObject {
                            put("url", "http://curafhir.dk/x/citizenWish")
                                // The citizen wish is written directly as valueString.
                                put("valueString", it)
                        }
                        add(citizenWishObject) }
                    // Responsible followup organization
                    resource.responsibleFollowupOrganization?.let {
                        // The organization reference is written into the extension by
                        // FhirHelper.toFhir on the builder.
                        val responsibleFollowupOrganization = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFunctioningGoal/responsibleFollowupOrganization")
                            FhirHelper.toFhir(this, it)
                        }
                        add(responsibleFollowupOrganization)
                    }
                    // Unfinished
                    resource.unfinished?.let {
                        val unfinishedObject = buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            // Each entry of the mapped Unfinished object is copied in after url,
                            // so a "url" key in that object would replace the one just written.
                            UnfinishedMapper.mapToFhir(it)?.let {
                                it.entries.forEach { entry -> put(entry.key, entry.value) }
                            }
                        }
                        add(unfinishedObject) }
                }

                // Extensions are written in a fixed order: targetSeverity, isRelevant,
                // followupDate, citizenWish, responsibleFollowupOrganization, unfinished.
                put("extension", extensionArray)
            }
        }

    }

}
