/*
 * Models a concern questionnaire's communication status as a custom HAPI FHIR DSTU2 Communication
 * resource with its own profile. It keeps four child values of its own: the sent time, a status
 * bound to CommunicationStatusEnum, a status reason carried as an extension, and a reference to
 * the originating request. The children it does not use are redeclared with max=0, and their
 * inherited accessors throw UnsupportedOperationException, so callers go through the
 * underscore-prefixed getters and setters. setValuesFromMap fills the fields from a parsed map,
 * and getFieldValuesForSearchParam reads them back as strings for searching. Equality and hashing
 * rest on the resource id alone.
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
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.ConcernCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Registers the class under the FHIR resource name Communication, with FHIR_ID as its definition
 * id and FHIR_PROFILE as its profile. The parser can therefore tell this profiled Communication
 * apart from a plain one.
 */
@Description(value="An object used for holding the communication status for concern questionnaire.")

@ResourceDef(name="Communication", id = ConcernCommunicationFHIR.FHIR_ID, profile = ConcernCommunicationFHIR.FHIR_PROFILE)
public class ConcernCommunicationFHIR extends Communication implements CuraFhirResource{
  
  /**
   * FHIR Resource type.
   */
  public static final String FHIR_ID = "ConcernCommunication";
  
  /**
   * FHIR resource name.
   */
  public static final String FHIR_NAME = "Communication";
  
  public static final String FHIR_PROFILE  = "http://curafhir.dk/p/ConcernCommunication";

  /**
   * Extension URL that carries the status reason. setValuesFromMap looks up the reason under this
   * key in the extension map, and the same key is listed as known when the remaining extensions
   * are handled.
   */
  public static final String EXTURL_STATUSREASON = "http://curafhir.dk/x/ConcernCommunication/statusReason";

  
  public static final String FIELD_SENT = "sent";
  /**
   * The field used for the status of the communication. See {@linkplain CommunicationStatusEnum}.
   */
  public static final String FIELD_STATUS = "status";
  /**
   * Used only as a search parameter name, because the status reason is read from the extension map
   * by URL rather than by this field name.
   */
  public static final String FIELD_STATUSREASON = "statusReason";
  public static final String FIELD_REQUESTDETAIL = "requestDetail";

  
  /**
   * The time when this communication was sent.
   */
  @Description(value="The time when this communication was sent.",shortDefinition="")	
  @Child(order=-2, max=1, min=1, name=FIELD_SENT, type=DateTimeDt.class)
  protected DateTimeDt ourSent;
   
   /**
 * Status for communication to DST
 */
@Description(value="Status for communication to DST",shortDefinition="")	
@Child(name=FIELD_STATUS, order=-2, min=0, max=1, modifier=true, type=CodeDt.class)
protected BoundCodeDt<CommunicationStatusEnum> ourStatus;
   
   /**
    * Reason for current status
    */
   @Description(value="Reason for current status",shortDefinition="")	
   @Child(name=FIELD_STATUSREASON, min=0, max=1, type=CodeableConceptDt.class)
   @Extension(url=ConcernCommunicationFHIR.EXTURL_STATUSREASON, definedLocally=false, isModifier=false)
   protected CodeableConceptDt ourStatusReason;
   
   
   /**
    * The communication request that was responsible for producing this communication.
    */
   @Description(value="The communication request that was responsible for producing this communication.",shortDefinition="")	
   @Child(order=-2, max=1, min=0, name=FIELD_REQUESTDETAIL, type={GenericCommunicationRequestFHIR.class})
   protected ResourceReferenceDt ourRequestDetail;

   
   /*
    * Fields that are not to be used.
    */
   /**
    * The message content.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="payload")
   protected IElement ourPayload;

   /**
    * Encompassing encounter.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="encounter")
   protected IElement ourEncounter;
   
   /**
    * Identifiers.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="identifier")
   protected IElement ourIdentifier;

   /**
    * Recipients.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="recipient")
   protected IElement ourRecipient;

   /**
    * Reasons.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="reason")
   protected IElement ourReason;

   /**
    * Category.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="category")
   protected IElement ourCategory;

   /**
    * Subject.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="subject")
   protected IElement ourSubject;

   /**
    * Medium.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="medium")
   protected IElement ourMedium;
   
   /**
    * Sender.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="sender")
   protected IElement ourSender;
   
   /**
    * Time received.
    */
   @Deprecated
   @Child(order=-2, max=0, min=0, name="received")
   protected IElement ourReceived;

   
   /**
    * Reports empty only when the base Communication is empty and each of the four own fields is
    * null or empty. Without this override, a resource that holds only these fields would be
    * reported as empty.
    */
   @Override
   public boolean isEmpty() {
       return super.isEmpty() && ElementUtil.isEmpty(ourStatusReason, ourStatus, ourSent,  ourRequestDetail);
   }

