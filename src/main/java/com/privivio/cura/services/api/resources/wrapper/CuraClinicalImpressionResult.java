/*
 * Wraps a FHIR DSTU2 Observation resource, profiled as a clinical impression result, behind typed
 * getters and setters that read and write the CuraClinicalImpressionResultFHIR object held in the
 * inherited fhir field. The constructor makes sure the resource carries this class's profile
 * before any accessor runs. Status, code, subject and performers map to their own fields. Pathway
 * type and description are stored as entries in the component list, each keyed by a code from a
 * shared system and converted between plain Java values and FHIR datatypes. Static search
 * parameter names, client parameters and a lazily built lookup map let callers build HAPI FHIR
 * client queries against these paths.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalImpressionResultFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraClinicalImpressionResultFHIR._Component;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;
import com.privivio.cura.services.api.valuesets.PathwayTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Setters return this so calls can be chained, and list getters return read-only snapshots, so
 * every change must go through a setter or an add method to reach the wrapped resource.
 */
public class CuraClinicalImpressionResult extends FhirWrapper<CuraClinicalImpressionResultFHIR> {
    public static final String FIELD_CODE = "code";
    public static final String FIELD_COMPONENT = "component";
    public static final String FIELD_PERFORMER = "performer";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Each SP_ constant is the search parameter name, and its annotation ties it to the
     * Observation element path it searches; the client parameter constants below are built from
     * these same strings.
     */
    @SearchParamDefinition(name="Observation-code", path="Observation.code")
    public static final String SP_CODE = "code";
    @SearchParamDefinition(name="Observation-code-coding", path="Observation.code.coding")
    public static final String SP_CODE_CODING = "code.coding";
    @SearchParamDefinition(name="Observation-code-coding-code", path="Observation.code.coding.code")
    public static final String SP_CODE_CODING_CODE = "code.coding.code";
    @SearchParamDefinition(name="Observation-code-coding-display", path="Observation.code.coding.display")
    public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";
    @SearchParamDefinition(name="Observation-code-coding-system", path="Observation.code.coding.system")
    public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";
    @SearchParamDefinition(name="Observation-code-coding-userSelected", path="Observation.code.coding.userSelected")
    public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";
    @SearchParamDefinition(name="Observation-code-coding-version", path="Observation.code.coding.version")
    public static final String SP_CODE_CODING_VERSION = "code.coding.version";
    @SearchParamDefinition(name="Observation-code-text", path="Observation.code.text")
    public static final String SP_CODE_TEXT = "code.text";
    @SearchParamDefinition(name="Observation-performer", path="Observation.performer")
    public static final String SP_PERFORMER = "performer";
    @SearchParamDefinition(name="Observation-status", path="Observation.status")
    public static final String SP_STATUS = "status";
    @SearchParamDefinition(name="Observation-subject", path="Observation.subject")
    public static final String SP_SUBJECT = "subject";
    /**
     * Value set URLs for the code and status bindings; the code and status accessors themselves
     * use the enum binders rather than these strings.
     */
    public static final String VS_CODE = "http://curafhir.dk/vs/observationCode-valueSet";
    public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";
    
    /**
     * FHIR_ID names this wrapper type, FHIR_NAME is the underlying resource type, and FHIR_PROFILE
     * is the profile URL that registerProfile requires in the resource metadata.
     */
    public static final String FHIR_ID = "CuraClinicalImpressionResult";
    public static final String FHIR_NAME = "Observation";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraClinicalImpressionResult";
	
    /**
     * Built on first use inside the synchronized getClientParamMap; it stays null until that first
     * call.
     */
    private static Map<String, IParam> clientParamMap;
	
