/*
 * Models a FHIR DSTU2 List resource, built on the HAPI ListResource, whose entries each point to
 * one organization and which carries a required grant reference and an optional planning-system
 * code as extensions. The "our" fields hold all the data. The underscore accessors create empty
 * elements on first read. setValuesFromMap fills the fields from a generic parsed map, and
 * getFieldValuesForSearchParam turns them back into plain strings for searching. Every inherited
 * ListResource accessor is overridden to throw, so callers must go through the underscore
 * accessors. Equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ListResource;
import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListOrderCodesEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraUnplannedSupplierList;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * List of suppliers that need to be synchronized after a granted procedure request.
 */
@Description
	(
		value = "List of suppliers that need to be synchronized after a granted procedure request."
	)
@ResourceDef
	(
		name = CuraUnplannedSupplierListFHIR.FHIR_NAME,
		id = CuraUnplannedSupplierListFHIR.FHIR_ID,
		profile = CuraUnplannedSupplierListFHIR.FHIR_PROFILE
	)
@SuppressWarnings("unused")
public class CuraUnplannedSupplierListFHIR extends ListResource implements CuraFhirResource,PatientAware {
	/**
	 * Basic metadata for this element
	 */
	public static final String
		FHIR_NAME = "List"
	,
		FHIR_ID = "CuraUnplannedSupplierList"
	,
		FHIR_PROFILE = "http://curafhir.dk/p/CuraUnplannedSupplierList"
	;


	/**
	 * Search parameters
	 */

	public static final String
		FIELD_GRANT = "grant"
	,
		FIELD_PLANNINGSYSTEM = "planningSystem"
	,
		FIELD_MODE = "mode"
	,
		FIELD_STATUS = "status"
	,
		FIELD_ENTRY = "entry"
	,
		FIELD_SUBJECT = "subject"
	;

	// These URLs are the keys looked up in the extension map in setValuesFromMap. The same URLs
	// are passed to handleUnknownExtensions as already handled, so a new extension field needs its
	// URL in both places.
	public static final String
		EXTURL_GRANT = "http://curafhir.dk/x/CuraUnplannedSupplierList/grant"
	,
		EXTURL_PLANNINGSYSTEM = "http://curafhir.dk/x/CuraUnplannedSupplierList/planningSystem"
	;

