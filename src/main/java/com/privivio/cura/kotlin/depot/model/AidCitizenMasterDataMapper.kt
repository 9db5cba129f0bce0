/*
 * Converts between a FHIR Patient JSON object and an AidCitizenMasterData model in both
 * directions, through a companion object that implements BaseResourceMapper. mapJson picks fields
 * out of the JSON and hands each one to its own mapper. mapToFhir rebuilds the Patient JSON from
 * the model's fields using the same mappers. The two methods share no state. The
 * address-protection extension URL appears as a literal in both methods, so it must be the same in
 * each for a round trip to keep that field.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AidCitizenMasterDataMapper {
    companion object : BaseResourceMapper<AidCitizenMasterData> {
        /**
         * Returns null for null input. Only the first element of the address, identifier, name and
         * telecom arrays is read, so any further entries are dropped.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidCitizenMasterData? {
            if (jsonResource == null) return null
            // The extension array is read once here so the address-protection lookup below can
            // search it for the entry with the matching url.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is the first constructor argument, so a missing id throws before any other
            // field is mapped.
            val id = JsonModelHelper.getId(jsonResource)
            // For address, identifier and name, a null mapper result first asks
            // DepotInvalidEntityHandler for a substitute. If that also gives null, a
            // PlatformServiceException is thrown. A non-null substitute is cast to the field's
            // type, so one of another type fails with a ClassCastException. addressProtection and
            // telecom have no fallback and may stay null.
            return AidCitizenMasterData(
                id = id ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${id.toString()}"),
                address = CuraAddressMapper.mapJson(
                    jsonResource["address"]?.jsonArray?.getOrNull(0)?.jsonObject,
                    includes
                ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                    "AidCitizenMasterData",
                    "address"
                ) ?: throw PlatformServiceException("Required value for field: AidCitizenMasterData.address of type: ${CuraAddress::class.simpleName} not found for resource: $id")) as CuraAddress,
                identifier = IdentifierMapper.mapJson(
                    jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject
                ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                    "AidCitizenMasterData",
                    "identifier"
                ) ?: throw PlatformServiceException("Required value for field: AidCitizenMasterData.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")) as Identifier,
                name = HumanNameMapper.mapJson(
                    jsonResource["name"]?.jsonArray?.getOrNull(0)?.jsonObject,
                    includes
                ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                    "AidCitizenMasterData",
                    "name"
                ) ?: throw PlatformServiceException("Required value for field: AidCitizenMasterData.name of type: ${HumanName::class.simpleName} not found for resource: $id")) as HumanName,
                addressProtection = PeriodMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidCitizenMasterData/addressProtection")?.jsonObject?.get("valuePeriod")?.jsonObject,
                    includes
                ),
                telecom = CuraContactPointMapper.mapJson(
                    jsonResource["telecom"]?.jsonArray?.getOrNull(0)?.jsonObject,
                    includes
                ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, AidCitizenMasterData.fhirProfile)
            )
        }

        /**
         * Returns null for null input. The output resourceType is always Patient, whatever profile
         * the model carries.
         */
        override fun mapToFhir(resource: AidCitizenMasterData?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Patient")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class's own fhirProfile always comes first in the profile array. Any
                    // additional profiles from meta follow in their stored order.
                    put("profile", buildJsonArray {
                        add(AidCitizenMasterData.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are written only when present, so their keys are
                    // absent from the JSON rather than set to null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta extension array is emitted whenever timestamps is non-null, even if
                    // all four timestamps map to null, in which case it is empty. Entries appear
                    // in a fixed order: server created, server updated, client created, client
                    // updated. Each entry takes only the nested "extension" element of the mapped
                    // timestamp, under its own profile url.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // The identifier is always written as a one-element array, matching the single
                // identifier that mapJson reads back.
                put("identifier", buildJsonArray {
                    add(FhirHelper.toFhir(resource.identifier))
                })
                // The name and address arrays are always written, and are empty if their mapper
                // returns null.
                put("name", buildJsonArray {
                    HumanNameMapper.mapToFhir(resource.name)?.let { add(it) }
                })
                // Unlike name and address, the telecom key is left out entirely when the model has
                // no telecom.
                resource.telecom?.let {
                    put("telecom", buildJsonArray {
                        CuraContactPointMapper.mapToFhir(resource.telecom)?.let { add(it) }
                    })
                }
                put("address", buildJsonArray {
                    CuraAddressMapper.mapToFhir(resource.address)?.let { add(it) }
                })
                // The extension array is always written, and is empty without addressProtection.
                // If PeriodMapper returns null, the entry keeps its url but has no valuePeriod,
                // which mapJson then reads back as no protection period.
                put("extension", buildJsonArray {
                    resource.addressProtection?.let { protection ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidCitizenMasterData/addressProtection")
                            PeriodMapper.mapToFhir(protection)?.let { put("valuePeriod", it) }
                        })
                    }
                })
            }
        }
    }
}
