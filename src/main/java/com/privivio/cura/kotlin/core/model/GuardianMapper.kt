/*
 * Converts between a FHIR RelatedPerson JSON object and the Guardian model, in both directions.
 * mapJson reads standard fields straight from the resource and the Cura-specific fields from the
 * "extension" array, matched by their "url". mapToFhir writes the same fields back, grouping those
 * Cura fields into one "extension" array. For a value written by mapToFhir to be found again by
 * mapJson, each extension URL and value key must agree between the two methods.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.GuardianTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class GuardianMapper {
    /**
     * Because the mapper is the companion object, callers use GuardianMapper.mapJson and
     * GuardianMapper.mapToFhir directly, with no instance.
     */
    companion object : BaseResourceMapper<Guardian> {
        /**
         * Returns null only for null input. Throws PlatformServiceException when the id is
         * missing, or when name or patient is missing and CoreInvalidEntityHandler also yields
         * null. Every other field is optional and simply becomes null. The includes map is passed
         * on to the nested mappers that accept it.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): Guardian? {

            if (jsonResource == null) return null

            // Stays null when the resource has no "extension" key, and the JsonHelper lookups
            // below receive it as is. jsonArray throws if the key holds something other than an
            // array.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // A missing or unmappable name is first handed to handleRequiredFieldMissing; the
            // exception, which carries the already-read id, is thrown only if that call returns
            // null. The same applies to patient.
            val name: HumanName = HumanNameMapper.mapJson(jsonResource["name"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Guardian", "name")?: throw PlatformServiceException("Required value for field: Guardian.name of type: ${HumanName::class.simpleName} not found for resource: $id")
            val patient: Reference<CuraCitizen> = CoreReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Guardian", "patient")?: throw PlatformServiceException("Required value for field: Guardian.patient of type: ${Reference::class.simpleName} not found for resource: $id")
            // Only element 0 of the "address" array is read, so any further addresses are dropped;
            // mapToFhir writes a one-element array to match.
            val address: CuraAddress? = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            // The Period is taken from the "valuePeriod" member of the extension whose url
            // matches.
            val addressProtection: Period? = PeriodMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Guardian/addressProtection")?.get("valuePeriod")?.jsonObject, includes)
            // All extensions with the attachment URL are collected, because mapToFhir writes one
            // per attachment. Entries without a "valueAttachment" object are skipped by
            // mapNotNull.
            val attachment: List<Attachment>? = AttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/Guardian/attachment")?.mapNotNull { it["valueAttachment"]?.jsonObject }, includes)
            // Here the whole matching extension object goes to BooleanMapper, unlike
            // addressProtection, where the value member is picked out in this file. The same holds
            // for note and subjectOfGuardianship.
            val consentToCitizenData: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Guardian/consentToCitizenData"))
            // The run block looks up the literal "gender" key. Its string content, or null when
            // the key is absent, is used as the key for the enum's indexed lookup.
            val gender: AdministrativeGenderEnum? = AdministrativeGenderEnum["gender"?.run { jsonResource[this]?.jsonPrimitive?.content }]
            // The code string comes from the "valueCode" member of the guardianType extension.
            val guardianType: GuardianTypeValueSet? = GuardianTypeValueSet["guardianType"?.run { JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Guardian/guardianType")?.get("valueCode")?.jsonPrimitive?.content }]
            // IdentifierMapper takes the array elements without the includes map.
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val note: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Guardian/note"))
            val period: Period? = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
            val relationship: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["relationship"]?.jsonObject, includes)
            val subjectOfGuardianship: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Guardian/subjectOfGuardianship"))
            val telecom: List<CuraContactPoint>? = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes)
            // Meta is read with Guardian.fhirProfile as the expected profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, Guardian.fhirProfile)

            // Arguments are positional, so this order must follow Guardian's constructor
            // parameters.
            return Guardian(id, name, patient, address, addressProtection, attachment, consentToCitizenData, gender, guardianType, identifier, note, period, relationship, subjectOfGuardianship, telecom, meta)
        }


        /**
         * Returns null only for null input. Optional fields that are null are left out, but
         * "extension" is always written.
         */
        override fun mapToFhir(resource: Guardian?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", JsonPrimitive("RelatedPerson"))
                // The "id" key takes only idPart; the version goes to meta.versionId below.
                put("id", JsonPrimitive(resource.id.idPart))

                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // Guardian.fhirProfile always comes first in the profile array, followed
                        // by any additional profiles.
                        add(JsonPrimitive(Guardian.fhirProfile))
                        resource.meta?.additionalProfiles?.forEach { add(JsonPrimitive(it)) }
                    })
                    if(resource.meta?.lastUpdated != null)
                        put("lastUpdated", JsonPrimitive(resource.meta?.lastUpdated))
                    if(resource.id.version != null)
                        put("versionId", JsonPrimitive(resource.id.version))
                    // Each of the four timestamps yields one extension, tagged with that timestamp
                    // type's profile URL. Only the "extension" member of CuraTimestampMapper's
                    // output is copied. A timestamp whose mapping returns null adds nothing.
                    resource.meta?.timestamps?.let { timestamps->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it)}
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it)}
                                })
                            }
                        })
                    }
                })

                // "identifier" is written whenever the list is non-null, so an empty list gives an
                // empty array.
                resource.identifier?.let { identifier ->
                    put("identifier", buildJsonArray {
                        identifier.forEach { identifier ->
                            add(identifier.toFhir())
                        }
                    })
                }
                // The patient reference is always written, since the model field is non-null.
                put("patient", resource.patient.toFhir())
                resource.relationship?.let { relationship ->
                    CodeableConceptMapper.mapToFhir(relationship)?.let { put("relationship", it) }
                }
                // Name is non-null in the model, but "name" is still skipped if HumanNameMapper
                // returns null.
                HumanNameMapper.mapToFhir(resource.name)?.let { put("name", it) }

                // Contact points that map to null are skipped, so the array can be shorter than
                // the list or empty.
                resource.telecom?.let { telecom ->
                    put("telecom", buildJsonArray {
                        telecom.forEach { telecom ->
                            CuraContactPointMapper.mapToFhir(telecom)?.let { add(it) }
                        }
                    })
                }

                resource.gender?.let { put("gender", it.toFhir()) }

                // The single address is wrapped in a one-element array, matching mapJson reading
                // index 0.
                resource.address?.let { address ->
                    put("address", buildJsonArray {
                        CuraAddressMapper.mapToFhir(address)?.let { add(it) }
                    })
                }

                resource.period?.let { period ->
                    PeriodMapper.mapToFhir(period)?.let { put("period", it) }
                }

                // This array is put even when every extension field is null, which gives
                // "extension": [].
                put("extension", buildJsonArray {

                    resource.note?.let { note ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/Guardian/note"))
                            put("valueString", JsonPrimitive(note))
                        })
                    }

                    resource.subjectOfGuardianship?.let { subjectOfGuardianship ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/Guardian/subjectOfGuardianship"))
                            put("valueString", JsonPrimitive(subjectOfGuardianship))
                        })
                    }

                    resource.guardianType?.let { guardianType ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/Guardian/guardianType"))
                            // The value member is added to this object by FhirHelper's toFhir;
                            // mapJson expects the code under "valueCode".
                            toFhir(guardianType)
                        })
                    }

                    resource.addressProtection?.let { addressProtection ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/Guardian/addressProtection"))
                            // If PeriodMapper returns null, the extension is still added, with
                            // only its url.
                            PeriodMapper.mapToFhir(addressProtection)?.let { put("valuePeriod", it) }
                        })
                    }

                    // Each attachment gets its own extension under the same URL. If
                    // AttachmentMapper returns null, that entry keeps only its url.
                    resource.attachment?.forEach { attachment ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/Guardian/attachment"))
                            AttachmentMapper.mapToFhir(attachment)?.let { put("valueAttachment", it) }
                        })
                    }

                    resource.consentToCitizenData?.let { consentToCitizenData ->
                        add(buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/Guardian/consentToCitizenData"))
                            // As with guardianType, FhirHelper's toFhir writes the value member
                            // into this extension object.
                            toFhir(consentToCitizenData)
                        })
                    }

                })
            }
        }
    }

}
