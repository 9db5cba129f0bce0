/*
 * Gives a typed view over a CuraRequestTaskCaseDt: each accessor reads or writes one field of the
 * wrapped datatype held in the inherited fhir field. Accessors convert between HAPI FHIR datatypes
 * and plain Java values or Cura wrapper types. Coded fields go through BoundCodeDt with the
 * matching enum's value-set binder. References, codings and waiting-list information are wrapped
 * in new objects on each read, and the waiting-period list is translated element by element in
 * both directions. Setters return this so calls can be chained, and a null passed to a setter is
 * handed on as null.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraRequestTaskCaseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestTaskCaseStatus;

/**
 * 
 * WRAPPER for the FHIR-datatype CuraRequestTaskCaseDt
 * 
 */
public class CuraRequestTaskCase extends DtWrapper<CuraRequestTaskCaseDt> {


		/**
		 * Delegates to the one-argument constructor with null, which supplies a fresh empty
		 * datatype.
		 */
		public CuraRequestTaskCase() { this(null); }
			
		public CuraRequestTaskCase(CuraRequestTaskCaseDt fhir) {
			// A null argument is replaced by a new CuraRequestTaskCaseDt, so fhir is never null
			// and every accessor below can use it without a check.
			super(fhir == null ? new CuraRequestTaskCaseDt() : fhir);
		}

		/** All fields from the underlying FHIR Extension are listed below. 
		*/
		public static final String FIELD_REASONCOMPLETED	= "reasonCompleted";
		public static final String FIELD_CASETYPE	= "caseType";
		public static final String FIELD_STATUS	= "status";
		public static final String FIELD_STATUSCUSTOM	= "statusCustom";
		public static final String FIELD_PRACTITIONER	= "practitioner";
		public static final String FIELD_ORGANIZATION	= "organization";
		public static final String FIELD_TIMECREATED	= "timeCreated";
		public static final String FIELD_WAITINGPERIOD	= "waitingPeriod";
		public static final String FIELD_COMMENT	= "comment";
		public static final String FIELD_WAITINGLISTINFORMATION	= "waitingListInformation";
		public static final String FIELD_RESIDENCEREQUEST	= "residenceRequest";
		
		
		/** List of all valuesets for Bound fields
		*/
		
		public static final String VS_STATUS					= "http://curafhir.dk/vs/requestTaskCaseStatus";
		public static final String VS_REASONCOMPLETED					= "http://curafhir.dk/vs/reasonCompleted";
				
		/**
		 * Getter for ReasonCompleted
		 * 
		 * extension.url:reasonCompleted
		 * extension.max:1
		 * extension.valueSet:http://curafhir.dk/vs/reasonCompleted
		 */
		public ReasonCompleted getReasonCompleted() { 
			// An empty bound code means no reason is set, and callers then get null instead of
			// whatever getValueAsEnum would yield for a missing code.
			if (fhir._getReasonCompleted().isEmpty())
				return null;
			
			return ((ReasonCompleted)fhir._getReasonCompleted().getValueAsEnum());
		}
		
		/**
		 * Setter for ReasonCompleted
		 * 
		 * extension.url:reasonCompleted
		 * extension.max:1
		 * extension.valueSet:http://curafhir.dk/vs/reasonCompleted
		 */
		public CuraRequestTaskCase setReasonCompleted(ReasonCompleted value) { 
			// The enum is wrapped in a BoundCodeDt with ReasonCompleted.VALUESET_BINDER, which
			// ties it to its code; null is forwarded as null rather than as an empty code.
			fhir._setReasonCompleted(value == null ? null : new BoundCodeDt<ReasonCompleted>(ReasonCompleted.VALUESET_BINDER, value));
			return this;
		}
		
		
		/**
		 * Getter for CaseType
		 * 
		 * extension.url:caseType
		 * extension.max:1
		 */
		public ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt getCaseType() { 
			// Returns the stored CodeableConceptDt directly, with no Cura wrapper around it.
			return fhir._getCaseType();
		}
		
		/**
		 * Setter for CaseType
		 * 
		 * extension.url:caseType
		 * extension.max:1
		 */
		public CuraRequestTaskCase setCaseType(ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt value) { 
			fhir._setCaseType(value);
			return this;
		}
		
		
		/**
		 * Getter for Status
		 * 
		 * extension.url:status
		 * extension.max:1
		 * extension.valueSet:http://curafhir.dk/vs/requestTaskCaseStatus
		 */
		public RequestTaskCaseStatus getStatus() { 
			// Same empty-to-null rule as getReasonCompleted.
			if (fhir._getStatus().isEmpty())
				return null;
			
			return ((RequestTaskCaseStatus)fhir._getStatus().getValueAsEnum());
		}
		
