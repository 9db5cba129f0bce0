/*
 * Models one case of a request task as a HAPI FHIR DSTU2 block whose children each map to one
 * extension URL. Callers fill it either through the lazy getters and fluent setters, or through
 * setValuesFromMap, which reads a map keyed by those URLs, converts each entry with
 * ValueFromObjectUtil and passes the known URLs on to handleUnknownExtensions.
 * getFieldValuesForSearchParam turns one child into search strings and hands dotted waitingPeriod
 * and waitingListInformation names to those child elements. isEmpty and
 * getAllPopulatedChildElementsOfType cover the same eleven fields. wrap puts the element inside a
 * CuraRequestTaskCase.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraResidenceRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRequestTaskCase;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestTaskCaseStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Block marks the class as a nested composite, so HAPI reads the Child and Extension annotations
 * on its fields to know its children and their extension URLs.
 */
@Block()
public class CuraRequestTaskCaseDt extends BaseIdentifiableElement implements CuraFhirDataType {

   /**
    * Each URL here is used three ways: as the url of a field's Extension annotation, as the key
    * that setValuesFromMap looks up, and in the known-URL list given to handleUnknownExtensions.
    * The waitingListInformation and waitingPeriod URLs sit under the CuraRequestTask path rather
    * than requestTaskCase, and map keys must match them exactly.
    */
   public static final String EXTURL_CASETYPE = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/caseType";
   public static final String EXTURL_COMMENT = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/comment";
   public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/organization";
   public static final String EXTURL_PRACTITIONER = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/practitioner";
   public static final String EXTURL_REASONCOMPLETED = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/reasonCompleted";
   public static final String EXTURL_RESIDENCEREQUEST = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/residenceRequest";
   public static final String EXTURL_STATUS = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/status";
   public static final String EXTURL_STATUSCUSTOM = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/statusCustom";
   public static final String EXTURL_TIMECREATED = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/timeCreated";
   public static final String EXTURL_WAITINGLISTINFORMATION = "http://curafhir.dk/x/CuraRequestTask/waitingListInformation";
   public static final String EXTURL_WAITINGPERIOD = "http://curafhir.dk/x/CuraRequestTask/waitingPeriod";
   /**
    * These child names feed the Child annotations, but getFieldValuesForSearchParam switches on
    * literal strings with the same text. Renaming a constant therefore means changing the matching
    * case label too.
    */
   public static final String FIELD_CASETYPE = "caseType";
   public static final String FIELD_COMMENT = "comment";
   public static final String FIELD_ORGANIZATION = "organization";
   public static final String FIELD_PRACTITIONER = "practitioner";
   public static final String FIELD_REASONCOMPLETED = "reasonCompleted";
   public static final String FIELD_RESIDENCEREQUEST = "residenceRequest";
   public static final String FIELD_STATUS = "status";
   public static final String FIELD_STATUSCUSTOM = "statusCustom";
   public static final String FIELD_TIMECREATED = "timeCreated";
   public static final String FIELD_WAITINGLISTINFORMATION = "waitingListInformation";
   public static final String FIELD_WAITINGPERIOD = "waitingPeriod";

