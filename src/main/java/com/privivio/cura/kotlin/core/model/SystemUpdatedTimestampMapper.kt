/*
 * Converts SystemUpdatedTimestamp to and from a FHIR-style JSON object whose fields sit in an
 * extension array, with each entry tagged by a url. mapToFhir writes the entries and mapJson finds
 * them again by the same url strings, so a url changed in one direction must change in the other.
 * The values inside the entries are handled by FhirHelper, CodingMapper, InstantMapper and
 * CoreReferenceMapper.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class SystemUpdatedTimestampMapper {
    /**
     * The companion holds the mapping, so callers use it through the class name without creating
     * an instance.
     */
    companion object : BaseElementMapper<SystemUpdatedTimestamp> {
        /**
         * A null input gives a null result. Otherwise the id is written only when set, while the
         * extension array is always written.
         */
        override fun mapToFhir(resource: SystemUpdatedTimestamp?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                resource.id?.let { put("id", it) }

                put("extension", buildJsonArray {
                    // instant and user are non-null, so their entries are always present.
                    // FhirHelper.toFhir adds the value into the same object that carries the url.
                    resource.instant.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/instant")
                            FhirHelper.toFhir(this, it)
                        }
                    }

                    resource.user.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/user")
                            FhirHelper.toFhir(this, it)
                        }
                    }

                    // Optional entries are skipped when null. The coding goes under valueCoding,
                    // and if CodingMapper returns null the entry keeps only its url.
                    resource.practitionerRole?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/practitionerRole")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        }
                    }

                    resource.organization?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraTimestamp/organization")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                })
            }
        }

        /**
         * Entries are found by url rather than by position, so the order mapToFhir writes them in
         * does not matter here. includes is passed on to the reference and coding mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SystemUpdatedTimestamp? {
            if(jsonResource == null) return null
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Because the code uses .let rather than ?.let, each mapper is called even when its
            // entry is missing. For instant and user, a null result goes to
            // CoreInvalidEntityHandler.handleRequiredFieldMissing, and only if that also gives
            // null is a PlatformServiceException thrown naming the field and id. organization and
            // practitionerRole simply stay null.
            return SystemUpdatedTimestamp(
                id = id,
                instant = JsonHelper.findJsonObject(extension,"url","http://curafhir.dk/x/CuraTimestamp/instant")?.jsonObject.let { InstantMapper.mapJson(it) }
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SystemUpdatedTimestamp", "instant") as Instant?
                    ?: throw PlatformServiceException("Required value for field: SystemUpdatedTimestamp.instant of type: ${Instant::class.simpleName} not found for resource: $id"),
                user = JsonHelper.findJsonObject(extension,"url","http://curafhir.dk/x/CuraTimestamp/user")?.jsonObject.let { CoreReferenceMapper.mapJson(it,includes) }
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("SystemUpdatedTimestamp", "user") as Reference<out Entity>?
                    ?: throw PlatformServiceException("Required value for field: SystemUpdatedTimestamp.user of type: ${Reference::class.simpleName} not found for resource: $id"),
                organization = JsonHelper.findJsonObject(extension,"url","http://curafhir.dk/x/CuraTimestamp/organization")?.jsonObject.let { CoreReferenceMapper.mapJson(it,includes) },
                practitionerRole = JsonHelper.findJsonObject(extension,"url","http://curafhir.dk/x/CuraTimestamp/practitionerRole")?.jsonObject?.get("valueCoding")?.jsonObject.let {CodingMapper.mapJson(it, includes)}
            )
        }
    }
}
