/*
 * Converts a RiskBehaviourProfile to and from a FHIR "Basic" JSON resource. mapJson reads the id,
 * code and subject from top-level keys. It reads every other field from the resource's "extension"
 * array by matching each entry's "url", and hands nested values to the related mappers. mapToFhir
 * builds the same shape in reverse, writing meta, code, subject and an extension array under the
 * same urls. Those urls must stay identical in both methods, or a value written by one direction
 * is not found by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RiskBehaviourProfileMapper {
    /**
     * The companion object implements BaseResourceMapper, so callers use the mapper through the
     * class name without creating an instance.
     */
    companion object : BaseResourceMapper<RiskBehaviourProfile> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourProfile? {
            // A null input gives a null result instead of an exception, so optional nested
            // resources can be passed straight through.
            if (jsonResource == null) return null

            // This stays null when the resource has no "extension" key, and every extension lookup
            // below searches this one array.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id has no fallback through CuraInvalidEntityHandler, and the message says
            // "resource: null" because there is no id yet to report.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )

            // Each required field uses the same three-step chain: the mapper result, else the
            // handler's value cast to the field type, else an exception. A null from the handler
            // falls through to the throw.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("RiskBehaviourProfile", "code") as CodeableConcept?
                ?: throw PlatformServiceException(
                    "Required value for field: RiskBehaviourProfile.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}"
                )

            // Organization is read from the extension entry whose url ends in "/organization", not
            // from a top-level key, and it is required like code.
            val organization =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourProfile/organization")
                    .let { CuraReferenceMapper.mapJson<CuraOrganization>(it, includes) }
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("RiskBehaviourProfile", "organization") as Reference<CuraOrganization>?
                    ?: throw PlatformServiceException("Required value for field: RiskBehaviourProfile.organization of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")

            // Subject is a top-level "subject" key, mapped as a reference to a CuraCitizen.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("RiskBehaviourProfile", "subject") as Reference<CuraCitizen>?
                ?: throw PlatformServiceException(
                    "Required value for field: RiskBehaviourProfile.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}"
                )

            // validFrom is required and parsed as a LocalDateTime from its extension entry.
            val validFrom = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourProfile/validFrom")
                .let { LocalDateTimeMapper.mapJson(it) }
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("RiskBehaviourProfile", "validFrom") as LocalDateTime?
                ?: throw PlatformServiceException("Required value for field: RiskBehaviourProfile.validFrom of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")

            // From here on the fields are optional, so a missing extension simply leaves null and
            // is never passed to the handler.
            val assessmentMethod =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod")
                    .let { RiskBehaviourAssessmentMethodMapper.mapJson(it, includes) }

            // endDate is read as a LocalDateTime, while followUpDate below is read as a LocalDate,
            // so the two are parsed differently.
            val endDate = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourProfile/endDate")
                .let { LocalDateTimeMapper.mapJson(it) }

            val followUpDate =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourProfile/followUpDate")
                    .let { LocalDateMapper.mapJson(it) }

            // This url lacks the "RiskBehaviourProfile/" segment the other extension urls have,
            // and mapToFhir writes the same url back.
            val generalBehaviour =
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourSet")
                    .let { RiskBehaviourSetMapper.mapJson(it, includes) }

            // findJsonObjectList gathers every entry with this url, so repeated "manualSituation"
            // extensions become one list.
            val manualSituation =
                JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation")
                    .let { RiskBehaviourManualSituationMapper.mapJsonList(it, includes) }

            // The arguments are positional and must follow the RiskBehaviourProfile constructor's
            // parameter order. Swapping two fields of the same type would still compile.
            return RiskBehaviourProfile(
                id,
                code,
                organization,
                subject,
                validFrom,
                assessmentMethod,
                endDate,
                followUpDate,
                generalBehaviour,
                manualSituation,
                JsonModelHelper.getMetaInformation(jsonResource, RiskBehaviourProfile.fhirProfile)
            )
        }

        /**
         * A null input gives null. Otherwise the result is always a "Basic" resource, whatever
         * profile it carries.
         */
        override fun mapToFhir(resource: RiskBehaviourProfile?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Basic")
                // Only idPart is written here, and the version goes into meta.versionId below.
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    // The fixed RiskBehaviourProfile profile is always added first, followed by
                    // any additional profiles from meta, so the array is never empty.
                    put("profile", buildJsonArray {
                        add(RiskBehaviourProfile.fhirProfile)

                        resource.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    })

                    // lastUpdated is written only when present, so no null value appears in the
                    // output.
                    if (resource.meta?.lastUpdated != null) put(
                        "lastUpdated", resource.meta?.lastUpdated
                    )
                    if (resource.id.version != null) put("versionId", resource.id.version)

                    // The timestamps extension array is written whenever timestamps is non-null,
                    // even if all four entries turn out to be null and the array stays empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            // Only the nested "extension" of the mapped timestamp is copied. Its
                            // url is replaced by the SystemCreatedTimestamp profile, and any other
                            // keys are dropped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreated ->
                                add(buildJsonObject {
                                    put(
                                        "url",
                                        SystemCreatedTimestamp.fhirProfile
                                    )
                                    serverCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }


                            // This is the same pattern for the server update time, tagged with the
                            // SystemUpdatedTimestamp profile.
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { serverUpdated ->
                                add(buildJsonObject {
                                    put(
                                        "url",
                                        SystemUpdatedTimestamp.fhirProfile
                                    )
                                    serverUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }

                            // The client-side timestamps follow, each added only when
                            // CuraTimestampMapper returns a non-null object.
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { clientCreated ->
                                add(buildJsonObject {
                                    put(
                                        "url",
                                        ClientCreatedTimestamp.fhirProfile
                                    )
                                    clientCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }


                            // clientUpdated is the last timestamp entry, so the array order is
                            // serverCreated, serverUpdated, clientCreated, clientUpdated, skipping
                            // any that are absent.
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { clientUpdated ->
                                add(buildJsonObject {
                                    put(
                                        "url",
                                        ClientUpdatedTimestamp.fhirProfile
                                    )
                                    clientUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })

                    }
                })

                // "code" is left out if CodeableConceptMapper returns null, even though mapJson
                // treats code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }

                // subject is written through the FhirHelper toFhir extension on the reference.
                put("subject", resource.subject.toFhir())

                // The extension array always starts with organization and validFrom, which are
                // required. The optional entries follow only when set.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/RiskBehaviourProfile/organization")
                        // toFhir on the builder writes the reference's fields into the same object
                        // as its url, which is the shape mapJson later finds by url.
                        this.toFhir(resource.organization)
                    })

                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/RiskBehaviourProfile/validFrom")
                        // validFrom goes through the builder toFhir with a LocalDateTime, which
                        // matches how mapJson reads it back with LocalDateTimeMapper.
                        this.toFhir(resource.validFrom)
                    })

                    // followUpDate is written only when non-null, keeping its LocalDate form.
                    resource.followUpDate?.let { followUpDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourProfile/followUpDate")
                            this.toFhir(followUpDate)
                        })
                    }

                    // endDate is likewise omitted when null, so a profile without an end date has
                    // no endDate extension.
                    resource.endDate?.let { endDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourProfile/endDate")
                            this.toFhir(endDate)
                        })
                    }

                    // Entry order in the output differs from mapJson's reading order, which does
                    // not matter because mapJson looks entries up by url.
                    resource.generalBehaviour?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourSet")
                            // The nested mapper's keys are merged into the entry after "url", so
                            // the entry is flat and does not wrap the nested object. An output
                            // that is null leaves only the url.
                            RiskBehaviourSetMapper.mapToFhir(resource.generalBehaviour)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }

                    resource.assessmentMethod?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod")
                            // The assessment method is merged the same way as the behaviour set,
                            // flattening the nested mapper's keys into the entry after its url.
                            RiskBehaviourAssessmentMethodMapper.mapToFhir(resource.assessmentMethod)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }

                    // Each list item becomes its own entry under the same url, matching the
                    // findJsonObjectList lookup in mapJson. A null or empty list adds nothing.
                    resource.manualSituation?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RiskBehaviourProfile/manualSituation")
                            RiskBehaviourManualSituationMapper.mapToFhir(it)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }
                })
            }
        }
    }
}
