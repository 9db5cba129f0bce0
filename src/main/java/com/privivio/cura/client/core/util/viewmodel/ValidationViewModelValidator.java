/*
 * Combines several ValidationViewModel children into one. It is valid only when every child is
 * valid, and an empty child list counts as valid.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValidationViewModelValidator implements ValidationViewModel {

    private BooleanViewModel enableValidationViewModel;
    private List<? extends ValidationViewModel> validationViewModels = new ArrayList<>();

    public void setValidationModels(ValidationViewModel... validationViewModels) {
        this.validationViewModels = new ArrayList<>(Arrays.asList(validationViewModels));
    }

    /**
     * Keeps the caller's list itself, so entries added to that list later are validated too.
     * setValidationModels copies into a fresh list instead.
     */
    public void setValidationModelList(List<? extends ValidationViewModel> validationViewModels) {
        this.validationViewModels = validationViewModels;
    }

    public boolean isValid() {
        return validationViewModels.stream().allMatch(ValidationViewModel::isValid);
    }

    public boolean ensureValid() {
        boolean ensureValid = true;
        for (ValidationViewModel viewModel : validationViewModels) {
            // &= does not short-circuit, so every child runs ensureValid and can set its error
            // even after an earlier child failed. isValid, by contrast, stops at the first invalid
            // child.
            ensureValid &= viewModel.ensureValid();
        }
        return ensureValid;
    }

    @Override
    public void setValidationEnablementModel(BooleanViewModel validationEnablementModel) {
        this.enableValidationViewModel = validationEnablementModel;
    }

    @Override
    public BooleanViewModel getValidationEnablementModel() {
        return enableValidationViewModel;
    }

}
