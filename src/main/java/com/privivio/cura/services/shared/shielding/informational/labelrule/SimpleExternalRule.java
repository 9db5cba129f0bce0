/*
 * Supplies the single fixed EXTERNAL label as this rule's static label set, through the
 * getStaticLabels hook of InformationalLabelStaticRule.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;

import java.util.Collections;
import java.util.Set;

public class SimpleExternalRule extends InformationalLabelStaticRule
{
    @Override
    public Set<SecurityInformationLabel> getStaticLabels()
    {
        // Collections.singleton gives an immutable one-element set, so callers cannot add to it.
        return Collections.singleton(CuraSecurityInformationLabelEnum.EXTERNAL);
    }
}
