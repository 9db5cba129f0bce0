package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationElementGroupingDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDynamicObservationFormulaDt;
import com.privivio.cura.services.api.resources.fhir.common.DefaultFollowUpPractitionerRolesDt;
import com.privivio.cura.services.api.resources.fhir.common.SelectionListCalculationValueDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationElementGrouping;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationFormula;
import com.privivio.cura.services.api.resources.wrapper.common.DefaultFollowUpPractitionerRoles;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.SelectionListCalculationValue;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Wrapper giving typed getters, setters and add helpers for the properties of a
 * dynamic observation structure definition: user roles, follow-up settings, groupings,
 * formulas, selection list values, identifiers, contacts and the descriptive fields.
 */
public class CuraDynamicObservationStructureDefinition extends FhirWrapper<CuraDynamicObservationStructureDefinitionFHIR> {
   
    /**
     * Returns a new read-only snapshot, so the caller cannot add to the stored list through it;
     * use the set or add methods to change it. Entries keep their positions, and a null or empty
     * concept comes back as null rather than being dropped, so indexes match the stored list.
     */
    public List<UserRole> getRelevantCreatorUserRoles() {
        List<CodeableConceptDt> theList = fhir._getRelevantCreatorUserRoles();
        List<UserRole> curaList = new ArrayList<UserRole>();
        for (CodeableConceptDt codeableConceptDt : theList) {
            UserRole curaObj = null;
            if (codeableConceptDt != null && !codeableConceptDt.isEmpty()) {
                // Only the first coding of each concept is read; any further codings are ignored
                // when mapping to a UserRole.
                curaObj = ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, codeableConceptDt.getCodingFirstRep().getSystem(), codeableConceptDt.getCodingFirstRep().getCode());
            }
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null instead of being turned into an empty list, so "clear"
     * and "set to empty" stay two different calls. Null entries inside the list are kept as null
     * entries.
     */
    public CuraDynamicObservationStructureDefinition setRelevantCreatorUserRoles(List<UserRole> curaList) {
        if (curaList == null) {
            fhir._setRelevantCreatorUserRoles(null);
            return this;
        } else {
            List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
            for (UserRole curaObj : curaList) {
                // Each role is stored as a new concept built from its system and code, which
                // matches how the getter reads it back through the first coding.
                CodeableConceptDt theObj = curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode());
                theList.add(theObj);
            }
            fhir._setRelevantCreatorUserRoles(theList);
            return this;
        }
    }

