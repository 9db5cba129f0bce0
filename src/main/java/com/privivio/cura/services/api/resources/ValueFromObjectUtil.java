/*
 * Converts loosely typed parsed values into HAPI FHIR DSTU2 datatypes, bundle entries, contained
 * resources and resource metadata. The inputs are maps, lists, strings, booleans, ExtensionElement
 * wrappers and multi-valued extension maps. getValueFromObject is the central dispatcher: it
 * unwraps an ExtensionElement, tries the primitive types, then the composite builders in this
 * class, then the block handlers in CuraFhirValueFromObjectUtil and BaseFhirInitializerUtil, and
 * throws when none applies. The composite builders call each other for nested parts such as
 * periods, quantities, codings and references. addUndeclaredExtensions calls back into
 * getValueFromObject for every extension value, so conversion and extension attachment recurse
 * into each other. A resource's contained list must already be set for "#" references to resolve
 * against it.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.model.api.BaseElement;
import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.ISupportsUndeclaredExtensions;
import ca.uhn.fhir.model.api.IValueSetEnumBinder;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.api.Tag;
import ca.uhn.fhir.model.api.TagList;
import ca.uhn.fhir.model.base.resource.ResourceMetadataMap;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.AgeDt;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.ContainedDt;
import ca.uhn.fhir.model.dstu2.composite.DurationDt;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.MoneyDt;
import ca.uhn.fhir.model.dstu2.composite.NarrativeDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.RangeDt;
import ca.uhn.fhir.model.dstu2.composite.RatioDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SampledDataDt;
import ca.uhn.fhir.model.dstu2.composite.SignatureDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.composite.TimingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.AddressTypeEnum;
import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.AggregationModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.EventTimingEnum;
import ca.uhn.fhir.model.dstu2.valueset.HTTPVerbEnum;
import ca.uhn.fhir.model.dstu2.valueset.IdentifierTypeCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.IdentifierUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.NameUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.NarrativeStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.PropertyRepresentationEnum;
import ca.uhn.fhir.model.dstu2.valueset.QuantityComparatorEnum;
import ca.uhn.fhir.model.dstu2.valueset.SearchEntryModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.SlicingRulesEnum;
import ca.uhn.fhir.model.dstu2.valueset.TimingAbbreviationEnum;
import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.MarkdownDt;
import ca.uhn.fhir.model.primitive.OidDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.TimeDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.model.primitive.XhtmlDt;

import com.privivio.cura.services.api.resources.CuraFhirParser.ExtensionElement;
import com.privivio.cura.services.api.resources.initializer.BaseFhirInitializerUtil;
import com.privivio.cura.services.api.resources.initializer.BaseFhirValueFromObjectUtil;
import com.privivio.cura.services.api.resources.initializer.CuraFhirValueFromObjectUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap;
import org.apache.commons.lang3.StringUtils;
import org.hl7.fhir.instance.model.api.IBaseDatatype;

/**
 * Holds only static methods and no fields. Each call works on the map it is given and, where one
 * is passed, on the resource whose contained list it reads or whose extensions it fills.
 */
public class ValueFromObjectUtil {

	/**
	 * Tries four stages in a fixed order and returns the first non-null result. The stages are
	 * primitives, then composites built here, then block types from the Cura and base helpers
	 * chosen by the input's shape, then an exception. For example, StringDt with "abc" stops at
	 * the first stage, while CodeableConceptDt with a map stops at the second. parentValueMap is
	 * only passed on to reference builders, and resource is used for contained lookups and
	 * extensions.
	 */
	public static <T> T getValueFromObject(Map<String, Object> parentValueMap, Object valueObject, Class<T> clazz,
			BaseResource resource) {

		if (valueObject == null) {
			// Stopping - probably not mandatory
			return null;
		}

		// A null class or the IResource interface itself gives null. The caller then gets nothing
		// rather than an exception, and list callers receive a null element.
		if (clazz == null || clazz.equals(IResource.class)) {
			// Stopping - the parsing into this type is not supported
			return null;
		}

		// Extension values arrive wrapped, so the inner value is what every later stage inspects
		// and casts.
		if (valueObject instanceof ExtensionElement) {
			valueObject = ((ExtensionElement) valueObject).getValue();
		}

		// valueObject is known to be non-null here, so a null result only means clazz is not one
		// of the primitive types handled there. The value must already have the Java type that
		// branch casts to, for example a String for IntegerDt.
		T baseValue = handleBaseTypes(valueObject, clazz);
		if (baseValue != null) {
			return baseValue;
		}

		// A null result covers two cases: the class has no composite builder, or the built object
		// does not support undeclared extensions.
		T data = handleCompositeTypes(parentValueMap, valueObject, clazz, resource);
		if (data != null) {
			// The element-specific id is taken from the input map's own "id" key. getIdFromObject
			// also reads resourceType and meta.versionId, but only the id part is kept.
			if (data instanceof BaseIdentifiableElement) { // Composite type in a repeating block
				((BaseIdentifiableElement) data).setElementSpecificId(getIdFromObject((Map<String, Object>) valueObject).getIdPart());
			}
			return data;
		}

		// From here the input's runtime shape selects how it reaches handleCuraDataTypes. A Map is
		// passed as is, a list is reduced to its first element, and a multi-valued map is
		// flattened with asMap.
		if (valueObject instanceof Map) {
			data = handleCuraDataTypes(valueObject, clazz, resource);
			if (data != null) {
				return data;
			}

		} else if (valueObject instanceof ArrayList) {
			// Only element 0 is converted. A list of two maps yields a value built from the first,
			// and an empty list makes get(0) throw IndexOutOfBoundsException.
			data = handleCuraDataTypes(((ArrayList) valueObject).get(0), clazz, resource);
			if (data != null) {
				return data;
			}
		} else if (valueObject instanceof MultiValuedMap) {
			// asMap yields a map whose values are collections, so the handlers see each key's
			// values grouped instead of as single objects. The cast requires this concrete
			// ArrayListValuedHashMap class.
			data = handleCuraDataTypes(((ArrayListValuedHashMap) valueObject).asMap(), clazz, resource);
			if (data != null) {
				return data;
			}
		}

		// Also reached when the Cura and base block handlers both return null for a Map, list or
		// multi-valued map input.
		throw new UnsupportedOperationException("Not yet supporting parsing of " + clazz.getSimpleName());
	}

