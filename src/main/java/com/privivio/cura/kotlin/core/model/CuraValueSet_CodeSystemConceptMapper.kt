/*
 * Converts one concept of a ValueSet code system between JSON and the
 * CuraValueSet.CodeSystemConcept model, in both directions, through a companion object that acts
 * as its BaseResourceMapper. A concept may hold child concepts, so both methods call this same
 * mapper on the nested list, recursing once per level of nesting. Reading requires code and
 * display, with a handler fallback before an exception. Writing always emits them, while id,
 * abstract and children appear only when set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class CuraValueSet_CodeSystemConceptMapper {

    companion object :
            BaseResourceMapper<CuraValueSet.CodeSystemConcept> {

        /**
         * Maps a [JsonObject] to [CuraValueSet.CodeSystemConcept] DAO
         * @param jsonResource The [JsonObject] to parse to CuraValueSet.CodeSystemConcept. Data is expected to be valid FHIR according to system profile.
         * @param includes Map of resolved references, can be empty
         * @return a DAO instance reflecting the given JSON object.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet.CodeSystemConcept? {
            // A null input returns null. Each child reached by recursion passes through here too.
            jsonResource ?: return null
            // Meta
            val id: String? = JsonModelHelper.getIdAsString(jsonResource)
            // Required fields
            val code: String = StringMapper.mapJson(jsonResource["code"])
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.CodeSystemConcept","code") as String?
                    ?: throw PlatformServiceException("Required value for field: CuraValueSet.CodeSystemConcept.code of type: ${String::class.simpleName} not found for resource: $id")
            // The display uses the same fallback as code: the handler may supply a value, and if
            // that is null too, this throws.
            val display: String = StringMapper.mapJson(jsonResource["display"])
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraValueSet.CodeSystemConcept","display") as String?
                    ?: throw PlatformServiceException("Required value for field: CuraValueSet.CodeSystemConcept.display of type: ${String::class.simpleName} not found for resource: $id")
            // Flat
            val abstract: Boolean? = BooleanMapper.mapJson(jsonResource["abstract"])
            // Nested
            val concept: List<CuraValueSet.CodeSystemConcept>? = CuraValueSet_CodeSystemConceptMapper.mapJsonList(jsonResource["concept"]?.jsonArray?.toList(), includes)

            return CuraValueSet.CodeSystemConcept(
                    id = id,
                    code = code,
                    display = display,
                    abstract = abstract,
                    concept = concept)
        }

        /**
         * Maps a [CuraValueSet.CodeSystemConcept] DAO to [JsonObject]
         * @param resource The [CuraValueSet.CodeSystemConcept] object to parse to JSON
         * @return a [JsonObject] representing the given [CuraValueSet.CodeSystemConcept]
         */
        override fun mapToFhir(resource: CuraValueSet.CodeSystemConcept?): JsonObject? {
            // A null model gives null, matching mapJson.
            resource ?: return null
            // Json object builder for output
            val builder: JsonObjectBuilder = JsonObjectBuilder()
            with(builder) {
                // Meta
                resource.id?.let { put("id", it) }
                // Code
                put("code", FhirHelper.toFhir(resource.code))
                // abstract
                resource.abstract?.let { put("abstract", FhirHelper.toFhir(it)) }
                // display
                put("display", FhirHelper.toFhir(resource.display))

                // Nested
                resource.concept?.let {
                    // The array is built only when the child list is non-null. An empty list
                    // writes an empty concept array. A child whose mapping returns null is
                    // skipped, so the output can hold fewer entries than the list.
                    val conceptArray: JsonArrayBuilder = JsonArrayBuilder()
                    it.forEach { concept ->
                        CuraValueSet_CodeSystemConceptMapper.mapToFhir(concept)?.let { codeSystemConceptMapped ->
                            conceptArray.add(codeSystemConceptMapped)
                        }
                    }
                    put("concept", conceptArray.build())
                }
            }
            return builder.build()
        }

    }

}
