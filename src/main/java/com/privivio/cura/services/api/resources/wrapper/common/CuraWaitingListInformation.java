package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingListInformationDt;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

import java.util.Date;
import java.util.List;

/**
 * Wraps a CuraWaitingListInformationDt and exposes its fields as plain Java values. Every setter
 * returns this so calls can be chained.
 */
public class CuraWaitingListInformation extends DtWrapper<CuraWaitingListInformationDt> {

    /**
     * Constructor - Creates a new instance of the wrapped object.
     */
    public CuraWaitingListInformation() {
        this(null);
    }

    /**
     * Constructor - Wraps an existing instance.
     * @param fhir the existing instance to be wrapped.
     */
    public CuraWaitingListInformation(CuraWaitingListInformationDt fhir) {
        // A null argument is replaced by a fresh empty element, so the wrapped object is never
        // null and no getter has to check it.
        super(fhir != null ? fhir : new CuraWaitingListInformationDt());
    }

	/**
	 * These names are the keys that getFieldValuesForSearchParam accepts for this element.
	 */
	public static final String FIELD_DEADLINE = "deadline";
	public static final String FIELD_PRIORITY = "priority";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_WAITINGFROMDATE = "waitingFromDate";
	public static final String FIELD_APPROVALDATE = "approvalDate";
	public static final String FIELD_WAITINGPLACE = "waitingPlace";
	public static final String FIELD_WAITINGLISTSTATUS = "waitingListStatus";
	public static final String FIELD_PAYINGPROMISEREQUIRED = "payingPromiseRequired";
	public static final String FIELD_PAYINGPROMISERECEIVED = "payingPromiseReceived";

	/**
	 * Gets the deadline property
	 */
	public Date getDeadline () {
		return fhir._getDeadline().getValue();
	}

	/**
	 * Sets the deadline property
	 */
	public CuraWaitingListInformation setDeadline (Date theValue) {
		// Passing null clears the field instead of storing an empty DateDt.
		fhir._setDeadline(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	 * Gets the priority property
	 */
	public Integer getPriority () {
		// The value comes back boxed, so it is null when no priority has been set.
		return fhir._getPriority().getValue();
	}

	/**
	 * Sets the priority property
	 */
	public CuraWaitingListInformation setPriority (Integer theValue) {
		fhir._setPriority(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}

	/**
	 * Gets the endDate property
	 */
	public Date getEndDate () {
		return fhir._getEndDate().getValue();
	}

	/**
	 * Sets the endDate property
	 */
	public CuraWaitingListInformation setEndDate (Date theValue) {
		fhir._setEndDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	 * Gets the startDate property
	 */
	public Date getStartDate () {
		return fhir._getStartDate().getValue();
	}

	/**
	 * Sets the startDate property
	 */
	public CuraWaitingListInformation setStartDate (Date theValue) {
		fhir._setStartDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	 * Gets the waitingFromDate property
	 */
	public Date getWaitingFromDate () {
		return fhir._getWaitingFromDate().getValue();
	}

	/**
	 * Sets the waitingFromDate property
	 */
	public CuraWaitingListInformation setWaitingFromDate (Date theValue) {
		fhir._setWaitingFromDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	 * Gets the approvalDate property
	 */
	public Date getApprovalDate () {
		return fhir._getApprovalDate().getValue();
	}

	/**
	 * Sets the approvalDate property
	 */
	public CuraWaitingListInformation setApprovalDate (Date theValue) {
		fhir._setApprovalDate(theValue == null ? null : new DateDt(theValue));
		return this;
	}

	/**
	 * Gets the waitingPlace property
	 */
	public String getWaitingPlace () {
		return fhir._getWaitingPlace().getValue();
	}

	/**
	 * Sets the waitingPlace property
	 */
	public CuraWaitingListInformation setWaitingPlace (String theValue) {
		fhir._setWaitingPlace(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the waitingListStatus property
	 */
	public WaitingListStatusEnum getWaitingListStatus () {
		// An empty code yields null instead of being converted to an enum.
		return fhir._getWaitingListStatus().isEmpty() ? null : fhir._getWaitingListStatus().getValueAsEnum();
	 }

	/**
	 * Sets the waitingListStatus property
	 */
	public CuraWaitingListInformation setWaitingListStatus (WaitingListStatusEnum theValue) {
		// The code is bound through VALUESET_BINDER, so the enum and the stored code stay in step.
		fhir._setWaitingListStatus(theValue == null ? null : new BoundCodeDt<WaitingListStatusEnum>(WaitingListStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
    @SuppressWarnings("checkstyle:linelength")
    public static final String VS_WAITINGLISTSTATUS = "http://curafhir.dk/vs/waitingListStatus-valueSet";

	/**
	 * Gets the payingPromiseRequired property
	 */
	public Boolean getPayingPromiseRequired () {
		return fhir._getPayingPromiseRequired().getValue();
	}

	/**
	 * Sets the payingPromiseRequired property
	 */
	public CuraWaitingListInformation setPayingPromiseRequired (Boolean theValue) {
		fhir._setPayingPromiseRequired(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Gets the payingPromiseReceived property
	 */
	public Date getPayingPromiseReceived () {
		// This field holds a date, not a Boolean, unlike payingPromiseRequired above.
		return fhir._getPayingPromiseReceived().getValue();
	}

	/**
	 * Sets the payingPromiseReceived property
	 */
	public CuraWaitingListInformation setPayingPromiseReceived (Date theValue) {
		fhir._setPayingPromiseReceived(theValue == null ? null : new DateDt(theValue));
		return this;
	}
    /**
     * String to be used for Search Param Values mapping.
     * @param theSearchParam the name of the field for which the caller wants values for
     * @return the values supplied by the wrapped element for the field.
     */
     @Override
     public List<String> getFieldValuesForSearchParam(String theSearchParam) {
         // Search values come straight from the wrapped element; the wrapper adds nothing to them.
         return fhir.getFieldValuesForSearchParam(theSearchParam);
     }
}
