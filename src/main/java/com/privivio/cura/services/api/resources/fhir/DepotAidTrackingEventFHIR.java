/*
 * A HAPI FHIR DSTU2 Basic resource profiled as a depot aid tracking event: it replaces Basic's
 * code child, hides author, created, identifier and subject, and carries state, aid entity,
 * timestamp, inspection report, worksheet and event type as extensions. setValuesFromMap fills the
 * fields from a generic map, where extensions come as a MultiValuedMap keyed by extension URL.
 * getFieldValuesForSearchParam reads the same fields back as strings for search indexing. The lazy
 * _get accessors create empty elements on first use, so callers can fill them in place, and wrap
 * hands the resource to the DepotAidTrackingEvent wrapper.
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
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.DepotStateDt;
import com.privivio.cura.services.api.resources.wrapper.DepotAidTrackingEvent;
import com.privivio.cura.services.api.valuesets.TrackingEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name stays "Basic", so the serialized resource type is Basic; the id and profile
 * URL mark it as this profile.
 */
@ResourceDef(name=DepotAidTrackingEventFHIR.FHIR_NAME, id=DepotAidTrackingEventFHIR.FHIR_ID, profile = DepotAidTrackingEventFHIR.FHIR_PROFILE)
@Description(value="An aidTrackingEvent is created whenever the location or the state of an aid is changed")
public class DepotAidTrackingEventFHIR extends Basic implements CuraFhirResource{

	public static final String
			FHIR_NAME = "Basic",
			FHIR_ID = "DepotAidTrackingEvent",
			FHIR_PROFILE = "http://curafhir.dk/p/DepotAidTrackingEvent";

	/**
	 * The search switch below uses the same literal strings, for example "code" and "eventType",
	 * rather than these constants, so a renamed constant does not change which search paths match.
	 */
	public static final String
		FIELD_CODE = "code",
		FIELD_STATE = "state",
		FIELD_AIDENTITY = "aidEntity",
		FIELD_TIMESTAMP = "timestamp",
		FIELD_SERVICEINSPECTIONREPORT = "serviceInspectionReport",
		FIELD_WORKSHEET = "worksheet",
		FIELD_EVENTTYPE = "eventType";

	public static final String
		EXTURL_STATE = "http://curafhir.dk/x/DepotAidTrackingEvent/state",
		EXTURL_AIDENTITY = "http://curafhir.dk/x/DepotAidTrackingEvent/aidEntity",
		EXTURL_TIMESTAMP = "http://curafhir.dk/x/DepotAidTrackingEvent/timestamp",
		EXTURL_SERVICEINSPECTIONREPORT = "http://curafhir.dk/x/DepotAidTrackingEvent/serviceInspectionReport",
		EXTURL_WORKSHEET = "http://curafhir.dk/x/DepotAidTrackingEvent/worksheet",
		EXTURL_EVENTTYPE = "http://curafhir.dk/x/DepotAidTrackingEvent/eventType";

