/*
 * Defines a DSTU2 Account profile for a citizen's cash holding. It carries a balance and a current
 * receipt number as extensions, a required citizen subject and an optional owning organization.
 * Incoming data arrives as a generic map, and setValuesFromMap turns it into typed fields, checks
 * cardinality and passes any leftover extensions to a shared helper. The profile fields are
 * reached only through underscore-prefixed accessors, because the inherited Account getters and
 * setters for these and for every disallowed parent element throw UnsupportedOperationException.
 * Search support reads the same fields back as strings, and equals and hashCode rest solely on the
 * resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.MoneyDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Account;
import ca.uhn.fhir.model.dstu2.valueset.AccountStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCashHoldingAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registered under the standard Account resource name but with its own id and profile URL, which
 * lets the parser tell it apart from a plain Account. PatientAware exposes its subject as the
 * patient link.
 */
@ResourceDef(name = CuraCashHoldingAccountFHIR.FHIR_NAME, id = CuraCashHoldingAccountFHIR.FHIR_ID, profile = CuraCashHoldingAccountFHIR.FHIR_PROFILE)
@Description("An object used for calculating citizen's economies.")
public class CuraCashHoldingAccountFHIR extends Account implements CuraFhirResource, PatientAware {
    public static final String FHIR_NAME = "Account";
    public static final String FHIR_ID = "CuraCashHoldingAccount";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/"+FHIR_ID;

    /**
     * Both extension URLs embed FHIR_ID, so renaming the profile id changes the URLs that stored
     * and incoming extensions must match.
     */
    public static final String EXTURL_AMOUNT = "http://curafhir.dk/x/"+FHIR_ID+"/amount";
    public static final String EXTURL_CURRENTRECEIPTNUMBER = "http://curafhir.dk/x/"+FHIR_ID+"/currentReceiptNumber";

    /**
     * These names double as the search parameter keys matched in getFieldValuesForSearchParam and
     * as the child names declared on the fields below.
     */
    public static final String FIELD_OWNER = "owner";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_AMOUNT = "amount";
    public static final String FIELD_CURRENTRECEIPTNUMBER = "currentReceiptNumber";

