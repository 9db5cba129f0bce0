/*
 * Converts between the CuraCashHoldingAccount model and a FHIR Account resource held as kotlinx
 * JSON. mapJson reads id, subject and owner from top-level fields, and amount and
 * currentReceiptNumber from entries of the "extension" array matched by their url. mapToFhir
 * writes the same layout back, reusing those two urls and adding meta with profiles, version and
 * timestamps. Required values that are absent go to CuraInvalidEntityHandler first, and
 * PlatformServiceException is thrown only if it also yields null. Both methods return null for
 * null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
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

class CuraCashHoldingAccountMapper {
    /**
     * The class has no members of its own, so callers use these methods through the companion,
     * which implements BaseResourceMapper, without creating an instance.
     */
    companion object : BaseResourceMapper<CuraCashHoldingAccount> {
        /**
         * Returns null only for null input; otherwise it returns a complete account or throws.
         * includes is passed only to the subject and owner reference lookups.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCashHoldingAccount? {
            if (jsonResource == null) return null
            // The kotlinx jsonArray accessor throws IllegalArgumentException if "extension" is
            // present but not an array; an absent key gives null.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // A missing id throws at once without consulting the handler, and the message reads
            // "resource: null" because no id is known yet.
            val id: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are passed to the entity handler, which may supply a replacement value
            val amountHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // The extension object whose "url" equals the amount url is handed to DoubleMapper.
            // The handler's result is cast with as Double?, so a non-null value of another type
            // fails with ClassCastException rather than PlatformServiceException.
            val amount: Double = DoubleMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraCashHoldingAccount/amount")?.jsonObject)
                ?: amountHandler.handleRequiredFieldMissing("CuraCashHoldingAccount", "amount") as Double?
                ?: throw PlatformServiceException("Required value for field: CuraCashHoldingAccount.amount of type: ${Double::class.simpleName} not found for resource: $id")
            val receiptNumberHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // Same lookup as amount, keyed by the currentReceiptNumber url and read by IntMapper.
            // The as Int? cast has the same ClassCastException behaviour.
            val currentReceiptNumber: Int = IntMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraCashHoldingAccount/currentReceiptNumber")?.jsonObject)
                ?: receiptNumberHandler.handleRequiredFieldMissing("CuraCashHoldingAccount", "currentReceiptNumber") as Int?
                ?: throw PlatformServiceException("Required value for field: CuraCashHoldingAccount.currentReceiptNumber of type: ${Int::class.simpleName} not found for resource: $id")
            val subjectHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // Generic types are erased at runtime, so the cast checks only that the handler
            // returned a Reference, not that it points to a CuraCitizen.
            @Suppress("UNCHECKED_CAST")
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: subjectHandler.handleRequiredFieldMissing("CuraCashHoldingAccount", "subject") as Reference<CuraCitizen>?
                ?: throw PlatformServiceException("Required value for field: CuraCashHoldingAccount.subject of type: ${Reference::class.simpleName} not found for resource: $id")
            // Owner is optional: no handler and no exception, so an absent owner stays null and is
            // left out again by mapToFhir.
            val owner: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(jsonResource["owner"]?.jsonObject, includes)
            return CuraCashHoldingAccount(
                id = id,
                amount = amount,
                currentReceiptNumber = currentReceiptNumber,
                subject = subject,
                owner = owner,
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraCashHoldingAccount.fhirProfile)
            )
        }

        /**
         * Builds a new JsonObject on each call. The model's non-null required fields mean subject
         * and both extensions are always written.
         */
        override fun mapToFhir(resource: CuraCashHoldingAccount?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Account")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The type's own profile is always first, followed by any additional
                        // profiles in their stored order; with null meta the array holds just that
                        // one entry.
                        add(CuraCashHoldingAccount.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { entry -> add(entry) }
                    })
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    // versionId comes from the id rather than from meta, so it is written even
                    // when meta is null.
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    // The timestamp extension array is written whenever timestamps is non-null,
                    // even if all four mappings below return null and it ends up empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            // Only the nested "extension" of CuraTimestampMapper's output is
                            // copied; its url is replaced by the timestamp kind's own profile.
                            // Entries keep the order server created, server updated, client
                            // created, client updated.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { jsonExtension ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    jsonExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { jsonExtension ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    jsonExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { jsonExtension ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    jsonExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { jsonExtension ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    jsonExtension["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                put("subject", FhirHelper.toFhir(resource.subject))
                resource.owner?.let { put("owner", FhirHelper.toFhir(it)) }
                // Always exactly two entries, amount then currentReceiptNumber, using the same
                // urls mapJson searches for.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraCashHoldingAccount/amount")
                        // FhirHelper.toFhir receives the enclosing object builder, so the value is
                        // written into the same object as the url.
                        FhirHelper.toFhir(this, resource.amount)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraCashHoldingAccount/currentReceiptNumber")
                        FhirHelper.toFhir(this, resource.currentReceiptNumber)
                    })
                })
            }
        }
    }
}
