/*
 * Converts a CuraDynamicObservation.Component between its FHIR JSON form and the model object, in
 * both directions, through a companion object that implements BaseResourceMapper. mapJson reads
 * each field with the mapper for its type and takes summary from an extension entry matched by
 * url. mapToFhir writes the same fields back, leaving out nulls, and rebuilds that extension
 * entry. The two methods share no state, so they can be called in any order. Only the
 * complex-typed fields get the includes map on read, and primitive values are written through
 * FhirHelper.toFhir.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.core.model.RangeMapper
import com.privivio.cura.kotlin.core.model.RatioMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraDynamicObservation_ComponentMapper {
  public companion object : BaseResourceMapper<CuraDynamicObservation.Component> {
    /**
     * Returns null when jsonResource is null; otherwise every Component field is filled from the
     * same JSON object, and any field missing from the JSON becomes null except code.
     */
    public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
        CuraDynamicObservation.Component? {
      return jsonResource?.let {
          // The extension array is read once so the summary lookup below can search it; it is null
          // when there is no "extension" key, and kotlinx jsonArray throws if the key holds
          // something other than an array.
          val extensions = jsonResource["extension"]?.jsonArray

          // summary comes from the extension entry whose "url" equals the Component summary url,
          // so an extension with any other url is ignored and summary stays null when no entry
          // matches.
          CuraDynamicObservation.Component(
              id = JsonModelHelper.getIdAsString(jsonResource),

              code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: run {
                      // Reached when code is absent or its mapper returns null: the handler may
                      // supply a substitute, which is cast to CodeableConcept, and a null from the
                      // handler throws PlatformServiceException with this message naming the
                      // resource id.
                      val msg =
                        "Required value for field: CuraDynamicObservation.Component.code of type: CodeableConcept not found for resource: ${JsonModelHelper.getIdAsString(jsonResource)}"
                      (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                            "CuraDynamicObservation.Component", "code") ?:
                          throw
                          PlatformServiceException(msg)) as CodeableConcept
                    },
              summary =
                  BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,
                      "url", "http://curafhir.dk/x/Component/summary")?.jsonObject),
              valueAttachment =
                  AttachmentMapper.mapJson(jsonResource["valueAttachment"]?.jsonObject, includes),
              valueCodeableConcept =
                  CodeableConceptMapper.mapJson(jsonResource["valueCodeableConcept"]?.jsonObject,
                      includes),
              valuePeriod = PeriodMapper.mapJson(jsonResource["valuePeriod"]?.jsonObject, includes),
              valueQuantity = QuantityMapper.mapJson(jsonResource["valueQuantity"]?.jsonObject, includes),
              valueRange = RangeMapper.mapJson(jsonResource["valueRange"]?.jsonObject, includes),
              valueRatio = RatioMapper.mapJson(jsonResource["valueRatio"]?.jsonObject, includes),
              valueDateTime = LocalDateTimeMapper.mapJson(jsonResource["valueDateTime"]),
              valueString = StringMapper.mapJson(jsonResource["valueString"]),
              valueTime = LocalTimeMapper.mapJson(jsonResource["valueTime"])
          )
        }
    }

    /**
     * Returns null for a null resource; each optional field becomes a key only when it is non-null
     * and its mapper also returns a non-null object.
     */
    public override fun mapToFhir(resource: CuraDynamicObservation.Component?): JsonObject? {
      return resource?.let {
          val mapper = FhirHelper
          buildJsonObject {
            resource.id?.also {
                put("id",
                    it)
              }
            // code is passed to its mapper without a null check of its own, so the "code" key is
            // left out only when the mapper returns null.
            CodeableConceptMapper.mapToFhir(resource.code)?.also {
                put("code",
                    it)
              }
            resource.valueAttachment?.also {
                AttachmentMapper.mapToFhir(it)?.also {
                    put("valueAttachment",
                        it)
                  }
              }
            resource.valueCodeableConcept?.also {
                CodeableConceptMapper.mapToFhir(it)?.also {
                    put("valueCodeableConcept",
                        it)
                  }
              }
            resource.valuePeriod?.also {
                PeriodMapper.mapToFhir(it)?.also {
                    put("valuePeriod",
                        it)
                  }
              }
            resource.valueQuantity?.also {
                QuantityMapper.mapToFhir(it)?.also {
                    put("valueQuantity",
                        it)
                  }
              }
            resource.valueRange?.also {
                RangeMapper.mapToFhir(it)?.also {
                    put("valueRange",
                        it)
                  }
              }
            resource.valueRatio?.also {
                RatioMapper.mapToFhir(it)?.also {
                    put("valueRatio",
                        it)
                  }
              }
            // Date-time, string and time values are written as the JSON form that
            // FhirHelper.toFhir builds for each type, not through a type mapper.
            resource.valueDateTime?.also {
                put("valueDateTime",
                    mapper.toFhir(it))
              }
            resource.valueString?.also {
                put("valueString",
                    mapper.toFhir(it))
              }
            resource.valueTime?.also {
                put("valueTime",
                    mapper.toFhir(it))
              }
            // The "extension" key is always written; when summary is null the result holds an
            // empty array, for example "extension": [].
            put("extension",
                buildJsonArray {
                  resource.summary?.also { summary ->
                      add(buildJsonObject {
                            put("url",
                                "http://curafhir.dk/x/Component/summary")
                            // FhirHelper adds the summary value to the entry next to its url,
                            // which pairs with the url lookup that mapJson uses to find it again.
                            mapper.toFhir(this, summary)
                          })
                    }
                }
              )
          }
        }
    }
  }
}
