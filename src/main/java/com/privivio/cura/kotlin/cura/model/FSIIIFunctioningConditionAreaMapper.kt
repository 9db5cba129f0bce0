/*
 * Converts FSIIIFunctioningConditionArea objects to and from FHIR Condition JSON. mapJson reads
 * the id, the core fields and two extensions found by url; id, code, isRelevant, patient and
 * verificationStatus are required. mapToFhir builds a Condition object with a meta block, the core
 * fields and an extension array. Both directions use the same isRelevant and followUp url
 * literals, so those strings must stay identical for a resource to survive a round trip. A missing
 * id throws at once; the other required fields first go through CuraInvalidEntityHandler and throw
 * only if it returns null.
 */
package com.privivio.cura.kotlin.cura.model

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
 * Holds no members of its own; callers reach both directions through the companion object, which
 * implements BaseResourceMapper.
 */
class FSIIIFunctioningConditionAreaMapper {

    companion object : BaseResourceMapper<FSIIIFunctioningConditionArea> {

        /**
         * Returns null only for a null resource. The includes map is handed unchanged to the code,
         * patient and followUp mappers so they can resolve included resources.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): FSIIIFunctioningConditionArea? {
            return if (jsonResource == null) {
                null
            } else {
                // This is null when the resource has no "extension" key, and both extension
                // lookups below receive it as is. The jsonArray accessor throws if the key holds
                // something other than an array.
                val extensionList = jsonResource["extension"]?.jsonArray
                // The id skips the invalid-entity handler and throws directly. The message says
                // "resource: null" because there is no id yet to name the resource.
                val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )

                // Missing required fields fall back to the invalid-entity handler before failing
                val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIFunctioningConditionArea", "code")
                        ?: throw PlatformServiceException(
                            "Required value for field: FSIIIFunctioningConditionArea.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
                        )) as CodeableConcept

                // The flag comes from the extension object whose "url" member equals the
                // isRelevant url, not from a top-level key. Whatever the handler returns is cast.
                // A value of another type therefore fails with a ClassCastException rather than a
                // PlatformServiceException.
                val isRelevant = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/FSIIIFunctioningConditionArea/isRelevant")?.jsonObject
                )
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIFunctioningConditionArea", "isRelevant")
                        ?: throw PlatformServiceException(
                            "Required value for field: FSIIIFunctioningConditionArea.isRelevant of type: ${Boolean::class.simpleName} not found for resource: $id"
                        )) as Boolean

                // Because of type erasure, the cast checks only that the value is a Reference, not
                // that its type argument is CuraCitizen.
                val patient = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIFunctioningConditionArea", "patient")
                        ?: throw PlatformServiceException(
                            "Required value for field: FSIIIFunctioningConditionArea.patient of type: ${Reference::class.simpleName} not found for resource: $id"
                        )) as Reference<CuraCitizen>

                // The status is looked up from the string content of the primitive. A missing key
                // passes null to get. A non-primitive value makes jsonPrimitive throw before any
                // lookup happens.
                val verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIFunctioningConditionArea", "verificationStatus")
                        ?: throw PlatformServiceException(
                            "Required value for field: FSIIIFunctioningConditionArea.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id"
                        )) as ConditionVerificationStatusEnum

                // Optional: no handler is involved, and the mapper receives the raw element, which
                // is null when the key is absent.
                val abatement = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"])

                // Optional: found the same way as isRelevant, through the extension whose url is
                // the followUp url.
                val followUp = FollowUpMapper.mapJson(
                    JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/followUp")?.jsonObject,
                    includes
                )

                val notes = StringMapper.mapJson(jsonResource["notes"])

                // Meta is read against this type's own profile, which mapToFhir writes back as the
                // first profile entry.
                val meta = JsonModelHelper.getMetaInformation(jsonResource, FSIIIFunctioningConditionArea.fhirProfile)

                FSIIIFunctioningConditionArea(
                    id = id,
                    code = code,
                    isRelevant = isRelevant,
                    patient = patient,
                    verificationStatus = verificationStatus,
                    abatement = abatement,
                    followUp = followUp,
                    notes = notes,
                    meta = meta
                )
            }
        }

        /**
         * Returns null for a null resource. Otherwise it always emits resourceType, id, meta,
         * patient, verificationStatus and an extension array. Code, abatementDateTime and notes
         * appear only when they have values.
         */
        override fun mapToFhir(resource: FSIIIFunctioningConditionArea?): JsonObject? {
            return if(resource == null){
                null
            } else {
                buildJsonObject {
                    put("resourceType", "Condition")
                    put("id", resource.id.idPart)
                    put("meta", buildJsonObject {
                        // The type's own profile always comes first, followed by any additional
                        // profiles. For example, additional profiles [A, B] give [fhirProfile, A,
                        // B].
                        put("profile", buildJsonArray {
                            add(FSIIIFunctioningConditionArea.fhirProfile)
                            resource.meta?.additionalProfiles?.let { profiles ->
                                profiles.forEach { add(it) }
                            }
                        })

                        resource.meta?.lastUpdated?.let { put("lastUpdated", it) }

                        // The version lives on the id rather than on meta, so versionId is written
                        // only when the id carries one.
                        resource.id.version?.let { put("versionId", it) }

                        // The extension array is written whenever timestamps is non-null. If all
                        // four timestamps map to null, it is still written, just empty. Entries
                        // appear in the order serverCreated, serverUpdated, clientCreated,
                        // clientUpdated.
                        resource.meta?.timestamps?.let { curaTimeStamp ->
                            put("extension", buildJsonArray {

                                // Only the "extension" member of the mapped timestamp is kept,
                                // wrapped under this timestamp's own url. Any other members of the
                                // mapper's output are dropped.
                                CuraTimestampMapper.mapToFhir(curaTimeStamp.serverCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }

                                // Same wrapping as above, under the server-updated url.
                                CuraTimestampMapper.mapToFhir(curaTimeStamp.serverUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }

                                // Same wrapping, under the client-created url.
                                CuraTimestampMapper.mapToFhir(curaTimeStamp.clientCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }

                                // Same wrapping, under the client-updated url.
                                CuraTimestampMapper.mapToFhir(curaTimeStamp.clientUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { extensions ->
                                                put("extension", extensions)
                                            }
                                        }
                                    )
                                }
                            })
                        }

                    })
                    // Written unconditionally, because patient is non-null after mapJson.
                    put("patient", FhirHelper.toFhir(resource.patient))
                    // The code key is omitted if the concept mapper returns null, even though
                    // mapJson requires it on the way back.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let {
                        put("code", it)
                    }
                    put("verificationStatus", FhirHelper.toFhir(resource.verificationStatus))
                    resource.abatement?.let { put("abatementDateTime", FhirHelper.toFhir(it)) }
                    resource.notes?.let { put("notes", FhirHelper.toFhir(it)) }

                    // This array always exists and always starts with the isRelevant entry.
                    // followUp follows only when set.
                    put("extension", buildJsonArray {

                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/FSIIIFunctioningConditionArea/isRelevant")
                            // FhirHelper receives this entry's builder instead of returning a
                            // value, so whatever it adds sits beside the url.
                            FhirHelper.toFhir(this, resource.isRelevant)
                        }
                        )

                        resource.followUp?.let { followUp ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/followUp")
                                FollowUpMapper.mapToFhir(followUp)?.let {
                                    // Every member of the mapped followUp is copied into the entry
                                    // after the url. A "url" key in that output would replace the
                                    // one just written.
                                    it.forEach {
                                        put(it.key, it.value)
                                    }
                                }
                            })
                        }
                    })
                }
            }
        }
    }

}
