/*
 * Converts between CareComPractitionerInternal and a FHIR JSON resource that stores every field
 * except id as an extension entry keyed by its url. mapJson reads the id and then finds each
 * extension by url. A missing name or organization is passed to CuraInvalidEntityHandler, and a
 * PlatformServiceException is thrown when the handler returns null; a missing code simply stays
 * null. mapToFhir writes the reverse shape, so the url strings in both directions must stay
 * identical for a round trip to find its fields again.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CareComPractitionerInternalMapper {
    companion object : BaseElementMapper<CareComPractitionerInternal> {
        /**
         * Returns null for null input; includes is forwarded unchanged to the reference and
         * concept mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CareComPractitionerInternal? {
            jsonResource ?: return null

            // extensions is null when the key is absent; jsonArray throws if the value is present
            // but not an array.
            val extensions = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Field: name (string)
            val nameObject = JsonHelper.findJsonObject(
                    jsonArray = extensions,
                    "url",
                    "http://curafhir.dk/x/careComPractitionerInternal/name"
            )
            // StringMapper receives the whole extension object, including its url, rather than an
            // unwrapped value key.
            var nameField = StringMapper.mapJson(nameObject?.jsonObject)

            // A missing required field is delegated to the handler; without a replacement value the mapping fails
            if (nameField == null) {
                nameField = (CuraInvalidEntityHandler.handleRequiredFieldMissing("CareComPractitionerInternal", "name") ?: throw PlatformServiceException("Required value for field: CareComPractitionerInternal.name of type: ${String::class.simpleName} not found for resource: $id")) as String
            }

            // Field: organization (object)
            val organizationObject = JsonHelper.findJsonObject(
                    jsonArray = extensions,
                    "url",
                    "http://curafhir.dk/x/careComPractitionerInternal/Organization"
            )
            // The reference mapper also receives the whole extension object plus includes.
            var organizationField: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(organizationObject?.jsonObject, includes)

            if (organizationField == null) {
                // The cast checks only the erased Reference type at runtime, so the
                // CuraOrganization type argument is unchecked.
                @Suppress("UNCHECKED_CAST")
                organizationField = (CuraInvalidEntityHandler.handleRequiredFieldMissing("CareComPractitionerInternal", "organization") ?: throw PlatformServiceException("Required value for field: CareComPractitionerInternal.organization of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>
            }

            // Field: code (object)
            val codeObject = JsonHelper.findJsonObject(
                    jsonArray = extensions,
                    "url",
                    "http://curafhir.dk/x/careComPractitionerInternal/code"
            )
            // Unlike the other fields, the concept is unwrapped from valueCodeableConcept before
            // mapping, and no handler is consulted, so the field may end up null.
            val codeField = CodeableConceptMapper.mapJson(codeObject?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)

            return CareComPractitionerInternal(
                    id,
                    nameField,
                    organizationField,
                    codeField
            )
        }

        /**
         * Returns null for null input; otherwise it produces one object with an optional id and an
         * extension array.
         */
        override fun mapToFhir(resource: CareComPractitionerInternal?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                // The id key is left out entirely when the id is null.
                resource.id?.let { id -> put("id", id) }

                // Extensions are emitted in the order name, organization, code; mapJson looks them
                // up by url, so the order does not matter when reading.
                putJsonArray("extension") {
                    // Field: name (string)
                    resource.name.let { fieldValue ->
                        add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/careComPractitionerInternal/name")
                                    // The name is stored under valueString as a plain JSON string.
                                    put("valueString", fieldValue) // Primitive
                                }
                        )
                    }

                    // Field: organization (object)
                    resource.organization.let { fieldValue ->
                        add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/careComPractitionerInternal/Organization")
                                    // FhirHelper receives this extension's builder, so whatever it
                                    // writes sits beside url in the same object.
                                    FhirHelper.toFhir(this, fieldValue)
                                }
                        )
                    }

                    // Field: code (object)
                    resource.code?.let { fieldValue ->
                        add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/careComPractitionerInternal/code")
                                    CodeableConceptMapper.mapToFhir(fieldValue)?.let { put("valueCodeableConcept", it) }
                                }
                        )
                    }
                }
            }
        }
    }
}
