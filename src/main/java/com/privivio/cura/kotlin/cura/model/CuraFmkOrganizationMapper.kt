/*
 * Converts between CuraFmkOrganization objects and a FHIR-style JSON object that carries almost
 * all of its data in an "extension" array, each entry tagged by a url. mapJson reads the id and
 * then finds each extension by url. It hands string extensions whole to StringMapper and reads
 * coded ones from their "valueCode" through a value-set lookup. mapToFhir does the reverse and
 * writes only non-null fields. The mapper is a stateless companion object, so it is called through
 * the class name and its calls can come in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.FmkOrganizationOriginValueSet
import com.privivio.cura.kotlin.valuesets.FmkOrganizationTypeValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraFmkOrganizationMapper {

    companion object : BaseElementMapper<CuraFmkOrganization> {

        /**
         * Adds nothing to the inherited list mapping; it only forwards both arguments to the
         * BaseElementMapper default.
         */
        override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<CuraFmkOrganization>? {
            return super.mapJsonList(list, map)
        }

        /**
         * Returns null only for a null input. An object with no extensions still yields a
         * CuraFmkOrganization, with each field set to whatever its mapper returns for a missing
         * extension. The includes map is not read here.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraFmkOrganization? {
            if (jsonResource == null) return null
            // This is null when the resource has no "extension" key, and each lookup below then
            // receives that null instead of failing here.
            val _extensionsJson = jsonResource["extension"]?.jsonArray
            val _resourceId = JsonModelHelper.getIdAsString(jsonResource)
            val _complete = StringMapper.mapJson(JsonHelper.findJsonObject(_extensionsJson, "url", "http://curafhir.dk/x/CuraFmkOrganization/complete")?.jsonObject)
            val _display = StringMapper.mapJson(JsonHelper.findJsonObject(_extensionsJson, "url", "http://curafhir.dk/x/CuraFmkOrganization/display")?.jsonObject)
            val _organizationId = StringMapper.mapJson(JsonHelper.findJsonObject(_extensionsJson, "url", "http://curafhir.dk/x/CuraFmkOrganization/organizationId")?.jsonObject)
            // Because the chain ends in plain let rather than ?.let,
            // FmkOrganizationOriginValueSet.get is called with null whenever the extension or its
            // valueCode is missing.
            val _origin = JsonHelper.findJsonObject(_extensionsJson, "url", "http://curafhir.dk/x/CuraFmkOrganization/origin")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content.let { FmkOrganizationOriginValueSet.get(it) }
            val _porIdentifier = StringMapper.mapJson(JsonHelper.findJsonObject(_extensionsJson, "url", "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier")?.jsonObject)
            // This follows the same pattern as origin, but looks the code up in the type value
            // set.
            val _type = JsonHelper.findJsonObject(_extensionsJson, "url", "http://curafhir.dk/x/CuraFmkOrganization/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content.let { FmkOrganizationTypeValueSet.get(it) }
            return CuraFmkOrganization(
                id = _resourceId,
                complete = _complete,
                display = _display,
                organizationId = _organizationId,
                origin = _origin,
                porIdentifier = _porIdentifier,
                type = _type
            )
        }

        override fun mapToFhir(resource: CuraFmkOrganization?): JsonObject? {
            if (resource == null) return null
            // Reading finds extensions by url, so the order written here (organizationId, display,
            // complete, porIdentifier, type, origin) need not match the order mapJson reads them
            // in.
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The "extension" key is always written, as an empty array when every field is
                // null, whereas "id" is left out when null.
                put("extension", buildJsonArray {
                    resource.organizationId?.also { nested ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkOrganization/organizationId")
                            put("valueString", nested)
                        })
                    }
                    resource.display?.also { nested ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkOrganization/display")
                            put("valueString", nested)
                        })
                    }
                    resource.complete?.also { nested ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkOrganization/complete")
                            put("valueString", nested)
                        })
                    }
                    resource.porIdentifier?.also { nested ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkOrganization/porIdentifier")
                            put("valueString", nested)
                        })
                    }
                    resource.type?.also { nested ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkOrganization/type")
                            // FhirHelper.toFhir writes the coded value into this extension's own
                            // builder, beside its url; mapJson looks for that code under
                            // "valueCode".
                            FhirHelper.toFhir(this, nested)
                        })
                    }
                    resource.origin?.also { nested ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraFmkOrganization/origin")
                            FhirHelper.toFhir(this, nested)
                        })
                    }
                })
            }
        }
    }
}