    /**
     * Typed HAPI client parameters, one per top-level search name, used as the values in the
     * client parameter map.
     */
    public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
    public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
    public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
    public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
    public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
    public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
    public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
    public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
    public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
    public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);
    public static final FhirReferenceClientParam PERFORMER = new FhirReferenceClientParam(SP_PERFORMER);
    
    //=========================================================================
    //
    // HAPI FHIR search path includes
    //
	//=========================================================================
	public static final Include INCLUDE_SUBJECT = new Include("Observation:" + SP_SUBJECT);
	/**
	 * Include objects for _include queries, so a search can return the referenced subject or
	 * performer resources together with the observations.
	 */
	public static final Include INCLUDE_PERFORMER = new Include("Observation:" + SP_PERFORMER);
	
	//=========================================================================
    //
    // Initialization
    //
	//=========================================================================
	
	public CuraClinicalImpressionResult() {
		// Delegates with null so the main constructor creates a fresh, empty resource.
		this(null);
	}
	
	/**
	 * A null argument gets a new empty resource, so fhir is never null afterwards; registerProfile
	 * then runs on it and may throw.
	 */
	public CuraClinicalImpressionResult(CuraClinicalImpressionResultFHIR fhir) {
		super(fhir == null ? new CuraClinicalImpressionResultFHIR() : fhir);
		registerProfile();
	}
	
	/**
	 * Adds FHIR_PROFILE when the resource lists no profiles, and otherwise requires it to be among
	 * them. For example, a fresh resource has no profiles and gets this one, while a wrapped
	 * resource listing only some other profile URL makes the constructor fail with
	 * IllegalStateException.
	 */
	private void registerProfile() {
		// Profile entries are reduced to their string values so they can be compared with the
		// plain URL returned by getFhirProfile.
		List<String> profiles = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if(profiles == null || (profiles != null && profiles.isEmpty())) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else {
			// Extra profiles are accepted as long as this class's main profile is also present.
			if(!profiles.contains(getFhirProfile())) {
				throw new IllegalStateException("Main profile not among profiles " + profiles); 			
			}
		}
	}
	
	/**
	 * The reference wraps this object itself, so it can be assigned to another resource's
	 * reference field, such as a citizen or performer link.
	 */
	@Override
	public Reference<CuraClinicalImpressionResult> getReference() {
        return new Reference<CuraClinicalImpressionResult>(this);
    }
	
	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}
	
	@Override
	public String getFhirId() {
		return FHIR_ID;
	}
	
	//=========================================================================
    //
    // Accessors
    //
	//=========================================================================

	public ObservationStatusEnum getStatus() {
        // An empty status element reads as null instead of an enum value.
        if (fhir._getStatus().isEmpty()) return null;
        return (ObservationStatusEnum) fhir._getStatus().getValueAsEnum();
    }

	/**
	 * Passing null clears the status; otherwise the enum is wrapped in a bound code using the
	 * status value set binder.
	 */
	public CuraClinicalImpressionResult setStatus(ObservationStatusEnum theValue) {
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<ObservationStatusEnum>(ObservationStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}
	
	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}
	
    /**
     * The bound codeable concept exposes its codes as a set of enums; this returns the first one
     * the iterator yields, or null when there are none.
     */
    public ObservationCodeValueSet getCode() {
        if (fhir._getCode().getValueAsEnum().isEmpty()) return null;
        return (ObservationCodeValueSet) fhir._getCode().getValueAsEnum().iterator().next();
    }

    public CuraClinicalImpressionResult setCode(ObservationCodeValueSet theValue) {
        // Stores exactly one code as a singleton set, so a later getCode returns that same value;
        // null clears the field.
        fhir._setCode(theValue == null ? null : new BoundCodeableConceptDt<ObservationCodeValueSet>(ObservationCodeValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
    }

    /**
     * Always returns a Reference, never null, even when no subject has been set, because it wraps
     * whatever _getSubject returns.
     */
    public Reference<CuraCitizen> getCitizen() {
        return new Reference<CuraCitizen>(fhir._getSubject());
    }

    /**
     * The citizen is stored in the FHIR subject element, which is also what the subject search
     * parameter and INCLUDE_SUBJECT refer to.
     */
    public CuraClinicalImpressionResult setCitizen(Reference<CuraCitizen> theValue) {
        fhir._setSubject(theValue == null ? null : theValue.getBaseDt());
        return this;
    }
    
    /**
     * Builds a new wrapper list on each call, keeping null entries as null; the result is
     * unmodifiable, so use setPerformers or addPerformer to change the performers.
     */
    public List<Reference<CuraPractitioner>> getPerformers() {
		List<ResourceReferenceDt> baseDtList = fhir._getPerformer();
		List<Reference<CuraPractitioner>> curaList = new ArrayList<Reference<CuraPractitioner>>();
		for(ResourceReferenceDt baseDt : baseDtList) {
			curaList.add(baseDt == null ? null : new Reference<CuraPractitioner>(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	
    /**
     * A null list clears the performers; a non-null list replaces them entirely, in the same
     * order, and null entries are kept as null references.
     */
    public CuraClinicalImpressionResult setPerformers(List<Reference<CuraPractitioner>> curaList) {
		if (curaList == null) {
			fhir._setPerformer(null);
			return this;
		}
		List<ResourceReferenceDt> baseDtList = new ArrayList<ResourceReferenceDt>();
		for(Reference<CuraPractitioner> cura : curaList) {
			baseDtList.add(cura == null ? null : cura.getBaseDt());
		}
		fhir._setPerformer(baseDtList);
		return this;
	}
	
    /**
     * Appends to the list returned by _getPerformer instead of rebuilding it, so existing
     * performers stay in place.
     */
    public CuraClinicalImpressionResult addPerformer(Reference<CuraPractitioner> curaObj) {
		fhir._getPerformer().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
    
	//=========================================================================

	public List<Component> getComponents() {
		// Each call wraps the current components in new Component objects, so two calls return
		// different wrapper instances for the same entries.
		List<CuraClinicalImpressionResultFHIR._Component> baseDtList = fhir._getComponent();
		List<Component> curaList = new ArrayList<Component>();
		for(CuraClinicalImpressionResultFHIR._Component baseDt : baseDtList) {
			curaList.add(baseDt == null ? null : new Component(baseDt));
		}
		return Collections.unmodifiableList(curaList);
	}
	
	/**
	 * Replaces the entire component list, including the pathway type and description entries,
	 * which are components too; a null list clears them all.
	 */
	public CuraClinicalImpressionResult setComponents(List<Component> curaList) {
		if (curaList == null) {
			fhir._setComponent(null);
			return this;
		}
		List<CuraClinicalImpressionResultFHIR._Component> baseDtList = new ArrayList<CuraClinicalImpressionResultFHIR._Component>();
		for(Component cura : curaList) {
			baseDtList.add(cura == null ? null : cura.getBaseDt());
		}
		fhir._setComponent(baseDtList);
		return this;
	}
	
	/**
	 * Adds the component as given, without removing an earlier one that has the same code.
	 */
	public CuraClinicalImpressionResult addComponent(Component curaObj) {
		fhir._getComponent().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}
	
	/**
	 * Creates an empty component, attaches it, and returns it so the caller can then set its code
	 * and value.
	 */
	public Component addComponent() {
		Component curaDt = new Component();
		addComponent(curaDt);
		return curaDt;
	}

    //=========================================================================

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
    	// Field values are looked up by the wrapped resource itself, using the same search
    	// parameter names that are declared above.
    	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    /**
     * Maps each search parameter name, plus the inherited RES_ID under "_id", to its client
     * parameter.
     */
    private static void initClientParamMap() {
    	clientParamMap = new HashMap<String, IParam>();
    	clientParamMap.put("_id", RES_ID);
    	clientParamMap.put(SP_STATUS, STATUS);
    	clientParamMap.put(SP_CODE, CODE);
    	clientParamMap.put(SP_CODE_CODING, CODE_CODING);
    	clientParamMap.put(SP_CODE_CODING_SYSTEM, CODE_CODING_SYSTEM);
    	clientParamMap.put(SP_CODE_CODING_VERSION, CODE_CODING_VERSION);
    	clientParamMap.put(SP_CODE_CODING_CODE, CODE_CODING_CODE);
    	clientParamMap.put(SP_CODE_CODING_DISPLAY, CODE_CODING_DISPLAY);
    	clientParamMap.put(SP_CODE_CODING_USERSELECTED, CODE_CODING_USERSELECTED);
    	clientParamMap.put(SP_CODE_TEXT, CODE_TEXT);
    	clientParamMap.put(SP_SUBJECT, SUBJECT);
    	clientParamMap.put(SP_PERFORMER, PERFORMER);
    	// Component names carry a "component." prefix, so for example "code" and "component.code"
    	// are separate keys and neither entry overwrites the other.
    	clientParamMap.put(Component.SP_CODE, Component.CODE);
    	clientParamMap.put(Component.SP_CODE_CODING, Component.CODE_CODING);
    	clientParamMap.put(Component.SP_CODE_CODING_SYSTEM, Component.CODE_CODING_SYSTEM);
    	clientParamMap.put(Component.SP_CODE_CODING_VERSION, Component.CODE_CODING_VERSION);
    	clientParamMap.put(Component.SP_CODE_CODING_CODE, Component.CODE_CODING_CODE);
    	clientParamMap.put(Component.SP_CODE_CODING_DISPLAY, Component.CODE_CODING_DISPLAY);
    	clientParamMap.put(Component.SP_CODE_CODING_USERSELECTED, Component.CODE_CODING_USERSELECTED);
    	clientParamMap.put(Component.SP_CODE_TEXT, Component.CODE_TEXT);
    	clientParamMap.put(Component.SP_VALUE, Component.VALUE);
    	clientParamMap.put(Component.SP_VALUE_CODING, Component.VALUE_CODING);
    	clientParamMap.put(Component.SP_VALUE_CODING_SYSTEM, Component.VALUE_CODING_SYSTEM);
    	clientParamMap.put(Component.SP_VALUE_CODING_VERSION, Component.VALUE_CODING_VERSION);
    	clientParamMap.put(Component.SP_VALUE_CODING_CODE, Component.VALUE_CODING_CODE);
    	clientParamMap.put(Component.SP_VALUE_CODING_DISPLAY, Component.VALUE_CODING_DISPLAY);
    	clientParamMap.put(Component.SP_VALUE_CODING_USERSELECTED, Component.VALUE_CODING_USERSELECTED);
    	clientParamMap.put(Component.SP_VALUE_TEXT, Component.VALUE_TEXT);
    }

    /**
     * Synchronized so that concurrent first calls build the map only once; callers get a read-only
     * view.
     */
    public static synchronized Map<String, IParam> getClientParamMap() {
    	if(clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

    @Override
    public IParam getClientParam(String searchParam) {
    	// Returns null for any name that is not in the map, for example a misspelled parameter.
    	return getClientParamMap().get(searchParam);
    }
    
    /**
     * Codes that identify which component holds which derived value. Both entries share one system
     * and differ only in their code, which is why removal checks both.
     */
    private static enum ClinicalImpressionResultType {
    	PATHWAY_TYPE("http://curafhir.dk/vs/clinical-impression-results", "pathway-type"),
    	DESCRIPTION("http://curafhir.dk/vs/clinical-impression-results", "description");
    	
    	private final String system;
    	private final String code;
    	
    	private ClinicalImpressionResultType(String system, String code) {
			this.system = system;
			this.code = code;
		}
    	
		public String getCode() {
			return code;
		}
    	
		public String getSystem() {
			return system;
		}
    }
    
    /**
     * Returns null when no pathway-type component exists, or when its value converts to something
     * other than a PathwayTypeValueSet.
     */
    public PathwayTypeValueSet getPathwayType() {
    	Object value = getComponent(ClinicalImpressionResultType.PATHWAY_TYPE);
    	return value instanceof PathwayTypeValueSet ? (PathwayTypeValueSet) value : null;
    }
    
    /**
     * Removes any existing pathway-type component and then appends a new one, so repeated calls
     * leave a single entry.
     */
    public CuraClinicalImpressionResult setPathwayType(PathwayTypeValueSet value) {
    	setAndReplaceComponent(ClinicalImpressionResultType.PATHWAY_TYPE, value);
		return this;
	}
    
    /**
     * Returns null unless the matching component holds a string value.
     */
    public String getDescription() {
    	Object value = getComponent(ClinicalImpressionResultType.DESCRIPTION);
    	return value instanceof String ? (String) value : null;
    }
    
    /**
     * Works like setPathwayType. A null value still removes the old entry and then adds a
     * description component with its code set and no value.
     */
    public CuraClinicalImpressionResult setDescription(String value) {
		setAndReplaceComponent(ClinicalImpressionResultType.DESCRIPTION, value);
    	return this;
	}
    
    // Returns the value of the first component carrying the given code, converted to a plain Java value.
    @SuppressWarnings("unchecked")
	private Object getComponent(ClinicalImpressionResultType codeType) {
		// Scans in list order and stops at the first component whose first coding code matches.
		// Only the code is compared here, not the system.
		for(_Component component : fhir._getComponent()) {
			if(codeType.getCode().equals(component._getCode().getCodingFirstRep().getCode())) {
				// Each value datatype maps to a Java type. StringDt gives a String,
				// CodeableConceptDt gives a PathwayTypeValueSet, and QuantityDt gives an int; any
				// other datatype, or no value, ends the search with null.
				if(component._getValue() instanceof StringDt) {
					return ((StringDt) component._getValue()).getValue();
				} else if(component._getValue() instanceof CodeableConceptDt) {
					CodeableConceptDt codeableConceptDt = (CodeableConceptDt) component._getValue();
					String system = codeableConceptDt.getCodingFirstRep().getSystem();
					if("http://curafhir.dk/cs/pathway-type-valueset".equals(system)) {
						return PathwayTypeValueSet.valueOf(codeableConceptDt.getCodingFirstRep().getCode());
					} else {
						// A coded value from any other system stops the read with an exception
						// instead of returning null.
						throw new IllegalStateException("Unhandled value set type " + codeableConceptDt.getCodingFirstRep().getCode());
					}
				} else if(component._getValue() instanceof QuantityDt) {
					// Quantity values are returned as an int, so any fractional part is dropped;
					// for example, 2.7 becomes 2.
					return ((QuantityDt) component._getValue()).getValue().intValue();
				}
			}
		}			
		// Reached when no component matches, or when the first match holds a value of none of the
		// three handled types.
		return null;
	}
    
    /**
     * Replace mode, using the type's own code as the new component's code.
     */
    private void setAndReplaceComponent(ClinicalImpressionResultType codeType, Object value) {
    	setComponent(codeType, codeType.getCode(), value, true);
	}
    
    @SuppressWarnings("rawtypes")
	private void setComponent(ClinicalImpressionResultType codeType, String code, Object value, boolean replace) {
    	// Removal runs before the add, so in replace mode the new component is the only one of
    	// this type left in the list.
    	if(replace) {
    		removeComponentType(codeType);
    	}
    	
    	_Component component = new _Component();
    	// The component code combines the type's system with the code parameter, which can differ
    	// from codeType's own code.
    	component._setCode(new CodeableConceptDt(codeType.getSystem(), code));
    	
    	// Strings become StringDt, value set members become a coded concept with their own system
    	// and code, and Integers become QuantityDt. For example, setDescription("x") stores
    	// StringDt("x") under code "description".
    	IDatatype iDatatype = null;
    	if(value instanceof String) {
    		iDatatype = new StringDt((String) value);
        } else if(value instanceof CuraInlineValueSet) {
        	CuraInlineValueSet valueSet = (CuraInlineValueSet) value;
        	iDatatype = new CodeableConceptDt(valueSet.getSystem(), valueSet.getCode());
        } else if(value instanceof Integer) {
        	iDatatype = new QuantityDt(((Integer) value).intValue());
        }
    	// Any value that is not one of the three handled types, including null, leaves the
    	// component value empty.
    	component._setValue(iDatatype);
    	
    	// The new component is appended at the end of the list, after any existing components.
    	fhir._getComponent().add(component);
    }
    
    /**
     * Uses the iterator's remove so entries can be deleted while the list is being walked.
     */
    private void removeComponentType(ClinicalImpressionResultType codeType) {
    	Iterator<_Component> componentListIterator = fhir._getComponent().iterator();
    	while(componentListIterator.hasNext()) {
    		_Component component = componentListIterator.next();
    		// A component is removed only when its first coding matches both the system and the
    		// code, so setting the description leaves the pathway-type entry in place.
    		if(codeType.getSystem().equals(component._getCode().getCodingFirstRep().getSystem())) {
    			if(codeType.getCode() == null || codeType.getCode().equals(component._getCode().getCodingFirstRep().getCode())) {
    				componentListIterator.remove();
    			}
    		}
    	}
    }
    
    //=========================================================================

	public static class Component extends DtWrapper<_Component> {
		/**
		 * Search names here all start with "component." so they can share the parent's client
		 * parameter map without key clashes.
		 */
		public static final String FIELD_CODE = "code";
		public static final String FIELD_VALUE = "value";
		@SearchParamDefinition(name="Observation-component-code", path="Observation.component.code")
		public static final String SP_CODE = "component.code";
		@SearchParamDefinition(name="Observation-component-code-coding", path="Observation.component.code.coding")
		public static final String SP_CODE_CODING = "component.code.coding";
		@SearchParamDefinition(name="Observation-component-code-coding-code", path="Observation.component.code.coding.code")
		public static final String SP_CODE_CODING_CODE = "component.code.coding.code";
		@SearchParamDefinition(name="Observation-component-code-coding-display", path="Observation.component.code.coding.display")
		public static final String SP_CODE_CODING_DISPLAY = "component.code.coding.display";
		@SearchParamDefinition(name="Observation-component-code-coding-system", path="Observation.component.code.coding.system")
		public static final String SP_CODE_CODING_SYSTEM = "component.code.coding.system";
		@SearchParamDefinition(name="Observation-component-code-coding-userSelected", path="Observation.component.code.coding.userSelected")
		public static final String SP_CODE_CODING_USERSELECTED = "component.code.coding.userSelected";
		@SearchParamDefinition(name="Observation-component-code-coding-version", path="Observation.component.code.coding.version")
		public static final String SP_CODE_CODING_VERSION = "component.code.coding.version";
		@SearchParamDefinition(name="Observation-component-code-text", path="Observation.component.code.text")
		public static final String SP_CODE_TEXT = "component.code.text";
		@SearchParamDefinition(name="Observation-component-value", path="Observation.component.value")
		public static final String SP_VALUE = "component.value";
		@SearchParamDefinition(name="Observation-component-value-coding", path="Observation.component.value.coding")
		public static final String SP_VALUE_CODING = "component.value.coding";
		@SearchParamDefinition(name="Observation-component-value-coding-code", path="Observation.component.value.coding.code")
		public static final String SP_VALUE_CODING_CODE = "component.value.coding.code";
		@SearchParamDefinition(name="Observation-component-value-coding-display", path="Observation.component.value.coding.display")
		public static final String SP_VALUE_CODING_DISPLAY = "component.value.coding.display";
		@SearchParamDefinition(name="Observation-component-value-coding-system", path="Observation.component.value.coding.system")
		public static final String SP_VALUE_CODING_SYSTEM = "component.value.coding.system";
		@SearchParamDefinition(name="Observation-component-value-coding-userSelected", path="Observation.component.value.coding.userSelected")
		public static final String SP_VALUE_CODING_USERSELECTED = "component.value.coding.userSelected";
		@SearchParamDefinition(name="Observation-component-value-coding-version", path="Observation.component.value.coding.version")
		public static final String SP_VALUE_CODING_VERSION = "component.value.coding.version";
		@SearchParamDefinition(name="Observation-component-value-text", path="Observation.component.value.text")
		public static final String SP_VALUE_TEXT = "component.value.text";
		
		/**
		 * Client parameters for component code and value searches; the parent's map registers them
		 * under the matching SP_ names.
		 */
		public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);
		public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);
		public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);
		public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);
		public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);
		public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);
		public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);
		public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);
		public static final TokenClientParam VALUE = new TokenClientParam(SP_VALUE);
		public static final TokenClientParam VALUE_CODING = new TokenClientParam(SP_VALUE_CODING);
		public static final UriClientParam VALUE_CODING_SYSTEM = new UriClientParam(SP_VALUE_CODING_SYSTEM);
		public static final StringClientParam VALUE_CODING_VERSION = new StringClientParam(SP_VALUE_CODING_VERSION);
		public static final StringClientParam VALUE_CODING_CODE = new StringClientParam(SP_VALUE_CODING_CODE);
		public static final StringClientParam VALUE_CODING_DISPLAY = new StringClientParam(SP_VALUE_CODING_DISPLAY);
		public static final TokenClientParam VALUE_CODING_USERSELECTED = new TokenClientParam(SP_VALUE_CODING_USERSELECTED);
		public static final StringClientParam VALUE_TEXT = new StringClientParam(SP_VALUE_TEXT);
		
		//=====================================================================
        //
        // Initialization
        //
		//=====================================================================

		public Component() {
			// Delegates with null so that a fresh, empty _Component is created.
			this(null);
		}

		/**
		 * Wraps an existing component, or a new empty one when given null, so fhir is never null.
		 */
		public Component(_Component fhir) {
			super(fhir == null ? new _Component() : fhir);
		}

		//=====================================================================

		public CodeableConceptDt getCode() {
			// Returns the component's code concept directly, without copying it into another type.
			return fhir._getCode();
		}
		
		public Component setCode(CodeableConceptDt theValue) {
			fhir._setCode(theValue);
			return this;
		}
		
		//=====================================================================

		public IDatatype getValue() {
			// Returns the raw FHIR datatype. Unlike the parent's getComponent, this does no
			// conversion to plain Java values.
			return fhir._getValue();
		}
		
		public Component setValue(IDatatype theValue) {
			fhir._setValue(theValue);
			return this;
		}

		//=====================================================================
	}
}
