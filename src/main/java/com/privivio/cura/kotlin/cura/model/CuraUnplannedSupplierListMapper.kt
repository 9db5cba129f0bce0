/*
 * Maps an unplanned supplier list between FHIR "List" resource JSON and CuraUnplannedSupplierList.
 * mapJson reads top-level fields and two extensions found by their "url" value (grant and
 * planningSystem). It hands references to CuraReferenceMapper and entries to
 * CuraUnplannedSupplierList_EntryMapper. mapToFhir rebuilds the resource with a meta block and
 * writes the same two extension URLs. The URL strings and key names must match in both methods for
 * a list to survive a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.PlanningSystemValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraUnplannedSupplierListMapper {
    companion object : BaseResourceMapper<CuraUnplannedSupplierList> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraUnplannedSupplierList? {
            if (jsonResource == null) return null

            // The extension array is read once and then searched by "url" for both the grant and
            // the planningSystem extensions.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is mandatory and, unlike the other required fields, is never offered to
            // CuraInvalidEntityHandler. The message says "null" because there is no id to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // The grant reference comes from the extension with the grant URL. If it is absent or
            // maps to null, a non-null handler result is cast without checks to
            // Reference<CuraGrantedProcedureRequest>. A null handler result throws, naming the
            // field and the id.
            val grant = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraUnplannedSupplierList/grant")?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUnplannedSupplierList", "grant") ?: throw PlatformServiceException("Required value for field: CuraUnplannedSupplierList.grant of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraGrantedProcedureRequest>

            // The mode is the content of the "mode" primitive, looked up in ListModeEnum. Status
            // and subject below use the same handler-then-throw fallback when their lookup yields
            // null.
            val mode = ListModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUnplannedSupplierList", "mode") ?: throw PlatformServiceException("Required value for field: CuraUnplannedSupplierList.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id")) as ListModeEnum

            val status = ListStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUnplannedSupplierList", "status") ?: throw PlatformServiceException("Required value for field: CuraUnplannedSupplierList.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id")) as ListStatusEnum

            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUnplannedSupplierList", "subject") ?: throw PlatformServiceException("Required value for field: CuraUnplannedSupplierList.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>

            // Entries are optional. A missing "entry" key passes null to mapJsonList.
            val entry = CuraUnplannedSupplierList_EntryMapper.mapJsonList(jsonResource["entry"]?.jsonArray?.toList(), includes)

            // The planning system is optional, with no handler and no exception. It is taken from
            // the "valueCode" of the extension with the planningSystem URL.
            val planningSystem = PlanningSystemValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraUnplannedSupplierList/planningSystem")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)

            // The class profile is passed along with the JSON. mapToFhir always emits this same
            // profile first in meta.profile.
            val meta : MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraUnplannedSupplierList.fhirProfile)

            return CuraUnplannedSupplierList(id, grant, mode, status, subject, entry, planningSystem, meta)
        }

        override fun mapToFhir(resource: CuraUnplannedSupplierList?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The resource type is always "List", whatever the model holds.
                put("resourceType", "List")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's own profile is always the first entry, followed by any
                        // additional profiles from meta in their stored order.
                        add(CuraUnplannedSupplierList.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The versionId comes from the id's version part, not from meta, so it is
                    // written even when meta is null.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps exist, up to four extensions are emitted, in the order
                    // server created, server updated, client created and client updated. Each one
                    // is added only if CuraTimestampMapper returns JSON. Only that JSON's
                    // "extension" member is copied under the fixed profile URL, and its other keys
                    // are dropped. If all four map to null, the array is empty.
                    resource.meta?.timestamps?.let { timestamp ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                        })                 }
                })
                // Subject, status and mode are required when reading, so they are written
                // unconditionally.
                put("subject", FhirHelper.toFhir(resource.subject))
                put("status", FhirHelper.toFhir(resource.status))
                put("mode", FhirHelper.toFhir(resource.mode))
                // The "entry" key is omitted when the list is null. Entries whose mapper returns
                // null are skipped, so the array can be shorter than the list, and an empty list
                // gives an empty array.
                resource.entry?.let { list ->
                    put("entry", buildJsonArray {
                        list.forEach { CuraUnplannedSupplierList_EntryMapper.mapToFhir(it)?.let { json -> add(json) } }
                    })
                }
                // The extension array always holds the grant first. FhirHelper.toFhir receives
                // this object builder, so it writes the value keys next to "url" inside the same
                // object.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraUnplannedSupplierList/grant")
                        FhirHelper.toFhir(this, resource.grant)
                    })
                    // The planningSystem extension is added only when a planning system is set,
                    // mirroring its optional read in mapJson.
                    resource.planningSystem?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraUnplannedSupplierList/planningSystem")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                })    }
        }
    }
}
