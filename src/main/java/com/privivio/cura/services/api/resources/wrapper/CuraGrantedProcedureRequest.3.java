package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPackageContentsDt;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPackageContents;
import com.privivio.cura.services.api.resources.wrapper.common.CuraGrantedDraftValues;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Typed wrapper over a CuraGrantedProcedureRequestFHIR resource. Every accessor reads or writes
 * the wrapped `fhir` object directly, so the wrapper holds no state of its own. Setters return
 * this so calls can be chained, and passing null to a setter hands null to the matching resource
 * setter.
 */
public class CuraGrantedProcedureRequest extends FhirWrapper<CuraGrantedProcedureRequestFHIR> {

	public CuraGrantedProcedureRequest addDecisiveFactor(Coding curaObj) {
		// A null argument appends a null element rather than being skipped.
		this.fhir._getDecisiveFactor().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * The new Coding's base datatype is what gets appended, so filling in the returned object
	 * fills in the appended factor. It has to be added before it is returned for that link to
	 * exist.
	 */
	public Coding addDecisiveFactor() {
		Coding curaObj = new Coding<>();
		this.addDecisiveFactor(curaObj);
		return curaObj;
	}

	public Boolean getShowDecisiveFactor() {
		// This calls getValue on whatever _getShowDecisiveFactor returns, so the resource accessor
		// must return a datatype even when the field is unset. An unset flag then yields its empty
		// value, not false.
		return this.fhir._getShowDecisiveFactor().getValue();
	}

	public CuraGrantedProcedureRequest setShowDecisiveFactor(Boolean theValue) {
		this.fhir._setShowDecisiveFactor(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Boolean getShowPrices() {
		return this.fhir._getShowPrices().getValue();
	}

	public CuraGrantedProcedureRequest setShowPrices(Boolean theValue) {
		this.fhir._setShowPrices(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public List<Integer> getPreviousOrderedVersionses() {
		List<IntegerDt> fhirObj = this.fhir._getPreviousOrderedVersions();
		List<Integer> curaObj = new ArrayList<>();
		for (IntegerDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : (Integer) datatype.getValue()));
		}
		// The caller gets a fresh, unmodifiable copy of the current values. Edits to the resource
		// made after this call are not reflected in the list, and the list cannot be used to
		// change the resource; use the set or add methods instead. A null entry in the resource
		// list comes back as a null Integer.
		return Collections.unmodifiableList(curaObj);
	}

	public CuraGrantedProcedureRequest setPreviousOrderedVersionses(List<Integer> curaObj) {
		// A null list is passed straight through as null, which is not the same as an empty list.
		// An empty list results in an empty ArrayList being set.
		if (curaObj == null) {
			this.fhir._setPreviousOrderedVersions(null);
			return this;
		}
		List<IntegerDt> fhirObj = new ArrayList<>();
		for (Integer value : curaObj) {
			// Null elements are kept in place as null entries, so positions line up one to one
			// with the input list.
			fhirObj.add((value == null ? null : new IntegerDt(value)));
		}
		this.fhir._setPreviousOrderedVersions(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addPreviousOrderedVersions(Integer curaObj) {
		// This appends to the live list returned by the resource, so it depends on
		// _getPreviousOrderedVersions returning a modifiable list. A null argument appends a null
		// entry rather than being ignored.
		this.fhir._getPreviousOrderedVersions().add((curaObj == null ? null : new IntegerDt(curaObj)));
		return this;
	}

	public Reference<CuraCarePlan> getPathway() {
		// A new Reference wrapper is built on every call around the resource's current pathway
		// datatype. Two calls return two distinct wrappers.
		return new Reference<CuraCarePlan>(this.fhir._getPathway());
	}

	public CuraGrantedProcedureRequest setPathway(Reference<CuraCarePlan> theValue) {
		this.fhir._setPathway(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<CuraOrganization> getResponsibleFollowupOrganization() {
		return new Reference<CuraOrganization>(this.fhir._getResponsibleFollowupOrganization());
	}

	public CuraGrantedProcedureRequest setResponsibleFollowupOrganization(Reference<CuraOrganization> theValue) {
		this.fhir._setResponsibleFollowupOrganization(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getSupplierType() {
		return new Coding<>(this.fhir._getSupplierType());
	}

	public CuraGrantedProcedureRequest setSupplierType(Coding theValue) {
		this.fhir._setSupplierType(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getCaseType() {
		return this.fhir._getCaseType().getValue();
	}

	public CuraGrantedProcedureRequest setCaseType(String theValue) {
		this.fhir._setCaseType(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Boolean getHouseholdServiceAllowed() {
		return this.fhir._getHouseholdServiceAllowed().getValue();
	}

	public CuraGrantedProcedureRequest setHouseholdServiceAllowed(Boolean theValue) {
		this.fhir._setHouseholdServiceAllowed(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public List<String> getConfiguredSubservices() {
		List<StringDt> fhirObj = this.fhir._getConfiguredSubservices();
		List<String> curaObj = new ArrayList<>();
		for (StringDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : (String) datatype.getValue()));
		}
		// Returns an unmodifiable copy, the same as the other list getters.
		return Collections.unmodifiableList(curaObj);
	}

	public CuraGrantedProcedureRequest setConfiguredSubservices(List<String> curaObj) {
		if (curaObj == null) {
			this.fhir._setConfiguredSubservices(null);
			return this;
		}
		List<StringDt> fhirObj = new ArrayList<>();
		for (String value : curaObj) {
			fhirObj.add((value == null ? null : new StringDt(value)));
		}
		this.fhir._setConfiguredSubservices(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addConfiguredSubservices(String curaObj) {
		this.fhir._getConfiguredSubservices().add((curaObj == null ? null : new StringDt(curaObj)));
		return this;
	}

	public List<String> getDesiredObservationURIs() {
		// The values come from UriDt elements and are returned as plain strings. No URI parsing or
		// validation happens here.
		List<UriDt> fhirObj = this.fhir._getDesiredObservationURI();
		List<String> curaObj = new ArrayList<>();
		for (UriDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : (String) datatype.getValue()));
		}
		return Collections.unmodifiableList(curaObj);
	}

	public CuraGrantedProcedureRequest setDesiredObservationURIs(List<String> curaObj) {
		if (curaObj == null) {
			this.fhir._setDesiredObservationURI(null);
			return this;
		}
		List<UriDt> fhirObj = new ArrayList<>();
		for (String value : curaObj) {
			// Each string is wrapped in a UriDt as-is, and a null element stays null.
			fhirObj.add((value == null ? null : new UriDt(value)));
		}
		this.fhir._setDesiredObservationURI(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addDesiredObservationURI(String curaObj) {
		this.fhir._getDesiredObservationURI().add((curaObj == null ? null : new UriDt(curaObj)));
		return this;
	}

	public String getProviderGroupName() {
		return this.fhir._getProviderGroupName().getValue();
	}

	public CuraGrantedProcedureRequest setProviderGroupName(String theValue) {
		this.fhir._setProviderGroupName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public CuraGrantedDraftValues getCuraGrantedDraftValues() {
		return new CuraGrantedDraftValues(this.fhir._getCuraGrantedDraftValues());
	}

	public CuraGrantedProcedureRequest setCuraGrantedDraftValues(CuraGrantedDraftValues theValue) {
		this.fhir._setCuraGrantedDraftValues(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Boolean getTransportationRightAllowed() {
		return this.fhir._getTransportationRightAllowed().getValue();
	}

	public CuraGrantedProcedureRequest setTransportationRightAllowed(Boolean theValue) {
		this.fhir._setTransportationRightAllowed(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Boolean getTransportationRight() {
		return this.fhir._getTransportationRight().getValue();
	}

	public CuraGrantedProcedureRequest setTransportationRight(Boolean theValue) {
		this.fhir._setTransportationRight(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Coding getTransportationPickup() {
		return new Coding<>(this.fhir._getTransportationPickup());
	}

	public CuraGrantedProcedureRequest setTransportationPickup(Coding theValue) {
		this.fhir._setTransportationPickup(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getTransportationProvider() {
		return new Coding<>(this.fhir._getTransportationProvider());
	}

	public CuraGrantedProcedureRequest setTransportationProvider(Coding theValue) {
		this.fhir._setTransportationProvider(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getTransportationArrangementDirections() {
		return new Coding<>(this.fhir._getTransportationArrangementDirections());
	}

	public CuraGrantedProcedureRequest setTransportationArrangementDirections(Coding theValue) {
		this.fhir._setTransportationArrangementDirections(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getInformationAboutTransportation() {
		return new Coding<>(this.fhir._getInformationAboutTransportation());
	}

	public CuraGrantedProcedureRequest setInformationAboutTransportation(Coding theValue) {
		this.fhir._setInformationAboutTransportation(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public String getTransportationComment() {
		return this.fhir._getTransportationComment().getValue();
	}

	public CuraGrantedProcedureRequest setTransportationComment(String theValue) {
		this.fhir._setTransportationComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public List<CuraActivityPackageContents> getActivityPackageContentses() {
		List<CuraActivityPackageContentsDt> fhirObj = this.fhir._getActivityPackageContents();
		List<CuraActivityPackageContents> curaObj = new ArrayList<>();
		for (CuraActivityPackageContentsDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : new CuraActivityPackageContents(datatype)));
		}
		return Collections.unmodifiableList(curaObj);
	}

	public CuraGrantedProcedureRequest setActivityPackageContentses(List<CuraActivityPackageContents> curaObj) {
		if (curaObj == null) {
			this.fhir._setActivityPackageContents(null);
			return this;
		}
		List<CuraActivityPackageContentsDt> fhirObj = new ArrayList<>();
		for (CuraActivityPackageContents value : curaObj) {
			fhirObj.add((value == null ? null : value.getBaseDt()));
		}
		this.fhir._setActivityPackageContents(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addActivityPackageContents(CuraActivityPackageContents curaObj) {
		this.fhir._getActivityPackageContents().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}

	/**
	 * Works the same way as addDecisiveFactor(): the returned contents object is the one appended,
	 * so it can be filled in after this call.
	 */
	public CuraActivityPackageContents addActivityPackageContents() {
		CuraActivityPackageContents curaObj = new CuraActivityPackageContents();
		this.addActivityPackageContents(curaObj);
		return curaObj;
	}

	public String getWaitingListComment() {
		return this.fhir._getWaitingListComment().getValue();
	}

	public CuraGrantedProcedureRequest setWaitingListComment(String theValue) {
		this.fhir._setWaitingListComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Boolean getOnWaitingList() {
		return this.fhir._getOnWaitingList().getValue();
	}

	public CuraGrantedProcedureRequest setOnWaitingList(Boolean theValue) {
		this.fhir._setOnWaitingList(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Reference<CuraActivityRate> getActivityRate() {
		return new Reference<CuraActivityRate>(this.fhir._getActivityRate());
	}

	public CuraGrantedProcedureRequest setActivityRate(Reference<CuraActivityRate> theValue) {
		this.fhir._setActivityRate(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ActivityRateUnitEnum getRateUnit() {
		// An empty code yields null instead of asking for an enum, so callers can tell "unset"
		// apart from an actual unit.
		if (this.fhir._getRateUnit().isEmpty()) { return null; }
		return (ActivityRateUnitEnum) this.fhir._getRateUnit().getValueAsEnum();
	}

	public CuraGrantedProcedureRequest setRateUnit(ActivityRateUnitEnum theValue) {
		// The code is bound to ActivityRateUnitEnum.VALUESET_BINDER so the stored value keeps its
		// enum binding.
		this.fhir._setRateUnit(theValue == null ? null : new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Returns the resource's own DecimalDt without copying or wrapping it. Changing it changes the
	 * rate in the resource.
	 */
	public DecimalDt getRate() {
		return this.fhir._getRate();
	}

	/**
	 * The given DecimalDt is stored as-is, and null is passed through unchanged.
	 */
	public CuraGrantedProcedureRequest setRate(DecimalDt theValue) {
		this.fhir._setRate(theValue);
		return this;
	}

	public Aid getAid() {
		return new Aid(this.fhir._getAid());
	}

	public CuraGrantedProcedureRequest setAid(Aid theValue) {
		this.fhir._setAid(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getPaymentMunicipality() {
		return new Coding<>(this.fhir._getPaymentMunicipality());
	}

	public CuraGrantedProcedureRequest setPaymentMunicipality(Coding theValue) {
		this.fhir._setPaymentMunicipality(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getExecutiveMunicipality() {
		return new Coding<>(this.fhir._getExecutiveMunicipality());
	}

	public CuraGrantedProcedureRequest setExecutiveMunicipality(Coding theValue) {
		this.fhir._setExecutiveMunicipality(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getDebtor() {
		return new Coding<>(this.fhir._getDebtor());
	}

	public CuraGrantedProcedureRequest setDebtor(Coding theValue) {
		this.fhir._setDebtor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getGroupSessionDSTReportingValue() {
		return new Coding<>(this.fhir._getGroupSessionDSTReportingValue());
	}

	public CuraGrantedProcedureRequest setGroupSessionDSTReportingValue(Coding theValue) {
		this.fhir._setGroupSessionDSTReportingValue(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Coding getRateLevel() {
		return new Coding<>(this.fhir._getRateLevel());
	}

	public CuraGrantedProcedureRequest setRateLevel(Coding theValue) {
		this.fhir._setRateLevel(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Boolean getShowRateLevel() {
		return this.fhir._getShowRateLevel().getValue();
	}

	public CuraGrantedProcedureRequest setShowRateLevel(Boolean theValue) {
		this.fhir._setShowRateLevel(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	public Boolean getNeedsConsent() {
		return this.fhir._getNeedsConsent().getValue();
	}

	public CuraGrantedProcedureRequest setNeedsConsent(Boolean theValue) {
		this.fhir._setNeedsConsent(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * The resource's DecimalDt is exposed directly, as with getRate, so mutations affect the price
	 * stored in the resource.
	 */
	public DecimalDt getPrice() {
		return this.fhir._getPrice();
	}

	public CuraGrantedProcedureRequest setPrice(DecimalDt theValue) {
		this.fhir._setPrice(theValue);
		return this;
	}

	/**
	 * The underlying AttachmentDt is returned directly, not wrapped.
	 */
	public AttachmentDt getAttachment() {
		return this.fhir._getAttachment();
	}

	public CuraGrantedProcedureRequest setAttachment(AttachmentDt theValue) {
		this.fhir._setAttachment(theValue);
		return this;
	}

	public String getCitizenFacedName() {
		return this.fhir._getCitizenFacedName().getValue();
	}

	public CuraGrantedProcedureRequest setCitizenFacedName(String theValue) {
		this.fhir._setCitizenFacedName(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public List<Identifier> getIdentifiers() {
		List<IdentifierDt> fhirObj = this.fhir._getIdentifier();
		List<Identifier> curaObj = new ArrayList<>();
		for (IdentifierDt datatype : fhirObj) {
			curaObj.add((datatype == null ? null : new Identifier(datatype)));
		}
		return Collections.unmodifiableList(curaObj);
	}

	public CuraGrantedProcedureRequest setIdentifiers(List<Identifier> curaObj) {
		if (curaObj == null) {
			this.fhir._setIdentifier(null);
			return this;
		}
		List<IdentifierDt> fhirObj = new ArrayList<>();
		for (Identifier value : curaObj) {
			fhirObj.add((value == null ? null : value.getBaseDt()));
		}
		this.fhir._setIdentifier(fhirObj);
		return this;
	}

	public CuraGrantedProcedureRequest addIdentifier(Identifier curaObj) {
		this.fhir._getIdentifier().add((curaObj == null ? null : curaObj.getBaseDt()));
		return this;
	}

	public Identifier addIdentifier() {
		Identifier curaObj = new Identifier();
		this.addIdentifier(curaObj);
		return curaObj;
	}

	/**
	 * In the resource this is stored as the subject element; the wrapper exposes it under the name
	 * citizen.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(this.fhir._getSubject());
	}

	/**
	 * Writes the resource's subject element.
	 */
	public CuraGrantedProcedureRequest setCitizen(Reference<CuraCitizen> theValue) {
		this.fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * The underlying CodeableConceptDt is returned directly, so edits go straight into the
	 * resource.
	 */
	public CodeableConceptDt getCode() {
		return this.fhir._getCode();
	}

	public CuraGrantedProcedureRequest setCode(CodeableConceptDt theValue) {
		this.fhir._setCode(theValue);
		return this;
	}

	public Reference<CuraOrganization> getPerformer() {
		return new Reference<CuraOrganization>(this.fhir._getPerformer());
	}

	public CuraGrantedProcedureRequest setPerformer(Reference<CuraOrganization> theValue) {
		this.fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public ProcedureRequestStatusEnum getStatus() {
		// As with getRateUnit, an empty status maps to null rather than being converted to an
		// enum.
		if (this.fhir._getStatus().isEmpty()) { return null; }
		return (ProcedureRequestStatusEnum) this.fhir._getStatus().getValueAsEnum();
	}

	public CuraGrantedProcedureRequest setStatus(ProcedureRequestStatusEnum theValue) {
		// The status code is bound to ProcedureRequestStatusEnum.VALUESET_BINDER.
		this.fhir._setStatus(theValue == null ? null : new BoundCodeDt<ProcedureRequestStatusEnum>(ProcedureRequestStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * The AnnotationDt from the resource is returned without wrapping or copying.
	 */
	public AnnotationDt getNotes() {
		return this.fhir._getNotes();
	}

	public CuraGrantedProcedureRequest setNotes(AnnotationDt theValue) {
		this.fhir._setNotes(theValue);
		return this;
	}

	/**
	 * Returns the Date held by the DateTimeDt, which is null when unset, provided _getOrderedOn
	 * itself returns a datatype.
	 */
	public Date getOrderedOn() {
		return this.fhir._getOrderedOn().getValue();
	}

	public CuraGrantedProcedureRequest setOrderedOn(Date theValue) {
		// The Date is wrapped in a DateTimeDt using that type's default precision.
		this.fhir._setOrderedOn(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		return this.fhir.getFieldValuesForSearchParam(searchParam);
	}

}
