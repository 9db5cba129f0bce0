/*
 * Represents a titled link attachment as a HAPI FHIR DSTU2 block element: a required title, a
 * required link URL and any number of identifiers, each carried as an extension under a
 * careCommunicationLinkAttachment URL. An element gets an id on construction. It is then filled by
 * the chained setters and lazy getters or by setValuesFromMap from a parsed map, which checks
 * occurrence counts for the two single-valued children and reads identifiers as a list.
 * getFieldValuesForSearchParam turns the stored values into search strings, and wrap hands the
 * element to the CareCommunicationLinkAttachment wrapper.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CareCommunicationLinkAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class CareCommunicationLinkAttachmentDt extends BaseIdentifiableElement
    implements
      CuraFhirDataType {

  /**
   * Parameter names compared exactly by getFieldValuesForSearchParam.
   */
  public final static String FIELD_IDENTIFIER = "identifier";

  public final static String FIELD_TITLE = "title";

  public final static String FIELD_LINKURL = "linkUrl";

  public final static String EXTURL_TITLE = "http://curafhir.dk/x/careCommunicationLinkAttachment/title";
  public final static String EXTURL_IDENTIFIER =
    "http://curafhir.dk/x/careCommunicationLinkAttachment/identifier";
  public final static String EXTURL_LINKURL = "http://curafhir.dk/x/careCommunicationLinkAttachment/linkUrl";

  /**
   * Title and link URL are each required and single-valued, so setValuesFromMap caps their
   * extension count at 1.
   */
  @Child(name = FIELD_TITLE, min = 1, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "Title for URL")
  @Extension(url = EXTURL_TITLE, isModifier = false, definedLocally = false)
  protected StringDt ourTitle;

  @Child(name = FIELD_LINKURL, min = 1, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "Attached URL")
  @Extension(url = EXTURL_LINKURL, isModifier = false, definedLocally = false)
  protected StringDt ourLinkUrl;

  /**
   * Unbounded list; for this child setValuesFromMap does no size check.
   */
  @Child(name = FIELD_IDENTIFIER, min = 0, max = Child.MAX_UNLIMITED, type = IdentifierDt.class)
  @Description(shortDefinition = "", value = "Identifiers associated with this Communication that are defined by business processes and/ or used to refer to it when a direct URL reference to the resource itself is not appropriate (e.g. in CDA documents, or in written / printed documentation).")
  @Extension(url = EXTURL_IDENTIFIER, isModifier = false, definedLocally = false)
  protected List<IdentifierDt> ourIdentifier;

  /**
   * Sets a random UUID as the element id if none exists yet.
   */
  public CareCommunicationLinkAttachmentDt() {
    if (getElementSpecificId() == null) {
      setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  public CareCommunicationLinkAttachmentDt(String theId) {
    setElementSpecificId(theId);
  }

  @Override
  public boolean isEmpty() {
    // ElementUtil treats the identifier list as empty when it is null or holds only empty items,
    // together with the two strings.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourTitle, ourLinkUrl, ourIdentifier);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourTitle, ourLinkUrl, ourIdentifier);
  }

  public StringDt _getTitle() {
    if (ourTitle == null) {
      ourTitle = new StringDt();
    }
    return ourTitle;
  }

  public CareCommunicationLinkAttachmentDt _setTitle(StringDt theValue) {
    ourTitle = theValue;
    return this;
  }

  public StringDt _getLinkUrl() {
    if (ourLinkUrl == null) {
      ourLinkUrl = new StringDt();
    }
    return ourLinkUrl;
  }

  public CareCommunicationLinkAttachmentDt _setLinkUrl(StringDt theValue) {
    ourLinkUrl = theValue;
    return this;
  }

  /**
   * Creates and stores an empty list on first use, so identifiers can be added to the returned
   * list directly.
   */
  public List<IdentifierDt> _getIdentifier() {
    if (ourIdentifier == null) {
      ourIdentifier = new ArrayList<>();
    }
    return ourIdentifier;
  }

  public CareCommunicationLinkAttachmentDt _setIdentifier(List<IdentifierDt> theValue) {
    ourIdentifier = theValue;
    return this;
  }

  @Override
  public void setValuesFromMap(Map<String, Object> theMap, BaseResource theParentResource) {

    // The element id is set first, from the id part of the id read from the map.
    setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());

    // Counts are checked against the extension multi-valued map, while values come from top-level
    // keys named by each URL.
    boolean hasExtensions = theMap.get("extension") != null;

    // At most one title extension is allowed; null is passed when the map has no extension entry.
    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, ?>) theMap.get("extension")).get(EXTURL_TITLE) : null,
      EXTURL_TITLE,
      1);
    // Uses the first entry of the list under the title URL, so a present key needs at least one
    // entry.
    ourTitle = ValueFromObjectUtil.getValueFromObject(
      theMap,
      theMap.containsKey(EXTURL_TITLE)
        ? ((List<Object>) theMap.get(EXTURL_TITLE)).iterator().next()
        : null,
      StringDt.class,
      theParentResource);

    ValueFromObjectUtil.validateMaxSizeOfList(
      hasExtensions ? ((MultiValuedMap<String, ?>) theMap.get("extension")).get(EXTURL_LINKURL) : null,
      EXTURL_LINKURL,
      1);
    ourLinkUrl = ValueFromObjectUtil.getValueFromObject(
      theMap,
      theMap.containsKey(EXTURL_LINKURL)
        ? ((List<Object>) theMap.get(EXTURL_LINKURL)).iterator().next()
        : null,
      StringDt.class,
      theParentResource);

    // Passes the whole object under the identifier URL, or null if the key is absent, to be
    // converted item by item into an identifier list.
    ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(
      theMap,
      theMap.containsKey(EXTURL_IDENTIFIER) ? theMap.get(EXTURL_IDENTIFIER) : null,
      IdentifierDt.class,
      theParentResource);

    // Called after every child is set, with the three consumed URLs as the known set.
    ValueFromObjectUtil.handleUnknownExtensions(
      this,
      theParentResource,
      Arrays.asList(EXTURL_TITLE, EXTURL_LINKURL, EXTURL_IDENTIFIER),
      theMap);
  }

  /**
   * Returns search strings for one parameter; other names give an empty list, and a null name
   * throws.
   */
  public List<String> getFieldValuesForSearchParam(String theSearchParam) {
    List<String> values = new ArrayList<>();

    switch (theSearchParam) {
      case FIELD_IDENTIFIER:
        if (ourIdentifier != null) {
          for (IdentifierDt identifier : ourIdentifier) {
            // Each identifier yields system|value with no system-less variant; system S and value
            // V give S|V, and a missing system gives null|V.
            values.add(identifier.getSystem() + "|" + identifier.getValue());
          }
        }
        break;
      case FIELD_TITLE:
        if (ourTitle != null) {
          values.add(ourTitle.toString());
        }
        break;
      case FIELD_LINKURL:
        if (ourLinkUrl != null) {
          values.add(ourLinkUrl.toString());
        }
        break;
    }
    // Removes every null, "null" and "" entry; composite strings stay.
    values.removeAll(Arrays.asList(null, "null", ""));
    return values;
  }

  /**
   * Wraps this element in a new CareCommunicationLinkAttachment, built afresh on each call.
   */
  public CareCommunicationLinkAttachment wrap() {
    return new CareCommunicationLinkAttachment(this);
  }
}
