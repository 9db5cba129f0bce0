/*
 * Converts a CuraBulkOperationOutcome between the native model and the JSON of a FHIR
 * OperationOutcome, in both directions. mapJson reads the id, the first entry of "issue", two
 * extensions looked up by url, and the meta block. mapToFhir writes the same data back, handing
 * the issue to CuraBulkOperationOutcome_IssueMapper and the timestamps to CuraTimestampMapper.
 * When a required value is missing, CoreInvalidEntityHandler gets a chance to supply one, and a
 * PlatformServiceException is thrown only if it returns null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/*
 * Mapper for Custom type: CuraBulkOperationOutcome. Used for converting native objects to fhir to transport, and back from fhir.
 */
class CuraBulkOperationOutcomeMapper {
    
    /**
     * The companion object is the mapper itself, so callers use
     * CuraBulkOperationOutcomeMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object: BaseResourceMapper<CuraBulkOperationOutcome> {
	    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBulkOperationOutcome? {
	        if (jsonResource == null) return null

		    // Stays null when the resource has no extension array, and is passed as is to both
		    // extension lookups below.
		    val jsonArray_extension = jsonResource["extension"]?.jsonArray

            // Unlike the other fields, the id has no handler fallback and a missing id throws at
            // once; the message says "resource: null" because there is no id to report yet.
            val Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${com.privivio.cura.kotlin.basictypes.types.Id::class.simpleName} not found for resource: null")

                    // Only the first element of the issue array is read, so any further issues are
                    // dropped; a missing or empty array gives null and falls through to the
                    // handler.
                    val jsonObject_issue = jsonResource["issue"]?.jsonArray?.getOrNull(0)?.jsonObject
	            // Fallback chain: the mapped value is used, then a value from
	            // CoreInvalidEntityHandler, and only if both are null does the exception stop the
	            // mapping.
	            val issue = CuraBulkOperationOutcome_IssueMapper.mapJson(jsonObject_issue, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "CuraBulkOperationOutcome", fieldName = "issue") ?: throw PlatformServiceException("Required value for field: CuraBulkOperationOutcome.issue of type: ${CuraBulkOperationOutcome.Issue::class.simpleName} not found for resource: ${Id.toString()}")

	            val jsonObject_numberOfProcessedResources = 
    JsonHelper.findJsonObject(jsonArray_extension, "url", "http://curafhir.dk/x/CuraBulkOperationOutcome/numberOfProcessedResources")
	            // The extension is found by its url, not by its position, so it may appear
	            // anywhere in the extension array; if it is missing, the same handler-then-throw
	            // chain applies.
	            val numberOfProcessedResources = IntMapper.mapJson(jsonObject_numberOfProcessedResources?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "CuraBulkOperationOutcome", fieldName = "numberOfProcessedResources") ?: throw PlatformServiceException("Required value for field: CuraBulkOperationOutcome.numberOfProcessedResources of type: ${Int::class.simpleName} not found for resource: ${Id.toString()}")

	            val jsonObject_totalJobComplete = 
    JsonHelper.findJsonObject(jsonArray_extension, "url", "http://curafhir.dk/x/CuraBulkOperationOutcome/totalJobComplete")
	            val totalJobComplete = BooleanMapper.mapJson(jsonObject_totalJobComplete?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "CuraBulkOperationOutcome", fieldName = "totalJobComplete") ?: throw PlatformServiceException("Required value for field: CuraBulkOperationOutcome.totalJobComplete of type: ${Boolean::class.simpleName} not found for resource: ${Id.toString()}")

					// The meta block is read against this type's own fhirProfile, which mapToFhir
					// always writes as the first profile.
					val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraBulkOperationOutcome.fhirProfile)
		
            return CuraBulkOperationOutcome(Id, issue, numberOfProcessedResources, totalJobComplete, meta)
        }

		override fun mapToFhir(resource: CuraBulkOperationOutcome?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {

            // The wire resourceType is the base OperationOutcome; the custom type is identified
            // only by the profile in meta.
            put("resourceType", "OperationOutcome")

            put("id", resource.id.idPart)

            put("meta", buildJsonObject {

            // The own profile always comes first. For example, additionalProfiles [a, b] gives
            // profile [fhirProfile, a, b].
            val jsonArrayMetaProfile_value = buildJsonArray { add(CuraBulkOperationOutcome.fhirProfile); resource.meta?.additionalProfiles?.forEach { profileUrl -> add(profileUrl) } }
            
	        put("profile", jsonArrayMetaProfile_value)

            // lastUpdated and versionId are written only when present, and versionId is taken from
            // the id's version.
            if(resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
            if(resource.id.version != null) put("versionId", resource.id.version)

            val timestamps = resource.meta?.timestamps
            // The meta extension array is created only when a timestamps object exists, and each
            // of the four entries below is added only if CuraTimestampMapper returns JSON for it.
            if (timestamps != null) {
                put("extension", buildJsonArray {

                val serverCreatedTemp = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                if (serverCreatedTemp != null) {
                    add(buildJsonObject {
                    put("url", SystemCreatedTimestamp.fhirProfile)
                    when {
                        // From the timestamp JSON only its nested "extension" is copied; the url
                        // is replaced with the profile that marks which of the four timestamps it
                        // is.
                        serverCreatedTemp.containsKey("extension") -> serverCreatedTemp["extension"]?.let { put("extension", it) }
                    }
                    })
                }

                // Same pattern for the server-updated timestamp.
                val serverUpdatedTemp = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                if (serverUpdatedTemp != null) {
                    add(buildJsonObject {
                    put("url", SystemUpdatedTimestamp.fhirProfile)
                    when {
                        serverUpdatedTemp.containsKey("extension") -> serverUpdatedTemp["extension"]?.let { put("extension", it) }
                    }
                    })
                }

                // Same pattern for the client-created timestamp.
                val clientCreatedTemp = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                if (clientCreatedTemp != null) {
                    add(buildJsonObject {
                    put("url", ClientCreatedTimestamp.fhirProfile)
                    when {
                        clientCreatedTemp.containsKey("extension") -> clientCreatedTemp["extension"]?.let { put("extension", it) }
                    }
                    })
                }

                // Same pattern for the client-updated timestamp.
                val clientUpdatedTemp = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                if (clientUpdatedTemp != null) {
                    add(buildJsonObject {
                    put("url", ClientUpdatedTimestamp.fhirProfile)
                    when {
                        clientUpdatedTemp.containsKey("extension") -> clientUpdatedTemp["extension"]?.let { put("extension", it) }
                    }
                    })
                }

                })
            }

            })
    
            val issue = resource.issue
            // Written as a one-element array, matching the single element that mapJson reads; the
            // array is empty if the issue mapper returns null.
            put("issue", buildJsonArray {
            val issueJsonObject = CuraBulkOperationOutcome_IssueMapper.mapToFhir(issue)
            
		    if (issueJsonObject != null) {
			    add(issueJsonObject)
			}
            })
                
            // Both extensions are always written. They are written in the reverse order of
            // mapJson, which is harmless because mapJson looks them up by url.
            put("extension", buildJsonArray {

            // Field values
            val totalJobComplete = resource.totalJobComplete
            add(buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraBulkOperationOutcome/totalJobComplete")
            // FhirHelper.toFhir receives this entry's builder, so the boolean's value is written
            // into the same object as the url.
            FhirHelper.toFhir(this, totalJobComplete)
            })

            // Field values
            val numberOfProcessedResources = resource.numberOfProcessedResources
            add(buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraBulkOperationOutcome/numberOfProcessedResources")
            // Same as above for the integer count, keyed by its own url.
            FhirHelper.toFhir(this, numberOfProcessedResources)
            })

            })
            }
        }

    }
}
