/*
 * Maps a value set onto a HAPI DSTU2 ValueSet subclass that keeps its data in its own annotated
 * fields and in nested block classes for compose, include, concept, filter, inline code system,
 * expansion, parameter and contains entries. Data comes in through setValuesFromMap, which reads a
 * map of parsed values one field at a time and checks that single-valued entries hold at most one
 * value. Nested maps are handed to the block classes, and the owning resource is passed down to
 * them. Data goes out through underscore getters, which create empty elements on demand, and
 * through getFieldValuesForSearchParam, which routes dotted search paths down the same tree and
 * collects string values. Inherited ValueSet accessors are overridden to throw, so all access goes
 * through the underscore members.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.ValueSet;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.FilterOperatorEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * The resource name, profile and id in this annotation come from the constants declared below, so
 * editing one of those constants changes how HAPI names and profiles this type. Extending ValueSet
 * keeps instances usable wherever the library expects a DSTU2 value set. CuraFhirResource is the
 * contract behind the setValuesFromMap and wrap overrides further down.
 */
@ResourceDef(name = CuraValueSetFHIR.FHIR_NAME, profile = CuraValueSetFHIR.FHIR_PROFILE, id = CuraValueSetFHIR.FHIR_ID)
@Description(value = "Codes in the value set")
public class CuraValueSetFHIR extends ValueSet implements CuraFhirResource {
    
    // Constants for the FHIR name, profile, id, fields and extensionUrls
    public static final String EXTURL_EDITABLE = "http://curafhir.dk/x/CuraValueSet/editable";
    public static final String EXTURL_EDITABLEWITHOUTWARNINGS = "http://curafhir.dk/x/CuraValueSet/editableWithoutWarnings";
    public static final String EXTURL_HASHCODE = "http://curafhir.dk/x/CuraValueSet/hashCode";
    public static final String EXTURL_PRODUCTOWNED = "http://curafhir.dk/x/CuraValueSet/productOwned";
    public static final String FHIR_ID = "CuraValueSet";
    public static final String FHIR_NAME = "ValueSet";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraValueSet";
    public static final String FIELD_CODESYSTEM = "codeSystem";
    public static final String FIELD_COMPOSE = "compose";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_EDITABLE = "editable";
    public static final String FIELD_EDITABLEWITHOUTWARNINGS = "editableWithoutWarnings";
    public static final String FIELD_EXPANSION = "expansion";
    public static final String FIELD_HASHCODE = "hashCode";
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PRODUCTOWNED = "productOwned";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_URL = "url";
    
    // Extension based fields
    @ca.uhn.fhir.model.api.annotation.Extension(
        url = EXTURL_EDITABLE,
        definedLocally = false,
        isModifier = false)
    @Child(name = FIELD_EDITABLE, type = {BooleanDt.class})
    @Description(shortDefinition = "",
        value = "Whether the value set is editable in the generic value set editor. If this is not true, then the value set should not be editable in the editor.")
    protected BooleanDt ourEditable;
    /**
     * Boolean extension stored beside editable. Nothing in this class links the two, so a value
     * set can carry either one, both or neither. Search reports each of them separately as the
     * boolean's text, "true" or "false".
     */
    @ca.uhn.fhir.model.api.annotation.Extension(
        url = EXTURL_EDITABLEWITHOUTWARNINGS,
        definedLocally = false,
        isModifier = false)
    @Child(name = FIELD_EDITABLEWITHOUTWARNINGS, type = {BooleanDt.class})
    @Description(shortDefinition = "",
        value = "Whether the value set is editable in the generic value set editor without warnings. If this is not true, there should be shown warnings that the code may not be able to handle changed performed after configuration phase when the system is in production.")
    protected BooleanDt ourEditableWithoutWarnings;
    /**
     * Stored as a StringDt and read from the extension map like the other extensions. It has no
     * connection to the Java hashCode() at the end of the class, which uses only the resource id.
     * Search returns this field through toString, while the boolean extensions use
     * getValueAsString.
     */
    @ca.uhn.fhir.model.api.annotation.Extension(
        url = EXTURL_HASHCODE,
        definedLocally = false,
        isModifier = false)
    @Child(name = FIELD_HASHCODE, type = {StringDt.class})
    @Description(shortDefinition = "",
        value = "Hash code for the contents (expansion) of the value set")
    protected StringDt ourHashCode;
    /**
     * Read from the extension map under EXTURL_PRODUCTOWNED, with at most one entry allowed. Like
     * every extension field, it is reassigned on each setValuesFromMap call; when the key is
     * missing, getValueFromObject is given null input.
     */
    @ca.uhn.fhir.model.api.annotation.Extension(
        url = EXTURL_PRODUCTOWNED,
        definedLocally = false,
        isModifier = false)
    @Child(name = FIELD_PRODUCTOWNED, type = {BooleanDt.class})
    @Description(shortDefinition = "",
        value = "Whether the value set is owned by the Cura product and not the customer. If true, the value set is owned by the Cura product, else by the customer")
    protected BooleanDt ourProductOwned;
    // Direct element based fields
    @Child(order = -2, min = 0, max = 1, type = _Compose.class, name = FIELD_COMPOSE)
    @Description(shortDefinition = "", value = "A set of criteria that provide the content logical definition of the value set by including or excluding codes from outside this value set")
    protected _Compose ourCompose;
    /**
     * Holds the expanded codes as an _Expansion block. Its contains entries can nest through
     * _ExpansionContains. The expansion.* search paths are forwarded here only while this field is
     * not null.
     */
    @Child(order = -2, min = 0, max = 1, type = _Expansion.class, name = FIELD_EXPANSION)
    @Description(shortDefinition = "", value = "A value set can also be \"expanded\", where the value set is turned into a simple collection of enumerated codes. This element holds the expansion, if it has been performed")
    protected _Expansion ourExpansion;
    /**
     * Declared with type CodeDt but held as a BoundCodeDt tied to ConformanceResourceStatusEnum.
     * BoundCodeDt is a CodeDt, so the declaration fits. Both _getStatus and setValuesFromMap
     * create the value with that enum's binder.
     */
    @Child(order = -2, summary = true, min = 1, max = 1, type = CodeDt.class, name = FIELD_STATUS)
    @Description(shortDefinition = "status", value = "The status of the value set")
    protected BoundCodeDt<ConformanceResourceStatusEnum> ourStatus;
    /**
     * Marked min = 1 and summary = true. Search returns the raw string from getValue(), so a UriDt
     * without a value contributes null, which the filter at the end of
     * getFieldValuesForSearchParam removes.
     */
    @Child(order = -2, summary = true, min = 1, max = 1, type = UriDt.class, name = FIELD_URL)
    @Description(shortDefinition = "id", value = "An absolute URL that is used to identify this value set when it is referenced in a specification, model, design or an instance. This SHALL be a URL, SHOULD be globally unique, and SHOULD be an address at which this value set is (or will be) published")
    protected UriDt ourUrl;
    /**
     * A single IdentifierDt (max = 1). The inherited getIdentifier() override further down throws,
     * so this field is reached through _getIdentifier. For search it is flattened to system|value.
     */
    @Child(order = -2, summary = true, min = 0, max = 1, type = IdentifierDt.class, name = FIELD_IDENTIFIER)
    @Description(shortDefinition = "id", value = "Formal identifier that is used to identify this value set when it is represented in other formats, or referenced in a specification, model, design or an instance.")
    protected IdentifierDt ourIdentifier;
    /**
     * Free-text name, read from the map key "name". The inherited setName and getName overloads
     * throw, so _getName and _setName are the only way to reach it.
     */
    @Child(order = -2, summary = true, min = 0, max = 1, type = StringDt.class, name = FIELD_NAME)
    @Description(shortDefinition = "", value = "A free text natural language name describing the value set")
    protected StringDt ourName;
    /**
     * Description text. Search reports it with toString, and like every other value it is dropped
     * if that yields null, the text "null" or an empty string.
     */
    @Child(order = -2, summary = true, min = 0, max = 1, type = StringDt.class, name = FIELD_DESCRIPTION)
    @Description(shortDefinition = "", value = "A free text natural language description of the use of the value set - reason for definition, \"the semantic space\" to be included in the value set, conditions of use, etc. The description may include a list of expected usages for the value set and can also describe the approach taken to build the value set.")
    protected StringDt ourDescription;
    /**
     * Inline code system block. Its concepts can nest through _CodeSystemConcept, and the
     * codeSystem.* search paths are forwarded here only while this field is not null.
     */
    @Child(order = -2, summary = true, min = 0, max = 1, type = _CodeSystem.class, name = FIELD_CODESYSTEM)
    @Description(shortDefinition = "", value = "A definition of a code system, inlined into the value set (as a packaging convenience). Note that the inline code system may be used from other value sets by referring to its (codeSystem.system) directly")
    protected _CodeSystem ourCodeSystem;
    // Elements that are deprecated or not yet supported
    /**
    * @deprecated
    * Field date is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "date") protected IElement ourDate;
    /**
    * @deprecated
    * Field experimental is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "experimental") protected IElement ourExperimental;
    /**
    * @deprecated
    * Field publisher is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "publisher") protected IElement ourPublisher;
    /**
    * @deprecated
    * Field contact is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "contact") protected IElement ourContact;
    /**
    * @deprecated
    * Field useContext is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "useContext") protected IElement ourUseContext;
    /**
    * @deprecated
    * Field requirements is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "requirements") protected IElement ourRequirements;
    /**
    * @deprecated
    * Field copyright is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "copyright") protected IElement ourCopyright;
    /**
    * @deprecated
    * Field extensible is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "extensible") protected IElement ourExtensible;
    /**
    * @deprecated
    * Field lockedDate is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "lockedDate") protected IElement ourLockedDate;
    /**
    * @deprecated
    * Field version is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "version") protected IElement ourVersion;
    /**
    * @deprecated
    * Field immutable is either deprecated or not yet supported by the CURA FHIR model
    */
    @Deprecated
    @Child(order = -2, min = 0, max = 0, name = "immutable") protected IElement ourImmutable;
    
    /**
     * The resource counts as empty only when the inherited ValueSet state is empty and every
     * custom field is null or empty. Twelve custom fields are listed here. A new field must be
     * added both here and in getAllPopulatedChildElementsOfType; otherwise a resource that holds
     * only that field is reported as empty.
     */
    @Override
    public boolean isEmpty() {
        return super.isEmpty() && ElementUtil.isEmpty(ourHashCode, ourEditable, ourEditableWithoutWarnings, ourProductOwned, ourUrl, ourIdentifier, ourName, ourStatus, ourDescription, ourCodeSystem, ourCompose, ourExpansion);
    }
    
    /**
     * Collects every populated element assignable to theType from the same twelve fields, in the
     * same order as isEmpty. The cast is unchecked because ElementUtil returns an untyped list;
     * only the requested class is checked, and that happens at run time. Children held in
     * inherited ValueSet fields are not part of this list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourHashCode, ourEditable, ourEditableWithoutWarnings, ourProductOwned, ourUrl, ourIdentifier, ourName, ourStatus, ourDescription, ourCodeSystem, ourCompose, ourExpansion);
    }
    
    /**
     * Lazy getter. The first call stores a new empty StringDt in the field and returns it, so a
     * caller can call setValue on the result and the resource keeps it. After that the field is
     * non-null, so the hashCode search branch runs even if nothing was written; its text is
     * dropped by the filter if it is null, "null" or empty.
     */
    public StringDt _getHashCode() {
        if (ourHashCode == null) {
            ourHashCode = new StringDt();
        }
        return ourHashCode;
    }
    
    /**
     * Stores the given instance itself and returns this so calls can be chained. Passing null
     * clears the field, and the next _getHashCode call then creates a fresh empty element.
     */
    public CuraValueSetFHIR _setHashCode(StringDt theValue) {
        ourHashCode = theValue;
        return this;
    }
    /**
     * Returns the same BooleanDt instance on every call once it exists, so setting a value on it
     * changes the resource directly. Calling it only to read still leaves an empty element in the
     * field; isEmpty keeps treating that element as empty.
     */
    public BooleanDt _getEditable() {
        if (ourEditable == null) {
            ourEditable = new BooleanDt();
        }
        return ourEditable;
    }
    
    /**
     * Each setter returns this as the outer resource type, so calls such as
     * _setEditable(a)._setProductOwned(b) can be chained on one resource.
     */
    public CuraValueSetFHIR _setEditable(BooleanDt theValue) {
        ourEditable = theValue;
        return this;
    }
    /**
     * Same lazy creation as _getEditable. The two booleans are independent instances, so writing
     * to one never changes the other.
     */
    public BooleanDt _getEditableWithoutWarnings() {
        if (ourEditableWithoutWarnings == null) {
            ourEditableWithoutWarnings = new BooleanDt();
        }
        return ourEditableWithoutWarnings;
    }
    