	/**
	* Always "AidTrackingEvent"
	*/
	@Child(name = "code", type = CodeableConceptDt.class, min = 1, max = 1, order = Child.REPLACE_PARENT, modifier = true)
	@Description(shortDefinition = "", value = "Always \"AidTrackingEvent\"")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "AidTrackingEvent");

	// Inherited Basic children that this profile hides
	@Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourAuthor;

	/**
	 * A max of 0 with REPLACE_PARENT takes the inherited child out of this profile; the overridden
	 * Basic accessors further down throw for the same children.
	 */
	@Child(name = "created", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourCreated;

	@Child(name = "identifier", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourIdentifier;

	@Child(name = "subject", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourSubject;

	/**
	 * The DepotStateDt also answers the "state.*" search paths, which are delegated to it with the
	 * prefix removed.
	 */
	@Child(name = "state", type = DepotStateDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "Holds informations of the whereabouts of an aid entity - where it is, who it is assigned to and auxiliary infomration about why it's in the current state.Analogous to the 'currentState' field on the DepotAidEntity")
	@Extension(url = EXTURL_STATE, isModifier = false, definedLocally = false)
	protected DepotStateDt ourState;

	/**
	 * The annotation type names the resource the reference points to, while the field itself only
	 * holds a ResourceReferenceDt.
	 */
	@Child(name = "aidEntity", type = DepotAidEntityFHIR.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The aid this event is about")
	@Extension(url = EXTURL_AIDENTITY, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourAidEntity;

	@Child(name = "timestamp", type = DateTimeDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The time at which the event occured")
	@Extension(url = EXTURL_TIMESTAMP, isModifier = false, definedLocally = false)
	protected DateTimeDt ourTimestamp;

	@Child(name = "serviceInspectionReport", type = DepotAidServiceInspectionReportFHIR.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The ServiceInspectionReport this event is caused by.")
	@Extension(url = EXTURL_SERVICEINSPECTIONREPORT, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourServiceInspectionReport;

	@Child(name = "worksheet", type = DepotAidWorksheetFHIR.class, min = 0, max = 1)
	@Description(shortDefinition = "", value = "The Worksheet this event is caused by.")
	@Extension(url = EXTURL_WORKSHEET, isModifier = false, definedLocally = false)
	protected ResourceReferenceDt ourWorksheet;

	/**
	 * The annotation declares CodeDt, but the field is a BoundCodeDt tied to the TrackingEventType
	 * binder.
	 */
	@Child(name = "eventType", type = CodeDt.class, min = 1, max = 1)
	@Description(shortDefinition = "", value = "The type of the event")
	@Extension(url = EXTURL_EVENTTYPE, isModifier = false, definedLocally = false)
	protected BoundCodeDt<TrackingEventType> ourEventType;

	/**
	 * The resource counts as empty only when Basic's own content and all seven profile fields are
	 * empty. A new child must be added here and in the next method, or emptiness checks and
	 * element traversal will ignore it.
	 */
	@Override
	public boolean isEmpty() {
			return super.isEmpty() &&
						ElementUtil.isEmpty(ourState,ourAidEntity,ourTimestamp,ourServiceInspectionReport,ourWorksheet,ourEventType,ourCode);
	}

	/**
	 * Only the seven profile fields are searched; inherited Basic children are not visited because
	 * super is not called.
	 */
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
					return ElementUtil.allPopulatedChildElements(theType,ourState,ourAidEntity,ourTimestamp,ourServiceInspectionReport,ourWorksheet,ourEventType,ourCode);
	}


	/**
	 * After this call ourState is never null, so later null checks, such as those in
	 * getFieldValuesForSearchParam, pass even when nothing was set on the returned element.
	 */
	public DepotStateDt _getState() {
			if(ourState== null){
					ourState = new DepotStateDt();
			}
			return ourState;
	}

	/**
	 * Passing null clears the field. The setters return this so calls can be chained.
	 */
	public DepotAidTrackingEventFHIR _setState(DepotStateDt value ) {
			this.ourState = value;
			return this;
	}

	public ResourceReferenceDt _getAidEntity() {
			if(ourAidEntity== null){
					ourAidEntity = new ResourceReferenceDt();
			}
			return ourAidEntity;
	}

	public DepotAidTrackingEventFHIR _setAidEntity(ResourceReferenceDt value ) {
			this.ourAidEntity = value;
			return this;
	}

	public DateTimeDt _getTimestamp() {
			if(ourTimestamp== null){
					ourTimestamp = new DateTimeDt();
			}
			return ourTimestamp;
	}

	public DepotAidTrackingEventFHIR _setTimestamp(DateTimeDt value ) {
			this.ourTimestamp = value;
			return this;
	}

	public ResourceReferenceDt _getServiceInspectionReport() {
			if(ourServiceInspectionReport== null){
					ourServiceInspectionReport = new ResourceReferenceDt();
			}
			return ourServiceInspectionReport;
	}

	public DepotAidTrackingEventFHIR _setServiceInspectionReport(ResourceReferenceDt value ) {
			this.ourServiceInspectionReport = value;
			return this;
	}

	public ResourceReferenceDt _getWorksheet() {
			if(ourWorksheet== null){
					ourWorksheet = new ResourceReferenceDt();
			}
			return ourWorksheet;
	}

	public DepotAidTrackingEventFHIR _setWorksheet(ResourceReferenceDt value ) {
			this.ourWorksheet = value;
			return this;
	}

	/**
	 * A lazily created event type is built with TrackingEventType.VALUESET_BINDER, the same binder
	 * setValuesFromMap uses.
	 */
	public BoundCodeDt<TrackingEventType> _getEventType() {
			if(ourEventType== null){
					ourEventType = new BoundCodeDt<TrackingEventType>(TrackingEventType.VALUESET_BINDER);
			}
			return ourEventType;
	}

	public DepotAidTrackingEventFHIR _setEventType(BoundCodeDt<TrackingEventType> value ) {
			this.ourEventType = value;
			return this;
	}

	/**
	 * ourCode starts with the fixed "AidTrackingEvent" coding. Only when it has been set to null,
	 * for example by setValuesFromMap, does this create an empty concept without that coding.
	 */
	public CodeableConceptDt _getCode(){
		if(ourCode == null){
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}
	/**
	 * Steps run in a fixed order: id, contained resources, the six extensions, code, and finally
	 * handleUnknownExtensions, which receives the list of URLs already handled.
	 */
	@Override
	public void setValuesFromMap(Map<String, Object> values){
		setId(ValueFromObjectUtil.getIdFromObject(values));
		setContained(ValueFromObjectUtil.createContainedFromObject(values.get("contained")));
		// hasExtensions guards every cast below. Without an "extension" entry, each extension
		// field is read from a null raw value.
		boolean hasExtensions = values.get("extension") != null;
		// For each URL the value list is passed to validateMaxSizeOfList with a limit of 1, and
		// then only the first value, taken with iterator().next(), is converted to the field's
		// type.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_STATE) : null, EXTURL_STATE, 1);
		ourState = ValueFromObjectUtil.getValueFromObject(values, hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_STATE) ? ((List<Object>)((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_STATE)).iterator().next() : null, DepotStateDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_AIDENTITY) : null, EXTURL_AIDENTITY, 1);
    // The aid entity, inspection report and worksheet follow the same pattern, each converted to a
    // ResourceReferenceDt.
    ourAidEntity = ValueFromObjectUtil.getValueFromObject(values, hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_AIDENTITY) ? ((List<Object>)((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_AIDENTITY)).iterator().next() : null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_TIMESTAMP) : null, EXTURL_TIMESTAMP, 1);
    ourTimestamp = ValueFromObjectUtil.getValueFromObject(values, hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_TIMESTAMP) ? ((List<Object>)((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_TIMESTAMP)).iterator().next() : null, DateTimeDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_SERVICEINSPECTIONREPORT) : null, EXTURL_SERVICEINSPECTIONREPORT, 1);
    ourServiceInspectionReport = ValueFromObjectUtil.getValueFromObject(values, hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_SERVICEINSPECTIONREPORT) ? ((List<Object>)((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_SERVICEINSPECTIONREPORT)).iterator().next() : null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_WORKSHEET) : null, EXTURL_WORKSHEET, 1);
    ourWorksheet = ValueFromObjectUtil.getValueFromObject(values, hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_WORKSHEET) ? ((List<Object>)((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_WORKSHEET)).iterator().next() : null, ResourceReferenceDt.class, this);

    ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_EVENTTYPE) : null, EXTURL_EVENTTYPE, 1);
    // The event type is read through the TrackingEventType binder rather than by class like the other
    // fields, because the field is a BoundCodeDt.
    ourEventType = ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtensions && ((MultiValuedMap<String, Object>) values.get("extension")).containsKey(EXTURL_EVENTTYPE) ? ((List<Object>)((MultiValuedMap<String, Object>) values.get("extension")).get(EXTURL_EVENTTYPE)).iterator().next() : null, TrackingEventType.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList(values.get("code"),"code",1);
		// code may arrive as a single value or as a list. For a list only element 0 is used;
		// otherwise the value is passed as it is, including null when "code" is absent.
		ourCode = ValueFromObjectUtil.getValueFromObject(values,values.get("code") instanceof List?((List)values.get("code")).get(0):values.get("code"),CodeableConceptDt.class,this);
		// Any extension URL outside this list is left to handleUnknownExtensions, so a new profile
		// extension must also be added here.
		ValueFromObjectUtil.handleUnknownExtensions(this,this, Arrays.asList(new String[]{EXTURL_STATE, EXTURL_AIDENTITY, EXTURL_TIMESTAMP, EXTURL_SERVICEINSPECTIONREPORT, EXTURL_WORKSHEET, EXTURL_EVENTTYPE}), values);
	}

	/**
	 * Returns the string values of one field for a search path. An unmatched path, or a field that
	 * is null, gives an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String searchPath) {

		List<String> values = new ArrayList<String>();
		switch(searchPath){
			case "code":
				if(ourCode != null) {
					List<CodingDt> codings = ourCode.getCoding();
					for (CodingDt concept : codings) {
						String valueToSearch = concept.getSystem();
						values.add(valueToSearch + "|" + concept.getCode());
						if (valueToSearch == null) {
							values.add("|" + concept.getCode());
						}
					}
				}
			break;
			case "aidEntity":
				if(ourAidEntity != null){
					 // The reference value may be null. The removeAll at the end drops it.
					 values.add(ourAidEntity.getReference().getValue());
				}
			break;
			case "serviceInspectionReport":
				if(ourServiceInspectionReport != null){
					 values.add(ourServiceInspectionReport.getReference().getValue());
				}
			break;
			case "worksheet":
				if(ourWorksheet != null){
					 values.add(ourWorksheet.getReference().getValue());
				}
			break;
			case "eventType":
				if(ourEventType != null){
					 values.add(ourEventType.getValue());
				}
			break;
			// substring(6) removes "state.", so "state.aidLocation" is passed to DepotStateDt as
			// "aidLocation".
			case "state.depotState":
			case "state.reason":
			case "state.citizen":
			case "state.comment":
			case "state.aidLocation":
				if(ourState != null){
					values.addAll(ourState.getFieldValuesForSearchParam(searchPath.substring(6)));
				}
			break;
			case "timestamp":
				if(ourTimestamp != null){
					 // The timestamp is indexed by its string form as stored, so its precision and
					 // time zone are kept.
					 values.add(ourTimestamp.getValueAsString());
				}
			break;
			case "_id":
				// An empty id adds nothing. Otherwise the whole id value is indexed.
				if (!getId().isEmpty()) {
					values.add(getId().getValue());
				}
			break;
		}
		// removeAll drops every occurrence of null, the literal "null" and "", but not strings
		// that merely contain "null", such as "null|code".
		values.removeAll(Arrays.asList(null,"null",""));
	return values;
	}

	/**
	 * These Basic accessors throw UnsupportedOperationException. Code must use _getCode and the
	 * other _get accessors instead, and nothing may set the hidden children.
	 */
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
	public IdentifierDt getIdentifierFirstRep() {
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
	@Deprecated
	public DateDt getCreatedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	@Deprecated
	public List<IdentifierDt> getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	@Override
	public DepotAidTrackingEvent wrap() {
		return new DepotAidTrackingEvent(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (getId().isEmpty()) return false;
		DepotAidTrackingEventFHIR that = (DepotAidTrackingEventFHIR) o;
		return Objects.equals(getId(), that.getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
}
