/*
 * Holds one state change of an aid entity as a HAPI FHIR block element, with each of its five
 * children carried as an extension at a fixed URL. setValuesFromMap fills the children from a
 * generic map: for each URL it first checks there is at most one occurrence, then converts the
 * first supplied value. getFieldValuesForSearchParam turns one child into search strings, and wrap
 * hands the element to the DepotState wrapper. The _get accessors create an empty child on first
 * read and keep it, so later null checks in the search code see that child as present.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.DepotState;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block
public class DepotStateDt extends BaseIdentifiableElement implements CuraFhirDataType {

  public static final String EXTURL_DEPOTSTATE = "http://curafhir.dk/x/DepotAidTrackingEvent/state/depotState";
  public static final String EXTURL_AIDLOCATION = "http://curafhir.dk/x/DepotAidTrackingEvent/state/aidLocation";
  public static final String EXTURL_CITIZEN = "http://curafhir.dk/x/DepotAidTrackingEvent/state/citizen";
  public static final String EXTURL_REASON = "http://curafhir.dk/x/DepotAidTrackingEvent/state/reason";
  public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidTrackingEvent/state/comment";

  public static final String FIELD_DEPOTSTATE = "depotState";
  public static final String FIELD_AIDLOCATION = "aidLocation";
  public static final String FIELD_CITIZEN = "citizen";
  public static final String FIELD_REASON = "reason";
  public static final String FIELD_COMMENT = "comment";


  @Child(name = "aidLocation", min = 0, max = 1, type = IdentifierDt.class)
  @Extension(url = EXTURL_AIDLOCATION, isModifier = false, definedLocally = false)
  @Description(shortDefinition ="", value="May contain the id of the aidLocation where the aid entity is located")
  protected IdentifierDt ourAidLocation;

  @Child(name = "citizen", min = 0, max = 1, type = IdentifierDt.class)
  @Extension(url = EXTURL_CITIZEN, isModifier = false, definedLocally = false)
  @Description(shortDefinition ="", value="May contain the id of the citizen that has the aid entity")
  protected IdentifierDt ourCitizen;

  @Child(name = "comment", min = 0, max = 1, type = StringDt.class)
  @Extension(url = EXTURL_COMMENT, isModifier = false, definedLocally = false)
  @Description(shortDefinition ="", value="Comment related to the state change")
  protected StringDt ourComment;

  /**
   * Only depotState has min = 1; it is bound through AidEntityStatus.VALUESET_BINDER, so its code
   * is tied to the AidEntityStatus value set.
   */
  @Child(name = "depotState", min = 1, max = 1, type = CodeDt.class)
  @Extension(url = EXTURL_DEPOTSTATE, isModifier = false, definedLocally = false)
  @Description(shortDefinition ="", value="The state of this entity describing whether the entity is inStock, onLoan etc. If value is onLoan either localStorage or citizen must have a value")
  protected BoundCodeDt<AidEntityStatus> ourDepotState;

  @Child(name = "reason", min = 0, max = 1, type = CodingDt.class)
  @Extension(url = EXTURL_REASON, isModifier = false, definedLocally = false)
  @Description(shortDefinition ="", value="Reason the entity changed state")
  protected CodingDt ourReason;


  /**
   * Gives a fresh element a random UUID as its element id unless one is already set;
   * setValuesFromMap replaces this id with the one read from its input.
   */
  public DepotStateDt() {
    if (this.getElementSpecificId() == null) {
      this.setElementSpecificId(UUID.randomUUID().toString());
    }
  }

  /**
   * Uses the given id as is, with no UUID fallback when it is null.
   */
  public DepotStateDt(String theElementSpecificId) {
    this.setElementSpecificId(theElementSpecificId);
  }

  @Override
  public boolean isEmpty() {
    // Counts as empty only when both the base element and every one of the five children are
    // empty; this list must stay in step with the one in getAllPopulatedChildElementsOfType.
    return super.isBaseEmpty() && ElementUtil.isEmpty(ourDepotState, ourAidLocation,ourCitizen,ourReason,ourComment);
  }

  @Override
  public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
    return ElementUtil.allPopulatedChildElements(theType, ourDepotState, ourAidLocation,ourCitizen,ourReason,ourComment);
  }


  /**
   * Creates the bound code with the value-set binder on first access and stores it, so callers can
   * set a value on the returned object directly.
   */
  public BoundCodeDt<AidEntityStatus> _getDepotState() {
    if (ourDepotState == null) {
      ourDepotState = new BoundCodeDt<>(AidEntityStatus.VALUESET_BINDER);
    }
    return ourDepotState;
  }

  /**
   * Like the other _set methods, it stores the argument as given, null included, and returns this
   * for chaining.
   */
  public DepotStateDt _setDepotState(BoundCodeDt<AidEntityStatus> theValue) {
    ourDepotState = theValue;
    return this;
  }

  /**
   * Same lazy pattern as _getDepotState: an empty IdentifierDt is created and kept when the field
   * is null.
   */
  public IdentifierDt _getAidLocation() {
    if (ourAidLocation == null) {
      ourAidLocation = new IdentifierDt();
    }
    return ourAidLocation;
  }

  public DepotStateDt _setAidLocation(IdentifierDt theValue) {
    ourAidLocation = theValue;
    return this;
  }

  public IdentifierDt _getCitizen() {
    if (ourCitizen == null) {
      ourCitizen = new IdentifierDt();
    }
    return ourCitizen;
  }

  public DepotStateDt _setCitizen(IdentifierDt theValue) {
    ourCitizen = theValue;
    return this;
  }

  public CodingDt _getReason() {
    if (ourReason == null) {
      ourReason = new CodingDt();
    }
    return ourReason;
  }

  public DepotStateDt _setReason(CodingDt theValue) {
    ourReason = theValue;
    return this;
  }

  public StringDt _getComment() {
    if (ourComment == null) {
      ourComment = new StringDt();
    }
    return ourComment;
  }

  public DepotStateDt _setComment(StringDt theValue) {
    ourComment = theValue;
    return this;
  }


  @Override
  public void setValuesFromMap(Map<String, Object> objectValues, BaseResource theParentResource) {

    // The element id becomes the id part read from the map, so any UUID assigned by the no-arg
    // constructor is discarded here.
    this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(objectValues).getIdPart());

    // validate that we do not get more values than the cardinality allows
    final boolean useExtensionMap = objectValues.get("extension") != null;
    // When the map has an "extension" entry it is cast to a multimap from URL to values, and the
    // values for this URL are size-checked against 1; without that entry null is passed to the
    // check.
    Collection<Object> extension = useExtensionMap ?
                            ((MultiValuedMap<String,Object>)objectValues.get("extension")).get(EXTURL_DEPOTSTATE) : null;
    // The size check looks at the extension multimap, but the value itself comes from the
    // top-level entry keyed by the same URL, and only the first element of that list is used; an
    // absent key passes null to the converter.
    ValueFromObjectUtil.validateMaxSizeOfList(extension, EXTURL_DEPOTSTATE, 1);
    // extract entity depotState
    ourDepotState = ValueFromObjectUtil.getValueFromObjectInBoundCode(objectValues.containsKey(EXTURL_DEPOTSTATE) ?
                            ((List<Object>) objectValues.get(EXTURL_DEPOTSTATE)).iterator().next() : null, AidEntityStatus.VALUESET_BINDER);

    extension = useExtensionMap ?
            ((MultiValuedMap<String,Object>)objectValues.get("extension")).get(EXTURL_AIDLOCATION) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(extension, EXTURL_AIDLOCATION, 1);
    // The other children go through getValueFromObject with their target class and the parent
    // resource, whereas depotState uses the bound-code conversion so it keeps the value-set
    // binder.
    ourAidLocation = ValueFromObjectUtil.getValueFromObject(objectValues, objectValues.containsKey(EXTURL_AIDLOCATION) ?
                    ((List<Object>) objectValues.get(EXTURL_AIDLOCATION)).iterator().next() : null, IdentifierDt.class, theParentResource);

    extension = useExtensionMap ?
            ((MultiValuedMap<String,Object>)objectValues.get("extension")).get(EXTURL_CITIZEN) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(extension, EXTURL_CITIZEN, 1);
    ourCitizen = ValueFromObjectUtil.getValueFromObject(objectValues, objectValues.containsKey(EXTURL_CITIZEN) ?
            ((List<Object>) objectValues.get(EXTURL_CITIZEN)).iterator().next() : null, IdentifierDt.class, theParentResource);

    extension = useExtensionMap ?
            ((MultiValuedMap<String,Object>)objectValues.get("extension")).get(EXTURL_REASON) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(extension, EXTURL_REASON, 1);
    ourReason = ValueFromObjectUtil.getValueFromObject(objectValues, objectValues.containsKey(EXTURL_REASON) ?
            ((List<Object>) objectValues.get(EXTURL_REASON)).iterator().next() : null, CodingDt.class, theParentResource);
    
    extension = useExtensionMap ?
            ((MultiValuedMap<String,Object>)objectValues.get("extension")).get(EXTURL_COMMENT) : null;
    ValueFromObjectUtil.validateMaxSizeOfList(extension, EXTURL_COMMENT, 1);
    ourComment = ValueFromObjectUtil.getValueFromObject(objectValues, objectValues.containsKey(EXTURL_COMMENT) ?
            ((List<Object>) objectValues.get(EXTURL_COMMENT)).iterator().next() : null, StringDt.class, theParentResource);




    // Every extension URL outside these five is treated as unknown, so a new child must be added
    // to this list as well as to isEmpty and getAllPopulatedChildElementsOfType.
    ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, Arrays.asList(EXTURL_DEPOTSTATE, EXTURL_AIDLOCATION,EXTURL_CITIZEN,EXTURL_REASON,EXTURL_COMMENT), objectValues);

  }

  /**
   * Builds the search strings for one parameter; identifiers become "system|value", so system
   * "urn:a" with value "42" gives "urn:a|42".
   */
  public List<String> getFieldValuesForSearchParam(String theSearchParamName) {
    final List<String> values = new ArrayList<>();
    switch (theSearchParamName) {
      case FIELD_DEPOTSTATE:
        if (ourDepotState != null) {
          values.add(ourDepotState.getValue());
        }
        break;
      case FIELD_AIDLOCATION:
        if (ourAidLocation != null) {
          values.add(ourAidLocation.getSystem() + "|" + ourAidLocation.getValue());
        }
        break;
      case FIELD_CITIZEN:
        if (ourCitizen != null) {
          values.add(ourCitizen.getSystem() + "|" + ourCitizen.getValue());
        }
        break;
      case FIELD_REASON:
        if (ourReason != null) {
          // A reason without a system yields two entries: code "lost" gives "null|lost" and then
          // "|lost".
          final String codeSystem = ourReason.getSystem();
          values.add(codeSystem + "|" + ourReason.getCode());
          if (codeSystem == null) {
            values.add("|" + ourReason.getCode());
          }
        }
        break;
      case FIELD_COMMENT:
        if (ourComment != null) {
          values.add(ourComment.toString());
        }
        break;
      default:
        break;
    }
    // Remove unwanted values
    values.removeAll(Arrays.asList(null,"null",""));
    // The removal drops every null, literal "null" and empty string, so, for example, a depotState
    // with no code value yields an empty list.
    return values;
  }

  /**
   * Passes this instance itself to the DepotState wrapper.
   */
  public DepotState wrap() {
    return new DepotState(this);
  }



}