		/**
		 * Setter for Status
		 * 
		 * extension.url:status
		 * extension.max:1
		 * extension.valueSet:http://curafhir.dk/vs/requestTaskCaseStatus
		 */
		public CuraRequestTaskCase setStatus(RequestTaskCaseStatus value) { 
			// Same wrapping as setReasonCompleted, but bound with
			// RequestTaskCaseStatus.VALUESET_BINDER; the enum type and binder must stay in step.
			fhir._setStatus(value == null ? null : new BoundCodeDt<RequestTaskCaseStatus>(RequestTaskCaseStatus.VALUESET_BINDER, value));
			return this;
		}
		
		
		/**
		 * Getter for StatusCustom
		 * 
		 * extension.url:statusCustom
		 * extension.max:1
		 */
		public Coding getStatusCustom() { 
			// A new Coding wrapper is built around whatever _getStatusCustom returns, so two calls
			// give two distinct wrapper objects.
			return new Coding(fhir._getStatusCustom());
		}
		
		/**
		 * Setter for StatusCustom
		 * 
		 * extension.url:statusCustom
		 * extension.max:1
		 */
		public CuraRequestTaskCase setStatusCustom(Coding value) { 
			// Only the wrapped base datatype is stored; the Coding wrapper passed in is not kept.
			fhir._setStatusCustom(value == null ? null : value.getBaseDt());
			return this;
		}
		
		
		/**
		 * Getter for Practitioner
		 * 
		 * extension.url:practitioner
		 * extension.max:1
		 */
		public Reference<CuraPractitioner> getPractitioner() { 
			// The CuraPractitioner type argument is only a compile-time label; nothing here checks
			// what the stored reference points to.
			return new Reference<>(fhir._getPractitioner());
		}
		
		/**
		 * Setter for Practitioner
		 * 
		 * extension.url:practitioner
		 * extension.max:1
		 */
		public CuraRequestTaskCase setPractitioner(Reference<CuraPractitioner> value) { 
			fhir._setPractitioner(value == null ? null : value.getBaseDt());
			return this;
		}
		
		
		/**
		 * Getter for Organization
		 * 
		 * extension.url:organization
		 * extension.max:1
		 */
		public Reference<CuraOrganization> getOrganization() { 
			// Same pattern as getPractitioner, typed to CuraOrganization.
			return new Reference<>(fhir._getOrganization());
		}
		
		/**
		 * Setter for Organization
		 * 
		 * extension.url:organization
		 * extension.max:1
		 */
		public CuraRequestTaskCase setOrganization(Reference<CuraOrganization> value) { 
			fhir._setOrganization(value == null ? null : value.getBaseDt());
			return this;
		}
		
		
		/**
		 * Getter for TimeCreated
		 * 
		 * extension.url:timeCreated
		 * extension.max:1
		 */
		public java.util.Date getTimeCreated() { 
			// Returns the java.util.Date held by the stored DateDt.
			return fhir._getTimeCreated().getValue();
		}
		
		/**
		 * Setter for TimeCreated
		 * 
		 * extension.url:timeCreated
		 * extension.max:1
		 */
		public CuraRequestTaskCase setTimeCreated(java.util.Date value) { 
			// Stored as a DateDt, the FHIR date primitive, which HAPI creates from a Date with day
			// precision.
			fhir._setTimeCreated(value == null ? null : new ca.uhn.fhir.model.primitive.DateDt(value));
			return this;
		}
		
		
		/**
		 * Getter for WaitingPeriod
		 * 
		 * extension.url:waitingPeriod
		 * extension.max:*
		 */
		public java.util.List<CuraWaitingPeriod> getWaitingPeriods() { 
			
			// Reads the stored list once and builds a separate list of wrappers over it.
			java.util.List<CuraWaitingPeriodDt> list = fhir._getWaitingPeriod();
			java.util.List<CuraWaitingPeriod> resultList = new java.util.ArrayList<>();
			
			for (CuraWaitingPeriodDt next : list) {
				// Null entries stay null so positions line up with the stored list, e.g. stored
				// [a, null] gives [wrapper of a, null].
				resultList.add(next == null ? null : new CuraWaitingPeriod(next));
			}

			// The result is read-only: add on it throws UnsupportedOperationException, so new
			// entries go through addWaitingPeriod or setWaitingPeriods.
			return java.util.Collections.unmodifiableList(resultList);
		}
		
