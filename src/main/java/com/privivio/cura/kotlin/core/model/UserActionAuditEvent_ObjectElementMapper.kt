/*
 * Converts an audit event's object element between a FHIR-style JSON object and the ObjectElement
 * model, in both directions, through a companion object that implements BaseResourceMapper.
 * mapJson hands identifier, reference and the three Coding fields each to its own mapper and
 * passes includes on to those that accept it. mapToFhir writes back only the properties that are
 * set. No field here is checked for presence.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/* ktlint-disable annotation, argument-list-wrapping, comment-spacing, filename, max-line-length,
   no-consecutive-blank-lines, no-empty-line-between-braces, no-mixed-named-arguments,
   no-trailing-spaces, no-unused-expressions, no-unused-imports, spacing-between-declarations-with-annotations,
   spacing-between-declarations-with-comments, unused */

/**
 * Mapper for UserActionAuditEvent.ObjectElement resource
 *
 */

class UserActionAuditEvent_ObjectElementMapper {
  companion object : BaseResourceMapper<UserActionAuditEvent.ObjectElement> {

    override fun mapJson(
        jsonResource : JsonObject?,
        includes : Map<String, JsonElement>
    ) : UserActionAuditEvent.ObjectElement? {
        // A null input gives a null result, so callers can pass an absent nested object straight
        // through.
        if(jsonResource == null) return null

        val resourceId = JsonModelHelper.getIdAsString(jsonResource)

        // Arguments are positional and must follow the constructor's order: id, identifier,
        // lifecycle, reference, role, type. Each `.jsonObject` throws IllegalArgumentException if
        // its key holds something other than a JSON object, such as a string.
        return UserActionAuditEvent.ObjectElement(
            resourceId
            , IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject)
            , CodingMapper.mapJson(jsonResource["lifecycle"]?.jsonObject, includes)
            , CoreReferenceMapper.mapJson(jsonResource["reference"]?.jsonObject, includes)
            , CodingMapper.mapJson(jsonResource["role"]?.jsonObject, includes)
            , CodingMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
        )
    }

    override fun mapToFhir(resource : UserActionAuditEvent.ObjectElement?) : JsonObject? {
        if(resource == null) return null

        // Keys are written only for non-null properties. A Coding whose mapToFhir returns null is
        // left out as well, so the result never holds a null-valued key.
        return kotlinx.serialization.json.buildJsonObject {

            resource.id?.let {
                put("id", it)
            }

            resource.identifier?.let {
                put("identifier", FhirHelper.toFhir(it))
            }

           resource.reference?.let {
                put("reference", FhirHelper.toFhir(it))
            }

            resource.type?.let {
                CodingMapper.mapToFhir(it)?.let {   tmp -> put("type", tmp) }
            }

            resource.role?.let {
                CodingMapper.mapToFhir(it)?.let {   tmp -> put("role", tmp) }
            }

            resource.lifecycle?.let {
                CodingMapper.mapToFhir(it)?.let {   tmp -> put("lifecycle", tmp) }
            }

        }
    }
  }
}
