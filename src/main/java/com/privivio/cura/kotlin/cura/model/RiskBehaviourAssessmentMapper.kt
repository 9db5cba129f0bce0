/*
 * Converts a risk behaviour assessment model to and from a FHIR "Basic" JSON resource. mapJson
 * reads id, code and subject from top-level keys and every other field from the resource's
 * "extension" array, where each entry is found by its "url" value. mapToFhir builds the same shape
 * in reverse, adding meta data (profiles, lastUpdated, versionId, timestamps) from the model's
 * meta and id. Both directions delegate single values to shared mappers and FhirHelper, and
 * situation assessment lists to their own mappers, passing the includes map through so references
 * can be resolved.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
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
 * The class has no instance members, so callers use the companion through the class name, for
 * example RiskBehaviourAssessmentMapper.mapJson(json, includes).
 */
public class RiskBehaviourAssessmentMapper {
    /**
     * Making the companion the BaseResourceMapper lets the class itself be passed wherever a
     * mapper for RiskBehaviourAssessment is expected.
     */
    public companion object : BaseResourceMapper<RiskBehaviourAssessment> {
        /**
         * Returns null only for a null resource; otherwise it returns a model or throws
         * PlatformServiceException when a required field cannot be filled.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourAssessment? {
            if (jsonResource == null) {
                return null
            }

            // Holds the resource's top-level "extension" array, not the "meta" object, and is null
            // when the key is absent; kotlinx jsonArray throws if the key holds something other
            // than an array.
            val meta: JsonArray? = jsonResource["extension"]?.jsonArray
            // Unlike the other required fields, the id gets no fallback from
            // CuraInvalidEntityHandler; a missing id always throws.
            val id: Id =
                JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

            // Required fields (assessmentDate, code, generalBehaviourAssessmentPrimary,
            // riskBehaviourProfile, subject) follow one pattern: mapped value, else
            // handleRequiredFieldMissing's substitute, else throw. Because "as" binds tighter than
            // "?:", the cast applies only to the handler's substitute, so a substitute of another
            // type fails with ClassCastException. Optional fields (comment,
            // generalBehaviourAssessment, both situation lists) have no fallback and take whatever
            // their mapper returns. The colour value set is looked up from the entry's "valueCode"
            // text, which is null when the entry or key is missing.
            return RiskBehaviourAssessment(
                id = id,
                assessmentDate =
                    LocalDateTimeMapper.mapJson(
                        JsonHelper.findJsonObject(
                            meta,
                            "url",
                            "http://curafhir.dk/x/RiskBehaviourAssessment/assessmentDate",
                        )?.jsonObject,
                    )
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing("RiskBehaviourAssessment", "assessmentDate")
                                ?: throw PlatformServiceException(
                                    "Required value for field: RiskBehaviourAssessment.assessmentDate of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}",
                                )
                        ) as LocalDateTime,
                code =
                    CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing("RiskBehaviourAssessment", "code")
                                ?: throw PlatformServiceException(
                                    "Required value for field: RiskBehaviourAssessment.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}",
                                )
                        ) as CodeableConcept,
                generalBehaviourAssessmentPrimary =
                    BooleanMapper.mapJson(
                        JsonHelper.findJsonObject(
                            meta,
                            "url",
                            "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessmentPrimary",
                        )?.jsonObject,
                    )
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "RiskBehaviourAssessment",
                                "generalBehaviourAssessmentPrimary",
                            )
                                ?: throw PlatformServiceException(
                                    "Required value for field: RiskBehaviourAssessment.generalBehaviourAssessmentPrimary of type: ${Boolean::class.simpleName} not found for resource: ${id}",
                                )
                        ) as Boolean,
                riskBehaviourProfile =
                    CuraReferenceMapper.mapJson(
                        JsonHelper.findJsonObject(
                            meta,
                            "url",
                            "http://curafhir.dk/x/RiskBehaviourAssessment/riskBehaviourProfile",
                        )?.jsonObject,
                        includes,
                    )
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "RiskBehaviourAssessment",
                                "riskBehaviourProfile",
                            )
                                ?: throw PlatformServiceException(
                                    "Required value for field: RiskBehaviourAssessment.riskBehaviourProfile of type: ${Reference::class.simpleName} not found for resource: ${id}",
                                )
                        ) as Reference<RiskBehaviourProfile>,
                subject =
                    CuraReferenceMapper.mapJson(
                        jsonResource["subject"]?.jsonObject,
                        includes,
                    )
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing("RiskBehaviourAssessment", "subject")
                                ?: throw PlatformServiceException(
                                    "Required value for field: RiskBehaviourAssessment.subject of type: ${Reference::class.simpleName} not found for resource: ${id}",
                                )
                        ) as Reference<CuraCitizen>,
                comment =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            meta,
                            "url",
                            "http://curafhir.dk/x/RiskBehaviourAssessment/comment",
                        )?.jsonObject,
                    ),
                generalBehaviourAssessment =
                    RiskBehaviourColorValueSet.get(
                        JsonHelper
                            .findJsonObject(
                                meta,
                                "url",
                                "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessment",
                            )
                            ?.jsonObject
                            ?.get("valueCode")
                            ?.jsonPrimitive
                            ?.content,
                    ),
                manualSituationAssessment =
                    RiskBehaviourManualSituationAssessmentMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(
                            meta,
                            "url",
                            "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment",
                        ),
                        includes,
                    ),
                methodSituationAssessment =
                    RiskBehaviourMethodSituationAssessmentMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(
                            meta,
                            "url",
                            "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment",
                        ),
                        includes,
                    ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, RiskBehaviourAssessment.fhirProfile),
            )
        }

        /**
         * Writes keys in this order: resourceType, id, meta, code, subject, extension; mapJson
         * matches extensions by url, so their order inside the array is not relied on when reading
         * back.
         */
        override fun mapToFhir(resource: RiskBehaviourAssessment?): JsonObject? {
            return if (resource == null) {
                null
            } else {
                buildJsonObject {
                    // The model is stored as a generic Basic resource, with its specific fields
                    // carried as url-tagged extensions.
                    put("resourceType", "Basic")
                    // Only the id part is written here; the version goes to meta.versionId below.
                    put("id", resource.id.idPart)
                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            // The resource's own profile is always listed first, ahead of any
                            // additional profiles from the model's meta.
                            add(RiskBehaviourAssessment.fhirProfile)

                            resource.meta?.additionalProfiles?.forEach { profile ->
                                add(profile)
                            }
                        }
                        // Omitting the key rather than writing JSON null keeps lastUpdated absent
                        // when the model has none.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }

                        // A null version leaves versionId out of meta.
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }

                        // Timestamps go into meta's own "extension" array, separate from the field
                        // extensions written at the top level further down.
                        val timestamps: CKTimestamp? = resource.meta?.timestamps
                        if (timestamps != null) {
                            // The array is created whenever timestamps exist, so if all four
                            // timestamps map to null the output still carries an empty "extension"
                            // array in meta.
                            putJsonArray("extension") {
                                // For each timestamp only the mapped object's inner "extension" is
                                // copied; the entry's url is set here from the timestamp type, so
                                // server and client, created and updated stay distinguishable.
                                val serverCreated: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)

                                if (serverCreated != null) {
                                    addJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)

                                        // If the mapped timestamp has no "extension" key the entry
                                        // is written with just its url.
                                        serverCreated["extension"]?.let { put("extension", it) }
                                    }
                                }

                                // Same handling as serverCreated, tagged with the system updated
                                // profile.
                                val serverUpdated: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)

