/*
 * Rejects a value whose reference id parts match those of the search view model's infix result.
 * The message is resolved once at construction.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class SearchViewModelsNotEqualInfixResult<T> implements ValueViewModelValidator<T> {

    private final ExternalOrganizationSearchViewModel searchViewModel;
    protected String errorText;

    public SearchViewModelsNotEqualInfixResult(ResourceManager resourceManager, String errorTextKey,
                                                   ExternalOrganizationSearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
        this.errorText = resourceManager.getResource(errorTextKey);
    }

    @Override
    public boolean isValid(T value) {
        // With a null value or no infix result there is nothing to compare, so the value is
        // accepted.
        if(value== null || searchViewModel.getInfixResult() == null){
            return true;
        }
        // The value is cast to Reference, so a non-null value of another type throws
        // ClassCastException. A match is judged by equalIdParts rather than equals, and a match
        // makes the value invalid.
        return !searchViewModel.getInfixResult().equalIdParts((Reference)value);
    }

    @Override
    public String getErrorText() {
       return errorText;
    }
}
