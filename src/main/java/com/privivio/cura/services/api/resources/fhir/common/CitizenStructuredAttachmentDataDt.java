/*
 * Holds one structured attachment entry for a citizen as a FHIR DSTU2 block with two required
 * children, a category coding and the attachment URL, each bound to its own extension URL. Values
 * arrive either through the chained _set methods or from a parsed map in setValuesFromMap, which
 * replaces the element id and both fields. The lazy _get methods store an empty value on first
 * access, which affects the null checks in getFieldValuesForSearchParam. That method turns a field
 * into search strings chosen by its FIELD_ name, and wrap gives the element to its wrapper type.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CitizenStructuredAttachmentData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Attachment data associated with a citizen
 */
@Block()
public class CitizenStructuredAttachmentDataDt extends BaseIdentifiableElement implements CuraFhirDataType {

  /**
   * These names are used both as the child names in the annotations and as the param keys in
   * getFieldValuesForSearchParam.
   */
  public static final String FIELD_CATEGORYCODE = "categoryCode";

  public static final String FIELD_URL = "url";

  @Description(shortDefinition = "", value = "Category type")
  @Child(max = 1, min = 1, name = FIELD_CATEGORYCODE, type = CodingDt.class)
  @Extension(url = CitizenStructuredAttachmentDataDt.EXTURL_CATEGORYCODE, definedLocally = false, isModifier = false)
  protected CodingDt ourCategoryCode;
  public static final String EXTURL_CATEGORYCODE = "http://curafhir.dk/x/CuraCitizen/attachmentData/categoryCode";

  @Description(shortDefinition = "", value = "URL of the attachment. Must match an existing attachment on this resource")
  @Child(max = 1, min = 1, name = FIELD_URL, type = UriDt.class)
  @Extension(url = CitizenStructuredAttachmentDataDt.EXTURL_URL, definedLocally = false, isModifier = false)
  protected UriDt ourUrl;

  public static final String EXTURL_URL = "http://curafhir.dk/x/CuraCitizen/attachmentData/url";

  /**
   * A new element starts with a random UUID as its element id; setValuesFromMap overwrites it with
   * the id from the map.
   */
  public CitizenStructuredAttachmentDataDt() {
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  public CitizenStructuredAttachmentDataDt(String theElementId) {
    setElementSpecificId(theElementId);
  }

  @Override
  public boolean isEmpty() {
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourUrl, ourCategoryCode);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourUrl, ourCategoryCode);
  }

  public UriDt _getUrl() {
    if (ourUrl == null) {
      ourUrl = new UriDt();
    }
    return ourUrl;
  }

  public CitizenStructuredAttachmentDataDt _setUrl(UriDt theValue) {
    ourUrl = theValue;
    return this;
  }

  /**
   * Never returns null: a missing coding is replaced by a new empty CodingDt that remains stored
   * in the field.
   */
  public CodingDt _getCategoryCode() {
    if (ourCategoryCode == null) {
      ourCategoryCode = new CodingDt();
    }
    return ourCategoryCode;
  }

  public CitizenStructuredAttachmentDataDt _setCategoryCode(CodingDt theValue) {
    ourCategoryCode = theValue;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void setValuesFromMap(Map<String, Object> value, BaseResource parentResource) {
    // Replaces the constructor's generated id with the id found in the map.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(value).getIdPart());

    // When the map holds no nested extension map, each limit check below receives null instead of
    // a list.
    boolean hasExtensions = value.get("extension") != null;

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) value.get("extension")).get(EXTURL_URL) : null, EXTURL_URL, 1);
    ourUrl = ValueFromObjectUtil.getValueFromObject(value,
                                                   value.containsKey(EXTURL_URL) ? ((List<Object>)value.get(EXTURL_URL)).iterator().next() : null , UriDt.class, parentResource);
    // Checks the category code entries in the nested extension map against a limit of 1, then
    // reads the first entry of the list under the same key, or null if the key is missing, as a
    // CodingDt.
    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) value.get("extension")).get(EXTURL_CATEGORYCODE) : null, EXTURL_CATEGORYCODE, 1);
    ourCategoryCode = ValueFromObjectUtil.getValueFromObject(value,
                                                   value.containsKey(EXTURL_CATEGORYCODE) ? ((List<Object>)value.get(EXTURL_CATEGORYCODE)).iterator().next() : null , CodingDt.class, parentResource);

    ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_URL, EXTURL_CATEGORYCODE), value);

  }

  public List<String> getFieldValuesForSearchParam(String param) {
    List<String> result = new ArrayList<>();
    switch (param) {
      case FIELD_URL:
        if (ourUrl != null)
          result.add(ourUrl.getValue());
        break;
      // Produces a system|code token: system "s" with code "c" adds "s|c"; with no system it adds
      // "null|c" and then "|c".
      case FIELD_CATEGORYCODE:
        if (ourCategoryCode != null) {
          String codeSystem = ourCategoryCode.getSystem();
          result.add(codeSystem + "|" + ourCategoryCode.getCode());
          if (codeSystem == null) {
            result.add("|" + ourCategoryCode.getCode());
          }
        }
        break;
      default:
        break;
    }

    // Strips null, "null" and empty entries, so an unset URL value yields an empty list; an
    // unknown param also returns an empty list.
    result.removeAll(Arrays.asList(null,"null",""));

    return result;
  }

  /**
   * Returns a fresh wrapper around this same element on every call.
   */
  public CitizenStructuredAttachmentData wrap() {
    return new CitizenStructuredAttachmentData(this);
  }
}
