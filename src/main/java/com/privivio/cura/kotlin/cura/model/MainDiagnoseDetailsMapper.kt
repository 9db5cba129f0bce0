/*
 * Converts MainDiagnoseDetails to and from a FHIR-style JSON object in which the code and the text
 * are each stored as an extension entry, keyed by its url, with a valueString. mapToFhir writes
 * the id only when it is set, then the extension entries, while mapJson reads the id through
 * JsonModelHelper and finds each entry by url. A null input gives null in both directions. The url
 * strings must match in both methods, or written values are not read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class MainDiagnoseDetailsMapper {

  public companion object : BaseElementMapper<MainDiagnoseDetails> {

    override fun mapToFhir(resource: MainDiagnoseDetails?): JsonObject? {
    if (resource == null){
      return null
    }
    return buildJsonObject {
      val id = resource.id
      if(id!=null) {
        put("id",id)
      }
      // The array is always written, so an object with no code and no text still comes out as, for
      // example, {"id":"x","extension":[]}.
      putJsonArray("extension") {
        val diagnoseCode=resource.diagnoseCode
        if(diagnoseCode!=null) {
          add(buildJsonObject {
            put("url","http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode")
            put("valueString",diagnoseCode)
          })
        }
        val diagnoseText=resource.diagnoseText
        if(diagnoseText!=null) {
          add(buildJsonObject {
            put("url","http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText")
            put("valueString",diagnoseText)
          })
        }
      }
    }
    }
    override fun mapJson(
        jsonResource: JsonObject?,
        includes: Map<String, JsonElement>
    ): MainDiagnoseDetails? {
    if (jsonResource==null) {
      return null
    }
    // A missing extension key gives null here, which is passed to findJsonObject as is.
    val jsonArray= jsonResource["extension"]?.jsonArray
    val id = JsonModelHelper.getIdAsString(jsonResource)
    val diagnoseCodeObject=JsonHelper.findJsonObject(jsonArray,"url","http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseCode")
    // The safe call keeps a missing entry as null, while a found element that is not a JSON object
    // makes jsonObject throw.
    val diagnoseCode=StringMapper.mapJson(diagnoseCodeObject?.jsonObject)
    val diagnoseTextObject=JsonHelper.findJsonObject(jsonArray,"url","http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails/diagnoseText")
    val diagnoseText=StringMapper.mapJson(diagnoseTextObject?.jsonObject)

    // Arguments follow the constructor order of id, code, text.
    return MainDiagnoseDetails(id,diagnoseCode,diagnoseText)
  }

  /**
   * Hands list and map unchanged to the BaseElementMapper default.
   */
  override fun mapJsonList(
    list: List<JsonElement>?,
    map: Map<String, JsonElement>
  ): List<MainDiagnoseDetails>? {
    return super.mapJsonList(list, map)
  }
  }

}
