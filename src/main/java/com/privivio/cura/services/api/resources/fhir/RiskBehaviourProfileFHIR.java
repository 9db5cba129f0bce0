package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourAssessmentMethodDt;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourManualSituationDt;
import com.privivio.cura.services.api.resources.fhir.common.RiskBehaviourSetDt;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * ResourceDef class for the Risk behaviour profile.
 */
@Description(
    shortDefinition = "",
    value = "Risk behaviour profile used when making behaviour assessment of the citizen."
)
@ResourceDef(
    id = "RiskBehaviourProfile",
    name = RiskBehaviourProfileFHIR.FHIR_NAME,
    profile = RiskBehaviourProfileFHIR.FHIR_PROFILE
)
public class RiskBehaviourProfileFHIR extends Basic implements CuraFhirResource, PatientAware {
    /**
     * Constant for the Risk behaviour ResourceDef ID.
     */
    public static final String FHIR_ID = "RiskBehaviourProfile";
    /**
     * Constant for the Risk behaviour FHIR profile.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;
    /**
     * Constant for the Risk behaviour ResourceDef type/name (inherits from Basic).
     */
    public static final String FHIR_NAME = "Basic";
    /**
     * Constant extension url for the valid from extension.
     */
    public static final String EXTURL_VALIDFROM = "http://curafhir.dk/x/" + FHIR_ID + "/validFrom";
    /**
     * Constant extension url for the end date extension.
     */
    public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/" + FHIR_ID + "/endDate";
    /**
     * Constant extension url for the follow-up date extension.
     */
    public static final String EXTURL_FOLLOWUPDATE = "http://curafhir.dk/x/" + FHIR_ID + "/followUpDate";
    /**
     * Constant extension url for the organisation extension.
     */
    public static final String EXTURL_ORGANIZATION = "http://curafhir.dk/x/" + FHIR_ID + "/organization";
    /**
     * Constant extension url for the general behaviour extension.
     */
    public static final String EXTURL_GENERALBEHAVIOUR = "http://curafhir.dk/x/RiskBehaviourSet";
    /**
     * Constant extension url for the assessment method extension.
     */
    public static final String EXTURL_ASSESSMENTMETHOD = "http://curafhir.dk/x/"
        + FHIR_ID + "/assessmentMethod";
    /**
     * Constant extension url for the manual situations extension.
     */
    public static final String EXTURL_MANUALSITUATION = "http://curafhir.dk/x/" + FHIR_ID + "/manualSituation";
    /**
     * Constant for the Risk behaviour code field.
     */
    public static final String FIELD_CODE = "code";
    /**
     * Constant for the Risk behaviour subject field.
     */
    public static final String FIELD_SUBJECT = "subject";
    /**
     * Constant for the Risk behaviour organization field.
     */
    public static final String FIELD_ORGANIZATION = "organization";
    /**
     * Constant for the Risk behaviour valid from field.
     */
    public static final String FIELD_VALIDFROM = "validFrom";
    /**
     * Constant for the Risk behaviour follow up date field.
     */
    public static final String FIELD_FOLLOWUPDATE = "followUpDate";
    /**
     * Constant for the Risk behaviour end date field.
     */
    public static final String FIELD_ENDDATE = "endDate";
    /**
     * Constant for the Risk behaviour general behaviour field.
     */
    public static final String FIELD_GENERALBEHAVIOUR = "generalBehaviour";
    /**
     * Constant for the Risk behaviour assessment method field.
     */
    public static final String FIELD_ASSESSMENTMETHOD = "assessmentMethod";
    /**
     * Constant for the Risk behaviour manual situation field.
     */
    public static final String FIELD_MANUALSITUATION = "manualSituation";
    // DO NOT USE - will be ignored.
    @Child(order = -2, name = "identifier", min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;
    // DO NOT USE - will be ignored.
    @Child(order = -2, name = "author", min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;
    // DO NOT USE - will be ignored.
    @Child(order = -2, name = "created", min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;
    /**
     * Order -2 together with max 0 on identifier, author and created overrides the Basic children
     * so that the parser skips them. Subject and code keep order -2 with min 1, so they stay
     * required.
     */
    @Child(
        order = -2,
        name = FIELD_SUBJECT,
        type = CuraCitizenFHIR.class,
        min = 1,
        max = 1
    )
    @Description(
        shortDefinition = "",
        value = "The citizen this profile is associated with."
    )
    protected ResourceReferenceDt ourSubject;
    /**
     * Organization and the following fields are carried as extensions under the URLs given, not as
     * core Basic elements.
     */
    @Child(
        name = FIELD_ORGANIZATION,
        min = 1,
        max = 1,
        type = CuraOrganizationFHIR.class
    )
    @Description(
        shortDefinition = "",
        value = "The organization this profile is associated with."
    )
    @Extension(
        url = EXTURL_ORGANIZATION,
        definedLocally = false,
        isModifier = false
    )
    protected ResourceReferenceDt ourOrganization;
    @Child(
        name = FIELD_VALIDFROM,
        min = 1,
        max = 1,
        type = DateTimeDt.class
    )
    @Description(
        shortDefinition = "",
        value = "The date from which the risk profile is valid."
    )
    @Extension(
        url = EXTURL_VALIDFROM,
        definedLocally = false,
        isModifier = false
    )
    protected DateTimeDt ourValidFrom;
    @Child(
        name = FIELD_FOLLOWUPDATE,
        min = 0,
        max = 1,
        type = DateDt.class
    )
    @Description(
        shortDefinition = "",
        value = "The date for follow-up on the profile."
    )
    @Extension(
        url = EXTURL_FOLLOWUPDATE,
        definedLocally = false,
        isModifier = false
    )
    protected DateDt ourFollowUpDate;
    @Child(
        name = FIELD_ENDDATE,
        min = 0,
        max = 1,
        type = DateTimeDt.class
    )
    @Description(
        shortDefinition = "",
        value = "The end date of the profile."
    )
    @Extension(
        url = EXTURL_ENDDATE,
        definedLocally = false,
        isModifier = false
    )
    protected DateTimeDt ourEndDate;
    @Child(
        name = FIELD_GENERALBEHAVIOUR,
        min = 0,
        max = 1,
        type = RiskBehaviourSetDt.class
    )
    @Description(
        shortDefinition = "",
        value = "The general risk behaviour for the profile."
    )
    @Extension(
        url = EXTURL_GENERALBEHAVIOUR,
        definedLocally = false,
        isModifier = false
    )
    protected RiskBehaviourSetDt ourGeneralBehaviour;
    @Child(
        name = FIELD_ASSESSMENTMETHOD,
        min = 0,
        max = 1,
        type = RiskBehaviourAssessmentMethodDt.class
    )
    @Description(
        shortDefinition = "",
        value = "The risk behaviour assessment method with situations for the profile."
    )
    @Extension(
        url = EXTURL_ASSESSMENTMETHOD,
        definedLocally = false,
        isModifier = false
    )
    protected RiskBehaviourAssessmentMethodDt ourAssessmentMethod;
    /**
     * The only repeating child; all other extension fields allow at most one value.
     */
    @Child(
        name = FIELD_MANUALSITUATION,
        min = 0,
        max = Child.MAX_UNLIMITED,
        type = RiskBehaviourManualSituationDt.class
    )
    @Description(
        shortDefinition = "",
        value = "The manual situations for the profile."
    )
    @Extension(
        url = EXTURL_MANUALSITUATION,
        definedLocally = false,
        isModifier = false
    )
    protected List<RiskBehaviourManualSituationDt> ourManualSituation;
    /**
     * Marked as a modifier and required. The default value ties every instance to this profile's
     * type code.
     */
    @Child(
        order = -2,
        name = FIELD_CODE,
        min = 1,
        max = 1,
        modifier = true,
        type = CodeableConceptDt.class
    )
    @Description(
        shortDefinition = "",
        value = "Identifies the 'type' of resource - equivalent to the resource name for other resources."
    )
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * Checks if the FHIR object is empty.
     *
     * @return {@code boolean truth.}
     */
    @Override
    public boolean isEmpty() {
        // Includes the base Basic check; the code is pre-filled at construction, so a freshly
        // created instance is normally not empty.
        return super.isEmpty()
            && ElementUtil.isEmpty(ourOrganization,
            ourValidFrom,
            ourFollowUpDate,
            ourEndDate,
            ourGeneralBehaviour,
            ourAssessmentMethod,
            ourManualSituation,
            ourCode,
            ourSubject);
    }

    /**
     * Gets all populated child elements with the given type.
     *
     * @param theType param, all child elements must have the type of the param.
     *
     * @return {@code <T> List<T>}
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        // Must list the same fields as isEmpty so that traversal and emptiness agree. A newly
        // added child field belongs in both lists.
        return ElementUtil.allPopulatedChildElements(theType,
            ourOrganization,
            ourValidFrom,
            ourFollowUpDate,
            ourEndDate,
            ourGeneralBehaviour,
            ourAssessmentMethod,
            ourManualSituation,
            ourCode,
            ourSubject);
    }

    /**
     * Getter for the organization.
     *
     * @return {@code ResourceReferenceDt}
     */
    public ResourceReferenceDt _getOrganization() {
        // Lazily creates the value so callers can chain setters without null checks. As a side
        // effect, a plain read makes the field non-null, and it is then searched and serialised as
        // present though empty.
        if (ourOrganization == null) {
            ourOrganization = new ResourceReferenceDt();
        }
        return ourOrganization;
    }

    /**
     * Setter for the organization.
     *
     * @param theValue param, add the organization.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setOrganization(ResourceReferenceDt theValue) {
        ourOrganization = theValue;
        return this;
    }

    /**
     * Getter for the valid from date.
     *
     * @return {@code DateTimeDt}
     */
    public DateTimeDt _getValidFrom() {
        if (ourValidFrom == null) {
            ourValidFrom = new DateTimeDt();
        }
        return ourValidFrom;
    }

    /**
     * Setter for the valid from date.
     *
     * @param theValue param, add the valid from date.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setValidFrom(DateTimeDt theValue) {
        ourValidFrom = theValue;
        return this;
    }

    /**
     * Getter for the follow-up date.
     *
     * @return {@code DateDt}
     */
    public DateDt _getFollowUpDate() {
        if (ourFollowUpDate == null) {
            ourFollowUpDate = new DateDt();
        }
        return ourFollowUpDate;
    }

    /**
     * Setter for the follow-up date.
     *
     * @param theValue param, add the follow-up date.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setFollowUpDate(DateDt theValue) {
        ourFollowUpDate = theValue;
        return this;
    }

    /**
     * Getter for the end date.
     *
     * @return {@code DateTimeDt}
     */
    public DateTimeDt _getEndDate() {
        if (ourEndDate == null) {
            ourEndDate = new DateTimeDt();
        }
        return ourEndDate;
    }

    /**
     * Setter for the end date.
     *
     * @param theValue param, add the end date.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setEndDate(DateTimeDt theValue) {
        ourEndDate = theValue;
        return this;
    }

    /**
     * Getter for the general behaviour.
     *
     * @return {@code RiskBehaviourSetDt}
     */
    public RiskBehaviourSetDt _getGeneralBehaviour() {
        if (ourGeneralBehaviour == null) {
            ourGeneralBehaviour = new RiskBehaviourSetDt();
        }
        return ourGeneralBehaviour;
    }

    /**
     * Setter for the general behaviour.
     *
     * @param theValue param, add the general behaviour.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setGeneralBehaviour(RiskBehaviourSetDt theValue) {
        ourGeneralBehaviour = theValue;
        return this;
    }

    /**
     * Getter for the assessment method.
     *
     * @return {@code RiskBehaviourAssessmentMethodDt}
     */
    public RiskBehaviourAssessmentMethodDt _getAssessmentMethod() {
        if (ourAssessmentMethod == null) {
            ourAssessmentMethod = new RiskBehaviourAssessmentMethodDt();
        }
        return ourAssessmentMethod;
    }

    /**
     * Setter for the assessment method.
     *
     * @param theValue param, add the assessment method.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setAssessmentMethod(RiskBehaviourAssessmentMethodDt theValue) {
        ourAssessmentMethod = theValue;
        return this;
    }

    /**
     * Getter for the manual situations in a list.
     *
     * @return {@code List<RiskBehaviourManualSituationDt>}
     */
    public List<RiskBehaviourManualSituationDt> _getManualSituation() {
        // A read on an absent list installs a mutable empty list; elements added through the
        // returned list belong to this resource.
        if (ourManualSituation == null) {
            ourManualSituation = new ArrayList<>();
        }
        return ourManualSituation;
    }

    /**
     * Setter for the manual situation list.
     *
     * @param theValue param, add a list.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setManualSituation(List<RiskBehaviourManualSituationDt> theValue) {
        // Stores the caller's list itself, not a copy, so later changes by the caller show through
        // here. A null resets the field to absent.
        ourManualSituation = theValue;
        return this;
    }

    /**
     * Not supported for this DTO, use {@link #_getCode()}.
     *
     * @return {@code CodeableConceptDt}
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // The base accessor is blocked so that callers use _getCode, which reads this class's own
        // code field rather than the inherited one.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Getter for the code.
     *
     * @return {@code CodeableConceptDt}
     */
    public CodeableConceptDt _getCode() {
        // The code starts out set to the profile's system and id. This only replaces it if
        // something cleared it, and then with an empty concept, not the default.
        if (ourCode == null) {
            ourCode = new CodeableConceptDt();
        }
        return ourCode;
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code IdentifierDt}
     */
    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code IdentifierDt}
     */
    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code ResourceReferenceDt}
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO, use {@link #_getSubject()}.
     *
     * @return {@code ResourceReferenceDt}
     */
    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        // Blocked in favour of _getSubject, which returns this class's subject field.
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Getter for the subject citizen.
     *
     * @return {@code ResourceReferenceDt}
     */
    public ResourceReferenceDt _getSubject() {
        if (ourSubject == null) {
            ourSubject = new ResourceReferenceDt();
        }
        return ourSubject;
    }

    /**
     * Setter for the subject citizen.
     *
     * @param theValue param, add subject.
     *
     * @return {@code RiskBehaviourProfileFHIR}
     */
    public RiskBehaviourProfileFHIR _setSubject(ResourceReferenceDt theValue) {
        ourSubject = theValue;
        return this;
    }

    /**
     * Sets the value/resources found in the value map.
     *
     * @param valueMap param, supplies the valueMap.
     */
    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // The id and contained resources are set first, so that the following conversions, which
        // receive this instance, can see them.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // A missing "extension" entry means none of the extension-backed fields are present, so
        // they all resolve to null below.
        boolean hasExtensions = valueMap.get("extension") != null;

        // Rejects more than one organization extension before the first one is taken. Without this
        // check, extra values would be silently dropped by iterator().next().
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions
            ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ORGANIZATION) : null,
            EXTURL_ORGANIZATION, 1);
        // containsKey is checked before get so that iterator().next() never runs on an empty
        // collection. The cast to List relies on the multi-valued map returning list-backed
        // collections.
        ourOrganization = ValueFromObjectUtil.getValueFromObject(valueMap,
            (hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ORGANIZATION))
            ? ((List)((MultiValuedMap)valueMap.get("extension"))
            .get(EXTURL_ORGANIZATION)).iterator().next() : null, ResourceReferenceDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions
            ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_VALIDFROM)
            : null, EXTURL_VALIDFROM, 1);
        ourValidFrom = ValueFromObjectUtil.getValueFromObject(valueMap,
            (hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_VALIDFROM))
            ? ((List)((MultiValuedMap)valueMap.get("extension"))
            .get(EXTURL_VALIDFROM)).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions
            ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_FOLLOWUPDATE)
            : null, EXTURL_FOLLOWUPDATE, 1);
        ourFollowUpDate = ValueFromObjectUtil.getValueFromObject(valueMap,
            (hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_FOLLOWUPDATE))
            ? ((List)((MultiValuedMap)valueMap.get("extension"))
            .get(EXTURL_FOLLOWUPDATE)).iterator().next() : null, DateDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions
            ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ENDDATE)
            : null, EXTURL_ENDDATE, 1);
        ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,
            (hasExtensions && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ENDDATE))
            ? ((List)((MultiValuedMap)valueMap.get("extension"))
            .get(EXTURL_ENDDATE)).iterator().next() : null, DateTimeDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions
            ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_GENERALBEHAVIOUR)
            : null, EXTURL_GENERALBEHAVIOUR, 1);
        ourGeneralBehaviour = ValueFromObjectUtil.getValueFromObject(valueMap,
            (hasExtensions
                && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_GENERALBEHAVIOUR))
            ? ((List)((MultiValuedMap)valueMap.get("extension"))
            .get(EXTURL_GENERALBEHAVIOUR)).iterator().next() : null, RiskBehaviourSetDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions
            ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_ASSESSMENTMETHOD)
            : null, EXTURL_ASSESSMENTMETHOD, 1);
        ourAssessmentMethod = ValueFromObjectUtil.getValueFromObject(valueMap,
            (hasExtensions
                && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_ASSESSMENTMETHOD))
            ? ((List)((MultiValuedMap)valueMap.get("extension"))
            .get(EXTURL_ASSESSMENTMETHOD)).iterator().next() : null, RiskBehaviourAssessmentMethodDt.class, this);
        // Manual situations are the only repeating extension, so they are read as a whole
        // collection and have no size check.
        ourManualSituation = ValueFromObjectUtil.getValueFromObjectInList(
            valueMap, (hasExtensions
                && ((MultiValuedMap)valueMap.get("extension")).containsKey(EXTURL_MANUALSITUATION))
            ? ((MultiValuedMap)valueMap.get("extension")).get(EXTURL_MANUALSITUATION) : null,
            RiskBehaviourManualSituationDt.class, this);

        // Code and subject are plain fields, not extensions; they may arrive as a single object or
        // as a list, and only the first element of a list is used after the size check.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        // Overwrites the default code set at construction; if the map holds no code, this field
        // becomes whatever getValueFromObject returns for null.
        ourCode = ValueFromObjectUtil.getValueFromObject(
            valueMap, valueMap.get(FIELD_CODE) instanceof List ? ((List)valueMap.get(FIELD_CODE))
            .get(0) : valueMap.get(FIELD_CODE), CodeableConceptDt.class, this);
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        ourSubject = ValueFromObjectUtil.getValueFromObject(
            valueMap, valueMap.get(FIELD_SUBJECT) instanceof List ? ((List)valueMap.get(FIELD_SUBJECT))
            .get(0) : valueMap.get(FIELD_SUBJECT), ResourceReferenceDt.class, this);

        // Must run after the known extensions are consumed: every URL listed here is excluded from
        // the unknown-extension handling. A new extension field has to be added to this list as
        // well.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
            EXTURL_ORGANIZATION, EXTURL_VALIDFROM, EXTURL_FOLLOWUPDATE, EXTURL_ENDDATE, EXTURL_GENERALBEHAVIOUR,
            EXTURL_ASSESSMENTMETHOD, EXTURL_MANUALSITUATION), valueMap
        );
    }

    /**
     * Gets the reference to the patient, the citizen subject.
     *
     * @return {@code IdDt}
     */
    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so reading the patient reference creates an empty subject when
        // none exists.
        return _getSubject().getReference();
    }

    /**
     * Sets the reference for the FHIR object.
     *
     * @param id param, supplies a reference for the object.
     */
    @Override
    public void setPatientReference(IdDt id) {
        // Creates the subject on demand, so setting a reference always succeeds even on a new
        // instance.
        _getSubject().setReference(id);
    }

    /**
     * Get and return a list of fields updated to the Search parameter type.
     *
     * @param searchParam param indicates the type to return.
     *
     * @return {@code List<String>}
     */
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        final List<String> resourceFieldsList = new ArrayList<>();

        switch (searchParam) {
            // "patient" is an alias for the subject so that patient-scoped searches hit the
            // citizen reference.
            case "patient":
            case FIELD_SUBJECT:
                if (ourSubject != null) {
                    // Assumes the subject reference is never null once the subject exists; a null
                    // value is dropped by the final cleanup.
                    resourceFieldsList.add(ourSubject.getReference().getValue());
                }
                break;
            case FIELD_CODE:
                if (ourCode != null) {
                    ourCode.getCoding().forEach(c -> {
                        String system = c.getSystem();
                        // Each coding is indexed as "system|code", the token form used for code
                        // searches.
                        resourceFieldsList.add(system + "|" + c.getCode());
                        // When the system is null, "null|code" is removed at the end, so the extra
                        // "|code" entry is what lets a code without a system still be matched by a
                        // "|code" search.
                        if (system == null) {
                            resourceFieldsList.add("|" + c.getCode());
                        }
                    });
                }
                break;
            case "_id":
                // getId() is expected to be non-null here; an empty id yields no value for "_id".
                if (!getId().isEmpty()) {
                    resourceFieldsList.add(getId().getValue());
                }
                break;
            case FIELD_ORGANIZATION:
                if (ourOrganization != null) {
                    resourceFieldsList.add(ourOrganization.getReference().getValue());
                }
                break;
            case FIELD_VALIDFROM:
                if (ourValidFrom != null) {
                    resourceFieldsList.add(ourValidFrom.getValueAsString());
                }
                break;
            case FIELD_FOLLOWUPDATE:
                if (ourFollowUpDate != null) {
                    resourceFieldsList.add(ourFollowUpDate.getValueAsString());
                }
                break;
            case FIELD_ENDDATE:
                if (ourEndDate != null) {
                    resourceFieldsList.add(ourEndDate.getValueAsString());
                }
                break;
            case FIELD_GENERALBEHAVIOUR + ".greenBehaviour.actions":
            case FIELD_GENERALBEHAVIOUR + ".greenBehaviour.signs":
            case FIELD_GENERALBEHAVIOUR + ".yellowBehaviour.actions":
            case FIELD_GENERALBEHAVIOUR + ".yellowBehaviour.signs":
            case FIELD_GENERALBEHAVIOUR + ".redBehaviour.actions":
            case FIELD_GENERALBEHAVIOUR + ".redBehaviour.signs":
                if (ourGeneralBehaviour != null) {
                    // The nested path is passed on with the "generalBehaviour." prefix cut off,
                    // for example "generalBehaviour.redBehaviour.signs" becomes
                    // "redBehaviour.signs". The +1 skips the dot.
                    resourceFieldsList.addAll(ourGeneralBehaviour.getFieldValuesForSearchParam(
                        searchParam.substring(FIELD_GENERALBEHAVIOUR.length() + 1)));
                }
                break;
            case FIELD_ASSESSMENTMETHOD + ".method":
            case FIELD_ASSESSMENTMETHOD + ".methodSituation.situation":
            case FIELD_ASSESSMENTMETHOD + ".methodSituation.behaviours.greenBehaviour.actions":
            case FIELD_ASSESSMENTMETHOD + ".methodSituation.behaviours.greenBehaviour.signs":
            case FIELD_ASSESSMENTMETHOD + ".methodSituation.behaviours.yellowBehaviour.actions":
            case FIELD_ASSESSMENTMETHOD + ".methodSituation.behaviours.yellowBehaviour.signs":
            case FIELD_ASSESSMENTMETHOD + ".methodSituation.behaviours.redBehaviour.actions":
            case FIELD_ASSESSMENTMETHOD + ".methodSituation.behaviours.redBehaviour.signs":
                if (ourAssessmentMethod != null) {
                    // Strips "assessmentMethod." so the nested type receives paths such as
                    // "methodSituation.situation".
                    resourceFieldsList.addAll(ourAssessmentMethod.getFieldValuesForSearchParam(
                        searchParam.substring(FIELD_ASSESSMENTMETHOD.length() + 1)));
                }
                break;
            case FIELD_MANUALSITUATION + ".situation":
            case FIELD_MANUALSITUATION + ".behaviours.greenBehaviour.actions":
            case FIELD_MANUALSITUATION + ".behaviours.greenBehaviour.signs":
            case FIELD_MANUALSITUATION + ".behaviours.yellowBehaviour.actions":
            case FIELD_MANUALSITUATION + ".behaviours.yellowBehaviour.signs":
            case FIELD_MANUALSITUATION + ".behaviours.redBehaviour.actions":
            case FIELD_MANUALSITUATION + ".behaviours.redBehaviour.signs":
                if (ourManualSituation != null) {
                    // Every manual situation contributes its matches, so a profile with three
                    // situations can return values from all three for one search parameter.
                    ourManualSituation.forEach(s -> resourceFieldsList.addAll(s.getFieldValuesForSearchParam(
                        searchParam.substring(FIELD_MANUALSITUATION.length() + 1)
                    )));
                }
                break;
            // Unknown search parameters return an empty list rather than failing.
            default:
                break;
        }
        // Strips nulls, the literal "null" produced by concatenating a null system or code, and
        // empty strings, so callers only ever see real search values. Coding entries with a null
        // code therefore vanish from the code search.
        resourceFieldsList.removeAll(Arrays.asList(null, "null", ""));
        return resourceFieldsList;
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code List}
     */
    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt identifier) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO, use {@link #_setSubject(ResourceReferenceDt)}.
     *
     * @return {@code Basic}
     */
    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code DateDt}
     */
    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Not supported for this DTO.
     *
     * @return {@code Date}
     */
    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Wrap to a wrapper class.
     *
     * @return {@code RiskBehaviourProfile}
     */
    @Override
    public RiskBehaviourProfile wrap() {
        // Each call creates a new wrapper around this same instance, so changes made through the
        // wrapper show up here.
        return new RiskBehaviourProfile(this);
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param o param, supplies the object.
     * @return boolean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Two distinct instances are equal only when both carry the same non-empty id; an instance
        // with an empty id equals nothing but itself, so unsaved profiles never collapse together
        // in hash-based collections.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) {
            return false;
        }
        RiskBehaviourProfileFHIR resource = (RiskBehaviourProfileFHIR) o;

        return Objects.equals(getId(), resource.getId());
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return {@code int}
     */
    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; changing the id after the object is placed in a
        // HashSet or used as a HashMap key strands it under the old hash.
        return Objects.hashCode(getId());
    }
}
