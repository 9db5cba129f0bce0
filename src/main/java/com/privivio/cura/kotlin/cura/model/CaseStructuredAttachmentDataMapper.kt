/*
 * Converts a case's structured attachment data between FHIR-style JSON and the
 * CaseStructuredAttachmentData model, with both fields stored as entries of an "extension" array.
 * Each entry is keyed by its "url" value. mapJson finds the category-code and url entries and
 * hands them to CodingMapper and UriMapper. mapToFhir rebuilds the same two entries in the other
 * direction, so JSON it produces has the layout mapJson reads.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CaseStructuredAttachmentDataMapper {
    companion object : BaseElementMapper<CaseStructuredAttachmentData> {
        /**
         * A null resource yields null. If "extension" is absent, neither lookup finds a match and
         * both fields take the missing-value path.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CaseStructuredAttachmentData? {
            return jsonResource?.let {
                val extensions = jsonResource["extension"]?.jsonArray
                val id = JsonModelHelper.getIdAsString(jsonResource)

                // Only the entry's nested valueCoding object is passed to CodingMapper. When that
                // yields null, CuraInvalidEntityHandler supplies a replacement. If the handler
                // also returns null, a PlatformServiceException naming the field, type and
                // resource id is thrown.
                val categoryCode = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCase/attachmentData/categoryCode")?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CaseStructuredAttachmentData", "categoryCode") ?: throw PlatformServiceException("Required value for field: CaseStructuredAttachmentData.categoryCode of type: ${Coding::class.simpleName} not found for resource: ${id.toString()}")) as Coding
                // Unlike categoryCode, UriMapper receives the whole extension entry rather than a
                // nested value. The missing-value handling is the same as for categoryCode.
                val url = UriMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCase/attachmentData/url")?.jsonObject
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CaseStructuredAttachmentData", "url") ?: throw PlatformServiceException("Required value for field: CaseStructuredAttachmentData.url of type: ${Uri::class.simpleName} not found for resource: ${id.toString()}")) as Uri

                CaseStructuredAttachmentData(id, categoryCode, url)
            }
        }

        /**
         * Writes the url entry before the categoryCode entry. mapJson finds entries by their url
         * key, so this order does not matter when reading back.
         */
        override fun mapToFhir(resource: CaseStructuredAttachmentData?): JsonObject? {
            return resource?.let { it ->
                buildJsonObject {
                    // The id is written only when present, so the output may have no id.
                    it.id?.let { put("id", it) }
                    put(
                        "extension",
                        buildJsonArray {
                            val url = it.url
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCase/attachmentData/url")
                                    // FhirHelper writes the url value directly into this entry's
                                    // builder, next to its "url" key.
                                    FhirHelper.toFhir(this, url)
                                }
                            )
                            val categoryCode = it.categoryCode
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCase/attachmentData/categoryCode")
                                    // When CodingMapper returns null, the entry keeps only its
                                    // "url" key.
                                    CodingMapper.mapToFhir(categoryCode)
                                        ?.let { put("valueCoding", it) }
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}
