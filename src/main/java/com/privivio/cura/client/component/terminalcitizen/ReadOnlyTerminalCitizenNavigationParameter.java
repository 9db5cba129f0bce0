/*
 * Carries one terminal-citizen record through navigation, passing null to the parent constructor,
 * and wraps that record in a new TerminalCitizenModel on each getTerminalModel call, so callers
 * never share one model instance.
 */
package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.core.domain.terminalcitizen.TerminalCitizenDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class ReadOnlyTerminalCitizenNavigationParameter extends ReadOnlyNavigationParameter {
    private TerminalCitizenDTO terminalCitizenDTO;

    public ReadOnlyTerminalCitizenNavigationParameter(TerminalCitizenDTO terminalCitizenDTO) {
        super(null);
        this.terminalCitizenDTO = terminalCitizenDTO;
    }

    public TerminalCitizenModel getTerminalModel() {
        return new TerminalCitizenModel(terminalCitizenDTO);
    }
}
