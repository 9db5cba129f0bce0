/*
 * Converts admission-notification resources between FHIR Communication JSON and the
 * CuraNotificationOfAdmission model, in both directions. mapJson reads the top-level fields and
 * the extension entries keyed by url, and hands nested parts to shared mappers for payload,
 * references, identifiers, timestamps and sender details. mapToFhir rebuilds the same JSON shape
 * from the model. Both methods depend on the same extension URLs, keys and array positions, so a
 * change on one side must be mirrored on the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AdmissionPatientStatus
import com.privivio.cura.kotlin.valuesets.HospitalNotificationType
import com.privivio.cura.kotlin.valuesets.HospitalNotificationVersion
import com.privivio.cura.kotlin.valuesets.NotificationStatus

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no state itself; its companion object is the BaseResourceMapper for this model, so callers
 * use the class name as the mapper.
 */
class CuraNotificationOfAdmissionMapper {
    companion object: BaseResourceMapper<CuraNotificationOfAdmission> {
        /**
         * Returns null for null input. `includes` is passed unchanged to every nested mapper that
         * takes it. Required fields are read before any optional ones, so a missing required field
         * throws before optional parsing starts.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraNotificationOfAdmission? {
            if (jsonResource == null) {
                return null
            }

            // Null when the resource has no "extension" array; this value, null or not, is what
            // every findJsonObject lookup below receives.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id has no handler fallback: a missing id throws at once, and the message says
            // "resource: null" because there is no id yet to report.
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Used only to name the resource in the error messages below.
            val resourceId = id.toString()
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler

            // Required-field pattern, shared by payload, received, sent and subject: if the mapper
            // yields null, the handler is asked for a substitute. A non-null substitute is cast to
            // the field type, and a substitute of another type fails with ClassCastException. A
            // null substitute throws PlatformServiceException. Only the first element of the
            // "payload" array is read; any further elements are ignored.
            val payload: CuraNotificationOfAdmission.Payload = CuraNotificationOfAdmission_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                ?: (handler.handleRequiredFieldMissing("CuraNotificationOfAdmission", "payload")
                    ?: throw PlatformServiceException("Required value for field: CuraNotificationOfAdmission.payload of type: ${CuraNotificationOfAdmission.Payload::class.simpleName} not found for resource: ${resourceId}")) as CuraNotificationOfAdmission.Payload
            val received: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["received"])
                ?: (handler.handleRequiredFieldMissing("CuraNotificationOfAdmission", "received")
                    ?: throw PlatformServiceException("Required value for field: CuraNotificationOfAdmission.received of type: ${LocalDateTime::class.simpleName} not found for resource: ${resourceId}")) as LocalDateTime
            val sent: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["sent"])
                ?: (handler.handleRequiredFieldMissing("CuraNotificationOfAdmission", "sent")
                    ?: throw PlatformServiceException("Required value for field: CuraNotificationOfAdmission.sent of type: ${LocalDateTime::class.simpleName} not found for resource: ${resourceId}")) as LocalDateTime
            // The subject is read from a single object, unlike recipient, which is read from an
            // array.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (handler.handleRequiredFieldMissing("CuraNotificationOfAdmission", "subject")
                    ?: throw PlatformServiceException("Required value for field: CuraNotificationOfAdmission.subject of type: ${Reference::class.simpleName} not found for resource: ${resourceId}")) as Reference<CuraCitizen>
            // Optional fields stay null when absent and go to the constructor as they are. Fields
            // kept in extensions are found by their "url" value. These URL strings must match the
            // ones written in mapToFhir, or a written value will not be read back.
            val admissionDate: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/admissionDate"))
            val automaticAdmissionReportRecipient: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/automaticAdmissionReportRecipient"), includes)
            // Value-set fields take the string under "valueCode" and pass it to the type's get.
            // What get returns for an unknown or missing code depends on that type.
            val hospitalNotificationType: HospitalNotificationType? = HospitalNotificationType.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationType")?.get("valueCode")?.jsonPrimitive?.content)
            val hospitalNotificationVersion: HospitalNotificationVersion? = HospitalNotificationVersion.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationVersion")?.get("valueCode")?.jsonPrimitive?.content)
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val notificationStatus: NotificationStatus? = NotificationStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/notificationStatus")?.get("valueCode")?.jsonPrimitive?.content)
            // patientStatus is stored as a CodeableConcept. Only the code of the first coding is
            // used, and its system is not checked, even though mapToFhir writes one.
            val patientStatus: AdmissionPatientStatus? = AdmissionPatientStatus.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/patientStatus")?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            // Only the first recipient is read; mapToFhir also writes at most one.
            val recipient: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            val sender: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes)
            // senderDetails and topicID use shorter URLs without the resource name, unlike the
            // other extensions read here.
            val senderDetails: SenderDetails? = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails"), includes)
            val serviceProvider: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/serviceProvider"), includes)
            val shouldSendAutomaticAdmissionReport: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraNotificationOfAdmission/shouldSendAutomaticAdmissionReport"))
            val topicID: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID"))
            // The profile passed here is the same one that mapToFhir writes first in meta.profile.
            val meta: MetaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraNotificationOfAdmission.fhirProfile)

            return CuraNotificationOfAdmission(
                id = id,
                payload = payload,
                received = received,
                sent = sent,
                subject = subject,
                admissionDate = admissionDate,
                automaticAdmissionReportRecipient = automaticAdmissionReportRecipient,
                hospitalNotificationType = hospitalNotificationType,
                hospitalNotificationVersion = hospitalNotificationVersion,
                identifier = identifier,
                notificationStatus = notificationStatus,
                patientStatus = patientStatus,
                recipient = recipient,
                sender = sender,
                senderDetails = senderDetails,
                serviceProvider = serviceProvider,
                shouldSendAutomaticAdmissionReport = shouldSendAutomaticAdmissionReport,
                topicID = topicID,
                meta = meta,
            )
        }

        /**
         * Returns null for null input. Keys are written in a fixed order. Optional fields that are
         * null are left out rather than written as JSON null.
         */
        override fun mapToFhir(resource: CuraNotificationOfAdmission?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", JsonPrimitive("Communication"))
                // The version is written separately, as meta.versionId, so only the id part goes
                // here.
                put("id", JsonPrimitive(resource.id.idPart))

                val meta = buildJsonObject {
                    // The class's own profile always comes first, followed by any additional
                    // profiles in their stored order.
                    put("profile", buildJsonArray {
                        add(CuraNotificationOfAdmission.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    resource.meta?.lastUpdated?.run { put("lastUpdated", this) }
                    // The versionId is taken from the id's version, not from the stored meta.
                    resource.id.version?.run { put("versionId", JsonPrimitive(this)) }

                    // When timestamps exist, an extension array is written even if all four
                    // mappings return null, which gives an empty array. Each timestamp that maps
                    // to a non-null value becomes one entry keyed by its profile URL. That entry
                    // carries only the nested "extension" of the mapped result, and its other keys
                    // are dropped.
                    resource.meta?.timestamps?.let {
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemCreatedTimestamp.fhirProfile))
                                    it["extension"]?.run { put("extension", this) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemUpdatedTimestamp.fhirProfile))
                                    it["extension"]?.run { put("extension", this) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientCreatedTimestamp.fhirProfile))
                                    it["extension"]?.run { put("extension", this) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientUpdatedTimestamp.fhirProfile))
                                    it["extension"]?.run { put("extension", this) }
                                })
                            }
                        })
                    }
                }
                // meta is always present in the output and holds at least the profile array.
                put("meta", meta)

                // A non-null empty list still produces an empty "identifier" array.
                resource.identifier?.run {
                    put("identifier", buildJsonArray {
                        this@run.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    })
                }

                // sender is written as a single reference object, matching how mapJson reads it.
                resource.sender?.run { put("sender", FhirHelper.toFhir(this)) }

                // The single recipient reference is wrapped in a one-element array, since
                // Communication.recipient is a list in FHIR.
                resource.recipient?.run {
                    put("recipient", buildJsonArray {
                        add(FhirHelper.toFhir(this@run))
                    })
                }

                // payload is non-null, so the "payload" key is always written. If the payload
                // mapper returns null, the array is empty, and mapJson would then find no payload
                // and fall back to the handler.
                resource.payload.run {
                    put("payload", buildJsonArray {
                        CuraNotificationOfAdmission_PayloadMapper.mapToFhir(this@run)?.run {
                            add(this)
                        }
                    })
                }

                // sent, received and subject are required in the model and are written without any
                // null check.
                put("sent", FhirHelper.toFhir(resource.sent))

                put("received", FhirHelper.toFhir(resource.received))

                put("subject", FhirHelper.toFhir(resource.subject))

                // The "extension" array is always written, and it is empty when every optional
                // extension field is null. Entries appear in a different order from the one
                // mapJson reads them in, because mapJson looks each one up by its URL rather than
                // by position.
                put("extension", buildJsonArray {

                    // topicID is written directly as a valueString entry.
                    resource.topicID?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/topicID"))
                            put("valueString", JsonPrimitive(this@run))
                        })
                    }

                    resource.patientStatus?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/patientStatus"))
                            // Wraps the single code and its system into a CodeableConcept with one
                            // coding. If that mapper returns null, the entry keeps only its url.
                            CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, this@run.code, system = Uri(this@run.system)))))?.run {
                                put("valueCodeableConcept", this)
                            }
                        })
                    }

                    resource.admissionDate?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/admissionDate"))
                            // Inside buildJsonObject, `this` is the extension builder and this@run
                            // is the value, so FhirHelper writes the value entry into that
                            // builder. The same two-argument form is used for the remaining
                            // extensions.
                            FhirHelper.toFhir(this, this@run)
                        })
                    }

                    resource.senderDetails?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/senderDetails"))
                            // The mapped sender details are merged key by key into the extension
                            // object after "url". A "url" key in that output would therefore
                            // replace the one just written.
                            SenderDetailsMapper.mapToFhir(this@run)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }

                    resource.hospitalNotificationType?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationType"))
                            // mapJson reads this field back from "valueCode", so the entry
                            // FhirHelper writes here must use that key for the value to survive a
                            // round trip. The same holds for hospitalNotificationVersion and
                            // notificationStatus.
                            FhirHelper.toFhir(this, this@run)
                        })
                    }

                    resource.hospitalNotificationVersion?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/hospitalNotificationVersion"))
                            FhirHelper.toFhir(this, this@run)
                        })
                    }

                    resource.serviceProvider?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/serviceProvider"))
                            FhirHelper.toFhir(this, this@run)
                        })
                    }

                    // The entry is written whenever the value is non-null, so false is kept and
                    // only an absent value is omitted.
                    resource.shouldSendAutomaticAdmissionReport?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/shouldSendAutomaticAdmissionReport"))
                            FhirHelper.toFhir(this, this@run)
                        })
                    }

                    // This reference goes inside an extension entry, while sender and recipient
                    // are written as top-level keys.
                    resource.automaticAdmissionReportRecipient?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/automaticAdmissionReportRecipient"))
                            FhirHelper.toFhir(this, this@run)
                        })
                    }

                    resource.notificationStatus?.run {
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraNotificationOfAdmission/notificationStatus"))
                            FhirHelper.toFhir(this, this@run)
                        })
                    }

                })
            }
        }
    }
}