    /**
     * Appends straight to the stored list, so this depends on the getter of the underlying
     * resource returning its live list rather than a copy. A null role adds a null entry.
     */
    public CuraDynamicObservationStructureDefinition addRelevantCreatorUserRoles(UserRole curaObj) {
        fhir._getRelevantCreatorUserRoles().add(curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode()));
        return this;
    }

    /**
     * Same mapping as the creator roles: a read-only snapshot, the first coding only, and null in
     * place of any null or empty concept, with positions kept.
     */
    public List<UserRole> getAllowedFollowUpUserRoles() {
        List<CodeableConceptDt> theList = fhir._getAllowedFollowUpUserRoles();
        List<UserRole> curaList = new ArrayList<UserRole>();
        for (CodeableConceptDt codeableConceptDt : theList) {
            UserRole curaObj = null;
            if (codeableConceptDt != null && !codeableConceptDt.isEmpty()) {
                curaObj = ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, codeableConceptDt.getCodingFirstRep().getSystem(), codeableConceptDt.getCodingFirstRep().getCode());
            }
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is handed on as null; null entries inside the list stay as null entries.
     */
    public CuraDynamicObservationStructureDefinition setAllowedFollowUpUserRoles(List<UserRole> curaList) {
        if (curaList == null) {
            fhir._setAllowedFollowUpUserRoles(null);
            return this;
        } else {
            List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
            for (UserRole curaObj : curaList) {
                CodeableConceptDt theObj = curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode());
                theList.add(theObj);
            }
            fhir._setAllowedFollowUpUserRoles(theList);
            return this;
        }
    }

    /**
     * Appends to the live stored list; a null role adds a null entry.
     */
    public CuraDynamicObservationStructureDefinition addAllowedFollowUpUserRoles(UserRole curaObj) {
        fhir._getAllowedFollowUpUserRoles().add(curaObj == null ? null : new CodeableConceptDt(curaObj.getSystem(), curaObj.getCode()));
        return this;
    }

    /**
     * Each stored element is wrapped in a new DefaultFollowUpPractitionerRoles, so a change made
     * through a returned wrapper changes the stored element, even though the list itself is
     * read-only.
     */
    public List<DefaultFollowUpPractitionerRoles> getDefaultFollowUpPractitionerRoles() {
        List<DefaultFollowUpPractitionerRolesDt> theList = fhir._getDefaultFollowUpPractitionerRoles();
        List<DefaultFollowUpPractitionerRoles> curaList = new ArrayList<DefaultFollowUpPractitionerRoles>();
        for (DefaultFollowUpPractitionerRolesDt defaultFollowUpPractitionerRolesDt : theList) {
            DefaultFollowUpPractitionerRoles curaObj = defaultFollowUpPractitionerRolesDt == null ? null : new DefaultFollowUpPractitionerRoles(defaultFollowUpPractitionerRolesDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * Stores the base elements of the given wrappers, not copies, so later changes made through
     * those wrappers still reach this definition.
     */
    public CuraDynamicObservationStructureDefinition setDefaultFollowUpPractitionerRoles(List<DefaultFollowUpPractitionerRoles> curaList) {
        if (curaList == null) {
            fhir._setDefaultFollowUpPractitionerRoles(null);
            return this;
        } else {
            List<DefaultFollowUpPractitionerRolesDt> theList = new ArrayList<DefaultFollowUpPractitionerRolesDt>();
            for (DefaultFollowUpPractitionerRoles curaObj : curaList) {
                DefaultFollowUpPractitionerRolesDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setDefaultFollowUpPractitionerRoles(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addDefaultFollowUpPractitionerRoles(DefaultFollowUpPractitionerRoles curaObj) {
        fhir._getDefaultFollowUpPractitionerRoles().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty entry, appends it, and returns it so the caller can fill it in after it is
     * already attached.
     */
    public DefaultFollowUpPractitionerRoles addDefaultFollowUpPractitionerRoles() {
        DefaultFollowUpPractitionerRoles curaObj = new DefaultFollowUpPractitionerRoles();
        addDefaultFollowUpPractitionerRoles(curaObj);
        return curaObj;
    }

    /**
     * An empty concept is reported as null, not as a lookup on blank system and code. Only the
     * first coding is used.
     */
    public UserRole getFollowUpUserRole() {
        if (fhir._getFollowUpUserRole().isEmpty()) {
            return null;
        } else {
            return ValueSetEnumUtil.enumForSystemAndCode(UserRole.class, fhir._getFollowUpUserRole().getCodingFirstRep().getSystem(), fhir._getFollowUpUserRole().getCodingFirstRep().getCode());
        }
    }

    /**
     * Passing null clears the role rather than storing an empty concept.
     */
    public CuraDynamicObservationStructureDefinition setFollowUpUserRole(UserRole theValue) {
        fhir._setFollowUpUserRole(theValue == null ? null : new CodeableConceptDt(theValue.getSystem(), theValue.getCode()));
        return this;
    }

    /**
     * Returns the raw Boolean, so an unset flag comes back as null, not false; callers that unbox
     * it must handle null.
     */
    public Boolean getStepwiseDocumented() {
        return fhir._getStepwiseDocumented().getValue();
    }

    /**
     * Null clears the flag rather than storing false.
     */
    public CuraDynamicObservationStructureDefinition setStepwiseDocumented(Boolean theValue) {
        fhir._setStepwiseDocumented(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getCommentsDisabled() {
        return fhir._getCommentsDisabled().getValue();
    }

    public CuraDynamicObservationStructureDefinition setCommentsDisabled(Boolean theValue) {
        fhir._setCommentsDisabled(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getVisibleInCuraDialogEnabled() {
        return fhir._getVisibleInCuraDialogEnabled().getValue();
    }

    public CuraDynamicObservationStructureDefinition setVisibleInCuraDialogEnabled(Boolean theValue) {
        fhir._setVisibleInCuraDialogEnabled(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getIsFollowUpTaskEnabled() {
        return fhir._getIsFollowUpTaskEnabled().getValue();
    }

    public CuraDynamicObservationStructureDefinition setIsFollowUpTaskEnabled(Boolean theValue) {
        fhir._setIsFollowUpTaskEnabled(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getMultipleFollowUpTasksAllowed() {
        return fhir._getMultipleFollowUpTasksAllowed().getValue();
    }

    public CuraDynamicObservationStructureDefinition setMultipleFollowUpTasksAllowed(Boolean theValue) {
        fhir._setMultipleFollowUpTasksAllowed(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * The wrappers share their underlying elements with this definition; only the returned list is
     * read-only.
     */
    public List<CuraDynamicObservationElementGrouping> getDynamicObservationElementGroupings() {
        List<CuraDynamicObservationElementGroupingDt> theList = fhir._getDynamicObservationElementGrouping();
        List<CuraDynamicObservationElementGrouping> curaList = new ArrayList<CuraDynamicObservationElementGrouping>();
        for (CuraDynamicObservationElementGroupingDt curaDynamicObservationElementGroupingDt : theList) {
            CuraDynamicObservationElementGrouping curaObj = curaDynamicObservationElementGroupingDt == null ? null : new CuraDynamicObservationElementGrouping(curaDynamicObservationElementGroupingDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; null entries are kept. The stored elements are the
     * wrappers' own base elements.
     */
    public CuraDynamicObservationStructureDefinition setDynamicObservationElementGroupings(List<CuraDynamicObservationElementGrouping> curaList) {
        if (curaList == null) {
            fhir._setDynamicObservationElementGrouping(null);
            return this;
        } else {
            List<CuraDynamicObservationElementGroupingDt> theList = new ArrayList<CuraDynamicObservationElementGroupingDt>();
            for (CuraDynamicObservationElementGrouping curaObj : curaList) {
                CuraDynamicObservationElementGroupingDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setDynamicObservationElementGrouping(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addDynamicObservationElementGrouping(CuraDynamicObservationElementGrouping curaObj) {
        fhir._getDynamicObservationElementGrouping().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the grouping after it has been appended, so edits made to it show up in this
     * definition.
     */
    public CuraDynamicObservationElementGrouping addDynamicObservationElementGrouping() {
        CuraDynamicObservationElementGrouping curaObj = new CuraDynamicObservationElementGrouping();
        addDynamicObservationElementGrouping(curaObj);
        return curaObj;
    }

    /**
     * The wrappers share their underlying elements with this definition; entry order and null
     * entries are kept.
     */
    public List<CuraDynamicObservationFormula> getDynamicObservationFormulas() {
        List<CuraDynamicObservationFormulaDt> theList = fhir._getDynamicObservationFormula();
        List<CuraDynamicObservationFormula> curaList = new ArrayList<CuraDynamicObservationFormula>();
        for (CuraDynamicObservationFormulaDt curaDynamicObservationFormulaDt : theList) {
            CuraDynamicObservationFormula curaObj = curaDynamicObservationFormulaDt == null ? null : new CuraDynamicObservationFormula(curaDynamicObservationFormulaDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the formulas' own base
     * elements, not copies.
     */
    public CuraDynamicObservationStructureDefinition setDynamicObservationFormulas(List<CuraDynamicObservationFormula> curaList) {
        if (curaList == null) {
            fhir._setDynamicObservationFormula(null);
            return this;
        } else {
            List<CuraDynamicObservationFormulaDt> theList = new ArrayList<CuraDynamicObservationFormulaDt>();
            for (CuraDynamicObservationFormula curaObj : curaList) {
                CuraDynamicObservationFormulaDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setDynamicObservationFormula(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addDynamicObservationFormula(CuraDynamicObservationFormula curaObj) {
        fhir._getDynamicObservationFormula().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the formula after it has been appended, so edits made to it show up in this
     * definition.
     */
    public CuraDynamicObservationFormula addDynamicObservationFormula() {
        CuraDynamicObservationFormula curaObj = new CuraDynamicObservationFormula();
        addDynamicObservationFormula(curaObj);
        return curaObj;
    }

    /**
     * The wrappers share their underlying elements with this definition; entry order and null
     * entries are kept.
     */
    public List<SelectionListCalculationValue> getSelectionListCalculationValues() {
        List<SelectionListCalculationValueDt> theList = fhir._getSelectionListCalculationValue();
        List<SelectionListCalculationValue> curaList = new ArrayList<SelectionListCalculationValue>();
        for (SelectionListCalculationValueDt selectionListCalculationValueDt : theList) {
            SelectionListCalculationValue curaObj = selectionListCalculationValueDt == null ? null : new SelectionListCalculationValue(selectionListCalculationValueDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the values' own base
     * elements, not copies.
     */
    public CuraDynamicObservationStructureDefinition setSelectionListCalculationValues(List<SelectionListCalculationValue> curaList) {
        if (curaList == null) {
            fhir._setSelectionListCalculationValue(null);
            return this;
        } else {
            List<SelectionListCalculationValueDt> theList = new ArrayList<SelectionListCalculationValueDt>();
            for (SelectionListCalculationValue curaObj : curaList) {
                SelectionListCalculationValueDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setSelectionListCalculationValue(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addSelectionListCalculationValue(SelectionListCalculationValue curaObj) {
        fhir._getSelectionListCalculationValue().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the value after it has been appended, so edits made to it show up in this
     * definition.
     */
    public SelectionListCalculationValue addSelectionListCalculationValue() {
        SelectionListCalculationValue curaObj = new SelectionListCalculationValue();
        addSelectionListCalculationValue(curaObj);
        return curaObj;
    }

    /**
     * Returns null when no URL is set.
     */
    public String getUrl() {
        return fhir._getUrl().getValue();
    }

    public CuraDynamicObservationStructureDefinition setUrl(String theValue) {
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    /**
     * The identifier wrappers share their elements with this definition; entry order and null
     * entries are kept.
     */
    public List<Identifier> getIdentifiers() {
        List<IdentifierDt> theList = fhir._getIdentifier();
        List<Identifier> curaList = new ArrayList<Identifier>();
        for (IdentifierDt identifierDt : theList) {
            Identifier curaObj = identifierDt == null ? null : new Identifier(identifierDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the identifiers' own base
     * elements.
     */
    public CuraDynamicObservationStructureDefinition setIdentifiers(List<Identifier> curaList) {
        if (curaList == null) {
            fhir._setIdentifier(null);
            return this;
        } else {
            List<IdentifierDt> theList = new ArrayList<IdentifierDt>();
            for (Identifier curaObj : curaList) {
                IdentifierDt theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setIdentifier(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addIdentifier(Identifier curaObj) {
        fhir._getIdentifier().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the identifier after it has been appended, so edits made to it show up in this
     * definition.
     */
    public Identifier addIdentifier() {
        Identifier curaObj = new Identifier();
        addIdentifier(curaObj);
        return curaObj;
    }

    public String getVersion() {
        return fhir._getVersion().getValue();
    }

    public CuraDynamicObservationStructureDefinition setVersion(String theValue) {
        fhir._setVersion(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getName() {
        return fhir._getName().getValue();
    }

    public CuraDynamicObservationStructureDefinition setName(String theValue) {
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDisplay() {
        return fhir._getDisplay().getValue();
    }

    public CuraDynamicObservationStructureDefinition setDisplay(String theValue) {
        fhir._setDisplay(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Returns null for an empty code, so an unset status cannot be confused with a value of the
     * enum.
     */
    public ConformanceResourceStatusEnum getStatus() {
        if (fhir._getStatus().isEmpty()) {
            return null;
        } else {
            return fhir._getStatus().getValueAsEnum();
        }
    }

    /**
     * The code is bound to the enum's value set binder, so the getter can turn it back into the
     * same enum constant.
     */
    public CuraDynamicObservationStructureDefinition setStatus(ConformanceResourceStatusEnum theValue) {
        fhir._setStatus(theValue == null ? null : new BoundCodeDt<ConformanceResourceStatusEnum>(ConformanceResourceStatusEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Null here means unset, which callers must tell apart from false.
     */
    public Boolean getExperimental() {
        return fhir._getExperimental().getValue();
    }

    public CuraDynamicObservationStructureDefinition setExperimental(Boolean theValue) {
        fhir._setExperimental(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public String getPublisher() {
        return fhir._getPublisher().getValue();
    }

    public CuraDynamicObservationStructureDefinition setPublisher(String theValue) {
        fhir._setPublisher(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Contacts are wrapped around the resource's nested contact elements, which they share with
     * this definition.
     */
    public List<Contact> getContacts() {
        List<CuraDynamicObservationStructureDefinitionFHIR._Contact> theList = fhir._getContact();
        List<Contact> curaList = new ArrayList<Contact>();
        for (CuraDynamicObservationStructureDefinitionFHIR._Contact _contact : theList) {
            Contact curaObj = _contact == null ? null : new Contact(_contact);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

    /**
     * A null list is passed through as null; the stored elements are the contacts' own base
     * elements.
     */
    public CuraDynamicObservationStructureDefinition setContacts(List<Contact> curaList) {
        if (curaList == null) {
            fhir._setContact(null);
            return this;
        } else {
            List<CuraDynamicObservationStructureDefinitionFHIR._Contact> theList = new ArrayList<CuraDynamicObservationStructureDefinitionFHIR._Contact>();
            for (Contact curaObj : curaList) {
                CuraDynamicObservationStructureDefinitionFHIR._Contact theObj = curaObj == null ? null : curaObj.getBaseDt();
                theList.add(theObj);
            }
            fhir._setContact(theList);
            return this;
        }
    }

    public CuraDynamicObservationStructureDefinition addContact(Contact curaObj) {
        fhir._getContact().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Returns the contact after it has been appended, so edits made to it show up in this
     * definition.
     */
    public Contact addContact() {
        Contact curaObj = new Contact();
        addContact(curaObj);
        return curaObj;
    }

    /**
     * Returns null when no date is set; only the Date is exposed, so the precision of the stored
     * DateTimeDt is not returned.
     */
    public Date getDate() {
        return fhir._getDate().getValue();
    }

    /**
     * A new DateTimeDt is built from the Date, so the default precision of that type applies.
     */
    public CuraDynamicObservationStructureDefinition setDate(Date theValue) {
        fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    public String getDescription() {
        return fhir._getDescription().getValue();
    }

    public CuraDynamicObservationStructureDefinition setDescription(String theValue) {
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Unlike the other lists, the concepts are returned as they are, not wrapped, so the caller
     * gets the stored objects themselves; only the list is read-only.
     */
    public List<CodeableConceptDt> getUseContexts() {
        List<CodeableConceptDt> curaList = fhir._getUseContext();
        List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt codeableConceptDt : curaList) {
            CodeableConceptDt theObj = codeableConceptDt == null ? null : codeableConceptDt;
            theList.add(theObj);
        }
        return Collections.unmodifiableList(theList);
    }

    /**
     * The given concepts are stored as they are, null entries included; only the list is new, so
     * later changes to the caller's list do not reach this definition.
     */
    public CuraDynamicObservationStructureDefinition setUseContexts(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setUseContext(null);
            return this;
        } else {
            List<CodeableConceptDt> theList = new ArrayList<CodeableConceptDt>();
            for (CodeableConceptDt theObj : curaList) {
                theList.add(theObj);
            }
            fhir._setUseContext(theList);
            return this;
        }
    }

    /**
     * Appends to the live stored list; null is added as a null entry.
     */
    public CuraDynamicObservationStructureDefinition addUseContext(CodeableConceptDt curaObj) {
        fhir._getUseContext().add(curaObj);
        return this;
    }

    /**
     * Returns the new concept after it has been appended, so filling it in changes the stored
     * context.
     */
    public CodeableConceptDt addUseContext() {
        CodeableConceptDt curaObj = new CodeableConceptDt();
        addUseContext(curaObj);
        return curaObj;
    }

    public String getRequirements() {
        return fhir._getRequirements().getValue();
    }

    public CuraDynamicObservationStructureDefinition setRequirements(String theValue) {
        fhir._setRequirements(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getCopyright() {
        return fhir._getCopyright().getValue();
    }

    public CuraDynamicObservationStructureDefinition setCopyright(String theValue) {
        fhir._setCopyright(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Read-only view of the codes; there is no setter or add method here, so codes cannot be
     * changed through this wrapper.
     */
    public List<Coding> getCodes() {
        List<CodingDt> theList = fhir._getCode();
        List<Coding> curaList = new ArrayList<Coding>();
        for (CodingDt codingDt : theList) {
            Coding curaObj = codingDt == null ? null : new Coding(codingDt);
            curaList.add(curaObj);
        }
        return Collections.unmodifiableList(curaList);
    }

}
