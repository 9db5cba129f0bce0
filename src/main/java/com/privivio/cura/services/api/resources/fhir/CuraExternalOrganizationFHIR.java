/*
 * Defines a custom FHIR DSTU2 Organization resource for external organizations and carries both
 * the standard elements and eight extension values in its own fields. Each standard element the
 * parent already has is re-declared here, and the parent's accessors for them throw, so all reads
 * and writes go through the underscore-prefixed getters and setters. setValuesFromMap fills every
 * field from a parsed map, reading extension values by URL and standard elements by field name.
 * getFieldValuesForSearchParam then turns those same fields back into strings keyed by the same
 * FIELD_ names. isEmpty, equals and hashCode are adjusted to match this field layout.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AddressDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ContactPointDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Organization;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.valuesets.CuraExternalOrganizationTypeValueSet;
import com.privivio.cura.services.api.valuesets.ExternalOrganizationTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The annotations register the class with HAPI under the resource name Organization with its own
 * profile. Every field below marked Child.REPLACE_PARENT takes the place of the parent's element
 * of the same name in the model definition, so parsing and encoding use these fields and not the
 * inherited ones.
 */
@Description(value = "An external organization (such as pharmacy, hospital, etc.) imported from SOR.")
@ResourceDef(id = CuraExternalOrganizationFHIR.FHIR_ID, name = CuraExternalOrganizationFHIR.FHIR_NAME, profile = CuraExternalOrganizationFHIR.FHIR_PROFILE)
public class CuraExternalOrganizationFHIR extends Organization implements CuraFhirResource {

    public static final String FHIR_ID = "CuraExternalOrganization";
    public static final String FHIR_NAME = "Organization";
    /**
     * The profile URL is the fixed prefix followed by FHIR_ID, so changing FHIR_ID also changes
     * the profile and five of the extension URLs below.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public static final String EXTURL_CURAORGANIZATIONTYPE = "http://curafhir.dk/x/curaExternalOrganizationType";
    public static final String EXTURL_SORTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/sorType";
    public static final String EXTURL_PERIOD = "http://curafhir.dk/x/" + FHIR_ID + "/period";
    public static final String EXTURL_ELECTRONICCOMMUNICATION = "http://curafhir.dk/x/" + FHIR_ID + "/electronicCommunication";
    public static final String EXTURL_ORGANIZATIONTYPE = "http://curafhir.dk/x/externalOrganizationType";
    public static final String EXTURL_EXTERNALLASTUPDATEDDATE = "http://curafhir.dk/x/" + FHIR_ID + "/externalLastUpdatedDate";
    public static final String EXTURL_EHMIGLNID = "http://curafhir.dk/x/" + FHIR_ID + "/ehmiGlnId";
    public static final String EXTURL_EHMIORGANIZATIONID = "http://curafhir.dk/x/" + FHIR_ID + "/ehmiOrganizationId";

    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_CURAORGANIZATIONTYPE = "curaOrganizationType";
    public static final String FIELD_SORTYPE = "sorType";
    public static final String FIELD_PERIOD = "period";
    public static final String FIELD_ELECTRONICCOMMUNICATION = "electronicCommunication";
    public static final String FIELD_ORGANIZATIONTYPE = "organizationType";
    public static final String FIELD_EXTERNALLASTUPDATEDDATE = "externalLastUpdatedDate";
    public static final String FIELD_EHMIGLNID = "ehmiGlnId";
    public static final String FIELD_EHMIORGANIZATIONID = "ehmiOrganizationId";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TELECOM = "telecom";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_PARTOF = "partOf";

    /**
     * min = 1 and max = 1 make this extension required and single-valued in the model. The
     * BoundCodeDt ties its code to the binder of its value set.
     */
    @Child(name = FIELD_CURAORGANIZATIONTYPE, type = CodeDt.class, min = 1, max = 1)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_CURAORGANIZATIONTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of the organization out of a Cura-defined valueset.")
    protected BoundCodeDt<CuraExternalOrganizationTypeValueSet> ourCuraOrganizationType;

    @Child(name = FIELD_SORTYPE, type = StringDt.class)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_SORTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of the organization defined by SOR.")
    protected StringDt ourSorType;

    @Child(name = FIELD_PERIOD, type = PeriodDt.class)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_PERIOD, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The date range that this organization should be considered available")
    protected PeriodDt ourPeriod;

