/*
 * Forwards a text appearance style resource to TextView.setTextAppearance.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.widget.TextView;

public class TextViewCompat {

    public static void setTextAppearance(android.widget.TextView textView, int resourceId) {
        textView.setTextAppearance(resourceId);
    }
}
