/*
 * Models a FHIR OperationOutcome that reports the progress of a bulk job. It carries two required
 * extension values, whether the whole job is complete and how many resources have been processed,
 * plus a single issue restricted to severity and code. setValuesFromMap fills the resource from a
 * parsed map: id and contained resources first, then the two extensions looked up by URL, then the
 * first issue, which fills itself through its own setValuesFromMap. getFieldValuesForSearchParam
 * turns fields into strings for search indexing and hands issue.* names to the nested issue. The
 * inherited list-based issue API throws UnsupportedOperationException, so callers must use the
 * underscore-prefixed accessors.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.base.resource.BaseOperationOutcome;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.model.dstu2.valueset.IssueSeverityEnum;
import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraBulkOperationOutcome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(
		name = "OperationOutcome",
		id = "CuraBulkOperationOutcome",
		profile = "http://curafhir.dk/p/CuraBulkOperationOutcome")
public class CuraBulkOperationOutcomeFHIR extends OperationOutcome implements CuraFhirResource {
	
	public static final String FHIR_NAME = "OperationOutcome";
	public static final String FHIR_ID = "CuraBulkOperationOutcome";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraBulkOperationOutcome";

	public static final String FIELD_TOTALJOBCOMPLETE = "totalJobComplete";
	public static final String FIELD_NUMBEROFPROCESSEDRESOURCES = "numberOfProcessedResources";
	public static final String FIELD_ISSUE = "issue";
	
	public static final String EXTURL_TOTALJOBCOMPLETE = "http://curafhir.dk/x/CuraBulkOperationOutcome/totalJobComplete";
	public static final String EXTURL_NUMBEROFPROCESSEDRESOURCES = "http://curafhir.dk/x/CuraBulkOperationOutcome/numberOfProcessedResources";
	
	/**
	 * Serialized as an extension under EXTURL_TOTALJOBCOMPLETE rather than as a native element,
	 * and declared as required and single-valued.
	 */
	@Description(shortDefinition="", formalDefinition="Indicates if the global job has been completed or a further execution of the operation is needed.")
	@Extension(url=EXTURL_TOTALJOBCOMPLETE,
			definedLocally=false,
			isModifier=false)
	@Child(name=FIELD_TOTALJOBCOMPLETE, order=-1, min=1, max=1, type=BooleanDt.class)
	protected BooleanDt ourTotalJobComplete;
	
	@Description(shortDefinition="", formalDefinition="Indicates how many resources have been processed by the global job of the bulk operation.")
	@Extension(url=EXTURL_NUMBEROFPROCESSEDRESOURCES,
			definedLocally=false,
			isModifier=false)
	@Child(name=FIELD_NUMBEROFPROCESSEDRESOURCES, order=-1, min=1, max=1, type=IntegerDt.class)
	protected IntegerDt ourNumberOfProcessedResources;
	
	/**
	 * Held as one block instead of the base resource's issue list, so at most one issue can be
	 * carried.
	 */
	@Description(shortDefinition="", formalDefinition="An error, warning or information message that results from a system action")
	@Child(name=FIELD_ISSUE, order=-2, min=1, max=1, type=_Issue.class)
	protected _Issue ourIssue;
	
	/**
	 * Issue block cut down to severity and code. Both start with default values (INFORMATION and
	 * INFORMATIONAL_NOTE), so a newly built _Issue already has content for isEmpty and for element
	 * traversal.
	 */
	@Block
	public static class _Issue extends OperationOutcome.Issue implements CuraFhirDataType {
		
		public static final String FIELD_CODE = "code";
		public static final String FIELD_SEVERITY = "severity";
		
		@Description(shortDefinition="", formalDefinition="Indicates whether the issue indicates a variation from successful processing")
		@Child(name=FIELD_SEVERITY, order=-2, min=1, max=1, modifier=true, type=CodeDt.class)
		protected BoundCodeDt<IssueSeverityEnum> ourSeverity = new BoundCodeDt<>(IssueSeverityEnum.VALUESET_BINDER, IssueSeverityEnum.INFORMATION);
		
		@Description(shortDefinition="", formalDefinition="Describes the type of the issue. The system that creates an OperationOutcome SHALL choose the most applicable code from the IssueType value set, and may additional provide its own code for the error in the details element")
		@Child(name=FIELD_CODE, order=-2, min=1, max=1, type=CodeDt.class)
		protected BoundCodeDt<IssueTypeEnum> ourCode = new BoundCodeDt<>(IssueTypeEnum.VALUESET_BINDER, IssueTypeEnum.INFORMATIONAL_NOTE);
		
		/**
		 * Declared with max=0 so the profile allows no location, details or diagnostics; the
		 * matching inherited accessors below throw.
		 */
		@Deprecated
		@Child(name="location", min=0, max=0, order=-2)
		protected IElement ourLocation;

		@Deprecated
		@Child(name="details", min=0, max=0, order=-2)
		protected IElement ourDetails;

		@Deprecated
		@Child(name="diagnostics", min=0, max=0, order=-2)
		protected IElement ourDiagnostics;
		
		@Override
		public boolean isEmpty() {
			// Counts as empty only when the inherited elements and both bound codes are empty, so
			// a default-valued severity keeps the block non-empty.
			return super.isEmpty() && ElementUtil.isEmpty(ourSeverity, ourCode);
		}
		
		@Override
		public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
			// Only severity and code are returned, so a traversal of populated children never
			// reaches the inherited issue fields.
			return ElementUtil.allPopulatedChildElements(theType, ourSeverity, ourCode);
		}
		
		/**
		 * Lazily replaces a null severity with a bound code that has no value. The getter never
		 * returns null, but the value it returns may be unset.
		 */
		public BoundCodeDt<IssueSeverityEnum> _getSeverity() {
			if (ourSeverity == null)
				ourSeverity = new BoundCodeDt<>(IssueSeverityEnum.VALUESET_BINDER);
			return ourSeverity;
		}
		
		public BoundCodeDt<IssueTypeEnum> _getCode() {
			if (ourCode == null)
				ourCode = new BoundCodeDt<>(IssueTypeEnum.VALUESET_BINDER);
			return ourCode;
		}
		
		@Override
		public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {		
			// The element id is taken from the id part of the map's id entry.
			this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
			valueMap.get("extension");
			
			// A field may arrive either as a list or as a single value; a list keeps only its
			// first entry, and an empty list makes get(0) throw.
			Object objectField = valueMap.get("severity");
			boolean multipleField = objectField instanceof List;
			objectField = (multipleField)?((List)objectField).get(0):objectField;
			ourSeverity = ValueFromObjectUtil.getValueFromObjectInBoundCode(objectField, IssueSeverityEnum.VALUESET_BINDER);
			
			objectField = valueMap.get("code");
			multipleField = objectField instanceof List;
			objectField = (multipleField)?((List)objectField).get(0):objectField;
			ourCode = ValueFromObjectUtil.getValueFromObjectInBoundCode(objectField, IssueTypeEnum.VALUESET_BINDER);
		}
		
		/**
		 * The parent passes the full dotted name, for example issue.severity, unchanged. Any other
		 * name yields an empty list.
		 */
		public List<String> getFieldValuesForSearchParam(String fieldName) {
			List<String> response = new ArrayList<>();
			switch(fieldName) {
				case "issue.severity":
					if (ourSeverity != null) response.add(ourSeverity.getValue());
					break;
				case "issue.code":
					if (ourCode != null)	response.add(ourCode.getValue());
					break;
					default:
			}
			// Removes every null, literal "null" and empty string, so for example [null] becomes
			// [] and callers never index blank values.
			response.removeAll(Arrays.asList(null, "null", ""));
			return response;
		}
		
		/**
		 * Each deprecated override below throws, so severity and code can only be read or changed
		 * through _getSeverity and _getCode.
		 */
		@Deprecated
		@Override
		public OperationOutcome.Issue setSeverity(BoundCodeDt theSeverity) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue setSeverity(IssueSeverityEnum theSeverity) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue setCode(BoundCodeDt theCode) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue setCode(IssueTypeEnum theCode) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue addLocation(StringDt theValue) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue setDiagnostics(StringDt theDiagnostics) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue setDetails(CodeableConceptDt theDetails) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue setLocation(List theLocation) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue setDiagnostics(String theDiagnostics) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public BaseOperationOutcome.BaseIssue setDetails(String theDetails) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public OperationOutcome.Issue addLocation(String theLocation) {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public String getSeverity() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public String getCode() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public List getLocation() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public String getDiagnostics() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public CodeableConceptDt getDetails() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public StringDt addLocation() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public BoundCodeDt getCodeElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public BoundCodeDt getSeverityElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public StringDt getLocationFirstRep() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public StringDt getDiagnosticsElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}

		@Deprecated
		@Override
		public StringDt getDetailsElement() {
			throw new UnsupportedOperationException("Deprecated method");
		}
		
	}

	@Override
	public boolean isEmpty() {
		// The resource is empty only if the base resource is empty and all three custom children
		// are empty.
		return super.isEmpty() && ElementUtil.isEmpty(ourTotalJobComplete, ourNumberOfProcessedResources, ourIssue);
	}
	
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Only the three custom children are reported, so the inherited issue list is never
		// traversed.
		return ElementUtil.allPopulatedChildElements(theType, ourTotalJobComplete, ourNumberOfProcessedResources, ourIssue);
	}
	
	/**
	 * Lazily creates an unset BooleanDt. The matching setter accepts null, which this getter then
	 * replaces on its next call.
	 */
	public BooleanDt _getTotalJobComplete() {
		if (ourTotalJobComplete == null)
			ourTotalJobComplete = new BooleanDt();
		return ourTotalJobComplete;
	}
	
	/**
	 * Returns this so that setters can be chained.
	 */
	public CuraBulkOperationOutcomeFHIR _setTotalJobComplete(BooleanDt theTotalJobComplete) {
		ourTotalJobComplete = theTotalJobComplete;
		return this;
	}
	
	/**
	 * Lazily creates an unset IntegerDt, in the same way as _getTotalJobComplete.
	 */
	public IntegerDt _getNumberOfProcessedResources() {
		if (ourNumberOfProcessedResources == null)
			ourNumberOfProcessedResources = new IntegerDt();
		return ourNumberOfProcessedResources;
	}
	
	public CuraBulkOperationOutcomeFHIR _setNumberOfProcessedResources(IntegerDt theNumberOfProcessedResources) {
		ourNumberOfProcessedResources = theNumberOfProcessedResources;
		return this;
	}
	
	/**
	 * Lazily creates an _Issue, which therefore starts with the default severity and code.
	 */
	public _Issue _getIssue() {
		if (ourIssue == null)
			ourIssue = new _Issue();
		return ourIssue;
	}
	
	public CuraBulkOperationOutcomeFHIR _setIssue(_Issue theIssue) {
		ourIssue = theIssue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Id and contained resources are set before the fields, so they are in place when this
		// resource is passed to ValueFromObjectUtil below.
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// The extension entry is treated as a MultiValuedMap keyed by extension URL; when it is
		// absent, both extension values are read from a null object.
		Object objectExt = valueMap.get("extension");
		boolean hasExtension = objectExt != null;
		
		// The containsKey check matters because MultiValuedMap.get returns an empty collection for
		// a missing key, and iterator().next() would then throw NoSuchElementException. Only the
		// first value under the URL is used, and the cast assumes a list-valued map.
		Object objectField = hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_TOTALJOBCOMPLETE) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_TOTALJOBCOMPLETE)).iterator().next() : null;
		ourTotalJobComplete = ValueFromObjectUtil.getValueFromObject(valueMap, objectField, BooleanDt.class, this);
		objectField = hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_NUMBEROFPROCESSEDRESOURCES) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_NUMBEROFPROCESSEDRESOURCES)).iterator().next() : null;
		ourNumberOfProcessedResources = ValueFromObjectUtil.getValueFromObject(valueMap, objectField, IntegerDt.class, this);

		// An issue may arrive as a list or as one object; only the first list entry is kept,
		// matching the single-issue child.
		boolean multipleField = valueMap.get(FIELD_ISSUE) instanceof List;
		Object field = valueMap.get(FIELD_ISSUE);
		ourIssue = ValueFromObjectUtil.getValueFromObject(valueMap, (multipleField)?((List<Object>)field).get(0):field, _Issue.class, this);
	}

	/**
	 * Maps a search parameter name to the string values indexed for it. Unknown names, and fields
	 * that are null or unset, yield an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String fieldName) {
		List<String> response = new ArrayList<>();
		switch(fieldName) {
			case "_id":
				// An empty id is skipped, so a resource that has no id yet is not indexed under
				// _id.
				if (!getId().isEmpty()) response.add(getId().getValue());
				break;
			case FIELD_TOTALJOBCOMPLETE:
				// Indexes the plain string value of the boolean or integer.
				if (ourTotalJobComplete != null) response.add(ourTotalJobComplete.getValueAsString());
				break;
			case FIELD_NUMBEROFPROCESSEDRESOURCES:
				if (ourNumberOfProcessedResources != null) response.add(ourNumberOfProcessedResources.getValueAsString());
				break;
			// Both issue names fall through to the same delegation. A null issue adds nothing, and
			// the issue filters its own blanks as well.
			case "issue.severity":
			case "issue.code":
				if (ourIssue != null) {
					List<String> issueValues = ourIssue.getFieldValuesForSearchParam(fieldName);
					response.addAll(issueValues);
				}
				break;
				default:
		}
		// Same blank filtering as in the issue, so for example a BooleanDt with no value adds
		// nothing.
		response.removeAll(Arrays.asList(null, "null", ""));
		return response;
	}
	
	/**
	 * The list-based issue API throws because this resource holds exactly one issue, reached
	 * through _getIssue and _setIssue.
	 */
	@Deprecated
	@Override
	public OperationOutcome.Issue getIssueFirstRep() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public OperationOutcome addIssue(OperationOutcome.Issue theIssue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Issue addIssue() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public List getIssue() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public OperationOutcome setIssue(List theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}

	/**
	 * Each call builds a new wrapper around this same instance.
	 */
	@Override
	public CuraBulkOperationOutcome wrap() {
		return new CuraBulkOperationOutcome(this);
	}
	
	/**
	 * Equality is by resource id only. Two distinct instances that both lack an id are never
	 * equal, while an instance is always equal to itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
		CuraBulkOperationOutcomeFHIR that = (CuraBulkOperationOutcomeFHIR) o;
		return Objects.equals(getId(), that.getId());
	}
	
	@Override
	public int hashCode() {
		// Hashes only the id, so equal objects, which have equal ids, share a hash code.
		return Objects.hashCode(getId());
	}

}
