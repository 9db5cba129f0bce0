/*
 * Converts between a FHIR Flag JSON object and CuraPreventiveVisitDeclinedFlag in both directions.
 * mapJson reads the required id, code, status and subject, and reads the optional comment, next
 * action date, period and meta. mapToFhir builds the JSON back: resource type, id, meta with
 * profiles, version and timestamps, then status, period, subject, code and an extension array.
 * Both directions use the same two extension urls, so a change to one url must be made on both
 * sides.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The class has no members of its own; the work is done by its companion object, which implements
 * BaseResourceMapper.
 */
internal class CuraPreventiveVisitDeclinedFlagMapper {
    companion object : BaseResourceMapper<CuraPreventiveVisitDeclinedFlag> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPreventiveVisitDeclinedFlag? {
            // A null input gives a null result, not an exception.
            if (jsonResource == null) return null
            // This is null when the resource has no extension array, and it is passed on as is to
            // both extension lookups below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read first because the later error messages put it after "for resource:".
            // This message cannot name a resource, so it prints null there.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Only the code of the first coding entry is looked up in FlagCodeValueSet. A missing
            // or unknown code goes to CuraInvalidEntityHandler, and its result is cast to the
            // field type. The exception is thrown only when that handler also yields null.
            val code = FlagCodeValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(CuraPreventiveVisitDeclinedFlag::class.simpleName!!, CuraPreventiveVisitDeclinedFlag::code.name) as FlagCodeValueSet?
                    ?: throw PlatformServiceException("Required value for field: CuraPreventiveVisitDeclinedFlag.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: $id")
            // Status uses the same three-step fallback as code: lookup, then the handler, then the
            // exception. Here the value is read from a plain string field.
            val status = FlagStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(CuraPreventiveVisitDeclinedFlag::class.simpleName!!, CuraPreventiveVisitDeclinedFlag::status.name) as FlagStatusEnum?
                    ?: throw PlatformServiceException("Required value for field: CuraPreventiveVisitDeclinedFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: $id")
            // The subject reference is resolved with the includes map. The handler fallback is
            // cast to Reference<CuraCitizen>? without a type check.
            val subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(CuraPreventiveVisitDeclinedFlag::class.simpleName!!, CuraPreventiveVisitDeclinedFlag::subject.name) as Reference<CuraCitizen>?
                    ?: throw PlatformServiceException("Required value for field: CuraPreventiveVisitDeclinedFlag.subject of type: ${Reference::class.simpleName} not found for resource: $id")
            // The comment is optional. It is taken from the extension entry whose url matches, and
            // it stays null when no entry matches.
            val comment = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                            extensions,
                            "url",
                            "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/comment")?.jsonObject)

            // The next action date is optional and is found the same way, by the url of its
            // extension entry.
            val nextActionDate = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/nextActionDate")?.jsonObject)
            // The period is optional and is mapped with the includes.
            val period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
            // The class's fhirProfile is passed in when the meta information is read.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraPreventiveVisitDeclinedFlag.fhirProfile)
            // The arguments are positional, so their order must match the constructor of
            // CuraPreventiveVisitDeclinedFlag.
            return CuraPreventiveVisitDeclinedFlag(id, code, status, subject, comment, nextActionDate, period, meta)
        }

        /**
         * A null resource gives null.
         */
        override fun mapToFhir(resource: CuraPreventiveVisitDeclinedFlag?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Flag")
                // Only idPart is written here; the version goes into meta.versionId below.
                put("id", resource.id.idPart)

                val meta = buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's own profile is always the first entry in the array, and any
                        // additional profiles follow it.
                        add(CuraPreventiveVisitDeclinedFlag.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })

                    // lastUpdated is written only when the meta has one.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Each of the four timestamps is mapped by CuraTimestampMapper, and only the
                    // "extension" member of that result is copied under the matching url.
                    // Timestamps that map to null are skipped. The order is server created, server
                    // updated, client created, client updated. If timestamps is set but all four
                    // map to null, an empty extension array is still written.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (serverCreated != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    val extensionPart = serverCreated["extension"]
                                    if (extensionPart != null) put("extension", extensionPart)
                                })
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (serverUpdated != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    val extensionPart = serverUpdated["extension"]
                                    if (extensionPart != null) put("extension", extensionPart)
                                })
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (clientCreated != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    val extensionPart = clientCreated["extension"]
                                    if (extensionPart != null) put("extension", extensionPart)
                                })
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (clientUpdated != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    val extensionPart = clientUpdated["extension"]
                                    if (extensionPart != null) put("extension", extensionPart)
                                })
                            }
                        })
                    }
                }

                // Meta is always written, because its profile array holds at least fhirProfile.
                put("meta", meta)

                put("status", resource.status.toFhir())

                val period = resource.period
                if (period != null) {
                    // Period is written only when the resource has one and PeriodMapper returns a
                    // non-null object.
                    val periodObj = PeriodMapper.mapToFhir(period)
                    if (periodObj != null) {
                        put("period", periodObj)
                    }
                }

                put("subject", resource.subject.toFhir())

                // The code is rebuilt as a CodeableConcept with a single Coding made from the
                // value set's code and system. mapJson reads only the first coding, so this one
                // entry is the one that is read back.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(null, code = resource.code.code, system = Uri(resource.code.system)))))?.let {
                    put("code", it)
                }

                // The extension array is always written; it stays empty when both comment and
                // nextActionDate are null.
                put("extension", buildJsonArray {
                    // The comment is written as valueString under the same url that mapJson looks
                    // up.
                    if (resource.comment != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/comment")
                            put("valueString", resource.comment)
                        })
                    }

                    // Uses the same nextActionDate url that mapJson searches for, so the value can
                    // be read back.
                    resource.nextActionDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/nextActionDate")
                            // writes the date value into this extension object
                            this.toFhir(it)
                        })
                    }
                })
            }
        }
    }
}
