/*
 * Converts between a JSON object and a Coding in both directions. The companion implements
 * BaseElementMapper, so callers invoke CodingMapper.mapJson and CodingMapper.mapToFhir directly.
 * Reading hands each field to its basic-type mapper, and writing emits only the fields that are
 * set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CodingMapper {
    companion object : BaseElementMapper<Coding>{

        /**
         * The includes map is not read here. A null input gives null, not an empty Coding.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Coding? {
            if (jsonResource == null){
                return null
            }
            // Arguments are positional and must keep the constructor order: id, code, display,
            // system, userSelected, version.
            return Coding(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJson(jsonResource["code"]),
                StringMapper.mapJson(jsonResource["display"]),
                UriMapper.mapJson(jsonResource["system"]),
                BooleanMapper.mapJson(jsonResource["userSelected"]),
                StringMapper.mapJson(jsonResource["version"]),
            )
        }

        override fun mapToFhir(resource: Coding?): JsonObject? {

            if (resource == null) {
                return null
            }

            return buildJsonObject{
                // Each property is written only when it is non-null, so a Coding with all fields
                // null becomes {}. The id is put as a plain string, while the others go through
                // FhirHelper.toFhir.
                resource.id?.let {
                    put("id", it)
                }
                resource.system?.let { put("system", FhirHelper.toFhir(it)) }
                resource.version?.let { put("version", FhirHelper.toFhir(it)) }
                resource.code?.let { put("code", FhirHelper.toFhir(it)) }
                resource.display?.let { put("display", FhirHelper.toFhir(it)) }
                resource.userSelected?.let { put("userSelected", FhirHelper.toFhir(it)) }
            }

        }
    }
}
