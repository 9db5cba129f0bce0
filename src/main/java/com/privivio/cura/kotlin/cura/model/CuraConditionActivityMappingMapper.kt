/*
 * Converts a condition-activity mapping between the domain model and a FHIR "Basic" resource.
 * mapJson reads id, code, subject and identifiers from top-level keys. It reads the
 * health-condition, functional-ability-condition and activity references from entries in the
 * "extension" array, picked by their "url" value. mapToFhir reverses this, writing those
 * references back as extension entries with the same url strings, so the strings in both methods
 * must stay identical for a round trip to work. Profile, lastUpdated, versionId and the four
 * system/client timestamps are written into "meta", with the type's own profile always listed
 * first.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraConditionActivityMappingMapper {
    public companion object : BaseResourceMapper<CuraConditionActivityMapping> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraConditionActivityMapping? {
            if (jsonResource == null) {
                return null
            }

            // Extension entries are looked up by url below, so the whole array is read once; a
            // non-array "extension" value makes .jsonArray throw.
            val extensions: JsonArray? = jsonResource.get("extension")?.jsonArray

            // This value is only used to name the resource in error messages; the id field below
            // reads the id again.
            val resourceId_toMap = JsonModelHelper.getId(jsonResource)
            // The id has no fallback and throws at once, while code and subject first ask
            // CuraInvalidEntityHandler for a value and throw only if it returns null. Activity
            // uses findJsonObjectList because it may appear in several extension entries with the
            // same url, whereas the two condition references take a single matching entry.
            return CuraConditionActivityMapping(
                id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${resourceId_toMap?.toString()}"),
                code = CodeableConceptMapper.mapJson(jsonResource.get("code")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraConditionActivityMapping", "code") ?: throw PlatformServiceException("Required value for field: CuraConditionActivityMapping.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${resourceId_toMap?.toString()}"),
                subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource.get("subject")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraConditionActivityMapping", "subject") ?: throw PlatformServiceException("Required value for field: CuraConditionActivityMapping.subject of type: ${Reference::class.simpleName} not found for resource: ${resourceId_toMap?.toString()}"),
                activity = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraConditionActivityMapping/activity"), includes),
                functionalAbilityCondition = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraConditionActivityMapping/functionalAbilityCondition"), includes),
                healthCondition = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraConditionActivityMapping/healthCondition"), includes),
                identifier = IdentifierMapper.mapJsonList(jsonResource.get("identifier")?.jsonArray?.toList()),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraConditionActivityMapping.fhirProfile),
            )
        }

        override fun mapToFhir(resource: CuraConditionActivityMapping?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Basic")
                // Only the id part goes here; the version is written separately as meta.versionId
                // below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The fixed profile of CuraConditionActivityMapping always comes first,
                        // followed by any additional profiles kept from the read resource.
                        add(CuraConditionActivityMapping.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When a timestamps object exists, the extension array is written even if all
                    // four timestamps map to null, which leaves it empty. For each timestamp that
                    // does map, the entry gets the url of its kind, and only the "extension" part
                    // of CuraTimestampMapper's output is copied into it.
                    resource.meta?.timestamps?.let { timestamps: CKTimestamp ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp: JsonObject ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp.get("extension")?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp: JsonObject ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp.get("extension")?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp: JsonObject ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp.get("extension")?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp: JsonObject ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp.get("extension")?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }
                // A null identifier list omits the key, while an empty list still writes an empty
                // array.
                resource.identifier?.let {
                    putJsonArray("identifier") {
                        it.forEach { add(it.toFhir()) }
                    }
                }
                // Code is required on read, but here it is written only when CodeableConceptMapper
                // returns a non-null object.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                put("subject", resource.subject.toFhir())
                // The extension array is always written, and is empty when no references are set.
                // Entries appear in the order health condition, functional-ability condition, then
                // the activities, and each one carries the url that mapJson searches for.
                putJsonArray("extension") {
                    resource.healthCondition?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraConditionActivityMapping/healthCondition")
                            toFhir(this, it)
                        }
                    }
                    resource.functionalAbilityCondition?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraConditionActivityMapping/functionalAbilityCondition")
                            toFhir(this, it)
                        }
                    }
                    // Each activity gets its own entry under the same url, which is what lets
                    // findJsonObjectList gather them all back into a list.
                    resource.activity?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraConditionActivityMapping/activity")
                            toFhir(this, it)
                        }
                    }
                }
            }
        }
    }

}
