/*
 * Wraps a FHIR Observation held in a CuraGeneralMedicineFHIR object and gives it typed accessors
 * for status, code, subject and components. Constructors make sure the resource carries this
 * class's profile. Static constants name each search path and pair it with a HAPI client
 * parameter, and a lazily built map looks those parameters up by name. The private helpers at the
 * end read and write free-text components keyed by a coding from GeneralMedicineType: each write
 * first removes the matching components and then appends one new component.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGeneralMedicineFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.hl7.fhir.instance.model.api.IAnyResource;
import org.hl7.fhir.instance.model.api.IPrimitiveType;

public class CuraGeneralMedicine extends FhirWrapper<CuraGeneralMedicineFHIR> {

	public static final String FHIR_ID = "CuraGeneralMedicine";
	/**
	 * Derived from FHIR_ID, so changing the id also changes the profile that registerProfile
	 * checks and adds.
	 */
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	public static final String FHIR_NAME = "Observation";
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/observation-status";

	/**
	 * Stays null until the first getClientParamMap call fills it.
	 */
	private static Map<String, IParam> clientParamMap;

	public CuraGeneralMedicine() {
		this(null);
	}

	/**
	 * A null argument gets a fresh empty resource, so the wrapper never holds null.
	 * registerProfile runs after super, which is where the fhir field it reads is set.
	 */
	public CuraGeneralMedicine(CuraGeneralMedicineFHIR dt) {
		super(dt == null ? new CuraGeneralMedicineFHIR() : dt);
		registerProfile();
	}

	/**
	 * An empty profile list gets this class's profile added. A non-empty list must already contain
	 * it, or an IllegalStateException listing the found profiles is thrown. For example, a
	 * resource profiled only as some other profile is rejected, while one with this profile plus
	 * others is accepted unchanged.
	 */
	private void registerProfile() {
		List<? extends IPrimitiveType<String>> profiles = fhir.getMeta().getProfile();
		List<String> profileStrings = profiles.stream().map(f -> f.getValue()).collect(Collectors.toList());
		if(profileStrings.isEmpty()) {
			fhir.getMeta().addProfile(getFhirProfile());
		} else if (!profileStrings.contains(getFhirProfile())) {
			throw new IllegalStateException("Main profile not among profiles " + profileStrings);
		}
	}

	@Override
	public Reference<CuraGeneralMedicine> getReference() {
		// Builds a new Reference around this wrapper on every call.
		return new Reference<>(this);
	}

	@Override
	public String getFhirName() {
		return FHIR_NAME;
	}

	@Override
	public String getFhirId() {
		return FHIR_ID;
	}

	@Override
	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	// -- Element status --
	public static final String FIELD_STATUS = "status";

	@SearchParamDefinition(name = "Observation-status", path = "Observation.status")
	public static final String SP_STATUS = "status";

	/**
	 * Status is searched as a plain string parameter, not as a token.
	 */
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);

	/**
	 * Returns null rather than an enum when the status element has no value.
	 */
	public ObservationStatusEnum getStatus() {
		if (fhir._getStatus().isEmpty()) return null;
		return fhir._getStatus().getValueAsEnum();
	}

	// -- Element code --
	public static final String FIELD_CODE = "code";

	@SearchParamDefinition(name = "Observation-code", path = "Observation.code")
	public static final String SP_CODE = "code";

	@SearchParamDefinition(name = "Observation-code-coding", path = "Observation.code.coding")
	public static final String SP_CODE_CODING = "code.coding";

	@SearchParamDefinition(name = "Observation-code-coding-system", path = "Observation.code.coding.system")
	public static final String SP_CODE_CODING_SYSTEM = "code.coding.system";

	@SearchParamDefinition(name = "Observation-code-coding-version", path = "Observation.code.coding.version")
	public static final String SP_CODE_CODING_VERSION = "code.coding.version";

	@SearchParamDefinition(name = "Observation-code-coding-code", path = "Observation.code.coding.code")
	public static final String SP_CODE_CODING_CODE = "code.coding.code";

	@SearchParamDefinition(name = "Observation-code-coding-display", path = "Observation.code.coding.display")
	public static final String SP_CODE_CODING_DISPLAY = "code.coding.display";

	@SearchParamDefinition(name = "Observation-code-coding-userSelected", path = "Observation.code.coding.userSelected")
	public static final String SP_CODE_CODING_USERSELECTED = "code.coding.userSelected";

	@SearchParamDefinition(name = "Observation-code-text", path = "Observation.code.text")
	public static final String SP_CODE_TEXT = "code.text";

	/**
	 * The client parameter types follow the data types: codings and the userSelected flag are
	 * tokens, the system is a URI, and the remaining parts are plain strings.
	 */
	public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

	public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

	public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

	public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

	public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

	public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

	public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

	public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

	public CodeableConceptDt getCode() {
		return fhir._getCode();
	}

	// -- Element subject --
	public static final String FIELD_SUBJECT = "subject";

	@SearchParamDefinition(name = "Observation-subject", path = "Observation.subject")
	public static final String SP_SUBJECT = "subject";

	public static final FhirReferenceClientParam SUBJECT = new FhirReferenceClientParam(SP_SUBJECT);

	/**
	 * Include spec for asking a search to also return the resource that each Observation's subject
	 * points to.
	 */
	public static final Include INCLUDE_SUBJECT = new Include("Observation:" + SP_SUBJECT);

	/**
	 * Wraps the stored subject reference in a new typed Reference each time it is called.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getSubject());
	}

	public CuraGeneralMedicine setCitizen(Reference<CuraCitizen> reference) {
		// A null reference clears the subject instead of failing.
		fhir._setSubject(reference == null ? null : reference.getBaseDt());
		return this;
	}

	/**
	 * Wraps one Observation component. Its search names all start with "component.", which keeps
	 * them apart from the same-named top-level parameters in the shared client parameter map.
	 */
	public static class Component extends DtWrapper<CuraGeneralMedicineFHIR._Component> {
		public Component() {
			this(null);
		}

		/**
		 * As in the outer class, a null argument is replaced with a new empty component.
		 */
		public Component(CuraGeneralMedicineFHIR._Component dt) {
			super(dt == null ? new CuraGeneralMedicineFHIR._Component() : dt);
		}

		// -- Element code --
		public static final String FIELD_CODE = "code";

		@SearchParamDefinition(name = "Observation-component-code", path = "Observation.component.code")
		public static final String SP_CODE = "component.code";

		@SearchParamDefinition(name = "Observation-component-code-coding", path = "Observation.component.code.coding")
		public static final String SP_CODE_CODING = "component.code.coding";

		@SearchParamDefinition(name = "Observation-component-code-coding-system", path = "Observation.component.code.coding.system")
		public static final String SP_CODE_CODING_SYSTEM = "component.code.coding.system";

		@SearchParamDefinition(name = "Observation-component-code-coding-version", path = "Observation.component.code.coding.version")
		public static final String SP_CODE_CODING_VERSION = "component.code.coding.version";

		@SearchParamDefinition(name = "Observation-component-code-coding-code", path = "Observation.component.code.coding.code")
		public static final String SP_CODE_CODING_CODE = "component.code.coding.code";

		@SearchParamDefinition(name = "Observation-component-code-coding-display", path = "Observation.component.code.coding.display")
		public static final String SP_CODE_CODING_DISPLAY = "component.code.coding.display";

		@SearchParamDefinition(name = "Observation-component-code-coding-userSelected", path = "Observation.component.code.coding.userSelected")
		public static final String SP_CODE_CODING_USERSELECTED = "component.code.coding.userSelected";

		@SearchParamDefinition(name = "Observation-component-code-text", path = "Observation.component.code.text")
		public static final String SP_CODE_TEXT = "component.code.text";

		@SearchParamDefinition(name = "Observation-component-value", path = "Observation.component.value")
		public static final String SP_VALUE = "component.value";

		public static final TokenClientParam CODE = new TokenClientParam(SP_CODE);

		public static final TokenClientParam CODE_CODING = new TokenClientParam(SP_CODE_CODING);

		public static final UriClientParam CODE_CODING_SYSTEM = new UriClientParam(SP_CODE_CODING_SYSTEM);

		public static final StringClientParam CODE_CODING_VERSION = new StringClientParam(SP_CODE_CODING_VERSION);

		public static final StringClientParam CODE_CODING_CODE = new StringClientParam(SP_CODE_CODING_CODE);

		public static final StringClientParam CODE_CODING_DISPLAY = new StringClientParam(SP_CODE_CODING_DISPLAY);

		public static final TokenClientParam CODE_CODING_USERSELECTED = new TokenClientParam(SP_CODE_CODING_USERSELECTED);

		public static final StringClientParam CODE_TEXT = new StringClientParam(SP_CODE_TEXT);

		public static final StringClientParam VALUE = new StringClientParam(SP_VALUE);

		public CodeableConceptDt getCode() {
			return fhir._getCode();
		}

		public Component setCode(CodeableConceptDt value) {
			fhir._setCode(value);
			return this;
		}

		// -- Element value[x] --
		public static final String FIELD_VALUE = "value";

		public String getValue() {
			return fhir._getValue().getValue();
		}

		public Component setValue(String value) {
			// A null string stores no value instead of an empty StringDt.
			fhir._setValue(value == null ? null : new StringDt(value));
			return this;
		}
	}

	// -- Element component --
	public static final String FIELD_COMPONENT = "component";

	/**
	 * Builds a new wrapper for each component on every call, keeping null entries as null. The
	 * returned list is read-only, so components are added through addComponent or setComponents
	 * rather than through this list.
	 */
	public List<Component> getComponents() {
		List<CuraGeneralMedicineFHIR._Component> list = fhir._getComponent();
		List<Component> resultList = new ArrayList<>();
		for (CuraGeneralMedicineFHIR._Component subObj : list) {
			resultList.add(subObj == null ? null : new Component(subObj));
		}
		return Collections.unmodifiableList(resultList);
	}

	/**
	 * A null argument clears all components. Otherwise the list is rebuilt from each wrapper's
	 * base object in the same order, and null elements stay null.
	 */
	public CuraGeneralMedicine setComponents(List<Component> values) {
		if (values == null) {
			fhir._setComponent(null);
			return this;
		}
		List<CuraGeneralMedicineFHIR._Component> list = new ArrayList<>();
		for (Component subObj : values) {
			list.add(subObj == null ? null : subObj.getBaseDt());
		}
		fhir._setComponent(list);
		return this;
	}

	public CuraGeneralMedicine addComponent(Component value) {
		CuraGeneralMedicineFHIR._Component dt;
		// A null wrapper appends a null entry instead of being skipped.
		dt = value == null ? null : value.getBaseDt();
		fhir._getComponent().add(dt);
		return this;
	}

	/**
	 * Creates an empty component, appends it, and returns it so the caller can fill in code and
	 * value afterwards.
	 */
	public Component addComponent() {
		Component value = new Component();
		addComponent(value);
		return value;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String param) {
		return fhir.getFieldValuesForSearchParam(param);
	}

	// ---------------------------------------------------------------------
	// Client Search API helpers
	// ---------------------------------------------------------------------
	private static void initClientParamMap() {
		// Keys are the SP_ search names. Component keys carry the "component." prefix, so they
		// don't collide with the top-level "code" entries. RES_ID comes from the superclass and
		// covers search by resource id.
		clientParamMap = new HashMap<>();
		clientParamMap.put(IAnyResource.SP_RES_ID, RES_ID);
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
		clientParamMap.put(Component.SP_CODE, Component.CODE);
		clientParamMap.put(Component.SP_CODE_CODING, Component.CODE_CODING);
		clientParamMap.put(Component.SP_CODE_CODING_SYSTEM, Component.CODE_CODING_SYSTEM);
		clientParamMap.put(Component.SP_CODE_CODING_VERSION, Component.CODE_CODING_VERSION);
		clientParamMap.put(Component.SP_CODE_CODING_CODE, Component.CODE_CODING_CODE);
		clientParamMap.put(Component.SP_CODE_CODING_DISPLAY, Component.CODE_CODING_DISPLAY);
		clientParamMap.put(Component.SP_CODE_CODING_USERSELECTED, Component.CODE_CODING_USERSELECTED);
		clientParamMap.put(Component.SP_CODE_TEXT, Component.CODE_TEXT);
		clientParamMap.put(Component.SP_VALUE, Component.VALUE);
	}

	/**
	 * The map is built lazily on first use under the class lock, so the map is built once and
	 * seen only when filled. Callers get a read-only view.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) initClientParamMap();
		return Collections.unmodifiableMap(clientParamMap);
	}

	@Override
	public IParam getClientParam(String fieldName) {
		// Returns null for a name that has no entry in the map.
		return getClientParamMap().get(fieldName);
	}
	// ---------------------------------------------------------------------

	// -- "custom"/"convenience" component methods ---------------------------------------------------------------------

	public String getAdministration() {
		// Returns all administration texts joined together, or null if there are none.
		return getComponent(GeneralMedicineType.ADMINISTRATION);
	}

	public CuraGeneralMedicine setAdministration(String administration) {
		// Replaces any earlier administration component rather than adding a second one.
		setAndReplaceComponent(GeneralMedicineType.ADMINISTRATION, administration);
		return this;
	}

	public String getOrderingAndDelivering() {
		return getComponent(GeneralMedicineType.ORDERING_AND_DELIVERING);
	}

	public CuraGeneralMedicine setOrderingAndDelivering(String orderingAndDelivering) {
		setAndReplaceComponent(GeneralMedicineType.ORDERING_AND_DELIVERING, orderingAndDelivering);
		return this;
	}

	/**
	 * Matches components on the first coding's code alone, not its system. Blank values are
	 * dropped, the rest are joined with a blank line between them, and an empty or whitespace-only
	 * result becomes null. For example, values "a", "  " and "b" give "a\n\nb", and no matches
	 * give null.
	 */
	private String getComponent(GeneralMedicineType type) {
		final List<Component> componentList = getComponents();

		return StringUtils.trimToNull(componentList.stream().filter(c ->
						type.getCode().equals(c.getCode().getCodingFirstRep().getCode()))
				.map(Component::getValue)
				.filter(StringUtils::isNotBlank)
				.collect(Collectors.joining("\n\n")));
	}

	private void setAndReplaceComponent(GeneralMedicineType type, String newVal) {
		// Passes the enum's own code, so the new component always carries the same system and code
		// that the removal step matched.
		setComponent(type, type.getCode(), newVal);
	}

	private void setComponent(GeneralMedicineType type, String code, String value) {
		// Removing first leaves one component of this type after the append, as long as the
		// removal matched the old ones. The new component goes to the end of the list, so setting
		// a value also moves it behind the other components.
		removeComponentType(type);
		final Component generalMedicineComponent = new Component();
		generalMedicineComponent.setCode(new CodeableConceptDt(type.getSystem(), code));
		// A null value still appends a component, only without a value.
		generalMedicineComponent.setValue(value);
		final List<CuraGeneralMedicineFHIR._Component> componentList = fhir._getComponent();
		componentList.add(generalMedicineComponent.getBaseDt());
	}

	/**
	 * Removes through the iterator so that deleting during the loop doesn't throw
	 * ConcurrentModificationException. A component matches when its first coding has the type's
	 * system and, unless the type's code is null, its code as well. A null code would remove every
	 * component in that system.
	 */
	private void removeComponentType(GeneralMedicineType type) {
		for (Iterator<CuraGeneralMedicineFHIR._Component> it = fhir._getComponent().iterator(); it.hasNext(); ) {
			CuraGeneralMedicineFHIR._Component c = it.next();
			if (type.getSystem().equals(c._getCode().getCodingFirstRep().getSystem())
					&& (type.getCode() == null || type.getCode().equals(c._getCode().getCodingFirstRep().getCode()))) {
				it.remove();
			}
		}
	}

	private enum GeneralMedicineType {
		/**
		 * Both types share one coding system and differ only by code, so the removal check, which
		 * compares system and code, touches only the type being set.
		 */
		ADMINISTRATION("http://curafhir.dk/vs/fsiii-general-medicine", "administration"),
		ORDERING_AND_DELIVERING("http://curafhir.dk/vs/fsiii-general-medicine", "orderingAndDelivering");

		private final String system;
		private final String code;

		GeneralMedicineType(String system, String code) {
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

}
