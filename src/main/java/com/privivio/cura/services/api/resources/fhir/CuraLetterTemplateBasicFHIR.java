/*
 * Defines a letter-template resource as a profile of the FHIR DSTU2 Basic resource. It carries the
 * template's binary content, content type, name, subject, category, subcategory, status, validity
 * period, owning organization and merge fields as extensions whose URLs are built from FHIR_ID.
 * The HAPI annotations on the fields drive serialization, while setValuesFromMap fills the same
 * fields from a parsed map in which extension values are grouped by URL.
 * getFieldValuesForSearchParam turns the populated fields back into strings for search matching,
 * and wrap hands the resource to a wrapper type. The inherited Basic accessors for identifier,
 * created, subject, author and code all throw, so callers use the underscore-prefixed accessors
 * instead.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.Base64BinaryDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraTemplateFieldDt;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;
import com.privivio.cura.services.api.valuesets.LetterTemplateStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name is "Basic", so instances are written as the Basic resource type, and the id
 * and profile mark them as this profile.
 */
@ResourceDef(name = CuraLetterTemplateBasicFHIR.FHIR_NAME, id = CuraLetterTemplateBasicFHIR.FHIR_ID, profile = CuraLetterTemplateBasicFHIR.FHIR_PROFILE)
@Description(value = "The template used to generate the letter.")
public class CuraLetterTemplateBasicFHIR extends Basic implements CuraFhirResource {

    /**
     * FHIR_ID is part of the profile URL and of every extension URL below. Renaming it changes the
     * URLs under which existing data is read and written.
     */
    public static final String FHIR_ID = "CuraLetterTemplateBasic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    public static final String FHIR_NAME = "Basic";

    //Element fields
    public static final String FIELD_CODE = "code";
    /**
     * getFieldValuesForSearchParam matches string literals equal to these values rather than using
     * the constants, so a rename must be made in both places.
     */
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TEMPLATESUBJECT = "templateSubject";
    public static final String FIELD_TEMPLATESUBCATEGORY = "templateSubcategory";
    public static final String FIELD_TEMPLATECATEGORY = "templateCategory";
    public static final String FIELD_TEMPLATEFIELD = "templateField";
    public static final String FIELD_CONTENTTYPE = "contentType";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_PERIOD = "period";

    //Extension field URLs
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/" + FHIR_ID + "/organization";
    /**
     * Each extension URL is the shared extension path plus FHIR_ID plus the element name.
     * setValuesFromMap looks values up by these exact strings and passes the full set to
     * handleUnknownExtensions, so any new URL must be added there too.
     */
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/" + FHIR_ID + "/status";
    public static final String EXTURL_NAME = "http://curafhir.dk/x/" + FHIR_ID + "/name";
    public static final String EXTURL_TEMPLATESUBJECT = "http://curafhir.dk/x/" + FHIR_ID + "/templateSubject";
    public static final String EXTURL_TEMPLATESUBCATEGORY = "http://curafhir.dk/x/" + FHIR_ID + "/templateSubcategory";
    public static final String EXTURL_TEMPLATECATEGORY = "http://curafhir.dk/x/" + FHIR_ID + "/templateCategory";
    public static final String EXTURL_TEMPLATEFIELD = "http://curafhir.dk/x/" + FHIR_ID + "/templateField";
    public static final String EXTURL_CONTENTTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/contentType";
    public static final String EXTURL_CONTENT = "http://curafhir.dk/x/" + FHIR_ID + "/content";
    public static final String EXTURL_PERIOD = "http://curafhir.dk/x/" + FHIR_ID + "/period";

