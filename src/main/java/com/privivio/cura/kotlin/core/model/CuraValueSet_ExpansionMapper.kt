/*
 * Converts a value set expansion between its JSON form and the Expansion model in both directions,
 * with the companion object acting as the BaseResourceMapper. mapJson reads scalar fields with the
 * basic-type mappers. It hands the contains and parameter arrays, with the same includes map, to
 * CuraValueSet_ExpansionContainsMapper and CuraValueSet_ExpansionParameterMapper. mapToFhir writes
 * the same fields back out, using those mappers' mapToFhir for nested items. The companion holds
 * no fields, so the two methods share no state and can be called in any order.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CuraValueSet.Expansion
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

public class CuraValueSet_ExpansionMapper {
    public companion object : BaseResourceMapper<Expansion> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): Expansion? {
            // A null input maps to null rather than raising an error, so an absent expansion stays
            // absent.
            if (jsonResource == null) return null
            // The id is read once and used both for the model and in the message of either
            // missing-field exception below.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // identifier and timestamp are required. If the primitive mapper yields null, whatever
            // CoreInvalidEntityHandler.handleRequiredFieldMissing returns is cast to the field
            // type and used, and a PlatformServiceException is thrown only when that is also null.
            // Every other field may end up null. For contains and parameter, jsonArray throws if
            // the key holds an element that is not an array, and a missing key passes null to
            // mapJsonList.
            return Expansion(
                id = id,
                identifier = UriMapper.mapJson(
                    jsonResource["identifier"]
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraValueSet.Expansion",
                    "identifier",
                ) as Uri? ?: throw PlatformServiceException(
                    "Required value for field: CuraValueSet.Expansion.identifier of type: " +
                        "${Uri::class.simpleName} not found for resource: $id"
                ),
                timestamp = LocalDateTimeMapper.mapJson(
                    jsonResource["timestamp"]
                ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraValueSet.Expansion",
                    "timestamp",
                ) as LocalDateTime? ?: throw PlatformServiceException(
                    "Required value for field: CuraValueSet.Expansion.timestamp of type: " +
                        "${LocalDateTime::class.simpleName} not found for resource: $id"
                ),
                contains = CuraValueSet_ExpansionContainsMapper.mapJsonList(
                    jsonResource["contains"]?.jsonArray
                        ?.toList(), includes
                ),
                total = IntMapper.mapJson(
                    jsonResource["total"]
                ),
                offset = IntMapper.mapJson(
                    jsonResource["offset"]
                ),
                parameter = CuraValueSet_ExpansionParameterMapper.mapJsonList(
                    jsonResource["parameter"]?.jsonArray
                        ?.toList(), includes
                ),
            )
        }

        /**
         * Keys are written in the order id, identifier, timestamp, total, offset, parameter,
         * contains, and optional fields that are null are left out rather than written as JSON
         * null.
         */
        override fun mapToFhir(resource: Expansion?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                // identifier and timestamp are written unconditionally, matching their required
                // status in mapJson.
                put(
                    "identifier",
                    FhirHelper.toFhir(resource.identifier),
                )
                put(
                    "timestamp",
                    FhirHelper.toFhir(resource.timestamp),
                )
                resource.total?.let {
                    put(
                        "total",
                        FhirHelper.toFhir(it),
                    )
                }
                resource.offset?.let {
                    put(
                        "offset",
                        FhirHelper.toFhir(it),
                    )
                }
                // A non-null list always produces the key, even when nothing survives: a list
                // holding only nulls becomes "parameter": []. Null items, and items whose nested
                // mapToFhir returns null, are skipped.
                resource.parameter?.let {
                    put(
                        "parameter",
                        buildJsonArray {
                            it.forEach {
                                it
                                    ?.let { CuraValueSet_ExpansionParameterMapper.mapToFhir(it) }
                                    ?.let { this.add(it) }
                            }
                        },
                    )
                }
                // The same rules as for parameter apply: null entries are dropped, and an empty
                // array is still written when the list itself is non-null.
                resource.contains?.let {
                    put(
                        "contains",
                        buildJsonArray {
                            it.forEach {
                                it?.let { CuraValueSet_ExpansionContainsMapper.mapToFhir(it) }
                                    ?.let { this.add(it) }
                            }
                        },
                    )
                }
            }
        }
    }
}
