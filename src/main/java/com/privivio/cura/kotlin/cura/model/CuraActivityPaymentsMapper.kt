/*
 * Converts a CuraActivityPayments model to and from a FHIR Basic JSON resource, and returns null
 * in both directions when given null. mapToFhir writes the id, a meta block with profiles,
 * version, lastUpdated and up to four timestamp extensions, then the code and an extension array
 * holding one entry per payment type plus the granted procedure request. mapJson reads that same
 * shape back, finding extensions by their url. Required fields that fail to map go through
 * orNullableRequired, which asks CuraInvalidEntityHandler for a substitute before throwing
 * PlatformServiceException.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraActivityPaymentsMapper {
    /**
     * As a companion object implementing BaseResourceMapper, the mapper is used through the class
     * name and never needs an instance.
     */
    companion object : BaseResourceMapper<CuraActivityPayments> {
        override fun mapToFhir(resource: CuraActivityPayments?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class's own profile always comes first, ahead of any additional
                        // profiles; mapJson hands the same profile to getMetaInformation when it
                        // reads the meta back.
                        add(CuraActivityPayments.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId is taken from the id rather than from meta, so an id without a
                    // version yields meta with no versionId key.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        // The meta extension array is created whenever a timestamps object exists,
                        // and it can stay empty if all four timestamps map to null.
                        putJsonArray("extension") {
                            // Each timestamp keeps only the "extension" member of
                            // CuraTimestampMapper's output; any other keys it returns are dropped,
                            // and the entry's url is set to the profile of that timestamp kind.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { this.put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { this.put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { this.put("extension", it) }
                                    }
                                )
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { this.put("extension", it) }
                                    }
                                )
                            }
                        }
                    }
                }
                val code = resource.code
                // The code key is omitted entirely when CodeableConceptMapper returns null.
                CodeableConceptMapper.mapToFhir(code)?.let { this.put("code", it) }
                // The top-level extension array is always written, because the
                // grantedProcedureRequest entry is added even when there are no payment types.
                putJsonArray("extension") {
                    resource.activityPaymentTypes?.forEach { paymentType ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/ActivityPaymentType")
                            ActivityPaymentTypeMapper.mapToFhir(paymentType)?.let { paymentTypeJson ->
                                paymentTypeJson.forEach {
                                    put(it.key, it.value)
                                }
                            }
                        })
                    }

                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraActivityPayments/grantedProcedureRequest")
                        // FhirHelper is brought into scope so that its toFhir is called for the
                        // granted procedure request; mapJson looks this entry up by the same url.
                        with(FhirHelper) { toFhir(resource.grantedProcedureRequest) }
                    })
                }

            }
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraActivityPayments? {
            if (jsonResource == null) {
                return null
            }
            // The array is null when the resource has no extensions, and it is passed on as is to
            // the JsonHelper lookups below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id has no handler fallback: a missing id always throws, and the message names
            // the resource as null.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Arguments follow constructor order. The code and grantedProcedureRequest must
            // resolve to non-null values, or the handler's substitute is used, or the call throws
            // with a message naming CuraActivityPayments, the field and the id. The payment type
            // list is mapped from every extension whose url matches, and it is not checked.
            return CuraActivityPayments(
                id,
                CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes).orNullableRequired("CuraActivityPayments", "code",  id, CuraInvalidEntityHandler),
                CuraReferenceMapper.mapJson<CuraGrantedProcedureRequest>(JsonHelper.findJsonObject(extensions,"url", "http://curafhir.dk/x/CuraActivityPayments/grantedProcedureRequest")?.jsonObject, includes).orNullableRequired("CuraActivityPayments", "grantedProcedureRequest",  id, CuraInvalidEntityHandler),
                ActivityPaymentTypeMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions,"url", "http://curafhir.dk/x/ActivityPaymentType"), includes),
                JsonModelHelper.getMetaInformation(jsonResource, CuraActivityPayments.fhirProfile)
            )
        }
    }
}

/**
 * The mapped value, or else the handler's substitute; throws when the handler has none either.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> T?.orNullableRequired(className: String, fieldName: String, id: Any?, handler: InvalidEntityHandler): T =
    this ?: handler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
