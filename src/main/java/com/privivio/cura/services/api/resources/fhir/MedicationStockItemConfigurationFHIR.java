/*
 * Models a medication stock item configuration as a DSTU2 Basic resource with four required
 * extension elements: the catalogue medication code, the minimum stock level, the stock unit and
 * the stock owner. A code element replaces the inherited one and identifies the resource type.
 * setValuesFromMap fills the fields from a parsed map, reading each extension by its URL and
 * converting it through ValueFromObjectUtil. getFieldValuesForSearchParam turns the same fields
 * back into strings for search matching. The inherited author, created, identifier and subject
 * elements are removed from the model, and their Basic accessors throw; equality and hashing rely
 * only on the resource id.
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
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedicationStockItemConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Configuration resource shared between medication stock items created from same catalogue medication.
 */
@ResourceDef(name = MedicationStockItemConfigurationFHIR.FHIR_NAME,
        profile = MedicationStockItemConfigurationFHIR.FHIR_PROFILE,
        id = MedicationStockItemConfigurationFHIR.FHIR_ID)
@Description(shortDefinition = "",
        value = "Configuration resource shared between medication stock items created from same catalogue medication.")
public class MedicationStockItemConfigurationFHIR extends Basic implements CuraFhirResource {

    /**
     * FHIR custom element names
     */
    public static final String FIELD_CATALOGUEMEDICATIONCODE = "catalogueMedicationCode";
    public static final String FIELD_MINSTOCKLEVEL = "minStockLevel";
    public static final String FIELD_STOCKUNIT = "stockUnit";
    public static final String FIELD_STOCKOWNER = "stockOwner";
    public static final String FIELD_CODE = "code";

    /**
     * FHIR custom constants
     */
    public static final String FHIR_NAME = "Basic";
    /**
     * FHIR_ID is reused as the last segment of the profile, as the middle segment of every
     * extension URL and as the code of the default type coding in ourCode.
     */
    public static final String FHIR_ID = "MedicationStockItemConfiguration";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * FHIR custom extension URLs
     */
    public static final String EXTURL_CATALOGUEMEDICATIONCODE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_CATALOGUEMEDICATIONCODE;
    /**
     * Every extension URL follows one pattern: the extension base, then FHIR_ID, a slash and the
     * matching FIELD_ name. setValuesFromMap looks these URLs up in the extension map, so renaming
     * a FIELD_ constant also changes the URL it reads.
     */
    public static final String EXTURL_MINSTOCKLEVEL = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_MINSTOCKLEVEL;
    public static final String EXTURL_STOCKUNIT = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_STOCKUNIT;
    public static final String EXTURL_STOCKOWNER = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_STOCKOWNER;

