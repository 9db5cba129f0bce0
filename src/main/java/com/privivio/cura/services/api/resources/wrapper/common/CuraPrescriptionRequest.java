/*
 * Exposes a prescription request element through plain Java types. Each getter unwraps the HAPI
 * FHIR datatype held by the wrapped CuraPrescriptionRequestDt (StringDt, IntegerDt, BoundCodeDt or
 * ResourceReferenceDt), and each setter builds a new one and stores it. Every setter and add
 * method returns this, so calls can be chained. Repeating fields are read as fresh unmodifiable
 * copies and are changed through the set and add methods, and null maps to null in both
 * directions.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraPrescriptionRequestDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.valuesets.DeliveryPriorityValueSet;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CuraPrescriptionRequest extends DtWrapper<CuraPrescriptionRequestDt> {
    /**
     * URIs of the value sets behind the two coded fields, delivery priority and redispensation
     * interval unit; the coded setters below bind codes through each enum's VALUESET_BINDER, not
     * through these strings.
     */
    public static final String VS_PACKAGEREDISPENSATIONINTERVALUNIT = "http://curafhir.dk/vs/packageDetailsInterval-valueSet";
    public static final String VS_DELIVERYPRIORITY = "http://curafhir.dk/vs/delivery-priority";

    /**
     * Element names of the wrapped type, one constant per accessor pair in this class, from
     * delivery priority through redispensation interval unit.
     */
    public static final String FIELD_DELIVERYPRIORITY = "deliveryPriority";
    public static final String FIELD_DELIVERYINSTRUCTIONS = "deliveryInstructions";
    public static final String FIELD_ORDERINSTRUCTIONS = "orderInstructions";
    public static final String FIELD_EFFECTUATINGORGANIZATION = "effectuatingOrganization";
    public static final String FIELD_PRESCRIBINGORGANIZATIONS = "prescribingOrganizations";
    public static final String FIELD_STREETNAME = "streetName";
    public static final String FIELD_PSEUDOADDRESS = "pseudoAddress";
    public static final String FIELD_POSTCODE = "postCode";
    public static final String FIELD_CONTACTNAME = "contactName";
    public static final String FIELD_PACKAGENUMBER = "packageNumber";
    public static final String FIELD_PACKAGESIZETEXT = "packageSizeText";
    public static final String FIELD_PACKAGEQUANTITY = "packageQuantity";
    public static final String FIELD_PACKAGEREDISPENSATIONS = "packageRedispensations";
    public static final String FIELD_PACKAGEREDISPENSATIONINTERVAL = "packageRedispensationInterval";
    public static final String FIELD_PACKAGEREDISPENSATIONINTERVALUNIT = "packageRedispensationIntervalUnit";

    public CuraPrescriptionRequest() {
        // Passing null lets the other constructor supply a fresh, empty CuraPrescriptionRequestDt.
        this(null);
    }

    public CuraPrescriptionRequest(CuraPrescriptionRequestDt resource) {
        // A null argument is replaced by a new empty element, so the superclass is never handed
        // null and the accessors below can dereference fhir directly.
        super(resource != null ? resource : new CuraPrescriptionRequestDt());
    }

    /**
     * Builds a new list of plain strings from the stored StringDt list, and the result is
     * unmodifiable, so changes must go through setDeliveryInstructionses or
     * addDeliveryInstructions. For example, a stored list of [StringDt("left at door"), null]
     * reads back as ["left at door", null].
     */
    public List<String> getDeliveryInstructionses() {
        List<StringDt> original = fhir._getDeliveryInstructions();
        List<String> retval = new ArrayList<>();
        for (StringDt owned : original) {
            retval.add((owned == null ? null : owned.getValue()));
        }
        return Collections.unmodifiableList(retval);
    }

    /**
     * Replaces the whole list. A null argument passes null down, while an empty list stores an
     * empty list, and each null entry stays a null entry rather than becoming a StringDt holding
     * null.
     */
    public CuraPrescriptionRequest setDeliveryInstructionses(List<String> theValue) {
        if (theValue == null) {
            fhir._setDeliveryInstructions(null);
            return this;
        }

        // A new list is built, so later edits to the caller's list do not reach the stored value.
        List<StringDt> original = new ArrayList<>();
        for (String curaValue : theValue) {
            original.add((curaValue == null ? null : new StringDt(curaValue)));
        }
        fhir._setDeliveryInstructions(original);
        return this;
    }

    public CuraPrescriptionRequest addDeliveryInstructions(String curaObj) {
        // Appends onto the list that _getDeliveryInstructions returns instead of replacing it, so
        // earlier entries are kept; a null argument adds a null entry.
        fhir._getDeliveryInstructions().add((curaObj == null ? null : new StringDt(curaObj)));
        return this;
    }

    /**
     * Uses the same copy-out pattern as getDeliveryInstructionses, applied to order instructions.
     */
    public List<String> getOrderInstructionses() {
        List<StringDt> original = fhir._getOrderInstructions();
        List<String> retval = new ArrayList<>();
        for (StringDt owned : original) {
            retval.add((owned == null ? null : owned.getValue()));
        }
        return Collections.unmodifiableList(retval);
    }

    /**
     * Follows the same rules as setDeliveryInstructionses: null passes null down, null entries are
     * kept, and the caller's list itself is not stored.
     */
    public CuraPrescriptionRequest setOrderInstructionses(List<String> theValue) {
        if (theValue == null) {
            fhir._setOrderInstructions(null);
            return this;
        }

        List<StringDt> original = new ArrayList<>();
        for (String curaValue : theValue) {
            original.add((curaValue == null ? null : new StringDt(curaValue)));
        }
        fhir._setOrderInstructions(original);
        return this;
    }

    public CuraPrescriptionRequest addOrderInstructions(String curaObj) {
        fhir._getOrderInstructions().add((curaObj == null ? null : new StringDt(curaObj)));
        return this;
    }

    public Reference<CuraExternalOrganization> getEffectuatingOrganization() {
        // Builds a new Reference around the stored reference on every call, so this getter itself
        // never returns null.
        return new Reference<CuraExternalOrganization>(fhir._getEffectuatingOrganization());
    }

    public CuraPrescriptionRequest setEffectuatingOrganization(Reference<CuraExternalOrganization> theValue) {
        // Stores the raw ResourceReferenceDt taken from the wrapper, or passes null down when null
        // is given.
        fhir._setEffectuatingOrganization((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    /**
     * Wraps each stored ResourceReferenceDt in a new Reference and returns an unmodifiable list of
     * them; null entries stay null.
     */
    public List<Reference<CuraExternalOrganization>> getPrescribingOrganizationses() {
        List<ResourceReferenceDt> original = fhir._getPrescribingOrganizations();
        List<Reference<CuraExternalOrganization>> retval = new ArrayList<>();
        for (ResourceReferenceDt owned : original) {
            retval.add((owned == null ? null : new Reference<CuraExternalOrganization>(owned)));
        }
        return Collections.unmodifiableList(retval);
    }

    public CuraPrescriptionRequest setPrescribingOrganizationses(List<Reference<CuraExternalOrganization>> theValue) {
        if (theValue == null) {
            fhir._setPrescribingOrganizations(null);
            return this;
        }

        List<ResourceReferenceDt> original = new ArrayList<>();
        for (Reference<CuraExternalOrganization> curaValue : theValue) {
            // Unwraps each Reference back to its ResourceReferenceDt for storage, mirroring
            // getPrescribingOrganizationses.
            original.add((curaValue == null ? null : curaValue.getBaseDt()));
        }
        fhir._setPrescribingOrganizations(original);
        return this;
    }

    public CuraPrescriptionRequest addPrescribingOrganizations(Reference<CuraExternalOrganization> curaObj) {
        fhir._getPrescribingOrganizations().add((curaObj == null ? null : curaObj.getBaseDt()));
        return this;
    }

    public DeliveryPriorityValueSet getDeliveryPriority() {
        // An empty code means no priority is set, so null is returned instead of asking the code
        // for an enum.
        if (fhir._getDeliveryPriority().isEmpty()) {
            return null;
        } else {
            return (DeliveryPriorityValueSet) fhir._getDeliveryPriority().getValueAsEnum();
        }
    }

    public CuraPrescriptionRequest setDeliveryPriority(DeliveryPriorityValueSet theValue) {
        // VALUESET_BINDER lets the BoundCodeDt translate between the enum constant and its code;
        // null passes null down instead of an empty code.
        fhir._setDeliveryPriority((theValue == null ? null : new BoundCodeDt<DeliveryPriorityValueSet>(DeliveryPriorityValueSet.VALUESET_BINDER, theValue)));
        return this;
    }

    /**
     * Unwraps the stored StringDt. The same get/set pattern repeats for the pseudo address, post
     * code, contact name, package number and package size text.
     */
    public String getStreetName() {
        return fhir._getStreetName().getValue();
    }

    public CuraPrescriptionRequest setStreetName(String theValue) {
        // A null value stores null rather than a StringDt holding null.
        fhir._setStreetName((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getPseudoAddress() {
        return fhir._getPseudoAddress().getValue();
    }

    public CuraPrescriptionRequest setPseudoAddress(String theValue) {
        fhir._setPseudoAddress((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getPostCode() {
        return fhir._getPostCode().getValue();
    }

    public CuraPrescriptionRequest setPostCode(String theValue) {
        fhir._setPostCode((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getContactName() {
        return fhir._getContactName().getValue();
    }

    public CuraPrescriptionRequest setContactName(String theValue) {
        fhir._setContactName((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getPackageNumber() {
        return fhir._getPackageNumber().getValue();
    }

    public CuraPrescriptionRequest setPackageNumber(String theValue) {
        fhir._setPackageNumber((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getPackageSizeText() {
        return fhir._getPackageSizeText().getValue();
    }

    public CuraPrescriptionRequest setPackageSizeText(String theValue) {
        fhir._setPackageSizeText((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    /**
     * Amount of drugs delivered in a package.
     */
    public Integer getPackageQuantity() {
        return fhir._getPackageQuantity().getValue();
    }

    /**
     * Amount of drugs delivered in a package.
     */
    public CuraPrescriptionRequest setPackageQuantity(Integer theValue) {
        // Takes a boxed Integer so that null can be passed, in which case null is stored instead
        // of an IntegerDt.
        fhir._setPackageQuantity((theValue == null ? null : new IntegerDt(theValue)));
        return this;
    }

    public Integer getPackageRedispensations() {
        return fhir._getPackageRedispensations().getValue();
    }

    public CuraPrescriptionRequest setPackageRedispensations(Integer theValue) {
        fhir._setPackageRedispensations((theValue == null ? null : new IntegerDt(theValue)));
        return this;
    }

    public Integer getPackageRedispensationInterval() {
        return fhir._getPackageRedispensationInterval().getValue();
    }

    public CuraPrescriptionRequest setPackageRedispensationInterval(Integer theValue) {
        fhir._setPackageRedispensationInterval((theValue == null ? null : new IntegerDt(theValue)));
        return this;
    }

    public PackageRedispensationIntervalValueSet getPackageRedispensationIntervalUnit() {
        // Uses the same empty check as getDeliveryPriority, so an unset unit yields null.
        if (fhir._getPackageRedispensationIntervalUnit().isEmpty()) {
            return null;
        } else {
            return (PackageRedispensationIntervalValueSet) fhir._getPackageRedispensationIntervalUnit().getValueAsEnum();
        }
    }

    public CuraPrescriptionRequest setPackageRedispensationIntervalUnit(PackageRedispensationIntervalValueSet theValue) {
        fhir._setPackageRedispensationIntervalUnit((theValue == null ? null : new BoundCodeDt<PackageRedispensationIntervalValueSet>(PackageRedispensationIntervalValueSet.VALUESET_BINDER, theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates the lookup of values for a named search parameter to the wrapped element's own
        // implementation.
        return fhir.getFieldValuesForSearchParam(param);
    }
}
