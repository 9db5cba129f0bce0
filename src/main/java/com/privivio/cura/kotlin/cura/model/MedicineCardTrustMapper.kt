/*
 * Converts a MedicineCardTrust between the Kotlin model and its FHIR JSON form, a Basic resource,
 * in both directions. mapJson reads id, code and subject from top-level fields, and reads
 * authorizationReceiver, start and end from entries in the extension array picked by URL. Each
 * value goes to a field mapper, and CuraInvalidEntityHandler is the fallback for a missing
 * required value. mapToFhir writes the same fields back, together with a meta block. A resource
 * only round-trips if both directions use the same extension URLs.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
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
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Medicine card trust mapper class used for mapping Medicine card trust FHIR resources.
 */
class MedicineCardTrustMapper {
    /**
     * A companion object lets callers use MedicineCardTrustMapper.mapJson and mapToFhir as the
     * BaseResourceMapper without creating an instance.
     */
    companion object : BaseResourceMapper<MedicineCardTrust> {
        /**
         * Needed because the handler's substitute is cast to the generic
         * Reference<CuraPractitioner>, and type erasure means that cast cannot be checked at
         * runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedicineCardTrust? {
            // A null input yields null rather than an exception, so callers can pass an absent
            // resource straight through.
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no extension member, and jsonArray throws if the
            // member is present but not an array.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is the only field with no handler fallback. The message says "resource: null"
            // because no id is known yet to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are passed to the invalid entity handler, which may supply a substitute value
            val authorizationReceiverRef = CuraReferenceMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicineCardTrust/authorizationReceiver")?.jsonObject,
                includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicineCardTrust", "authorizationReceiver")
                ?: throw PlatformServiceException("Required value for field: MedicineCardTrust.authorizationReceiver of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>
            // Each required field uses the same chain: the mapper result, else the handler's
            // substitute, else a thrown PlatformServiceException. A substitute of the wrong type
            // fails the cast with ClassCastException.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicineCardTrust", "code")
                    ?: throw PlatformServiceException("Required value for field: MedicineCardTrust.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // LocalDateTimeMapper receives the whole matching extension object, with its url, not
            // just a value field.
            val end = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicineCardTrust/end")?.jsonObject
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicineCardTrust", "end")
                ?: throw PlatformServiceException("Required value for field: MedicineCardTrust.end of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            val start = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicineCardTrust/start")?.jsonObject
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicineCardTrust", "start")
                ?: throw PlatformServiceException("Required value for field: MedicineCardTrust.start of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            // Like authorizationReceiver, subject is cast to Reference<CuraPractitioner>, so the
            // handler's substitute is not checked against the target type.
            val subjectRef = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicineCardTrust", "subject")
                    ?: throw PlatformServiceException("Required value for field: MedicineCardTrust.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>

            // meta is rebuilt from the raw JSON, with MedicineCardTrust.fhirProfile passed as the
            // class's own profile.
            return MedicineCardTrust(
                id = id,
                authorizationReceiver = authorizationReceiverRef,
                code = code,
                end = end,
                start = start,
                subject = subjectRef,
                meta = JsonModelHelper.getMetaInformation(jsonResource, MedicineCardTrust.fhirProfile)
            )
        }

        /**
         * Reverse of mapJson. A null resource gives null, and any other resource gives a complete
         * Basic JSON object.
         */
        override fun mapToFhir(resource: MedicineCardTrust?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The model is stored as a generic Basic resource, and the profile in meta is what
                // marks it as a medicine card trust.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's fixed profile is always first, followed by any additional
                        // profiles in their stored order.
                        add(MedicineCardTrust.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are left out when null instead of being written as
                    // JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The timestamp extension array is written only when timestamps exist. Each of
                    // the four entries is added only if CuraTimestampMapper returns non-null for
                    // it.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {

                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreated ->
                                add(buildJsonObject {
                                    // The url is replaced with the timestamp type's own profile,
                                    // and only the nested "extension" member of the mapper output
                                    // is kept.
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
                // code is non-nullable here, so let only scopes it. The "code" key is omitted if
                // the mapper returns null.
                resource.code.let { code ->
                    CodeableConceptMapper.mapToFhir(code)?.let {
                        put("code", it)
                    }
                }

                // subject is written as a top-level member, matching where mapJson reads it.
                put("subject", FhirHelper.toFhir(resource.subject))

                // The extension array always holds exactly three entries, in the order
                // authorizationReceiver, start, end. That order differs from the reading order in
                // mapJson, which is harmless because mapJson looks entries up by URL.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicineCardTrust/authorizationReceiver")

                        // The object under construction is passed as the receiver, so the
                        // reference is written into this extension entry beside its url.
                        FhirHelper.toFhir(this, resource.authorizationReceiver)

                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicineCardTrust/start")

                        // start is written into its own extension entry the same way, using the
                        // LocalDateTime overload.
                        FhirHelper.toFhir(this, resource.start)

                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicineCardTrust/end")

                        // end is written last, and its URL must match the one mapJson searches
                        // for.
                        FhirHelper.toFhir(this, resource.end)

                    })

                })

            }

        }
    }
}
