/*
 * Supplies the single fixed MASTERDATA label, taken from the platform enum, as this rule's static
 * label set through getStaticLabels.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;

import java.util.Collections;
import java.util.Set;

public class SimpleMasterDataRule extends InformationalLabelStaticRule
{
    @Override
    public Set<SecurityInformationLabel> getStaticLabels()
    {
        // Collections.singleton gives an immutable one-element set, so callers cannot add to it.
        return Collections.singleton(PlatformSecurityInformationLabelEnum.MASTERDATA);
    }
}
