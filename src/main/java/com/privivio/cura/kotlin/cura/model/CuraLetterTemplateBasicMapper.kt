/*
 * Converts a letter template between its FHIR "Basic" JSON form and the CuraLetterTemplateBasic
 * model, in both directions. mapJson reads id and code from top-level keys and the remaining
 * properties from entries of the resource's "extension" array, each found by its url. Each
 * required field that cannot be read goes to CuraInvalidEntityHandler, and a
 * PlatformServiceException is thrown if the handler offers no substitute. mapToFhir rebuilds the
 * same shape: meta (profiles, version, timestamp extensions), code, then one extension object per
 * property. Nested values are handled by other mappers and FhirHelper, with includes passed
 * through to the mappers that accept it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.Base64BinaryMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.LetterTemplateCategoryValueSet
import com.privivio.cura.kotlin.valuesets.LetterTemplateStatusValueSet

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

/**
 * The class holds no state of its own; all behaviour lives in the companion object, so callers use
 * CuraLetterTemplateBasicMapper.mapJson and mapToFhir directly, through the BaseResourceMapper
 * interface.
 */
class CuraLetterTemplateBasicMapper {
    companion object : BaseResourceMapper<CuraLetterTemplateBasic> {

        /**
         * Returns null only when jsonResource is null; otherwise it either returns a fully built
         * model or throws. includes is forwarded unchanged to the mappers that accept it (code,
         * period, organization, templateField), so they can use it for nested values.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraLetterTemplateBasic? {
            return jsonResource?.let { resource ->
                val extension =
                    resource["extension"]?.jsonArray
                // The id check bypasses the invalid-entity handler and throws at once. No id
                // exists yet, so the message ends with the text "null" in place of a resource id.
                val id = JsonModelHelper.getId(resource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
                // The handler is asked once per missing required field, and its result is cast to
                // that field's type. A substitute of the wrong type therefore fails the cast and
                // throws ClassCastException, not PlatformServiceException.
                val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
                // Unlike the other required values, code is a top-level key of the resource and is
                // not taken from the extension array.
                val code =
                    CodeableConceptMapper.mapJson(
                        resource["code"]?.jsonObject,
                        includes,
                    ) ?: (invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraLetterTemplateBasic",
                        "code",
                    ) ?: throw PlatformServiceException("Required value for field: CuraLetterTemplateBasic.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
                // The whole matching extension object is handed to Base64BinaryMapper, not a value
                // field picked out of it. If no extension has this url, the mapper receives null
                // and the required-field path runs.
                val content =
                    Base64BinaryMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/content",
                        )?.jsonObject,
                    ) ?: (invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraLetterTemplateBasic",
                        "content",
                    ) ?: throw PlatformServiceException("Required value for field: CuraLetterTemplateBasic.content of type: ${Base64Binary::class.simpleName} not found for resource: $id")) as Base64Binary
                val contentType =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/contentType",
                        )?.jsonObject,
                    ) ?: (invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraLetterTemplateBasic",
                        "contentType",
                    ) ?: throw PlatformServiceException("Required value for field: CuraLetterTemplateBasic.contentType of type: ${String::class.simpleName} not found for resource: $id")) as String
                // Unlike content and contentType, the "valuePeriod" child is taken out of the
                // extension here before mapping. A missing extension and a missing valuePeriod end
                // up the same way.
                val period =
                    PeriodMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/period",
                        )?.jsonObject?.get("valuePeriod")?.jsonObject,
                        includes,
                    ) ?: (invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraLetterTemplateBasic",
                        "period",
                    ) ?: throw PlatformServiceException("Required value for field: CuraLetterTemplateBasic.period of type: ${Period::class.simpleName} not found for resource: $id")) as Period
                // The valueCode string is looked up in LetterTemplateStatusValueSet. A missing
                // extension, missing valueCode, or a null result from get are all treated alike as
                // a missing required field.
                val status =
                    LetterTemplateStatusValueSet.get(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/status",
                        )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content,
                    ) ?: (invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraLetterTemplateBasic",
                        "status",
                    ) ?: throw PlatformServiceException("Required value for field: CuraLetterTemplateBasic.status of type: ${LetterTemplateStatusValueSet::class.simpleName} not found for resource: $id")) as LetterTemplateStatusValueSet
                val templateCategory =
                    LetterTemplateCategoryValueSet.get(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/templateCategory",
                        )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content,
                    ) ?: (invalidEntityHandler.handleRequiredFieldMissing(
                        "CuraLetterTemplateBasic",
                        "templateCategory",
                    ) ?: throw PlatformServiceException("Required value for field: CuraLetterTemplateBasic.templateCategory of type: ${LetterTemplateCategoryValueSet::class.simpleName} not found for resource: $id")) as LetterTemplateCategoryValueSet
                // name is optional: there is no handler call, so an absent extension leaves it
                // null and the model is still built.
                val name =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/name",
                        )?.jsonObject,
                    )
                // Optional organization reference, typed as CuraOrganization. includes is passed
                // so the reference mapper can use the included resources.
                val organization =
                    CuraReferenceMapper.mapJson<CuraOrganization>(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/organization",
                        )?.jsonObject,
                        includes,
                    )
                // findJsonObjectList gathers every extension carrying this url, so a template with
                // three fields has three such extensions, mapped in order into one list.
                val templateField =
                    TemplateFieldMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField",
                        ),
                        includes,
                    )
                // Optional, like name: stays null when no extension with this url exists.
                val templateSubcategory =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubcategory",
                        )?.jsonObject,
                    )
                val templateSubject =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubject",
                        )?.jsonObject,
                    )
                // All required values are non-null by this point. meta is read straight from the
                // resource, and the fixed profile of CuraLetterTemplateBasic is passed in.
                return@let CuraLetterTemplateBasic(
                    id = id,
                    code = code,
                    content = content,
                    contentType = contentType,
                    period = period,
                    status = status,
                    templateCategory = templateCategory,
                    name = name,
                    organization = organization,
                    templateField = templateField,
                    templateSubcategory = templateSubcategory,
                    templateSubject = templateSubject,
                    meta = JsonModelHelper.getMetaInformation(resource, CuraLetterTemplateBasic.fhirProfile),
                )
            }
        }

        /**
         * Mirrors mapJson: null in gives null out; otherwise returns a Basic resource whose
         * extension entries use the same urls that mapJson searches for.
         */
        override fun mapToFhir(resource: CuraLetterTemplateBasic?): JsonObject? {
            return resource?.let { cls ->
                buildJsonObject {
                    put("resourceType", "Basic")
                    // Only idPart is written as the id. The version, if any, goes to
                    // meta.versionId, so both parts survive the round trip.
                    put("id", cls.id.idPart)
                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            // The model's own profile is always listed first. Any additional
                            // profiles from meta follow in their stored order.
                            add(CuraLetterTemplateBasic.fhirProfile)
                            if (cls.meta?.additionalProfiles != null) {
                                cls.meta?.additionalProfiles!!.forEach {
                                    add(it)
                                }
                            }
                        }
                        // lastUpdated and versionId are written only when present, so the meta
                        // object may hold the profile list alone.
                        if (cls.meta?.lastUpdated != null) {
                            put("lastUpdated", cls.meta?.lastUpdated)
                        }
                        if (cls.id.version != null) {
                            put("versionId", cls.id.version)
                        }
                        // The meta extension array is written only when timestamps exist. Each of
                        // the four timestamps is mapped on its own and skipped if its mapper
                        // returns null, so the array can end up empty.
                        cls.meta?.timestamps?.let {
                            putJsonArray("extension") {
                                // Only the nested "extension" of the mapped timestamp is kept. Its
                                // url is replaced by the matching timestamp profile, which keeps
                                // server and client created/updated apart.
                                CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { model ->
                                    add(
                                        buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            model["extension"]?.let { element ->
                                                put(
                                                    "extension",
                                                    element,
                                                )
                                            }
                                        },
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { model ->
                                    add(
                                        buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            model["extension"]?.let { element ->
                                                put(
                                                    "extension",
                                                    element,
                                                )
                                            }
                                        },
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { model ->
                                    add(
                                        buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            model["extension"]?.let { element ->
                                                put(
                                                    "extension",
                                                    element,
                                                )
                                            }
                                        },
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { model ->
                                    add(
                                        buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            model["extension"]?.let { element ->
                                                put(
                                                    "extension",
                                                    element,
                                                )
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    }
                    // code is omitted entirely if its mapper returns null, even though mapJson
                    // treats code as required.
                    CodeableConceptMapper.mapToFhir(cls.code)?.let { put("code", it) }

                    // The write order here differs from the read order in mapJson. This is
                    // harmless for reading, because mapJson locates every property by url rather
                    // than by position.
                    putJsonArray("extension") {
                        add(
                            buildJsonObject {
                                put(
                                    "url",
                                    "http://curafhir.dk/x/CuraLetterTemplateBasic/contentType",
                                )
                                // contentType is written under the key valueCode, with the url set
                                // just above.
                                put("valueCode", cls.contentType)
                            },
                        )
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraLetterTemplateBasic/content")

                                // FhirHelper.toFhir writes into the current builder (this), so its
                                // output keys sit in the same object as the url.
                                FhirHelper.toFhir(
                                    this,
                                    cls.content,
                                )
                            },
                        )
                        // Optional properties are added only when non-null. mapJson then finds no
                        // extension with that url and reads them back as null.
                        if (cls.name != null) {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraLetterTemplateBasic/name",
                                    )
                                    put("valueString", cls.name)
                                },
                            )
                        }
                        add(
                            buildJsonObject {
                                put(
                                    "url",
                                    "http://curafhir.dk/x/CuraLetterTemplateBasic/templateCategory",
                                )

                                // The value-set entries templateCategory and status are serialised
                                // by FhirHelper into this same extension object, next to its url.
                                FhirHelper.toFhir(
                                    this,
                                    cls.templateCategory,
                                )
                            },
                        )
                        if (cls.templateSubcategory != null) {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubcategory",
                                    )
                                    put("valueString", cls.templateSubcategory)
                                },
                            )
                        }
                        if (cls.templateSubject != null) {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraLetterTemplateBasic/templateSubject",
                                    )
                                    put("valueString", cls.templateSubject)
                                },
                            )
                        }
                        // The null check makes the !! below always succeed, and the reference is
                        // written into this same extension object, next to its url.
                        if (cls.organization != null) {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraLetterTemplateBasic/organization",
                                    )

