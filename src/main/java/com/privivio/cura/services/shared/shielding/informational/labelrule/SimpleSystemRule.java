/*
 * Supplies the single fixed SYSTEM label from the platform enum as its static label set, and
 * reports its name from a constant.
 */
package com.privivio.cura.services.shared.shielding.informational.labelrule;

import com.privivio.cura.services.api.valuesets.PlatformSecurityInformationLabelEnum;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;

import java.util.Collections;
import java.util.Set;

public class SimpleSystemRule extends InformationalLabelStaticRule {
	
	/**
	 * getName returns this literal, so the reported name stays fixed even if the class is renamed.
	 */
	public static final String NAME = "SimpleSystemRule";
	
	@Override
	public String getName() {
		return NAME;
	}
	
    @Override
    public Set<SecurityInformationLabel> getStaticLabels()
    {
        // Collections.singleton gives an immutable one-element set, so callers cannot add to it.
        return Collections.singleton(PlatformSecurityInformationLabelEnum.SYSTEM);
    }
}
