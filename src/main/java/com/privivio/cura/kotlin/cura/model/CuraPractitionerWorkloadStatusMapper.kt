/*
 * Converts CuraPractitionerWorkloadStatus objects to and from FHIR JSON shaped as a "Basic"
 * resource. The id and code sit at the top level, while practitioner, status and workload are
 * stored as entries in the "extension" array, each keyed by a fixed url string. The same url
 * strings are used in both directions. When a required value is missing on read,
 * CuraInvalidEntityHandler is asked for a substitute before a PlatformServiceException is thrown.
 * The mapper keeps no state, so its two methods can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Mapper for mapping a CuraPractitionerWorkloadStatus to and from FHIR
 *
 */
class CuraPractitionerWorkloadStatusMapper {
    /**
     * The mapping lives on the companion object, so callers pass the class name itself wherever a
     * BaseResourceMapper is expected.
     */
    companion object : BaseResourceMapper<CuraPractitionerWorkloadStatus> {
        /**
         * A null input returns null, and includes is passed on unchanged to the code and reference
         * mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPractitionerWorkloadStatus? {
            if (jsonResource == null) {
                return null
            }
            // This is null when the resource has no "extension" key; kotlinx jsonArray throws if
            // the key holds something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // A missing id throws at once, without going through the invalid entity handler; the
            // message says "resource: null" because there is no id to report yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // The string form is used only to name the resource in the error messages below.
            val idAsString = id.toString()
            val invalidEntityHandler = CuraInvalidEntityHandler

            // Required fields follow a three-step order: the mapped value, else the handler's
            // substitute, else an exception. The cast applies only to the handler's value, so a
            // substitute of another type fails with ClassCastException.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraPractitionerWorkloadStatus", "code") ?: throw PlatformServiceException("Required value for field: CuraPractitionerWorkloadStatus.code of type: ${CodeableConcept::class.simpleName} not found for resource: $idAsString")) as CodeableConcept
            // The cast to Reference<CuraPractitioner> cannot check its type argument at runtime,
            // so the unchecked warning is suppressed.
            @Suppress("UNCHECKED_CAST")
            val practitioner = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/practitioner")?.jsonObject, includes) ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraPractitionerWorkloadStatus", "practitioner") ?: throw PlatformServiceException("Required value for field: CuraPractitionerWorkloadStatus.practitioner of type: ${Reference::class.simpleName} not found for resource: $idAsString")) as Reference<CuraPractitioner>

            // Status is found by matching the "url" field inside the extension array and is
            // required, using the same fallback order as code.
            val status = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/status")?.jsonObject) ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraPractitionerWorkloadStatus", "status") ?: throw PlatformServiceException("Required value for field: CuraPractitionerWorkloadStatus.status of type: ${String::class.simpleName} not found for resource: $idAsString")) as String

            // Workload is optional, so a missing extension simply leaves it null and the handler
            // is not consulted.
            val workload = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/workload")?.jsonObject)

            // Meta is rebuilt from the JSON together with this type's own fhirProfile.
            return CuraPractitionerWorkloadStatus(
                id = id,
                code = code,
                practitioner = practitioner,
                status = status,
                workload = workload,
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraPractitionerWorkloadStatus.fhirProfile)
            )
        }

        /**
         * A null resource returns null; anything else becomes a JsonObject with resourceType
         * "Basic".
         */
        override fun mapToFhir(resource: CuraPractitionerWorkloadStatus?): JsonObject? {
            if (resource == null) {
                return null
            }

            // Inside the lambda, builder is the JsonObjectBuilder. The outer val of the same name
            // receives the finished JsonObject that is returned at the end.
            val builder = buildJsonObject { val builder = this
            builder.put("resourceType", "Basic")
            builder.put("id", resource.id.idPart)
            val metaObjectBuilder = buildJsonObject { val metaObjectBuilder = this
            val profileBuilder = buildJsonArray { val profileBuilder = this
            // The type's own profile always comes first in the array, followed by any additional
            // profiles in their stored order.
            profileBuilder.add(CuraPractitionerWorkloadStatus.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { profile ->
                profileBuilder.add(profile)
            }
            }
            // The profile array is always written, even when meta is null, because it always
            // contains at least the fixed profile.
            metaObjectBuilder.put("profile", profileBuilder)
            resource.meta?.lastUpdated?.let { lastUpdated ->
                metaObjectBuilder.put("lastUpdated", lastUpdated)
            }
            // versionId is taken from the id's version, not from meta.
            resource.id.version?.let { version ->
                metaObjectBuilder.put("versionId", version)
            }
            // When timestamps exist, each of the four is converted separately. Only those that
            // CuraTimestampMapper returns as non-null are added. Each entry keeps just the
            // converted value's nested "extension" and replaces the url with that timestamp kind's
            // profile. The "extension" key is written even if none of the four produced an entry.
            resource.meta?.timestamps?.let { timestamps ->
                val extensionArrayBuilder = buildJsonArray { val extensionArrayBuilder = this
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                    val extensionObjectBuilder = buildJsonObject { val extensionObjectBuilder = this
                    extensionObjectBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
                    timestamp["extension"]?.let { extensionObjectBuilder.put("extension", it) }
                    }
                    extensionArrayBuilder.add(extensionObjectBuilder)
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                    val extensionObjectBuilder = buildJsonObject { val extensionObjectBuilder = this
                    extensionObjectBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
                    timestamp["extension"]?.let { extensionObjectBuilder.put("extension", it) }
                    }
                    extensionArrayBuilder.add(extensionObjectBuilder)
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                    val extensionObjectBuilder = buildJsonObject { val extensionObjectBuilder = this
                    extensionObjectBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
                    timestamp["extension"]?.let { extensionObjectBuilder.put("extension", it) }
                    }
                    extensionArrayBuilder.add(extensionObjectBuilder)
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                    val extensionObjectBuilder = buildJsonObject { val extensionObjectBuilder = this
                    extensionObjectBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
                    timestamp["extension"]?.let { extensionObjectBuilder.put("extension", it) }
                    }
                    extensionArrayBuilder.add(extensionObjectBuilder)
                }
                }
                metaObjectBuilder.put("extension", extensionArrayBuilder)
            }
            }
            builder.put("meta", metaObjectBuilder)
            // Code is non-nullable, so the let only scopes the value; the "code" key is left out
            // only if CodeableConceptMapper returns null.
            resource.code.let { code ->
                CodeableConceptMapper.mapToFhir(code)?.let { createdJson ->
                    builder.put("code", createdJson)
                }
            }
            // The extension array is always written, in the order practitioner, status, workload.
            // The first two are always present, and workload appears only when it is set.
            val extensionArray = buildJsonArray { val extensionArray = this
            resource.practitioner.let { value ->
                val extensionObjectBuilder = buildJsonObject { val extensionObjectBuilder = this
                extensionObjectBuilder.put("url", "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/practitioner")
                // The reference's value fields are written into the extension object by
                // FhirHelper.toFhir, next to the url.
                FhirHelper.toFhir(extensionObjectBuilder, value)
                }
                extensionArray.add(extensionObjectBuilder)
            }
            resource.status.let { value ->
                val extensionObjectBuilder = buildJsonObject { val extensionObjectBuilder = this
                extensionObjectBuilder.put("url", "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/status")
                extensionObjectBuilder.put("valueString", value)
                }
                extensionArray.add(extensionObjectBuilder)
            }
            // A null workload writes no entry, which mapJson reads back as null.
            resource.workload?.let { value ->
                val extensionObjectBuilder = buildJsonObject { val extensionObjectBuilder = this
                extensionObjectBuilder.put("url", "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/workload")
                extensionObjectBuilder.put("valueString", value)
                }
                extensionArray.add(extensionObjectBuilder)
            }
            }
            builder.put("extension", extensionArray)
            }
            // builder here is the outer JsonObject, which already holds every key added inside the
            // lambda.
            return builder
        }

    }
}
