/*
 * Converts between a DepotAttachmentsData and FHIR-style JSON, where each field sits as its own
 * entry in the resource's extension array and is found by url. mapJson looks up each entry by url
 * and maps it with that field's own mapper. When a mapper yields null, mapJson asks
 * CuraInvalidEntityHandler for a replacement, and throws if there is none. mapToFhir writes the
 * same three entries back, so the url literals in both methods must stay in step.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.core.model.CuraAttachmentMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class DepotAttachmentsDataMapper {
    companion object : BaseElementMapper<DepotAttachmentsData> {

            /**
             * Returns null only for a null resource. Otherwise all three fields must resolve,
             * either by mapping or through the invalid-entity handler, or a
             * PlatformServiceException ends the call.
             */
            override fun mapJson(jsonResource : JsonObject?, includes : Map<String, JsonElement>) : DepotAttachmentsData? {
                if(jsonResource==null)return null

                // Passed to the handler and built into the error messages, so it names this entity
                // in any report of a missing field.
                val entityName = "DepotAttachmentsData" 

                // When the resource has no extension key, this stays null and is handed as is to
                // each findJsonObject lookup below.
                val extensions = jsonResource["extension"]?.jsonArray
                val id = JsonModelHelper.getIdAsString(jsonResource)

                var attachmentOfType: CuraAttachment
                // The attachment mapper receives the whole extension entry, url included. By
                // contrast, attachmentType below is first unwrapped to its valueCodeableConcept.
                CuraAttachmentMapper.mapJson(
                    JsonHelper.findJsonObject (
                         extensions,"url","http://curafhir.dk/x/CuraAttachment"
                     ),
                     includes
                )
                 .let{
                     if (it != null) {
                         attachmentOfType = it
                     }else{
                         // The handler's result replaces the missing value. A null result becomes
                         // a PlatformServiceException naming entity, field, type and resource id,
                         // and a non-null value of another type fails the cast.
                         attachmentOfType = (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                             entityName,
                             "attachment"
                         ) ?: throw PlatformServiceException("Required value for field: ${entityName}.${"attachment"} of type: ${CuraAttachment::class.simpleName} not found for resource: ${id}")) as CuraAttachment
                     }
                 }

                var attachmentTypeOfType: CodeableConcept
                CodeableConceptMapper.mapJson(
                    JsonHelper.findJsonObject (
                         extensions,"url","http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/attachmentType"
                     )?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                    includes
                )
                 .let{
                     if (it != null) {
                         attachmentTypeOfType = it
                     }else{
                         attachmentTypeOfType = (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                             entityName,
                             "attachmentType"
                         ) ?: throw PlatformServiceException("Required value for field: ${entityName}.${"attachmentType"} of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
                     }
                 }

                var citizenAccessOfType: Boolean
                // BooleanMapper gets the whole entry, matching mapToFhir, where FhirHelper.toFhir
                // writes the boolean into that same entry object.
                BooleanMapper.mapJson(
                    JsonHelper.findJsonObject (
                        extensions,"url","http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/citizenAccess"
                     )
                )
                 .let{
                     if (it != null) {
                         citizenAccessOfType = it
                     }else{
                         citizenAccessOfType = (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                             entityName,
                             "citizenAccess"
                         ) ?: throw PlatformServiceException("Required value for field: ${entityName}.${"citizenAccess"} of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
                     }
                 }
				 
				 // Kotlin accepts these locals as definitely assigned because every if/else branch
				 // above either assigns them or throws.
				 return DepotAttachmentsData(
						id = id,
						attachment = attachmentOfType,
						attachmentType = attachmentTypeOfType,
						citizenAccess = citizenAccessOfType
				 )
            }

        /**
         * The entry order written here (attachment, citizenAccess, attachmentType) differs from
         * mapJson's reading order. This is harmless because mapJson finds entries by url, not by
         * position.
         */
        override fun mapToFhir(resource : DepotAttachmentsData?) : JsonObject? {
            if (resource==null)return null

            return buildJsonObject {
                // The id key is left out entirely when id is null.
                resource.id?.let { put("id", it) }

                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAttachment")
                        // The attachment's JSON keys are copied into this entry beside url. A url
                        // key in that output would replace the one just written.
                        CuraAttachmentMapper.mapToFhir(resource.attachment)?.let{
                            it.forEach{ entry ->
                                put(entry.key, entry.value)
                            }
                        }
                    }

                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/citizenAccess")
                        // Writes the boolean into this same builder, in the shape that
                        // BooleanMapper.mapJson reads back.
                        FhirHelper.toFhir(this, resource.citizenAccess)
                    }

                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData/attachmentType")
                        // If the concept maps to null, the entry keeps only its url. mapJson then
                        // finds no valueCodeableConcept and takes the missing-field path.
                        CodeableConceptMapper.mapToFhir(resource.attachmentType)?.let{ put("valueCodeableConcept", it)}
                    }
                }
            }
        }

    }
}