                                if (serverUpdated != null) {
                                    addJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)

                                        serverUpdated["extension"]?.let { put("extension", it) }
                                    }
                                }

                                // Same handling for the client-side creation time.
                                val clientCreated: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)

                                if (clientCreated != null) {
                                    addJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        clientCreated["extension"]?.let { put("extension", it) }
                                    }
                                }

                                // Same handling for the client-side update time.
                                val clientUpdated: JsonObject? = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                                if (clientUpdated != null) {
                                    addJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        clientUpdated["extension"]?.let { put("extension", it) }
                                    }
                                }
                            }
                        }
                    }

                    // Although code is required when reading, the key is only written when
                    // CodeableConceptMapper produces an object.
                    val fhirCode: JsonObject? = CodeableConceptMapper.mapToFhir(resource.code)
                    if (fhirCode != null) {
                        put("code", fhirCode)
                    }

                    // Subject is written unconditionally as a FHIR reference.
                    put("subject", FhirHelper.toFhir(resource.subject))

                    // Field extensions: assessmentDate, riskBehaviourProfile and
                    // generalBehaviourAssessmentPrimary are always written, while
                    // generalBehaviourAssessment, both situation lists and comment only appear
                    // when present.
                    putJsonArray("extension") {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/assessmentDate")
                            // This overload of FhirHelper.toFhir writes the value into the current
                            // entry builder next to its url, rather than returning a separate
                            // object.
                            FhirHelper.toFhir(this, resource.assessmentDate)
                        }

                        addJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/riskBehaviourProfile")
                            // The reference is written into the entry in the same way, so mapJson
                            // can hand the whole entry to CuraReferenceMapper.
                            FhirHelper.toFhir(this, resource.riskBehaviourProfile)
                        }

                        // Copied into a local so the null check smart-casts for use inside the
                        // builder lambda.
                        val generalBehaviourAssessment = resource.generalBehaviourAssessment
                        if (generalBehaviourAssessment != null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessment")
                                // The cast to EnumCode selects the toFhir overload for coded
                                // values.
                                FhirHelper.toFhir(this, generalBehaviourAssessment as EnumCode)
                            }
                        }

                        addJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/generalBehaviourAssessmentPrimary")
                            // A Boolean value, always present since the model field is non-null
                            // here.
                            FhirHelper.toFhir(this, resource.generalBehaviourAssessmentPrimary)
                        }

                        // Each list element becomes its own extension entry with the same url;
                        // findJsonObjectList collects all entries with that url when reading, so a
                        // list of three yields three entries. A null list writes none.
                        resource.methodSituationAssessment?.forEach {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment")

                                // The nested mapper's output is flattened into this entry instead
                                // of being nested under a key.
                                val extensionAssessment = RiskBehaviourMethodSituationAssessmentMapper.mapToFhir(it)

                                if (extensionAssessment != null) {
                                    // Keys are copied after the url, so a "url" key in the nested
                                    // output would replace the one set just above.
                                    extensionAssessment.forEach { (key, value) ->
                                        put(key, value)
                                    }
                                }
                            }
                        }

                        resource.manualSituationAssessment?.forEach {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/manualSituationAssessment")

                                // Same flattening as for method situation assessments, using the
                                // manual situation mapper.
                                val extensionAssessment = RiskBehaviourManualSituationAssessmentMapper.mapToFhir(it)

                                if (extensionAssessment != null) {
                                    extensionAssessment.forEach { (key, value) ->
                                        put(key, value)
                                    }
                                }
                            }
                        }

                        // A null comment writes no entry, and mapJson then returns null for it.
                        if (resource.comment != null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/comment")
                                // The text is stored under "valueString" of a url-tagged entry,
                                // the same entry that mapJson hands to StringMapper.
                                put("valueString", resource.comment)
                            }
                        }
                    }
                }
            }
        }
    }
}
