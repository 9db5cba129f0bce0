/*
 * Labels a generic communication request by the channels it is sent through, giving one label per
 * medium entry and merging them in a set. executeRule first checks the main profile.
 * getLabelsFromMedium then walks the medium list and hands each entry's channel to
 * getLabelByMedium for mapping. No dependencies are declared, so the result depends on this
 * resource alone.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.GenericCommunicationRequestFHIR;
import com.privivio.cura.services.api.valuesets.CommunicationChannelValueSet;
import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.shared.shielding.labelrule.DependencyLabelResolver;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GenericCommunicationRequestRule extends InformationalLabelBaseRule {

    @Override
    public Set<SecurityInformationLabel> executeRule(DependencyLabelResolver dependencyLabelResolver, BaseResource baseResource, LabelRuleConfigurationProvider labelRuleConfigurationProvider) {
        checkProfileIsValid(baseResource,"http://curafhir.dk/p/GenericCommunicationRequest");
        return getLabelsFromMedium(baseResource);

    }

    /**
     * Maps one channel to a label: NAB gives ALCOHOL_ABUSE, SMDB gives DRUG_ABUSE, and null or any
     * other channel gives RECORD_DATA.
     */
    private SecurityInformationLabel getLabelByMedium(CommunicationChannelValueSet medium){
        if (medium == null){
            return CuraSecurityInformationLabelEnum.RECORD_DATA;
        }else{
            switch (medium){
                case NAB:
                    return CuraSecurityInformationLabelEnum.ALCOHOL_ABUSE;
                case SMDB:
                    return CuraSecurityInformationLabelEnum.DRUG_ABUSE;
                default:
                    return CuraSecurityInformationLabelEnum.RECORD_DATA;

            }
        }

    }

    /**
     * An empty medium list yields an empty set, not RECORD_DATA. Example: mediums NAB, an empty
     * entry and NAB give {ALCOHOL_ABUSE, RECORD_DATA}, because the set drops the duplicate
     * ALCOHOL_ABUSE.
     */
    private Set<SecurityInformationLabel> getLabelsFromMedium(BaseResource baseResource) {
        Set<SecurityInformationLabel> labelSet = new HashSet<>();
        GenericCommunicationRequestFHIR genericCommunicationRequestFHIR = (GenericCommunicationRequestFHIR) baseResource;
        List<BoundCodeableConceptDt<CommunicationChannelValueSet>> mediumList = genericCommunicationRequestFHIR._getMedium();
        for(BoundCodeableConceptDt<CommunicationChannelValueSet> mediumListItem: mediumList){
            CommunicationChannelValueSet medium = null;
            // A null entry, or one whose enum set is empty, leaves medium null, which maps to
            // RECORD_DATA. When several channels are bound, only the first one the iterator
            // returns is used.
            if (mediumListItem != null && !mediumListItem.getValueAsEnum().isEmpty()) {
                medium = mediumListItem.getValueAsEnum().iterator().next();
            }
            labelSet.add(getLabelByMedium(medium));
        }
        return labelSet;
    }
}
