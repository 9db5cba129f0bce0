/*
 * Converts an AidPickupTask between its domain object and a FHIR "Basic" resource held as kotlinx
 * JSON. mapJson reads the id and code from the top level and every other field from the
 * "extension" array, picking each entry by its url. mapToFhir writes those fields back under the
 * same urls. When a required field is absent on input, mapJson asks DepotInvalidEntityHandler for
 * a substitute and throws PlatformServiceException if none is given, while optional fields simply
 * become null. Both directions return null for null input, and the companion object itself is the
 * BaseResourceMapper that callers use.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class AidPickupTaskMapper {
    /**
     * The mapper is the companion object, so it is used as AidPickupTaskMapper.mapJson or
     * AidPickupTaskMapper.mapToFhir, with no instance and no state.
     */
    companion object : BaseResourceMapper<AidPickupTask> {

        /**
         * Builds the task field by field from one resource. includes is passed only to the mappers
         * that resolve references and codes, so those can use related resources supplied alongside
         * this one.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidPickupTask? {
            if (jsonResource == null) {
                return null
            }

            return with(jsonResource) {
                // ext is null when the resource has no "extension" key, and every extension lookup
                // below receives it unchanged.
                val ext = get("extension")?.jsonArray
                // The id has no fallback through DepotInvalidEntityHandler, so a missing id always
                // throws. The message ends in "null" because no id exists yet to name the
                // resource.
                val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

                // Each required field follows the same chain: the mapped value, else the handler's
                // substitute cast to the field's type, else an exception naming the field and this
                // id. A substitute of another type fails at the cast. For status, the "valueCode"
                // of its extension is looked up through AidRequisitionTaskStatus.get, and a
                // missing extension or code passes null to it. The last five extension fields are
                // optional and are null when their url is absent. meta is read against
                // AidPickupTask.fhirProfile.
                AidPickupTask(
                    id = id,
                    code = CodeableConceptMapper.mapJson(get("code")?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPickupTask", "code") ?: throw PlatformServiceException("Required value for field: AidPickupTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")) as CodeableConcept,
                    orderedItem = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/orderedItem")?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPickupTask", "orderedItem") ?: throw PlatformServiceException("Required value for field: AidPickupTask.orderedItem of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<AidEntity>,
                    requiresReplacement = BooleanMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/requiresReplacement")?.jsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPickupTask", "requiresReplacement") ?: throw PlatformServiceException("Required value for field: AidPickupTask.requiresReplacement of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")) as Boolean,
                    responsibleOrganization = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/responsibleOrganization")?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPickupTask", "responsibleOrganization") ?: throw PlatformServiceException("Required value for field: AidPickupTask.responsibleOrganization of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraOrganization>,
                    status = AidRequisitionTaskStatus.get(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPickupTask", "status") ?: throw PlatformServiceException("Required value for field: AidPickupTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: ${id.toString()}")) as AidRequisitionTaskStatus,
                    aidReceipt = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/aidReceipt")?.jsonObject, includes),
                    basedOn = IdentifierMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/basedOn")?.jsonObject),
                    comment = StringMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/comment")?.jsonObject),
                    replacementAid = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/replacementAid")?.jsonObject, includes),
                    worksheet = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(ext, "url", "http://curafhir.dk/x/AidPickupTask/worksheet")?.jsonObject, includes),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, AidPickupTask.fhirProfile)
                )
            }
        }
        /**
         * Writes the task as a "Basic" resource with meta, code and a flat extension list. Fields
         * without a value are left out.
         */
        override fun  mapToFhir(resource: AidPickupTask?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Basic")

                put("id", resource.id.idPart)

                putJsonObject("meta") {

                    // The class profile always comes first, followed by any additionalProfiles in
                    // their stored order. Duplicates are not removed.
                    putJsonArray("profile") {
                        add(AidPickupTask.Companion.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated is written only when present, and versionId comes from the id's
                    // version rather than from meta.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // let runs even when timestamps is null, so the null check inside decides the
                    // outcome: without timestamps, meta gets no "extension" array. When timestamps
                    // exist but every mapping returns null, the array is written empty.
                    resource.meta?.timestamps.let { timestamp ->
                        if (timestamp != null) {
                            putJsonArray("extension") {
                                // For each timestamp that maps to a non-null object, only its
                                // nested "extension" is copied, under the url of the matching
                                // timestamp profile. The other keys of the mapped object are
                                // dropped.
                                CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                    addJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        (it["extension"])?.let { array -> put("extension", array) }
                                    }
                                }

                                CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                    addJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        (it["extension"])?.let { array -> put("extension", array) }
                                    }

                                }

                                CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                    addJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        (it["extension"])?.let { array -> put("extension", array) }
                                    }
                                }

                                CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                    addJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        (it["extension"])?.let { array -> put("extension", array) }
                                    }
                                }

                            }
                        }
                    }
                }

                // The code key is omitted when CodeableConceptMapper returns null, even though
                // mapJson treats code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                // The order here differs from mapJson's, which is harmless for reading because
                // mapJson finds each entry by url. The four required fields are written
                // unconditionally and the rest only when non-null.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidPickupTask/status")
                        // FhirHelper.toFhir receives the object under construction, so whatever it
                        // writes sits beside the "url" key in the same extension entry.
                        FhirHelper.toFhir(this, resource.status)
                    }
                    addJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/AidPickupTask/responsibleOrganization"
                        )
                        FhirHelper.toFhir(this, resource.responsibleOrganization)
                    }
                    resource.basedOn?.let { identifier ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidPickupTask/basedOn")
                            FhirHelper.toFhir(this, identifier)
                        }
                    }
                    // The comment is written directly as "valueString" instead of going through
                    // FhirHelper. StringMapper reads the same entry on the way in.
                    resource.comment?.let { comment ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidPickupTask/comment")
                            put("valueString", comment)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidPickupTask/orderedItem")
                        FhirHelper.toFhir(this, resource.orderedItem)
                    }
                    // requiresReplacement is a non-null field, so this entry is written for false
                    // as well as true.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidPickupTask/requiresReplacement")
                        FhirHelper.toFhir(this, resource.requiresReplacement)
                    }
                    resource.replacementAid?.let { replacementAid ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidPickupTask/replacementAid")
                            FhirHelper.toFhir(this, replacementAid)
                        }
                    }
                    resource.worksheet?.let { worksheet ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidPickupTask/worksheet")
                            FhirHelper.toFhir(this, worksheet)
                        }
                    }
                    // aidReceipt, like replacementAid and worksheet, is a reference that is
                    // omitted entirely when null, so no entry with an empty value appears.
                    resource.aidReceipt?.let { aidReceipt ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidPickupTask/aidReceipt")
                            FhirHelper.toFhir(this, aidReceipt)
                        }
                    }

                }
            }

        }

    }
}
