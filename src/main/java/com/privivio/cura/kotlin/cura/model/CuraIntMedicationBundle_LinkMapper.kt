/*
 * Converts between a JSON object and CuraIntMedicationBundle.Link through a BaseResourceMapper
 * companion object. Both relation and url are required. mapJson either fills them, obtains them
 * from CuraInvalidEntityHandler, or throws. mapToFhir always writes both keys and adds id only
 * when present. Null input yields null in both directions, and no state is kept between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir


import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraIntMedicationBundle_LinkMapper {
    companion object : BaseResourceMapper<CuraIntMedicationBundle.Link> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntMedicationBundle.Link? {
            if(jsonResource == null) return null
            // Each required field follows the same chain: the mapper's result, else a value from
            // CuraInvalidEntityHandler cast to the field's type, else a PlatformServiceException
            // naming the field and resource id. Arguments are evaluated in order, so if both
            // fields are missing and unhandled, the error names relation.
            return CuraIntMedicationBundle.Link(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJson(jsonResource["relation"])
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationBundle.Link", "relation") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationBundle.Link.relation of type: ${String::class.simpleName} not found for resource: ${JsonModelHelper.getIdAsString(jsonResource)}")) as String,
                UriMapper.mapJson(jsonResource["url"])
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationBundle.Link", "url") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationBundle.Link.url of type: ${Uri::class.simpleName} not found for resource: ${JsonModelHelper.getIdAsString(jsonResource)}")) as Uri
            )
        }

        override fun mapToFhir(resource: CuraIntMedicationBundle.Link?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // id is the only conditional key; relation and url below are put unconditionally.
                resource.id?.run { put("id", this) }
                put(
                  "relation",
                  with(resource.relation) {
                    /* NOT a collection, required: true, not binary.*/ FhirHelper.toFhir(this)
                  }
                )
                // url is converted with the same FhirHelper.toFhir call as relation, so both
                // required values are written without a null check.
                put(
                  "url",
                  with(resource.url) {
                    /* NOT a collection, required: true, not binary.*/ FhirHelper.toFhir(this)
                  }
                )
              }
        }
    }
}
