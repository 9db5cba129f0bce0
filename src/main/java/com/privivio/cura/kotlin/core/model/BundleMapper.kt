/*
 * Converts between a FHIR Bundle held as a kotlinx JSON object and the Bundle entity, in both
 * directions, and keeps no state between calls. mapJson reads each field, hands entries, links and
 * the signature to their own mappers, and fails if the type cannot be resolved. mapToFhir builds
 * the JSON the other way: resourceType, id, a meta block with profiles, versionId and timestamp
 * extensions, then type, total, link, entry and signature.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.add

/***
* Purpose: Container for a collection of resources.
* Internal Mapper which maps a Json representation of Bundle (Bundle) to the entity. Supports custom logic.
 */
internal class BundleMapper {

  companion object : BaseResourceMapper<Bundle>
{
  override fun mapJson(jsonResource: JsonObject? , includes: Map<String, JsonElement>): Bundle? {
    jsonResource ?: return null
    // When the JSON carries no id, a new one is created from Bundle.fhirName, so a mapped Bundle
    // never lacks an id.
    val id = JsonModelHelper.getId(jsonResource) ?: Id.create(Bundle.fhirName)
    // A missing or unrecognised type first goes to CoreInvalidEntityHandler, and only if that also
    // yields null is a PlatformServiceException thrown, naming the resource id.
    val type_ = BundleTypeEnum.get(jsonResource.get("type")?.jsonPrimitive?.content)  ?: CoreInvalidEntityHandler.handleRequiredFieldMissing(className = "Bundle", fieldName = "type") ?:
      throw PlatformServiceException("Required value for field: Bundle.type of type: ${BundleTypeEnum::class.simpleName} not found for resource: $id")
    val entry_: List<Bundle.Entry>? = Bundle_EntryMapper.mapJsonList(jsonResource.get("entry")?.jsonArray?.toList(), includes)
    val link_: List<Bundle.Link>? = Bundle_LinkMapper.mapJsonList(jsonResource.get("link")?.jsonArray?.toList(), includes)
    val signature = SignatureMapper.mapJson(jsonResource.get("signature")?.jsonObject, includes)
    val total = UIntMapper.mapJson(jsonResource.get("total"))
    // Meta information is read from the JSON against Bundle.fhirProfile.
    val curaMetaInformation = JsonModelHelper.getMetaInformation(jsonResource, Bundle.fhirProfile)
    return Bundle(id, type_, entry_, link_, signature, total, curaMetaInformation)
  }
  @Throws(PlatformServiceException::class)
  override fun mapToFhir(resource: Bundle?): JsonObject? {
    resource ?: return null
    val builder = JsonObjectBuilder()
    builder.put("resourceType", "Bundle")
    builder.put("id", resource.id.idPart)
    val _metaBuilder = JsonObjectBuilder()
    val _metaProfileArrayBuilder = JsonArrayBuilder()
    // The Bundle profile is always the first profile, and any additional profiles follow it in
    // list order.
    _metaProfileArrayBuilder.add(Bundle.fhirProfile)
    resource.meta?.additionalProfiles?.forEach{p: String -> _metaProfileArrayBuilder.add(p)}
    _metaBuilder.put("profile", _metaProfileArrayBuilder.build())
    // lastUpdated and versionId are each written only when present, so meta may hold nothing but
    // profile.
    if(resource.meta?.lastUpdated !=null)
    _metaBuilder.put("lastUpdated", resource.meta?.lastUpdated)
    if(resource.id.version != null)
    _metaBuilder.put("versionId", resource.id.version)
    //create extension
    val curaTimestamps = resource.meta?.timestamps
    // The extension array is built only when timestamps exist. Each of the four timestamps that
    // maps to a non-null object becomes one entry that holds the fixed profile url plus just that
    // object's nested "extension" child.
    if(curaTimestamps != null) {
    val _extensionArrayBuilder = JsonArrayBuilder()
    run {
    val extensionElement = CuraTimestampMapper.mapToFhir(curaTimestamps.serverCreated)
    if(extensionElement != null){
    val _extensionBuilder = JsonObjectBuilder()
    _extensionBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
    extensionElement["extension"]?.let { e: JsonElement -> _extensionBuilder.put("extension", e) }
    _extensionArrayBuilder.add(_extensionBuilder.build())
    }
    }
    run {
    val extensionElement = CuraTimestampMapper.mapToFhir(curaTimestamps.serverUpdated)
    if(extensionElement != null){
    val _extensionBuilder = JsonObjectBuilder()
    _extensionBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
    extensionElement["extension"]?.let { e: JsonElement -> _extensionBuilder.put("extension", e) }
    _extensionArrayBuilder.add(_extensionBuilder.build())
    }
    }
    run {
    val extensionElement = CuraTimestampMapper.mapToFhir(curaTimestamps.clientCreated)
    if(extensionElement != null){
    val _extensionBuilder = JsonObjectBuilder()
    _extensionBuilder.put("url", ClientCreatedTimestamp.fhirProfile)
    extensionElement["extension"]?.let { e: JsonElement -> _extensionBuilder.put("extension", e) }
    _extensionArrayBuilder.add(_extensionBuilder.build())
    }
    }
    run {
    val extensionElement = CuraTimestampMapper.mapToFhir(curaTimestamps.clientUpdated)
    if(extensionElement != null){
    val _extensionBuilder = JsonObjectBuilder()
    _extensionBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)
    extensionElement["extension"]?.let { e: JsonElement -> _extensionBuilder.put("extension", e) }
    _extensionArrayBuilder.add(_extensionBuilder.build())
    }
    }
    // This is reached whenever timestamps exist, so an empty "extension" array is written even if
    // all four timestamps mapped to null.
    _metaBuilder.put("extension", _extensionArrayBuilder.build())
    }
    // meta is always written, because it holds at least the profile array.
    builder.put("meta", _metaBuilder.build())
    // type is non-null on the entity, so it is always emitted, unlike total just below, which is
    // left out when null.
    FhirHelper.toFhir(resource.type).let{i -> builder.put("type", i)}
    resource.total?.let{ it1 -> FhirHelper.toFhir(it1)}?.let{i -> builder.put("total", i)}
    // Links that map to null are dropped, so the output array can be shorter than the list. A
    // non-null empty list still writes an empty "link" array, while a null list writes no key at
    // all.
    resource.link?.let { links ->
        val _elementBuilder = JsonArrayBuilder()
        links.forEach {
          val element = Bundle_LinkMapper.mapToFhir(it)
          if(element != null) _elementBuilder.add(element)
        }
        builder.put("link", _elementBuilder.build())
      }
    // Entries follow the same rule as links: null results are skipped, and an empty list still
    // writes an empty "entry" array.
    resource.entry?.let { entries ->
        val _elementBuilder = JsonArrayBuilder()
        entries.forEach {
          val element = Bundle_EntryMapper.mapToFhir(it)
          if(element != null) _elementBuilder.add(element)
        }
        builder.put("entry", _elementBuilder.build())
      }
    // The signature key is left out both when the signature is null and when its mapper returns
    // null.
    resource.signature?.let{ SignatureMapper.mapToFhir(it) }?.let{builder.put("signature", it)}
    return builder.build()
  }
}}
