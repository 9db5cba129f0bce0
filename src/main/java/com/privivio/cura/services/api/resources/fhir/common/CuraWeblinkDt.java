/*
 * Holds a web link as a required URI plus an optional display title, each stored as an extension,
 * and fits into HAPI FHIR's element model through isEmpty and child traversal. setValuesFromMap
 * fills both fields from a map keyed by extension URL. It limits each URL to one value before
 * reading it and passes the remaining extensions to the shared handler.
 * getFieldValuesForSearchParam exposes the URI or the title as search strings, and wrap returns
 * the wrapper type built around the element.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWeblink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * An element for holding a web link with an optional display title.
 */
@Block
public class CuraWeblinkDt extends BaseIdentifiableElement implements CuraFhirDataType {
	public static final String EXTURL_TITLE      = "http://curafhir.dk/x/weblink/title";
	public static final String EXTURL_URI        = "http://curafhir.dk/x/weblink/uri";

	public static final String FIELD_TITLE       = "title";
	public static final String FIELD_URI         = "uri";

	/**
	 * The minimum of 0 lets the title be absent, while the URI below is declared with a minimum of
	 * 1.
	 */
	@Child(max = 1, min = 0, name = FIELD_TITLE, type = StringDt.class)
	@Description(shortDefinition = "", value = "A title to be shown instead of the link. E.g. used in varportal to get a nice procedure name.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_TITLE)
	protected StringDt ourTitle;
	@Child(max = 1, min = 1, name = FIELD_URI, type = UriDt.class)
	@Description(shortDefinition = "", value = "A valid web link.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_URI)
	protected UriDt ourUri;

	/**
	 * Assigns a random UUID as the element id when none is set, so every element built this way
	 * has one.
	 */
	public CuraWeblinkDt() {
		if (getElementSpecificId() == null) {
			setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	public CuraWeblinkDt(final String elementId) {
		setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// Counts as empty only when the base part, the title and the URI are all empty.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourTitle, ourUri);
	}

	@Override
	public <T extends IElement>List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourTitle, ourUri);
	}

	/**
	 * Creates an empty title on first access for in-place editing; the field is then non-null, so
	 * the title branch of the search method no longer skips it.
	 */
	public StringDt _getTitle() {
		if (ourTitle == null) {
			ourTitle = new StringDt();
		}
		return ourTitle;
	}

	public CuraWeblinkDt _setTitle(final StringDt theValue) {
		ourTitle = theValue;
		return this;
	}

	public UriDt _getUri() {
		if (ourUri == null) {
			ourUri = new UriDt();
		}
		return ourUri;
	}

	public CuraWeblinkDt _setUri(final UriDt theValue) {
		ourUri = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
		final boolean hasExtension = valueMap.get("extension") != null;
		// Counts the title entries under the "extension" multimap; null is checked when there is
		// no "extension" entry at all.
		Collection<Object> values = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_TITLE) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_TITLE, 1);
		// Takes only the first element of the list stored under the title URL, or passes null when
		// that key is missing.
		ourTitle = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_TITLE) ? ((List<Object>)valueMap.get(EXTURL_TITLE)).iterator().next() : null, StringDt.class, parentResource);
		values = hasExtension ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_URI) : null;
		ValueFromObjectUtil.validateMaxSizeOfList(values, EXTURL_URI, 1);
		ourUri = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_URI) ? ((List<Object>)valueMap.get(EXTURL_URI)).iterator().next() : null, UriDt.class, parentResource);
		// Given both known URLs so that only other extensions are treated as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_TITLE,EXTURL_URI) , valueMap);
	}

	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		final List<String> result = new ArrayList<>();
		switch (searchParam) {
			// The case labels reuse the FIELD_ constants, so renaming a field name also changes
			// which search parameter names are accepted.
			case FIELD_URI: {
				if(ourUri != null) {
					result.add(ourUri.getValue());
				}
				break;
			}
			case FIELD_TITLE: {
				if(ourTitle != null) {
					// The title is indexed through the StringDt's toString rather than getValue.
					result.add(ourTitle.toString());
				}
				break;
			}
		}
		// Removes null, literal "null" and empty entries, for example from a URI element that
		// holds no value, so a parameter with nothing to index yields an empty list.
		result.removeAll(Arrays.asList(null, "null", ""));
		return result;
	}

	public CuraWeblink wrap() {
		return new CuraWeblink(this);
	}
}
