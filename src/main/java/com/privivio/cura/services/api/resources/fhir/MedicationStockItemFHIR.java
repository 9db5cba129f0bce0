/*
 * Models a medication stock item as a HAPI FHIR DSTU2 Basic resource whose own fields travel as
 * extensions under fixed URLs. setValuesFromMap fills the fields from a parsed map, and the lazy
 * _get accessors and chaining _set accessors expose them to the rest of the program.
 * getFieldValuesForSearchParam turns one field into plain strings for search matching. Basic's
 * built-in code, identifier, author, subject and created children are hidden, and their inherited
 * accessors throw. Equality and hashing depend only on the resource id, and wrap hands the
 * instance to the MedicationStockItem wrapper.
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
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.MedicationStockItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI reads these annotations to register the class as a Basic resource carrying this id and
 * profile URL, so parsing and serialising use the annotated fields below rather than plain
 * Basic's.
 */
@ResourceDef(name = "Basic", id = MedicationStockItemFHIR.FHIR_ID, profile = MedicationStockItemFHIR.FHIR_PROFILE)
@Description(shortDefinition = "", value = "A medication stock item registered in Cura. A new effectuation will be created based " +
        "on the catelogue medication which will have a reference to this stock item.")

public class MedicationStockItemFHIR extends Basic implements CuraFhirResource {

    /**
     * FHIR_ID is built into the profile URL, every extension URL and the default type code, so
     * renaming it changes all of them at once.
     */
    public static final String FHIR_ID = "MedicationStockItem";
    /**
     * Matches the resource name given in the ResourceDef annotation.
     */
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    /**
     * Each URL is used in three places: the field's Extension annotation, its lookup in
     * setValuesFromMap, and the known-URL list passed to handleUnknownExtensions. A new field
     * needs all three.
     */
    public static final String EXTURL_ACTIVE = "http://curafhir.dk/x/" + FHIR_ID + "/active";
    public static final String EXTURL_CATALOGUEMEDICATIONCODE = "http://curafhir.dk/x/" + FHIR_ID + "/catalogueMedicationCode";
    public static final String EXTURL_STOCKUNIT = "http://curafhir.dk/x/" + FHIR_ID + "/stockUnit";
    public static final String EXTURL_STOCKLEVEL = "http://curafhir.dk/x/" + FHIR_ID + "/stockLevel";
    public static final String EXTURL_EXPIRATIONDATE = "http://curafhir.dk/x/" + FHIR_ID + "/expirationDate";
    public static final String EXTURL_BATCHNUMBER = "http://curafhir.dk/x/" + FHIR_ID + "/batchNumber";
    public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/" + FHIR_ID + "/description";
    public static final String EXTURL_CONFIGURATION = "http://curafhir.dk/x/" + FHIR_ID + "/configuration";
    public static final String EXTURL_STOCKOWNER = "http://curafhir.dk/x/" + FHIR_ID + "/stockOwner";


    /**
     * These names are the search parameter names matched by the switch in
     * getFieldValuesForSearchParam; FIELD_CODE also matches the name of the code child.
     */
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_CATALOGUEMEDICATIONCODE = "catalogueMedicationCode";
    public static final String FIELD_STOCKUNIT = "stockUnit";
    public static final String FIELD_STOCKLEVEL = "stockLevel";
    public static final String FIELD_EXPIRATIONDATE = "expirationDate";
    public static final String FIELD_BATCHNUMBER = "batchNumber";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_CONFIGURATION = "configuration";
    public static final String FIELD_STOCKOWNER = "stockOwner";
    public static final String FIELD_CODE = "code";


