/*
 * Compound view that inflates rate_editor_view into itself and arranges its children vertically.
 * It exposes four widgets, the predefined-rate text, its pick button, the rate field and the unit
 * spinner, for RateEditorAdapter to bind. The one- and two-argument constructors chain into the
 * three-argument one, and every constructor path runs init exactly once after the superclass has
 * been set up.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;

public class RateEditorView extends LinearLayout {
    private Button pickPredefinedRate;
    private TextView predefinedRateText;
    private EditText rate;
    private CuraSpinner rateUnit;

    /**
     * Code-only constructor; chains with null attributes and default style 0.
     */
    public RateEditorView(Context context) {
        this(context, null);
    }

    public RateEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Relies on the four-argument LinearLayout constructor, which exists only from API level 21.
     */
    public RateEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflating with this as root attaches the layout's children to this view, so the returned
     * view is this and the lookups search the inflated children. A missing id leaves the matching
     * field null.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.rate_editor_view, this);
        predefinedRateText = (TextView) view.findViewById(R.id.rate_editor_predefined_rate_text);
        pickPredefinedRate = (Button) view.findViewById(R.id.rate_editor_pick_predefined_rate);
        rate = (EditText) view.findViewById(R.id.rate_editor_rate);
        rateUnit = (CuraSpinner) view.findViewById(R.id.rate_editor_unit);
        // Applied after the superclass has processed the XML attributes, so any orientation set in
        // layout XML is overridden with VERTICAL.
        setOrientation(LinearLayout.VERTICAL);
    }

    public TextView getPredefinedRateText() {
        return predefinedRateText;
    }

    public Button getPickPredefinedRate() {
        return pickPredefinedRate;
    }

    public EditText getRate() {
        return rate;
    }

    public CuraSpinner getRateUnit() {
        return rateUnit;
    }
}