   /**
    * min = 1 makes caseType, status and timeCreated the required children; every other child has
    * min = 0 and may be absent.
    */
   @Child(name = CuraRequestTaskCaseDt.FIELD_CASETYPE, type = {CodeableConceptDt.class}, max = 1, min = 1)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_CASETYPE, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", formalDefinition = "")
   protected CodeableConceptDt ourCaseType;      
   @Child(name = CuraRequestTaskCaseDt.FIELD_COMMENT, type = {StringDt.class}, max = 1, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_COMMENT, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "" , formalDefinition = "")
   protected StringDt ourComment;      
   /**
    * The field holds a reference, and the type attribute names the resource it may point to. The
    * practitioner and residenceRequest children work the same way.
    */
   @Child(name = CuraRequestTaskCaseDt.FIELD_ORGANIZATION, type = {CuraOrganizationFHIR.class}, max = 1, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", formalDefinition = "")
   protected ResourceReferenceDt ourOrganization;      
   @Child(name = CuraRequestTaskCaseDt.FIELD_PRACTITIONER, type = {CuraPractitionerFHIR.class}, max = 1, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_PRACTITIONER, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "" , formalDefinition = "")
   protected ResourceReferenceDt ourPractitioner;      
   /**
    * The bound code is tied to the ReasonCompleted value set through its binder; status below is
    * tied to RequestTaskCaseStatus in the same way.
    */
   @Child(name = CuraRequestTaskCaseDt.FIELD_REASONCOMPLETED, type = {CodeDt.class}, max = 1, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_REASONCOMPLETED, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", formalDefinition = "")
   protected BoundCodeDt<ReasonCompleted> ourReasonCompleted;      
   @Child(name = CuraRequestTaskCaseDt.FIELD_RESIDENCEREQUEST, type = {CuraResidenceRequestFHIR.class}, max = 1, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_RESIDENCEREQUEST, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", formalDefinition = "")
   protected ResourceReferenceDt ourResidenceRequest;      
   @Child(name = CuraRequestTaskCaseDt.FIELD_STATUS, type = {CodeDt.class}, max = 1, min = 1)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_STATUS, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "" , formalDefinition = "Cases for this task")
   protected BoundCodeDt<RequestTaskCaseStatus> ourStatus;      
   @Child(name = CuraRequestTaskCaseDt.FIELD_STATUSCUSTOM, type = {CodingDt.class}, max = 1, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_STATUSCUSTOM, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "" , formalDefinition = "Customer defined casestatus for this task")
   protected CodingDt ourStatusCustom;      
   @Child(name = CuraRequestTaskCaseDt.FIELD_TIMECREATED, type = {DateDt.class}, max = 1, min = 1)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_TIMECREATED, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "", formalDefinition = "")
   protected DateDt ourTimeCreated;      
   @Child(name = CuraRequestTaskCaseDt.FIELD_WAITINGLISTINFORMATION, type = {CuraWaitingListInformationDt.class}, max = 1, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_WAITINGLISTINFORMATION, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "" , formalDefinition = "WaitingListInformation")
   protected CuraWaitingListInformationDt ourWaitingListInformation;      
   /**
    * This is the only child with no upper limit, so it is held as a list, while every other child
    * holds at most one value.
    */
   @Child(name = CuraRequestTaskCaseDt.FIELD_WAITINGPERIOD, type = {CuraWaitingPeriodDt.class }, max = Child.MAX_UNLIMITED, min = 0)
   @Extension(url = CuraRequestTaskCaseDt.EXTURL_WAITINGPERIOD, definedLocally = false, isModifier = false)
   @Description(shortDefinition = "" , formalDefinition = "If there is a waiting period, the request has been waiting since the start date. If there is an end date, the waiting stopped on that date. Also contains the reason why this request has been waiting. ")
   protected List<CuraWaitingPeriodDt> ourWaitingPeriod;      

   /**
    * Gives each case built this way a random UUID as its element id. The null check keeps any id
    * the base constructor may already have set.
    */
   public CuraRequestTaskCaseDt() {
      super();
      if (this.getElementSpecificId() == null) {
         this.setElementSpecificId(UUID.randomUUID().toString());
      }
   }

   /**
    * @param theId
    */
   public CuraRequestTaskCaseDt(final String theId) {
      // No UUID is made here, so passing null leaves the element with no id.
      this.setElementSpecificId(theId);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isEmpty() {
      // The result is true only when the base part is empty and every one of the eleven children
      // is null or empty. A new field must be added here and in the next method, or it will be
      // missed.
      return super.isBaseEmpty() && ElementUtil.isEmpty(ourReasonCompleted, ourCaseType, ourStatus, ourStatusCustom, ourPractitioner,
            ourOrganization, ourTimeCreated, ourWaitingPeriod, ourComment, ourWaitingListInformation, ourResidenceRequest);
   }

   @Override
   public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
      // HAPI calls this to walk the children, for example to collect nested elements of one type.
      // It looks at the same fields as isEmpty, in the same order.
      return ElementUtil.allPopulatedChildElements(theType, ourReasonCompleted, ourCaseType, ourStatus, ourStatusCustom, ourPractitioner, ourOrganization,
            ourTimeCreated, ourWaitingPeriod, ourComment, ourWaitingListInformation, ourResidenceRequest);
   }

   /**
    * @return the reasonCompleted code
    */
   public BoundCodeDt<ReasonCompleted> _getReasonCompleted() {
      // A getter never returns null. The first call stores a fresh empty value, so merely reading
      // a field makes it non-null, which isEmpty and the search code then see. The bound code is
      // created with the value-set binder so its codes can be resolved.
      if (ourReasonCompleted == null) {
         ourReasonCompleted = new BoundCodeDt<ReasonCompleted>(ReasonCompleted.VALUESET_BINDER);
      }
      return ourReasonCompleted;
   }

   /**
    * @param ourReason the reasonCompleted to set
    * @return CuraRequestTaskCaseDt
    */
   public CuraRequestTaskCaseDt _setReasonCompleted(final BoundCodeDt<ReasonCompleted> ourReason) {
      // The setters take null, which clears the child. Each returns this, so calls can be chained.
      this.ourReasonCompleted = ourReason;
      return this;
   }

   /**
    * @return the CodeableConceptDt
    */
   public CodeableConceptDt _getCaseType() {
      if (ourCaseType == null) {
         ourCaseType = new CodeableConceptDt();
      }
      return ourCaseType;
   }

   /**
    * @param ourCaseType the caseType to set
    * @return CuraRequestTaskCaseDt
    */
   public CuraRequestTaskCaseDt _setCaseType(final CodeableConceptDt ourCaseType) {
      this.ourCaseType = ourCaseType;
      return this;
   }

   /**
    * @return the status code
    */
   public BoundCodeDt<RequestTaskCaseStatus> _getStatus() {
      if (ourStatus == null) {
         ourStatus = new BoundCodeDt<RequestTaskCaseStatus>(RequestTaskCaseStatus.VALUESET_BINDER);
      }
      return ourStatus;
   }

   /**
    * @param ourStatus the status to set
    * @return CuraRequestTaskCaseDt
    */
   public CuraRequestTaskCaseDt _setStatus(final BoundCodeDt<RequestTaskCaseStatus> ourStatus) {
      this.ourStatus = ourStatus;
      return this;
   }

   /**
    * @return the CodingDt
    */
   public CodingDt _getStatusCustom() {
      if (ourStatusCustom == null) {
         ourStatusCustom = new CodingDt();
      }
      return ourStatusCustom;
   }

   /**
    * @param ourStatusCustom the statusCustom to set
    * @return CuraRequestTaskCaseDt
    */
   public CuraRequestTaskCaseDt _setStatusCustom(final CodingDt ourStatusCustom) {
      this.ourStatusCustom = ourStatusCustom;
      return this;
   }

   /**
    * @return the practitioner reference
    */
   public ResourceReferenceDt _getPractitioner() {
      if (ourPractitioner == null) {
         ourPractitioner = new ResourceReferenceDt();
      }
      return ourPractitioner;
   }

   /**
    * @param ourPractitioner the practitioner to set
    */
   public CuraRequestTaskCaseDt _setPractitioner(final ResourceReferenceDt ourPractitioner) {
      this.ourPractitioner = ourPractitioner;
      return this;
   }

   /**
    * @return the organization reference
    */
   public ResourceReferenceDt _getOrganization() {
      if (ourOrganization == null) {
         ourOrganization = new ResourceReferenceDt();
      }
      return ourOrganization;
   }

   /**
    * @param ourOrganization the organization to set
    * @return CuraRequestTaskCaseDt
    */
   public CuraRequestTaskCaseDt _setOrganization(final ResourceReferenceDt ourOrganization) {
      this.ourOrganization = ourOrganization;
      return this;
   }

   /**
    * @return the DateDt
    */
   public DateDt _getTimeCreated() {
      if (ourTimeCreated == null) {
         ourTimeCreated = new DateDt();
      }
      return ourTimeCreated;
   }

   /**
    * @param ourTimeCreated the timeCreated to set
    */
   public CuraRequestTaskCaseDt _setTimeCreated(final DateDt ourTimeCreated) {
      this.ourTimeCreated = ourTimeCreated;
      return this;
   }

   /**
    * @return the waiting periods
    */
   public List<CuraWaitingPeriodDt> _getWaitingPeriod() {
      // The list returned is the stored list itself, so adding periods to it changes this element
      // directly.
      if (ourWaitingPeriod == null) {
         ourWaitingPeriod = new ArrayList<CuraWaitingPeriodDt>();
      }
      return ourWaitingPeriod;
   }

   /**
    * @param ourList the waitingPeriod to set
    */
   public CuraRequestTaskCaseDt _setWaitingPeriod(final List<CuraWaitingPeriodDt> ourList) {
      // The list is stored as given, so later changes to it through the caller's reference show up
      // here.
      this.ourWaitingPeriod = ourList;
      return this;
   }

   /**
    * @return the StringDt
    */
   public StringDt _getComment() {
      if (ourComment == null) {
         ourComment = new StringDt();
      }
      return ourComment;
   }

   /**
    * @param ourComment the comment to set
    */
   public CuraRequestTaskCaseDt _setComment(final StringDt ourComment) {
      this.ourComment = ourComment;
      return this;
   }

   /**
    * @return the CuraWaitingListInformationDt
    */
   public CuraWaitingListInformationDt _getWaitingListInformation() {
      if (ourWaitingListInformation == null) {
         ourWaitingListInformation = new CuraWaitingListInformationDt();
      }
      return ourWaitingListInformation;
   }

   /**
    * @param ourWaitingListInformation the waitingListInformation to set
    */
   public CuraRequestTaskCaseDt _setWaitingListInformation(final CuraWaitingListInformationDt ourWaitingListInformation) {
      this.ourWaitingListInformation = ourWaitingListInformation;
      return this;
   }

   /**
    * @return the residenceRequest reference
    */
   public ResourceReferenceDt _getResidenceRequest() {
      if (ourResidenceRequest == null) {
         ourResidenceRequest = new ResourceReferenceDt();
      }
      return ourResidenceRequest;
   }

   /**
    * @param ourResidenceRequest the residenceRequest to set
    */
   public CuraRequestTaskCaseDt _setResidenceRequest(final ResourceReferenceDt ourResidenceRequest) {
      this.ourResidenceRequest = ourResidenceRequest;
      return this;
   }

   @SuppressWarnings("unchecked")
   @Override
   public void setValuesFromMap(final Map<String, Object> theValues, final BaseResource theParentResource) {     
      // Takes the id part of the id found in the map. This replaces the UUID that the default
      // constructor assigned.
      this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValues).getIdPart());
      
