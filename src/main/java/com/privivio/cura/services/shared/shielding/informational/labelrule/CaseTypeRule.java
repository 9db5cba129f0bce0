/*
 * Labels care plans, cases and granted procedure requests from their case type, always giving
 * exactly one label per resource. The profile returned by checkProfileIsValid against
 * VALID_PROFILES selects where the case type is read: the first coding of a case's type, or the
 * case type field of a care plan or grant. The case type code is then looked up case-insensitively
 * in the case-type concept map, with MASTERDATA when there is no code, map or match. This class
 * neither overrides getDependencies nor uses the DependencyLabelResolver.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.conceptmaps.CaseTypeToSecurityInformationLabelMap;
import com.privivio.cura.services.api.resources.fhir.CuraCarePlanFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCaseFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CaseTypeRule extends InformationalLabelBaseRule
{
    /**
     * These are the three profiles this rule accepts. getCaseType switches on the same strings, so
     * adding a profile here needs a matching case there.
     */
    private static final Set<String> VALID_PROFILES;

    static
    {
        VALID_PROFILES = new HashSet<>(Arrays.asList("http://curafhir.dk/p/CuraCarePlan","http://curafhir.dk/p/CuraCase","http://curafhir.dk/p/CuraGrantedProcedureRequest"));
    }

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver labelResolver, BaseResource resource, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        // The profile string returned by checkProfileIsValid decides which field getCaseType
        // reads, and the result is always a single-element set.
        return Collections.singleton(getSecurityInformationLabel(getCaseType(resource,checkProfileIsValid(resource, VALID_PROFILES)), labelRuleConfigurationProvider));
    }

    /**
     * The first element whose code matches the case type, ignoring case, wins, and its first
     * target code becomes the label. A null case type, a missing map or no match leaves
     * MASTERDATA.
     */
    private SecurityInformationLabel getSecurityInformationLabel(String caseType, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        SecurityInformationLabel label = PlatformSecurityInformationLabelEnum.MASTERDATA;
        if (caseType != null)
        {
            CuraConceptMapFHIR conceptMap = labelRuleConfigurationProvider.getConceptMap(CaseTypeToSecurityInformationLabelMap.class);
            if (conceptMap != null)
            {
                for (CuraConceptMap.Element element : conceptMap.wrap().getElements())
                {
                    if (element.getCode().equalsIgnoreCase(caseType))
                    {
                        label = ValueSetEnumUtil.enumForCode(SecurityInformationLabel.class, element.getTargets().get(0).getCode());
                        break;
                    }
                }
            }
        }

        return label;
    }


    /**
     * Casts the resource according to its profile; a profile outside the three cases returns null,
     * which then maps to MASTERDATA.
     */
    private String getCaseType(BaseResource resource, String profile)
    {
        switch(profile)
        {
            case "http://curafhir.dk/p/CuraCase":
                return getCaseTypeFromField((CuraCaseFHIR) resource);
            case "http://curafhir.dk/p/CuraCarePlan":
                return getCaseTypeFromCarePlan((CuraCarePlanFHIR) resource);
            case "http://curafhir.dk/p/CuraGrantedProcedureRequest":
                return getCaseTypeFromGrant((CuraGrantedProcedureRequestFHIR) resource);
            default:
        }
        return null;
    }

    private String getCaseTypeFromGrant(CuraGrantedProcedureRequestFHIR resource)
    {
        return resource._getCaseType().getValue();
    }

    private String getCaseTypeFromCarePlan(CuraCarePlanFHIR resource)
    {
        return resource._getCaseType().getValue();
    }

    /**
     * Only the first coding's code is used; an absent or empty type gives null, and so MASTERDATA.
     */
    private String getCaseTypeFromField(CuraCaseFHIR resource)
    {
        CodeableConceptDt type = resource._getType();
        if (type != null && !type.isEmpty())
        {
            return type.getCodingFirstRep().getCode();
        }
        return null;
    }
}
