/*
 * Converts a ValueSet resource in both directions, between a kotlinx JsonObject and the ValueSet
 * model. mapJson reads each field by its JSON key. It hands nested parts to the sibling ValueSet_*
 * mappers, CodeableConceptMapper and the basic-type mappers, and passes the includes map to those
 * that accept it. mapToFhir rebuilds the JSON through the same nested mappers and
 * FhirHelper.toFhir. Both methods return null for null input, and ValueSet.fhirProfile is used on
 * both sides: it is passed when reading meta information and it is written as the first profile.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * A value set specifies a set of codes drawn from one or more code systems.
 */
public class ValueSetMapper {

   public companion object : BaseResourceMapper<ValueSet> {

      @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
      public override fun mapJson(jsonResource: JsonObject?, includes: Map<String,JsonElement>): ValueSet? {
          // A null input gives null instead of an error, so a caller can pass an absent element
          // straight through.
          if(jsonResource == null) return null

          // The id has no fallback: if getId yields null, PlatformServiceException is thrown
          // before any other field is read.
          val id  =  JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
          // status is required. An absent or unrecognised code leaves get with null, and
          // CoreInvalidEntityHandler may then supply a value. The exception is thrown only when
          // both yield null, and its message uses the id read above.
          val status  =  ConformanceResourceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ValueSet", "status") ?: throw PlatformServiceException("Required value for field: ValueSet.status of type: ${ConformanceResourceStatusEnum::class.simpleName} not found for resource: ${id}")
          // For an absent key the safe calls give null and the nested mapper returns null. A key
          // that holds a non-object value makes the jsonObject accessor throw
          // IllegalArgumentException.
          val codeSystem  =  ValueSet_CodeSystemMapper.mapJson(jsonResource["codeSystem"]?.jsonObject, includes)
          val compose  =  ValueSet_ComposeMapper.mapJson(jsonResource["compose"]?.jsonObject, includes)
          // A JSON array becomes a List that mapJsonList maps element by element. A missing key
          // passes null instead of an empty list.
          val contact  =  ValueSet_ContactMapper.mapJsonList(jsonResource["contact"]?.jsonArray?.toList(), includes)
          val copyright  =  StringMapper.mapJson(jsonResource["copyright"])
          val date  =  LocalDateTimeMapper.mapJson(jsonResource["date"])
          val description  =  StringMapper.mapJson(jsonResource["description"])
          val expansion  =  ValueSet_ExpansionMapper.mapJson(jsonResource["expansion"]?.jsonObject, includes)
          val experimental  =  BooleanMapper.mapJson(jsonResource["experimental"])
          val extensible  =  BooleanMapper.mapJson(jsonResource["extensible"])
          // Unlike the other object fields, identifier is mapped without the includes map.
          val identifier  =  IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject)
          val immutable  =  BooleanMapper.mapJson(jsonResource["immutable"])
          val lockedDate  =  LocalDateMapper.mapJson(jsonResource["lockedDate"])
          val name  =  StringMapper.mapJson(jsonResource["name"])
          val publisher  =  StringMapper.mapJson(jsonResource["publisher"])
          val requirements  =  StringMapper.mapJson(jsonResource["requirements"])
          val url  =  UriMapper.mapJson(jsonResource["url"])
          val useContext  =  CodeableConceptMapper.mapJsonList(jsonResource["useContext"]?.jsonArray?.toList(), includes)
          val version  =  StringMapper.mapJson(jsonResource["version"])

         // Meta information is read with the ValueSet profile, the same value that mapToFhir
         // places first in meta.profile.
         val metaInformation : MetaInformation? = JsonModelHelper.getMetaInformation(jsonResource,ValueSet.fhirProfile)

        // Arguments are positional, so their order must match the ValueSet constructor exactly.
        // Swapping two fields of the same type, such as the many String fields, would still
        // compile and silently mix up their values.
        return ValueSet(
                id, status, codeSystem, compose, contact, copyright, date, description, expansion, experimental, extensible, identifier, immutable, lockedDate, name, publisher, requirements, url, useContext, version, metaInformation
        ) 
    }

