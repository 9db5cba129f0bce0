/*
 * Maps a single reaction entry between a JSON object and CuraDrugAllergyIntolerance.Reaction. The
 * parent AllergyIntolerance mapper calls it for each element of the reaction array. The optional
 * id is kept as a plain string. The required manifestation list falls back to
 * CuraInvalidEntityHandler and then to an exception, as the parent's required fields do.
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
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class CuraDrugAllergyIntolerance_ReactionMapper {
    companion object: BaseResourceMapper<CuraDrugAllergyIntolerance.Reaction> {
        /**
         * Returns null only for null input. Otherwise it returns a Reaction or throws.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraDrugAllergyIntolerance.Reaction? {
            jsonResource?.let {
                // The id is read as a string, not as an Id type, and it is not required here.
                val id = JsonModelHelper.getIdAsString(it)
                // Missing manifestation is delegated to the invalid-entity handler; no replacement means failure
                return CuraDrugAllergyIntolerance.Reaction(
                    id = id,
                    manifestation = CodeableConceptMapper.mapJsonList(it["manifestation"]?.jsonArray?.toList(), includes)
                        ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDrugAllergyIntolerance.Reaction", "manifestation")
                            ?: throw PlatformServiceException("Required value for field: CuraDrugAllergyIntolerance.Reaction.manifestation of type: ${List::class.simpleName} not found for resource: $id")) as List<CodeableConcept>
                )
            }
            // Reached only when jsonResource is null, since the let block returns or throws.
            return null
        }

        /**
         * Writes id only when set, and always writes a manifestation array.
         */
        override fun mapToFhir(resource: CuraDrugAllergyIntolerance.Reaction?): JsonObject? {
            resource?.let {
                return buildJsonObject {
                    // Omitting a null id keeps "id": null out of the output.
                    it.id?.run { put("id", it.id) }
                    put("manifestation", buildJsonArray {
                        // Manifestations whose mapping returns null are skipped. For example,
                        // three concepts with one unmappable produce a two-element array, and the
                        // array may end up empty.
                        it.manifestation.forEach { manifestation -> CodeableConceptMapper.mapToFhir(manifestation)?.let { codeableConcept -> add(codeableConcept) } }
                    })
                }

            }
            // Reached only when resource is null.
            return null
        }

    }
}
