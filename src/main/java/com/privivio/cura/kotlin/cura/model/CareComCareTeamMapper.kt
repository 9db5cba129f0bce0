/*
 * Maps CareComCareTeam between the domain object and a FHIR-style JSON object, with name and
 * organization stored as url-keyed extensions under the careComCareTeam profile. When reading, a
 * missing required value first goes to CuraInvalidEntityHandler, and a PlatformServiceException is
 * thrown only if the handler also gives null. When writing, the optional id is emitted first,
 * followed by a two-entry extension array. The organization reference points to
 * CuraExternalOrganization, so its url and target type differ from the internal variant.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class CareComCareTeamMapper {
    companion object:BaseElementMapper<CareComCareTeam> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CareComCareTeam? {
            if(jsonResource==null) return null

            // Absent extensions give null here; a non-array value under extension makes kotlinx
            // jsonArray throw.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            val id: String? = JsonModelHelper.getIdAsString(jsonResource)

            // Because let follows the safe call without its own ?, StringMapper.mapJson also
            // receives null when no extension carries this url.
            var name: kotlin.String? =
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/careComCareTeam/name")?.jsonObject.let { StringMapper.mapJson(it) }
            if (name == null) {
                // A null result from the handler makes the elvis throw, so only an explicit
                // substitute lets mapping continue.
                name = CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CareComCareTeam",
                        "name"
                ) ?: throw PlatformServiceException(
                        "Required value for field: CareComCareTeam.name of type: ${String::class.simpleName} not found for resource: ${id}"
                )
            }


            // CuraReferenceMapper gets the includes map together with the matched extension
            // object, or null when none matched.
            var organization: Reference<CuraExternalOrganization>? =
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/careComCareTeam/organization")?.jsonObject.let { CuraReferenceMapper.mapJson(it, includes) }
            if (organization == null) {
                organization = CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CareComCareTeam",
                        "organization"
                ) ?: throw PlatformServiceException(
                        "Required value for field: CareComCareTeam.organization of type: ${Reference::class.simpleName} not found for resource: ${id}"
                )
            }


            // name and organization are known non-null here, either found, substituted or the
            // method has already thrown.
            return CareComCareTeam(
                    id = id,
                    name = name,
                    organization = organization,
            )
        }

        override fun mapToFhir(resource: CareComCareTeam?): JsonObject? {
            if(resource==null) return null

            // The shadowing val inside the builder names the receiver; the outer value is the
            // built object returned at the end.
            val fhirResource = buildJsonObject { val fhirResource = this
            // id
            if (resource.id!=null){
                // The id key is only written when the domain object has one.
                fhirResource.put("id", resource.id!!)
            }


            // extension
            val extensions = buildJsonArray { val extensions = this
            // extension.content
            val name:String = resource.name

            // The url written here must equal the one mapJson looks up, or a read-back would take
            // the missing-field path.
            val extensionname = buildJsonObject { val extensionname = this
            extensionname.put("url","http://curafhir.dk/x/careComCareTeam/name")
            extensionname.put("valueString", name)
            }
            extensions.add(extensionname)
            // extension.content
            val organization:Reference<CuraExternalOrganization> = resource.organization

            // The reference is written by FhirHelper onto this extension object, next to its url.
            val extensionorganization = buildJsonObject { val extensionorganization = this
            extensionorganization.put("url","http://curafhir.dk/x/careComCareTeam/organization")
            FhirHelper.toFhir(extensionorganization, organization)
            }
            extensions.add(extensionorganization)


            }
            // The extension array is always present, ordered name then organization, whether or
            // not an id was written.
            fhirResource.put("extension", extensions)

            }
            return fhirResource
        }
    }

}