    /**
     * Keys are written in a fixed order, starting with resourceType. An optional field is written
     * only when it is non-null, so an absent value produces no key instead of a JSON null.
     */
    public override fun mapToFhir(resource: ValueSet?): JsonObject? {
      if(resource == null) return null
      return buildJsonObject {
      put("resourceType", "ValueSet")

      // The id always comes from idPart, and its version is written separately as meta.versionId.
      put("id", resource.id.idPart)
      put("meta", buildJsonObject {
         // The profile array always starts with ValueSet.fhirProfile, followed by any additional
         // profiles, so it is never empty.
         put("profile", buildJsonArray {
            add(ValueSet.fhirProfile)
            resource.meta?.additionalProfiles?.forEach { add(it) }
         })

         if (resource.meta?.lastUpdated != null) {
            put("lastUpdated", resource.meta?.lastUpdated)
         }
         if (resource.id.version != null) {
            put("versionId", resource.id.version)
         }
         // The extension array is written whenever timestamps exist. Each of the four timestamps
         // adds an entry only when CuraTimestampMapper returns non-null, so the array can be
         // empty. For example, with only serverCreated set it holds one object whose url is
         // SystemCreatedTimestamp.fhirProfile.
         val timestamps = resource.meta?.timestamps
         if (timestamps != null) {
            put("extension", buildJsonArray {
               val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
               if (serverCreated != null) {
                  add(buildJsonObject {
                     put("url", SystemCreatedTimestamp.fhirProfile)
                     // Add the entire extension array so we don't need to unwrap it.
                     val ext = serverCreated["extension"]
                     if (ext != null) {
                        put("extension", ext)
                     }
                  })
               }
               // Same pattern as above, with a different profile url for each timestamp kind.
               val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
               if (serverUpdated != null) {
                  add(buildJsonObject {
                     put("url", SystemUpdatedTimestamp.fhirProfile)
                     // Add the entire extension array so we don't need to unwrap it.
                     val ext = serverUpdated["extension"]
                     if (ext != null) {
                        put("extension", ext)
                     }
                  })
               }
               val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
               if (clientCreated != null) {
                  add(buildJsonObject {
                     put("url", ClientCreatedTimestamp.fhirProfile)
                     // Add the entire extension array so we don't need to unwrap it.
                     val ext = clientCreated["extension"]
                     if (ext != null) {
                        put("extension", ext)
                     }
                  })
               }
               val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
               if (clientUpdated != null) {
                  add(buildJsonObject {
                     put("url", ClientUpdatedTimestamp.fhirProfile)
                     // Add the entire extension array so we don't need to unwrap it.
                     val ext = clientUpdated["extension"]
                     if (ext != null) {
                        put("extension", ext)
                     }
                  })
               }
            })
         }
      })
      if(resource.url != null) {
         put("url", FhirHelper.toFhir(resource.url))
      }
      if(resource.identifier != null) {
         put("identifier", FhirHelper.toFhir(resource.identifier))
      }
      if(resource.version != null) {
         put("version", FhirHelper.toFhir(resource.version))
      }
      if(resource.name != null) {
         put("name", FhirHelper.toFhir(resource.name))
      }
      // status is written without a null check because mapJson never builds a ValueSet without it.
      put("status", FhirHelper.toFhir(resource.status))
      if(resource.experimental != null) {
         put("experimental", FhirHelper.toFhir(resource.experimental))
      }
      if(resource.publisher != null) {
         put("publisher", FhirHelper.toFhir(resource.publisher))
      }
      // Contacts that map to null are dropped, so the array can be shorter than the list, or even
      // empty while the key is still present.
      if(resource.contact != null) {
         put("contact", buildJsonArray {
            resource.contact!!.forEach {
               val values = ValueSet_ContactMapper.mapToFhir(it)
               if(values != null) {
                  add(values)
               }
            }
         })
      }
      if(resource.date != null) {
         put("date", FhirHelper.toFhir(resource.date))
      }
      if(resource.lockedDate != null) {
         put("lockedDate", FhirHelper.toFhir(resource.lockedDate))
      }
      if(resource.description != null) {
         put("description", FhirHelper.toFhir(resource.description))
      }
      // useContext follows the same rule: null results are skipped, but the key is written
      // whenever the list itself is non-null.
      if(resource.useContext != null) {
         put("useContext", buildJsonArray {
            resource.useContext!!.forEach {
               val values = CodeableConceptMapper.mapToFhir(it)
               if(values != null) {
                  add(values)
               }
            }
         })
      }
      if(resource.immutable != null) {
         put("immutable", FhirHelper.toFhir(resource.immutable))
      }
      if(resource.requirements != null) {
         put("requirements", FhirHelper.toFhir(resource.requirements))
      }
      if(resource.copyright != null) {
         put("copyright", FhirHelper.toFhir(resource.copyright))
      }
      if(resource.extensible != null) {
         put("extensible", FhirHelper.toFhir(resource.extensible))
      }
      // A present codeSystem whose mapper returns null leaves no codeSystem key at all. compose
      // and expansion below behave the same way.
      if(resource.codeSystem != null) {
           val values: JsonObject? = ValueSet_CodeSystemMapper.mapToFhir(resource.codeSystem)
           if (values != null) {
              put("codeSystem", values)
           }
      }
      if(resource.compose != null) {
           val values: JsonObject? = ValueSet_ComposeMapper.mapToFhir(resource.compose)
           if (values != null) {
              put("compose", values)
           }
      }
      if(resource.expansion != null) {
           val values: JsonObject? = ValueSet_ExpansionMapper.mapToFhir(resource.expansion)
           if (values != null) {
              put("expansion", values)
           }
      }
      }

     }
   }
}
