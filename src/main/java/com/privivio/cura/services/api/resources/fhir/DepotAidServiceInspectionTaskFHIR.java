/*
 * Models a depot aid service-inspection task as a HAPI FHIR DSTU2 Basic resource. Status, device
 * entity and worksheet travel as extensions, and the code is a native element. The inherited
 * author, created, identifier and subject elements are shut out twice: by zero-cardinality child
 * declarations and by overriding their accessors to throw. setValuesFromMap fills every field from
 * a parsed map whose "extension" entry is a MultiValuedMap keyed by extension URL.
 * getFieldValuesForSearchParam turns the same fields back into strings for search matching, and
 * equality and hashing rest only on the resource id.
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
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionTask;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is "Basic", so it serializes as a plain Basic resource, and only the profile
 * and the fixed code tell it apart from other Basic-derived types.
 */
@ResourceDef(name = DepotAidServiceInspectionTaskFHIR.FHIR_NAME,
             id = DepotAidServiceInspectionTaskFHIR.FHIR_ID,
             profile = DepotAidServiceInspectionTaskFHIR.FHIR_PROFILE)
@Description(value = "An object used when creating a requisition for a repair of a single aid")
public class DepotAidServiceInspectionTaskFHIR extends Basic implements CuraFhirResource {
	public static final String FHIR_ID = "DepotAidServiceInspectionTask";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	public static final String FHIR_NAME = "Basic";
	
	// Field names
	public static final String FIELD_STATUS = "status";
	/**
	 * These names are also the search parameter names accepted by getFieldValuesForSearchParam.
	 * FIELD_CODE has no extension URL because code maps onto Basic's own element.
	 */
	public static final String FIELD_DEVICEENTITY = "deviceEntity";
	public static final String FIELD_CODE = "code";
	public static final String FIELD_WORKSHEET = "worksheet";
	
	// Extension URLs
	public static final String EXTURL_STATUS = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_STATUS;
	public static final String EXTURL_DEVICEENTITY = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_DEVICEENTITY;
	public static final String EXTURL_WORKSHEET = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_WORKSHEET;
	
	// Inherited Basic fields that are hidden from this resource
	@Child(name = "author", min = 0, max = 0, order = Child.REPLACE_PARENT)
	@Deprecated
	protected IElement ourAuthor;
	
