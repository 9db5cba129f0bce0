/*
 * Converts between a FHIR RelatedPerson resource in JSON and the CuraRelatedPerson model, in both
 * directions. mapJson reads the standard fields straight from the resource and the Cura-specific
 * fields from entries of its "extension" array, picked out by their url. mapToFhir writes the same
 * fields back: standard fields first, then the Cura fields as a list of extensions emitted last.
 * The extension urls are written out in both methods and must stay identical for a field to
 * survive a round trip. Missing id, name or patient on input raises PlatformServiceException;
 * every other field may be null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.GuardianTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraRelatedPersonMapper {
    /**
     * The mapper lives on the companion object, so callers use the class name itself as the
     * BaseResourceMapper and no instance is ever created.
     */
    companion object : BaseResourceMapper<CuraRelatedPerson> {
        /**
         * Returns null for null input. The includes map is handed unchanged to every nested mapper
         * that takes it. The scalar, identifier and value-set lookups do not receive it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraRelatedPerson? {
            if (jsonResource == null) {
                return null
            }
            // Stays null when the resource has no "extension" key, and that null is passed to each
            // JsonHelper lookup below. The kotlinx jsonArray accessor throws if the key holds
            // something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked first, so its error message cannot name a resource and says
            // "null". The later messages include the id that was found.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Elvis chain order matters. A mapped name wins. Otherwise CoreInvalidEntityHandler
            // may supply a value, and the exception is thrown only when that also returns null.
            val name = HumanNameMapper.mapJson(jsonResource["name"]?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraRelatedPerson", "name")
                ?: throw PlatformServiceException("Required value for field: CuraRelatedPerson.name of type: ${HumanName::class.simpleName} not found for resource: ${id.toString()}")
            // Same three-step fallback as name, producing a reference typed to CuraCitizen.
            val patient = CoreReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraRelatedPerson", "patient")
                ?: throw PlatformServiceException("Required value for field: CuraRelatedPerson.patient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
            // Only the first address is read, and getOrNull gives null for an empty array.
            // mapToFhir writes back an array of at most one address, so any further addresses are
            // lost on a round trip.
            val address = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            // The period sits in the extension's "valuePeriod" field, so it is extracted before
            // PeriodMapper sees it.
            val addressProtectionJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/addressProtection")?.get("valuePeriod")?.jsonObject
            val addressProtection = PeriodMapper.mapJson(addressProtectionJson, includes)
            // Attachment is the only extension read as a list. Every entry with this url is
            // collected, and entries lacking "valueAttachment" are dropped by mapNotNull.
            val attachmentJson = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/attachment")?.mapNotNull { it["valueAttachment"]?.jsonObject }
            val attachment = AttachmentMapper.mapJsonList(attachmentJson, includes)
            val consentToCitizenDataJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/consentToCitizenData")
            // BooleanMapper receives the whole extension object, not a value field. The same holds
            // for isGuardian, primary, note and subjectOfGuardianship. mapToFhir mirrors this by
            // writing the value into the extension object itself.
            val consentToCitizenData = BooleanMapper.mapJson(consentToCitizenDataJson)
            val gender = AdministrativeGenderEnum[jsonResource["gender"]?.jsonPrimitive?.content]
            val guardianTypeJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/guardianType")
            // Unlike the boolean and string extensions, the code is pulled out of "valueCode"
            // before the value-set lookup.
            val guardianType = GuardianTypeValueSet[guardianTypeJson?.get("valueCode")?.jsonPrimitive?.content]
            // Identifiers and telecom are converted to lists of elements. IdentifierMapper, unlike
            // CuraContactPointMapper, gets no includes.
            val identifierJson = jsonResource["identifier"]?.jsonArray?.toList()
            val identifier = IdentifierMapper.mapJsonList(identifierJson)
            val isGuardianJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/isGuardian")
            val isGuardian = BooleanMapper.mapJson(isGuardianJson)
            val noteJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/note")
            val note = StringMapper.mapJson(noteJson)
            val period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
            val primaryJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/primary")
            val primary = BooleanMapper.mapJson(primaryJson)
            val relationship = CodeableConceptMapper.mapJson(jsonResource["relationship"]?.jsonObject, includes)
            val subjectOfGuardianshipJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRelatedPerson/subjectOfGuardianship")
            val subjectOfGuardianship = StringMapper.mapJson(subjectOfGuardianshipJson)
            val telecomJson = jsonResource["telecom"]?.jsonArray?.toList()
            val telecom = CuraContactPointMapper.mapJsonList(telecomJson, includes)
            // Meta is read relative to CuraRelatedPerson.fhirProfile. mapToFhir re-adds that
            // profile first and then lists additionalProfiles.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraRelatedPerson.fhirProfile)

            return CuraRelatedPerson(
                id = id,
                name = name,
                patient = patient,
                address = address,
                addressProtection = addressProtection,
                attachment = attachment,
                consentToCitizenData = consentToCitizenData,
                gender = gender,
                guardianType = guardianType,
                identifier = identifier,
                isGuardian = isGuardian,
                note = note,
                period = period,
                primary = primary,
                relationship = relationship,
                subjectOfGuardianship = subjectOfGuardianship,
                telecom = telecom,
                meta = meta
            )
        }

        /**
         * Returns null for null input. Otherwise it builds a new JSON object whose keys appear in
         * the order written below.
         */
        override fun mapToFhir(resource: CuraRelatedPerson?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // The resource type is fixed regardless of the profiles carried in meta.
                put("resourceType", "RelatedPerson")
                put("id", resource.id.idPart)
                // "meta" and its "profile" array are written even when resource.meta is null. In
                // that case the array holds only CuraRelatedPerson.fhirProfile.
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        add(CuraRelatedPerson.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }

                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The version comes from the id, not from meta, and is omitted when the id
                    // carries none.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // Each of the four timestamps becomes one extension whose url names its kind.
                    // Only the nested "extension" field of CuraTimestampMapper's output is copied,
                    // and a timestamp that maps to null is skipped. The array is still written,
                    // possibly empty, whenever timestamps is non-null.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }

                // A non-null but empty identifier list yields an empty "identifier" array rather
                // than no key.
                resource.identifier?.let {
                    putJsonArray("identifier") {
                        it.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    }
                }

                // Patient is written unconditionally, matching its required status in mapJson.
                put("patient", FhirHelper.toFhir(resource.patient))

                resource.relationship?.let {
                    CodeableConceptMapper.mapToFhir(it)?.let {
                        put("relationship", it)
                    }
                }

                resource.name?.let {
                    HumanNameMapper.mapToFhir(it)?.let {
                        put("name", it)
                    }
                }

                // Contact points that map to null are left out, so the array can end up empty.
                resource.telecom?.let {
                    putJsonArray("telecom") {
                        it.forEach {
                            CuraContactPointMapper.mapToFhir(it)?.let {
                                add(it)
                            }
                        }
                    }
                }

                resource.gender?.let {
                    put("gender", FhirHelper.toFhir(it))
                }

                // The single model address is wrapped in an array to match FHIR's list shape. If
                // CuraAddressMapper returns null, the array is written empty.
                resource.address?.let {
                    putJsonArray("address") {
                        CuraAddressMapper.mapToFhir(it)?.let {
                            add(it)
                        }
                    }
                }

                resource.period?.let {
                    PeriodMapper.mapToFhir(it)?.let {
                        put("period", it)
                    }
                }

                // The Cura fields are gathered here and written as one array at the end. Their
                // order differs from the read side, which is harmless because mapJson finds each
                // extension by url.
                val extensions = mutableListOf<JsonObject>()
                resource.primary?.let {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRelatedPerson/primary")
                        // The builder itself is passed so the helper can add the value field
                        // beside "url". mapJson likewise hands BooleanMapper the whole extension
                        // object.
                        FhirHelper.toFhir(this, it)
                    }.let { extensions.add(it) }
                }
                resource.note?.let {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRelatedPerson/note")
                        put("valueString", it)
                    }.let { extensions.add(it) }
                }
                resource.subjectOfGuardianship?.let {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRelatedPerson/subjectOfGuardianship")
                        put("valueString", it)
                    }.let { extensions.add(it) }
                }
                resource.guardianType?.let {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRelatedPerson/guardianType")
                        FhirHelper.toFhir(this, it)
                    }.let { extensions.add(it) }
                }
                resource.isGuardian?.let {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRelatedPerson/isGuardian")
                        FhirHelper.toFhir(this, it)
                    }.let { extensions.add(it) }
                }
                resource.addressProtection?.let {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRelatedPerson/addressProtection")
                        // The extension is added even when PeriodMapper returns null. It then
                        // carries only its url, which mapJson maps through PeriodMapper with a
                        // null value.
                        PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) }
                    }.let { extensions.add(it) }
                }
                resource.attachment?.let {
                    // Each attachment gets its own extension with the same url. This is the shape
                    // findJsonObjectList collects on read; for example, two attachments produce
                    // two entries.
                    it.forEach {
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRelatedPerson/attachment")
                            AttachmentMapper.mapToFhir(it)?.let { put("valueAttachment", it) }
                        }.let { extensions.add(it) }
                    }
                }
                resource.consentToCitizenData?.let {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRelatedPerson/consentToCitizenData")
                        FhirHelper.toFhir(this, it)
                    }.let { extensions.add(it) }
                }

                // This top-level "extension" array is always present, empty when no Cura field is
                // set. It is separate from the timestamp extensions inside meta.
                put("extension", JsonArray(extensions))
            }
        }
    }
}
