/*
 * Converts in both directions between an editable dynamic observation definition and its FHIR
 * DSTU2 StructureDefinition wrapper. map copies metadata, roles, themes and groups, then builds a
 * differential: one leading slicing element, followed by eight element definitions per component.
 * It also stores each component's formula as JSON on the structure definition, keyed by slice
 * name. unmap reverses this, reading the differential back through a stateful unmapper that
 * collects fields until the next component starts, then reattaching formulas by slice name and
 * applying defaults for missing roles, flags, status and groups. It rejects definitions with no
 * viewer role, duplicate slice names, or groups that disagree with the defined components.
 */
package com.privivio.cura.services.api.configuration.dynamicobservation.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.SlicingRulesEnum;
import ca.uhn.fhir.model.dstu2.valueset.StructureDefinitionKindEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.configuration.dynamicobservation.model.formula.FormulaJson;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.formula.VariableJson;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationElementGrouping;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationFormula;
import com.privivio.cura.services.api.resources.wrapper.common.DefaultFollowUpPractitionerRoles;
import com.privivio.cura.services.api.resources.wrapper.common.Variables;
import com.privivio.cura.services.api.util.jackson.JacksonParser;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Stateless holder of static conversion helpers; map and unmap share the element layout, so a
 * change to one must be mirrored in the other.
 */
public class DynamicObservationMapper {
    /**
     * Prepended to the definition id to form the profile URL, so id "abc" gives this prefix
     * followed by "abc".
     */
    public final static String PROFILE_PREFIX = "http://curafhir.dk/sd/";

