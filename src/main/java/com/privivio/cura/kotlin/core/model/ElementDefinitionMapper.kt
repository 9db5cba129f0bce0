/*
 * Converts FHIR ElementDefinition JSON into the ElementDefinition model and back again, using one
 * stateless companion object. mapJson reads every key on its own and passes nested objects and
 * arrays to the matching type mapper, together with the includes map. It then builds the model in
 * a single constructor call. Only path is required; when it is missing, CoreInvalidEntityHandler
 * is consulted before an exception is thrown. mapToFhir goes the other way and writes each
 * non-null field into a new JsonObject. Both methods call themselves for the ElementDefinition
 * variant of the defaultValue, example, fixed, pattern, minValue and maxValue choices, so nesting
 * depth follows the data.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.Base64BinaryMapper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.PropertyRepresentationEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

/**
 * The class has no state or members of its own. Callers use ElementDefinitionMapper.mapJson(...)
 * and ElementDefinitionMapper.mapToFhir(...) through the companion, without creating an instance.
 */
class ElementDefinitionMapper {

  /**
   * Implementing BaseElementMapper lets this companion stand wherever a mapper for
   * ElementDefinition is expected. The unqualified mapJson and mapToFhir calls inside both methods
   * resolve back to this same object, which is how nested element definitions are handled.
   */
  companion object : BaseElementMapper<ElementDefinition> {

    /**
     * Return a fully populated [ElementDefinition] Object (or null) from the supplied JsonObject
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ElementDefinition? {
      // A null input yields null rather than an exception, and the recursive reads below rely on
      // this to stop. The id is read before path so the missing-path exception can name the
      // resource. If the missing-field handler returns a String, that becomes the path; a null
      // falls through to the throw; any other value fails the as String? cast with a
      // ClassCastException.
      if (jsonResource == null) return null
      // Resource id, when present
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // Element path was mandatory
      val path = StringMapper.mapJson(jsonResource["path"])
        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("ElementDefinition", "path") as String?
        ?: throw PlatformServiceException("Required value for field: ElementDefinition.path of type: ${String::class.simpleName} not found for resource: $id")
      // Aliases was a Simple datatype
      val aliases = StringMapper.mapJsonList(jsonResource["alias"]?.jsonArray?.toList())
      // Base was a Complex datatype
      val base = ElementDefinition_BaseMapper.mapJson(jsonResource["base"]?.jsonObject, includes)
      // Binding was a Complex datatype
      val binding = ElementDefinition_BindingMapper.mapJson(jsonResource["binding"]?.jsonObject, includes)
      // Code was a Complex datatype
      val code = CodingMapper.mapJsonList(jsonResource["code"]?.jsonArray?.toList(), includes)
      // Comment(s) was a Simple datatype
      val comments = StringMapper.mapJson(jsonResource["comments"])
      // Condition(s) was a Simple datatype
      val conditions = StringMapper.mapJsonList(jsonResource["condition"]?.jsonArray?.toList())
      // Constraint(s) was a Complex datatype
      val constraints = ElementDefinition_ConstraintMapper.mapJsonList(jsonResource["constraint"]?.jsonArray?.toList(), includes)
      // Default Value[x] is a Choice datatype
      val defaultValueAddress = CuraAddressMapper.mapJson(jsonResource["defaultValueAddress"]?.jsonObject, includes)
      // Like the Address line above, each typed variant of the defaultValue choice is looked up
      // under its own key, and nothing checks that only one is present. JSON with both
      // defaultValueString "a" and defaultValueInteger 3 yields a model with both set, and
      // mapToFhir writes both back. Complex variants use .jsonObject, which throws
      // IllegalArgumentException for a primitive, array or JSON null, and that aborts the whole
      // mapping.
      val defaultValueAnnotation = AnnotationMapper.mapJson(jsonResource["defaultValueAnnotation"]?.jsonObject, includes)
      val defaultValueAttachment = AttachmentMapper.mapJson(jsonResource["defaultValueAttachment"]?.jsonObject, includes)
      // CodeableConcept and Coding are separate variants with separate mappers. A value under
      // defaultValueCoding stays in the Coding field and is not moved into the CodeableConcept
      // one.
      val defaultValueCodeableConcept = CodeableConceptMapper.mapJson(jsonResource["defaultValueCodeableConcept"]?.jsonObject, includes)
      val defaultValueCoding = CodingMapper.mapJson(jsonResource["defaultValueCoding"]?.jsonObject, includes)
      val defaultValueContactPoint = CuraContactPointMapper.mapJson(jsonResource["defaultValueContactPoint"]?.jsonObject, includes)
      // This recursive call runs back into mapJson. For example,
      // {"path":"a","defaultValueElementDefinition":{"path":"a.b"}} gives an outer element whose
      // nested definition has path "a.b" and no variants of its own. The nested object needs its
      // own path. Without one, it goes through the missing-field handling, and a thrown exception
      // leaves this outer call too.
      val defaultValueElementDefinition = mapJson(jsonResource["defaultValueElementDefinition"]?.jsonObject, includes)
      val defaultValueHumanName = HumanNameMapper.mapJson(jsonResource["defaultValueHumanName"]?.jsonObject, includes)
      // IdentifierMapper.mapJson is called with the object alone, unlike the other complex
      // variants. The includes map is therefore not passed on for identifiers, in this group or in
      // any of the five that follow.
      val defaultValueIdentifier = IdentifierMapper.mapJson(jsonResource["defaultValueIdentifier"]?.jsonObject)
      val defaultValueMeta = MetaMapper.mapJson(jsonResource["defaultValueMeta"]?.jsonObject, includes)
      val defaultValueNarrative = NarrativeMapper.mapJson(jsonResource["defaultValueNarrative"]?.jsonObject, includes)
      val defaultValuePeriod = PeriodMapper.mapJson(jsonResource["defaultValuePeriod"]?.jsonObject, includes)
      val defaultValueQuantity = QuantityMapper.mapJson(jsonResource["defaultValueQuantity"]?.jsonObject, includes)
      val defaultValueRange = RangeMapper.mapJson(jsonResource["defaultValueRange"]?.jsonObject, includes)
      val defaultValueRatio = RatioMapper.mapJson(jsonResource["defaultValueRatio"]?.jsonObject, includes)
      // The Entity type argument keeps the reference target at the general entity type rather than
      // a particular resource class. The same argument is used for the reference variant of every
      // group.
      val defaultValueReference = CoreReferenceMapper.mapJson<Entity>(jsonResource["defaultValueReference"]?.jsonObject, includes)
      val defaultValueSampledData = SampledDataMapper.mapJson(jsonResource["defaultValueSampledData"]?.jsonObject, includes)
      val defaultValueSignature = SignatureMapper.mapJson(jsonResource["defaultValueSignature"]?.jsonObject, includes)
      val defaultValueTiming = CuraTimingMapper.mapJson(jsonResource["defaultValueTiming"]?.jsonObject, includes)
      // Primitive variants receive the raw JsonElement, not a .jsonObject view, so these lines
      // cannot fail on a wrongly shaped value themselves. Converting or rejecting the value is
      // left to the basic-type mapper.
      val defaultValueBase64Binary = Base64BinaryMapper.mapJson(jsonResource["defaultValueBase64Binary"])
      val defaultValueBoolean = BooleanMapper.mapJson(jsonResource["defaultValueBoolean"])
      // The code, id, oid, markdown and xhtml variants all go through StringMapper. In the model
      // they are plain strings, and this method checks no format rule specific to those FHIR
      // types.
      val defaultValueCode = StringMapper.mapJson(jsonResource["defaultValueCode"])
      val defaultValueDate = LocalDateMapper.mapJson(jsonResource["defaultValueDate"])
      val defaultValueDateTime = LocalDateTimeMapper.mapJson(jsonResource["defaultValueDateTime"])
      val defaultValueDecimal = DoubleMapper.mapJson(jsonResource["defaultValueDecimal"])
      val defaultValueId = StringMapper.mapJson(jsonResource["defaultValueId"])
      val defaultValueInstant = InstantMapper.mapJson(jsonResource["defaultValueInstant"])
      // Integer goes through IntMapper, while positiveInt and unsignedInt use UIntMapper. The same
      // JSON number 5 under defaultValueInteger and defaultValuePositiveInt therefore ends in
      // differently typed fields.
      val defaultValueInteger = IntMapper.mapJson(jsonResource["defaultValueInteger"])
      val defaultValueMarkdown = StringMapper.mapJson(jsonResource["defaultValueMarkdown"])
      val defaultValueOid = StringMapper.mapJson(jsonResource["defaultValueOid"])
      // positiveInt and unsignedInt share UIntMapper, so this method does not enforce the FHIR
      // rule that only unsignedInt admits 0. A defaultValuePositiveInt of 0 goes to the same
      // mapper as a defaultValueUnsignedInt of 0.
      val defaultValuePositiveInt = UIntMapper.mapJson(jsonResource["defaultValuePositiveInt"])
      val defaultValueString = StringMapper.mapJson(jsonResource["defaultValueString"])
      val defaultValueTime = LocalTimeMapper.mapJson(jsonResource["defaultValueTime"])
      val defaultValueUnsignedInt = UIntMapper.mapJson(jsonResource["defaultValueUnsignedInt"])
      val defaultValueUri = UriMapper.mapJson(jsonResource["defaultValueUri"])
      // This is the last of the 36 defaultValue variants: 19 complex and 17 primitive. The
      // example, fixed, maxValue, minValue and pattern groups below repeat the list in the same
      // order. Adding a variant means changing all six groups here, the constructor call and every
      // section of mapToFhir.
      val defaultValueXhtml = StringMapper.mapJson(jsonResource["defaultValueXhtml"])
      // Element definition was a Simple Datatype
      val definition = StringMapper.mapJson(jsonResource["definition"])
      // The example group has the same 36 variants under the example prefix. Each group is read on
      // its own, so values under defaultValueString and exampleString are independent and may
      // differ.
      val exampleAddress = CuraAddressMapper.mapJson(jsonResource["exampleAddress"]?.jsonObject, includes)
      val exampleAnnotation = AnnotationMapper.mapJson(jsonResource["exampleAnnotation"]?.jsonObject, includes)
      val exampleAttachment = AttachmentMapper.mapJson(jsonResource["exampleAttachment"]?.jsonObject, includes)
      val exampleCodeableConcept = CodeableConceptMapper.mapJson(jsonResource["exampleCodeableConcept"]?.jsonObject, includes)
      val exampleCoding = CodingMapper.mapJson(jsonResource["exampleCoding"]?.jsonObject, includes)
      val exampleContactPoint = CuraContactPointMapper.mapJson(jsonResource["exampleContactPoint"]?.jsonObject, includes)
      // Recursion again: a nested example definition can carry its own default, example, fixed,
      // pattern, minValue and maxValue choices. One JSON document may therefore expand into a tree
      // of definitions as deep as its nesting.
      val exampleElementDefinition = mapJson(jsonResource["exampleElementDefinition"]?.jsonObject, includes)
      val exampleHumanName = HumanNameMapper.mapJson(jsonResource["exampleHumanName"]?.jsonObject, includes)
      // As in the default group, IdentifierMapper gets no includes map. It is the only complex
      // mapper here called with one argument.
      val exampleIdentifier = IdentifierMapper.mapJson(jsonResource["exampleIdentifier"]?.jsonObject)
      val exampleMeta = MetaMapper.mapJson(jsonResource["exampleMeta"]?.jsonObject, includes)
      val exampleNarrative = NarrativeMapper.mapJson(jsonResource["exampleNarrative"]?.jsonObject, includes)
      val examplePeriod = PeriodMapper.mapJson(jsonResource["examplePeriod"]?.jsonObject, includes)
      val exampleQuantity = QuantityMapper.mapJson(jsonResource["exampleQuantity"]?.jsonObject, includes)
      val exampleRange = RangeMapper.mapJson(jsonResource["exampleRange"]?.jsonObject, includes)
      val exampleRatio = RatioMapper.mapJson(jsonResource["exampleRatio"]?.jsonObject, includes)
      // The example reference is read with the same Entity target type as the default one. Both
      // values are kept even if they point at different entities.
      val exampleReference = CoreReferenceMapper.mapJson<Entity>(jsonResource["exampleReference"]?.jsonObject, includes)
      val exampleSampledData = SampledDataMapper.mapJson(jsonResource["exampleSampledData"]?.jsonObject, includes)
      val exampleSignature = SignatureMapper.mapJson(jsonResource["exampleSignature"]?.jsonObject, includes)
      val exampleTiming = CuraTimingMapper.mapJson(jsonResource["exampleTiming"]?.jsonObject, includes)
      // The base64Binary example is handed to Base64BinaryMapper as the raw JSON element. Whatever
      // form that mapper gives it is what lands in the model and is later passed to toFhir.
      val exampleBase64Binary = Base64BinaryMapper.mapJson(jsonResource["exampleBase64Binary"])
      val exampleBoolean = BooleanMapper.mapJson(jsonResource["exampleBoolean"])
      val exampleCode = StringMapper.mapJson(jsonResource["exampleCode"])
      val exampleDate = LocalDateMapper.mapJson(jsonResource["exampleDate"])
      val exampleDateTime = LocalDateTimeMapper.mapJson(jsonResource["exampleDateTime"])
      val exampleDecimal = DoubleMapper.mapJson(jsonResource["exampleDecimal"])
      val exampleId = StringMapper.mapJson(jsonResource["exampleId"])
      val exampleInstant = InstantMapper.mapJson(jsonResource["exampleInstant"])
      val exampleInteger = IntMapper.mapJson(jsonResource["exampleInteger"])
      val exampleMarkdown = StringMapper.mapJson(jsonResource["exampleMarkdown"])
      val exampleOid = StringMapper.mapJson(jsonResource["exampleOid"])
      val examplePositiveInt = UIntMapper.mapJson(jsonResource["examplePositiveInt"])
      val exampleString = StringMapper.mapJson(jsonResource["exampleString"])
      val exampleTime = LocalTimeMapper.mapJson(jsonResource["exampleTime"])
      val exampleUnsignedInt = UIntMapper.mapJson(jsonResource["exampleUnsignedInt"])
      val exampleUri = UriMapper.mapJson(jsonResource["exampleUri"])
      // This closes the example group. The fixed group follows with the same 36 variants, so a
      // missing or misspelt key in one group does not affect the others.
      val exampleXhtml = StringMapper.mapJson(jsonResource["exampleXhtml"])
      // The fixed group has the same 36 keys under the fixed prefix. Nothing here compares a fixed
      // value with the pattern, default or example values of the same element; each is stored as
      // found.
      val fixedAddress = CuraAddressMapper.mapJson(jsonResource["fixedAddress"]?.jsonObject, includes)
      val fixedAnnotation = AnnotationMapper.mapJson(jsonResource["fixedAnnotation"]?.jsonObject, includes)
      val fixedAttachment = AttachmentMapper.mapJson(jsonResource["fixedAttachment"]?.jsonObject, includes)
      val fixedCodeableConcept = CodeableConceptMapper.mapJson(jsonResource["fixedCodeableConcept"]?.jsonObject, includes)
      val fixedCoding = CodingMapper.mapJson(jsonResource["fixedCoding"]?.jsonObject, includes)
      val fixedContactPoint = CuraContactPointMapper.mapJson(jsonResource["fixedContactPoint"]?.jsonObject, includes)
      // All six recursive reads pass the same includes map down unchanged. Nested definitions,
      // fixedElementDefinition included, see the same included entries as the top level.
      val fixedElementDefinition = mapJson(jsonResource["fixedElementDefinition"]?.jsonObject, includes)
      val fixedHumanName = HumanNameMapper.mapJson(jsonResource["fixedHumanName"]?.jsonObject, includes)
      // The identifier is read without includes, as in the other groups.
      val fixedIdentifier = IdentifierMapper.mapJson(jsonResource["fixedIdentifier"]?.jsonObject)
      val fixedMeta = MetaMapper.mapJson(jsonResource["fixedMeta"]?.jsonObject, includes)
      val fixedNarrative = NarrativeMapper.mapJson(jsonResource["fixedNarrative"]?.jsonObject, includes)
      val fixedPeriod = PeriodMapper.mapJson(jsonResource["fixedPeriod"]?.jsonObject, includes)
      val fixedQuantity = QuantityMapper.mapJson(jsonResource["fixedQuantity"]?.jsonObject, includes)
      val fixedRange = RangeMapper.mapJson(jsonResource["fixedRange"]?.jsonObject, includes)
      val fixedRatio = RatioMapper.mapJson(jsonResource["fixedRatio"]?.jsonObject, includes)
      // The fixed reference goes through CoreReferenceMapper with the includes map. Any lookup it
      // does in that map happens there, not in this method.
      val fixedReference = CoreReferenceMapper.mapJson<Entity>(jsonResource["fixedReference"]?.jsonObject, includes)
      val fixedSampledData = SampledDataMapper.mapJson(jsonResource["fixedSampledData"]?.jsonObject, includes)
      val fixedSignature = SignatureMapper.mapJson(jsonResource["fixedSignature"]?.jsonObject, includes)
      val fixedTiming = CuraTimingMapper.mapJson(jsonResource["fixedTiming"]?.jsonObject, includes)
      val fixedBase64Binary = Base64BinaryMapper.mapJson(jsonResource["fixedBase64Binary"])
      // Boolean variants go through BooleanMapper like isModifier, isSummary and mustSupport. No
      // default is substituted here when the key is absent.
      val fixedBoolean = BooleanMapper.mapJson(jsonResource["fixedBoolean"])
      val fixedCode = StringMapper.mapJson(jsonResource["fixedCode"])
      val fixedDate = LocalDateMapper.mapJson(jsonResource["fixedDate"])
      val fixedDateTime = LocalDateTimeMapper.mapJson(jsonResource["fixedDateTime"])
      val fixedDecimal = DoubleMapper.mapJson(jsonResource["fixedDecimal"])
      val fixedId = StringMapper.mapJson(jsonResource["fixedId"])
      val fixedInstant = InstantMapper.mapJson(jsonResource["fixedInstant"])
      val fixedInteger = IntMapper.mapJson(jsonResource["fixedInteger"])
      val fixedMarkdown = StringMapper.mapJson(jsonResource["fixedMarkdown"])
      val fixedOid = StringMapper.mapJson(jsonResource["fixedOid"])
      val fixedPositiveInt = UIntMapper.mapJson(jsonResource["fixedPositiveInt"])
      val fixedString = StringMapper.mapJson(jsonResource["fixedString"])
      val fixedTime = LocalTimeMapper.mapJson(jsonResource["fixedTime"])
      val fixedUnsignedInt = UIntMapper.mapJson(jsonResource["fixedUnsignedInt"])
      val fixedUri = UriMapper.mapJson(jsonResource["fixedUri"])
      // This ends the fixed group. Next come isModifier, isSummary, label, mapping, max and
      // maxLength, which are single values or lists rather than choices.
      val fixedXhtml = StringMapper.mapJson(jsonResource["fixedXhtml"])
      // Is Modifier was a Simple Datatype
      val isModifier = BooleanMapper.mapJson(jsonResource["isModifier"])
      // Is Summary was a Simple Datatype
      val isSummary = BooleanMapper.mapJson(jsonResource["isSummary"])
      // Label was a Simple Datatype
      val label = StringMapper.mapJson(jsonResource["label"])
      // Mapping(s) was a Complex Datatype
      val mappings = ElementDefinition_MappingMapper.mapJsonList(jsonResource["mapping"]?.jsonArray?.toList(), includes)
      // Max was a Simple Datatype
      val max = StringMapper.mapJson(jsonResource["max"])
      // Max Length was a Simple Datatype
      val maxLength = IntMapper.mapJson(jsonResource["maxLength"])
      // The maxValue group has 36 variants read like the default group. It sits beside max and
      // maxLength, just above. max is read through StringMapper, so a cardinality such as "*" is
      // kept as text, while maxLength goes through IntMapper.
      val maxValueAddress = CuraAddressMapper.mapJson(jsonResource["maxValueAddress"]?.jsonObject, includes)
      val maxValueAnnotation = AnnotationMapper.mapJson(jsonResource["maxValueAnnotation"]?.jsonObject, includes)
      val maxValueAttachment = AttachmentMapper.mapJson(jsonResource["maxValueAttachment"]?.jsonObject, includes)
      val maxValueCodeableConcept = CodeableConceptMapper.mapJson(jsonResource["maxValueCodeableConcept"]?.jsonObject, includes)
      val maxValueCoding = CodingMapper.mapJson(jsonResource["maxValueCoding"]?.jsonObject, includes)
      val maxValueContactPoint = CuraContactPointMapper.mapJson(jsonResource["maxValueContactPoint"]?.jsonObject, includes)
      // A nested maxValueElementDefinition is read with the same recursion as the other groups and
      // has the same need for its own path.
      val maxValueElementDefinition = mapJson(jsonResource["maxValueElementDefinition"]?.jsonObject, includes)
      val maxValueHumanName = HumanNameMapper.mapJson(jsonResource["maxValueHumanName"]?.jsonObject, includes)
      // The maxValue identifier is read without includes, as in every group.
      val maxValueIdentifier = IdentifierMapper.mapJson(jsonResource["maxValueIdentifier"]?.jsonObject)
      val maxValueMeta = MetaMapper.mapJson(jsonResource["maxValueMeta"]?.jsonObject, includes)
      val maxValueNarrative = NarrativeMapper.mapJson(jsonResource["maxValueNarrative"]?.jsonObject, includes)
      val maxValuePeriod = PeriodMapper.mapJson(jsonResource["maxValuePeriod"]?.jsonObject, includes)
      val maxValueQuantity = QuantityMapper.mapJson(jsonResource["maxValueQuantity"]?.jsonObject, includes)
      val maxValueRange = RangeMapper.mapJson(jsonResource["maxValueRange"]?.jsonObject, includes)
      val maxValueRatio = RatioMapper.mapJson(jsonResource["maxValueRatio"]?.jsonObject, includes)
      // The maxValue reference is read like the others. No comparison is made with a minValue
      // reference.
      val maxValueReference = CoreReferenceMapper.mapJson<Entity>(jsonResource["maxValueReference"]?.jsonObject, includes)
      val maxValueSampledData = SampledDataMapper.mapJson(jsonResource["maxValueSampledData"]?.jsonObject, includes)
      val maxValueSignature = SignatureMapper.mapJson(jsonResource["maxValueSignature"]?.jsonObject, includes)
      val maxValueTiming = CuraTimingMapper.mapJson(jsonResource["maxValueTiming"]?.jsonObject, includes)
      val maxValueBase64Binary = Base64BinaryMapper.mapJson(jsonResource["maxValueBase64Binary"])
      val maxValueBoolean = BooleanMapper.mapJson(jsonResource["maxValueBoolean"])
      val maxValueCode = StringMapper.mapJson(jsonResource["maxValueCode"])
      val maxValueDate = LocalDateMapper.mapJson(jsonResource["maxValueDate"])
      val maxValueDateTime = LocalDateTimeMapper.mapJson(jsonResource["maxValueDateTime"])
      // The maxValue decimal is read on its own. Nothing compares it with minValueDecimal or with
      // any fixed or pattern decimal.
      val maxValueDecimal = DoubleMapper.mapJson(jsonResource["maxValueDecimal"])
      val maxValueId = StringMapper.mapJson(jsonResource["maxValueId"])
      val maxValueInstant = InstantMapper.mapJson(jsonResource["maxValueInstant"])
      val maxValueInteger = IntMapper.mapJson(jsonResource["maxValueInteger"])
      val maxValueMarkdown = StringMapper.mapJson(jsonResource["maxValueMarkdown"])
      val maxValueOid = StringMapper.mapJson(jsonResource["maxValueOid"])
      val maxValuePositiveInt = UIntMapper.mapJson(jsonResource["maxValuePositiveInt"])
      val maxValueString = StringMapper.mapJson(jsonResource["maxValueString"])
      val maxValueTime = LocalTimeMapper.mapJson(jsonResource["maxValueTime"])
      val maxValueUnsignedInt = UIntMapper.mapJson(jsonResource["maxValueUnsignedInt"])
      val maxValueUri = UriMapper.mapJson(jsonResource["maxValueUri"])
      // This ends the maxValue group. meaningWhenMissing and min follow, then the minValue group.
      val maxValueXhtml = StringMapper.mapJson(jsonResource["maxValueXhtml"])
      // Meaning When Missing was a Simple Datatype
      val meaningWhenMissing = StringMapper.mapJson(jsonResource["meaningWhenMissing"])
      // Min was a Simple Datatype
      val min = IntMapper.mapJson(jsonResource["min"])
      // min is read through IntMapper while max above is a string, so cardinality 0..* arrives as
      // min 0 and max "*". The two are not compared here. For example, min 2 with max "1" is
      // stored as given, and mapToFhir writes both back unchanged.
      val minValueAddress = CuraAddressMapper.mapJson(jsonResource["minValueAddress"]?.jsonObject, includes)
      val minValueAnnotation = AnnotationMapper.mapJson(jsonResource["minValueAnnotation"]?.jsonObject, includes)
      val minValueAttachment = AttachmentMapper.mapJson(jsonResource["minValueAttachment"]?.jsonObject, includes)
      val minValueCodeableConcept = CodeableConceptMapper.mapJson(jsonResource["minValueCodeableConcept"]?.jsonObject, includes)
      val minValueCoding = CodingMapper.mapJson(jsonResource["minValueCoding"]?.jsonObject, includes)
      val minValueContactPoint = CuraContactPointMapper.mapJson(jsonResource["minValueContactPoint"]?.jsonObject, includes)
      // A nested minValueElementDefinition is read with the same recursion as the other groups and
      // has the same need for its own path.
      val minValueElementDefinition = mapJson(jsonResource["minValueElementDefinition"]?.jsonObject, includes)
      val minValueHumanName = HumanNameMapper.mapJson(jsonResource["minValueHumanName"]?.jsonObject, includes)
      // The minValue identifier is read without includes, as in every group.
      val minValueIdentifier = IdentifierMapper.mapJson(jsonResource["minValueIdentifier"]?.jsonObject)
      val minValueMeta = MetaMapper.mapJson(jsonResource["minValueMeta"]?.jsonObject, includes)
      val minValueNarrative = NarrativeMapper.mapJson(jsonResource["minValueNarrative"]?.jsonObject, includes)
      val minValuePeriod = PeriodMapper.mapJson(jsonResource["minValuePeriod"]?.jsonObject, includes)
      val minValueQuantity = QuantityMapper.mapJson(jsonResource["minValueQuantity"]?.jsonObject, includes)
      val minValueRange = RangeMapper.mapJson(jsonResource["minValueRange"]?.jsonObject, includes)
      val minValueRatio = RatioMapper.mapJson(jsonResource["minValueRatio"]?.jsonObject, includes)
      // The minValue reference is read with the same Entity type argument as the others.
      val minValueReference = CoreReferenceMapper.mapJson<Entity>(jsonResource["minValueReference"]?.jsonObject, includes)
      val minValueSampledData = SampledDataMapper.mapJson(jsonResource["minValueSampledData"]?.jsonObject, includes)
      val minValueSignature = SignatureMapper.mapJson(jsonResource["minValueSignature"]?.jsonObject, includes)
      val minValueTiming = CuraTimingMapper.mapJson(jsonResource["minValueTiming"]?.jsonObject, includes)
      val minValueBase64Binary = Base64BinaryMapper.mapJson(jsonResource["minValueBase64Binary"])
      val minValueBoolean = BooleanMapper.mapJson(jsonResource["minValueBoolean"])
      val minValueCode = StringMapper.mapJson(jsonResource["minValueCode"])
      val minValueDate = LocalDateMapper.mapJson(jsonResource["minValueDate"])
      val minValueDateTime = LocalDateTimeMapper.mapJson(jsonResource["minValueDateTime"])
      // No min/max pair is checked against each other. For example, minValueDecimal 10 with
      // maxValueDecimal 5 is stored unchanged, and so is minValueDate after maxValueDate.
      val minValueDecimal = DoubleMapper.mapJson(jsonResource["minValueDecimal"])
      val minValueId = StringMapper.mapJson(jsonResource["minValueId"])
      val minValueInstant = InstantMapper.mapJson(jsonResource["minValueInstant"])
      val minValueInteger = IntMapper.mapJson(jsonResource["minValueInteger"])
      val minValueMarkdown = StringMapper.mapJson(jsonResource["minValueMarkdown"])
      val minValueOid = StringMapper.mapJson(jsonResource["minValueOid"])
      val minValuePositiveInt = UIntMapper.mapJson(jsonResource["minValuePositiveInt"])
      val minValueString = StringMapper.mapJson(jsonResource["minValueString"])
      val minValueTime = LocalTimeMapper.mapJson(jsonResource["minValueTime"])
      val minValueUnsignedInt = UIntMapper.mapJson(jsonResource["minValueUnsignedInt"])
      val minValueUri = UriMapper.mapJson(jsonResource["minValueUri"])
      // This ends the minValue group. mustSupport, name and nameReference are read next as plain
      // values.
      val minValueXhtml = StringMapper.mapJson(jsonResource["minValueXhtml"])
      // Must Support was a Simple Datatype
      val mustSupport = BooleanMapper.mapJson(jsonResource["mustSupport"])
      // Core Element Name was a Simple Datatype
      val name = StringMapper.mapJson(jsonResource["name"])
      // Name Reference was a Simple Datatype
      val nameReference = StringMapper.mapJson(jsonResource["nameReference"])
      // The pattern group is the last of the six, with the same 36 variants under the pattern
      // prefix. Like fixed, it is kept as found, with no cross-check against fixed values.
      val patternAddress = CuraAddressMapper.mapJson(jsonResource["patternAddress"]?.jsonObject, includes)
      val patternAnnotation = AnnotationMapper.mapJson(jsonResource["patternAnnotation"]?.jsonObject, includes)
      val patternAttachment = AttachmentMapper.mapJson(jsonResource["patternAttachment"]?.jsonObject, includes)
      val patternCodeableConcept = CodeableConceptMapper.mapJson(jsonResource["patternCodeableConcept"]?.jsonObject, includes)
      val patternCoding = CodingMapper.mapJson(jsonResource["patternCoding"]?.jsonObject, includes)
      val patternContactPoint = CuraContactPointMapper.mapJson(jsonResource["patternContactPoint"]?.jsonObject, includes)
      // patternElementDefinition is the last of the six recursive reads in mapJson.
      val patternElementDefinition = mapJson(jsonResource["patternElementDefinition"]?.jsonObject, includes)
      val patternHumanName = HumanNameMapper.mapJson(jsonResource["patternHumanName"]?.jsonObject, includes)
      // The pattern identifier is read without includes, as in every group.
      val patternIdentifier = IdentifierMapper.mapJson(jsonResource["patternIdentifier"]?.jsonObject)
      val patternMeta = MetaMapper.mapJson(jsonResource["patternMeta"]?.jsonObject, includes)
      val patternNarrative = NarrativeMapper.mapJson(jsonResource["patternNarrative"]?.jsonObject, includes)
      val patternPeriod = PeriodMapper.mapJson(jsonResource["patternPeriod"]?.jsonObject, includes)
      val patternQuantity = QuantityMapper.mapJson(jsonResource["patternQuantity"]?.jsonObject, includes)
      val patternRange = RangeMapper.mapJson(jsonResource["patternRange"]?.jsonObject, includes)
      val patternRatio = RatioMapper.mapJson(jsonResource["patternRatio"]?.jsonObject, includes)
      // The pattern reference is read like those of the other groups.
      val patternReference = CoreReferenceMapper.mapJson<Entity>(jsonResource["patternReference"]?.jsonObject, includes)
      val patternSampledData = SampledDataMapper.mapJson(jsonResource["patternSampledData"]?.jsonObject, includes)
      val patternSignature = SignatureMapper.mapJson(jsonResource["patternSignature"]?.jsonObject, includes)
      val patternTiming = CuraTimingMapper.mapJson(jsonResource["patternTiming"]?.jsonObject, includes)
      val patternBase64Binary = Base64BinaryMapper.mapJson(jsonResource["patternBase64Binary"])
      val patternBoolean = BooleanMapper.mapJson(jsonResource["patternBoolean"])
      val patternCode = StringMapper.mapJson(jsonResource["patternCode"])
      val patternDate = LocalDateMapper.mapJson(jsonResource["patternDate"])
      val patternDateTime = LocalDateTimeMapper.mapJson(jsonResource["patternDateTime"])
      val patternDecimal = DoubleMapper.mapJson(jsonResource["patternDecimal"])
      val patternId = StringMapper.mapJson(jsonResource["patternId"])
      val patternInstant = InstantMapper.mapJson(jsonResource["patternInstant"])
      val patternInteger = IntMapper.mapJson(jsonResource["patternInteger"])
      val patternMarkdown = StringMapper.mapJson(jsonResource["patternMarkdown"])
      val patternOid = StringMapper.mapJson(jsonResource["patternOid"])
      val patternPositiveInt = UIntMapper.mapJson(jsonResource["patternPositiveInt"])
      val patternString = StringMapper.mapJson(jsonResource["patternString"])
      val patternTime = LocalTimeMapper.mapJson(jsonResource["patternTime"])
      val patternUnsignedInt = UIntMapper.mapJson(jsonResource["patternUnsignedInt"])
      val patternUri = UriMapper.mapJson(jsonResource["patternUri"])
      // Below, representation entries are read with jsonPrimitive, which throws
      // IllegalArgumentException for an object or array entry. A missing key gives a null list,
      // and an empty array gives an empty list. An array of two codes where the enum lookup fails
      // for one gives a one-element list.
      val patternXhtml = StringMapper.mapJson(jsonResource["patternXhtml"])
      // Representation(s) was an Enumerated Datatype; unknown codes are skipped
      val representation = jsonResource["representation"]?.jsonArray?.toList()?.mapNotNull { rep -> PropertyRepresentationEnum[rep.jsonPrimitive.content]}
      // Requirements was a Simple Datatype
      val requirements = StringMapper.mapJson(jsonResource["requirements"])

      // short is an ordinary optional string. No missing-field fallback applies to it as it does
      // to path.
      val short = StringMapper.mapJson(jsonResource["short"])
      // Slicing was a Complex Datatype
      val slicing = ElementDefinition_SlicingMapper.mapJson(jsonResource["slicing"]?.jsonObject, includes)
      // The JSON key "type" is singular while the local is types. The array goes to
      // ElementDefinition_TypeMapper.mapJsonList with includes, and mapToFhir writes it back under
      // "type".
      val types = ElementDefinition_TypeMapper.mapJsonList(jsonResource["type"]?.jsonArray?.toList(), includes)
      // Named arguments make argument order irrelevant. The plural locals aliases, conditions,
      // constraints, mappings and types are passed to the FHIR-named parameters alias, condition,
      // constraint, mapping and type. path is non-null because the lines above either produced a
      // String or threw; id may be null.
      return ElementDefinition(
        id = id,
        path = path,
        alias = aliases,
        base = base,
        binding = binding,
        code = code,
        comments = comments,
        condition = conditions,
        constraint = constraints,
        defaultValueAddress = defaultValueAddress,
        defaultValueAnnotation = defaultValueAnnotation,
        defaultValueAttachment = defaultValueAttachment,
        defaultValueCodeableConcept = defaultValueCodeableConcept,
        defaultValueCoding = defaultValueCoding,
        defaultValueContactPoint = defaultValueContactPoint,
        defaultValueElementDefinition = defaultValueElementDefinition,
        defaultValueHumanName = defaultValueHumanName,
        defaultValueIdentifier = defaultValueIdentifier,
        defaultValueMeta = defaultValueMeta,
        defaultValueNarrative = defaultValueNarrative,
        defaultValuePeriod = defaultValuePeriod,
        defaultValueQuantity = defaultValueQuantity,
        defaultValueRange = defaultValueRange,
        defaultValueRatio = defaultValueRatio,
        defaultValueReference = defaultValueReference,
        defaultValueSampledData = defaultValueSampledData,
        defaultValueSignature = defaultValueSignature,
        defaultValueTiming = defaultValueTiming,
        defaultValueBase64Binary = defaultValueBase64Binary,
        defaultValueBoolean = defaultValueBoolean,
        defaultValueCode = defaultValueCode,
        defaultValueDate = defaultValueDate,
        defaultValueDateTime = defaultValueDateTime,
        defaultValueDecimal = defaultValueDecimal,
        defaultValueId = defaultValueId,
        defaultValueInstant = defaultValueInstant,
        defaultValueInteger = defaultValueInteger,
        defaultValueMarkdown = defaultValueMarkdown,
        defaultValueOid = defaultValueOid,
        defaultValuePositiveInt = defaultValuePositiveInt,
        defaultValueString = defaultValueString,
        defaultValueTime = defaultValueTime,
        defaultValueUnsignedInt = defaultValueUnsignedInt,
        defaultValueUri = defaultValueUri,
        defaultValueXhtml = defaultValueXhtml,
        definition = definition,
        exampleAddress = exampleAddress,
        exampleAnnotation = exampleAnnotation,
        exampleAttachment = exampleAttachment,
        exampleCodeableConcept = exampleCodeableConcept,
        exampleCoding = exampleCoding,
        exampleContactPoint = exampleContactPoint,
        exampleElementDefinition = exampleElementDefinition,
        exampleHumanName = exampleHumanName,
        exampleIdentifier = exampleIdentifier,
        exampleMeta = exampleMeta,
        exampleNarrative = exampleNarrative,
        examplePeriod = examplePeriod,
        exampleQuantity = exampleQuantity,
        exampleRange = exampleRange,
        exampleRatio = exampleRatio,
        exampleReference = exampleReference,
        exampleSampledData = exampleSampledData,
        exampleSignature = exampleSignature,
        exampleTiming = exampleTiming,
        exampleBase64Binary = exampleBase64Binary,
        exampleBoolean = exampleBoolean,
        exampleCode = exampleCode,
        exampleDate = exampleDate,
        exampleDateTime = exampleDateTime,
        exampleDecimal = exampleDecimal,
        exampleId = exampleId,
        exampleInstant = exampleInstant,
        exampleInteger = exampleInteger,
        exampleMarkdown = exampleMarkdown,
        exampleOid = exampleOid,
        examplePositiveInt = examplePositiveInt,
        exampleString = exampleString,
        exampleTime = exampleTime,
        exampleUnsignedInt = exampleUnsignedInt,
        exampleUri = exampleUri,
        exampleXhtml = exampleXhtml,
        fixedAddress = fixedAddress,
        fixedAnnotation = fixedAnnotation,
        fixedAttachment = fixedAttachment,
        fixedCodeableConcept = fixedCodeableConcept,
        fixedCoding = fixedCoding,
        fixedContactPoint = fixedContactPoint,
        fixedElementDefinition = fixedElementDefinition,
        fixedHumanName = fixedHumanName,
        fixedIdentifier = fixedIdentifier,
        fixedMeta = fixedMeta,
        fixedNarrative = fixedNarrative,
        fixedPeriod = fixedPeriod,
        fixedQuantity = fixedQuantity,
        fixedRange = fixedRange,
        fixedRatio = fixedRatio,
        fixedReference = fixedReference,
        fixedSampledData = fixedSampledData,
        fixedSignature = fixedSignature,
        fixedTiming = fixedTiming,
        fixedBase64Binary = fixedBase64Binary,
        fixedBoolean = fixedBoolean,
        fixedCode = fixedCode,
        fixedDate = fixedDate,
        fixedDateTime = fixedDateTime,
        fixedDecimal = fixedDecimal,
        fixedId = fixedId,
        fixedInstant = fixedInstant,
        fixedInteger = fixedInteger,
        fixedMarkdown = fixedMarkdown,
        fixedOid = fixedOid,
        fixedPositiveInt = fixedPositiveInt,
        fixedString = fixedString,
        fixedTime = fixedTime,
        fixedUnsignedInt = fixedUnsignedInt,
        fixedUri = fixedUri,
        fixedXhtml = fixedXhtml,
        isModifier = isModifier,
        isSummary = isSummary,
        label = label,
        mapping = mappings,
        max = max,
        maxLength = maxLength,
        maxValueAddress = maxValueAddress,
        maxValueAnnotation = maxValueAnnotation,
        maxValueAttachment = maxValueAttachment,
        maxValueCodeableConcept = maxValueCodeableConcept,
        maxValueCoding = maxValueCoding,
        maxValueContactPoint = maxValueContactPoint,
        maxValueElementDefinition = maxValueElementDefinition,
        maxValueHumanName = maxValueHumanName,
        maxValueIdentifier = maxValueIdentifier,
        maxValueMeta = maxValueMeta,
        maxValueNarrative = maxValueNarrative,
        maxValuePeriod = maxValuePeriod,
        maxValueQuantity = maxValueQuantity,
        maxValueRange = maxValueRange,
        maxValueRatio = maxValueRatio,
        maxValueReference = maxValueReference,
        maxValueSampledData = maxValueSampledData,
        maxValueSignature = maxValueSignature,
        maxValueTiming = maxValueTiming,
        maxValueBase64Binary = maxValueBase64Binary,
        maxValueBoolean = maxValueBoolean,
        maxValueCode = maxValueCode,
        maxValueDate = maxValueDate,
        maxValueDateTime = maxValueDateTime,
        maxValueDecimal = maxValueDecimal,
        maxValueId = maxValueId,
        maxValueInstant = maxValueInstant,
        maxValueInteger = maxValueInteger,
        maxValueMarkdown = maxValueMarkdown,
        maxValueOid = maxValueOid,
        maxValuePositiveInt = maxValuePositiveInt,
        maxValueString = maxValueString,
        maxValueTime = maxValueTime,
        maxValueUnsignedInt = maxValueUnsignedInt,
        maxValueUri = maxValueUri,
        maxValueXhtml = maxValueXhtml,
        meaningWhenMissing = meaningWhenMissing,
        min = min,
        minValueAddress = minValueAddress,
        minValueAnnotation = minValueAnnotation,
        minValueAttachment = minValueAttachment,
        minValueCodeableConcept = minValueCodeableConcept,
        minValueCoding = minValueCoding,
        minValueContactPoint = minValueContactPoint,
        minValueElementDefinition = minValueElementDefinition,
        minValueHumanName = minValueHumanName,
        minValueIdentifier = minValueIdentifier,
        minValueMeta = minValueMeta,
        minValueNarrative = minValueNarrative,
        minValuePeriod = minValuePeriod,
        minValueQuantity = minValueQuantity,
        minValueRange = minValueRange,
        minValueRatio = minValueRatio,
        minValueReference = minValueReference,
        minValueSampledData = minValueSampledData,
        minValueSignature = minValueSignature,
        minValueTiming = minValueTiming,
        minValueBase64Binary = minValueBase64Binary,
        minValueBoolean = minValueBoolean,
        minValueCode = minValueCode,
        minValueDate = minValueDate,
        minValueDateTime = minValueDateTime,
        minValueDecimal = minValueDecimal,
        minValueId = minValueId,
        minValueInstant = minValueInstant,
        minValueInteger = minValueInteger,
        minValueMarkdown = minValueMarkdown,
        minValueOid = minValueOid,
        minValuePositiveInt = minValuePositiveInt,
        minValueString = minValueString,
        minValueTime = minValueTime,
        minValueUnsignedInt = minValueUnsignedInt,
        minValueUri = minValueUri,
        minValueXhtml = minValueXhtml,
        mustSupport = mustSupport,
        name = name,
        nameReference = nameReference,
        patternAddress = patternAddress,
        patternAnnotation = patternAnnotation,
        patternAttachment = patternAttachment,
        patternCodeableConcept = patternCodeableConcept,
        patternCoding = patternCoding,
        patternContactPoint = patternContactPoint,
        patternElementDefinition = patternElementDefinition,
        patternHumanName = patternHumanName,
        patternIdentifier = patternIdentifier,
        patternMeta = patternMeta,
        patternNarrative = patternNarrative,
        patternPeriod = patternPeriod,
        patternQuantity = patternQuantity,
        patternRange = patternRange,
        patternRatio = patternRatio,
        patternReference = patternReference,
        patternSampledData = patternSampledData,
        patternSignature = patternSignature,
        patternTiming = patternTiming,
        patternBase64Binary = patternBase64Binary,
        patternBoolean = patternBoolean,
        patternCode = patternCode,
        patternDate = patternDate,
        patternDateTime = patternDateTime,
        patternDecimal = patternDecimal,
        patternId = patternId,
        patternInstant = patternInstant,
        patternInteger = patternInteger,
        patternMarkdown = patternMarkdown,
        patternOid = patternOid,
        patternPositiveInt = patternPositiveInt,
        patternString = patternString,
        patternTime = patternTime,
        patternUnsignedInt = patternUnsignedInt,
        patternUri = patternUri,
        patternXhtml = patternXhtml,
        representation = representation,
        requirements = requirements,
        short = short,
        slicing = slicing,
        type = types,
      )
    }

    /**
     * Return a populated FHIR ElementDefinition JSON object, from the supplied POJO class
     */
    override fun mapToFhir(resource: ElementDefinition?): JsonObject? {
      // if we don't get anything , we don't return anything
      if(resource == null) return null
      // buildJsonObject keeps keys in insertion order, so output follows these put calls, not
      // mapJson's read order. mapJson looks keys up by name, so a round trip is unaffected. Each
      // field is guarded by ?.let, so a null value produces no key rather than a JSON null. id is
      // written without toFhir, and path is written unguarded. In code, type, constraint and
      // mapping arrays, entries whose mapper returns null are dropped, but the array is still
      // written and may be empty.
      return buildJsonObject{
        // id, when supplied
        resource.id?.let { put("id", it) }
        // Element path is mandatory
        put("path", resource.path.toFhir())
        // Representation(s) was an Enumerated Datatype
        resource.representation?.let { put("representation", buildJsonArray { for(data: PropertyRepresentationEnum in it) add(data.toFhir()) }) }
        // Core Element Name was a Simple Datatype
        resource.name?.let { put("name", it.toFhir()) }
        // Label was a Simple Datatype
        resource.label?.let { put("label", it.toFhir()) }
        // Code was a Complex Datatype
        resource.code?.let { put("code", buildJsonArray { for(data: Coding in it) CodingMapper.mapToFhir(data)?.let { data -> add(data)} }) }
        // Slicing was a Complex Datatype
        resource.slicing?.let { ElementDefinition_SlicingMapper.mapToFhir(it)?.let { data -> put("slicing", data) } }
        // Short was a Simple Datatype
        resource.short?.let { put("short", it.toFhir()) }
        // Element definition was a Simple Datatype
        resource.definition?.let { put("definition", it.toFhir()) }
        // Comment(s) was a Simple Datatype
        resource.comments?.let { put("comments", it.toFhir()) }
        // Requirements was a Simple Datatype
        resource.requirements?.let { put("requirements", it.toFhir()) }
        // Aliases was a Simple Datatype
        resource.alias?.let { put("alias", buildJsonArray { for(data: String in it) add(data.toFhir()) }) }
        // Min was a Simple Datatype
        resource.min?.let { put("min", it.toFhir()) }
        // Max was a Simple Datatype
        resource.max?.let { put("max", it.toFhir()) }
        // Base was a Complex Datatype
        resource.base?.let { ElementDefinition_BaseMapper.mapToFhir(it)?.let { data -> put("base", data)}  }
        // Type(s) was a Complex Datatype
        resource.type?.let { put("type", buildJsonArray { for(data: ElementDefinition.Type in it) ElementDefinition_TypeMapper.mapToFhir(data)?.let { dat -> add(dat)} }) }
        // Name Reference was a Simple Datatype
        resource.nameReference?.let { put("nameReference", it.toFhir()) }
        // Default SECTION
        resource.defaultValueAddress?.let { CuraAddressMapper.mapToFhir(it)?.let { data -> put("defaultValueAddress", data) } }
        // In the default section, every non-null variant is written, so a model holding several
        // defaultValue variants yields JSON with all of them. Each complex variant is wrapped in a
        // second let. When the sub-mapper returns null, the key is left out instead of being
        // written as null.
        resource.defaultValueAnnotation?.let { AnnotationMapper.mapToFhir(it)?.let { data -> put("defaultValueAnnotation", data) } }
        resource.defaultValueAttachment?.let { AttachmentMapper.mapToFhir(it)?.let { data -> put("defaultValueAttachment", data) } }
        resource.defaultValueCodeableConcept?.let { CodeableConceptMapper.mapToFhir(it)?.let { data -> put("defaultValueCodeableConcept", data) } }
        // The Coding variant uses CodingMapper, the same mapper that fills the code array above. A
        // single Coding here is written as one object, not an array.
        resource.defaultValueCoding?.let { CodingMapper.mapToFhir(it)?.let { data -> put("defaultValueCoding", data) } }
        resource.defaultValueContactPoint?.let { CuraContactPointMapper.mapToFhir(it)?.let { data -> put("defaultValueContactPoint", data) } }
        // This is a recursive call into mapToFhir. Nested definitions are written by the same
        // rules, and the recursion ends where a nested definition's own ElementDefinition variants
        // are null.
        resource.defaultValueElementDefinition?.let { mapToFhir(it)?.let { data -> put("defaultValueElementDefinition", data) } }
        resource.defaultValueHumanName?.let { HumanNameMapper.mapToFhir(it)?.let { data -> put("defaultValueHumanName", data) } }
        // Identifier is written with toFhir rather than through a mapper call. It is not wrapped
        // in a second let, so the key is written whenever the field is non-null.
        resource.defaultValueIdentifier?.let { put("defaultValueIdentifier", it.toFhir()) }
        resource.defaultValueMeta?.let { MetaMapper.mapToFhir(it)?.let { data -> put("defaultValueMeta", data) } }
        resource.defaultValueNarrative?.let { NarrativeMapper.mapToFhir(it)?.let { data -> put("defaultValueNarrative", data) } }
        resource.defaultValuePeriod?.let { PeriodMapper.mapToFhir(it)?.let { data -> put("defaultValuePeriod", data) } }
        resource.defaultValueQuantity?.let { QuantityMapper.mapToFhir(it)?.let { data -> put("defaultValueQuantity", data) } }
        resource.defaultValueRange?.let { RangeMapper.mapToFhir(it)?.let { data -> put("defaultValueRange", data) } }
        resource.defaultValueRatio?.let { RatioMapper.mapToFhir(it)?.let { data -> put("defaultValueRatio", data) } }
        // Reference is also written with toFhir, while mapJson read it through
        // CoreReferenceMapper. As with Identifier, the key is written whenever the field is
        // non-null.
        resource.defaultValueReference?.let { put("defaultValueReference", it.toFhir()) }
        resource.defaultValueSampledData?.let { SampledDataMapper.mapToFhir(it)?.let { data -> put("defaultValueSampledData", data) } }
        resource.defaultValueSignature?.let { SignatureMapper.mapToFhir(it)?.let { data -> put("defaultValueSignature", data) } }
        resource.defaultValueTiming?.let { CuraTimingMapper.mapToFhir(it)?.let { data -> put("defaultValueTiming", data) } }
        // From here the primitives go through toFhir. The put overload used (JsonElement, String,
        // Number or Boolean) is chosen at compile time from the type toFhir returns for each
        // field.
        resource.defaultValueBase64Binary?.let { put("defaultValueBase64Binary", it.toFhir()) }
        resource.defaultValueBoolean?.let { put("defaultValueBoolean", it.toFhir()) }
        resource.defaultValueCode?.let { put("defaultValueCode", it.toFhir()) }
        resource.defaultValueDate?.let { put("defaultValueDate", it.toFhir()) }
        resource.defaultValueDateTime?.let { put("defaultValueDateTime", it.toFhir()) }
        resource.defaultValueDecimal?.let { put("defaultValueDecimal", it.toFhir()) }
        resource.defaultValueId?.let { put("defaultValueId", it.toFhir()) }
        resource.defaultValueInstant?.let { put("defaultValueInstant", it.toFhir()) }
        resource.defaultValueInteger?.let { put("defaultValueInteger", it.toFhir()) }
        resource.defaultValueMarkdown?.let { put("defaultValueMarkdown", it.toFhir()) }
        resource.defaultValueOid?.let { put("defaultValueOid", it.toFhir()) }
        // positiveInt and unsignedInt were read through the same UIntMapper but sit in separate
        // fields. Each is written back under its own key, so the distinction survives a round
        // trip.
        resource.defaultValuePositiveInt?.let { put("defaultValuePositiveInt", it.toFhir()) }
        resource.defaultValueString?.let { put("defaultValueString", it.toFhir()) }
        resource.defaultValueTime?.let { put("defaultValueTime", it.toFhir()) }
        resource.defaultValueUnsignedInt?.let { put("defaultValueUnsignedInt", it.toFhir()) }
        resource.defaultValueUri?.let { put("defaultValueUri", it.toFhir()) }
        // meaningWhenMissing is written between the default and fixed sections, while mapJson
        // reads it next to min. The difference only changes key order in the output.
        resource.defaultValueXhtml?.let { put("defaultValueXhtml", it.toFhir()) }
        // Meaning When Missing was a Simple Datatype
        resource.meaningWhenMissing?.let { put("meaningWhenMissing", it.toFhir()) }
        // Fixed SECTION
        resource.fixedAddress?.let { CuraAddressMapper.mapToFhir(it)?.let { data -> put("fixedAddress", data) } }
        // The fixed section uses the same 36 variants and guard pattern as the default section. A
        // model carrying both fixed and pattern values for one element has both written.
        resource.fixedAnnotation?.let { AnnotationMapper.mapToFhir(it)?.let { data -> put("fixedAnnotation", data) } }
        resource.fixedAttachment?.let { AttachmentMapper.mapToFhir(it)?.let { data -> put("fixedAttachment", data) } }
        resource.fixedCodeableConcept?.let { CodeableConceptMapper.mapToFhir(it)?.let { data -> put("fixedCodeableConcept", data) } }
        resource.fixedCoding?.let { CodingMapper.mapToFhir(it)?.let { data -> put("fixedCoding", data) } }
        resource.fixedContactPoint?.let { CuraContactPointMapper.mapToFhir(it)?.let { data -> put("fixedContactPoint", data) } }
        // A nested fixed definition is written through the same recursive path as the default one.
        resource.fixedElementDefinition?.let { mapToFhir(it)?.let { data -> put("fixedElementDefinition", data) } }
        resource.fixedHumanName?.let { HumanNameMapper.mapToFhir(it)?.let { data -> put("fixedHumanName", data) } }
        // The fixed identifier is written whenever non-null, as in the default section.
        resource.fixedIdentifier?.let { put("fixedIdentifier", it.toFhir()) }
        resource.fixedMeta?.let { MetaMapper.mapToFhir(it)?.let { data -> put("fixedMeta", data) } }
        resource.fixedNarrative?.let { NarrativeMapper.mapToFhir(it)?.let { data -> put("fixedNarrative", data) } }
        resource.fixedPeriod?.let { PeriodMapper.mapToFhir(it)?.let { data -> put("fixedPeriod", data) } }
        resource.fixedQuantity?.let { QuantityMapper.mapToFhir(it)?.let { data -> put("fixedQuantity", data) } }
        resource.fixedRange?.let { RangeMapper.mapToFhir(it)?.let { data -> put("fixedRange", data) } }
        resource.fixedRatio?.let { RatioMapper.mapToFhir(it)?.let { data -> put("fixedRatio", data) } }
        // The fixed reference is written with toFhir whenever non-null.
        resource.fixedReference?.let { put("fixedReference", it.toFhir()) }
        resource.fixedSampledData?.let { SampledDataMapper.mapToFhir(it)?.let { data -> put("fixedSampledData", data) } }
        resource.fixedSignature?.let { SignatureMapper.mapToFhir(it)?.let { data -> put("fixedSignature", data) } }
        resource.fixedTiming?.let { CuraTimingMapper.mapToFhir(it)?.let { data -> put("fixedTiming", data) } }
        resource.fixedBase64Binary?.let { put("fixedBase64Binary", it.toFhir()) }
        resource.fixedBoolean?.let { put("fixedBoolean", it.toFhir()) }
        resource.fixedCode?.let { put("fixedCode", it.toFhir()) }
        resource.fixedDate?.let { put("fixedDate", it.toFhir()) }
        resource.fixedDateTime?.let { put("fixedDateTime", it.toFhir()) }
        resource.fixedDecimal?.let { put("fixedDecimal", it.toFhir()) }
        resource.fixedId?.let { put("fixedId", it.toFhir()) }
        resource.fixedInstant?.let { put("fixedInstant", it.toFhir()) }
        resource.fixedInteger?.let { put("fixedInteger", it.toFhir()) }
        resource.fixedMarkdown?.let { put("fixedMarkdown", it.toFhir()) }
        resource.fixedOid?.let { put("fixedOid", it.toFhir()) }
        resource.fixedPositiveInt?.let { put("fixedPositiveInt", it.toFhir()) }
        resource.fixedString?.let { put("fixedString", it.toFhir()) }
        resource.fixedTime?.let { put("fixedTime", it.toFhir()) }
        resource.fixedUnsignedInt?.let { put("fixedUnsignedInt", it.toFhir()) }
        resource.fixedUri?.let { put("fixedUri", it.toFhir()) }
        // This ends the fixed section. Pattern follows, then example, although mapJson reads
        // example before fixed.
        resource.fixedXhtml?.let { put("fixedXhtml", it.toFhir()) }
        // Pattern SECTION
        resource.patternAddress?.let { CuraAddressMapper.mapToFhir(it)?.let { data -> put("patternAddress", data) } }
        // The pattern section uses the same 36 variants and guards. Complex values the mapper
        // turns into null are left out.
        resource.patternAnnotation?.let { AnnotationMapper.mapToFhir(it)?.let { data -> put("patternAnnotation", data) } }
        resource.patternAttachment?.let { AttachmentMapper.mapToFhir(it)?.let { data -> put("patternAttachment", data) } }
        resource.patternCodeableConcept?.let { CodeableConceptMapper.mapToFhir(it)?.let { data -> put("patternCodeableConcept", data) } }
        resource.patternCoding?.let { CodingMapper.mapToFhir(it)?.let { data -> put("patternCoding", data) } }
        resource.patternContactPoint?.let { CuraContactPointMapper.mapToFhir(it)?.let { data -> put("patternContactPoint", data) } }
        // A nested pattern definition is written recursively with the same rules.
        resource.patternElementDefinition?.let { mapToFhir(it)?.let { data -> put("patternElementDefinition", data) } }
        resource.patternHumanName?.let { HumanNameMapper.mapToFhir(it)?.let { data -> put("patternHumanName", data) } }
        // The pattern identifier is written through toFhir whenever non-null.
        resource.patternIdentifier?.let { put("patternIdentifier", it.toFhir()) }
        resource.patternMeta?.let { MetaMapper.mapToFhir(it)?.let { data -> put("patternMeta", data) } }
        resource.patternNarrative?.let { NarrativeMapper.mapToFhir(it)?.let { data -> put("patternNarrative", data) } }
        resource.patternPeriod?.let { PeriodMapper.mapToFhir(it)?.let { data -> put("patternPeriod", data) } }
        resource.patternQuantity?.let { QuantityMapper.mapToFhir(it)?.let { data -> put("patternQuantity", data) } }
        resource.patternRange?.let { RangeMapper.mapToFhir(it)?.let { data -> put("patternRange", data) } }
        resource.patternRatio?.let { RatioMapper.mapToFhir(it)?.let { data -> put("patternRatio", data) } }
        // The pattern reference is written through toFhir whenever non-null.
        resource.patternReference?.let { put("patternReference", it.toFhir()) }
        resource.patternSampledData?.let { SampledDataMapper.mapToFhir(it)?.let { data -> put("patternSampledData", data) } }
        resource.patternSignature?.let { SignatureMapper.mapToFhir(it)?.let { data -> put("patternSignature", data) } }
        resource.patternTiming?.let { CuraTimingMapper.mapToFhir(it)?.let { data -> put("patternTiming", data) } }
        resource.patternBase64Binary?.let { put("patternBase64Binary", it.toFhir()) }
        resource.patternBoolean?.let { put("patternBoolean", it.toFhir()) }
        resource.patternCode?.let { put("patternCode", it.toFhir()) }
        resource.patternDate?.let { put("patternDate", it.toFhir()) }
        resource.patternDateTime?.let { put("patternDateTime", it.toFhir()) }
        resource.patternDecimal?.let { put("patternDecimal", it.toFhir()) }
        resource.patternId?.let { put("patternId", it.toFhir()) }
        resource.patternInstant?.let { put("patternInstant", it.toFhir()) }
        resource.patternInteger?.let { put("patternInteger", it.toFhir()) }
        resource.patternMarkdown?.let { put("patternMarkdown", it.toFhir()) }
        resource.patternOid?.let { put("patternOid", it.toFhir()) }
        resource.patternPositiveInt?.let { put("patternPositiveInt", it.toFhir()) }
        resource.patternString?.let { put("patternString", it.toFhir()) }
        resource.patternTime?.let { put("patternTime", it.toFhir()) }
        resource.patternUnsignedInt?.let { put("patternUnsignedInt", it.toFhir()) }
        resource.patternUri?.let { put("patternUri", it.toFhir()) }
        // This ends the pattern section.
        resource.patternXhtml?.let { put("patternXhtml", it.toFhir()) }
        // Example SECTION
        resource.exampleAddress?.let { CuraAddressMapper.mapToFhir(it)?.let { data -> put("exampleAddress", data) } }
        // The example section is written after pattern here. In mapJson the example keys are read
        // right after the default keys.
        resource.exampleAnnotation?.let { AnnotationMapper.mapToFhir(it)?.let { data -> put("exampleAnnotation", data) } }
        resource.exampleAttachment?.let { AttachmentMapper.mapToFhir(it)?.let { data -> put("exampleAttachment", data) } }
        resource.exampleCodeableConcept?.let { CodeableConceptMapper.mapToFhir(it)?.let { data -> put("exampleCodeableConcept", data) } }
        resource.exampleCoding?.let { CodingMapper.mapToFhir(it)?.let { data -> put("exampleCoding", data) } }
        resource.exampleContactPoint?.let { CuraContactPointMapper.mapToFhir(it)?.let { data -> put("exampleContactPoint", data) } }
        // A nested example definition is written recursively with the same rules.
        resource.exampleElementDefinition?.let { mapToFhir(it)?.let { data -> put("exampleElementDefinition", data) } }
        resource.exampleHumanName?.let { HumanNameMapper.mapToFhir(it)?.let { data -> put("exampleHumanName", data) } }
        // The example identifier is written through toFhir whenever non-null.
        resource.exampleIdentifier?.let { put("exampleIdentifier", it.toFhir()) }
        resource.exampleMeta?.let { MetaMapper.mapToFhir(it)?.let { data -> put("exampleMeta", data) } }
        resource.exampleNarrative?.let { NarrativeMapper.mapToFhir(it)?.let { data -> put("exampleNarrative", data) } }
        resource.examplePeriod?.let { PeriodMapper.mapToFhir(it)?.let { data -> put("examplePeriod", data) } }
        resource.exampleQuantity?.let { QuantityMapper.mapToFhir(it)?.let { data -> put("exampleQuantity", data) } }
        resource.exampleRange?.let { RangeMapper.mapToFhir(it)?.let { data -> put("exampleRange", data) } }
        resource.exampleRatio?.let { RatioMapper.mapToFhir(it)?.let { data -> put("exampleRatio", data) } }
        // The example reference is written through toFhir whenever non-null.
        resource.exampleReference?.let { put("exampleReference", it.toFhir()) }
        resource.exampleSampledData?.let { SampledDataMapper.mapToFhir(it)?.let { data -> put("exampleSampledData", data) } }
        resource.exampleSignature?.let { SignatureMapper.mapToFhir(it)?.let { data -> put("exampleSignature", data) } }
        resource.exampleTiming?.let { CuraTimingMapper.mapToFhir(it)?.let { data -> put("exampleTiming", data) } }
        resource.exampleBase64Binary?.let { put("exampleBase64Binary", it.toFhir()) }
        resource.exampleBoolean?.let { put("exampleBoolean", it.toFhir()) }
        resource.exampleCode?.let { put("exampleCode", it.toFhir()) }
        resource.exampleDate?.let { put("exampleDate", it.toFhir()) }
        resource.exampleDateTime?.let { put("exampleDateTime", it.toFhir()) }
        resource.exampleDecimal?.let { put("exampleDecimal", it.toFhir()) }
        resource.exampleId?.let { put("exampleId", it.toFhir()) }
        resource.exampleInstant?.let { put("exampleInstant", it.toFhir()) }
        resource.exampleInteger?.let { put("exampleInteger", it.toFhir()) }
        resource.exampleMarkdown?.let { put("exampleMarkdown", it.toFhir()) }
        resource.exampleOid?.let { put("exampleOid", it.toFhir()) }
        resource.examplePositiveInt?.let { put("examplePositiveInt", it.toFhir()) }
        resource.exampleString?.let { put("exampleString", it.toFhir()) }
        resource.exampleTime?.let { put("exampleTime", it.toFhir()) }
        resource.exampleUnsignedInt?.let { put("exampleUnsignedInt", it.toFhir()) }
        resource.exampleUri?.let { put("exampleUri", it.toFhir()) }
        // This ends the example section. The minValue and maxValue sections follow, each with its
        // own 36 guards.
        resource.exampleXhtml?.let { put("exampleXhtml", it.toFhir()) }
        // Min Value SECTION
        resource.minValueAddress?.let { CuraAddressMapper.mapToFhir(it)?.let { data -> put("minValueAddress", data) } }
        // The minValue section is written before maxValue, with no check that a minimum lies below
        // the matching maximum.
        resource.minValueAnnotation?.let { AnnotationMapper.mapToFhir(it)?.let { data -> put("minValueAnnotation", data) } }
        resource.minValueAttachment?.let { AttachmentMapper.mapToFhir(it)?.let { data -> put("minValueAttachment", data) } }
        resource.minValueCodeableConcept?.let { CodeableConceptMapper.mapToFhir(it)?.let { data -> put("minValueCodeableConcept", data) } }
        resource.minValueCoding?.let { CodingMapper.mapToFhir(it)?.let { data -> put("minValueCoding", data) } }
        resource.minValueContactPoint?.let { CuraContactPointMapper.mapToFhir(it)?.let { data -> put("minValueContactPoint", data) } }
        // A nested minValue definition is written recursively with the same rules.
        resource.minValueElementDefinition?.let { mapToFhir(it)?.let { data -> put("minValueElementDefinition", data) } }
        resource.minValueHumanName?.let { HumanNameMapper.mapToFhir(it)?.let { data -> put("minValueHumanName", data) } }
        // The minValue identifier is written through toFhir whenever non-null.
        resource.minValueIdentifier?.let { put("minValueIdentifier", it.toFhir()) }
        resource.minValueMeta?.let { MetaMapper.mapToFhir(it)?.let { data -> put("minValueMeta", data) } }
        resource.minValueNarrative?.let { NarrativeMapper.mapToFhir(it)?.let { data -> put("minValueNarrative", data) } }
        resource.minValuePeriod?.let { PeriodMapper.mapToFhir(it)?.let { data -> put("minValuePeriod", data) } }
        resource.minValueQuantity?.let { QuantityMapper.mapToFhir(it)?.let { data -> put("minValueQuantity", data) } }
        resource.minValueRange?.let { RangeMapper.mapToFhir(it)?.let { data -> put("minValueRange", data) } }
        resource.minValueRatio?.let { RatioMapper.mapToFhir(it)?.let { data -> put("minValueRatio", data) } }
        // The minValue reference is written through toFhir whenever non-null.
        resource.minValueReference?.let { put("minValueReference", it.toFhir()) }
        resource.minValueSampledData?.let { SampledDataMapper.mapToFhir(it)?.let { data -> put("minValueSampledData", data) } }
        resource.minValueSignature?.let { SignatureMapper.mapToFhir(it)?.let { data -> put("minValueSignature", data) } }
        resource.minValueTiming?.let { CuraTimingMapper.mapToFhir(it)?.let { data -> put("minValueTiming", data) } }
        resource.minValueBase64Binary?.let { put("minValueBase64Binary", it.toFhir()) }
        resource.minValueBoolean?.let { put("minValueBoolean", it.toFhir()) }
        resource.minValueCode?.let { put("minValueCode", it.toFhir()) }
        resource.minValueDate?.let { put("minValueDate", it.toFhir()) }
        resource.minValueDateTime?.let { put("minValueDateTime", it.toFhir()) }
        resource.minValueDecimal?.let { put("minValueDecimal", it.toFhir()) }
        resource.minValueId?.let { put("minValueId", it.toFhir()) }
        resource.minValueInstant?.let { put("minValueInstant", it.toFhir()) }
        resource.minValueInteger?.let { put("minValueInteger", it.toFhir()) }
        resource.minValueMarkdown?.let { put("minValueMarkdown", it.toFhir()) }
        resource.minValueOid?.let { put("minValueOid", it.toFhir()) }
        resource.minValuePositiveInt?.let { put("minValuePositiveInt", it.toFhir()) }
        resource.minValueString?.let { put("minValueString", it.toFhir()) }
        resource.minValueTime?.let { put("minValueTime", it.toFhir()) }
        resource.minValueUnsignedInt?.let { put("minValueUnsignedInt", it.toFhir()) }
        resource.minValueUri?.let { put("minValueUri", it.toFhir()) }
        // This ends the minValue section.
        resource.minValueXhtml?.let { put("minValueXhtml", it.toFhir()) }
        // Max Value SECTION
        resource.maxValueAddress?.let { CuraAddressMapper.mapToFhir(it)?.let { data -> put("maxValueAddress", data) } }
        // The maxValue section uses the same guards. Its values are written as stored, even where
        // a minValue counterpart is larger.
        resource.maxValueAnnotation?.let { AnnotationMapper.mapToFhir(it)?.let { data -> put("maxValueAnnotation", data) } }
        resource.maxValueAttachment?.let { AttachmentMapper.mapToFhir(it)?.let { data -> put("maxValueAttachment", data) } }
        resource.maxValueCodeableConcept?.let { CodeableConceptMapper.mapToFhir(it)?.let { data -> put("maxValueCodeableConcept", data) } }
        resource.maxValueCoding?.let { CodingMapper.mapToFhir(it)?.let { data -> put("maxValueCoding", data) } }
        resource.maxValueContactPoint?.let { CuraContactPointMapper.mapToFhir(it)?.let { data -> put("maxValueContactPoint", data) } }
        // A nested maxValue definition is written recursively; this is the last of the six
        // recursive calls in mapToFhir.
        resource.maxValueElementDefinition?.let { mapToFhir(it)?.let { data -> put("maxValueElementDefinition", data) } }
        resource.maxValueHumanName?.let { HumanNameMapper.mapToFhir(it)?.let { data -> put("maxValueHumanName", data) } }
        // The maxValue identifier is written through toFhir whenever non-null.
        resource.maxValueIdentifier?.let { put("maxValueIdentifier", it.toFhir()) }
        resource.maxValueMeta?.let { MetaMapper.mapToFhir(it)?.let { data -> put("maxValueMeta", data) } }
        resource.maxValueNarrative?.let { NarrativeMapper.mapToFhir(it)?.let { data -> put("maxValueNarrative", data) } }
        resource.maxValuePeriod?.let { PeriodMapper.mapToFhir(it)?.let { data -> put("maxValuePeriod", data) } }
        resource.maxValueQuantity?.let { QuantityMapper.mapToFhir(it)?.let { data -> put("maxValueQuantity", data) } }
        resource.maxValueRange?.let { RangeMapper.mapToFhir(it)?.let { data -> put("maxValueRange", data) } }
        resource.maxValueRatio?.let { RatioMapper.mapToFhir(it)?.let { data -> put("maxValueRatio", data) } }
        // The maxValue reference is written through toFhir whenever non-null.
        resource.maxValueReference?.let { put("maxValueReference", it.toFhir()) }
        resource.maxValueSampledData?.let { SampledDataMapper.mapToFhir(it)?.let { data -> put("maxValueSampledData", data) } }
        resource.maxValueSignature?.let { SignatureMapper.mapToFhir(it)?.let { data -> put("maxValueSignature", data) } }
        resource.maxValueTiming?.let { CuraTimingMapper.mapToFhir(it)?.let { data -> put("maxValueTiming", data) } }
        resource.maxValueBase64Binary?.let { put("maxValueBase64Binary", it.toFhir()) }
        resource.maxValueBoolean?.let { put("maxValueBoolean", it.toFhir()) }
        resource.maxValueCode?.let { put("maxValueCode", it.toFhir()) }
        resource.maxValueDate?.let { put("maxValueDate", it.toFhir()) }
        resource.maxValueDateTime?.let { put("maxValueDateTime", it.toFhir()) }
        resource.maxValueDecimal?.let { put("maxValueDecimal", it.toFhir()) }
        resource.maxValueId?.let { put("maxValueId", it.toFhir()) }
        resource.maxValueInstant?.let { put("maxValueInstant", it.toFhir()) }
        resource.maxValueInteger?.let { put("maxValueInteger", it.toFhir()) }
        resource.maxValueMarkdown?.let { put("maxValueMarkdown", it.toFhir()) }
        resource.maxValueOid?.let { put("maxValueOid", it.toFhir()) }
        resource.maxValuePositiveInt?.let { put("maxValuePositiveInt", it.toFhir()) }
        resource.maxValueString?.let { put("maxValueString", it.toFhir()) }
        resource.maxValueTime?.let { put("maxValueTime", it.toFhir()) }
        resource.maxValueUnsignedInt?.let { put("maxValueUnsignedInt", it.toFhir()) }
        resource.maxValueUri?.let { put("maxValueUri", it.toFhir()) }
        // This is the last choice variant. After it come maxLength, condition, constraint,
        // mustSupport, isModifier, isSummary, binding and mapping. For example, two constraints
        // where one maps to null become a one-element array, and an empty condition list becomes
        // [].
        resource.maxValueXhtml?.let { put("maxValueXhtml", it.toFhir()) }
        // Max Length was a Simple Datatype
        resource.maxLength?.let { put("maxLength", it.toFhir()) }
        // Condition was a Simple Datatype
        resource.condition?.let { put("condition", buildJsonArray { for(data: String in it) add(data.toFhir()) }) }
        // Constraint was a Complex Datatype
        resource.constraint?.let { put("constraint", buildJsonArray { for(data: ElementDefinition.Constraint in it) ElementDefinition_ConstraintMapper.mapToFhir(data)?.let { dat -> add(dat) } }) }
        // Must Support was a Simple Datatype
        resource.mustSupport?.let { put("mustSupport", it.toFhir()) }
        // Is Modifier was a Simple Datatype
        resource.isModifier?.let { put("isModifier", it.toFhir()) }
        // Is Summary was a Simple Datatype
        resource.isSummary?.let { put("isSummary", it.toFhir()) }
        // Binding was a Complex Datatype
        resource.binding?.let { ElementDefinition_BindingMapper.mapToFhir(it)?.let { data -> put("binding", data) } }
        // ElementDefinitionMapping was a Complex Datatype
        resource.mapping?.let { put("mapping", buildJsonArray { for(data: ElementDefinition.Mapping in it) ElementDefinition_MappingMapper.mapToFhir(data)?.let { dat -> add(dat) } }) }
      }
    }
  }
}