   /**
    * Collects populated elements of the requested type from the four own fields only, not from the
    * base class children.
    */
   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
       return ElementUtil.allPopulatedChildElements(theType, ourStatusReason, ourStatus, ourSent, ourRequestDetail);
   }
 
    /**
    * Reason for current status getter. Creates the object if it is null.
     *  
     * @return CodeableConceptDt
     */
    public CodeableConceptDt _getStatusReason() {
       // Lazily creates the value so the getter never returns null. A freshly created, empty
       // CodeableConceptDt still counts as empty for isEmpty, so merely calling the getter does
       // not make the resource non-empty.
       if (ourStatusReason == null) {
          ourStatusReason = new CodeableConceptDt();
       }
       return ourStatusReason;
   }

    /**
     * Reason for current status setter.
     *  
     */
      public ConcernCommunicationFHIR _setStatusReason(CodeableConceptDt statusReason) {
       // Stores the given instance as it is, null included, which clears the reason. Returns this
       // so calls can be chained.
       ourStatusReason = statusReason;
       return this;
   }
 	
	/**
 * Gets the Status.
 */
public BoundCodeDt<CommunicationStatusEnum> _getStatus() {  
	// Creates the code on first access and binds it to CommunicationStatusEnum.VALUESET_BINDER, so
	// the string code can be converted to and from the enum.
	if (ourStatus == null) {  
		ourStatus = new BoundCodeDt<CommunicationStatusEnum>(CommunicationStatusEnum.VALUESET_BINDER);
	}
	
	return ourStatus;
}

	/**
	 * Sets the Status
 	 *
	 */
	public ConcernCommunicationFHIR _setStatus(BoundCodeDt<CommunicationStatusEnum> theValue) {
		// Replaces the bound code wholesale, null included. Returns this for chaining.
		ourStatus = theValue;
		return this;
	}

 

   /**
    * Sent time getter. Creates the object if it is null.
    *  
    * @return DateTimeDt
    */
    public DateTimeDt _getSent() {
       // Lazily creates an empty DateTimeDt so callers can set its value directly on the returned
       // object.
       if (ourSent == null) {
          ourSent = new DateTimeDt();
       }
       return ourSent;
   }

    /**
     * Sent time setter.
     *  
     */
    public ConcernCommunicationFHIR _setSent(DateTimeDt sent) {
    	// Accepts null, which leaves the sent time unset even though its @Child declares min=1.
    	ourSent = sent;
       return this;
   }

 
    /**
     * Request detail getter. Creates the object if it is null.
     *  
     * @return ResourceReferenceDt
     */
    public ResourceReferenceDt _getRequestDetail() {
       // Lazily creates an empty reference so callers can set the reference value on the returned
       // object.
       if (ourRequestDetail == null) {
          ourRequestDetail = new ResourceReferenceDt();
       }
       return ourRequestDetail;
   }

    /**
     * Request detail setter.
     */
      public ConcernCommunicationFHIR _setRequestDetail(ResourceReferenceDt fhirUrlRequestDetail) {
       // Replaces the reference, null included. Returns this for chaining.
       ourRequestDetail = fhirUrlRequestDetail;
       return this;
   }

    /**
     * Populates the resource from a map built from parsed input, where each field may arrive
     * either as a single value or as a list. Each field follows the same two steps: check that the
     * list, if any, has at most one element, then take element 0 of a list or the bare value
     * itself. For example, {"status": ["completed"]} passes the size check with one element and
     * yields "completed" in a bound code. Extensions arrive as a MultiValuedMap keyed by extension
     * URL.
     */
    @Override
	public void setValuesFromMap(Map<String, Object> objMap) {
		// The id and the contained resources are set before the fields are read, so they are
		// already in place when this is passed to the value helpers.
		this.setId(ValueFromObjectUtil.getIdFromObject(objMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(objMap.get("contained")));

		// Allows at most one status reason extension value. When the map has no "extension" entry
		// at all, null is passed instead of a collection.
		ValueFromObjectUtil.validateMaxSizeOfList(objMap.get("extension") != null ? ((MultiValuedMap) objMap.get("extension")).get(EXTURL_STATUSREASON) : null, EXTURL_STATUSREASON, 1);
		// The containsKey guard matters because a MultiValuedMap returns an empty collection for a
		// missing key, and calling iterator().next() on it would throw NoSuchElementException.
		// Only the first value under the URL is used, which the size check above limits to one.
		ourStatusReason = ValueFromObjectUtil.getValueFromObject(objMap, objMap.get("extension") != null && 
				((MultiValuedMap) objMap.get("extension")).containsKey(EXTURL_STATUSREASON) ? 
						((List)((MultiValuedMap) objMap.get("extension")).get(EXTURL_STATUSREASON)).iterator().next() : 
							null
		, CodeableConceptDt.class, this);
	
		ValueFromObjectUtil.validateMaxSizeOfList(objMap.get(FIELD_STATUS), FIELD_STATUS, 1);
		// The code string is wrapped in a bound code using the same binder as _getStatus, so the
		// enum conversion works the same way for parsed and newly created status values.
		ourStatus =  ValueFromObjectUtil.getValueFromObjectInBoundCode(objMap.get(FIELD_STATUS) instanceof List ? ((List<Object>)objMap.get(FIELD_STATUS)).get(0) : objMap.get(FIELD_STATUS), CommunicationStatusEnum.VALUESET_BINDER);
		ValueFromObjectUtil.validateMaxSizeOfList(objMap.get(FIELD_SENT), FIELD_SENT, 1);
		// A list value contributes only its element 0. The size check on the line above rejects
		// longer lists before this point.
		ourSent = ValueFromObjectUtil.getValueFromObject(objMap, objMap.get(FIELD_SENT) instanceof List ? ((List<Object>)objMap.get(FIELD_SENT)).get(0) : objMap.get(FIELD_SENT), DateTimeDt.class, this);
		ValueFromObjectUtil.validateMaxSizeOfList(objMap.get("requestDetail"), "requestDetail", 1);
		// Uses the literal "requestDetail", which must stay equal to FIELD_REQUESTDETAIL for the
		// map key, the search parameter and the child name to match.
		ourRequestDetail = ValueFromObjectUtil.getValueFromObject(objMap, objMap.get("requestDetail") instanceof List ? ((List<Object>)objMap.get("requestDetail")).get(0) : objMap.get("requestDetail"), ResourceReferenceDt.class, this);

		 // Handle extensions other than the known status reason extension.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUSREASON), objMap);
		
	}

	  /**
	    * Get the field values of this resource for the given search parameter.
	    * @param searchParam <b>case sensitive</b> name of the searched field.
	    * @return List
	    */
	   public List<String> getFieldValuesForSearchParam(final String searchParam) {
			// Builds string values for one search parameter, and an unknown name yields an empty
			// list. Each branch skips a null field, and the final cleanup drops blank results. For
			// example, "status" with a completed status returns ["completed"].
			List<String> valueList  = new ArrayList<String>();

	   switch (searchParam) {
	   case "_id" : {
			// Adds the id value only when the id is not empty.
			if(!this.getId().isEmpty())
				valueList.add(this.getId().getValue());
			break;
		   }
	   case FIELD_SENT : {
			// Produces the DateTimeDt's string form, with the precision it was stored at.
			if(ourSent != null)
				valueList.add(ourSent.getValueAsString());
			break;
		   }
	   case FIELD_STATUS: {
		   if(ourStatus != null)
				valueList.add(ourStatus.getValue());
		   break;
		   }
 

	   // Returns the reference string of the request detail, for example "CommunicationRequest/1"
	   // in that form.
	   case FIELD_REQUESTDETAIL : {
		   if(ourRequestDetail != null)
				valueList.add(ourRequestDetail.getReference().getValue());
			break;
		   }
	   
	   // Emits one "system|code" token per coding. When the system is null, string concatenation
	   // renders it as "null", so a coding with no system and code "X" yields both "null|X" and
	   // "|X". The cleanup below removes only exact matches, so both of these tokens stay in the
	   // list.
	   case FIELD_STATUSREASON : {
		   if(ourStatusReason != null)
		   for(CodingDt tmp : ourStatusReason.getCoding()) {
				String system = tmp.getSystem();
				// The char '|' joins with the strings by string concatenation here, not by numeric
				// addition, because the left operand is a String.
				valueList.add(system+ '|'+tmp.getCode());
				// Add workaround for system has no name.
				if(system == null)
					valueList.add('|' + tmp.getCode());
				
			}

			break;
		   }
	   
	   // Any other parameter name, including a different case such as "Sent", matches no branch
	   // and returns an empty list.
	   default:
		break;
	   }
	
		// Removes entries equal to null, the literal "null" or the empty string, for example when
		// a status or sent value has no content. Entries that merely contain "null", such as
		// "null|X", are kept.
		valueList.removeAll(Arrays.asList(null, "null", ""));
		return valueList;
	   }

	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public CodeableConceptDt addMedium() {
		// Each inherited accessor for a child this resource does not use, and each standard
		// accessor for the fields it does use, throws UnsupportedOperationException. This stops
		// base-class fields that the profile has dropped from being read or written.
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public CodeableConceptDt addReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public CodeableConceptDt getCategory() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public CodeableConceptDt getMediumFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public CodeableConceptDt getReasonFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public ResourceReferenceDt addRecipient() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public ResourceReferenceDt getRequestDetail() {
		// The standard request detail accessor throws, so use _getRequestDetail, which reads
		// ourRequestDetail instead of the base class field.
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public ResourceReferenceDt getSender() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication addMedium(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication addPayload(Payload theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication addReason(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setCategory(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setEncounter(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setIdentifier(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setMedium(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setPayload(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setReason(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setReceived(DateTimeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setReceived(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setReceivedWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setRecipient(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setRequestDetail(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setSender(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}	
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setSent(DateTimeDt theValue) {
		// The sent time has to be set through _setSent or _getSent, because the base class setters
		// for it throw.
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setSent(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setSentWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setStatus(CommunicationStatusEnum theValue) {
		// Status has to be set through _setStatus or _getStatus, so that ourStatus keeps its
		// binder.
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setStatus(BoundCodeDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Communication setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Payload addPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Payload getPayloadFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public DateTimeDt getReceivedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public DateTimeDt getSentElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public String getStatus() {
		// The status string has to be read from _getStatus().getValue(), because this accessor
		// throws.
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Date getReceived() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public Date getSent() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public List getMedium() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public List getPayload() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	/**
	 * Deprecated.
	 *
	 * @throws UnsupportedOperationException
	 */	
	@Deprecated	
	public List getReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	
	/**
	 * Like the stubs above, it rejects any use of the recipient child, which is redeclared here
	 * with max=0.
	 */
	@Deprecated	
	public List getRecipient() {
		throw new UnsupportedOperationException("Deprecated method");

	}
	
	

	/**
	 * Wrap this data object.
	 * 
	 * @return the model object 
	 */
	  public ConcernCommunication wrap() {
	    // Each call creates a new wrapper around this same instance rather than a copy.
	    return new ConcernCommunication(this);
	  }
	  
	  @Override
	  public boolean equals(Object o) {
	      // Any instance equals itself, even when it has no id.
	      if (this == o) return true;
	      // Two distinct objects with empty ids are never equal, and neither are objects of
	      // different runtime classes, so a plain Communication never equals this subclass.
	      if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;

	      ConcernCommunicationFHIR that = (ConcernCommunicationFHIR) o;
	      // Compares the two id objects only, so resources with the same id but different field
	      // values count as equal.
	      return Objects.equals(getId(), that.getId());
	  }

	  @Override
	  public int hashCode() {
	      // Derived from the id alone, to stay consistent with equals. Distinct instances with
	      // empty ids may hash alike while still being unequal.
	      return Objects.hashCode(getId());
	  }
}
