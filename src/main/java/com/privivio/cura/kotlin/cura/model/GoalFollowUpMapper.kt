/*
 * Converts a GoalFollowUp model to and from a FHIR Observation JSON object. mapJson reads the id,
 * code, status and subject from top-level keys and the other fields from entries in the
 * "extension" array, picking each entry by its url. mapToFhir writes the same fields back under
 * the same keys and urls, and adds meta data: the profile list, lastUpdated, versionId and
 * timestamp extensions. Six fields are required when reading, and three may be null. Both methods
 * live on the companion object, so callers use GoalFollowUpMapper itself as the
 * BaseResourceMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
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
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class GoalFollowUpMapper {
    /**
     * The companion object implements BaseResourceMapper, so the class name serves as the mapper
     * instance without creating an object.
     */
    companion object : BaseResourceMapper<GoalFollowUp> {
        /**
         * Returns null only for null input; any other input either yields a complete GoalFollowUp
         * or throws.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GoalFollowUp? {
            if (jsonResource != null) {
                // Null when the resource has no "extension" key; that null is passed to every
                // findJsonObject lookup below. kotlinx jsonArray throws if the key holds something
                // other than an array.
                val extensionArray = jsonResource["extension"]?.jsonArray

                // A missing id throws at once, without going through the invalid-entity handler,
                // and the message says "resource: null" because no id is known yet.
                val resourceId: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
                // Each required-field error message below includes this id string, so a failure
                // can be traced back to its resource.
                val errorMessageResourceId = "$resourceId"

                // Every required field follows the same chain: the mapper's result, else the
                // handler's fallback, else a PlatformServiceException. For example, if the "code"
                // key is absent and both the mapper and the handler yield null, the exception
                // names GoalFollowUp.code and this resource id. JsonElement::jsonObject throws if
                // "code" holds a non-object value.
                val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.let(JsonElement::jsonObject), includes) ?: invalidEntityHandler.handleRequiredFieldMissing("GoalFollowUp", "code") ?: throw PlatformServiceException("Required value for field: GoalFollowUp.code of type: ${CodeableConcept::class.simpleName} not found for resource: $errorMessageResourceId")
                // Finds the extension entry whose "url" equals the completionAction url and maps
                // only its nested valueCodeableConcept.
                val completionAction: CodeableConcept = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensionArray,"url","http://curafhir.dk/x/GoalFollowUp/completionAction")?.jsonObject?.get("valueCodeableConcept")?.let(JsonElement::jsonObject), includes) ?: invalidEntityHandler.handleRequiredFieldMissing("GoalFollowUp", "completionAction") ?: throw PlatformServiceException("Required value for field: GoalFollowUp.completionAction of type: ${CodeableConcept::class.simpleName} not found for resource: $errorMessageResourceId")
                // The whole extension entry, url included, goes to CuraReferenceMapper rather than
                // a nested value key; mapToFhir writes the reference directly into that entry to
                // match.
                val relatedGoal: Reference<CuraInitiativeGoal> = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionArray,"url","http://curafhir.dk/x/GoalFollowUp/relatedGoal")?.jsonObject, includes) ?: invalidEntityHandler.handleRequiredFieldMissing("GoalFollowUp", "relatedGoal") ?: throw PlatformServiceException("Required value for field: GoalFollowUp.relatedGoal of type: ${Reference::class.simpleName} not found for resource: $errorMessageResourceId")
                // The status text is looked up through ObservationStatusEnum.get, and a null
                // lookup result takes the same handler-then-throw path as a missing key.
                val status: ObservationStatusEnum = ObservationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: invalidEntityHandler.handleRequiredFieldMissing("GoalFollowUp", "status") ?: throw PlatformServiceException("Required value for field: GoalFollowUp.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: $errorMessageResourceId")
                val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.let(JsonElement::jsonObject), includes) ?: invalidEntityHandler.handleRequiredFieldMissing("GoalFollowUp", "subject") ?: throw PlatformServiceException("Required value for field: GoalFollowUp.subject of type: ${Reference::class.simpleName} not found for resource: $errorMessageResourceId")
                // StringMapper receives the whole extension entry; mapToFhir stores this value
                // under "valueString".
                val textFromCaseWorker: String = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray,"url","http://curafhir.dk/x/GoalFollowUp/textFromCaseWorker")?.jsonObject) ?: invalidEntityHandler.handleRequiredFieldMissing("GoalFollowUp", "textFromCaseWorker") ?: throw PlatformServiceException("Required value for field: GoalFollowUp.textFromCaseWorker of type: ${String::class.simpleName} not found for resource: $errorMessageResourceId")
                // This and the next two fields are optional: they have no handler or exception
                // fallback, so a missing extension leaves them null.
                val currentScore: Coding? = CodingMapper.mapJson(JsonHelper.findJsonObject(extensionArray,"url","http://curafhir.dk/x/GoalFollowUp/currentScore")?.jsonObject?.get("valueCoding")?.let(JsonElement::jsonObject), includes)
                val relatedStatus: Reference<GoalStatus>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionArray,"url","http://curafhir.dk/x/GoalFollowUp/relatedStatus")?.jsonObject, includes)
                // This extension is matched by a url outside the GoalFollowUp namespace.
                val unfinished: Unfinished? = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensionArray,"url","http://curafhir.dk/x/unfinished")?.jsonObject, includes)

                // Meta information is read with GoalFollowUp.fhirProfile as the expected profile;
                // mapToFhir always writes that profile first.
                val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, GoalFollowUp.fhirProfile)
                return GoalFollowUp(
                        id = resourceId,
                        code = code,
                        completionAction = completionAction,
                        relatedGoal = relatedGoal,
                        status = status,
                        subject = subject,
                        textFromCaseWorker = textFromCaseWorker,
                        currentScore = currentScore,
                        relatedStatus = relatedStatus,
                        unfinished = unfinished,
                        meta = metaInformation
                )
            } else return null
        }

        /**
         * Builds the Observation JSON for a non-null resource and returns null for null input.
         */
        override fun mapToFhir(resource: GoalFollowUp?): JsonObject? {
            if (resource != null) {
                return buildJsonObject {
                    // The model is stored as a FHIR Observation, with GoalFollowUp told apart by
                    // its meta profile.
                    put("resourceType","Observation")
                    put("id", resource.id.idPart)
                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            // The fixed profile comes first, followed by any additional profiles
                            // in their stored order.
                            add(GoalFollowUp.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        }
                        // lastUpdated and versionId are each written only when present, so a
                        // resource without a version gets no versionId key.
                        if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                        if (resource.id.version != null) put("versionId", resource.id.version)

                        // A meta "extension" array is added only when timestamps exist. Each
                        // timestamp adds an entry only if CuraTimestampMapper returns an object,
                        // and only that object's nested "extension" is copied, under the url of
                        // its timestamp kind.
                        resource.meta?.timestamps?.let { ts ->
                            putJsonArray("extension") {
                                CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let { element ->
                                    addJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        element["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let { element ->
                                    addJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        element["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let { element ->
                                    addJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        element["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let { element ->
                                    addJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        element["extension"]?.let { put("extension", it) }
                                    }
                                }
                            }
                        }


                    }
                    // Status, code and subject are written as top-level keys, matching where
                    // mapJson reads them.
                    put("status", FhirHelper.toFhir(resource.status))
                    // code is written only when CodeableConceptMapper returns an object.
                    resource.code?.let { CodeableConceptMapper.mapToFhir(it) }?.let { put("code", it) }
                    put("subject", FhirHelper.toFhir(resource.subject))
                    // Entries are written in this order: textFromCaseWorker, currentScore,
                    // completionAction, relatedGoal, relatedStatus, unfinished. mapJson finds
                    // entries by url, so reading does not depend on this order.
                    putJsonArray("extension") {
                        run {
                            // textFromCaseWorker is required, so its entry is always written.
                            val extensionValue = resource.textFromCaseWorker
                                    addJsonObject {
                                put("url", "http://curafhir.dk/x/GoalFollowUp/textFromCaseWorker")

                                        extensionValue.let {
                                            put("valueString", it)
                                        }
                            }
                        }
                        
                        resource.currentScore?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/GoalFollowUp/currentScore")
                                // If CodingMapper returns null, the entry keeps only its url, and
                                // mapJson will then read currentScore as null.
                                CodingMapper.mapToFhir(it)?.let { put("valueCoding", it)}
                            }
                        }
                        
                        // completionAction is always written; its valueCodeableConcept appears
                        // only when the mapper returns an object.
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/GoalFollowUp/completionAction")

                                            CodeableConceptMapper.mapToFhir(resource.completionAction)?.let { put("valueCodeableConcept", it) }
                        }
                        addJsonObject {
                            put("url","http://curafhir.dk/x/GoalFollowUp/relatedGoal")

                                        run {
                                     // The reference keys go straight into the extension entry
                                     // next to "url", which is the shape mapJson passes to
                                     // CuraReferenceMapper. The !! throws a NullPointerException
                                     // when relatedGoal is null.
                                     FhirHelper.toFhir(this@addJsonObject, resource.relatedGoal!!)
                                        }
                        }
                        // relatedStatus uses the same flat shape as relatedGoal but is skipped
                        // entirely when it is null.
                        resource.relatedStatus?.let { 
                         addJsonObject {
                             put("url","http://curafhir.dk/x/GoalFollowUp/relatedStatus")
                        FhirHelper.toFhir(this@addJsonObject, it)
                         }
                        }
                        resource.unfinished?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/unfinished")
                                // Every key produced by UnfinishedMapper is copied into the entry
                                // after "url", because mapJson passes the whole entry back to
                                // UnfinishedMapper.
                                UnfinishedMapper.mapToFhir(it)?.let { element ->
                                    element.forEach { (key, value) -> put(key, value) }
                                }
                            }
                        }
                    }
                }
             
            } else return null
        }


    }
}