    /**
     * Resource metadata is cleared before the id is set, so the id carrying the definition version
     * is the one kept; unmap reads that version back with getVersionIdPartAsLong. Any
     * IllegalArgumentException thrown below aborts the whole call, so a partly filled result is
     * never returned.
     */
    public static CuraDynamicObservationStructureDefinition map(DynamicObservationStructureDefinition dsd) {
        CuraDynamicObservationStructureDefinition sfd = new CuraDynamicObservationStructureDefinition();
        sfd.getFhirResource().getResourceMetadata().clear();
        // The definition id becomes the id part and its numeric version becomes the version part;
        // unmap restores both from here.
        sfd.getFhirResource().setId(new IdDt("StructureDefinition", dsd.getId(), String.valueOf(dsd.getVersion())));
        sfd.setUrl(PROFILE_PREFIX + dsd.getId());
        sfd.setBase("http://hl7.org/fhir/StructureDefinition/Observation");
        sfd.setName(dsd.getName());
        sfd.setDescription(dsd.getDescription());
        sfd.setStepwiseDocumented(dsd.isStepwise());
        sfd.setSelectionListCalculationValues(dsd.getSelectionListCalculationValues());

        // The link is copied only when both its text and its URL are set, so a half-filled link is
        // dropped; unmap applies the same rule.
        if (dsd.getInstructionsLink() != null &&
            (dsd.getInstructionsLink().getInstructionsLinkText() != null && dsd.getInstructionsLink().getInstructionsLinkUrl() != null)) {
            sfd.setDynamicObservationInstructionLink(dsd.getInstructionsLink());
        }

        // A missing status defaults to ACTIVE, matching the default applied in unmap.
        sfd.setStatus(dsd.getStatus() != null ? dsd.getStatus() : ConformanceResourceStatusEnum.ACTIVE);
        sfd.setCommentsDisabled(dsd.isCommentsDisabled());
        sfd.setVisibleInCuraDialogEnabled(dsd.isVisibleInCuraDialogEnabled());
        sfd.setIsFollowUpTaskEnabled(dsd.isFollowUpTaskEnabled());
        sfd.setMultipleFollowUpTasksAllowed(dsd.isMultipleFollowUpTasksAllowed());
        sfd.setInformationType(dsd.getInformationType());
        // The profile always describes a concrete, non-abstract Observation resource.
        sfd.setKind(StructureDefinitionKindEnum.RESOURCE);
        sfd.setConstrainedType("Observation");
        sfd.setAbstract(false);

        sfd.setObservationConditionReferences(dsd.getConditionReferences());

        // Each theme becomes its own CodeableConcept with a single coding; unmap flattens every
        // concept's codings back into one theme entry per concept.
        List<CodeableConceptDt> themes = dsd.getThemes().stream()
                .map(codedDisplay -> new CodeableConceptDt().addCoding(codedDisplay.getBaseDt()))
                .collect(Collectors.toList());
        sfd.setThemes(themes);
        // At least one viewer role is required; unmap also falls back to these roles when no
        // creator roles are stored.
        if (dsd.getViewerUserRoles().isEmpty()) {
            throw new IllegalArgumentException("A dynamic observation must be associated with at least one user role.");
        }
        sfd.setRelevantForUserRoles(dsd.getViewerUserRoles());
        sfd.setRelevantCreatorUserRoles(dsd.getCreatorUserRoles());
        sfd.setAllowedFollowUpUserRoles(dsd.getAllowedFollowUpUsers());
        sfd.setDefaultFollowUpPractitionerRoles(getDefaultPractitionerRoles(dsd));
        sfd.setFollowUpUserRole(dsd.getFollowUpUser());

        // The single code is wrapped in a list; unmap chooses the label from it with
        // getLabelCoding.
        sfd.setCodes(Collections.singletonList(dsd.getCode()));

        // Union of component names referenced by all groups; a name listed in two groups counts
        // once, so shared components are not reported.
        Set<String> allComponents = new HashSet<>();
        for (DynamicObservationGroupDefinition eg : dsd.getGroups()) {
            // One grouping is added per group, in group order, carrying the group's title code and
            // its component names.
            CuraDynamicObservationElementGrouping eGrouping = sfd.addDynamicObservationElementGrouping();
            eGrouping.setGroupTitles(Collections.singletonList(eg.getTitleCode()));
            eGrouping.setComponentses(eg.getComponents());
            allComponents.addAll(eg.getComponents());
        }

        CuraDynamicObservationStructureDefinition.Differential differential = new CuraDynamicObservationStructureDefinition.Differential();
        // The slicing element must be the first entry, because unmapDifferential drops element
        // zero without checking it.
        addSliceElementDefinition(differential);
        Set<String> definedComponents = new HashSet<>();
        for (DynamicObservationElementDefinition eld : dsd.getElements()) {
            mapElementDefinition(differential, eld, sfd);
            // The uniqueness check runs after the element was mapped, so the duplicate's elements
            // are already added when the exception aborts the call.
            if (!definedComponents.add(eld.getSliceName())) {
                throw new IllegalArgumentException("Slice names must be unique within one observation : " + eld.getSliceName());
            }
        }
        //Validate that all components are listed
        if (!allComponents.isEmpty() && !allComponents.equals(definedComponents)) {
            Set<String> missingComponents = new HashSet<>(allComponents);
            missingComponents.removeAll(definedComponents);
            Set<String> notGroupedComponents = new HashSet<>(definedComponents);
            notGroupedComponents.removeAll(allComponents);
            throw new IllegalArgumentException("The following components have been defined : "
                                               + definedComponents
                                               + ", but the groups requires : "
                                               + allComponents
                                               + ". Components not found : "
                                               + missingComponents
                                               + ". Components not grouped : "
                                               + notGroupedComponents);
        }
        sfd.setDifferential(differential);
        return sfd;
    }

    /**
     * Turns the role-to-codings map into one entry per viewer role; the order follows the map's
     * iteration order.
     */
    private static List<DefaultFollowUpPractitionerRoles> getDefaultPractitionerRoles(DynamicObservationStructureDefinition dsd) {
        Map<UserRole, List<Coding>> selectedValuesByStakeholder = dsd.getDefaultSelectedFollowupPractitionerRoles();
        List<DefaultFollowUpPractitionerRoles> roles = new ArrayList<>(selectedValuesByStakeholder.size());
        selectedValuesByStakeholder.entrySet().forEach(entry -> {
            DefaultFollowUpPractitionerRoles role = new DefaultFollowUpPractitionerRoles();
            role.setUserRole(entry.getKey());
            role.setPractitionerRoles(entry.getValue());
            roles.add(role);
        });
        return roles;

    }