    @Child(max = 1, min = 1, modifier = true, order = Child.REPLACE_PARENT, name = "code", type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new
            CodeableConceptDt("http://curafhir.dk/p", MedicationStockItemFHIR.FHIR_ID);


    /**
     * A child with min and max of 0 that replaces the parent's child hides the inherited author
     * element; subject, created and identifier below are hidden the same way.
     */
    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "author")
    @Deprecated
    protected IElement ourAuthor;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "subject")
    @Deprecated
    protected IElement ourSubject;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "created")
    @Deprecated
    protected IElement ourCreated;

    /**
     * Required, single active flag carried as an extension rather than a core Basic element.
     */
    @Child(max = 1, min = 1, name = "active", type = BooleanDt.class)
    @Description(shortDefinition = "", value = "Indicates if the stock item is active.")
    @Extension(url = EXTURL_ACTIVE, definedLocally = false, isModifier = false)
    protected BooleanDt ourActive;

    @Child(max = 0, min = 0, order = Child.REPLACE_PARENT, name = "identifier")
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Required coding of the catalogue drug from which the stock item was created.
     */
    @Child(max = 1, min = 1, name = "catalogueMedicationCode", type = CodeableConceptDt.class)
    @Description(shortDefinition = "", value = "Codeable concept containing the id and name of the catalogue medication drug. " +
            "System:DKMA_DRUG_NAME_SYSTEM, Code:DrugId, Display:DrugName.")
    @Extension(url = EXTURL_CATALOGUEMEDICATIONCODE, definedLocally = false, isModifier = false)
    protected CodeableConceptDt ourCatalogueMedicationCode;

    /**
     * Required single coding for the unit in which stockLevel is counted.
     */
    @Child(max = 1, min = 1, name = "stockUnit", type = CodingDt.class)
    @Description(shortDefinition = "", value = "The unit of the stock item. E.g. tablet, ml, etc. - should match the values " +
            "in valueset with codesystem http://curafhir.dk/cs/medicationOrderDosageUnit-valueSet")
    @Extension(url = EXTURL_STOCKUNIT, definedLocally = false, isModifier = false)
    protected CodingDt ourStockUnit;

    /**
     * Required amount in stock.
     */
    @Child(max = 1, min = 1, name = "stockLevel", type = QuantityDt.class)
    @Description(shortDefinition = "", value = "The quantity of the stock item.")
    @Extension(url = EXTURL_STOCKLEVEL, definedLocally = false, isModifier = false)
    protected QuantityDt ourStockLevel;

    /**
     * Optional (min 0), like batchNumber and description below.
     */
    @Child(max = 1, min = 0, name = "expirationDate", type = DateDt.class)
    @Description(shortDefinition = "", value = "Date of when the stock item expires. Organization/user can optionally choose to use this to be " +
            "able to setup expiration date monitoring filter.")
    @Extension(url = EXTURL_EXPIRATIONDATE, definedLocally = false, isModifier = false)
    protected DateDt ourExpirationDate;

    @Child(max = 1, min = 0, name = "batchNumber", type = StringDt.class)
    @Description(shortDefinition = "", value = "Batch number of the stock item. Organization/user can optionally choose to use " +
            "this to be able to link stock item to a batch number for traceability purposes.")
    @Extension(url = EXTURL_BATCHNUMBER, definedLocally = false, isModifier = false)
    protected StringDt ourBatchNumber;

    @Child(max = 1, min = 0, name = "description", type = StringDt.class)
    @Description(shortDefinition = "", value = "Description of the stock item.")
    @Extension(url = EXTURL_DESCRIPTION, definedLocally = false, isModifier = false)
    protected StringDt ourDescription;

    /**
     * Required reference whose allowed target is the shared configuration resource.
     */
    @Child(max = 1, min = 1, name = "configuration", type = {MedicationStockItemConfigurationFHIR.class})
    @Description(shortDefinition = "", value = "Configuration shared between stock items created from same catalogue medication. E.g. minimum stock level.")
    @Extension(url = EXTURL_CONFIGURATION, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourConfiguration;

    /**
     * The reference may point to either an organization or a citizen resource.
     */
    @Child(max = 1, min = 1, name = "stockOwner", type = {CuraOrganizationFHIR.class, CuraCitizenFHIR.class})
    @Description(shortDefinition = "", value = "The organization or citizen that owns the stock item.")
    @Extension(url = EXTURL_STOCKOWNER, definedLocally = false, isModifier = false)
    protected ResourceReferenceDt ourStockOwner;

    /**
     * True only when the base Basic content and every field of this class are empty. Because
     * ourCode starts with a coding, a freshly built instance counts as non-empty until that code
     * is cleared.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourActive, ourCatalogueMedicationCode,
                ourStockUnit, ourStockLevel, ourExpirationDate, ourBatchNumber, ourDescription, ourConfiguration,
                ourStockOwner, ourCode
        );
    }

    /**
     * Returns the populated elements of the given type among this class's own fields, not Basic's;
     * the unchecked cast relies on ElementUtil returning only elements of theType.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourActive,
                ourCatalogueMedicationCode, ourStockUnit, ourStockLevel, ourExpirationDate, ourBatchNumber,
                ourDescription, ourConfiguration, ourStockOwner, ourCode);
    }

    /**
     * Lazily creates an empty element and stores it, so after a getter call the field is non-null.
     * getFieldValuesForSearchParam then enters that field's branch, and the empty value's null or
     * "null" strings are filtered out at the end. The other _get methods behave the same way.
     */
    public BooleanDt _getActive() {
        if (ourActive == null) {
            ourActive = new BooleanDt();
        }
        return ourActive;
    }

    /**
     * Returns this so calls can be chained; passing null clears the field, and the next _get call
     * then creates a fresh empty element.
     */
    public MedicationStockItemFHIR _setActive(BooleanDt theValue) {
        ourActive = theValue;
        return this;
    }

    public CodeableConceptDt _getCatalogueMedicationCode() {
        if (ourCatalogueMedicationCode == null) {
            ourCatalogueMedicationCode = new CodeableConceptDt();
        }
        return ourCatalogueMedicationCode;
    }

    public MedicationStockItemFHIR _setCatalogueMedicationCode(CodeableConceptDt theValue) {
        ourCatalogueMedicationCode = theValue;
        return this;
    }

    public CodingDt _getStockUnit() {
        if (ourStockUnit == null) {
            ourStockUnit = new CodingDt();
        }
        return ourStockUnit;
    }

    public MedicationStockItemFHIR _setStockUnit(CodingDt theValue) {
        ourStockUnit = theValue;
        return this;
    }

    public QuantityDt _getStockLevel() {
        if (ourStockLevel == null) {
            ourStockLevel = new QuantityDt();
        }
        return ourStockLevel;
    }

    public MedicationStockItemFHIR _setStockLevel(QuantityDt theValue) {
        ourStockLevel = theValue;
        return this;
    }

    public DateDt _getExpirationDate() {
        if (ourExpirationDate == null) {
            ourExpirationDate = new DateDt();
        }
        return ourExpirationDate;
    }

    public MedicationStockItemFHIR _setExpirationDate(DateDt theValue) {
        ourExpirationDate = theValue;
        return this;
    }

    public StringDt _getBatchNumber() {
        if (ourBatchNumber == null) {
            ourBatchNumber = new StringDt();
        }
        return ourBatchNumber;
    }

    public MedicationStockItemFHIR _setBatchNumber(StringDt theValue) {
        ourBatchNumber = theValue;
        return this;
    }

    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }

    public MedicationStockItemFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }

    public ResourceReferenceDt _getConfiguration() {
        if (ourConfiguration == null) {
            ourConfiguration = new ResourceReferenceDt();
        }
        return ourConfiguration;
    }

    public MedicationStockItemFHIR _setConfiguration(ResourceReferenceDt theValue) {
        ourConfiguration = theValue;
        return this;
    }

    public ResourceReferenceDt _getStockOwner() {
        if (ourStockOwner == null) {
            ourStockOwner = new ResourceReferenceDt();
        }
        return ourStockOwner;
    }

    public MedicationStockItemFHIR _setStockOwner(ResourceReferenceDt theValue) {
        ourStockOwner = theValue;
        return this;
    }

    /**
     * ourCode is normally already set by its initialiser, so this only creates an empty concept if
     * setValuesFromMap stored null. Use it instead of getCode, which throws.
     */
    public CodeableConceptDt _getCode() {
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Builds the string values that one field contributes to a search on searchParamName; an
     * unknown name matches no case and yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        List<String> result = new ArrayList();
        switch (searchParamName) {
            // Adds the resource id's value only when an id is set.
            case "_id": {
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;
            }
            // Token form: each coding gives "system|code". With system "S" and code "C" that is
            // "S|C"; with no system and code "C" it gives "null|C" plus "|C", and only exact null,
            // "null" or empty entries are removed at the end.
            case FIELD_CODE: {
                if (this.ourCode != null) {
                    for (CodingDt coding : this.ourCode.getCoding()) {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            }
            // Adds "true" or "false", or null when no value is set, which the final filter drops.
            case FIELD_ACTIVE: {
                if (this.ourActive != null) {
                    result.add(this.ourActive.getValueAsString());
                }
                break;
            }
            // Same token rendering as the code case, applied to every coding of the catalogue
            // medication concept.
            case FIELD_CATALOGUEMEDICATIONCODE: {
                if (this.ourCatalogueMedicationCode != null) {
                    for (CodingDt coding : this.ourCatalogueMedicationCode.getCoding()) {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            }
            // A single coding, so this adds at most two entries, for example "null|C" and "|C"
            // when the system is missing.
            case FIELD_STOCKUNIT: {
                if (this.ourStockUnit != null) {
                    String system = this.ourStockUnit.getSystem();
                    result.add(system + "|" + this.ourStockUnit.getCode());
                    if (system == null) {
                        result.add("|" + this.ourStockUnit.getCode());
                    }
                }
                break;
            }
            // Adds the quantity's toString output rather than its numeric value.
            case FIELD_STOCKLEVEL: {
                if (this.ourStockLevel != null) {
                    result.add(this.ourStockLevel.toString());
                }
                break;
            }
            // Adds the date in its string form, or null if no date is set.
            case FIELD_EXPIRATIONDATE: {
                if (this.ourExpirationDate != null) {
                    result.add(this.ourExpirationDate.getValueAsString());
                }
                break;
            }
            case FIELD_BATCHNUMBER: {
                if (this.ourBatchNumber != null) {
                    result.add(this.ourBatchNumber.toString());
                }
                break;
            }
            case FIELD_DESCRIPTION: {
                if (this.ourDescription != null) {
                    result.add(this.ourDescription.toString());
                }
                break;
            }
            case FIELD_CONFIGURATION: {
                if (this.ourConfiguration != null) {
                    // Adds the reference string; a reference with no value gives null, which is
                    // then dropped.
                    result.add(this.ourConfiguration.getReference().getValue());
                }
                break;
            }
            case FIELD_STOCKOWNER: {
                if (this.ourStockOwner != null) {
                    result.add(this.ourStockOwner.getReference().getValue());
                }
                break;
            }
        }
        // Drops nulls, the literal "null" and empty strings, which unset primitives and lazily
        // created empty elements produce.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    /**
     * Expects the map's "extension" key to hold a MultiValuedMap keyed by extension URL. For each
     * field it rejects more than one value, takes the first value if the URL is present, and
     * converts it with this as context. Every setter is called even when its URL is absent, so
     * each field is replaced by the conversion of a null raw value.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set before any field conversion, so they are already
        // on this when it is passed as context.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        Collection<Object> valueCollection;

        // Guards every later cast of the extension entry, so a map without extensions reaches each
        // conversion with a null raw value instead of failing on the cast.
        Boolean hasExtension = valueMap.get("extension") != null;

        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ACTIVE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_ACTIVE,1);
        // The containsKey check must come first, because calling next on the iterator of an empty
        // collection throws NoSuchElementException. The cast to List assumes the MultiValuedMap
        // hands back list-valued collections.
        this._setActive(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ACTIVE) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ACTIVE)).iterator().next() : null, BooleanDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CATALOGUEMEDICATIONCODE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_CATALOGUEMEDICATIONCODE,1);
        this._setCatalogueMedicationCode(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_CATALOGUEMEDICATIONCODE) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CATALOGUEMEDICATIONCODE)).iterator().next() : null, CodeableConceptDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STOCKUNIT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_STOCKUNIT,1);
        this._setStockUnit(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_STOCKUNIT) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STOCKUNIT)).iterator().next() : null, CodingDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STOCKLEVEL) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_STOCKLEVEL,1);
        this._setStockLevel(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_STOCKLEVEL) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STOCKLEVEL)).iterator().next() : null, QuantityDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_EXPIRATIONDATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_EXPIRATIONDATE,1);
        this._setExpirationDate(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_EXPIRATIONDATE) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_EXPIRATIONDATE)).iterator().next() : null, DateDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_BATCHNUMBER) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_BATCHNUMBER,1);
        this._setBatchNumber(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_BATCHNUMBER) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_BATCHNUMBER)).iterator().next() : null, StringDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_DESCRIPTION,1);
        this._setDescription(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_DESCRIPTION)).iterator().next() : null, StringDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CONFIGURATION) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_CONFIGURATION,1);
        this._setConfiguration(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_CONFIGURATION) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_CONFIGURATION)).iterator().next() : null, ResourceReferenceDt.class, this));
        valueCollection = hasExtension ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STOCKOWNER) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(valueCollection, EXTURL_STOCKOWNER,1);
        this._setStockOwner(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtension && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_STOCKOWNER) ? ((List)((MultiValuedMap)valueMap.get("extension")).get(EXTURL_STOCKOWNER)).iterator().next() : null, ResourceReferenceDt.class, this));

        // The type code comes from the top-level "code" key rather than an extension; it may be
        // one object or a list, and for a list only the first element is used. An empty list makes
        // get(0) throw IndexOutOfBoundsException.
        Object valueObject = valueMap.get("code");
        ValueFromObjectUtil.validateMaxSizeOfList(valueObject, "code", 1);
        valueObject = valueObject instanceof List ? ((List) valueObject).get(0) : valueObject;
        // Assigned directly to the field, replacing the default code set by the initialiser,
        // including with whatever a missing "code" converts to.
        this.ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, valueObject, CodeableConceptDt.class, this);

        // Only the nine field URLs count as known. code is not in the list because it is read as a
        // child element, not as an extension.
        ValueFromObjectUtil.handleUnknownExtensions(this, this,
                Arrays.asList(EXTURL_ACTIVE, EXTURL_CATALOGUEMEDICATIONCODE, EXTURL_STOCKUNIT, EXTURL_STOCKLEVEL,
                        EXTURL_EXPIRATIONDATE, EXTURL_BATCHNUMBER, EXTURL_DESCRIPTION, EXTURL_CONFIGURATION,
                        EXTURL_STOCKOWNER), valueMap);
    }

    /**
     * The hidden Basic children have no backing fields in this class, so every inherited accessor
     * for them, from here to getIdentifier, throws UnsupportedOperationException.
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
    public Basic setCreated(DateDt theDate) {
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

    /**
     * Returns a new wrapper around this same instance on each call.
     */
    @Override
    public MedicationStockItem wrap() {
        return new MedicationStockItem(this);
    }

    /**
     * Two instances are equal only when they are of exactly the same class and have equal ids. An
     * instance with an empty id equals only itself, through the identity check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (this.getId().isEmpty()) {
            return false;
        }
        MedicationStockItemFHIR aux = (MedicationStockItemFHIR) obj;
        return Objects.equals(this.getId(), aux.getId());
    }

    /**
     * Derived from the id alone, matching equals; changing the id with setId while the instance
     * sits in a hash-based collection changes this value.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.getId());
    }

}
