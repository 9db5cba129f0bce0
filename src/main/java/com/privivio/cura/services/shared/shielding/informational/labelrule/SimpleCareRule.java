/*
 * Supplies a fixed one-element label set with the care label. The set is immutable and identical
 * on every call.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;

import java.util.Collections;
import java.util.Set;

public class SimpleCareRule extends InformationalLabelStaticRule
{
    @Override
    public Set<SecurityInformationLabel> getStaticLabels()
    {
        return Collections.singleton(CuraSecurityInformationLabelEnum.CARE);
    }
}
