/*
 * Converts between AidRepairTask model objects and FHIR "Basic" JSON resources, in both
 * directions, through the BaseResourceMapper companion of an otherwise empty class. mapJson reads
 * the id and code directly, then finds every other field as an element of the resource's
 * "extension" array by its url. Required fields come from a field mapper, then fall back to
 * DepotInvalidEntityHandler, and only then throw. mapToFhir writes the same urls back, plus a meta
 * block built from the id version and the model's meta. The includes map is only passed through to
 * the code, reference and attachment mappers, and neither method keeps state between calls.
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
import com.privivio.cura.kotlin.core.model.CuraAttachmentMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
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

class AidRepairTaskMapper {

    /**
     * Implementing the mapper interface on the companion lets callers use
     * AidRepairTaskMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<AidRepairTask> {

        /**
         * Returns null only for a null input; any other input either yields a complete
         * AidRepairTask or throws PlatformServiceException when a required field cannot be
         * produced.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidRepairTask? {
            if (jsonResource == null) return null
            // Read once and shared by every extension lookup below; it is null when the resource
            // has no "extension" member.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is checked first and goes straight to an exception, with no handler fallback;
            // the message says "null" because there is no id yet to report.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Pattern for every required field: use the mapped value, else whatever
            // handleRequiredFieldMissing returns, else throw with the resource id; the cast then
            // forces the handler's value to the field type, so a handler value of another type
            // fails with ClassCastException instead of the platform exception.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRepairTask","code") ?: throw PlatformServiceException("Required value for field: AidRepairTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept

            // Extensions are matched on their "url" member, so for example the element whose url
            // ends in "/orderedItem" feeds this reference, whatever its position in the array.
            val orderedItem = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/orderedItem")?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRepairTask", "orderedItem") ?: throw PlatformServiceException("Required value for field: AidRepairTask.orderedItem of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<AidEntity>
            val requiresAdjustment = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/requiresAdjustment")?.jsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRepairTask", "requiresAdjustment") ?: throw PlatformServiceException("Required value for field: AidRepairTask.requiresAdjustment of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            val requiresReplacement = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/requiresReplacement")?.jsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRepairTask", "requiresReplacement") ?: throw PlatformServiceException("Required value for field: AidRepairTask.requiresReplacement of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            val responsibleOrganization = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/responsibleOrganization")?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRepairTask", "responsibleOrganization") ?: throw PlatformServiceException("Required value for field: AidRepairTask.responsibleOrganization of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraOrganization>
            val returnOriginalAid = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/returnOriginalAid")?.jsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRepairTask", "returnOriginalAid") ?: throw PlatformServiceException("Required value for field: AidRepairTask.returnOriginalAid of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            // Status is taken from the extension's "valueCode" primitive rather than through a
            // field mapper; when the extension, the valueCode or a matching status is absent, get
            // receives or returns null and the handler path runs.
            val status = AidRequisitionTaskStatus.get(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRepairTask", "status") ?: throw PlatformServiceException("Required value for field: AidRepairTask.status of type: ${AidRequisitionTaskStatus::class.simpleName} not found for resource: ${id}")) as AidRequisitionTaskStatus

            // Optional fields from here on stay null when their extension is missing; the
            // invalid-entity handler is not consulted for them.
            val adjustmentDescription = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/adjustmentDescription")?.jsonObject)
            // Attachments use the shared CuraAttachment url rather than an AidRepairTask path, and
            // every matching extension is collected into one list.
            val attachment = JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraAttachment").let { CuraAttachmentMapper.mapJsonList(it, includes) }
            val basedOn = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/basedOn")?.jsonObject)
            val comment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/comment")?.jsonObject)
            val reason = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/reason")?.jsonObject)
            // The type argument is given explicitly because nothing else fixes the reference's
            // target type for an optional value.
            val replacementAid = DepotReferenceMapper.mapJson<AidEntity>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/replacementAid")?.jsonObject, includes)
            val worksheet = DepotReferenceMapper.mapJson<AidWorksheet>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRepairTask/worksheet")?.jsonObject, includes)

            // Meta is built against this type's own profile, which mapToFhir writes back as the
            // first profile entry.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, AidRepairTask.fhirProfile)
            // Arguments are positional and must stay in the constructor's order; the three
            // Booleans sit next to each other, so a swap would still compile.
            return AidRepairTask(id, code, orderedItem, requiresAdjustment, requiresReplacement, responsibleOrganization, returnOriginalAid, status, adjustmentDescription, attachment, basedOn, comment, reason, replacementAid, worksheet, meta)
        }

        /**
         * Returns null only for a null resource; otherwise the output always carries resourceType,
         * id, meta and the required extensions.
         */
        override fun mapToFhir(resource: AidRepairTask?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The task is stored as a FHIR Basic resource, with all task-specific data carried
                // in extensions.
                put("resourceType", "Basic")
                // Only the id part goes here; the version is written separately as meta.versionId.
                put("id", resource.id.idPart)

                putJsonObject("meta") {
                    // The type's own profile is always listed first, followed by any additional
                    // profiles kept on the model's meta.
                    putJsonArray("profile") {
                        add(AidRepairTask.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta extension array is created only when timestamps exist; each of the
                    // four timestamps adds an element only when CuraTimestampMapper returns
                    // non-null.
                    resource.meta?.timestamps?.let { cTimestamp ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(cTimestamp.serverCreated)?.let { serverCreated ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested "extension" member of the timestamp mapper's
                                    // output is copied; the element's url is the fixed profile of
                                    // the timestamp kind set just above.
                                    serverCreated["extension"]?.let {
                                        put(
                                            "extension",
                                            it
                                        )
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(cTimestamp.serverUpdated)?.let { serverUpdated ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let {
                                        put(
                                            "extension",
                                            it
                                        )
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(cTimestamp.clientCreated)?.let { clientCreated ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let {
                                        put(
                                            "extension",
                                            it
                                        )
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(cTimestamp.clientUpdated)?.let { clientUpdated ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let {
                                        put(
                                            "extension",
                                            it
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Code is required on read, but is left out here if its mapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                // Element order here differs from the order mapJson reads fields, which does not
                // matter because mapJson finds each element by url.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRepairTask/status")
                        // toFhir is called on the element's builder, so the value is written into
                        // the same object as the url.
                        this.toFhir(resource.status)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRepairTask/responsibleOrganization")
                        this.toFhir(resource.responsibleOrganization)
                    }
                    // Optional strings are written as "valueString" entries only when non-null,
                    // which gives mapJson nothing to find for an absent value.
                    resource.comment?.let { tmpValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRepairTask/comment")
                            put("valueString", tmpValue)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRepairTask/orderedItem")
                        this.toFhir(resource.orderedItem)
                    }
                    resource.reason?.let { tmpValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRepairTask/reason")
                            put("valueString", tmpValue)
                        }
                    }
                    resource.basedOn?.let { tmpValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRepairTask/basedOn")
                            this.toFhir(tmpValue)
                        }
                    }
                    // Each attachment gets its own extension element under the shared url,
                    // followed by the top-level members of CuraAttachmentMapper's output; if that
                    // output is null, the element holds only the url.
                    resource.attachment?.forEach { curaAttachment ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAttachment")
                            CuraAttachmentMapper.mapToFhir(curaAttachment)?.let {
                                it.forEach { value ->
                                    put(value.key, value.value)
                                }
                            }
                        }
                    }
                    // Required Booleans are always written, false included, because mapJson treats
                    // their absence as a missing required field.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRepairTask/requiresReplacement")
                        this.toFhir(resource.requiresReplacement)
                    }
                    resource.replacementAid?.let { tmpValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRepairTask/replacementAid")
                            this.toFhir(tmpValue)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRepairTask/requiresAdjustment")
                        this.toFhir(resource.requiresAdjustment)
                    }
                    resource.adjustmentDescription?.let { tmpValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRepairTask/adjustmentDescription")
                            put("valueString", tmpValue)
                        }
                    }
                    resource.worksheet?.let { tmpValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidRepairTask/worksheet")
                            this.toFhir(tmpValue)
                        }
                    }
                    // returnOriginalAid is the last required field and closes the extension array.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidRepairTask/returnOriginalAid")
                        this.toFhir(resource.returnOriginalAid)
                    }
                }
            }
        }
    }
}
