/*
 * Represents a payment record for an activity as a HAPI FHIR DSTU2 Basic resource, with two custom
 * extension children (a list of payment-type datatypes and one granted procedure request
 * reference) plus a fixed type code. setValuesFromMap fills these fields from an already-parsed
 * map in which extensions arrive as a MultiValuedMap keyed by extension URL.
 * getFieldValuesForSearchParam flattens the same fields into strings for search matching. The
 * identifier, author, subject and created children of Basic are hidden with max=0 annotations, and
 * the Basic accessors overridden here throw, so callers go through the underscore-prefixed
 * accessors instead.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPaymentTypeDt;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Base resource of a Payment received for an Activity
 *
 */
@ResourceDef(
	name = CuraActivityPaymentsFHIR.FHIR_NAME, 
	id = CuraActivityPaymentsFHIR.FHIR_ID, 
	profile = CuraActivityPaymentsFHIR.FHIR_PROFILE
)
@Description(value = "Payment information about the activity")
public class CuraActivityPaymentsFHIR extends Basic implements CuraFhirResource {
	
	/**
	 * FHIR_ID serves both as the resource definition id and as the code value in the default
	 * ourCode below.
	 */
	public static final String FHIR_ID = "CuraActivityPayments";
	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraActivityPayments";
	public static final String EXTURL_ACTIVITYPAYMENTTYPES = "http://curafhir.dk/x/ActivityPaymentType";
	public static final String EXTURL_GRANTEDPROCEDUREREQUEST = "http://curafhir.dk/x/CuraActivityPayments/grantedProcedureRequest";	

	/**
	 * FIELD_CODE is read as a plain top-level map key rather than as an extension URL.
	 */
	public static final String FIELD_ACTIVITYPAYMENTTYPES = "activityPaymentTypes";
	public static final String FIELD_GRANTEDPROCEDUREREQUEST = "grantedProcedureRequest";
	public static final String FIELD_CODE = "code";
	
	/**
	 * FHIR Resource OURIdentifier
	 */
    @Deprecated
    @Child(name="identifier", max=0, min=0, order = Child.REPLACE_PARENT)  
    protected IElement ourIdentifier;
    
	/**
	 * FHIR Resource OURAuthor
	 */
    @Deprecated
    @Child(name="author", max=0, min=0, order = Child.REPLACE_PARENT)  
    protected IElement ourAuthor;
    
	/**
	 * FHIR Resource OURSubject
	 */
    @Deprecated
    @Child(name="subject", max=0, min=0, order = Child.REPLACE_PARENT)  
    protected IElement ourSubject;
   
	/**
	 * FHIR Resource OURCreated
	 */
    @Deprecated
    @Child(name="created", max=0, min=0, order = Child.REPLACE_PARENT)  
    protected IElement ourCreated;    
    
