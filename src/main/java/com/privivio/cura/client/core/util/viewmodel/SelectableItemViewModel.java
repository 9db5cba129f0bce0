/*
 * Base for list items that carry their own selection flag, a BooleanViewModel that starts as
 * false.
 */
package com.privivio.cura.client.core.util.viewmodel;

public abstract class SelectableItemViewModel
{
    private final BooleanViewModel selected = new BooleanViewModel(false);

    public BooleanViewModel isSelected()
    {
        return selected;
    }
}
