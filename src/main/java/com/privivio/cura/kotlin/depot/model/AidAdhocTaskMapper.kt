/*
 * Converts between AidAdhocTask objects and FHIR "Basic" JSON resources, in both directions.
 * mapJson reads the id, the code and url-keyed extension entries, and it builds the task.
 * mapToFhir writes the same fields back under the same extension urls, together with a meta block.
 * A field read by one method and written by the other must use the same url, or it will not
 * survive a round trip. Both methods live on the companion object, so callers use them through the
 * class name with no instance.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.AidRequisitionTaskStatus

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AidAdhocTaskMapper {
    /**
     * The companion implements BaseResourceMapper, so the class itself can be passed wherever that
     * mapper type is expected.
     */
    companion object : BaseResourceMapper<AidAdhocTask>{

        /**
         * Returns null for null input. The includes map is passed unchanged to the code and
         * reference mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidAdhocTask?{
            if(jsonResource == null)
                return null

            // Every url-keyed field below is looked up in this single extension array.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // The id has no fallback: a missing id always throws, unlike code,
            // responsibleOrganization and status, which first ask DepotInvalidEntityHandler for a
            // substitute.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Required-field pattern: use the mapped value if there is one, otherwise the
            // handler's substitute cast to the field type. If the handler also returns null, throw
            // with the field name and the resource id. Any substitute must therefore be of the
            // cast type.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidAdhocTask", "code") ?: throw PlatformServiceException("Required value for field: AidAdhocTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            val responsibleOrganization = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidAdhocTask/responsibleOrganization")?.jsonObject, includes)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidAdhocTask", "responsibleOrganization") ?: throw PlatformServiceException("Required value for field: AidAdhocTask.responsibleOrganization of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>
            // Status comes from the valueCode of the status extension. Whenever
            // AidRequisitionTaskStatus.get yields null, the field is treated as missing and
            // follows the handler-or-throw path.
            val status = AidRequisitionTaskStatus.get(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidAdhocTask/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                    ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidAdhocTask", "status") ?: throw PlatformServiceException("Required value for field: AidAdhocTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: $id")) as AidRequisitionTaskStatus
            // Description and worksheet are optional: they stay null when their extension is
            // absent, and no handler is consulted.
            val description = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidAdhocTask/description")?.jsonObject)
            val worksheet = DepotReferenceMapper.mapJson<AidWorksheet>(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/AidAdhocTask/worksheet")?.jsonObject, includes)
            val meta = JsonModelHelper.getMetaInformation(jsonResource, AidAdhocTask.fhirProfile)

            return AidAdhocTask(
                    id = id,
                    code = code,
                    responsibleOrganization = responsibleOrganization,
                    status = status,
                    description = description,
                    worksheet = worksheet,
                    meta = meta,
            )
        }

        /**
         * Returns null for null input. Otherwise it builds the whole JSON tree in one pass, with
         * meta first and then code and the extensions.
         */
        override fun mapToFhir(resource: AidAdhocTask?): JsonObject?{
            if(resource == null)
                return null

            val obj = buildJsonObject {
                put("resourceType", "Basic")

                put("id", resource.id.idPart)

                // The profile array always starts with AidAdhocTask.fhirProfile, followed by any
                // additional profiles in order. For example, additionalProfiles [A, B] gives
                // [fhirProfile, A, B].
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        add(AidAdhocTask.fhirProfile)

                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })

                    // lastUpdated and versionId are written only when set. versionId is taken from
                    // the id, not from meta.
                    if(resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)

                    if(resource.id.version != null)
                        put("versionId", resource.id.version)

                    // When timestamps exist, each of the four non-null ones becomes an extension
                    // under its own profile url. Only the nested "extension" member of the mapped
                    // timestamp is copied. If all four map to null, an empty extension array is
                    // still written.
                    resource.meta?.timestamps?.let { entityTimestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(entityTimestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(entityTimestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(entityTimestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(entityTimestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)

                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // code is left out entirely if its mapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                // status and responsibleOrganization are always written first because they are
                // required when reading back. description and worksheet follow only when non-null.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidAdhocTask/status")
                        // FhirHelper.toFhir is given this builder, so the value goes into the same
                        // object that carries the url.
                        FhirHelper.toFhir(this, resource.status)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidAdhocTask/responsibleOrganization")
                        FhirHelper.toFhir(this, resource.responsibleOrganization)
                    })
                    resource.description?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidAdhocTask/description")
                            // The description is written as valueString under the description url,
                            // which is the entry mapJson looks up.
                            put("valueString", it)
                        })
                    }
                    resource.worksheet?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidAdhocTask/worksheet")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                })
            }

            return obj
        }
    }
}