    /**
     * Inherited elements that are hidden from this resource
     */
    @Child(name = "author", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourAuthor;

    /**
     * Each of these four children is declared with REPLACE_PARENT and min = max = 0, which takes
     * the inherited Basic element out of this resource's model.
     */
    @Child(name = "created", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourIdentifier;

    @Child(name = "subject", order = Child.REPLACE_PARENT, max = 0, min = 0)
    @Deprecated
    protected IElement ourSubject;

    /**
     * The four extension children are each required exactly once (min = max = 1) and are carried
     * as non-modifier extensions rather than as core elements.
     */
    @Child(name = FIELD_CATALOGUEMEDICATIONCODE, max = 1, min = 1, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_CATALOGUEMEDICATIONCODE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Codeable concept containing the id and name of the catalogue medication drug. System:DKMA_DRUG_NAME_SYSTEM, Code:DrugId, Display:DrugName.")
    protected CodeableConceptDt ourCatalogueMedicationCode;

    @Child(name = FIELD_MINSTOCKLEVEL, max = 1, min = 1, type = QuantityDt.class)
    @Extension(url = EXTURL_MINSTOCKLEVEL, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The minimum level of the stock item. Used for stock level monitoring filter.")
    protected QuantityDt ourMinStockLevel;

    @Child(name = FIELD_STOCKUNIT, max = 1, min = 1, type = CodingDt.class)
    @Extension(url = EXTURL_STOCKUNIT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The unit of the stock item. E.g. tablet, ml, etc. - should match the values in valueset with codesystem http://curafhir.dk/cs/medicationOrderDosageUnit-valueSet")
    protected CodingDt ourStockUnit;

    /**
     * Declared with two allowed target types, so the reference may point to either an organization
     * or a citizen resource.
     */
    @Child(name = FIELD_STOCKOWNER, max = 1, min = 1, type = {CuraOrganizationFHIR.class, CuraCitizenFHIR.class})
    @Extension(url = EXTURL_STOCKOWNER, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The organization or citizen that owns the stock item configuration.")
    protected ResourceReferenceDt ourStockOwner;

    /**
     * Starts with a default coding made from the type system and FHIR_ID, so a new instance is
     * already typed before anything is set; setValuesFromMap replaces this value.
     */
    @Child(name = FIELD_CODE, order = Child.REPLACE_PARENT, max = 1, min = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    @Override
    public boolean isEmpty() {
        // Returns true only when the Basic part and all five own elements are empty. Because
        // ourCode starts populated, a newly built instance is not empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourCatalogueMedicationCode, ourMinStockLevel, ourStockUnit, ourStockOwner, ourCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Only this class's five elements are searched; the cast is unchecked because ElementUtil
        // returns a list whose element type is not checked at compile time.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourCatalogueMedicationCode, ourMinStockLevel, ourStockUnit, ourStockOwner, ourCode);
    }

    /**
     * The underscore getters create an empty element when the field is null. Calling one therefore
     * makes the field non-null, which changes the null checks in getFieldValuesForSearchParam and
     * the result of isEmpty.
     */
    public CodeableConceptDt _getCatalogueMedicationCode() {
        if (null == ourCatalogueMedicationCode) {
            ourCatalogueMedicationCode = new CodeableConceptDt();
        }
        return ourCatalogueMedicationCode;
    }

    /**
     * The setters store the value as given, including null, and return this so that calls can be
     * chained.
     */
    public MedicationStockItemConfigurationFHIR _setCatalogueMedicationCode(CodeableConceptDt theValue) {
        ourCatalogueMedicationCode = theValue;
        return this;
    }

    public QuantityDt _getMinStockLevel() {
        if (null == ourMinStockLevel) {
            ourMinStockLevel = new QuantityDt();
        }
        return ourMinStockLevel;
    }

    public MedicationStockItemConfigurationFHIR _setMinStockLevel(QuantityDt theValue) {
        ourMinStockLevel = theValue;
        return this;
    }

    public CodingDt _getStockUnit() {
        if (null == ourStockUnit) {
            ourStockUnit = new CodingDt();
        }
        return ourStockUnit;
    }

    public MedicationStockItemConfigurationFHIR _setStockUnit(CodingDt theValue) {
        ourStockUnit = theValue;
        return this;
    }

    public ResourceReferenceDt _getStockOwner() {
        if (null == ourStockOwner) {
            ourStockOwner = new ResourceReferenceDt();
        }
        return ourStockOwner;
    }

    public MedicationStockItemConfigurationFHIR _setStockOwner(ResourceReferenceDt theValue) {
        ourStockOwner = theValue;
        return this;
    }

    /**
     * No matching setter exists and the inherited setCode throws, so this field changes only
     * through its initialiser, through setValuesFromMap or by editing the returned object.
     */
    public CodeableConceptDt _getCode() {
        if (null == ourCode) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> theValueMap) {
        // The id and the contained resources are set before the typed fields are read.
        setId(ValueFromObjectUtil.getIdFromObject(theValueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(theValueMap.get("contained")));

        // When the map has no "extension" entry, every extension lookup below passes null instead
        // of a value.
        boolean extensionSet = null != theValueMap.get("extension");

        // Each extension follows the same two steps: first check that at most one value exists for
        // its URL, then take the first value. The collection is cast to List, so the extension map
        // must store its values as lists. When the URL is missing, null is passed to
        // getValueFromObject.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionSet ? ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_CATALOGUEMEDICATIONCODE) : null, EXTURL_CATALOGUEMEDICATIONCODE, 1);
        ourCatalogueMedicationCode = ValueFromObjectUtil.getValueFromObject(theValueMap, extensionSet && ((MultiValuedMap<String, Object>) theValueMap.get("extension")).containsKey(EXTURL_CATALOGUEMEDICATIONCODE) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_CATALOGUEMEDICATIONCODE)).iterator().next() : null, CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionSet ? ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_MINSTOCKLEVEL) : null, EXTURL_MINSTOCKLEVEL, 1);
        ourMinStockLevel = ValueFromObjectUtil.getValueFromObject(theValueMap, extensionSet && ((MultiValuedMap<String, Object>) theValueMap.get("extension")).containsKey(EXTURL_MINSTOCKLEVEL) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_MINSTOCKLEVEL)).iterator().next() : null, QuantityDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionSet ? ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_STOCKUNIT) : null, EXTURL_STOCKUNIT, 1);
        ourStockUnit = ValueFromObjectUtil.getValueFromObject(theValueMap, extensionSet && ((MultiValuedMap<String, Object>) theValueMap.get("extension")).containsKey(EXTURL_STOCKUNIT) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_STOCKUNIT)).iterator().next() : null, CodingDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(extensionSet ? ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_STOCKOWNER) : null, EXTURL_STOCKOWNER, 1);
        ourStockOwner = ValueFromObjectUtil.getValueFromObject(theValueMap, extensionSet && ((MultiValuedMap<String, Object>) theValueMap.get("extension")).containsKey(EXTURL_STOCKOWNER) ? ((List<Object>) ((MultiValuedMap<String, Object>) theValueMap.get("extension")).get(EXTURL_STOCKOWNER)).iterator().next() : null, ResourceReferenceDt.class, this);

        // code may arrive as a single object or as a list; the size check allows at most one
        // entry.
        ValueFromObjectUtil.validateMaxSizeOfList(theValueMap.get("code"), "code", 1);
        // A list supplies its element 0, and any other value is passed on unchanged. For example,
        // a list holding one coding map yields that map.
        ourCode = ValueFromObjectUtil.getValueFromObject(theValueMap, theValueMap.get("code") instanceof List ? ((List<Object>) theValueMap.get("code")).get(0) : theValueMap.get("code"), CodeableConceptDt.class, this);

        // Receives the four URLs that are consumed above, so those entries can be told apart from
        // any other extensions in the map.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CATALOGUEMEDICATIONCODE, EXTURL_MINSTOCKLEVEL, EXTURL_STOCKUNIT, EXTURL_STOCKOWNER), theValueMap);
    }

