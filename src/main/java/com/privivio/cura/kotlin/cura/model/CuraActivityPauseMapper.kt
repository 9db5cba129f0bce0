/*
 * Converts between CuraActivityPause objects and their FHIR List JSON form, in both directions.
 * mapJson reads the JSON and resolves the required fields in a fixed order, with a fallback to
 * CuraInvalidEntityHandler. It passes the code, subject and entry parts to their own mappers.
 * mapToFhir rebuilds the same shape. The start and end values are carried as extensions keyed by
 * url, so both methods must use the same url strings for a written resource to read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraActivityPauseMapper {
    /**
     * The companion object is itself the BaseResourceMapper, so callers use
     * CuraActivityPauseMapper.mapJson and mapToFhir directly, without creating an instance.
     */
    public companion object : BaseResourceMapper<CuraActivityPause> {
        /**
         * Returns null only for null input. Otherwise it returns a complete CuraActivityPause, or
         * throws PlatformServiceException for the first required field that is missing and cannot
         * be substituted, checked in the order id, mode, start, status, subject. The includes map
         * is passed on unchanged to the reference, concept and entry mappers.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraActivityPause? {
            jsonResource ?: return null
            // Read once and searched by url for both start and end; if the resource has no
            // extension member, this is null and is passed as null to both lookups.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            val id: Id? = JsonModelHelper.getId(jsonResource)
            if (id == null) {
                // A missing id is never offered to CuraInvalidEntityHandler, unlike the fields
                // below; it always throws here.
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            }
            var mode: ListModeEnum? = ListModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content)
            // Each required field follows this pattern: a value that is absent, or that
            // ListModeEnum.get does not accept, gives null; the handler may then supply a
            // replacement, and mapping fails only if that also returns null.
            if (mode == null) {
                mode = CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivityPause", "mode")
                if (mode == null) {
                    throw PlatformServiceException("Required value for field: CuraActivityPause.mode of type: ${ListModeEnum::class.simpleName} not found for resource: ${id?.toString()}")
                }
            }
            // Start is the one required field that comes from an extension: the extension entry
            // whose url matches is converted by LocalDateTimeMapper.
            var start: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivityPause/start"))
            if (start == null) {
                start = CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivityPause", "start")
                if (start == null) {
                    throw PlatformServiceException("Required value for field: CuraActivityPause.start of type: ${LocalDateTime::class.simpleName} not found for resource: ${id?.toString()}")
                }
            }
            var status: ListStatusEnum? = ListStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
            if (status == null) {
                status = CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivityPause", "status")
                if (status == null) {
                    throw PlatformServiceException("Required value for field: CuraActivityPause.status of type: ${ListStatusEnum::class.simpleName} not found for resource: ${id?.toString()}")
                }
            }
            // The subject reference is typed as pointing to a CuraCitizen and is resolved by
            // CuraReferenceMapper with the same includes map.
            var subject: Reference<CuraCitizen>? = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
            if (subject == null) {
                subject = CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraActivityPause", "subject")
                if (subject == null) {
                    throw PlatformServiceException("Required value for field: CuraActivityPause.subject of type: ${Reference::class.simpleName} not found for resource: ${id?.toString()}")
                }
            }
            // Code and end are optional and are not checked, so a missing value stays null in the
            // result.
            val codeJson: JsonObject? = jsonResource["code"]?.jsonObject
            var end: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivityPause/end"))

            // Entries are mapped as a list by CuraActivityPause_EntryMapper, which throws for an
            // entry whose item is missing and cannot be substituted. Meta is read against
            // CuraActivityPause.fhirProfile, the same profile that mapToFhir writes first.
            return CuraActivityPause(
                id = id, 
                status = status, 
                mode = mode, 
                code = CodeableConceptMapper.mapJson(codeJson, includes),
                subject = subject, 
                start = start,
                end = end,
                entry = CuraActivityPause_EntryMapper.mapJsonList(jsonResource["entry"]?.jsonArray?.toList(), includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraActivityPause.fhirProfile)
            )
        }

        /**
         * Null input gives null. Otherwise it writes a List resource in which subject, status,
         * mode and the start extension are always emitted, while code, entry, end and the optional
         * meta parts appear only when present.
         */
        public override fun mapToFhir(resource: CuraActivityPause?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "List")
                put("id", resource.id.idPart)
                // Adding meta information with the FHIR profile.
                put("meta", buildJsonObject {
                    // The profile array always begins with the class profile, followed by any
                    // additional profiles, so a resource whose meta is null still carries its
                    // profile.
                    put("profile", buildJsonArray {
                            add(CuraActivityPause.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { uri -> add(uri) }
                    })
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    // versionId comes from the id's version rather than from meta, and is left out
                    // for an id without a version.
                    resource.id.version?.let { put("versionId", it) }
                    val repository: CKTimestamp? = resource.meta?.timestamps
                    // When timestamps exist, an extension array is written even if all four
                    // timestamps are null, so that array can be empty.
                    if (repository != null) {
                        put("extension", buildJsonArray {
                            // Each timestamp is mapped by CuraTimestampMapper and only the
                            // extension member of its result is kept, placed under the url for its
                            // kind. A timestamp that maps to null is left out, and the four always
                            // appear in this order: system created, system updated, client
                            // created, client updated.
                            CuraTimestampMapper.mapToFhir(repository.serverCreated)?.let { timestamp -> add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                timestamp["extension"]?.let { element -> put("extension", element) }
                            }) }
                            CuraTimestampMapper.mapToFhir(repository.serverUpdated)?.let { timestamp -> add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                timestamp["extension"]?.let { element -> put("extension", element) }
                            }) }
                            CuraTimestampMapper.mapToFhir(repository.clientCreated)?.let { timestamp -> add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                timestamp["extension"]?.let { element -> put("extension", element) }
                            }) }
                            CuraTimestampMapper.mapToFhir(repository.clientUpdated)?.let { timestamp -> add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                timestamp["extension"]?.let { element -> put("extension", element) }
                            }) }
                        })
                    }
                })
                // Adding field code of type: CodeableConcept
                resource.code?.let { codeableConcept -> CodeableConceptMapper.mapToFhir(codeableConcept)?.let { element -> put("code", element) } }
                // Adding field subject of type: Reference<CuraCitizen>
                put("subject", FhirHelper.toFhir(resource.subject))
                // Adding field status of type: ListStatusEnum
                put("status", FhirHelper.toFhir(resource.status))
                // Adding field mode of type: ListModeEnum
                put("mode", FhirHelper.toFhir(resource.mode))
                // Adding field entry of type: List<CuraActivityPause.Entry>
                resource.entry?.let { put("entry", kotlinx.serialization.json.JsonArray(it.mapNotNull { obj -> CuraActivityPause_EntryMapper.mapToFhir(obj) })) }
                // The top-level extension array is always written because start is always present.
                // mapJson looks these entries up by the same urls, so a url changed here but not
                // there makes start unreadable on the way back in.
                put("extension", buildJsonArray {
                    // Adding field start of type: LocalDateTime
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraActivityPause/start")
                        // FhirHelper.toFhir writes the date-time into the extension object being
                        // built, which is passed as the receiver, next to its url.
                        FhirHelper.toFhir(this, resource.start)
                    })
                    // Adding field end of type: LocalDateTime
                    resource.end?.let { end -> add(buildJsonObject {
                        // End gets an extension entry only when it is set; mapJson reads an absent
                        // end back as null.
                        put("url", "http://curafhir.dk/x/CuraActivityPause/end")
                        FhirHelper.toFhir(this, end)
                    }) }
                })
            }
        }
    }

}
