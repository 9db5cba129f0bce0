package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.conceptmaps.UseOfForceTypeToSecurityInformationLabelMap;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.fhir.UseOfForceQuestionnaireFHIR;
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

/**
 * Labels a use of force questionnaire by looking up its type in a concept map, with MASTERDATA as
 * the default.
 */
public class UseOfForceTypeRule extends InformationalLabelBaseRule
{

    private static final Set<String> VALID_PROFILES = new HashSet<>(Arrays.asList("http://curafhir.dk/p/UseOfForceQuestionnaire"));

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        // The returned profile drives the switch in getUseOfForceType, so a new profile must be
        // added to both places.
        String profile = checkProfileIsValid(baseResource, VALID_PROFILES);
        String useOfForceType = getUseOfForceType(baseResource, profile);
        // Always exactly one label: MASTERDATA when the type is missing, no map is configured or
        // nothing matches.
        return Collections.singleton(getSecurityInformationLabel(useOfForceType, labelRuleConfigurationProvider));
    }

    /** 
     * Based on the use of force type from the resource - Use a concept map to retrieve the 
     * information label which the useOfForceType should be based on
     * 
     * @param useOfForceType - the typeCode to convert into a information label
     * @param labelRuleConfigurationProvider - provider to retrieve configuration from
     * @return converted type ( or default if the type is null or can't be found within the map )
     */
    private SecurityInformationLabel getSecurityInformationLabel(String useOfForceType, LabelRuleConfigurationProvider labelRuleConfigurationProvider)
    {
        // master data is default label for types
       SecurityInformationLabel result = PlatformSecurityInformationLabelEnum.MASTERDATA;
       // A null type skips the lookup entirely, so no concept map is fetched for it.
       if(useOfForceType != null)
       {
           // Use concept map to retrieve information labeling based on usage of force question code
           CuraConceptMapFHIR conceptMapFHIR = labelRuleConfigurationProvider.getConceptMap(UseOfForceTypeToSecurityInformationLabelMap.class);
           if(conceptMapFHIR != null)
           {
               CuraConceptMap curaConceptMap = conceptMapFHIR.wrap();

               for (CuraConceptMap.Element element : curaConceptMap.getElements())
               {
                   // the first target of the matching element gives the label
                   if (element.getCode().equalsIgnoreCase(useOfForceType))
                   {
                       // Only the first target counts; an element with an empty target list throws
                       // IndexOutOfBoundsException.
                       result = ValueSetEnumUtil.enumForCode(SecurityInformationLabel.class, element.getTargets().get(0).getCode());
                       break;
                   }
               }
           }
       }
       return result;
    }
   
    private String getUseOfForceType(BaseResource baseResource, String profile)
    {
        String result = null;
        // Any profile without a case leaves the type null, which then yields the MASTERDATA
        // default.
        switch (profile) 
        {
        case "http://curafhir.dk/p/UseOfForceQuestionnaire":
            UseOfForceQuestionnaireFHIR useOfForceQuestionnaireFHIR = (UseOfForceQuestionnaireFHIR)baseResource;
            result = getQuestionnaireTypeFromResource(useOfForceQuestionnaireFHIR);
            break;
        default: // donothing
        }
        return result;
    }
    
    /**
     * Reads the type of the use of force questionnaire
     */
    private String getQuestionnaireTypeFromResource(UseOfForceQuestionnaireFHIR useOfForceQuestionnaire)
    {
        // Throws NullPointerException if the questionnaire has no type element, instead of falling
        // back to the default.
        return useOfForceQuestionnaire._getType().getValue();
    }
  
}