    /**
     * The list stays null until _getActivityPaymentTypes, _setActivityPaymentTypes or
     * setValuesFromMap assigns it.
     */
    @Child(name=FIELD_ACTIVITYPAYMENTTYPES, max=Child.MAX_UNLIMITED, min=0, type=CuraActivityPaymentTypeDt.class)	
    @Extension(url=EXTURL_ACTIVITYPAYMENTTYPES, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", value="List of payment types")
	protected List<CuraActivityPaymentTypeDt> ourActivityPaymentTypes;

    /**
     * Exactly one reference is declared; setValuesFromMap enforces the upper bound by passing a
     * limit of 1 to validateMaxSizeOfList.
     */
    @Child(name= FIELD_GRANTEDPROCEDUREREQUEST, max=1, min=1, type=CuraGrantedProcedureRequestFHIR.class)
    @Extension(url=EXTURL_GRANTEDPROCEDUREREQUEST, definedLocally=false, isModifier=false)
    @Description(shortDefinition="", value="The granted procedure request that this relates to")
	protected ResourceReferenceDt ourGrantedProcedureRequest;
    
	
	/**
	 * FHIR Resource OURCode
	 */
	@Child(name=FIELD_CODE, order=Child.REPLACE_PARENT, min=1, max=1, modifier = true, type=CodeableConceptDt.class)
	@Description(shortDefinition="", 
			value="Identifies the 'type' of resource - equivalent to the resource name for other resources.")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", CuraActivityPaymentsFHIR.FHIR_ID);  
		
	public CuraActivityPaymentsFHIR() {
		super();
	}
	
	@Override
	public boolean isEmpty() {
		// A new instance is not empty, because ourCode starts with a populated coding; it only
		// counts as empty once ourCode has been replaced with an empty value.
		return super.isEmpty() && ElementUtil.isEmpty(ourActivityPaymentTypes, ourGrantedProcedureRequest, ourCode);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(
			Class<T> theType) {
		// Only the three custom fields are scanned, not the children inherited from Basic.
		return ElementUtil.allPopulatedChildElements(theType, ourActivityPaymentTypes, ourGrantedProcedureRequest, ourCode);
	}

	/**
	 * Lazily creates the list and returns the live field, so callers can add payment types to it
	 * directly.
	 */
	public List<CuraActivityPaymentTypeDt> _getActivityPaymentTypes() {  
		if (ourActivityPaymentTypes == null) {
			ourActivityPaymentTypes = new ArrayList<>();
		}
		return ourActivityPaymentTypes;
	}
	
	/**
	 * Stores the caller's list reference as is and returns this so calls can be chained.
	 */
	public CuraActivityPaymentsFHIR _setActivityPaymentTypes(List<CuraActivityPaymentTypeDt> theActivityPaymentTypes) {  
		this.ourActivityPaymentTypes = theActivityPaymentTypes;
		return this;
	}
	
	/**
	 * Calling this getter leaves a non-null empty reference behind, which the
	 * grantedProcedureRequest search then reads; its null value is dropped by the filter at the
	 * end of that method.
	 */
	public ResourceReferenceDt _getGrantedProcedureRequest() {  
		if (ourGrantedProcedureRequest == null)
			ourGrantedProcedureRequest = new ResourceReferenceDt();
		return ourGrantedProcedureRequest;
	}
		
	public CuraActivityPaymentsFHIR _setGrantedProcedureRequest(ResourceReferenceDt theGrantedProcedureRequest) {
		this.ourGrantedProcedureRequest = theGrantedProcedureRequest;
		return this;
	}	
			
	/**
	 * There is no matching setter; apart from this lazy default, only setValuesFromMap replaces
	 * ourCode.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode == null)
			ourCode = new CodeableConceptDt();
		return ourCode;
	}
	
	
	@Override
	public void setValuesFromMap(Map<String, Object> theMap) {
		// The basic resource
		this.setId(ValueFromObjectUtil.getIdFromObject(theMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained"))); //Resource
		
		// When present, the extension entry must be a MultiValuedMap keyed by URL; the unchecked
		// cast fails with ClassCastException for any other type.
		boolean hasExtensions = theMap.get("extension") != null;
		@SuppressWarnings("unchecked")
		MultiValuedMap<String, Object> extensions = hasExtensions ? (MultiValuedMap<String, Object>) theMap.get("extension") : null;
		
		// Custom fields
		ourActivityPaymentTypes = ValueFromObjectUtil.getValueFromObjectInList(theMap, (hasExtensions && extensions.containsKey(EXTURL_ACTIVITYPAYMENTTYPES)) ? extensions.get(EXTURL_ACTIVITYPAYMENTTYPES) : null, CuraActivityPaymentTypeDt.class, this);
				
		// Checks that at most one value exists for the reference URL before only the first one is
		// read; an absent key passes null.
		ValueFromObjectUtil.validateMaxSizeOfList((hasExtensions ? extensions.get(EXTURL_GRANTEDPROCEDUREREQUEST) : null), EXTURL_GRANTEDPROCEDUREREQUEST, 1);
		// Takes the first value of the URL's collection via its iterator; when the key is missing,
		// null is handed to the converter.
		ourGrantedProcedureRequest = ValueFromObjectUtil.getValueFromObject(theMap, (hasExtensions && extensions.containsKey(EXTURL_GRANTEDPROCEDUREREQUEST)) ? ((List) extensions.get(EXTURL_GRANTEDPROCEDUREREQUEST)).iterator().next() : null, ResourceReferenceDt.class, this);
		
		// The code may arrive either as a single object or as a list, and a list is limited to one
		// entry.
		ValueFromObjectUtil.validateMaxSizeOfList(theMap.get(CuraActivityPaymentsFHIR.FIELD_CODE), CuraActivityPaymentsFHIR.FIELD_CODE, 1);
		boolean isList = theMap.get(CuraActivityPaymentsFHIR.FIELD_CODE) instanceof List;
		Object obj = theMap.get(CuraActivityPaymentsFHIR.FIELD_CODE);
		// For a list such as [ {coding...} ] the element at index 0 is converted; an empty list
		// makes get(0) throw IndexOutOfBoundsException, and a plain object is converted as it is.
		ourCode = ValueFromObjectUtil.getValueFromObject(theMap, isList ? ((List) obj).get(0) : obj, CodeableConceptDt.class, this);
		
		// Populate unknown extensions
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ACTIVITYPAYMENTTYPES, EXTURL_GRANTEDPROCEDUREREQUEST), theMap);
	}

	/**
	 * Returns the string values a search parameter should match on this resource; unknown
	 * parameters yield an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		List<String> retList = new ArrayList<>();

		switch (theSearchParam) {	
		case "activityPaymentTypes.paymentPrice":
		case "activityPaymentTypes.paymentUpdatedDate":
		case "activityPaymentTypes.paymentType":
		case "activityPaymentTypes.paymentAttachment":
			if (ourActivityPaymentTypes != null) {
				for (CuraActivityPaymentTypeDt type : ourActivityPaymentTypes) {
					// The prefix "activityPaymentTypes." is 21 characters, so substring(21) turns
					// "activityPaymentTypes.paymentType" into "paymentType", which each payment
					// type then resolves itself.
					retList.addAll(type.getFieldValuesForSearchParam(theSearchParam.substring(21)));
				}
			}
			break;

		case "grantedProcedureRequest":
			if (ourGrantedProcedureRequest != null) {
				retList.add(ourGrantedProcedureRequest.getReference().getValue());
			}
			break;
				
		case "code":
			if (ourCode != null) {
				for (CodingDt c : ourCode.getCoding()) {
					// String concatenation writes a missing system as "null", so system null with
					// code "X" yields "null|X" followed by "|X".
					retList.add(c.getSystem() + "|" + c.getCode());
					// If the system is not set, also include the code alone
					if (c.getSystem() == null) {
						retList.add("|" + c.getCode());
					}
				}
			}
			break;
			
		case "_id":
			// The id is added only when it is non-empty.
			if (!this.getId().isEmpty()) {
				retList.add(this.getId().getValue());
			}
			break;
			
		default:
			break;
		}

		// removeAll deletes every occurrence of null, the literal "null" and the empty string,
		// which catches references without a value and other missing strings.
		retList.removeAll(Arrays.asList(null, "null", "")) ;
		return retList;
	}

	/**
	 * Each overridden Basic accessor below throws UnsupportedOperationException; the data lives in
	 * the replacement fields and is reached through the underscore-prefixed methods.
	 */
	@Override
	@Deprecated
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic addIdentifier(IdentifierDt theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setAuthor(ResourceReferenceDt theAuthor) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCode(CodeableConceptDt theCode) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(DateDt theCreated) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(Date theCreated,
			TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(Date theCreated) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setIdentifier(List theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setSubject(ResourceReferenceDt theSubject) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateDt getCreatedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraActivityPayments wrap() {
		// Wraps this same instance rather than a copy in the CuraActivityPayments wrapper type.
		return new CuraActivityPayments(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Equality is by id alone; an instance without an id equals only itself, even when its
		// content matches another instance.
		if (o == null || getClass() != o.getClass() || getId().isEmpty())
			return false;
		CuraActivityPaymentsFHIR that = (CuraActivityPaymentsFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// Hashing on the id alone keeps equal instances, which always share an id, in the same
		// hash bucket.
		return Objects.hashCode(getId());
	}
	
}
