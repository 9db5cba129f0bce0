/*
 * Converts between FHIR Basic resource JSON and the RecordAccess model, in both directions,
 * through a companion object that implements BaseResourceMapper. mapJson reads the id, code,
 * subject, attachment extensions and meta, handing each part to its own mapper. mapToFhir rebuilds
 * a Basic resource with profiles, timestamps, code, subject and attachment extensions. Attachments
 * are stored as extension entries keyed by one fixed URL, so both directions must use the same URL
 * string.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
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
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class RecordAccessMapper {

    /**
     * Because the mapper is a companion object, callers use RecordAccessMapper.mapJson and
     * mapToFhir directly, with no instance.
     */
    companion object: BaseResourceMapper<RecordAccess> {
        /**
         * A null input gives null. The includes map is passed on unchanged to the code, subject
         * and attachment mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RecordAccess? = jsonResource?.let {
            val extensionArray = it["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getId(it)

            // A missing id throws at once, with no call to CuraInvalidEntityHandler, unlike code
            // and subject.
            val id = resourceId ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: $resourceId")
            // If code is missing or maps to null, handleRequiredFieldMissing is tried next. The
            // mapper throws only if that call also returns null.
            val code = CodeableConceptMapper.mapJson(it["code"]?.jsonObject,includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("RecordAccess","code") ?: throw PlatformServiceException("Required value for field: RecordAccess.code of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId")
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(it["subject"]?.jsonObject,includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraCitizen>>("RecordAccess","subject") ?: throw PlatformServiceException("Required value for field: RecordAccess.subject of type: ${Reference::class.simpleName} not found for resource: $resourceId")
            // Keeps only the extension entries whose url equals the attachments URL. From each it
            // takes valueAttachment, and drops entries that lack one. The let runs even when no
            // entry matches or there is no extension array, so mapJsonList may receive null.
            val attachments =
                JsonHelper.findJsonObjectList(extensionArray,"url","http://curafhir.dk/x/RecordAccess/attachments")
                    ?.mapNotNull { it["valueAttachment"]?.jsonObject }.let { AttachmentMapper.mapJsonList(it, includes) }
            // Meta is read against RecordAccess.fhirProfile, which mapToFhir writes first in the
            // profile array.
            val meta = JsonModelHelper.getMetaInformation(it, RecordAccess.fhirProfile)
            RecordAccess(id = id, code = code, subject = subject, attachments = attachments, meta  = meta)
        }

        override fun mapToFhir(resource: RecordAccess?): JsonObject? = resource?.let{resource->
            buildJsonObject {
                // Output is always typed Basic, whatever profiles the meta carries.
                put("resourceType","Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The base profile always comes first, followed by any additional profiles in
                    // their stored order.
                    putJsonArray("profile"){
                        add(RecordAccess.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    resource.meta?.lastUpdated?.run { put("lastUpdated",this) }
                    // versionId comes from the version part of the id, not from meta.
                    resource.id.version?.run { put("versionId",this) }

                    // The meta extension array is written only when timestamps exist. Each of the
                    // four timestamps that maps to non-null adds one entry with its own profile
                    // URL, and only the mapped timestamp's nested extension is copied. For
                    // example, if only serverCreated maps, the array holds one entry.
                    resource.meta?.timestamps?.also {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.also {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.also {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.also {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.also {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also { put("extension", it) }
                                }
                            }
                        }
                    }
                }

                // The code key is left out when CodeableConceptMapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.also { put("code", it) }
                put("subject", with(FhirHelper) { resource.subject.toFhir() })

                // This extension array is always written, and it is empty when attachments is
                // null. An attachment that maps to null still adds an entry that holds only the
                // url.
                putJsonArray("extension"){
                    resource.attachments?.forEach { attachment ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/RecordAccess/attachments")
                            AttachmentMapper.mapToFhir(attachment)?.also { put("valueAttachment", it) }
                        }
                    }
                }
            }
        }
    }
}
