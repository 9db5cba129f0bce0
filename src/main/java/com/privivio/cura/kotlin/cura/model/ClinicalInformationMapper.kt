/*
 * Converts ClinicalInformation to and from a FHIR-style JSON object in which each field sits in
 * its own entry of the "extension" array, identified by its url. mapJson finds the three
 * extensions and maps each one with its own mapper. When a mapper yields null, it asks
 * CuraInvalidEntityHandler for a substitute value and throws PlatformServiceException if there is
 * none. mapToFhir writes the id if present, then one extension object per field.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class ClinicalInformationMapper {
    companion object : BaseElementMapper<ClinicalInformation> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): ClinicalInformation? {
            // Null input gives null rather than an exception.
            if(jsonResource == null) {
                return null
            }
            // If "extension" is absent, jsonArray is null and is passed to each findJsonObject
            // call as it is.
            val jsonArray: JsonArray? = jsonResource["extension"]?.jsonArray
            // The id is read first so that each exception message below can name the resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            val signedBy_jsonObject = JsonHelper.findJsonObject(jsonArray, "url","http://curafhir.dk/x/clinicalInformation/signedBy")
            // Fallback chain: mapped reference, else the handler's substitute cast to
            // Reference<CuraPractitioner>, else an exception naming the field and id.
            val signedBy = CuraReferenceMapper.mapJson(signedBy_jsonObject,includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ClinicalInformation","signedBy")
                ?: throw PlatformServiceException("Required value for field: ClinicalInformation.signedBy of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>

            val signedByRole_jsonObject = JsonHelper.findJsonObject(jsonArray, "url","http://curafhir.dk/x/clinicalInformation/signedByRole")
            // The role's Coding sits under "valueCoding" inside the extension, so that inner
            // object is taken out before mapping.
            val signedByRole_valueCoding = signedByRole_jsonObject?.get("valueCoding")?.jsonObject
            val signedByRole = CodingMapper.mapJson(signedByRole_valueCoding,includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ClinicalInformation","signedByRole")
                ?: throw PlatformServiceException("Required value for field: ClinicalInformation.signedByRole of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding

            val text_jsonObject = JsonHelper.findJsonObject(jsonArray, "url","http://curafhir.dk/x/clinicalInformation/text")
            // Unlike signedByRole, StringMapper receives the whole extension object.
            val text = StringMapper.mapJson(text_jsonObject)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ClinicalInformation","text")
                ?: throw PlatformServiceException("Required value for field: ClinicalInformation.text of type: ${String::class.simpleName} not found for resource: $id")) as String

            // Arguments follow the constructor's declared order: id, signedBy, signedByRole, text.
            return ClinicalInformation(
               id, signedBy, signedByRole, text
            )
        }

        override fun mapToFhir(resource: ClinicalInformation?): JsonObject? {
            if(resource == null) {
                return null
            }

            return buildJsonObject {
                // The "id" key is left out entirely when id is null.
                resource.id?.let { put("id", it) }
                // Extensions are written in the order text, signedBy, signedByRole; mapJson looks
                // each one up by url, so it does not depend on this order.
                putJsonArray("extension") {
                    resource.text.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/clinicalInformation/text")
                            put("valueString", it)
                        })
                    }
                    resource.signedBy.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/clinicalInformation/signedBy")
                            // This extension's builder is passed to FhirHelper.toFhir together
                            // with the reference, so the helper adds the reference content next to
                            // the url.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.signedByRole.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/clinicalInformation/signedByRole")
                            // If CodingMapper returns null, the extension is still added, holding
                            // only its url.
                            CodingMapper.mapToFhir(it)?.let { coding -> put("valueCoding", coding) }
                        })
                    }
                }
            }
        }

    }
}
