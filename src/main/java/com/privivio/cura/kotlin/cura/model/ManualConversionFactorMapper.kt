/*
 * Converts manual conversion factors between the data class and FHIR-style JSON. Reading takes the
 * id and three extension entries, each selected by its url, and builds the entity. Writing emits
 * the id when present and an extension array with one url-tagged entry per field. Both directions
 * live on the companion object, so callers need no instance.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class ManualConversionFactorMapper
{

    companion object : BaseElementMapper<ManualConversionFactor>
    {

        /**
         * Returns null for a null resource. Each required field goes through the same chain: first
         * the mapped extension value, then whatever CuraInvalidEntityHandler returns cast to the
         * field's type, and finally a PlatformServiceException naming the field, the type and the
         * resource id.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ManualConversionFactor?
        {

            if (jsonResource == null) return null
            // With no extension key, extension is null; a value that is not an array makes
            // jsonArray throw.
            val extension = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)
            // Example: if the factor entry is absent and the handler returns null, the exception
            // names ManualConversionFactor.factor, type Double and the resource id.
            val factor = DoubleMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/factor"))
                                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ManualConversionFactor", "factor")
                                         ?: throw PlatformServiceException("Required value for field: ManualConversionFactor.factor of type: ${Double::class.simpleName} not found for resource: ${resourceId}")) as Double
            val fromStrength = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/fromStrength"))
                                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ManualConversionFactor", "fromStrength")
                                         ?: throw PlatformServiceException("Required value for field: ManualConversionFactor.fromStrength of type: ${String::class.simpleName} not found for resource: ${resourceId}")) as String
            val toStrength = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/toStrength"))
                                     ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ManualConversionFactor", "toStrength")
                                         ?: throw PlatformServiceException("Required value for field: ManualConversionFactor.toStrength of type: ${String::class.simpleName} not found for resource: ${resourceId}")) as String
            return ManualConversionFactor(resourceId, factor, fromStrength, toStrength)
        }

        /**
         * Returns null for null input. The inner vals that repeat outer names only alias each
         * builder's receiver, so put and add go to the builder being filled.
         */
        override fun mapToFhir(resource: ManualConversionFactor?): JsonObject? {
            if (resource == null) return null
            val json = buildJsonObject { val json = this
            // The id key is written only when the entity has one, so an entity without an id
            // serializes without it.
            resource.id?.let { json.put("id", it) }
            val extensions = buildJsonArray { val extensions = this
            val fromStrengthVal = resource.fromStrength
            val fromStrength = buildJsonObject { val fromStrength = this
            fromStrength.put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/fromStrength")
            fromStrength.put("valueString", fromStrengthVal)
            }
            // Entries are added as fromStrength, toStrength, factor; mapJson finds each entry by
            // url, so this order is not what reading relies on.
            extensions.add(fromStrength)
            val toStrengthVal = resource.toStrength
            val toStrength = buildJsonObject { val toStrength = this
            toStrength.put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/toStrength")
            toStrength.put("valueString", toStrengthVal)
            }
            extensions.add(toStrength)
            val factorVal = resource.factor
            val factor = buildJsonObject { val factor = this
            factor.put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor/factor")
            // The strings are written directly as valueString, but the Double is passed with this
            // builder to FhirHelper.toFhir.
            FhirHelper.toFhir(factor, factorVal)
            }
            extensions.add(factor)
            }
            // The extension array is always written and always holds exactly three entries.
            json.put("extension", extensions)
            }
            return json
        }
    }
}
