/*
 * Converts a citizen's communication entry between a FHIR JSON object and a
 * CuraCitizen.Communication in both directions through a companion object that acts as the
 * resource mapper. mapJson reads id, the required language concept and the optional preferred
 * flag. mapToFhir writes back only the fields that are set.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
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
 * Mapper for CuraCitizen.Communication resources
 *
 */
public class CuraCitizen_CommunicationMapper {

    /**
     * The mapper is the companion object, so callers use CuraCitizen_CommunicationMapper.mapJson
     * and mapToFhir directly without creating an instance.
     */
    public companion object : BaseResourceMapper<CuraCitizen.Communication> {

        /**
         * A null input gives null; every other input either yields a Communication with a non-null
         * language or throws.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCitizen.Communication? {
            if (jsonResource == null) {
                return null
            }

            val id: String? = JsonModelHelper.getIdAsString(jsonResource)
            // The language object, or null when the key is absent, goes straight to
            // CodeableConceptMapper. If that yields null, CoreInvalidEntityHandler is asked for a
            // substitute and its result is cast to CodeableConcept?. If that is also null, a
            // PlatformServiceException naming the field and the resource id is thrown.
            val language: CodeableConcept = jsonResource["language"]?.jsonObject.let {
                CodeableConceptMapper.mapJson(it, includes)
            } ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("CuraCitizen.Communication", "language").let {
                @Suppress("UNCHECKED_CAST")
                it as CodeableConcept?
            } ?: throw PlatformServiceException("Required value for field: CuraCitizen" + ".Communication.language of type: ${CodeableConcept::class.simpleName} not found for resource: $id")
            // The preferred flag is optional, so a missing or unmappable value simply leaves it
            // null.
            val preferred: Boolean? = BooleanMapper.mapJson(jsonResource["preferred"])
            return CuraCitizen.Communication(
                id = id,
                language = language,
                preferred = preferred
            )
        }

        override fun mapToFhir(resource: CuraCitizen.Communication?): JsonObject? {
            if (resource == null ) {
                return null
            } else {
                // The id and preferred keys are written only when set, and language only when its
                // mapper returns non-null. A Communication with only a language therefore maps to
                // an object holding just "language".
                return buildJsonObject{
                    resource.id?.let { put ("id", it) }
                    CodeableConceptMapper.mapToFhir(resource.language)?.let { put ("language", it) }
                    resource.preferred?.let{ put ("preferred", FhirHelper.toFhir(it)) }
                }
            }
        }

    }

}
