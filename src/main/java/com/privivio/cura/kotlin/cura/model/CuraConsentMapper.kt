/*
 * Converts a CuraConsent model to and from FHIR JSON, where the consent is carried as a Basic
 * resource and almost every field sits in the extension array under its own url. mapJson reads the
 * id first. It then fills each field from the top level (code, identifier) or from the extension
 * with the matching url, leaving the value parsing to the per-type mappers and value sets.
 * Required fields go through invalidateIfNull, which takes a substitute from
 * CuraInvalidEntityHandler or else throws. mapToFhir does the reverse: resourceType, id and meta
 * come first, then one extension object for each field that is present. Both directions are
 * stateless functions on the companion, so calls need no set order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ConsentScopeValueSet
import com.privivio.cura.kotlin.valuesets.ConsentStatusValueSet
import com.privivio.cura.kotlin.valuesets.ConsentTypeValueSet
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CuraConsentMapper {
    /**
     * The companion implements BaseResourceMapper itself, so callers invoke
     * CuraConsentMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraConsent> {
        /**
         * A null resource yields null rather than an error; includes is passed unchanged to the
         * nested mappers that read code, patient, verification, category, guardian, guardianRef,
         * relatedTo, sourceAttachment and surrogate.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : CuraConsent? {
            jsonResource ?: return null

            // A resource without extensions leaves extJson null. An "extension" member that is
            // present but not a JSON array makes jsonArray throw before any field is read.
            val extJson = jsonResource["extension"]?.jsonArray
            // The id is resolved before everything else because every later required-field error
            // message embeds it. A missing id throws at once without asking the invalid entity
            // handler, and its message names the resource as null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Seven fields are required: code, consentType, patient, scope, startDate, status and
            // verification. Arguments are evaluated in the written order, so the first required
            // field with no value and no handler substitute throws before later fields are mapped.
            // For example, a missing status extension gives "Required value for field:
            // CuraConsent.status of type: ConsentStatusValueSet not found for resource: " followed
            // by the id. The scope lookup uses only the code of the first coding and ignores its
            // system. sourceAttachment gathers every extension with its url and drops those
            // lacking valueAttachment. All other optional fields stay null when their extension is
            // absent.
            return CuraConsent(id = id, code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes).invalidateIfNull<CodeableConcept>("CuraConsent", "code", id.toString()), consentType = ConsentTypeValueSet[JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/consentType")?.get("valueCode")?.jsonPrimitive?.content].invalidateIfNull<ConsentTypeValueSet>("CuraConsent", "consentType", id.toString()), patient = CuraReferenceMapper.mapJson<CuraCitizen>(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/patient"), includes).invalidateIfNull<Reference<CuraCitizen>>("CuraConsent", "patient", id.toString()), scope = ConsentScopeValueSet[JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/scope")?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content].invalidateIfNull<ConsentScopeValueSet>("CuraConsent", "scope", id.toString()), startDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/startDate")).invalidateIfNull<LocalDate>("CuraConsent", "startDate", id.toString()), status = ConsentStatusValueSet[JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/status")?.get("valueCode")?.jsonPrimitive?.content].invalidateIfNull<ConsentStatusValueSet>("CuraConsent", "status", id.toString()), verification = VerificationMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/verification"), includes).invalidateIfNull<Verification>("CuraConsent", "verification", id.toString()), category = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/category")?.get("valueCodeableConcept")?.jsonObject, includes), consentPurpose = StringMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/consentPurpose")), endDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/endDate")), givenByGuardian = BooleanMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/givenByGuardian")), givenBySurrogate = BooleanMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/givenBySurrogate")), guardian = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/guardian"), includes), guardianRef = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/guardianRef"), includes), identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()), relatedTo = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/relatedTo"), includes), sourceAttachment = AttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extJson, "url", "http://curafhir.dk/x/CuraConsent/sourceAttachment")?.mapNotNull { it["valueAttachment"]?.jsonObject }, includes), surrogate = SurrogateMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/surrogate"), includes), withdrawComment = StringMapper.mapJson(JsonHelper.findJsonObject(extJson, "url", "http://curafhir.dk/x/CuraConsent/withdrawComment")), meta = JsonModelHelper.getMetaInformation(jsonResource, CuraConsent.fhirProfile))
        }

        /**
         * A null resource gives null. Otherwise the result is a Basic resource that mapJson can
         * read back, because both sides locate fields by url and not by position.
         */
        override fun mapToFhir(resource: CuraConsent?) : JsonObject? {
            resource ?: return null

            val json = buildJsonObject {
                put("resourceType", JsonPrimitive("Basic"))
                // Only the id part goes into "id". The version, when present, is written
                // separately as meta.versionId.
                put("id", JsonPrimitive(resource.id.idPart))

                val metaJson = buildJsonObject {
                    // The consent profile is always the first entry, followed by any additional
                    // profiles. For example, two additional profiles produce a three-element
                    // array.
                    val profileArrayElements = buildJsonArray {
                        add(JsonPrimitive(CuraConsent.fhirProfile))
                        resource.meta?.additionalProfiles?.forEach { add(JsonPrimitive(it)) }
                    }
                    put("profile", profileArrayElements)
                    // lastUpdated is written only when meta exists and carries it, so a resource
                    // with no meta gets a meta object holding just the profile.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", JsonPrimitive(resource.meta?.lastUpdated))
                    if (resource.id.version != null) put("versionId", JsonPrimitive(resource.id.version))

                    val metaTimestamps = resource.meta?.timestamps
                    // The timestamp extension array is written whenever a timestamps object
                    // exists. If all four mapper calls return null, it is still written, just
                    // empty.
                    if (metaTimestamps != null) {
                        // Only timestamps the mapper yields are written, each carrying its extensions
                        val extensionArrayElements = buildJsonArray {
                            // The entries follow a fixed order: server created, server updated,
                            // client created, client updated. Each entry's url is replaced by the
                            // profile of its kind, and only the "extension" member of the mapper
                            // output is kept.
                            CuraTimestampMapper.mapToFhir(metaTimestamps.serverCreated)?.let { timestampJson ->
                                add(
                                    buildJsonObject {
                                        put("url", JsonPrimitive(SystemCreatedTimestamp.fhirProfile))
                                        timestampJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }

                            CuraTimestampMapper.mapToFhir(metaTimestamps.serverUpdated)?.let { timestampJson ->
                                add(
                                    buildJsonObject {
                                        put("url", JsonPrimitive(SystemUpdatedTimestamp.fhirProfile))
                                        timestampJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }

                            CuraTimestampMapper.mapToFhir(metaTimestamps.clientCreated)?.let { timestampJson ->
                                add(
                                    buildJsonObject {
                                        put("url", JsonPrimitive(ClientCreatedTimestamp.fhirProfile))
                                        timestampJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }

                            CuraTimestampMapper.mapToFhir(metaTimestamps.clientUpdated)?.let { timestampJson ->
                                add(
                                    buildJsonObject {
                                        put("url", JsonPrimitive(ClientUpdatedTimestamp.fhirProfile))
                                        timestampJson["extension"]?.let { put("extension", it) }
                                    }
                                )
                            }
                        }
                        put("extension", extensionArrayElements)
                    }
                }

                // meta is written unconditionally because the profile array always has at least
                // the consent profile.
                put("meta", metaJson)

                // The array is added whenever the identifier list is non-null, so an empty list
                // still produces an empty "identifier" array.
                resource.identifier?.let { put("identifier", buildJsonArray { resource.identifier?.forEach { add(FhirHelper.toFhir(it)) } }) }

                // code is added only when the mapper produces JSON for it. Although code is
                // required on read, a null mapping here simply omits the key.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // Extensions are emitted in a different order from the one mapJson reads them in.
                // That is harmless because reading matches each extension by url.
                val extensionArrayElements = buildJsonArray {
                    add(
                        buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/status"));
                            // The builder itself is passed in, so the helper writes the value
                            // member directly beside the url in the same object.
                            FhirHelper.toFhir(this, resource.status)
                        }
                    )
                    add(
                        buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/scope"));
                            // The scope is rebuilt as a CodeableConcept holding a single coding
                            // with the scope's code and system and no text or display. This
                            // matches the read side, which takes only coding[0].code.
                            CodeableConceptMapper.mapToFhir(CodeableConcept(text = null, coding = listOf(Coding(code = resource.scope.code, system = Uri(resource.scope.system), display = null))))?.let { put("valueCodeableConcept", it) }
                        }
                    )

                    // From here on, each optional field is written only when non-null, so absent
                    // values leave no extension object at all.
                    resource.category?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/category"));
                                CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                            }
                        )
                    }
                    resource.consentPurpose?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/consentPurpose"));
                                put("valueString", JsonPrimitive(it))
                            }
                        )
                    }
                    // patient, verification, consentType and startDate are non-null on the model,
                    // so their extensions are always added.
                    add(
                        buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/patient"));
                            FhirHelper.toFhir(this, resource.patient)
                        }
                    )
                    resource.sourceAttachment?.let {
                        // Each attachment gets its own extension under the same url, which is how
                        // mapJson's list lookup finds all of them. An attachment that maps to null
                        // still leaves an object holding only the url.
                        it.forEach { attachment ->
                            add(
                                buildJsonObject {
                                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/sourceAttachment"));
                                    AttachmentMapper.mapToFhir(attachment)?.let { put("valueAttachment", it) }
                                }
                            )
                        }
                    }
                    add(
                        buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/verification"));
                            // The members returned by the verification mapper are copied into this
                            // object after the url, rather than being nested under a value key.
                            VerificationMapper.mapToFhir(resource.verification)?.forEach { put(it.key, it.value) }
                        }
                    )
                    add(
                        buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/consentType"));
                            // consentType is written through the builder-based helper, like
                            // status. On read, both are taken from valueCode.
                            FhirHelper.toFhir(this, resource.consentType)
                        }
                    )
                    add(
                        buildJsonObject {
                            put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/startDate"));
                            // startDate is required, so unlike endDate below it is written without
                            // a null check.
                            FhirHelper.toFhir(this, resource.startDate)
                        }
                    )
                    resource.endDate?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/endDate"));
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                    resource.givenByGuardian?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/givenByGuardian"));
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                    resource.guardian?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/guardian"));
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                    resource.guardianRef?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/guardianRef"));
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                    resource.givenBySurrogate?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/givenBySurrogate"));
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                    resource.surrogate?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/surrogate"));
                                // As with verification, the surrogate mapper's members are merged
                                // into the extension object itself.
                                SurrogateMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                            }
                        )
                    }
                    resource.withdrawComment?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/withdrawComment"));
                                // withdrawComment uses valueString, the same shape as
                                // consentPurpose, and StringMapper reads both back from the
                                // extension object.
                                put("valueString", JsonPrimitive(it))
                            }
                        )
                    }
                    resource.relatedTo?.let {
                        add(
                            buildJsonObject {
                                put("url", JsonPrimitive("http://curafhir.dk/x/CuraConsent/relatedTo"));
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                }
                // The extension array is never empty, because the required entries above are
                // always added.
                put("extension", extensionArrayElements)
            }

            return json
        }
    }
}

/**
 * The mapped value, or else the invalid entity handler's substitute; throws when it has none.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> T?.invalidateIfNull(className: String, fieldName: String, id: String): T =
    this ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
