/*
 * Converts a CuraProgressOfCarePlan model to and from a FHIR Communication resource in JSON.
 * mapJson requires id, payload, received, sent and subject, and reads the remaining fields either
 * from top-level keys or from entries of the "extension" array, which it finds by their url.
 * mapToFhir writes the same shape back: meta (profiles, version, timestamps), then identifiers,
 * sender, recipient, payload, the dates, subject and an extension array. Both directions use the
 * same extension urls and the same array-versus-object layout per field, so changing one side
 * without the other breaks round trips.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraProgressOfCarePlanMapper {
    /**
     * The mapper is a companion object holding no state, so callers reach both methods through the
     * class name without creating an instance.
     */
    companion object: BaseResourceMapper<CuraProgressOfCarePlan> {
        /**
         * Returns null only for a null resource. A required field that cannot be mapped falls back
         * to CuraInvalidEntityHandler, and a PlatformServiceException is thrown when that handler
         * also yields null. The includes map is passed on to the payload, reference and
         * senderDetails mappers.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraProgressOfCarePlan? {
            if (jsonResource == null) {
                return null
            }
            // Read once here and searched below for each extension url; it stays null when the
            // resource has no "extension" key.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray
            // A missing id throws at once without consulting CuraInvalidEntityHandler, unlike the
            // other required fields, so no replacement id can be supplied.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Payload is stored as a JSON array and only element 0 is mapped; an empty array gives
            // null through getOrNull and takes the handler path. A non-null handler value is cast
            // to the field type, so a value of another type fails with ClassCastException rather
            // than PlatformServiceException.
            val payload: CuraProgressOfCarePlan.Payload = CuraProgressOfCarePlan_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProgressOfCarePlan", "payload") ?: throw PlatformServiceException("Required value for field: CuraProgressOfCarePlan.payload of type: ${CuraProgressOfCarePlan.Payload::class.simpleName} not found for resource: $id")) as CuraProgressOfCarePlan.Payload
            // The raw JSON element is handed to LocalDateTimeMapper; absence or a failed parse
            // goes through the same handler-then-throw chain as payload.
            val received: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["received"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProgressOfCarePlan", "received") ?: throw PlatformServiceException("Required value for field: CuraProgressOfCarePlan.received of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            val sent: LocalDateTime = LocalDateTimeMapper.mapJson(jsonResource["sent"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProgressOfCarePlan", "sent") ?: throw PlatformServiceException("Required value for field: CuraProgressOfCarePlan.sent of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            // Subject is read as a single object, whereas recipient below is read from an array.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraProgressOfCarePlan", "subject") ?: throw PlatformServiceException("Required value for field: CuraProgressOfCarePlan.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>

            // Each optional extension is matched by its exact url, and the whole extension object
            // (url plus value) is passed to the mapper. A missing entry or a missing extension
            // array yields null through the safe calls.
            val admissionDate: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate")?.jsonObject)
            val expectedDischargeDate: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate")?.jsonObject)
            val expectedTreatmentEndedDate: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate")?.jsonObject)
            // Null when the "identifier" key is absent, which mapToFhir reproduces by omitting the
            // key.
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            // Only the first recipient in the array is kept, and any further ones are dropped.
            // mapToFhir writes it back as a one-element array.
            val recipient: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            val sender: Reference<CuraExternalOrganization>? = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes)
            // Unlike the other extension readers, this one also receives includes, so
            // SenderDetails can resolve referenced resources.
            val senderDetails: SenderDetails? = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes)
            val topicID: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/topicID")?.jsonObject)
            // The class profile is supplied so the meta reader can tell it apart from any
            // additional profiles.
            val metaInformation: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraProgressOfCarePlan.fhirProfile)
            return CuraProgressOfCarePlan(
              id = id,
              payload = payload,
              received = received,
              sent = sent,
              subject = subject,
              admissionDate = admissionDate,
              expectedDischargeDate = expectedDischargeDate,
              expectedTreatmentEndedDate = expectedTreatmentEndedDate,
              identifier = identifier,
              recipient = recipient,
              sender = sender,
              senderDetails = senderDetails,
              topicID = topicID,
              meta = metaInformation,
            )
        }

        /**
         * Returns null only for a null resource. Otherwise resourceType, id, meta, payload, sent,
         * received, subject and an extension array are always written, and the extension array is
         * written even when it is empty.
         */
        override fun mapToFhir(
            resource: CuraProgressOfCarePlan?,
        ): JsonObject? {
            if (resource == null) {
                return null
            }

            // Keys appear in the output in the order they are put here.
            return buildJsonObject {
                // Resource Type
                put("resourceType", "Communication")
                // Base resource ID
                put("id", resource.id.idPart)
                // Meta Information
                put("meta", buildJsonObject {
                    // The class profile always comes first, and any additional profiles from meta
                    // follow in their stored order.
                    putJsonArray("profile") {
                        add(CuraProgressOfCarePlan.fhirProfile)
                        // Additional profiles
                        for (additionalProfile in resource.meta?.additionalProfiles ?: emptyList()) {
                            add(additionalProfile)
                        }
                    }
                    // lastUpdated is written only when meta carries one.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    // versionId comes from the id's version, not from meta.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // Timestamps
                    resource.meta?.timestamps?.let { timestamp ->
                        putJsonArray("extension") {
                            // Server Created
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                // Only the inner "extension" of the mapped timestamp JSON is
                                // copied under the profile url for this timestamp kind, and any
                                // other keys are dropped. A timestamp that maps to null adds
                                // nothing, so when all four map to null the meta extension array
                                // is empty but still present.
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionJson -> put("extension", extensionJson) }
                                })
                            }
                            // Server Updated
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionJson -> put("extension", extensionJson) }
                                })
                            }
                            // Client Created
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionJson -> put("extension", extensionJson) }
                                })
                            }
                            // Client Updated
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionJson -> put("extension", extensionJson) }
                                })
                            }
                        }
                    }
                })

                // identifier
                resource.identifier?.let { identifiers ->
                    put("identifier", buildJsonArray {
                        // Each identifier is converted separately. An empty list gives an empty
                        // array, while a null list omits the key.
                        identifiers.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    })
                }
                // sender
                resource.sender?.let {
                    // Sender is written as a single object, matching how mapJson reads it.
                    put("sender", FhirHelper.toFhir(it))
                }

                // recipient
                resource.recipient?.let {
                    // Wrapped in a one-element array because mapJson reads recipient from index 0.
                    put("recipient", buildJsonArray {
                        add(FhirHelper.toFhir(it))
                    })
                }

                // payload
                put("payload", buildJsonArray {
                    // When the payload mapper returns null the array stays empty, and reading that
                    // JSON back with mapJson would then take the required-field-missing path for
                    // payload.
                    CuraProgressOfCarePlan_PayloadMapper.mapToFhir(resource.payload)?.let {
                        add(it)
                    }
                })
                // sent
                put("sent", FhirHelper.toFhir(resource.sent))
                // received
                put("received", FhirHelper.toFhir(resource.received))

                // subject
                put("subject", FhirHelper.toFhir(resource.subject))
                // Written in the order topicID, admissionDate, expectedTreatmentEndedDate,
                // expectedDischargeDate, senderDetails. This differs from the order in which
                // mapJson reads them, which does not matter because mapJson finds each entry by
                // url.
                putJsonArray("extension") {
                    // topicID
                    resource.topicID?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/topicID")
                            // topicID is the only extension written with an explicit value key
                            // here; StringMapper reads the whole object back.
                            put("valueString", it)
                        })
                    }
                    // admissionDate
                    resource.admissionDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraProgressOfCarePlan/admissionDate")
                            // `this` is the extension's builder, so FhirHelper writes the date
                            // value straight into the extension object next to its url.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // expectedTreatmentEndedDate
                    resource.expectedTreatmentEndedDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedTreatmentEndedDate")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // expectedDischargeDate
                    resource.expectedDischargeDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraProgressOfCarePlan/expectedDischargeDate")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // senderDetails
                    resource.senderDetails?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/senderDetails")
                            // The mapped senderDetails entries are merged flat into the extension
                            // object beside the url, and the inner `it` is each map entry,
                            // shadowing the outer senderDetails value. An empty or null mapping
                            // leaves an extension holding only its url.
                            SenderDetailsMapper.mapToFhir(it)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }
                }

            }
        }
    }
}
