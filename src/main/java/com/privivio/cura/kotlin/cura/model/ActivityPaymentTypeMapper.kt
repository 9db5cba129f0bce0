/*
 * Converts between a JSON resource in FHIR style and ActivityPaymentType, in both directions.
 * mapJson finds each of four extensions in the resource's "extension" array by its "url" value and
 * hands the value to the Attachment, Double, Coding or LocalDateTime mapper. Any value that ends
 * up null is taken from CuraInvalidEntityHandler, and if that also gives null a
 * PlatformServiceException is thrown. mapToFhir writes the id and one extension object per field.
 * Both directions return null when given null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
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

class ActivityPaymentTypeMapper {
  companion object:BaseElementMapper<ActivityPaymentType>{
    /**
     * Each field follows the same steps: find the extension, map its value, and if the result is
     * null ask the handler for a default. So every field passed to the constructor is non-null, or
     * the call has already thrown.
     */
    override fun mapJson(jsonResource: JsonObject?, includes:Map<String, JsonElement>): ActivityPaymentType? {
      if(jsonResource == null) return null
      val extensions = jsonResource.jsonObject["extension"]?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // A missing id becomes the text "null" here. resourceId is used only in the exception
      // messages below, while the constructor gets the raw id.
      val resourceId = id.toString()
      val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
      
      // This is declared with var so that the fallback block below can replace a null mapping
      // result with the handler's default.
      var paymentAttachment = run {
        val field = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ActivityPaymentType/paymentAttachment")
        val valueAttachment = field?.jsonObject?.get("valueAttachment")?.jsonObject
        AttachmentMapper.mapJson(valueAttachment, includes)
      }
      if(paymentAttachment == null) {
          // The as cast turns the handler's result into the field type. A non-null default of any
          // other type throws ClassCastException instead of reaching the null check.
          val defaultValue = invalidEntityHandler.handleRequiredFieldMissing("ActivityPaymentType", "paymentAttachment") as Attachment?
          if (defaultValue == null) {
              throw PlatformServiceException("Required value for field: ActivityPaymentType.paymentAttachment of type: ${com.privivio.cura.kotlin.core.model.Attachment::class.simpleName} not found for resource: $resourceId")
          }
          paymentAttachment = defaultValue
      }
      
      var paymentPrice = run {
        val field = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ActivityPaymentType/paymentPrice")
        
        // The price and date mappers are given the whole extension object, not a named child such
        // as "valueAttachment". So any lookup of the value key happens inside DoubleMapper and
        // LocalDateTimeMapper.
        DoubleMapper.mapJson(field)
      }
      if(paymentPrice == null) {
          val defaultValue = invalidEntityHandler.handleRequiredFieldMissing("ActivityPaymentType", "paymentPrice") as Double?
          if (defaultValue == null) {
              throw PlatformServiceException("Required value for field: ActivityPaymentType.paymentPrice of type: ${kotlin.Double::class.simpleName} not found for resource: $resourceId")
          }
          paymentPrice = defaultValue
      }
      
      var paymentType = run {
        val field = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ActivityPaymentType/paymentType")
        val valueCoding = field?.jsonObject?.get("valueCoding")?.jsonObject
        CodingMapper.mapJson(valueCoding, includes)
      }
      if(paymentType == null) {
          val defaultValue = invalidEntityHandler.handleRequiredFieldMissing("ActivityPaymentType", "paymentType") as Coding?
          if (defaultValue == null) {
              throw PlatformServiceException("Required value for field: ActivityPaymentType.paymentType of type: ${com.privivio.cura.kotlin.core.model.Coding::class.simpleName} not found for resource: $resourceId")
          }
          paymentType = defaultValue
      }
      
      var paymentUpdatedDate = run {
        val field = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ActivityPaymentType/paymentUpdatedDate")
        
        LocalDateTimeMapper.mapJson(field)
      }
      if(paymentUpdatedDate == null) {
          val defaultValue = invalidEntityHandler.handleRequiredFieldMissing("ActivityPaymentType", "paymentUpdatedDate") as kotlinx.datetime.LocalDateTime?
          if (defaultValue == null) {
              throw PlatformServiceException("Required value for field: ActivityPaymentType.paymentUpdatedDate of type: ${kotlinx.datetime.LocalDateTime::class.simpleName} not found for resource: $resourceId")
          }
          paymentUpdatedDate = defaultValue
      }
      
      // Arguments are passed by position: id, attachment, price, type, updated date. This is a
      // different order from the one mapToFhir writes, so changes to the constructor must keep
      // this call in line with it.
      return ActivityPaymentType(
        id,
        paymentAttachment,
        paymentPrice,
        paymentType,
        paymentUpdatedDate
      )
    }

    override fun mapJsonList(list: List<JsonElement>?, map:Map<String, JsonElement>): List<ActivityPaymentType>? {
       // This adds nothing to the base mapping of lists. The map argument is passed through
       // unchanged as the includes for each element.
       return super.mapJsonList(list, map)
    }

    override fun mapToFhir(resource: ActivityPaymentType?): JsonObject? {
      if(resource == null) return null
      return buildJsonObject {
        // The "id" key is left out entirely when the id is null, instead of being written as JSON
        // null.
        resource.id?.let { put("id", it) }
        put("extension", buildJsonArray{
          
          // Extensions are written in the order price, attachment, type, date. mapJson finds each
          // one by url, so this order does not matter when the object is read back.
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/ActivityPaymentType/paymentPrice")
              // FhirHelper.toFhir writes the value into this extension's builder, so the value's
              // key name comes from that helper and not from this file.
              com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.toFhir(this, resource.paymentPrice) 
            }
          )
          
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/ActivityPaymentType/paymentAttachment")
              // If the attachment maps to null, the extension is still added, but it holds only
              // its "url".
              AttachmentMapper.mapToFhir(resource.paymentAttachment)?.let { put("valueAttachment", it) }
            }
          )
          
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/ActivityPaymentType/paymentType")
              CodingMapper.mapToFhir(resource.paymentType)?.let { put("valueCoding", it) }
            }
          )
          
          add(
            buildJsonObject {
              put("url", "http://curafhir.dk/x/ActivityPaymentType/paymentUpdatedDate")
              com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.toFhir(this, resource.paymentUpdatedDate) 
            }
          )
          
        } )
      }
    }
  }
}
