/*
 * Holds which kind of text input a field expects, fixed by the value given to the constructor. It
 * has no text form, so both display-text methods throw UnsupportedOperationException.
 */
package com.privivio.cura.client.core.util.viewmodel;

public final class TextInputTypeModel extends ValueViewModel<TextInputTypeModel.TextInputType>
{
    public TextInputTypeModel(final TextInputType type)
    {
        super(type);
    }

    @Override
    public String getDisplayText()
    {
        throw new UnsupportedOperationException("This model does not have a display value");
    }

    @Override
    public void setDisplayText(final String value)
    {
        throw new UnsupportedOperationException("This model does not have a display value");
    }

    /**
     * The input kinds a field may request: numeric, email, plain text, decimal and telephone.
     */
    public enum TextInputType
    {
        NUMERIC,
        EMAIL,
        TEXT,
        DECIMAL,
        TELEPHONE,
        ;
    }
}
