/*
 * Converts a ConditionMapping to and from a FHIR "Basic" JSON resource. mapJson reads id, code and
 * subject from top-level fields, and condition, deleted and relatesTo from extensions matched by
 * their url. mapToFhir writes the same fields back to the same places, and adds meta with
 * profiles, version, lastUpdated and timestamp extensions. When a required field is missing on
 * read, CuraInvalidEntityHandler is asked for a value first, and a PlatformServiceException is
 * thrown if it gives none. The mapper holds no state.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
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

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ConditionMappingMapper {

    /**
     * The mapping lives in the companion object, so callers use ConditionMappingMapper.mapJson and
     * mapToFhir through the class name as a BaseResourceMapper, without creating an instance.
     */
    companion object : BaseResourceMapper<ConditionMapping> {

        /**
         * A null resource maps to null rather than failing. The includes map is passed unchanged
         * to the code and reference mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ConditionMapping? {
            val json = jsonResource ?: return null
            // This is null when the resource has no "extension" array. It is passed as-is to
            // JsonHelper.findJsonObject for all three extension lookups.
            val extensions = json["extension"]?.jsonArray
            // A missing id is not offered to the invalid entity handler and fails at once. The
            // message reads "resource: null" because no id exists to report.
            val id = JsonModelHelper.getId(json)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are first offered to the invalid entity handler before failing
            val code = CodeableConceptMapper.mapJson(json["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ConditionMapping", "code")
                    ?: throw PlatformServiceException("Required value for field: ConditionMapping.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // The handler's result is cast to Reference<CuraEntity>. Generic arguments are erased,
            // so at runtime only the Reference type itself is checked.
            val condition = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ConditionMapping/condition")?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ConditionMapping", "condition")
                    ?: throw PlatformServiceException("Required value for field: ConditionMapping.condition of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraEntity>
            // The fallback runs only when BooleanMapper returns null. A present extension that
            // maps to false is kept as false and does not count as missing.
            val deleted = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ConditionMapping/deleted")?.jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ConditionMapping", "deleted")
                    ?: throw PlatformServiceException("Required value for field: ConditionMapping.deleted of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
            val relatesTo = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ConditionMapping/relatesTo")?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ConditionMapping", "relatesTo")
                    ?: throw PlatformServiceException("Required value for field: ConditionMapping.relatesTo of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraGrantedProcedureRequest>
            // Unlike condition and relatesTo, subject is read from the top-level "subject" field,
            // not from an extension.
            val subject = CuraReferenceMapper.mapJson(json["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ConditionMapping", "subject")
                    ?: throw PlatformServiceException("Required value for field: ConditionMapping.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // Meta information is read with ConditionMapping.fhirProfile passed in, the same
            // profile that mapToFhir always writes first.
            return ConditionMapping(
                id = id,
                code = code,
                condition = condition,
                deleted = deleted,
                relatesTo = relatesTo,
                subject = subject,
                meta = JsonModelHelper.getMetaInformation(json, ConditionMapping.fhirProfile)
            )
        }

        /**
         * A null resource maps to null, mirroring mapJson.
         */
        override fun mapToFhir(resource: ConditionMapping?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // Every resource is written as the generic "Basic" type. Its meaning as a
                // ConditionMapping is carried by the meta profile and the extension urls.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The mapper's own profile always comes first, then any additionalProfiles
                        // in order. For example, two additional profiles give a three-element
                        // array.
                        add(ConditionMapping.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    })
                    // lastUpdated and versionId are left out, not written as null, when they have
                    // no value.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta extension array is written only when timestamps is non-null. Each
                    // of the four timestamps is added only if CuraTimestampMapper returns a
                    // non-null object. Only that object's nested "extension" is copied, under a
                    // fresh url, so its other keys are dropped. For example, if only serverCreated
                    // maps to non-null, the array has one element.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreated ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { serverUpdated ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { clientCreated ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { clientUpdated ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // code is written only when its mapper returns non-null. subject, by contrast, is
                // always put.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                put("subject", FhirHelper.toFhir(resource.subject))
                // This top-level extension array is separate from the timestamp extensions inside
                // meta. It writes condition, relatesTo and deleted in that order. mapJson finds
                // each one by url, so the order does not matter when reading them back.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/ConditionMapping/condition")
                        // The builder itself is passed in, so the reference is written into this
                        // same extension object alongside its url.
                        FhirHelper.toFhir(this, resource.condition)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/ConditionMapping/relatesTo")
                        FhirHelper.toFhir(this, resource.relatesTo)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/ConditionMapping/deleted")
                        // deleted is always written, with either true or false, because the
                        // property is a Boolean that mapJson requires.
                        FhirHelper.toFhir(this, resource.deleted)
                    })
                })
            }
        }
    }
}
