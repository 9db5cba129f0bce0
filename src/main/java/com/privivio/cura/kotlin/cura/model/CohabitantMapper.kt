/*
 * Converts Cohabitant objects to and from FHIR-style JSON, where the identifier and the name
 * travel as entries of an "extension" array, each tagged by a url. mapToFhir builds that array
 * from the object, and mapJson reads it back by looking up those same url strings, so the urls
 * written in each direction must stay identical. A missing identifier is passed to
 * CuraInvalidEntityHandler, and mapping stops with a PlatformServiceException only when that
 * handler returns null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CohabitantMapper {
    companion object : BaseElementMapper<Cohabitant> {

        /**
         * Null input yields null. The identifier entry is always written, while the name entry is
         * written only for a non-null name, so a missing name entry maps back to a null name.
         */
        override fun mapToFhir(resource: Cohabitant?): JsonObject? {

            return resource?.let {

                buildJsonObject {

                    //Add the json id
                    it.id?.let {
                        put("id", it) }

                    //Add the extension elements
                    put("extension", buildJsonArray {
                        //Add the identifier
                        var identifier = it.identifier
                        add(buildJsonObject() {
                            put("url", "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/identifier")
                            // The identifier content is produced by FhirHelper inside this entry's
                            // builder scope, next to its url.
                            with(FhirHelper) { toFhir(identifier) }
                        })

                        // Add the name
                        var name = it.name
                        name?.let {
                            add(buildJsonObject() {
                                put("url", "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/name")
                                put("valueString", it)
                            })
                        }
                    })
                }
            }
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Cohabitant? {
            // A JSON object without an "extension" array gives null extensions, and that null is
            // handed to findJsonObject for both lookups.
            return jsonResource?.let {

                //Get the extension array
                val extensions = it["extension"]?.jsonArray
                // The id is read before the identifier so the exception message below can name the
                // resource.
                val idAsString = getIdAsString(it)

                //Get the identifier
                val identifier = IdentifierMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/identifier")?.jsonObject) ?:
                    CuraInvalidEntityHandler.handleRequiredFieldMissing<Identifier>("Cohabitant", "identifier").let{
                        // The handler may supply a substitute Identifier, and only a null result
                        // aborts the mapping.
                        if(it == null)
                            throw PlatformServiceException("Required value for field: Cohabitant.identifier of type: ${Identifier::class.simpleName} not found for resource: ${idAsString}")
                        else
                            it as Identifier
                    }

                Cohabitant(
                        id = idAsString,
                        identifier = identifier,
                        name = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/name")?.jsonObject))
            }
        }
    }
}
