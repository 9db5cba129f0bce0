/*
 * Converts a request decision between the FHIR "Basic" JSON form and the CuraRequestDecision
 * model, in both directions. mapJson reads id, code, created and subject from top-level keys. It
 * finds every other field in the "extension" array by matching each entry's "url". mapToFhir
 * writes the same fields back under the same urls, so a resource read and then written keeps its
 * extension urls. Neither direction keeps state between calls; each call reads or builds its own
 * JSON tree.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.RequestDecisionStatusValueSet
import com.privivio.cura.kotlin.valuesets.RequestDecisionTypeValueSet

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraRequestDecisionMapper {
    /**
     * The mapping lives on the companion object, so callers reach it as
     * CuraRequestDecisionMapper.mapJson or mapToFhir with no instance, and the object can be
     * passed wherever a BaseResourceMapper<CuraRequestDecision> is expected.
     */
    companion object : BaseResourceMapper<CuraRequestDecision> {
        /**
         * Returns null only for null input. Otherwise it either builds a full CuraRequestDecision
         * or throws PlatformServiceException when id is missing, or when code is missing and the
         * handler supplies no substitute; includes is passed unchanged to each nested mapper that
         * takes it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraRequestDecision? {
            if (jsonResource == null) {
                return null
            } else {
                // extensions is null when the key is absent and is handed as is to the JsonHelper
                // lookups below; a present "extension" that is not a JSON array makes the
                // jsonArray accessor throw.
                val extensions = jsonResource["extension"]?.jsonArray
                
                // The id is read first so later error messages can name it; its own message says
                // "resource: null" because no id exists yet at this point.
                val id: Id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // A missing code is first offered to the invalid-entity handler before failing
                val handler: InvalidEntityHandler = CuraInvalidEntityHandler
                // Three steps run in order: the mapped concept, then the handler's substitute cast
                // to CodeableConcept?, then the exception; a non-null substitute of another type
                // makes the cast throw ClassCastException.
                val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: handler.handleRequiredFieldMissing("CuraRequestDecision", "code") as CodeableConcept?
                    ?: throw PlatformServiceException("Required value for field: CuraRequestDecision.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")
                // The concept sits in the matching extension's "valueCodeableConcept", not in the
                // extension itself.
                val caseType: CodeableConcept? = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/caseType")?.get("valueCodeableConcept")?.jsonObject, includes)
                // Unlike caseType, the whole extension object is given to CuraReferenceMapper
                // rather than one value field inside it.
                val citizen: Reference<CuraCitizen>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/citizen"), includes)
                // created is a top-level date without time, while dateChanged below is an
                // extension holding a date-time.
                val created: LocalDate? = LocalDateMapper.mapJson(jsonResource["created"])
                val dateChanged: LocalDateTime? = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/dateChanged"))
                // The decision timestamp is found under the shared CuraTimestamp url rather than a
                // CuraRequestDecision-specific one, and mapToFhir writes it back under that same
                // url.
                val decisionTimestamp: CuraTimestamp? = CuraTimestampMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraTimestamp"), includes)
                // Repeating field: each extension with this url gives one concept, and entries
                // without "valueCodeableConcept" are dropped by mapNotNull; for example three
                // matching extensions, one lacking a value, yield a list of two concepts.
                val notGrantedService: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/notGrantedService")?.mapNotNull { it["valueCodeableConcept"]?.jsonObject }, includes)
                val reason: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/reason"))
                // Also repeating: one reference per matching extension, read in the order they
                // appear in the array.
                val service: List<Reference<CuraGrantedProcedureRequest>>? = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/service"), includes)
                // The raw "valueCode" string is resolved through the value set; when the extension
                // is absent, get receives null.
                val status: RequestDecisionStatusValueSet? = RequestDecisionStatusValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/status")?.get("valueCode")?.jsonPrimitive?.content)
                // subject is a top-level reference typed to the generic Entity rather than a
                // specific resource type.
                val subject = CuraReferenceMapper.mapJson<Entity>(jsonResource["subject"]?.jsonObject, includes)
                val type: RequestDecisionTypeValueSet? = RequestDecisionTypeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestDecision/type")?.get("valueCode")?.jsonPrimitive?.content)
                val unfinished: Unfinished? = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished"), includes)
                // The class's own fhirProfile is passed in along with the resource when meta is
                // read.
                val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraRequestDecision.fhirProfile)
                
                // Arguments are positional, so this order must match the CuraRequestDecision
                // constructor exactly.
                return CuraRequestDecision(
                    id,
                    code,
                    caseType,
                    citizen,
                    created,
                    dateChanged,
                    decisionTimestamp,
                    notGrantedService,
                    reason,
                    service,
                    status,
                    subject,
                    type,
                    unfinished,
                    meta
                )
            }
        }
        
        /**
         * Returns null only for null input; otherwise the output always has resourceType, id, meta
         * with at least one profile, and an extension array, even when that array is empty.
         */
        override fun mapToFhir(resource: CuraRequestDecision?): JsonObject? {
            if (resource == null) {
                return null
            } else {
                return buildJsonObject {
                    put("resourceType", "Basic")
                    
                    put("id", resource.id.idPart)
                    
                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            // The class's own profile always comes first, followed by any extra
                            // profiles kept in meta.
                            add(CuraRequestDecision.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        }
                        resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                        // versionId comes from the id's version part, not from meta.
                        resource.id.version?.let { put("versionId", it) }
                        
                        // The meta extension array is written only when timestamps exist. Each of
                        // the four timestamps adds an entry only if its mapping is non-null, and
                        // only the mapped "extension" child is copied under a url that names its
                        // kind.
                        resource.meta?.timestamps?.let { timestamps -> putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                        } }
                    }
                    
                    // If the concept maps to null, "code" is left out, even though mapJson treats
                    // code as required.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                    resource.subject?.let { put("subject", FhirHelper.toFhir(it)) }
                    resource.created?.let { put("created", FhirHelper.toFhir(it)) }
                    
                    // Entries are written in a different order than mapJson reads them; reading
                    // matches by url, so the order does not affect a later read.
                    putJsonArray("extension") {
                        resource.dateChanged?.let { dateChanged ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/dateChanged")
                                // This overload writes the value fields straight into the entry
                                // being built, next to its url.
                                FhirHelper.toFhir(this, dateChanged)
                            })
                        }
                        resource.decisionTimestamp?.let { decisionTimestamp ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraTimestamp")
                                // Every key of the mapped timestamp is copied into the entry
                                // beside the url, so the timestamp's fields sit at the entry's top
                                // level.
                                CuraTimestampMapper.mapToFhir(decisionTimestamp)?.forEach { p -> put(p.key, p.value) }
                            })
                        }
                        resource.unfinished?.let { unfinished ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/unfinished")
                                UnfinishedMapper.mapToFhir(unfinished)?.forEach { p -> put(p.key, p.value) }
                            })
                        }
                        resource.type?.let { type ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/type")
                                FhirHelper.toFhir(this, type)
                            })
                        }
                        resource.reason?.let { reason ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/reason")
                                put("valueString", reason)
                            })
                        }
                        // One entry per reference, which is the shape findJsonObjectList gathers
                        // back on read.
                        resource.service?.forEach { reference ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/service")
                                FhirHelper.toFhir(this, reference)
                            })
                        }
                        // A concept whose mapping is null still yields an entry holding only the
                        // url; mapJson's mapNotNull later skips such an entry.
                        resource.notGrantedService?.forEach { concept ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/notGrantedService")
                                CodeableConceptMapper.mapToFhir(concept)
                                    ?.let { put("valueCodeableConcept", it) }
                            })
                        }
                        resource.caseType?.let { caseType ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/caseType")
                                CodeableConceptMapper.mapToFhir(caseType)
                                    ?.let { put("valueCodeableConcept", it) }
                            })
                        }
                        resource.citizen?.let { citizen ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/citizen")
                                FhirHelper.toFhir(this, citizen)
                            })
                        }
                        // The status value set entry is written by the same kind of helper as
                        // type, which mapJson reads back from "valueCode".
                        resource.status?.let { status ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraRequestDecision/status")
                                FhirHelper.toFhir(this, status)
                            })
                        }
                    }
                }
            }
        }
    }
}