      theValues.get("extension");

      // Single-valued extensions arrive as lists, and only the first entry is read. Extra entries
      // are ignored, and an empty list makes iterator().next() throw NoSuchElementException. A
      // missing key passes null to the converter. Bound codes arrive as plain code strings and are
      // bound with their value-set binder.
      ourReasonCompleted = ValueFromObjectUtil.getValueFromObjectInBoundCode(theValues.containsKey(EXTURL_REASONCOMPLETED)
            ? ((List<String>) theValues.get(EXTURL_REASONCOMPLETED)).iterator().next() : null, ReasonCompleted.VALUESET_BINDER);
      
      // Composite values arrive as nested maps, and the converter builds the target class given
      // here. theValues and the parent resource go along as context.
      ourCaseType = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_CASETYPE)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_CASETYPE)).iterator().next() : null, CodeableConceptDt.class, theParentResource);
      
      ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(theValues.containsKey(EXTURL_STATUS)
            ? ((List<String>) theValues.get(EXTURL_STATUS)).iterator().next() : null, RequestTaskCaseStatus.VALUESET_BINDER);
      
      ourStatusCustom = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_STATUSCUSTOM)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_STATUSCUSTOM)).iterator().next() : null, CodingDt.class, theParentResource);
      
      ourPractitioner = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_PRACTITIONER)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_PRACTITIONER)).iterator().next() : null, ResourceReferenceDt.class, theParentResource);
      
      ourOrganization = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_ORGANIZATION)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_ORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, theParentResource);
      
      ourTimeCreated = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_TIMECREATED)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_TIMECREATED)).iterator().next() : null, DateDt.class, theParentResource);
      
      // Unlike the other keys, the whole value goes to the list converter with no first-entry
      // step, because waitingPeriod may repeat.
      ourWaitingPeriod = ValueFromObjectUtil.getValueFromObjectInList(theValues, theValues.containsKey(EXTURL_WAITINGPERIOD) ? theValues
            .get(EXTURL_WAITINGPERIOD) : null, CuraWaitingPeriodDt.class, theParentResource);
      
      ourComment = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_COMMENT)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_COMMENT)).iterator().next() : null, StringDt.class, theParentResource);
      
      ourWaitingListInformation = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_WAITINGLISTINFORMATION)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_WAITINGLISTINFORMATION)).iterator().next() : null, CuraWaitingListInformationDt.class,
            theParentResource);
      
      ourResidenceRequest = ValueFromObjectUtil.getValueFromObject(theValues, theValues.containsKey(EXTURL_RESIDENCEREQUEST)
            ? ((List<Map<String, Object>>) theValues.get(EXTURL_RESIDENCEREQUEST)).iterator().next() : null, ResourceReferenceDt.class, theParentResource);

      // Lists the eleven URLs read above so the helper can tell them apart from any other keys in
      // the map. A new child must have its URL added here.
      ValueFromObjectUtil.handleUnknownExtensions(this, theParentResource, 
            Arrays.asList(EXTURL_REASONCOMPLETED, EXTURL_CASETYPE, EXTURL_STATUS, EXTURL_STATUSCUSTOM, EXTURL_PRACTITIONER, EXTURL_ORGANIZATION, EXTURL_TIMECREATED,
                  EXTURL_WAITINGPERIOD, EXTURL_COMMENT, EXTURL_WAITINGLISTINFORMATION, EXTURL_RESIDENCEREQUEST), theValues);
   }
   
	/**
	 * Collects the values matching the given search parameter; null, "null" and empty values are dropped.
	 */
	public List<String> getFieldValuesForSearchParam(final String theParamName) {
		final List<String> valueList = new ArrayList<String>();

		// Each case reads one child. An unknown name falls through to default and returns an empty
		// list.
		switch (theParamName) {
		case "reasonCompleted":
			if (ourReasonCompleted != null) {
				valueList.add(ourReasonCompleted.getValue());
			}
			break;

		// Each coding becomes a "system|code" token. With system "s" and code "c" the result is
		// "s|c". With a null system and code "c" it gives both "null|c" and "|c"; only the exact
		// string "null" is removed later, so "null|c" stays in the list.
		case "caseType": 
         if (ourCaseType != null) {
            for (CodingDt coding : ourCaseType.getCoding()) {
               final String system = coding.getSystem();
               valueList.add(system + "|" + coding.getCode());
               if (system == null) {
                  valueList.add("|" + coding.getCode());
               }
            }
         }
			break;
		case "residenceRequest":
			if (ourResidenceRequest != null) {
				// Adds the reference's string value. An unset reference gives null, which is
				// dropped at the end.
				valueList.add(ourResidenceRequest.getReference().getValue());
			}
			break;
		case "status":
			if (ourStatus != null) {
				// Adds the bound code's string value. After _getStatus has created an empty code
				// this is null, so it is dropped below and no entry results.
				valueList.add(ourStatus.getValue());
			}
			break;
		case "statusCustom": 
         if (ourStatusCustom != null) {
            final String system = ourStatusCustom.getSystem();
            // Uses the same token rule as caseType for this single coding.
            valueList.add(system + "|" + ourStatusCustom.getCode());
            if (system == null) {
               valueList.add("|" + ourStatusCustom.getCode());
            }
         }
         break;
      case "practitioner":
         if (ourPractitioner != null) {
            valueList.add(ourPractitioner.getReference().getValue());
         }
         break;
      case "organization":
         if (ourOrganization != null) {
            valueList.add(ourOrganization.getReference().getValue());
         }
         break;
      case "comment":
         if (ourComment != null) {
            // Uses the string form of the comment value rather than a token pair.
            valueList.add(ourComment.toString());
         }
         break;
      case "timeCreated":
         if (ourTimeCreated != null) {
            // Adds the date in its FHIR string form.
            valueList.add(ourTimeCreated.getValueAsString());
         }
         break;
      // Both period names pass the full dotted name to each waiting period. Their results are
      // added in list order, so three periods can give three or more values.
      case "waitingPeriod.period":
      case "waitingPeriod.reason":
         if (ourWaitingPeriod != null) {
            for (CuraWaitingPeriodDt waitingPeriodDt : ourWaitingPeriod) {
               valueList.addAll(waitingPeriodDt.getFieldValuesForSearchParam(theParamName));
            }
         }
         break;
		// Only these eleven names reach the waiting-list information. Any other dotted name falls
		// to default and returns nothing, so a new searchable child there needs its own case here.
		case "waitingListInformation.approvalDate":
		case "waitingListInformation.attachment":
		case "waitingListInformation.deadline":
		case "waitingListInformation.endDate":
		case "waitingListInformation.payingPromiseReceived":
		case "waitingListInformation.payingPromiseRequired":
		case "waitingListInformation.priority":
		case "waitingListInformation.startDate":
		case "waitingListInformation.waitingFromDate":
		case "waitingListInformation.waitingListStatus":
		case "waitingListInformation.waitingPlace":
			if (ourWaitingListInformation != null) {
				valueList.addAll(ourWaitingListInformation.getFieldValuesForSearchParam(theParamName));
			}
			break;
		default:
			break;
		}
		// Removes every null, "null" and empty entry, including ones returned by the nested
		// elements. For example, a status created by _getStatus but never set adds null above, and
		// that null is removed here.
		valueList.removeAll(Arrays.asList(null, "null", ""));

		return valueList;
	}

   /**
    * Builds a new wrapper around this element on each call.
    */
   public CuraRequestTaskCase wrap() {
      return new CuraRequestTaskCase(this);
   }

}
