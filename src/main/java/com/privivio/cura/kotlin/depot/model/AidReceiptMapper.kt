/*
 * Converts between AidReceipt model objects and FHIR JSON resources of type "Basic", through a
 * companion object that implements BaseResourceMapper. Reading takes id and code from the top
 * level of the resource and the other fields from "extension" entries, which are matched by url.
 * Each required value that is missing first goes to DepotInvalidEntityHandler and then, if still
 * null, causes a PlatformServiceException. Writing builds meta, code and an extension array with
 * the same urls, so a url changed on one side must be changed on the other.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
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
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.datetime.LocalDateTime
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

/**
 * Mapper class for mapping between FHIR instances of AidReceipt resources and AidReceipt instances.
 */
class AidReceiptMapper {

    /**
     * As a companion object, the mapper is called as AidReceiptMapper.mapJson or
     * AidReceiptMapper.mapToFhir, with no instance.
     */
    companion object : BaseResourceMapper<AidReceipt> {

        /**
         * Parse FHIR JSON structure.
         */
        override fun mapJson(jsonResource: JsonObject?, includes:Map<String, JsonElement>): AidReceipt? {
            // A null resource maps to null rather than raising an error.
            if (jsonResource == null) return null

            // Start chain of dot calls in order to resolve potential null values
            jsonResource["extension"]?.jsonArray.apply {
                // The id is checked before any other field, and a missing id throws at once. The
                // message says "null" because no id exists yet to name the resource.
                val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${ Id::class.simpleName } not found for resource: null")
                // Fallback chain: the mapped code is used, else any substitute from
                // DepotInvalidEntityHandler. Only when both are null does the exception name the
                // resource id.
                val code = CodeableConceptMapper.mapJson( jsonResource["code"]?.jsonObject, includes )
                    ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidReceipt", "code") ?: throw PlatformServiceException("Required value for field: AidReceipt.code of type: ${ CodeableConcept::class.simpleName } not found for resource: $id")
                // The timestamp is looked up in the extension array (this) by its url, then goes
                // through the same handler-then-throw chain as code.
                val timestamp = LocalDateTimeMapper.mapJson( JsonHelper.findJsonObject(this, "url", "http://curafhir.dk/x/AidReceipt/timestamp" ))
                    ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidReceipt", "timestamp") ?: throw PlatformServiceException("Required value for field: AidReceipt.timestamp of type: ${ LocalDateTime::class.simpleName } not found for resource: $id")
                // The citizen location and signature are optional, so a missing extension leaves
                // them null with no handler call or exception.
                val citizenLocation = CitizenLocationMapper.mapJson( JsonHelper.findJsonObject(this, "url", "http://curafhir.dk/x/AidReceipt/citizenLocation"), includes)
                val signature = StringMapper.mapJson( JsonHelper.findJsonObject(this, "url", "http://curafhir.dk/x/AidReceipt/signature"))
                // Metadata is read against AidReceipt.fhirProfile, the same profile that mapToFhir
                // writes first.
                val meta = JsonModelHelper.getMetaInformation(jsonResource, AidReceipt.fhirProfile)
                // This return leaves mapJson itself from inside the apply block, so the block's
                // own result is never used.
                return AidReceipt(id, code, timestamp, citizenLocation, signature, meta)
            }
        }

        /**
        * Generate FHIR JSON structure.
        */
        override fun mapToFhir(resource: AidReceipt?): JsonObject? {
            // Null in gives null out, matching mapJson.
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The AidReceipt profile always comes first, followed by any additional
                        // profiles in stored order.
                        add(AidReceipt.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    if (resource.meta?.lastUpdated != null){
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta, and is written only
                    // when one is set.
                    if (resource.id.version != null){
                        put("versionId", resource.id.version)
                    }
                    resource.meta?.timestamps?.apply {
                        // The extension array is created whenever a timestamps object exists, so
                        // it is empty if all four timestamps map to null.
                        putJsonArray("extension") {
                            // Only the nested "extension" member of the mapped timestamp is copied
                            // under the profile url. If that member is absent, the entry holds
                            // just the url.
                            CuraTimestampMapper.mapToFhir(this@apply.serverCreated)?.apply {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.apply {
                                        put("extension", this)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(this@apply.serverUpdated)?.apply {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.apply {
                                        put("extension", this)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(this@apply.clientCreated)?.apply {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.apply {
                                        put("extension", this)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(this@apply.clientUpdated)?.apply {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    this@apply["extension"]?.apply {
                                        put("extension", this)
                                    }
                                }
                            }
                        }
                    }
                }

                // The "code" key is left out when the code mapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.apply {
                    put("code", this)
                }

                // This array is always written, because timestamp is non-nullable and adds an
                // entry every time. Entry order does not matter to mapJson, which finds each entry
                // by url.
                putJsonArray("extension") {

                    resource.signature?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidReceipt/signature")
                            // The signature is written as valueString, the form that StringMapper
                            // reads back.
                            put("valueString", this@apply)
                        }
                    }
                    resource.citizenLocation?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidReceipt/citizenLocation")
                            // The location's mapped fields are merged into the same object as the
                            // url, not nested under a value key.
                            CitizenLocationMapper.mapToFhir(this@apply)?.apply {
                                entries.forEach {
                                    put(it.key, it.value)
                                }
                            }
                        }
                    }
                    resource.timestamp.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/AidReceipt/timestamp")
                            // The value fields are filled by FhirHelper.toFhir, given this
                            // extension's builder and the LocalDateTime.
                            FhirHelper.toFhir(this, this@apply)
                        }
                    }
                }

            }
        }
    }
}
