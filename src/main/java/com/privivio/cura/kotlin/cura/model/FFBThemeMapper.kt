/*
 * Converts between FFBTheme model objects and FHIR Condition JSON in both directions, through a
 * companion object that implements BaseResourceMapper. mapJson reads top-level fields and
 * url-keyed extension entries, and hands nested values to CodeableConceptMapper,
 * CuraReferenceMapper, FFBSubThemeMapper, UnfinishedMapper and the scalar mappers. mapToFhir
 * writes the same fields back under the same extension urls, so the url strings in the two methods
 * must stay identical for a value to survive a round trip. A missing required field is first
 * passed to CuraInvalidEntityHandler, and PlatformServiceException is thrown only when that
 * handler also returns null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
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
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

/**
 * Holds no state of its own; all behaviour is reached through the companion, so callers use
 * FFBThemeMapper directly as the mapper instance.
 */
public class FFBThemeMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets FFBThemeMapper itself be passed
     * wherever a mapper for FFBTheme is expected.
     */
    public companion object : BaseResourceMapper<FFBTheme> {
        /**
         * Returns null for null input; otherwise it either builds a complete FFBTheme or throws,
         * never returning a partly filled object.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FFBTheme? {
            if (jsonResource == null) return null
            // Null when the resource has no "extension" key; if the key holds something other than
            // an array, kotlinx jsonArray throws IllegalArgumentException.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // The id is checked before anything else and throws at once, skipping
            // CuraInvalidEntityHandler; the message says "resource: null" because no id is known
            // yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Four fields (code, patient, themeCategory, verificationStatus) follow the pattern
            // mapper ?: handler ?: throw; every other field takes whatever its mapper returns,
            // null included, and subTheme collects all extensions carrying the FFBSubTheme url
            // rather than just the first.
            return FFBTheme(
                id = id,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FFBTheme", "code")
                            ?: throw PlatformServiceException("Required value for field: FFBTheme.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"),
                patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FFBTheme", "patient")
                            ?: throw PlatformServiceException("Required value for field: FFBTheme.patient of type: ${Reference::class.simpleName} not found for resource: $id"),
                themeCategory = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/FFBTheme/themeCategory")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FFBTheme", "themeCategory")
                            ?: throw PlatformServiceException("Required value for field: FFBTheme.themeCategory of type: ${CodeableConcept::class.simpleName} not found for resource: $id"),
                verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("FFBTheme", "verificationStatus")
                            ?: throw PlatformServiceException("Required value for field: FFBTheme.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id"),
                lastAssertedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/FFBTheme/lastAssertedDate")?.jsonObject),
                noteFromCitizen = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/FFBTheme/noteFromCitizen")?.jsonObject),
                noteFromOthers = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/FFBTheme/noteFromOthers")?.jsonObject),
                noteFromProfessional = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/FFBTheme/noteFromProfessional")?.jsonObject),
                subTheme = FFBSubThemeMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/FFBSubTheme"), includes),
                unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, FFBTheme.fhirProfile)
            )
        }

        /**
         * Returns null for null input; otherwise emits a Condition resource with meta, patient,
         * code, verificationStatus and one extension array built from the model fields.
         */
        override fun mapToFhir(resource: FFBTheme?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Condition")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The FFBTheme profile always comes first, followed by any additional profiles
                    // in their stored order; nothing is deduplicated.
                    put("profile", buildJsonArray {
                        add(FFBTheme.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are written only when present, so a new
                    // unversioned resource has a meta holding just the profile list.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta "extension" key is written whenever timestamps is non-null, even if
                    // all four timestamps map to null, which gives an empty array.
                    resource.meta?.timestamps?.also { timestamps ->
                        this.put("extension", buildJsonArray {
                            // Only the nested "extension" element of the mapped timestamp is
                            // copied, placed under the url of the matching timestamp kind; a null
                            // mapping skips the entry, and a mapping without "extension" leaves an
                            // entry with just the url.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also {
                                buildJsonObject {
                                    this.put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { this.put("extension", it) }
                                }.also { this.add(it) }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also {
                                buildJsonObject {
                                    this.put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { this.put("extension", it) }
                                }.also { this.add(it) }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also {
                                buildJsonObject {
                                    this.put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { this.put("extension", it) }
                                }.also { this.add(it) }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also {
                                buildJsonObject {
                                    this.put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { this.put("extension", it) }
                                }.also { this.add(it) }
                            }
                        })
                    }
                })
                // patient is a required model field, so it is written without a null check.
                put("patient", FhirHelper.toFhir(resource.patient))
                // code is written only when the mapper yields a value, so the key may be absent
                // from the output.
                CodeableConceptMapper.mapToFhir(resource.code)?.also {
                    put("code", it)
                }
                // The enum is serialised through FhirHelper, and mapJson reads it back with
                // ConditionVerificationStatusEnum.get on the primitive's content.
                put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))
                // The extension array is always present, possibly empty; mapJson looks entries up
                // by url, so their order here does not affect reading.
                put("extension", buildJsonArray {
                    resource.unfinished?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            // Each key/value pair returned by UnfinishedMapper is copied into this
                            // entry next to its url, rather than nested under a value key.
                            UnfinishedMapper.mapToFhir(it)?.forEach { (t, u) ->
                                this.put(t, u)
                            }
                        })
                    }
                    resource.noteFromProfessional?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FFBTheme/noteFromProfessional")
                            // Notes are written as valueString, the element StringMapper reads
                            // when mapJson looks the entry up by the same url.
                            put("valueString", it)
                        })
                    }
                    resource.noteFromCitizen?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FFBTheme/noteFromCitizen")
                            put("valueString", it)
                        })
                    }
                    resource.noteFromOthers?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FFBTheme/noteFromOthers")
                            put("valueString", it)
                        })
                    }
                    resource.lastAssertedDate?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FFBTheme/lastAssertedDate")
                            // FhirHelper writes the date value into this builder itself instead of
                            // returning an element to put.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // The themeCategory entry is added unconditionally; if the mapper returns null
                    // it holds only the url, and reading it back then falls into the
                    // required-field handling for themeCategory.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/FFBTheme/themeCategory")
                        CodeableConceptMapper.mapToFhir(resource.themeCategory)?.also { put("valueCodeableConcept", it) }
                    })
                    // One extension per subtheme, all under the same url, so findJsonObjectList in
                    // mapJson gathers them back in list order.
                    resource.subTheme?.forEach { subTheme ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FFBSubTheme")
                            // The subtheme mapper's key/value pairs are merged into the entry
                            // beside the url, in the same way as the unfinished entry above.
                            FFBSubThemeMapper.mapToFhir(subTheme)?.forEach { (t, u) ->
                                this.put(t, u)
                            }
                        })
                    }
                })
            }
        }
    }
}
