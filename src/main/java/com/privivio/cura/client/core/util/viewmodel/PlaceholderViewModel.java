/*
 * A ValueViewModel that holds a value of type VM but has no text form, so both display-text
 * methods throw UnsupportedOperationException.
 */
package com.privivio.cura.client.core.util.viewmodel;

public class PlaceholderViewModel<VM> extends ValueViewModel<VM>
{
    @Override
    public String getDisplayText()
    {
        throw new UnsupportedOperationException("This view model does not have a display value");
    }

    @Override
    public void setDisplayText(final String value)
    {
        throw new UnsupportedOperationException("This view model does not have a display value");
    }
}
