/*
 * Supplies the children and youth label as a fixed one-element set. Although the signature allows
 * NoStaticLabelsException, this body always returns and never throws it.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import com.privivio.cura.services.api.valuesets.CuraSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;

import java.util.Collections;
import java.util.Set;

public class SimpleChildrenAndYouthRule extends InformationalLabelStaticRule
{

    @Override
    public Set<SecurityInformationLabel> getStaticLabels() throws NoStaticLabelsException
    {
        return Collections.singleton(CuraSecurityInformationLabelEnum.CHILDREN_AND_YOUTH);
    }
}
