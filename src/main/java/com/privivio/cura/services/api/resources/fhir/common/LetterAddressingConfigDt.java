package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.LetterAddressingConfig;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI block type for the letter addressing configuration; each child is carried as a Cura
 * extension keyed by its EXTURL constant, so the URL strings must stay in step with the
 * annotations and with setValuesFromMap.
 */
@Block()
public class LetterAddressingConfigDt extends BaseIdentifiableElement implements CuraFhirDataType
{
    @SuppressWarnings("unused") // used by HAPI API
    public LetterAddressingConfigDt()
    {
        // Give each element a UUID, to align with HAPI's element id management.
        if (this.getElementSpecificId() == null)
        {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    /**
     * Keeps the caller's id as given, with no UUID fallback, so a null id leaves the element
     * without an element-specific id.
     */
    public LetterAddressingConfigDt(String id)
    {
        this.setElementSpecificId(id);
    }

    @Override
    public boolean isEmpty()
    {
        // Empty only when both the base element and all three children are empty; a child created
        // by a lazy getter but left unfilled still counts as empty here.
        return super.isBaseEmpty() && ElementUtil.isEmpty(ourSender, ourResponseType, ourResponseAddress);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType)
    {
        // Must list the same children as isEmpty, otherwise HAPI traversal and the emptiness check
        // disagree about which children exist.
        return ElementUtil.allPopulatedChildElements(theType, ourSender, ourResponseType, ourResponseAddress);
    }

    /**
     * Gets the value(s) for <b>sender</b> (Sender)
     *
     * <p>
     * <b>Definition:</b>
     * The Doc2Mail sender that will be used to send letters for the organization.
     * </p>
     */
    public SenderDt _getSender()
    {
        // Lazily creates the child so callers can chain setters without null checks; note that
        // merely calling the getter attaches an empty SenderDt.
        if (ourSender == null)
        {
            ourSender = new SenderDt();
        }
        return ourSender;
    }

    /**
     * Sets the value(s) for <b>sender</b> (Sender)
     *
     * <p>
     * <b>Definition:</b>
     * The Doc2Mail sender that will be used to send letters for the organization.
     * </p>
     */
    public LetterAddressingConfigDt _setSender(SenderDt theValue)
    {
        ourSender = theValue;
        return this;
    }


    public static final String EXTURL_SENDER = "http://curafhir.dk/x/letterAddressingConfig/sender";
    public static final String FIELD_SENDER = "sender";

    @Child(name = FIELD_SENDER, min = 0, type = { SenderDt.class })
    @Description(shortDefinition = "", value = "The Doc2Mail sender that will be used to send letters for the organization.")
    @Extension (url = EXTURL_SENDER, definedLocally = false, isModifier = false)
    protected SenderDt ourSender;


    /**
     * Gets the value(s) for <b>responseType</b> (ResponseType)
     *
     * <p>
     * <b>Definition:</b>
     * Defines whether the recipient can respond to the letter, and whether a custom mailbox should be chosen.
     * </p>
     */
    public BoundCodeDt<CommunicationRequestResponseTypeValueSet> _getResponseType()
    {
        if (ourResponseType == null)
        {
            // The binder ties the code to the CommunicationRequestResponseTypeValueSet, so values
            // are read and written through that value set's enum.
            ourResponseType = new BoundCodeDt<CommunicationRequestResponseTypeValueSet>(CommunicationRequestResponseTypeValueSet.VALUESET_BINDER);
        }
        return ourResponseType;
    }

    /**
     * Sets the value(s) for <b>responseType</b> (ResponseType)
     *
     * <p>
     * <b>Definition:</b>
     * Defines whether the recipient can respond to the letter, and whether a custom mailbox should be chosen.
     * </p>
     */
    public LetterAddressingConfigDt _setResponseType(BoundCodeDt<CommunicationRequestResponseTypeValueSet> theValue)
    {
        ourResponseType = theValue;
        return this;
    }


    public static final String EXTURL_RESPONSETYPE = "http://curafhir.dk/x/letterAddressingConfig/responseType";
    public static final String FIELD_RESPONSETYPE = "responseType";

    /**
     * Declared as CodeDt for HAPI's model scan, while the field holds a BoundCodeDt; min = 1 marks
     * it as required.
     */
    @Child(name = FIELD_RESPONSETYPE, min = 1, type = {CodeDt.class})
    @Description(shortDefinition = "", value = "Defines whether the recipient can respond to the letter, and whether a custom mailbox should be chosen.")
    @Extension(url = EXTURL_RESPONSETYPE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<CommunicationRequestResponseTypeValueSet> ourResponseType;

    /**
     * Gets the value(s) for <b>responseAddress</b> (ResponseAddress)
     *
     * <p>
     * <b>Definition:</b>
     * Designates a response address from the 'LetterConfiguration' system setting. This must be set if and only if responseType is USER_CHOICE_OF_ANSWERS. It must be listed in the system setting  as a possible response address for the given sender.
     * </p>
     */
    public ResponseAddressDt _getResponseAddress()
    {
        if (ourResponseAddress == null)
        {
            ourResponseAddress = new ResponseAddressDt();
        }
        return ourResponseAddress;
    }

    /**
     * Sets the value(s) for <b>responseAddress</b> (ResponseAddress)
     *
     * <p>
     * <b>Definition:</b>
     * Designates a response address from the 'LetterConfiguration' system setting. This must be set if and only if responseType is USER_CHOICE_OF_ANSWERS. It must be listed in the system setting  as a possible response address for the given sender.
     * </p>
     */
    public LetterAddressingConfigDt _setResponseAddress(ResponseAddressDt theValue)
    {
        ourResponseAddress = theValue;
        return this;
    }


    public static final String EXTURL_RESPONSEADDRESS = "http://curafhir.dk/x/letterAddressingConfig/responseAddress";
    public static final String FIELD_RESPONSEADDRESS = "responseAddress";

    /**
     * The rule that this is set exactly when responseType is USER_CHOICE_OF_ANSWERS is only
     * described here, not enforced by this class.
     */
    @Child(name = FIELD_RESPONSEADDRESS, min = 0, type = { ResponseAddressDt.class })
    @Description(shortDefinition = "", value = "Designates a response address from the 'LetterConfiguration' system setting. This must be set if and only if responseType is USER_CHOICE_OF_ANSWERS. It must be listed in the system setting  as a possible response address for the given sender.")
    @Extension (url = EXTURL_RESPONSEADDRESS, definedLocally = false, isModifier = false)
    protected ResponseAddressDt ourResponseAddress;


    @Override
    public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource)
    {
        // The id is restored first so the element keeps the id from the incoming map instead of
        // the UUID the no-arg constructor assigned.
        setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
        boolean hasExtensions = valueMap.get("extension") != null;

        // Each extension may occur at most once; the check runs before the read because the read
        // below takes only the first entry of the list.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_SENDER) : null, EXTURL_SENDER, 1);
        // With no entry under this URL the object passed is null, and the field is set from that
        // null value, replacing any earlier sender.
        ourSender = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_SENDER) ? ((List) valueMap.get(EXTURL_SENDER)).iterator().next() : null, SenderDt.class, parentResource);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSETYPE) : null, EXTURL_RESPONSETYPE, 1);
        // Bound codes go through their own helper so the value-set binder is applied to the raw
        // code.
        ourResponseType = ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.containsKey(EXTURL_RESPONSETYPE) ? ((List) valueMap.get(EXTURL_RESPONSETYPE)).iterator().next() : null, CommunicationRequestResponseTypeValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_RESPONSEADDRESS) : null, EXTURL_RESPONSEADDRESS, 1);
        ourResponseAddress = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.containsKey(EXTURL_RESPONSEADDRESS) ? ((List) valueMap.get(EXTURL_RESPONSEADDRESS)).iterator().next() : null, ResponseAddressDt.class, parentResource);

        // Runs after the known URLs are consumed; any extension not in this list is passed on for
        // generic handling rather than dropped silently here.
        ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(EXTURL_SENDER, EXTURL_RESPONSETYPE, EXTURL_RESPONSEADDRESS), valueMap);
    }

    public List<String> getFieldValuesForSearchParam(String theSearchParam)
    {
        List<String> listToReturn = new ArrayList<>();
        // Search paths are matched as exact strings; an unknown path returns an empty list.
        switch (theSearchParam)
        {
            case "sender.display":
                if (ourSender != null)
                {
                    listToReturn.addAll(ourSender.getFieldValuesForSearchParam(theSearchParam));
                }
                break;
            case "sender.certificateFileName":
                if (ourSender != null)
                {
                    listToReturn.addAll(ourSender.getFieldValuesForSearchParam(theSearchParam));
                }
                break;
            case "responseType":
                if (ourResponseType != null)
                {
                    // Unlike the nested cases, this adds the raw code string, which may be null
                    // and is removed by the filter below.
                    listToReturn.add(ourResponseType.getValue());
                }
                break;
            case "responseAddress.code":
                if (ourResponseAddress != null)
                {
                    listToReturn.addAll(ourResponseAddress.getFieldValuesForSearchParam(theSearchParam));
                }
                break;
            case "responseAddress.display":
                if (ourResponseAddress != null)
                {
                    listToReturn.addAll(ourResponseAddress.getFieldValuesForSearchParam(theSearchParam));
                }
                break;
        }

        // Removes every null, literal "null" and empty string, so callers never index blank
        // values; a real value spelled "null" is dropped too.
        listToReturn.removeAll(Arrays.asList(null,"null",""));
        return listToReturn;
    }

    public LetterAddressingConfig wrap()
    {
        return new LetterAddressingConfig(this);
    }
}