    /**
     * Rebuilds the editable definition: the constructor gets id part, name, display, information
     * type, follow-up role, version and description, and the remaining fields are filled with
     * defaults for missing data.
     */
    public static DynamicObservationStructureDefinition unmap(CuraDynamicObservationStructureDefinition sfd) {
        DynamicObservationStructureDefinition dsd = new DynamicObservationStructureDefinition(sfd.getId().getIdPart(),
                            sfd.getName(),
                            sfd.getDisplay(),
                            sfd.getInformationType(),
                            sfd.getFollowUpUserRole(),
                            sfd.getId().getVersionIdPartAsLong(),
                            sfd.getDescription());

        // The label comes from the same coding chosen by getLabelCoding, so with both label
        // systems present the DA one wins.
        dsd.setLabel(getLabelCoding(sfd.getCodes()).getDisplay(), getLabelCoding(sfd.getCodes()).getSystem());
        sfd.getRelevantForUserRoles().forEach(dsd::addViewerUserRole);
        getAllowedFollowUpUserRoles(sfd).forEach(dsd::addAllowedFollowUpUser);
        // Default practitioner roles are re-added one viewer role at a time, reversing
        // getDefaultPractitionerRoles.
        sfd.getDefaultFollowUpPractitionerRoles().forEach((role) -> dsd.addDefaultSelectedFollowupPractitionerRoles(role.getUserRole(), role.getPractitionerRoles()));
        getRelevantCreatorUserRoles(sfd).forEach(dsd::addCreatorUserRole);

        sfd.getObservationConditionReferences().forEach(dsd::addConditionReference);
        sfd.getThemes().forEach(codeableConceptDt -> dsd.addThemes(codeableConceptDt.getCoding().stream()
                .map(Coding::new)
                .collect(Collectors.toList())));
        // With no stored groupings, a single untitled group is created that holds every component
        // of the differential in differential order. A separate unmapper instance is used here
        // because unmappers keep per-component state.
        if (sfd.getDynamicObservationElementGroupings().size() == 0) {
            DynamicObservationGroupDefinition eg = dsd.addGroup();
            ElementDefinitionUnmapper unmapper = new ElementDefinitionUnmapper();
            List<DynamicObservationElementDefinition> eld = unmapper.unmapDifferential(sfd.getDifferential());
            for (DynamicObservationElementDefinition e : eld) {
                eg.addComponent(e.getSliceName());
            }
        } else {
            for (CuraDynamicObservationElementGrouping eGrouping : sfd.getDynamicObservationElementGroupings()) {
                DynamicObservationGroupDefinition eg = dsd.addGroup();
                // A grouping without titles gets a null label instead of failing in
                // getLabelCoding.
                if (eGrouping.getGroupTitles().isEmpty()) {
                    eg.setLabel(null, null);
                } else {
                    eg.setLabel(getLabelCoding(eGrouping.getGroupTitles()).getDisplay(), getLabelCoding(eGrouping.getGroupTitles()).getSystem());
                }
                eg.getComponents().addAll(eGrouping.getComponentses());
            }
        }

        // Boolean.TRUE.equals turns null flags into false, so profiles that lack these extensions
        // read as disabled.
        dsd.setStepwise(Boolean.TRUE.equals(sfd.getStepwiseDocumented()));
        dsd.setIsFollowUpTaskEnabled(Boolean.TRUE.equals(sfd.getIsFollowUpTaskEnabled()));
        dsd.setMultipleFollowUpTasksAllowed(Boolean.TRUE.equals(sfd.getMultipleFollowUpTasksAllowed()));
        dsd.setStatus(sfd.getStatus() != null ? sfd.getStatus() : ConformanceResourceStatusEnum.ACTIVE);
        dsd.setCommentsDisabled(Boolean.TRUE.equals(sfd.getCommentsDisabled()));
        dsd.setVisibleInCuraDialogEnabled(Boolean.TRUE.equals(sfd.getVisibleInCuraDialogEnabled()));
        if (sfd.getDynamicObservationInstructionLink() != null &&
            (sfd.getDynamicObservationInstructionLink().getInstructionsLinkText() != null && sfd.getDynamicObservationInstructionLink().getInstructionsLinkUrl() != null)) {
            dsd.setInstructionsLink(sfd.getDynamicObservationInstructionLink());
        }

        // Each unmapped element then receives its stored formula by slice name. updateFormula must
        // run before updateUsableInCalculation, because the latter only flags elements that have
        // no formula.
        ElementDefinitionUnmapper unmapper = new ElementDefinitionUnmapper();
        List<DynamicObservationElementDefinition> eld = unmapper.unmapDifferential(sfd.getDifferential());
        for (DynamicObservationElementDefinition e : eld) {
            dsd.addElement(e);
            updateFormula(sfd, e);
            updateUsableInCalculation(e);
        }

        dsd.setSelectionListCalculationValues(sfd.getSelectionListCalculationValues());
        return dsd;
    }

