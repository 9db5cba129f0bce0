package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ExtensionContextEnum;
import ca.uhn.fhir.model.dstu2.valueset.StructureDefinitionKindEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Typed view over a CuraDynamicObservationStructureDefinitionFHIR held in fhir; every setter
 * writes straight through to it and returns this, so calls can be chained.
 */
public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR>  {

	public CuraDynamicObservationStructureDefinition setCodes(List<Coding> curaList) {
		// A null list is passed on as null rather than as an empty list.
		if (curaList == null) {
			fhir._setCode(null);
			return this;
		}

		List<CodingDt> fhirList = new ArrayList<CodingDt>();
		for (Coding curaVal : curaList) {
			// Null entries are kept as null entries, so the position of each code matches the
			// input list.
			fhirList.add(curaVal == null ? null : curaVal.getBaseDt());
		}	
		fhir._setCode(fhirList);

		return this;
	}

	public CuraDynamicObservationStructureDefinition addCode(Coding curaObj) {
		// Appends to the list returned by _getCode, so the new entry is seen only if that is the
		// list held by fhir; null is added as a null entry.
		fhir._getCode().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;	
	}

	/**
	 * The new Coding is added before it is returned, so fields set on it afterwards are expected
	 * to appear through its base element.
	 */
	public Coding addCode() {
		Coding curaObj = new Coding();
		addCode(curaObj);
		return curaObj;
	}

	public IdDt getFhirVersion() { 
		return fhir._getFhirVersion();
	}

	/**
	 * Sets the value(s) for <b>version</b> (FHIR Version)
	 *
     * <p>
     * <b>Definition:</b>
     * The version of the FHIR specification on which this StructureDefinition is based - this is the formal version string e.g. "1.0"
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setFhirVersion( IdDt theValue) {
		fhir._setFhirVersion( theValue);
		return this;
	}

	public List<Mapping> getMappings() {
		List<CuraDynamicObservationStructureDefinitionFHIR._Mapping> fhirList = fhir._getMapping();
		List<Mapping> list = new ArrayList<Mapping>();
		for (CuraDynamicObservationStructureDefinitionFHIR._Mapping fhirVal : fhirList) {
			// Null entries in the underlying list stay null in the result, so callers must allow
			// for null elements.
			list.add(fhirVal == null ? null : new Mapping(fhirVal));
		}
		// The returned list is a fresh, unmodifiable copy; adding to it throws, so new mappings
		// must go through addMapping or setMappings.
		return Collections.<Mapping>unmodifiableList(list);
	}

	/**
	 * Sets the value(s) for <b>mapping</b> (External specification that the content is mapped to)
	 *
     * <p>
     * <b>Definition:</b>
     * An external specification that the content is mapped to
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setMappings( List<Mapping> curaList) {
		// A null list is passed on as null; an empty list produces an empty mapping list.
		if (curaList == null) {
			fhir._setMapping(null);
			return this;
		}

		List<CuraDynamicObservationStructureDefinitionFHIR._Mapping> fhirList = new ArrayList<CuraDynamicObservationStructureDefinitionFHIR._Mapping>();
		for (Mapping curaVal : curaList) {
			fhirList.add(curaVal == null ? null : curaVal.getBaseDt());
		}	
		fhir._setMapping(fhirList);

		return this;
	}

	public CuraDynamicObservationStructureDefinition addMapping( Mapping curaObj) {
		fhir._getMapping().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;	
	}

	/**
	 * The Mapping is attached first and returned for the caller to fill in.
	 */
	public Mapping addMapping() {
		Mapping curaObj = new Mapping();
		addMapping(curaObj);
		return curaObj;
	}

	public StructureDefinitionKindEnum getKind() {
		// An empty kind reads as null rather than being converted, so an unset code never reaches
		// getValueAsEnum.
		return fhir._getKind().isEmpty() ? null : fhir._getKind().getValueAsEnum();
	}

	/**
	 * Sets the value(s) for <b>kind</b> (datatype | resource | logical)
	 *
     * <p>
     * <b>Definition:</b>
     * Defines the kind of structure that this definition is describing
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setKind( StructureDefinitionKindEnum theValue) {
		// The value is bound to the StructureDefinitionKindEnum value set so that it keeps its
		// system when serialized; null clears the field.
		fhir._setKind( theValue == null ? null : new BoundCodeDt<StructureDefinitionKindEnum>(StructureDefinitionKindEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public String getConstrainedType() { 
		// Calls _getConstrainedType without a null check, so an unset value is only null here if
		// that call returns an element with no value.
		return fhir._getConstrainedType().getValue();
	}

	/**
	 * Sets the value(s) for <b>type</b> (Any datatype or resource, including abstract ones)
	 *
     * <p>
     * <b>Definition:</b>
     * The type this structure describes. If the derivation kind is 'specialization' then this is the master definition for a type, and there is always one of these (a data type, not a resource, even though structure definitions are not for all types). If the derivation kind is 'constraint' then this is a resource. If the derivation kind is 'specialization' then this is one of the base Resource definitions (other types are not allowed)
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setConstrainedType( String theValue) {
		fhir._setConstrainedType( theValue == null ? null : new CodeDt(theValue) );
		return this;
	}

	public Boolean getAbstract() { 
		// Returns the boxed value, so an unset abstract flag can come back as null; unboxing it
		// would throw.
		return fhir._getAbstract().getValue();
	}

	/**
	 * Sets the value(s) for <b>abstract</b> (Whether the structure is abstract)
	 *
     * <p>
     * <b>Definition:</b>
     * Whether structure this definition describes is abstract or not -  that is, whether an actual exchanged item can ever be of this type
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setAbstract( Boolean theValue) {
		fhir._setAbstract( theValue == null ? null : new BooleanDt(theValue) );
		return this;
	}

	public ExtensionContextEnum getContextType() {
		// An empty contextType reads as null in the same way as kind, so an unset code is not
		// converted to an enum.
		return fhir._getContextType().isEmpty() ? null : fhir._getContextType().getValueAsEnum();
	}

	/**
	 * Sets the value(s) for <b>contextType</b> (resource | datatype | mapping | extension)
	 *
     * <p>
     * <b>Definition:</b>
     * If this is an extension, Identifies the context within FHIR resources where the extension can be used
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setContextType( ExtensionContextEnum theValue) {
		// Bound to the ExtensionContextEnum value set in the same way as kind; null clears the
		// field.
		fhir._setContextType( theValue == null ? null : new BoundCodeDt<ExtensionContextEnum>(ExtensionContextEnum.VALUESET_BINDER, theValue));
		return this;
	}

	public List<String> getContexts() {
		List<StringDt> fhirList = fhir._getContext();
		List<String> list = new ArrayList<String>();
		for (StringDt fhirVal : fhirList) {
			list.add(fhirVal == null ? null : fhirVal.getValue());
		}
		// A copy of the string values taken at call time; later changes to the context list are
		// not reflected, and the copy itself cannot be modified.
		return Collections.<String>unmodifiableList(list);
	}

	/**
	 * Sets the value(s) for <b>context</b> (If an extension, where it can be used in FHIR)
	 *
     * <p>
     * <b>Definition:</b>
     * Identifies the types of resource or data type elements to which the extension can be applied
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setContexts( List<String> curaList) {
		if (curaList == null) {
			fhir._setContext(null);
			return this;
		}

		List<StringDt> fhirList = new ArrayList<StringDt>();
		for (String curaVal : curaList) {
			// Each string is wrapped in a StringDt; null strings stay as null entries.
			fhirList.add(curaVal == null ? null : new StringDt(curaVal));
		}	
		fhir._setContext(fhirList);

		return this;
	}

	public CuraDynamicObservationStructureDefinition addContext( String curaObj) {
		// Appends to the list returned by _getContext, in the same way as addCode.
		fhir._getContext().add(curaObj == null ? null : new StringDt(curaObj));
		return this;	
	}

	public String getBase() { 
		return fhir._getBase().getValue();
	}

	/**
	 * Sets the value(s) for <b>base</b> (Definition that this type is constrained/specialized from)
	 *
     * <p>
     * <b>Definition:</b>
     * An absolute URI that is the base structure from which this set of constraints is derived
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setBase( String theValue) {
		fhir._setBase( theValue == null ? null : new UriDt(theValue) );
		return this;
	}

	public Snapshot getSnapshot() { 
		// Builds a new wrapper on every call, around the element that _getSnapshot returns.
		return new Snapshot(fhir._getSnapshot());
	}

	/**
	 * Sets the value(s) for <b>snapshot</b> (Snapshot view of the structure)
	 *
     * <p>
     * <b>Definition:</b>
     * A snapshot view is expressed in a stand alone form that can be used and interpreted without considering the base StructureDefinition
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setSnapshot( Snapshot theValue) {
		fhir._setSnapshot( theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	public Differential getDifferential() { 
		// Builds a new wrapper on every call, around the element that _getDifferential returns.
		return new Differential(fhir._getDifferential());
	}

	/**
	 * Sets the value(s) for <b>differential</b> (Differential view of the structure)
	 *
     * <p>
     * <b>Definition:</b>
     * A differential view is expressed relative to the base StructureDefinition - a statement of differences that it applies
     * </p> 
	 */
	public CuraDynamicObservationStructureDefinition setDifferential( Differential theValue) {
		fhir._setDifferential( theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(
			String searchParam) {
		// Search values come from the FHIR object alone.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

}
