/*
 * Wraps a CuraGrantedDraftValuesDt and exposes its many fields in three forms. Primitive fields
 * are converted to and from Boolean and String. Composite fields are returned either as the Dt's
 * own objects or inside new wrappers such as Period, CuraDelayedReason and Reference. Repeating
 * fields are copied into unmodifiable lists for reading. They are replaced wholesale by the list
 * setters or grown one element at a time by the add methods, which append to the list the Dt
 * returns. Wrapper arguments are unwrapped through getBaseDt before they are stored, so only Dt
 * objects reach the underlying CuraGrantedDraftValuesDt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraGrantedDraftValuesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CuraGrantedDraftValues extends DtWrapper<CuraGrantedDraftValuesDt> {

	public CuraGrantedDraftValues() {
		this(null);
	}

	/**
	 * A null base is replaced by a new empty CuraGrantedDraftValuesDt, which the no-argument
	 * constructor relies on.
	 */
	public CuraGrantedDraftValues(CuraGrantedDraftValuesDt base) {
		super(base == null ? new CuraGrantedDraftValuesDt() : base);
	}

	public static final String FIELD_DRAFTAPPROVED = "draftApproved";

	/**
	 * null safe getter for draftApproved
	 *
	 */

	public Boolean getDraftApproved() {
		return fhir._getDraftApproved().getValue();
	}

	/**
	 * null safe setter for draftApproved
	 *
	 */

	public CuraGrantedDraftValues setDraftApproved( Boolean theValue) {
		// The Boolean is unboxed with booleanValue only after the null check, so a null argument
		// is passed on as null instead of causing a NullPointerException.
		fhir._setDraftApproved(theValue == null ? null : new BooleanDt(theValue.booleanValue()));
		return this;
	}

	public static final String FIELD_REFERREDBY = "referredBy";

	/**
	 * null safe getter for referredBy
	 *
	 */

	public String getReferredBy() {
		return fhir._getReferredBy().getValue();
	}

	/**
	 * null safe setter for referredBy
	 *
	 */

	public CuraGrantedDraftValues setReferredBy( String theValue) {
		fhir._setReferredBy(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_HOUSEHOLDSERVICE = "householdService";

	/**
	 * null safe getter for householdService
	 *
	 */

	public Boolean getHouseholdService() {
		return fhir._getHouseholdService().getValue();
	}

	/**
	 * null safe setter for householdService
	 *
	 */

	public CuraGrantedDraftValues setHouseholdService( Boolean theValue) {
		fhir._setHouseholdService(theValue == null ? null : new BooleanDt(theValue.booleanValue()));
		return this;
	}

	public static final String FIELD_REASONCOMPLETED = "reasonCompleted";

	/**
	 * null safe getter for reasonCompleted
	 *
	 */

	public CodeableConceptDt getReasonCompleted() {
		// Returns the CodeableConceptDt from _getReasonCompleted itself, not a copy, so changes
		// made to it act on the object the Dt returned.
		return fhir._getReasonCompleted();
	}

	/**
	 * null safe setter for reasonCompleted
	 *
	 */

	public CuraGrantedDraftValues setReasonCompleted( CodeableConceptDt theValue) {
		fhir._setReasonCompleted(theValue);
		return this;
	}

	public static final String FIELD_SUBSERVICE = "subservice";

	/**
	 * null safe getter for subservices
	 *
	 */

	public List<CodeableConceptDt> getSubservices() {
		// Builds a new ArrayList holding the same element objects, null entries included. The
		// unmodifiable view returned is therefore a snapshot: later adds do not appear in it, and
		// calling add or remove on it throws UnsupportedOperationException.
		List<CodeableConceptDt> curaList = fhir._getSubservice();
		List<CodeableConceptDt> curaResult = new ArrayList<CodeableConceptDt>();
		for (CodeableConceptDt curaObj : curaList) {
			curaResult.add(curaObj == null ? null : curaObj);
		}
		return Collections.unmodifiableList(curaResult);
	}

	/**
	 * null safe setter for subservices
	 *
	 */

	public CuraGrantedDraftValues setSubservices( List<CodeableConceptDt> curaValue) {
		// A null list is passed to _setSubservice as null; a non-null list is copied first, so
		// later changes to the caller's list do not reach the Dt through this call.
		if (curaValue == null) {
			fhir._setSubservice(null);
			return this;
		}
		List<CodeableConceptDt> curaList = new ArrayList<CodeableConceptDt>();
		for (CodeableConceptDt curaObj : curaValue) {
			curaList.add(curaObj);
		}
		fhir._setSubservice(curaList);
		return this;
	}

	/**
	 * null safe adder for subservice
	 *
	 */

	public CuraGrantedDraftValues addSubservice(CodeableConceptDt curaObj) {
		// Appends to the list returned by _getSubservice, unlike the copy that getSubservices
		// hands out; a null argument is appended as is.
		fhir._getSubservice().add(curaObj);
		return this;
	}

	/**
	 * null safe adder for subservice, does never return null
	 *
	 */

	public CodeableConceptDt addSubservice() {
		// Creates an empty CodeableConceptDt, appends it, and returns that same object so the
		// caller can fill it in after it is already in the list.
		CodeableConceptDt curaObj = new CodeableConceptDt();
		this.addSubservice(curaObj);
		return curaObj;
	}

	public static final String FIELD_AMOUNTTYPE = "amountType";

	/**
	 * null safe getter for amountTypes
	 *
	 */

	public List<CuraAmountType> getAmountTypes() {
		// Each stored CuraAmountTypeDt is wrapped in a new CuraAmountType, and null entries stay
		// null. For example, [a, null] yields [CuraAmountType(a), null] in an unmodifiable list.
		List<CuraAmountTypeDt> curaList = fhir._getAmountType();
		List<CuraAmountType> curaResult = new ArrayList<CuraAmountType>();
		for (CuraAmountTypeDt curaObj : curaList) {
			curaResult.add(curaObj == null ? null : new CuraAmountType(curaObj));
		}
		return Collections.unmodifiableList(curaResult);
	}

	/**
	 * null safe setter for amountTypes
	 *
	 */

	public CuraGrantedDraftValues setAmountTypes( List<CuraAmountType> curaValue) {
		if (curaValue == null) {
			fhir._setAmountType(null);
			return this;
		}
		// Each wrapper is unwrapped with getBaseDt, keeping nulls in place: [w1, null, w2] becomes
		// [w1.getBaseDt(), null, w2.getBaseDt()].
		List<CuraAmountTypeDt> curaList = new ArrayList<CuraAmountTypeDt>();
		for (CuraAmountType curaObj : curaValue) {
			curaList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setAmountType(curaList);
		return this;
	}

	/**
	 * null safe adder for amountType
	 *
	 */

	public CuraGrantedDraftValues addAmountType(CuraAmountType curaObj) {
		// Appends the wrapper's base Dt to the list from _getAmountType, or null when the argument
		// is null.
		fhir._getAmountType().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * null safe adder for amountType, does never return null
	 *
	 */

	public CuraAmountType addAmountType() {
		// Appends the base Dt of a new CuraAmountType and returns the wrapper, so edits made
		// through it act on the Dt that was appended.
		CuraAmountType curaObj = new CuraAmountType();
		this.addAmountType(curaObj);
		return curaObj;
	}

	public static final String FIELD_CURADELAYEDREASON = "CuraDelayedReason";

	/**
	 * null safe getter for CuraDelayedReason
	 *
	 */

	public CuraDelayedReason getCuraDelayedReason() {
		// Always returns a new wrapper around whatever _getCuraDelayedReason returns, so this
		// method itself never returns null.
		return new CuraDelayedReason(fhir._getCuraDelayedReason());
	}

	/**
	 * null safe setter for CuraDelayedReason
	 *
	 */

	public CuraGrantedDraftValues setCuraDelayedReason( CuraDelayedReason theValue) {
		// Stores the wrapper's base Dt, or null when no wrapper is given.
		fhir._setCuraDelayedReason(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public static final String FIELD_REMARK = "remark";

	/**
	 * null safe getter for remark
	 *
	 */

	public String getRemark() {
		// Returns the String inside the StringDt from _getRemark.
		return fhir._getRemark().getValue();
	}

	/**
	 * null safe setter for remark
	 *
	 */

	public CuraGrantedDraftValues setRemark( String theValue) {
		fhir._setRemark(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public static final String FIELD_PERIOD = "period";

	/**
	 * null safe getter for period
	 *
	 */

	public Period getPeriod() {
		// Builds a new Period wrapper around the Dt's period on each call, so two calls return
		// different wrapper objects.
		return new Period(fhir._getPeriod());
	}

	/**
	 * null safe setter for period
	 *
	 */

	public CuraGrantedDraftValues setPeriod( Period theValue) {
		// Passes the Period's base Dt to _setPeriod, or null for a null argument.
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public static final String FIELD_CURASUPPLIERDISTRIBUTION = "CuraSupplierDistribution";

	/**
	 * null safe getter for CuraSupplierDistributions
	 *
	 */

	public List<CuraSupplierDistribution> getCuraSupplierDistributions() {
		// Same snapshot pattern as getAmountTypes: each Dt is wrapped in a new
		// CuraSupplierDistribution, nulls are kept, and the result cannot be modified.
		List<CuraSupplierDistributionDt> curaList = fhir._getCuraSupplierDistribution();
		List<CuraSupplierDistribution> curaResult = new ArrayList<CuraSupplierDistribution>();
		for (CuraSupplierDistributionDt curaObj : curaList) {
			curaResult.add(curaObj == null ? null : new CuraSupplierDistribution(curaObj));
		}
		return Collections.unmodifiableList(curaResult);
	}

	/**
	 * null safe setter for CuraSupplierDistributions
	 *
	 */

	public CuraGrantedDraftValues setCuraSupplierDistributions( List<CuraSupplierDistribution> curaValue) {
		if (curaValue == null) {
			fhir._setCuraSupplierDistribution(null);
			return this;
		}
		// Unwraps each wrapper through getBaseDt into a new list, so the Dt only ever holds
		// CuraSupplierDistributionDt elements or nulls.
		List<CuraSupplierDistributionDt> curaList = new ArrayList<CuraSupplierDistributionDt>();
		for (CuraSupplierDistribution curaObj : curaValue) {
			curaList.add(curaObj == null ? null : curaObj.getBaseDt());
		}
		fhir._setCuraSupplierDistribution(curaList);
		return this;
	}

	/**
	 * null safe adder for CuraSupplierDistribution
	 *
	 */

	public CuraGrantedDraftValues addCuraSupplierDistribution(CuraSupplierDistribution curaObj) {
		fhir._getCuraSupplierDistribution().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * null safe adder for CuraSupplierDistribution, does never return null
	 *
	 */

	public CuraSupplierDistribution addCuraSupplierDistribution() {
		// The returned wrapper's base Dt is the element appended, so the caller fills in the new
		// distribution through it.
		CuraSupplierDistribution curaObj = new CuraSupplierDistribution();
		this.addCuraSupplierDistribution(curaObj);
		return curaObj;
	}

	public static final String FIELD_PERFORMER = "performer";

	/**
	 * null safe getter for performer
	 *
	 */

	public Reference<CuraOrganization> getPerformer() {
		// Wraps the Dt's performer in a new Reference typed to CuraOrganization on every call.
		return new Reference<CuraOrganization>(fhir._getPerformer());
	}

	/**
	 * null safe setter for performer
	 *
	 */

	public CuraGrantedDraftValues setPerformer( Reference<CuraOrganization> theValue) {
		// Stores the Reference's base Dt, or null when the argument is null.
		fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public static final String FIELD_NOTES = "notes";

	/**
	 * null safe getter for notes
	 *
	 */

	public AnnotationDt getNotes() {
		// Returns the AnnotationDt from _getNotes itself rather than a wrapper or copy.
		return fhir._getNotes();
	}

	/**
	 * null safe setter for notes
	 *
	 */

	public CuraGrantedDraftValues setNotes( AnnotationDt theValue) {
		fhir._setNotes(theValue);
		return this;
	}

	public static final String FIELD_TRANSPORTATIONRIGHT = "transportationRight";

	/**
	 * null safe getter for transportationRight
	 *
	 */

	public Boolean getTransportationRight() {
		return fhir._getTransportationRight().getValue();
	}

	/**
	 * null safe setter for transportationRight
	 *
	 */

	public CuraGrantedDraftValues setTransportationRight( Boolean theValue) {
		// Unboxes the Boolean only after the null check, so a null argument is passed to
		// _setTransportationRight as null.
		fhir._setTransportationRight(theValue == null ? null : new BooleanDt(theValue.booleanValue()));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		// Search parameter lookup is delegated unchanged to the wrapped Dt.
		return fhir.getFieldValuesForSearchParam(theName);
	}
}