	/**
	 * Matches the exact class with equals, so subclasses need their own branch. SimpleQuantityDt,
	 * for instance, is listed separately although it is passed where a QuantityDt is expected.
	 * Most branches cast the value to a Map. ContainedDt takes the raw list and Bundle.Entry takes
	 * the raw object, which it unwraps itself.
	 */
	private static <T> T handleCompositeTypes(Map<String, Object> parentValueMap, Object valueObject, Class<T> clazz,
			BaseResource resource) {
		Object myData;
		// The parent map and resource go along so a "#" reference can be resolved against the
		// resource's contained list.
		if (clazz.equals(ResourceReferenceDt.class)) {
			myData = (createResourceReferenceFromObject(parentValueMap, ((Map) valueObject), resource));
		} else if (clazz.equals(CodeableConceptDt.class)) {
			myData = (createCodeableConceptFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(QuantityDt.class)) {
			myData = (createQuantityFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(PeriodDt.class)) {
			myData = (createPeriodFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(ContainedDt.class)) {
			myData = (createContainedFromObject(valueObject));
		} else if (clazz.equals(CodingDt.class)) {
			myData = (createCodingFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(IdentifierDt.class)) {
			myData = (createIdentifierFromObject(parentValueMap, (Map<String, Object>) valueObject));
		} else if (clazz.equals(HumanNameDt.class)) {
			myData = (createHumanNameFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(AgeDt.class)) {
			myData = (createAgeFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(SignatureDt.class)) {
			myData = (createSignatureFromObject(parentValueMap, (Map<String, Object>) valueObject));
		} else if (clazz.equals(MoneyDt.class)) {
			myData = (createMoneyFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(RatioDt.class)) {
			myData = (createRatioFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(SampledDataDt.class)) {
			myData = (createSampledDataFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(NarrativeDt.class)) {
			myData = (createNarrativeFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(ElementDefinitionDt.class)) {
			myData = (createElementDefinitionFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(ContactPointDt.class)) {
			myData = (createContactPointFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(AttachmentDt.class)) {
			myData = (createAttachmentFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(AddressDt.class)) {
			myData = (createAddressFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(TimingDt.class)) {
			// Timing needs the resource because extensions on its repeat block are attached during
			// the build.
			myData = (createTimingFromObject((Map<String, Object>) valueObject, resource));
		} else if (clazz.equals(DurationDt.class)) {
			myData = (createDurationFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(AnnotationDt.class)) {
			myData = (createAnnotationFromObject(parentValueMap, (Map<String, Object>) valueObject, resource));
		} else if (clazz.equals(SimpleQuantityDt.class)) {
			myData = (createSimpleQuantityFromObject((Map<String, Object>) valueObject));
		} else if (clazz.equals(RangeDt.class)) {
			myData = createRangeFromObject((Map<String, Object>) valueObject);
		} else if (clazz.equals(Bundle.Entry.class)) {
			// Passing true restricts resource parsing inside the entry to BaseFhirParser. The
			// resource argument is cast to Bundle, so a caller asking for Bundle.Entry must supply
			// a Bundle or null.
			myData = createEntryFromObject(valueObject, (Bundle) resource, true);
		} else {
			myData = null;
		}

		// Only built objects that support undeclared extensions are returned, after the input
		// map's "extension" key has been applied to them. Anything else, including the null from
		// the final else branch, returns null so getValueFromObject moves on to its next stage.
		if (myData instanceof ISupportsUndeclaredExtensions) {
			addUndeclaredExtensions(((ISupportsUndeclaredExtensions) myData), resource, ((Map<String, Object>) valueObject));
			return (T) myData;
		} else {
			return null;
		}
	}

	/**
	 * Accepts a list of entry objects or a single one and always returns a list, or null for null
	 * input. A single map therefore yields a one-element list. Entries built here pass false, so
	 * each contained resource is first tried with CuraFhirParser.
	 */
	public static List<Bundle.Entry> createEntryListFromObject(Object valueObject, Bundle resource) {

		if (valueObject == null) {
			return null;
		}

		List<Bundle.Entry> list = new ArrayList<>();

		if (valueObject instanceof List) {
			for (Object obj : (List) valueObject) {
				list.add(createEntryFromObject(obj, resource, false));
			}
		} else {
			list.add(createEntryFromObject(valueObject, resource, false));
		}

		return list;
	}

	/**
	 * Builds the base entry through BaseFhirValueFromObjectUtil and then fills link, fullUrl,
	 * resource, search, request and response from the same map. The resource must be set before
	 * the fullUrl step further down, which rewrites its id.
	 */
	private static Bundle.Entry createEntryFromObject(Object valueObject, Bundle resource, boolean compositeTypeCall) {

		Map<String, Object> objectMap;

		if (valueObject instanceof ExtensionElement) {
			objectMap = (Map<String, Object>) ((ExtensionElement) valueObject).getValue();
		} else {
			objectMap = (Map<String, Object>) valueObject;
		}

		// The unwrapped objectMap is passed here, so an ExtensionElement input reaches
		// createBundleEntry as its inner map.
		Bundle.Entry entry = BaseFhirValueFromObjectUtil.createBundleEntry(objectMap, resource);

		// LINK
		if (objectMap.containsKey("link")) {
			// Each link map yields one Bundle.Link. Keys that are absent leave relation or url
			// unset, but the link is still added.
			final List<Bundle.Link> linkList = new ArrayList<>();
			List linksObj = (List) objectMap.get("link");
			for (Object linkObj : linksObj) {
				Bundle.Link link = new Bundle.Link();
				Map map = (Map) linkObj;
				if (map.containsKey("relation")) {
					link.setRelation((String) map.get("relation"));
				}
				if (map.containsKey("url")) {
					link.setUrl((String) map.get("url"));
				}
				linkList.add(link);
			}
			entry.setLink(linkList);
		}

		// Read before the resource so the id rewrite below can use it.
		if (objectMap.containsKey("fullUrl")) {
			entry.setFullUrl((String) objectMap.get("fullUrl"));
		}

		// compositeTypeCall chooses the parser. A composite call from handleCompositeTypes uses
		// only BaseFhirParser, while list building tries CuraFhirParser first.
		if (objectMap.containsKey("resource")) {
			if (compositeTypeCall) {
				entry.setResource((IResource) BaseFhirParser.parseResource((Map<String, Object>) objectMap.get("resource")));
			} else {
				// A null from CuraFhirParser means the map is parsed again with BaseFhirParser.
				// Any non-null Cura result is used as is.
				IResource curaResource = (IResource) CuraFhirParser.parseResource((Map<String, Object>) objectMap.get("resource"));
				entry.setResource(curaResource == null ? (IResource) BaseFhirParser.parseResource((Map<String, Object>) objectMap.get("resource")) : curaResource);
			}
		}

		// When both a non-empty fullUrl and a resource exist, the resource id becomes the fullUrl
		// while keeping the version parsed earlier. Example: a resource parsed with version "2"
		// and fullUrl "Patient/7" ends with id Patient/7/_history/2. If the fullUrl already
		// carries a version, that version stays.
		if (entry.getFullUrl() != null && !entry.getFullUrl().isEmpty() && entry.getResource() != null) {
			IResource irRscouce = entry.getResource();
			// Captured before setId replaces the id, because after that call the old version part
			// would be gone.
			String versionId = irRscouce.getId().getVersionIdPart();
			irRscouce.setId(entry.getFullUrl());
			if (StringUtils.isNotBlank(versionId) && !irRscouce.getIdElement().hasVersionIdPart()) {
				irRscouce.setId(irRscouce.getIdElement().withVersion(versionId));
			}
		}

		// SEARCH
		if (objectMap.containsKey("search")) {
			Map<String, Object> map = (Map<String, Object>) objectMap.get("search");
			Bundle.EntrySearch search = new Bundle.EntrySearch();
			if (map.containsKey("mode")) {
				// The mode string is mapped through the search-mode value set binder. Score must
				// be given as a String, since it is cast rather than converted.
				search.setMode(SearchEntryModeEnum.VALUESET_BINDER.fromCodeString((String) map.get("mode")));
			}
			if (map.containsKey("score")) {
				search.setScore(new DecimalDt((String) map.get("score")));
			}
			entry.setSearch(search);
		}

		// REQUEST
		if (objectMap.containsKey("request")) {
			Map<String, Object> map = (Map<String, Object>) objectMap.get("request");
			final Bundle.EntryRequest request = new Bundle.EntryRequest();
			if (map.containsKey("method")) {
				// Method codes go through the HTTP verb binder, and ifModifiedSince is parsed from
				// its string into an InstantDt.
				request.setMethod(HTTPVerbEnum.VALUESET_BINDER.fromCodeString((String) map.get("method")));
			}
			if (map.containsKey("ifNoneMatch")) {
				request.setIfNoneMatch((String) map.get("ifNoneMatch"));
			}
			if (map.containsKey("ifModifiedSince")) {
				request.setIfModifiedSince(new InstantDt((String) map.get("ifModifiedSince")));
			}
			if (map.containsKey("ifMatch")) {
				request.setIfMatch((String) map.get("ifMatch"));
			}
			if (map.containsKey("ifNoneExist")) {
				request.setIfNoneExist((String) map.get("ifNoneExist"));
			}
			entry.setRequest(request);
		}

		// RESPONSE
		if (objectMap.containsKey("response")) {
			Map<String, Object> map = (Map<String, Object>) objectMap.get("response");
			Bundle.EntryResponse response = new Bundle.EntryResponse();
			// Status, location and etag are copied as plain strings, and lastModified is parsed
			// into an InstantDt.
			if (map.containsKey("status")) {
				response.setStatus((String) map.get("status"));
			}
			if (map.containsKey("location")) {
				response.setLocation((String) map.get("location"));
			}
			if (map.containsKey("etag")) {
				response.setEtag((String) map.get("etag"));
			}
			if (map.containsKey("lastModified")) {
				response.setLastModified(new InstantDt((String) map.get("lastModified")));
			}
			entry.setResponse(response);
		}

		return entry;
	}

	/**
	 * Author is a choice between reference and string. When both keys are present, authorString
	 * wins because it is set last. The reference is resolved against the given resource's
	 * contained list.
	 */
	private static AnnotationDt createAnnotationFromObject(Map<String, Object> parentMap,
			Map<String, Object> objectMap,
			BaseResource resource) {

		// AUTHOR REFERENCE OR STRING
		AnnotationDt annotation = new AnnotationDt();
		if (objectMap.containsKey("authorReference")) {
			annotation.setAuthor(createResourceReferenceFromObject(parentMap, ((Map<String, Object>) objectMap.get("authorReference")), resource));
		}
		if (objectMap.containsKey("authorString")) {
			annotation.setAuthor(new StringDt((String) objectMap.get("authorString")));
		}
		if (objectMap.containsKey("time")) {
			annotation.setTime(new DateTimeDt((String) objectMap.get("time")));
		}
		if (objectMap.containsKey("text")) {
			annotation.setText((String) objectMap.get("text"));
		}

		return annotation;
	}

	/**
	 * A duration holds the same fields as a quantity, so the shared quantity filler does all the
	 * work.
	 */
	private static DurationDt createDurationFromObject(Map<String, Object> objectMap) {
		final DurationDt duration = new DurationDt();
		fillQuantityType(objectMap, duration);
		return duration;
	}

	/**
	 * Each bound that is present becomes a SimpleQuantityDt, and a missing bound stays unset.
	 */
	private static RangeDt createRangeFromObject(Map<String, Object> objectMap) {
		RangeDt range = new RangeDt();
		if (objectMap.containsKey("low")) {
			range.setLow(createSimpleQuantityFromObject((Map<String, Object>) objectMap.get("low")));
		}
		if (objectMap.containsKey("high")) {
			range.setHigh(createSimpleQuantityFromObject((Map<String, Object>) objectMap.get("high")));
		}
		return range;
	}

	/**
	 * Each event string becomes a DateTimeDt in input order. The repeat block gets its scalar
	 * fields, any extensions from the repeat map, and a bounds choice. The code is bound to the
	 * timing abbreviation value set, so only the coding codes survive.
	 */
	private static TimingDt createTimingFromObject(Map<String, Object> objectMap, BaseResource resource) {
		final TimingDt timing = new TimingDt();
		if (objectMap.containsKey("event")) {
			List<DateTimeDt> list = new ArrayList<>();
			List<String> strList = (List) objectMap.get("event");
			for (String value : strList) {
				list.add(new DateTimeDt(value));
			}
			timing.setEvent(list);
		}
		if (objectMap.containsKey("repeat")) {
			TimingDt.Repeat repeat = new TimingDt.Repeat();
			Map<String, Object> map = (Map<String, Object>) objectMap.get("repeat");
			// Bounds is a choice type: when several bounds keys exist, the last one checked wins,
			// so boundsPeriod overrides boundsRange, which overrides boundsDuration.
			if (map.containsKey("boundsDuration")) {
				repeat.setBounds(createDurationFromObject((Map<String, Object>) map.get("boundsDuration")));
			}
			if (map.containsKey("boundsRange")) {
				repeat.setBounds(createRangeFromObject((Map<String, Object>) map.get("boundsRange")));
			}
			if (map.containsKey("boundsPeriod")) {
				repeat.setBounds(createPeriodFromObject((Map<String, Object>) map.get("boundsPeriod")));
			}
			if (map.containsKey("count")) {
				// Count, frequency and frequencyMax are parsed from Strings into IntegerDt, and
				// the duration and period values into DecimalDt.
				repeat.setCount(new IntegerDt((String) map.get("count")));
			}
			if (map.containsKey("duration")) {
				repeat.setDuration(new DecimalDt((String) map.get("duration")));
			}
			if (map.containsKey("durationMax")) {
				repeat.setDurationMax(new DecimalDt((String) map.get("durationMax")));
			}
			if (map.containsKey("durationUnits")) {
				repeat.setDurationUnits(UnitsOfTimeEnum.VALUESET_BINDER.fromCodeString((String) map.get("durationUnits")));
			}
			if (map.containsKey("frequency")) {
				repeat.setFrequency(new IntegerDt((String) map.get("frequency")));
			}
			if (map.containsKey("frequencyMax")) {
				repeat.setFrequencyMax(new IntegerDt((String) map.get("frequencyMax")));
			}
			if (map.containsKey("period")) {
				repeat.setPeriod(new DecimalDt((String) map.get("period")));
			}
			if (map.containsKey("periodMax")) {
				repeat.setPeriodMax(new DecimalDt((String) map.get("periodMax")));
			}
			if (map.containsKey("periodUnits")) {
				repeat.setPeriodUnits(UnitsOfTimeEnum.VALUESET_BINDER.fromCodeString((String) map.get("periodUnits")));
			}
			if (map.containsKey("when")) {
				repeat.setWhen(EventTimingEnum.VALUESET_BINDER.fromCodeString((String) map.get("when")));
			}
			// The repeat map's own "extension" key is applied to the repeat block, separately from
			// extensions on the timing itself.
			addUndeclaredExtensions(repeat, resource, map);
			timing.setRepeat(repeat);
		}
		if (objectMap.containsKey("code")) {
			timing.setCode(createBoundCodeableConcept((Map<String, Object>) objectMap.get("code"), TimingAbbreviationEnum.VALUESET_BINDER));
		}

		return timing;
	}

	/**
	 * Sets the text, or null when absent, and then maps each coding's "code" through the binder.
	 * Codings without a code are skipped, and system and display are not carried over. Example:
	 * codings [{code:"A"}, {system:"s"}] produce a single enum value, from "A". A missing "coding"
	 * key leaves the concept without codings.
	 */
	private static <T extends Enum<?>> BoundCodeableConceptDt<T> createBoundCodeableConcept(Map<String, Object> map, IValueSetEnumBinder<T> binder) {

		final BoundCodeableConceptDt<T> dt = new BoundCodeableConceptDt<T>(binder);
		dt.setText(createStringDt(map.get("text")));

		Object codingsObject = map.get("coding");
		if (codingsObject != null) {
			List<Map<String, Object>> codings = (List<Map<String, Object>>) codingsObject;
			Collection<T> coll = new ArrayList<T>(codings.size());
			for (Map<String, Object> coding : codings) {
				Object valuesetStringValueObject = coding.get("code");
				String valuesetStringValue;
				if (valuesetStringValueObject != null) {
					valuesetStringValue = (String) valuesetStringValueObject;
				} else {
					// A coding with no code contributes nothing, so the collection can be smaller
					// than the input list.
					continue;
				}
				T valueOf = binder.fromCodeString(valuesetStringValue);
				coll.add(valueOf);
			}
			// All collected enum values are handed to the concept in one call, after the loop has
			// finished.
			dt.setValueAsEnum(coll);
		}
		return dt;
	}

	/**
	 * Use and type go through their value set binders. Each entry in "line" becomes a StringDt in
	 * input order, and the remaining keys are copied as strings or built as a period.
	 */
	private static AddressDt createAddressFromObject(Map<String, Object> objectMap) {

		final AddressDt address = new AddressDt();
		if (objectMap.containsKey("use")) {
			address.setUse(AddressUseEnum.VALUESET_BINDER.fromCodeString((String) objectMap.get("use")));
		}
		if (objectMap.containsKey("type")) {
			address.setType(AddressTypeEnum.VALUESET_BINDER.fromCodeString((String) objectMap.get("type")));
		}
		if (objectMap.containsKey("text")) {
			address.setText((String) objectMap.get("text"));
		}
		if (objectMap.containsKey("line")) {
			List<StringDt> list = new ArrayList();
			List<String> objs = (List) objectMap.get("line");
			for (Object obj : objs) {
				list.add(new StringDt((String) obj));
			}
			address.setLine(list);
		}
		if (objectMap.containsKey("city")) {
			address.setCity((String) objectMap.get("city"));
		}
		if (objectMap.containsKey("district")) {
			address.setDistrict((String) objectMap.get("district"));
		}
		if (objectMap.containsKey("state")) {
			address.setState((String) objectMap.get("state"));
		}
		if (objectMap.containsKey("postalCode")) {
			address.setPostalCode((String) objectMap.get("postalCode"));
		}
		if (objectMap.containsKey("country")) {
			address.setCountry((String) objectMap.get("country"));
		}
		if (objectMap.containsKey("period")) {
			address.setPeriod(createPeriodFromObject((Map<String, Object>) objectMap.get("period")));
		}

		return address;
	}

	/**
	 * Data and hash are read as base64 text, size is parsed from a String into UnsignedIntDt, and
	 * creation is parsed into a DateTimeDt.
	 */
	private static AttachmentDt createAttachmentFromObject(Map<String, Object> objectMap) {

		final AttachmentDt attachment = new AttachmentDt();
		if (objectMap.containsKey("contentType")) {
			attachment.setContentType((String) objectMap.get("contentType"));
		}
		if (objectMap.containsKey("language")) {
			attachment.setLanguage((String) objectMap.get("language"));
		}
		if (objectMap.containsKey("data")) {
			attachment.setData(createBaseBinaryFromObject((String) objectMap.get("data")));
		}
		if (objectMap.containsKey("url")) {
			attachment.setUrl((String) objectMap.get("url"));
		}
		if (objectMap.containsKey("size")) {
			attachment.setSize(new UnsignedIntDt((String) objectMap.get("size")));
		}
		if (objectMap.containsKey("hash")) {
			attachment.setHash(createBaseBinaryFromObject((String) objectMap.get("hash")));
		}
		if (objectMap.containsKey("title")) {
			attachment.setTitle((String) objectMap.get("title"));
		}
		if (objectMap.containsKey("creation")) {
			attachment.setCreation(new DateTimeDt((String) objectMap.get("creation")));
		}
		return attachment;
	}

	/**
	 * The string is handed to the datatype as base64 text for it to parse, not stored as raw
	 * bytes.
	 */
	private static Base64BinaryDt createBaseBinaryFromObject(String data) {
		final Base64BinaryDt binary = new Base64BinaryDt();
		binary.setValueAsString(data);
		return binary;
	}

	/**
	 * System and use go through their binders. Rank is parsed from a String into PositiveIntDt, so
	 * it must be given as text.
	 */
	private static ContactPointDt createContactPointFromObject(Map<String, Object> objectMap) {

		final ContactPointDt contactPoint = new ContactPointDt();
		if (objectMap.containsKey("system")) {
			contactPoint.setSystem(ContactPointSystemEnum.VALUESET_BINDER.fromCodeString((String) objectMap.get("system")));
		}
		if (objectMap.containsKey("value")) {
			contactPoint.setValue((String) objectMap.get("value"));
		}
		if (objectMap.containsKey("use")) {
			contactPoint.setUse(ContactPointUseEnum.VALUESET_BINDER.fromCodeString((String) objectMap.get("use")));
		}
		if (objectMap.containsKey("rank")) {
			contactPoint.setRank(new PositiveIntDt((String) objectMap.get("rank")));
		}
		if (objectMap.containsKey("period")) {
			contactPoint.setPeriod(createPeriodFromObject((Map<String, Object>) objectMap.get("period")));
		}

		return contactPoint;
	}

	/**
	 * Copies a profile element definition key by key. Several FHIR choice fields are set from more
	 * than one key, and for those the key checked last wins: defaultValueBoolean over
	 * defaultValueString, for example. Numeric fields are parsed from Strings, and flag fields are
	 * cast straight to boolean, so they must be present as non-null Booleans.
	 */
	private static ElementDefinitionDt createElementDefinitionFromObject(Map<String, Object> objectMap) {

		final ElementDefinitionDt element = new ElementDefinitionDt();
		if (objectMap.containsKey("path")) {
			element.setPath((String) objectMap.get("path"));
		}
		// Representation is a list of bound codes, each mapped through the property representation
		// binder.
		if (objectMap.containsKey("representation")) {
			element.setRepresentation(getValueFromObjectInListBoundCode(objectMap.get("representation"),
					PropertyRepresentationEnum.VALUESET_BINDER));
		}
		if (objectMap.containsKey("name")) {
			element.setName((String) objectMap.get("name"));
		}
		if (objectMap.containsKey("label")) {
			element.setLabel((String) objectMap.get("label"));
		}
		if (objectMap.containsKey("code")) {
			// Each code map becomes a full CodingDt, keeping system, display, version and
			// userSelected.
			List<CodingDt> list = new ArrayList();
			List<Map<String, Object>> mapList = (List<Map<String, Object>>) objectMap.get("code");
			for (Map<String, Object> map : mapList) {
				list.add(createCodingFromObject(map));
			}
			element.setCode(list);
		}
		if (objectMap.containsKey("slicing")) {
			final ElementDefinitionDt.Slicing slicing = new ElementDefinitionDt.Slicing();
			Map<String, Object> map = (Map<String, Object>) objectMap.get("slicing");
			// Each discriminator string becomes a StringDt, and rules go through the slicing rules
			// binder.
			if (map.containsKey("discriminator")) {
				List<StringDt> discriminators = new ArrayList<>();
				List<String> strings = (List) map.get("discriminator");
				for (String string : strings) {
					discriminators.add(new StringDt(string));
				}
				slicing.setDiscriminator(discriminators);
			}
			if (map.containsKey("description")) {
				slicing.setDescription((String) map.get("description"));
			}
			if (map.containsKey("ordered")) {
				slicing.setOrdered((boolean) map.get("ordered"));
			}
			if (map.containsKey("rules")) {
				slicing.setRules(SlicingRulesEnum.VALUESET_BINDER.fromCodeString((String) map.get("rules")));
			}
			element.setSlicing(slicing);
		}
		if (objectMap.containsKey("short")) {
			element.setShort((String) objectMap.get("short"));
		}
		if (objectMap.containsKey("definition")) {
			MarkdownDt markdown = new MarkdownDt();
			markdown.setValue((String) objectMap.get("definition"));
			element.setDefinition(markdown);
		}
		if (objectMap.containsKey("comments")) {
			MarkdownDt markdown = new MarkdownDt();
			markdown.setValue((String) objectMap.get("comments"));
			element.setComments(markdown);
		}
		if (objectMap.containsKey("requirements")) {
			MarkdownDt markdown = new MarkdownDt();
			markdown.setValue((String) objectMap.get("requirements"));
			element.setRequirements(markdown);
		}
		if (objectMap.containsKey("alias")) {
			List<StringDt> list = new ArrayList<>();
			List<String>strings = (List) objectMap.get("alias");
			for (String string : strings) {
				list.add(new StringDt(string));
			}
			element.setAlias(list);
		}
		if (objectMap.containsKey("min")) {
			// min is parsed from a String into an integer, while max stays a String because it may
			// be "*".
			element.setMin(new IntegerDt((String) objectMap.get("min")));
		}
		if (objectMap.containsKey("max")) {
			element.setMax((String) objectMap.get("max"));
		}
		if (objectMap.containsKey("base")) {
			final ElementDefinitionDt.Base base = new ElementDefinitionDt.Base();
			Map<String, Object> map = (Map<String, Object>) objectMap.get("base");
			if (map.containsKey("path")) {
				base.setPath((String) map.get("path"));
			}
			if (map.containsKey("min")) {
				base.setMin(new IntegerDt((String) map.get("min")));
			}
			if (map.containsKey("max")) {
				base.setMax((String) map.get("max"));
			}
			element.setBase(base);
		}
		if (objectMap.containsKey("type")) {
			List<ElementDefinitionDt.Type> list = new ArrayList<>();
			List<Map<String, Object>> typeMaps = (List) objectMap.get("type");
			for (Map<String, Object> map : typeMaps) {
				final ElementDefinitionDt.Type type = new ElementDefinitionDt.Type();
				if (map.containsKey("code")) {
					type.setCode((String) map.get("code"));
				}
				if (map.containsKey("profile")) {
					List<UriDt> uris = new ArrayList<>();
					List<String> profiles = (List) map.get("profile");
					for (String profile : profiles) {
						uris.add(new UriDt(profile));
					}
					type.setProfile(uris);
				}
				if (map.containsKey("aggregation")) {
					type.setAggregation(getValueFromObjectInListBoundCode(map.get("aggregation"),
							AggregationModeEnum.VALUESET_BINDER));
				}
				list.add(type);
			}
			element.setType(list);
		}
		if (objectMap.containsKey("nameReference")) {
			element.setNameReference((String) objectMap.get("nameReference"));
		}
		// defaultValue choice: with several keys present, the last match in order wins, from Code
		// through Boolean.
		if (objectMap.containsKey("defaultValueCode")) {
			element.setDefaultValue(new CodeDt((String) objectMap.get("defaultValueCode")));
		}
		if (objectMap.containsKey("defaultValueDecimal")) {
			element.setDefaultValue(new DecimalDt((String) objectMap.get("defaultValueDecimal")));
		}
		if (objectMap.containsKey("defaultValueString")) {
			element.setDefaultValue(new StringDt((String) objectMap.get("defaultValueString")));
		}
		if (objectMap.containsKey("defaultValueUri")) {
			element.setDefaultValue(new UriDt((String) objectMap.get("defaultValueUri")));
		}
		if (objectMap.containsKey("defaultValueInteger")) {
			element.setDefaultValue(new IntegerDt((String) objectMap.get("defaultValueInteger")));
		}
		if (objectMap.containsKey("defaultValueBoolean")) {
			BooleanDt boolDt = new BooleanDt();
			boolDt.setValue((Boolean) objectMap.get("defaultValueBoolean"));
			element.setDefaultValue(boolDt);
		}
		// example choice: examplePeriod, checked last, overrides any other example key.
		if (objectMap.containsKey("exampleCode")) {
			element.setExample(new CodeDt((String) objectMap.get("exampleCode")));
		}
		if (objectMap.containsKey("exampleDecimal")) {
			element.setExample(new DecimalDt((String) objectMap.get("exampleDecimal")));
		}
		if (objectMap.containsKey("exampleString")) {
			element.setExample(new StringDt((String) objectMap.get("exampleString")));
		}
		if (objectMap.containsKey("exampleUri")) {
			element.setExample(new UriDt((String) objectMap.get("exampleUri")));
		}
		if (objectMap.containsKey("exampleInteger")) {
			element.setExample(new IntegerDt((String) objectMap.get("exampleInteger")));
		}
		if (objectMap.containsKey("exampleDateTime")) {
			element.setExample(new DateTimeDt((String) objectMap.get("exampleDateTime")));
		}
		if (objectMap.containsKey("examplePeriod")) {
			element.setExample(createPeriodFromObject((Map<String, Object>) objectMap.get("examplePeriod")));
		}
		if (objectMap.containsKey("meaningWhenMissing")) {
			MarkdownDt markdown = new MarkdownDt();
			markdown.setValue((String) objectMap.get("meaningWhenMissing"));
			element.setMeaningWhenMissing(markdown);
		}
		// fixed choice: fixedBoolean, checked last, wins over every other fixed key.
		if (objectMap.containsKey("fixedCode")) {
			element.setFixed(new CodeDt((String) objectMap.get("fixedCode")));
		}
		if (objectMap.containsKey("fixedCodeableConcept")) {
			element.setFixed(createCodeableConceptFromObject((Map<String, Object>) objectMap.get("fixedCodeableConcept")));
		}
		if (objectMap.containsKey("fixedDecimal")) {
			element.setFixed(new DecimalDt((String) objectMap.get("fixedDecimal")));
		}
		if (objectMap.containsKey("fixedString")) {
			element.setFixed(new StringDt((String) objectMap.get("fixedString")));
		}
		if (objectMap.containsKey("fixedUri")) {
			element.setFixed(new UriDt((String) objectMap.get("fixedUri")));
		}
		if (objectMap.containsKey("fixedInteger")) {
			element.setFixed(new IntegerDt((String) objectMap.get("fixedInteger")));
		}
		if (objectMap.containsKey("fixedBoolean")) {
			BooleanDt boolDt = new BooleanDt();
			boolDt.setValue((Boolean) objectMap.get("fixedBoolean"));
			element.setFixed(boolDt);
		}
		// Integer bounds are checked after quantity bounds, so minValueInteger replaces
		// minValueQuantity when both exist, and the same holds for max.
		if (objectMap.containsKey("minValueQuantity")) {
			element.setMinValue(createQuantityFromObject((Map<String, Object>) objectMap.get("minValueQuantity")));
		}
		if (objectMap.containsKey("maxValueQuantity")) {
			element.setMaxValue(createQuantityFromObject((Map<String, Object>) objectMap.get("maxValueQuantity")));
		}
		if (objectMap.containsKey("minValueInteger")) {
			element.setMinValue(new IntegerDt((String) objectMap.get("minValueInteger")));
		}
		if (objectMap.containsKey("maxValueInteger")) {
			element.setMaxValue(new IntegerDt((String) objectMap.get("maxValueInteger")));
		}
		if (objectMap.containsKey("maxLength")) {
			element.setMaxLength(new IntegerDt((String) objectMap.get("maxLength")));
		}
		if (objectMap.containsKey("condition")) {
			List<IdDt> idDtList = new ArrayList<>();
			List<String> strings = (List) objectMap.get("condition");
			for (String string : strings) {
				idDtList.add(new IdDt(string));
			}
			element.setCondition(idDtList);
		}
		if (objectMap.containsKey("mustSupport")) {
			element.setMustSupport((boolean) objectMap.get("mustSupport"));
		}
		if (objectMap.containsKey("isModifier")) {
			element.setIsModifier((boolean) objectMap.get("isModifier"));
		}
		if (objectMap.containsKey("isSummary")) {
			element.setIsSummary((boolean) objectMap.get("isSummary"));
		}
		if (objectMap.containsKey("binding")) {
			// The binding is obtained from the element rather than created here. id and
			// description are set whether or not those keys exist, so a missing one becomes null.
			final ElementDefinitionDt.Binding binding = element.getBinding();
			Map<String, Object> map = (Map<String, Object>) objectMap.get("binding");
			binding.setElementSpecificId((String) map.get("id"));
			binding.setDescription((String) map.get("description"));
			if (map.containsKey("valueSetUri")) {
				binding.setValueSet(new UriDt((String) map.get("valueSetUri")));
			}
			// A valueSetReference overrides a valueSetUri when both are present, and only its
			// "reference" string is used.
			if (map.containsKey("valueSetReference")) {
				Map<String, Object> valueSetReference = (Map<String, Object>) map.get("valueSetReference");
				binding.setValueSet(new ResourceReferenceDt((String) valueSetReference.get("reference")));
			}
			// Strength is written as a raw code string and is set even when the key is absent.
			binding.getStrengthElement().setValue((String) map.get("strength"));
		}
		if (objectMap.containsKey("constraint")) {
			List<Map<String, Object>> mapList = (List) objectMap.get("constraint");
			for (Map<String, Object> map : mapList) {
				// Each constraint map adds a new constraint to the element. Its fields are read
				// without key checks, so a missing key sets null.
				final ElementDefinitionDt.Constraint constraint = element.addConstraint();
				constraint.setKey((String) map.get("key"));
				constraint.setRequirements((String) map.get("requirements"));
				constraint.getSeverityElement().setValue((String) map.get("severity"));
				constraint.setHuman((String) map.get("human"));
				constraint.setXpath((String) map.get("xpath"));
			}
		}
		if (objectMap.containsKey("mapping")) {
			List<Map<String, Object>> mapList = (List) objectMap.get("mapping");
			for (Map<String, Object> map : mapList) {
				// Same pattern as constraints: one mapping per map, with missing fields set to
				// null.
				final ElementDefinitionDt.Mapping mapping = element.addMapping();
				mapping.setMap((String) map.get("map"));
				mapping.setIdentity((String) map.get("identity"));
				mapping.setLanguage((String) map.get("language"));
				mapping.setElementSpecificId((String) map.get("id"));
			}
		}

		return element;
	}

	/**
	 * Status goes through the narrative status binder, and the div is passed as its XHTML string.
	 */
	private static NarrativeDt createNarrativeFromObject(Map<String, Object> objectMap) {
		final NarrativeDt narrative = new NarrativeDt();
		if (objectMap.containsKey("status")) {
			narrative.setStatus(NarrativeStatusEnum.VALUESET_BINDER.fromCodeString((String) objectMap.get("status")));
		}
		if (objectMap.containsKey("div")) {
			narrative.setDiv((String) objectMap.get("div"));
		}
		return narrative;
	}

	// TODO: Test
	private static SimpleQuantityDt createSimpleQuantityFromObject(Map<String, Object> valueObject) {
		// Fills the quantity fields from the shared filler. Range bounds and sampled data origin
		// use this builder.
		final SimpleQuantityDt quantity = new SimpleQuantityDt();
		fillQuantityType(valueObject, quantity);
		return quantity;
	}

	// TODO: Test
	private static SampledDataDt createSampledDataFromObject(Map<String, Object> valueObject) {
		// period, factor and both limits are parsed from Strings into DecimalDt, and dimensions
		// into PositiveIntDt. The data string is stored as given, without splitting.
		final SampledDataDt sampledData = new SampledDataDt();

		if (valueObject.containsKey("origin")) {
			sampledData.setOrigin(createSimpleQuantityFromObject((Map<String, Object>) valueObject.get("origin")));
		}
		if (valueObject.containsKey("period")) {
			sampledData.setPeriod(new DecimalDt((String) valueObject.get("period")));
		}
		if (valueObject.containsKey("factor")) {
			sampledData.setFactor(new DecimalDt((String) valueObject.get("factor")));
		}
		if (valueObject.containsKey("lowerLimit")) {
			sampledData.setLowerLimit(new DecimalDt((String) valueObject.get("lowerLimit")));
		}
		if (valueObject.containsKey("upperLimit")) {
			sampledData.setUpperLimit(new DecimalDt((String) valueObject.get("upperLimit")));
		}
		if (valueObject.containsKey("dimensions")) {
			sampledData.setDimensions(new PositiveIntDt((String) valueObject.get("dimensions")));
		}
		if (valueObject.containsKey("data")) {
			sampledData.setData((String) valueObject.get("data"));
		}

		return sampledData;

	}

	//TODO: Test
	private static RatioDt createRatioFromObject(Map<String, Object> valueObject) {
		// Numerator and denominator are full QuantityDt values, so they may carry a comparator,
		// unlike the SimpleQuantityDt used for range bounds.
		final RatioDt ratio = new RatioDt();
		if (valueObject.containsKey("numerator")) {
			ratio.setNumerator(createQuantityFromObject((Map<String, Object>) valueObject.get("numerator")));
		}
		if (valueObject.containsKey("denominator")) {
			ratio.setDenominator(createQuantityFromObject((Map<String, Object>) valueObject.get("denominator")));
		}

		return ratio;
	}

	//TODO: Test
	private static MoneyDt createMoneyFromObject(Map<String, Object> valueObject) {
		// Money is filled like any quantity: value, unit, system, code and comparator.
		final MoneyDt money = new MoneyDt();
		fillQuantityType(valueObject, money);
		return money;
	}

	//TODO: Test
	private static SignatureDt createSignatureFromObject(Map<String, Object> parentMap,
			Map<String, Object> map) {

		// Signature types become a list of codings. who is a choice, and whoUri wins over
		// whoReference when both are given. blob is read as base64 text.
		final SignatureDt signature = new SignatureDt();
		if (map.containsKey("type")) {
			List<CodingDt> list = new ArrayList<>();
			List<Map<String, Object>> mapList = (List) map.get("type");
			for (Map<String, Object> mapi : mapList) {
				list.add(createCodingFromObject(mapi));
			}
			signature.setType(list);
		}
		if (map.containsKey("when")) {
			signature.setWhen(new InstantDt((String) map.get("when")));
		}

		if (map.containsKey("whoReference")) {
			// The resource argument is null, so a "#" reference here is never looked up among
			// contained resources.
			signature.setWho(createResourceReferenceFromObject(parentMap, (Map<String, Object>) map.get("whoReference"), null));
		}
		if (map.containsKey("whoUri")) {
			signature.setWho(new UriDt((String) map.get("whoUri")));
		}
		if (map.containsKey("contentType")) {
			signature.setContentType((String) map.get("contentType"));
		}
		if (map.containsKey("blob")) {
			signature.setBlob(createBaseBinaryFromObject((String) map.get("blob")));
		}

		return signature;
	}

	// TODO: Test
	private static AgeDt createAgeFromObject(Map<String, Object> map) {
		// Age uses the shared quantity filler, so its value must be a String.
		final AgeDt age = new AgeDt();
		fillQuantityType(map, age);
		return age;
	}

	//TODO: Test
	private static HumanNameDt createHumanNameFromObject(Map<String, Object> map) {

		// Each of family, given, prefix and suffix is a list of strings that becomes a StringDt
		// list in the same order. A key that is absent leaves that part empty.
		final HumanNameDt humanNameDt = new HumanNameDt();
		if (map.containsKey("use")) {
			humanNameDt.setUse(NameUseEnum.VALUESET_BINDER.fromCodeString((String) map.get("use")));
		}
		if (map.containsKey("text")) {
			humanNameDt.setText((String) map.get("text"));
		}
		if (map.containsKey("family")) {
			List<StringDt> list = new ArrayList<>();
			List<String> strings = (List) map.get("family");
			for (String string : strings) {
				list.add(new StringDt(string));
			}
			humanNameDt.setFamily(list);
		}
		if (map.containsKey("given")) {
			List<StringDt> list = new ArrayList<>();
			List<String> strings = (List) map.get("given");
			for (String string : strings) {
				list.add(new StringDt(string));
			}
			humanNameDt.setGiven(list);
		}
		if (map.containsKey("prefix")) {
			List<StringDt> list = new ArrayList<>();
			List<String> strings = (List) map.get("prefix");
			for (String string : strings) {
				list.add(new StringDt(string));
			}
			humanNameDt.setPrefix(list);
		}
		if (map.containsKey("suffix")) {
			List<StringDt> list = new ArrayList<>();
			List<String> strings = (List) map.get("suffix");
			for (String string : strings) {
				list.add(new StringDt(string));
			}
			humanNameDt.setSuffix(list);
		}
		if (map.containsKey("period")) {
			humanNameDt.setPeriod(createPeriodFromObject((Map<String, Object>) map.get("period")));
		}

		return humanNameDt;
	}

	// TODO: Test
	private static IdentifierDt createIdentifierFromObject(Map<String, Object> parentMap, Map<String, Object> map) {

		// type is bound to the identifier type value set, so only its coding codes are kept. The
		// assigner reference is built with a null resource, so it never resolves to a contained
		// resource.
		final IdentifierDt identifierDt = new IdentifierDt();
		if (map.containsKey("use")) {
			identifierDt.setUse(IdentifierUseEnum.VALUESET_BINDER.fromCodeString((String) map.get("use")));
		}
		if (map.containsKey("type")) {
			identifierDt.setType(createBoundCodeableConcept((Map<String, Object>) map.get("type"), IdentifierTypeCodesEnum.VALUESET_BINDER));
		}
		if (map.containsKey("system")) {
			identifierDt.setSystem((String) map.get("system"));
		}
		if (map.containsKey("value")) {
			identifierDt.setValue((String) map.get("value"));
		}
		if (map.containsKey("period")) {
			identifierDt.setPeriod(createPeriodFromObject((Map<String, Object>) map.get("period")));
		}
		if (map.containsKey("assigner")) {
			identifierDt.setAssigner(createResourceReferenceFromObject(parentMap, (Map<String, Object>) map.get("assigner"), null));
		}

		return identifierDt;
	}

	/**
	 * Asks CuraFhirValueFromObjectUtil first and falls back to BaseFhirInitializerUtil only on
	 * null. The input may be a collection-valued map produced by asMap, cast here to a plain
	 * object map.
	 */
	private static <T> T handleCuraDataTypes(Object valueObject, Class<T> clazz,
			BaseResource resource) {
		Object data;
		data = CuraFhirValueFromObjectUtil.getValueFromObject((Map<String, Object>) valueObject, clazz, resource);

		if (data == null) {
			data = BaseFhirInitializerUtil.getBlockValueFromObject((Map<String, Object>) valueObject, clazz, resource);
		}

		// Same id rule as for composites: the map's "id" becomes the element-specific id of a
		// repeating-block element.
		if (data instanceof BaseIdentifiableElement) { // Composite type in a repeating block
			((BaseIdentifiableElement) data).setElementSpecificId(getIdFromObject((Map<String, Object>) valueObject).getIdPart());
		}

		// A null here makes getValueFromObject throw its unsupported-type exception.
		return (T) data;
	}

	/**
	 * Maps exact primitive classes to their datatypes. Nearly every branch casts the value to
	 * String, so an IntegerDt requested with the Integer 5 fails the cast, while "5" succeeds.
	 * BooleanDt instead unboxes a Boolean. Unlisted classes return null so the caller can try
	 * composites.
	 */
	private static <T> T handleBaseTypes(Object valueObject, Class<T> clazz) {
		if (clazz.equals(StringDt.class)) {
			return (T) createStringDt(valueObject);
		} else if (clazz.equals(DateDt.class)) {
			return (T) new DateDt((String) valueObject);
		} else if (clazz.equals(BooleanDt.class)) {
			return (T) new BooleanDt((boolean) valueObject);
		} else if (clazz.equals(CodeDt.class)) {
			return (T) new CodeDt((String) valueObject);
		} else if (clazz.equals(DateTimeDt.class)) {
			return (T) new DateTimeDt((String) valueObject);
		} else if (clazz.equals(TimeDt.class)) {
			return (T) new TimeDt((String) valueObject);
		} else if (clazz.equals(OidDt.class)) {
			OidDt oidDt = new OidDt();
			oidDt.setValue((String) valueObject);
			return (T) oidDt;
		} else if (clazz.equals(DecimalDt.class)) {
			return (T) new DecimalDt((String) valueObject);
		} else if (clazz.equals(UriDt.class)) {
			return (T) new UriDt((String) valueObject);
		} else if (clazz.equals(InstantDt.class)) {
			return (T) new InstantDt((String) valueObject);
		} else if (clazz.equals(XhtmlDt.class)) {
			return (T) new XhtmlDt((String) valueObject);
		} else if (clazz.equals(MarkdownDt.class)) {
			MarkdownDt markdown = new MarkdownDt();
			markdown.setValue((String) valueObject);
			return (T) markdown;
		} else if (clazz.equals(PositiveIntDt.class)) {
			return (T) new PositiveIntDt((String) valueObject);
		} else if (clazz.equals(UnsignedIntDt.class)) {
			return (T) new UnsignedIntDt((String) valueObject);
		} else if (clazz.equals(Base64BinaryDt.class)) {
			return (T) createBaseBinaryFromObject((String) valueObject);
		} else if (clazz.equals(IntegerDt.class)) {
			return (T) new IntegerDt((String) valueObject);
		} else if (clazz.equals(IdDt.class)) {
			return (T) new IdDt((String) valueObject);
		} else {
			return null;
		}
	}

	/**
	 * Builds an id from resourceType, id and meta.versionId with no base URL. Example:
	 * {resourceType:"Patient", id:"7", meta:{versionId:"2"}} gives Patient/7/_history/2. Without
	 * meta the version is null, and the map itself must be non-null.
	 */
	public static IdDt getIdFromObject(Map<String, Object> parentValueMap) {
		String id = (String) parentValueMap.get("id");
		String versionId = parentValueMap.get("meta") != null ? (String) ((Map<String, Object>) parentValueMap.get("meta")).get("versionId") : null;
		String resourceType = (String) parentValueMap.get("resourceType");

		IdDt idDt = new IdDt();
		idDt.setParts(null, resourceType, id, versionId);
		return idDt;
	}

	/**
	 * Null-safe wrapper, so an absent "text" leaves the field null instead of holding an empty
	 * StringDt.
	 */
	private static StringDt createStringDt(Object valueObject) {
		if (valueObject != null) {
			return new StringDt((String) valueObject);
		} else {
			return null;
		}
	}

	/**
	 * Local references starting with "#" are resolved against the resource's contained list. A
	 * null reference or a null resource skips the contained lookup.
	 */
	private static ResourceReferenceDt createResourceReferenceFromObject(Map<String, Object> parentValueMap,
			Map<String, Object> objectMap, BaseResource resource) {
		final String reference = (String) objectMap.get("reference");
		ResourceReferenceDt resourceRef = new ResourceReferenceDt(reference);

		// The comparison uses the whole reference string, "#" included, against each contained
		// resource's id part. createContainedFromObject gives contained resources ids of that "#"
		// form.
		if (reference != null && reference.startsWith("#") && resource != null) {
			//lookup contained ref
			final List<IResource> containedResources = resource.getContained().getContainedResources();
			IResource foundResource = null;
			// The loop does not stop at a match, so with duplicate ids the last one found is
			// linked. With no match, the reference's resource is set to null.
			for (IResource containedResource : containedResources) {
				if (reference.equals(containedResource.getId().getIdPart())) {
					foundResource = containedResource;
				}
			}

			resourceRef.setResource(foundResource);
		}

		// Display is always assigned and becomes null when the key is missing.
		resourceRef.setDisplay((String) objectMap.get("display"));
		return resourceRef;
	}

	/**
	 * Expects a list of resource maps. Each map is parsed with CuraFhirParser and given the id "#"
	 * plus its original id, so a map without an id gets "#null". Unlike the entry path, there is
	 * no fallback parser, so each map must be parseable as a Cura resource.
	 */
	public static ContainedDt createContainedFromObject(Object valueObject) {
		if (valueObject == null) {
			return null;
		}
		final ContainedDt contained = new ContainedDt();
		final List<IResource> resources = new ArrayList<>();
		for (Map<String, Object> resourceObj : (ArrayList<Map<String, Object>>) valueObject) {
			IResource resource = (IResource) CuraFhirParser.parseResource(resourceObj);
			resource.setId(new IdDt("#" + resourceObj.get("id")));
			resources.add(resource);
		}
		contained.setContainedResources(resources);
		return contained;
	}

	/**
	 * Same as createContainedFromObject, but every contained map is parsed with BaseFhirParser
	 * only.
	 */
	public static ContainedDt createBaseContainedFromObject(Object valueObject) {
		if (valueObject == null) {
			return null;
		}
		final ContainedDt contained = new ContainedDt();
		final List<IResource> resources = new ArrayList<>();
		for (Map<String, Object> resourceObj : (ArrayList<Map<String, Object>>) valueObject) {
			IResource resource = (IResource) BaseFhirParser.parseResource(resourceObj);
			resource.setId(new IdDt("#" + resourceObj.get("id")));
			resources.add(resource);
		}
		contained.setContainedResources(resources);
		return contained;
	}

	/**
	 * Start and end are each parsed from a String into a DateTimeDt, and either may be absent.
	 */
	private static PeriodDt createPeriodFromObject(Map<String, Object> objectMap) {

		final PeriodDt period = new PeriodDt();
		if (objectMap.containsKey("start")) {
			period.setStart(new DateTimeDt((String) objectMap.get("start")));
		}
		if (objectMap.containsKey("end")) {
			period.setEnd(new DateTimeDt((String) objectMap.get("end")));
		}

		return period;
	}

	private static QuantityDt createQuantityFromObject(Map<String, Object> valueObject) {
		final QuantityDt quantity = new QuantityDt();
		fillQuantityType(valueObject, quantity);
		return quantity;
	}

	/**
	 * Shared by every builder that passes a QuantityDt or one of its subtypes. Example:
	 * {value:"1.5", unit:"mg"} sets a DecimalDt of 1.5 and the unit "mg" and leaves code, system
	 * and comparator unset. value must be a String.
	 */
	private static void fillQuantityType(Map<String, Object> map, QuantityDt quantity) {
		if (map.containsKey("code")) {
			quantity.setCode((String) map.get("code"));
		}
		if (map.containsKey("comparator")) {
			quantity.setComparator(QuantityComparatorEnum.VALUESET_BINDER.fromCodeString((String) map.get("comparator")));
		}
		if (map.containsKey("system")) {
			quantity.setSystem((String) map.get("system"));
		}
		if (map.containsKey("unit")) {
			quantity.setUnit((String) map.get("unit"));
		}
		if (map.containsKey("value")) {
			quantity.setValue(new DecimalDt((String) map.get("value")));
		}
	}

	/**
	 * Unlike the bound variant, this keeps every coding with all of its fields. The coding list
	 * must be an ArrayList, since it is cast to that class.
	 */
	private static CodeableConceptDt createCodeableConceptFromObject(Map<String, Object> valueObject) {

		final CodeableConceptDt codeableConcept = new CodeableConceptDt();
		codeableConcept.setText(createStringDt(valueObject.get("text")));
		Object codings = valueObject.get("coding");
		if (codings != null) {
			for (Map<String, Object> coding : (ArrayList<Map<String, Object>>) codings) {
				codeableConcept.addCoding(createCodingFromObject(coding));
			}
		}
		return codeableConcept;
	}

	/**
	 * Each field is set only when its key holds a non-null value, and userSelected must be a
	 * Boolean.
	 */
	private static CodingDt createCodingFromObject(Map<String, Object> coding) {
		final CodingDt codingType = new CodingDt();
		Object system = coding.get("system");
		if (system != null) {
			codingType.setSystem((String) system);
		}
		Object display = coding.get("display");
		if (display != null) {
			codingType.setDisplay((String) display);
		}
		Object code = coding.get("code");
		if (code != null) {
			codingType.setCode((String) code);
		}
		Object version = coding.get("version");
		if (version != null) {
			codingType.setVersion((String) version);
		}
		Object userSelected = coding.get("userSelected");
		if (userSelected != null) {
			codingType.setUserSelected((boolean) userSelected);
		}
		return codingType;
	}

	/**
	 * Public entry for a single bound codeable concept. An ExtensionElement is unwrapped first,
	 * and then the value must be a map.
	 */
	public static <T extends Enum<?>> BoundCodeableConceptDt<T> getValueFromObjectInBoundCodeableConcept(Object valueObject,
			IValueSetEnumBinder<T> binder) {

		if (valueObject == null) {
			return null;
		}

		if (valueObject instanceof ExtensionElement) {
			return createBoundCodeableConcept((Map<String, Object>) ((ExtensionElement) valueObject).getValue(), binder);
		} else {
			return createBoundCodeableConcept((Map<String, Object>) valueObject, binder);
		}
	}

	/**
	 * Converts every item of a List to a bound codeable concept, unwrapping ExtensionElement
	 * items. The result has the same size and order as the input.
	 */
	public static <T extends Enum<?>> List<BoundCodeableConceptDt<T>> getValueFromObjectInListBoundCodeableConcept(Object valueObject,
			IValueSetEnumBinder<T> binder) {

		if (valueObject == null) {
			return null;
		}

		final List<BoundCodeableConceptDt<T>> list = new ArrayList<>();
		for (Object valueObjectI : (List) valueObject) {
			if (valueObjectI instanceof ExtensionElement) {
				list.add(getValueFromObjectInBoundCodeableConcept(((ExtensionElement) valueObjectI).getValue(), binder));
			} else {
				list.add(getValueFromObjectInBoundCodeableConcept(valueObjectI, binder));
			}
		}
		return list;
	}

	/**
	 * The code string, taken unwrapped when it arrives as an ExtensionElement, is mapped through
	 * the binder and stored as the enum value.
	 */
	public static <T extends Enum<?>> BoundCodeDt<T> getValueFromObjectInBoundCode(Object valueObject,
			IValueSetEnumBinder<T> binder) {

		if (valueObject == null) {
			return null;
		}

		BoundCodeDt<T> boundCode = new BoundCodeDt<>(binder);
		if (valueObject instanceof ExtensionElement) {
			boundCode.setValueAsEnum(binder.fromCodeString((String) ((ExtensionElement) valueObject).getValue()));
		} else {
			boundCode.setValueAsEnum(binder.fromCodeString((String) valueObject));
		}
		return boundCode;
	}

	/**
	 * Element-wise version of getValueFromObjectInBoundCode. The input must be a List.
	 */
	public static <T extends Enum<?>> List<BoundCodeDt<T>> getValueFromObjectInListBoundCode(Object valueObject,
			IValueSetEnumBinder<T> binder) {

		if (valueObject == null) {
			return null;
		}

		final List<BoundCodeDt<T>> list = new ArrayList<>();
		for (Object valueObjectI : (List) valueObject) {
			if (valueObjectI instanceof ExtensionElement) {
				list.add(getValueFromObjectInBoundCode(((ExtensionElement) valueObjectI).getValue(), binder));
			} else {
				list.add(getValueFromObjectInBoundCode(valueObjectI, binder));
			}
		}
		return list;
	}

	/**
	 * Always returns a list, or null for null input. A single value gives a one-element list.
	 * Items for which getValueFromObject returns null, such as those requested as IResource, stay
	 * in the list as null entries.
	 */
	public static <T> List<T> getValueFromObjectInList(Map<String, Object> parentValueMap, Object valueObject,
			Class<T> clazz, BaseResource resource) {

		if (valueObject == null) {
			return null;
		}

		List<T> list = new ArrayList<>();
		if (valueObject instanceof List) {
			for (Object obj : (List) valueObject) {
				if (obj instanceof ExtensionElement) {
					list.add(getValueFromObject(parentValueMap, ((ExtensionElement) obj).getValue(), clazz, resource));
				} else {
					list.add(getValueFromObject(parentValueMap, obj, clazz, resource));
				}
			}
		} else {
			if (valueObject instanceof ExtensionElement) {
				list.add(getValueFromObject(parentValueMap, ((ExtensionElement) valueObject).getValue(), clazz, resource));
			} else {
				list.add(getValueFromObject(parentValueMap, valueObject, clazz, resource));
			}
		}
		return list;
	}

	/**
	 * Builds resource metadata from the "meta" map, and returns an empty map when meta is null.
	 * versionId is stored as the raw object. Profiles become IdDt values. Tags map system, display
	 * and code to scheme, label and term. Security labels keep only system and code.
	 */
	public static ResourceMetadataMap getResourceMetaDataFromObject(Object meta) {

		final ResourceMetadataMap metaMap = new ResourceMetadataMap();
		if (meta != null) {
			Map<String, Object> objectMap = (Map<String, Object>) meta;
			if (objectMap.containsKey("versionId")) {
				metaMap.put(ResourceMetadataKeyEnum.VERSION, objectMap.get("versionId"));
			}
			if (objectMap.containsKey("lastUpdated")) {
				metaMap.put(ResourceMetadataKeyEnum.UPDATED, new InstantDt((String) objectMap.get("lastUpdated")));
			}
			if (objectMap.containsKey("profile")) {
				List<IdDt> list = new ArrayList<>();
				List<String> profiles = (List) objectMap.get("profile");
				for (String profile : profiles) {
					list.add(new IdDt(profile));
				}
				metaMap.put(ResourceMetadataKeyEnum.PROFILES, list);
			}
			if (objectMap.containsKey("tag")) {
				TagList tagList = new TagList();
				List<Map<String, Object>> tags = (List) objectMap.get("tag");
				for (Map<String, Object> objectMapTag : tags) {
					final Tag tag = new Tag();
					tag.setScheme((String) objectMapTag.get("system"));
					tag.setLabel((String) objectMapTag.get("display"));
					tag.setTerm((String) objectMapTag.get("code"));
					tagList.add(tag);
				}
				metaMap.put(ResourceMetadataKeyEnum.TAG_LIST, tagList);
			}
			if (objectMap.containsKey("security")) {
				List<CodingDt> codingList = new ArrayList<>();
				List<Object> secWrapObjList = (List) objectMap.get("security");
				for (Object secWrapObj : secWrapObjList) {
					final CodingDt coding = new CodingDt();

					// Each security entry is cast to HashMap specifically, so another Map
					// implementation would fail here.
					HashMap<String, Object> secObjMap = ((HashMap) secWrapObj);
					coding.setSystem((String) secObjMap.get("system"));
					coding.setCode((String) secObjMap.get("code"));

					codingList.add(coding);
				}
				metaMap.put(ResourceMetadataKeyEnum.SECURITY_LABELS, codingList);
			}
			if (objectMap.containsKey("extension")) {
				final Set<Map.Entry<String, Collection<ExtensionElement>>> entrySet =
						((MultiValuedMap<String, ExtensionElement>) objectMap.get("extension")).asMap().entrySet();

				for (Map.Entry<String, Collection<ExtensionElement>> entry : entrySet) {
					// Only the first element under each extension URL is used, and further values
					// sharing that URL are not added.
					ExtensionElement extensionElement = entry.getValue().iterator().next();

					ExtensionDt ext = new ExtensionDt(extensionElement.isModifier(), entry.getKey());

					// A value that is itself a multi-valued map marks a complex extension. Each of
					// its entries becomes a sub-extension, and every value under a sub-URL is
					// kept.
					if (extensionElement.getValue() instanceof MultiValuedMap) {
						MultiValuedMap<String, ExtensionElement> subExtMapIt = (MultiValuedMap<String, ExtensionElement>) extensionElement.getValue();
						Collection<Map.Entry<String, ExtensionElement>> entries = subExtMapIt.entries();
						for (Map.Entry<String, ExtensionElement> subentry : entries) {
							addSubextensionToExtension(subentry.getValue(), subentry.getKey(), ext);
						}

						metaMap.put(new ResourceMetadataKeyEnum.ExtensionResourceMetadataKey(ext.getUrl()), ext);
					} else {
						// Converted with no parent map and no resource, so references inside meta
						// extensions cannot resolve contained resources.
						ext.setValue((IBaseDatatype) getValueFromObject(null, extensionElement.getValue(),
								extensionElement.getClazz(), null));
						metaMap.put(new ResourceMetadataKeyEnum.ExtensionResourceMetadataKey(ext.getUrl()), ext);
					}
				}
			}
		}
		return metaMap;
	}

	private static void addSubextensionToExtension(ExtensionElement childExt, String url, ExtensionDt ext) {
		// The child's value is converted with no parent map or resource and attached under the
		// given URL with the child's modifier flag.
		ext.addUndeclaredExtension(childExt.isModifier(), url, (IBaseDatatype) getValueFromObject(null, childExt.getValue(),
				childExt.getClazz(), null));
	}

	public static void addUndeclaredExtensions(BaseResource resource, Map<String, Object> objectMap) {
		// Convenience form: the resource receives its own extensions, nothing is filtered out, and
		// URLs with the prefix tested by nocura are kept.
		addUndeclaredExtensions(resource, resource, objectMap, false, Collections.emptySet());
	}

	public static void addUndeclaredExtensions(ISupportsUndeclaredExtensions extensionSupporter, BaseResource resource,
			Map<String, Object> objectMap) {

		// Same defaults as above, but the extensions go onto a separate element while references
		// still resolve against the resource.
		addUndeclaredExtensions(extensionSupporter, resource, objectMap, false, Collections.emptySet());
	}

	public static void addUndeclaredExtensions(BaseResource resource, Map<String, Object> objectMap,
			boolean nocura, Set<String> ignoreKeys) {

		// Lets a caller skip the prefix-matched extensions with nocura and name URLs to ignore,
		// with the resource as the receiver.
		addUndeclaredExtensions(resource, resource, objectMap, nocura, ignoreKeys);
	}

	public static void addUndeclaredExtensions(ISupportsUndeclaredExtensions extensionSupporter,
			BaseResource resource, Map<String, Object> objectMap, boolean nocura, Set<String> ignoreKeys) {

		// Reads the "extension" key as a multi-valued map and turns off include-only filtering. A
		// missing key gives null, and then nothing is added.
		addUndeclaredExtensions(extensionSupporter, resource, objectMap,
				(MultiValuedMap) objectMap.get("extension"), nocura, ignoreKeys, Collections.emptySet(), false);
	}

	/**
	 * For each URL it skips entries that are ignored, prefix-matched under nocura, or outside the
	 * include set in include-only mode. A value with a class is converted and added directly. A
	 * value without a class holds nested extensions, which build an ExtensionDt recursively.
	 * nocura carries into nested levels, but the ignore and include sets do not.
	 */
	private static void addUndeclaredExtensions(ISupportsUndeclaredExtensions extensionSupporter,
			BaseResource resource,
			Map<String, Object> objectMap,
			MultiValuedMap<String, Object> extMapIt,
			boolean nocura,
			Set<String> ignoreKeys,
			Set<String> includingOnlyKeys,
			boolean isUseIncludingOnlyKeys) {

		if (extMapIt != null) {
			// asMap groups every value under its URL, so one URL with two values is added as two
			// separate extensions.
			for (final Map.Entry<String, Collection<Object>> entry : extMapIt.asMap().entrySet()) {
				if (ignoreKeys.contains(entry.getKey()) || (nocura && entry.getKey().startsWith("http://curafhir.dk/x/"))
						|| (isUseIncludingOnlyKeys && !includingOnlyKeys.contains(entry.getKey()))) {
					continue;
				}
				if (entry.getValue() instanceof List) {
					for (ExtensionElement extensionElement : (Collection<ExtensionElement>) (Collection) entry.getValue()) {
						// A known class means a simple-valued extension, whose value is converted
						// through getValueFromObject against the same parent map and resource.
						if (extensionElement.getClazz() != null) {
							extensionSupporter.addUndeclaredExtension(extensionElement.isModifier(), entry.getKey(),
									(IBaseDatatype) getValueFromObject(objectMap, extensionElement.getValue(),
											extensionElement.getClazz(), resource));
						} else {
							final ExtensionDt ext = new ExtensionDt();
							ext.setModifier(extensionElement.isModifier());
							ext.setValue(null);
							ext.setUrl(entry.getKey());
							// The nested value is treated as another multi-valued extension map.
							// The recursion passes an empty ignore set and switches off
							// include-only mode, so only nocura filters nested URLs.
							addUndeclaredExtensions(ext, resource, objectMap, (MultiValuedMap<String, Object>) extensionElement.getValue(),
									nocura, Collections.emptySet(), includingOnlyKeys, false);
							extensionSupporter.addUndeclaredExtension(ext);
						}
					}
				} else {
					final ExtensionElement extensionElement = (ExtensionElement) entry.getValue();
					extensionSupporter.addUndeclaredExtension(extensionElement.isModifier(), entry.getKey(),
							(IBaseDatatype) getValueFromObject(objectMap, extensionElement.getValue(), extensionElement.getClazz(), resource));
				}
			}
		}
	}

	/**
	 * Adds only the extensions whose URLs are not in knownLogicalExtensions. Example: extension
	 * URLs {a, b, c} with known [b] add a and c. The key set is copied into a new HashSet so
	 * removeAll leaves the multi-valued map itself unchanged.
	 */
	public static void handleUnknownExtensions(BaseElement fhirElement, BaseResource resource,
			List<String> knownLogicalExtensions, Map<String, Object> objectMap) {
		final MultiValuedMap<String, Object> extensionsObj = (MultiValuedMap) objectMap.get("extension");
		if (extensionsObj != null) {
			final Set<String> keySet = new HashSet<>(extensionsObj.keySet());
			keySet.removeAll(knownLogicalExtensions);
			addUndeclaredExtensions(fhirElement, resource, objectMap, extensionsObj, false, Collections.emptySet(),
					keySet, true);
		}
	}

	/**
	 * Checks only List values, so null or non-list values pass silently. Example: a three-item
	 * list with max 2 throws with "Size was 3 but expected 2 at most."
	 */
	public static void validateMaxSizeOfList(Object value, String name, int max) {
		if (value instanceof List) {
			final List list = (List) value;
			if (list.size() > max) {
				throw new UnsupportedOperationException(String.format("Cardinality for field '%s' has been violated: Size was %s but expected %s at most.", 
						name, list.size(), max));
			}
		}
	}

}