    /**
     * Works on a copy so the caller's list is untouched. When any coding from the DA label system
     * is present, UK label system codings are removed and the first remaining one is returned.
     * Example: [UK, DA] gives DA, and [UK, other] gives UK. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public static CodingDt getLabelCodingDt(List<CodingDt> code) {
        List<CodingDt> codes = new ArrayList<>(code);
        if (codes.stream().anyMatch(containsDALabelInCodeDt())) {
            codes.removeIf(containsUKLabelInCodeDt());
        }
        return codes.get(0);
    }

    /**
     * Same choice as getLabelCodingDt for wrapper codings, except that an empty list yields a
     * newly created Coding instead of an exception.
     */
    public static Coding getLabelCoding(List<Coding> code) {
        if (code.isEmpty()) {
            return new Coding<>();
        }
        List<Coding> codes = new ArrayList<>(code);
        if (codes.stream().anyMatch(containsDALabelInCode())) {
            codes.removeIf(containsUKLabelInCode());
        }
        return codes.get(0);
    }

    private static Predicate<Coding> containsUKLabelInCode() {
        return coding -> "http://curafhir.dk/s/observations-uk".equals(coding.getSystem());
    }

    private static Predicate<Coding> containsDALabelInCode() {
        return coding -> "http://curafhir.dk/s/observations-dk".equals(coding.getSystem());
    }

    private static Predicate<CodingDt> containsUKLabelInCodeDt() {
        return codingDt -> "http://curafhir.dk/s/observations-uk".equals(codingDt.getSystem());
    }

    private static Predicate<CodingDt> containsDALabelInCodeDt() {
        return codingDt -> "http://curafhir.dk/s/observations-dk".equals(codingDt.getSystem());
    }

    /**
     * Uses the first formula whose component equals the slice name. If the stored JSON parses to
     * null, the element keeps its formula and variables unchanged.
     */
    private static void updateFormula(CuraDynamicObservationStructureDefinition sfd, DynamicObservationElementDefinition e) {
        CuraDynamicObservationFormula formula = sfd.getDynamicObservationFormulas().stream()
                .filter(f -> f.getComponent().equals(e.getSliceName()))
                .findFirst()
                .orElse(null);
        if (formula != null) {
            FormulaJson formulaJson = fromFormulaJson(formula.getFormula());
            if (formulaJson != null) {
                e.setFormula(formulaJson.getFormula());
                e.setVariables(mapVariables(formulaJson));
            }
        }
    }

    /**
     * Sets the flag only for decimal elements without a formula; all other elements keep their
     * current value, since the flag is never cleared here.
     */
    public static void updateUsableInCalculation(DynamicObservationElementDefinition eld) {
        if (eld.getDataType() == DynamicObservationElementDefinition.DataType.Decimal && eld.getFormula() == null) {
            eld.setUsableInCalculation(true);
        }
    }

