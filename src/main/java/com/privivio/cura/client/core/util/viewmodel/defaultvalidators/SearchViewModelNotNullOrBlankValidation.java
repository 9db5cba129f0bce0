/*
 * Fails only when the validated value is null while the linked search view model still shows
 * non-blank display text. A present value passes, and so does a null or whitespace-only display
 * text.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import org.apache.commons.lang3.StringUtils;

public class SearchViewModelNotNullOrBlankValidation<T> implements ValueViewModelValidator<T> {

    private ExternalOrganizationSearchViewModel searchViewModel;
    protected String errorText;

    public SearchViewModelNotNullOrBlankValidation(ResourceManager resourceManager, String errorTextKey,
                                                   ExternalOrganizationSearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
        // The message is looked up once here and stored, unlike the validators that look it up in
        // getErrorText on each call.
        this.errorText = resourceManager.getResource(errorTextKey);
    }

    @Override
    public boolean isValid(T value) {
        // Example: a null value with display text "abc" gives false, and a null value with display
        // text "  " gives true.
        return value != null || StringUtils.isBlank(searchViewModel.getValueViewModel().getDisplayText());
    }

    @Override
    public String getErrorText() {
       return errorText;
    }
}