		/**
		 * Setter for WaitingPeriod
		 * 
		 * extension.url:waitingPeriod
		 * extension.max:*
		 */
		public CuraRequestTaskCase setWaitingPeriods(java.util.List<CuraWaitingPeriod> curaList) { 
			
			// A null list is passed on as null to clear the field, unlike an empty list, which
			// stores an empty ArrayList.
			if (curaList == null) {
				fhir._setWaitingPeriod(null);
				return this;
			}
			
			// A new list is built, so the caller's list object itself is never handed to the
			// datatype.
			java.util.List<CuraWaitingPeriodDt> fhirList = new java.util.ArrayList<>();
			
			for (CuraWaitingPeriod next : curaList) {
				// Each wrapper is unwrapped to its base datatype in the same order; null elements
				// are kept as null entries, not skipped.
				fhirList.add(next == null ? null : next.getBaseDt());
			}
			
			fhir._setWaitingPeriod(fhirList);
			return this;
		}
		
		/**
		 * Add a single WaitingPeriod
		 * 
		 * extension.url:waitingPeriod
		 * extension.max:*
		 * @param curaObj to add to the List 
		 */
		public CuraRequestTaskCase addWaitingPeriod(CuraWaitingPeriod curaObj) { 
			// Appends to the list returned by _getWaitingPeriod; a null argument appends a null
			// entry.
			fhir._getWaitingPeriod().add(curaObj == null ? null : curaObj.getBaseDt());
			return this;
		}
		
		/**
		 * Add an empty WaitingPeriod
		 * 
		 * extension.url:waitingPeriod
		 * extension.max:*
		 */
		public CuraWaitingPeriod addWaitingPeriod() { 
			// Creates an empty wrapper, appends its base datatype through the one-argument
			// overload, and returns the wrapper rather than this so the caller can fill it in.
			CuraWaitingPeriod curaObject = new CuraWaitingPeriod();
			addWaitingPeriod(curaObject);	
			return curaObject;
		}
		
		
		/**
		 * Getter for Comment
		 * 
		 * extension.url:comment
		 */
		public java.lang.String getComment() { 
			// Returns the String value of the stored StringDt.
			return fhir._getComment().getValue();
		}
		
		/**
		 * Setter for Comment
		 * 
		 * extension.url:comment
		 */
		public CuraRequestTaskCase setComment(java.lang.String value) { 
			// A non-null value is wrapped in a StringDt; null is forwarded to clear the field.
			fhir._setComment(value == null ? null : new ca.uhn.fhir.model.primitive.StringDt(value));
			return this;
		}
			
		
		/**
		 * Getter for WaitingListInformation
		 * 
		 * extension.url:waitingListInformation
		 * extension.max:1
		 */
		public CuraWaitingListInformation getWaitingListInformation() { 
			// Built fresh on each call around the stored datatype, like the other single-value
			// wrapper getters.
			return new CuraWaitingListInformation(fhir._getWaitingListInformation());
		}
		
		/**
		 * Setter for WaitingListInformation
		 * 
		 * extension.url:waitingListInformation
		 * extension.max:1
		 */
		public CuraRequestTaskCase setWaitingListInformation(CuraWaitingListInformation value) { 
			fhir._setWaitingListInformation(value == null ? null : value.getBaseDt());
			return this;
		}
		
			
		
		/**
		 * Getter for ResidenceRequest
		 * 
		 * extension.url:residenceRequest
		 * extension.max:1
		 */
		public Reference<CuraResidenceRequest> getResidenceRequest() { 
			// Same pattern as getPractitioner, typed to CuraResidenceRequest.
			return new Reference<>(fhir._getResidenceRequest());
		}
		
		/**
		 * Setter for ResidenceRequest
		 * 
		 * extension.url:residenceRequest
		 * extension.max:1
		 */
		public CuraRequestTaskCase setResidenceRequest(Reference<CuraResidenceRequest> value) { 
			fhir._setResidenceRequest(value == null ? null : value.getBaseDt());
			return this;
		}
					
		
		/**
		 * Search values come from the datatype itself; this wrapper adds no mapping of its own.
		 */
		@Override
		public java.util.List<String> getFieldValuesForSearchParam(String paramName) {
			return fhir.getFieldValuesForSearchParam(paramName);
		}
		

}
