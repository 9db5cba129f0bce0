/*
 * Converts between a FHIR-style JSON "Basic" resource and the CuraIntRelatedPerson model, in both
 * directions. mapJson reads the id, the top-level code and a set of url-keyed extensions into
 * model fields. It fails on a missing id and lets CuraInvalidEntityHandler decide what happens
 * when code or cpr is missing; every other field stays null when absent. mapToFhir builds the
 * reverse shape: resourceType, id, meta with profiles, version and timestamp extensions, then code
 * and one extension entry per set field. Both methods key extensions by the same URL strings, so
 * renaming a URL on one side only means that field reads back as null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet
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

/**
 * Has no instance state; callers reach both methods through the companion object, which is the
 * BaseResourceMapper implementation.
 */
class CuraIntRelatedPersonMapper {
    companion object : BaseResourceMapper<CuraIntRelatedPerson> {
                /**
                 * Returns null for null input; otherwise it either returns a fully built model or
                 * throws. The includes map is never read here and is only forwarded to the
                 * CodeableConcept, HumanName and Coding mappers.
                 */
                override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntRelatedPerson? {

            if (jsonResource == null) {
                return null
            }

            // A missing "extension" key gives null here, and that null is passed to every
            // extension lookup below. A present key that is not a JSON array makes jsonArray
            // throw.
            val extensionArray = jsonResource["extension"]?.jsonArray
            // The id has no fallback, unlike code and cpr, so a resource without one always fails.
            // The message says "resource: null" because there is no id to report yet.
            val resourceId =
                JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException(
                        "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                    )

            // The let here runs on the companion object only to open a block; the part after ?:
            // runs when CodeableConceptMapper yields null, whether "code" is absent or maps to
            // nothing.
            val code = let {
                val codeObj = jsonResource["code"]?.jsonObject
                CodeableConceptMapper.mapJson(codeObj, includes)
            } ?: let {
                // The handler may supply a replacement value for the missing field; a null answer
                // means the missing field is fatal and the next branch throws.
                val retVal = CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("CuraIntRelatedPerson", "code")

                if (retVal == null) {
                    throw PlatformServiceException(
                        "Required value for field: CuraIntRelatedPerson.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${resourceId.toString()}"
                    )
                } else {
                    retVal as CodeableConcept
                }
            }
            // cpr is the second required field and follows the same pattern as code: lookup, then
            // handler fallback, then an exception naming the resource id.
            val cpr = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/cpr"
                )
                // The whole extension object, not a value member, goes to IdentifierMapper, so it
                // is up to that mapper which key inside the entry it reads.
                IdentifierMapper.mapJson(valueObj)
            } ?: let {
                val retVal = CuraInvalidEntityHandler.handleRequiredFieldMissing<Identifier>("CuraIntRelatedPerson", "cpr")

                if (retVal == null) {
                    throw PlatformServiceException(
                        "Required value for field: CuraIntRelatedPerson.cpr of type: ${Identifier::class.simpleName} not found for resource: ${resourceId.toString()}"
                    )
                } else {
                    retVal as Identifier
                }
            }
            // From here on every field is optional: a missing extension or a value that maps to
            // null just leaves the field null, and CuraInvalidEntityHandler is not consulted.
            val dataEntererName = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererName"
                )
                // Name-typed extensions keep their value under "valueHumanName", so only that
                // nested object is passed on; an entry that has the url but lacks this key yields
                // a null input to the mapper.
                val selectedValue = valueObj?.get("valueHumanName")?.jsonObject
                HumanNameMapper.mapJson(selectedValue, includes)
            }
            val dataEntererOrganizationName = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererOrganizationName"
                )
                // String-typed fields pass the whole extension entry to StringMapper, which picks
                // the value key itself; mapToFhir writes these entries with "valueString".
                StringMapper.mapJson(valueObj)
            }
            val dataEntererTime = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererTime"
                )
                // The time value is also read from the whole entry, matching mapToFhir, which
                // hands the whole item builder to FhirHelper.toFhir for this field.
                LocalDateTimeMapper.mapJson(valueObj)
            }
            val dataEntererType = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererType"
                )
                StringMapper.mapJson(valueObj)
            }
            val fskId = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/fskId"
                )
                StringMapper.mapJson(valueObj)
            }
            val homePhone = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/homePhone"
                )
                StringMapper.mapJson(valueObj)
            }
            val internalId = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/internalId"
                )
                StringMapper.mapJson(valueObj)
            }
            val mobilePhone = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/mobilePhone"
                )
                StringMapper.mapJson(valueObj)
            }
            val name = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/name"
                )
                val selectedValue = valueObj?.get("valueHumanName")?.jsonObject
                HumanNameMapper.mapJson(selectedValue, includes)
            }
            val note = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/note"
                )
                StringMapper.mapJson(valueObj)
            }
            val operation = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/operation"
                )
                // jsonPrimitive throws if "valueCode" is an object or array. When the extension or
                // the key is missing, EntityOperationValueSet.get receives null.
                val valueCode = valueObj?.get("valueCode")?.jsonPrimitive?.content
                EntityOperationValueSet.get(valueCode)
            }
            val relationCode = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/relationCode"
                )
                // The relation code sits under "valueCoding"; mapToFhir writes it back under the
                // same key.
                val selectedValue = valueObj?.get("valueCoding")?.jsonObject
                CodingMapper.mapJson(selectedValue, includes)
            }
            val workPhone = let {
                val valueObj = JsonHelper.findJsonObject(
                    extensionArray,
                    "url",
                    "http://curafhir.dk/x/CuraIntRelatedPerson/workPhone"
                )
                StringMapper.mapJson(valueObj)
            }
            // Meta is read relative to this class's own fhirProfile, the same profile mapToFhir
            // always puts first in meta.profile.
            val metaInformation = JsonModelHelper.getMetaInformation(
                jsonResource,
                CuraIntRelatedPerson.fhirProfile
            )

            // All extension lookups are done before construction, so one invalid nested value
            // aborts the whole mapping and no partial object is returned.
            return CuraIntRelatedPerson(
                id = resourceId,
                code = code,
                cpr = cpr,
                dataEntererName = dataEntererName,
                dataEntererOrganizationName = dataEntererOrganizationName,
                dataEntererTime = dataEntererTime,
                dataEntererType = dataEntererType,
                fskId = fskId,
                homePhone = homePhone,
                internalId = internalId,
                mobilePhone = mobilePhone,
                name = name,
                note = note,
                operation = operation,
                relationCode = relationCode,
                workPhone = workPhone,
                meta = metaInformation
            )
        }

                /**
                 * Returns null for null input. The output keys are written in this order:
                 * resourceType, id, meta, code, extension.
                 */
                override fun mapToFhir(resource: CuraIntRelatedPerson?): JsonObject? {

            if (resource == null) {
                return null
            }
            // Inside the block, builder is the JsonObjectBuilder. The outer val of the same name
            // is the finished JsonObject, which is what the method returns.
            val builder = buildJsonObject { val builder = this
            builder.put("resourceType", "Basic")

            // Only idPart goes into "id"; the version part is written to meta.versionId below.
            builder.put("id", resource.id.idPart)

            val metaBuilder = buildJsonObject { val metaBuilder = this
            // The class's fhirProfile always comes first, followed by any additional profiles in
            // their stored order; for additionalProfiles ["A", "B"] the array is [fhirProfile,
            // "A", "B"].
            val profileBuilder = buildJsonArray { val profileBuilder = this
            profileBuilder.add(CuraIntRelatedPerson.fhirProfile)
            // map is used only for its side effect of adding each profile; its result list is
            // discarded.
            resource.meta?.additionalProfiles?.map {
                profileBuilder.add(it)
            }
            }
            metaBuilder.put("profile", profileBuilder)
            // lastUpdated and versionId are written only when present, so a model without meta
            // still gets a meta object holding just the profile array.
            resource.meta?.lastUpdated?.let { metaBuilder.put("lastUpdated", it) }
            if (resource.id.version != null) {
                metaBuilder.put("versionId", resource.id.version)
            }

            // The lambda parameter holds the whole timestamps object, not just the server-created
            // value. Whenever timestamps is non-null an "extension" array is written, even if all
            // four entries map to null and it ends up empty.
            resource.meta?.timestamps?.let { serverCreatedTimestamp ->
                val timestampBuilder = buildJsonArray { val timestampBuilder = this

                // Each of the four timestamps becomes one entry, always in the order server
                // created, server updated, client created, client updated. Each entry takes the
                // url of its timestamp type and keeps only the "extension" member of the mapper's
                // output, so any other member of that output is dropped.
                val serverCreatedObj = CuraTimestampMapper.mapToFhir(serverCreatedTimestamp.serverCreated)
                if (serverCreatedObj != null) {
                    val itemBuilder = buildJsonObject { val itemBuilder = this
                    itemBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
                    serverCreatedObj.get("extension")?.let { itemBuilder.put("extension", it) }
                    }
                    timestampBuilder.add(itemBuilder)
                }

                val serverUpdatedObj = CuraTimestampMapper.mapToFhir(serverCreatedTimestamp.serverUpdated)
                if (serverUpdatedObj != null) {
                    val itemBuilder = buildJsonObject { val itemBuilder = this
                    itemBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
                    serverUpdatedObj.get("extension")?.let { itemBuilder.put("extension", it) }
                    }
                    timestampBuilder.add(itemBuilder)
                }

                val clientCreatedObj = CuraTimestampMapper.mapToFhir(serverCreatedTimestamp.clientCreated)
                if (clientCreatedObj != null) {
                    val itemBuilder = buildJsonObject { val itemBuilder = this
                    itemBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
                    clientCreatedObj.get("extension")?.let { itemBuilder.put("extension", it) }
                    }
                    timestampBuilder.add(itemBuilder)
                }

                val clientUpdatedObj = CuraTimestampMapper.mapToFhir(serverCreatedTimestamp.clientUpdated)
                if (clientUpdatedObj != null) {
                    val itemBuilder = buildJsonObject { val itemBuilder = this
                    itemBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
                    clientUpdatedObj.get("extension")?.let { itemBuilder.put("extension", it) }
                    }
                    timestampBuilder.add(itemBuilder)
                }
                }
                metaBuilder.put("extension", timestampBuilder)
            }
            }
            builder.put("meta", metaBuilder)

            // code is required on read, but here it is written only when its mapper returns a
            // non-null object.
            val codeObj = CodeableConceptMapper.mapToFhir(resource.code)
            if (codeObj != null) {
                builder.put("code", codeObj)
            }
            // The extension order here differs from the order mapJson reads in; reading finds
            // entries by url, so this order does not matter for a round trip.
            val extensionBuilder = buildJsonArray { val extensionBuilder = this
            // The cpr entry is added first and without a null check, so the extension array is
            // never empty. FhirHelper.toFhir adds the identifier's value members to the entry.
            run {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/cpr")

                FhirHelper.toFhir(itemBuilder, resource.cpr)

                }
                extensionBuilder.add(itemBuilder)
            }
            // Each optional field adds an entry only when it is non-null; string fields carry
            // their value under "valueString".
            if (resource.internalId != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/internalId")

                itemBuilder.put("valueString", resource.internalId)

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.fskId != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/fskId")

                itemBuilder.put("valueString", resource.fskId)

                }
                extensionBuilder.add(itemBuilder)
            }
            // If HumanNameMapper returns null, the entry is still added with only its url. Read
            // back, such an entry has no "valueHumanName", so the mapper is given null.
            if (resource.name != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/name")

                val valueObj = HumanNameMapper.mapToFhir(resource.name)

                if (valueObj != null) {
                    itemBuilder.put("valueHumanName", valueObj)
                }

                }
                extensionBuilder.add(itemBuilder)
            }
            // The same url-only outcome applies here when CodingMapper returns null for a non-null
            // relation code.
            if (resource.relationCode != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/relationCode")

                val valueObj = CodingMapper.mapToFhir(resource.relationCode)

                if (valueObj != null) {
                    itemBuilder.put("valueCoding", valueObj)
                }

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.mobilePhone != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/mobilePhone")

                itemBuilder.put("valueString", resource.mobilePhone)

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.homePhone != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/homePhone")

                itemBuilder.put("valueString", resource.homePhone)

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.workPhone != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/workPhone")

                itemBuilder.put("valueString", resource.workPhone)

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.note != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/note")

                itemBuilder.put("valueString", resource.note)

                }
                extensionBuilder.add(itemBuilder)
            }
            // dataEntererName is handled like name, with the same url-only entry if its mapper
            // returns null.
            if (resource.dataEntererName != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererName")

                val valueObj = HumanNameMapper.mapToFhir(resource.dataEntererName)

                if (valueObj != null) {
                    itemBuilder.put("valueHumanName", valueObj)
                }

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.dataEntererType != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererType")

                itemBuilder.put("valueString", resource.dataEntererType)

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.dataEntererOrganizationName != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererOrganizationName")

                itemBuilder.put("valueString", resource.dataEntererOrganizationName)

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.dataEntererTime != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/dataEntererTime")

                // The !! only repeats the null check above for the compiler, which cannot
                // smart-cast this property read.
                FhirHelper.toFhir(itemBuilder, resource.dataEntererTime!!)

                }
                extensionBuilder.add(itemBuilder)
            }
            if (resource.operation != null) {
                val itemBuilder = buildJsonObject { val itemBuilder = this
                itemBuilder.put("url", "http://curafhir.dk/x/CuraIntRelatedPerson/operation")

                // mapJson reads this entry's "valueCode", so for a round trip this toFhir overload
                // has to produce that key.
                FhirHelper.toFhir(itemBuilder, resource.operation!!)

                }
                extensionBuilder.add(itemBuilder)
            }
            }
            // Always written, and never as an empty array, because the cpr entry is always
            // present.
            builder.put("extension", extensionBuilder)
            }
            // This is the JsonObject built by the outer buildJsonObject call, not the builder used
            // inside it.
            return builder
        }
            }
}
