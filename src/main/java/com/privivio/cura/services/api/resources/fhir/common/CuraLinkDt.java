/*
 * Holds a link as a FHIR block element with an optional url, description and creation date. Each
 * of the three children is also declared as an extension under a fixed url. setValuesFromMap fills
 * the element from a parsed value map: for each child it checks the extension occurs at most once,
 * then reads it, and it hands any other extensions to handleUnknownExtensions.
 * getFieldValuesForSearchParam turns one child into search strings, and wrap puts the element
 * inside a new CuraLink. The lazy getters store an empty child on first call, so afterwards the
 * field is non-null even though it holds no value.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CuraLinkDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/*
	 * Fields
	 */
	public static final String FIELD_URL = "url";
  /**
   * The FIELD_ names are also the keys that getFieldValuesForSearchParam accepts.
   */
  public static final String FIELD_DESCRIPTION = "description";
  public static final String FIELD_DATE = "date";

  /*
   * Extension urls
   */
	public static final String EXTURL_URL = "http://curafhir.dk/x/link/url";
  /**
   * Each extension url is looked up twice: in the "extension" multimap to count occurrences, and
   * as a top-level key of the value map to read the value.
   */
  public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/link/description";
  public static final String EXTURL_DATE = "http://curafhir.dk/x/link/date";

	/**
	 * min 0 and max 1 make each child optional and single-valued.
	 */
	@Child(name = FIELD_URL, min = 0, max = 1, type = UriDt.class)
	@Description(shortDefinition="", value="An external link to info describing the unit")
	@Extension(url = EXTURL_URL, isModifier = false, definedLocally = false)
	protected UriDt ourUrl;

  @Child(name = FIELD_DESCRIPTION, min = 0, max = 1, type = StringDt.class)
  @Description(shortDefinition="", value="A description of what can be found via the link")
  @Extension(url = EXTURL_DESCRIPTION, isModifier = false, definedLocally = false)
  protected StringDt ourDescription;

  @Child(name = FIELD_DATE, min = 0, max = 1, type = DateTimeDt.class)
  @Description(shortDefinition="", value="Creation time for this link")
  @Extension(url = EXTURL_DATE, isModifier = false, definedLocally = false)
  protected DateTimeDt ourDate;

  /*
   * Constructors
   */
  public CuraLinkDt()
  {
    super();
    // Gives every new link a distinct random id when the base constructor left none.
    // setValuesFromMap later overwrites it.
    if(getElementSpecificId() == null)
    {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Uses the given id as is, with no random fallback.
   */
  public CuraLinkDt(String id)
  {
    super();
    setElementSpecificId(id);
  }

	@Override
	public boolean isEmpty() {
		// True only when the base part and all three children carry no content.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourUrl, ourDescription, ourDate);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
			Class<T> theType) {
		return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourUrl,
        ourDescription, ourDate);
	}

	/*
	 * Getters and setters
	 */
	public UriDt _getUrl() {
  	// Never returns null. The created UriDt stays in the field, so later null checks in
  	// getFieldValuesForSearchParam see a non-null but empty url.
  	if (ourUrl == null) {
  		ourUrl = new UriDt();
  	}
  	return ourUrl;
  }

	public CuraLinkDt _setUrl(UriDt theValue) {
	  ourUrl = theValue;
	  return this;
  }

  public StringDt _getDescription() {
    if (ourDescription == null) {
      ourDescription = new StringDt();
    }
    return ourDescription;
  }

  public CuraLinkDt _setDescription(StringDt theValue) {
    ourDescription = theValue;
    return this;
  }

  public DateTimeDt _getDate() {
    if (ourDate == null) {
      ourDate = new DateTimeDt();
    }
    return ourDate;
  }

  public CuraLinkDt _setDate(DateTimeDt theValue) {
    ourDate = theValue;
    return this;
  }

  /*
   * Read methods
   */
  @Override
  public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
  {
    // The id from the map replaces whatever id the constructor assigned.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
    // When there is no "extension" entry, the size checks below receive null instead of a
    // collection.
    boolean isExtension = valueMap.get("extension") != null;
    /* url */
    ValueFromObjectUtil.validateMaxSizeOfList(isExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_URL) : null, EXTURL_URL, 1);
    // Only the first entry of the list stored under the extension url is used, so that list must
    // hold at least one entry. If the key is absent, null is passed as the source value.
    ourUrl = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_URL) ? ((List) valueMap.get(EXTURL_URL)).iterator().next() : null, UriDt.class, parentResource);
    /* description */
    ValueFromObjectUtil.validateMaxSizeOfList(isExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null, EXTURL_DESCRIPTION, 1);
    ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DESCRIPTION) ? ((List) valueMap.get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, parentResource);
    /* date */
    ValueFromObjectUtil.validateMaxSizeOfList(isExtension ? ((MultiValuedMap) valueMap.get("extension")).get(EXTURL_DATE) : null, EXTURL_DATE, 1);
    ourDate = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_DATE) ? ((List) valueMap.get(EXTURL_DATE)).iterator().next() : null, DateTimeDt.class, parentResource);
    /* extensions other than the ones read above */
    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_URL, EXTURL_DESCRIPTION, EXTURL_DATE), valueMap);
  }

  /**
   * Returns an empty list for a param that matches none of the three field names.
   */
  public List<String> getFieldValuesForSearchParam(String param)
  {
    List<String> values = new ArrayList<>();
    switch (param)
    {
      case FIELD_URL:
        if(ourUrl != null) values.add(ourUrl.getValue());
        break;
      case FIELD_DESCRIPTION:
        if(ourDescription != null) values.add(ourDescription.toString());
        break;
      case FIELD_DATE:
        if(ourDate != null) values.add(ourDate.getValueAsString());
        break;
    }
    // removeAll drops every null, literal "null" and empty entry. For example, a date child that
    // exists but holds no value gives a null string here, and the result is an empty list.
    values.removeAll(Arrays.asList((String)null, "null", ""));
    return values;
  }

  public CuraLink wrap() {
    // Builds a new wrapper on each call, around this same element.
    return new CuraLink(this);
  }
}
