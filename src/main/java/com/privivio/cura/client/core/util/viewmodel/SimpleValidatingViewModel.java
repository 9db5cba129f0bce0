/*
 * A ValueViewModel whose validity comes from an outside SimpleValidator check rather than from its
 * held value. Its error text is looked up by resource key, and it has no text form.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;

public class SimpleValidatingViewModel<T> extends ValueViewModel<T>
{
    public SimpleValidatingViewModel(final ResourceManager resourceManager, final String errorKey, final SimpleValidator simpleValidator)
    {
        // The callback ignores the value passed to isValid and asks simpleValidator instead, so
        // validity can depend on other state. The error text is fetched from resourceManager on
        // each getErrorText call, not once at construction.
        setViewModelCallback(new ValueViewModelValidator<T>()
        {
            @Override
            public String getErrorText()
            {
                return resourceManager.getResource(errorKey);
            }

            @Override
            public boolean isValid(Object value)
            {
                return simpleValidator.isValid();
            }
        });
    }

    @Override
    public String getDisplayText()
    {
        throw new UnsupportedOperationException("Not a display model");
    }

    @Override
    public void setDisplayText(String value)
    {
        throw new UnsupportedOperationException("Not a display model");
    }

    public interface SimpleValidator
    {
        boolean isValid();
    }
}
