/*
 * Converts a FHIR "Basic" JSON resource to a CuraRequestDecisionRecommendation and back. mapJson
 * reads id, code and subject from top-level fields and the other values from extension entries
 * picked by their url. mapToFhir writes the same fields to the same places with the same urls, so
 * its output carries every key that mapJson looks up. Both methods live on the companion object
 * and keep no state between calls, so they are called on the class name without creating an
 * instance.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.RequestDecisionRecommendationStatusValueSet

import kotlinx.datetime.LocalDateTime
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

/**
 * Has no members of its own; all mapping goes through the companion object below.
 */
class CuraRequestDecisionRecommendationMapper {
    /**
     * Making the companion the BaseResourceMapper lets the class name itself be passed wherever
     * that mapper interface is expected.
     */
    companion object : BaseResourceMapper<CuraRequestDecisionRecommendation> {

        /**
         * A null input gives null. The includes map is handed unchanged to the reference mappers
         * for case, subject and initiativeGoal, and to CodeableConceptMapper for code.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraRequestDecisionRecommendation? {
            if (jsonResource == null) {
                return null
            }

            // Values stored as extensions are found by matching the "url" key of an entry in this
            // array. A resource without "extension" leaves this null, and the null is passed as it
            // is to every lookup.
            val extensionJsonArray = jsonResource["extension"]?.jsonArray
            // The id is read first because every later error message names it. A missing id throws
            // at once without asking CuraInvalidEntityHandler, and its message says "resource:
            // null" because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )
            // Each required field (case, code, creationDate, status, subject) is resolved in three
            // steps. First its mapper's result is used. If that is null, the value from
            // CuraInvalidEntityHandler.handleRequiredFieldMissing is used. If that is also null, a
            // PlatformServiceException is thrown. For example, if "code" is absent and the handler
            // gives null, the message reads "...CuraRequestDecisionRecommendation.code ... not
            // found for resource: <id>". The as casts turn the handler's result into the field
            // type. Status is the valueCode string of its extension entry, resolved through
            // RequestDecisionRecommendationStatusValueSet.get. Conclusion, description and
            // initiativeGoal are optional and stay null when they are absent.
            return CuraRequestDecisionRecommendation(
                id = id,
                case = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url",  "http://curafhir.dk/x/CuraRequestDecisionRecommendation/case")?.jsonObject, includes)   ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraRequestDecisionRecommendation",
                    "`case`"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraRequestDecisionRecommendation.`case` of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}"
                )) as Reference<CuraCase>,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)   ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraRequestDecisionRecommendation",
                    "code"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraRequestDecisionRecommendation.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}"
                )) as CodeableConcept,
                creationDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url",  "http://curafhir.dk/x/CuraRequestDecisionRecommendation/creationDate")?.jsonObject)   ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraRequestDecisionRecommendation",
                    "creationDate"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraRequestDecisionRecommendation.creationDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}"
                )) as LocalDateTime,
                status = RequestDecisionRecommendationStatusValueSet.get(
                    JsonHelper.findJsonObject(extensionJsonArray, "url",  "http://curafhir.dk/x/CuraRequestDecisionRecommendation/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
                )   ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraRequestDecisionRecommendation",
                    "status"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraRequestDecisionRecommendation.status of type: ${RequestDecisionRecommendationStatusValueSet::class.simpleName} not found for resource: ${id.toString()}"
                )) as RequestDecisionRecommendationStatusValueSet,
                subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)   ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraRequestDecisionRecommendation",
                    "subject"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraRequestDecisionRecommendation.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}"
                )) as Reference<CuraCitizen>,
                conclusion = StringMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url",  "http://curafhir.dk/x/CuraRequestDecisionRecommendation/conclusion")?.jsonObject),
                description = StringMapper.mapJson(JsonHelper.findJsonObject(extensionJsonArray, "url",  "http://curafhir.dk/x/CuraRequestDecisionRecommendation/description")?.jsonObject),
                initiativeGoal = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionJsonArray, "url",  "http://curafhir.dk/x/CuraRequestDecisionRecommendation/initiativeGoal"), includes),
            meta = JsonModelHelper.getMetaInformation(jsonResource, CuraRequestDecisionRecommendation.fhirProfile)
            )
        }

        /**
         * A null input gives null. Otherwise this builds a complete Basic resource, with meta,
         * code, subject and an extension array.
         */
        override fun mapToFhir(resource: CuraRequestDecisionRecommendation?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Basic")
                // Only idPart is written here; the id's version goes to meta.versionId below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The resource's own profile always comes first, followed by any additional
                    // profiles from meta in their stored order.
                    putJsonArray("profile") {
                        add(CuraRequestDecisionRecommendation.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated and versionId are written only when they have a value, so the
                    // meta object has no null entries.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When meta holds timestamps, each of the four becomes one meta extension
                    // entry with its own profile url. Only the "extension" member of
                    // CuraTimestampMapper's output is copied into that entry. A timestamp whose
                    // mapping returns null is skipped. If all four are skipped, an empty extension
                    // array is still written.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { extension -> put("extension", extension)}
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { extension -> put("extension", extension)}
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { extension -> put("extension", extension)}
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { extension -> put("extension", extension)}
                                }
                            }
                        }
                    }
                }
// code is added only when CodeableConceptMapper returns a value. subject below is always written.
CodeableConceptMapper.mapToFhir(resource.code)?.also{put("code", it)}
                put("subject", FhirHelper.toFhir(resource.subject))
// Entries are written in this order: case, description, conclusion, creationDate, status, and then
// one entry per initiativeGoal. Their urls are the same strings mapJson searches for.
putJsonArray("extension") {
                    addJsonObject{
                           put("url", "http://curafhir.dk/x/CuraRequestDecisionRecommendation/case")
                       // FhirHelper.toFhir receives this entry's builder, so the value it writes
                       // sits in the same object as the url.
                       FhirHelper.toFhir(this@addJsonObject, resource.case)
                  
                }
                 
                 
                // description and conclusion are written as valueString only when they are
                // non-null, so absent text leaves no entry.
                resource.description?.also{
                addJsonObject {
                put("url", "http://curafhir.dk/x/CuraRequestDecisionRecommendation/description")
                put("valueString", it)
                  
                }
                }
              
                resource.conclusion?.also{
                addJsonObject {
                put("url", "http://curafhir.dk/x/CuraRequestDecisionRecommendation/conclusion")
                put("valueString", it)
                  
                }
                }
              
              
                // creationDate and status are required fields, so their entries are written
                // unconditionally.
                addJsonObject{
                           put("url", "http://curafhir.dk/x/CuraRequestDecisionRecommendation/creationDate")
                       FhirHelper.toFhir(this@addJsonObject, resource.creationDate)
                  
                }
                 
              
                addJsonObject{
                           put("url", "http://curafhir.dk/x/CuraRequestDecisionRecommendation/status")
                       FhirHelper.toFhir(this@addJsonObject, resource.status)
                  
                }
                 
                 // Each goal gets its own entry with the same url, and mapJson collects them back
                 // with findJsonObjectList. A null list writes nothing.
                 resource.initiativeGoal?.forEach{
                addJsonObject{
                           put("url", "http://curafhir.dk/x/CuraRequestDecisionRecommendation/initiativeGoal")
                       FhirHelper.toFhir(this@addJsonObject, it)
                  
                }
                 
                                     }
                  
                }
            }
        }
    }
}