    //Not used
    @Child(order = -2, name = "identifier", max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Like identifier above, created, subject and author are declared with a min and max of zero,
     * so the profile allows none of these base elements. Their inherited accessors throw further
     * down.
     */
    @Child(order = -2, name = "created", max = 0, min = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(order = -2, name = "subject", max = 0, min = 0)
    @Deprecated
    protected IElement ourSubject;

    @Child(order = -2, name = "author", max = 0, min = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * The code is required exactly once. It is not an extension: setValuesFromMap reads it from
     * the top-level code entry. It is reached through _getCode and _setCode because the inherited
     * getCode and setCode throw.
     */
    @Child(name = FIELD_CODE, min = 1, max = 1, order = -2, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode;

    //Profile fields
    @Child(name = FIELD_ORGANIZATION, type = CuraOrganizationFHIR.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The organization of the configured template.")
    @Extension(url = EXTURL_ORGANIZATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourOrganization;

    /**
     * _getStatus and setValuesFromMap both attach LetterTemplateStatusValueSet's binder, so a
     * status created either way carries the same binding.
     */
    @Child(name = FIELD_STATUS, type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "active | replaced | inactive")
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    protected BoundCodeDt<LetterTemplateStatusValueSet> ourStatus;

    @Child(name = FIELD_NAME, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Name of the template.")
    @Extension(url = EXTURL_NAME, definedLocally = false, isModifier = false)
    protected StringDt ourName;

    @Child(name = FIELD_TEMPLATESUBJECT, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The subject of a letter sent with relevant template")
    @Extension(url = EXTURL_TEMPLATESUBJECT, definedLocally = false, isModifier = false)
    protected StringDt ourTemplateSubject;

    @Child(name = FIELD_TEMPLATESUBCATEGORY, type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The subcategory for which the template is selected")
    @Extension(url = EXTURL_TEMPLATESUBCATEGORY, definedLocally = false, isModifier = false)
    protected StringDt ourTemplateSubcategory;

    @Child(name = FIELD_TEMPLATECATEGORY, type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The category for which the template is configured.")
    @Extension(url = EXTURL_TEMPLATECATEGORY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<LetterTemplateCategoryValueSet> ourTemplateCategory;

    /**
     * max = -1 makes this the only repeating extension. setValuesFromMap passes the whole
     * collection under its URL rather than the first entry, and it skips the size check of 1 that
     * it applies to the other extensions.
     */
    @Child(name = FIELD_TEMPLATEFIELD, type = CuraTemplateFieldDt.class, min = 0, max = -1)
    @Description(shortDefinition = "", value = "The mergefield of the template.")
    @Extension(url = EXTURL_TEMPLATEFIELD, definedLocally = false, isModifier = false)
    protected List<CuraTemplateFieldDt> ourTemplateField;

    @Child(name = FIELD_CONTENTTYPE, type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "MimeType of the binary content represented as a standard MimeType (BCP 13).")
    @Extension(url = EXTURL_CONTENTTYPE, definedLocally = false, isModifier = false)
    protected CodeDt ourContentType;

    @Child(name = FIELD_CONTENT, type = Base64BinaryDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The actual content, base64 encoded")
    @Extension(url = EXTURL_CONTENT, definedLocally = false, isModifier = false)
    protected Base64BinaryDt ourContent;

    /**
     * The period is required, and getFieldValuesForSearchParam exposes it under three parameters:
     * period, period.start and period.end.
     */
    @Child(name = FIELD_PERIOD, type = PeriodDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The period when template is active")
    @Extension(url = EXTURL_PERIOD, definedLocally = false, isModifier = false)
    protected PeriodDt ourPeriod;

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the Basic parts and all eleven profile fields are
        // empty. An element created by a lazy getter but never given a value still passes as
        // empty. A new field must be added both here and in getAllPopulatedChildElementsOfType.
        return super.isEmpty() && ElementUtil.isEmpty(ourContentType, ourContent, ourName, ourTemplateCategory, ourTemplateSubcategory, ourTemplateSubject, ourOrganization, ourPeriod, ourStatus, ourTemplateField, ourCode);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // This uses the same eleven fields as isEmpty. A field left out of this list is not
        // returned to callers that collect populated children of a given type, such as references.
        return ElementUtil.allPopulatedChildElements(theType, ourContentType, ourContent,ourName, ourTemplateCategory, ourTemplateSubcategory, ourTemplateSubject, ourOrganization, ourPeriod, ourStatus, ourTemplateField, ourCode);
    }

    /**
     * Each underscore getter creates and stores an empty element on its first call, so it never
     * returns null. As a side effect the field becomes non-null, which passes the null checks in
     * getFieldValuesForSearchParam even though no value was ever set.
     */
    public CodeDt _getContentType() {
        if (ourContentType == null) {
            ourContentType = new CodeDt();
        }
        return ourContentType;
    }

    /**
     * Each setter stores the given object itself and returns this for chaining. Passing null
     * clears the field, and the next underscore getter then creates a fresh empty element.
     */
    public CuraLetterTemplateBasicFHIR _setContentType(CodeDt theValue) {
        ourContentType = theValue;
        return this;
    }

    public Base64BinaryDt _getContent() {
        if (ourContent == null) {
            ourContent = new Base64BinaryDt();
        }
        return ourContent;
    }

    public CuraLetterTemplateBasicFHIR _setContent(Base64BinaryDt theValue) {
        ourContent = theValue;
        return this;
    }

    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }

    public CuraLetterTemplateBasicFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }

    public BoundCodeDt<LetterTemplateCategoryValueSet> _getTemplateCategory() {
        if (ourTemplateCategory == null) {
            // The raw constructor ties the new code to LetterTemplateCategoryValueSet through its
            // binder. Assigning the raw type to the generic field is an unchecked conversion.
            ourTemplateCategory = new BoundCodeDt(LetterTemplateCategoryValueSet.VALUESET_BINDER);
        }
        return ourTemplateCategory;
    }

    public CuraLetterTemplateBasicFHIR _setTemplateCategory(BoundCodeDt<LetterTemplateCategoryValueSet> theValue) {
        ourTemplateCategory = theValue;
        return this;
    }

    public StringDt _getTemplateSubcategory() {
        if (ourTemplateSubcategory == null) {
            ourTemplateSubcategory = new StringDt();
        }
        return ourTemplateSubcategory;
    }

    public CuraLetterTemplateBasicFHIR _setTemplateSubcategory(StringDt theValue) {
        ourTemplateSubcategory = theValue;
        return this;
    }

    public StringDt _getTemplateSubject() {
        if (ourTemplateSubject == null) {
            ourTemplateSubject = new StringDt();
        }
        return ourTemplateSubject;
    }

    public CuraLetterTemplateBasicFHIR _setTemplateSubject(StringDt theValue) {
        ourTemplateSubject = theValue;
        return this;
    }

    public ResourceReferenceDt _getOrganization() {
        if (ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    public CuraLetterTemplateBasicFHIR _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    /**
     * Calling this on a resource without a period makes the period non-null with no bounds. A
     * later "period" search then yields "null|null", which the final filtering keeps.
     */
    public PeriodDt _getPeriod() {
        if (ourPeriod == null) {
            ourPeriod = new PeriodDt();
        }
        return ourPeriod;
    }

    public CuraLetterTemplateBasicFHIR _setPeriod(PeriodDt theValue) {
        ourPeriod = theValue;
        return this;
    }

    public BoundCodeDt<LetterTemplateStatusValueSet> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt(LetterTemplateStatusValueSet.VALUESET_BINDER);
        }
        return ourStatus;
    }

    public CuraLetterTemplateBasicFHIR _setStatus(BoundCodeDt<LetterTemplateStatusValueSet> theValue) {
        ourStatus = theValue;
        return this;
    }

    public List<CuraTemplateFieldDt> _getTemplateField() {
        if (ourTemplateField == null) {
            // The list is a plain mutable ArrayList, so callers add merge fields by modifying the
            // returned list directly.
            ourTemplateField = new ArrayList<>();;
        }
        return ourTemplateField;
    }

    /**
     * The given list is stored by reference. Later changes made through _getTemplateField
     * therefore also show up in the caller's list, and the reverse is true as well.
     */
    public CuraLetterTemplateBasicFHIR _setTemplateField(List<CuraTemplateFieldDt> theValue) {
        ourTemplateField = theValue;
        return this;
    }

    /**
     * This is the accessor for the code element of this profile, held in ourCode. The inherited
     * getCode throws.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    public CuraLetterTemplateBasicFHIR _setCode(CodeableConceptDt theValue) {
        ourCode = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {

        // The id and contained resources are set first, before any profile field is read from the
        // map.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));

        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // When the map has no extension entry, the cast below is never attempted and every
        // extension field is read from null.
        boolean hasExtension = valueMap.get("extension") != null;

        // For each single-valued extension, the values under its URL are first checked against a
        // limit of 1, and then only the first one is read. containsKey is tested before
        // iterator().next() because a MultiValuedMap returns an empty collection for a missing
        // key, and next() on that collection would throw NoSuchElementException. When the key is
        // absent, null goes to getValueFromObject.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONTENTTYPE) : null, EXTURL_CONTENTTYPE, 1);
        ourContentType = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONTENTTYPE)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONTENTTYPE).iterator().next() : null, CodeDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONTENT) : null, EXTURL_CONTENT, 1);
        ourContent = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_CONTENT)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_CONTENT).iterator().next() : null, Base64BinaryDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NAME) : null, EXTURL_NAME, 1);
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_NAME)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_NAME).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATECATEGORY) : null, EXTURL_TEMPLATECATEGORY, 1);
        // Bound codes use getValueFromObjectInBoundCode with the value set's binder. Unlike the
        // other fields, neither the map nor this resource is passed in.
        ourTemplateCategory = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TEMPLATECATEGORY)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATECATEGORY).iterator().next() : null, LetterTemplateCategoryValueSet.VALUESET_BINDER);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATESUBCATEGORY) : null, EXTURL_TEMPLATESUBCATEGORY, 1);
        ourTemplateSubcategory = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TEMPLATESUBCATEGORY)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATESUBCATEGORY).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATESUBJECT) : null, EXTURL_TEMPLATESUBJECT, 1);
        ourTemplateSubject = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TEMPLATESUBJECT)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATESUBJECT).iterator().next() : null, StringDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORGANIZATION) : null, EXTURL_ORGANIZATION, 1);
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_ORGANIZATION)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_ORGANIZATION).iterator().next() : null, ResourceReferenceDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERIOD) : null, EXTURL_PERIOD, 1);
        ourPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_PERIOD)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_PERIOD).iterator().next() : null, PeriodDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtension ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUS) : null, EXTURL_STATUS, 1);
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode((hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_STATUS)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_STATUS).iterator().next() : null, LetterTemplateStatusValueSet.VALUESET_BINDER);

        // The whole collection under the template-field URL is handed over, with no size check, so
        // every merge field is kept in the order the collection yields them.
        ourTemplateField = ValueFromObjectUtil.getValueFromObjectInList(valueMap, (hasExtension && ((MultiValuedMap<String, Object>) valueMap.get("extension")).containsKey(EXTURL_TEMPLATEFIELD)) ? ((MultiValuedMap<String, Object>) valueMap.get("extension")).get(EXTURL_TEMPLATEFIELD) : null, CuraTemplateFieldDt.class, this);

        // The code may arrive as a single object or as a list. The list is checked against a size
        // of 1, and then its first element is used. For example, a list holding one map yields
        // that map, and a bare map is passed on unchanged.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get(FIELD_CODE) instanceof List) ? ((List<Object>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);

        // The ten URLs listed here are the ones read above. Every other extension URL in the map
        // goes to handleUnknownExtensions, so this list must stay in step with the EXTURL
        // constants.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CONTENTTYPE, EXTURL_CONTENT, EXTURL_NAME, EXTURL_TEMPLATECATEGORY, EXTURL_TEMPLATESUBCATEGORY, EXTURL_TEMPLATESUBJECT, EXTURL_ORGANIZATION, EXTURL_PERIOD, EXTURL_STATUS, EXTURL_TEMPLATEFIELD), valueMap);
    }

    /**
     * Returns the string forms of one field for search matching. A field that is unset, or a
     * parameter not listed in the switch, gives an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String param) {
        List<String> list = new ArrayList<>();

        switch (param) {
            case "_id":
                // The id case tests the id for emptiness rather than null.
                if (!getId().isEmpty()) {
                    list.add(getId().getValue());
                }
                break;
            case "contentType":
                if (ourContentType != null) {
                    list.add(ourContentType.getValue());
                }
                break;
            case "content":
                // The content case matches on the base64 text as a whole, so a search value must
                // be the complete encoded string.
                if (ourContent != null) {
                    // Content is matched through the base64 text of the element, not through its
                    // raw bytes.
                    list.add(ourContent.getValueAsString());
                }
                break;
            case "name":
                if (ourName != null) {
                    list.add(ourName.toString());
                }
                break;
            case "templateCategory":
                if (ourTemplateCategory != null) {
                    list.add(ourTemplateCategory.getValue());
                }
                break;
            case "templateSubcategory":
                if (ourTemplateSubcategory != null) {
                    list.add(ourTemplateSubcategory.toString());
                }
                break;
            case "templateSubject":
                if (ourTemplateSubject != null) {
                    list.add(ourTemplateSubject.toString());
                }
                break;
            case "organization":
                if (ourOrganization != null) {
                    // The reference string is used, not the referenced resource. An organization
                    // created empty by _getOrganization gives a null value, which the final
                    // filtering drops.
                    list.add(ourOrganization.getReference().getValue());
                }
                break;
            case "period":
                if (ourPeriod != null) {
                    // Both bounds are joined with "|". A missing bound's getValueAsString is null,
                    // which concatenation writes as "null". So a period with start S and no end
                    // gives "S|null", and it is kept because only whole values equal to "null" are
                    // removed.
                    list.add(ourPeriod.getStartElement().getValueAsString() + "|" + ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "period.start":
                if (ourPeriod != null) {
                    list.add(ourPeriod.getStartElement().getValueAsString());
                }
                break;
            case "period.end":
                if (ourPeriod != null) {
                    list.add(ourPeriod.getEndElement().getValueAsString());
                }
                break;
            case "status":
                if (ourStatus != null) {
                    list.add(ourStatus.getValue());
                }
                break;
            case "code":
                if (ourCode != null) {
                    // Each coding adds "system|code". A coding with system S and code C gives
                    // "S|C". A coding with no system and code C gives "null|C" and also "|C", so a
                    // search on "|C" matches codings that have no system.
                    ourCode.getCoding().forEach((coding) -> {
                        String fixSystem = coding.getSystem();
                        list.add((fixSystem + "|" + coding.getCode()));
                        if (fixSystem == null) {
                            list.add(("|" + coding.getCode()));
                        }
                    });
                }
                break;

            //Element search param
            case "templateField.dropdownFieldValue.key":
            // All five nested parameters are delegated to each merge field, and the results are
            // merged in list order.
            case "templateField.dropdownFieldValue.value":
            case "templateField.key":
            case "templateField.mandatory":
            case "templateField.type":
                if (ourTemplateField != null) {
                    // strip the "templateField." prefix before delegating to the element
                    ourTemplateField.forEach((c) -> {
                        // The offset 14 is the length of "templateField.". For example,
                        // "templateField.dropdownFieldValue.key" becomes "dropdownFieldValue.key",
                        // which each CuraTemplateFieldDt then resolves itself.
                        list.addAll(c.getFieldValuesForSearchParam(param.substring(14)));
                    });
                }
                break;
        }
        // removeAll drops every occurrence of null, "null" and the empty string, which clears
        // unset primitives and empty elements made by the lazy getters. Strings that only contain
        // "null", such as "S|null", are kept.
        list.removeAll(Arrays.asList(null, "null", ""));
        return list;
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The code element lives in ourCode, so callers use _getCode instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // Identifier elements are not allowed by this profile (min and max are zero), and no
        // replacement accessor exists.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        // Use _setCode to set the code of this profile.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        // The created element is not allowed by this profile, so every variant of setCreated
        // throws.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * No longer supported. Will throw exception if used.
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * returns this FHIR resource as an instance of CuraLetterTemplateBasic
     *
     * @return a CuraLetterTemplateBasic object that reflects the properties of the
     * FHIR model
     */
    @Override
    public CuraLetterTemplateBasic wrap() {
        // The returned wrapper is built from this instance, so callers work with the wrapper type
        // instead of the FHIR fields.
        return new CuraLetterTemplateBasic(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Without an id, an instance equals only itself, so two distinct unsaved templates with
        // identical content are never equal.
        if (getId().isEmpty()) {
            return false;
        }

        CuraLetterTemplateBasicFHIR that = (CuraLetterTemplateBasicFHIR) o;

        // Equality with an id rests only on the id; the content fields are not compared.
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // The hash comes from the id alone, so changing the id after an instance has been put into
        // a hash-based set or map makes later lookups miss it.
        return Objects.hashCode(getId());
    }

}
