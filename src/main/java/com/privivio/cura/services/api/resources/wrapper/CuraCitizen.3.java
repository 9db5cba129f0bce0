package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CitizenStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAddressDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraContactPointDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraInternalContactDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.common.CitizenStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAttachment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.CuraInternalContact;
import com.privivio.cura.services.api.resources.wrapper.common.CuraMunicipalityPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CitizenHomeTypeValueSet;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Wraps a CuraCitizenFHIR held in "fhir" and maps its FHIR datatypes to wrapper types and plain
 * Java values; every setter returns this so calls can be chained.
 */
public class CuraCitizen extends FhirWrapper<CuraCitizenFHIR> {

	/**
	 * Appends to the FHIR list held by the resource. A null argument is added as a null element
	 * rather than skipped, so callers can get null entries back from list getters.
	 */
	public CuraCitizen addPaymentMunicipalityPeriod(CuraMunicipalityPeriod curaObj) {
		this.fhir._getPaymentMunicipalityPeriod().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Creates an empty period, attaches it to the citizen and returns it, so fields set on the
	 * returned object afterwards show up in the citizen because the period's base datatype is the
	 * one placed in the list.
	 */
	public CuraMunicipalityPeriod addPaymentMunicipalityPeriod() {
		CuraMunicipalityPeriod ret = new CuraMunicipalityPeriod();
		addPaymentMunicipalityPeriod(ret);
		return ret;
	}

	/**
	 * Builds a fresh wrapper per element on each call and returns the result unmodifiable; to
	 * change the periods use the set or add methods, not the returned list. Null elements in the
	 * FHIR list stay null in the result, keeping positions aligned.
	 */
	public List<CuraMunicipalityPeriod> getExecutiveMunicipalityPeriods() {
		List<CuraMunicipalityPeriodDt> retList = this.fhir._getExecutiveMunicipalityPeriod();
		List<CuraMunicipalityPeriod> returnList = new ArrayList<>();
		for(CuraMunicipalityPeriodDt curaObjDt : retList) {
			CuraMunicipalityPeriod curaObj = curaObjDt == null ? null :new CuraMunicipalityPeriod(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);
	}

	/**
	 * Null clears the field on the resource; any other list, including an empty one, replaces the
	 * whole current list. Null entries are kept as nulls, and each non-null entry must have a base
	 * datatype that is a CuraMunicipalityPeriodDt or the cast fails with ClassCastException.
	 */
	public CuraCitizen setExecutiveMunicipalityPeriods(List<CuraMunicipalityPeriod> curaList) {
		if(curaList == null) {
			this.fhir._setExecutiveMunicipalityPeriod(null);
		}
		else {
			List<CuraMunicipalityPeriodDt> fhirList = new ArrayList<>();
			for(CuraMunicipalityPeriod c : curaList) {
				CuraMunicipalityPeriodDt curaObjDt = c == null ? null : ((CuraMunicipalityPeriodDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setExecutiveMunicipalityPeriod(fhirList);
		}
		return this;
	}

	public CuraCitizen addExecutiveMunicipalityPeriod(CuraMunicipalityPeriod curaObj) {
		this.fhir._getExecutiveMunicipalityPeriod().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public CuraMunicipalityPeriod addExecutiveMunicipalityPeriod() {
		CuraMunicipalityPeriod ret = new CuraMunicipalityPeriod();
		addExecutiveMunicipalityPeriod(ret);
		return ret;
	}

    /**
     * Reads straight through _getSequenceId; if that returns null rather than an empty StringDt
     * this throws NullPointerException. The same holds for the other scalar getters below.
     */
    public String getSequenceId() {
        return fhir._getSequenceId().getValue();
    }

    /**
     * Null is passed on as null instead of an empty StringDt; this pattern is shared by all scalar
     * setters in this class.
     */
    public CuraCitizen setSequenceId(String theValue) {
        fhir._setSequenceId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getBirthDateInfoSource() {
        return fhir._getBirthDateInfoSource().getValue();
    }

    public CuraCitizen setBirthDateInfoSource(String theValue) {
        fhir._setBirthDateInfoSource(theValue == null ? null : new CodeDt(theValue));
        return this;
    }

    /**
     * Always returns a new Coding around whatever _getBirthplace returns, never null, even when no
     * birthplace has been set.
     */
    public Coding getBirthplace() {
        return new Coding(fhir._getBirthplace());
    }

    public CuraCitizen setBirthplace(Coding theValue) {
        fhir._setBirthplace(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * An empty bound code means no home type is set, so null is returned instead of the result of
     * getValueAsEnum on an empty code; the cast assumes the code was bound with
     * CitizenHomeTypeValueSet's binder, as the setter does.
     */
    public CitizenHomeTypeValueSet getHomeType() {				
		if(fhir._getHomeType().isEmpty()) return null;
		return (CitizenHomeTypeValueSet) fhir._getHomeType().getValueAsEnum();
	}

	public CuraCitizen setHomeType(CitizenHomeTypeValueSet theValue) {
        fhir._setHomeType( theValue == null ? null : new BoundCodeDt<CitizenHomeTypeValueSet>(CitizenHomeTypeValueSet.VALUESET_BINDER, theValue) );
        return this;
    }

	public Boolean getProtectedContactInformation() {
        return fhir._getProtectedContactInformation().getValue();
    }

    public CuraCitizen setProtectedContactInformation(Boolean theValue) {
        fhir._setProtectedContactInformation(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

	/**
	 * As with home type, an empty code gives null, and the cast relies on the value having been
	 * bound with MaritalStatusValueSet's binder by the setter.
	 */
	public MaritalStatusValueSet getMaritalStatusExtended() {				
		if(fhir._getMaritalStatusExtended().isEmpty()) return null;
		return (MaritalStatusValueSet) fhir._getMaritalStatusExtended().getValueAsEnum();
	}

	public CuraCitizen setMaritalStatusExtended(MaritalStatusValueSet theValue) {
        fhir._setMaritalStatusExtended( theValue == null ? null : new BoundCodeDt<MaritalStatusValueSet>(MaritalStatusValueSet.VALUESET_BINDER, theValue) );
        return this;
    }

	/**
	 * Same copy-per-call, unmodifiable, null-preserving shape as the municipality period getter.
	 */
	public List<CuraInternalContact> getInternalContacts() {
		List<CuraInternalContactDt> retList = this.fhir._getInternalContact();
		List<CuraInternalContact> returnList = new ArrayList<CuraInternalContact>();
		for(CuraInternalContactDt curaObjDt : retList) {
			CuraInternalContact curaObj = curaObjDt == null ? null :new CuraInternalContact(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces the whole internal contact list, or clears it on null; entries must wrap
	 * CuraInternalContactDt.
	 */
	public CuraCitizen setInternalContacts(List<CuraInternalContact> curaList) {
		if(curaList == null) {
			this.fhir._setInternalContact(null);
		}
		else {
			List<CuraInternalContactDt> fhirList = new ArrayList<CuraInternalContactDt>();
			for(CuraInternalContact c : curaList) {
				CuraInternalContactDt curaObjDt = c == null ? null : ((CuraInternalContactDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setInternalContact(fhirList);
		}
		return this;
	}

	public CuraCitizen addInternalContact(CuraInternalContact curaObj) {
		this.fhir._getInternalContact().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * The returned contact is already in the citizen's list, so edits to it after this call land
	 * in the resource.
	 */
	public CuraInternalContact addInternalContact() {
		CuraInternalContact ret = new CuraInternalContact();
		addInternalContact(ret);
		return ret;
	}

    public String getSourceOfIncome() {
        return fhir._getSourceOfIncome().getValue();
    }

    public CuraCitizen setSourceOfIncome(String theValue) {
        fhir._setSourceOfIncome(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Boolean getHasPension() {
        return fhir._getHasPension().getValue();
    }

    public CuraCitizen setHasPension(Boolean theValue) {
        fhir._setHasPension(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Boolean getSmsConsent() {
        return fhir._getSmsConsent().getValue();
    }

    public CuraCitizen setSmsConsent(Boolean theValue) {
        fhir._setSmsConsent(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Boolean getHasExpensiveCase() {
        return fhir._getHasExpensiveCase().getValue();
    }

    public CuraCitizen setHasExpensiveCase(Boolean theValue) {
        fhir._setHasExpensiveCase(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Coding getSubventionMunicipality() {
        return new Coding(fhir._getSubventionMunicipality());
    }

    public CuraCitizen setSubventionMunicipality(Coding theValue) {
        fhir._setSubventionMunicipality(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

	/**
	 * Unmodifiable snapshot of the structured attachment data, rebuilt on every call.
	 */
	public List<CitizenStructuredAttachmentData> getAttachmentDatas() {
		List<CitizenStructuredAttachmentDataDt> retList = this.fhir._getAttachmentData();
		List<CitizenStructuredAttachmentData> returnList = new ArrayList<CitizenStructuredAttachmentData>();
		for(CitizenStructuredAttachmentDataDt curaObjDt : retList) {
			CitizenStructuredAttachmentData curaObj = curaObjDt == null ? null :new CitizenStructuredAttachmentData(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces all structured attachment data, or clears it on null; entries must wrap
	 * CitizenStructuredAttachmentDataDt.
	 */
	public CuraCitizen setAttachmentDatas(List<CitizenStructuredAttachmentData> curaList) {
		if(curaList == null) {
			this.fhir._setAttachmentData(null);
		}
		else {
			List<CitizenStructuredAttachmentDataDt> fhirList = new ArrayList<CitizenStructuredAttachmentDataDt>();
			for(CitizenStructuredAttachmentData c : curaList) {
				CitizenStructuredAttachmentDataDt curaObjDt = c == null ? null : ((CitizenStructuredAttachmentDataDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setAttachmentData(fhirList);
		}
		return this;
	}

	public CuraCitizen addAttachmentData(CitizenStructuredAttachmentData curaObj) {
		this.fhir._getAttachmentData().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public CitizenStructuredAttachmentData addAttachmentData() {
		CitizenStructuredAttachmentData ret = new CitizenStructuredAttachmentData();
		addAttachmentData(ret);
		return ret;
	}

	/**
	 * Unmodifiable snapshot of attachments, with null elements kept in place.
	 */
	public List<CuraAttachment> getAttachments() {
		List<CuraAttachmentDt> retList = this.fhir._getAttachment();
		List<CuraAttachment> returnList = new ArrayList<CuraAttachment>();
		for(CuraAttachmentDt curaObjDt : retList) {
			CuraAttachment curaObj = curaObjDt == null ? null :new CuraAttachment(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces all attachments, or clears on null; entries must wrap CuraAttachmentDt.
	 */
	public CuraCitizen setAttachments(List<CuraAttachment> curaList) {
		if(curaList == null) {
			this.fhir._setAttachment(null);
		}
		else {
			List<CuraAttachmentDt> fhirList = new ArrayList<CuraAttachmentDt>();
			for(CuraAttachment c : curaList) {
				CuraAttachmentDt curaObjDt = c == null ? null : ((CuraAttachmentDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setAttachment(fhirList);
		}
		return this;
	}

	public CuraCitizen addAttachment(CuraAttachment curaObj) {
		this.fhir._getAttachment().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public CuraAttachment addAttachment() {
		CuraAttachment ret = new CuraAttachment();
		addAttachment(ret);
		return ret;
	}

    public Date getSpouseMovedStartDate() {
        return fhir._getSpouseMovedStartDate().getValue();
    }

    /**
     * Stored as a DateTimeDt, so the time of day is kept along with the date.
     */
    public CuraCitizen setSpouseMovedStartDate(Date theValue) {
        fhir._setSpouseMovedStartDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public Date getSpouseDiedDate() {
        return fhir._getSpouseDiedDate().getValue();
    }

    public CuraCitizen setSpouseDiedDate(Date theValue) {
        fhir._setSpouseDiedDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public String getVideoMeetingLink() {
        return fhir._getVideoMeetingLink().getValue();
    }

    public CuraCitizen setVideoMeetingLink(String theValue) {
        fhir._setVideoMeetingLink(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns a new Identifier around the resource's identifier on every call, never null.
     */
    public Identifier getIdentifier() {
        return new Identifier(fhir._getIdentifier());
    }

    public CuraCitizen setIdentifier(Identifier theValue) {
        fhir._setIdentifier(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Boolean getActive() {
        return fhir._getActive().getValue();
    }

    public CuraCitizen setActive(Boolean theValue) {
        fhir._setActive(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

	/**
	 * Unmodifiable snapshot of names; changes must go through setNames, addName or the returned
	 * Name objects.
	 */
	public List<Name> getNames() {
		List<HumanNameDt> retList = this.fhir._getName();
		List<Name> returnList = new ArrayList<Name>();
		for(HumanNameDt curaObjDt : retList) {
			Name curaObj = curaObjDt == null ? null :new Name(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces every name, or clears on null; each entry's base datatype must be a HumanNameDt.
	 */
	public CuraCitizen setNames(List<Name> curaList) {
		if(curaList == null) {
			this.fhir._setName(null);
		}
		else {
			List<HumanNameDt> fhirList = new ArrayList<HumanNameDt>();
			for(Name c : curaList) {
				HumanNameDt curaObjDt = c == null ? null : ((HumanNameDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setName(fhirList);
		}
		return this;
	}

	public CuraCitizen addName(Name curaObj) {
		this.fhir._getName().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public Name addName() {
		Name ret = new Name();
		addName(ret);
		return ret;
	}

	/**
	 * Unmodifiable snapshot of telecom contact points.
	 */
	public List<CuraContactPoint> getTelecoms() {
		List<CuraContactPointDt> retList = this.fhir._getTelecom();
		List<CuraContactPoint> returnList = new ArrayList<CuraContactPoint>();
		for(CuraContactPointDt curaObjDt : retList) {
			CuraContactPoint curaObj = curaObjDt == null ? null :new CuraContactPoint(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces every contact point, or clears on null; entries must wrap CuraContactPointDt.
	 */
	public CuraCitizen setTelecoms(List<CuraContactPoint> curaList) {
		if(curaList == null) {
			this.fhir._setTelecom(null);
		}
		else {
			List<CuraContactPointDt> fhirList = new ArrayList<CuraContactPointDt>();
			for(CuraContactPoint c : curaList) {
				CuraContactPointDt curaObjDt = c == null ? null : ((CuraContactPointDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setTelecom(fhirList);
		}
		return this;
	}

	public CuraCitizen addTelecom(CuraContactPoint curaObj) {
		this.fhir._getTelecom().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public CuraContactPoint addTelecom() {
		CuraContactPoint ret = new CuraContactPoint();
		addTelecom(ret);
		return ret;
	}

	/**
	 * An empty gender code gives null; otherwise the cast relies on the AdministrativeGenderEnum
	 * binder used in setGender.
	 */
	public AdministrativeGenderEnum getGender() {				
		if(fhir._getGender().isEmpty()) return null;
		return (AdministrativeGenderEnum) fhir._getGender().getValueAsEnum();
	}

	public CuraCitizen setGender(AdministrativeGenderEnum theValue) {
        fhir._setGender( theValue == null ? null : new BoundCodeDt<AdministrativeGenderEnum>(AdministrativeGenderEnum.VALUESET_BINDER, theValue) );
        return this;
    }

	public Date getBirthDate() {
        return fhir._getBirthDate().getValue();
    }

    /**
     * Stored as a DateDt, unlike the DateTimeDt used for deceased and spouse dates.
     */
    public CuraCitizen setBirthDate(Date theValue) {
        fhir._setBirthDate(theValue == null ? null : new DateDt(theValue));
        return this;
    }

    public Date getDeceased() {
        return fhir._getDeceased().getValue();
    }

    /**
     * The deceased field holds a date and time here, not a boolean.
     */
    public CuraCitizen setDeceased(Date theValue) {
        fhir._setDeceased(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

	/**
	 * Unmodifiable snapshot of addresses, with null elements kept in place.
	 */
	public List<CuraAddress> getAddresses() {
		List<CuraAddressDt> retList = this.fhir._getAddress();
		List<CuraAddress> returnList = new ArrayList<CuraAddress>();
		for(CuraAddressDt curaObjDt : retList) {
			CuraAddress curaObj = curaObjDt == null ? null :new CuraAddress(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces every address, or clears on null; entries must wrap CuraAddressDt.
	 */
	public CuraCitizen setAddresses(List<CuraAddress> curaList) {
		if(curaList == null) {
			this.fhir._setAddress(null);
		}
		else {
			List<CuraAddressDt> fhirList = new ArrayList<CuraAddressDt>();
			for(CuraAddress c : curaList) {
				CuraAddressDt curaObjDt = c == null ? null : ((CuraAddressDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setAddress(fhirList);
		}
		return this;
	}

	/**
	 * Calls addAddress(CuraAddress), which must exist in this class; the returned address is
	 * already attached.
	 */
	public CuraAddress addAddress() {
		CuraAddress ret = new CuraAddress();
		addAddress(ret);
		return ret;
	}

	/**
	 * Marital status is stored as a codeable concept that can hold several codings, but only the
	 * first enum value the collection's iterator yields is returned; any others are ignored. An
	 * empty collection gives null rather than an exception from next().
	 */
	public MaritalStatusCodesEnum getMaritalStatus() {
		if(fhir._getMaritalStatus().getValueAsEnum().isEmpty()) return null;		
		
		Collection<MaritalStatusCodesEnum> valueList = fhir._getMaritalStatus().getValueAsEnum();
		return (MaritalStatusCodesEnum) valueList.iterator().next();
	}

	public CuraCitizen setMaritalStatus(MaritalStatusCodesEnum theValue) {
        // The enum is wrapped in a singleton set, so setting a value replaces any earlier codings
        // with exactly one; null clears the field.
        fhir._setMaritalStatus( theValue == null ? null : new BoundCodeableConceptDt<MaritalStatusCodesEnum>(MaritalStatusCodesEnum.VALUESET_BINDER, Collections.singleton(theValue)) );
        return this;
    }

	/**
	 * Contacts use the nested Contact wrapper over CuraCitizenFHIR._Contact; the result is an
	 * unmodifiable snapshot.
	 */
	public List<Contact> getContacts() {
		List<CuraCitizenFHIR._Contact> retList = this.fhir._getContact();
		List<Contact> returnList = new ArrayList<Contact>();
		for(CuraCitizenFHIR._Contact curaObjDt : retList) {
			Contact curaObj = curaObjDt == null ? null :new Contact(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces every contact, or clears on null; entries must wrap CuraCitizenFHIR._Contact.
	 */
	public CuraCitizen setContacts(List<Contact> curaList) {
		if(curaList == null) {
			this.fhir._setContact(null);
		}
		else {
			List<CuraCitizenFHIR._Contact> fhirList = new ArrayList<CuraCitizenFHIR._Contact>();
			for(Contact c : curaList) {
				CuraCitizenFHIR._Contact curaObjDt = c == null ? null : ((CuraCitizenFHIR._Contact) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setContact(fhirList);
		}
		return this;
	}

	public CuraCitizen addContact(Contact curaObj) {
		this.fhir._getContact().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public Contact addContact() {
		Contact ret = new Contact();
		addContact(ret);
		return ret;
	}
	/**
	 * Unmodifiable snapshot of communication entries, built from CuraCitizenFHIR._Communication.
	 */
	public List<Communication> getCommunications() {
		List<CuraCitizenFHIR._Communication> retList = this.fhir._getCommunication();
		List<Communication> returnList = new ArrayList<Communication>();
		for(CuraCitizenFHIR._Communication curaObjDt : retList) {
			Communication curaObj = curaObjDt == null ? null :new Communication(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces every communication entry, or clears on null; entries must wrap
	 * CuraCitizenFHIR._Communication.
	 */
	public CuraCitizen setCommunications(List<Communication> curaList) {
		if(curaList == null) {
			this.fhir._setCommunication(null);
		}
		else {
			List<CuraCitizenFHIR._Communication> fhirList = new ArrayList<CuraCitizenFHIR._Communication>();
			for(Communication c : curaList) {
				CuraCitizenFHIR._Communication curaObjDt = c == null ? null : ((CuraCitizenFHIR._Communication) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setCommunication(fhirList);
		}
		return this;
	}

	public CuraCitizen addCommunication(Communication curaObj) {
		this.fhir._getCommunication().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public Communication addCommunication() {
		Communication ret = new Communication();
		addCommunication(ret);
		return ret;
	}

	/**
	 * Care providers are raw references; the getter does not say whether each points at an
	 * organization or a practitioner.
	 */
	public List<Reference> getCareProviders() {
		List<ResourceReferenceDt> retList = this.fhir._getCareProvider();
		List<Reference> returnList = new ArrayList<Reference>();
		for(ResourceReferenceDt curaObjDt : retList) {
			Reference curaObj = curaObjDt == null ? null :new Reference(curaObjDt);
			returnList.add(curaObj);
		}
		return Collections.unmodifiableList(returnList);	
	}

	/**
	 * Replaces every care provider reference, or clears on null; entries must wrap
	 * ResourceReferenceDt.
	 */
	public CuraCitizen setCareProviders(List<Reference> curaList) {
		if(curaList == null) {
			this.fhir._setCareProvider(null);
		}
		else {
			List<ResourceReferenceDt> fhirList = new ArrayList<ResourceReferenceDt>();
			for(Reference c : curaList) {
				ResourceReferenceDt curaObjDt = c == null ? null : ((ResourceReferenceDt) c.getBaseDt());
				fhirList.add(curaObjDt);
			}
			this.fhir._setCareProvider(fhirList);
		}
		return this;
	}

	/**
	 * Both typed adders append to the same care provider list; the type parameter only limits what
	 * callers can pass in.
	 */
	public CuraCitizen addCareProviderAsOrganization(Reference<CuraOrganization> curaObj) {
		this.fhir._getCareProvider().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	public CuraCitizen addCareProviderAsPractitioner(Reference<CuraPractitioner> curaObj) {
		this.fhir._getCareProvider().add((curaObj == null ? null :curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Search value lookup is passed straight to the FHIR resource.
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}
}
