/*
 * Converts a depot aid repair task between its model object and a FHIR `Basic` resource in JSON,
 * in both directions. `mapJson` reads the resource id, the `code` element and a series of
 * `extension` entries, each picked out by its `url`. A required value that is missing is first
 * offered to `CuraInvalidEntityHandler`, and parsing fails only when no substitute comes back.
 * `mapToFhir` writes the same URLs back, together with a `meta` block carrying profiles, version
 * and timestamps. The two directions stay compatible only as long as the extension URLs in both
 * methods match.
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
import com.privivio.cura.kotlin.core.model.CuraAttachmentMapper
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class DepotAidRepairTaskMapper {
    /**
     * Implementing `BaseResourceMapper` on the companion lets callers use
     * `DepotAidRepairTaskMapper.mapJson(...)` and `mapToFhir(...)` without creating an instance.
     */
    companion object : BaseResourceMapper<DepotAidRepairTask> {
        /**
         * A null input yields null rather than an error. `includes` is passed on only to the
         * mappers that build nested objects or references: code, orderedItem, attachments,
         * replacementAid and worksheet.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRepairTask? {
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no `extension` key and is passed on as is to
            // every lookup below. If the key holds something other than an array, `jsonArray`
            // throws `IllegalArgumentException` before any field is read.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource)

            // Of the fields read here, only the id gets no fallback to `CuraInvalidEntityHandler`.
            // Because no id exists at this point, the message names the resource as `null`.
            if (id == null) {
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            }

            // Required fields all follow one pattern: map the value, and if the result is null,
            // ask the handler for a substitute. When the handler also returns null, throw with the
            // resource id. The `as` cast throws `ClassCastException` if the substitute is of a
            // different type.
            var code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
            if (code == null) {
                code = (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRepairTask", "code")
                        ?: throw PlatformServiceException("Required value for field: DepotAidRepairTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            }

            // The trailing `.jsonObject` throws if the matched extension element is not a JSON
            // object. The whole extension entry, url included, is what gets handed to
            // `CuraReferenceMapper`.
            val depotAidEntity: JsonObject? = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/orderedItem")?.jsonObject
            var orderedItem: Reference<DepotAidEntity>? = CuraReferenceMapper.mapJson(depotAidEntity, includes)
            if (orderedItem == null) {
                // Generic type arguments are erased at runtime, so this cast checks only that the
                // substitute is a `Reference`, not that it points to a `DepotAidEntity`.
                orderedItem = (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRepairTask", "orderedItem")
                        ?: throw PlatformServiceException("Required value for field: DepotAidRepairTask.orderedItem of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<DepotAidEntity>
            }

            val requiresAdjustmentJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/requiresAdjustment")
            // `BooleanMapper` receives the entire extension entry, not just its value. The three
            // boolean flags here and below are all required and share the same fallback path.
            var requiresAdjustment: Boolean? = BooleanMapper.mapJson(requiresAdjustmentJson?.jsonObject)
            if (requiresAdjustment == null) {
                requiresAdjustment = (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRepairTask", "requiresAdjustment")
                        ?: throw PlatformServiceException("Required value for field: DepotAidRepairTask.requiresAdjustment of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
            }

            val requiresReplacementJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/requiresReplacement")
            var requiresReplacement = BooleanMapper.mapJson(requiresReplacementJson?.jsonObject)
            if (requiresReplacement == null) {
                requiresReplacement = (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRepairTask", "requiresReplacement")
                        ?: throw PlatformServiceException("Required value for field: DepotAidRepairTask.requiresReplacement of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
            }

            val returnOriginalAidJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/returnOriginalAid")
            var returnOriginalAid = BooleanMapper.mapJson(returnOriginalAidJson?.jsonObject)
            if (returnOriginalAid == null) {
                returnOriginalAid = (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRepairTask", "returnOriginalAid")
                        ?: throw PlatformServiceException("Required value for field: DepotAidRepairTask.returnOriginalAid of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
            }

            // The status is read straight from the entry's `valueCode` string instead of through a
            // mapper. `jsonPrimitive` throws if `valueCode` is an object or array.
            val statusCode = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/status")?.jsonObject?.get("valueCode")
                    ?.jsonPrimitive?.content
            // Every null result here takes the same handler fallback: a missing extension, a
            // missing `valueCode`, or a lookup that yields no constant.
            var status = AidRequisitionTaskStatus[statusCode]
            if (status == null) {
                status = (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRepairTask", "status")
                        ?: throw PlatformServiceException("Required value for field: DepotAidRepairTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: $id")) as AidRequisitionTaskStatus
            }

            // From here on the fields are optional, so a missing extension just leaves the value
            // null, with no handler call and no exception.
            val adjustmentDescriptionJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/adjustmentDescription")
            val adjustmentDescription = StringMapper.mapJson(adjustmentDescriptionJson?.jsonObject)

            // Attachments may repeat, so every entry with this URL is collected into a list. The
            // URL is not scoped to `DepotAidRepairTask`, unlike the others.
            val attachmentJsonList = JsonHelper.findJsonObjectList(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraAttachment")
            val attachment = CuraAttachmentMapper.mapJsonList(attachmentJsonList, includes)

            val basedOnJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/basedOn")
            val basedOn = IdentifierMapper.mapJson(basedOnJson?.jsonObject)

            val commentJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/comment")
            val comment = StringMapper.mapJson(commentJson?.jsonObject)

            val reasonJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/reason")
            val reason = StringMapper.mapJson(reasonJson?.jsonObject)

            val replacementAidJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/replacementAid")
            // The type argument is given explicitly because `replacementAid` has no declared type
            // from which to infer it. The same applies to `worksheet` below.
            val replacementAid = CuraReferenceMapper.mapJson<DepotAidEntity>(replacementAidJson?.jsonObject, includes)

            val worksheetJson = JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/DepotAidRepairTask/worksheet")
            val worksheet = CuraReferenceMapper.mapJson<DepotAidWorksheet>(worksheetJson?.jsonObject, includes)

            // Meta information is read against this type's own profile, which is also the profile
            // `mapToFhir` writes first.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidRepairTask.fhirProfile)

            return DepotAidRepairTask(
                    id = id,
                    code = code,
                    orderedItem = orderedItem,
                    requiresAdjustment = requiresAdjustment,
                    requiresReplacement = requiresReplacement,
                    returnOriginalAid = returnOriginalAid,
                    status = status,
                    adjustmentDescription = adjustmentDescription,
                    attachment = attachment,
                    basedOn = basedOn,
                    comment = comment,
                    reason = reason,
                    replacementAid = replacementAid,
                    worksheet = worksheet,
                    meta = meta
            )
        }

        /**
         * A null input yields null. Otherwise the result is a `Basic` resource whose typed fields
         * all live in `extension` entries, apart from `code`.
         */
        override fun mapToFhir(resource: DepotAidRepairTask?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The type's own profile is always listed first, followed by any
                        // additional profiles carried in the model's meta.
                        add(DepotAidRepairTask.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile -> add(profile) }
                    }
                    resource.meta?.lastUpdated?.let { lastUpdated -> put("lastUpdated", lastUpdated) }
                    // `versionId` is taken from the resource id's version, not from the meta
                    // object.
                    resource.id.version?.let { version -> put("versionId", version) }
                    // The `extension` array inside `meta` is written only when timestamps exist.
                    // It may still end up empty if all four timestamps map to null.
                    resource.meta?.timestamps?.let { ts ->
                        putJsonArray("extension") {
                            // For each timestamp, only the nested `extension` of the mapped JSON
                            // is copied, and it is placed under this type's own profile URL. Any
                            // other keys produced by `CuraTimestampMapper` are dropped.
                            CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let { serverCreated ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let { serverUpdated ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let { clientCreated ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let { clientUpdated ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }

                val code = resource.code
                // `code` is required in the model, yet the key is written only when
                // `CodeableConceptMapper` returns something non-null.
                CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }

                // Entries are written in a fixed order that differs from the read order. That is
                // harmless because `mapJson` finds each entry by its URL, not by position.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRepairTask/status")
                        // `this` is the entry's `JsonObjectBuilder`, and `FhirHelper.toFhir`
                        // writes the status value into it next to the `url`. Required fields such
                        // as this one are always emitted; optional ones only when non-null.
                        FhirHelper.toFhir(this, resource.status)
                    }
                    resource.comment?.let { comment ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRepairTask/comment")
                            // Comment, reason and adjustmentDescription are written directly as
                            // `valueString` rather than through `StringMapper`.
                            put("valueString", comment)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRepairTask/orderedItem")
                        FhirHelper.toFhir(this, resource.orderedItem)
                    }
                    resource.reason?.let { reason ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRepairTask/reason")
                            put("valueString", reason)
                        }
                    }
                    resource.basedOn?.let { basedOn ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRepairTask/basedOn")
                            FhirHelper.toFhir(this, basedOn)
                        }
                    }
                    // Each attachment becomes its own extension entry. The keys from the
                    // attachment mapper's output are merged in after `url`, and a `url` key in
                    // that output would replace the one written just before it.
                    resource.attachment?.forEach { turnOver ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAttachment")
                            CuraAttachmentMapper.mapToFhir(turnOver)?.forEach { key, value -> put(key, value) }
                        }
                    }
                    // The three boolean flags are written unconditionally, because the model holds
                    // them as required values.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRepairTask/requiresReplacement")
                        FhirHelper.toFhir(this, resource.requiresReplacement)
                    }
                    resource.replacementAid?.let { replacementAid ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRepairTask/replacementAid")
                            FhirHelper.toFhir(this, replacementAid)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRepairTask/requiresAdjustment")
                        FhirHelper.toFhir(this, resource.requiresAdjustment)
                    }
                    resource.adjustmentDescription?.let { adjustmentDescription ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRepairTask/adjustmentDescription")
                            put("valueString", adjustmentDescription)
                        }
                    }
                    resource.worksheet?.let { worksheet ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidRepairTask/worksheet")
                            FhirHelper.toFhir(this, worksheet)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidRepairTask/returnOriginalAid")
                        // `returnOriginalAid` is the last extension entry; the resource has no
                        // top-level fields after the extension array.
                        FhirHelper.toFhir(this, resource.returnOriginalAid)
                    }
                }
            }
        }
    }
}
