/*
 * Maps ExternalContactPoint to and from a JSON object in which each field is an entry of an
 * "extension" array, told apart by its "url". mapJson finds each entry by url, and mapToFhir
 * writes the same two urls, so the strings in both methods must match for a round trip. The
 * telephone value is delegated to CuraContactPointMapper in both directions, and includes are
 * passed through unchanged.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * <p>
 * Mapper for [ExternalContactPoint]
 * </p>
 */
public class ExternalContactPointMapper {
  public companion object : BaseElementMapper<ExternalContactPoint> {
    public override fun mapJson(jsonResource: JsonObject?,
        includes: Map<String, JsonElement>): ExternalContactPoint? {
      if (jsonResource == null) return null
      // This is null when the object has no "extension" key. Both required fields are searched for
      // in this array.
      val extension = jsonResource["extension"]?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // The whole matching entry (url plus value) is handed to StringMapper. If that gives null,
      // the missing-field handler is tried, and then an exception is thrown.
      val officeHours = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/externalContactPoint/officeHours")
        ?.jsonObject) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<String>("ExternalContactPoint", "officeHours")
        ?: throw PlatformServiceException(
            "Required value for field: ExternalContactPoint.officeHours of type: ${String::class.simpleName} not found for resource: ${id}")

      // Unlike officeHours, only the entry's "valueContactPoint" member is mapped. A missing entry
      // or member yields null and follows the same handler-then-exception path.
      val telephoneNumber =
          CuraContactPointMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/externalContactPoint/telephoneNumber")?.jsonObject?.get("valueContactPoint")?.jsonObject,
              includes) ?:
          CoreInvalidEntityHandler.handleRequiredFieldMissing<CuraContactPoint>("ExternalContactPoint",
          "telephoneNumber") ?: throw PlatformServiceException(
            "Required value for field: ExternalContactPoint.telephoneNumber of type: ${CuraContactPoint::class.simpleName} not found for resource: ${id}")

      // The id from JsonModelHelper is also the one quoted in both error messages above.
      return ExternalContactPoint(id = id, officeHours = officeHours, telephoneNumber =
          telephoneNumber)
    }

    public override fun mapToFhir(resource: ExternalContactPoint?): JsonObject? {
      if (resource == null) return null
      return buildJsonObject {
        resource.id?.let{ put("id", it) }
        put("extension", buildJsonArray {

          add(buildJsonObject  {
            put("url", "http://curafhir.dk/x/CuraOrganization/externalContactPoint/officeHours")
            // officeHours is written as "valueString", the form mapJson reads back through the
            // entry lookup.
            put("valueString", resource.officeHours)
          })

          add(buildJsonObject  {
            put("url", "http://curafhir.dk/x/CuraOrganization/externalContactPoint/telephoneNumber")
            // When CuraContactPointMapper returns null, this entry carries only its url. Reading
            // it back would then reach the telephoneNumber missing-field path.
            CuraContactPointMapper.mapToFhir(resource.telephoneNumber)?.let{ put("valueContactPoint",
                it) }
          })

        })
      }
    }
  }

}
