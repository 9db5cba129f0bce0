/*
 * Converts a use-of-force report between the model class CuraUseOfForceReport and a FHIR "Basic"
 * JSON resource, in both directions. mapJson reads id, code and subject from top-level keys and
 * every other property from the "extension" array, picking entries by their "url" value. mapToFhir
 * writes the same shape back: meta with profiles, version and timestamps, then code, subject and
 * one extension array. Both functions sit on the companion object, so the class name itself serves
 * as the BaseResourceMapper and needs no instance or call order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraUseOfForceReportMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets CuraUseOfForceReportMapper be passed
     * wherever a BaseResourceMapper<CuraUseOfForceReport> is expected.
     */
    public companion object : BaseResourceMapper<CuraUseOfForceReport> {
        /**
         * A null resource gives null; the includes map is handed on unchanged to the nested code,
         * reference, attachment and incident mappers.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraUseOfForceReport? {
            if (jsonResource == null) {
                return null
            }
            // Read once and shared by every extension lookup below.
            val extension = jsonResource["extension"]?.jsonArray
            // Unlike the other required fields, a missing id throws at once without consulting the
            // invalid entity handler, and the message names the resource as null because no id
            // exists yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(message = "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // A missing required field falls back to the invalid entity handler; if that yields nothing the resource is rejected
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUseOfForceReport", fieldName = "code")
                    ?: throw PlatformServiceException(message = "Required value for field: CuraUseOfForceReport.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // The handler's result is cast with "as", so a handler value of another type fails
            // with ClassCastException rather than the PlatformServiceException below.
            val end = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraUseOfForceReport/end"))
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUseOfForceReport", fieldName = "end")
                    ?: throw PlatformServiceException(message = "Required value for field: CuraUseOfForceReport.end of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            val start = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraUseOfForceReport/start"))
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUseOfForceReport", fieldName = "start")
                    ?: throw PlatformServiceException(message = "Required value for field: CuraUseOfForceReport.start of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            // The cast to Reference<CuraCitizen> checks only Reference at runtime, because generic
            // type arguments are erased.
            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUseOfForceReport", fieldName = "subject")
                    ?: throw PlatformServiceException(message = "Required value for field: CuraUseOfForceReport.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // Unlike code and subject, this reference comes from the extension entry with the
            // matching url, not from a top-level key.
            val useOfForceApplication = CuraReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraUseOfForceReport/useOfForceApplication"), includes
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraUseOfForceReport", fieldName = "useOfForceApplication")
                    ?: throw PlatformServiceException(message = "Required value for field: CuraUseOfForceReport.useOfForceApplication of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraUseOfForceApplication>
            // Every extension entry with the attachment url is gathered, and only its
            // "valueAttachment" object is kept; entries without one are dropped by mapNotNull, so
            // three entries with one missing value yield two attachments.
            val attachment = JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraUseOfForceReport/attachment")
                ?.mapNotNull {
                    it["valueAttachment"]?.jsonObject
                }
            val attachmentMapped = AttachmentMapper.mapJsonList(attachment, includes)
            // Optional: no handler fallback, so the field is simply null when the extension is
            // absent.
            val description = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraUseOfForceReport/description"))
            // Whole extension entries are passed here rather than a value field, matching
            // mapToFhir, which copies every key of each mapped incident into its entry.
            val incident = CuraUseOfForceReport_UseOfForceIncidentMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraUseOfForceReport/incident"), includes)
            // Optional like description; an absent entry leaves reportActive null.
            val reportActive = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                    extension,
                    "url",
                    "http://curafhir.dk/x/CuraUseOfForceReport/reportActive"))
            // Meta is read against this report's own profile, which mapToFhir always writes first.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraUseOfForceReport.fhirProfile)
            return CuraUseOfForceReport(
                    id = id,
                    code = code,
                    end = end,
                    start = start,
                    subject = subject,
                    useOfForceApplication = useOfForceApplication,
                    attachment = attachmentMapped,
                    description = description,
                    incident = incident,
                    reportActive = reportActive,
                    meta = meta
            )
        }

        /**
         * Keys are written in the order resourceType, id, meta, code, subject, extension.
         */
        public override fun mapToFhir(resource: CuraUseOfForceReport?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                this.put("resourceType", "Basic")
                // Only the id part goes here; the version is written separately as meta.versionId.
                this.put("id", resource.id.idPart)
                this.put("meta", buildJsonObject {
                    this.put("profile", buildJsonArray {
                        // The report's own profile always leads the list, followed by any
                        // additional profiles in their stored order.
                        this.add(CuraUseOfForceReport.fhirProfile)

                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })

                    // lastUpdated is written only when set, so the key is absent rather than null.
                    if (resource.meta?.lastUpdated != null) {
                        this.put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        this.put("versionId", resource.id.version)
                    }
                    // For each of the four timestamps whose mapping is non-null, one entry is
                    // added with the timestamp type's profile as its url. If only clientCreated
                    // maps, the array holds one entry.
                    val t = resource.meta?.timestamps
                    if (t != null) {
                        this.put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(t.serverCreated)?.let { timestamp ->
                                this.add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)

                                    // Only the nested "extension" of the mapped timestamp is kept;
                                    // if it has none, the entry carries just the url.
                                    timestamp["extension"]?.let { e -> this.put("extension", e) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(t.serverUpdated)?.let { timestamp ->
                                this.add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)

                                    timestamp["extension"]?.let { e -> this.put("extension", e) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(t.clientCreated)?.let { timestamp ->
                                this.add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)

                                    timestamp["extension"]?.let { e -> this.put("extension", e) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(t.clientUpdated)?.let { timestamp ->
                                this.add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)

                                    timestamp["extension"]?.let { e -> this.put("extension", e) }
                                })
                            }
                        })
                    }
                })
                // Written only when the concept mapper returns a value, even though code is
                // required when reading.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { code -> this.put("code", code) }
                // Subject is always present because the model field is non-null, and is serialised
                // by the imported toFhir extension.
                this.put("subject", resource.subject.toFhir())
                // The extension order (description, start, end, useOfForceApplication,
                // attachments, reportActive, incidents) differs from the read order, which is
                // harmless because mapJson finds entries by url, not position.
                this.put("extension", buildJsonArray {

                    resource.description?.let { description ->
                        this.add(buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/CuraUseOfForceReport/description")
                            this.put("valueString", description)
                        })
                    }

                    this.add(buildJsonObject {
                        this.put("url", "http://curafhir.dk/x/CuraUseOfForceReport/start")
                        // The imported toFhir overload writes the value key that fits the
                        // argument's type into this entry.
                        toFhir(this, resource.start)
                    })
                    this.add(buildJsonObject {
                        this.put("url", "http://curafhir.dk/x/CuraUseOfForceReport/end")
                        toFhir(this, resource.end)
                    })
                    this.add(buildJsonObject {
                        this.put("url", "http://curafhir.dk/x/CuraUseOfForceReport/useOfForceApplication")
                        // The application reference is written as an extension entry here, while
                        // subject is written as a top-level key.
                        toFhir(this, resource.useOfForceApplication)
                    })
                    // Each attachment gets its own entry under the same url, which mapJson
                    // collects again with findJsonObjectList. If an attachment maps to null, its
                    // entry holds only the url, and mapJson drops it on read.
                    resource.attachment?.forEach { attachment ->
                        this.add(buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/CuraUseOfForceReport/attachment")
                            AttachmentMapper.mapToFhir(attachment)?.let { attachmentValue ->
                                this.put("valueAttachment", attachmentValue)
                            }
                        })
                    }
                    // Only null is skipped; false is still written, so a stored false survives a
                    // round trip.
                    resource.reportActive?.let { reportActive ->
                        this.add(buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/CuraUseOfForceReport/reportActive")
                            toFhir(this, reportActive)
                        })
                    }
                    resource.incident?.forEach { incident ->
                        this.add(buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/CuraUseOfForceReport/incident")

                            // The incident's keys are added after the url, so a "url" key in the
                            // mapped incident would replace the one above, since put on the
                            // builder overwrites an existing key.
                            CuraUseOfForceReport_UseOfForceIncidentMapper.mapToFhir(incident)?.forEach { this.put(it.key, it.value) }
                        })
                    }
                })
            }
        }
    }
}
