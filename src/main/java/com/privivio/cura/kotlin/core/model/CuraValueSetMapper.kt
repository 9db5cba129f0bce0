/*
 * Converts between the JSON form of a ValueSet resource and the CuraValueSet model, in both
 * directions, through a companion object that acts as the BaseResourceMapper for that type.
 * Reading takes the required id, status and url first. It hands codeSystem, compose and expansion
 * to their own mappers and reads four values from entries of the extension array, matched by their
 * url. Writing rebuilds the same shape: a meta block with profiles, version and timestamps, then
 * the top-level fields, the nested parts and an extension array. The two methods share no state,
 * so they can be called in any order.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraValueSetMapper {

    companion object : BaseResourceMapper<CuraValueSet> {

        /**
         * Maps a [JsonObject] to [CuraValueSet] DAO
         * @param jsonResource The [JsonObject] to parse to CuraValueSet. Data is expected to be valid FHIR according to system profile.
         * @param includes map of resolved references, can be empty
         * @return a DAO instance reflecting the given JSON object.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet? {
            // A null input gives a null result rather than an error, so a caller can pass an
            // absent member straight in.
            jsonResource ?: return null
            // The extension array is read once and shared by the four extension lookups below. If
            // the member is absent, every lookup gets null. If it is present but is not an array,
            // jsonArray throws IllegalArgumentException.
            val extensions = jsonResource["extension"]?.jsonArray
            // Required fields
            val id: Id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Status resolution has three steps: the text is looked up in the enum, and a missing
            // or unknown value gives null. The invalid-entity handler may then supply a value, and
            // only if that is also null does this throw. The id, read first with no fallback,
            // names the resource in the message.
            val status: ConformanceResourceStatusEnum = ConformanceResourceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(CuraValueSet::class.simpleName.toString(),"status") as ConformanceResourceStatusEnum?
                    ?: throw PlatformServiceException("Required value for field: CuraValueSet.status of type: ${ConformanceResourceStatusEnum::class.simpleName} not found for resource: $id")
            // The url goes through the same three steps as status: mapper, then handler, then
            // exception.
            val url: Uri = UriMapper.mapJson(jsonResource["url"])
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(CuraValueSet::class.simpleName.toString(),"url") as Uri?
                    ?: throw PlatformServiceException("Required value for field: CuraValueSet.url of type: ${Uri::class.simpleName} not found for resource: $id")
            // Nested
            val codeSystem: CuraValueSet.CodeSystem? = CuraValueSet_CodeSystemMapper.mapJson(jsonResource["codeSystem"]?.jsonObject, includes)
            // The includes map is passed on so nested mappers can resolve references. An absent
            // member reaches the nested mapper as null.
            val compose: CuraValueSet.Compose? = CuraValueSet_ComposeMapper.mapJson(jsonResource["compose"]?.jsonObject, includes)
            // Flat
            val description: String? = StringMapper.mapJson(jsonResource["description"])
            // This flag is not a top-level member but an extension entry whose url matches the
            // given value. When no entry matches, null reaches BooleanMapper and the field stays
            // null.
            val editable: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url", "http://curafhir.dk/x/CuraValueSet/editable")?.jsonObject)
            val editableWithoutWarnings: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url", "http://curafhir.dk/x/CuraValueSet/editableWithoutWarnings")?.jsonObject)
            val expansion: CuraValueSet.Expansion? = CuraValueSet_ExpansionMapper.mapJson(jsonResource["expansion"]?.jsonObject, includes)
            // The hash is stored as an extension string, and mapToFhir writes it back under
            // valueString.
            val hashCode: String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url", "http://curafhir.dk/x/CuraValueSet/hashCode")?.jsonObject)
            val identifier: Identifier? = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject)
            val name: String? = StringMapper.mapJson(jsonResource["name"])
            val productOwned: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url", "http://curafhir.dk/x/CuraValueSet/productOwned")?.jsonObject)
            // Meta
            val meta: MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource, CuraValueSet.fhirProfile)

            // The id, status and url are always set here. Every other field, including meta, may
            // be null.
            return CuraValueSet(
                    id = id,
                    status = status,
                    url = url,
                    codeSystem = codeSystem,
                    compose = compose,
                    description = description,
                    editable = editable,
                    editableWithoutWarnings = editableWithoutWarnings,
                    expansion = expansion,
                    hashCode = hashCode,
                    identifier = identifier,
                    name = name,
                    productOwned = productOwned,
                    meta = meta
                    )
        }

        /**
         * Maps a [CuraValueSet] DAO to [JsonObject]
         * @param resource The [CuraValueSet] object to parse to JSON
         * @return a [JsonObject] representing the given [CuraValueSet]
         */
        override fun mapToFhir(resource: CuraValueSet?): JsonObject? {
            // A null model gives null, matching mapJson.
            resource ?: return null
            // Json object builder for output
            val builder: JsonObjectBuilder = JsonObjectBuilder()
            // Inside this block an unqualified put writes to the top-level builder, while
            // metaBuilder, tsobj and extension builders are written explicitly.
            with(builder) {
                // resource
                put("resourceType", "ValueSet")
                // Id
                put("id", resource.id.idPart)
                // Build meta information
                val metaBuilder: JsonObjectBuilder = JsonObjectBuilder()
                // The profile array always starts with the type's own profile and then adds any
                // extra profiles. So it has at least one entry even when meta is null.
                val profileArray: JsonArrayBuilder = JsonArrayBuilder()
                profileArray.add(CuraValueSet.fhirProfile)
                resource.meta?.additionalProfiles?.forEach {
                    profileArray.add(it)
                }
                metaBuilder.put("profile", profileArray.build())

                // lastUpdated is written only when set. versionId comes from the id's version, not
                // from meta.
                if (resource.meta?.lastUpdated != null)
                    metaBuilder.put("lastUpdated", resource.meta?.lastUpdated)
                if (resource.id.version != null)
                    metaBuilder.put("versionId", resource.id.version)
                // The timestamp block appears only when meta carries timestamps. Its extension
                // array is still written, possibly empty, when all four map to null.
                val timestamps = resource.meta?.timestamps
                if (timestamps != null) {
                    val tsjson: JsonArrayBuilder = JsonArrayBuilder()
                    // For each timestamp, only the extension member of the mapped JSON is copied,
                    // under the url of the matching timestamp profile. Entries appear in the order
                    // server created, server updated, client created, client updated, and skipped
                    // ones leave no gap.
                    var tsvalue = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                    if (tsvalue != null) {
                        val tsobj: JsonObjectBuilder = JsonObjectBuilder()
                        tsobj.put("url", SystemCreatedTimestamp.fhirProfile)
                        tsvalue["extension"]?.let {
                            tsobj.put("extension", it)
                        }
                        tsjson.add(tsobj.build())
                    }
                    tsvalue = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                    if (tsvalue != null) {
                        val tsobj: JsonObjectBuilder = JsonObjectBuilder()
                        tsobj.put("url", SystemUpdatedTimestamp.fhirProfile)
                        tsvalue["extension"]?.let {
                            tsobj.put("extension", it)
                        }
                        tsjson.add(tsobj.build())
                    }
                    tsvalue = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                    if (tsvalue != null) {
                        val tsobj: JsonObjectBuilder = JsonObjectBuilder()
                        tsobj.put("url", ClientCreatedTimestamp.fhirProfile)
                        tsvalue["extension"]?.let {
                            tsobj.put("extension", it)
                        }
                        tsjson.add(tsobj.build())
                    }
                    tsvalue = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                    if (tsvalue != null) {
                        val tsobj: JsonObjectBuilder = JsonObjectBuilder()
                        tsobj.put("url", ClientUpdatedTimestamp.fhirProfile)
                        tsvalue["extension"]?.let {
                            tsobj.put("extension", it)
                        }
                        tsjson.add(tsobj.build())
                    }
                    metaBuilder.put("extension", tsjson.build())
                }
                // The meta object is always written, since it always holds the profile array.
                put("meta", metaBuilder.build())
                // URL
                put("url", FhirHelper.toFhir(resource.url))
                // Identifier
                resource.identifier?.let { put("identifier", FhirHelper.toFhir(it)) }
                // Name
                resource.name?.let { put("name", FhirHelper.toFhir(it)) }
                // Status
                put("status", FhirHelper.toFhir(resource.status as SimpleEnumCode))
                // description
                resource.description?.let { put("description", FhirHelper.toFhir(it)) }
                // CodeSystem
                resource.codeSystem?.let {
                    // The key is left out when the model part is null or its mapper returns null.
                    // The same applies to compose and expansion below.
                    CuraValueSet_CodeSystemMapper.mapToFhir(it)?.let { codeSystemMapped ->
                        put("codeSystem", codeSystemMapped)
                    }
                }
                // Compose
                resource.compose?.let {
                    CuraValueSet_ComposeMapper.mapToFhir(it)?.let { composeMapped ->
                        put("compose", composeMapped)
                    }
                }
                // Expansion
                resource.expansion?.let {
                    CuraValueSet_ExpansionMapper.mapToFhir(it)?.let { expansionMapped ->
                        put("expansion", expansionMapped)
                    }
                }
                // Extensions
                val exArray: JsonArrayBuilder = JsonArrayBuilder()
                // The hash is written directly as valueString. The three flags below instead go
                // through FhirHelper.toFhir with the extension builder.
                resource.hashCode?.let {
                    val extension: JsonObjectBuilder = JsonObjectBuilder()
                    extension.put("url", "http://curafhir.dk/x/CuraValueSet/hashCode")
                    extension.put("valueString", it)
                    exArray.add(extension.build())
                }
                resource.editable?.let {
                    val extension: JsonObjectBuilder = JsonObjectBuilder()
                    extension.put("url", "http://curafhir.dk/x/CuraValueSet/editable")
                    // FhirHelper.toFhir receives the extension builder and the value, and adds the
                    // value member to that entry.
                    FhirHelper.toFhir(extension, it)
                    exArray.add(extension.build())
                }
                resource.editableWithoutWarnings?.let {
                    val extension: JsonObjectBuilder = JsonObjectBuilder()
                    extension.put("url", "http://curafhir.dk/x/CuraValueSet/editableWithoutWarnings")
                    FhirHelper.toFhir(extension, it)
                    exArray.add(extension.build())
                }
                resource.productOwned?.let {
                    val extension: JsonObjectBuilder = JsonObjectBuilder()
                    extension.put("url", "http://curafhir.dk/x/CuraValueSet/productOwned")
                    FhirHelper.toFhir(extension, it)
                    exArray.add(extension.build())
                }
                // The extension array is always written, and it is empty when none of the four
                // values is set.
                put("extension", exArray.build())
            }
            return builder.build()
        }

    }

}
