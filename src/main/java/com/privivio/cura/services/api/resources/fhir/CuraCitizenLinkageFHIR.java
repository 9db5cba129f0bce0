/*
 * Defines a custom HAPI FHIR DSTU2 resource: a profiled Basic that links two citizen records
 * through a two-entry linkage extension and carries a fixed type code. setValuesFromMap fills the
 * id, contained resources, linkage entries and code from a parsed value map, and passes any
 * remaining extensions to ValueFromObjectUtil. getFieldValuesForSearchParam turns the same fields
 * back into strings for search matching. Equality and hashing use only the resource id. The
 * inherited Basic accessors for identifier, created, author, subject and code throw, so callers
 * use the underscore-prefixed accessors instead.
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
import com.privivio.cura.services.api.resources.fhir.common.CuraLinkageResourceDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenLinkage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = CuraCitizenLinkageFHIR.FHIR_NAME, id = CuraCitizenLinkageFHIR.FHIR_ID, profile = CuraCitizenLinkageFHIR.FHIR_PROFILE)
@Description("This links two citizen records together, in order to be able to track the records belonging to the same person.")
public class CuraCitizenLinkageFHIR extends Basic implements CuraFhirResource {

	public static final String FHIR_NAME = "Basic";
	public static final String FHIR_ID = "CuraCitizenLinkage";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraCitizenLinkage";

	public static final String FIELD_LINKAGERESOURCE = "linkageResource";
	public static final String FIELD_CODE = "code";

	public static final String EXTURL_LINKAGERESOURCE = "http://curafhir.dk/x/CuraCitizenLinkage/linkageResource";

	/**
	 * This and the next three children use max = 0 and order -2 (HAPI's replace-parent marker) to
	 * remove Basic's identifier, created, author and subject elements from this profile.
	 */
	@Child(order = -2, max = 0, min = 0, name = "identifier")
	@Deprecated
	protected IElement ourIdentifier;

	@Child(order = -2, max = 0, min = 0, name = "created")
	@Deprecated
	protected IElement ourCreated;

	@Child(order = -2, max = 0, min = 0, name = "author")
	@Deprecated
	protected IElement ourAuthor;

	@Child(order = -2, max = 0, min = 0, name = "subject")
	@Deprecated
	protected IElement ourSubject;

	/**
	 * Exactly two entries are declared, one per linked citizen record. They are serialized as
	 * extensions under EXTURL_LINKAGERESOURCE, not as native Basic children.
	 */
	@Child(max = 2, min = 2, name = FIELD_LINKAGERESOURCE, type = CuraLinkageResourceDt.class)
	@Description(shortDefinition = "", value = "Represents the citizen resource to be linked.")
	@Extension(isModifier = false, definedLocally = false, url = EXTURL_LINKAGERESOURCE)
	protected List<CuraLinkageResourceDt> ourLinkageResource;

	/**
	 * This replaces Basic.code. It starts with the profile's system and code, so a newly
	 * constructed instance already identifies its type without being set explicitly.
	 */
	@Child(max = 1, min = 1, name = FIELD_CODE, order = -2, type = CodeableConceptDt.class, modifier = true)
	@Description(shortDefinition = "", value = "Identifies the 'type' of resource.")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraCitizenLinkage");

	@Override
	public boolean isEmpty() {
		// The resource counts as empty only when the Basic fields and both fields of this class
		// are empty.
		return super.isEmpty() && ElementUtil.isEmpty(ourLinkageResource, ourCode);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourLinkageResource,ourCode);
	}

	/**
	 * The list is created lazily so callers can add to it directly. The live field is returned,
	 * not a copy.
	 */
	public List<CuraLinkageResourceDt> _getLinkageResource() {
		if (ourLinkageResource == null) {
			ourLinkageResource = new ArrayList<CuraLinkageResourceDt>();
		}
		return ourLinkageResource;
	}

	/**
	 * The list is stored as given, including null. The two-entry cardinality is not checked here.
	 */
	public CuraCitizenLinkageFHIR _setLinkageResource(final List<CuraLinkageResourceDt> theValue) {
		this.ourLinkageResource = theValue;
		return this;
	}

	/**
	 * Use this instead of getCode, which throws. An empty concept is recreated if setValuesFromMap
	 * left the field null.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	@Override
	public void setValuesFromMap(final Map<String, Object> valueMap)  {

		setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// Extensions arrive as a MultiValuedMap keyed by URL. If there is no map or no linkage
		// key, null is passed and the converter decides the result.
		this.ourLinkageResource = (List<CuraLinkageResourceDt>) ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("extension") != null && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_LINKAGERESOURCE) ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_LINKAGERESOURCE) : null, CuraLinkageResourceDt.class, this);

		// The code may arrive as a single object or as a list. The list is size-checked against 1
		// before its first element is taken. The default code is overwritten either way.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
		this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("code") instanceof List ? ((List)valueMap.get("code")).get(0) : valueMap.get("code"), CodeableConceptDt.class, this);

		// The linkage URL is listed as known, so only the other extensions go through the
		// unknown-extension handling.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_LINKAGERESOURCE), valueMap);
	}

	public List<String> getFieldValuesForSearchParam(final String searchParam) {
		List<String> list = new ArrayList<String>();
		switch (searchParam) {
			case "_id":
				if (!getId().isEmpty()) list.add(getId().getValue()); break;
			// Both nested parameters are delegated to each entry. substring(16) drops the
			// 16-character "linkageResource." prefix, so "linkageResource.type" becomes "type".
			case "linkageResource.reference":
			case "linkageResource.type":
				if (this.ourLinkageResource != null) {
					for (final CuraLinkageResourceDt obj : this.ourLinkageResource) {
						// strip the "linkageResource." prefix before delegating
						list.addAll(obj.getFieldValuesForSearchParam(searchParam.substring(16)));
					}
				}
				break;
			case "code":
				if (this.ourCode != null) {
					for (final CodingDt codingDt: this.ourCode.getCoding()) {
						final String system = codingDt.getSystem();
						list.add(system+"|"+codingDt.getCode());
						if (system == null) list.add("|"+codingDt.getCode());
					}
				}
				break;
		}

		// This strips nulls, the literal "null" and empty strings that the branches or delegates
		// may produce. An unrecognised parameter falls through the switch and returns an empty
		// list.
		list.removeAll(Arrays.asList(null,"null",""));
		return list;
	}

	/**
	 * Each deprecated Basic accessor below throws UnsupportedOperationException, matching the
	 * children suppressed at the top of the class.
	 */
	@Override
	@Deprecated
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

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
	public List<IdentifierDt> getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public IdentifierDt getIdentifierFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public DateDt getCreatedElement() {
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
	public Basic addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setAuthor(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(DateDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setCreatedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setIdentifier(List<IdentifierDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Basic setSubject(ResourceReferenceDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public CuraCitizenLinkage wrap() {
		// Wraps this instance in the CuraCitizenLinkage wrapper type.
		return new CuraCitizenLinkage(this);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// A resource without an id equals only itself, through the reference check above. Two
		// unsaved instances with the same content are therefore never equal.
		if (getId().isEmpty()) return false;
		CuraCitizenLinkageFHIR that = (CuraCitizenLinkageFHIR) o;
		return Objects.equals(this.getId(), that.getId());
	}

	@Override
	public int hashCode() {
		// The hash uses only the id, consistent with equals. Id-less instances share a hash but
		// are not equal, which the hashCode contract allows.
		return Objects.hashCode(getId());
	}

}
