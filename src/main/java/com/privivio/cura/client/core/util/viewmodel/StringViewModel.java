/*
 * String-valued view model whose display text is the value itself; text entered through
 * setDisplayText is trimmed before it is stored.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Basic string viewmodel
 */
public class StringViewModel extends ValueViewModel<String>
{
    public StringViewModel()
    {

    }

    public StringViewModel(final String value)
    {
        super(value);
    }

    @Override
    public String getDisplayText()
    {
        return getValue();
    }

    @Override
    public void setDisplayText(String value)
    {
        // Input is trimmed and null stays null; for example, "  ab " is stored as "ab".
        setValue(value != null ? value.trim() : null);
    }

    /**
     * Uses isBlank, so a whitespace-only value such as "   " also counts as empty.
     */
    public boolean isEmpty()
    {
        return StringUtils.isBlank(getValue());
    }

    @Override
    protected boolean isOldValueEqualToValue(String oldValue)
    {
        // Null and "" count as equal, so switching between them is not treated as a change. A
        // whitespace-only value is not empty here, unlike in isEmpty.
        if (StringUtils.isEmpty(getValue()) && StringUtils.isEmpty(oldValue))
        {
            return true;
        }
        return Objects.equals(getValue(), oldValue);
    }
}
