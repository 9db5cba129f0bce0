package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.DentistDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Wraps a DentistDt; the list getters and setters keep the generated names getPhoneNumberses and
 * setPhoneNumberses.
 */
public class Dentist extends DtWrapper<DentistDt> {

    /**
     * Constructor - Creates a new instance of the wrapped object.
     */
    public Dentist() {
        this(null);
    }

    /**
     * Constructor - Wraps an existing instance.
     * @param fhir the existing instance to be wrapped.
     */
    public Dentist(DentistDt fhir) {
        super(fhir != null ? fhir : new DentistDt());
    }

	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String FIELD_PRACTICENAME = "practiceName";
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_AUTHORITYNAME = "authorityName";
	public static final String FIELD_PHONENUMBERS = "phoneNumbers";
	public static final String FIELD_DATAENTERERNAME = "dataEntererName";
	public static final String FIELD_DATAENTERERTYPE = "dataEntererType";
	public static final String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
	public static final String FIELD_DATAENTERERTIME = "dataEntererTime";

	/**
	 * Gets the identifier property
	 */
	public String getIdentifier () {
		return fhir._getIdentifier().getValue();
	}

	/**
	 * Sets the identifier property
	 */
	public Dentist setIdentifier (String theValue) {
		fhir._setIdentifier(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the practiceName property
	 */
	public String getPracticeName () {
		return fhir._getPracticeName().getValue();
	}

	/**
	 * Sets the practiceName property
	 */
	public Dentist setPracticeName (String theValue) {
		fhir._setPracticeName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the address property
	 */
	public CuraAddress getAddress () {
		// A new CuraAddress is created on every call around the same underlying element.
		return new CuraAddress(fhir._getAddress());
	}

	/**
	 * Sets the address property
	 */
	public Dentist setAddress (CuraAddress theValue) {
		fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Gets the authorityName property
	 */
	public String getAuthorityName () {
		return fhir._getAuthorityName().getValue();
	}

	/**
	 * Sets the authorityName property
	 */
	public Dentist setAuthorityName (String theValue) {
		fhir._setAuthorityName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the phoneNumbers property
	 */
	public List<CuraContactPoint> getPhoneNumberses () {
		// The result is a read-only copy of the wrapped phone numbers; null entries stay null.
		List<CuraContactPointDt> baseList = (List<CuraContactPointDt>) fhir._getPhoneNumbers();
		List<CuraContactPoint> resultList = new ArrayList();
		for (CuraContactPointDt baseObj : baseList) {
	            resultList.add(baseObj == null ? null : new CuraContactPoint(baseObj));
		}
		return Collections.unmodifiableList(resultList);
	 }


	/**
	 * Sets the phoneNumbers property (using a List of the common/db wrapper class)
	 */
	public  Dentist setPhoneNumberses (List<CuraContactPoint> theValueList) {
		// A null list clears the phone numbers; an empty list stores no numbers.
		if (null == theValueList) {
			fhir._setPhoneNumbers(null);
			return this;
		}
		List<CuraContactPointDt> baseList = new ArrayList<>();
		for (CuraContactPoint curaObj : theValueList) {
	            baseList.add(curaObj == null ? null : (CuraContactPointDt) curaObj.getBaseDt());
		}
		fhir._setPhoneNumbers(baseList);
		return this;

	}

	/**
	 * Adds to the phoneNumbers property (using the common/db wrapper class)
	 */
	public Dentist addPhoneNumbers (CuraContactPoint curaObj) {
		// The wrapped element of the argument is appended to the live list, so later edits to it
		// show up here.
		fhir._getPhoneNumbers().add(curaObj == null ? null : (CuraContactPointDt) curaObj.getBaseDt());
		return this;
	}

	/**
	 * Adds to the phoneNumbers property (using the common/db wrapper class)
	 */
	public CuraContactPoint addPhoneNumbers () {
	    CuraContactPoint resultObj = new CuraContactPoint();
	    // The new contact point is added before it is returned, so edits made by the caller land
	    // in the stored list.
	    addPhoneNumbers(resultObj);
	    return resultObj;
	}

	/**
	 * Gets the dataEntererName property
	 */
	public Name getDataEntererName () {
		// The Name returned here wraps the stored element, so changing it changes this dentist.
		return new Name(fhir._getDataEntererName());
	}

	/**
	 * Sets the dataEntererName property
	 */
	public Dentist setDataEntererName (Name theValue) {
		fhir._setDataEntererName(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Gets the dataEntererType property
	 */
	public String getDataEntererType () {
		return fhir._getDataEntererType().getValue();
	}

	/**
	 * Sets the dataEntererType property
	 */
	public Dentist setDataEntererType (String theValue) {
		fhir._setDataEntererType(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the dataEntererOrganizationName property
	 */
	public String getDataEntererOrganizationName () {
		return fhir._getDataEntererOrganizationName().getValue();
	}

	/**
	 * Sets the dataEntererOrganizationName property
	 */
	public Dentist setDataEntererOrganizationName (String theValue) {
		fhir._setDataEntererOrganizationName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Gets the dataEntererTime property
	 */
	public Date getDataEntererTime () {
		return fhir._getDataEntererTime().getValue();
	}

	/**
	 * Sets the dataEntererTime property
	 */
	public Dentist setDataEntererTime (Date theValue) {
		// The time is stored as a DateTimeDt, keeping the time of day, unlike the DateDt fields in
		// other wrappers.
		fhir._setDataEntererTime(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}
    /**
     * String to be used for Search Param Values mapping.
     * @param theSearchParam the name of the field for which the caller wants values for
     * @return the values supplied by the wrapped element for the field.
     */
     @Override
     public List<String> getFieldValuesForSearchParam(String theSearchParam) {
         return fhir.getFieldValuesForSearchParam(theSearchParam);
     }
}
