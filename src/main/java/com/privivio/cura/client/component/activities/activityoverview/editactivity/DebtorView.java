/*
 * Custom LinearLayout that inflates debtor_editor_view into itself, giving DebtorViewAdaptor the
 * child views it binds to by id.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;

public class DebtorView extends LinearLayout {

    public DebtorView(Context context) {
        super(context);
        init(context,null);
    }

    public DebtorView(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0, so init runs exactly once per constructor
        // path.
        this(context, attrs,0);
    }

    public DebtorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public DebtorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The attributes are accepted but not read; only the layout is inflated, attached to this
        // view.
        inflate(context, R.layout.debtor_editor_view, this);


    }

}
