/*
 * Converts the Dosage part of a medication administration between its JSON form and the Dosage
 * model, in both directions. Reading hands method to CodeableConceptMapper and quantity to
 * SimpleQuantityMapper, and treats both as required. It finds packageVersion in the extension
 * array by its url and passes it to FmkPackageSourceAndValidityMapper. Writing rebuilds that
 * extension entry under the same url, so mapJson can find the package data again when it reads the
 * output back. The mapper holds no state, and the includes map is only passed through to the
 * nested mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.SimpleQuantity
import com.privivio.cura.kotlin.core.model.SimpleQuantityMapper
import com.privivio.cura.kotlin.cura.model.CuraIntMedicationAdministration.Dosage
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraIntMedicationAdministration_DosageMapper {
    public companion object : BaseResourceMapper<Dosage> {
        /**
         * Returns null for a null input. Otherwise id, method and quantity are resolved before the
         * extension lookup, so a missing required field stops the mapping before packageVersion is
         * read.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Dosage? {
            if (jsonResource == null) {
                return null
            }
            // An absent extension gives null, and the url lookup below receives that null as it
            // is; an extension value that is not a JSON array makes jsonArray throw.
            val extension : JsonArray? = jsonResource["extension"]?.jsonArray
            val id : String? = JsonModelHelper.getIdAsString(jsonResource)
            // If the nested mapper yields null, CuraInvalidEntityHandler is asked for a
            // substitute; only when it also returns null is a PlatformServiceException thrown,
            // naming the field and the resource id, which prints as null when the JSON has no id.
            val method : CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["method"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("CuraIntMedicationAdministration.Dosage", "method")?.let { it as CodeableConcept } ?: throw PlatformServiceException("Required value for field: CuraIntMedicationAdministration.Dosage.method of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}"))
            // Same required-field rule as method: a missing quantity falls back to the handler and
            // otherwise aborts with the same kind of exception.
            val quantity : SimpleQuantity = SimpleQuantityMapper.mapJson(jsonResource["quantity"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing<SimpleQuantity>("CuraIntMedicationAdministration.Dosage", "quantity")?.let { it as SimpleQuantity } ?: throw PlatformServiceException("Required value for field: CuraIntMedicationAdministration.Dosage.quantity of type: ${SimpleQuantity::class.simpleName} not found for resource: ${id}"))
            // packageVersion is carried as an extension identified by its url
            val package_version : FmkPackageSourceAndValidity? = FmkPackageSourceAndValidityMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/fmkPackageSourceAndValidity")?.jsonObject, includes)
            return Dosage(
                id = id,
                method = method,
                quantity = quantity,
                packageVersion = package_version,
            )
        }

        /**
         * Returns null for a null input; id, method and quantity are written only when set, or
         * when their mappers return non-null output.
         */
        public override fun mapToFhir(resource: Dosage?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                if (resource.id != null) {
                    put("id", resource.id!!)
                }
                val method: JsonElement? = CodeableConceptMapper.mapToFhir(resource.method)
                if (method != null) {
                    put("method", method)
                }
                val quantity: JsonElement? = SimpleQuantityMapper.mapToFhir(resource.quantity)
                if (quantity != null) {
                    put("quantity", quantity)
                }
                // The extension array is written even when packageVersion is null; in that case it
                // is empty, so the output always has an extension key.
                put("extension", buildJsonArray {
                    if (resource.packageVersion != null) {
                        // The package entry is a single object: the url first, then every key of
                        // the nested mapper's output copied in beside it; if that mapper returns
                        // null, only the url remains.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkPackageSourceAndValidity")
                            FmkPackageSourceAndValidityMapper.mapToFhir(resource.packageVersion)?.let {
                                it.entries.forEach { entry ->
                                    put(entry.key, entry.value)
                                }
                            }
                        })
                    }
                })
            }
        }
    }
}
