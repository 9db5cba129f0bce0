/*
 * Converts a CuraSecurityRole to and from a FHIR Basic resource whose custom fields are carried as
 * extensions keyed by url. mapJson reads id, code and identifier from top-level keys and the other
 * fields from the "extension" array, and it fails with PlatformServiceException when a required
 * field is missing. mapToFhir writes the resource type, id, a meta block, identifiers and code,
 * then one extension per scalar field or list element. The two methods are linked only by the
 * extension url strings and CuraSecurityRole.fhirProfile, so a url changed on one side must change
 * on the other for a role to survive a round trip.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.CuraSecurityInformationLabel
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraSecurityRoleMapper {

    companion object : BaseResourceMapper<CuraSecurityRole> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraSecurityRole? {
            if (jsonResource == null) return null

            // This is null when the resource has no "extension" key, and that null is passed as it
            // is to every lookup below.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id has no CoreInvalidEntityHandler fallback, so a missing id throws at once, and
            // the message names the resource as null because no id is known yet.
            val id: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Each required field uses the same three-step chain: the mapped value, else the
            // handler's result cast with as to the field's nullable type, else an exception naming
            // the field and the id. The handler must therefore return null or a value of that
            // type.
            val assignableInEditor: Boolean = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/assignableInEditor"
                )
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraSecurityRole", "assignableInEditor") as Boolean?
            ?: throw PlatformServiceException(
                "Required value for field: CuraSecurityRole.assignableInEditor of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}"
            )

            // Unlike the other required fields, code comes from the top-level "code" key and not
            // from an extension.
            val code: CodeableConcept = CodeableConceptMapper.mapJson(
                jsonResource["code"]?.jsonObject, includes
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraSecurityRole", "code") as CodeableConcept?
            ?: throw PlatformServiceException(
                "Required value for field: CuraSecurityRole.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}"
            )

            val name: String = StringMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/name")
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraSecurityRole", "name") as String?
            ?: throw PlatformServiceException(
                "Required value for field: CuraSecurityRole.name of type: ${String::class.simpleName} not found for resource: ${id.toString()}"
            )

            val privilegeCategory: String = StringMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/privilegeCategory")
            ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraSecurityRole", "privilegeCategory") as String?
            ?: throw PlatformServiceException(
                "Required value for field: CuraSecurityRole.privilegeCategory of type: ${String::class.simpleName} not found for resource: ${id.toString()}"
            )

            // Optional fields skip the handler, so a missing extension simply leaves null.
            val active: Boolean? = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/active")
            )
            // For repeating fields, findJsonObjectList collects every extension with the matching
            // url, so one list element corresponds to one extension.
            val basicRight: List<BasicRight>? = BasicRightMapper.mapJsonList(
                JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/basicRight"), includes
            )
            val customOperationRight: List<String>? = StringMapper.mapJsonList(
                JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/customOperationRight")
            )
            val functionRight: List<String>? = StringMapper.mapJsonList(
                JsonHelper.findJsonObjectList(
                    extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/functionRight"
                )
            )
            // Identifiers come from the top-level "identifier" array and not from extensions.
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val securityInformationLabel: List<CuraSecurityInformationLabel>? =
                JsonHelper.findJsonObjectList(
                    extensions, "url", "http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel"
                )?.mapNotNull {
                    // mapNotNull drops each entry for which get returns null, so the label list
                    // can be shorter than the number of matching extensions.
                    CuraSecurityInformationLabel.get(it["valueCode"]?.jsonPrimitive?.content)
                }
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(
                jsonResource, CuraSecurityRole.fhirProfile
            )

            return CuraSecurityRole(
                id = id,
                assignableInEditor = assignableInEditor,
                code = code,
                name = name,
                privilegeCategory = privilegeCategory,
                active = active,
                basicRight = basicRight,
                customOperationRight = customOperationRight,
                functionRight = functionRight,
                identifier = identifier,
                securityInformationLabel = securityInformationLabel,
                meta = meta
            )
        }

        override fun mapToFhir(resource: CuraSecurityRole?): JsonObject? {
            if (resource == null) return null

            val jsonObject = JsonObjectBuilder()
            jsonObject.put("resourceType", "Basic")
            jsonObject.put("id", resource.id.idPart)

            // Profiles, version info and timestamps in the meta field
            val meta = JsonObjectBuilder()
            // CuraSecurityRole.fhirProfile is always listed first, followed by any additional
            // profiles. This gives mapJson the same profile to pass to getMetaInformation.
            val profiles = JsonArrayBuilder()
            profiles.add(CuraSecurityRole.fhirProfile)
            resource.meta?.additionalProfiles?.forEach {
                profiles.add(it)
            }
            meta.put("profile", profiles.build())
            if (resource.meta?.lastUpdated != null) meta.put("lastUpdated", resource.meta!!.lastUpdated!!)
            // versionId is taken from the id's version and not from meta, and it is written only
            // when present.
            if (resource.id.version != null) meta.put("versionId", resource.id.version!!)

            // Each of the four timestamps becomes an extension under its own profile url. Only the
            // nested "extension" value of the mapped timestamp is copied, and its other keys are
            // dropped. If timestamps exist but all four map to null, meta still gets an empty
            // "extension" array.
            resource.meta?.timestamps?.also { timestamps ->
                val extensions = JsonArrayBuilder()

                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also { jsonTimestamp ->
                    val extension = JsonObjectBuilder()
                    extension.put("url", SystemCreatedTimestamp.fhirProfile)
                    jsonTimestamp["extension"]?.let { extension.put("extension", it) }
                    extensions.add(extension.build())
                }

                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also { jsonTimestamp ->
                    val extension = JsonObjectBuilder()
                    extension.put("url", SystemUpdatedTimestamp.fhirProfile)
                    jsonTimestamp["extension"]?.let { extension.put("extension", it) }
                    extensions.add(extension.build())
                }

                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also { jsonTimestamp ->
                    val extension = JsonObjectBuilder()
                    extension.put("url", ClientCreatedTimestamp.fhirProfile)
                    jsonTimestamp["extension"]?.let { extension.put("extension", it) }
                    extensions.add(extension.build())
                }

                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also { jsonTimestamp ->
                    val extension = JsonObjectBuilder()
                    extension.put("url", ClientUpdatedTimestamp.fhirProfile)
                    jsonTimestamp["extension"]?.let { extension.put("extension", it) }
                    extensions.add(extension.build())
                }

                meta.put("extension", extensions.build())
            }

            jsonObject.put("meta", meta.build())
            // A null identifier list leaves out the key, while an empty list writes an empty
            // array.
            resource.identifier?.also { identifiers ->
                val jsonIdentifiers = JsonArrayBuilder()
                identifiers.forEach { identifier -> jsonIdentifiers.add(FhirHelper.toFhir(identifier)) }
                jsonObject.put("identifier", jsonIdentifiers.build())
            }

            // code is required in the model, yet the key is still left out when its mapper returns
            // null.
            val json = CodeableConceptMapper.mapToFhir(resource.code)
            if (json != null) {
                jsonObject.put("code", json)
            }

            // Extensions are written in the order name, basicRight, customOperationRight,
            // functionRight, securityInformationLabel, assignableInEditor, privilegeCategory,
            // active. mapJson looks each one up by url, so this order does not affect reading.
            val extensions = JsonArrayBuilder()
            val name = resource.name
            // The var is given a new builder before each entry, so objects that were already built
            // and added are never changed by later puts.
            var extension = JsonObjectBuilder()
            extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/name")
            extension.put("valueString", name)
            extensions.add(extension.build())


            val basicRights = resource.basicRight
            basicRights?.forEach { basicRight ->
                extension = JsonObjectBuilder()
                extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/basicRight")
                // Every key of the mapped basic right is merged next to url, and put replaces an
                // existing key. A null mapping leaves an extension that holds only the url.
                BasicRightMapper.mapToFhir(basicRight)?.forEach { entry ->
                    extension.put(entry.key, entry.value)
                }
                extensions.add(extension.build())
            }

            val customOperationRights = resource.customOperationRight
            // Each custom operation right, and each function right below, becomes its own
            // valueCode extension, which matches how mapJsonList reads back repeated urls.
            customOperationRights?.forEach {
                extension = JsonObjectBuilder()
                extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/customOperationRight")
                extension.put("valueCode", it)
                extensions.add(extension.build())
            }

            resource.functionRight?.forEach {
                extension = JsonObjectBuilder()
                extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/functionRight")
                extension.put("valueCode", it)
                extensions.add(extension.build())
            }

            resource.securityInformationLabel?.forEach {
                extension = JsonObjectBuilder()
                extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel")
                // The label's value is written by FhirHelper.toFhir into the same builder that
                // already holds the url.
                FhirHelper.toFhir(extension, it)
                extensions.add(extension.build())
            }

            // assignableInEditor is non-null in the model, so this extension is always present, as
            // is the privilegeCategory extension.
            val assignableInEditor = resource.assignableInEditor
            extension = JsonObjectBuilder()
            extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/assignableInEditor")
            FhirHelper.toFhir(extension, assignableInEditor)
            extensions.add(extension.build())



            val privilegeCategory = resource.privilegeCategory
            extension = JsonObjectBuilder()
            extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/privilegeCategory")
            extension.put("valueCode", privilegeCategory)
            extensions.add(extension.build())

            val active = resource.active
            // active is written only when set, so a role without it maps back to null in mapJson.
            if (active != null) {
                extension = JsonObjectBuilder()
                extension.put("url", "http://curafhir.dk/x/CuraSecurityRole/active")
                FhirHelper.toFhir(extension, active)
                extensions.add(extension.build())
            }

            // The array is never empty, because name, assignableInEditor and privilegeCategory are
            // always added.
            jsonObject.put("extension", extensions.build())
            return jsonObject.build()
        }
    }
}
