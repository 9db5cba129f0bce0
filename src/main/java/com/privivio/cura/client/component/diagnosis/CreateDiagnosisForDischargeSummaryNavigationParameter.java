/*
 * Navigation parameter for creating a diagnosis that carries a single flag, fixed at construction
 * and read through isHasMainDiagnose.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class CreateDiagnosisForDischargeSummaryNavigationParameter extends CreateNavigationParameter
{
    private boolean hasMainDiagnose;

    public CreateDiagnosisForDischargeSummaryNavigationParameter(boolean hasMainDiagnose)
    {

        this.hasMainDiagnose = hasMainDiagnose;
    }

    public boolean isHasMainDiagnose()
    {
        return hasMainDiagnose;
    }
}
