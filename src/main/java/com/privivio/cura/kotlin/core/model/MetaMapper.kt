/*
 * Converts between the JSON form of a FHIR Meta element and the Meta model, in both directions.
 * The companion object implements BaseElementMapper, so callers use MetaMapper.mapJson and
 * MetaMapper.mapToFhir directly. Reading passes each field to the mapper for its type. Writing
 * builds the object from non-null properties only and hands codings to CodingMapper.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class MetaMapper {
    companion object : BaseElementMapper<Meta> {
        /**
         * A null object gives null. The includes map is passed on only to CodingMapper, for
         * security and tag.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): Meta? = jsonResource?.let {
            Meta(
                id = JsonModelHelper.getIdAsString(jsonResource),
                lastUpdated = InstantMapper.mapJson(jsonResource["lastUpdated"]),
                profile = UriMapper.mapJsonList(jsonResource["profile"]?.jsonArray?.toList()),
                security = CodingMapper.mapJsonList(jsonResource["security"]?.jsonArray?.toList(), includes),
                tag = CodingMapper.mapJsonList(jsonResource["tag"]?.jsonArray?.toList(), includes),
                versionId = StringMapper.mapJson(jsonResource["versionId"]),
            )
        }

        /**
         * A null Meta gives null. Each property is written only when it is non-null, so a Meta
         * with every field null becomes {}.
         */
        override fun mapToFhir(resource: Meta?): JsonObject? = resource?.let {
            buildJsonObject {
                it.id?.also {
                    // The id is written as a plain string, while versionId and lastUpdated go
                    // through FhirHelper.toFhir.
                    put("id", it)
                }
                it.versionId?.also {
                    put("versionId", FhirHelper.toFhir(it))
                }
                it.lastUpdated?.also {
                    put("lastUpdated", FhirHelper.toFhir(it))
                }
                // An empty list still writes an empty array, since only a null list is skipped.
                it.profile?.also {
                    put("profile", buildJsonArray {
                        it.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    })
                }
                it.security?.also {
                    put("security", buildJsonArray {
                        it.forEach {
                            // Codings that CodingMapper maps to null are dropped, so three codings
                            // with one unmappable one give an array of two.
                            CodingMapper.mapToFhir(it)?.let { add(it) }
                        }
                    })
                }
                it.tag?.also {
                    put("tag", buildJsonArray {
                        it.forEach {
                            CodingMapper.mapToFhir(it)?.let { add(it) }
                        }
                    })
                }
            }
        }
    }
}
