/*
 * Converts a CuraStreetSegment to and from FHIR Location JSON, in both directions, through a
 * companion object implementing BaseResourceMapper. mapJson reads id, address and meta from
 * top-level fields and the other values from the extension array, matching each entry by its url.
 * A required value that is missing goes to CuraInvalidEntityHandler, and a
 * PlatformServiceException is thrown if the handler also yields null. mapToFhir builds the same
 * shape in reverse and hands nested address, coding and timestamp values to their own mappers. The
 * extension urls written by mapToFhir must stay identical to the ones mapJson looks up, or values
 * are lost on a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.HouseNumberDistributionValueSet

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraStreetSegmentMapper {
    /**
     * Because the mapper is the companion object, callers use CuraStreetSegmentMapper.mapJson and
     * mapToFhir directly, with no instance.
     */
    companion object : BaseResourceMapper<CuraStreetSegment> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraStreetSegment? {
            if (jsonResource==null) return null
            // houseNumberDistrubution, houseNumber, partOfMunicipality and quarter all come from
            // this one array, each picked out by its url.
            val extensionList: JsonArray? = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource)
            if (id == null) throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: $id")
            var address = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonObject, includes)
            // The handler gets a chance to supply a replacement address. Its result is cast, so it
            // must return a CuraAddress or null, or the cast throws a ClassCastException.
            if (address == null) {
                address = CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraStreetSegment",
                    CuraStreetSegment::address.name
                ) as CuraAddress?
            }
            // This second check throws only when both the JSON and the handler gave no address.
            if (address == null) throw PlatformServiceException("Required value for field: CuraStreetSegment.${CuraStreetSegment::address.name} of type: ${CuraAddress::class.simpleName} not found for resource: $id")
            // Each safe call in the chain yields null if the matching extension or its valueCode
            // is missing, so get then receives null instead of a code string.
            var houseNumberDistrubution = HouseNumberDistributionValueSet.get((JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraStreetSegment/houseNumberDistrubution")?.jsonObject?.get("valueCode")?.jsonPrimitive)?.content)
            if (houseNumberDistrubution == null) {
                houseNumberDistrubution = CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraStreetSegment",
                    CuraStreetSegment::houseNumberDistrubution.name
                ) as HouseNumberDistributionValueSet?
            }
            // As with address, this throws only after the handler has also returned null.
            if (houseNumberDistrubution == null) throw PlatformServiceException("Required value for field: CuraStreetSegment.${CuraStreetSegment::houseNumberDistrubution.name} of type: ${HouseNumberDistributionValueSet::class.simpleName} not found for resource: $id")
            // The list variant is used because house numbers repeat as separate extensions with
            // the same url, one per number, as mapToFhir writes them.
            val houseNumber = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/CuraStreetSegment/houseNumber"))
            // partOfMunicipality and quarter are optional: a missing extension leaves them null,
            // and the invalid-entity handler is not consulted.
            val partOfMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraStreetSegment/partOfMunicipality")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val quarter = CodingMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraStreetSegment/quarter")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // The arguments are positional, so their order must match the CuraStreetSegment
            // constructor.
            return CuraStreetSegment(
                id,
                address,
                houseNumberDistrubution,
                houseNumber,
                partOfMunicipality,
                quarter,
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraStreetSegment.fhirProfile))
        }
        
        /**
         * Returns null only for a null resource; every other resource produces a Location object.
         */
        override fun mapToFhir(resource: CuraStreetSegment?): JsonObject? {
            if (resource==null) return null
            return buildJsonObject {
                put("resourceType", "Location")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    putJsonArray("profile") {
                        // The segment's own profile is always listed first, and any additional
                        // profiles follow it in their stored order.
                        add(CuraStreetSegment.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated and versionId are written only when present, so a resource
                    // without an id version gets no versionId.
                    resource.meta?.lastUpdated?.let{put("lastUpdated", it)}
                    resource.id.version?.let{put("versionId", it)}
                    // When timestamps exist, the extension array is written even if all four
                    // conversions return null, which leaves it empty.
                    resource.meta?.timestamps?.let { ts ->
                        putJsonArray("extension") {
                            // Only the nested "extension" of the converted timestamp is copied,
                            // under the matching timestamp profile url. Any other fields of the
                            // converted object are dropped.
                            CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let{  add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { ext -> put("extension", ext) }
                            })
                            }
                            CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let{  add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { ext -> put("extension", ext) }
                            })
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let{  add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { ext -> put("extension", ext) }
                            })
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let{  add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { ext -> put("extension", ext) }
                            })
                            }
                        }
                    }
                }
                )
                // The address key is left out entirely when its mapper returns null.
                CuraAddressMapper.mapToFhir(resource.address)?.let{put("address",it)}

                // This array is always written, because the houseNumberDistrubution entry at the
                // end is added unconditionally.
                putJsonArray("extension") {
                    // For example, house numbers ["1", "3"] produce two extensions with the same
                    // url, one valueString each.
                    resource.houseNumber?.forEach {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraStreetSegment/houseNumber"
                            )
                            put(
                                "valueString",
                                it
                            )
                        }
                        )
                    }
                    resource.partOfMunicipality?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraStreetSegment/partOfMunicipality"
                            )
                            // If the coding mapper returns null, the extension is still added,
                            // with only its url.
                            CodingMapper.mapToFhir(it)?.let{ put("valueCoding", it)}
                        }
                        )
                    }
                    resource.quarter?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraStreetSegment/quarter"
                            )
                            CodingMapper.mapToFhir(it)?.let{ put("valueCoding", it)}
                        }
                        )
                    }
                    // FhirHelper.toFhir writes the value into this builder. mapJson reads it back
                    // from valueCode, so the two must agree on that key.
                    add(buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/CuraStreetSegment/houseNumberDistrubution"
                        )
                        FhirHelper.toFhir(this,resource.houseNumberDistrubution)
                    }
                    )
                }
            }
        }
    }
}
