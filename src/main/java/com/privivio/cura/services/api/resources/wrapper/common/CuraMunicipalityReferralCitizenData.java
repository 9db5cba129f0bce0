/*
 * Wraps a CuraMunicipalityReferralCitizenDataDt holding a citizen's title, name, address, e-mail
 * contact and a list of telephone contacts. Single fields convert between wrapper and base element
 * one value at a time. The telephone list is copied in both directions, and new entries are
 * appended through addTelephoneSubscriber because the list returned by the getter cannot be
 * changed. Setters return the wrapper for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityReferralCitizenDataDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
*
* CURA FHIR extended type 'MunicipalityReferralCitizenData'.
*
*/
public class CuraMunicipalityReferralCitizenData extends DtWrapper<CuraMunicipalityReferralCitizenDataDt> {

	public CuraMunicipalityReferralCitizenData() {
		this(null);
	}

	public CuraMunicipalityReferralCitizenData(CuraMunicipalityReferralCitizenDataDt theValue) {
		super(theValue != null ? theValue : new CuraMunicipalityReferralCitizenDataDt());
	}

	public String getPersonTitle() {
		return fhir._getPersonTitle().getValue();
	}

	public CuraMunicipalityReferralCitizenData setPersonTitle(String theValue) {
		fhir._setPersonTitle(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Builds a new Name around the element's person name on every call.
	 */
	public Name getPersonName() {
		return new Name(fhir._getPersonName());
	}

	public CuraMunicipalityReferralCitizenData setPersonName(Name theValue) {
		fhir._setPersonName(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public CuraAddress getAddress() {
		return new CuraAddress(fhir._getAddress());
	}

	public CuraMunicipalityReferralCitizenData setAddress(CuraAddress theValue) {
		fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Copies the element's list into wrappers in the same order, keeping null entries as null: [a,
	 * null] becomes [CuraContactPoint(a), null]. The result is unmodifiable, so add, remove or set
	 * on it throws UnsupportedOperationException.
	 */
	public List<CuraContactPoint> getTelephoneSubscribers() {
		List<CuraContactPointDt> baseDts = fhir
				._getTelephoneSubscriber();
		List<CuraContactPoint> curaObjs = new ArrayList<>();
		for (CuraContactPointDt baseDt : baseDts) {
			curaObjs.add(baseDt != null ? new CuraContactPoint(baseDt) : null);
		}
		return Collections.unmodifiableList(curaObjs);
	}

	public CuraMunicipalityReferralCitizenData setTelephoneSubscribers(List<CuraContactPoint> theValue) {
		// Null is passed on as null. Otherwise a new list of base elements is built, keeping nulls
		// and order, so later adds or removes on the caller's list do not reach the element.
		if (theValue == null) {
			fhir._setTelephoneSubscriber(null);
		} else {
			List<CuraContactPointDt> fhirObjs = new ArrayList<>();
			for (CuraContactPoint curaObj : theValue) {
				fhirObjs.add(curaObj != null ? curaObj.getBaseDt() : null);
			}
			fhir._setTelephoneSubscriber(fhirObjs);
		}
		return this;
	}

	public CuraMunicipalityReferralCitizenData addTelephoneSubscriber(CuraContactPoint theValue) {
		// Appends straight to the list returned by _getTelephoneSubscriber, unlike the copy made
		// by getTelephoneSubscribers; a null argument adds a null entry.
		this.fhir._getTelephoneSubscriber().add(theValue != null ? theValue.getBaseDt() : null);
		return this;
	}

	public CuraContactPoint addTelephoneSubscriber() {
		// A fresh, empty contact point is appended first and then returned.
		CuraContactPoint value = new CuraContactPoint();
		this.addTelephoneSubscriber(value);
		return value;
	}

	public CuraContactPoint getEmailIdentifier() {
		return new CuraContactPoint(fhir._getEmailIdentifier());
	}

	public CuraMunicipalityReferralCitizenData setEmailIdentifier(CuraContactPoint theValue) {
		fhir._setEmailIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		return fhir.getFieldValuesForSearchParam(theSearchParam);
	}

	public static final String FIELD_PERSONTITLE = "personTitle";
	public static final String FIELD_PERSONNAME = "personName";
	public static final String FIELD_ADDRESS = "address";
	public static final String FIELD_TELEPHONESUBSCRIBER = "telephoneSubscriber";
	public static final String FIELD_EMAILIDENTIFIER = "emailIdentifier";

}
