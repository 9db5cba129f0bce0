/*
 * Binds the scheduled-administration item layout to typed fields so callers skip repeated
 * findViewById calls; the layout's root is a LinearLayout holding a header TextView and a nested
 * LinearLayout. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * each child up by id in a fixed order and throws at the first one it cannot find. A binding
 * therefore exists only with every field set, and its fields point at the same view objects that
 * sit in the inflated tree.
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

public final class ItemScheduledMedicationAdministrationItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView medicationAdministrationScheduledHeader;

    @NonNull
    public final LinearLayout medicationAdministrationTimeslotList;

    /**
     * Private, so bind is the only way in, and every instance carries views that bind has already
     * found.
     */
    private ItemScheduledMedicationAdministrationItemViewBinding(@NonNull LinearLayout rootView,
                                                                 @NonNull TextView medicationAdministrationScheduledHeader,
                                                                 @NonNull LinearLayout medicationAdministrationTimeslotList) {
        this.rootView = rootView;
        this.medicationAdministrationScheduledHeader = medicationAdministrationScheduledHeader;
        this.medicationAdministrationTimeslotList = medicationAdministrationTimeslotList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScheduledMedicationAdministrationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params, and the caller must
        // attach it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScheduledMedicationAdministrationItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_scheduled_medication_administration_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScheduledMedicationAdministrationItemViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.medication_administration_scheduled_header;
            TextView medicationAdministrationScheduledHeader = ViewBindings.findChildViewById(rootView, id);
            if (medicationAdministrationScheduledHeader == null) {
                break missingId;
            }

            id = R.id.medication_administration_timeslot_list;
            LinearLayout medicationAdministrationTimeslotList = ViewBindings.findChildViewById(rootView, id);
            if (medicationAdministrationTimeslotList == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemScheduledMedicationAdministrationItemViewBinding((LinearLayout) rootView,
                    medicationAdministrationScheduledHeader, medicationAdministrationTimeslotList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
