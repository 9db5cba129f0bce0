/*
 * Converts one issue entry of a CuraBulkOperationOutcome to and from its FHIR JSON object. mapJson
 * reads an optional id and the required code and severity through enum lookups, using the same
 * handler-then-throw fallback as the parent mapper. mapToFhir writes them back with FhirHelper. It
 * is called by CuraBulkOperationOutcomeMapper for the first element of the issue array.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.IssueSeverityEnum
import com.privivio.cura.kotlin.valuesets.dstu2.IssueTypeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/*
 * Mapper for BackBoneElement type: CuraBulkOperationOutcome_Issue. Used for converting native objects to fhir to transport, and back from fhir.
 */
class CuraBulkOperationOutcome_IssueMapper {
    
    companion object: BaseResourceMapper<CuraBulkOperationOutcome.Issue> {
	    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraBulkOperationOutcome.Issue? {
	        if (jsonResource == null) return null

            // The id is optional and may be null; in that case the error messages below end in
            // "null".
            val id = JsonModelHelper.getIdAsString(jsonResource)

	            // Gets the "code" text, or null when the key is absent, and looks it up in
	            // IssueTypeEnum; a null result goes to the handler, then to the exception.
	            val code = IssueTypeEnum.get(jsonResource["code"]?.jsonPrimitive?.content) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraBulkOperationOutcome.Issue", "code") ?: throw PlatformServiceException("Required value for field: CuraBulkOperationOutcome.Issue.code of type: ${IssueTypeEnum::class.simpleName} not found for resource: ${id.toString()}")

	            // Severity goes through the same lookup and fallback, using IssueSeverityEnum.
	            val severity = IssueSeverityEnum.get(jsonResource["severity"]?.jsonPrimitive?.content) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraBulkOperationOutcome.Issue", "severity") ?: throw PlatformServiceException("Required value for field: CuraBulkOperationOutcome.Issue.severity of type: ${IssueSeverityEnum::class.simpleName} not found for resource: ${id.toString()}")
		
            return CuraBulkOperationOutcome.Issue(id, code, severity)
        }

		override fun mapToFhir(resource: CuraBulkOperationOutcome.Issue?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {

            // Leaves out the id key entirely when the issue has none, rather than writing a null.
            if(resource.id != null) put("id", resource.id)
		
			    val severity = resource.severity

			// Severity is written before code, the reverse of the reading order; this is harmless
			// because mapJson reads both by key.
			put("severity", FhirHelper.toFhir(severity))
		
			    val code = resource.code

			put("code", FhirHelper.toFhir(code))
            }
        }

    }
}
