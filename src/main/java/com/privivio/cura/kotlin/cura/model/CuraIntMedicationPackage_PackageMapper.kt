/*
 * Maps the nested "package" element between JSON and CuraIntMedicationPackage.Package, and
 * CuraIntMedicationPackageMapper calls it for that field in both directions. Reading takes an
 * optional id and a required container; writing puts them back under the same keys.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraIntMedicationPackage_PackageMapper {
    public companion object :
        BaseResourceMapper<CuraIntMedicationPackage.Package> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraIntMedicationPackage.Package? {
            if (jsonResource == null) {
                return null
            }
            // The id is an optional plain string. Here it serves only to name the resource in the
            // error message and is copied onto the result.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // container is required: a null from its mapper falls back to
            // CuraInvalidEntityHandler, and if that also gives null, an exception names the field
            // and the id.
            return CuraIntMedicationPackage.Package(
                id = id,
                container = CodeableConceptMapper.mapJson(
                    jsonResource["container"]?.jsonObject,
                    includes,
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraIntMedicationPackage.Package",
                    fieldName = "container",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraIntMedicationPackage.Package.container of type: ${CodeableConcept::class.simpleName} not found for resource: $id",
                ),
            )
        }

        override fun mapToFhir(resource: CuraIntMedicationPackage.Package?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // A null id is left out rather than written as null, so a package read without an
                // id is written back without one; container likewise appears only when its mapper
                // returns non-null.
                resource.id?.let { put("id", it) }
                CodeableConceptMapper.mapToFhir(resource.container)?.let { put("container", it) }
            }
        }
    }
}
