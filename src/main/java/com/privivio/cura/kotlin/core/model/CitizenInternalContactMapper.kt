/*
 * Converts a CitizenInternalContact model to and from a FHIR "Basic" JSON resource, through a
 * companion object that implements BaseResourceMapper. mapJson reads id, code and subject from
 * top-level fields and finds every other value in the "extension" array by its url. mapToFhir
 * writes the same urls back. Required fields follow a fixed chain: the nested mapper first, then
 * CoreInvalidEntityHandler, then an exception. Nested values are delegated to
 * CodeableConceptMapper, CoreReferenceMapper, BooleanMapper, CuraTimestampMapper and the toFhir
 * helpers.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.InternalContactResponsibilityEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CitizenInternalContactMapper {
    public companion object : BaseResourceMapper<CitizenInternalContact> {
        /**
         * A null resource gives null rather than an error. The includes map is passed unchanged to
         * every nested mapper that accepts it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CitizenInternalContact? {
            if (jsonResource == null) return null

            // This is null when the resource has no "extension" field, and every lookup below
            // receives that value as it is.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id has no handler fallback, so a missing id throws at once. The message ends in
            // "null" because no id exists yet to name the resource.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Fallback chain for a required field: a null from the mapper asks
            // CoreInvalidEntityHandler for a replacement. Only when that also yields null is
            // PlatformServiceException thrown, now naming the parsed id.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenInternalContact",
                    "code") as CodeableConcept?
                ?: throw PlatformServiceException("Required value for field: CitizenInternalContact.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")

            // The whole extension entry that matches the url, url key included, is handed to
            // CoreReferenceMapper, not a nested value field. The field then follows the same
            // handler-then-throw chain as code.
            val organization = CoreReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions,
                "url",
                "http://curafhir.dk/x/CitizenInternalContact/organization")
                ?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenInternalContact",
                    "organization") as Reference<CuraOrganization>?
                ?: throw PlatformServiceException("Required value for field: CitizenInternalContact.organization of type: ${Reference::class.simpleName} not found for resource: $id")

            // Same lookup and fallback chain as organization, keyed by the practitioner url.
            val practitioner = CoreReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions,
                "url",
                "http://curafhir.dk/x/CitizenInternalContact/practitioner")
                ?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenInternalContact",
                    "practitioner") as Reference<CuraPractitioner>?
                ?: throw PlatformServiceException("Required value for field: CitizenInternalContact.practitioner of type: ${Reference::class.simpleName} not found for resource: $id")

            // Subject is read from the top-level "subject" field, not from an extension, but it is
            // still required.
            val subject = CoreReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CitizenInternalContact",
                    "subject") as Reference<CuraCitizen>?
                ?: throw PlatformServiceException("Required value for field: CitizenInternalContact.subject of type: ${Reference::class.simpleName} not found for resource: $id")

            // Optional: the matching extension entry goes straight to BooleanMapper with no
            // fallback, so deleted may be null.
            val deleted =
                BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CitizenInternalContact/deleted")
                    ?.jsonObject)

            val primaryContact =
                BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,
                    "url",
                    "http://curafhir.dk/x/CitizenInternalContact/primaryContact")
                    ?.jsonObject)

            // Only the entry's "valueCode" string is read. When the extension or its valueCode is
            // absent, InternalContactResponsibilityEnum.get receives null.
            val responsibility = InternalContactResponsibilityEnum.get(JsonHelper.findJsonObject(extensions,
                "url",
                "http://curafhir.dk/x/CitizenInternalContact/responsibility")
                ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            // Unlike the boolean fields, role first takes "valueCodeableConcept" out of the
            // extension and maps only that object. Role has no fallback and may be null.
            val role =
                CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions,
                    "url",
                    "http://curafhir.dk/x/CitizenInternalContact/role")
                    ?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)


            // The meta information is built from the raw resource together with this model's own
            // profile.
            return CitizenInternalContact(
                id = id,
                code = code,
                organization = organization,
                practitioner = practitioner,
                subject = subject,
                primaryContact = primaryContact,
                deleted = deleted,
                responsibility = responsibility,
                role = role,
                meta = JsonModelHelper.getMetaInformation(jsonResource, CitizenInternalContact.fhirProfile),
            )
        }

        /**
         * Inverse of mapJson. A null model gives null.
         */
        override fun mapToFhir(resource: CitizenInternalContact?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The model's own profile always comes first, followed by any extra profiles
                    // in their stored order. For example, additional profiles [A, B] give
                    // [fhirProfile, A, B].
                    put("profile", buildJsonArray {
                        add(CitizenInternalContact.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are written only when present, so an unversioned
                    // id gives meta with no versionId.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // When timestamps exist, an "extension" array is always written, even if it
                    // ends up empty. Each of the four timestamps is mapped and becomes one entry
                    // under its own url, but only the nested "extension" of the mapped result is
                    // copied. A timestamp whose mapper returns null adds no entry.
                    resource.meta?.timestamps?.let {
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                val code = resource.code
                // The "code" field is left out when the mapper returns null, even though mapJson
                // treats code as required.
                CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }
                val subject = resource.subject
                // Subject is always written, because the model holds it as a required reference.
                put("subject", subject.toFhir())

                // Entries are written in the order organization, role, practitioner,
                // responsibility, primaryContact, deleted. mapJson looks entries up by url, so
                // this order does not matter when reading back. Organization and practitioner are
                // always present; the other four appear only when non-null.
                put("extension", buildJsonArray {
                    val organization = resource.organization
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CitizenInternalContact/organization")
                        // Nothing here puts the return value of toFhir. Any value this entry
                        // carries comes from that call, which runs inside this entry's builder.
                        toFhir(organization)
                    })
                    resource.role?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CitizenInternalContact/role")
                            // If the role mapper yields null, the entry still exists but holds
                            // only its url.
                            CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                        })
                    }
                    val practitioner = resource.practitioner
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CitizenInternalContact/practitioner")
                        toFhir(practitioner)
                    })
                    // Responsibility, primaryContact and deleted use the same pattern. Each entry
                    // is added only for a non-null value, and its content comes from the toFhir
                    // call within its builder.
                    resource.responsibility?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CitizenInternalContact/responsibility")
                            toFhir(it)
                        })
                    }
                    resource.primaryContact?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CitizenInternalContact/primaryContact")
                            toFhir(it)
                        })
                    }
                    resource.deleted?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CitizenInternalContact/deleted")
                            toFhir(it)
                        })
                    }
                })
            }
        }
    }
}
