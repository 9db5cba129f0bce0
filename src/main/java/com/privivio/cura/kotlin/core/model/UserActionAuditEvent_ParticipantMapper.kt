/*
 * Converts an audit event participant between FHIR-style JSON and the Participant model. mapJson
 * treats name, reference, requestor and userId as required. It takes two more values from entries
 * of the "extension" array, chosen by their url, and reads role as a list of codeable concepts.
 * mapToFhir writes the required fields without null checks and rebuilds the extension array from
 * the two optional extension values, using the same urls that mapJson searches for.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/* ktlint-disable annotation, argument-list-wrapping, comment-spacing, filename, max-line-length,
   no-consecutive-blank-lines, no-empty-line-between-braces, no-mixed-named-arguments,
   no-trailing-spaces, no-unused-expressions, no-unused-imports, spacing-between-declarations-with-annotations,
   spacing-between-declarations-with-comments, unused */

/**
 * Mapper for UserActionAuditEvent.Participant resource
 *
 */

class UserActionAuditEvent_ParticipantMapper {
  companion object : BaseResourceMapper<UserActionAuditEvent.Participant> {

    override fun mapJson(
        jsonResource : JsonObject?,
        includes : Map<String, JsonElement>
    ) : UserActionAuditEvent.Participant? {
        // A null input gives a null result instead of an exception.
        if(jsonResource == null) return null

                // The extension array is read once and used by both url lookups below.
                // `.jsonArray` throws IllegalArgumentException if "extension" is present but is
                // not an array.
                val jsonResourceExtensions = jsonResource["extension"]?.jsonArray

        val resourceId = JsonModelHelper.getIdAsString(jsonResource)

        // Each required field follows the same chain: the mapper's result, else the handler's
        // substitute, else a PlatformServiceException. For example, if "requestor" is absent and
        // the handler also returns null, the message names
        // UserActionAuditEvent.Participant.requestor and the resource id. The positional order is
        // id, name, reference, requestor, userId, login organization, practitioner role, role. The
        // login organization passes the whole extension entry to CoreReferenceMapper, while the
        // practitioner role reads the entry's valueCodeableConcept.
        return UserActionAuditEvent.Participant(
            resourceId
            , StringMapper.mapJson(jsonResource["name"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<String>("UserActionAuditEvent.Participant", "name") ?: throw PlatformServiceException("Required value for field: UserActionAuditEvent.Participant.name of type: ${String::class.simpleName}" + " not found for resource: ${resourceId}")
            , CoreReferenceMapper.mapJson(jsonResource["reference"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<Reference<*>>("UserActionAuditEvent.Participant", "reference") ?: throw PlatformServiceException("Required value for field: UserActionAuditEvent.Participant.reference of type: ${Reference::class.simpleName}" + " not found for resource: ${resourceId}")
            , BooleanMapper.mapJson(jsonResource["requestor"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<Boolean>("UserActionAuditEvent.Participant", "requestor") ?: throw PlatformServiceException("Required value for field: UserActionAuditEvent.Participant.requestor of type: ${Boolean::class.simpleName}" + " not found for resource: ${resourceId}")
            , IdentifierMapper.mapJson(jsonResource["userId"]?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<Identifier>("UserActionAuditEvent.Participant", "userId") ?: throw PlatformServiceException("Required value for field: UserActionAuditEvent.Participant.userId of type: ${Identifier::class.simpleName}" + " not found for resource: ${resourceId}")
            , CoreReferenceMapper.mapJson(JsonHelper.findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/Participant/practitionerLoginOrganization"), includes)
            , CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/Participant/practitionerRole")?.get("valueCodeableConcept")?.jsonObject, includes)
            , CodeableConceptMapper.mapJsonList(jsonResource["role"]?.jsonArray?.toList(), includes)
        )
    }

    override fun mapToFhir(resource : UserActionAuditEvent.Participant?) : JsonObject? {
        if(resource == null) return null

        return kotlinx.serialization.json.buildJsonObject {

            resource.id?.let {
                put("id", it)
            }

            // Concepts whose mapping returns null are skipped, so the array can be shorter than
            // the list. An empty list still writes an empty array.
            resource.role?.let {
                put("role", kotlinx.serialization.json.buildJsonArray {
                    it.forEach { concept -> CodeableConceptMapper.mapToFhir(concept)?.let {   tmp -> add(tmp) } }
                })
            }

           // This property and the three after it are written without a null check, unlike the
           // optional fields above.
           resource.reference.let {
                put("reference", FhirHelper.toFhir(it))
            }

           resource.userId.let {
                put("userId", FhirHelper.toFhir(it))
            }

            resource.name.let {
                put("name", FhirHelper.toFhir(it))
            }

            resource.requestor.let {
                put("requestor", FhirHelper.toFhir(it))
            }

                                                // The "extension" key is written every time, as an
                                                // empty array when both optional values are null.
                                                // Each entry carries the url that mapJson uses to
                                                // find it again.
                                                put("extension", kotlinx.serialization.json.buildJsonArray {
                        resource.practitionerRole?.let {
                            add(kotlinx.serialization.json.buildJsonObject {
                                put("url", "http://curafhir.dk/x/Participant/practitionerRole")
                                CodeableConceptMapper.mapToFhir(it)?.let {   tmp -> put("valueCodeableConcept", tmp) }
                            })
                        }
                        resource.practitionerLoginOrganization?.let {
                            add(kotlinx.serialization.json.buildJsonObject {
                                put("url", "http://curafhir.dk/x/Participant/practitionerLoginOrganization")
                                // The reference is written into the entry object itself (`this`)
                                // rather than under a value key. This matches mapJson, which gives
                                // the whole entry to CoreReferenceMapper.
                                FhirHelper.toFhir(this, it)                            })
                        }
                    })

                    }
    }
  }
}
