/*
 * Converts a FHIR Condition resource in JSON into an FSIIIPreventiveCondition model and back
 * again. mapJson reads top-level fields and also extension entries, which it finds by their url. A
 * required field that is absent first goes to CuraInvalidEntityHandler for a substitute and only
 * throws when the handler gives none. mapToFhir rebuilds the JSON in this order: the meta block
 * (profiles, version and timestamp extensions), then the plain fields, then the extension array.
 * Both methods keep no state and are reached through the companion object.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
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

class FSIIIPreventiveConditionMapper {
    /**
     * The companion object implements BaseResourceMapper, so callers use
     * FSIIIPreventiveConditionMapper.mapJson and FSIIIPreventiveConditionMapper.mapToFhir
     * directly, without creating an instance.
     */
    companion object : BaseResourceMapper<FSIIIPreventiveCondition> {
        /**
         * Returns null only when jsonResource is null; any other failure throws. The includes map
         * is passed unchanged to the nested mappers that accept it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FSIIIPreventiveCondition? {
            if (jsonResource == null) return null

            // This array is read once and then searched by url for the area, follow-up,
            // last-asserted-date and unfinished entries. The jsonArray accessor throws if
            // "extension" is present but is not a JSON array.
            val extension = jsonResource["extension"]?.jsonArray
            // Map required fields
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field follows the same chain: the mapper result, else the handler's
            // substitute cast to the field type, else a PlatformServiceException naming the field
            // and the id. A substitute of the wrong type fails the cast with ClassCastException.
            val area = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/FSIIIPreventiveCondition/area")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveCondition", "area")
                    ?: throw PlatformServiceException("Required value for field: FSIIIPreventiveCondition.area of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveCondition", "code")
                    ?: throw PlatformServiceException("Required value for field: FSIIIPreventiveCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // Because of type erasure, the cast to Reference<CuraCitizen> checks only Reference,
            // not its type argument.
            val patient = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveCondition", "patient")
                    ?: throw PlatformServiceException("Required value for field: FSIIIPreventiveCondition.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // An absent field passes null into get, and a null result goes to the handler. A
            // verificationStatus that is not a JSON primitive throws from jsonPrimitive before the
            // handler is reached.
            val verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveCondition", "verificationStatus")
                    ?: throw PlatformServiceException("Required value for field: FSIIIPreventiveCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id")) as ConditionVerificationStatusEnum

            // Map optional fields
            val abatementDate = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"])
            // These optional values receive the whole matching extension object, and each nested
            // mapper reads its own value key from it. In contrast, abatement and notes pass the
            // raw top-level element.
            val followUp = FollowUpMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/followUp")?.jsonObject, includes)
            val lastAssertedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/lastAssertedDate")?.jsonObject)
            val notes = StringMapper.mapJson(jsonResource["notes"])
            val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes)

            // The model's own fhirProfile is passed in so the meta reader can tell it apart from
            // any additional profiles.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, FSIIIPreventiveCondition.fhirProfile)

            return FSIIIPreventiveCondition(
                id = id,
                area = area,
                code = code,
                patient = patient,
                verificationStatus = verificationStatus,
                abatement = abatementDate,
                followUp = followUp,
                lastAssertedDate = lastAssertedDate,
                notes = notes,
                unfinished = unfinished,
                meta = meta
            )
        }

        /**
         * Returns null only for a null resource.
         */
        override fun mapToFhir(resource: FSIIIPreventiveCondition?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Condition")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The model's own profile always comes first, followed by the additional
                    // profiles in their stored order. Re-reading the result therefore gives the
                    // same split between the base profile and the extra profiles.
                    putJsonArray("profile") {
                        add(FSIIIPreventiveCondition.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }
                    // Only the four named timestamps are written, in the order server created,
                    // server updated, client created, client updated. Each one keeps only the
                    // nested "extension" of CuraTimestampMapper's output, under its own profile
                    // url. If timestamps exists but all four map to null, an empty extension array
                    // is still written.
                    val extension = resource.meta?.timestamps
                    if (extension != null) {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(extension.serverCreated)?.let { element ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(extension.serverUpdated)?.let { element ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(extension.clientCreated)?.let { element ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(extension.clientUpdated)?.let { element ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    element["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }

                // patient and verificationStatus are required in the model, so they are always
                // written. code is left out only when its mapper returns null.
                put("patient", FhirHelper.toFhir(resource.patient))
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))
                resource.abatement?.let { put("abatementDateTime", FhirHelper.toFhir(it)) }
                resource.notes?.let { put("notes", FhirHelper.toFhir(it)) }
                // This array is always written and always holds at least the area entry. Its order
                // differs from what mapJson expects, but that does not matter because mapJson
                // looks entries up by url.
                putJsonArray("extension") {
                    resource.unfinished?.let { unfinished ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            // The mapper's keys are merged into the same object as url, so the
                            // entry reads back through the lookup by url in mapJson.
                            UnfinishedMapper.mapToFhir(unfinished)?.forEach { put(it.key, it.value) }
                        }
                    }

                    resource.lastAssertedDate?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/lastAssertedDate")
                            // The entry's own builder is passed to FhirHelper together with the
                            // date, so the value lands in this entry beside its url.
                            FhirHelper.toFhir(this, it)
                        }
                    }

                    resource.followUp?.let { followUp ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/followUp")
                            FollowUpMapper.mapToFhir(followUp)?.forEach { put(it.key, it.value) }
                        }
                    }

                    // area is required, so its entry is always added. If CodingMapper returns
                    // null, the entry carries only its url and, when read back, the area goes
                    // through the missing-field handler.
                    resource.area.let { area ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/FSIIIPreventiveCondition/area")
                            CodingMapper.mapToFhir(area)?.let { put("valueCoding", it) }
                        }
                    }
                }
            }
        }
    }
}