    /**
     * Carried as an extension at EXTURL_AMOUNT rather than as a native Account element. min = 1
     * marks it as required in the profile, but nothing in this class checks that when a map is
     * read.
     */
    @Child(name = "amount", min = 1, max = 1, type = DecimalDt.class)
    @Extension(url = CuraCashHoldingAccountFHIR.EXTURL_AMOUNT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The account balance.")
    protected DecimalDt ourAmount;
    @Child(name = "currentReceiptNumber", min = 1, max = 1, type = IntegerDt.class)
    @Extension(url = CuraCashHoldingAccountFHIR.EXTURL_CURRENTRECEIPTNUMBER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The current receipt number.")
    protected IntegerDt ourCurrentReceiptNumber;
    /**
     * REPLACE_PARENT swaps the inherited Account subject for this field and narrows its target to
     * a citizen resource. The owner field below does the same for an organization.
     */
    @Child(name = "subject", min = 1, max = 1, order = Child.REPLACE_PARENT, type = {CuraCitizenFHIR.class} )
    @Description(shortDefinition = "", value = "The citizen reference who has cash holding.")
    protected ResourceReferenceDt ourSubject;
    @Child(name = "owner", min = 0, max = 1, order = Child.REPLACE_PARENT, type = {CuraOrganizationFHIR.class} )
    @Description(shortDefinition = "", value = "The organization where the account was first opened.")
    protected ResourceReferenceDt ourOwner;

    //Parent elements that are not allowed in this profile
    @Deprecated
    @Child(name = "balance", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourBalance;
    /**
     * Redeclaring a parent element with max = 0 and REPLACE_PARENT hides the inherited version
     * from this profile. The matching inherited accessors further down throw instead.
     */
    @Deprecated
    @Child(name = "status", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourStatus;
    @Deprecated
    @Child(name = "coveragePeriod", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCoveragePeriod;
    @Deprecated
    @Child(name = "activePeriod", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourActivePeriod;
    @Deprecated
    @Child(name = "type", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourType;
    @Deprecated
    @Child(name = "name", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourName;
    @Deprecated
    @Child(name = "description", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourDescription;
    @Deprecated
    @Child(name = "currency", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourCurrency;
    @Deprecated
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    protected IElement ourIdentifier;

    @Override
    public boolean isEmpty() {
        // Empty only when both the inherited Account content and all four profile fields are
        // empty. An instance created by one of the _get accessors holds no value, so it still
        // counts as empty here.
        return super.isEmpty() && ElementUtil.isEmpty(new IElement[]{ourAmount, ourCurrentReceiptNumber, ourSubject, ourOwner});
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Walks only the four profile fields, so children inherited from Account are not reported
        // here.
        return ElementUtil.allPopulatedChildElements(theType, ourAmount, ourCurrentReceiptNumber, ourSubject, ourOwner);
    }

    /**
     * Lazily creates the decimal on first access, so a caller can set a value directly on the
     * returned object. Reading therefore leaves the field non-null, which
     * getFieldValuesForSearchParam treats as present.
     */
    public DecimalDt _getAmount() {
        if (ourAmount == null) {
            ourAmount = new DecimalDt();
        }
        return ourAmount;
    }
    /**
     * Accepts null, which clears the field, and returns this for chaining. The other underscore
     * setters below behave the same way.
     */
    public CuraCashHoldingAccountFHIR _setAmount(DecimalDt f) {
        ourAmount = f;
        return this;
    }

    public IntegerDt _getCurrentReceiptNumber() {
        if (ourCurrentReceiptNumber == null) {
            ourCurrentReceiptNumber = new IntegerDt();
        }
        return ourCurrentReceiptNumber;
    }
    public CuraCashHoldingAccountFHIR _setCurrentReceiptNumber(IntegerDt f) {
        ourCurrentReceiptNumber = f;
        return this;
    }

    /**
     * Used in place of the inherited getSubject, which throws.
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }
    public CuraCashHoldingAccountFHIR _setSubject(ResourceReferenceDt f) {
        ourSubject= f;
        return this;
    }

    public ResourceReferenceDt _getOwner() {
        if (ourOwner == null) {
            ourOwner = new ResourceReferenceDt();
        }
        return ourOwner;
    }
    public CuraCashHoldingAccountFHIR _setOwner(ResourceReferenceDt f) {
        ourOwner= f;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> map) {
        // Shared helpers derive the id and the contained resources from the same map before any
        // profile field is read.
        setId(ValueFromObjectUtil.getIdFromObject(map));
        setContained(ValueFromObjectUtil.createContainedFromObject(map.get("contained")));

        //amount
        ValueFromObjectUtil.validateMaxSizeOfList(((map.get("extension") != null) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(CuraCashHoldingAccountFHIR.EXTURL_AMOUNT) : null), CuraCashHoldingAccountFHIR.EXTURL_AMOUNT, 1);
        // Extensions sit in a MultiValuedMap keyed by URL. Only the first value under
        // EXTURL_AMOUNT is taken, and the check above limits that URL to one value. With no
        // extension map or no amount key, null is passed on and the helper decides the result,
        // which is then assigned to the field.
        ourAmount = ValueFromObjectUtil.getValueFromObject(map, ((map.get("extension") != null && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(CuraCashHoldingAccountFHIR.EXTURL_AMOUNT)) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(CuraCashHoldingAccountFHIR.EXTURL_AMOUNT).iterator().next() : null), DecimalDt.class, this);

        //currentReceiptNumber
        ValueFromObjectUtil.validateMaxSizeOfList(((map.get("extension") != null) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(CuraCashHoldingAccountFHIR.EXTURL_CURRENTRECEIPTNUMBER) : null), CuraCashHoldingAccountFHIR.EXTURL_CURRENTRECEIPTNUMBER, 1);
        // Follows the same pattern as amount: the check allows at most one value, and the first is
        // converted to an integer.
        ourCurrentReceiptNumber = ValueFromObjectUtil.getValueFromObject(map, ((map.get("extension") != null && ((MultiValuedMap<String, Object>) map.get("extension")).containsKey(CuraCashHoldingAccountFHIR.EXTURL_CURRENTRECEIPTNUMBER)) ? ((MultiValuedMap<String, Object>) map.get("extension")).get(CuraCashHoldingAccountFHIR.EXTURL_CURRENTRECEIPTNUMBER).iterator().next() : null), IntegerDt.class, this);

        //Subject
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("subject"), "subject", 1);
        // Subject may arrive as a single object or as a list. For a list, the size check above
        // allows one entry, and element 0 is used.
        ourSubject = ValueFromObjectUtil.getValueFromObject(map, (map.get("subject") instanceof List) ? ((List) map.get("subject")).get(0) : map.get("subject"), ResourceReferenceDt.class, this);

        //Owner
        ValueFromObjectUtil.validateMaxSizeOfList(map.get("owner"), "owner", 1);
        // Owner is optional in the profile but is parsed the same way as subject.
        ourOwner = ValueFromObjectUtil.getValueFromObject(map, (map.get("owner") instanceof List) ? ((List) map.get("owner")).get(0) : map.get("owner"), ResourceReferenceDt.class, this);

        //Check for unknown extension-values
        List<String> extensionsToSkip = Arrays.asList(CuraCashHoldingAccountFHIR.EXTURL_AMOUNT, CuraCashHoldingAccountFHIR.EXTURL_CURRENTRECEIPTNUMBER);
        // The two URLs already mapped to fields are excluded, so only extensions this profile does
        // not declare reach the helper.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, extensionsToSkip, map);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so an account with no subject gets an empty reference created
        // instead of a null field.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {
        // Also creates the subject if it is absent, then sets only its reference and leaves the
        // rest of an existing reference unchanged.
        _getSubject().setReference(id);
    }

    /**
     * Returns the string form of one field for search matching. An unrecognised parameter name
     * matches no case, so the result is an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> fieldValuesToReturn = new ArrayList<>();

        switch (searchParam) {
            case "_id":
                // Adds the id only when it is not empty.
                if (!this.getId().isEmpty()) fieldValuesToReturn.add(this.getId().getValue());
                break;
            // patient is an alias for subject, matching the PatientAware view of this resource.
            case "patient":
            case FIELD_SUBJECT:
                if (ourSubject != null) fieldValuesToReturn.add(ourSubject.getReference().getValue());
                break;
            case FIELD_OWNER:
                if (ourOwner != null) fieldValuesToReturn.add(ourOwner.getReference().getValue());
                break;
            case FIELD_AMOUNT:
                if (ourAmount != null) fieldValuesToReturn.add(ourAmount.getValueAsString());
                break;
            case FIELD_CURRENTRECEIPTNUMBER:
                // For example, a receipt number of 17 yields the single string "17".
                if (ourCurrentReceiptNumber != null) fieldValuesToReturn.add(ourCurrentReceiptNumber.getValueAsString());
                break;
        }

        //Remove null and empty values
        fieldValuesToReturn.removeAll(Arrays.asList(null, "null", ""));
        // The removeAll above strips null, the literal text "null" and empty strings. A field that
        // exists but holds no value therefore adds no blank entry.
        return fieldValuesToReturn;
    }

    @Override
    public CuraCashHoldingAccount wrap() {
        // Each call creates a new wrapper around this same instance.
        return new CuraCashHoldingAccount(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two distinct instances without an id are never equal, even to each other, so unsaved
        // resources stay separate in sets and maps.
        if (getId().isEmpty()) return false;
        CuraCashHoldingAccountFHIR that = (CuraCashHoldingAccountFHIR) o;
        // Only the ids are compared past this point. Amount, subject and the other fields play no
        // part.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, consistent with equals. Changing the id after adding the resource
        // to a hash-based collection leaves its entry under the old hash.
        return Objects.hashCode(getId());
    }

    //Deprecated methods from superclass below

    @Override
    @Deprecated
    public Account setStatus(AccountStatusEnum theValue) {
        // Every inherited Account accessor overridden from here on throws. Profile fields must go
        // through the underscore accessors, and elements with no profile counterpart are simply
        // unavailable.
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setStatus(BoundCodeDt<AccountStatusEnum> theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setBalance(MoneyDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setCoveragePeriod(PeriodDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setActivePeriod(PeriodDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setType(CodeableConceptDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setName(StringDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setName( String theString) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setDescription(StringDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setDescription( String theString) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setCurrency(CodingDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setSubject(ResourceReferenceDt theValue) {
        // Replaced by _setSubject, which stores the citizen reference in the profile's own field.
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setOwner(ResourceReferenceDt theValue) {
        // Replaced by _setOwner, which stores the organization reference in the profile's own
        // field.
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account addIdentifier(IdentifierDt theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Account setIdentifier(java.util.List<IdentifierDt> theValue) {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getType() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getName() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNameElement() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getDescription() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt<AccountStatusEnum> getStatusElement() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodingDt getCurrency() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MoneyDt getBalance() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public PeriodDt getCoveragePeriod() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public PeriodDt getActivePeriod() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Callers read the subject through _getSubject or getPatientReference instead.
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getOwner() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public java.util.List<IdentifierDt> getIdentifier() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // Adding an identifier is rejected as well, in line with the identifier element's max = 0
        // above.
        throw new java.lang.UnsupportedOperationException("Deprecated method");
    }
}
