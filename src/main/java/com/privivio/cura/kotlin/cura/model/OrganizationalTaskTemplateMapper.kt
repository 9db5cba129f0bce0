/*
 * Converts OrganizationalTaskTemplate objects to and from FHIR "Basic" resource JSON. mapJson
 * takes the id and the top-level "code", then finds each other field in the "extension" array by
 * its "url" member. When a required value is missing, CuraInvalidEntityHandler may supply a
 * replacement; if it returns none, a PlatformServiceException is thrown. description and endDate
 * are optional. mapToFhir goes the other way: it writes resourceType, id, a meta object, the code
 * and one extension per field, leaving out the optional ones when they are null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

/**
 * The class has no members of its own, so callers use the companion object, for example
 * OrganizationalTaskTemplateMapper.mapJson(json, includes).
 */
public class OrganizationalTaskTemplateMapper() {
    /**
     * The companion object is the BaseResourceMapper instance for this type, which lets code that
     * handles mappers generically pass it around.
     */
    companion object : BaseResourceMapper<com.privivio.cura.kotlin.cura.model.OrganizationalTaskTemplate>{
        /**
         * This override and the two list overrides below only call the BaseResourceMapper defaults
         * for this type and add no behaviour.
         */
        override fun map(element: JsonElement, map: Map<String, JsonElement>): com.privivio.cura.kotlin.cura.model.OrganizationalTaskTemplate? =
            super.map(element, map)

        override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<com.privivio.cura.kotlin.cura.model.OrganizationalTaskTemplate>? =
            super.mapJsonList(list, map)

        override fun mapList(list: List<JsonElement>, map: Map<String, JsonElement>): List<com.privivio.cura.kotlin.cura.model.OrganizationalTaskTemplate> =
            super.mapList(list, map)

        /**
         * Returns null for a null resource. The includes map is passed unchanged to the code,
         * reference and TaskTiming mappers so they can resolve referenced data.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): com.privivio.cura.kotlin.cura.model.OrganizationalTaskTemplate? {
            if(jsonResource == null)return null
            // Null when the resource has no "extension" key. Every url lookup below receives this
            // list, whether or not it is null.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource)
            // The id is checked before any other field so that each later error message can name
            // the resource through idString.
            if(id == null){
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${id}")
            }

            val idString = id.toString()


            // Missing required fields are handed to the invalid-entity handler; no replacement value means failure
            val codeValue = CodeableConceptMapper.mapJson(jsonResource.get("code")?.jsonObject, includes)
            // The cast binds only to the parenthesised handler result, not to codeValue. A value
            // from the handler of another type fails here with a ClassCastException rather than
            // going on as the wrong type.
            val code = codeValue
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalTaskTemplate", "code")
                ?: throw PlatformServiceException("Required value for field: OrganizationalTaskTemplate.code of type: ${CodeableConcept::class.simpleName} not found for resource: $idString")) as CodeableConcept


            // The extension is matched on its "url" member, so the order of extensions in the
            // array does not matter. The field name for is a Kotlin keyword, which is why it is
            // written in backticks.
            val forValueJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/OrganizationalTaskTemplate/for")
            val forValue: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(forValueJson, includes)
            val `for` = forValue
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalTaskTemplate", "`for`")
                    ?: throw PlatformServiceException("Required value for field: OrganizationalTaskTemplate.`for` of type: ${Reference::class.simpleName} not found for resource: $idString")) as Reference<CuraOrganization>


            // The requester is read the same way as for, but it is typed as a reference to a
            // CuraPractitioner rather than a CuraOrganization.
            val requesterValueJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/OrganizationalTaskTemplate/requester")
            val requesterValue: Reference<CuraPractitioner>? = CuraReferenceMapper.mapJson(requesterValueJson, includes)
            val requester = requesterValue
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalTaskTemplate", "requester")
                    ?: throw PlatformServiceException("Required value for field: OrganizationalTaskTemplate.requester of type: ${Reference::class.simpleName} not found for resource: $idString")) as Reference<CuraPractitioner>


            // LocalDateMapper turns the matched extension object into a date. A missing or
            // unmapped extension goes to the handler like any other required field.
            val startDateValueJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/OrganizationalTaskTemplate/startDate")
            val startDateValue = LocalDateMapper.mapJson(startDateValueJson)
            val startDate = startDateValue
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalTaskTemplate", "startDate")
                    ?: throw PlatformServiceException("Required value for field: OrganizationalTaskTemplate.startDate of type: ${LocalDate::class.simpleName} not found for resource: $idString")) as LocalDate


            // TaskTiming is the only extension field with its own mapper that also receives
            // includes.
            val taskTimingValueJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming")
            val taskTimingValue = TaskTimingMapper.mapJson(taskTimingValueJson, includes)
            val taskTiming = taskTimingValue
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalTaskTemplate", "taskTiming")
                    ?: throw PlatformServiceException("Required value for field: OrganizationalTaskTemplate.taskTiming of type: ${TaskTiming::class.simpleName} not found for resource: $idString")) as TaskTiming


            // title is required even though it is a plain string, unlike description below.
            val titleValueJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/OrganizationalTaskTemplate/title")
            val titleValue = StringMapper.mapJson(titleValueJson)
            val title = titleValue
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrganizationalTaskTemplate", "title")
                    ?: throw PlatformServiceException("Required value for field: OrganizationalTaskTemplate.title of type: ${String::class.simpleName} not found for resource: $idString")) as String


            val descriptionValueJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/OrganizationalTaskTemplate/description")
            val descriptionValue = StringMapper.mapJson(descriptionValueJson)
            // description is optional, so a missing extension stays null and the handler is not
            // consulted.
            val description = descriptionValue


            val endDateValueJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/OrganizationalTaskTemplate/endDate")
            val endDateValue = LocalDateMapper.mapJson(endDateValueJson)
            // endDate is optional in the same way; the code does not compare it with startDate.
            val endDate = endDateValue

            // The class's own fhirProfile is passed in along with the resource when its meta
            // information is read.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, OrganizationalTaskTemplate.fhirProfile)


            return OrganizationalTaskTemplate(
                id = id,
                code = code,
                `for` = `for`,
                requester = requester,
                startDate = startDate,
                taskTiming = taskTiming,
                title = title,
                description = description,
                endDate = endDate,
                meta = meta)
        }

        /**
         * Returns null for a null resource. Otherwise it builds one JsonObject with resourceType,
         * id, meta, code (when mapped) and extension.
         */
        override fun mapToFhir(resource: com.privivio.cura.kotlin.cura.model.OrganizationalTaskTemplate?): JsonObject? {
            if(resource == null)
                return null
            // Each builder lambda binds its receiver to a local of the same name, so calls read as
            // json.put. The object is complete only once the lambda returns.
            val json = buildJsonObject { val json = this
			
            json.put("resourceType", "Basic")
            json.put("id", resource.id.idPart)
            val meta = buildJsonObject { val meta = this
            // The class's own profile always comes first, followed by any additional profiles in
            // their order. For example, additionalProfiles [A, B] gives [fhirProfile, A, B].
            val profileArray = buildJsonArray { val profileArray = this
            profileArray.add(OrganizationalTaskTemplate.fhirProfile)
            resource.meta?.additionalProfiles?.forEach {
                profileArray.add(it)
            }
            }
            meta.put("profile", profileArray)
            // lastUpdated and versionId are written only when they are present, while "profile" is
            // always written.
            if(resource.meta?.lastUpdated != null)
                meta.put("lastUpdated", resource.meta?.lastUpdated)
            if(resource.id.version != null)
                meta.put("versionId", resource.id.version)
            // The timestamps extension exists only when meta has timestamps. Its entries keep a
            // fixed order: server created, server updated, client created, client updated. Each
            // entry is added only if CuraTimestampMapper maps it to a non-null object.
            resource.meta?.timestamps?.let{timestamps ->
                val timestampsArray = buildJsonArray { val timestampsArray = this
                // SystemCreatedTimestamp
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                    val obj = buildJsonObject { val obj = this
                    obj.put("url", SystemCreatedTimestamp.fhirProfile)
                    // Only the "extension" member of the mapped timestamp is copied, under the url
                    // of that timestamp kind. Any other members are dropped, and if "extension" is
                    // absent the entry holds only the url.
                    it.get("extension")?.let{data -> obj.put("extension", data) }
                    }
                    timestampsArray.add(obj)
                }
                // SystemUpdatedTimestamp
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                    val obj = buildJsonObject { val obj = this
                    obj.put("url", SystemUpdatedTimestamp.fhirProfile)
                    it.get("extension")?.let{data -> obj.put("extension", data) }
                    }
                    timestampsArray.add(obj)
                }
                // ClientCreatedTimestamp
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                    val obj = buildJsonObject { val obj = this
                    obj.put("url", ClientCreatedTimestamp.fhirProfile)
                    it.get("extension")?.let{data -> obj.put("extension", data) }
                    }
                    timestampsArray.add(obj)
                }
                // ClientUpdatedTimestamp
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                    val obj = buildJsonObject { val obj = this
                    obj.put("url", ClientUpdatedTimestamp.fhirProfile)
                    it.get("extension")?.let{data -> obj.put("extension", data) }
                    }
                    timestampsArray.add(obj)
                }

                }
                // This is written even when all four timestamps mapped to null, which gives an
                // empty array.
                meta.put("extension", timestampsArray)
            }


            }
            json.put("meta", meta)
            /* CODE */
            val code = resource.code
            // When the mapper returns null, no "code" key is written, although mapJson treats code
            // as required when it reads the resource back.
            val codeCodeObj = CodeableConceptMapper.mapToFhir(code)
            if(codeCodeObj != null){
                json.put("code", codeCodeObj)
            }



            // Extensions are written in the order title, description, startDate, endDate,
            // requester, for, taskTiming. This differs from the order mapJson reads them in, which
            // is harmless because reading matches by url.
            val extensionArray = buildJsonArray { val extensionArray = this
            /* TITLE */
            val title = resource.title
            val titleExtension = buildJsonObject { val titleExtension = this
            titleExtension.put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/title")
			// The title is stored as valueString, the same extension object that StringMapper
			// reads back in mapJson.
			titleExtension.put("valueString", title)
            }
            extensionArray.add(titleExtension)
            /* DESCRIPTION */
            resource.description?.let{
                // The description extension is added only when the description is non-null,
                // mirroring the optional read.
                val descriptionExtension = buildJsonObject { val descriptionExtension = this
                descriptionExtension.put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/description")
                descriptionExtension.put("valueString", it)
                }
                extensionArray.add(descriptionExtension)
            }
            /* STARTDATE */
            val startDate = resource.startDate
            val startDateExtension = buildJsonObject { val startDateExtension = this
            startDateExtension.put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/startDate")
			// FhirHelper.toFhir writes the date's value members into the extension object that is
			// being built, next to its url.
			FhirHelper.toFhir(startDateExtension, startDate)
            }
            extensionArray.add(startDateExtension)
            /* ENDDATE */
            resource.endDate?.let{
                // The endDate extension is added only when an end date is present.
                val endDateExtension = buildJsonObject { val endDateExtension = this
                endDateExtension.put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/endDate")
                FhirHelper.toFhir(endDateExtension, it)
                }
                extensionArray.add(endDateExtension)
            }
            /* REQUESTER */
            val requester = resource.requester
            val requesterExtension = buildJsonObject { val requesterExtension = this
            requesterExtension.put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/requester")
			// Both references go through the same FhirHelper.toFhir call, with the url set to tell
			// requester and for apart.
			FhirHelper.toFhir(requesterExtension, requester)
            }
            extensionArray.add(requesterExtension)
            /* FOR */
            val for_ = resource.`for`
            val forExtension = buildJsonObject { val forExtension = this
            forExtension.put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/for")
			FhirHelper.toFhir(forExtension, for_)
            }
            extensionArray.add(forExtension)
            /* TASKTIMING */
            val taskTiming = resource.taskTiming
            val taskTimingExtension = buildJsonObject { val taskTimingExtension = this
            taskTimingExtension.put("url", "http://curafhir.dk/x/OrganizationalTaskTemplate/taskTiming")
			// Each member of the mapped TaskTiming object is copied into the extension beside
			// "url". A member named "url" would replace it, because put overwrites. If the mapper
			// returns null, the extension holds only the url.
			TaskTimingMapper.mapToFhir(taskTiming)?.let {
                it.forEach{(key, value) ->
                    taskTimingExtension.put(key, value)
                }
            }
            }
            extensionArray.add(taskTimingExtension)
			
            }
            // The array always holds the five required entries and at most two optional ones, so
            // it has between five and seven elements.
            json.put("extension", extensionArray)
            }
            return json
        }
    }
}
