/*
 * Converts one designation of a ValueSet code-system concept between JSON and
 * ValueSet.CodeSystemConceptDesignation. mapJson reads an optional element id, the required value,
 * an optional language and an optional use coding through CodingMapper. mapToFhir writes the same
 * fields back and leaves out any optional key whose value is absent.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The designation must be elsewhere identified in terms of the particular source and language for the designation.
 */
public class ValueSet_CodeSystemConceptDesignationMapper {

   public companion object : BaseResourceMapper<ValueSet.CodeSystemConceptDesignation> {

      @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
      public override fun mapJson(jsonResource: JsonObject?, includes: Map<String,JsonElement>): ValueSet.CodeSystemConceptDesignation? {
          if(jsonResource == null) return null

          // This element id is an optional string, unlike the required resource Id. It is copied
          // into the model and used in the error message below.
          val id  =  JsonModelHelper.getIdAsString(jsonResource)
          // value is required. When it is missing, CoreInvalidEntityHandler may supply one, and
          // only a null from both makes this throw PlatformServiceException.
          val value  =  StringMapper.mapJson(jsonResource["value"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet.CodeSystemConceptDesignation", "value") ?: throw PlatformServiceException("Required value for field: ValueSet.CodeSystemConceptDesignation.value of type: ${String::class.simpleName} not found for resource: ${id}")
          val language  =  StringMapper.mapJson(jsonResource["language"])
          // use is passed the includes map; language is read as a plain string.
          val use  =  CodingMapper.mapJson(jsonResource["use"]?.jsonObject, includes)

        return ValueSet.CodeSystemConceptDesignation(
                id, value, language, use
        ) 
    }

    public override fun mapToFhir(resource: ValueSet.CodeSystemConceptDesignation?): JsonObject? {
      if(resource == null) return null
      return buildJsonObject {

      // The id key is written only when the element has one.
      resource.id?.let {
         put("id", it)
      }
      if(resource.language != null) {
         put("language", FhirHelper.toFhir(resource.language))
      }
      // The use key is left out both when use is null and when CodingMapper returns null for it.
      if(resource.use != null) {
           val values: JsonObject? = CodingMapper.mapToFhir(resource.use)
           if (values != null) {
              put("use", values)
           }
      }
      // value is written last and without a check, since mapJson guarantees it is non-null.
      put("value", FhirHelper.toFhir(resource.value))
      }

     }
   }
}
