/*
 * Converts a general-assessment component between its FHIR JSON form and the
 * CuraGeneralAssessment.Component model, in both directions. mapJson reads id, code and the three
 * value fields from top-level keys, and reads four edit-tracking fields from entries in the
 * extension array, each picked out by its url. mapToFhir writes the same fields back, rebuilding
 * the extension array from whichever edit fields are set. Neither direction keeps state between
 * calls, and each returns null for a null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraGeneralAssessment_ComponentMapper {
    /**
     * The mapper lives in the companion object, so callers use the class name itself as the
     * BaseResourceMapper for components.
     */
    public companion object : BaseResourceMapper<CuraGeneralAssessment.Component> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
                CuraGeneralAssessment.Component? {
            if (jsonResource == null) {
                return null
            }
            // The extension array is read once and then searched by url for each edit field. The
            // kotlinx jsonArray accessor throws if "extension" is present but is not an array.
            val extension = jsonResource?.get("extension")?.jsonArray
            val id: String? = JsonModelHelper.getIdAsString(jsonResource)
            // A missing code is handed to the invalid entity handler; without a replacement the mapping fails
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // The handler's replacement is cast to CodeableConcept, so a replacement of any other
            // type fails with a ClassCastException. The exception message embeds id, which may be
            // null.
            val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource?.get("code")?.jsonObject, includes) 
                ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraGeneralAssessment.Component", "code")
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralAssessment.Component.code of type: " +
                        "${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // Each edit field comes from the extension entry whose "url" matches, so the position
            // of entries in the array does not affect reading.
            val editTime: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url",
                    "http://curafhir.dk/x/Component/editTime")?.jsonObject)
            val editedBy: Reference<CuraPractitioner>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url",
                    "http://curafhir.dk/x/Component/editedBy")?.jsonObject, includes) 
            val editedByOrg: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url",
                    "http://curafhir.dk/x/Component/editedByOrg")?.jsonObject, includes) 
            val editedByRole: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url",
                    "http://curafhir.dk/x/Component/editedByRole")?.jsonObject) 
            // The three value fields are read independently, and nothing here requires that only
            // one is present. JSON carrying both valueString and valueQuantity keeps both.
            val valueCodeableConcept: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource?.get("valueCodeableConcept")?.jsonObject, includes) 
            val valueQuantity: Quantity? = QuantityMapper.mapJson(jsonResource?.get("valueQuantity")?.jsonObject ?:
                null, includes) 
            // The raw element is passed here rather than an object, because a FHIR string value is
            // a primitive and not a nested object.
            val valueString: String? = StringMapper.mapJson(jsonResource?.get("valueString")) 
    
            return CuraGeneralAssessment.Component(
                id,
                code,
                editTime,
                editedBy,
                editedByOrg,
                editedByRole,
                valueCodeableConcept,
                valueQuantity,
                valueString
            )
        }
    
        /**
         * Reverses mapJson: top-level keys are written first, then the extension array is built
         * and attached last.
         */
        public override fun mapToFhir(resource: CuraGeneralAssessment.Component?): JsonObject? {
            if (resource == null) {
                return null
            }
            val jsonBuilder = buildJsonObject {
                // id is written only when it is non-null, and code is skipped if its mapper
                // returns null, so the output can lack fields that mapJson requires.
                resource.id?.also { value -> this@buildJsonObject.put("id", value) }
               val code = CodeableConceptMapper.mapToFhir(resource.code)
               code?.also { value -> this@buildJsonObject.put("code", value) }
               
               resource.valueCodeableConcept?.also { pricod ->
                   val value = CodeableConceptMapper.mapToFhir(pricod)
                   value?.also { fhirValue -> this@buildJsonObject.put("valueCodeableConcept", fhirValue) }
                   
               }
               
               resource.valueQuantity?.also { pricod ->
                   val value = QuantityMapper.mapToFhir(pricod)
                   value?.also { fhirValue -> this@buildJsonObject.put("valueQuantity", fhirValue) }
                   
               }
               
               resource.valueString?.also { value -> this@buildJsonObject.put("valueString",
                       FhirHelper.toFhir(value)) }
               
               // Extensions are emitted in the order editTime, editedBy, editedByRole,
               // editedByOrg. Reading matches entries by url, so this order still round-trips.
               val jsonArray = buildJsonArray {
               
               resource.editTime?.also {
                   value ->
                       val extObject = buildJsonObject {
           put("url", "http://curafhir.dk/x/Component/editTime")
                       // FhirHelper.toFhir writes the value's fields into the same object that
                       // already holds the url, so each extension is a single flat object.
                       FhirHelper.toFhir(this, value)
                       }
               add(extObject)
               } 
               
               resource.editedBy?.also {
                   value ->
                       val extObject = buildJsonObject {
           put("url", "http://curafhir.dk/x/Component/editedBy")
                       FhirHelper.toFhir(this, value)
                       }
               add(extObject)
               } 
               
               resource.editedByRole?.also {
                   value ->
                       val extObject = buildJsonObject {
           put("url", "http://curafhir.dk/x/Component/editedByRole")
                                  
           // editedByRole is written directly under "valueString" instead of going through
           // FhirHelper like the other three extensions.
           put("valueString", value)
                       }
               
               add(extObject)
               } 
               
               resource.editedByOrg?.also {
                   value ->
                       val extObject = buildJsonObject {
           put("url", "http://curafhir.dk/x/Component/editedByOrg")
                       FhirHelper.toFhir(this, value)
                       }
               add(extObject)
               } 
               }
               
            // "extension" is always written, even when none of the four edit fields is set. For
            // example, a component with only code and valueString produces "extension": [].
            put("extension", jsonArray)
            }
    
            return jsonBuilder
        }
    }
}
