/*
 * Converts between a FHIR Organization JSON resource and the AidSupplier model, in both
 * directions. mapJson reads the id, the first identifier, the name, the address and telecom lists
 * and the meta information, and fails with PlatformServiceException when a required field cannot
 * be resolved. mapToFhir builds the Organization JSON in a fixed order: meta, then identifier,
 * name, telecom and address. Nested values are handed to the identifier, address, contact point
 * and timestamp mappers and to FhirHelper, so their formats are defined there.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add

class AidSupplierMapper {

    /**
     * The companion implements BaseResourceMapper, so callers use AidSupplierMapper.mapJson and
     * AidSupplierMapper.mapToFhir without an instance, and the companion can be passed wherever a
     * BaseResourceMapper<AidSupplier> is expected.
     */
    companion object: BaseResourceMapper<AidSupplier> {

        /**
         * A null resource gives null rather than an error. The includes map is passed on only to
         * the address and telecom list mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidSupplier? {

            if (jsonResource == null){
                return null;
            }

            // With no id there is nothing to name in the message, so it reports "resource: null",
            // while later errors include the id.
            val id = JsonModelHelper.getId(jsonResource) ?:
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Only element 0 of the identifier array is read, and any further identifiers are
            // ignored. If it is missing, DepotInvalidEntityHandler may supply a value. That value
            // is cast to Identifier?, so it must be null or an Identifier, and null leads to the
            // exception.
            val identifier: Identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidSupplier", "identifier") as Identifier? ?: throw PlatformServiceException("Required value for field: AidSupplier.identifier of type: ${Identifier::class.simpleName} not found for resource: ${id.toString()}")

            // Name follows the same fallback chain as identifier: mapper, then handler value cast
            // to String?, then an exception.
            val name: String = StringMapper.mapJson(jsonResource["name"]) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidSupplier", "name") as String? ?: throw PlatformServiceException("Required value for field: AidSupplier.name of type: ${String::class.simpleName} not found for resource: ${id.toString()}")
            // Address and telecom are optional. A missing key makes the safe-call chain pass null
            // to the list mapper instead of throwing.
            val address: List<CuraAddress>? = CuraAddressMapper.mapJsonList(jsonResource["address"]?.jsonArray?.toList(),includes)

            val telecom: List<CuraContactPoint>? = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(),includes)


            val metaInformation: MetaInformation = JsonModelHelper.getMetaInformation(jsonResource, AidSupplier.fhirProfile)

            return AidSupplier(
                id = id,
                identifier = identifier,
                name = name,
                address = address,
                telecom = telecom,
                meta = metaInformation
            )
        }

        override fun mapToFhir(resource: AidSupplier?): JsonObject? {
            if(resource == null){
                return null
            }

            return buildJsonObject {

                // The resource type is fixed, because an AidSupplier is always written as a FHIR
                // Organization.
                put("resourceType", "Organization")
                put("id",resource.id.idPart)

                //META
                putJsonObject("meta"){

                    // The AidSupplier profile is always listed first, followed by any additional
                    // profiles from meta.
                    putJsonArray("profile"){
                        add(AidSupplier.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    }

                    // lastUpdated and versionId are written only when present, so absent values
                    // never appear as JSON nulls.
                    if(resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)

                    if(resource.id.version != null)
                        put("versionId",resource.id.version)

                    //Timestamps
                    resource.meta?.timestamps?.let {
                        // The extension array is created whenever a timestamps object exists. It
                        // stays empty if all four timestamps map to null.
                        putJsonArray("extension") {
                            // Each timestamp becomes one extension entry whose url is that
                            // timestamp kind's profile. Only the nested "extension" member of the
                            // mapped timestamp JSON is copied, and its other keys are dropped.
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let{
                                add(buildJsonObject{
                                    put("url",SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let{
                                add(buildJsonObject{
                                    put("url",SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let{
                                add(buildJsonObject{
                                    put("url",ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let{
                                add(buildJsonObject{
                                    put("url",ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        }
                    }
                }

                // IDENTIFIER
                val identifier = resource.identifier;
                // The single identifier is wrapped in a one-element array, which matches mapJson
                // reading index 0.
                put("identifier", buildJsonArray {
                    add(FhirHelper.toFhir(identifier))
                })

                // NAME
                val name = resource.name;
                put("name", FhirHelper.toFhir(name))

                // TELECOM

                resource.telecom?.let {
                    // Entries that the mapper turns into null are skipped. An empty list writes an
                    // empty array, and a null list omits the key.
                    put("telecom", buildJsonArray {
                        it.forEach{
                            CuraContactPointMapper.mapToFhir(it)?.let{
                                add(it)
                            }
                        }
                    })
                }

                // ADDRESS

                resource.address?.let {
                    // Address entries follow the same rules as telecom: a null mapping is skipped,
                    // an empty list gives [], and a null list gives no key.
                    put("address", buildJsonArray {
                        it.forEach{
                            CuraAddressMapper.mapToFhir(it)?.let{
                                add(it)
                            }
                        }
                    })
                }

            }
        }
    }

}
