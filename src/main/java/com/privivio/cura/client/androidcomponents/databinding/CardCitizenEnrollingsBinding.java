/*
 * Gives typed access to the four text views of the enrollings card: contact person, note,
 * organization and period. inflate expands the layout and passes its root to bind. bind finds each
 * text view by id in that order and throws with the resource name of the first one it cannot find.
 * The root is cast to LinearLayout and kept for getRoot.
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

public final class CardCitizenEnrollingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView citizenEnrollingsContactPerson;

    @NonNull
    public final TextView citizenEnrollingsNote;

    @NonNull
    public final TextView citizenEnrollingsOrganization;

    @NonNull
    public final TextView citizenEnrollingsPeriod;

    /**
     * Private; bind builds the binding only after all four text views were found.
     */
    private CardCitizenEnrollingsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView citizenEnrollingsContactPerson, @NonNull TextView citizenEnrollingsNote,
            @NonNull TextView citizenEnrollingsOrganization, @NonNull TextView citizenEnrollingsPeriod) {
        this.rootView = rootView;
        this.citizenEnrollingsContactPerson = citizenEnrollingsContactPerson;
        this.citizenEnrollingsNote = citizenEnrollingsNote;
        this.citizenEnrollingsOrganization = citizenEnrollingsOrganization;
        this.citizenEnrollingsPeriod = citizenEnrollingsPeriod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCitizenEnrollingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so the caller is responsible for placing getRoot()
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCitizenEnrollingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_citizen_enrollings, parent, false);
        // The inflater never attaches the root; this explicit addView does, and it needs parent to
        // be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCitizenEnrollingsBinding bind(@NonNull View rootView) {
        // After a break, id identifies the text view whose lookup returned null.
        int id;
        missingId: {
            id = R.id.citizen_enrollings_contact_person;
            TextView citizenEnrollingsContactPerson = ViewBindings.findChildViewById(rootView, id);
            if (citizenEnrollingsContactPerson == null) {
                break missingId;
            }

            id = R.id.citizen_enrollings_note;
            TextView citizenEnrollingsNote = ViewBindings.findChildViewById(rootView, id);
            if (citizenEnrollingsNote == null) {
                break missingId;
            }

            id = R.id.citizen_enrollings_organization;
            TextView citizenEnrollingsOrganization = ViewBindings.findChildViewById(rootView, id);
            if (citizenEnrollingsOrganization == null) {
                break missingId;
            }

            id = R.id.citizen_enrollings_period;
            TextView citizenEnrollingsPeriod = ViewBindings.findChildViewById(rootView, id);
            if (citizenEnrollingsPeriod == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here rather than earlier.
            return new CardCitizenEnrollingsBinding((LinearLayout) rootView, citizenEnrollingsContactPerson,
                    citizenEnrollingsNote, citizenEnrollingsOrganization, citizenEnrollingsPeriod);
        }
        // If, say, the note and period views are both missing, lookup stops at the note, so only
        // its name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
