/*
 * Holds the display state for one SKS code row in a picker: a label built from the code and its
 * description, a checkbox seeded with the row's checked flag, and a read-only view model.
 * SksPickerViewModel creates one row per configured code and later reads each row's checkbox
 * selection and code back out.
 */
package com.privivio.cura.client.component.activities.skspicker;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

public class SksPickerItemViewModel {

    private CheckBoxValueWidgetViewModel checkBoxViewModel;
    private boolean isChecked;
    private final StringViewModel labelViewModel;
    private final ReadOnlyViewModel readOnlyViewModel = new ReadOnlyViewModel();
    private final SksCode sksCode;
    private final ResourceManager resourceManager;

    public SksPickerItemViewModel(SksCode sksCode, boolean isChecked, ResourceManager resourceManager) {
        this.sksCode = sksCode;
        this.resourceManager = resourceManager;
        checkBoxViewModel = new CheckBoxValueWidgetViewModel(isChecked);
        // The label is the code text, a space, then the description, so code A1 with description
        // Walk shows as "A1 Walk".
        labelViewModel = new StringViewModel(sksCode.getCode().getCode() + " " + sksCode.getDescription());
    }

    public CheckBoxValueWidgetViewModel getCheckBoxViewModel() {
        return checkBoxViewModel;
    }

    public StringViewModel getLabel() {
        return labelViewModel;
    }

    public boolean getIsCheckedOrigValue() {
        return isChecked;
    }

    /**
     * Keeps the given flag for getIsCheckedOrigValue and also passes it to the checkbox as its
     * initial value.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        checkBoxViewModel.setInitialValue(isChecked);
    }

    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    public SksCode getSksCode() {
        return sksCode;
    }
}
