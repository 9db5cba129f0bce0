/*
 * Converts CareComCareTeamInternal to and from a FHIR-style JSON object in which name and
 * organization travel as extensions identified by their url. mapJson reads the id, finds each
 * extension by url and maps it. When a value is missing, it asks CuraInvalidEntityHandler for a
 * substitute and throws PlatformServiceException if none is returned. mapToFhir writes the id when
 * present, then an extension array holding a valueString entry for the name and a reference entry
 * filled by FhirHelper. Both directions must use the same url strings for a round trip to keep its
 * fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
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

class CareComCareTeamInternalMapper {
    companion object:BaseElementMapper<CareComCareTeamInternal> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CareComCareTeamInternal? {
            if(jsonResource==null) return null

            // With no extension key the array stays null; kotlinx jsonArray throws if the element
            // exists but is not an array.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            val id: String? = JsonModelHelper.getIdAsString(jsonResource)

            // let is not null-safe here, so StringMapper.mapJson is called with null when no
            // extension matches; a null result triggers the fallback below.
            var name: kotlin.String? =
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/careComCareTeamInternal/name")?.jsonObject.let { StringMapper.mapJson(it) }
            if (name == null) {
                // The handler may supply a value; if it returns null, mapping fails and the
                // message includes the resource id, which can itself be null.
                name = CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CareComCareTeamInternal",
                        "name"
                ) ?: throw PlatformServiceException(
                        "Required value for field: CareComCareTeamInternal.name of type: ${String::class.simpleName} not found for resource: ${id}"
                )
            }


            // The includes map is passed on so CuraReferenceMapper can work with included
            // resources; as with name, let runs even when no extension was found.
            var organization: Reference<CuraOrganization>?=
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/careComCareTeamInternal/organization")?.jsonObject.let { CuraReferenceMapper.mapJson(it, includes) }
            if (organization == null) {
                organization = CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CareComCareTeamInternal",
                        "organization"
                ) ?: throw PlatformServiceException(
                        "Required value for field: CareComCareTeamInternal.organization of type: ${Reference::class.simpleName} not found for resource: ${id}"
                )
            }


            // Both locals were reassigned or the code threw, so smart casts let them pass as
            // non-null constructor arguments.
            return CareComCareTeamInternal(
                    id = id,
                    name = name,
                    organization = organization,
            )
        }

        override fun mapToFhir(resource: CareComCareTeamInternal?): JsonObject? {
            if(resource==null) return null

            // The inner val shadows the outer one so the builder receiver reads like a local; the
            // outer fhirResource is the finished JsonObject.
            val fhirResource = buildJsonObject { val fhirResource = this
            // id
            if (resource.id!=null){
                // A null id leaves the key out of the output instead of writing JSON null.
                fhirResource.put("id", resource.id!!)
            }


            // extension
            val extensions = buildJsonArray { val extensions = this
            // extension.content
            val name:String = resource.name

            // Yields an object with url and valueString, which is the shape mapJson searches by
            // url.
            val extensionname = buildJsonObject { val extensionname = this
            extensionname.put("url","http://curafhir.dk/x/careComCareTeamInternal/name")
            extensionname.put("valueString", name)
            }
            extensions.add(extensionname)
            // extension.content
            val organization:Reference<CuraOrganization> = resource.organization

            val extensionorganization = buildJsonObject { val extensionorganization = this
            extensionorganization.put("url","http://curafhir.dk/x/careComCareTeamInternal/organization")
            // FhirHelper adds the reference fields to the same object that already carries the
            // url.
            FhirHelper.toFhir(extensionorganization, organization)
            }
            extensions.add(extensionorganization)


            }
            // The array is written in every case with exactly two entries, name first and
            // organization second.
            fhirResource.put("extension", extensions)

            }
            return fhirResource
        }
    }

}
