/*
 * Maps one element of a ConceptMap between JSON and the CuraConceptMap.Element model, handing its
 * target list to CuraConceptMap_ElementTargetMapper in both directions. Every field is optional,
 * so mapJson leaves absent members null and mapToFhir writes only the non-null ones.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class CuraConceptMap_ElementMapper {

    companion object : BaseResourceMapper<CuraConceptMap.Element> {

        /**
         * includes is passed on only to the target list mapping; the element's own fields do not
         * use it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraConceptMap.Element? {
            if (jsonResource == null) {
                return null
            }

            return CuraConceptMap.Element(
                id = JsonModelHelper.getIdAsString(jsonResource),
                code = StringMapper.mapJson(jsonResource["code"]),
                codeSystem = UriMapper.mapJson(jsonResource["codeSystem"]),
                target = CuraConceptMap_ElementTargetMapper.mapJsonList(jsonResource["target"]?.jsonArray?.toList(), includes)
            )
        }

        /**
         * Members are written in the order id, codeSystem, code, target. A null target list omits
         * the member, an empty list writes an empty array, and targets that map to null are
         * dropped.
         */
        override fun mapToFhir(resource: CuraConceptMap.Element?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                resource.codeSystem?.let { put("codeSystem", it.toFhir()) }
                resource.code?.let { put("code", it.toFhir()) }
                resource.target?.let { put("target", buildJsonArray {
                    for (value in it) {
                        CuraConceptMap_ElementTargetMapper.mapToFhir(value)?.let { add(it) }
                    }
                    })
                }
            }

        }
    }
}
