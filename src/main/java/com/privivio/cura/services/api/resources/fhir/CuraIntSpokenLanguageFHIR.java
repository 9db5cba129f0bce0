/*
 * Defines the Basic-derived FHIR resource that carries a citizen's spoken-language record: a CPR
 * identifier, an FSK id, a language coding, data-enterer details and an operation code, each
 * stored as a typed extension. setValuesFromMap fills every field from a generic map, with
 * extensions keyed by URL. The map is presumably produced from incoming JSON. The _get accessors
 * create empty elements on first use, and the _set accessors return this so calls can be chained.
 * getFieldValuesForSearchParam turns a field into the strings that search matching compares. The
 * inherited Basic accessors that this profile removes all throw, so callers must use the
 * underscore-prefixed ones.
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
import ca.uhn.fhir.model.dstu2.composite.HumanNameDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraIntSpokenLanguage;
import com.privivio.cura.services.api.valuesets.EntityOperationValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * Citizen spoken language resource, based on the FHIR Basic resource.
 */
@ResourceDef(name = CuraIntSpokenLanguageFHIR.FHIR_NAME, id = CuraIntSpokenLanguageFHIR.FHIR_ID, profile = CuraIntSpokenLanguageFHIR.FHIR_PROFILE)
@Description(value = "\n" +
        "                    The intended use of this resource is to be able to edit citizen spoken language information in FSK (shared master card data)\n" +
        "                    The resource is not persisted in the FHIR service.\n" +
        "                ")
public class CuraIntSpokenLanguageFHIR extends Basic implements CuraFhirResource {
    /**
     * The resource type stays Basic while FHIR_ID names this profile, so instances serialize as
     * Basic resources tagged with the profile URL built below.
     */
    public final static String FHIR_NAME = "Basic";
    public final static String FHIR_ID = "CuraIntSpokenLanguage";
    public final static String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

    public final static String FIELD_CPR = "cpr";
    public final static String FIELD_FSKID = "fskId";
    public final static String FIELD_LANGUAGECODE = "languageCode";
    public final static String FIELD_DATAENTERERNAME = "dataEntererName";
    public final static String FIELD_DATAENTERERTYPE = "dataEntererType";
    public final static String FIELD_DATAENTERERORGANIZATIONNAME = "dataEntererOrganizationName";
    public final static String FIELD_DATAENTERERTIME = "dataEntererTime";
    public final static String FIELD_OPERATION = "operation";
    public final static String FIELD_CODE = "code";

    /**
     * Each extension URL joins the shared extension prefix, FHIR_ID and the field name with
     * slashes. setValuesFromMap looks extensions up by these exact strings, so any change here
     * breaks the reading of existing payloads.
     */
    public final static String EXTURL_CPR = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_CPR;
    public final static String EXTURL_FSKID = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_FSKID;
    public final static String EXTURL_LANGUAGECODE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_LANGUAGECODE;
    public final static String EXTURL_DATAENTERERNAME = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_DATAENTERERNAME;
    public final static String EXTURL_DATAENTERERTYPE = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_DATAENTERERTYPE;
    public final static String EXTURL_DATAENTERERORGANIZATIONNAME = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_DATAENTERERORGANIZATIONNAME;
    public final static String EXTURL_DATAENTERERTIME = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_DATAENTERERTIME;
    public final static String EXTURL_OPERATION = "http://curafhir.dk/x/" + FHIR_ID + "/" + FIELD_OPERATION;