	/**
	 * With min and max both 0 and REPLACE_PARENT, the parent's element is replaced by one that may
	 * never occur, so the HAPI model drops it.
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
	 * Required (min 1) and bound to the AidRequisitionTaskStatus value set through the binder used
	 * in _getStatus and setValuesFromMap.
	 */
	@Child(name = FIELD_STATUS, type = CodeDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The status of the serviceInspection.")
	protected BoundCodeDt<AidRequisitionTaskStatus> ourStatus;
	
	/**
	 * Required reference, typed to DepotAidEntityFHIR.
	 */
	@Child(name = FIELD_DEVICEENTITY, type = DepotAidEntityFHIR.class, min = 1, max = 1)
	@Extension(url = EXTURL_DEVICEENTITY, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The aid entity to be picked up.")
	protected ResourceReferenceDt ourDeviceEntity;
	
	/**
	 * Optional (min 0), unlike status and device entity.
	 */
	@Child(name = FIELD_WORKSHEET, type = DepotAidWorksheetFHIR.class, min = 0, max = 1)
	@Extension(url = EXTURL_WORKSHEET, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "A worksheet related to the execution of this task. The worksheet is used to e.g. describe unexpected use of extra time.")
	protected ResourceReferenceDt ourWorksheet;
	
	@Child(name = FIELD_CODE, min = 1, max = 1, order = Child.REPLACE_PARENT, modifier = true, type = CodeableConceptDt.class)
	@Description(shortDefinition = "", value = "Always \"DepotAidServiceInspectionTask\"")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);
	
	// Only the fields defined above count, not the hidden inherited ones
	@Override
	public boolean isEmpty() {
		// Empty only when the Basic-level content and all four own elements are empty. ElementUtil
		// treats null or value-less elements as empty.
		return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourDeviceEntity, ourWorksheet, ourCode);
	}
	
	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Only the four own children are traversed, so the hidden inherited elements are never
		// reported.
		return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourDeviceEntity, ourWorksheet, ourCode);
	}
	
	// <editor-fold defaultstate="collapsed" desc="Request status">
	public BoundCodeDt<AidRequisitionTaskStatus> _getStatus() {
		// Creates the code on demand so callers can set a value on the returned object. An
		// untouched, value-less instance still counts as empty.
		if (ourStatus == null) {
			ourStatus = new BoundCodeDt<>(AidRequisitionTaskStatus.VALUESET_BINDER);
		}
		return ourStatus;
	}
	
	/**
	 * Accepts null, which clears the status again.
	 */
	public DepotAidServiceInspectionTaskFHIR _setStatus(BoundCodeDt<AidRequisitionTaskStatus> theValue) {
		ourStatus = theValue;
		return this;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Aid entity to be picked up">
	public ResourceReferenceDt _getDeviceEntity() {
		// The same on-demand creation as status, so callers can fill the reference in place.
		if (ourDeviceEntity == null) {
			ourDeviceEntity = new ResourceReferenceDt();
		}
		return ourDeviceEntity;
	}
	
	public DepotAidServiceInspectionTaskFHIR _setDeviceEntity(ResourceReferenceDt theValue) {
		ourDeviceEntity = theValue;
		return this;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Worksheet">
	public ResourceReferenceDt _getWorksheet() {
		if (ourWorksheet == null) {
			ourWorksheet = new ResourceReferenceDt();
		}
		return ourWorksheet;
	}
	
	public DepotAidServiceInspectionTaskFHIR _setWorksheet(ResourceReferenceDt theValue) {
		ourWorksheet = theValue;
		return this;
	}
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc="Code">
	public CodeableConceptDt _getCode() {
		// Recreates an empty concept, without the default coding, only when the field has been set
		// to null.
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}
	// </editor-fold>
	
	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {
		// Id and contained resources are replaced first. Every field below is then reassigned,
		// whether or not the map has a value for it.
		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
		// Expected to be a MultiValuedMap of extension URL to values. The casts below are
		// unchecked.
		Object extensionMap = valueMap.get("extension");
		
		// The size check runs before the first value is taken, so a second status extension is
		// rejected. A missing extension map passes null.
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null ? ((MultiValuedMap<String, Object>) extensionMap).get(EXTURL_STATUS) : null), EXTURL_STATUS, 1);
		Object myStatusValue = null;
		if (extensionMap != null && ((MultiValuedMap<String, Object>) extensionMap).containsKey(EXTURL_STATUS)) {
			// Takes the single allowed entry. With no entry, null goes to the converter.
			myStatusValue = ((MultiValuedMap<String, Object>) extensionMap).get(EXTURL_STATUS).iterator().next();
		}
		ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(myStatusValue, AidRequisitionTaskStatus.VALUESET_BINDER);

		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null ? ((MultiValuedMap<String, Object>) extensionMap).get(EXTURL_DEVICEENTITY) : null), EXTURL_DEVICEENTITY, 1);
		Object myEntityValue = null;
		if (extensionMap != null && ((MultiValuedMap<String, Object>) extensionMap).containsKey(EXTURL_DEVICEENTITY)) {
			myEntityValue = ((MultiValuedMap<String, Object>) extensionMap).get(EXTURL_DEVICEENTITY).iterator().next();
		}
		// The converter also receives the whole map and this resource.
		ourDeviceEntity = ValueFromObjectUtil.getValueFromObject(valueMap, myEntityValue, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList((extensionMap != null ? ((MultiValuedMap<String, Object>) extensionMap).get(EXTURL_WORKSHEET) : null), EXTURL_WORKSHEET, 1);
		Object myWorksheetValue = null;
		if (extensionMap != null && ((MultiValuedMap<String, Object>) extensionMap).containsKey(EXTURL_WORKSHEET)) {
			myWorksheetValue = ((MultiValuedMap<String, Object>) extensionMap).get(EXTURL_WORKSHEET).iterator().next();
		}
		ourWorksheet = ValueFromObjectUtil.getValueFromObject(valueMap, myWorksheetValue, ResourceReferenceDt.class, this);
		
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
		// code may arrive as a list or as a single object. For a list, its first element is used
		// after the size check.
		Object myCode = valueMap.get(FIELD_CODE) instanceof List ? ((List) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE);
		ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, myCode, CodeableConceptDt.class, this);
		
		// Every extension except these three URLs is handed over as unknown, so code, which is not
		// an extension, is not among them.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUS, EXTURL_DEVICEENTITY, EXTURL_WORKSHEET), valueMap);
	}
	
	/**
	 * Produces the string values a search parameter is matched against. An unrecognised field name
	 * yields an empty list.
	 */
	public List<String> getFieldValuesForSearchParam(String fieldName) {
		List<String> myValues = new ArrayList<>();
		
		switch (fieldName) {
			case "_id":
				// An id is added only when one is set.
				if (!this.getId().isEmpty()) {
					myValues.add(this.getId().getValue());
				}
				break;
			case FIELD_STATUS:
				if (ourStatus != null) {
					// A status created on demand but never filled adds null here, which the final
					// cleanup removes.
					myValues.add(ourStatus.getValue());
				}
				break;
			case FIELD_DEVICEENTITY:
				if (ourDeviceEntity != null) {
					// The reference string, for example "DepotAidEntity/42", is what searches on
					// deviceEntity compare against.
					myValues.add(ourDeviceEntity.getReference().getValue());
				}
				break;
			case FIELD_CODE:
				if (ourCode != null) {
					for (CodingDt code : ourCode.getCoding()) {
						String mySystem = code.getSystem();
						myValues.add(mySystem + "|" + code.getCode());
						// When the system is null, string concatenation has already added
						// "null|X". The extra "|X" lets a search with an empty system match.
						if (mySystem == null) {
							myValues.add("|" + code.getCode());
						}
						
					}
				}
				break;
			case FIELD_WORKSHEET:
				if (ourWorksheet != null) {
					myValues.add(ourWorksheet.getReference().getValue());
				}
				break;
			default:
				break;
		}
		
		// Removes every null, exact "null" and empty-string entry, such as an unset reference
		// value.
		myValues.removeAll(Arrays.asList(null, "null", ""));
		return myValues;
	}
	
	@Deprecated
	@Override
	public CodeableConceptDt getCode() {
		// Each hidden Basic accessor from here on throws, so callers must use the
		// underscore-prefixed accessors for code and cannot reach author, created, identifier or
		// subject.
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
	public ResourceReferenceDt getAuthor() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public ResourceReferenceDt getSubject() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic addIdentifier(IdentifierDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic setAuthor(ResourceReferenceDt source) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic setCode(CodeableConceptDt theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic setCreated(DateDt theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic setCreatedWithDayPrecision(Date theDate) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic setIdentifier(List<IdentifierDt> theValue) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Basic setSubject(ResourceReferenceDt source) {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public DateDt getCreatedElement() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public Date getCreated() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Deprecated
	@Override
	public List<IdentifierDt> getIdentifier() {
		throw new UnsupportedOperationException("Deprecated method");
	}
	
	@Override
	public DepotAidServiceInspectionTask wrap() {
		// Returns a wrapper built around this resource.
		return new DepotAidServiceInspectionTask(this);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// A resource without an id equals only itself, through the identity check above.
		if (this.getId().isEmpty()) {
			return false;
		}
		
		DepotAidServiceInspectionTaskFHIR myResource = (DepotAidServiceInspectionTaskFHIR) o;
		return Objects.equals(this.getId(), myResource.getId());
	}
	
	@Override
	public int hashCode() {
		// Consistent with equals, because equal resources share the same id.
		return Objects.hashCode(this.getId());
	}
	
}
