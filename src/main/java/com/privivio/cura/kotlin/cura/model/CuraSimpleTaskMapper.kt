/*
 * Converts a CuraSimpleTask to and from a FHIR "Basic" resource held as kotlinx JSON. mapJson
 * reads id, code and subject from top-level keys, takes meta from JsonModelHelper, and finds every
 * other field in the "extension" array by matching each entry's "url". mapToFhir runs the other
 * way: it writes resourceType, id and meta, then code and subject, then one extension entry for
 * each field that is set. Both directions use the same extension urls, so a url changed on one
 * side must change on the other, or that field drops out of a round trip. Both methods return null
 * for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.RequestPriorityEnum
import com.privivio.cura.kotlin.valuesets.TaskStatus
import com.privivio.cura.kotlin.valuesets.TaskType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraSimpleTaskMapper {
    /**
     * The mapper lives in the companion object, so callers use CuraSimpleTaskMapper.mapJson and
     * mapToFhir directly through the BaseResourceMapper interface, without creating an instance.
     */
    companion object : BaseResourceMapper<CuraSimpleTask> {
        /**
         * Map the resource from JSON
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraSimpleTask? {

            // A missing resource gives null rather than an exception, so callers can pass optional
            // JSON straight through.
            if (jsonResource == null) {
                return null
            }

            // This is null when the resource has no "extension" key, and every url lookup below
            // then receives null.
            val extensionJsonList = jsonResource["extension"]?.jsonArray
            // The id is checked first and throws at once; the message says "resource: null"
            // because no resource id exists yet to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?:throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            val invalidEntityHandler = CuraInvalidEntityHandler
            val resourceId = id.toString()
            // Each of the required fields (code, requester, status, type) follows the same chain:
            // use the mapped value, else whatever handleRequiredFieldMissing returns, else throw
            // with the resource id. The handler can therefore supply a replacement or make the gap
            // fatal by returning null.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTask", "code")?: throw PlatformServiceException("Required value for field: CuraSimpleTask.code of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId")
            val requester = CuraReferenceMapper.mapJson<Entity>(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/requester")?.jsonObject, includes)
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTask", "requester")?: throw PlatformServiceException("Required value for field: CuraSimpleTask.requester of type: ${Reference::class.simpleName} not found for resource: $resourceId")
            // Status comes from the "valueCode" string of its extension, looked up through
            // TaskStatus's get operator. Its url uses the shared task prefix rather than the
            // CuraSimpleTask one, and mapToFhir writes the same url.
            val status = TaskStatus[JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/task/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content]
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTask", "status")?: throw PlatformServiceException("Required value for field: CuraSimpleTask.status of type: ${TaskStatus::class.simpleName} not found for resource: $resourceId")
            val type = TaskType[JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content]
                    ?: invalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTask", "type")?: throw PlatformServiceException("Required value for field: CuraSimpleTask.type of type: ${TaskType::class.simpleName} not found for resource: $resourceId")
            // From here on the fields are optional: a missing extension leaves the value null and
            // goes through no handler.
            val appointment = CuraReferenceMapper.mapJson<CuraAppointment>(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/appointment")?.jsonObject, includes)
            val deadline = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/deadline")?.jsonObject)
            val depotSubject = StringMapper.mapJson(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/depotSubject")?.jsonObject)
            val description = StringMapper.mapJson(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/description")?.jsonObject)
            val `for` = CuraReferenceMapper.mapJson<CuraCitizen>(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/for")?.jsonObject, includes)
            val managingOrganization = CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/managingOrganization")?.jsonObject, includes)
            val owner = CuraReferenceMapper.mapJson<CuraPractitioner>(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/owner")?.jsonObject, includes)
            // Every extension with this url is collected, one coding per entry. Entries with no
            // "valueCoding" are dropped by mapNotNull. For example, three matching entries where
            // one lacks valueCoding give a list of two codings.
            val practitionerRoles = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/practitionerRoles")?.mapNotNull { it["valueCoding"]?.jsonObject }, includes)
            val priority = RequestPriorityEnum[JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/priority")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content]
            // senderDetails sits under its own url without the CuraSimpleTask path, and the whole
            // extension object goes to SenderDetailsMapper rather than a single value key.
            val senderDetails = SenderDetailsMapper.mapJson(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/senderDetails")?.jsonObject, includes)
            // subject is the only reference read from a top-level key rather than from an
            // extension.
            val subject = CuraReferenceMapper.mapJson<Entity>(jsonResource["subject"]?.jsonObject, includes)
            // Only the code of the first coding inside valueCodeableConcept is used, and any later
            // codings are ignored. A present but empty "coding" array throws
            // IndexOutOfBoundsException from get(0), because JsonArray is a List.
            val userRole = CuraUserRole[JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/userRole")?.jsonObject?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content]
            val warningOffset = IntMapper.mapJson(JsonHelper.findJsonObject(extensionJsonList, "url", "http://curafhir.dk/x/CuraSimpleTask/warningOffset")?.jsonObject)
            val meta = JsonModelHelper.getMetaInformation(jsonResource,CuraSimpleTask.fhirProfile)

            // Named arguments keep this call independent of the order of CuraSimpleTask's
            // constructor parameters.
            return CuraSimpleTask(
            	id = id,
            	code = code,
            	requester = requester,
            	status = status,
            	type = type,
            	appointment = appointment,
            	deadline = deadline,
            	depotSubject = depotSubject,
            	description = description,
            	`for` = `for`,
            	managingOrganization = managingOrganization,
            	owner = owner,
            	practitionerRoles = practitionerRoles,
            	priority = priority,
            	senderDetails = senderDetails,
            	subject = subject,
            	userRole = userRole,
            	warningOffset = warningOffset,
            	meta = meta,
			)
        }

        /**
         * Map resource to FHIR
         */
        override fun mapToFhir(resource: CuraSimpleTask?): JsonObject? {
            if (resource == null) {
                return null
            }
            // Each builder lambda rebinds "this" to a local of the same name, so the body reads as
            // calls on a named builder. The JsonObject or JsonArray exists only once the lambda
            // returns.
            val resultBuilder = buildJsonObject { val resultBuilder = this
            // The task is emitted as a generic Basic resource, so all task-specific data must
            // travel in the extensions below.
            resultBuilder.put("resourceType", "Basic")
            resultBuilder.put("id", resource.id.idPart)
            val metaBuilder = buildJsonObject { val metaBuilder = this
            // The profile array always starts with the fixed CuraSimpleTask profile and then adds
            // meta.additionalProfiles. It therefore has at least one entry even when meta is null.
            val profileBuilder = buildJsonArray { val profileBuilder = this
            profileBuilder.add(CuraSimpleTask.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { profileBuilder.add(it) }
            }
            metaBuilder.put("profile", profileBuilder)
            // lastUpdated comes from meta, but versionId comes from the id; each is written only
            // when non-null.
            if (resource.meta?.lastUpdated != null)
            	metaBuilder.put("lastUpdated",resource.meta?.lastUpdated)
            if (resource.id.version != null)
            	metaBuilder.put("versionId",resource.id.version)

            // Each of the four timestamps becomes an extension whose url names its kind. Only the
            // nested "extension" of CuraTimestampMapper's output is copied into it, and any other
            // keys of that output are dropped. If timestamps is non-null but all four map to null,
            // an empty "extension" array is still written into meta.
            val timestamps = resource.meta?.timestamps
            if (timestamps != null){
                val tsListBuilder = buildJsonArray { val tsListBuilder = this
                val serverCreatedTSBuilder = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                if (serverCreatedTSBuilder != null) {
                    val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
					serverCreatedTSBuilder["extension"]?.let{extensionBuilder.put("extension",it)}
                    }
					tsListBuilder.add(extensionBuilder)
                }
                val serverUpdatedTSBuilder = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                if (serverUpdatedTSBuilder != null) {
                    val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
					serverUpdatedTSBuilder["extension"]?.let{extensionBuilder.put("extension",it)}
                    }
					tsListBuilder.add(extensionBuilder)
                }
                val clientCreatedTSBuilder = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                if (clientCreatedTSBuilder != null) {
                    val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
					clientCreatedTSBuilder["extension"]?.let{extensionBuilder.put("extension",it)}
                    }
					tsListBuilder.add(extensionBuilder)
                }
                val clientUpdatedTSBuilder = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                if (clientUpdatedTSBuilder != null) {
                    val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
					clientUpdatedTSBuilder["extension"]?.let{extensionBuilder.put("extension",it)}
                    }
					tsListBuilder.add(extensionBuilder)
                }
                }
            	metaBuilder.put("extension", tsListBuilder)
            }
            }
            resultBuilder.put("meta", metaBuilder)
            // code is required on the model, but it is left out of the JSON if
            // CodeableConceptMapper returns null for it.
            val code = resource.code
            val codeDataJson = CodeableConceptMapper.mapToFhir(code)
            if (codeDataJson != null)
            	resultBuilder.put("code", codeDataJson)
            val subject = resource.subject
            if (subject != null)
            	resultBuilder.put("subject", FhirHelper.toFhir(subject))
            // Entries are added in a fixed order: type, description, status, requester, owner,
            // for, userRole, practitionerRoles, senderDetails, appointment, managingOrganization,
            // priority, depotSubject, deadline, warningOffset. mapJson finds entries by url, so
            // this order is not needed for reading back. The repeated builder names are each
            // scoped to their own block.
            val extensionBuilder = buildJsonArray { val extensionBuilder = this
			val type = resource.type
			val extensionBuilderValue0 = buildJsonObject { val extensionBuilderValue0 = this
			extensionBuilderValue0.put("url", "http://curafhir.dk/x/CuraSimpleTask/type")
			// type, status and requester are written without null checks because they are the
			// required fields. The EnumCode cast picks the toFhir overload used for coded values.
			FhirHelper.toFhir(extensionBuilderValue0, type as EnumCode)
			}
			extensionBuilder.add(extensionBuilderValue0)
			val description = resource.description
			if (description != null) {
				val extensionBuilderValue1 = buildJsonObject { val extensionBuilderValue1 = this
				extensionBuilderValue1.put("url", "http://curafhir.dk/x/CuraSimpleTask/description")
				extensionBuilderValue1.put("valueString", description)
				}
				extensionBuilder.add(extensionBuilderValue1)
			}
			val status = resource.status
			val extensionBuilderValue2 = buildJsonObject { val extensionBuilderValue2 = this
			extensionBuilderValue2.put("url", "http://curafhir.dk/x/task/status")
			FhirHelper.toFhir(extensionBuilderValue2, status as EnumCode)
			}
			extensionBuilder.add(extensionBuilderValue2)
			val requester = resource.requester
			val extensionBuilderValue3 = buildJsonObject { val extensionBuilderValue3 = this
			extensionBuilderValue3.put("url", "http://curafhir.dk/x/CuraSimpleTask/requester")
			// requester is written with the reference overload of toFhir, the same call used for
			// owner, for, appointment and managingOrganization.
			FhirHelper.toFhir(extensionBuilderValue3, requester)
			}
			extensionBuilder.add(extensionBuilderValue3)
			val owner = resource.owner
			if (owner != null) {
				val extensionBuilderValue4 = buildJsonObject { val extensionBuilderValue4 = this
				extensionBuilderValue4.put("url", "http://curafhir.dk/x/CuraSimpleTask/owner")
				FhirHelper.toFhir(extensionBuilderValue4, owner)
				}
				extensionBuilder.add(extensionBuilderValue4)
			}
			val `for` = resource.`for`
			if (`for` != null) {
				val extensionBuilderValue4 = buildJsonObject { val extensionBuilderValue4 = this
				extensionBuilderValue4.put("url", "http://curafhir.dk/x/CuraSimpleTask/for")
				// `for` is backticked because it is a Kotlin keyword, and it keeps that name in
				// both directions.
				FhirHelper.toFhir(extensionBuilderValue4, `for`)
				}
				extensionBuilder.add(extensionBuilderValue4)
			}
			val userRole = resource.userRole
			if (userRole != null) {
				val extensionBuilderValue5 = buildJsonObject { val extensionBuilderValue5 = this
				extensionBuilderValue5.put("url", "http://curafhir.dk/x/CuraSimpleTask/userRole")
				// The role is rebuilt as a CodeableConcept holding a single coding made from the
				// role's code and system, with no text. This matches mapJson, which reads back
				// only the first coding's code.
				val valueDataJson = CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, userRole.code, system=Uri(userRole.system)))))
				if (valueDataJson != null)
					extensionBuilderValue5.put("valueCodeableConcept", valueDataJson)
				}
				extensionBuilder.add(extensionBuilderValue5)
			}
			val practitionerRoles = resource.practitionerRoles
			if (practitionerRoles != null) {
				// Each coding gets its own extension with the same url. A coding that maps to null
				// still produces an entry holding only the url, which mapJson later drops through
				// mapNotNull.
				practitionerRoles.forEach {
					val extensionBuilderValue5 = buildJsonObject { val extensionBuilderValue5 = this
					extensionBuilderValue5.put("url", "http://curafhir.dk/x/CuraSimpleTask/practitionerRoles")
					val valueDataJson = CodingMapper.mapToFhir(it)
					if (valueDataJson != null)
						extensionBuilderValue5.put("valueCoding", valueDataJson)
					}
					extensionBuilder.add(extensionBuilderValue5)
				}
			}
			val senderDetails = resource.senderDetails
			if (senderDetails != null) {
				val extensionBuilderValue5 = buildJsonObject { val extensionBuilderValue5 = this
				extensionBuilderValue5.put("url", "http://curafhir.dk/x/senderDetails")
				// All keys of the mapped sender details are merged in after "url".
				// JsonObjectBuilder.put replaces an existing key, so a "url" key in that output
				// would overwrite the one set just above.
				SenderDetailsMapper.mapToFhir(senderDetails)?.let { obj ->
					obj.forEach {
						extensionBuilderValue5.put(it.key, it.value)
					}
				}
				}
				extensionBuilder.add(extensionBuilderValue5)
			}
			val appointment = resource.appointment
			if (appointment != null) {
				val extensionBuilderValue6 = buildJsonObject { val extensionBuilderValue6 = this
				extensionBuilderValue6.put("url", "http://curafhir.dk/x/CuraSimpleTask/appointment")
				FhirHelper.toFhir(extensionBuilderValue6, appointment)
				}
				extensionBuilder.add(extensionBuilderValue6)
			}
			val managingOrganization = resource.managingOrganization
			if (managingOrganization != null) {
				val extensionBuilderValue6 = buildJsonObject { val extensionBuilderValue6 = this
				extensionBuilderValue6.put("url", "http://curafhir.dk/x/CuraSimpleTask/managingOrganization")
				FhirHelper.toFhir(extensionBuilderValue6, managingOrganization)
				}
				extensionBuilder.add(extensionBuilderValue6)
			}
			val priority = resource.priority
			if (priority != null) {
				val extensionBuilderValue7 = buildJsonObject { val extensionBuilderValue7 = this
				extensionBuilderValue7.put("url", "http://curafhir.dk/x/CuraSimpleTask/priority")
				// Priority uses the same EnumCode overload as type and status; on reading it is
				// looked up through RequestPriorityEnum.
				FhirHelper.toFhir(extensionBuilderValue7, priority as EnumCode)
				}
				extensionBuilder.add(extensionBuilderValue7)
			}
			val depotSubject = resource.depotSubject
			if (depotSubject != null) {
				val extensionBuilderValue8 = buildJsonObject { val extensionBuilderValue8 = this
				extensionBuilderValue8.put("url", "http://curafhir.dk/x/CuraSimpleTask/depotSubject")
				// depotSubject and description are plain strings stored under "valueString", which
				// StringMapper reads back.
				extensionBuilderValue8.put("valueString", depotSubject)
				}
				extensionBuilder.add(extensionBuilderValue8)
			}
			val deadline = resource.deadline
			if (deadline != null) {
				val extensionBuilderValue9 = buildJsonObject { val extensionBuilderValue9 = this
				extensionBuilderValue9.put("url", "http://curafhir.dk/x/CuraSimpleTask/deadline")
				// deadline and warningOffset go through the typed toFhir overloads and are read
				// back by LocalDateMapper and IntMapper.
				FhirHelper.toFhir(extensionBuilderValue9, deadline)
				}
				extensionBuilder.add(extensionBuilderValue9)
			}
			val warningOffset = resource.warningOffset
			if (warningOffset != null) {
				val extensionBuilderValue10 = buildJsonObject { val extensionBuilderValue10 = this
				extensionBuilderValue10.put("url", "http://curafhir.dk/x/CuraSimpleTask/warningOffset")
				FhirHelper.toFhir(extensionBuilderValue10, warningOffset)
				}
				extensionBuilder.add(extensionBuilderValue10)
			}
            }
			// The extension array is always written and never empty, because type, status and
			// requester are added unconditionally.
			resultBuilder.put("extension", extensionBuilder)
            }
            // The returned object is complete and immutable; mapJson can read it back into an
            // equal set of fields as long as the urls match on both sides.
            return resultBuilder
        }

    }
}
