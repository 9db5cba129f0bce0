/*
 * Holds the current state of a depot aid entity as a HAPI FHIR DSTU2 block: a status code bound to
 * AidEntityStatus, optional aid-location and citizen identifiers, an optional reason coding and an
 * optional comment. Each child is tied by annotations to its own extension URL. setValuesFromMap
 * fills all five children from a parsed value map, checks each URL's extensions against a limit of
 * one, and passes leftover extensions to handleUnknownExtensions. getFieldValuesForSearchParam
 * turns one named child into search strings, and wrap hands the element to DepotCurrentState.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.ExtensionDt;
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
import com.privivio.cura.services.api.resources.wrapper.common.DepotCurrentState;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@Block()
public class DepotCurrentStateDt extends BaseIdentifiableElement implements CuraFhirDataType {

    /**
     * setValuesFromMap uses these URLs as keys in both the extension multimap and the value map,
     * and lists them as the known URLs for handleUnknownExtensions, so a URL changed here changes
     * what counts as known.
     */
    public static final String EXTURL_DEPOTSTATE = "http://curafhir.dk/x/DepotAidEntity/currentState/depotState";
    public static final String EXTURL_AIDLOCATION = "http://curafhir.dk/x/DepotAidEntity/currentState/aidLocation";
    public static final String EXTURL_CITIZEN = "http://curafhir.dk/x/DepotAidEntity/currentState/citizen";
    public static final String EXTURL_REASON = "http://curafhir.dk/x/DepotAidEntity/currentState/reason";
    public static final String EXTURL_COMMENT = "http://curafhir.dk/x/DepotAidEntity/currentState/comment";

    public static final String FIELD_DEPOTSTATE = "depotState";
    public static final String FIELD_AIDLOCATION = "aidLocation";
    public static final String FIELD_CITIZEN = "citizen";
    public static final String FIELD_REASON = "reason";
    public static final String FIELD_COMMENT = "comment";

    /**
     * The null check keeps any id already set while the superclass was built; otherwise a random
     * UUID string becomes the element id.
     */
    public DepotCurrentStateDt() {

        if(this.getElementSpecificId() == null) {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Takes the caller's id as given; no random UUID is generated here.
     */
    public DepotCurrentStateDt(String elementId) {

        setElementSpecificId(elementId);
    }

    /**
     * The annotation declares CodeDt while the field holds a BoundCodeDt, which ties the code to
     * AidEntityStatus through its VALUESET_BINDER.
     */
    @Child(name = DepotCurrentStateDt.FIELD_DEPOTSTATE, min = 1, max = 1, type = {CodeDt.class})
    @Extension(url = DepotCurrentStateDt.EXTURL_DEPOTSTATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The state of this entity describing whether the entity is inStock, onLoan etc. If value is onLoan either localStorage or citizen must have a value")
    protected BoundCodeDt<AidEntityStatus> ourDepotState;

    @Child(name = DepotCurrentStateDt.FIELD_AIDLOCATION, min = 0, max = 1, type = {IdentifierDt.class})
    @Extension(url = DepotCurrentStateDt.EXTURL_AIDLOCATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "May contain the id of the aidLocation where the aid entity is located")
    protected IdentifierDt ourAidLocation;

    @Child(name = DepotCurrentStateDt.FIELD_CITIZEN, min = 0, max = 1, type = {IdentifierDt.class})
    @Extension(url = DepotCurrentStateDt.EXTURL_CITIZEN, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "May contain the id of the citizen that has the aid entity")
    protected IdentifierDt ourCitizen;

    @Child(name = DepotCurrentStateDt.FIELD_REASON, min = 0, max = 1, type = {CodingDt.class})
    @Extension(url = DepotCurrentStateDt.EXTURL_REASON, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Reason the entity changed state to either repair or assessment. Should be nulled if not specifically set during state change")
    protected CodingDt ourReason;

    @Child(name = DepotCurrentStateDt.FIELD_COMMENT, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = DepotCurrentStateDt.EXTURL_COMMENT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Comment related to the state change for either repair or assessment. Should be nulled if not specifically set during state change")
    protected StringDt ourComment;

    @Override
    public boolean isEmpty() {

        // True only when the base parts and all five children are empty.
        return super.isBaseEmpty()
            && ElementUtil.isEmpty(ourDepotState, ourAidLocation, ourCitizen, ourReason, ourComment);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {

        // Returns only the populated children whose type matches theType; the cast to List<T> is
        // unchecked.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDepotState, ourAidLocation, ourCitizen, ourReason, ourComment);
    }

    public BoundCodeDt<AidEntityStatus> _getDepotState() {

        // Creates the child on first access and stores it, so changes made through the returned
        // object stay in this element. After this call the field is no longer null, which
        // getFieldValuesForSearchParam relies on.
        if (ourDepotState == null) {
            return ourDepotState = new BoundCodeDt<>(AidEntityStatus.VALUESET_BINDER);
        }

        return ourDepotState;
    }

    /**
     * Returns this so setters can be chained; passing null clears the child.
     */
    public DepotCurrentStateDt _setDepotState(BoundCodeDt<AidEntityStatus> theValue) {

        this.ourDepotState = theValue;
        return this;
    }

    public IdentifierDt _getAidLocation() {

        // Same lazy creation as _getDepotState; the new empty identifier is kept in the field.
        if(ourAidLocation == null) {
            return ourAidLocation = new IdentifierDt();
        }

        return ourAidLocation;
    }

    /**
     * Chainable; null removes the aid location.
     */
    public DepotCurrentStateDt _setAidLocation(IdentifierDt theValue) {

        this.ourAidLocation = theValue;
        return this;
    }

    public IdentifierDt _getCitizen() {

        // Lazily creates and stores an empty identifier on first access.
        if(ourCitizen == null) {
            return ourCitizen = new IdentifierDt();
        }

        return ourCitizen;
    }

    public DepotCurrentStateDt _setCitizen(IdentifierDt theValue) {

        this.ourCitizen = theValue;
        return this;
    }

    public CodingDt _getReason() {

        // Lazily creates and stores an empty coding, so a reason then counts as present for search
        // even if blank.
        if(ourReason == null) {
            return ourReason = new CodingDt();
        }

        return ourReason;
    }

    public DepotCurrentStateDt _setReason(CodingDt theValue) {

        this.ourReason = theValue;
        return this;
    }

    public StringDt _getComment() {

        // Lazily creates and stores an empty string element.
        if(ourComment == null) {
            return ourComment = new StringDt();
        }

        return ourComment;
    }

    public DepotCurrentStateDt _setComment(StringDt theValue) {

        this.ourComment = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {

        // Replaces any id set by the constructor with the id part read from the map.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

        // Guards the multimap casts below; with no "extension" entry every extension collection is
        // null when handed to validateMaxSizeOfList.
        boolean hasExtension = valueMap.get("extension") != null;

        /****************************** DEPOT STATE ******************************/

        Collection<ExtensionDt> extDepotState = hasExtension ? ((MultiValuedMap<String, ExtensionDt>)
            valueMap.get("extension")).get(DepotCurrentStateDt.EXTURL_DEPOTSTATE) : null;

        // Passes a limit of 1, so at most one depot-state extension is expected.
        ValueFromObjectUtil.validateMaxSizeOfList(extDepotState, DepotCurrentStateDt.EXTURL_DEPOTSTATE, 1);

        // The value comes from the map entry keyed by the URL, a List whose first item is used;
        // the extension collection above is only checked, not read. An absent key yields null,
        // while a present but empty list makes iterator().next() throw NoSuchElementException.
        ourDepotState = ValueFromObjectUtil.getValueFromObjectInBoundCode(
            valueMap.containsKey(DepotCurrentStateDt.EXTURL_DEPOTSTATE)
                ? ((List) valueMap.get(DepotCurrentStateDt.EXTURL_DEPOTSTATE)).iterator().next()
                : null, AidEntityStatus.VALUESET_BINDER);

        /****************************** AID LOCATION ******************************/

        Collection<ExtensionDt> extAidLocation = hasExtension ? ((MultiValuedMap<String, ExtensionDt>)
            valueMap.get("extension")).get(DepotCurrentStateDt.EXTURL_AIDLOCATION) : null;

        // Applies the same one-extension limit to the aid location.
        ValueFromObjectUtil.validateMaxSizeOfList(extAidLocation, DepotCurrentStateDt.EXTURL_AIDLOCATION, 1);

        // Unlike the bound code, conversion gets the whole map and the parent resource along with
        // the first list item.
        ourAidLocation = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(DepotCurrentStateDt.EXTURL_AIDLOCATION)
                ? ((List) valueMap.get(DepotCurrentStateDt.EXTURL_AIDLOCATION)).iterator().next()
                : null, IdentifierDt.class, parentResource);

        /****************************** CITIZEN ******************************/

        Collection<ExtensionDt> extCitizen = hasExtension ? ((MultiValuedMap<String, ExtensionDt>)
            valueMap.get("extension")).get(DepotCurrentStateDt.EXTURL_CITIZEN) : null;

        // Applies the same one-extension limit to the citizen.
        ValueFromObjectUtil.validateMaxSizeOfList(extCitizen, DepotCurrentStateDt.EXTURL_CITIZEN, 1);

        // Same first-item conversion, producing an IdentifierDt.
        ourCitizen = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(DepotCurrentStateDt.EXTURL_CITIZEN)
                ? ((List) valueMap.get(DepotCurrentStateDt.EXTURL_CITIZEN)).iterator().next()
                : null, IdentifierDt.class, parentResource);

        /****************************** REASON ******************************/

        Collection<ExtensionDt> extReason = hasExtension ? ((MultiValuedMap<String, ExtensionDt>)
            valueMap.get("extension")).get(DepotCurrentStateDt.EXTURL_REASON) : null;

        // Applies the same one-extension limit to the reason.
        ValueFromObjectUtil.validateMaxSizeOfList(extReason, DepotCurrentStateDt.EXTURL_REASON, 1);

        // Converted to a CodingDt.
        ourReason = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(DepotCurrentStateDt.EXTURL_REASON)
                ? ((List) valueMap.get(DepotCurrentStateDt.EXTURL_REASON)).iterator().next()
                : null, CodingDt.class, parentResource);

        /****************************** COMMENT ******************************/

        Collection<ExtensionDt> extComment = hasExtension ? ((MultiValuedMap<String, ExtensionDt>)
            valueMap.get("extension")).get(DepotCurrentStateDt.EXTURL_COMMENT) : null;

        // Applies the same one-extension limit to the comment.
        ValueFromObjectUtil.validateMaxSizeOfList(extComment, DepotCurrentStateDt.EXTURL_COMMENT, 1);

        // Converted to a StringDt; afterwards the unknown-extension handler is given all five
        // URLs, so only other extensions count as unknown.
        ourComment = ValueFromObjectUtil.getValueFromObject(valueMap,
            valueMap.containsKey(DepotCurrentStateDt.EXTURL_COMMENT)
                ? ((List) valueMap.get(DepotCurrentStateDt.EXTURL_COMMENT)).iterator().next()
                : null, StringDt.class, parentResource);

        /****************************** handle unknowns ******************************/

        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
            DepotCurrentStateDt.EXTURL_DEPOTSTATE,
            DepotCurrentStateDt.EXTURL_AIDLOCATION,
            DepotCurrentStateDt.EXTURL_CITIZEN,
            DepotCurrentStateDt.EXTURL_REASON,
            DepotCurrentStateDt.EXTURL_COMMENT), valueMap);
    }

    /**
     * Usually yields zero or one value; a reason without a system yields two, and any param not in
     * the switch yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String param) {

        List<String> values = new ArrayList<>();

        switch(param) {

            case DepotCurrentStateDt.FIELD_DEPOTSTATE:

                // A depot state whose code is unset gives a null value, which the cleanup at the
                // end drops.
                if (ourDepotState != null) {

                    values.add(ourDepotState.getValue());
                }
                break;

            case DepotCurrentStateDt.FIELD_AIDLOCATION:

                if (ourAidLocation != null) {

                    // Builds "system|value", so system "s" and value "7" gives "s|7". String
                    // concatenation turns a missing part into the text "null", so an absent system
                    // gives "null|7", which the cleanup does not drop because it is not exactly
                    // "null".
                    values.add(ourAidLocation.getSystem() + "|" + ourAidLocation.getValue());
                }
                break;

            case DepotCurrentStateDt.FIELD_CITIZEN:

                if (ourCitizen != null) {

                    // Same "system|value" form as the aid location.
                    values.add(ourCitizen.getSystem() + "|" + ourCitizen.getValue());
                }
                break;

            case DepotCurrentStateDt.FIELD_REASON:

                if (ourReason != null) {

                    // The system is read once so the null check below matches the string built
                    // here.
                    String system = ourReason.getSystem();
                    values.add(system + "|" + ourReason.getCode());

                    if (system == null) {

                        // With system null and code "c" the list becomes ["null|c", "|c"], and the
                        // "|c" entry gives a code-only form.
                        values.add("|" + ourReason.getCode());
                    }
                }
                break;

            case DepotCurrentStateDt.FIELD_COMMENT:

                if (ourComment != null) {

                    // Takes the comment's string form from toString.
                    values.add(ourComment.toString());
                }
                break;
        }

        // Drops entries that are exactly null, "null" or "".
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    /*********************** METHOD SPECIFIC FOR USE HERE ***********************/

    public DepotCurrentState wrap() {
        // Builds a new DepotCurrentState from this element each time it is called.
        return new DepotCurrentState(this);
    }
}