    /**
     * Each JSON variable's name and code become one element Variable, in the same order.
     */
    private static List<DynamicObservationElementDefinition.Variable> mapVariables(FormulaJson formula) {
        return formula.getVariables().stream()
                .map(variableJson -> new DynamicObservationElementDefinition.Variable(variableJson.getVariableName(), variableJson.getCode()))
                .collect(Collectors.toList());
    }

    private static FormulaJson fromFormulaJson(String s) {
        return JacksonParser.fromJson(s, FormulaJson.class);
    }

    /**
     * Returns null for a null or empty formula, so mapElementDefinition stores no formula entry. A
     * null variable list is written as an empty list.
     */
    private static String toFormulaJson(DynamicObservationElementDefinition eld) {
        if (StringUtils.isEmpty(eld.getFormula())) {
            return null;
        }
        List<VariableJson> variableJsons = eld.getVariables() == null? new ArrayList<>() : eld.getVariables().stream()
                .map(variable -> new VariableJson(variable.name, variable.selectedField))
                .collect(Collectors.toList());
        FormulaJson formulaJson = new FormulaJson(eld.getFormula(), variableJsons);
        return JacksonParser.toJson(formulaJson);

    }

    /**
     * Creator roles fall back to the viewer roles when none are stored.
     */
    private static List<UserRole> getRelevantCreatorUserRoles(CuraDynamicObservationStructureDefinition ds) {
        List<UserRole> userRoles = ds.getRelevantCreatorUserRoles();
        if (userRoles.isEmpty()) {
            userRoles = ds.getRelevantForUserRoles();
        }
        return userRoles;
    }

    /**
     * When no follow-up roles are stored, the result is a new list holding every UserRole value,
     * so everyone is allowed.
     */
    private static List<UserRole> getAllowedFollowUpUserRoles(CuraDynamicObservationStructureDefinition ds) {
        List<UserRole> userRoles = ds.getAllowedFollowUpUserRoles();
        if (userRoles.isEmpty()) {
            userRoles = new ArrayList<>(ValueSetEnumUtil.getAllValues(UserRole.class));
        }
        return userRoles;
    }

    /**
     * Declares that components are sliced by code.coding.code, with OPEN_AT_END rules so extra
     * slices may appear only after the declared ones.
     */
    private static void addSliceElementDefinition(CuraDynamicObservationStructureDefinition.Differential differential) {
        ElementDefinitionDt definitionDt = new ElementDefinitionDt();
        definitionDt.setPath("Observation.component");
        definitionDt.setSlicing(new ElementDefinitionDt.Slicing()
                .addDiscriminator("code.coding.code")
                .setRules(SlicingRulesEnum.OPEN_AT_END));
        differential.addElement(definitionDt);
    }

