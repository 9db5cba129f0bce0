/*
 * A compound view: every constructor calls init, which makes the layout vertical and inflates the
 * picker layout into this view. This is what gives HealthcareRelatedPickerAdapter the child
 * widgets it binds to.
 */
package com.privivio.cura.client.component.activities.healthcarerelatedpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;

public class HealthcareRelatedPickerView extends LinearLayout {
    public HealthcareRelatedPickerView(Context context) {
        super(context);
        init();
    }

    public HealthcareRelatedPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HealthcareRelatedPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        // Inflates straight into this view, so the layout's widgets become its children.
        inflate(getContext(), R.layout.healthcare_related_picker_component, this);
    }

}
