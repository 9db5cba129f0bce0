/*
 * A text view that imitates a spinner by switching among three private states, each set together
 * with its text through setErrorState, setHintState or setSelected. Each setter stores the state,
 * sets the text and calls refreshDrawableState, which makes the framework call
 * onCreateDrawableState again. That override appends R.attr.state_error or R.attr.state_hint to
 * the inherited drawable state, so state-list drawables and colors in resources can react to it.
 */
package com.privivio.cura.client.core.uihelpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.privivio.cura.client.androidcore.R;

/**
 * Use setSelected, setHintState or setErrorState to manually apply drawable states for a Spinner look-alike.
 */
public class CuraSpinnerView extends AppCompatTextView {
    private SpinnerState spinnerState = SpinnerState.NORMAL;
    private static final int[] ERROR_STATE = new int[] {R.attr.state_error};
    private static final int[] HINT_STATE = new int[] {R.attr.state_hint};

    public CuraSpinnerView(Context context) {
        super(context);
    }

    public CuraSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the single custom state added below, because
        // mergeDrawableStates writes into the free slots at the end of the array and would have no
        // room otherwise.
        extraSpace = spinnerState != SpinnerState.NORMAL ? extraSpace+1 : extraSpace;
        final int[] drawableState = super.onCreateDrawableState(extraSpace);

        // If this runs from the superclass constructor, before the field initializer, the state is
        // still null: the slot reserved above stays unused and no state is merged.
        if (spinnerState != null) {
            addExtraStates(drawableState);
        }

        return drawableState;
    }

    private void addExtraStates(int[] drawableState) {
        switch (spinnerState) {
            case ERROR:
                mergeDrawableStates(drawableState, ERROR_STATE);
                break;
            case HINT:
                mergeDrawableStates(drawableState, HINT_STATE);
                break;
            case NORMAL:
                break;
            default:
                throw new IllegalArgumentException("Unknown spinner state : " + spinnerState);
        }
    }

    public void setErrorState(String text) {
        spinnerState = SpinnerState.ERROR;
        setText(text);

        refreshDrawableState();
    }

    public void setHintState(String text) {
        spinnerState = SpinnerState.HINT;
        setText(text);

        refreshDrawableState();
    }

    public void setSelected(String text) {
        spinnerState = SpinnerState.NORMAL;
        setText(text);

        refreshDrawableState();
    }

    private enum SpinnerState {
        ERROR,
        HINT,
        NORMAL
    }
}