    /**
     * Appends exactly eight element definitions for one component. The first one, with path
     * Observation.component and the slice name, marks the component boundary that
     * unmapDifferential relies on. The formula goes to the structure definition, not the
     * differential.
     */
    private static void mapElementDefinition(CuraDynamicObservationStructureDefinition.Differential differential, DynamicObservationElementDefinition ed, CuraDynamicObservationStructureDefinition csd) {

        ElementDefinitionDt sliceBase = new ElementDefinitionDt();
        sliceBase.setPath("Observation.component");
        sliceBase.setName(ed.getSliceName());
        // Component cardinality comes from the definition; unmap reads max "*" back as
        // Integer.MAX_VALUE.
        sliceBase.setMin(ed.getMin()).setMax(ed.getMax());
        differential.addElement(sliceBase);

        ElementDefinitionDt idDt = new ElementDefinitionDt();
        idDt.setPath("Observation.component.id");
        // A max of "0" forbids the field; the same is done below for dataAbsentReason and
        // referenceRange.
        idDt.setMin(0).setMax("0");
        differential.addElement(idDt);

        ElementDefinitionDt codingDt = new ElementDefinitionDt();
        codingDt.setPath("Observation.component.code.coding");
        codingDt.setMin(1).setMax("1");
        differential.addElement(codingDt);

        ElementDefinitionDt codeDt = new ElementDefinitionDt();
        codeDt.setPath("Observation.component.code.coding.code");
        codeDt.setMin(1).setMax("1");
        codeDt.setType(Collections.singletonList(new ElementDefinitionDt.Type().setCode("code")));
        // Fixes the component's code to the definition's fixed code; unmapDifferential does not
        // read this element back.
        codeDt.setFixed(ed.getFixedCode());
        differential.addElement(codeDt);

        ElementDefinitionDt codingDisplayDt = new ElementDefinitionDt();
        codingDisplayDt.setPath("Observation.component.code.coding.display");
        codingDisplayDt.setMin(1).setMax("1");
        List<CodingDt> labelCodings = new ArrayList<>();
        //in case no fieldCoding is set we use the label coding as fallback
        if (ed.getFieldCoding() != null) {
            labelCodings.add(ed.getFieldCoding().getBaseDt());
        } else {
            labelCodings.add(ed.labelDefinition.getBaseDt());
        }
        // The chosen coding sits in the code list of the display element, and unmapDifferential
        // reads it back as both label and field coding.
        codingDisplayDt.setCode(labelCodings);
        differential.addElement(codingDisplayDt);

        ElementDefinitionDt valueDt = new ElementDefinitionDt();
        // The path suffix is the capitalised type string, so a type "quantity" would give
        // Observation.component.valueQuantity; unmapDifferential matches any path starting with
        // Observation.component.value.
        valueDt.setPath("Observation.component.value" + StringUtils.capitalize(ed.getDataType().getType()));
        valueDt.setMin(1).setMax("1");
        valueDt.setType(ed.getType());
        valueDt.setBase(new ElementDefinitionDt.Base().setPath("Observation.component.value[x]"));
        valueDt.setMaxValue(ed.getMaxValue());
        valueDt.setMinValue(ed.getMinValue());
        // The highlight flag is carried in isSummary and read back as highlight.
        valueDt.setIsSummary(ed.isHighlight());
        differential.addElement(valueDt);

        ElementDefinitionDt absentDt = new ElementDefinitionDt();
        absentDt.setPath("Observation.component.dataAbsentReason");
        absentDt.setMin(0).setMax("0");
        differential.addElement(absentDt);

        ElementDefinitionDt referenceRangeDt = new ElementDefinitionDt();
        referenceRangeDt.setPath("Observation.component.referenceRange");
        referenceRangeDt.setMin(0).setMax("0");
        differential.addElement(referenceRangeDt);

        // The formula is stored as JSON on the structure definition under the slice name, and
        // updateFormula matches it back by that name.
        String formula = toFormulaJson(ed);
        if (formula != null) {
            CuraDynamicObservationFormula f = new CuraDynamicObservationFormula();
            f.setFormula(formula);
            f.setComponent(ed.getSliceName());
            csd.addDynamicObservationFormula(f);
        }
    }

    /**
     * Collects the fields of one component while walking the differential in order. The fields
     * persist across elements until addElement builds the result and resets them, so each walk
     * uses a fresh instance.
     */
    private static class ElementDefinitionUnmapper {

        String diffName;
        int diffMin;
        int diffMax;
        Coding labelDefinition;
        Coding fieldCoding;
        boolean highlight;
        Double minValue;
        Double maxValue;
        DynamicObservationElementDefinition.DataType dataType;
        String valuesetReference;
        String formula;
        boolean usableInCalculation;
        List<Variables> variables;


        ElementDefinitionUnmapper() {
            resetValues();
        }

        /**
         * Clears every field, so values from one component never carry into the next one.
         */
        private void resetValues() {
            diffName = null;
            diffMin = 0;
            diffMax = 0;
            labelDefinition = null;
            highlight = false;
            minValue = null;
            maxValue = null;
            dataType = null;
            valuesetReference = null;
            formula = null;
            usableInCalculation = false;
            variables = null;
            fieldCoding = null;
        }