    /**
     * Replaces the field with the given instance. Null is accepted and makes the
     * editableWithoutWarnings search branch add nothing.
     */
    public CuraValueSetFHIR _setEditableWithoutWarnings(BooleanDt theValue) {
        ourEditableWithoutWarnings = theValue;
        return this;
    }
    /**
     * Creates an empty BooleanDt on first use. Until a value is set on it, the productOwned search
     * still yields nothing after filtering.
     */
    public BooleanDt _getProductOwned() {
        if (ourProductOwned == null) {
            ourProductOwned = new BooleanDt();
        }
        return ourProductOwned;
    }
    
    /**
     * Plain assignment. No check against editable or editableWithoutWarnings takes place.
     */
    public CuraValueSetFHIR _setProductOwned(BooleanDt theValue) {
        ourProductOwned = theValue;
        return this;
    }
    
    /*
     * Getter and setter for the fields
     */
    public UriDt _getUrl() {
        // Creates an empty UriDt on first use. getUrl and getUrlElement inherited from ValueSet
        // are overridden to throw, so this method is the way to read or write the url.
        if (ourUrl == null) {
            ourUrl = new UriDt();
        }
        return ourUrl;
    }
    
    /**
     * Replaces the url element. Any UriDt instance is accepted; its content is not checked.
     */
    public CuraValueSetFHIR _setUrl(UriDt theValue) {
        ourUrl = theValue;
        return this;
    }
    
    /**
     * Creates an IdentifierDt with neither system nor value filled in. Callers set both on the
     * returned object, and the identifier search branch joins them with a bar.
     */
    public IdentifierDt _getIdentifier() {
        if (ourIdentifier == null) {
            ourIdentifier = new IdentifierDt();
        }
        return ourIdentifier;
    }
    
    /**
     * Stores the identifier instance itself. The inherited setIdentifier throws, so this is the
     * only setter for the field.
     */
    public CuraValueSetFHIR _setIdentifier(IdentifierDt theValue) {
        ourIdentifier = theValue;
        return this;
    }
    
    /**
     * Lazily creates the name element. The inherited getName and getNameElement throw.
     */
    public StringDt _getName() {
        if (ourName == null) {
            ourName = new StringDt();
        }
        return ourName;
    }
    
    /**
     * Plain assignment; null clears the name so that search on name adds nothing.
     */
    public CuraValueSetFHIR _setName(StringDt theValue) {
        ourName = theValue;
        return this;
    }
    
    /**
     * Unlike the other lazy getters, this one must pass
     * ConformanceResourceStatusEnum.VALUESET_BINDER, because a BoundCodeDt needs a binder to
     * convert between its code string and the enum. setValuesFromMap uses the same binder, so both
     * paths produce the same kind of object.
     */
    public BoundCodeDt<ConformanceResourceStatusEnum> _getStatus() {
        if (ourStatus == null) {
            ourStatus = new BoundCodeDt<ConformanceResourceStatusEnum>(ConformanceResourceStatusEnum.VALUESET_BINDER);
        }
        return ourStatus;
    }
    
    /**
     * Stores the caller's BoundCodeDt as it is; the field is not rebuilt with the class's own
     * binder.
     */
    public CuraValueSetFHIR _setStatus(BoundCodeDt<ConformanceResourceStatusEnum> theValue) {
        ourStatus = theValue;
        return this;
    }
    
    /**
     * Creates an empty StringDt on first use. The inherited getDescription and setDescription
     * throw.
     */
    public StringDt _getDescription() {
        if (ourDescription == null) {
            ourDescription = new StringDt();
        }
        return ourDescription;
    }
    
    /**
     * Plain assignment; returns this so calls can be chained.
     */
    public CuraValueSetFHIR _setDescription(StringDt theValue) {
        ourDescription = theValue;
        return this;
    }
    
    /**
     * Creates an empty _CodeSystem block. Its concept list is also created on demand, so a caller
     * can build an inline code system through _getCodeSystem()._getConcept().add without null
     * checks.
     */
    public _CodeSystem _getCodeSystem() {
        if (ourCodeSystem == null) {
            ourCodeSystem = new _CodeSystem();
        }
        return ourCodeSystem;
    }
    
    /**
     * Accepts only the Cura _CodeSystem type. The inherited setCodeSystem, which takes a plain
     * ValueSet.CodeSystem, throws.
     */
    public CuraValueSetFHIR _setCodeSystem(_CodeSystem theValue) {
        ourCodeSystem = theValue;
        return this;
    }
    
    /**
     * Returns the Cura _Compose type, not ValueSet.Compose. The inherited getCompose and
     * setCompose throw, so compose content is built through this object and its _getInclude list.
     */
    public _Compose _getCompose() {
        if (ourCompose == null) {
            ourCompose = new _Compose();
        }
        return ourCompose;
    }
    
    /**
     * Stores the given _Compose instance. The compose search branch reads the instance stored
     * here.
     */
    public CuraValueSetFHIR _setCompose(_Compose theValue) {
        ourCompose = theValue;
        return this;
    }
    
    /**
     * Creates an empty _Expansion on first use. Its parameter and contains lists are created on
     * demand as well.
     */
    public _Expansion _getExpansion() {
        if (ourExpansion == null) {
            ourExpansion = new _Expansion();
        }
        return ourExpansion;
    }
    
    /**
     * Replaces the whole expansion. There is no merge with an existing expansion.
     */
    public CuraValueSetFHIR _setExpansion(_Expansion theValue) {
        ourExpansion = theValue;
        return this;
    }
    
    /*
     * Set all values of this object from a map.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Every field assigned in this method is overwritten even when its key is absent, so
        // calling it on a populated object replaces the content rather than merging into it. The
        // id comes first, taken from the map through getIdFromObject.
        this.setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        // Contained resources are built from the "contained" entry and set on the inherited
        // contained list.
        this.setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));
        // hasExtension guards every cast below. Casting null succeeds in Java, but the get or
        // containsKey call that follows would then throw NullPointerException on a map without an
        // "extension" entry.
        final boolean hasExtension = valueMap.get("extension") != null;
        // Both locals are reused for each field in turn. extensionList only feeds the size check,
        // and prevExtensionObj holds the single value taken out of a possible list.
        Object extensionList;
        Object prevExtensionObj;
        
        // ########## Validate and set internal fields
        // Validate 1 length extension list for hashCode
        extensionList = hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_HASHCODE) : null;
        // The extension entry is cast to a MultiValuedMap keyed by URL. get returns every value
        // stored under the URL, so two hashCode extensions are passed to the size check with limit
        // 1 before any of them is read. For an absent URL, MultiValuedMap.get returns an empty
        // collection, not null.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_HASHCODE, 1);
        // The containsKey test is needed: get on an absent key returns an empty collection, and
        // calling iterator().next() on it would throw NoSuchElementException. With the key
        // present, only the first stored value is passed on, and this resource is given as the
        // owner.
        ourHashCode = ValueFromObjectUtil.getValueFromObject(valueMap,
                (!hasExtension || !((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_HASHCODE)) ?
                        null : ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_HASHCODE).iterator().next(),
                StringDt.class,
                this);
        // Validate 1 length extension list for editable
        extensionList = hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_EDITABLE) : null;
        // Same size rule as for hashCode, applied to the editable URL.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_EDITABLE, 1);
        // Same lookup as for hashCode, converted to BooleanDt. The raw object stored under the URL
        // is passed on unchanged.
        ourEditable = ValueFromObjectUtil.getValueFromObject(valueMap,
                (!hasExtension || !((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_EDITABLE)) ?
                        null : ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_EDITABLE).iterator().next(),
                BooleanDt.class,
                this);
        // Validate 1 length extension list for editableWithoutWarnings
        extensionList = hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_EDITABLEWITHOUTWARNINGS) : null;
        // The editableWithoutWarnings URL gets its own check with limit 1, independent of
        // editable.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_EDITABLEWITHOUTWARNINGS, 1);
        // Read the same way as editable. When the key is absent, null is passed to the conversion.
        ourEditableWithoutWarnings = ValueFromObjectUtil.getValueFromObject(valueMap,
                (!hasExtension || !((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_EDITABLEWITHOUTWARNINGS)) ?
                        null : ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_EDITABLEWITHOUTWARNINGS).iterator().next(),
                BooleanDt.class,
                this);
        // Validate 1 length extension list for productOwned
        extensionList = hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_PRODUCTOWNED) : null;
        // Last of the four extension checks. All four run before any direct field is read.
        ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_PRODUCTOWNED, 1);
        // After this assignment all four extension fields have been rebuilt, whatever fields this
        // object held before.
        ourProductOwned = ValueFromObjectUtil.getValueFromObject(valueMap,
                (!hasExtension || !((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_PRODUCTOWNED)) ?
                        null : ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_PRODUCTOWNED).iterator().next(),
                BooleanDt.class,
                this);
        
        // ########## Validate and set direct fields
        // Validate 1 length list for url
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("url"), "url", 1);
        // A direct field can arrive as a single object or as a list. A list is reduced to its
        // first element after the size check, so url given as ["u"] and as "u" both pass "u" on.
        // An empty list reaches get(0) and throws IndexOutOfBoundsException unless
        // validateMaxSizeOfList has already rejected it.
        prevExtensionObj = (valueMap.get("url") instanceof List) ? ((List<Object>) valueMap.get("url")).get(0) : valueMap.get("url");
        // The value is converted to UriDt with the whole valueMap and this resource as extra
        // arguments. The same call shape repeats for each direct field below; only the key and the
        // target class change.
        ourUrl = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj, UriDt.class, this);
        // Validate 1 length list for identifier
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), "identifier", 1);
        // Identifier follows the same take-the-first-element rule as url.
        prevExtensionObj = (valueMap.get("identifier") instanceof List) ? ((List<Object>) valueMap.get("identifier")).get(0) : valueMap.get("identifier");
        // Converted to the composite IdentifierDt, not a primitive type.
        ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj, IdentifierDt.class, this);
        // Validate 1 length list for name
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("name"), "name", 1);
        // Name follows the same single-value rule: an object is used as it is, and a list supplies
        // its first element.
        prevExtensionObj = (valueMap.get("name") instanceof List) ? ((List<Object>) valueMap.get("name")).get(0) : valueMap.get("name");
        ourName = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj, StringDt.class, this);
        // Validate 1 length list for status
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("status"), "status", 1);
        // The status value is taken out of a possible list the same way as the fields above.
        prevExtensionObj = (valueMap.get("status") instanceof List) ? ((List<Object>) valueMap.get("status")).get(0) : valueMap.get("status");
        // Status skips getValueFromObject and the owner argument. The value is turned into a
        // BoundCodeDt by a separate helper that receives the enum's binder, matching how
        // _getStatus creates it.
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(prevExtensionObj, ConformanceResourceStatusEnum.VALUESET_BINDER);
        // Validate 1 length list for description
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("description"), "description", 1);
        // Description is read from the literal "description" key, which matches FIELD_DESCRIPTION.
        prevExtensionObj = (valueMap.get("description") instanceof List) ? ((List<Object>) valueMap.get("description")).get(0) : valueMap.get("description");
        ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj, StringDt.class, this);
        // Validate 1 length list for codeSystem
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("codeSystem"), "codeSystem", 1);
        // codeSystem is limited to one entry, like the other block fields at this level.
        prevExtensionObj = (valueMap.get("codeSystem") instanceof List) ? ((List<Object>) valueMap.get("codeSystem")).get(0) : valueMap.get("codeSystem");
        // _CodeSystem, _Compose and _Expansion are block classes whose setValuesFromMap takes a
        // parentResource parameter. At this level the owner argument is this resource.
        ourCodeSystem = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj, _CodeSystem.class, this);
        // Validate 1 length list for compose
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("compose"), "compose", 1);
        // compose is a single block (max = 1), so a list of two compose entries goes to the size
        // check with limit 1.
        prevExtensionObj = (valueMap.get("compose") instanceof List) ? ((List<Object>) valueMap.get("compose")).get(0) : valueMap.get("compose");
        // Converted to _Compose, whose own setValuesFromMap reads the "include" list.
        ourCompose = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj, _Compose.class, this);
        // Validate 1 length list for expansion
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("expansion"), "expansion", 1);
        // Expansion is read last among the direct fields and follows the same single-value rule.
        prevExtensionObj = (valueMap.get("expansion") instanceof List) ? ((List<Object>) valueMap.get("expansion")).get(0) : valueMap.get("expansion");
        // Converted to _Expansion, which in turn reads parameter and contains lists.
        ourExpansion = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj, _Expansion.class, this);
        
        // Called last, after every field is set. The four extension URLs read above are listed as
        // known. Nested blocks pass either an empty list or, for _ExpansionContains, their own
        // three URLs.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
                EXTURL_HASHCODE,
                EXTURL_EDITABLE,
                EXTURL_EDITABLEWITHOUTWARNINGS,
                EXTURL_PRODUCTOWNED), valueMap);
    }
    
    /**
     * Returns the string values this resource holds for a search parameter name. Top-level names
     * are answered here; dotted names are forwarded unchanged to the nested block, which matches
     * the full path itself. For example, compose.include.concept.code goes to _Compose, then to
     * each _ComposeInclude, then to each _ComposeIncludeConcept, collecting one code per concept.
     * An unknown name falls through the switch and gives an empty list. A null name throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Create result list and add the values found
        final List<String> result = new ArrayList<>();
        // Each case adds at most one value for a scalar field; the dotted cases may add many.
        switch(searchParam) {
            // Uses the inherited resource id. Only a non-empty id contributes, and getValue
            // returns the id's full string form.
            case "_id":
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            // hashCode is searched through toString on the StringDt, not through getValue.
            case "hashCode":
                if (ourHashCode != null) {
                    result.add(ourHashCode.toString());
                }
                break;
            // getValueAsString turns the boolean into "true" or "false"; an unset BooleanDt
            // contributes nothing after filtering.
            case "editable":
                if (ourEditable != null) {
                    result.add(ourEditable.getValueAsString());
                }
                break;
            case "editableWithoutWarnings":
                if (ourEditableWithoutWarnings != null) {
                    result.add(ourEditableWithoutWarnings.getValueAsString());
                }
                break;
            case "productOwned":
                if (ourProductOwned != null) {
                    result.add(ourProductOwned.getValueAsString());
                }
                break;
            // Raw URI string from getValue.
            case "url":
                if (ourUrl != null) {
                    result.add(ourUrl.getValue());
                }
                break;
            // System and value are joined with a bar, so system s and value 7 give "s|7".
            case "identifier":
                if (ourIdentifier != null) {
                    result.add(ourIdentifier.getSystem() + "|" + ourIdentifier.getValue());
                }
                break;
            // Name and description both use toString, like hashCode.
            case "name":
                if (ourName != null) {
                    result.add(ourName.toString());
                }
                break;
            // getValue gives the status code string held by the BoundCodeDt.
            case "status":
                if (ourStatus != null) {
                    result.add(ourStatus.getValue());
                }
                break;
            case "description":
                if (ourDescription != null) {
                    result.add(ourDescription.toString());
                }
                break;
            // The six codeSystem paths are passed to _CodeSystem unchanged. This case list must
            // stay in step with the cases in _CodeSystem and _CodeSystemConcept, since a path
            // missing here never reaches them.
            case "codeSystem.system":
            case "codeSystem.caseSensitive":
            case "codeSystem.concept.code":
            case "codeSystem.concept.display":
            case "codeSystem.concept.abstract":
            case "codeSystem.concept.concept":
                if (ourCodeSystem != null) {
                    result.addAll(ourCodeSystem.getFieldValuesForSearchParam(searchParam));
                }
                break;
            // The seven compose paths go to _Compose, which hands them on to each include.
            case "compose.include.system":
            case "compose.include.version":
            case "compose.include.concept.code":
            case "compose.include.concept.display":
            case "compose.include.filter.property":
            case "compose.include.filter.op":
            case "compose.include.filter.value":
                if (ourCompose != null) {
                    result.addAll(ourCompose.getFieldValuesForSearchParam(searchParam));
                }
                break;
            // All fifteen expansion paths go to _Expansion. It answers four of them from its own
            // fields and passes the rest to parameters or contains entries.
            case "expansion.identifier":
            case "expansion.timestamp":
            case "expansion.total":
            case "expansion.offset":
            case "expansion.parameter.name":
            case "expansion.parameter.value":
            case "expansion.contains.system":
            case "expansion.contains.abstract":
            case "expansion.contains.version":
            case "expansion.contains.code":
            case "expansion.contains.display":
            case "expansion.contains.contains":
            case "expansion.contains.description":
            case "expansion.contains.validityStart":
            case "expansion.contains.validityEnd":
                if (ourExpansion != null) {
                    result.addAll(ourExpansion.getFieldValuesForSearchParam(searchParam));
                }
                break;
        }
        // Removes every null, every literal "null" and every empty string, so ["a", null, "",
        // "null", "b"] becomes ["a", "b"]. Nested blocks apply the same filter before returning,
        // and duplicates are kept.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }
    
    /*
     * Various embedded classes
     */
    @Block
    public static class _Compose extends ValueSet.Compose implements CuraFhirDataType {
        /**
         * Holds the include list of a value set's compose element. Exclude and import are declared
         * with zero cardinality, and every inherited ValueSet.Compose accessor is overridden to
         * throw, so the list is reached only through _getInclude and _setInclude.
         */
        public static final String FIELD_INCLUDE = "include";
        // Direct element based fields
        @Child(order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _ComposeInclude.class, name = FIELD_INCLUDE, summary = true)
        @Description(shortDefinition = "", value = "Include one or more codes from a code system")
        protected List<_ComposeInclude> ourInclude;
        // Elements that are deprecated or not yet supported
        /**
        * @deprecated
        * Field exclude is either deprecated or not yet supported by the CURA FHIR model
        */
        @Deprecated
        @Child(order = -2, min = 0, max = 0, name = "exclude") protected IElement ourExclude;
        /**
        * @deprecated
        * Field import is either deprecated or not yet supported by the CURA FHIR model
        */
        @Deprecated
        @Child(order = -2, min = 0, max = 0, name = "import") protected IElement ourImport;
        
