/*
 * Pairs a code with a checkbox state and a label for checkbox lists. The static converters build
 * one entry per code in the full list, checking the selected ones. Selected codes that are missing
 * from the full list are appended after the rest, also checked. The removable and non-removable
 * variants differ only in the enablement given to checked entries.
 */
package com.privivio.cura.client.component.triage.editdialog;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * For a list view conditions and actions.
 */
public final class CheckboxAndLabelViewModel<X> {
    /**
     * Every entry starts visible and enabled; only checked entries have their enablement changed
     * by the converters.
     */
    final CheckBoxValueWidgetViewModel checkbox = new CheckBoxValueWidgetViewModel(VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    final StringViewModel label = new StringViewModel();
    /**
     * The code this entry stands for; callers read it back when collecting the checked entries.
     */
    final CodeDTO<X> code;

    public CheckboxAndLabelViewModel(CodeDTO<X> code) {
        this.code = code;
    }

    /**
     * Checked entries stay enabled, so the user can uncheck them.
     */
    public static <T> List<CheckboxAndLabelViewModel<T>> convertToViewModelsRemovable(List<CodeDTO<T>> all, List<CodeDTO<T>> selectedCodes) {
        return convertToViewModels(all, selectedCodes, true);
    }

    /**
     * Checked entries are disabled, so the initial selection cannot be unchecked.
     */
    public static <T> List<CheckboxAndLabelViewModel<T>> convertToViewModelsNonRemovable(List<CodeDTO<T>> all, List<CodeDTO<T>> selectedCodes) {
        return convertToViewModels(all, selectedCodes, false);
    }

    private static <T> List<CheckboxAndLabelViewModel<T>> convertToViewModels(List<CodeDTO<T>> all, List<CodeDTO<T>> selectedCodes, boolean enablement) {
        // Keyed by code string; duplicate codes in selectedCodes make Collectors.toMap throw
        // IllegalStateException.
        Map<String, CodeDTO<T>> selectedMap = selectedCodes.stream().collect(Collectors.toMap(o -> o.code, o -> o));
        List<CheckboxAndLabelViewModel<T>> result = new ArrayList<>();

        for (CodeDTO<T> item : all) {
            var vm = addCheckboxAndLabel(result, item);

            // remove both tests for a match and consumes it, so the second loop only sees selected
            // codes absent from all. Example: all [A, B], selected [B, C] gives A unchecked, B
            // checked, then C appended checked.
            if (selectedMap.remove(item.code) != null) {
                vm.checkbox.setValue(true);
                vm.checkbox.getVisibilityAndEnablementViewModel().setEnablement(enablement);
            }
        }

        // Leftovers come in the HashMap's iteration order, not in the order of selectedCodes.
        for (CodeDTO<T> item : selectedMap.values()) {
            var vm = addCheckboxAndLabel(result, item);
            vm.checkbox.setValue(true);
            vm.checkbox.getVisibilityAndEnablementViewModel().setEnablement(enablement);
        }

        return result;
    }

    private static <T> CheckboxAndLabelViewModel<T> addCheckboxAndLabel(List<CheckboxAndLabelViewModel<T>> result, CodeDTO<T> item) {
        var vm = new CheckboxAndLabelViewModel<T>(item);
        vm.checkbox.setValue(false);
        // The label is the code's display value from getValue.
        vm.label.setValue(item.getValue());

        result.add(vm);
        return vm;
    }
}