        /**
         * Drops the first (slicing) element and walks the rest in order. Each
         * Observation.component element flushes the previous component and starts a new one,
         * display and value elements fill fields, and all other paths are ignored.
         */
        List<DynamicObservationElementDefinition> unmapDifferential(CuraDynamicObservationStructureDefinition.Differential csdDiff) {
            List<ElementDefinitionDt> elementDefinitionDts = new ArrayList<>(csdDiff.getElements());
            // Assumes the slicing element is first; an empty differential makes remove(0) throw.
            elementDefinitionDts.remove(0);
            List<DynamicObservationElementDefinition> eld = new ArrayList<>();
            for (ElementDefinitionDt edDt : elementDefinitionDts) {
                if (edDt.getPath().equals("Observation.component")) {
                    if (diffName != null) {
                        addElement(eld);
                    }
                    diffName = edDt.getName();
                    diffMin = edDt.getMin();
                    // "*" means unbounded and maps to Integer.MAX_VALUE; any other value is
                    // parsed, so "1" gives 1 and non-numeric text throws NumberFormatException.
                    diffMax = edDt.getMax().equals("*") ? Integer.MAX_VALUE : Integer.parseInt(edDt.getMax());
                }else if (edDt.getPath().equals("Observation.component.code.coding.display")) {
                    // Label and field coding are built as separate objects from the same chosen
                    // coding.
                    labelDefinition = new Coding<>(getLabelCodingDt(edDt.getCode()));
                    fieldCoding = new Coding<>(getLabelCodingDt(edDt.getCode()));
                } else if (edDt.getPath().startsWith("Observation.component.value")) {
                    // Only the first type is read: its code sets the data type and its first
                    // profile, if any, sets the valueset reference.
                    ElementDefinitionDt.Type valueType = edDt.getType().get(0);
                    dataType = DynamicObservationElementDefinition.DataType.getFromTypeString(valueType.getCode());
                    List<UriDt> profiles = valueType.getProfile();
                    valuesetReference = profiles != null && !profiles.isEmpty() ? profiles.get(0).getValue() : null;
                    // Minimum and maximum values are read as QuantityDt and converted to double;
                    // any other type fails the cast.
                    minValue = edDt.getMinValue() != null ? ((QuantityDt) edDt.getMinValue()).getValue().doubleValue() : null;
                    maxValue = edDt.getMaxValue() != null ? ((QuantityDt) edDt.getMaxValue()).getValue().doubleValue() : null;
                    // A null isSummary counts as not highlighted.
                    highlight = edDt.getIsSummary() != null && edDt.getIsSummary();
                }
            }

            // Flushes the last component; a differential with no component elements yields an
            // empty list.
            if (diffName != null) {
                addElement(eld);
            }
            return eld;
        }

        /**
         * Expects a display element to have been read for the current component, because
         * labelDefinition is dereferenced below; the fields are reset after the element is added.
         */
        private void addElement(List<DynamicObservationElementDefinition> eld) {
            DynamicObservationElementDefinition e = new DynamicObservationElementDefinition(diffName, dataType);
            e.setMin(diffMin);
            e.setMax(diffMax);
            e.setMinValue(minValue);
            e.setMaxValue(maxValue);
            e.setHighlight(highlight);
            e.setValuesetReference(valuesetReference);
            e.setFormula(formula);
            e.setUsableInCalculation(usableInCalculation);
            e.setVariables(e.convertToVariableList(variables));
            e.setLabel(labelDefinition.getSystem(), labelDefinition.getCode(), labelDefinition.getDisplay());
            // The field coding is set only when the label has a code, a system and a display;
            // otherwise the element carries only its label.
            if (labelDefinition.getCode() != null && labelDefinition.getSystem() != null && labelDefinition.getDisplay() != null) {
                e.setFieldCoding(new Coding<>(fieldCoding.getSystem(), fieldCoding.getCode()).setDisplay(fieldCoding.getDisplay()));
            }
            eld.add(e);
            resetValues();
        }
    }
}