    /**
     * Returns the strings a search parameter should match for this resource. A parameter name with
     * no case returns an empty list, and a null name throws NullPointerException because Java
     * cannot switch on a null String.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        List<String> searchValues = new ArrayList<>();
        switch (searchParam) {
            case "_id":
                // An id is added only when it is non-empty.
                if (!getId().isEmpty()) {
                    searchValues.add(getId().getValue());
                }
                break;
            case FIELD_CODE:
                if (null != ourCode) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        // Codings become system|code tokens; a coding with system "s" and code "c"
                        // gives "s|c". When the system is null, a "|c" form is also added so that
                        // a search with an empty system can match.
                        searchValues.add(system + "|" + coding.getCode());
                        if (system == null) {
                            searchValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case FIELD_STOCKOWNER:
                if (null != ourStockOwner) {
                    // Adds the reference string. If the reference is unset its value is null, and
                    // the removal step at the end drops it.
                    searchValues.add(ourStockOwner.getReference().getValue());
                }
                break;
            case FIELD_STOCKUNIT:
                if (null != ourStockUnit) {
                    String system = ourStockUnit.getSystem();
                    // Follows the same token rule as the codings, but for the single stock unit
                    // coding.
                    searchValues.add(system + "|" + ourStockUnit.getCode());
                    if (system == null) {
                        searchValues.add("|" + ourStockUnit.getCode());
                    }
                }
                break;
            case FIELD_MINSTOCKLEVEL:
                if (null != ourMinStockLevel) {
                    // Uses the quantity's toString output as is, so a match depends on that exact
                    // text form.
                    searchValues.add(ourMinStockLevel.toString());
                }
                break;
            case FIELD_CATALOGUEMEDICATIONCODE:
                if (null != ourCatalogueMedicationCode) {
                    for (CodingDt coding : ourCatalogueMedicationCode.getCoding()) {
                        String system = coding.getSystem();
                        searchValues.add(system + "|" + coding.getCode());
                        if (system == null) {
                            searchValues.add("|" + coding.getCode());
                        }
                    }
                }
                break;
        }

        //Remove null values, string "null" and empty values
        searchValues.removeAll(Arrays.asList(null, "null", ""));
        return searchValues;
    }

    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The inherited Basic accessors for the hidden or replaced elements all throw, so callers
        // must use the underscore-prefixed methods; the code element is read through _getCode.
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
        // Blocking setCode keeps the type coding from being replaced through the Basic API.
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
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public MedicationStockItemConfiguration wrap() {
        // Passes this instance itself into the wrapper.
        return new MedicationStockItemConfiguration(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instance with an empty id equals only itself, so two unsaved configurations never
        // compare equal, even with identical content. Otherwise equality depends only on the ids.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        MedicationStockItemConfigurationFHIR that = (MedicationStockItemConfigurationFHIR) o;
        return Objects.equals(getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id, consistent with equals. Changing the id after the object is placed in a
        // hash-based collection makes it impossible to find there.
        return Objects.hashCode(getId());
    }

}
