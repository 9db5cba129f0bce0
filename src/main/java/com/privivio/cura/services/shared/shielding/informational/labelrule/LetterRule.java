/*
 * Labels letter and communication requests by their letter template category, always yielding
 * exactly one label. The profile decides where the category is read from. The letter profile has a
 * typed category field, while the other two carry a coded category read through
 * getCategoryCodeableConcept. Both paths end in getSecurityInformationLabel, which holds the
 * category-to-label mapping, and no dependencies are declared.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.CuraCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDTLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraLetterCommunicationRequestFHIR;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LetterRule extends InformationalLabelBaseRule {

    /**
     * These are the profiles this rule accepts, and executeRule's switch has a case for each. A
     * profile added here with no matching case would pass the check but produce an empty set.
     */
    private static final Set<String> VALID_PROFILES = new HashSet<>(Arrays.asList(
            "http://curafhir.dk/p/CuraCommunicationRequest",
            "http://curafhir.dk/p/CuraDTLetterCommunicationRequest",
            "http://curafhir.dk/p/CuraLetterCommunicationRequest"));

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        // The returned profile drives the switch below; any profile outside VALID_PROFILES has
        // already thrown by this point.
        String profile = checkProfileIsValid(baseResource, VALID_PROFILES);

        Set<SecurityInformationLabel> labels = new HashSet<>();
        switch (profile) {
            case "http://curafhir.dk/p/CuraLetterCommunicationRequest":
                // Here the category is a typed field. Its getValueAsEnum result goes straight to
                // getSecurityInformationLabel, where an unset value yields RECORD_DATA.
                labels.add(getLabelFromTemplateCategoryField((CuraLetterCommunicationRequestFHIR) baseResource));
                break;

            case "http://curafhir.dk/p/CuraCommunicationRequest":
            case "http://curafhir.dk/p/CuraDTLetterCommunicationRequest":
                labels.add(getLabelFromTemplateCategoryExtension(baseResource));
                break;
        }


        return labels;
    }


    private SecurityInformationLabel getLabelFromTemplateCategoryField(CuraLetterCommunicationRequestFHIR letterCommunicationRequest) {
        LetterTemplateCategoryValueSet letterCategory = letterCommunicationRequest._getTemplateCategory().getValueAsEnum();
        return getSecurityInformationLabel(letterCategory);
    }

    /**
     * An empty category concept gives RECORD_DATA without any parsing. Otherwise only the first
     * coding's code is parsed through the value set binder. Whatever it yields goes to the shared
     * mapping, where null becomes RECORD_DATA.
     */
    private SecurityInformationLabel getLabelFromTemplateCategoryExtension(BaseResource baseResource) {
        CodeableConceptDt categoryCodeableConcept = getCategoryCodeableConcept(baseResource);
        if (!categoryCodeableConcept.isEmpty()) {
            String letterCategoryString = categoryCodeableConcept.getCodingFirstRep().getCode();
            LetterTemplateCategoryValueSet letterCategory = LetterTemplateCategoryValueSet.VALUESET_BINDER.fromCodeString(letterCategoryString);
            return getSecurityInformationLabel(letterCategory);
        }

        return CuraSecurityInformationLabelEnum.RECORD_DATA;
    }

    /**
     * PREVENTIVE_VISIT_LETTERS gives PREVENTIVE_HOMECARE and HOUSING_LETTERS gives HOUSING. Null
     * and every other category give RECORD_DATA; four categories are listed explicitly alongside
     * the default.
     */
    private SecurityInformationLabel getSecurityInformationLabel(LetterTemplateCategoryValueSet letterCategory) {
        if (letterCategory == null) {
            return CuraSecurityInformationLabelEnum.RECORD_DATA;
        }
        switch (letterCategory) {
            case PREVENTIVE_VISIT_LETTERS:
                return CuraSecurityInformationLabelEnum.PREVENTIVE_HOMECARE;

            case HOUSING_LETTERS:
                return CuraSecurityInformationLabelEnum.HOUSING;

            case OTHER_LETTERS:
            case DECISION_LETTERS:
            case RECORD_ACCESS_LETTERS:
            case MEETING_REQUEST_LETTERS:
                return CuraSecurityInformationLabelEnum.RECORD_DATA;

            default:
                return CuraSecurityInformationLabelEnum.RECORD_DATA;
        }
    }

    /**
     * The else branch casts to CuraDTLetterCommunicationRequestFHIR. It therefore relies on
     * executeRule sending only the two extension profiles here, and on each profile matching its
     * Java type.
     */
    private CodeableConceptDt getCategoryCodeableConcept(BaseResource baseResource) {
        CodeableConceptDt categoryCodeableConcept;

        if (baseResource instanceof CuraCommunicationRequestFHIR) {
            CuraCommunicationRequestFHIR communicationRequest = (CuraCommunicationRequestFHIR) baseResource;
            categoryCodeableConcept = communicationRequest._getCategory();
        } else {
            CuraDTLetterCommunicationRequestFHIR letterCommunicationRequest = (CuraDTLetterCommunicationRequestFHIR) baseResource;
            categoryCodeableConcept = letterCommunicationRequest._getCategory();
        }

        return categoryCodeableConcept;
    }
}
