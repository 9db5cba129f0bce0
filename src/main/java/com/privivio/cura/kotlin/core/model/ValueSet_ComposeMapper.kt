/*
 * Converts the JSON form of a value set compose section into ValueSet.Compose and back. The
 * section holds only an id and three optional lists: import URIs, and include and exclude entries.
 * Both include and exclude entries are delegated to ValueSet_ComposeIncludeMapper. A null input
 * gives a null result in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Mapper for the core model [ValueSet.Compose]
 */
public class ValueSet_ComposeMapper {

    public companion object: BaseResourceMapper<ValueSet.Compose> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ValueSet.Compose? =
            if (jsonResource == null) {
                null
            } else {
                val id = jsonResource.getIdAsString()
                // Arguments are evaluated in the order written, so exclude entries are mapped, and
                // can fail, before include entries. import is mapped by UriMapper without the
                // includes map. A missing key passes null to mapJsonList, while a key that is
                // present but is not an array makes jsonArray throw.
                val output = ValueSet.Compose(
                    id = id,
                    exclude = ValueSet_ComposeIncludeMapper.mapJsonList(jsonResource["exclude"]?.jsonArray?.toList(), includes),
                    `import` = UriMapper.mapJsonList(jsonResource["import"]?.jsonArray?.toList()),
                    include = ValueSet_ComposeIncludeMapper.mapJsonList(jsonResource["include"]?.jsonArray?.toList(), includes)
                )
                output
            }



        override fun mapToFhir(resource: ValueSet.Compose?): JsonObject? =
            if (resource == null) {
                null
            } else {
                // Keys are written as id, import, include, exclude, which differs from the read
                // order in mapJson. Reading looks entries up by key, so the order has no effect
                // there.
                buildJsonObject {
                    resource.id?.let { put("id", it) }
                    resource.`import`?.let {
                        putJsonArray("import") {
                            // Each import entry is converted with toFhir and added directly,
                            // without the null filtering used for include and exclude.
                            it.forEach { elem -> add(elem.toFhir()) }
                        }
                    }
                    resource.include?.let {
                        putJsonArray("include") {
                            it.forEach { elem -> ValueSet_ComposeIncludeMapper.mapToFhir(elem)?.let { json -> add(json) } }
                        }
                    }
                    // An empty exclude list writes an empty array and a null list omits the key.
                    // Null results from the include mapper are dropped.
                    resource.exclude?.let {
                        putJsonArray("exclude") {
                            it.forEach { elem -> ValueSet_ComposeIncludeMapper.mapToFhir(elem)?.let { json -> add(json) } }
                        }
                    }
                }
            }
    }
}
