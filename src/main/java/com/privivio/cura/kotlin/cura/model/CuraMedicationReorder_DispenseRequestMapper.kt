/*
 * Converts a medication reorder dispense request between its FHIR-style JSON form and the
 * DispenseRequest model, in both directions. mapJson reads plain fields from the top level and two
 * values from entries in the "extension" array, each found by its url, and hands every piece to
 * the matching field mapper along with the includes map. mapToFhir does the reverse: it writes the
 * plain fields first and then builds the extension array. The mapper keeps no state, so calls can
 * come in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.DurationMapper
import com.privivio.cura.kotlin.core.model.SimpleQuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraMedicationReorder_DispenseRequestMapper
{

    // The companion object implements BaseResourceMapper, so callers use the class name itself as
    // the mapper.
    companion object : BaseResourceMapper<com.privivio.cura.kotlin.cura.model.CuraMedicationReorder.DispenseRequest>
    {
        override fun mapJson(
                jsonResource: JsonObject?,
                includes: Map<String, JsonElement>
        ): CuraMedicationReorder.DispenseRequest? {

            // A missing object yields null instead of an error, which lets nested optional objects
            // be passed straight in.
            if (jsonResource == null)
            { return null }

            // This is null when the resource has no extension array, and it is passed unchanged to
            // each url lookup below.
            val extension = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Only prescriptionRenewer is required. If its extension or reference maps to null,
            // the invalid-entity handler is asked for a substitute. If the handler also returns
            // null, a PlatformServiceException is thrown that names the field and the resource id.
            // The substitute is cast to a Reference of an external organization.
            return CuraMedicationReorder.DispenseRequest(
                    id = id,

                    prescriptionRenewer  = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DispenseRequest/prescriptionRenewer"), includes) ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationReorder.DispenseRequest", "prescriptionRenewer") ?: throw com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException("Required value for field: CuraMedicationReorder.DispenseRequest.prescriptionRenewer of type: " + com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName + " not found for resource: " + id)) as Reference<CuraExternalOrganization>),
                    expectedSupplyDuration  = DurationMapper.mapJson(jsonResource["expectedSupplyDuration"]?.jsonObject, includes),
                    medication  = CodeableConceptMapper.mapJson(jsonResource["medicationCodeableConcept"]?.jsonObject, includes),
                    medicationVersion  = FmkCodeSourceAndValidityMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkCodeSourceAndValidity"), includes),
                    numberOfRepeatsAllowed  = UIntMapper.mapJson(jsonResource["numberOfRepeatsAllowed"]),
                    quantity  = SimpleQuantityMapper.mapJson(jsonResource["quantity"]?.jsonObject, includes)
            )
        }

        /**
         * Optional fields are written only when they are non-null, so absent values leave out the
         * key entirely instead of writing JSON null.
         */
        override fun mapToFhir(
                resource: CuraMedicationReorder.DispenseRequest?
        ): JsonObject? {
            if (resource == null) { return null }
            return buildJsonObject {

                resource.id?.let { put("id", it) }
                resource.medication?.let { CodeableConceptMapper.mapToFhir(it)?.let { put("medicationCodeableConcept", it) } }
                resource.numberOfRepeatsAllowed?.let { put("numberOfRepeatsAllowed", FhirHelper.toFhir(it)) }
                resource.quantity?.let { SimpleQuantityMapper.mapToFhir(it)?.let { put("quantity", it) } }
                resource.expectedSupplyDuration?.let { DurationMapper.mapToFhir(it)?.let { put("expectedSupplyDuration", it) } }
                // The extension key is always written. It always holds the prescriptionRenewer
                // entry, because that field is read without a null check, and the
                // medicationVersion entry is added only when present.
                put("extension", buildJsonArray {
                    resource.medicationVersion?.let { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")
                        // The mapped version object's entries are copied into the same object as
                        // url, so they sit beside it at one level.
                        FmkCodeSourceAndValidityMapper.mapToFhir(it)?.let { it.forEach { (key, value) -> put(key, value) } }
                    }) }
                    resource.prescriptionRenewer.let { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DispenseRequest/prescriptionRenewer")
                        // The helper receives this builder together with the reference, so the
                        // reference is written into the extension object that already holds url.
                        FhirHelper.toFhir(this, it)
                    }) }
                })
            }
        }

    }
}
