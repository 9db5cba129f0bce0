/*
 * Converts a CuraEnrolling model to and from its FHIR CarePlan JSON form through a companion
 * object that implements BaseResourceMapper. mapJson reads the id first so that every later error
 * message can name the resource. It then maps author, participant, period, status and subject as
 * required fields and note as an optional one, and finally reads the meta block against
 * CuraEnrolling.fhirProfile. mapToFhir builds a CarePlan object whose meta holds the profile list,
 * the version and the timestamp extensions. Participant entries are handled by
 * CuraEnrolling_ParticipantMapper, periods by PeriodMapper and notes by AnnotationMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AnnotationMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CarePlanStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraEnrollingMapper {
    public companion object : BaseResourceMapper<CuraEnrolling> {

        /**
         * Returns null only for a null input; otherwise it either returns a complete CuraEnrolling
         * or throws PlatformServiceException.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraEnrolling? {
            jsonResource ?: return null

            // The id is resolved before any other field because the messages below include it;
            // when it is absent there is no id to report, so this message ends in a fixed "null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: id " +
                            "of type: ${Id::class.simpleName} " +
                            "not found for resource: null"
            )
            // Converted once and reused in every missing-field message that follows.
            val idString = id.toString()
            // author and participant are arrays in FHIR; only the first entry is mapped
            val author = CuraReferenceMapper.mapJson<CuraOrganization>(
                    jsonResource["author"]?.jsonArray?.getOrNull(0)?.jsonObject, includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnrolling", "author")
            ?: throw PlatformServiceException(
                    "Required value for field: CuraEnrolling.author " +
                            "of type: ${Reference::class.simpleName} " +
                            "not found for resource: $idString"
            )
            // Every required field uses the same chain: the mapper result is used first, then
            // whatever handleRequiredFieldMissing returns, and only when both are null is a
            // PlatformServiceException thrown that names the field and the resource id.
            val participant = CuraEnrolling_ParticipantMapper.mapJson(
                    jsonResource["participant"]?.jsonArray?.getOrNull(0)?.jsonObject, includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnrolling", "participant")
            ?: throw PlatformServiceException(
                    "Required value for field: CuraEnrolling.participant " +
                            "of type: ${CuraEnrolling.Participant::class.simpleName} " +
                            "not found for resource: $idString"
            )
            // Unlike author and participant, period is read as a single JSON object rather than
            // the first element of an array; a key holding another JSON kind makes the jsonObject
            // accessor throw instead of yielding null.
            val period = PeriodMapper.mapJson(
                    jsonResource["period"]?.jsonObject, includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnrolling", "period")
            ?: throw PlatformServiceException(
                    "Required value for field: CuraEnrolling.period " +
                            "of type: ${Period::class.simpleName} " +
                            "not found for resource: $idString"
            )
            // The raw status string is looked up in CarePlanStatusEnum; an absent status key and a
            // lookup that yields null both fall through to the handler.
            val status = CarePlanStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnrolling", "status")
                    ?: throw PlatformServiceException(
                            "Required value for field: CuraEnrolling.status " +
                                    "of type: ${CarePlanStatusEnum::class.simpleName} " +
                                    "not found for resource: $idString"
                    )
            // subject is a single reference resolved as a CuraCitizen, whereas author is resolved
            // as a CuraOrganization.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(
                    jsonResource["subject"]?.jsonObject, includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraEnrolling", "subject")
            ?: throw PlatformServiceException(
                    "Required value for field: CuraEnrolling.subject " +
                            "of type: ${Reference::class.simpleName} " +
                            "not found for resource: $idString"
            )
            // note has no fallback chain, so a null result is kept and construction goes on
            // without it.
            val note = AnnotationMapper.mapJson(
                    jsonResource["note"]?.jsonObject, includes
            )
            // Meta information is read with this resource's own profile; mapToFhir writes that
            // profile back as the first profile entry.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraEnrolling.fhirProfile)
            return CuraEnrolling(
                    id = id,
                    author = author,
                    participant = participant,
                    period = period,
                    status = status,
                    subject = subject,
                    note = note,
                    meta = meta,
            )
        }

        /**
         * Produces the CarePlan JSON. Required fields are written with no null checks, while
         * optional parts are left out when they or their mapped form are null.
         */
        override fun mapToFhir(resource: CuraEnrolling?): JsonObject? {
            resource ?: return null
            val content = buildJsonObject {
                put("resourceType", "CarePlan")
                put("id", resource.id.idPart)
                put(
                        "meta",
                        buildJsonObject {
                            put(
                                    "profile",
                                    buildJsonArray {
                                        // The profile array always begins with
                                        // CuraEnrolling.fhirProfile, followed by any additional
                                        // profiles in order. For example, two additional profiles
                                        // give an array of three entries.
                                        add(CuraEnrolling.fhirProfile)
                                        resource.meta?.additionalProfiles?.forEach { add(it) }
                                    }
                            )
                            if (resource.meta?.lastUpdated != null) {
                                put(
                                        "lastUpdated",
                                        resource.meta?.lastUpdated
                                )
                            }
                            // versionId comes from the id's version, not from meta, and is written
                            // only when that version is present.
                            if (resource.id.version != null) {
                                put(
                                        "versionId",
                                        resource.id.version
                                )
                            }
                            // Each of the four timestamps is mapped with CuraTimestampMapper, and
                            // a null result is skipped. Only the nested "extension" of the mapped
                            // object is copied, under the matching url. The order is fixed as
                            // server created, server updated, client created, client updated. When
                            // timestamps exist but all four map to null, an empty extension array
                            // is still written.
                            resource.meta?.timestamps?.let { timestamps ->
                                put(
                                        "extension",
                                        buildJsonArray {
                                            timestamps.serverCreated.let{ timestamp ->
                                                val fhirTimestamp = CuraTimestampMapper.mapToFhir(timestamp)
                                                fhirTimestamp?.let{
                                                    add(buildJsonObject {
                                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                                        it["extension"]?.let{ value -> put("extension", value) }
                                                    })
                                                }
                                            }
                                            timestamps.serverUpdated.let{ timestamp ->
                                                val fhirTimestamp = CuraTimestampMapper.mapToFhir(timestamp)
                                                fhirTimestamp?.let{
                                                    add(buildJsonObject {
                                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                                        it["extension"]?.let{ value -> put("extension", value) }
                                                    })
                                                }
                                            }
                                            timestamps.clientCreated.let{ timestamp ->
                                                val fhirTimestamp = CuraTimestampMapper.mapToFhir(timestamp)
                                                fhirTimestamp?.let{
                                                    add(buildJsonObject {
                                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                                        it["extension"]?.let{ value -> put("extension", value) }
                                                    })
                                                }
                                            }
                                            timestamps.clientUpdated.let{ timestamp ->
                                                val fhirTimestamp = CuraTimestampMapper.mapToFhir(timestamp)
                                                fhirTimestamp?.let{
                                                    add(buildJsonObject {
                                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                                        it["extension"]?.let{ value -> put("extension", value) }
                                                    })
                                                }
                                            }
                                        }
                                )
                            }
                        }
                )
                put("subject", resource.subject.toFhir())
                put("status", resource.status.toFhir())
                // period is omitted when PeriodMapper returns null.
                PeriodMapper.mapToFhir(resource.period)?.let { period ->
                    put("period", period)
                }
                // author is wrapped in a one-element array, which matches mapJson reading only
                // index 0.
                put(
                        "author",
                        buildJsonArray {
                            add(resource.author.toFhir())
                        }
                )
                put(
                        "participant",
                        buildJsonArray {
                            // If the participant mapper returns null, the participant key is still
                            // written, holding an empty array.
                            CuraEnrolling_ParticipantMapper.mapToFhir(resource.participant)?.let { participant ->
                                add(participant)
                            }
                        }
                )
                // note is written only when it is present and AnnotationMapper yields a non-null
                // object.
                resource.note?.let{ param ->
                    AnnotationMapper.mapToFhir(param)?.let{
                        put("note", it)
                    }
                }
            }
            return content
        }
    }
}
