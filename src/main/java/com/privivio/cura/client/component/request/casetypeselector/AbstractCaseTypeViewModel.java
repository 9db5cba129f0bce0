/*
 * Backs one checkbox row in a case type picker: a display name, a text for how often this case
 * type was already added, a checked state and an enabled state. Subclasses pick which level of the
 * two shared SelectedCaseTypes objects a row reads by supplying the two level hooks. The
 * constructor calls those hooks, so an override must not depend on its own subclass fields, which
 * are not yet assigned at that point. The checked state starts from the selected list and is later
 * flipped by the row's click model.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.component.request.model.SelectedCaseTypes;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

abstract class AbstractCaseTypeViewModel {
    protected final Coding<CuraCaseTypes> caseType;
    protected final SelectedCaseTypes selectedCaseTypes, alreadyAddedCaseTypes;
    protected final StringViewModel caseTypeNameModel, caseTypeCountModel;
    protected final CheckBoxValueWidgetViewModel isCheckedViewModel;
    protected final VisibilityAndEnablementViewModel isEnabledViewModel;

    public AbstractCaseTypeViewModel(Coding<CuraCaseTypes> caseType, SelectedCaseTypes alreadyAddedCaseTypes, SelectedCaseTypes selectedCaseTypes, ResourceManager resourceManager) {
        this.caseType = caseType;
        this.selectedCaseTypes = selectedCaseTypes;
        this.alreadyAddedCaseTypes = alreadyAddedCaseTypes;
        this.caseTypeNameModel = new StringViewModel(caseType.getDisplay());
        // Calls the subclass hook during construction, and the count text is fixed here; later
        // changes to the lists do not update it. Example: three matches in the already-added list
        // give a count of 3 and the plural resource with 3 as its argument. One match gives the
        // singular resource with no argument. Zero gives a StringViewModel built without text.
        int selectedCount = getSelectedCount();
        if (selectedCount > 1) {
            this.caseTypeCountModel = new StringViewModel(resourceManager.getResource("request_cases_count", selectedCount));
        } else if (selectedCount == 1) {
            this.caseTypeCountModel = new StringViewModel(resourceManager.getResource("request_case_count"));
        } else {
            this.caseTypeCountModel = new StringViewModel();
        }
        this.isCheckedViewModel = new CheckBoxValueWidgetViewModel(shouldBeCheckedOnInit());
        // Every row starts visible and enabled, and nothing in this class changes that.
        this.isEnabledViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    /**
     * True when the coding appears at least once in this level's selected list, compared with
     * equals; an empty list gives false.
     */
    protected boolean shouldBeCheckedOnInit() {
        for (Coding<CuraCaseTypes> selectedCaseType : getSelectedCaseTypesOnLevel()) {
            if (selectedCaseType.equals(caseType)) return true;
        }
        return false;
    }

    /**
     * Counts every match rather than stopping at the first, so a coding listed twice in the
     * already-added list yields 2 and the plural text.
     */
    protected int getSelectedCount() {
        int count = 0;
        for (Coding<CuraCaseTypes> selectedCaseType : getAlreadyAddedCaseTypesOnLevel()) {
            if (selectedCaseType.equals(caseType)) count++;
        }
        return count;
    }

    protected abstract List<Coding<CuraCaseTypes>> getAlreadyAddedCaseTypesOnLevel();
    protected abstract List<Coding<CuraCaseTypes>> getSelectedCaseTypesOnLevel();

    public boolean isChecked() {
        return isCheckedViewModel.getValueViewModel().isSelected();
    }

    public boolean isEnabled() {
        return isEnabledViewModel.isEnabled();
    }

    public StringViewModel getCaseTypeCountModel() {
        return caseTypeCountModel;
    }

    public Coding<CuraCaseTypes> getCaseType() {
        return caseType;
    }

    public StringViewModel getCaseTypeNameModel() {
        return caseTypeNameModel;
    }

    public VisibilityAndEnablementViewModel getIsEnabledViewModel() {
        return isEnabledViewModel;
    }

    public CheckBoxValueWidgetViewModel getIsCheckedViewModel() {
        return isCheckedViewModel;
    }

    /**
     * Builds a new ButtonViewModel on each call, but every one of them wraps a callback over the
     * same checkbox and enablement models, so all of them act on one shared state.
     */
    public ButtonViewModel getOnClickModel() {
        return new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                // A click on a disabled row is ignored; otherwise the checkbox value flips.
                if (isEnabledViewModel.isEnabled()) {
                    isCheckedViewModel.setValue(!isCheckedViewModel.getValue());
                }
            }
        });
    }
}
