/*
 * Navigation parameter that carries the chosen single-visit type coding to the single-visit
 * screen, read back through getResult; the return destination is set through
 * CreateNavigationParameter.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class SingleVisitNavigationParameter extends CreateNavigationParameter {
    private Coding singleVisitType;

    public SingleVisitNavigationParameter(Coding type) {
        this.singleVisitType = type;
    }

    public Coding getResult() {
        return this.singleVisitType;
    }
}
