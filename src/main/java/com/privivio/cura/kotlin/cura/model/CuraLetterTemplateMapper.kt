/*
 * Converts a Cura letter template between its FHIR JSON form, a Binary resource, and the
 * CuraLetterTemplate model. mapJson reads id, content and contentType from top-level members, and
 * reads the category, name, organization and period from extensions found by url. Missing required
 * values go first to CuraInvalidEntityHandler and then raise PlatformServiceException. mapToFhir
 * does the reverse and builds a meta object from the profile, version and timestamps. Both
 * directions turn null input into null output.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.Base64BinaryMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.LetterTemplateCategoryValueSet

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

class CuraLetterTemplateMapper {
    /**
     * The mapper lives in the companion object, so callers use the class name itself as the
     * BaseResourceMapper.
     */
    companion object : BaseResourceMapper<CuraLetterTemplate> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraLetterTemplate? {
            if (jsonResource == null) return null

            // If the resource has no "extension" member, this is null, and each extension lookup
            // below passes null to findJsonObject.
            val extensionArray = jsonResource["extension"]?.jsonArray

            // The id gets no handler fallback and fails at once; the message ends in "null"
            // because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: " + "id" + " of type: " + "Id" + " not found for resource: null")
            // This is a three-step fallback: the mapped value, then the handler's result cast to
            // Base64Binary?, then an exception naming the id. A null from the handler therefore
            // still ends in PlatformServiceException.
            val content = Base64BinaryMapper.mapJson(jsonResource["content"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraLetterTemplate", "content") as Base64Binary? ?: throw PlatformServiceException("Required value for field: " + "CuraLetterTemplate." + "content" + " of type: " + "Base64Binary" + " not found for resource: " + id.toString())
            val contentType = StringMapper.mapJson(jsonResource["contentType"]) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraLetterTemplate", "contentType") as String? ?: throw PlatformServiceException("Required value for field: " + "CuraLetterTemplate." + "contentType" + " of type: " + "String" + " not found for resource: " + id.toString())
            // The category comes from the valueCode of the extension with this url. A missing
            // extension, a missing valueCode or a null lookup result all fall through the same
            // handler-then-throw chain as content.
            val templateCategory = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraLetterTemplate/templateCategory")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content. let { LetterTemplateCategoryValueSet.get(it) }  ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraLetterTemplate", "templateCategory") as LetterTemplateCategoryValueSet? ?: throw PlatformServiceException("Required value for field: " + "CuraLetterTemplate." + "templateCategory" + " of type: " + "LetterTemplateCategoryValueSet" + " not found for resource: " + id.toString())
            // ". let" is not a safe call, so StringMapper.mapJson receives the matched extension
            // object, or null when there is none. Its result becomes name with no error path.
            val name = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraLetterTemplate/name")?.jsonObject. let { StringMapper.mapJson(it) }
            // As with name, a missing extension passes null into CuraReferenceMapper along with
            // includes, and whatever it returns becomes organization.
            val organization = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraLetterTemplate/organization")?.jsonObject. let { CuraReferenceMapper.mapJson<CuraOrganization>(it, includes) }
            // Unlike name, the period is read from the nested "valuePeriod" object of its
            // extension.
            val period = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraLetterTemplate/period")?.jsonObject?.get("valuePeriod")?.jsonObject. let { PeriodMapper.mapJson(it, includes) }
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraLetterTemplate.fhirProfile)

            return CuraLetterTemplate(
                    id = id,
                    content = content,
                    contentType = contentType,
                    templateCategory = templateCategory,
                name = name,
                organization = organization,
                period = period,
                meta = meta)
        }

        /**
         * Null in gives null out; otherwise a full JSON object is always built.
         */
        override fun mapToFhir(resource: CuraLetterTemplate?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // Only contentType and content go at the top level of the Binary resource; every
                // other model field is carried in extensions.
                put("resourceType", "Binary")


            // Only idPart is written here; the version of the same id goes into meta as
            // "versionId".
            resource.id?.let { put("id", it.idPart) }
            put("meta", buildJsonObject {
                 // The profile array always starts with CuraLetterTemplate.fhirProfile, so it is
                 // never empty, even when meta is null.
                 putJsonArray("profile") {
                 add(CuraLetterTemplate.fhirProfile)
                    resource.meta?.additionalProfiles?.forEach { add(it) }
                  }


                resource.meta?.lastUpdated?.let { put("lastUpdated", it)}
                resource.id?.version?.let { put("versionId", it) }
                // The timestamp extension array is written whenever the timestamps object exists,
                // even if all four timestamps convert to null and the array stays empty.
                resource.meta?.timestamps?.let { timestamp->
                    putJsonArray("extension") {
                        // Only the "extension" member of the converted timestamp is copied, under
                        // the url of that timestamp kind's profile. The three blocks below repeat
                        // this for the other kinds.
                        CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { fhirObject->
                            addJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                fhirObject["extension"]?.let { put("extension", it) }

                            }
                        }
                        CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { fhirObject->
                            addJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                fhirObject["extension"]?.let { put("extension", it) }

                            }
                        }
                        CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { fhirObject->
                            addJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                fhirObject["extension"]?.let { put("extension", it) }

                            }
                        }
                        CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { fhirObject->
                            addJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                fhirObject["extension"]?.let { put("extension", it) }

                            }
                        }
                    }
                }

            })

            // These two required fields are written unconditionally.
            put("contentType", FhirHelper.toFhir(resource.contentType))
            put("content", FhirHelper.toFhir(resource.content))

            // Values in non-primitive extensions
            putJsonArray("extension") {


                    // The extension array is written even when all four optional values are null.
                    // Its order differs from the read order in mapJson, which does not matter
                    // because mapJson finds each extension by url.
                    resource.name?.let { fieldValue->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraLetterTemplate/name")
                            put("valueString", fieldValue)
                        }
                    }


                    resource.templateCategory?.let { fieldValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraLetterTemplate/templateCategory")
                            // FhirHelper.toFhir is given this extension's builder, so it adds the
                            // value member itself instead of returning one.
                            FhirHelper.toFhir(this, fieldValue)
                        }
                    }


                    resource.organization?.let { fieldValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraLetterTemplate/organization")
                            FhirHelper.toFhir(this, fieldValue)
                        }
                    }


                    resource.period?.let { fieldValue ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraLetterTemplate/period")
                            // If PeriodMapper returns null, the extension is still written but
                            // carries only its url.
                            PeriodMapper.mapToFhir(fieldValue)?.let { converted ->
                                put("valuePeriod", converted)
                            }
                        }
                    }
            }

            }
        }
    }
}
