/*
 * Top-level row model of the picker that reads the level 1 lists of the shared SelectedCaseTypes.
 * It also owns one child row model per child coding that the value set returns for its coding.
 * Each child gets this instance as parent and the same already-added and selected objects, so a
 * parent and its children read one shared state.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.component.request.model.SelectedCaseTypes;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

public class CaseTypeLevel1ViewModel extends AbstractCaseTypeViewModel {
    private final ObservableArrayList<CaseTypeLevel2ViewModel> caseTypeModels = new ObservableArrayList<>();

    public CaseTypeLevel1ViewModel(Coding<CuraCaseTypes> caseType, ValueSet<CuraCaseTypes> caseTypes, SelectedCaseTypes alreadyAddedCaseTypes, SelectedCaseTypes selectedCaseTypes, ResourceManager resourceManager) {
        super(caseType, alreadyAddedCaseTypes, selectedCaseTypes, resourceManager);
        // Children are collected in a plain list first and then handed over in a single replaceAll
        // call, instead of being added one at a time to the observable list.
        List<CaseTypeLevel2ViewModel> someCaseTypeModels = new ArrayList<>();
        // The order of the child rows follows the order in which the value set returns the child
        // codings.
        List<Coding<CuraCaseTypes>> childCoding = caseTypes.getChildCodingsFromParentCoding(caseType);
        for (Coding<CuraCaseTypes> child : childCoding) {
            someCaseTypeModels.add(new CaseTypeLevel2ViewModel(child, this, alreadyAddedCaseTypes, selectedCaseTypes, resourceManager));
        }
        caseTypeModels.replaceAll(someCaseTypeModels);
    }

    /**
     * Observable view of the child rows; the dialog model walks it to collect the ticked level 2
     * case types.
     */
    public ObservableItems<CaseTypeLevel2ViewModel> getLevel2CaseTypeModels() {
        return caseTypeModels.getObservableItems();
    }

    @Override
    protected List<Coding<CuraCaseTypes>> getSelectedCaseTypesOnLevel() {
        return selectedCaseTypes.getLevel1Types();
    }

    @Override
    protected List<Coding<CuraCaseTypes>> getAlreadyAddedCaseTypesOnLevel() {
        return alreadyAddedCaseTypes.getLevel1Types();
    }
}
