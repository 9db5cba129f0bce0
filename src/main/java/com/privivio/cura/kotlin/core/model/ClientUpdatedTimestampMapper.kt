/*
 * Converts a ClientUpdatedTimestamp to and from FHIR-style JSON in which each field is one entry
 * of an "extension" array, identified by its "url". mapJson finds each entry by url and passes its
 * contents to InstantMapper, CoreReferenceMapper or CodingMapper. mapToFhir builds the same
 * entries back. Neither direction keeps any state, and a null input gives null in both.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ClientUpdatedTimestampMapper {
    companion object : BaseElementMapper<ClientUpdatedTimestamp> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ClientUpdatedTimestamp? {
            if (jsonResource == null) return null
            // Stays null when the resource has no "extension" key; findJsonObject is then called
            // on a null receiver.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // instant and user are required. If either is missing or does not map,
            // CoreInvalidEntityHandler is asked for a value first. Only if that also gives null is
            // a PlatformServiceException thrown, naming the field and the resource id.
            // organization and practitionerRole are left null when absent, and
            // CodingMapper.mapJson is called with null when no valueCoding is found.
            return ClientUpdatedTimestamp(
                id = id,
                instant = InstantMapper.mapJson(extension.findJsonObject("url", "http://curafhir.dk/x/CuraTimestamp/instant")?.jsonObject)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<Instant>("ClientUpdatedTimestamp", "instant")
                        ?: throw PlatformServiceException("Required value for field: ClientUpdatedTimestamp.instant of type: ${Instant::class.simpleName} not found for resource: $id"),
                user = CoreReferenceMapper.mapJson(extension.findJsonObject("url", "http://curafhir.dk/x/CuraTimestamp/user")?.jsonObject, includes)
                        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<Reference<Entity>>("ClientUpdatedTimestamp", "user")
                        ?: throw PlatformServiceException("Required value for field: ClientUpdatedTimestamp.user of type: ${Reference::class.simpleName} not found for resource: $id"),
                organization = CoreReferenceMapper.mapJson(extension.findJsonObject("url", "http://curafhir.dk/x/CuraTimestamp/organization")?.jsonObject, includes),
                practitionerRole = extension.findJsonObject("url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")?.jsonObject?.get("valueCoding")?.jsonObject.let { CodingMapper.mapJson(it, includes) }
            )
        }

        override fun mapToFhir(resource: ClientUpdatedTimestamp?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The id key is written only when the model has one, so a null id produces no "id"
                // entry.
                resource.id?.let { put("id", it) }
                put("extension", buildJsonArray {
                    // The instant and user entries are always written because those fields are
                    // non-null. The optional entries follow only when set.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraTimestamp/instant")
                        toFhir(resource.instant)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraTimestamp/user")
                        toFhir(resource.user)
                    })
                    resource.practitionerRole?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")
                            // If CodingMapper returns null, the entry keeps only its url and has
                            // no valueCoding.
                            CodingMapper.mapToFhir(it)?.let { coding -> put("valueCoding", coding) }
                        })
                    }
                    // organization is written after practitionerRole. mapJson looks entries up by
                    // url, so this order does not affect reading them back.
                    resource.organization?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/organization")
                            toFhir(it)
                        })
                    }
                })
            }
        }
    }
}
