/*
 * Converts between a FHIR Condition JSON resource and the FSIIIFunctioningCondition model, in both
 * directions, through a companion object that implements BaseResourceMapper. mapJson reads
 * top-level fields and extension entries matched by url, hands each value to a per-type mapper,
 * and resolves missing required fields through CuraInvalidEntityHandler or a
 * PlatformServiceException. mapToFhir does the reverse: it writes resourceType, meta with profiles
 * and timestamp extensions, the top-level fields, and one extension array keyed by the same urls
 * mapJson looks up. The two methods share only these url strings, JSON keys and the fhirProfile
 * constant, so renaming any of them means changing both methods.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class FSIIIFunctioningConditionMapper {
    /**
     * The mapper lives in the companion object, so callers use
     * FSIIIFunctioningConditionMapper.mapJson and mapToFhir without an instance, and the companion
     * can be passed wherever a BaseResourceMapper is expected.
     */
    companion object : BaseResourceMapper<FSIIIFunctioningCondition> {

       /**
        * Returns null only when jsonResource is null; for any other input it either returns a
        * fully built model or throws. includes is forwarded to every nested mapper that takes it.
        */
       override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): FSIIIFunctioningCondition? {

            val jsonObject = jsonResource ?: return null
            // extension is null when the resource has no "extension" key and is passed unchecked
            // to every findJsonObject lookup below; kotlinx's jsonArray throws if the key holds
            // something other than an array.
            val extension = jsonObject["extension"]?.jsonArray
            // The id is resolved before any other field so that later error messages can name it
            // with $id; this message has no id to show, so it prints "resource: null".
            val id = JsonModelHelper.getId(jsonObject) ?:
            throw PlatformServiceException(
                "Required value for field: " + "id" + " of type: " + Id::class.simpleName + " not found for resource: null")

            // area is not a top-level field: it is the valueCoding inside the extension entry
            // whose "url" equals the area url.
            val area_found = CodingMapper.mapJson(
                JsonHelper.findJsonObject(extension,
                    "url",
                    "http://curafhir.dk/x/FSIIIFunctioningCondition/area"
                )?.jsonObject?.get("valueCoding")?.jsonObject,
                includes
            )

            // Required-field pattern: when the mapped value is null the handler is asked for a
            // substitute, and if it also returns null a PlatformServiceException is thrown.
            // Because "as" binds tighter than "?:", only the handler's result is cast to Coding,
            // so a substitute of another type fails with ClassCastException.
            val area = area_found ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "FSIIIFunctioningCondition",
                    fieldName = "area"
                ) ?:
                throw PlatformServiceException(
                    "Required value for field: " + "FSIIIFunctioningCondition.area" +
                        " of type: " + Coding::class.simpleName + " not found for resource: $id")) as Coding

            val code_found = CodeableConceptMapper.mapJson(jsonObject["code"]?.jsonObject, includes)

            val code = code_found ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "FSIIIFunctioningCondition",
                    fieldName = "code"
                ) ?:
                throw PlatformServiceException(
                    "Required value for field: " + "FSIIIFunctioningCondition.code" +
                        " of type: " + CodeableConcept::class.simpleName + " not found for resource: $id")) as CodeableConcept

            // The cast to Reference<CuraCitizen> is unchecked at runtime because of type erasure;
            // only the Reference part is verified.
            val patient_found = CuraReferenceMapper.mapJson<CuraCitizen>(jsonObject["patient"]?.jsonObject, includes)

            val patient = patient_found ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "FSIIIFunctioningCondition",
                    fieldName = "patient"
                ) ?:
                throw PlatformServiceException(
                    "Required value for field: " + "FSIIIFunctioningCondition.patient" +
                        " of type: " + Reference::class.simpleName + " not found for resource: $id")) as Reference<CuraCitizen>

            // verificationStatus is read as a bare string; jsonPrimitive throws if the key holds
            // an object or array instead of a primitive.
            val verificationStatus_found = ConditionVerificationStatusEnum.get(
                jsonObject["verificationStatus"]?.jsonPrimitive?.content
            )

            val verificationStatus = verificationStatus_found ?:
                (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "FSIIIFunctioningCondition",
                    fieldName = "verificationStatus"
                ) ?:
                throw PlatformServiceException(
                    "Required value for field: " + "FSIIIFunctioningCondition.verificationStatus" +
                        " of type: " + ConditionVerificationStatusEnum::class.simpleName + " not found for resource: $id")) as ConditionVerificationStatusEnum

            // The model field is called abatement but the JSON key is "abatementDateTime";
            // mapToFhir writes the same key, so the two stay in step.
            val abatement = LocalDateTimeMapper.mapJson(jsonObject[
                "abatementDateTime"
            ]
            )


            // FollowUpMapper receives the whole extension entry, url included, rather than a value
            // field; mapToFhir mirrors this by merging FollowUpMapper's output into the entry
            // after the url.
            val followUp = FollowUpMapper.mapJson(JsonHelper.findJsonObject(extension,
                "url",
                "http://curafhir.dk/x/followUp"
            ), includes
            )


            // lastAssertedDate is also mapped from the whole extension entry, and on output
            // fhirHelper.toFhir writes directly into that entry's builder, so both directions
            // treat the entry itself as the value holder.
            val lastAssertedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension,
                "url",
                "http://curafhir.dk/x/lastAssertedDate"
            )
            )


            val notes = StringMapper.mapJson(jsonObject["notes"])


            // severity is optional: a missing key yields null and the model keeps null.
            val severity = CodeableConceptMapper.mapJson(jsonObject["severity"]?.jsonObject, includes)


            // targetSeverity sits in the valueCodeableConcept of its own extension entry, unlike
            // severity, which is a top-level field.
            val targetSeverity = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extension,
                "url",
                "http://curafhir.dk/x/FSIIIFunctioningCondition/targetSeverity"
            )?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                includes
            )


            // Same whole-entry pattern as followUp; mapToFhir merges UnfinishedMapper's keys into
            // the entry.
            val unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extension,
                "url",
                "http://curafhir.dk/x/unfinished"
            ), includes
            )


            // Meta is read with this class's own profile passed in.
            val meta = JsonModelHelper.getMetaInformation(jsonObject, FSIIIFunctioningCondition.fhirProfile)

            // The four required fields are non-null here; the optional ones are passed through as
            // null when absent.
            return FSIIIFunctioningCondition(
                id = id,
                area = area,
                code = code,
                patient = patient,
                verificationStatus = verificationStatus,
                abatement = abatement,
                followUp = followUp,
                lastAssertedDate = lastAssertedDate,
                notes = notes,
                severity = severity,
                targetSeverity = targetSeverity,
                unfinished = unfinished,
                meta = meta
            )
        }

        /**
         * A null resource yields null; otherwise the result always carries resourceType, id, meta,
         * patient, verificationStatus and a non-empty extension array.
         */
        override fun mapToFhir(resource: FSIIIFunctioningCondition?): JsonObject? {

            val resource = resource ?: return null
            return buildJsonObject {

                // The resource type is written as the plain FHIR "Condition", and the specific
                // model is identified through meta.profile instead.
                put("resourceType", "Condition")

                // Only idPart goes into "id"; the version part of the id is written separately as
                // meta.versionId.
                put("id", (resource.id.idPart))

                putJsonObject("meta") {

                    putJsonArray("profile") {
                        // This class's profile is always the first entry, followed by any
                        // additional profiles held on the model.
                        add(FSIIIFunctioningCondition.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {add(it)}
                    }

                    if(resource.meta?.lastUpdated != null){put("lastUpdated", resource.meta?.lastUpdated)}
                    if(resource.id.version != null){put("versionId", resource.id.version)}

                    val timestamps = resource.meta?.timestamps
                    // The timestamp extension array is written only when timestamps exist; each of
                    // the four entries is added only if its mapper returns non-null, so the array
                    // can end up empty.
                    if(timestamps != null){
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let{ obj ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested "extension" of the mapped timestamp is
                                    // copied; its url is replaced by the matching timestamp
                                    // profile.
                                    obj["extension"]?.let{put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let{ obj ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    obj["extension"]?.let{put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let{ obj ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    obj["extension"]?.let{put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let{ obj ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    obj["extension"]?.let{put("extension", it)}
                                })
                            }
                        }
                    }
                }

                val fhirHelper =  FhirHelper
                // Property-loop
                run {
                    // patient is required in the model, so it is written without a null check.
                    val currentItem = resource.patient
                    val fhirField = (fhirHelper.toFhir(currentItem))
                    put("patient", fhirField)
                }
                run {
                    val currentItem = resource.code
                    val fhirField = CodeableConceptMapper.mapToFhir(currentItem)
                    // code is required, but "code" is still left out if CodeableConceptMapper
                    // returns null for it.
                    fhirField?.let { put("code", it) }
                }
                run {
                    val currentItem = resource.verificationStatus
                    // The cast to SimpleEnumCode selects the toFhir overload that handles enum
                    // codes.
                    val fhirField = (fhirHelper.toFhir(currentItem as SimpleEnumCode))
                    put("verificationStatus", fhirField)
                }
                run {
                    // Each optional field from here on is written only when non-null, so absent
                    // model values produce no key at all.
                    val currentItem = resource.severity
                    if (currentItem != null) {
                        val fhirField = CodeableConceptMapper.mapToFhir(currentItem)
                        fhirField?.let { put("severity", it) }
                    }
                }
                run {
                    val currentItem = resource.abatement
                    if (currentItem != null) {
                        val fhirField = (fhirHelper.toFhir(currentItem))
                        put("abatementDateTime", fhirField)
                    }
                }
                run {
                    val currentItem = resource.notes
                    if (currentItem != null) {
                        val fhirField = (fhirHelper.toFhir(currentItem))
                        put("notes", fhirField)
                    }
                }
                // This array is always written; since the area entry below is unconditional, it
                // never ends up empty.
                putJsonArray("extension") {

                    run {
                        val currentItem = resource.targetSeverity
                        if (currentItem != null) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/FSIIIFunctioningCondition/targetSeverity")

                                val fhirField = CodeableConceptMapper.mapToFhir(currentItem)
                                fhirField?.let { put("valueCodeableConcept", it) }
                            })
                        }
                    }
                    run {
                        val currentItem = resource.unfinished
                        if (currentItem != null) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/unfinished")

                                // The mapper's keys are merged after "url" inside the same entry,
                                // which is the shape mapJson expects when it passes the whole
                                // entry to UnfinishedMapper.
                                val fhirField = UnfinishedMapper.mapToFhir(currentItem)
                                if (fhirField != null) {
                                    fhirField.forEach { k, v -> put(k, v) }
                                }
                            })
                        }
                    }
                    run {
                        val currentItem = resource.lastAssertedDate
                        if (currentItem != null) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/lastAssertedDate")

                                fhirHelper.toFhir(this, currentItem)
                            })
                        }
                    }
                    run {
                        val currentItem = resource.followUp
                        if (currentItem != null) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/followUp")

                                val fhirField = FollowUpMapper.mapToFhir(currentItem)
                                if (fhirField != null) {
                                    fhirField.forEach { k, v -> put(k, v) }
                                }
                            })
                        }
                    }
                    // area is required, so its extension is always written
                    run {
                        // area is written last, but mapJson finds every entry by url, so the order
                        // of entries inside the array does not matter for reading it back.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FSIIIFunctioningCondition/area")

                            val currentItem = resource.area
                            val fhirField = CodingMapper.mapToFhir(currentItem)
                            // If CodingMapper returns null, the area entry is still added,
                            // carrying only its url.
                            fhirField?.let { put("valueCoding", it) }
                        })
                    }
                }
            }
        }
    }
}
