/*
 * Converts the NoteUpdated model to and from the JSON form of a FHIR extension, in both
 * directions, through the companion object. mapJson finds four sub-extensions by their url in the
 * resource's "extension" array and passes each to a specialised mapper: InstantMapper,
 * CuraReferenceMapper or CodingMapper. mapToFhir writes entries with the same four urls. A round
 * trip therefore depends on the url strings matching exactly between the two methods, and on the
 * coding sitting under "valueCoding" on both sides.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class NoteUpdatedMapper {
    /**
     * The companion is the mapper itself, so callers use NoteUpdatedMapper.mapJson and
     * NoteUpdatedMapper.mapToFhir without creating an instance.
     */
    public companion object : BaseElementMapper<NoteUpdated> {
        /**
         * A null resource maps to null rather than failing. The includes map is forwarded to the
         * reference and coding mappers only; instant mapping does not use it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): NoteUpdated? {
            if (jsonResource == null) {
                return null
            }
            
            // This is null when the resource has no "extension" key. If the key holds a value that
            // is not an array, kotlinx jsonArray throws instead.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read before the fields so each required-field error message can name the
            // resource it came from.
            val id = getIdAsString(jsonResource)
            // Missing required fields are first offered to the invalid entity handler; only if it yields nothing is the resource rejected.
            return NoteUpdated(
                id = id,
                instant = InstantMapper.mapJson(
                    findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBand/noteUpdated/instant")?.jsonObject
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("NoteUpdated", "instant")
                    ?: throw PlatformServiceException(
                        "Required value for field: NoteUpdated.instant of type: ${Instant::class.simpleName} not found for resource: $id"
                    )) as Instant,
                organization = CuraReferenceMapper.mapJson(
                    findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBand/noteUpdated/organization")?.jsonObject,
                    includes
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("NoteUpdated", "organization")
                    ?: throw PlatformServiceException(
                        "Required value for field: NoteUpdated.organization of type: ${Reference::class.simpleName} not found for resource: $id"
                    )) as Reference<CuraOrganization>,
                practitionerRole = CodingMapper.mapJson((findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBand/noteUpdated/practitionerRole")).let{ it?.jsonObject?.get("valueCoding")?.jsonObject }, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("NoteUpdated", "practitionerRole")
                        ?: throw PlatformServiceException(
                            "Required value for field: NoteUpdated.practitionerRole of type: ${Coding::class.simpleName} not found for resource: $id"
                        )) as Coding,
                user = CuraReferenceMapper.mapJson(
                    findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraBand/noteUpdated/user")?.jsonObject,
                    includes
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("NoteUpdated", "user")
                    ?: throw PlatformServiceException(
                        "Required value for field: NoteUpdated.user of type: ${Reference::class.simpleName} not found for resource: $id"
                    )) as Reference<CuraPractitioner>,
            )
        }
        
        /**
         * A null model yields null, mirroring mapJson.
         */
        override fun mapToFhir(resource: NoteUpdated?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The "id" key is written only when the model has an id; otherwise it is left out
                // entirely rather than written as null.
                resource.id?.let{put("id", it)}
                // The entries are written as instant, user, practitionerRole, organization, which
                // is not the order mapJson reads them. This is harmless because mapJson looks each
                // one up by url.
                putJsonArray("extension"){
                    // Field instant [Instant]
                    addJsonObject {  
                        put("url", "http://curafhir.dk/x/CuraBand/noteUpdated/instant")
                        // toFhir is called inside this entry's builder and its result is not used,
                        // so any value it contributes must be added within this scope.
                        toFhir(resource.instant)
                    }
                    // Field user [Reference<CuraPractitioner>]
                    addJsonObject {  
                        put("url", "http://curafhir.dk/x/CuraBand/noteUpdated/user")
                        toFhir(resource.user)
                    }
                    // Field practitionerRole [Coding]
                    addJsonObject {  
                        put("url", "http://curafhir.dk/x/CuraBand/noteUpdated/practitionerRole")
                        // If CodingMapper returns null, the entry keeps only its url. Reading it
                        // back then yields no coding, which sends practitionerRole down the
                        // missing-field path in mapJson.
                        CodingMapper.mapToFhir(resource.practitionerRole)?.let { put("valueCoding", it) }
                    }
                    // Field organization [Reference<CuraOrganization>]
                    addJsonObject {  
                        put("url", "http://curafhir.dk/x/CuraBand/noteUpdated/organization")
                        toFhir(resource.organization)
                    }
                }
            }
        }
    }
}