                                    FhirHelper.toFhir(
                                        this,
                                        cls.organization!!,
                                    )
                                },
                            )
                        }
                        // If PeriodMapper returns null, this extension is still added, carrying
                        // only its url. mapJson would then find no valuePeriod and take the
                        // required-field path.
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraLetterTemplateBasic/period")
                                PeriodMapper.mapToFhir(cls.period)
                                    ?.let { put("valuePeriod", it) }
                            },
                        )
                        add(
                            buildJsonObject {
                                put(
                                    "url",
                                    "http://curafhir.dk/x/CuraLetterTemplateBasic/status",
                                )

                                FhirHelper.toFhir(
                                    this,
                                    cls.status,
                                )
                            },
                        )
                        // One extension is written per template field, all with the same url,
                        // which is what findJsonObjectList collects on the way back in. A null
                        // list writes none, and an empty list also writes none.
                        if (cls.templateField != null) {
                            cls.templateField!!.forEach {
                                add(
                                    buildJsonObject {
                                        put(
                                            "url",
                                            "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField",
                                        )
                                        // Every key of the mapped field is copied after the url is
                                        // set. A "url" key in the mapped object would therefore
                                        // replace the one written above.
                                        TemplateFieldMapper.mapToFhir(it)?.entries?.forEach { model ->
                                            put(model.key, model.value)
                                        }
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
