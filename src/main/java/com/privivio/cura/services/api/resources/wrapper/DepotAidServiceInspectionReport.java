/*
 * Wraps one inspection-report record, stored as a HAPI DSTU2 Observation-style object, behind
 * typed getters and chainable setters that turn plain Java values into HAPI datatypes and back. A
 * null setter argument passes null to the backing object. Construction always ends with a non-null
 * backing object whose meta profiles include FHIR_PROFILE. Static client params, and a lazily
 * built map from dotted field paths to them, let query code find the right HAPI client param by
 * name. The nested Component class wraps each entry of the component list, and its static params
 * fill the "component." part of the same map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.DepotAidServiceInspectionReportFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** DepotAidServiceInspectionReport wrapper. */
public class DepotAidServiceInspectionReport extends
		FhirWrapper<DepotAidServiceInspectionReportFHIR> {

	/** FHIR name. */
	public static final String FHIR_NAME = "Observation";

	/** FHIR id. */
	public static final String FHIR_ID = "DepotAidServiceInspectionReport";

	/** FHIR profile. */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/DepotAidServiceInspectionReport";

	/** Field name. */
	public static final String FIELD_COMMENT = "comment";

	/** Field name. */
	public static final String FIELD_SERVICEINSPECTIONTASK = "serviceInspectionTask";

	/** Field name. */
	public static final String FIELD_STATUS = "status";

	/** Field name. */
	public static final String FIELD_CODE = "code";

	/** Field name. */
	public static final String FIELD_ISSUED = "issued";

	/** Field name. */
	public static final String FIELD_PERFORMER = "performer";

	/** Field name. */
	public static final String FIELD_DEVICE = "device";

	/** Field name. */
	public static final String FIELD_COMPONENT = "component";

	/** ValueSet. */
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-comment", path="Observation.comment")
    public static final String SP_COMMENT = "comment";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-serviceInspectionTask", path="Observation.serviceInspectionTask")
    public static final String SP_SERVICEINSPECTIONTASK = "serviceInspectionTask";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-status", path="Observation.status")
    public static final String SP_STATUS = "status";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code", path="Observation.code")
    public static final String SP_CODE = "code";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code-coding", path="Observation.code.coding")
    public static final String SP_CODE_CODING = "code.coding";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code-coding-system", path="Observation.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code-coding-version", path="Observation.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code-coding-code", path="Observation.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code-coding-display", path="Observation.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code-coding-userSelected", path="Observation.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-code-text", path="Observation.code.text")
    public static final String SP_CODE_TEXT = "code.text";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-issued", path="Observation.issued")
    public static final String SP_ISSUED = "issued";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-performer", path="Observation.performer")
    public static final String SP_PERFORMER = "performer";

	/** SearchParam. */
    @SearchParamDefinition(name="Observation-device", path="Observation.device")
    public static final String SP_DEVICE = "device";

    /** SearchParam. */
	public static final StringClientParam COMMENT = new StringClientParam("comment");

	/** SearchParam. */
	public static final FhirReferenceClientParam SERVICEINSPECTIONTASK = new FhirReferenceClientParam("serviceInspectionTask");

	/** SearchParam. */
	public static final StringClientParam STATUS = new StringClientParam("status");

	/** SearchParam. */
	public static final TokenClientParam CODE = new TokenClientParam("code");

	/** SearchParam. */
	public static final TokenClientParam CODE_CODING = new TokenClientParam("code.coding");

	/** SearchParam. */
	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("code.coding.system");

	/** SearchParam. */
	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("code.coding.version");

	/** SearchParam. */
	public static final StringClientParam CODE_CODING_CODE = new StringClientParam("code.coding.code");

	/** SearchParam. */
	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("code.coding.display");

	/** SearchParam. */
	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("code.coding.userSelected");

	/** SearchParam. */
	public static final StringClientParam CODE_TEXT = new StringClientParam("code.text");

	/** SearchParam. */
	public static final DateClientParam ISSUED = new DateClientParam("issued");

	/** SearchParam. */
	public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam("performer");

	/** SearchParam. */
	public static final FhirReferenceClientParam DEVICE = new FhirReferenceClientParam("device");

	/** Include. */
	public static final Include INCLUDE_SERVICEINSPECTIONTASK = new Include("Observation:serviceInspectionTask");

	/** Include. */
	public static final Include INCLUDE_PERFORMER = new Include("Observation:performer");

	/** Include. */
	public static final Include INCLUDE_DEVICE = new Include("Observation:device");

    /** Constructor. */
	public DepotAidServiceInspectionReport() {
		// Passes null to the other constructor, so creating the empty backing object and
		// registering the profile are handled in one place.
		this(null);
	}

    /** Constructor. */
	public DepotAidServiceInspectionReport(DepotAidServiceInspectionReportFHIR fhir) {
		// A null argument is replaced by a new, empty backing object, so later getters never
		// dereference a null fhir field.
		super(fhir == null ? new DepotAidServiceInspectionReportFHIR() : fhir);
		// Runs after super so that fhir is assigned. It can throw IllegalStateException, so
		// wrapping an object whose profiles lack the main profile fails here, before any field is
		// read.
		registerProfile();
	}

    /** Adds the main profile if no profile is set, otherwise checks that it is present. */
	private void registerProfile() {
		// Maps each profile entry to its value, giving a plain string list that can be checked for
		// the main profile string.
		final List<String> profiles = 
				fhir.getMeta().getProfile().stream()
				                           .map(p -> p.getValue())
				                           .collect(Collectors.toList());
		// With no profiles ([]) the main profile is added and the list then holds just that one.
		// If the main profile is already present, nothing changes.
		if (profiles.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profiles.contains(getFhirProfile())) {
			// Reached only when profiles exist but none equals getFhirProfile(). For example
			// ["other"] fails, and the message names the offending list.
			throw new IllegalStateException("Main profile not among profiles " + profiles);
		}
	}

    /** Returns a reference to this wrapper. */
	@Override
	public Reference<DepotAidServiceInspectionReport> getReference() {
		// Builds a new Reference around this wrapper on each call, typed so it can be passed to
		// setters that expect a Reference<DepotAidServiceInspectionReport>.
		return new Reference<DepotAidServiceInspectionReport>(this);
	}

	/** Return the FHIR name. */
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	/** Return the FHIR id. */
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	/** Return the FHIR profile. */
	@Override
	public String getFhirProfile() {
		// registerProfile compares against this value, so changing it changes which profile
		// wrapped objects must already carry.
		return FHIR_PROFILE;
	}

	public String getComment() {
		// Unwraps the StringDt held by the backing object and returns its plain string value.
		return fhir._getComment().getValue();
	}

	public DepotAidServiceInspectionReport setComment(String theValue) {
		// Null is passed through rather than wrapped in a StringDt, so setComment(null) hands the
		// backing object no datatype at all.
		fhir._setComment(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	public Reference<DepotAidServiceInspectionTask> getServiceInspectionTask() {
		// Each call wraps the backing object's reference datatype in a new Reference typed to the
		// task wrapper.
		return new Reference<DepotAidServiceInspectionTask>(fhir._getServiceInspectionTask());
	}

	public DepotAidServiceInspectionReport setServiceInspectionTask(Reference<DepotAidServiceInspectionTask> theValue) {
		// Stores the datatype taken from the Reference with getBaseDt(). A null Reference passes
		// null on.
		fhir._setServiceInspectionTask(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/** Returns the status, or null if it is not set. */
	public ObservationStatusEnum getStatus() {
		// Checks isEmpty first, so an unset status yields null instead of whatever getValueAsEnum
		// would give for an empty code.
		if (fhir._getStatus().isEmpty()) {
			return null;
		}
		return fhir._getStatus().getValueAsEnum();
	}

	/** Sets the status. */
	public DepotAidServiceInspectionReport setStatus(ObservationStatusEnum theValue) {
		// Binds the enum through ObservationStatusEnum.VALUESET_BINDER, so the stored code is the
		// enum's code in the observation-status value set. Null is passed through unchanged.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public CodeableConceptDt getCode() {
		// Returns the HAPI CodeableConceptDt as is, with no wrapper conversion. This class offers
		// no matching setter.
		return fhir._getCode();
	}

	public Date getIssued() {
		// Unwraps the InstantDt to a java.util.Date.
		return fhir._getIssued().getValue();
	}

	public DepotAidServiceInspectionReport setIssued(Date theValue) {
		// Wraps the Date in an InstantDt. Null is passed through rather than wrapped.
		fhir._setIssued(theValue == null ? null : new InstantDt(theValue));
		return this;
	}

	public Reference<CuraPractitioner> getPerformer() {
		// Same pattern as getServiceInspectionTask: a new Reference typed to the practitioner
		// wrapper around the stored reference.
		return new Reference<CuraPractitioner>(fhir._getPerformer());
	}

	public DepotAidServiceInspectionReport setPerformer(Reference<CuraPractitioner> theValue) {
		// Stores the Reference's base datatype. Null is passed through.
		fhir._setPerformer(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Reference<DepotAidEntity> getDevice() {
		// A new Reference typed to DepotAidEntity around the stored device reference.
		return new Reference<DepotAidEntity>(fhir._getDevice());
	}

	public DepotAidServiceInspectionReport setDevice(Reference<DepotAidEntity> theValue) {
		// Stores the Reference's base datatype. Null is passed through.
		fhir._setDevice(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

   /** Get components. */	public List<Component> getComponents() {
	   // Builds a fresh list of Component wrappers, one for each base entry in order, and keeps
	   // null entries as null. For example, a base list [a, null] gives [Component(a), null].
	   final List<DepotAidServiceInspectionReportFHIR._Component> baseObjList = fhir._getComponent();
	   final List<Component> curaObjList = new ArrayList<Component>();
	   for (DepotAidServiceInspectionReportFHIR._Component baseObj : baseObjList) {
		   curaObjList.add(baseObj == null ? null : new Component(baseObj));
	   }
	   // The returned list is read-only, so adding or replacing components has to go through
	   // addComponent or setComponents.
	   return Collections.unmodifiableList(curaObjList);
	}

    /** Set components. */	public DepotAidServiceInspectionReport setComponents(List<Component> curaObjList) {
    	// A null list passes null to the backing object instead of building an empty list.
    	if (curaObjList == null) {
    		fhir._setComponent(null);
    		return this;
    	}
	   // Converts each wrapper back to its base entry in the same order, keeping null entries as
	   // null. The result replaces the whole component list in one call.
	   final List<DepotAidServiceInspectionReportFHIR._Component> baseObjList = new ArrayList<DepotAidServiceInspectionReportFHIR._Component>();
	   for (Component curaObj : curaObjList) {
		   baseObjList.add(curaObj == null ? null : curaObj.getBaseDt());
	   }
	   fhir._setComponent(baseObjList);
	   return this;
	}

    /** Add component as object. */	public DepotAidServiceInspectionReport addComponent(Component curaObj) {
	   // Appends to the list returned by _getComponent() instead of replacing it, so any entries
	   // already there stay ahead of the new one.
	   fhir._getComponent().add(curaObj == null ? null : curaObj.getBaseDt());
	   return this;
	}

    /** Add component as value. */	public Component addComponent() {
		// The no-argument Component constructor creates an empty base entry. Because it is
		// appended before being returned, fields the caller sets afterwards go on the wrapper that
		// is already in the list.
		final Component curaObj = new Component();
 		addComponent(curaObj);
 		return curaObj;
	}

	/** Return the field values for the search param. */
	@Override
	public List<String> getFieldValuesForSearchParam(String name) {
		// Delegates to the backing object, which extracts the values for the named search
		// parameter.
		return fhir.getFieldValuesForSearchParam(name);
	}

	/** Client param map. */
	private static Map<String, IParam> clientParamMap = null;

	/** Initialize client param map. */
	private static void initClientParamMap() {
		// The map is assigned before it is filled, so this method must run only inside the
		// synchronized getClientParamMap. Keys are built from the FIELD constants; for example,
		// FIELD_CODE + ".coding.system" gives "code.coding.system", the same name
		// CODE_CODING_SYSTEM was built with.
		clientParamMap = new HashMap<String, IParam>();
		// "_id" maps to the resource-id param defined on FhirWrapper, so id queries resolve
		// through this map like any field.
		clientParamMap.put("_id", FhirWrapper.RES_ID);
		clientParamMap.put(FIELD_COMMENT, COMMENT);
		clientParamMap.put(FIELD_SERVICEINSPECTIONTASK, SERVICEINSPECTIONTASK);
		clientParamMap.put(FIELD_STATUS, STATUS);
		clientParamMap.put(FIELD_CODE, CODE);
		clientParamMap.put(FIELD_CODE + ".coding", CODE_CODING);
		clientParamMap.put(FIELD_CODE + ".coding.system", CODE_CODING_SYSTEM);
		clientParamMap.put(FIELD_CODE + ".coding.version", CODE_CODING_VERSION);
		clientParamMap.put(FIELD_CODE + ".coding.code", CODE_CODING_CODE);
		clientParamMap.put(FIELD_CODE + ".coding.display", CODE_CODING_DISPLAY);
		clientParamMap.put(FIELD_CODE + ".coding.userSelected", CODE_CODING_USERSELECTED);
		clientParamMap.put(FIELD_CODE + ".text", CODE_TEXT);
		clientParamMap.put(FIELD_ISSUED, ISSUED);
		clientParamMap.put(FIELD_PERFORMER, PERFORMER);
		clientParamMap.put(FIELD_DEVICE, DEVICE);
		// Component keys are "component." plus the Component field path. For example,
		// FIELD_COMPONENT + "." + FIELD_TYPE + ".system" gives "component.type.system", which maps
		// to Component.TYPE_SYSTEM.
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CATEGORY, Component.CATEGORY);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_TYPE, Component.TYPE);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_TYPE + ".system", Component.TYPE_SYSTEM);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_TYPE + ".version", Component.TYPE_VERSION);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_TYPE + ".code", Component.TYPE_CODE);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_TYPE + ".display", Component.TYPE_DISPLAY);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_TYPE + ".userSelected", Component.TYPE_USERSELECTED);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_DESCRIPTION, Component.DESCRIPTION);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE, Component.CODE);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE + ".coding", Component.CODE_CODING);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE + ".coding.system", Component.CODE_CODING_SYSTEM);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE + ".coding.version", Component.CODE_CODING_VERSION);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE + ".coding.code", Component.CODE_CODING_CODE);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE + ".coding.display", Component.CODE_CODING_DISPLAY);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE + ".coding.userSelected", Component.CODE_CODING_USERSELECTED);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_CODE + ".text", Component.CODE_TEXT);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE, Component.VALUE);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE + ".coding", Component.VALUE_CODING);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE + ".coding.system", Component.VALUE_CODING_SYSTEM);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE + ".coding.version", Component.VALUE_CODING_VERSION);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE + ".coding.code", Component.VALUE_CODING_CODE);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE + ".coding.display", Component.VALUE_CODING_DISPLAY);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE + ".coding.userSelected", Component.VALUE_CODING_USERSELECTED);
		clientParamMap.put(FIELD_COMPONENT + "." + Component.FIELD_VALUE + ".text", Component.VALUE_TEXT);
	}

	/** Returns the client param map, keyed by search param. */
	public static synchronized Map<String, IParam> getClientParamMap() {
		// Builds the map on first use. Because the method is static synchronized, only one thread
		// builds it, and no caller sees a half-filled map.
		if (clientParamMap == null) {
			initClientParamMap();
		}
		// Returns a read-only view, so callers cannot add or remove entries in the shared static
		// map.
		return Collections.unmodifiableMap(clientParamMap);
	}

	/** Returns a client param for the search param. */
	@Override
	public IParam getClientParam(String searchParam) {
		// Looks the name up in the shared map. Unknown names such as "foo" give null, so callers
		// must handle a missing param.
		return getClientParamMap().get(searchParam);
	}



    /**
     * Wraps one entry of the report's component list. Its static client params are not looked up
     * here; the report's map registers them under "component." keys.
     */
    public static class Component extends DtWrapper<DepotAidServiceInspectionReportFHIR._Component>{

	    /** Field name. */
		public static final String FIELD_CATEGORY = "category";

	    /** Field name. */
		public static final String FIELD_TYPE = "type";

	    /** Field name. */
		public static final String FIELD_DESCRIPTION = "description";

	    /** Field name. */
		public static final String FIELD_CODE = "code";

	    /** Field name. */
		public static final String FIELD_VALUE = "value";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-category", path="Observation.component.category")
	    public static final String SP_CATEGORY = "component.category";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-type", path="Observation.component.type")
	    public static final String SP_TYPE = "component.type";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-type-system", path="Observation.component.type.system")
	    public static final String SP_TYPE_SYSTEM = "component.type.system";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-type-version", path="Observation.component.type.version")
	    public static final String SP_TYPE_VERSION = "component.type.version";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-type-code", path="Observation.component.type.code")
	    public static final String SP_TYPE_CODE = "component.type.code";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-type-display", path="Observation.component.type.display")
	    public static final String SP_TYPE_DISPLAY = "component.type.display";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-type-userSelected", path="Observation.component.type.userSelected")
	    public static final String SP_TYPE_USERSELECTED = "component.type.userSelected";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-description", path="Observation.component.description")
	    public static final String SP_DESCRIPTION = "component.description";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code", path="Observation.component.code")
	    public static final String SP_CODE = "component.code";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code-coding", path="Observation.component.code.coding")
	    public static final String SP_CODE_CODING = "component.code.coding";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code-coding-system", path="Observation.component.code.coding.system")
	    public static final String SP_CODE_CODING_SYSTEM = "component.code.coding.system";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code-coding-version", path="Observation.component.code.coding.version")
	    public static final String SP_CODE_CODING_VERSION = "component.code.coding.version";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code-coding-code", path="Observation.component.code.coding.code")
	    public static final String SP_CODE_CODING_CODE = "component.code.coding.code";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code-coding-display", path="Observation.component.code.coding.display")
	    public static final String SP_CODE_CODING_DISPLAY = "component.code.coding.display";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code-coding-userSelected", path="Observation.component.code.coding.userSelected")
	    public static final String SP_CODE_CODING_USERSELECTED = "component.code.coding.userSelected";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-code-text", path="Observation.component.code.text")
	    public static final String SP_CODE_TEXT = "component.code.text";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value", path="Observation.component.value")
	    public static final String SP_VALUE = "component.value";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value-coding", path="Observation.component.value.coding")
	    public static final String SP_VALUE_CODING = "component.value.coding";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value-coding-system", path="Observation.component.value.coding.system")
	    public static final String SP_VALUE_CODING_SYSTEM = "component.value.coding.system";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value-coding-version", path="Observation.component.value.coding.version")
	    public static final String SP_VALUE_CODING_VERSION = "component.value.coding.version";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value-coding-code", path="Observation.component.value.coding.code")
	    public static final String SP_VALUE_CODING_CODE = "component.value.coding.code";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value-coding-display", path="Observation.component.value.coding.display")
	    public static final String SP_VALUE_CODING_DISPLAY = "component.value.coding.display";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value-coding-userSelected", path="Observation.component.value.coding.userSelected")
	    public static final String SP_VALUE_CODING_USERSELECTED = "component.value.coding.userSelected";

		/** SearchParam. */
	    @SearchParamDefinition(name="Observation-component-value-text", path="Observation.component.value.text")
	    public static final String SP_VALUE_TEXT = "component.value.text";

		/** SearchParam. */
		public static final StringClientParam CATEGORY = new StringClientParam("component.category");
		
		/** SearchParam. */
		public static final TokenClientParam TYPE = new TokenClientParam("component.type");
		
		/** SearchParam. */
		public static final UriClientParam TYPE_SYSTEM = new UriClientParam("component.type.system");
		
		/** SearchParam. */
		public static final StringClientParam TYPE_VERSION = new StringClientParam("component.type.version");
		
		/** SearchParam. */
		public static final StringClientParam TYPE_CODE = new StringClientParam("component.type.code");
		
		/** SearchParam. */
		public static final StringClientParam TYPE_DISPLAY = new StringClientParam("component.type.display");
		
		/** SearchParam. */
		public static final TokenClientParam TYPE_USERSELECTED = new TokenClientParam("component.type.userSelected");
		
		/** SearchParam. */
		public static final StringClientParam DESCRIPTION = new StringClientParam("component.description");
		
		/** SearchParam. */
		public static final TokenClientParam CODE = new TokenClientParam("component.code");
		
		/** SearchParam. */
		public static final TokenClientParam CODE_CODING = new TokenClientParam("component.code.coding");
		
		/** SearchParam. */
		public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam("component.code.coding.system");
		
		/** SearchParam. */
		public static final StringClientParam CODE_CODING_VERSION = new StringClientParam("component.code.coding.version");
		
		/** SearchParam. */
		public static final StringClientParam CODE_CODING_CODE = new StringClientParam("component.code.coding.code");
		
		/** SearchParam. */
		public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam("component.code.coding.display");
		
		/** SearchParam. */
		public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam("component.code.coding.userSelected");
		
		/** SearchParam. */
		public static final StringClientParam CODE_TEXT = new StringClientParam("component.code.text");
		
		/** SearchParam. */
		public static final TokenClientParam VALUE = new TokenClientParam("component.value");
		
		/** SearchParam. */
		public static final TokenClientParam VALUE_CODING = new TokenClientParam("component.value.coding");
		
		/** SearchParam. */
		public static final UriClientParam VALUE_CODING_SYSTEM = new UriClientParam("component.value.coding.system");
		
		/** SearchParam. */
		public static final StringClientParam VALUE_CODING_VERSION = new StringClientParam("component.value.coding.version");
		
		/** SearchParam. */
		public static final StringClientParam VALUE_CODING_CODE = new StringClientParam("component.value.coding.code");
		
		/** SearchParam. */
		public static final StringClientParam VALUE_CODING_DISPLAY = new StringClientParam("component.value.coding.display");
		
		/** SearchParam. */
		public static final TokenClientParam VALUE_CODING_USERSELECTED = new TokenClientParam("component.value.coding.userSelected");
		
		/** SearchParam. */
		public static final StringClientParam VALUE_TEXT = new StringClientParam("component.value.text");
		


	     /** Constructor. */
		public Component() {
			// Passes null so the other constructor creates a new, empty base entry.
			this(null);
		}
	
	     /** Constructor. */
		public Component(DepotAidServiceInspectionReportFHIR._Component fhir) {
			// Replaces a null entry with a new empty one, so the getters below always have a
			// backing object.
			super(fhir == null ? new DepotAidServiceInspectionReportFHIR._Component() : fhir);
		}

		public String getCategory() {
			// Unwraps the StringDt category to its plain string.
			return fhir._getCategory().getValue();
		}

		public Component setCategory(String theValue) {
			// Wraps the category in a StringDt. Null is passed through.
			fhir._setCategory(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		public Coding getType() {
			// Each call wraps the stored type datatype in a new Coding wrapper.
			return new Coding<>(fhir._getType());
		}

		public Component setType(Coding theValue) {
			// Stores the Coding's base datatype. Null is passed through.
			fhir._setType(theValue == null ? null : theValue.getBaseDt());
			return this;
		}

		public String getDescription() {
			// Unwraps the StringDt description to its plain string.
			return fhir._getDescription().getValue();
		}

		public Component setDescription(String theValue) {
			// Wraps the description in a StringDt. Null is passed through.
			fhir._setDescription(theValue == null ? null : new StringDt(theValue));
			return this;
		}

		public CodeableConceptDt getCode() {
			// Returns the HAPI CodeableConceptDt as is, with no wrapper conversion.
			return fhir._getCode();
		}

		public Component setCode(CodeableConceptDt theValue) {
			// Unlike the string setters, this hands the argument, null included, to the backing
			// object unchanged.
			fhir._setCode(theValue);
			return this;
		}

		public CodeableConceptDt getValue() {
			// Returns the stored value as a HAPI CodeableConceptDt, with no wrapper conversion.
			return fhir._getValue();
		}

		public Component setValue(CodeableConceptDt theValue) {
			// The argument, null included, is stored without conversion, as in setCode.
			fhir._setValue(theValue);
			return this;
		}

	

	}


}
