/*
 * Turns a triage color into a resolved background color int and an upper-case label.
 */
package com.privivio.cura.client.core.uihelpers.widget.triage;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

public class TriagePlanHelper {
    public static int getBackgroundColor(Context context, TriageColorValueSet triageColorValueSet) {
        // Null gives 0 here, and so does any constant other than yellow or red.
        if (triageColorValueSet == null) {
            return 0;
        }
        // This plain switch has no default, so unlisted constants fall through to the trailing
        // return.
        switch (triageColorValueSet) {
            case YELLOW:
                return ContextCompat.getColor(context, R.color.triageYellow);
            case RED:
                return ContextCompat.getColor(context, R.color.triageRed);
        }
        return 0;
    }

    public static String getColorText(Context context, TriageColorValueSet triageColorValueSet) {
        if (triageColorValueSet == null) {
            // Null, like unlisted constants, gives an empty label.
            return "";
        }
        switch (triageColorValueSet) {
            case YELLOW:
                // toUpperCase without arguments uses the default locale, so casing follows the
                // device language.
                return context.getString(R.string.triage_yellow).toUpperCase();
            case RED:
                return context.getString(R.string.triage_red).toUpperCase();
        }
        return "";
    }
}