        /**
         * Empty when the inherited part is empty and the include list is null or empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourInclude);
        }
        
        /**
         * Only ourInclude is walked; the exclude and import placeholder fields are not included.
         */
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourInclude);
        }
        
        /*
         * Getter and setter for the fields
         */
        public List<_ComposeInclude> _getInclude() {
            // Returns the live ArrayList, created on the first call. Adding to it changes the
            // block directly, and the compose search iterates this same list.
            if (ourInclude == null) {
                ourInclude = new ArrayList<>();
            }
            return ourInclude;
        }
        
        /**
         * Stores the caller's list itself, so later changes the caller makes to that list also
         * change the block. Null is accepted and makes the search branch skip the includes.
         */
        public _Compose _setInclude(List<_ComposeInclude> theValue) {
            ourInclude = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Only getIdPart() of the id parsed from the map is kept, as this block's
            // element-specific id.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // include can hold many entries (max unlimited), so it has no size check. It goes
            // through getValueFromObjectInList with _ComposeInclude as the element class and with
            // the owning resource, not this block, as the owner.
            ourInclude = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("include"), _ComposeInclude.class, parentResource);
            // The empty list marks no extension URL as known, since _Compose declares no extension
            // fields. Both the block and the owning resource are passed.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * Accepts only the seven compose.include paths and passes each one to every include in
         * list order, joining their results. Two includes with systems a and b give [a, b] for
         * compose.include.system.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "compose.include.system":
                case "compose.include.version":
                case "compose.include.concept.code":
                case "compose.include.concept.display":
                case "compose.include.filter.property":
                case "compose.include.filter.op":
                case "compose.include.filter.value":
                    // A null list adds nothing; an include that yields nothing adds nothing
                    // either.
                    if(ourInclude != null) {
                        for(_ComposeInclude x : ourInclude) {
                            result.addAll(x.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
            }
            // Same filter as at the top level; entries from the includes are already filtered
            // there.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public Compose addExclude(ComposeInclude theValue) {
            // Throws on every call. Exclude exists here only as a zero-cardinality placeholder
            // field, so both the add and set forms are blocked.
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public Compose addImport(UriDt theValue) {
            // Import is blocked in both its UriDt and String forms, as are its getters below.
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public Compose addImport(String theUri) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Compose addInclude(ComposeInclude theValue) {
            // Blocks the inherited way to add an include, which takes a plain
            // ValueSet.ComposeInclude. The Cura list is typed _ComposeInclude, so entries must be
            // added through _getInclude().
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public Compose setExclude(List<ComposeInclude> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public Compose setImport(List<UriDt> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Compose setInclude(List<ComposeInclude> theValue) {
            // The list setter of the base type is blocked; _setInclude takes a list of
            // _ComposeInclude instead.
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public ComposeInclude addExclude() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude addInclude() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public ComposeInclude getExcludeFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude getIncludeFirstRep() {
            // Throws instead of returning the inherited first entry. Code that used it to get an
            // include must go through _getInclude().
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public UriDt addImport() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public UriDt getImportFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public List<ComposeInclude> getExclude() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public List<UriDt> getImport() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<ComposeInclude> getInclude() {
            // Throws instead of returning the inherited list. The data lives in ourInclude, which
            // only _getInclude exposes.
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * One include entry: a required system, an optional version, and lists of concepts and
     * filters. Search answers system and version here and passes the concept and filter paths on
     * to each child.
     */
    @Block
    public static class _ComposeInclude extends ValueSet.ComposeInclude implements CuraFhirDataType {
        public static final String FIELD_CONCEPT = "concept";
        public static final String FIELD_FILTER = "filter";
        public static final String FIELD_SYSTEM = "system";
        public static final String FIELD_VERSION = "version";
        // Direct element based fields
        @Child(order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _ComposeIncludeConcept.class, name = FIELD_CONCEPT)
        @Description(shortDefinition = "", value = "Specifies a concept to be included or excluded.")
        protected List<_ComposeIncludeConcept> ourConcept;
        /**
         * Filters are unbounded, and every one of them is visited by the search.
         */
        @Child(order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _ComposeIncludeFilter.class, name = FIELD_FILTER)
        @Description(shortDefinition = "", value = "Select concepts by specify a matching criteria based on the properties (including relationships) defined by the system. If multiple filters are specified, they SHALL all be true.")
        protected List<_ComposeIncludeFilter> ourFilter;
        /**
         * Declared min = 1 and summary = true. setValuesFromMap reads it with the same
         * single-value rule as optional fields.
         */
        @Child(order = -2, min = 1, max = 1, type = UriDt.class, name = FIELD_SYSTEM, summary = true)
        @Description(shortDefinition = "", value = "An absolute URI which is the code system from which the selected codes come from")
        protected UriDt ourSystem;
        /**
         * Optional version text; search reports it through toString.
         */
        @Child(order = -2, min = 0, max = 1, type = StringDt.class, name = FIELD_VERSION, summary = true)
        @Description(shortDefinition = "", value = "The version of the code system that the codes are selected from")
        protected StringDt ourVersion;
        
        /**
         * Empty only when the inherited part, system, version and both lists are all empty.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourSystem, ourVersion, ourConcept, ourFilter);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourSystem, ourVersion, ourConcept, ourFilter);
        }
        
        /*
         * Getter and setter for the fields
         */
        public UriDt _getSystem() {
            // Creates an empty UriDt on first use. The inherited getSystem and setSystem overloads
            // throw.
            if (ourSystem == null) {
                ourSystem = new UriDt();
            }
            return ourSystem;
        }
        
        public _ComposeInclude _setSystem(UriDt theValue) {
            ourSystem = theValue;
            return this;
        }
        
        /**
         * Same lazy pattern as _getSystem, for the optional version.
         */
        public StringDt _getVersion() {
            if (ourVersion == null) {
                ourVersion = new StringDt();
            }
            return ourVersion;
        }
        
        public _ComposeInclude _setVersion(StringDt theValue) {
            ourVersion = theValue;
            return this;
        }
        
        /**
         * Live concept list, created on demand. Code added here is searched under
         * compose.include.concept.code.
         */
        public List<_ComposeIncludeConcept> _getConcept() {
            if (ourConcept == null) {
                ourConcept = new ArrayList<>();
            }
            return ourConcept;
        }
        
        /**
         * Stores the caller's list itself, not a copy.
         */
        public _ComposeInclude _setConcept(List<_ComposeIncludeConcept> theValue) {
            ourConcept = theValue;
            return this;
        }
        
        /**
         * Live filter list, created on demand. Entries are _ComposeIncludeFilter, whose op must
         * use the FilterOperatorEnum binder.
         */
        public List<_ComposeIncludeFilter> _getFilter() {
            if (ourFilter == null) {
                ourFilter = new ArrayList<>();
            }
            return ourFilter;
        }
        
        public _ComposeInclude _setFilter(List<_ComposeIncludeFilter> theValue) {
            ourFilter = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Gets its element id the same way as _Compose, and passes the owning resource, not
            // this block, to every conversion below.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // ########## Validate and set direct fields
            // Validate 1 length list for system
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("system"), "system", 1);
            // A system given as ["s"] becomes "s", and a plain "s" is passed on unchanged.
            Object prevExtensionObj3 = (valueMap.get("system") instanceof List) ? ((List<Object>) valueMap.get("system")).get(0) : valueMap.get("system");
            ourSystem = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj3, UriDt.class, parentResource);
            // Validate 1 length list for version
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("version"), "version", 1);
            // Version follows the same single-value rule, with StringDt as the target.
            Object prevExtensionObj5 = (valueMap.get("version") instanceof List) ? ((List<Object>) valueMap.get("version")).get(0) : valueMap.get("version");
            ourVersion = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj5, StringDt.class, parentResource);
            // Concept and filter are unbounded lists, so neither has a size check; both go through
            // getValueFromObjectInList.
            ourConcept = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("concept"), _ComposeIncludeConcept.class, parentResource);
            // Filters are built as _ComposeIncludeFilter; each one reads property, op and value
            // from its own map.
            ourFilter = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("filter"), _ComposeIncludeFilter.class, parentResource);
            // No extension fields are declared on this block, so the list of known URLs is empty.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * Answers the seven compose.include paths for this single include. The concept and filter
         * paths loop over every child and join their results.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                // System is reported as the raw URI string.
                case "compose.include.system":
                    if (ourSystem != null) {
                        result.add(ourSystem.getValue());
                    }
                    break;
                // Version uses toString, while system uses getValue.
                case "compose.include.version":
                    if (ourVersion != null) {
                        result.add(ourVersion.toString());
                    }
                    break;
                // Both concept paths go to every concept; each concept returns only the field that
                // path names.
                case "compose.include.concept.code":
                case "compose.include.concept.display":
                    if(ourConcept != null) {
                        for(_ComposeIncludeConcept x : ourConcept) {
                            result.addAll(x.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
                // The three filter paths go to every filter in order, so two filters give two
                // values for compose.include.filter.op.
                case "compose.include.filter.property":
                case "compose.include.filter.op":
                case "compose.include.filter.value":
                    if(ourFilter != null) {
                        for(_ComposeIncludeFilter x : ourFilter) {
                            result.addAll(x.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
            }
            // Children already filter their own output; this pass covers the system and version
            // values added here.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public ComposeInclude addConcept(ComposeIncludeConcept theValue) {
            // Throws. A plain ComposeIncludeConcept cannot be added; use _getConcept().add with a
            // _ComposeIncludeConcept.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude addFilter(ComposeIncludeFilter theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude setConcept(List<ComposeIncludeConcept> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude setFilter(List<ComposeIncludeFilter> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude setSystem(UriDt theValue) {
            // Both setSystem overloads throw. A system written through the base API would land in
            // the inherited field, which the search code here, reading ourSystem, never sees.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude setSystem( String theUri) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude setVersion(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeInclude setVersion( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeConcept addConcept() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeConcept getConceptFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeFilter addFilter() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeFilter getFilterFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public StringDt getVersionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public UriDt getSystemElement() {
            // The element getters are blocked along with the value getters; _getSystem returns the
            // element that is actually used.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getSystem() {
            // Throws instead of returning a String; read the value with _getSystem().getValue().
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getVersion() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<ComposeIncludeConcept> getConcept() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<ComposeIncludeFilter> getFilter() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * A single concept listed explicitly in an include, with a required code and an optional
     * display. Designation is declared with zero cardinality and its accessors throw.
     */
    @Block
    public static class _ComposeIncludeConcept extends ValueSet.ComposeIncludeConcept implements CuraFhirDataType {
        public static final String FIELD_CODE = "code";
        public static final String FIELD_DISPLAY = "display";
        // Direct element based fields
        @Child(order = -2, min = 1, max = 1, type = CodeDt.class, name = FIELD_CODE)
        @Description(shortDefinition = "", value = "Specifies a code for the concept to be included or excluded")
        protected CodeDt ourCode;
        /**
         * Display text is optional. Search reports it with toString.
         */
        @Child(order = -2, min = 0, max = 1, type = StringDt.class, name = FIELD_DISPLAY)
        @Description(shortDefinition = "", value = "The text to display to the user for this concept in the context of this valueset. If no display is provided, then applications using the value set use the display specified for the code by the system")
        protected StringDt ourDisplay;
        // Elements that are deprecated or not yet supported
        /**
        * @deprecated
        * Field designation is either deprecated or not yet supported by the CURA FHIR model
        */
        @Deprecated
        @Child(order = -2, min = 0, max = 0, name = "designation") protected IElement ourDesignation;
        
        /**
         * Only code and display are checked beside the inherited part; the designation placeholder
         * is ignored.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourDisplay);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourCode, ourDisplay);
        }
        
        /*
         * Getter and setter for the fields
         */
        public CodeDt _getCode() {
            // Creates an empty CodeDt on first use. The inherited getCode, getCodeElement and
            // setCode throw.
            if (ourCode == null) {
                ourCode = new CodeDt();
            }
            return ourCode;
        }
        
        /**
         * Stores the CodeDt instance itself; no check is made against any code system.
         */
        public _ComposeIncludeConcept _setCode(CodeDt theValue) {
            ourCode = theValue;
            return this;
        }
        
        /**
         * Lazy display element, following the same pattern as _getCode.
         */
        public StringDt _getDisplay() {
            if (ourDisplay == null) {
                ourDisplay = new StringDt();
            }
            return ourDisplay;
        }
        
        public _ComposeIncludeConcept _setDisplay(StringDt theValue) {
            ourDisplay = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The element id is taken from the concept's own map, not from its parent include.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // ########## Validate and set direct fields
            // Validate 1 length list for code
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
            // A code given as ["c"] or as "c" is passed on as "c".
            Object prevExtensionObj7 = (valueMap.get("code") instanceof List) ? ((List<Object>) valueMap.get("code")).get(0) : valueMap.get("code");
            ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj7, CodeDt.class, parentResource);
            // Validate 1 length list for display
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("display"), "display", 1);
            Object prevExtensionObj9 = (valueMap.get("display") instanceof List) ? ((List<Object>) valueMap.get("display")).get(0) : valueMap.get("display");
            // Display uses the same rule with StringDt as the target.
            ourDisplay = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj9, StringDt.class, parentResource);
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * Answers only the two concept paths; any other name yields an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                // getValue gives the plain code string, and null when unset; the filter below
                // drops null.
                case "compose.include.concept.code":
                    if (ourCode != null) {
                        result.add(ourCode.getValue());
                    }
                    break;
                case "compose.include.concept.display":
                    if (ourDisplay != null) {
                        result.add(ourDisplay.toString());
                    }
                    break;
            }
            // Drops null, "null" and empty strings before the include merges this list into its
            // own.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public ComposeIncludeConcept addDesignation(CodeSystemConceptDesignation theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeConcept setCode(CodeDt theValue) {
            // Both setCode overloads throw; use _setCode or _getCode().setValue.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeConcept setCode( String theCode) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public ComposeIncludeConcept setDesignation(List<CodeSystemConceptDesignation> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeConcept setDisplay(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeConcept setDisplay( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConceptDesignation addDesignation() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConceptDesignation getDesignationFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeDt getCodeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public StringDt getDisplayElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getCode() {
            // Throws instead of returning the inherited code; the code lives in ourCode.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getDisplay() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public List<CodeSystemConceptDesignation> getDesignation() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * A filter criterion on an include. Property, op and value are all min 1. Op is a BoundCodeDt
     * over FilterOperatorEnum, so it is built with that enum's binder both in _getOp and in
     * setValuesFromMap.
     */
    @Block
    public static class _ComposeIncludeFilter extends ValueSet.ComposeIncludeFilter implements CuraFhirDataType {
        public static final String FIELD_OP = "op";
        public static final String FIELD_PROPERTY = "property";
        public static final String FIELD_VALUE = "value";
        // Direct element based fields
        @Child(order = -2, min = 1, max = 1, type = CodeDt.class, name = FIELD_PROPERTY)
        @Description(shortDefinition = "", value = "A code that identifies a property defined in the code system")
        protected CodeDt ourProperty;
        /**
         * Declared with type CodeDt; the BoundCodeDt held here is a CodeDt, so the declaration
         * fits.
         */
        @Child(order = -2, min = 1, max = 1, type = CodeDt.class, name = FIELD_OP)
        @Description(shortDefinition = "", value = "The kind of operation to perform as a part of the filter criteria")
        protected BoundCodeDt<FilterOperatorEnum> ourOp;
        /**
         * The filter value is held as a CodeDt, whatever kind of match value it carries.
         */
        @Child(order = -2, min = 1, max = 1, type = CodeDt.class, name = FIELD_VALUE)
        @Description(shortDefinition = "", value = "The match value may be either a code defined by the system, or a string value, which is a regex match on the literal string of the property value")
        protected CodeDt ourValue;
        
        /**
         * Empty only when property, op and value are all empty, along with the inherited part.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourProperty, ourOp, ourValue);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourProperty, ourOp, ourValue);
        }
        
        /*
         * Getter and setter for the fields
         */
        public CodeDt _getProperty() {
            // Creates an empty CodeDt for the property on first use.
            if (ourProperty == null) {
                ourProperty = new CodeDt();
            }
            return ourProperty;
        }
        
        public _ComposeIncludeFilter _setProperty(CodeDt theValue) {
            ourProperty = theValue;
            return this;
        }
        
        /**
         * Must pass FilterOperatorEnum.VALUESET_BINDER so the code string and the enum can be
         * converted either way.
         */
        public BoundCodeDt<FilterOperatorEnum> _getOp() {
            if (ourOp == null) {
                ourOp = new BoundCodeDt<FilterOperatorEnum>(FilterOperatorEnum.VALUESET_BINDER);
            }
            return ourOp;
        }
        
        /**
         * Stores the caller's BoundCodeDt as it is.
         */
        public _ComposeIncludeFilter _setOp(BoundCodeDt<FilterOperatorEnum> theValue) {
            ourOp = theValue;
            return this;
        }
        
        /**
         * Lazy value element, following the same pattern as property.
         */
        public CodeDt _getValue() {
            if (ourValue == null) {
                ourValue = new CodeDt();
            }
            return ourValue;
        }
        
        public _ComposeIncludeFilter _setValue(CodeDt theValue) {
            ourValue = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Every conversion below receives the owning resource as its owner.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // ########## Validate and set direct fields
            // Validate 1 length list for property
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("property"), "property", 1);
            // Property follows the single-value rule: a list supplies its first element.
            Object prevExtensionObj11 = (valueMap.get("property") instanceof List) ? ((List<Object>) valueMap.get("property")).get(0) : valueMap.get("property");
            ourProperty = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj11, CodeDt.class, parentResource);
            // Validate 1 length list for op
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("op"), "op", 1);
            Object prevExtensionObj13 = (valueMap.get("op") instanceof List) ? ((List<Object>) valueMap.get("op")).get(0) : valueMap.get("op");
            // Op skips getValueFromObject and the owner argument and goes through the bound-code
            // helper with the FilterOperatorEnum binder, mirroring status at the top level.
            ourOp = ValueFromObjectUtil.getValueFromObjectInBoundCode(prevExtensionObj13, FilterOperatorEnum.VALUESET_BINDER);
            // Validate 1 length list for value
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
            Object prevExtensionObj15 = (valueMap.get("value") instanceof List) ? ((List<Object>) valueMap.get("value")).get(0) : valueMap.get("value");
            // The value is converted to CodeDt after the same size check as the other fields.
            ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj15, CodeDt.class, parentResource);
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * All three paths report getValue, so op yields its code string, not the enum constant.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "compose.include.filter.property":
                    if (ourProperty != null) {
                        result.add(ourProperty.getValue());
                    }
                    break;
                case "compose.include.filter.op":
                    if (ourOp != null) {
                        // Reads the BoundCodeDt's code string; a filter without an op contributes
                        // nothing after filtering.
                        result.add(ourOp.getValue());
                    }
                    break;
                case "compose.include.filter.value":
                    if (ourValue != null) {
                        result.add(ourValue.getValue());
                    }
                    break;
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public ComposeIncludeFilter setOp(FilterOperatorEnum theValue) {
            // Setting op from the enum is blocked; use _getOp().setValueAsEnum instead.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeFilter setOp(BoundCodeDt<FilterOperatorEnum> theValue) {
            // The BoundCodeDt setter of the base type is blocked as well; _setOp takes its place.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeFilter setProperty(CodeDt theCode) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeFilter setProperty( String theCode) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeFilter setValue(CodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ComposeIncludeFilter setValue( String theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public BoundCodeDt<FilterOperatorEnum> getOpElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeDt getPropertyElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeDt getValueElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getOp() {
            // Throws instead of returning the op string; read it with _getOp().getValue().
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getProperty() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getValue() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * An inline code system carried by the value set: a system URI, optional case sensitivity, and
     * a concept list declared min 1 whose entries can nest. Version is declared with zero
     * cardinality.
     */
    @Block
    public static class _CodeSystem extends ValueSet.CodeSystem implements CuraFhirDataType {
        public static final String FIELD_CASESENSITIVE = "caseSensitive";
        public static final String FIELD_CONCEPT = "concept";
        public static final String FIELD_SYSTEM = "system";
        // Direct element based fields
        @Child(order = -2, min = 1, max = 1, type = UriDt.class, name = FIELD_SYSTEM, summary = true)
        @Description(shortDefinition = "", value = "An absolute URI that is used to reference this code system, including in [Coding]{datatypes.html#Coding}.system")
        protected UriDt ourSystem;
        /**
         * Optional. Search reports it as "true" or "false" through getValueAsString.
         */
        @Child(order = -2, min = 0, max = 1, type = BooleanDt.class, name = FIELD_CASESENSITIVE, summary = true)
        @Description(shortDefinition = "", value = "If code comparison is case sensitive when codes within this system are compared to each other")
        protected BooleanDt ourCaseSensitive;
        /**
         * Declared min 1, but read through getValueFromObjectInList without a size or presence
         * check here.
         */
        @Child(order = -2, min = 1, max = Child.MAX_UNLIMITED, type = _CodeSystemConcept.class, name = FIELD_CONCEPT)
        @Description(shortDefinition = "", value = "Concepts that are in the code system. The concept definitions are inherently hierarchical, but the definitions must be consulted to determine what the meaning of the hierarchical relationships are")
        protected List<_CodeSystemConcept> ourConcept;
        // Elements that are deprecated or not yet supported
        /**
        * @deprecated
        * Field version is either deprecated or not yet supported by the CURA FHIR model
        */
        @Deprecated
        @Child(order = -2, min = 0, max = 0, name = "version") protected IElement ourVersion;
        
        /**
         * Empty only when system, caseSensitive and the concept list are all empty, along with the
         * inherited part.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourSystem, ourCaseSensitive, ourConcept);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourSystem, ourCaseSensitive, ourConcept);
        }
        
        /*
         * Getter and setter for the fields
         */
        public UriDt _getSystem() {
            // Lazy system element. Note that _CodeSystem and _ComposeInclude each have their own
            // system field.
            if (ourSystem == null) {
                ourSystem = new UriDt();
            }
            return ourSystem;
        }
        
        public _CodeSystem _setSystem(UriDt theValue) {
            ourSystem = theValue;
            return this;
        }
        
        /**
         * Creates an empty BooleanDt on first use; until it is set, it reports nothing to search.
         */
        public BooleanDt _getCaseSensitive() {
            if (ourCaseSensitive == null) {
                ourCaseSensitive = new BooleanDt();
            }
            return ourCaseSensitive;
        }
        
        public _CodeSystem _setCaseSensitive(BooleanDt theValue) {
            ourCaseSensitive = theValue;
            return this;
        }
        
        /**
         * Live list of top-level concepts, created on demand.
         */
        public List<_CodeSystemConcept> _getConcept() {
            if (ourConcept == null) {
                ourConcept = new ArrayList<>();
            }
            return ourConcept;
        }
        
        /**
         * Stores the caller's list itself; null clears the concepts.
         */
        public _CodeSystem _setConcept(List<_CodeSystemConcept> theValue) {
            ourConcept = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The element id is taken from this block's map; the owning resource is passed to
            // every conversion below.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // ########## Validate and set direct fields
            // Validate 1 length list for system
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("system"), "system", 1);
            Object prevExtensionObj17 = (valueMap.get("system") instanceof List) ? ((List<Object>) valueMap.get("system")).get(0) : valueMap.get("system");
            // The system is converted to UriDt after the usual single-value check.
            ourSystem = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj17, UriDt.class, parentResource);
            // Validate 1 length list for caseSensitive
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("caseSensitive"), "caseSensitive", 1);
            Object prevExtensionObj19 = (valueMap.get("caseSensitive") instanceof List) ? ((List<Object>) valueMap.get("caseSensitive")).get(0) : valueMap.get("caseSensitive");
            // caseSensitive is converted to BooleanDt after the same single-value check.
            ourCaseSensitive = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj19, BooleanDt.class, parentResource);
            // The concept list is built as _CodeSystemConcept entries, which read their own nested
            // concept lists.
            ourConcept = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("concept"), _CodeSystemConcept.class, parentResource);
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * Answers the codeSystem paths. System and caseSensitive come from this block; the concept
         * paths are passed to each top-level concept in order.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "codeSystem.system":
                    if (ourSystem != null) {
                        result.add(ourSystem.getValue());
                    }
                    break;
                case "codeSystem.caseSensitive":
                    if (ourCaseSensitive != null) {
                        // Text form of the boolean, either "true" or "false".
                        result.add(ourCaseSensitive.getValueAsString());
                    }
                    break;
                case "codeSystem.concept.code":
                case "codeSystem.concept.display":
                case "codeSystem.concept.abstract":
                case "codeSystem.concept.concept":
                    // A null list adds nothing; each concept filters its own output before it is
                    // joined here.
                    if(ourConcept != null) {
                        for(_CodeSystemConcept x : ourConcept) {
                            result.addAll(x.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public CodeSystem addConcept(CodeSystemConcept theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystem setCaseSensitive(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystem setCaseSensitive( boolean theBoolean) {
            // Both setCaseSensitive overloads throw, including the primitive boolean one.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystem setConcept(List<CodeSystemConcept> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystem setSystem(UriDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystem setSystem( String theUri) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public CodeSystem setVersion(StringDt theValue) {
            // Version is a zero-cardinality placeholder here, so both of its setters throw.
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public CodeSystem setVersion( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept addConcept() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept getConceptFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public BooleanDt getCaseSensitiveElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public StringDt getVersionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public UriDt getSystemElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Boolean getCaseSensitive() {
            // Throws instead of returning a Boolean; use _getCaseSensitive().getValue().
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getSystem() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public String getVersion() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<CodeSystemConcept> getConcept() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * A concept in the inline code system: code and display required, abstract optional, and a
     * list of child concepts of this same class, so entries can nest to any depth. Definition and
     * designation are zero-cardinality placeholders.
     */
    @Block
    public static class _CodeSystemConcept extends ValueSet.CodeSystemConcept implements CuraFhirDataType {
        public static final String FIELD_ABSTRACT = "abstract";
        public static final String FIELD_CODE = "code";
        public static final String FIELD_CONCEPT = "concept";
        public static final String FIELD_DISPLAY = "display";
        // Direct element based fields
        @Child(order = -2, min = 1, max = 1, type = CodeDt.class, name = FIELD_CODE)
        @Description(shortDefinition = "", value = "A code - a text symbol - that uniquely identifies the concept within the code system")
        protected CodeDt ourCode;
        /**
         * Optional flag; search reports it as "true" or "false".
         */
        @Child(order = -2, min = 0, max = 1, type = BooleanDt.class, name = FIELD_ABSTRACT)
        @Description(shortDefinition = "", value = "If this code is not for use as a real concept")
        protected BooleanDt ourAbstract;
        /**
         * Declared min 1 and read with the same single-value rule as code.
         */
        @Child(order = -2, min = 1, max = 1, type = StringDt.class, name = FIELD_DISPLAY)
        @Description(shortDefinition = "", value = "A human readable string that is the recommended default way to present this concept to a user")
        protected StringDt ourDisplay;
        /**
         * Child concepts reuse this class, so one concept can hold a whole subtree.
         */
        @Child(order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _CodeSystemConcept.class, name = FIELD_CONCEPT)
        @Description(shortDefinition = "", value = "Defines children of a concept to produce a hierarchy of concepts. The nature of the relationships is variable (is-a/contains/categorizes) and can only be determined by examining the definitions of the concepts")
        protected List<_CodeSystemConcept> ourConcept;
        // Elements that are deprecated or not yet supported
        /**
        * @deprecated
        * Field definition is either deprecated or not yet supported by the CURA FHIR model
        */
        @Deprecated
        @Child(order = -2, min = 0, max = 0, name = "definition") protected IElement ourDefinition;
        /**
        * @deprecated
        * Field designation is either deprecated or not yet supported by the CURA FHIR model
        */
        @Deprecated
        @Child(order = -2, min = 0, max = 0, name = "designation") protected IElement ourDesignation;
        
        @Override
        public boolean isEmpty() {
            // Four fields are checked, and the child list counts like any other field: a concept
            // holding only children is not empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourCode, ourAbstract, ourDisplay, ourConcept);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourCode, ourAbstract, ourDisplay, ourConcept);
        }
        
        /*
         * Getter and setter for the fields
         */
        public CodeDt _getCode() {
            // Lazy code element. The inherited getCode, getCodeElement and setCode throw.
            if (ourCode == null) {
                ourCode = new CodeDt();
            }
            return ourCode;
        }
        
        public _CodeSystemConcept _setCode(CodeDt theValue) {
            ourCode = theValue;
            return this;
        }
        
        /**
         * Creates an empty BooleanDt for abstract on first use.
         */
        public BooleanDt _getAbstract() {
            if (ourAbstract == null) {
                ourAbstract = new BooleanDt();
            }
            return ourAbstract;
        }
        
        public _CodeSystemConcept _setAbstract(BooleanDt theValue) {
            ourAbstract = theValue;
            return this;
        }
        
        public StringDt _getDisplay() {
            if (ourDisplay == null) {
                ourDisplay = new StringDt();
            }
            return ourDisplay;
        }
        
        public _CodeSystemConcept _setDisplay(StringDt theValue) {
            ourDisplay = theValue;
            return this;
        }
        
        /**
         * Live child list, created on demand; items added here are nested under this concept.
         */
        public List<_CodeSystemConcept> _getConcept() {
            if (ourConcept == null) {
                ourConcept = new ArrayList<>();
            }
            return ourConcept;
        }
        
        public _CodeSystemConcept _setConcept(List<_CodeSystemConcept> theValue) {
            ourConcept = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // ########## Validate and set direct fields
            // Validate 1 length list for code
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
            Object prevExtensionObj21 = (valueMap.get("code") instanceof List) ? ((List<Object>) valueMap.get("code")).get(0) : valueMap.get("code");
            // Code follows the usual rule: a list supplies its first element, and anything else is
            // used as it is.
            ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj21, CodeDt.class, parentResource);
            // Validate 1 length list for abstract
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abstract"), "abstract", 1);
            Object prevExtensionObj23 = (valueMap.get("abstract") instanceof List) ? ((List<Object>) valueMap.get("abstract")).get(0) : valueMap.get("abstract");
            // abstract is converted to BooleanDt after a size check with limit 1.
            ourAbstract = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj23, BooleanDt.class, parentResource);
            // Validate 1 length list for display
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("display"), "display", 1);
            Object prevExtensionObj25 = (valueMap.get("display") instanceof List) ? ((List<Object>) valueMap.get("display")).get(0) : valueMap.get("display");
            ourDisplay = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj25, StringDt.class, parentResource);
            // The concept entry is read with this same class as the element type, so child maps
            // are built as _CodeSystemConcept too.
            ourConcept = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("concept"), _CodeSystemConcept.class, parentResource);
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * Answers three codeSystem.concept paths from this concept's own fields; any other name
         * yields an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "codeSystem.concept.code":
                    if (ourCode != null) {
                        result.add(ourCode.getValue());
                    }
                    break;
                case "codeSystem.concept.display":
                    if (ourDisplay != null) {
                        result.add(ourDisplay.toString());
                    }
                    break;
                case "codeSystem.concept.abstract":
                    // Same boolean text rule as caseSensitive in the enclosing code system.
                    if (ourAbstract != null) {
                        result.add(ourAbstract.getValueAsString());
                    }
                    break;
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public CodeSystemConcept addConcept() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept addConcept(CodeSystemConcept theValue) {
            // Adding a plain CodeSystemConcept is blocked; children go into _getConcept().
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public CodeSystemConcept addDesignation(CodeSystemConceptDesignation theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept getConceptFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept setAbstract(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept setAbstract( boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept setCode(CodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept setCode( String theCode) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept setConcept(List<CodeSystemConcept> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public CodeSystemConcept setDefinition(StringDt theValue) {
            // Definition is a zero-cardinality placeholder, so its setters and getters throw.
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public CodeSystemConcept setDefinition( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public CodeSystemConcept setDesignation(List<CodeSystemConceptDesignation> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept setDisplay(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConcept setDisplay( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConceptDesignation addDesignation() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeSystemConceptDesignation getDesignationFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public BooleanDt getAbstractElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeDt getCodeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public StringDt getDefinitionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public StringDt getDisplayElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Boolean getAbstract() {
            // Throws instead of returning a Boolean; use _getAbstract().
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getCode() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public String getDefinition() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getDisplay() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<CodeSystemConcept> getConcept() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        /**
        * This field is deprecated!
        * @deprecated
        */
        @Override
        @Deprecated
        public List<CodeSystemConceptDesignation> getDesignation() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * The expanded form of the value set: identifier and timestamp required, optional total and
     * offset, a list of expansion parameters, and a list of contains entries that can nest. The
     * expansion search paths split here between its four scalar fields and the two child lists.
     */
    @Block
    public static class _Expansion extends ValueSet.Expansion implements CuraFhirDataType {
        public static final String FIELD_CONTAINS = "contains";
        public static final String FIELD_IDENTIFIER = "identifier";
        public static final String FIELD_OFFSET = "offset";
        public static final String FIELD_PARAMETER = "parameter";
        public static final String FIELD_TIMESTAMP = "timestamp";
        public static final String FIELD_TOTAL = "total";
        // Direct element based fields
        @Child(order = -2, min = 1, max = 1, type = UriDt.class, name = FIELD_IDENTIFIER)
        @Description(shortDefinition = "", value = "An identifier that uniquely identifies this expansion of the valueset. Systems may re-use the same identifier as long as the expansion and the definition remain the same, but are not required to do so")
        protected UriDt ourIdentifier;
        /**
         * Timestamp of the expansion; search reports it through getValueAsString in the
         * DateTimeDt's text form.
         */
        @Child(order = -2, min = 1, max = 1, type = DateTimeDt.class, name = FIELD_TIMESTAMP)
        @Description(shortDefinition = "", value = "The time at which the expansion was produced by the expanding system.")
        protected DateTimeDt ourTimestamp;
        /**
         * Integer count; getValueAsString turns 25 into "25".
         */
        @Child(order = -2, min = 0, max = 1, type = IntegerDt.class, name = FIELD_TOTAL)
        @Description(shortDefinition = "", value = "The total number of concepts in the expansion. If the number of concept nodes in this resource is less than the stated number, then the server can return more using the offset parameter")
        protected IntegerDt ourTotal;
        /**
         * Integer offset, handled the same way as total.
         */
        @Child(order = -2, min = 0, max = 1, type = IntegerDt.class, name = FIELD_OFFSET)
        @Description(shortDefinition = "", value = "If paging is being used, the offset at which this resource starts.  I.e. this resource is a partial view into the expansion. If paging is not being used, this element SHALL not be present")
        protected IntegerDt ourOffset;
        /**
         * Unbounded list of name and value parameters, each a _ExpansionParameter.
         */
        @Child(order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _ExpansionParameter.class, name = FIELD_PARAMETER)
        @Description(shortDefinition = "", value = "A parameter that controlled the expansion process. These parameters may be used by users of expanded value sets to check whether the expansion is suitable for a particular purpose, or to pick the correct expansion")
        protected List<_ExpansionParameter> ourParameter;
        /**
         * Top-level contains entries. Each one can hold further entries of the same class.
         */
        @Child(order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _ExpansionContains.class, name = FIELD_CONTAINS)
        @Description(shortDefinition = "", value = "The codes that are contained in the value set expansion")
        protected List<_ExpansionContains> ourContains;
        
        @Override
        public boolean isEmpty() {
            // Six fields are checked beside the inherited part; a non-empty contains list alone
            // makes the expansion non-empty.
            return super.isEmpty() && ElementUtil.isEmpty(ourIdentifier, ourTimestamp, ourTotal, ourOffset, ourParameter, ourContains);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourIdentifier, ourTimestamp, ourTotal, ourOffset, ourParameter, ourContains);
        }
        
        /*
         * Getter and setter for the fields
         */
        public UriDt _getIdentifier() {
            if (ourIdentifier == null) {
                ourIdentifier = new UriDt();
            }
            return ourIdentifier;
        }
        
        public _Expansion _setIdentifier(UriDt theValue) {
            ourIdentifier = theValue;
            return this;
        }
        
        /**
         * Creates an empty DateTimeDt on first use. The inherited setTimestamp overloads all
         * throw.
         */
        public DateTimeDt _getTimestamp() {
            if (ourTimestamp == null) {
                ourTimestamp = new DateTimeDt();
            }
            return ourTimestamp;
        }
        
        public _Expansion _setTimestamp(DateTimeDt theValue) {
            ourTimestamp = theValue;
            return this;
        }
        
        /**
         * Lazy total element; the inherited setTotal(int) and setTotal(IntegerDt) throw.
         */
        public IntegerDt _getTotal() {
            if (ourTotal == null) {
                ourTotal = new IntegerDt();
            }
            return ourTotal;
        }
        
        public _Expansion _setTotal(IntegerDt theValue) {
            ourTotal = theValue;
            return this;
        }
        
        public IntegerDt _getOffset() {
            if (ourOffset == null) {
                ourOffset = new IntegerDt();
            }
            return ourOffset;
        }
        
        public _Expansion _setOffset(IntegerDt theValue) {
            ourOffset = theValue;
            return this;
        }
        
        /**
         * Live parameter list, created on demand.
         */
        public List<_ExpansionParameter> _getParameter() {
            if (ourParameter == null) {
                ourParameter = new ArrayList<>();
            }
            return ourParameter;
        }
        
        public _Expansion _setParameter(List<_ExpansionParameter> theValue) {
            ourParameter = theValue;
            return this;
        }
        
        /**
         * Live contains list, created on demand. Search walks these entries.
         */
        public List<_ExpansionContains> _getContains() {
            if (ourContains == null) {
                ourContains = new ArrayList<>();
            }
            return ourContains;
        }
        
        public _Expansion _setContains(List<_ExpansionContains> theValue) {
            ourContains = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // The element id is taken from the expansion map; the owning resource goes to every
            // conversion below.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // ########## Validate and set direct fields
            // Validate 1 length list for identifier
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("identifier"), "identifier", 1);
            Object prevExtensionObj27 = (valueMap.get("identifier") instanceof List) ? ((List<Object>) valueMap.get("identifier")).get(0) : valueMap.get("identifier");
            // Identifier is held as a UriDt here, not as the top-level IdentifierDt.
            ourIdentifier = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj27, UriDt.class, parentResource);
            // Validate 1 length list for timestamp
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("timestamp"), "timestamp", 1);
            Object prevExtensionObj29 = (valueMap.get("timestamp") instanceof List) ? ((List<Object>) valueMap.get("timestamp")).get(0) : valueMap.get("timestamp");
            // Timestamp is converted to DateTimeDt after the usual single-value check.
            ourTimestamp = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj29, DateTimeDt.class, parentResource);
            // Validate 1 length list for total
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("total"), "total", 1);
            Object prevExtensionObj31 = (valueMap.get("total") instanceof List) ? ((List<Object>) valueMap.get("total")).get(0) : valueMap.get("total");
            // Total and offset are read by the same rule, as IntegerDt.
            ourTotal = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj31, IntegerDt.class, parentResource);
            // Validate 1 length list for offset
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("offset"), "offset", 1);
            Object prevExtensionObj33 = (valueMap.get("offset") instanceof List) ? ((List<Object>) valueMap.get("offset")).get(0) : valueMap.get("offset");
            ourOffset = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj33, IntegerDt.class, parentResource);
            // Parameters are an unbounded list, so there is no size check.
            ourParameter = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("parameter"), _ExpansionParameter.class, parentResource);
            // Contains entries are built as _ExpansionContains, which read their own extensions
            // and nested contains.
            ourContains = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("contains"), _ExpansionContains.class, parentResource);
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * Answers the fifteen expansion paths. Four come from this block; the parameter and
         * contains paths loop over the children in list order.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "expansion.identifier":
                    if (ourIdentifier != null) {
                        result.add(ourIdentifier.getValue());
                    }
                    break;
                // DateTimeDt text form; an unset timestamp adds nothing after filtering.
                case "expansion.timestamp":
                    if (ourTimestamp != null) {
                        result.add(ourTimestamp.getValueAsString());
                    }
                    break;
                // Total and offset both use getValueAsString, so 0 yields "0", which the filter
                // keeps.
                case "expansion.total":
                    if (ourTotal != null) {
                        result.add(ourTotal.getValueAsString());
                    }
                    break;
                case "expansion.offset":
                    if (ourOffset != null) {
                        result.add(ourOffset.getValueAsString());
                    }
                    break;
                case "expansion.parameter.name":
                case "expansion.parameter.value":
                    // Both parameter paths go to every parameter; each returns only the part the
                    // path names.
                    if(ourParameter != null) {
                        for(_ExpansionParameter x : ourParameter) {
                            result.addAll(x.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
                case "expansion.contains.system":
                case "expansion.contains.abstract":
                case "expansion.contains.version":
                case "expansion.contains.code":
                case "expansion.contains.display":
                case "expansion.contains.contains":
                case "expansion.contains.description":
                case "expansion.contains.validityStart":
                case "expansion.contains.validityEnd":
                    // Nine contains paths go to every top-level entry in order.
                    if(ourContains != null) {
                        for(_ExpansionContains x : ourContains) {
                            result.addAll(x.getFieldValuesForSearchParam(searchParam));
                        }
                    }
                    break;
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public Expansion addContains(ExpansionContains theValue) {
            // Blocks adding a plain ExpansionContains; use _getContains().add with a
            // _ExpansionContains.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion addParameter(ExpansionParameter theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setContains(List<ExpansionContains> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setIdentifier(UriDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setIdentifier( String theUri) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setOffset(IntegerDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setOffset( int theInteger) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setParameter(List<ExpansionParameter> theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setTimestamp(DateTimeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setTimestamp( Date theDate,  TemporalPrecisionEnum thePrecision) {
            // Setting the timestamp from a Date with a precision is blocked; use _getTimestamp()
            // and set the value there.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setTimestampWithSecondsPrecision( Date theDate) {
            // The seconds-precision shortcut is blocked as well.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setTotal(IntegerDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Expansion setTotal( int theInteger) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains addContains() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains getContainsFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionParameter addParameter() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionParameter getParameterFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public DateTimeDt getTimestampElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public IntegerDt getOffsetElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public IntegerDt getTotalElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public UriDt getIdentifierElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Integer getOffset() {
            // Throws instead of returning an Integer; use _getOffset().getValue().
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Integer getTotal() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getIdentifier() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Date getTimestamp() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<ExpansionContains> getContains() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<ExpansionParameter> getParameter() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * A name and value pair recorded with an expansion. The value is a choice of six primitive
     * types held as IDatatype, filled by trying keys in a fixed order in setValuesFromMap.
     */
    @Block
    public static class _ExpansionParameter extends ValueSet.ExpansionParameter implements CuraFhirDataType {
        public static final String FIELD_NAME = "name";
        public static final String FIELD_VALUE = "value";
        // Direct element based fields
        @Child(order = -2, min = 1, max = 1, type = StringDt.class, name = FIELD_NAME)
        @Description(shortDefinition = "", value = "The name of the parameter")
        protected StringDt ourName;
        /**
         * The six classes listed here are the same six that setValuesFromMap tries. _setValue
         * accepts any IDatatype.
         */
        @Child(order = -2, min = 0, max = 1, type = {
                StringDt.class,
                BooleanDt.class,
                IntegerDt.class,
                DecimalDt.class,
                UriDt.class,
                CodeDt.class
            }, name = FIELD_VALUE)
        @Description(shortDefinition = "", value = "The value of the parameter")
        protected IDatatype ourValue;
        
        /**
         * Checks name and value beside the inherited part.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(ourName, ourValue);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourName, ourValue);
        }
        
        /*
         * Getter and setter for the fields
         */
        public StringDt _getName() {
            // Lazy name element; the inherited setName and getName throw.
            if (ourName == null) {
                ourName = new StringDt();
            }
            return ourName;
        }
        
        public _ExpansionParameter _setName(StringDt theValue) {
            ourName = theValue;
            return this;
        }
        
        public IDatatype _getValue() {
            // Choice type: no default instance is created, so this may return null
            return ourValue;
        }
        
        /**
         * Stores any IDatatype as it is; no type check is made against the six declared choices.
         */
        public _ExpansionParameter _setValue(IDatatype theValue) {
            ourValue = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Name is read first; value is then filled by the chain below.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            valueMap.get("extension");
            // ########## Validate and set direct fields
            // Validate 1 length list for name
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("name"), "name", 1);
            Object prevExtensionObj35 = (valueMap.get("name") instanceof List) ? ((List<Object>) valueMap.get("name")).get(0) : valueMap.get("name");
            // Name is converted to StringDt after a single-value check.
            ourName = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj35, StringDt.class, parentResource);
            // *oneOf* values
            // ** value
            if (ourValue == null) {
                // Typed keys are tried first, in the order valueBoolean, valueCode, valueDecimal,
                // valueInteger, valueString, valueUri. Each later block runs only while ourValue
                // is still null, so the first conversion that yields a non-null value wins and
                // later keys are never read. The chain also requires ourValue to be null when this
                // method starts: a value left by _setValue or by an earlier call skips every
                // block.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueBoolean"), "valueBoolean", 1);
                Object prevExtensionObj37 = (valueMap.get("valueBoolean") instanceof List) ? ((List<Object>) valueMap.get("valueBoolean")).get(0) : valueMap.get("valueBoolean");
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj37, BooleanDt.class, parentResource);
            }
            // valueCode is tried only if the valueBoolean attempt left ourValue null.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueCode"), "valueCode", 1);
                Object prevExtensionObj39 = (valueMap.get("valueCode") instanceof List) ? ((List<Object>) valueMap.get("valueCode")).get(0) : valueMap.get("valueCode");
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj39, CodeDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueDecimal"), "valueDecimal", 1);
                Object prevExtensionObj41 = (valueMap.get("valueDecimal") instanceof List) ? ((List<Object>) valueMap.get("valueDecimal")).get(0) : valueMap.get("valueDecimal");
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj41, DecimalDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueInteger"), "valueInteger", 1);
                Object prevExtensionObj43 = (valueMap.get("valueInteger") instanceof List) ? ((List<Object>) valueMap.get("valueInteger")).get(0) : valueMap.get("valueInteger");
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj43, IntegerDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueString"), "valueString", 1);
                Object prevExtensionObj45 = (valueMap.get("valueString") instanceof List) ? ((List<Object>) valueMap.get("valueString")).get(0) : valueMap.get("valueString");
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj45, StringDt.class, parentResource);
            }
            // valueUri is the last typed key.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("valueUri"), "valueUri", 1);
                Object prevExtensionObj47 = (valueMap.get("valueUri") instanceof List) ? ((List<Object>) valueMap.get("valueUri")).get(0) : valueMap.get("valueUri");
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj47, UriDt.class, parentResource);
            }
            // The untyped "value" key is tried only when no typed key produced a value, with the
            // same six types in the same order. The same object is offered first as BooleanDt,
            // then as CodeDt, and so on, so the resulting type depends on which conversion first
            // returns non-null. For example, if the Boolean attempt on "abc" gives null and the
            // Code attempt gives a CodeDt, the value becomes a CodeDt.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List) ? ((List<Object>) valueMap.get("value")).get(0) : valueMap.get("value"), BooleanDt.class, parentResource);
            }
            if (ourValue == null) {
                // The size check on "value" repeats before each attempt and sees the same entry
                // every time.
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List) ? ((List<Object>) valueMap.get("value")).get(0) : valueMap.get("value"), CodeDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List) ? ((List<Object>) valueMap.get("value")).get(0) : valueMap.get("value"), DecimalDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List) ? ((List<Object>) valueMap.get("value")).get(0) : valueMap.get("value"), IntegerDt.class, parentResource);
            }
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List) ? ((List<Object>) valueMap.get("value")).get(0) : valueMap.get("value"), StringDt.class, parentResource);
            }
            // UriDt is the final fallback. If every attempt gives null, ourValue stays null.
            if (ourValue == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("value"), "value", 1);
                ourValue = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap.get("value") instanceof List) ? ((List<Object>) valueMap.get("value")).get(0) : valueMap.get("value"), UriDt.class, parentResource);
            }
            // No extension fields are declared, so the list of known URLs is empty.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Collections.emptyList(), valueMap); 
        }
        
        /**
         * Answers the two parameter paths. The value is reported through toString on whichever
         * IDatatype was stored.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "expansion.parameter.name":
                    if (ourName != null) {
                        result.add(ourName.toString());
                    }
                    break;
                // A null value adds nothing; toString output of null, "null" or empty text is
                // removed below.
                case "expansion.parameter.value":
                    if (ourValue != null) {
                        result.add(ourValue.toString());
                    }
                    break;
            }
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public IDatatype getValue() {
            // Throws instead of returning the inherited value; use _getValue, which may return
            // null.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionParameter setName(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionParameter setName( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionParameter setValue(IDatatype theValue) {
            // The inherited value setter is blocked; _setValue stores into ourValue.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public StringDt getNameElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getName() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /**
     * One entry of the expansion, which can nest further entries through contains. Besides the
     * standard system, abstract, version, code and display, it carries three Cura extensions:
     * description, validityStart and validityEnd. They are read from the extension map the same
     * way the top-level resource reads its own.
     */
    @Block
    public static class _ExpansionContains extends ValueSet.ExpansionContains implements CuraFhirDataType {
        /**
         * These three URLs serve as the annotation URLs, as the extension map keys and as the
         * known list passed to handleUnknownExtensions.
         */
        public static final String EXTURL_DESCRIPTION = "http://curafhir.dk/x/ExpansionContains/description";
        public static final String EXTURL_VALIDITYEND = "http://curafhir.dk/x/ExpansionContains/validityEnd";
        public static final String EXTURL_VALIDITYSTART = "http://curafhir.dk/x/ExpansionContains/validityStart";
        public static final String FIELD_ABSTRACT = "abstract";
        public static final String FIELD_CODE = "code";
        public static final String FIELD_CONTAINS = "contains";
        public static final String FIELD_DESCRIPTION = "description";
        public static final String FIELD_DISPLAY = "display";
        public static final String FIELD_SYSTEM = "system";
        public static final String FIELD_VALIDITYEND = "validityEnd";
        public static final String FIELD_VALIDITYSTART = "validityStart";
        public static final String FIELD_VERSION = "version";
        // Extension based fields
        @ca.uhn.fhir.model.api.annotation.Extension(
            url = EXTURL_DESCRIPTION,
            definedLocally = false,
            isModifier = false)
        @Child(name = FIELD_DESCRIPTION, type = {StringDt.class})
        @Description(shortDefinition = "", value = "Description of the expansion")
        protected StringDt ourDescription;
        /**
         * DateTimeDt extension; search reports it through getValueAsString.
         */
        @ca.uhn.fhir.model.api.annotation.Extension(
            url = EXTURL_VALIDITYEND,
            definedLocally = false,
            isModifier = false)
        @Child(name = FIELD_VALIDITYEND, type = {DateTimeDt.class})
        @Description(shortDefinition = "", value = "The date this is valid to. Should not be used. It should not be part of the value set model.")
        protected DateTimeDt ourValidityEnd;
        /**
         * Read like validityEnd, from its own URL with at most one value.
         */
        @ca.uhn.fhir.model.api.annotation.Extension(
            url = EXTURL_VALIDITYSTART,
            definedLocally = false,
            isModifier = false)
        @Child(name = FIELD_VALIDITYSTART, type = {DateTimeDt.class})
        @Description(shortDefinition = "", value = "The date this is valid from. Should not be used. It should not be part of the value set model.")
        protected DateTimeDt ourValidityStart;
        // Direct element based fields
        @Child(order = -2, min = 0, max = 1, type = UriDt.class, name = FIELD_SYSTEM)
        @Description(shortDefinition = "", value = "An absolute URI which is the code system in which the code for this item in the expansion is defined")
        protected UriDt ourSystem;
        /**
         * Optional boolean, reported as "true" or "false".
         */
        @Child(order = -2, min = 0, max = 1, type = BooleanDt.class, name = FIELD_ABSTRACT)
        @Description(shortDefinition = "", value = "If true, this entry is included in the expansion for navigational purposes, and the user cannot select the code directly as a proper value")
        protected BooleanDt ourAbstract;
        @Child(order = -2, min = 0, max = 1, type = StringDt.class, name = FIELD_VERSION)
        @Description(shortDefinition = "", value = "The version of this code system that defined this code and/or display. This should only be used with code systems that do not enforce concept permanence")
        protected StringDt ourVersion;
        /**
         * Optional code. Search reports getValue, so an unset code adds nothing.
         */
        @Child(order = -2, min = 0, max = 1, type = CodeDt.class, name = FIELD_CODE)
        @Description(shortDefinition = "", value = "The code for this item in the expansion hierarchy. If this code is missing the entry in the hierarchy is a place holder (abstract) and does not represent a valid code in the value set")
        protected CodeDt ourCode;
        @Child(order = -2, min = 0, max = 1, type = StringDt.class, name = FIELD_DISPLAY)
        @Description(shortDefinition = "", value = "The recommended display for this item in the expansion")
        protected StringDt ourDisplay;
        /**
         * Nested entries of this same class; search does not visit them through this entry.
         */
        @Child(order = -2, min = 0, max = Child.MAX_UNLIMITED, type = _ExpansionContains.class, name = FIELD_CONTAINS)
        @Description(shortDefinition = "", value = "Other codes and entries contained under this entry in the hierarchy")
        protected List<_ExpansionContains> ourContains;
        
        @Override
        public boolean isEmpty() {
            // Nine fields are checked; the three extension fields count the same as the standard
            // ones.
            return super.isEmpty() && ElementUtil.isEmpty(ourDescription, ourValidityStart, ourValidityEnd, ourSystem, ourAbstract, ourVersion, ourCode, ourDisplay, ourContains);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return (List<T>) ElementUtil.allPopulatedChildElements(theType, ourDescription, ourValidityStart, ourValidityEnd, ourSystem, ourAbstract, ourVersion, ourCode, ourDisplay, ourContains);
        }
        
        /*
         * Getter and setter for the fields
         */
        public StringDt _getDescription() {
            // Lazy description element, stored as an extension field.
            if (ourDescription == null) {
                ourDescription = new StringDt();
            }
            return ourDescription;
        }
        
        public _ExpansionContains _setDescription(StringDt theValue) {
            ourDescription = theValue;
            return this;
        }
        
        /**
         * Creates an empty DateTimeDt for validityStart on first use.
         */
        public DateTimeDt _getValidityStart() {
            if (ourValidityStart == null) {
                ourValidityStart = new DateTimeDt();
            }
            return ourValidityStart;
        }
        
        public _ExpansionContains _setValidityStart(DateTimeDt theValue) {
            ourValidityStart = theValue;
            return this;
        }
        
        public DateTimeDt _getValidityEnd() {
            if (ourValidityEnd == null) {
                ourValidityEnd = new DateTimeDt();
            }
            return ourValidityEnd;
        }
        
        public _ExpansionContains _setValidityEnd(DateTimeDt theValue) {
            ourValidityEnd = theValue;
            return this;
        }
        
        /**
         * Lazy system element; the inherited setSystem overloads throw.
         */
        public UriDt _getSystem() {
            if (ourSystem == null) {
                ourSystem = new UriDt();
            }
            return ourSystem;
        }
        
        public _ExpansionContains _setSystem(UriDt theValue) {
            ourSystem = theValue;
            return this;
        }
        
        public BooleanDt _getAbstract() {
            if (ourAbstract == null) {
                ourAbstract = new BooleanDt();
            }
            return ourAbstract;
        }
        
        public _ExpansionContains _setAbstract(BooleanDt theValue) {
            ourAbstract = theValue;
            return this;
        }
        
        public StringDt _getVersion() {
            if (ourVersion == null) {
                ourVersion = new StringDt();
            }
            return ourVersion;
        }
        
        public _ExpansionContains _setVersion(StringDt theValue) {
            ourVersion = theValue;
            return this;
        }
        
        public CodeDt _getCode() {
            if (ourCode == null) {
                ourCode = new CodeDt();
            }
            return ourCode;
        }
        
        public _ExpansionContains _setCode(CodeDt theValue) {
            ourCode = theValue;
            return this;
        }
        
        public StringDt _getDisplay() {
            if (ourDisplay == null) {
                ourDisplay = new StringDt();
            }
            return ourDisplay;
        }
        
        public _ExpansionContains _setDisplay(StringDt theValue) {
            ourDisplay = theValue;
            return this;
        }
        
        /**
         * Live list of nested entries, created on demand.
         */
        public List<_ExpansionContains> _getContains() {
            if (ourContains == null) {
                ourContains = new ArrayList<>();
            }
            return ourContains;
        }
        
        /**
         * Stores the caller's list itself.
         */
        public _ExpansionContains _setContains(List<_ExpansionContains> theValue) {
            ourContains = theValue;
            return this;
        }
        
        /*
         * Set all values of this object from a map.
         */
        @Override
        public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
            // Element id comes first, as in the other blocks; this block then also reads the
            // extension map.
            this.setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());
            // ########## Validate and set internal fields
            final boolean hasExtension = valueMap.get("extension") != null;
            // Reused for each of the three URLs, only to feed the size check.
            Object extensionList;
            
            // The extension entry is cast to a MultiValuedMap keyed by URL, exactly as at the top
            // level. hasExtension prevents a NullPointerException on a map without extensions, and
            // get returns an empty collection for an absent URL.
            extensionList = hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_DESCRIPTION) : null;
            ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_DESCRIPTION, 1);
            // containsKey guards iterator().next(), which would throw NoSuchElementException on
            // the empty collection returned for a missing URL. Only the first value is used.
            ourDescription = ValueFromObjectUtil.getValueFromObject(valueMap,
                    (!hasExtension || !((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_DESCRIPTION)) ?
                            null : ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_DESCRIPTION).iterator().next(),
                    StringDt.class,
                    parentResource);
            // validityStart follows the same steps with DateTimeDt as the target.
            extensionList = hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_VALIDITYSTART) : null;
            ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_VALIDITYSTART, 1);
            ourValidityStart = ValueFromObjectUtil.getValueFromObject(valueMap,
                    (!hasExtension || !((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_VALIDITYSTART)) ?
                            null : ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_VALIDITYSTART).iterator().next(),
                    DateTimeDt.class,
                    parentResource);
            // validityEnd is read last among the extensions, again with a limit of 1.
            extensionList = hasExtension ? ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_VALIDITYEND) : null;
            ValueFromObjectUtil.validateMaxSizeOfList(extensionList, EXTURL_VALIDITYEND, 1);
            ourValidityEnd = ValueFromObjectUtil.getValueFromObject(valueMap,
                    (!hasExtension || !((MultiValuedMap<String,Object>)valueMap.get("extension")).containsKey(EXTURL_VALIDITYEND)) ?
                            null : ((MultiValuedMap<String,Object>)valueMap.get("extension")).get(EXTURL_VALIDITYEND).iterator().next(),
                    DateTimeDt.class,
                    parentResource);
            // ########## Validate and set direct fields
            // Validate 1 length list for system
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("system"), "system", 1);
            // Direct fields begin here; each one takes the first element when it is given as a
            // list.
            Object prevExtensionObj49 = (valueMap.get("system") instanceof List) ? ((List<Object>) valueMap.get("system")).get(0) : valueMap.get("system");
            ourSystem = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj49, UriDt.class, parentResource);
            // Validate 1 length list for abstract
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("abstract"), "abstract", 1);
            Object prevExtensionObj51 = (valueMap.get("abstract") instanceof List) ? ((List<Object>) valueMap.get("abstract")).get(0) : valueMap.get("abstract");
            ourAbstract = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj51, BooleanDt.class, parentResource);
            // Validate 1 length list for version
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("version"), "version", 1);
            Object prevExtensionObj53 = (valueMap.get("version") instanceof List) ? ((List<Object>) valueMap.get("version")).get(0) : valueMap.get("version");
            ourVersion = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj53, StringDt.class, parentResource);
            // Validate 1 length list for code
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("code"), "code", 1);
            Object prevExtensionObj55 = (valueMap.get("code") instanceof List) ? ((List<Object>) valueMap.get("code")).get(0) : valueMap.get("code");
            ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj55, CodeDt.class, parentResource);
            // Validate 1 length list for display
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("display"), "display", 1);
            Object prevExtensionObj57 = (valueMap.get("display") instanceof List) ? ((List<Object>) valueMap.get("display")).get(0) : valueMap.get("display");
            ourDisplay = ValueFromObjectUtil.getValueFromObject(valueMap, prevExtensionObj57, StringDt.class, parentResource);
            // Nested contains entries are read with this same class.
            ourContains = ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get("contains"), _ExpansionContains.class, parentResource);
            // The three extension URLs read above are passed as known, together with the owning
            // resource.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                    EXTURL_DESCRIPTION,
                    EXTURL_VALIDITYSTART,
                    EXTURL_VALIDITYEND), valueMap); 
        }
        
        /**
         * Answers eight of the expansion.contains paths from this entry's own fields; any other
         * name yields an empty list.
         */
        public List<String> getFieldValuesForSearchParam(String searchParam) {
            // Create result list and add the values found
            final List<String> result = new ArrayList<>();
            switch(searchParam) {
                case "expansion.contains.description":
                    if (ourDescription != null) {
                        result.add(ourDescription.toString());
                    }
                    break;
                // Both validity dates use getValueAsString on DateTimeDt.
                case "expansion.contains.validityStart":
                    if (ourValidityStart != null) {
                        result.add(ourValidityStart.getValueAsString());
                    }
                    break;
                case "expansion.contains.validityEnd":
                    if (ourValidityEnd != null) {
                        result.add(ourValidityEnd.getValueAsString());
                    }
                    break;
                case "expansion.contains.system":
                    if (ourSystem != null) {
                        result.add(ourSystem.getValue());
                    }
                    break;
                case "expansion.contains.abstract":
                    if (ourAbstract != null) {
                        result.add(ourAbstract.getValueAsString());
                    }
                    break;
                case "expansion.contains.version":
                    if (ourVersion != null) {
                        result.add(ourVersion.toString());
                    }
                    break;
                case "expansion.contains.code":
                    if (ourCode != null) {
                        result.add(ourCode.getValue());
                    }
                    break;
                case "expansion.contains.display":
                    if (ourDisplay != null) {
                        result.add(ourDisplay.toString());
                    }
                    break;
            }
            // Same filter as every other block.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }
        
        /*
         * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
         */
        @Override
        @Deprecated
        public ExpansionContains addContains() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains addContains(ExpansionContains theValue) {
            // Blocks adding a plain ExpansionContains; nested entries must be _ExpansionContains
            // added through _getContains(), which is the list the search iterates.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains getContainsFirstRep() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setAbstract(BooleanDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setAbstract( boolean theBoolean) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setCode(CodeDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setCode( String theCode) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setContains(List<ExpansionContains> theValue) {
            // The list setter of the base type is blocked; _setContains takes a list of
            // _ExpansionContains.
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setDisplay(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setDisplay( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setSystem(UriDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setSystem( String theUri) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setVersion(StringDt theValue) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public ExpansionContains setVersion( String theString) {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public BooleanDt getAbstractElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public CodeDt getCodeElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public StringDt getDisplayElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public StringDt getVersionElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public UriDt getSystemElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public Boolean getAbstract() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getCode() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getDisplay() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getSystem() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public String getVersion() {
            throw new UnsupportedOperationException("Deprecated method");
        }
        @Override
        @Deprecated
        public List<ExpansionContains> getContains() {
            throw new UnsupportedOperationException("Deprecated method");
        }
    }
    
    /*
     * Override methods that are deprecated, even in a "_" class, so we are sure they are not used!
     */
    @Override
    @Deprecated
    public CodeableConceptDt addUseContext() {
        // Use context is a zero-cardinality placeholder at the top of the class, so every
        // use-context accessor throws.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public CodeableConceptDt getUseContextFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public IdentifierDt getIdentifier() {
        // Throws; the single identifier is held in ourIdentifier and read through _getIdentifier.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet addContact(ValueSet.Contact theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet addUseContext(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setCodeSystem(ValueSet.CodeSystem theValue) {
        // Blocks storing a plain ValueSet.CodeSystem; _setCodeSystem takes the Cura _CodeSystem.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setCompose(ValueSet.Compose theValue) {
        // The base setter would store into the inherited compose field, which _getCompose, the
        // custom part of isEmpty and the compose search never read. Throwing keeps all compose
        // data in ourCompose.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setContact(List<ValueSet.Contact> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setCopyright(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setCopyright( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setDate(DateTimeDt theValue) {
        // Date is a zero-cardinality placeholder, so all three date setters throw.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setDate( Date theDate,  TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setDateWithSecondsPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setDescription(StringDt theValue) {
        // Description is supported, but only through _setDescription and _getDescription; both
        // inherited overloads throw.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setDescription( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setExpansion(ValueSet.Expansion theValue) {
        // Blocks storing a plain ValueSet.Expansion; _setExpansion takes the Cura _Expansion.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setExperimental( boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setExperimental(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setExtensible( boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setExtensible(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setIdentifier(IdentifierDt theValue) {
        // Throws; use _setIdentifier with an IdentifierDt.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setImmutable( boolean theBoolean) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setImmutable(BooleanDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setLockedDate(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setLockedDate( Date theDate,  TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setLockedDateWithDayPrecision( Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setName(StringDt theValue) {
        // Both setName overloads throw; use _setName.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setName( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setPublisher(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setPublisher( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setRequirements(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setRequirements( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setStatus(ConformanceResourceStatusEnum theValue) {
        // Setting status from the enum is blocked; use _getStatus().setValueAsEnum instead.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setStatus(BoundCodeDt theValue) {
        // The raw BoundCodeDt setter is blocked as well; _setStatus stores into ourStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setUrl(UriDt theValue) {
        // Both setUrl overloads throw; use _setUrl or _getUrl().setValue.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet setUrl( String theUri) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setUseContext(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setVersion(StringDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public ValueSet setVersion( String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet.CodeSystem getCodeSystem() {
        // Throws instead of returning the inherited code system; use _getCodeSystem.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet.Compose getCompose() {
        // Throws instead of returning the inherited compose; use _getCompose.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet.Contact addContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet.Contact getContactFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public ValueSet.Expansion getExpansion() {
        // Throws instead of returning the inherited expansion; use _getExpansion.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public BooleanDt getExperimentalElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public BooleanDt getExtensibleElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public BooleanDt getImmutableElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        // Throws; the status element is reached through _getStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public DateDt getLockedDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public DateTimeDt getDateElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public StringDt getCopyrightElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public StringDt getDescriptionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public StringDt getNameElement() {
        // Throws; the name element is reached through _getName.
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public StringDt getPublisherElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public StringDt getRequirementsElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public StringDt getVersionElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public UriDt getUrlElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public Boolean getExperimental() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public Boolean getExtensible() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public Boolean getImmutable() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public String getCopyright() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public String getDescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public String getName() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public String getPublisher() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public String getRequirements() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public String getStatus() {
        // Throws; the status string is available as _getStatus().getValue(), which is what the
        // status search branch uses.
        throw new UnsupportedOperationException("Deprecated method");
    }
    @Override
    @Deprecated
    public String getUrl() {
        // Throws; read the url with _getUrl().getValue().
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public String getVersion() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public Date getDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public Date getLockedDate() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public List<Contact> getContact() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    /**
     * This field is deprecated!
     * @deprecated
     */
    @Override
    @Deprecated
    public List<CodeableConceptDt> getUseContext() {
        throw new UnsupportedOperationException("Deprecated method");
    }
    
    /*
     * Wrap this class to a wrapper class named Curaxxx
     */
    @Override
    public CuraValueSet wrap() {
        // Creates a new CuraValueSet wrapper on each call, passing this resource to its
        // constructor, so two calls give two wrapper objects.
        return new CuraValueSet(this);
    }
    
    /**
     * Returns true for the same object. Otherwise it returns true only for an object of exactly
     * the same class whose id equals this one, and only when this id is not empty. Two instances
     * with the same id value are equal; two separate instances without ids are never equal, even
     * with identical content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() excludes subclasses, so a subclass instance and a CuraValueSetFHIR
        // with the same id are unequal in both directions, which keeps the relation symmetric. The
        // empty-id test reads only this object's id.
        if (o != null && getClass() == o.getClass() && !getId().isEmpty()) {
            CuraValueSetFHIR other = (CuraValueSetFHIR) o;
            // Content fields are not compared; only the ids are.
            return Objects.equals(getId(), other.getId());
        }
        return false;
    }
    
    /**
     * Uses only the id, consistent with equals, since equal objects share an id. The id is read at
     * call time, so changing it after the object is used as a HashSet element or HashMap key
     * changes its hash. Objects with empty ids may share a hash, which is allowed because they are
     * never equal to each other.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
