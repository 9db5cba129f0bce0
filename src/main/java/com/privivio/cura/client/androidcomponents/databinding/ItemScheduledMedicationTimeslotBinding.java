/*
 * Binds the single-timeslot item layout, a LinearLayout root with one header TextView, to typed
 * fields. Either inflate overload builds the tree and calls bind. bind looks the header up once
 * and throws NullPointerException naming the resource if it is absent, so a returned binding never
 * holds a null header.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemScheduledMedicationTimeslotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the same id constant as the scheduled-administration item binding. The lookup is scoped
     * to the root passed to bind, so the two layouts do not clash.
     */
    @NonNull
    public final TextView medicationAdministrationScheduledHeader;

    private ItemScheduledMedicationTimeslotBinding(@NonNull LinearLayout rootView,
                                                   @NonNull TextView medicationAdministrationScheduledHeader) {
        this.rootView = rootView;
        this.medicationAdministrationScheduledHeader = medicationAdministrationScheduledHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduledMedicationTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduledMedicationTimeslotBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_scheduled_medication_timeslot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduledMedicationTimeslotBinding bind(@NonNull View rootView) {
        int id = R.id.medication_administration_scheduled_header;
        TextView medicationAdministrationScheduledHeader = ViewBindings.findChildViewById(rootView, id);
        if (medicationAdministrationScheduledHeader == null) {
            // getResourceName turns the int id into a readable package:id/entry name for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemScheduledMedicationTimeslotBinding((LinearLayout) rootView,
                medicationAdministrationScheduledHeader);
    }
}