    /**
     * The CPR is the only extension declared with min = 1. Every other extension is optional, and
     * none of them may repeat (max = 1).
     */
    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_CPR, min = 1, max = 1, type = {IdentifierDt.class})
    @Extension(url = EXTURL_CPR, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The social security (CPR) number for this citizen.")
    protected IdentifierDt ourCpr;

    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_FSKID, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_FSKID, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen spoken language id in FSK system")
    protected StringDt ourFskId;

    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_LANGUAGECODE, min = 0, max = 1, type = {CodingDt.class})
    @Extension(url = EXTURL_LANGUAGECODE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen language code, standard ISO_639-1")
    protected CodingDt ourLanguageCode;

    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_DATAENTERERNAME, min = 0, max = 1, type = {HumanNameDt.class})
    @Extension(url = EXTURL_DATAENTERERNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Citizen dentist name")
    protected HumanNameDt ourDataEntererName;

    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_DATAENTERERTYPE, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_DATAENTERERTYPE, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Type of data person who entered the information.")
    protected StringDt ourDataEntererType;

    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_DATAENTERERORGANIZATIONNAME, min = 0, max = 1, type = {StringDt.class})
    @Extension(url = EXTURL_DATAENTERERORGANIZATIONNAME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "Data enterer organization name")
    protected StringDt ourDataEntererOrganizationName;

    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_DATAENTERERTIME, min = 0, max = 1, type = {DateTimeDt.class})
    @Extension(url = EXTURL_DATAENTERERTIME, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "When the medication was given to the citizen.")
    protected DateTimeDt ourDataEntererTime;

    /**
     * The annotation declares the type CodeDt, but the field is a BoundCodeDt bound to
     * EntityOperationValueSet. _getOperation and setValuesFromMap both build it with that value
     * set's binder.
     */
    @Child(name = FIELD_OPERATION, min = 0, max = 1, type = {CodeDt.class})
    @Extension(url = EXTURL_OPERATION, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The operation that was performed on the resource.")
    protected BoundCodeDt<EntityOperationValueSet> ourOperation;

    /**
     * Replaces the code element of the Basic parent resource.
     */
    @Child(name = CuraIntSpokenLanguageFHIR.FIELD_CODE, modifier = true, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CodeableConceptDt.class})
    @Description(shortDefinition = "", value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", "CuraIntCitizenSpokenLanguage");

    /**
     * These four Basic elements are redeclared with max = 0 and order -2, so the profile gives
     * them no values. Their inherited getters and setters further down throw
     * UnsupportedOperationException.
     */
    @Deprecated
    @Child(name = Basic.SP_CREATED, order = -2, min = 0, max = 0)
    protected IElement ourCreated;

    @Deprecated
    @Child(name = Basic.SP_IDENTIFIER, order = -2, min = 0, max = 0)
    protected IElement ourIdentifier;

    @Deprecated
    @Child(name = Basic.SP_SUBJECT, order = -2, min = 0, max = 0)
    protected IElement ourSubject;

    @Deprecated
    @Child(name = Basic.SP_AUTHOR, order = -2, min = 0, max = 0)
    protected IElement ourAuthor;

    /**
     * Returns true if the supplied object is of the same class and has the same, non-empty id.
     */
    @Override
    public boolean equals(Object o) {
        // Identity is decided only by the resource id. Two distinct instances without ids are
        // never equal, and an instance with an empty id equals only itself.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Returning false here when this resource has no id keeps unsaved resources from
        // collapsing into one in hash-based collections. hashCode below hashes the same id, which
        // keeps equals and hashCode consistent.
        if (getId().isEmpty()) return false;
        CuraIntSpokenLanguageFHIR fhr = (CuraIntSpokenLanguageFHIR) o;
        return Objects.equals(getId(), fhr.getId());
    }

    @Override
    public boolean isEmpty() {
        // The resource counts as empty only when the Basic base and every profile field are empty.
        // Any new field must be added here and to getAllPopulatedChildElementsOfType, or it will
        // be ignored by both.
        return super.isEmpty() && ElementUtil.isEmpty(
                ourCpr, ourFskId, ourLanguageCode, ourDataEntererName,
                ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime,
                ourOperation, ourCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // This method lists the same nine fields as isEmpty, in the same order. The unchecked cast
        // relies on ElementUtil returning only elements of theType.
        return (List<T>) ElementUtil.allPopulatedChildElements(theType,
                ourCpr, ourFskId, ourLanguageCode, ourDataEntererName,
                ourDataEntererType, ourDataEntererOrganizationName, ourDataEntererTime,
                ourOperation, ourCode);
    }

    /**
     * Returns the social security (CPR) number for this citizen. (Mandatory)
     */
    public IdentifierDt _getCpr() {
        // Like every _get accessor here, this one creates and stores an empty element the first
        // time it is called. After that call the field is no longer null, so
        // getFieldValuesForSearchParam sees an empty element rather than skipping it.
        if (ourCpr == null) {
            ourCpr = new IdentifierDt();
        }
        return ourCpr;
    }

    /**
     * Sets the social security (CPR) number for this citizen.
     */
    public CuraIntSpokenLanguageFHIR _setCpr(IdentifierDt ourCpr) {
        this.ourCpr = ourCpr;
        return this;
    }

    /**
     * Returns the citizen spoken language id in FSK system
     */
    public StringDt _getFskId() {
        if (ourFskId == null) {
            ourFskId = new StringDt();
        }
        return ourFskId;
    }

    /**
     * Sets the citizen spoken language id in FSK system
     */
    public CuraIntSpokenLanguageFHIR _setFskId(StringDt ourFskId) {
        this.ourFskId = ourFskId;
        return this;
    }

    /**
     * Returns the citizen language code, standard ISO_639-1
     */
    public CodingDt _getLanguageCode() {
        if (ourLanguageCode == null) {
            ourLanguageCode = new CodingDt();
        }
        return ourLanguageCode;
    }

    /**
     * Sets the citizen language code, standard ISO_639-1
     */
    public CuraIntSpokenLanguageFHIR _setLanguageCode(CodingDt ourLanguageCode) {
        this.ourLanguageCode = ourLanguageCode;
        return this;
    }

    /**
     * Returns the name of the data enterer.
     */
    public HumanNameDt _getDataEntererName() {
        if (ourDataEntererName == null) {
            ourDataEntererName = new HumanNameDt();
        }
        return ourDataEntererName;
    }

    /**
     * Sets the name of the data enterer.
     */
    public CuraIntSpokenLanguageFHIR _setDataEntererName(HumanNameDt ourDataEntererName) {
        this.ourDataEntererName = ourDataEntererName;
        return this;
    }

    /**
     * Returns the type of the data enterer.
     */
    public StringDt _getDataEntererType() {
        if (ourDataEntererType == null) {
            ourDataEntererType = new StringDt();
        }
        return ourDataEntererType;
    }

    /**
     * Sets the type of the data enterer.
     */
    public CuraIntSpokenLanguageFHIR _setDataEntererType(StringDt ourDataEntererType) {
        this.ourDataEntererType = ourDataEntererType;
        return this;
    }

    /**
     * Returns the data enterer organization name
     */
    public StringDt _getDataEntererOrganizationName() {
        if (ourDataEntererOrganizationName == null) {
            ourDataEntererOrganizationName = new StringDt();
        }
        return ourDataEntererOrganizationName;
    }

    /**
     * Sets the data enterer organization name
     */
    public CuraIntSpokenLanguageFHIR _setDataEntererOrganizationName(StringDt ourDataEntererOrganizationName) {
        this.ourDataEntererOrganizationName = ourDataEntererOrganizationName;
        return this;
    }

    /**
     * Returns the time of the data enterer.
     */
    public DateTimeDt _getDataEntererTime() {
        if (ourDataEntererTime == null) {
            ourDataEntererTime = new DateTimeDt();
        }
        return ourDataEntererTime;
    }

    /**
     * Set time of the data enterer.
     */
    public CuraIntSpokenLanguageFHIR _setDataEntererTime(DateTimeDt ourDataEntererTime) {
        this.ourDataEntererTime = ourDataEntererTime;
        return this;
    }

    /**
     * The operation that was performed on the resource.
     */
    public BoundCodeDt<EntityOperationValueSet> _getOperation() {
        if (ourOperation == null) {
            // A new BoundCodeDt must receive the value-set binder, so an element created here
            // matches one produced by setValuesFromMap.
            ourOperation = new BoundCodeDt<EntityOperationValueSet>(EntityOperationValueSet.VALUESET_BINDER);
        }
        return ourOperation;
    }

    /**
     * Sets the operation that was performed on the resource.
     */
    public CuraIntSpokenLanguageFHIR _setOperation(BoundCodeDt<EntityOperationValueSet> ourOperation) {
        this.ourOperation = ourOperation;
        return this;
    }

    /**
     * Code
     */
    public CodeableConceptDt _getCode() {
        // ourCode starts out with a preset coding, so this null branch only runs after the field
        // has been cleared. The inherited getCode throws, which makes this the accessor to use.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> values) {
        // The id and the contained resources are set first, before any extension is read. After
        // that, each extension gets a size check followed by a read of its first value.
        this.setId(ValueFromObjectUtil.getIdFromObject(values));
        this.setContained(ValueFromObjectUtil.createContainedFromObject(values.get("contained")));
        // The "extension" entry is expected to be a MultiValuedMap from extension URL to its
        // values. When that entry is missing, every lookup below receives null.
        MultiValuedMap extensions = values.get("extension") != null ? (MultiValuedMap) values.get("extension") : null;
        // Each size check runs before iterator().next() takes the first value. This way a second
        // value for a max = 1 extension is caught by validateMaxSizeOfList instead of being
        // silently dropped. The checks receive null when no extensions are present.
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_CPR) : null, EXTURL_CPR, 1);
        // The collection the MultiValuedMap returns for a URL is cast to List, and only its first
        // element is passed on. When the URL is absent, null is passed instead, and the helper
        // resolves that value into an IdentifierDt.
        ourCpr = ValueFromObjectUtil.getValueFromObject(values, extensions != null && extensions.containsKey(EXTURL_CPR) ? ((List) extensions.get(EXTURL_CPR)).iterator().next() : null, IdentifierDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_FSKID) : null, EXTURL_FSKID, 1);
        ourFskId = ValueFromObjectUtil.getValueFromObject(values, extensions != null && extensions.containsKey(EXTURL_FSKID) ? ((List) extensions.get(EXTURL_FSKID)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_LANGUAGECODE) : null, EXTURL_LANGUAGECODE, 1);
        ourLanguageCode = ValueFromObjectUtil.getValueFromObject(values, extensions != null && extensions.containsKey(EXTURL_LANGUAGECODE) ? ((List) extensions.get(EXTURL_LANGUAGECODE)).iterator().next() : null, CodingDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DATAENTERERNAME) : null, EXTURL_DATAENTERERNAME, 1);
        ourDataEntererName = ValueFromObjectUtil.getValueFromObject(values,extensions != null && extensions.containsKey(EXTURL_DATAENTERERNAME) ? ((List) extensions.get(EXTURL_DATAENTERERNAME)).iterator().next() : null,  HumanNameDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DATAENTERERTYPE) : null, EXTURL_DATAENTERERTYPE, 1);
        ourDataEntererType = ValueFromObjectUtil.getValueFromObject(values,extensions != null && extensions.containsKey(EXTURL_DATAENTERERTYPE) ? ((List) extensions.get(EXTURL_DATAENTERERTYPE)).iterator().next() : null,  StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DATAENTERERORGANIZATIONNAME) : null, EXTURL_DATAENTERERORGANIZATIONNAME, 1);
        ourDataEntererOrganizationName = ValueFromObjectUtil.getValueFromObject(values, extensions != null && extensions.containsKey(EXTURL_DATAENTERERORGANIZATIONNAME) ? ((List) extensions.get(EXTURL_DATAENTERERORGANIZATIONNAME)).iterator().next() : null, StringDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_DATAENTERERTIME) : null, EXTURL_DATAENTERERTIME, 1);
        ourDataEntererTime = ValueFromObjectUtil.getValueFromObject(values, extensions != null && extensions.containsKey(EXTURL_DATAENTERERTIME) ? ((List) extensions.get(EXTURL_DATAENTERERTIME)).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(extensions != null ? extensions.get(EXTURL_OPERATION) : null, EXTURL_OPERATION, 1);
        // The operation does not use getValueFromObject. It is converted through
        // getValueFromObjectInBoundCode with the value-set binder, which yields the BoundCodeDt
        // type the field requires.
        ourOperation = ValueFromObjectUtil.getValueFromObjectInBoundCode(extensions != null && extensions.containsKey(EXTURL_OPERATION) ? ((List) extensions.get(EXTURL_OPERATION)).iterator().next() : null, EntityOperationValueSet.VALUESET_BINDER);
        // The code element is top-level rather than an extension, so it is read directly from
        // values instead of from the extension map.
        ValueFromObjectUtil.validateMaxSizeOfList(values.get(FIELD_CODE), FIELD_CODE, 1);
        // The code value may arrive either as a list or as a single object. For a list, element 0
        // is taken after the size check above. Otherwise the object itself is passed, which may be
        // null.
        ourCode = ValueFromObjectUtil.getValueFromObject(values, values.get(FIELD_CODE) instanceof List ? ((List) values.get(FIELD_CODE)).get(0) : values.get(FIELD_CODE), CodeableConceptDt.class, this);

        // The helper receives every extension URL that was mapped to a field above. Any URL added
        // to the class must also be added to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_CPR, EXTURL_FSKID, EXTURL_LANGUAGECODE, EXTURL_DATAENTERERNAME,
                EXTURL_DATAENTERERTYPE, EXTURL_DATAENTERERORGANIZATIONNAME,
                EXTURL_DATAENTERERTIME, EXTURL_OPERATION), values);
    }

    /**
     * This method returns the strings that a search on parameterName compares against. An unknown
     * parameter name, or a field that is null, yields an empty list.
     */
    public List<String> getFieldValuesForSearchParam(String parameterName) {
        List<String> result = new ArrayList<>();
        switch (parameterName) {
            // The resource id is added only when it is present, so a new, unsaved resource matches
            // no _id search.
            case SP_RES_ID:
                if (!this.getId().isEmpty()) {
                    result.add(this.getId().getValue());
                }
                break;

            // Each coding yields "system|code". For example, system S with code "da" gives "S|da".
            // When the system is null, "|da" is added as well. The entry "null|da" is also kept,
            // because the removal step at the end filters only exact matches.
            case "code":
                if (ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        String system = coding.getSystem();
                        result.add(system + "|" + coding.getCode());
                        // The extra "|code" form is added only when the system is missing. This
                        // lets a search token written with an empty system match a coding that has
                        // no system.
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            // The CPR search value has the form "system|value", so a query must include the
            // identifier system. Both parts come straight from the IdentifierDt.
            case FIELD_CPR:
                if (ourCpr != null) {
                    result.add(ourCpr.getSystem() + "|" + ourCpr.getValue());
                }
                break;
            case FIELD_FSKID:
                if (ourFskId != null) {
                    result.add(ourFskId.toString());
                }
                break;
            // The language code is formatted like the code parameter, but from a single coding. It
            // gives "system|code", plus "|code" when the system is null.
            case FIELD_LANGUAGECODE:
                if (ourLanguageCode != null) {
                    String system = ourLanguageCode.getSystem();
                    result.add(system + "|" + ourLanguageCode.getCode());
                    if (system == null) {
                        result.add("|" + ourLanguageCode.getCode());
                    }
                }
                break;
            case FIELD_DATAENTERERNAME:
                if (ourDataEntererName != null) {
                    result.add(ourDataEntererName.toString());
                }
                break;
            case FIELD_DATAENTERERTYPE:
                if (ourDataEntererType != null) {
                    result.add(ourDataEntererType.toString());
                }
                break;
            case FIELD_DATAENTERERORGANIZATIONNAME:
                if (ourDataEntererOrganizationName != null) {
                    result.add(ourDataEntererOrganizationName.toString());
                }
                break;
            case FIELD_DATAENTERERTIME:
                // The date-time is compared in its string form from getValueAsString. A DateTimeDt
                // created empty by _getDataEntererTime is expected to produce no usable string,
                // and the final filter then removes it.
                if (ourDataEntererTime != null) {
                    result.add(ourDataEntererTime.getValueAsString());
                }
                break;
            case FIELD_OPERATION:
                // An operation that was never given a value contributes null, and the filter below
                // removes it.
                if (ourOperation != null) {
                    result.add(ourOperation.getValue());
                }
                break;
        }
        // Remove nulls
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;
    }

    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        // Like the other overrides below, this removed Basic accessor throws, so that no caller
        // can read or write elements the profile excludes. _getCode is the accessor to use
        // instead.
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
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Basic setCreated(DateDt theValue) {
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
    public Basic setSubject(ResourceReferenceDt theValue) {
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
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public int hashCode() {
        // The hash is taken from the id alone, matching equals. A resource that gets its id after
        // being put into a hash set will therefore land in a different bucket.
        return Objects.hashCode(getId());
    }

    @Override
    public CuraIntSpokenLanguage wrap() {
        // Each call returns a new CuraIntSpokenLanguage built around this resource.
        return new CuraIntSpokenLanguage(this);
    }
}
