/*
 * Converts between RecordAccessUsage model objects and FHIR Basic resources held as kotlinx JSON
 * trees. Reading takes code, created and subject from top-level properties and every other field
 * from the extension array, looking entries up by their url. Required fields go through nonNull,
 * which asks CuraInvalidEntityHandler for a substitute and throws PlatformServiceException when
 * none comes back. Writing builds a Basic object with meta (profiles, lastUpdated, versionId,
 * timestamp extensions), the top-level fields and an extension array that uses the same urls. Both
 * directions turn null input into null output.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The class holds no state; all mapping lives in the companion, so callers use
 * RecordAccessUsageMapper.mapJson and mapToFhir without creating an instance.
 */
class RecordAccessUsageMapper {

    /**
     * Because the companion implements BaseResourceMapper<RecordAccessUsage>, the companion object
     * itself can be handed to any code that expects that mapper type.
     */
    companion object : BaseResourceMapper<RecordAccessUsage> {
        /**
         * The includes map is passed on to the mappers for codeable concepts, references and
         * periods. The LocalDate, Boolean and String mappers are called without it.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): RecordAccessUsage? {
            // A null resource yields null without reading anything. The return inside the let
            // leaves mapJson directly with the built object.
            return jsonResource?.let {
                // This is null when the resource has no "extension" key, and it is passed as-is to
                // every url lookup below. The jsonArray accessor throws if the key holds something
                // other than an array.
                val extensionList = jsonResource["extension"]?.jsonArray
                // The id is resolved first because every nonNull call below puts id.toString()
                // into its error message. When the id itself is missing, the message can only say
                // "resource: null".
                val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

                // Seven fields are required: code, created, isExternalCommunication, performer,
                // purpose, reportPeriod and subject. Each is wrapped in nonNull, whose result is
                // the value, the handler's substitute or an exception, so the !! asserts cannot
                // fail. The other fields stay null when their extension is absent. The list fields
                // receive every extension entry that shares their url. reportPeriod and
                // practitionerRole unwrap valuePeriod and valueCodeableConcept before mapping,
                // while the remaining extension fields pass the whole extension object to their
                // mapper.
                return RecordAccessUsage(
                    id = id,
                    code = nonNull(
                        CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes),
                        "RecordAccessUsage",
                        "code",
                        CuraInvalidEntityHandler,
                        id.toString()
                    )!!,
                    created = nonNull(
                        LocalDateMapper.mapJson(
                            jsonResource["created"]
                        ),
                        "RecordAccessUsage",
                        "created",
                        CuraInvalidEntityHandler,
                        id.toString()
                    )!!,
                    isExternalCommunication = nonNull(
                        BooleanMapper.mapJson(JsonHelper.findJsonObject(
                            extensionList,
                            "url",
                            "http://curafhir.dk/x/RecordAccessUsage/isExternalCommunication"
                        )?.jsonObject),
                        "RecordAccessUsage",
                        "isExternalCommunication",
                        CuraInvalidEntityHandler,
                        id.toString()
                    )!!,
                    performer = nonNull(
                        CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
                            extensionList,
                            "url",
                            "http://curafhir.dk/x/RecordAccessUsage/performer"
                        )?.jsonObject, includes),
                        "RecordAccessUsage",
                        "performer",
                        CuraInvalidEntityHandler,
                        id.toString()
                    )!!,
                    purpose = nonNull(
                        StringMapper.mapJson(JsonHelper.findJsonObject(
                            extensionList,
                            "url",
                            "http://curafhir.dk/x/RecordAccessUsage/purpose"
                        )?.jsonObject),
                        "RecordAccessUsage",
                        "purpose",
                        CuraInvalidEntityHandler,
                        id.toString()
                    )!!,
                    reportPeriod = nonNull(
                        PeriodMapper.mapJson(JsonHelper.findJsonObject(
                            extensionList,
                            "url",
                            "http://curafhir.dk/x/RecordAccessUsage/reportPeriod"
                        )?.jsonObject?.get("valuePeriod")?.jsonObject, includes),
                        "RecordAccessUsage",
                        "reportPeriod",
                        CuraInvalidEntityHandler,
                        id.toString()
                    )!!,
                    subject = nonNull(
                        CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes),
                        "RecordAccessUsage",
                        "subject",
                        CuraInvalidEntityHandler,
                        id.toString()
                    )!!,
                    activityTypes = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensionList,
                        "url",
                        "http://curafhir.dk/x/RecordAccessUsage/activityTypes"
                    )),
                    case = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
                        extensionList,
                        "url",
                        "http://curafhir.dk/x/RecordAccessUsage/case"
                    )?.jsonObject, includes),
                    categories = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensionList,
                        "url",
                        "http://curafhir.dk/x/RecordAccessUsage/categories"
                    )),
                    latestOnly = BooleanMapper.mapJson(JsonHelper.findJsonObject(
                        extensionList,
                        "url",
                        "http://curafhir.dk/x/RecordAccessUsage/latestOnly"
                    )?.jsonObject),
                    observationTypes = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensionList,
                        "url",
                        "http://curafhir.dk/x/RecordAccessUsage/observationTypes"
                    )),
                    practitionerLoginOrganization = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
                        extensionList,
                        "url",
                        "http://curafhir.dk/x/RecordAccessUsage/practitionerLoginOrganization"
                    )?.jsonObject, includes),
                    practitionerRole = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(
                        extensionList,
                        "url",
                        "http://curafhir.dk/x/RecordAccessUsage/practitionerRole"
                    )?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes),
                    meta = JsonModelHelper.getMetaInformation(
                        jsonResource,
                        RecordAccessUsage.fhirProfile
                    )
                )
            }
        }

        /**
         * A null model yields null. Otherwise the result is a Basic resource whose shape mirrors
         * what mapJson reads.
         */
        override fun mapToFhir(resource: RecordAccessUsage?): JsonObject? =
            resource?.let {
                buildJsonObject {
                    put("resourceType", "Basic")
                    // Only idPart goes into "id". The version, when present, is written to
                    // meta.versionId further down.
                    put("id", it.id.idPart)
                    put("meta", buildJsonObject {
                        // The fixed RecordAccessUsage profile always comes first, followed by any
                        // additional profiles in their stored order. mapJson passes the same fixed
                        // profile to getMetaInformation when reading.
                        put("profile", buildJsonArray {
                            add(RecordAccessUsage.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated and versionId are left out, not written as null, when they
                        // are absent.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // The meta extension array appears only when timestamps exist. It then
                        // holds zero to four entries in this order: server-created,
                        // server-updated, client-created, client-updated. A timestamp is skipped
                        // when CuraTimestampMapper returns null for it.
                        resource.meta?.timestamps?.let {
                            put("extension", buildJsonArray {
                                // Only the nested "extension" child of the mapped timestamp is
                                // copied, and it is placed under that timestamp's own profile url.
                                // Any other keys of the mapped object are dropped.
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
                    // code is required in the model, but the "code" key is omitted when
                    // CodeableConceptMapper returns null for it.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                    put("subject", resource.subject.toFhir())
                    put("created", resource.created.toFhir())

                    // Entries are written in this fixed order: reportPeriod, performer,
                    // practitionerRole, practitionerLoginOrganization, purpose, case,
                    // isExternalCommunication, categories, activityTypes, observationTypes,
                    // latestOnly. mapJson finds them by url, so the order does not matter when
                    // reading back.
                    put("extension", buildJsonArray {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RecordAccessUsage/reportPeriod")
                            // The reportPeriod entry is always emitted with its url, but
                            // valuePeriod appears only when PeriodMapper returns a value. That key
                            // is the one mapJson unwraps on reading.
                            PeriodMapper.mapToFhir(resource.reportPeriod)?.let { put("valuePeriod", it) }
                        })
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RecordAccessUsage/performer")
                            toFhir(resource.performer)
                        })
                        // Optional single-valued fields produce an entry only when non-null, so an
                        // absent value leaves no url-only entry behind.
                        resource.practitionerRole?.let { practitionerRole ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RecordAccessUsage/practitionerRole")
                                // The value goes under valueCodeableConcept, which is the key
                                // mapJson unwraps for practitionerRole.
                                CodeableConceptMapper.mapToFhir(practitionerRole)?.let {put("valueCodeableConcept", it) }
                            })
                        }
                        resource.practitionerLoginOrganization?.let { practitionerLoginOrganization ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RecordAccessUsage/practitionerLoginOrganization")
                                toFhir(practitionerLoginOrganization)
                            })
                        }
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RecordAccessUsage/purpose")
                            // purpose is required and is written as a plain valueString.
                            put("valueString", resource.purpose)
                        })
                        resource.case?.let { case ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RecordAccessUsage/case")
                                toFhir(case)
                            })
                        }
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/RecordAccessUsage/isExternalCommunication")
                            toFhir(resource.isExternalCommunication)
                        })
                        // Each list element becomes its own entry that repeats the same url. For
                        // example, categories ["a", "b"] yields two entries with the categories
                        // url and valueString "a" and "b". A null or empty list yields no entries.
                        resource.categories?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RecordAccessUsage/categories")
                                put("valueString", it)
                            })
                        }
                        resource.activityTypes?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RecordAccessUsage/activityTypes")
                                put("valueString", it)
                            })
                        }
                        resource.observationTypes?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RecordAccessUsage/observationTypes")
                                put("valueString", it)
                            })
                        }
                        // latestOnly is nullable and is written last, only when set.
                        resource.latestOnly?.let { latestOnly ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RecordAccessUsage/latestOnly")
                                toFhir(latestOnly)
                            })
                        }
                    })
                }
            }

    }
}

/**
 * The mapped value, or else the handler's substitute; throws when the handler has none either.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> nonNull(value: T?, className: String, fieldName: String, handler: InvalidEntityHandler, id: String): T? =
    value ?: handler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")
