/*
 * Holds one aid record as a FHIR DSTU2 block made of twelve child values, each of which is carried
 * as an extension with its own URL. Values arrive either through the chainable lazy getters and
 * setters, or through setValuesFromMap. That method reads a parsed map keyed by those URLs, checks
 * per-URL counts against the map's "extension" entry, overwrites every field, and then passes the
 * known URLs to handleUnknownExtensions. HAPI relies on isEmpty and
 * getAllPopulatedChildElementsOfType, which cover the same twelve fields.
 * getFieldValuesForSearchParam turns a field name into string search values and delegates dotted
 * ordered-entity names to OrderedEntityDt.
 */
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
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

@SuppressWarnings("Duplicates")
@Block()
public class AidDt
    extends BaseIdentifiableElement
    implements CuraFhirDataType
{

    // region Fields

    public static final String FIELD_STATUS = "status";
    public static final String FIELD_HMINUMBER = "hmiNumber";
    public static final String FIELD_ENTITYIDENTIFIERDISPLAY = "entityIdentifierDisplay";
    public static final String FIELD_HMINAME = "hmiName";
    public static final String FIELD_HMIPRODUCTNUMBER = "hmiProductNumber";
    public static final String FIELD_ISOGROUP = "isoGroup";
    public static final String FIELD_ISOGROUPDESCRIPTION = "isoGroupDescription";
    public static final String FIELD_LASTREQUISITIONID = "lastRequisitionId";
    public static final String FIELD_AIDENTITYID = "aidEntityId";
    public static final String FIELD_ORDEREDENTITY = "orderedEntity";
    public static final String FIELD_DELIVERYDATE = "deliveryDate";
    public static final String FIELD_RETURNDATE = "returnDate";

    public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/status";
    public static final String EXTURL_HMINUMBER = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiNumber";
    public static final String EXTURL_ENTITYIDENTIFIERDISPLAY =
        "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/entityIdentifierDisplay";
    public static final String EXTURL_HMINAME = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiName";
    public static final String EXTURL_HMIPRODUCTNUMBER =
        "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiProductNumber";
    public static final String EXTURL_ISOGROUP = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroup";
    public static final String EXTURL_ISOGROUPDESCRIPTION =
        "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroupDescription";
    public static final String EXTURL_LASTREQUISITIONID =
        "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/lastRequisitionId";
    public static final String EXTURL_AIDENTITYID = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/aidEntityId";
    public static final String EXTURL_ORDEREDENTITY =
        "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity";
    public static final String EXTURL_DELIVERYDATE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/deliveryDate";
    public static final String EXTURL_RETURNDATE = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/returnDate";

    /**
     * Declared with CodeDt as the child type but held as a BoundCodeDt, which extends CodeDt and
     * binds the code to AidActivityStatus; cardinality 0..1.
     */
    @Child(name = FIELD_STATUS, min = 0, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The status of the aid for an activity.")
    protected BoundCodeDt<AidActivityStatus> ourStatus;

    /**
     * Declared 1..1 here, as are hmiName, isoGroup and isoGroupDescription; nothing in this class
     * rejects a missing value, and setValuesFromMap assigns whatever the mapping returns.
     */
    @Child(name = FIELD_HMINUMBER, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_HMINUMBER, definedLocally = false, isModifier = false)
    @Description(
        shortDefinition = "",
        value = "Product identification number for an aid. Can be either an official or a related HMI number.")
    protected StringDt ourHmiNumber;

    @Child(name = FIELD_ENTITYIDENTIFIERDISPLAY, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_ENTITYIDENTIFIERDISPLAY, definedLocally = false, isModifier = false)
    @Description(
        shortDefinition = "",
        value = "The entity identifier, consisting of HMI-number + sequence number.")
    protected StringDt ourEntityIdentifierDisplay;

    @Child(name = FIELD_HMINAME, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_HMINAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Product name for the aid.")
    protected StringDt ourHmiName;

    /**
     * Integer-typed, so its search value comes from getValueAsString rather than toString.
     */
    @Child(name = FIELD_HMIPRODUCTNUMBER, min = 0, max = 1, type = IntegerDt.class)
    @Extension(url = EXTURL_HMIPRODUCTNUMBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The product id from the HMI-base.")
    protected IntegerDt ourHmiProductNumber;

    @Child(name = FIELD_ISOGROUP, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_ISOGROUP, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "ISO group key for the aid.")
    protected StringDt ourIsoGroup;

    @Child(name = FIELD_ISOGROUPDESCRIPTION, min = 1, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_ISOGROUPDESCRIPTION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Textual description of the ISO group key.")
    protected StringDt ourIsoGroupDescription;

    @Child(name = FIELD_LASTREQUISITIONID, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_LASTREQUISITIONID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "ID for the latest requisition that is related to the activity/aid.")
    protected StringDt ourLastRequisitionId;

    @Child(name = FIELD_AIDENTITYID, min = 0, max = 1, type = StringDt.class)
    @Extension(url = EXTURL_AIDENTITYID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "External Fhir Id of the AidEntity linked to this activity")
    protected StringDt ourAidEntityId;

    /**
     * A nested composite whose own fields are reached through the dotted orderedEntity.* names in
     * getFieldValuesForSearchParam, not through FIELD_ORDEREDENTITY.
     */
    @Child(name = FIELD_ORDEREDENTITY, min = 0, max = 1, type = OrderedEntityDt.class)
    @Extension(url = EXTURL_ORDEREDENTITY, definedLocally = false, isModifier = false)
    @Description(
        shortDefinition = "",
        value = "Information about the ordered entity. Consisting of the AidEntity's identifier and ID ")
    protected OrderedEntityDt ourOrderedEntity;

    /**
     * Date-typed like returnDate; both are rendered for search with getValueAsString.
     */
    @Child(name = FIELD_DELIVERYDATE, min = 0, max = 1, type = DateDt.class)
    @Extension(url = EXTURL_DELIVERYDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date the aid was delivered to the citizen")
    protected DateDt ourDeliveryDate;

    @Child(name = FIELD_RETURNDATE, min = 0, max = 1, type = DateDt.class)
    @Extension(url = EXTURL_RETURNDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date the aid was returned to the depot")
    protected DateDt ourReturnDate;

    // endregion

    // region Constructors

    public AidDt()
    {
        // The superclass constructor runs first. The null check keeps any ID already present and
        // otherwise assigns a random UUID string, so an instance built this way starts with an
        // element ID.
        super();

        if (null == this.getElementSpecificId())
        {
            this.setElementSpecificId(UUID.randomUUID().toString());
        }
    }

    public AidDt(
        String theElementSpecificId)
    {
        super();
        // Uses the given ID as is, with no null check and no UUID fallback, unlike the no-argument
        // constructor.
        this.setElementSpecificId(theElementSpecificId);
    }

    // endregion

    // region Overridden methods and methods from implementing/extending classes

    @Override
    public boolean isEmpty()
    {
        // True only when the base element is empty and each of the twelve children is null or
        // itself empty; a child created empty by a lazy getter therefore does not make the block
        // count as populated.
        return super.isBaseEmpty() &&
            ElementUtil.isEmpty(
                ourStatus,
                ourHmiNumber,
                ourEntityIdentifierDisplay,
                ourHmiName,
                ourHmiProductNumber,
                ourIsoGroup,
                ourIsoGroupDescription,
                ourLastRequisitionId,
                ourAidEntityId,
                ourOrderedEntity,
                ourDeliveryDate,
                ourReturnDate
            );
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
        Class<T> theType)
    {
        // Lists the same twelve fields in the same order as isEmpty; a new child field must be
        // added to both lists, or HAPI will not see it when checking or walking the block.
        return ElementUtil.allPopulatedChildElements(
            theType,
            ourStatus,
            ourHmiNumber,
            ourEntityIdentifierDisplay,
            ourHmiName,
            ourHmiProductNumber,
            ourIsoGroup,
            ourIsoGroupDescription,
            ourLastRequisitionId,
            ourAidEntityId,
            ourOrderedEntity,
            ourDeliveryDate,
            ourReturnDate);
    }

    // endregion

    // region Bound getter and setters

    /***
     * ENUM getter The status of the aid for an activity.
     */
    public BoundCodeDt<AidActivityStatus> _getStatus()
    {
        // On first call, creates a BoundCodeDt tied to AidActivityStatus.VALUESET_BINDER and
        // stores it, so callers can set the code on the returned object directly.
        if (ourStatus == null)
        {
            // Only the first call allocates; a value set earlier with _setStatus is returned
            // unchanged.
            ourStatus = new BoundCodeDt<>(AidActivityStatus.VALUESET_BINDER);
        }
        return (ourStatus);
    }

    /***
     * ENUM setter The status of the aid for an activity.
     */
    public AidDt _setStatus(
        BoundCodeDt<AidActivityStatus> theValue)
    {
        // Replaces the field outright, null included, and returns this so setter calls can be
        // chained.
        ourStatus = theValue;
        return this;
    }

    // endregion

    // region Field getters/setters

    public StringDt _getHmiNumber()
    {
        // Same lazy pattern as the status getter. Once called, the field stays non-null until a
        // setter replaces it, so getFieldValuesForSearchParam will read it and rely on its final
        // removeAll to drop an empty value.
        if (ourHmiNumber == null)
        {
            ourHmiNumber = new StringDt();
        }
        return ( ourHmiNumber );
    }

    public AidDt _setHmiNumber(
        StringDt theValue)
    {
        // Accepts null, which undoes any lazy creation; returns this for chaining, like every
        // setter here.
        ourHmiNumber = theValue;
        return this;
    }

    public StringDt _getEntityIdentifierDisplay()
    {
        if (ourEntityIdentifierDisplay == null)
        {
            ourEntityIdentifierDisplay = new StringDt();
        }
        return ( ourEntityIdentifierDisplay );
    }

    public AidDt _setEntityIdentifierDisplay(
        StringDt theValue)
    {
        ourEntityIdentifierDisplay = theValue;
        return this;
    }

    public StringDt _getHmiName()
    {
        if (ourHmiName == null)
        {
            ourHmiName = new StringDt();
        }
        return ( ourHmiName );
    }

    public AidDt _setHmiName(
        StringDt theValue)
    {
        ourHmiName = theValue;
        return this;
    }

    public IntegerDt _getHmiProductNumber()
    {
        // As with the string fields, the IntegerDt stored here starts without a value until the
        // caller sets one on it.
        if (ourHmiProductNumber == null)
        {
            ourHmiProductNumber = new IntegerDt();
        }
        return ( ourHmiProductNumber );
    }

    public AidDt _setHmiProductNumber(
        IntegerDt theValue)
    {
        ourHmiProductNumber = theValue;
        return this;
    }

    public StringDt _getIsoGroup()
    {
        if (ourIsoGroup == null)
        {
            ourIsoGroup = new StringDt();
        }
        return ( ourIsoGroup );
    }

    public AidDt _setIsoGroup(
        StringDt theValue)
    {
        ourIsoGroup = theValue;
        return this;
    }

    public StringDt _getIsoGroupDescription()
    {
        if (ourIsoGroupDescription == null)
        {
            ourIsoGroupDescription = new StringDt();
        }
        return ( ourIsoGroupDescription );
    }

    public AidDt _setIsoGroupDescription(
        StringDt theValue)
    {
        ourIsoGroupDescription = theValue;
        return this;
    }

    public StringDt _getLastRequisitionId()
    {
        if (ourLastRequisitionId == null)
        {
            ourLastRequisitionId = new StringDt();
        }
        return ( ourLastRequisitionId );
    }

    public AidDt _setLastRequisitionId(
        StringDt theValue)
    {
        ourLastRequisitionId = theValue;
        return this;
    }

    public StringDt _getAidEntityId()
    {
        if (null == ourAidEntityId)
        {
            ourAidEntityId = new StringDt();
        }

        return ourAidEntityId;
    }

    public AidDt _setAidEntityId(
        StringDt theAidEntityId)
    {
        ourAidEntityId = theAidEntityId;

        return this;
    }

    public OrderedEntityDt _getOrderedEntity()
    {
        if (null == ourOrderedEntity)
        {
            // Once this creates an empty OrderedEntityDt, the dotted orderedEntity search names
            // delegate to it instead of adding nothing.
            ourOrderedEntity = new OrderedEntityDt();
        }

        return ourOrderedEntity;
    }

    public AidDt _setOrderedEntity(
        OrderedEntityDt theOrderedEntity)
    {
        ourOrderedEntity = theOrderedEntity;

        return this;
    }

    public DateDt _getDeliveryDate()
    {
        if (null == ourDeliveryDate)
        {
            // The DateDt created here holds no date; callers set the value on the returned
            // instance.
            ourDeliveryDate = new DateDt();
        }

        return ourDeliveryDate;
    }

    public AidDt _setDeliveryDate(
        DateDt theDeliveryDate)
    {
        ourDeliveryDate = theDeliveryDate;

        return this;
    }

    public DateDt _getReturnDate()
    {
        if (null == ourReturnDate)
        {
            ourReturnDate = new DateDt();
        }

        return ourReturnDate;
    }

    public AidDt _setReturnDate(
        DateDt theReturnDate)
    {
        ourReturnDate = theReturnDate;

        return this;
    }

    // endregion

    // region Mapping and search methods

    @Override
    public void setValuesFromMap(
        Map<String, Object> theMap,
        BaseResource theParentResource)
    {
        // The element ID is taken from the map through getIdFromObject and reduced to its id part,
        // replacing the UUID given by the no-argument constructor.
        this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theMap).getIdPart());
        // Computed once for all fields. Without an "extension" entry, every count check below
        // receives null and the cast to MultiValuedMap is skipped; when the entry is present, it
        // must be a MultiValuedMap keyed by URL.
        final boolean containsExtensions = theMap.get("extension") != null;

        // Each field follows the same two steps. First, the entries under its URL in the
        // "extension" MultiValuedMap go to validateMaxSizeOfList with a limit of 1. Then the value
        // is read from the top-level map under that same URL. The two steps read different entries
        // of theMap, so whatever builds the map must fill both consistently.
        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_STATUS),
            AidDt.EXTURL_STATUS,
            1
        );
        // Status goes through getValueFromObjectInBoundCode with the AidActivityStatus binder
        // instead of the generic call, and receives neither the map nor the parent resource. A
        // present URL key must hold a non-empty List, because only its first element is taken with
        // iterator().next().
        ourStatus =
            ValueFromObjectUtil.getValueFromObjectInBoundCode(
                theMap.containsKey(AidDt.EXTURL_STATUS) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_STATUS)).iterator().next() :
                    null,
                AidActivityStatus.VALUESET_BINDER
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_HMINUMBER),
            AidDt.EXTURL_HMINUMBER,
            1
        );
        // When the key is absent the input is null, yet the field is still assigned the result;
        // every call therefore overwrites all twelve fields rather than merging into earlier
        // values.
        ourHmiNumber =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_HMINUMBER) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_HMINUMBER)).iterator().next() :
                    null,
                StringDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_ENTITYIDENTIFIERDISPLAY),
            AidDt.EXTURL_ENTITYIDENTIFIERDISPLAY,
            1
        );
        ourEntityIdentifierDisplay =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_ENTITYIDENTIFIERDISPLAY) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_ENTITYIDENTIFIERDISPLAY)).iterator().next() :
                    null,
                StringDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_HMINAME),
            AidDt.EXTURL_HMINAME,
            1
        );
        ourHmiName =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_HMINAME) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_HMINAME)).iterator().next() :
                    null,
                StringDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_HMIPRODUCTNUMBER),
            AidDt.EXTURL_HMIPRODUCTNUMBER,
            1
        );
        // Same pattern with IntegerDt.class as the target, leaving the conversion to an integer
        // type to getValueFromObject.
        ourHmiProductNumber =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_HMIPRODUCTNUMBER) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_HMIPRODUCTNUMBER)).iterator().next() :
                    null,
                IntegerDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_ISOGROUP),
            AidDt.EXTURL_ISOGROUP,
            1
        );
        ourIsoGroup =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_ISOGROUP) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_ISOGROUP)).iterator().next() :
                    null,
                StringDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_ISOGROUPDESCRIPTION),
            AidDt.EXTURL_ISOGROUPDESCRIPTION,
            1
        );
        ourIsoGroupDescription =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_ISOGROUPDESCRIPTION) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_ISOGROUPDESCRIPTION)).iterator().next() :
                    null,
                StringDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_LASTREQUISITIONID),
            AidDt.EXTURL_LASTREQUISITIONID,
            1
        );
        ourLastRequisitionId =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_LASTREQUISITIONID) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_LASTREQUISITIONID)).iterator().next() :
                    null,
                StringDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_AIDENTITYID),
            AidDt.EXTURL_AIDENTITYID,
            1
        );
        ourAidEntityId =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_AIDENTITYID) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_AIDENTITYID)).iterator().next() :
                    null,
                StringDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_ORDEREDENTITY),
            AidDt.EXTURL_ORDEREDENTITY,
            1
        );
        // The nested block is built through the same generic call, with OrderedEntityDt.class as
        // the target and the parent resource passed on.
        ourOrderedEntity =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_ORDEREDENTITY) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_ORDEREDENTITY)).iterator().next() :
                    null,
                OrderedEntityDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_DELIVERYDATE),
            AidDt.EXTURL_DELIVERYDATE,
            1
        );
        // Both date fields are converted to DateDt the same way.
        ourDeliveryDate =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_DELIVERYDATE) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_DELIVERYDATE)).iterator().next() :
                    null,
                DateDt.class,
                theParentResource
            );

        ValueFromObjectUtil.validateMaxSizeOfList(
            (!containsExtensions) ?
                null :
                ((MultiValuedMap<String, ?>) theMap.get("extension")).get(AidDt.EXTURL_RETURNDATE),
            AidDt.EXTURL_RETURNDATE,
            1
        );
        ourReturnDate =
            ValueFromObjectUtil.getValueFromObject(
                theMap,
                theMap.containsKey(AidDt.EXTURL_RETURNDATE) ?
                    ((List<?>) theMap.get(AidDt.EXTURL_RETURNDATE)).iterator().next() :
                    null,
                DateDt.class,
                theParentResource
            );

        // Runs last, after every known field is set, and receives the twelve known URLs together
        // with the map. A new field needs its URL added to this list as well, or it will not be
        // among the URLs passed as known.
        ValueFromObjectUtil.handleUnknownExtensions(
            this,
            theParentResource,
            Arrays.asList(
                EXTURL_STATUS,
                EXTURL_HMINUMBER,
                EXTURL_ENTITYIDENTIFIERDISPLAY,
                EXTURL_HMINAME,
                EXTURL_HMIPRODUCTNUMBER,
                EXTURL_ISOGROUP,
                EXTURL_ISOGROUPDESCRIPTION,
                EXTURL_LASTREQUISITIONID,
                EXTURL_AIDENTITYID,
                EXTURL_ORDEREDENTITY,
                EXTURL_DELIVERYDATE,
                EXTURL_RETURNDATE),
            theMap);
    }

    public List<String> getFieldValuesForSearchParam(
        String theName)
    {
        // Built fresh on each call. There is no default case, so an unrecognised name matches no
        // case and the result is an empty list.
        List<String> values = new ArrayList<>();

        // A switch on a String requires theName to be non-null; a null name throws
        // NullPointerException before any case runs.
        switch (theName)
        {
            case FIELD_STATUS:
                // Each case checks its field for null first, so a field that was never set and
                // never touched by its getter contributes nothing.
                if (null != ourStatus)
                {
                    // For status, the code string comes from the BoundCodeDt through getValue.
                    values.add(ourStatus.getValue());
                }
                break;
            case FIELD_HMINUMBER:
                if (null != ourHmiNumber)
                {
                    // String fields use toString on the StringDt; a field created empty by a lazy
                    // getter may add an entry with no text, which the removeAll at the end drops.
                    values.add(ourHmiNumber.toString());
                }
                break;
            case FIELD_ENTITYIDENTIFIERDISPLAY:
                if (null != ourEntityIdentifierDisplay)
                {
                    values.add(ourEntityIdentifierDisplay.toString());
                }
                break;
            case FIELD_HMINAME:
                if (null != ourHmiName)
                {
                    values.add(ourHmiName.toString());
                }
                break;
            case FIELD_HMIPRODUCTNUMBER:
                if (null != ourHmiProductNumber)
                {
                    // The integer is rendered with getValueAsString, so a value of 42 becomes
                    // "42".
                    values.add(ourHmiProductNumber.getValueAsString());
                }
                break;
            case FIELD_ISOGROUP:
                if (null != ourIsoGroup)
                {
                    values.add(ourIsoGroup.toString());
                }
                break;
            case FIELD_ISOGROUPDESCRIPTION:
                if (null != ourIsoGroupDescription)
                {
                    values.add(ourIsoGroupDescription.toString());
                }
                break;
            case FIELD_LASTREQUISITIONID:
                if (null != ourLastRequisitionId)
                {
                    values.add(ourLastRequisitionId.toString());
                }
                break;
            case FIELD_AIDENTITYID:
                if (null != ourAidEntityId)
                {
                    values.add(ourAidEntityId.toString());
                }
                break;
            // Dates use getValueAsString, which gives the date's text form at the precision it
            // holds.
            case FIELD_DELIVERYDATE:
                if (null != ourDeliveryDate)
                {
                    values.add(ourDeliveryDate.getValueAsString());
                }
                break;
            case FIELD_RETURNDATE:
                if (null != ourReturnDate)
                {
                    values.add(ourReturnDate.getValueAsString());
                }
                break;
            // orderedEntity on its own is not a case; only these three dotted names are. The full
            // dotted name is passed to OrderedEntityDt, and every value it returns is added.
            case "orderedEntity.displayString":
            case "orderedEntity.idString":
            case "orderedEntity.orderedEntityAdjustmentDescription":
                if (null != ourOrderedEntity)
                {
                    values.addAll(ourOrderedEntity.getFieldValuesForSearchParam(theName));
                }
                break;

        }

        // removeAll removes every occurrence of null, the text "null" and the empty string, so a
        // list of ["42", null, ""] becomes ["42"]; this keeps fields that exist but hold no value
        // out of the search values.
        values.removeAll(Arrays.asList(null, "null", ""));

        return values;
    }

    public Aid wrap()
    {
        // Passes this instance to the Aid constructor; each call creates a new wrapper.
        return new Aid(this);
    }

    // endregion

}
