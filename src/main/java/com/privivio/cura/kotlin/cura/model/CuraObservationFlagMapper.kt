/*
 * Maps a FHIR "Flag" JSON resource to CuraObservationFlag and back. mapJson reads the id, the
 * first coding's code, the dynamicObservation extension, status, subject, period and meta
 * information. For each required field it falls back to CuraInvalidEntityHandler and throws
 * PlatformServiceException if no value results. mapToFhir rebuilds the resource type, id, a meta
 * block with profiles, version and timestamp extensions, then status, period, subject, code and
 * the dynamicObservation extension. Both directions depend on CuraObservationFlag.fhirProfile and
 * the same extension url string, so changing either one on one side breaks the round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.DynamicObservationFlagTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraObservationFlagMapper {
    companion object: BaseResourceMapper<CuraObservationFlag> {
        /**
         * A null resource maps to null. The arguments below follow the CuraObservationFlag
         * constructor order, so inserting a field means keeping this list and the constructor
         * aligned.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraObservationFlag? {
            if (jsonResource == null) {
                return null
            }
            // This stays null when the resource has no "extension" array. It is used only to look
            // up the dynamicObservation entry by its url.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is required and has no handler fallback. The message says "resource: null"
            // because no id is available to name the resource.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )

            return CuraObservationFlag(
                id,
                DynamicObservationFlagTypeValueSet[jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content]
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraObservationFlag",
                        "code"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: CuraObservationFlag.code of type: ${DynamicObservationFlagTypeValueSet::class.simpleName} not found for resource: $id"
                    ),
                CuraReferenceMapper.mapJson<CuraDynamicObservation>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraObservationFlag/dynamicObservation")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraObservationFlag",
                        "dynamicObservation"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: CuraObservationFlag.dynamicObservation of type: ${Reference::class.simpleName} not found for resource: $id"
                    ),
                FlagStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraObservationFlag", "status") ?: throw PlatformServiceException(
                        "Required value for field: CuraObservationFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: $id"
                    ),
                CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraObservationFlag",
                        "subject"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: CuraObservationFlag.subject of type: ${Reference::class.simpleName} not found for resource: $id"
                    ),
                PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes),
                JsonModelHelper.getMetaInformation(jsonResource, CuraObservationFlag.fhirProfile)
            )
        }

        /**
         * A null resource maps to null. Otherwise the output has exactly one top-level "extension"
         * entry, separate from the timestamp extensions inside meta.
         */
        override fun mapToFhir(resource: CuraObservationFlag?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Flag")
                // The id written here is only the id part. The version goes into meta.versionId
                // below.
                put("id", resource.id.idPart)
                put(
                    "meta", buildJsonObject {
                        // The class profile always comes first, and any additionalProfiles follow
                        // in their own order. For example, two additional profiles give a
                        // three-element array.
                        put(
                            "profile",
                            JsonArray(mutableListOf<JsonElement>(
                                JsonPrimitive(CuraObservationFlag.fhirProfile)
                            ).also { list -> resource.meta?.additionalProfiles?.forEach { list.add(JsonPrimitive(it)) } })
                        )
                        // lastUpdated is written only when meta holds one. Otherwise the key is
                        // left out rather than set to null.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        // versionId comes from the resource's id, not from meta.
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }

                        val timestamps : CKTimestamp? = resource.meta?.timestamps
                        if (timestamps != null) {
                            // The entries are added in the order server created, server updated,
                            // client created, client updated. Each is added only if
                            // CuraTimestampMapper returns an object, so three missing timestamps
                            // give a one-element array. When the timestamps object exists but none
                            // of the four maps, an empty "extension" array is still written.
                            put("extension", JsonArray(mutableListOf<JsonObject>().also { obj ->
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { oo ->
                                    obj.add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        // Only the nested "extension" of the mapped timestamp is
                                        // copied. The url is replaced by the matching timestamp
                                        // profile, so the mapper's own top-level keys are dropped.
                                        oo["extension"]?.let { list ->
                                            put("extension", list)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { oo ->
                                    obj.add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        oo["extension"]?.let { list ->
                                            put("extension", list)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { oo ->
                                    obj.add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        oo["extension"]?.let { list ->
                                            put("extension", list)
                                        }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { oo ->
                                    obj.add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        oo["extension"]?.let { list ->
                                            put("extension", list)
                                        }
                                    })
                                }
                            }))
                        }
                    }
                )
                // Status and subject are written unconditionally because both are required fields
                // of CuraObservationFlag.
                put("status", FhirHelper.toFhir(resource.status))
                // The period key appears only when a period exists and PeriodMapper returns an
                // object for it.
                resource.period?.let { PeriodMapper.mapToFhir(it)?.let { p -> put("period", p) } }
                put("subject", FhirHelper.toFhir(resource.subject))
                // A CodeableConcept with a single Coding is built from the value-set entry's code
                // and system. This matches mapJson, which reads only the first coding's code.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, code = resource.code.code, system = Uri(resource.code.system)))))?.let { code -> put("code", code) }
                put(
                    "extension",
                    JsonArray(mutableListOf<JsonObject>().also { json ->
                        json.add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraObservationFlag/dynamicObservation")
                            // The builder itself is passed along with the reference, so everything
                            // in this entry other than "url" comes from this call.
                            FhirHelper.toFhir(this, resource.dynamicObservation)
                        })
                    })
                )
            }
        }
    }
}