	// A child with max 0 and REPLACE_PARENT overrides the inherited List element of the same name,
	// so this profile allows no "code" element. The other IElement fields marked this way remove
	// date, emptyReason, encounter, identifier, note, orderedBy, source and title in the same
	// manner.
	@Child (min = 0, max = 0, name = "code", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourCode;

	@Child (min = 0, max = 0, name = "date", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourDate;

	@Child (min = 0, max = 0, name = "emptyReason", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourEmptyReason;

	@Child (min = 0, max = 0, name = "encounter", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourEncounter;

	// Holds zero or more entries, typed to the nested _Entry rather than the parent's Entry. It
	// stays null until _getEntry or setValuesFromMap assigns it.
	@Child (min = 0, max = -1, name = CuraUnplannedSupplierListFHIR.FIELD_ENTRY, order = Child.REPLACE_PARENT, type = CuraUnplannedSupplierListFHIR._Entry.class)
	@Description
		(
			shortDefinition = "",
			value = "Entries in this list"
		)
	protected java.util.List<CuraUnplannedSupplierListFHIR._Entry>
		ourEntry
	;

	// Required (min 1) but sent as an extension under EXTURL_GRANT rather than as a core List
	// element. It has no initial value, so it is null until _getGrant, _setGrant or
	// setValuesFromMap fills it.
	@Child (min = 1, max = 1, name = CuraUnplannedSupplierListFHIR.FIELD_GRANT, type = CuraGrantedProcedureRequestFHIR.class)
	@Description
		(
			shortDefinition = "",
			value = "The grant we are dealing with."
		)
	@Extension
		(
			url = EXTURL_GRANT,
			isModifier = false,
			definedLocally = false
		)
	protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
		ourGrant
	;

	@Child (min = 0, max = 0, name = "identifier", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourIdentifier;

	@Child (min = 0, max = 0, name = "note", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourNote;

	@Child (min = 0, max = 0, name = "orderedBy", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourOrderedBy;

	// An optional code bound to PlanningSystemValueSet, sent as an extension. It is read and
	// written as a single code, never a list.
	@Child (min = 0, max = 1, name = CuraUnplannedSupplierListFHIR.FIELD_PLANNINGSYSTEM, type = CodeDt.class)
	@Description
		(
			shortDefinition = "",
			value = "The source where the list comes from."
		)
	@Extension
		(
			url = EXTURL_PLANNINGSYSTEM,
			isModifier = false,
			definedLocally = false
		)
	protected ca.uhn.fhir.model.primitive.BoundCodeDt<com.privivio.cura.services.api.valuesets.PlanningSystemValueSet>
		ourPlanningSystem
	;

	@Child (min = 0, max = 0, name = "source", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourSource;

	// The required subject replaces the parent's subject element. It is the field that
	// getPatientReference and setPatientReference work through.
	@Child (min = 1, max = 1, name = CuraUnplannedSupplierListFHIR.FIELD_SUBJECT, order = Child.REPLACE_PARENT, summary = true, type = CuraCitizenFHIR.class)
	@Description
		(
			shortDefinition = "who.focus",
			value = "The common subject (or patient) of the resources that are in the list, if there is one"
		)
	protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
		ourSubject
	;

	@Child (min = 0, max = 0, name = "title", order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourTitle;

	// Starts as CURRENT, so a newly constructed list already carries a status and is not empty by
	// isEmpty. setValuesFromMap overwrites it with whatever it parses, and _getStatus only
	// recreates it, without a default, when it is null.
	@Child (min = 1, max = 1, name = CuraUnplannedSupplierListFHIR.FIELD_STATUS, order = Child.REPLACE_PARENT, summary = true, modifier = true, type = CodeDt.class)
	@Description
		(
			shortDefinition = "status",
			value = "Indicates the current state of this list"
		)
	protected ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum>
		ourStatus
			= new ca.uhn.fhir.model.primitive.BoundCodeDt<>(ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum.VALUESET_BINDER, ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum.CURRENT)
	;

	// Starts as WORKING_LIST, with the same overwrite and lazy-recreation rules as ourStatus.
	@Child (min = 1, max = 1, name = CuraUnplannedSupplierListFHIR.FIELD_MODE, order = Child.REPLACE_PARENT, summary = true, modifier = true, type = CodeDt.class)
	@Description
		(
			shortDefinition = "class",
			value = "How this list was prepared - whether it is a working list that is suitable for being maintained on an ongoing basis, or if it represents a snapshot of a list of items from another source, or whether it is a prepared list where items may be marked as added, modified or deleted"
		)
	protected ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ListModeEnum>
		ourMode
			= new ca.uhn.fhir.model.primitive.BoundCodeDt<>(ca.uhn.fhir.model.dstu2.valueset.ListModeEnum.VALUESET_BINDER, ca.uhn.fhir.model.dstu2.valueset.ListModeEnum.WORKING_LIST)
	;


	// Returns true only when the inherited List content and all six profile fields are empty. Any
	// field added to this class must be listed here and in getAllPopulatedChildElementsOfType, or
	// it will be ignored by both.
	@Override
	public boolean isEmpty() {
		return
				super.isEmpty()
						&&
			ca.uhn.fhir.util.ElementUtil.isEmpty
			(
					ourGrant
                ,
					ourPlanningSystem
                ,
					ourSubject
                ,
					ourStatus
                ,
					ourMode
                ,
					ourEntry
			);
	}

	// Collects populated children of type t from the same six profile fields; inherited parent
	// children are not passed in. ourEntry is handed over as a list, so each _Entry is searched
	// through its own override.
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> t) {
		return
				ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements
						(
								t
                            ,
								ourGrant
                            ,
								ourPlanningSystem
                            ,
								ourSubject
                            ,
								ourStatus
                            ,
								ourMode
                            ,
								ourEntry
						);
	}

	// Creates and stores an empty reference when none is set. Reading the grant therefore also
	// leaves a non-null field behind.
	public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
		_getGrant() {
		if ( ourGrant == null ) {
			ourGrant = new ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt();
		}
		return ourGrant;
	}

	// Setters return this for chaining. Passing null clears the field, and the next underscore
	// getter then creates a fresh empty element.
	public CuraUnplannedSupplierListFHIR _setGrant(final ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
		ourGrant = theValue;
		return this;
	}

	// Lazily creates a code bound to the planning-system binder with no value.
	public ca.uhn.fhir.model.primitive.BoundCodeDt<com.privivio.cura.services.api.valuesets.PlanningSystemValueSet>
		_getPlanningSystem() {
		if ( ourPlanningSystem == null ) {
			ourPlanningSystem = new ca.uhn.fhir.model.primitive.BoundCodeDt<>(com.privivio.cura.services.api.valuesets.PlanningSystemValueSet.VALUESET_BINDER);
		}
		return ourPlanningSystem;
	}

	public CuraUnplannedSupplierListFHIR _setPlanningSystem(final ca.uhn.fhir.model.primitive.BoundCodeDt<com.privivio.cura.services.api.valuesets.PlanningSystemValueSet> theValue) {
		ourPlanningSystem = theValue;
		return this;
	}

	// Lazily creates an empty subject reference; getPatientReference and setPatientReference rely
	// on this, so they never see a null subject.
	public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
		_getSubject() {
		if ( ourSubject == null ) {
			ourSubject = new ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt();
		}
		return ourSubject;
	}

	public CuraUnplannedSupplierListFHIR _setSubject(final ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	// Unlike the field initializer, this recreates the status without a value, so a status cleared
	// by setValuesFromMap does not come back as CURRENT. There is no underscore setter; change the
	// value through the returned BoundCodeDt.
	public ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum>
		_getStatus() {
		if ( ourStatus == null ) {
			ourStatus = new ca.uhn.fhir.model.primitive.BoundCodeDt<>(ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum.VALUESET_BINDER);
		}
		return ourStatus;
	}

	// Like _getStatus, this recreates the mode without the WORKING_LIST default, and the mode
	// likewise has no underscore setter.
	public ca.uhn.fhir.model.primitive.BoundCodeDt<ca.uhn.fhir.model.dstu2.valueset.ListModeEnum>
		_getMode() {
		if ( ourMode == null ) {
			ourMode = new ca.uhn.fhir.model.primitive.BoundCodeDt<>(ca.uhn.fhir.model.dstu2.valueset.ListModeEnum.VALUESET_BINDER);
		}
		return ourMode;
	}

	// Returns the live list, so adding to it changes this resource directly.
	public java.util.List<CuraUnplannedSupplierListFHIR._Entry>
		_getEntry() {
		if ( ourEntry == null ) {
			ourEntry = new java.util.ArrayList<>();
		}
		return ourEntry;
	}

	public CuraUnplannedSupplierListFHIR _setEntry(final java.util.List<CuraUnplannedSupplierListFHIR._Entry> theValue) {
		ourEntry = theValue;
		return this;
	}


	// Fills every field from a parsed map: id and contained resources first, then the two
	// extensions, then subject, status and mode, then entries. Each single-valued field is checked
	// for size before it is read, and extensions not claimed here go to handleUnknownExtensions
	// last.
	@Override
	public void setValuesFromMap(final Map<String, Object> theValueMap) {
		setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));

		// The "extension" value must be a MultiValuedMap keyed by URL; any other type fails this
		// unchecked cast with a ClassCastException. When the key is missing, both extensions are
		// treated as absent.
		MultiValuedMap<String, Object> extensions = theValueMap.get("extension") != null ? (MultiValuedMap<String, Object>)theValueMap.get("extension") : null;
        // The size check runs before the read, so more than one grant extension is rejected with a
        // limit of 1. The read then takes only the first value, guarded by containsKey so the
        // iterator is never empty.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(CuraUnplannedSupplierListFHIR.EXTURL_GRANT) : null, CuraUnplannedSupplierListFHIR.EXTURL_GRANT, 1);
        this.ourGrant = ValueFromObjectUtil.getValueFromObject(theValueMap, (extensions != null && extensions.containsKey(CuraUnplannedSupplierListFHIR.EXTURL_GRANT) ? extensions.get(CuraUnplannedSupplierListFHIR.EXTURL_GRANT).iterator().next() : null), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(CuraUnplannedSupplierListFHIR.EXTURL_PLANNINGSYSTEM) : null, CuraUnplannedSupplierListFHIR.EXTURL_PLANNINGSYSTEM, 1);
        // The planning system follows the same check-then-take-first pattern as the grant,
        // converted to a bound code through the planning-system binder.
        this.ourPlanningSystem = ValueFromObjectUtil.getValueFromObjectInBoundCode((extensions != null && extensions.containsKey(CuraUnplannedSupplierListFHIR.EXTURL_PLANNINGSYSTEM) ? extensions.get(CuraUnplannedSupplierListFHIR.EXTURL_PLANNINGSYSTEM).iterator().next() : null), PlanningSystemValueSet.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("subject"), "subject", 1);
        // The subject may arrive either as a single object or as a list. For a list, element 0 is
        // used after the size check, so a list with one element and a bare object give the same
        // result.
        this.ourSubject = ValueFromObjectUtil.getValueFromObject(theValueMap, (theValueMap.get("subject") instanceof List ? ((List<Object>)theValueMap.get("subject")).get(0) : theValueMap.get("subject")), ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("status"), "status", 1);
        // Status and mode are parsed like the subject and then bound to their HAPI value sets.
        // This replaces the CURRENT and WORKING_LIST defaults with the parsed result.
        this.ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((theValueMap.get("status") instanceof List ? ((List<Object>)theValueMap.get("status")).get(0) : theValueMap.get("status")), ListStatusEnum.VALUESET_BINDER);
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("mode"), "mode", 1);
        this.ourMode = ValueFromObjectUtil.getValueFromObjectInBoundCode((theValueMap.get("mode") instanceof List ? ((List<Object>)theValueMap.get("mode")).get(0) : theValueMap.get("mode")), ListModeEnum.VALUESET_BINDER);
        // Each entry is built as an _Entry, with this list passed as the owning resource.
        this.ourEntry = ValueFromObjectUtil.getValueFromObjectInList(theValueMap, theValueMap.get("entry"), _Entry.class, this);

		//Find extensions mapped to this Canonical URL that are not handled
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(CuraUnplannedSupplierListFHIR.EXTURL_GRANT,CuraUnplannedSupplierListFHIR.EXTURL_PLANNINGSYSTEM), theValueMap);
	}



	// Reads through _getSubject, so on a list without a subject it returns the empty reference's
	// id and leaves an empty subject in place.
	@Override
	public IdDt getPatientReference() {
		return _getSubject().getReference();
	}

	@Override
	public void setPatientReference(IdDt patientId) {
		// Writes into the existing subject reference, creating it first if needed, rather than
		// replacing the whole reference.
		_getSubject().setReference(patientId);
	}

	// Maps a search parameter name to the string values this resource holds for it. Unknown names
	// give an empty list. Null, the text "null" and empty strings are always removed before
	// returning. For example, "patient" and "subject" both yield the subject reference value, and
	// "status" on a fresh instance yields the CURRENT code.
	public java.util.List<String> getFieldValuesForSearchParam ( final String searchParamName )
	{
		java.util.List<String> fieldValues = new java.util.ArrayList<>();

		switch ( searchParamName )
		{

			case CuraUnplannedSupplierListFHIR.FIELD_GRANT:
				if (ourGrant != null) {
					// The reference value itself may be null even when ourGrant is set; the
					// removeAll at the end drops it.
					fieldValues.add(ourGrant.getReference().getValue());
				}
				break;
			case CuraUnplannedSupplierListFHIR.FIELD_PLANNINGSYSTEM:
				if (ourPlanningSystem != null) {
					fieldValues.add(ourPlanningSystem.getValue());
				}
				break;
			case CuraUnplannedSupplierListFHIR.FIELD_SUBJECT:
			case "patient":
				if (ourSubject != null) {
					fieldValues.add(ourSubject.getReference().getValue());
				}
				break;
			case CuraUnplannedSupplierListFHIR.FIELD_STATUS:
				if (ourStatus != null) {
					fieldValues.add(ourStatus.getValue());
				}
				break;
			// SP_RES_ID is HAPI's id search parameter. An empty id contributes nothing.
			case BaseResource.SP_RES_ID:
				if (!getId().isEmpty()) {
					fieldValues.add(getId().getValue());
				}
				break;
			case CuraUnplannedSupplierListFHIR.FIELD_MODE:
				if (ourMode != null) {
					fieldValues.add(ourMode.getValue());
				}
				break;
			// Produces the constant "entry.item". Each entry then answers with the same name, so
			// only its item references are collected, in list order.
			case CuraUnplannedSupplierListFHIR.FIELD_ENTRY + "." + _Entry.FIELD_ITEM:
				if (ourEntry != null) {
					for (_Entry entry : ourEntry) {
						fieldValues.addAll(entry.getFieldValuesForSearchParam(searchParamName));
					}
				}
				break;
		default:
			//Do nothing
		}

		//We always remove the empty and null values. They will never be searchable
		fieldValues.removeAll(Arrays.asList(null, "null", ""));
		return fieldValues;
	}



	// Every inherited ListResource getter and setter from here on throws
	// UnsupportedOperationException, including those for status, mode, subject and entry. Code
	// written against plain ListResource must switch to the underscore accessors.
	@Deprecated
	@Override
	public BoundCodeableConceptDt getOrderedBy() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public CodeableConceptDt getCode() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public CodeableConceptDt getEmptyReason() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public IdentifierDt addIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ResourceReferenceDt getEncounter() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ResourceReferenceDt getSource() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	// The subject is still supported; read it through _getSubject or getPatientReference instead.
	@Deprecated
	@Override
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource addEntry(ListResource.Entry theEntry) {
		// Add entries through _getEntry, which returns _Entry objects rather than the parent's
		// Entry type.
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource addIdentifier(IdentifierDt theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setCode(CodeableConceptDt theCode) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setDate(DateTimeDt theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setDateWithSecondsPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setEmptyReason(CodeableConceptDt theEmptyReason) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setEncounter(ResourceReferenceDt theEncounter) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setEntry(List theEntry) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setIdentifier(List theIdentifier) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setMode(ListModeEnum theMode) {
		// Change the mode through the BoundCodeDt returned by _getMode; there is no underscore
		// setter.
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setMode(BoundCodeDt theMode) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setNote(StringDt theNote) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setNote(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setOrderedBy(BoundCodeableConceptDt theOrderedBy) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setOrderedBy(ListOrderCodesEnum theOrderedBy) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setSource(ResourceReferenceDt theSource) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setStatus(ListStatusEnum theStatus) {
		// Change the status through the BoundCodeDt returned by _getStatus, for the same reason.
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setStatus(BoundCodeDt theStatus) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setSubject(ResourceReferenceDt theSubject) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setTitle(StringDt theTitle) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ListResource setTitle(String theString) {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry addEntry() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public ca.uhn.fhir.model.dstu2.resource.ListResource.Entry getEntryFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public BoundCodeDt getModeElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public BoundCodeDt getStatusElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public DateTimeDt getDateElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public StringDt getNoteElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public StringDt getTitleElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public String getMode() {
		// Even a string getter throws here; read the code with _getMode().getValue().
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public String getNote() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public String getStatus() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public String getTitle() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public Date getDate() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	// Use _getEntry, which creates the list on demand.
	@Deprecated
	@Override
	public List getEntry() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	@Deprecated
	@Override
	public List getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}


	// Builds a new wrapper around this same instance on each call; the wrappers share its state.
	@Override
	public CuraUnplannedSupplierList wrap() {
		return new CuraUnplannedSupplierList(this);
	}


	// Two lists are equal only when they are the same class and have equal non-empty ids. For
	// example, two separate instances both with empty ids are unequal, yet one instance with an
	// empty id still equals itself because of the identity check first.
	@Override
	public boolean equals(final Object theO) {
		if (this == theO) {
			return true;
		}
		if ( theO == null || getClass() != theO.getClass() ) {
			return false;
		}
		//We consider resources with empty ID's as different
		if ( getId().isEmpty() ) {
			return false;
		}
		final CuraUnplannedSupplierListFHIR that = (CuraUnplannedSupplierListFHIR)theO;
		return Objects.equals
		(
                getId(),
                that.getId()
		);
	}

	@Override
	public int hashCode() {
		// Hashes the id only, which keeps it consistent with equals; lists with empty ids can
		// share a hash while being unequal.
		return(Objects.hashCode(getId()));
	}




	// One list entry that holds exactly one required item reference, declared as an organization.
	// Date, deleted and flag are removed from it the same way as the list-level fields.
	@Block
	public static class _Entry extends ListResource.Entry implements CuraFhirDataType {
		/**
		 * Serves as both the child name and the second half of the "entry.item" search key.
		 */
		public static final String
			FIELD_ITEM = "item";


		@Child (min = 0, max = 0, name = "date", order = Child.REPLACE_PARENT)
		@Deprecated
		protected IElement ourDate;

		@Child (min = 0, max = 0, name = "deleted", order = Child.REPLACE_PARENT)
		@Deprecated
		protected IElement ourDeleted;

		@Child (min = 0, max = 0, name = "flag", order = Child.REPLACE_PARENT)
		@Deprecated
		protected IElement ourFlag;

		@Child (min = 1, max = 1, name = CuraUnplannedSupplierListFHIR._Entry.FIELD_ITEM, order = Child.REPLACE_PARENT, type = CuraOrganizationFHIR.class)
		@Description
			(
				shortDefinition = "",
				value = "A reference to the actual resource from which data was derived"
			)
		protected ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
			ourItem
		;


		/**
		 * Empty only when the parent Entry content and ourItem are both empty.
		 */
		@Override
		public boolean isEmpty() {
			return
					super.isEmpty()
							&&
				ca.uhn.fhir.util.ElementUtil.isEmpty
				(
						ourItem
				);
		}

		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> t) {
			return
					ca.uhn.fhir.util.ElementUtil.allPopulatedChildElements
						(
								t
                            ,
								ourItem
						);
		}

		/**
		 * Lazily creates an empty item reference, like the list-level getters.
		 */
		public ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt
			_getItem() {
			if ( ourItem == null ) {
				ourItem = new ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt();
			}
			return ourItem;
		}

		public CuraUnplannedSupplierListFHIR._Entry _setItem(final ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt theValue) {
			ourItem = theValue;
			return this;
		}


		/**
		 * Takes the element id from the id part of the parsed id. The item may be a bare object or
		 * a one-element list. References are resolved with the enclosing list passed as the owner
		 * rather than this entry, and because the handled-URL list is empty, every extension here
		 * goes to handleUnknownExtensions.
		 */
		@Override
		public void setValuesFromMap(final Map<String, Object> theValueMap, final BaseResource parentResource) {
			setElementSpecificId(ValueFromObjectUtil.getIdFromObject(theValueMap).getIdPart());
            ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("item"), "item", 1);
            this.ourItem = ValueFromObjectUtil.getValueFromObject(theValueMap, (theValueMap.get("item") instanceof List ? ((List<Object>)theValueMap.get("item")).get(0) : theValueMap.get("item")), ResourceReferenceDt.class, parentResource);

			//Find extensions mapped to this Canonical URL that are not handled
			ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), theValueMap);
		}


		/**
		 * Answers only "entry.item"; any other name returns an empty list. The parent list
		 * delegates to this method for that key.
		 */
		public List<String> getFieldValuesForSearchParam (String searchParamName) {
			List<String> fieldValues = new ArrayList<>();

			switch ( searchParamName )
			{

				case CuraUnplannedSupplierListFHIR.FIELD_ENTRY + "." + CuraUnplannedSupplierListFHIR._Entry.FIELD_ITEM:
					if (ourItem != null) {
						fieldValues.add(ourItem.getReference().getValue());
					}
					break;

				default:
					//Do nothing
			}

			//We always remove the empty and null values. They will never be searchable
			fieldValues.removeAll(Arrays.asList(null, "null", ""));
			return fieldValues;
		}



		@Deprecated
		@Override
		public CodeableConceptDt getFlag() {
			throw new UnsupportedOperationException("Deprecated method");
		}


		/**
		 * Read the item through _getItem instead.
		 */
		@Deprecated
		@Override
		public ResourceReferenceDt getItem() {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public ListResource.Entry setDate(DateTimeDt theDate) {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public ListResource.Entry setDate(Date theDate, TemporalPrecisionEnum thePrecision) {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public ListResource.Entry setDateWithSecondsPrecision(Date theDate) {
			throw new UnsupportedOperationException("Deprecated method");
		}


		/**
		 * The deleted flag is removed from this profile, so both setDeleted forms throw.
		 */
		@Deprecated
		@Override
		public ListResource.Entry setDeleted(boolean theBoolean) {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public ListResource.Entry setDeleted(BooleanDt theDeleted) {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public ListResource.Entry setFlag(CodeableConceptDt theFlag) {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public ListResource.Entry setItem(ResourceReferenceDt theItem) {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public BooleanDt getDeletedElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public DateTimeDt getDateElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public Boolean getDeleted() {
			throw new UnsupportedOperationException("Deprecated method");
		}


		@Deprecated
		@Override
		public Date getDate() {
			throw new UnsupportedOperationException("Deprecated method");
		}






	}
}
