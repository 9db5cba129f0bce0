/*
 * Converts InternalContact entities to and from JSON in which every field is stored as an entry of
 * the resource's "extension" array, each entry keyed by its "url". mapJson finds each entry by url
 * and hands it to the matching element mapper, and mapToFhir rebuilds the array from the entity's
 * fields. Organization and practitioner are required when reading. If either is missing,
 * CoreInvalidEntityHandler may supply a value, and otherwise a PlatformServiceException is raised.
 * Both methods return null for null input.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class InternalContactMapper {
    /**
     * The class holds no state, so callers use the companion object, which implements
     * BaseElementMapper for InternalContact.
     */
    companion object : BaseElementMapper<InternalContact>{
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): InternalContact?{
            if(jsonResource == null){
                return null
            }

            // This is null when the resource has no "extension" key, and that null is passed
            // unchanged to every lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            val idString = JsonModelHelper.getIdAsString(jsonResource)
            // Three-step fallback: first the mapped reference, then whatever the invalid-entity
            // handler returns, and, if that is also null, an exception naming the field, the
            // Reference type and the resource id.
            val containedOrg = CoreReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/internalContact/organization")?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("InternalContact", InternalContact::organization.name) ?: throw PlatformServiceException("Required value for field: InternalContact.${InternalContact::organization.name} of type: ${Reference::class.simpleName} not found for resource: $idString")
            val containedPrac = CoreReferenceMapper.mapJson<CuraPractitioner>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/internalContact/practitioner")?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("InternalContact", InternalContact::practitioner.name) ?: throw PlatformServiceException("Required value for field: InternalContact.${InternalContact::practitioner.name} of type: ${Reference::class.simpleName} not found for resource: $idString")
            // Unlike role, primaryContact and responsibility pass the whole extension entry to
            // their mapper. Role first unwraps its "valueCodeableConcept" child, so a role entry
            // without that key maps from null.
            val containedPrim = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/internalContact/primaryContact")?.jsonObject)
            val containedResp = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/internalContact/responsibility")?.jsonObject)
            val containedRole = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/internalContact/role")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)

            // Arguments are positional, so their order (id, organization, practitioner,
            // primaryContact, responsibility, role) must follow the InternalContact constructor.
            return InternalContact(idString,
                containedOrg,
                containedPrac,
                containedPrim,
                containedResp,
                containedRole)
        }

        override fun mapToFhir(resource: InternalContact?): JsonObject?{
            if(resource == null){
                return null
            }
            val builder = JsonObjectBuilder()
            // The "id" key is written only when the entity has an id and is left out otherwise.
            resource.id?.let { builder.put("id", it) }

            // Output order is organization, role, practitioner, responsibility, primaryContact.
            // The organization and practitioner entries are always added, and the other three only
            // when their field is non-null.
            val extensionStart = JsonArrayBuilder()
            val itemStart = resource.organization
            val itemFhir = JsonObjectBuilder().apply {
                put("url", "http://curafhir.dk/x/CuraCitizen/internalContact/organization")
                // toFhir receives this same builder, so it writes the reference's fields into the
                // entry next to its "url".
                FhirHelper.toFhir(this, itemStart)
            }.build()
            extensionStart.add(itemFhir)
            resource.role?.let {
                extensionStart.add(JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraCitizen/internalContact/role")
                    CodeableConceptMapper.mapToFhir(it)?.let { v -> put("valueCodeableConcept", v) }
                }.build())
            }

            val practitionerStart = resource.practitioner
            extensionStart.add(JsonObjectBuilder().apply {
                put("url", "http://curafhir.dk/x/CuraCitizen/internalContact/practitioner")
                FhirHelper.toFhir(this, practitionerStart)
            }.build())

            resource.responsibility?.let {
                extensionStart.add(JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraCitizen/internalContact/responsibility")
                    // Responsibility is written directly as "valueCode", but mapJson reads it back
                    // by passing the whole entry to StringMapper.
                    put("valueCode", it)
                }.build())
            }

            resource.primaryContact?.let {
                extensionStart.add(JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraCitizen/internalContact/primaryContact")
                    FhirHelper.toFhir(this, it)
                }.build())
            }
            // The "extension" key is always written, because the organization and practitioner
            // entries mean the array is never empty.
            builder.put("extension", extensionStart.build())
            return builder.build()
        }
    }
}
