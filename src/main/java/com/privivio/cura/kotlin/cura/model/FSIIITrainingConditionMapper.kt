/*
 * Converts between the FSIIITrainingCondition model and its FHIR Condition JSON form in both
 * directions. mapJson reads top-level fields and extension entries, finding the latter by their
 * url, and builds the model. mapToFhir writes the same url strings back into the extension array,
 * so both methods must use identical urls for a round trip to keep those fields. Missing required
 * fields on read go to CuraInvalidEntityHandler before an exception is thrown. On write, optional
 * fields are left out when null.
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
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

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
 * The companion object holds the mapping as BaseResourceMapper functions, so callers use the class
 * name directly without an instance.
 */
class FSIIITrainingConditionMapper {
    @Suppress("MagicNumber", "LongMethod")
    companion object : BaseResourceMapper<FSIIITrainingCondition> {
        /**
         * The includes map is passed unchanged to every nested mapper that accepts it; this method
         * does not read it itself.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FSIIITrainingCondition? {
            if (jsonResource == null) {
                // A null input gives a null result rather than an exception, matching mapToFhir's
                // handling of null.
                return null
            }
            // The extension array is read once and shared by every url lookup below; when the
            // resource has no "extension" key it is null and is passed as-is to each lookup.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved before the other fields so that later error messages can name the
            // resource; a missing id throws at once, and its message can only say "null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // area, code, patient and verificationStatus are required: each mapper result is used
            // if non-null, otherwise CuraInvalidEntityHandler.handleRequiredFieldMissing is asked
            // for a substitute, which is cast to the field type, and a null reply throws. The
            // remaining fields are optional and stay null when absent. For example, an extension
            // entry {"url": ".../FSIIITrainingCondition/area", "valueCoding": {...}} supplies
            // area, and abatement comes from the top-level "abatementDateTime" key.
            return FSIIITrainingCondition(
                area = CodingMapper
                    .mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FSIIITrainingCondition/area")?.jsonObject?.get("valueCoding")?.jsonObject,
                        includes
                    )
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingCondition", "area")
                        ?: throw PlatformServiceException("Required value for field: FSIIITrainingCondition.area of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding,
                code = CodeableConceptMapper
                    .mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingCondition", "code")
                        ?: throw PlatformServiceException("Required value for field: FSIIITrainingCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                patient = CuraReferenceMapper
                    .mapJson(jsonResource["patient"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingCondition", "patient")
                        ?: throw PlatformServiceException("Required value for field: FSIIITrainingCondition.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                verificationStatus = ConditionVerificationStatusEnum
                    .get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIITrainingCondition", "verificationStatus")
                        ?: throw PlatformServiceException("Required value for field: FSIIITrainingCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id")) as ConditionVerificationStatusEnum,
                abatement = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"]),
                followUp = FollowUpMapper
                    .mapJson(
                        JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/followUp")?.jsonObject,
                        includes
                    ),
                lastAssertedDate = LocalDateTimeMapper
                    .mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/lastAssertedDate")?.jsonObject),
                notes = StringMapper
                    .mapJson(jsonResource["notes"]),
                unfinished = UnfinishedMapper
                    .mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes),
                id = id,
                meta = JsonModelHelper.getMetaInformation(jsonResource, FSIIITrainingCondition.fhirProfile)
            )
        }

        /**
         * Returns null for a null model; otherwise the result is always a Condition object with
         * the fields below.
         */
        override fun mapToFhir(resource: FSIIITrainingCondition?): JsonObject? {
            val intermediateResource = resource ?: return null

            return buildJsonObject {
                // resourceType is fixed to "Condition", so this model is written as a Condition
                // resource. The id carries only idPart; the version goes into meta.versionId.
                put("resourceType", "Condition")
                put("id", intermediateResource.id.idPart)
                put(
                    key = "meta",
                    element = buildJsonObject {
                        put(
                            key = "profile",
                            element = buildJsonArray {
                                // The class's own profile is always first in meta.profile,
                                // followed by any additionalProfiles in their stored order.
                                add(FSIIITrainingCondition.fhirProfile)
                                intermediateResource.meta?.additionalProfiles?.let { additionalProfiles ->
                                    additionalProfiles.forEach { profile ->
                                        add(profile)
                                    }
                                }
                            }
                        )

                        // lastUpdated and versionId are written only when set, so a model without
                        // them produces a meta holding just profile and, if present, extension.
                        if (intermediateResource.meta?.lastUpdated != null) {
                            put("lastUpdated", intermediateResource.meta?.lastUpdated)
                        }

                        if (intermediateResource.id.version != null) {
                            put("versionId", intermediateResource.id.version)
                        }

                        // The meta extension array exists only when timestamps is non-null. It
                        // then gets up to four entries in a fixed order: server created, server
                        // updated, client created, client updated.
                        intermediateResource.meta?.timestamps?.let {
                            put(
                                key = "extension",
                                element = buildJsonArray {
                                    // Each timestamp entry is added only if CuraTimestampMapper
                                    // returns JSON for it. Only that JSON's own "extension" member
                                    // is copied, under the matching timestamp profile url; its
                                    // other keys are dropped.
                                    CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { timestamp ->
                                        add(buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            timestamp["extension"]?.let { timestampExtensions ->
                                                put("extension", timestampExtensions)
                                            }
                                        })
                                    }

                                    CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { timestamp ->
                                        add(buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            timestamp["extension"]?.let { timestampExtensions ->
                                                put("extension", timestampExtensions)
                                            }
                                        })
                                    }

                                    CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { timestamp ->
                                        add(buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            timestamp["extension"]?.let { timestampExtensions ->
                                                put("extension", timestampExtensions)
                                            }
                                        })
                                    }

                                    CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { timestamp ->
                                        add(buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            timestamp["extension"]?.let { timestampExtensions ->
                                                put("extension", timestampExtensions)
                                            }
                                        })
                                    }
                                }
                            )
                        }
                    }
                )

                // patient and verificationStatus are required in the model, so they are always
                // written without a null check.
                put(
                    key = "patient",
                    element = intermediateResource.patient.toFhir()
                )

                // code is required too, but it is written only when CodeableConceptMapper returns
                // a value, so the key can still be missing from the output.
                CodeableConceptMapper.mapToFhir(intermediateResource.code)?.let {
                    put("code", it)
                }

                put(
                    key = "verificationStatus",
                    value = intermediateResource.verificationStatus.toFhir()
                )

                // abatement is written under "abatementDateTime", the same key mapJson reads it
                // from.
                intermediateResource.abatement?.let {
                    put("abatementDateTime", it.toFhir())
                }

                // notes is a plain top-level key here, not an extension, matching how mapJson
                // reads it.
                intermediateResource.notes?.let {
                    put("notes", it.toFhir())
                }

                // The extension array is always written, because the area entry is added without a
                // condition. For example, a model with only required fields gives an array with
                // exactly one entry.
                put(
                    key = "extension",
                    element = buildJsonArray {
                        // Optional extensions are written in the order unfinished,
                        // lastAssertedDate, followUp, area. mapJson looks each one up by url, so
                        // this order has no effect on reading.
                        intermediateResource.unfinished?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/unfinished")
                                // The mapped unfinished object's keys are merged into the same
                                // entry next to "url", so its value keys sit at the entry's top
                                // level.
                                UnfinishedMapper.mapToFhir(it)?.forEach { content ->
                                    put(content.key, content.value)
                                }
                            })
                        }

                        // The lastAssertedDate entry uses the url that mapJson searches for, and
                        // it is added only when the date is set.
                        intermediateResource.lastAssertedDate?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/lastAssertedDate")
                                toFhir(it)
                            })
                        }

                        intermediateResource.followUp?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/followUp")
                                // As with unfinished, each key of the followUp mapper's result is
                                // copied into the entry beside its url.
                                FollowUpMapper.mapToFhir(it)?.forEach { content ->
                                    put(content.key, content.value)
                                }
                            })
                        }

                        // The area entry is added even if CodingMapper returns null; in that case
                        // it carries only its url and no valueCoding.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FSIIITrainingCondition/area")
                            CodingMapper.mapToFhir(intermediateResource.area)?.let { data ->
                                put("valueCoding", data)
                            }
                        })
                    }
                )
            }
        }
    }
}
