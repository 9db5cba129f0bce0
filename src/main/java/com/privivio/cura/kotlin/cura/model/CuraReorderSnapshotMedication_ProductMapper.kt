/*
 * Converts the product part of a reorder snapshot medication between its model form and a FHIR
 * JSON object. mapJson reads an optional string id, a required strengthText extension and an
 * optional form. mapToFhir writes the same three back, emitting id and form only when present and
 * the strengthText extension every time. Both directions use the same strengthText URL, which must
 * match for the value to survive a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraReorderSnapshotMedication_ProductMapper {

    companion object : BaseResourceMapper<CuraReorderSnapshotMedication.Product> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraReorderSnapshotMedication.Product? {
            if (jsonResource == null) {
                return null
            }

            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // The id is kept as a nullable string, and mapToFhir omits it when null.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // The whole extension object whose url is the strengthText URL goes to StringMapper.
            // If that yields null, the handler-then-throw chain applies, and the message names the
            // product id, which may be null.
            val strengthText = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/strengthText")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReorderSnapshotMedication.Product", "strengthText") ?: throw PlatformServiceException("Required value for field: CuraReorderSnapshotMedication.Product.strengthText of type: ${String::class.simpleName} not found for resource: $id")
            // form is optional, so a missing or unmappable form simply stays null.
            val form = CodeableConceptMapper.mapJson(jsonResource["form"]?.jsonObject, includes)
            return CuraReorderSnapshotMedication.Product(
                id,
                strengthText,
                form
            )

        }

        /**
         * Null input yields null. Otherwise the output order is id, form, then the extension
         * array.
         */
        override fun mapToFhir(resource: CuraReorderSnapshotMedication.Product?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.also { id ->
                    put("id", id)
                }
                resource.form?.also { form ->
                    CodeableConceptMapper.mapToFhir(form)?.also {
                        put("form", it)
                    }
                }
                // This extension is written on every call, carrying strengthText as valueString.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/strengthText")
                        put("valueString", resource.strengthText)
                    }
                }
            }
        }
    }
}