    /**
     * A single coding whose system and code are reported together as one search value.
     */
    @Child(name = FIELD_ELECTRONICCOMMUNICATION, type = CodingDt.class)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_ELECTRONICCOMMUNICATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The EAN/location code number used for electronical communication.")
    protected CodingDt ourElectronicCommunication;

    /**
     * Like the other type extension, this one is required and single-valued, but it is bound to
     * the external type value set instead.
     */
    @Child(name = FIELD_ORGANIZATIONTYPE, type = CodeDt.class, min = 1, max = 1)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_ORGANIZATIONTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The type of the organization out of a externally defined valueset.")
    protected BoundCodeDt<ExternalOrganizationTypeValueSet> ourOrganizationType;

    @Child(name = FIELD_EXTERNALLASTUPDATEDDATE, type = DateTimeDt.class)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_EXTERNALLASTUPDATEDDATE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The updated date coming from the external source")
    protected DateTimeDt ourExternalLastUpdatedDate;

    @Child(name = FIELD_EHMIGLNID, type = StringDt.class)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_EHMIGLNID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Gln id of the organization in EHMI")
    protected StringDt ourEhmiGlnId;

    @Child(name = FIELD_EHMIORGANIZATIONID, type = StringDt.class)
    @Extension(url = CuraExternalOrganizationFHIR.EXTURL_EHMIORGANIZATIONID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Id of the organization in EHMI")
    protected StringDt ourEhmiOrganizationId;

    /**
     * Unbounded list that replaces the parent's identifier element. summary = true keeps it in
     * summary output.
     */
    @Child(name = FIELD_IDENTIFIER, type = IdentifierDt.class, order = Child.REPLACE_PARENT, max = Child.MAX_UNLIMITED, min = 0, summary = true)
    @Description(shortDefinition = "id", value = "Identifier for the organization that is used to identify the organization across multiple disparate systems")
    protected List<IdentifierDt> ourIdentifier;

    /**
     * Marked as a modifier element, so its value can change how the rest of the record is to be
     * read.
     */
    @Child(name = FIELD_ACTIVE, type = BooleanDt.class, order = Child.REPLACE_PARENT, summary = true, modifier = true, max = 1, min = 0)
    @Description(shortDefinition = "status", value = "Whether the organization's record is still in active use. Reflects the state of the external organization at the time it was imported into Cura.")
    protected BooleanDt ourActive;

    /**
     * min = 1 makes the name required in the model, in place of the parent's optional name.
     */
    @Child(name = FIELD_NAME, type = StringDt.class, order = Child.REPLACE_PARENT, summary = true, min = 1, max = 1)
    @Description(shortDefinition = "", value = "A name associated with the organization")
    protected StringDt ourName;

    /**
     * Uses the custom contact point type in place of the standard ContactPointDt. For this reason
     * the parent's ContactPointDt-based telecom accessors cannot be used on this class.
     */
    @Child(name = FIELD_TELECOM, type = CuraContactPointDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "A contact detail for the organization")
    protected List<CuraContactPointDt> ourTelecom;

    @Child(name = FIELD_ADDRESS, type = CuraAddressDt.class, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "An address for the organization")
    protected List<CuraAddressDt> ourAddress;

    /**
     * The declared type limits the reference target to this same resource type, so partOf can only
     * point at another external organization.
     */
    @Child(name = FIELD_PARTOF, type = CuraExternalOrganizationFHIR.class, order = Child.REPLACE_PARENT, summary = true, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The organization of which this organization forms a part")
    protected ResourceReferenceDt ourPartOf;

    /**
     * max = 0 removes the parent's contact element from the model, so it is neither parsed nor
     * encoded. Its type field below is handled the same way.
     */
    @Child(name = "contact", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourContact;

    @Child(name = "type", min = 0, max = 0, order = Child.REPLACE_PARENT)
    @Deprecated
    protected IElement ourType;

    @Override
    public boolean isEmpty() {
        // Empty only when both the inherited resource state and every field declared here are
        // empty. A field that holds an element with no content still counts as empty under
        // ElementUtil.
        return super.isEmpty() && ElementUtil.isEmpty(ourCuraOrganizationType, ourSorType, ourPeriod, ourElectronicCommunication, ourOrganizationType, ourExternalLastUpdatedDate, ourEhmiGlnId, ourEhmiOrganizationId, ourIdentifier, ourActive, ourName, ourTelecom, ourAddress, ourPartOf);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Walks only the fields declared in this class. Populated children stored in the parent's
        // own fields are not returned.
        return ElementUtil.allPopulatedChildElements(theType, ourCuraOrganizationType, ourSorType, ourPeriod, ourElectronicCommunication, ourOrganizationType, ourExternalLastUpdatedDate, ourEhmiGlnId, ourEhmiOrganizationId, ourIdentifier, ourActive, ourName, ourTelecom, ourAddress, ourPartOf);
    }

    public BoundCodeDt<CuraExternalOrganizationTypeValueSet> _getCuraOrganizationType() {
        // Lazily creates and stores an empty code bound to the value set, so the field stays
        // non-null after the first call. Because of that, getFieldValuesForSearchParam will then
        // enter this field's branch; an empty value there is dropped by the final filter.
        if (ourCuraOrganizationType == null) {
            ourCuraOrganizationType = new BoundCodeDt<>(CuraExternalOrganizationTypeValueSet.VALUESET_BINDER);
        }
        return ourCuraOrganizationType;
    }

    public CuraExternalOrganizationFHIR _setCuraOrganizationType(BoundCodeDt<CuraExternalOrganizationTypeValueSet> theValue) {
        // Stores the given instance as it is, null included. Null leaves the field unset until the
        // getter recreates it.
        ourCuraOrganizationType = theValue;
        return this;
    }

    public StringDt _getSorType() {
        if (ourSorType == null) {
            ourSorType = new StringDt();
        }
        return ourSorType;
    }

    public CuraExternalOrganizationFHIR _setSorType(StringDt theValue) {
        ourSorType = theValue;
        return this;
    }

    public PeriodDt _getPeriod() {
        // Like the other getters, calling this on an unset field creates an empty PeriodDt and
        // stores it. A later search for period on such an instance goes down the non-null branch
        // with empty start and end.
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    public CuraExternalOrganizationFHIR _setPeriod(PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    public CodingDt _getElectronicCommunication() {
        if (ourElectronicCommunication == null) {
            ourElectronicCommunication = new CodingDt();
        }
        return ourElectronicCommunication;
    }

    public CuraExternalOrganizationFHIR _setElectronicCommunication(CodingDt theValue) {
        ourElectronicCommunication = theValue;
        return this;
    }

    public BoundCodeDt<ExternalOrganizationTypeValueSet> _getOrganizationType() {
        if (ourOrganizationType == null) {
            ourOrganizationType = new BoundCodeDt<>(ExternalOrganizationTypeValueSet.VALUESET_BINDER);
        }
        return ourOrganizationType;
    }

    public CuraExternalOrganizationFHIR _setOrganizationType(BoundCodeDt<ExternalOrganizationTypeValueSet> theValue) {
        ourOrganizationType = theValue;
        return this;
    }

    public DateTimeDt _getExternalLastUpdatedDate() {
        if (ourExternalLastUpdatedDate == null) {
            ourExternalLastUpdatedDate = new DateTimeDt();
        }
        return ourExternalLastUpdatedDate;
    }

    public CuraExternalOrganizationFHIR _setExternalLastUpdatedDate(DateTimeDt theValue) {
        ourExternalLastUpdatedDate = theValue;
        return this;
    }

    public StringDt _getEhmiGlnId() {
        if (ourEhmiGlnId == null) {
            ourEhmiGlnId = new StringDt();
        }
        return ourEhmiGlnId;
    }

    public CuraExternalOrganizationFHIR _setEhmiGlnId(StringDt theValue) {
        ourEhmiGlnId = theValue;
        return this;
    }

    public StringDt _getEhmiOrganizationId() {
        if (ourEhmiOrganizationId == null) {
            ourEhmiOrganizationId = new StringDt();
        }
        return ourEhmiOrganizationId;
    }

    public CuraExternalOrganizationFHIR _setEhmiOrganizationId(StringDt theValue) {
        ourEhmiOrganizationId = theValue;
        return this;
    }

    public List<IdentifierDt> _getIdentifier() {
        // Returns the stored list itself, so adding to it changes the resource directly. This is
        // the only way to add identifiers, since addIdentifier throws.
        if (ourIdentifier == null) {
            ourIdentifier = new ArrayList<>();
        }
        return ourIdentifier;
    }

    public CuraExternalOrganizationFHIR _setIdentifier(List<IdentifierDt> theValue) {
        // Keeps a reference to the caller's list and makes no copy here, so later changes to that
        // list show up in the resource.
        ourIdentifier = theValue;
        return this;
    }

    public BooleanDt _getActive() {
        if (ourActive == null) {
            ourActive = new BooleanDt();
        }
        return ourActive;
    }

    public CuraExternalOrganizationFHIR _setActive(BooleanDt theValue) {
        ourActive = theValue;
        return this;
    }

    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    public CuraExternalOrganizationFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    public List<CuraContactPointDt> _getTelecom() {
        if (ourTelecom == null) {
            ourTelecom = new ArrayList<>();
        }
        return ourTelecom;
    }

    public CuraExternalOrganizationFHIR _setTelecom(List<CuraContactPointDt> theValue) {
        ourTelecom = theValue;
        return this;
    }

    public List<CuraAddressDt> _getAddress() {
        if (ourAddress == null) {
            ourAddress = new ArrayList<>();
        }
        return ourAddress;
    }

    public CuraExternalOrganizationFHIR _setAddress(List<CuraAddressDt> theValue) {
        ourAddress = theValue;
        return this;
    }

    public ResourceReferenceDt _getPartOf() {
        // A fresh ResourceReferenceDt has no reference value yet; callers have to set one for
        // partOf to carry a target.
        if (ourPartOf == null) {
            ourPartOf = new ResourceReferenceDt();
        }
        return ourPartOf;
    }

    public CuraExternalOrganizationFHIR _setPartOf(ResourceReferenceDt theValue) {
        ourPartOf = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id and contained resources are set before any field is filled in, and the instance
        // itself is handed to each getValueFromObject call below.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // The extension entry, when present, is cast to a MultiValuedMap keyed by extension URL.
        // When it is absent, every extension field below receives null.
        final boolean hasExtension = valueMap.get("extension") != null;

        // Each extension URL's value collection is checked against a maximum of one before its
        // first element is read. The same pattern repeats for all eight extension fields.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_CURAORGANIZATIONTYPE) : null, CuraExternalOrganizationFHIR.EXTURL_CURAORGANIZATIONTYPE, 1);
        // The containsKey test guards the iterator().next() call, because a MultiValuedMap returns
        // an empty collection for a missing key and next() would fail on it. The cast to List
        // requires the map to hold list-backed values.
        ourCuraOrganizationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_CURAORGANIZATIONTYPE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_CURAORGANIZATIONTYPE)).iterator().next() : null, CuraExternalOrganizationTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_SORTYPE) : null, CuraExternalOrganizationFHIR.EXTURL_SORTYPE, 1);
        // Non-code extensions are converted to the requested element type through the generic
        // helper, which also receives the whole value map.
        ourSorType = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_SORTYPE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_SORTYPE)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_PERIOD) : null, CuraExternalOrganizationFHIR.EXTURL_PERIOD, 1);
        ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_PERIOD) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_ELECTRONICCOMMUNICATION) : null, CuraExternalOrganizationFHIR.EXTURL_ELECTRONICCOMMUNICATION, 1);
        ourElectronicCommunication = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_ELECTRONICCOMMUNICATION) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_ELECTRONICCOMMUNICATION)).iterator().next() : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_ORGANIZATIONTYPE) : null, CuraExternalOrganizationFHIR.EXTURL_ORGANIZATIONTYPE, 1);
        ourOrganizationType = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_ORGANIZATIONTYPE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_ORGANIZATIONTYPE)).iterator().next() : null, ExternalOrganizationTypeValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_EXTERNALLASTUPDATEDDATE) : null, CuraExternalOrganizationFHIR.EXTURL_EXTERNALLASTUPDATEDDATE, 1);
        ourExternalLastUpdatedDate = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_EXTERNALLASTUPDATEDDATE) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_EXTERNALLASTUPDATEDDATE)).iterator().next() : null, DateTimeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_EHMIGLNID) : null, CuraExternalOrganizationFHIR.EXTURL_EHMIGLNID, 1);
        ourEhmiGlnId = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_EHMIGLNID) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_EHMIGLNID)).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_EHMIORGANIZATIONID) : null, CuraExternalOrganizationFHIR.EXTURL_EHMIORGANIZATIONID, 1);
        ourEhmiOrganizationId = ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraExternalOrganizationFHIR.EXTURL_EHMIORGANIZATIONID) ? ((List) ((MultiValuedMap) valueMap.get("extension")).get(CuraExternalOrganizationFHIR.EXTURL_EHMIORGANIZATIONID)).iterator().next() : null, StringDt.class, this);

        // Identifier, telecom and address are unbounded, so they skip the size check and are
        // converted as a whole list.
        ourIdentifier = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraExternalOrganizationFHIR.FIELD_IDENTIFIER), IdentifierDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalOrganizationFHIR.FIELD_ACTIVE), CuraExternalOrganizationFHIR.FIELD_ACTIVE, 1);
        // A standard single-valued element may arrive either as a bare value or as a list. With a
        // list, only index 0 is used, after the size check above has allowed at most one entry.
        ourActive = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraExternalOrganizationFHIR.FIELD_ACTIVE) instanceof List ? ((List) valueMap.get(CuraExternalOrganizationFHIR.FIELD_ACTIVE)).get(0) : valueMap.get(CuraExternalOrganizationFHIR.FIELD_ACTIVE), BooleanDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalOrganizationFHIR.FIELD_NAME), CuraExternalOrganizationFHIR.FIELD_NAME, 1);
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraExternalOrganizationFHIR.FIELD_NAME) instanceof List ? ((List) valueMap.get(CuraExternalOrganizationFHIR.FIELD_NAME)).get(0) : valueMap.get(CuraExternalOrganizationFHIR.FIELD_NAME), StringDt.class, this);

        ourTelecom = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraExternalOrganizationFHIR.FIELD_TELECOM), CuraContactPointDt.class, this);

        ourAddress = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraExternalOrganizationFHIR.FIELD_ADDRESS), CuraAddressDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraExternalOrganizationFHIR.FIELD_PARTOF), CuraExternalOrganizationFHIR.FIELD_PARTOF, 1);
        // partOf is read the same way as active and name: a bare value is used directly, and for a
        // list the first entry is taken.
        ourPartOf = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraExternalOrganizationFHIR.FIELD_PARTOF) instanceof List ? ((List) valueMap.get(CuraExternalOrganizationFHIR.FIELD_PARTOF)).get(0) : valueMap.get(CuraExternalOrganizationFHIR.FIELD_PARTOF), ResourceReferenceDt.class, this);
        // Runs after every known field has been read. It receives the eight URLs handled above, so
        // that only extensions outside that list go through the separate unknown-extension path.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraExternalOrganizationFHIR.EXTURL_CURAORGANIZATIONTYPE, CuraExternalOrganizationFHIR.EXTURL_SORTYPE, CuraExternalOrganizationFHIR.EXTURL_PERIOD, CuraExternalOrganizationFHIR.EXTURL_ELECTRONICCOMMUNICATION, CuraExternalOrganizationFHIR.EXTURL_ORGANIZATIONTYPE, CuraExternalOrganizationFHIR.EXTURL_EXTERNALLASTUPDATEDDATE, CuraExternalOrganizationFHIR.EXTURL_EHMIGLNID, CuraExternalOrganizationFHIR.EXTURL_EHMIORGANIZATIONID), valueMap);
    }

    /**
     * Builds the string values stored for one search parameter by matching the parameter name
     * against the FIELD_ names, plus period.start, period.end and _id. A name that matches no case
     * returns an empty list. A null name throws, because a Java switch on a String does not accept
     * null.
     */
    public List<String> getFieldValuesForSearchParam(String parameterName) {
        List<String> returnList = new ArrayList<>();
        switch (parameterName) {
            case FIELD_CURAORGANIZATIONTYPE:
                if (ourCuraOrganizationType != null) {
                    returnList.add(ourCuraOrganizationType.getValue());
                }
                break;
            case FIELD_SORTYPE:
                if (ourSorType != null) {
                    returnList.add(ourSorType.toString());
                }
                break;
            case FIELD_PERIOD:
                if (ourPeriod != null) {
                    // Encoded as start|end. For example, a period with start S and end E yields
                    // "S|E".
                    returnList.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            // The sub-parameters give just one side of the period, each as its own value.
            case FIELD_PERIOD + ".start":
                if (ourPeriod != null) {
                    returnList.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case FIELD_PERIOD + ".end":
                if (ourPeriod != null) {
                    returnList.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case FIELD_ELECTRONICCOMMUNICATION:
                if (ourElectronicCommunication != null) {
                    // With system X and code 123 the result is ["X|123"]. With no system, string
                    // concatenation gives "null|123", and a second entry "|123" is added; only the
                    // first of these contains the word null.
                    String system = ourElectronicCommunication.getSystem();
                    returnList.add(system + "|" + ourElectronicCommunication.getCode());
                    if (system == null) {
                        returnList.add("|" + ourElectronicCommunication.getCode());
                    }
                }
                break;
            case FIELD_ORGANIZATIONTYPE:
                if (ourOrganizationType != null) {
                    returnList.add(ourOrganizationType.getValue());
                }
                break;
            case FIELD_EXTERNALLASTUPDATEDDATE:
                if (ourExternalLastUpdatedDate != null) {
                    returnList.add(ourExternalLastUpdatedDate.getValueAsString());
                }
                break;
            case FIELD_EHMIORGANIZATIONID:
                if (ourEhmiOrganizationId != null) {
                    returnList.add(ourEhmiOrganizationId.toString());
                }
                break;
            case FIELD_EHMIGLNID:
                if (ourEhmiGlnId != null) {
                    returnList.add(ourEhmiGlnId.toString());
                }
                break;
            case FIELD_IDENTIFIER:
                if (ourIdentifier != null) {
                    for (IdentifierDt id : ourIdentifier) {
                        // One value per identifier in system|value form. For example, system S
                        // with value 42 gives "S|42".
                        returnList.add(id.getSystem() + "|" + id.getValue());
                    }
                }
                break;
            case FIELD_ACTIVE:
                if (ourActive != null) {
                    returnList.add(ourActive.getValueAsString());
                }
                break;
            case FIELD_NAME:
                if (ourName != null) {
                    returnList.add(ourName.toString());
                }
                break;
            case FIELD_TELECOM:
                if (ourTelecom != null) {
                    for (CuraContactPointDt ct : ourTelecom) {
                        // Telecom and address values depend on the toString of the custom types,
                        // one entry per element.
                        returnList.add(ct.toString());
                    }
                }
                break;
            case FIELD_ADDRESS:
                if (ourAddress != null) {
                    for (CuraAddressDt address : ourAddress) {
                        returnList.add(address.toString());
                    }
                }
                break;
            case FIELD_PARTOF:
                if (ourPartOf != null) {
                    returnList.add(ourPartOf.getReference().getValue());
                }
                break;
            case "_id":
                // The id value is reported only when the id is non-empty.
                if (!getId().isEmpty()) {
                    returnList.add(getId().getValue());
                }
                break;
        }

        // Removes every null, literal "null" and empty-string entry, so an unset element
        // contributes nothing. Combined strings such as "null|null" contain more than the bare
        // word and stay in the list.
        returnList.removeAll(Arrays.asList(null, "null", ""));
        return returnList;
    }

    /*
    Methods not supported; they throw UnsupportedOperationException
     */
    @Deprecated
    @Override
    public AddressDt addAddress() {
        // The inherited accessors would read or write the parent's own storage, which is separate
        // from the fields declared here and which the populated-children walk and the search
        // values do not read. Throwing sends every caller to the underscore-prefixed methods
        // instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AddressDt getAddressFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getType() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ContactPointDt addTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ContactPointDt getTelecomFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getPartOf() {
        // Blocked like the rest; use _getPartOf, which returns the reference stored in this class.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization addAddress(AddressDt theAddress) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization addContact(Contact theContact) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization addIdentifier(IdentifierDt theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization addTelecom(ContactPointDt theTelecom) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setActive(boolean theActive) {
        // Both setActive overloads throw; _setActive with a BooleanDt is the way to set this flag.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setActive(BooleanDt theActive) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setAddress(List theAddress) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setContact(List theContact) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setIdentifier(List theIdentifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setName(StringDt theName) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setName(String theName) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setPartOf(ResourceReferenceDt thePartOf) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setTelecom(List theTelecom) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization setType(CodeableConceptDt theType) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization.Contact addContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Organization.Contact getContactFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BooleanDt getActiveElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public StringDt getNameElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Boolean getActive() {
        // Plain-value getters such as getActive and getName throw too; read the element from
        // _getActive or _getName and take its value there.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getAddress() {
        // The raw-list getters for address, contact, identifier and telecom throw; the typed lists
        // come from _getAddress, _getIdentifier and _getTelecom.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List getTelecom() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public CuraExternalOrganization wrap() {
        // Hands this resource to a new CuraExternalOrganization, which receives this instance
        // itself.
        return new CuraExternalOrganization(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Identity is based on the id alone. An instance with an empty id equals only itself, so
        // two unsaved resources never compare equal even when their content matches.
        if (getId().isEmpty()) {
            return false;
        }
        CuraExternalOrganizationFHIR that = (CuraExternalOrganizationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {

        // Uses the same id as equals, so instances that are equal by id share a hash code.
        // Changing the id while the object sits in a hash-based collection changes its bucket.
        return Objects.hashCode(getId());
    }
}
