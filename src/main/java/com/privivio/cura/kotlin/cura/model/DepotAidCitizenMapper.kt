/*
 * Converts a citizen between its FHIR Patient JSON form and the DepotAidCitizen model, in both
 * directions. mapJson reads the id, the first identifier entry and the meta block, and throws when
 * the id or the identifier is missing. mapToFhir writes resourceType, id, a meta block and a
 * one-element identifier array. Both methods return null for null input. The model's profile URL
 * is passed in when reading meta and is always written first in meta.profile.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DepotAidCitizenMapper {
    companion object: BaseResourceMapper<DepotAidCitizen> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidCitizen? {
            // The return inside this block leaves mapJson directly, so the elvis return null is
            // reached only when jsonResource is null.
            jsonResource?.let {
                // A missing id throws at once; the message says resource null because there is no
                // id yet to name.
                val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // Only element 0 of the identifier array is read, and later entries are ignored.
                // If that element is absent or maps to null, the invalid-entity handler is asked
                // for a value, which is cast to Identifier?. If that is also null, the exception
                // names the resource id.
                val identifier = IdentifierMapper.mapJson(
                    it["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidCitizen", "identifier") as Identifier?
                    ?: throw PlatformServiceException("Required value for field: DepotAidCitizen.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")
                val meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidCitizen.fhirProfile)
                return DepotAidCitizen(id, identifier, meta)
            } ?: return null
        }

        override fun mapToFhir(resource: DepotAidCitizen?): JsonObject? {
            resource?.let {
                return buildJsonObject {
                    put("resourceType", "Patient")
                    // Only the id part is written here; the version goes into meta.versionId
                    // below.
                    put("id", resource.id.idPart)

                    // Meta
                    put("meta", buildJsonObject {
                        // The fixed profile comes first, followed by each additional profile in
                        // order. Without meta the array holds just the fixed profile.
                        put("profile", buildJsonArray {
                            add(DepotAidCitizen.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        })
                        // lastUpdated is left out when meta or its lastUpdated is null.
                        resource.meta?.lastUpdated?.let {
                            put("lastUpdated", it)
                        }
                        // The version is taken from the id rather than from meta, so a version set
                        // through setPatientIdReference appears here.
                        resource.id.version?.let {
                            put("versionId", it)
                        }
                        // The extension array is written whenever a timestamps object exists, even
                        // if all four timestamps map to null and leave it empty. Entries always
                        // follow the order server created, server updated, client created, client
                        // updated.
                        resource.meta?.timestamps?.let {
                            put("extension", buildJsonArray {
                                // From each mapped timestamp, only its nested extension member is
                                // kept and placed under that timestamp type's profile URL. If the
                                // mapped element has no extension, the entry holds only the url.
                                CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { timestampElement ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        timestampElement["extension"]?.let { ext ->
                                            put("extension",ext)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { timestampElement ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        timestampElement["extension"]?.let { ext ->
                                            put("extension",ext)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { timestampElement ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        timestampElement["extension"]?.let { ext ->
                                            put("extension",ext)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { timestampElement ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        timestampElement["extension"]?.let { ext ->
                                            put("extension",ext)
                                        }
                                    })
                                }
                            })
                        }
                    })

                    // ExternalReference
                    put("identifier", buildJsonArray {
                        // The identifier is always written as a one-element array, matching
                        // mapJson, which reads only index 0.
                        add(resource.identifier.toFhir()                        )
                    })
                }
            } ?: return null
        }
    }
}
