/*
 * Converts between FHIR Organization JSON (kotlinx.serialization trees) and the
 * CuraExternalOrganization model, in both directions. mapJson reads the plain top-level fields and
 * pulls the remaining values out of the "extension" array, matching each entry by its "url".
 * mapToFhir rebuilds the same shape: it writes meta, then the top-level fields, then one extension
 * entry per value that is set. Nested values are passed to the matching mapper for that type:
 * addresses, contact points, periods, codings, timestamps and references. Neither method keeps
 * state, and both return null when given null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.CuraExternalOrganizationTypeValueSet
import com.privivio.cura.kotlin.valuesets.ExternalOrganizationTypeValueSet
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraExternalOrganizationMapper {
    /**
     * Lives in a companion object, so callers use the class name as the
     * BaseResourceMapper<CuraExternalOrganization> and never create an instance.
     */
    companion object : BaseResourceMapper<CuraExternalOrganization> {
        /**
         * `includes` is not read here; it is only passed on to the nested mappers that accept it
         * (address, coding, reference, period and contact point).
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraExternalOrganization? {
            jsonResource ?: return null
            // Stays null when the resource has no "extension" key, and every extension lookup
            // below then gets null. kotlinx's `jsonArray` throws if the key holds something other
            // than an array.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked first so that later error messages can name the resource; that is
            // also why this message can only say "null".
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Pattern for required fields: take the extension's valueCode and look it up in the
            // value set. If that yields null, ask CoreInvalidEntityHandler for a replacement, and
            // throw only if that is null too. For example, if no extension has this url, the
            // lookup gets null content, and the handler decides what happens before the throw.
            val curaOrganizationType: CuraExternalOrganizationTypeValueSet = CuraExternalOrganizationTypeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/curaExternalOrganizationType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalOrganization", "curaOrganizationType")
                    ?: throw PlatformServiceException("Required value for field: CuraExternalOrganization.curaOrganizationType of type: ${CuraExternalOrganizationTypeValueSet::class.simpleName} not found for resource: $id")
            // Same required-field pattern, read from the top-level "name" rather than from an
            // extension.
            val name: String = StringMapper.mapJson(jsonResource["name"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalOrganization", "name")
                    ?: throw PlatformServiceException("Required value for field: CuraExternalOrganization.name of type: ${String::class.simpleName} not found for resource: $id")
            // Built like curaOrganizationType but from a different extension url and value set.
            // Both are needed because mapToFhir writes both unconditionally.
            val organizationType: ExternalOrganizationTypeValueSet = ExternalOrganizationTypeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/externalOrganizationType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalOrganization", "organizationType")
                    ?: throw PlatformServiceException("Required value for field: CuraExternalOrganization.organizationType of type: ${ExternalOrganizationTypeValueSet::class.simpleName} not found for resource: $id")
            // From here on the fields are optional: a missing key or extension simply leaves the
            // value null, and the invalid-entity handler is not called.
            val active = BooleanMapper.mapJson(jsonResource["active"])
            val address = CuraAddressMapper.mapJsonList(jsonResource["address"]?.jsonArray?.toList(), includes)
            // StringMapper is given the whole extension object, whereas the coding and period
            // extensions below are first unwrapped to their valueCoding / valuePeriod member.
            val ehmiGlnId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalOrganization/ehmiGlnId")?.jsonObject)
            val ehmiOrganizationId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalOrganization/ehmiOrganizationId")?.jsonObject)
            val electronicCommunication = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalOrganization/electronicCommunication")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val externalLastUpdatedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalOrganization/externalLastUpdatedDate")?.jsonObject)
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            // The reference is typed to CuraExternalOrganization, so the parent organization is
            // read as the same model type.
            val partOf = CoreReferenceMapper.mapJson<CuraExternalOrganization>(jsonResource["partOf"]?.jsonObject, includes)
            val period = PeriodMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalOrganization/period")?.jsonObject?.get("valuePeriod")?.jsonObject, includes)
            val sorType = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalOrganization/sorType")?.jsonObject)
            val telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes)
            // Meta is read with this type's own profile string, which mapToFhir also writes first
            // in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraExternalOrganization.fhirProfile)

            return CuraExternalOrganization(
              id = id,
              curaOrganizationType = curaOrganizationType,
              name = name,
              organizationType = organizationType,
              active = active,
              address = address,
              ehmiGlnId = ehmiGlnId,
              ehmiOrganizationId = ehmiOrganizationId,
              electronicCommunication = electronicCommunication,
              externalLastUpdatedDate = externalLastUpdatedDate,
              identifier = identifier,
              partOf = partOf,
              period = period,
              sorType = sorType,
              telecom = telecom,
              meta = meta,
            )
        }

        /**
         * Builds the output in a fixed key order: resourceType, id, meta, identifier, active,
         * name, telecom, address, partOf, extension. Optional keys are left out when their value
         * is null.
         */
        override fun mapToFhir(resource: CuraExternalOrganization?): JsonObject? {
            resource ?: return null

            val fhirObjectBuilder = JsonObjectBuilder()
            fhirObjectBuilder.put("resourceType", "Organization")
            // Only idPart goes into "id"; the version part of the same Id is written separately as
            // meta.versionId below.
            fhirObjectBuilder.put("id", resource.id.idPart)

            val metaInfoBuilder = JsonObjectBuilder()
            val profileBuilder = JsonArrayBuilder()
            // The profile array always starts with this type's own profile, and any
            // additionalProfiles follow it. As a result "meta" is written even when resource.meta
            // is null; in that case it holds just the one-element profile array, plus versionId if
            // the id has a version.
            profileBuilder.add(CuraExternalOrganization.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { profileBuilder.add(it) }
            metaInfoBuilder.put("profile", profileBuilder.build())
            resource.meta?.lastUpdated?.let {
                metaInfoBuilder.put("lastUpdated", it)
            }
            resource.id.version?.let {
                metaInfoBuilder.put("versionId", it)
            }
            // Each of the four timestamps that is set becomes one meta extension, in the order
            // serverCreated, serverUpdated, clientCreated, clientUpdated. The url comes from that
            // timestamp kind's profile, and only the "extension" member of CuraTimestampMapper's
            // output is kept. If timestamps is present but all four are null, an empty "extension"
            // array is still written.
            resource.meta?.timestamps?.let { timestamps ->
                val timestampsBuilder = JsonArrayBuilder()
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                    val timestampBuilder = JsonObjectBuilder()
                    timestampBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
                    it["extension"]?.let { extension ->
                        timestampBuilder.put("extension", extension)
                    }
                    timestampsBuilder.add(timestampBuilder.build())
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                    val timestampBuilder = JsonObjectBuilder()
                    timestampBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let { extension ->
                        timestampBuilder.put("extension", extension)
                    }
                    timestampsBuilder.add(timestampBuilder.build())
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                    val timestampBuilder = JsonObjectBuilder()
                    timestampBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
                    it["extension"]?.let { extension ->
                        timestampBuilder.put("extension", extension)
                    }
                    timestampsBuilder.add(timestampBuilder.build())
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                    val timestampBuilder = JsonObjectBuilder()
                    timestampBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
                    it["extension"]?.let { extension ->
                        timestampBuilder.put("extension", extension)
                    }
                    timestampsBuilder.add(timestampBuilder.build())
                }
                metaInfoBuilder.put("extension", timestampsBuilder.build())
            }
            fhirObjectBuilder.put("meta", metaInfoBuilder.build())
            // A null list leaves out "identifier"; an empty list writes an empty array.
            resource.identifier?.let {
                val identifierBuilder = JsonArrayBuilder()
                it.map { jit -> FhirHelper.toFhir(jit) }.forEach { jit -> identifierBuilder.add(jit) }
                fhirObjectBuilder.put("identifier", identifierBuilder.build())
            }

            resource.active?.let { fhirObjectBuilder.put("active", FhirHelper.toFhir(it)) }
            // Always written, because name is required on the model and must be present for
            // mapJson to read it back.
            fhirObjectBuilder.put("name", FhirHelper.toFhir(resource.name))
            resource.telecom?.let {
                val telecomBuilder = JsonArrayBuilder()
                // filterNotNull drops the entries the contact-point mapper returns null for, so
                // the array can be shorter than the list. For example, 3 contact points with one
                // unmappable give a 2-element array.
                it.map { jit -> CuraContactPointMapper.mapToFhir(jit) }.filterNotNull().forEach { jit -> telecomBuilder.add(jit) }
                fhirObjectBuilder.put("telecom", telecomBuilder.build())
            }
            resource.address?.let {
                val addressBuilder = JsonArrayBuilder()
                it.map { jit -> CuraAddressMapper.mapToFhir(jit) }.filterNotNull().forEach { jit -> addressBuilder.add(jit) }
                fhirObjectBuilder.put("address", addressBuilder.build())
            }
            resource.partOf?.let { fhirObjectBuilder.put("partOf", FhirHelper.toFhir(it)) }

            // Always ends up with at least two entries, because the two required type extensions
            // are added unconditionally. The entry order differs from the order mapJson reads them
            // in, but mapJson finds each entry by url, so the order does not matter when reading
            // back.
            val extensionBuilder = JsonArrayBuilder()
            // `let` on a non-null value only scopes the builder; this block always runs.
            resource.curaOrganizationType.let { curaOrganizationType ->
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/curaExternalOrganizationType")
                // FhirHelper adds the value member to the same builder, next to "url", so the
                // entry matches the valueCode lookup in mapJson.
                FhirHelper.toFhir(extJsonObjectBuilder, curaOrganizationType)
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            resource.sorType?.let {
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/CuraExternalOrganization/sorType")
                extJsonObjectBuilder.put("valueString", it)
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            resource.period?.let {
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/CuraExternalOrganization/period")
                // If PeriodMapper returns null, the entry is still added, holding only "url".
                // mapJson would then find the entry but no valuePeriod.
                PeriodMapper.mapToFhir(it)?.let { jit -> extJsonObjectBuilder.put("valuePeriod", jit) }
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            resource.electronicCommunication?.let {
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/CuraExternalOrganization/electronicCommunication")
                // Same as period: an unmappable coding still leaves an extension entry that has
                // only a url.
                CodingMapper.mapToFhir(it)?.let { jit -> extJsonObjectBuilder.put("valueCoding", jit) }
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            resource.organizationType.let { organizationType ->
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/externalOrganizationType")
                FhirHelper.toFhir(extJsonObjectBuilder, organizationType)
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            resource.externalLastUpdatedDate?.let {
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/CuraExternalOrganization/externalLastUpdatedDate")
                // FhirHelper writes the date value into this entry. mapJson reads it back by
                // passing the whole extension object to LocalDateTimeMapper.
                FhirHelper.toFhir(extJsonObjectBuilder, it)
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            resource.ehmiGlnId?.let {
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/CuraExternalOrganization/ehmiGlnId")
                // Written as valueString, and mapJson reads it back through StringMapper using the
                // same url; the same holds for ehmiOrganizationId below.
                extJsonObjectBuilder.put("valueString", it)
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            resource.ehmiOrganizationId?.let {
                val extJsonObjectBuilder = JsonObjectBuilder()
                extJsonObjectBuilder.put("url", "http://curafhir.dk/x/CuraExternalOrganization/ehmiOrganizationId")
                extJsonObjectBuilder.put("valueString", it)
                extensionBuilder.add(extJsonObjectBuilder.build())
            }
            // Written every time, since the array is never empty (see where it is created).
            fhirObjectBuilder.put("extension", extensionBuilder.build())

            return fhirObjectBuilder.build()
        }
    }
}
