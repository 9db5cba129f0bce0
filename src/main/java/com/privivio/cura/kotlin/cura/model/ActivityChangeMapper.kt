/*
 * Converts an ActivityChange between the model object and a JSON object that carries its fields as
 * an "extension" array of url-tagged entries. On the way in, mapJson finds each entry by its url
 * and hands the entry, or its "valueCoding" or "valueCode" part, to a mapper for that field's
 * type. The activityCode and changeType fields are required, so a missing value goes to
 * CuraInvalidEntityHandler and otherwise throws. On the way out, mapToFhir rebuilds the array,
 * always writing changeType and activityCode and adding the other entries only for non-null
 * values. Both directions use the same url strings, and a field round-trips only when the two
 * spellings agree.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ActivityChangeTypeValueSet
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Holds no state; all mapping lives in the companion, so callers use ActivityChangeMapper.mapJson
 * and ActivityChangeMapper.mapToFhir directly.
 */
public class ActivityChangeMapper {

    /**
     * The companion is the BaseElementMapper for ActivityChange, so other mappers can call it like
     * any other element mapper.
     */
    public companion object : BaseElementMapper<ActivityChange> {

    /**
    * This maps the types json to a list of [ActivityChange].
    * @param [list] the json elements
    * @return The fhir domain model
    */
    override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<ActivityChange>? = super.mapJsonList(list, includes)

    /**
     * This maps a json object to [ActivityChange].
    */
    override fun mapJson(jsonResource : JsonObject?, includes: Map<String, JsonElement>) : ActivityChange? {
       // A null object gives a null model instead of an error, so callers can pass an absent
       // nested object straight through.
       if (jsonResource == null) {
           return null
       }

       // jsonArray throws if "extension" is present but is not a JSON array; if the key is absent,
       // extension is null.
       val extension = jsonResource["extension"]?.jsonArray

       val id : String? = getIdAsString(jsonResource)
       // Coding fields keep their value under "valueCoding", so that inner object is taken out
       // before mapping, whereas the date, string and double mappers get the whole entry.
       val activityCoding = CodingMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityCode")?.get("valueCoding")?.jsonObject, includes)
       // When no coding was found, the handler may return a substitute; a null from it ends
       // mapping with a PlatformServiceException that names the field and the resource id, and a
       // non-null result is cast to Coding.
       val activityCodingValue = CuraInvalidEntityHandler.let {
       if (activityCoding == null) { (it.handleRequiredFieldMissing("ActivityChange", "activityCode") ?:
       throw PlatformServiceException("Required value for field: ActivityChange.activityCode of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding
       
    } else activityCoding
    }
       // The change type comes in as a bare code string under "valueCode" and only becomes a model
       // value through ActivityChangeTypeValueSet.get.
       val changeType = findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/changeType")?.get("valueCode")?.jsonPrimitive?.content
       val changeTypeValue = ActivityChangeTypeValueSet.get(changeType)
       // A null from get is handled exactly like a missing entry, going through the same
       // handler-or-throw path as activityCode.
       val changeTypeValue1 = CuraInvalidEntityHandler.let {
       if (changeTypeValue == null) { (it.handleRequiredFieldMissing("ActivityChange", "changeType") ?:
       throw PlatformServiceException("Required value for field: ActivityChange.changeType of type: ${ActivityChangeTypeValueSet::class.simpleName} not found for resource: $id")) as ActivityChangeTypeValueSet
       
    } else changeTypeValue
    }
       // Unlike the coding fields, the reference mapper receives the whole matching entry, typed
       // here as a reference to CuraActivityRate.
       val activityRate = CuraReferenceMapper.mapJson<CuraActivityRate>(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityRate"), includes)
       // AmountType entries use a url outside the activityChange prefix, and findJsonObjectList
       // collects every matching entry, so several amount types can be read.
       val amountType =
       AmountTypeMapper.mapJsonList(findJsonObjectList(extension, "url",
       "http://curafhir.dk/x/AmountType"), includes)
       val calculationEndDate = LocalDateMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationEndDate"))
       val calculationStartDate = LocalDateMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationStartDate"))
       // Each decisiveFactor entry adds its "valueCoding"; mapNotNull drops entries without one,
       // so two entries with one coding between them give a list of one.
       val decisiveFactor =
       CodingMapper.mapJsonList(findJsonObjectList(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/decisiveFactor")?.mapNotNull{it.jsonObject["valueCoding"]?.jsonObject}, includes)
       val endDate = LocalDateMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/endDate"))
       val externalSupplierDescription =
       StringMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/externalSupplierDescription"))
       val price =
       DoubleMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/price"))
       val primaryTargetGroup = CodingMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/primaryTargetGroup")?.get("valueCoding")?.jsonObject, includes)
       val rate =
       DoubleMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rate"))
       val rateTitle =
       StringMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateTitle"))
       // rateUnit is read like changeType but is optional: a missing or unresolved code leaves
       // rateUnitValue null instead of throwing.
       val rateUnit = findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateUnit")?.get("valueCode")?.jsonPrimitive?.content
       val rateUnitValue = ActivityRateUnitEnum.get(rateUnit)
       val startDate = LocalDateMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/startDate"))
       val supplier = CuraReferenceMapper.mapJson<CuraOrganization>(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplier"), includes)
       val supplierLink =
       StringMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierLink"))
       val supplierType = CodingMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierType")?.get("valueCoding")?.jsonObject, includes)
       val targetGroup =
       CodingMapper.mapJsonList(findJsonObjectList(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/targetGroup")?.mapNotNull{it.jsonObject["valueCoding"]?.jsonObject}, includes)
       val variant =
       StringMapper.mapJson(findJsonObject(extension, "url",
       "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/variant"))
       // Only activityCode and changeType are guaranteed non-null here; every other field may be
       // null when its entry was absent.
       return ActivityChange(
       id = id,
       activityCode = activityCodingValue,
       changeType = changeTypeValue1,
       activityRate = activityRate,
       amountType = amountType,
       calculationEndDate = calculationEndDate,
       calculationStartDate = calculationStartDate,
       decisiveFactor = decisiveFactor,
       endDate = endDate,
       externalSupplierDescription = externalSupplierDescription,
       price = price,
       primaryTargetGroup = primaryTargetGroup,
       rate = rate,
       rateTitle = rateTitle,
       rateUnit = rateUnitValue,
       startDate = startDate,
       supplier = supplier,
       supplierLink = supplierLink,
       supplierType = supplierType,
       targetGroup = targetGroup,
       variant = variant)
       }

       /**
        * This maps from [ActivityChange] to json object.
        * @param [resource] the fhir domain model
        * @return [JsonObject] of [ActivityChange]
        */
       override fun mapToFhir(resource: ActivityChange?): JsonObject? {
       // A null model gives null, which matches mapJson's handling of null input.
       if (resource == null) {
           return null
       }

       return buildJsonObject {
           // The id is written only when set, so a model without an id produces JSON with no "id"
           // key.
           resource.id?.let { put("id", it) }

           // Entries are written in the fixed order below, which differs from the order mapJson
           // reads them; mapJson looks each entry up by its url.
           putJsonArray("extension") {

       // changeType is accessed without a null check, so its entry is always written; toFhir is
       // called inside the entry's builder after the url is set.
       resource.changeType.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/changeType")
        toFhir(it)
        
})

    }
// This entry is added unconditionally, even when CodingMapper returns null, in which case it holds
// only its url.
add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityCode")
        CodingMapper.mapToFhir(resource.activityCode)?.let { put("valueCoding", it) }
        
})
resource.variant?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/variant")
        put("valueString", it)
        
})

    }
// Each amount type becomes a separate entry; the keys from AmountTypeMapper's output are copied in
// after the url, so a "url" key in that output would replace the one just written.
resource.amountType?.forEach {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/AmountType")
        AmountTypeMapper.mapToFhir(it)?.forEach {
    put(it.key, it.value)
}
        
})
}
// The supplier reference is written through toFhir, mirroring the CuraOrganization reference read
// in mapJson.
resource.supplier?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplier")
        toFhir(it)
        
})

    }
