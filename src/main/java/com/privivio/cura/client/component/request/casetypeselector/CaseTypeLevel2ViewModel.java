/*
 * Second-level row model whose count and initial tick come from the level 2 lists of the shared
 * SelectedCaseTypes.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.component.request.model.SelectedCaseTypes;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class CaseTypeLevel2ViewModel extends AbstractCaseTypeViewModel {
    /**
     * Back reference to the owning top-level row, set once in the constructor.
     */
    private final CaseTypeLevel1ViewModel parentViewModel;

    /**
     * The parent is stored only after super returns, so it is still null while the level hooks run
     * inside the superclass constructor.
     */
    public CaseTypeLevel2ViewModel(Coding<CuraCaseTypes> caseType, CaseTypeLevel1ViewModel parentViewModel, SelectedCaseTypes alreadyAddedCaseTypes, SelectedCaseTypes selectedCaseTypes, ResourceManager resourceManager) {
        super(caseType, alreadyAddedCaseTypes, selectedCaseTypes, resourceManager);
        this.parentViewModel = parentViewModel;
    }

    @Override
    protected List<Coding<CuraCaseTypes>> getSelectedCaseTypesOnLevel() {
        return selectedCaseTypes.getLevel2Types();
    }

    @Override
    protected List<Coding<CuraCaseTypes>> getAlreadyAddedCaseTypesOnLevel() {
        return alreadyAddedCaseTypes.getLevel2Types();
    }
}
