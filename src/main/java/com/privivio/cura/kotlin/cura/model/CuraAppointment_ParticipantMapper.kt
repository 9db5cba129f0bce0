/*
 * Converts a CuraAppointment.Participant between a FHIR-style JSON object and the model, in both
 * directions. mapJson reads id, status and actor from top-level fields and every other field from
 * an entry of the "extension" array, picked out by its "url" value and handed to the mapper for
 * that field's type. mapToFhir writes the same fields back under the same urls, so the two methods
 * form a round trip. Both sit on a companion object that implements BaseResourceMapper, so they
 * are called on the class itself and share no state, and a null input gives null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraAppointment_ParticipantMapper {
    companion object : BaseResourceMapper<CuraAppointment.Participant> {

        /**
         * The includes map is passed on to the reference, coding and translation mappers, so
         * referenced resources supplied alongside the JSON can be resolved there.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAppointment.Participant? {
            if (jsonResource == null) {
                return null
            }
            // The extension array is read once and shared by every url lookup below; jsonArray
            // throws if "extension" is present but is not a JSON array.
            val resource_extension = jsonResource["extension"]?.jsonArray
            val idAsString = JsonModelHelper.getIdAsString(jsonResource)

            // Status is the only field that may end mapping: when ParticipationStatusEnum.get
            // returns null, because the code is missing or unknown, CuraInvalidEntityHandler gets
            // the chance to supply a value, and if it also returns null a PlatformServiceException
            // naming the field and the id is thrown. The reasonCancelled and subReasonCancelled
            // entries are unwrapped to their "valueCoding" object before CodingMapper sees them,
            // while every other extension field passes the whole entry to its mapper.
            return CuraAppointment.Participant(
                id = idAsString,
                status = ParticipationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing<ParticipationStatusEnum>("CuraAppointment.Participant", "status") ?: throw PlatformServiceException("Required value for field: CuraAppointment.Participant.status of type: ${ParticipationStatusEnum::class.simpleName} not found for resource: $idAsString")) as ParticipationStatusEnum,
                actor = CuraReferenceMapper.mapJson(jsonResource["actor"]?.jsonObject, includes),
                comment = StringMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/comment")?.jsonObject),
                end = InstantMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/end")?.jsonObject),
                grant = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/grant")?.jsonObject, includes),
                otherPlace = StringMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/otherPlace")?.jsonObject),
                reasonCancelled = CodingMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/reasonCancelled")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                rebookedTo = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/rebookedTo")?.jsonObject, includes),
                start = InstantMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/start")?.jsonObject),
                subReasonCancelled = CodingMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/Participant/subReasonCancelled")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                translation = TranslationMapper.mapJson(JsonHelper.findJsonObject(resource_extension, "url", "http://curafhir.dk/x/translation")?.jsonObject, includes),
            )
        }


        /**
         * Writes only fields that are set, apart from status and the extension array, and follows
         * each url and value layout that mapJson reads.
         */
        override fun mapToFhir(resource: CuraAppointment.Participant?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // id and actor are left out when null, but status is written unconditionally,
                // matching mapJson's treatment of it as required.
                resource.id?.let { put("id", it) }
                resource.actor?.let { put("actor", FhirHelper.toFhir(it)) }
                put("status", FhirHelper.toFhir(resource.status))
                // The array is always written, even as an empty array when no extension field is
                // set. Its entry order differs from the order in mapJson, which does not matter
                // because mapJson finds each entry by url.
                put("extension", buildJsonArray {
                    resource.otherPlace?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/otherPlace")
                            put("valueString", resource.otherPlace)
                        }
                    }
                    resource.reasonCancelled?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/reasonCancelled")
                            // The coding goes under "valueCoding" because mapJson reads
                            // reasonCancelled and subReasonCancelled from that key.
                            CodingMapper.mapToFhir(resource.reasonCancelled)?.let { put("valueCoding", it) }
                        }
                    }
                    resource.subReasonCancelled?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/subReasonCancelled")
                            CodingMapper.mapToFhir(resource.subReasonCancelled)?.let { put("valueCoding", it) }
                        }
                    }
                    resource.rebookedTo?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/rebookedTo")
                            // FhirHelper.toFhir writes the value into this entry next to its url,
                            // the counterpart of mapJson passing the whole entry object to
                            // CuraReferenceMapper or InstantMapper. The same pattern is used for
                            // grant, start and end.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.grant?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/grant")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.start?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/start")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.end?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/end")
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.comment?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Participant/comment")
                            // Written as "valueString", the shape that StringMapper reads back for
                            // both comment and otherPlace.
                            put("valueString", resource.comment)
                        }
                    }
                    resource.translation?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/translation")
                            // Each key of the translation map is copied into this entry beside the
                            // url, because mapJson passes the whole entry object to
                            // TranslationMapper.mapJson.
                            TranslationMapper.mapToFhir(resource.translation)?.forEach { (key, value) -> put(key, value) }
                        }
                    }
                }
                )
                // Modeltype: CuraAppointment.Participant
            }
        }
    }

}
