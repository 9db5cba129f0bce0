/*
 * Extends the HAPI FHIR DSTU2 Binary resource with four extension-backed fields (name, template
 * category, organization reference and active period), next to the inherited content type and
 * base64 content. setValuesFromMap fills every field from a parsed map, reading each extension by
 * its URL from a multi-valued "extension" map and passing all other extensions to
 * ValueFromObjectUtil.handleUnknownExtensions. getFieldValuesForSearchParam turns one field into
 * the strings used for search matching. wrap hands the resource to CuraLetterTemplate. Equality
 * and hashing depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Binary;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplate;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@ResourceDef(name = CuraLetterTemplateFHIR.FHIR_NAME, id = CuraLetterTemplateFHIR.FHIR_ID, profile = CuraLetterTemplateFHIR.FHIR_PROFILE)
@Description(value = "The template for creating a letter content.")
public class CuraLetterTemplateFHIR extends Binary implements CuraFhirResource {

	public static final String FHIR_NAME = "Binary";
	public static final String FHIR_ID = "CuraLetterTemplate";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
	public static final String EXTURL_NAME = "http://curafhir.dk/x/" + FHIR_ID + "/name";
	public static final String EXTURL_TEMPLATECATEGORY = "http://curafhir.dk/x/" + FHIR_ID + "/templateCategory";
	public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/" + FHIR_ID + "/organization";
	public static final String EXTURL_PERIOD = "http://curafhir.dk/x/" + FHIR_ID + "/period";
	//field
	public static final String FIELD_NAME = "name";
	public static final String FIELD_TEMPLATECATEGORY = "templateCategory";
	public static final String FIELD_ORGANIZATION = "organization";
	public static final String FIELD_PERIOD = "period";
	@Child(name = FIELD_NAME, type = StringDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "Name of the template.")
	protected StringDt ourName;

	/**
	 * The binder on BoundCodeDt ties codes to LetterTemplateCategoryValueSet; _getTemplateCategory
	 * supplies the same binder when it has to create the element.
	 */
	@Child(name = FIELD_TEMPLATECATEGORY, type = CodeDt.class, min = 1, max = 1)
	@Extension(url = EXTURL_TEMPLATECATEGORY, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The category for which the template is configured.")
	protected BoundCodeDt<LetterTemplateCategoryValueSet> ourTemplateCategory;


	/**
	 * The child type names the organization resource, but the field holds only a reference to it,
	 * which search reads through getReference.
	 */
	@Child(name = FIELD_ORGANIZATION, type = CuraOrganizationFHIR.class, min = 0, max = 1)
	@Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The organization of the configured template.")
	protected ResourceReferenceDt ourOrganization;

	@Child(name = FIELD_PERIOD, type = PeriodDt.class, min = 0, max = 1)
	@Extension(url = EXTURL_PERIOD, definedLocally = false, isModifier = false)
	@Description(shortDefinition = "", value = "The period when template is active")
	protected PeriodDt ourPeriod;

	@Override
	public boolean isEmpty() {
		// Both the inherited Binary children and the four extension fields must be empty, so a
		// resource that carries only extension data does not count as empty.
		return super.isEmpty() && ElementUtil.isEmpty(ourName, ourTemplateCategory, ourOrganization, ourPeriod);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
		// Only the four extension fields are searched here; inherited Binary children are not part
		// of this list.
		return ElementUtil.allPopulatedChildElements(theType, ourName, ourTemplateCategory, ourOrganization, ourPeriod);
	}

	@Override
	@Deprecated
	public boolean hasData() {
		throw new UnsupportedOperationException("Deprecated method");
	}

	public StringDt _getName() {
		// Each lazy getter creates and stores an empty element, so callers can fill it in place,
		// and afterwards the field is no longer null for the null checks in
		// getFieldValuesForSearchParam.
		if (ourName == null) {
			ourName = new StringDt();
		}
		return ourName;
	}

	public CuraLetterTemplateFHIR _setName(StringDt theName) {
		ourName = theName;
		return this;
	}

	public BoundCodeDt<LetterTemplateCategoryValueSet> _getTemplateCategory() {
		if (ourTemplateCategory == null) {
			ourTemplateCategory = new BoundCodeDt<>(LetterTemplateCategoryValueSet.VALUESET_BINDER);
		}
		return ourTemplateCategory;
	}

	public CuraLetterTemplateFHIR _setTemplateCategory(final BoundCodeDt<LetterTemplateCategoryValueSet> theCategory) {
		ourTemplateCategory = theCategory;
		return this;
	}

	public ResourceReferenceDt _getOrganization() {
		if (ourOrganization == null) {
			ourOrganization = new ResourceReferenceDt();
		}
		return ourOrganization;
	}

	public CuraLetterTemplateFHIR _setOrganization(ResourceReferenceDt theOrganization) {
		ourOrganization = theOrganization;
		return this;
	}

	public PeriodDt _getPeriod() {
		if (ourPeriod == null) {
			ourPeriod = new PeriodDt();
		}
		return ourPeriod;
	}

	public CuraLetterTemplateFHIR _setPeriod(final PeriodDt thePeriod) {
		ourPeriod = thePeriod;
		return this;
	}

	public CodeDt _getContentType() {
		return getContentTypeElement();
	}

	public CuraLetterTemplateFHIR _setContentType(CodeDt theValue) {
		setContentType(theValue);
		return this;
	}

	public Base64BinaryDt _getContent() {
		return getContentElement();
	}

	public CuraLetterTemplateFHIR _setContent(Base64BinaryDt theValue) {
		setContent(theValue);
		return this;
	}


	@Override
	public void setValuesFromMap(Map<String, Object> theMap) {
		setId(ValueFromObjectUtil.getIdFromObject(theMap));
		setContained(ValueFromObjectUtil.createContainedFromObject(theMap.get("contained")));
		// Every cast to MultiValuedMap below sits behind this flag, so a map with no "extension"
		// entry sets each extension field from a null value.
		boolean hasExtension = theMap.get("extension") != null;

		// For each URL the entry count is checked against a limit of 1 before the first entry is
		// read, so two name extensions fail here instead of one being dropped silently.
		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
		// The containsKey check comes before iterator().next(), so next() is never called on an
		// empty collection for an absent URL.
		_setName(ValueFromObjectUtil.getValueFromObject(theMap, (hasExtension && ((MultiValuedMap) theMap.get(("extension"))).containsKey(EXTURL_NAME)) ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get(EXTURL_NAME)).iterator().next() : null, StringDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_TEMPLATECATEGORY) : null, EXTURL_TEMPLATECATEGORY, 1);
		// The template category goes through the bound-code helper with the value set binder, not
		// through the generic class-based conversion used for the other fields.
		_setTemplateCategory(ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtension && ((MultiValuedMap) theMap.get(("extension"))).containsKey(EXTURL_TEMPLATECATEGORY)) ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get(EXTURL_TEMPLATECATEGORY)).iterator().next() : null, LetterTemplateCategoryValueSet.VALUESET_BINDER));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
		_setOrganization(ValueFromObjectUtil.getValueFromObject(theMap, (hasExtension && ((MultiValuedMap) theMap.get(("extension"))).containsKey(EXTURL_ORGANIZATION)) ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get(EXTURL_ORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, this));

		ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap) theMap.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
		_setPeriod(ValueFromObjectUtil.getValueFromObject(theMap, (hasExtension && ((MultiValuedMap) theMap.get(("extension"))).containsKey(EXTURL_PERIOD)) ? ((List<Object>) ((MultiValuedMap) theMap.get("extension")).get(EXTURL_PERIOD)).iterator().next() : null, PeriodDt.class, this));

		Object contentType = theMap.get("contentType");
		// contentType may arrive as a list, in which case only index 0 is used, or as a single
		// value that is used as is.
		_setContentType(ValueFromObjectUtil.getValueFromObject(theMap, contentType instanceof List ? ((List<Object>)contentType).get(0) : contentType, CodeDt.class, this));

		Object content = theMap.get("content");
		_setContent(ValueFromObjectUtil.getValueFromObject(theMap, content instanceof List ? ((List<Object>)content).get(0) : content, Base64BinaryDt.class, this));


		// The four known URLs are passed so that unknown-extension handling skips the extensions
		// already read above.
		ValueFromObjectUtil.handleUnknownExtensions(this, this, List.of(EXTURL_NAME, EXTURL_TEMPLATECATEGORY, EXTURL_ORGANIZATION, EXTURL_PERIOD), theMap);

	}

	/**
	 * A parameter that matches no case leaves the list empty, because the switch has no default
	 * branch.
	 */
	public List<String> getFieldValuesForSearchParam(String theParam) {
		var values = new ArrayList<String>();
		switch (theParam) {
			case "_id" -> {
				if (!getId().isEmpty()) {
					values.add(getId().getValue());
				}
			}
			case FIELD_NAME -> {
				if (ourName != null) {
					values.add(ourName.toString());
				}
			}
			case FIELD_TEMPLATECATEGORY -> {
				if (ourTemplateCategory != null) {
					values.add(ourTemplateCategory.getValue());
				}
			}
			case FIELD_ORGANIZATION -> {
				// Only the reference string is returned; a reference element with no value adds
				// null, which the filter at the end removes.
				if (ourOrganization != null)
					values.add(ourOrganization.getReference().getValue());
			}
			case FIELD_PERIOD -> {
				if (ourPeriod != null) {
					// Start and end are joined as "start|end"; a missing bound turns into the text
					// "null" inside the string, for example "X|null", and is not removed by the
					// final filter, which only drops whole values.
					values.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
				}
			}
			case FIELD_PERIOD + ".start" -> {
				if (ourPeriod != null) {
					values.add(ourPeriod.getStartElement().getValueAsString());
				}
			}
			case FIELD_PERIOD + ".end" -> {
				if (ourPeriod != null) {
					values.add(ourPeriod.getEndElement().getValueAsString());
				}
			}
		}
		// Null values, the literal "null" and empty strings are dropped, so for "period.start" on
		// a period with no start the result is an empty list.
		values.removeAll(Arrays.asList(null, "null", ""));
		return values;
	}

	@Override
	public CuraLetterTemplate wrap() {
		return new CuraLetterTemplate(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		var that = (CuraLetterTemplateFHIR) o;
		// An empty id never counts as equal, so two distinct unsaved instances differ even when
		// their ids are both empty; only the same reference matches.
		return !getId().isEmpty() && Objects.equals(getId(), that.getId());
	}
	
	@Override
	public int hashCode() {
		// This hashes the same id that equals compares, so equal instances always share a hash
		// code.
		return Objects.hashCode(getId());
	}

}
