/*
 * Defines a custom HAPI FHIR DSTU2 resource on top of Basic that ties an organization reference to
 * a list of document attachments and to attachment data, with both lists carried as extensions.
 * setValuesFromMap fills the fields from a parsed map in which extensions are grouped by URL.
 * getFieldValuesForSearchParam turns the same fields back into flat strings per search parameter
 * name. The inherited Basic accessors all throw, so callers must use the underscore-prefixed
 * accessors instead. Equality and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.OrganizationStructuredAttachmentDataDt;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalDocumentReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = "Basic", id = "OrganizationalDocumentReference", profile = "http://curafhir.dk/p/OrganizationalDocumentReference")
@Description(value = "Object used for storing references to Organization and related document attachments")
public class OrganizationalDocumentReferenceFHIR extends Basic implements CuraFhirResource {

	public static final String FHIR_PROFILE = "http://curafhir.dk/p/OrganizationalDocumentReference";
	public static final String FHIR_ID = "OrganizationalDocumentReference";
	public static final String FHIR_NAME = "Basic";

	public static final String EXTURL_ATTACHMENTDATA = "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData";
	public static final String EXTURL_ATTACHMENT = "http://curafhir.dk/x/OrganizationalDocumentReference/attachment";

	public static final String FIELD_CODE = "code";
	public static final String FIELD_SUBJECT = "subject";
	public static final String FIELD_ATTACHMENTDATA = "attachmentData";
	public static final String FIELD_ATTACHMENT = "attachment";

	/**
	 * REPLACE_PARENT makes this field take the place of Basic's own code child; the initializer
	 * gives every new instance a coding whose code is FHIR_ID.
	 */
	@Child(name = "code", order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
	@Description(shortDefinition="", value="Identifies the 'type' of resource - equivalent to the resource name for other resources.")
	protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

	/**
	 * Typed to CuraOrganizationFHIR, so the reference is declared to point only at that resource
	 * type.
	 */
	@Child(name = "subject", order = Child.REPLACE_PARENT, min = 1, max = 1, type = { CuraOrganizationFHIR.class })
	@Description(shortDefinition="", value="The Organization to which the attachment is linked.")
	protected ResourceReferenceDt ourSubject;

	/**
	 * Serialized as an extension under EXTURL_ATTACHMENTDATA rather than as a native Basic
	 * element.
	 */
	@Child(name = "attachmentData", min = 0, max = Child.MAX_UNLIMITED, type = OrganizationStructuredAttachmentDataDt.class)
	@Extension(url = EXTURL_ATTACHMENTDATA, definedLocally = false, isModifier = false)
	@Description(shortDefinition="", value="List of attachment categories")
	protected List<OrganizationStructuredAttachmentDataDt> ourAttachmentData;

	/**
	 * min = 1 declares at least one attachment; it is also carried as an extension, here under
	 * EXTURL_ATTACHMENT.
	 */
	@Child(name = "attachment", min = 1, max = Child.MAX_UNLIMITED, type = AttachmentDt.class)
	@Extension(url = EXTURL_ATTACHMENT, definedLocally = false, isModifier = false)
	@Description(shortDefinition="", value="The document or url of the document along with critical metadata to prove content has integrity.")
	protected List<AttachmentDt> ourAttachment;

	/**
	 * With max = 0 this replaces Basic's author child with one that allows no values; created and
	 * identifier below are handled the same way.
	 */
	@Deprecated
	@Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourAuthor;

	@Deprecated
	@Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourCreated;

	@Deprecated
	@Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
	protected IElement ourIdentifier;

	@Override
	public boolean isEmpty() {
		// Because ourCode starts with a coding, a newly constructed instance is not empty until
		// that code is cleared.
		return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourSubject, ourAttachmentData, ourAttachment);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Only the four custom children are searched; the replaced Basic children are not
		// included.
		return ElementUtil.allPopulatedChildElements(theType, ourAttachment, ourAttachmentData, ourCode, ourSubject);
	}

	/**
	 * Creates the list on first use and returns the live list, so adding to it changes this
	 * resource.
	 */
	public List<AttachmentDt> _getAttachment() {
		if (ourAttachment == null) {
			ourAttachment = new ArrayList<>();
		}
		return ourAttachment;
	}

	/**
	 * Stores the given list itself; null is accepted and _getAttachment will later replace it with
	 * an empty list.
	 */
	public OrganizationalDocumentReferenceFHIR _setAttachment(List<AttachmentDt> theValue) {
		ourAttachment = theValue;
		return this;
	}

	public List<OrganizationStructuredAttachmentDataDt> _getAttachmentData() {
		if (ourAttachmentData == null) {
			ourAttachmentData = new ArrayList<>();
		}
		return ourAttachmentData;
	}

	public OrganizationalDocumentReferenceFHIR _setAttachmentData(List<OrganizationStructuredAttachmentDataDt> theValue) {
		ourAttachmentData = theValue;
		return this;
	}

	/**
	 * A null code is replaced with an empty CodeableConcept, not with the default coding set by
	 * the field initializer.
	 */
	public CodeableConceptDt _getCode() {
		if (ourCode == null) {
			ourCode = new CodeableConceptDt();
		}
		return ourCode;
	}

	public ResourceReferenceDt _getSubject() {
		if (ourSubject == null) {
			ourSubject = new ResourceReferenceDt();
		}
		return ourSubject;
	}

	public OrganizationalDocumentReferenceFHIR _setSubject(ResourceReferenceDt theValue) {
		ourSubject = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap) {

		this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));

		this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

		// The "extension" entry is treated as a MultiValuedMap keyed by extension URL; when it is
		// absent, null is passed for both extension lists below.
		boolean hasExtensions = valueMap.get("extension") != null;

		// Takes every value stored under the attachment URL, so two extension entries with that
		// URL become two AttachmentDt elements.
		ourAttachment = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ATTACHMENT) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ATTACHMENT) : null, AttachmentDt.class, this);

		ourAttachmentData = ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap<String, Object>)valueMap.get("extension")).containsKey(EXTURL_ATTACHMENTDATA) ? ((MultiValuedMap<String, Object>)valueMap.get("extension")).get(EXTURL_ATTACHMENTDATA) : null, OrganizationStructuredAttachmentDataDt.class, this);

		// The check against a maximum of 1 runs before the value is read, so a list that is too
		// long never reaches the get(0) below.
		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);

		// Accepts either a single object or a list and uses only the first element of a list.
		ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

		ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);

		ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<Object>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

		// Runs last and receives the two handled URLs, so extensions under any other URL are
		// passed on for separate handling.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_ATTACHMENT, EXTURL_ATTACHMENTDATA), valueMap);
	}

	/**
	 * Returns an empty list for any parameter name not matched below.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParamName) {

		var fields = new ArrayList<String>();

		switch (searchParamName) {

			case FIELD_SUBJECT:
				if(ourSubject != null) {
					// Indexes the reference string as stored, such as a relative or absolute
					// reference value.
					fields.add(ourSubject.getReference().getValue());
				}
				break;

			case FIELD_CODE:
				if(ourCode != null) {
					for (CodingDt coding : ourCode.getCoding()) {
						String system = coding.getSystem();
						// Builds token values in the form system|code; when the system is null,
						// the concatenation produces the literal "null|A" for code A.
						fields.add(system + "|" + coding.getCode());
						if(system == null) {
							// Adds the "|A" form as well, so a code with no system can be matched
							// with an empty system part.
							fields.add("|" + coding.getCode());
						}
					}
				}
				break;

			case "attachmentData.url":
			case "attachmentData.categoryCode":
				// strip the "attachmentData." prefix before delegating
				var childSearchParamName = searchParamName.substring(15);
				if(ourAttachmentData != null) {
					for(OrganizationStructuredAttachmentDataDt attachmentDataDt: ourAttachmentData)
						fields.addAll(attachmentDataDt.getFieldValuesForSearchParam(childSearchParamName));
				}
				break;

			case FIELD_ATTACHMENT:
				if(ourAttachment != null) {
					// Each attachment is indexed by its toString text rather than by a specific
					// field.
					for(AttachmentDt attachmentDt: ourAttachment)
						fields.add(attachmentDt.toString());
				}
				break;

			case "_id":
				if(!this.getId().isEmpty()) {
					fields.add(this.getId().getValue());
				}
				break;
		}

		// Removes every null, "null" and empty value, but composite values such as "null|A" are
		// kept.
		fields.removeAll(Arrays.asList(null, "null", ""));

		return fields;
	}

	/**
	 * All of the overrides from here on throw, which forces callers onto the underscore accessors
	 * that use this class's own fields.
	 */
	@Deprecated
	@Override
	public IdentifierDt addIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public IdentifierDt getIdentifierFirstRep() { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public ResourceReferenceDt getAuthor() { throw new UnsupportedOperationException("Deprecated method"); }

	/**
	 * Use _getCode, which reads the replacement code field.
	 */
	@Deprecated
	@Override
	public CodeableConceptDt getCode() { throw new UnsupportedOperationException("Deprecated method"); }

	/**
	 * Use _getSubject and _setSubject, which read and write ourSubject.
	 */
	@Deprecated
	@Override
	public ResourceReferenceDt getSubject() { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Basic addIdentifier(IdentifierDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Basic setAuthor(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Basic setCode(CodeableConceptDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Basic setCreated(DateDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Basic setCreatedWithDayPrecision(Date theDate) { throw new UnsupportedOperationException("Deprecated method"); }

	@SuppressWarnings("rawtypes")
	@Deprecated
	@Override
	public Basic setIdentifier(List theValue) { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Basic setSubject(ResourceReferenceDt theValue) { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public DateDt getCreatedElement() { throw new UnsupportedOperationException("Deprecated method"); }

	@Deprecated
	@Override
	public Date getCreated() { throw new UnsupportedOperationException("Deprecated method"); }

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Deprecated
	@Override
	public List getIdentifier() { throw new UnsupportedOperationException("Deprecated method"); }

    @Override
    public OrganizationalDocumentReference wrap() {
        // Returns a new wrapper around this instance on each call.
        return new OrganizationalDocumentReference(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // An instance without an id is equal only to itself, since the same-reference check above
        // is the only path to true.
        if(this.getId().isEmpty()) {
            return false;
        }
        final OrganizationalDocumentReferenceFHIR that = (OrganizationalDocumentReferenceFHIR)o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Consistent with equals: two instances with equal ids share a hash, and id-less instances
        // all hash on their empty id.
        return Objects.hashCode(getId());
    }

}
