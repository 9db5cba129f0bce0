/*
 * Converts a FHIR List resource in JSON into a CuraMedicationDispensePeriodList and back. mapJson
 * reads id, mode, status and subject from top-level fields, finds the period and the optional
 * unfinished marker in the extension array by their url, and passes each entry to
 * CuraMedicationDispensePeriodList_EntryMapper. mapToFhir rebuilds the same shape and writes the
 * period under the same extension url that mapJson reads, so a mapped object can be sent back and
 * parsed again. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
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

/**
 * Mapping between FHIR Json and POKO
 */
class CuraMedicationDispensePeriodListMapper {
    companion object : BaseResourceMapper<CuraMedicationDispensePeriodList> {
        /**
         * Required fields use a three-step fallback: first the parsed value, then whatever
         * CuraInvalidEntityHandler.handleRequiredFieldMissing returns for the entity and field
         * names, cast to the field type, and finally a PlatformServiceException naming the field
         * and the resource id.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationDispensePeriodList? {
            return jsonResource?.run {
                // Read once because period and unfinished both live in this array and are found by
                // their url value; it is null when the resource has no extension field.
                val extension = this["extension"]?.jsonArray

                // The id is resolved first so later error messages can name it; a missing id
                // throws at once, with no handler fallback.
                val id: Id = JsonModelHelper.getId(this) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // A missing mode field passes null into the ListModeEnum lookup, and any null
                // result goes to the handler and then to the exception.
                val mode: ListModeEnum = ListModeEnum[jsonResource["mode"]?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDispensePeriodList", "mode") as ListModeEnum? ?: throw PlatformServiceException("Required value for field: CuraMedicationDispensePeriodList.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id")
                // The period is the valuePeriod object inside the extension with the period url;
                // if that extension or its valuePeriod is absent, PeriodMapper receives null.
                val period: Period = PeriodMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMedicationDispensePeriodList/period")?.jsonObject?.get("valuePeriod")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDispensePeriodList", "period") as Period? ?: throw PlatformServiceException("Required value for field: CuraMedicationDispensePeriodList.period of type: ${Period::class.simpleName} not found for resource: $id")
                val status: ListStatusEnum = ListStatusEnum[jsonResource["status"]?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDispensePeriodList", "status") as ListStatusEnum? ?: throw PlatformServiceException("Required value for field: CuraMedicationDispensePeriodList.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id")
                // The cast fixes the reference's generic type only at compile time, since Kotlin
                // does not check generic arguments at runtime.
                val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDispensePeriodList", "subject") as Reference<CuraCitizen>? ?: throw PlatformServiceException("Required value for field: CuraMedicationDispensePeriodList.subject of type: ${Reference::class.simpleName} not found for resource: $id")
                // Entries are optional: an absent entry array passes null to mapJsonList, and the
                // result is stored as it is returned.
                val entry: List<CuraMedicationDispensePeriodList.Entry>? = CuraMedicationDispensePeriodList_EntryMapper.mapJsonList(jsonResource["entry"]?.jsonArray?.toList(), includes)
                // The whole matching extension object is passed to UnfinishedMapper, not a value
                // field inside it, which matches how mapToFhir flattens it.
                val extensions: Unfinished? = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes)

                // Meta information is read against this class's own fhirProfile.
                val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationDispensePeriodList.fhirProfile)
                CuraMedicationDispensePeriodList(
                        id = id,
                        mode = mode,
                        period = period,
                        status = status,
                        subject = subject,
                        entry = entry,
                        unfinished = extensions,
                        meta = metaInformation
                )
            }
        }

        /**
         * Writes keys in this order: resourceType, id, meta, subject, status, mode, entry,
         * extension.
         */
        override fun mapToFhir(resource: CuraMedicationDispensePeriodList?): JsonObject? {
            return resource?.run {
                buildJsonObject {
                    put("resourceType", "List")
                    put("id", id.idPart)
                    put("meta", buildJsonObject {
                        // The class profile always comes first, followed by any additional
                        // profiles held in meta.
                        put("profile", buildJsonArray {
                            add(CuraMedicationDispensePeriodList.fhirProfile)
                            meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated and versionId are written only when present, so an absent
                        // value produces no key rather than a JSON null.
                        if (meta?.lastUpdated != null) {
                            put("lastUpdated", meta?.lastUpdated)
                        }
                        if (id.version != null) {
                            put("versionId", id.version)
                        }
                        // When timestamps exist, the extension array is written even if all four
                        // mappings return null, which leaves it empty. Each timestamp keeps only
                        // the nested extension of its mapped JSON, wrapped under the url of its
                        // own timestamp profile.
                        meta?.timestamps?.let { timestamp ->
                            put("extension", buildJsonArray {
                                CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.run { put("extension", this) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.run { put("extension", this) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.run { put("extension", this) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.run { put("extension", this) }
                                    })
                                }
                            })
                        }
                    })
                    put("subject", FhirHelper.toFhir(subject))
                    put("status", FhirHelper.toFhir(status))
                    put("mode", FhirHelper.toFhir(mode))
                    // The entry key is left out when entry is null, while an empty list yields an
                    // empty array.
                    entry?.let {
                        put("entry", buildJsonArray {
                            // Entries whose mapping returns null are dropped, so the array can be
                            // shorter than the list.
                            entry!!.forEach {
                                CuraMedicationDispensePeriodList_EntryMapper.mapToFhir(it)?.run { add(this) }
                            }
                        })
                    }
                    // The period extension is always written because period is required; if
                    // PeriodMapper returns null, the object holds only its url.
                    put("extension", buildJsonArray {
                        this.add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationDispensePeriodList/period")
                            resource.period.let { period ->
                                PeriodMapper.mapToFhir(period)?.run {
                                    put("valuePeriod", this)
                                }
                            }
                        })
                        unfinished?.let {
                            this.add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/unfinished")
                                // The mapped unfinished JSON is copied into this object key by key
                                // after the url, rather than nested under a value field.
                                UnfinishedMapper.mapToFhir(unfinished)?.run { this.forEach { entry -> put(entry.key, entry.value) } }
                            })
                        }
                    })
                }
            }
        }
    }
}
