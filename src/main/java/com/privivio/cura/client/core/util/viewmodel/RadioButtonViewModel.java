/*
 * Pairs a fixed value of type T with a BooleanViewModel that records whether this radio option is
 * chosen. The constructor starts the flag at false.
 */
package com.privivio.cura.client.core.util.viewmodel;

/**
 * Contains a radio button viewmodel bound to a value type.
 */
public class RadioButtonViewModel<T>
{
    private final T type;
    private final BooleanViewModel booleanViewModel;

    public RadioButtonViewModel(T type)
    {
        this.type = type;
        booleanViewModel = new BooleanViewModel();
        booleanViewModel.setInitialValue(false);
    }

    public BooleanViewModel getButtonViewModel()
    {
        return booleanViewModel;
    }

    /**
     * Writes through to the same BooleanViewModel that getButtonViewModel returns, so anything
     * bound to that model sees this change.
     */
    public void setSelected(boolean selection)
    {
        booleanViewModel.setValue(selection);
    }

    public boolean isSelected()
    {
        return booleanViewModel.isSelected();
    }

    public T getType()
    {
        return type;
    }
}
