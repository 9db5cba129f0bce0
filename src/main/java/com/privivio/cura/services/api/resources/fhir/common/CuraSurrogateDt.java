/*
 * Models a consent surrogate as a HAPI FHIR DSTU2 block with a title and a full name, each carried
 * as an extension under its own URL and both required by their annotations. setValuesFromMap fills
 * the two fields from a parsed map keyed by those URLs after checking that each occurs at most
 * once, then hands all other extensions to ValueFromObjectUtil. getFieldValuesForSearchParam
 * returns the string value of either field for search, and wrap exposes the element through
 * CuraSurrogate.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSurrogate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;
import org.hl7.fhir.instance.model.api.IBaseExtension;

@Block
public class CuraSurrogateDt extends BaseIdentifiableElement implements CuraFhirDataType {

  //------------------------ Constants ------------------------//

  public static final String EXTURL_TITLE = "http://curafhir.dk/x/CuraConsent/surrogate/title";
  /**
   * Both URLs are the keys that setValuesFromMap reads and also the known-extension list passed to
   * handleUnknownExtensions, so the two uses must stay in step.
   */
  public static final String EXTURL_NAME = "http://curafhir.dk/x/CuraConsent/surrogate/name";


  public static final String FIELD_TITLE = "title";
  public static final String FIELD_NAME = "name";

  //------------------------ Properties ------------------------//

  @Child(name = FIELD_TITLE, min = 1, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "The title of the surrogate (Doctor, Professor, Uncle...).")
  @Extension(url = EXTURL_TITLE, definedLocally = false, isModifier = false)
  protected StringDt ourTitle;

  @Child(name = FIELD_NAME, min = 1, max = 1, type = StringDt.class)
  @Description(shortDefinition = "", value = "The full name of the surrogate.")
  @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
  protected StringDt ourName;

  //------------------------ Constructors ------------------------//

  public CuraSurrogateDt() {
    // Assigns a random UUID as the element id when none is set yet.
    if (this.getElementSpecificId() == null) {
      this.setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Uses the given id unchanged, with no UUID fallback.
   */
  public CuraSurrogateDt(String theId) {
    this.setElementSpecificId(theId);
  }

  //------------------------ Methods ------------------------//

  @Override
  public boolean isEmpty() {
    // True only when the inherited base part, the title and the name are all empty.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourTitle, ourName);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourTitle, ourName);
  }

  //------------------------ Getters and Setters ------------------------//

  public StringDt _getTitle() {
    // Creating and keeping an empty StringDt makes the field non-null from here on, even though it
    // has no value.
    if (ourTitle == null) {
      ourTitle = new StringDt();
    }
    return ourTitle;
  }

  /**
   * Stores the value as given, null included, and returns this for chaining.
   */
  public CuraSurrogateDt _setTitle(StringDt theValue) {
    this.ourTitle = theValue;
    return this;
  }

  public StringDt _getName() {
    if (ourName == null) {
      ourName = new StringDt();
    }
    return ourName;
  }

  public CuraSurrogateDt _setName(StringDt theValue) {
    this.ourName = theValue;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void setValuesFromMap(Map<String, Object> theValueObjects, BaseResource theContext) {
    // The id is replaced first, taken from the map through ValueFromObjectUtil.
    this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueObjects).getIdPart());

    boolean isExtended = theValueObjects.get("extension") != null;

    // Each field is checked against the "extension" multimap for at most one occurrence, then read
    // from the first element of the list under its URL; an empty list there would throw
    // NoSuchElementException.
    ValueFromObjectUtil.validateMaxSizeOfList(isExtended ? ((MultiValuedMap<String, IBaseExtension<?, ExtensionDt>>)theValueObjects.get("extension")).get(EXTURL_TITLE) : null, EXTURL_TITLE, 1);
    this.ourTitle = ValueFromObjectUtil.getValueFromObject(theValueObjects, theValueObjects.containsKey(EXTURL_TITLE) ? ((List<Object>)theValueObjects.get(EXTURL_TITLE)).iterator().next() : null, StringDt.class, theContext);
    ValueFromObjectUtil.validateMaxSizeOfList(isExtended ? ((MultiValuedMap<String, IBaseExtension<?, ExtensionDt>>)theValueObjects.get("extension")).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
    this.ourName = ValueFromObjectUtil.getValueFromObject(theValueObjects, theValueObjects.containsKey(EXTURL_NAME) ? ((List<Object>)theValueObjects.get(EXTURL_NAME)).iterator().next() : null, StringDt.class, theContext);
    // Only extensions other than title and name are left to handleUnknownExtensions.
    ValueFromObjectUtil.handleUnknownExtensions(this, theContext, Arrays.asList(EXTURL_TITLE, EXTURL_NAME), theValueObjects);
  }


    /**
     * Returns the title or name text for search, or an empty list for any other field name.
     */
    public List<String> getFieldValuesForSearchParam(String theFieldName) {
        List <String> searchFields = new ArrayList<>();

        switch(theFieldName) {
            case FIELD_TITLE:   // string
                if( this.ourTitle != null) {
                    searchFields.add(this.ourTitle.toString());
                }
                break;
            case FIELD_NAME:   // string
                if( this.ourName != null) {
                    searchFields.add(this.ourName.toString());
                }
                break;
        }
        // Removes null, "null" and empty entries, so a field created by a lazy getter but never
        // filled adds nothing.
        searchFields.removeAll(Arrays.asList(null,"null",""));
        return searchFields;
    }

    /**
     * Returns a new CuraSurrogate wrapper around this element.
     */
    public CuraSurrogate wrap() {
      return new CuraSurrogate(this);
    }

}
