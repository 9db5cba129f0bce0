/*
 * Converts an acute use-of-force report between a FHIR "Basic" JSON resource and the
 * CuraAcuteUseOfForceReport model, in both directions. mapJson takes id, code and subject from
 * top-level keys and every other field from the resource's extension array, matching entries by
 * their url. mapToFhir writes the same fields back, along with a meta block carrying profiles,
 * version and timestamps. Per-field value shapes are delegated to the Coding, CodeableConcept,
 * Attachment, reference, boolean, date-time and incident mappers. The extension url strings appear
 * in both methods, so any change to one must be made in the other or the field is lost on a round
 * trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization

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
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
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
import com.privivio.cura.kotlin.valuesets.AcuteUseOfForceReportStatusEnum
import kotlinx.datetime.LocalDateTime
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

/**
 * Has no state of its own; all behaviour lives in the companion object, so callers use the mapper
 * through the class name without creating an instance.
 */
class CuraAcuteUseOfForceReportMapper {
    /**
     * Implementing BaseResourceMapper lets this companion be passed wherever a generic resource
     * mapper for CuraAcuteUseOfForceReport is expected.
     */
    companion object : BaseResourceMapper<CuraAcuteUseOfForceReport> {
        /**
         * Returns null for a null resource. The includes map is not read here; it is only handed
         * on to the nested Coding, CodeableConcept, reference, attachment and incident mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAcuteUseOfForceReport? {
            if (jsonResource == null) {
                return null
            }  
            
            // Stays null when the resource has no "extension" key, and every extension lookup
            // below receives it as is. The jsonArray accessor throws IllegalArgumentException if
            // "extension" holds something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // Read first because every later error message embeds it. It bypasses
            // CuraInvalidEntityHandler, so a missing id always throws, and its message can only
            // say "resource: null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )

            // Each required field follows the same chain. The mapper result is used if present,
            // otherwise the value from handleRequiredFieldMissing, and PlatformServiceException is
            // thrown only when both are null. Here the Coding is read from the "valueCoding" key
            // of the extension entry whose url ends in acuteUseOfForceParagraph.
            val acuteUseOfForceParagraph = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceParagraph")?.get("valueCoding")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport", "acuteUseOfForceParagraph") ?: throw PlatformServiceException(
                "Required value for field: CuraAcuteUseOfForceReport.acuteUseOfForceParagraph of type: ${Coding::class.simpleName} not found for resource: $id"
            )

            // Read from the top-level "code" key rather than from an extension, which matches
            // where mapToFhir writes it.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport", "code") ?: throw PlatformServiceException(
                "Required value for field: CuraAcuteUseOfForceReport.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
            )

            // Unlike the Coding fields, the whole extension entry is given to CuraReferenceMapper,
            // not a single value key inside it.
            val organization = CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/organization"), includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport", "organization") ?: throw PlatformServiceException(
                "Required value for field: CuraAcuteUseOfForceReport.organization of type: ${Reference::class.simpleName} not found for resource: $id"
            )

            // Uses the string content of the entry's "valueCode" as the enum lookup key. The
            // jsonPrimitive accessor throws if "valueCode" is an object or array.
            val reviewStatus = AcuteUseOfForceReportStatusEnum.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/reviewStatus")?.get("valueCode")?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport", "reviewStatus") ?: throw PlatformServiceException(
                "Required value for field: CuraAcuteUseOfForceReport.reviewStatus of type: ${AcuteUseOfForceReportStatusEnum::class.simpleName} not found for resource: $id"
            )

            // The subject reference comes from the top-level "subject" key and is typed as a
            // CuraCitizen reference.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport", "subject") ?: throw PlatformServiceException(
                "Required value for field: CuraAcuteUseOfForceReport.subject of type: ${Reference::class.simpleName} not found for resource: $id"
            )

            // Both validity bounds pass the whole extension entry to LocalDateTimeMapper. Nothing
            // here checks that validStart comes before validEnd.
            val validEnd = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validEnd")) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport", "validEnd") ?: throw PlatformServiceException(
                "Required value for field: CuraAcuteUseOfForceReport.validEnd of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
            )

            val validStart = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/validStart")) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport", "validStart") ?: throw PlatformServiceException(
                "Required value for field: CuraAcuteUseOfForceReport.validStart of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
            )

            // From here on the fields are optional: there is no handler fallback and no exception,
            // so a missing extension leaves the field null.
            val acuteReportActive = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteReportActive"))

            // findJsonObjectList collects every entry with this url. mapNotNull then drops the
            // ones without "valueCoding", so three entries of which one lacks the key give two
            // Coding objects to mapJsonList.
            val acuteUseOfForceActivity = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceActivity")?.mapNotNull { it["valueCoding"]?.jsonObject }, includes)

            // Built the same way as the activity list, keeping only entries that carry
            // "valueAttachment".
            val attachment = AttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/attachment")?.mapNotNull { it["valueAttachment"]?.jsonObject }, includes)

            val description = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/description"))

            // Incident entries are passed whole, because mapToFhir merges each incident's own keys
            // directly into its extension entry instead of nesting them under a value key.
            val incident = CuraAcuteUseOfForceReport_IncidentMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident"), includes)
            // Takes the class fhirProfile so the meta helper can tell it apart from any additional
            // profiles on the resource.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraAcuteUseOfForceReport.fhirProfile)

            return CuraAcuteUseOfForceReport(
                id = id,
                acuteUseOfForceParagraph = acuteUseOfForceParagraph,
                code = code,
                organization = organization,
                reviewStatus = reviewStatus,
                subject = subject,
                validEnd = validEnd,
                validStart = validStart,
                acuteReportActive = acuteReportActive,
                acuteUseOfForceActivity = acuteUseOfForceActivity,
                attachment = attachment,
                description = description,
                incident = incident,
                meta = meta
            )
        }
        
        /**
         * Returns null for a null model. Otherwise it builds a Basic resource whose top-level keys
         * are resourceType, id, meta, code (when mappable), subject and extension.
         */
        override fun mapToFhir(resource: CuraAcuteUseOfForceReport?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Basic")
                // Only idPart is written here; the version half of the id goes into meta.versionId
                // below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The class profile always comes first, followed by any additional profiles,
                    // so the profile array is never empty.
                    putJsonArray("profile") {
                        add(CuraAcuteUseOfForceReport.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    }

                    // lastUpdated is written only when the model carries one, which keeps a null
                    // out of the JSON.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // An extension array is written whenever timestamps is non-null, even if all
                    // four timestamps map to null, in which case the array is empty.
                    resource.meta?.timestamps?.let { timestamp ->
                        putJsonArray("extension") {
                            // Only the nested "extension" key of the mapped timestamp is copied,
                            // under a fixed url for each of the four timestamp kinds. Any other
                            // keys the timestamp mapper returns are left out.
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { serverCreated ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { serverUpdated ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { clientCreated ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { clientUpdated ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                }
                            }
                        }
                    }
                }
                
                // The code key is omitted when the mapper returns null, even though mapJson treats
                // code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { fhirValue ->
                    put("code", fhirValue)
                }
                
                // Always written, because subject is a required, non-null field of the model.
                put("subject", FhirHelper.toFhir(resource.subject))
                
                // Entries are written in a fixed order: paragraph, activities, reviewStatus,
                // validStart, validEnd, description, organization, attachments, active flag,
                // incidents. mapJson looks entries up by url when reading them back.
                putJsonArray("extension") {
                    // This entry is always written. If the Coding maps to null, it keeps only its
                    // url, which mapJson then reads as a missing paragraph.
                    addJsonObject {
                        put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceParagraph")
                        CodingMapper.mapToFhir(resource.acuteUseOfForceParagraph)?.let { acuteUseOfForceParagraph ->
                            put("valueCoding", acuteUseOfForceParagraph)
                        }
                    }
                    // Each activity gets its own entry repeating the same url, which is the shape
                    // findJsonObjectList collects in mapJson.
                    resource.acuteUseOfForceActivity?.forEach { acuteUseOfForceActivity ->
                        addJsonObject {
                            put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteUseOfForceActivity")
                            CodingMapper.mapToFhir(acuteUseOfForceActivity)?.let { acuteUseOfForceActivity ->
                                put("valueCoding", acuteUseOfForceActivity)
                            }
                        }
                    }
                    addJsonObject {
                        put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/reviewStatus")
                        // Passing the builder as this lets FhirHelper write the value key straight
                        // into the entry being built.
                        FhirHelper.toFhir(this, resource.reviewStatus)
                    }
                    addJsonObject {
                        put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/validStart")
                        FhirHelper.toFhir(this, resource.validStart)
                    }
                    addJsonObject {
                        put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/validEnd")
                        FhirHelper.toFhir(this, resource.validEnd)
                    }
                    
                    // Written straight as "valueString" without going through StringMapper, and
                    // skipped entirely when the description is null.
                    resource.description?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/description")
                            put("valueString", it)
                        }
                    }
                    
                    // The reference is written into the entry itself, which matches mapJson
                    // handing the whole entry to CuraReferenceMapper.
                    addJsonObject {
                        put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/organization")
                        FhirHelper.toFhir(this, resource.organization)
                    }
                    // One entry per attachment. An attachment that maps to null still leaves an
                    // entry holding only the url, and mapJson drops that entry on read.
                    resource.attachment?.forEach { attachment ->
                        addJsonObject {
                            put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/attachment")
                            AttachmentMapper.mapToFhir(attachment)?.let { attachment ->
                                put("valueAttachment", attachment)
                            }
                        }
                    }
                    
                    // Omitted when null, so reading it back gives null rather than false.
                    resource.acuteReportActive?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/acuteReportActive")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    
                    // Each incident becomes a separate entry with the same url, and the incident's
                    // own keys are placed next to that url.
                    resource.incident?.forEach { incident ->
                        addJsonObject {
                            put("url","http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident")
                            // the incident's own fields are merged into this extension entry
                            CuraAcuteUseOfForceReport_IncidentMapper.mapToFhir(incident)?.let { incident ->
                                incident.forEach { (attr, value) ->
                                    put(attr, value)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
