/*
 * Limits a string's length to a maximum. It counts with a supplied LetterCounter or, when none is
 * given, with StringUtils.length, and it formats the error message from the key with the maximum
 * length as its argument.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.text.LetterCounter;

import org.apache.commons.lang3.StringUtils;

public class ValueViewModelMaxLengthString implements ValueViewModelValidator<String>  {

    private final ResourceManager resourceManager;
    private final String resourceKey;
    private final int maxLength;
    private final LetterCounter letterCounter;

    public ValueViewModelMaxLengthString(ResourceManager resourceManager, String resourceKey, int maxLength) {
       // Without a counter, the plain character length is used.
       this(resourceManager, resourceKey, maxLength, null);
    }

    public ValueViewModelMaxLengthString(ResourceManager resourceManager, String resourceKey,
                                         int maxLength, LetterCounter letterCounter) {
        this.resourceManager = resourceManager;
        this.resourceKey = resourceKey;
        this.maxLength = maxLength;
        this.letterCounter = letterCounter;
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(resourceKey, maxLength);
    }

    @Override
    public boolean isValid(String value) {
        // StringUtils.length returns 0 for null, so a null value passes when no counter is set;
        // with a counter, the result depends on its getCount.
        final int count = this.letterCounter != null ?
                    this.letterCounter.getCount(value) : StringUtils.length(value);
        // The limit is inclusive: with maxLength 5, "abcde" passes and "abcdef" fails.
        return count <= maxLength;
    }
}
