/*
 * Converts the JSON form of a value set contact into ValueSet.Contact and back. The contact holds
 * an optional name and a telecom list whose entries are handled by CuraContactPointMapper. A null
 * input gives a null result in both directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Mapper for the core model [ValueSet.Contact]
 */
public class ValueSet_ContactMapper {

    public companion object: BaseResourceMapper<ValueSet.Contact> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ValueSet.Contact? =
            if (jsonResource == null) {
                null
            } else {
                val id = jsonResource.getIdAsString()
                // No field here is required, so this method never raises a missing-field error
                // itself. An absent "telecom" key passes null to mapJsonList, while a present
                // non-array value makes jsonArray throw.
                val output = ValueSet.Contact(
                    id = id,
                    name = StringMapper.mapJson(jsonResource["name"]),
                    telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes)
                )
                output
            }



        /**
         * Only non-null fields are written. A null telecom list omits the key, while an empty one
         * writes "telecom": [].
         */
        override fun mapToFhir(resource: ValueSet.Contact?): JsonObject? =
            if (resource == null) {
                null
            } else {
                buildJsonObject {
                    resource.id?.let { put("id", it) }
                    resource.name?.let { put("name", it.toFhir()) }
                    resource.telecom?.let {
                        putJsonArray("telecom") {
                            // A contact point whose mapping returns null is skipped, so the array
                            // can hold fewer entries than the list.
                            it.forEach { elem -> CuraContactPointMapper.mapToFhir(elem)?.let { json -> add(json) } }
                        }
                    }
                }
            }
    }
}
