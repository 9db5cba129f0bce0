/*
 * Converts the participant entry of a CuraEnrolling to and from FHIR JSON. The entry holds an
 * optional id and a required member reference resolved as a CuraPractitioner. CuraEnrollingMapper
 * calls mapJson with the first participant object and wraps the output of mapToFhir in a
 * one-element participant array.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

public class CuraEnrolling_ParticipantMapper {
    public companion object : BaseResourceMapper<CuraEnrolling.Participant> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraEnrolling.Participant? {
            jsonResource ?: return null

            // The id is read as a plain string with no missing-id check. It is both stored on the
            // participant and named in the member error message.
            val idString = JsonModelHelper.getIdAsString(jsonResource)
            // member follows the same fallback chain as the parent's fields: mapper result, then
            // handler result, otherwise a PlatformServiceException.
            val member = CuraReferenceMapper.mapJson<CuraPractitioner>(
                    jsonResource["member"]?.jsonObject, includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnrolling.Participant", "member")
            ?: throw PlatformServiceException(
                    "Required value for field: CuraEnrolling.Participant.member " +
                            "of type: ${Reference::class.simpleName} " +
                            "not found for resource: $idString"
            )
            return CuraEnrolling.Participant(
                    id = idString,
                    member = member
            )
        }

        override fun mapToFhir(resource: CuraEnrolling.Participant?): JsonObject? {
            resource ?: return null

            val content = buildJsonObject {
                // The id key is written only when the participant has an id, so a participant
                // without one serializes to an object with just member.
                resource.id?.let{ param -> put("id", param) }
                put("member", resource.member.toFhir())
            }
            return content
        }
    }
}
