/*
 * Converts between FHIR Condition JSON and the FSIIIHealthConditionArea model, in both directions.
 * mapJson reads the required fields (id, code, the relevance extension, patient reference and
 * verification status), then the optional abatement date, follow-up extension, notes and meta, and
 * builds the model object. mapToFhir writes a model object back out as a Condition, including meta
 * profiles, version, timestamps and extensions. The two methods use the same two extension URLs,
 * so a value written by one can be read back by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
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
 * The mapper sits in the companion object, so callers pass the class name itself wherever a
 * BaseResourceMapper is expected.
 */
public class FSIIIHealthConditionAreaMapper {
    public companion object : BaseResourceMapper<FSIIIHealthConditionArea> {
        /**
         * Returns null only for null input. Otherwise it returns a built object or throws.
         * includes is handed unchanged to the code, patient and follow-up mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FSIIIHealthConditionArea? {
            if (jsonResource == null) return null
            // This is null when the resource has no extension array. Both URL-keyed lookups below
            // search this same array.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved first and without the invalid-entity handler, so later error
            // messages can name the resource. That is also why this message reads "resource:
            // null".
            val id  = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are first offered to the invalid-entity handler before failing.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(FSIIIHealthConditionArea::class.simpleName!!, FSIIIHealthConditionArea::code.name) ?: throw PlatformServiceException("Required value for field: ${FSIIIHealthConditionArea::class.simpleName!!}.${FSIIIHealthConditionArea::code.name} of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")
            // isRelevant is not a top-level key. It is the extension entry whose url matches, and
            // BooleanMapper receives that whole entry object.
            val relevant = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FSIIIHealthConditionArea/isRelevant" as kotlin.String)) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(FSIIIHealthConditionArea::class.simpleName!!, FSIIIHealthConditionArea::isRelevant.name) ?: throw PlatformServiceException("Required value for field: ${FSIIIHealthConditionArea::class.simpleName!!}.${FSIIIHealthConditionArea::isRelevant.name} of type: ${kotlin.Boolean::class.simpleName} not found for resource: ${id}")
            // The patient key is read as a reference typed to CuraCitizen. If the key exists but
            // is not a JSON object, kotlinx jsonObject throws before any mapper or handler runs.
            val citizen = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(FSIIIHealthConditionArea::class.simpleName!!, FSIIIHealthConditionArea::patient.name) ?: throw PlatformServiceException("Required value for field: ${FSIIIHealthConditionArea::class.simpleName!!}.${FSIIIHealthConditionArea::patient.name} of type: ${Reference::class.simpleName} not found for resource: ${id}")
            // The raw string content is looked up through the enum's indexing operator. A missing
            // key passes null into that lookup. A non-primitive value makes kotlinx jsonPrimitive
            // throw.
            val verificationStatus = ConditionVerificationStatusEnum[jsonResource["verificationStatus"]?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(FSIIIHealthConditionArea::class.simpleName!!, FSIIIHealthConditionArea::verificationStatus.name) ?: throw PlatformServiceException("Required value for field: ${FSIIIHealthConditionArea::class.simpleName!!}.${FSIIIHealthConditionArea::verificationStatus.name} of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: ${id}")
            // The remaining fields are optional. A null result is kept as is, and the handler is
            // not consulted.
            val abatementDateTime = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"])
            val followUp = FollowUpMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/followUp" as kotlin.String), includes)
            val notes = StringMapper.mapJson(jsonResource["notes"])
            // The meta lookup is given the class's own profile. mapToFhir later writes that
            // profile back ahead of the additional ones.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, FSIIIHealthConditionArea.fhirProfile)
            return FSIIIHealthConditionArea(
                id=id,
                code=code,
                isRelevant=relevant,
                patient=citizen,
                verificationStatus=verificationStatus,
                abatement=abatementDateTime,
                followUp=followUp,
                notes=notes,
                meta=meta,
            )
        }

        /**
         * Returns null only for null input. Required fields are always written, while null
         * optional fields are left out entirely rather than written as JSON null.
         */
        override fun mapToFhir(resource: FSIIIHealthConditionArea?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Condition")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class profile always comes first in meta.profile. For example, one
                    // additional profile yields a two-element array with fhirProfile at index 0.
                    put("profile", buildJsonArray {
                        add(FSIIIHealthConditionArea.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })

                    // lastUpdated comes from meta, but versionId is taken from the id's version,
                    // not from meta.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Each of the four timestamps becomes one entry whose url names its kind. Only
                    // the nested extension list from CuraTimestampMapper's output is copied into
                    // that entry. A timestamp that maps to null is skipped, so if all four map to
                    // null, an empty extension array is still written.
                    val timeStamps = resource.meta?.timestamps
                    if (timeStamps != null) {
                        put("extension", buildJsonArray {
                            // The order here (server created, server updated, client created,
                            // client updated) fixes the order of the entries in the output array.
                            val serverCreated = CuraTimestampMapper.mapToFhir(timeStamps.serverCreated)
                            if (serverCreated != null)
                            {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timeStamps.serverUpdated)
                            if (serverUpdated != null)
                            {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timeStamps.clientCreated)
                            if (clientCreated != null)
                            {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timeStamps.clientUpdated)
                            if (clientUpdated != null)
                            {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })

                // Patient and verificationStatus are required in the model, so they are written
                // with no null check.
                put("patient", FhirHelper.toFhir(resource.patient))

                // The code key appears only when CodeableConceptMapper produces an object for it.
                CodeableConceptMapper.mapToFhir(resource.code)?.also {
                    put("code", it)
                }

                put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))

                // The property is checked for null and then read again with !!, because the check
                // alone does not let Kotlin treat it as non-null.
                if (resource.abatement != null) {
                    put("abatementDateTime", FhirHelper.toFhir(resource.abatement!!))
                }

                if (resource.notes != null) {
                    put("notes", FhirHelper.toFhir(resource.notes!!))
                }

                // This top-level extension array always begins with the isRelevant entry. The
                // follow-up entry follows it only when followUp is set.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/FSIIIHealthConditionArea/isRelevant")
                        // The helper writes the boolean into this builder itself rather than
                        // returning a value, so the entry gets its value fields alongside url.
                        FhirHelper.toFhir(this, resource.isRelevant)
                    })
                    // The URL used here must stay identical to the one mapJson searches for, or
                    // the follow-up will not be read back.
                    resource.followUp?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/followUp")
                            FollowUpMapper.mapToFhir(it)?.also {
                                // The follow-up mapper's object is flattened key by key into the
                                // entry, so its fields sit beside url instead of being nested
                                // under a separate key.
                                for(element in it) {
                                    put(element.key, element.value)
                                }
                            }
                        })

                    }
                })

            }
        }

    }
}
