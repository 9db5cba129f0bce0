/*
 * Converts between JSON resources of type "Basic" and DepotAidPickupTask objects, in both
 * directions. mapJson reads id, code and meta from top-level fields. It reads every other field
 * from an "extension" entry matched by its url. mapToFhir writes the same top-level fields and the
 * same urls back. The two methods share no state and are linked only by those url strings, so a
 * url changed in one method must be changed in the other too.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class DepotAidPickupTaskMapper {
  /**
   * The companion object implements BaseResourceMapper, so callers use DepotAidPickupTaskMapper
   * itself as the mapper without creating an instance.
   */
  companion object : BaseResourceMapper<DepotAidPickupTask> {

    /**
     * A null resource yields null rather than an error. includes is passed on to the code and
     * reference mappers.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidPickupTask? {
        if (jsonResource == null)
            return null

        // When there is no "extension" key this is null. When the key holds something other than a
        // JSON array, jsonArray throws.
        val extension = jsonResource["extension"]?.jsonArray
        // The id is resolved before any other field so that later error messages can name it. This
        // message prints "null" because no id is known yet.
        val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

        // The four required fields (code, orderedItem, requiresReplacement, status) share one
        // pattern. The mapper result is used first. If it is null,
        // CuraInvalidEntityHandler.handleRequiredFieldMissing may supply a value, which is cast to
        // the field's type. Only when that also returns null is a PlatformServiceException thrown.
        // status comes from the "valueCode" string of its extension entry, looked up through
        // AidRequisitionTaskStatus.get. basedOn, comment, replacementAid and worksheet are not
        // checked, so each is passed whatever its mapper returns.
        return DepotAidPickupTask (
            id = id,
            code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidPickupTask", "code")
                     ?: throw PlatformServiceException("Required value for field: DepotAidPickupTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
            orderedItem = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension,"url", "http://curafhir.dk/x/DepotAidPickupTask/orderedItem")?.jsonObject, includes)
                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidPickupTask", "orderedItem")
                     ?: throw PlatformServiceException("Required value for field: DepotAidPickupTask.orderedItem of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<DepotAidEntity>,
            requiresReplacement = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension,"url", "http://curafhir.dk/x/DepotAidPickupTask/requiresReplacement")?.jsonObject)
                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidPickupTask", "requiresReplacement")
                     ?: throw PlatformServiceException("Required value for field: DepotAidPickupTask.requiresReplacement of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
            status = AidRequisitionTaskStatus.get(JsonHelper.findJsonObject(extension,"url", "http://curafhir.dk/x/DepotAidPickupTask/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidPickupTask", "status")
                     ?: throw PlatformServiceException("Required value for field: DepotAidPickupTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: $id")) as AidRequisitionTaskStatus,
            basedOn = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extension,"url", "http://curafhir.dk/x/DepotAidPickupTask/basedOn")?.jsonObject),
            comment = StringMapper.mapJson(JsonHelper.findJsonObject(extension,"url", "http://curafhir.dk/x/DepotAidPickupTask/comment")?.jsonObject),
            replacementAid = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension,"url", "http://curafhir.dk/x/DepotAidPickupTask/replacementAid")?.jsonObject, includes),
            worksheet = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension,"url", "http://curafhir.dk/x/DepotAidPickupTask/worksheet")?.jsonObject, includes),

            meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidPickupTask.fhirProfile)
        )
    }

    /**
     * A null resource yields null. Every other resource is written as resourceType "Basic",
     * whatever its model type.
     */
    override fun mapToFhir(resource: DepotAidPickupTask?): JsonObject? {
        if (resource == null)
            return null

        return buildJsonObject {
            put("resourceType", "Basic")
            // Only the id's idPart goes here. The version, if any, is written as meta.versionId
            // further down.
            put("id", resource.id.idPart)

            // Meta
            put("meta", buildJsonObject {
                // Profile
                put("profile", buildJsonArray {
                    // The fixed profile always comes first in the profile array, followed by any
                    // additional profiles in their stored order.
                    add(DepotAidPickupTask.fhirProfile)
                    resource.meta?.additionalProfiles?.forEach {
                        add(it)
                    }
                })

                // lastUpdated is omitted entirely, not written as null, when the meta or its
                // lastUpdated is missing.
                if (resource.meta?.lastUpdated != null)
                    put("lastUpdated", resource.meta?.lastUpdated)

                // versionId is written only when the id carries a version.
                if (resource.id.version != null)
                    put("versionId", resource.id.version)

                // The timestamp extension array exists only when meta has timestamps. Each of the
                // four timestamps adds an entry only if CuraTimestampMapper returns non-null for
                // it. The entry gets the timestamp type's own profile as its url, plus just the
                // nested "extension" of the mapped result.
                resource.meta?.timestamps?.let { ts ->
                    put("extension", buildJsonArray {
                        // Entries keep a fixed order. For example, if only serverCreated and
                        // clientUpdated map to non-null, the array holds the
                        // SystemCreatedTimestamp entry followed by the ClientUpdatedTimestamp
                        // entry.
                        CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let { cts ->
                            add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                cts["extension"]?.let { put("extension", it) }
                            })
                        }

                        CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let { cts ->
                            add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                cts["extension"]?.let { put("extension", it) }
                            })
                        }

                        CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let { cts ->
                            add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                cts["extension"]?.let { put("extension", it) }
                            })
                        }

                        CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let { cts ->
                            add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                cts["extension"]?.let { put("extension", it) }
                            })
                        }
                    })
                }
            })

            // The "code" key is left out when CodeableConceptMapper returns null.
            CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
            }

            // Entries are written in this order: status, basedOn, comment, orderedItem,
            // requiresReplacement, replacementAid, worksheet. mapJson finds entries by url, so the
            // order does not need to match the read side.
            put("extension", buildJsonArray {
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidPickupTask/status")
                    // FhirHelper.toFhir is given the entry's builder, so the value it writes sits
                    // in the same object as the url.
                    FhirHelper.toFhir(this, resource.status)
                })
                // basedOn adds an entry only when it is non-null. The same holds for comment,
                // replacementAid and worksheet below.
                resource.basedOn?.let {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidPickupTask/basedOn")
                        FhirHelper.toFhir(this, it)
                    })
                }
                resource.comment?.let {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidPickupTask/comment")
                        // The comment is written directly as "valueString" instead of going
                        // through FhirHelper. StringMapper reads this entry back in mapJson.
                        put("valueString", it)
                    })
                }
                // orderedItem and requiresReplacement are written without a null check, in line
                // with mapJson treating them as required.
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidPickupTask/orderedItem")
                    FhirHelper.toFhir(this, resource.orderedItem)
                })
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidPickupTask/requiresReplacement")
                    FhirHelper.toFhir(this, resource.requiresReplacement)
                })
                // replacementAid and worksheet are written through FhirHelper.toFhir and read back
                // in mapJson by CuraReferenceMapper from the entry with the same url.
                resource.replacementAid?.let {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidPickupTask/replacementAid")
                        FhirHelper.toFhir(this, it)
                    })
                }
                resource.worksheet?.let {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidPickupTask/worksheet")
                        FhirHelper.toFhir(this, it)
                    })
                }
            })
        }
    }
}
}