// Plain text fields are written directly as "valueString", with no further mapper.
resource.externalSupplierDescription?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/externalSupplierDescription")
        put("valueString", it)
        
})

    }
resource.supplierLink?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierLink")
        put("valueString", it)
        
})

    }
// Dates go through toFhir here; in mapJson LocalDateMapper reads the matching entry back.
resource.startDate?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/startDate")
        toFhir(it)
        
})

    }
resource.endDate?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/endDate")
        toFhir(it)
        
})

    }
// The single primary target group is written separately from the targetGroup list that follows,
// and each uses its own url.
resource.primaryTargetGroup?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/primaryTargetGroup")
        CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
        
})

    }
// One entry per target group, each with the same url, which is why mapJson collects them with
// findJsonObjectList.
resource.targetGroup?.forEach {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/targetGroup")
        CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
        
})
}
// decisiveFactor is written the same way as targetGroup, as one "valueCoding" entry per list
// element.
resource.decisiveFactor?.forEach {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/decisiveFactor")
        CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
        
})
}
// The activity rate reference is written only when present, matching the optional reference read
// in mapJson.
resource.activityRate?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityRate")
        toFhir(it)
        
})

    }
// The rate unit enum is passed to toFhir, which is expected to produce the "valueCode" entry that
// ActivityRateUnitEnum.get resolves on read.
resource.rateUnit?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateUnit")
        toFhir(it)
        
})

    }
// Numeric fields such as rate and price go through toFhir, and DoubleMapper reads the entry back.
resource.rate?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rate")
        toFhir(it)
        
})

    }
resource.rateTitle?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateTitle")
        put("valueString", it)
        
})

    }
// The calculation dates are written apart from startDate and endDate, each under its own url.
resource.calculationStartDate?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationStartDate")
        toFhir(it)
        
})

    }
resource.calculationEndDate?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationEndDate")
        toFhir(it)
        
})

    }
// price is written only when non-null, like rate.
resource.price?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/price")
        toFhir(it)
        
})

    }
// supplierType is the last entry written; like the other single codings, it is left out when null.
resource.supplierType?.let {
    add(buildJsonObject {
        put("url", "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierType")
        CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
        
})

    }
           }
           }
       }

    }
}
