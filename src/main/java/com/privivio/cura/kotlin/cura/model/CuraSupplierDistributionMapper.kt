/*
 * Converts CuraSupplierDistribution values to and from FHIR-style JSON, where every field except
 * the id is carried as an entry in an "extension" array, told apart by its "url". Reading looks up
 * each extension by url, so the order of entries in the input does not matter, while writing emits
 * them in a fixed order. Supplier is the one required field: reading throws or defers to the
 * invalid-entity handler when it is absent, and writing always emits it. Nested values are handed
 * to the amount-type, reference, boolean and string mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraSupplierDistributionMapper {

	companion object : BaseElementMapper<CuraSupplierDistribution> {

  override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraSupplierDistribution? {
    jsonResource ?: return null

    // Stays null when the resource has no extension array, and is passed on as is to each lookup
    // below.
    val extensionList = jsonResource["extension"]?.jsonArray

    val id = JsonModelHelper.getIdAsString(jsonResource)
// If no supplier extension maps to a reference, the invalid-entity handler is asked for a
// fallback, and only when that is also null is a PlatformServiceException thrown naming the
// resource id. The fallback is cast to Reference<CuraOrganization>. Competence comes from the
// extension's valueCode string, and amount types are gathered from every extension that shares
// their url.
return CuraSupplierDistribution(id = id, supplier = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraSupplierDistribution/supplier")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSupplierDistribution", fieldName = "supplier") ?: throw PlatformServiceException("Required value for field: CuraSupplierDistribution.supplier of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>, amountType = AmountTypeMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionList, "url", "http://curafhir.dk/x/AmountType"), includes), competence = ActivityCompetenceLevelValueSet.get(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraSupplierDistribution/competence")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content), delegated = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraSupplierDistribution/delegated")?.jsonObject), distributionId = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraSupplierDistribution/distributionId")?.jsonObject), remark = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraSupplierDistribution/remark")?.jsonObject))
}

override fun mapToFhir(resource: CuraSupplierDistribution?): JsonObject? {
  resource ?: return null

  return buildJsonObject {
    resource.id?.let { put("id", it) }

    val extensionList = buildJsonArray {
      // Each amount type becomes its own extension. The url is put first and then every key of the
      // mapped object is copied in, so a mapped key named url would replace it.
      resource.amountType?.forEach {
        add(
          buildJsonObject {
            put("url", "http://curafhir.dk/x/AmountType")
            AmountTypeMapper.mapToFhir(it)?.let {
            for(entry in it.entries) {
                put(entry.key, entry.value)
            }
            }
          }
        )
      }
      // Written unconditionally, unlike the optional fields below, because mapJson treats the
      // supplier as required.
      add(
        buildJsonObject {
          put("url", "http://curafhir.dk/x/CuraSupplierDistribution/supplier")
          FhirHelper.toFhir(this, resource.supplier)
        }
      )
      // Optional fields are added only when set, so an absent value produces no extension at all
      // rather than an empty one.
      resource.distributionId?.let {
        add(
          buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraSupplierDistribution/distributionId")
            put("valueString", it)
          }
        )
      }
      resource.delegated?.let {
        add(
          buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraSupplierDistribution/delegated")
            FhirHelper.toFhir(this, it)
          }
        )
      }
      resource.remark?.let {
        add(
          buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraSupplierDistribution/remark")
            put("valueString", it)
          }
        )
      }
      resource.competence?.let {
        add(
          buildJsonObject {
            put("url", "http://curafhir.dk/x/CuraSupplierDistribution/competence")
            FhirHelper.toFhir(this, it)
          }
        )
      }

    }

    // The extension key is always written, even when the array holds only the supplier entry.
    put("extension", extensionList)
  }
}
}
}
