/*
 * Supplies a fixed one-element label set holding the alcohol abuse label. getStaticLabels takes no
 * resource, so the result never depends on the data being labelled.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;

import java.util.Collections;
import java.util.Set;

public class SimpleAlcoholAbuseRule extends InformationalLabelStaticRule
{
    @Override
    public Set<SecurityInformationLabel> getStaticLabels()
    {
        return Collections.singleton(CuraSecurityInformationLabelEnum.ALCOHOL_ABUSE);
    }
}
