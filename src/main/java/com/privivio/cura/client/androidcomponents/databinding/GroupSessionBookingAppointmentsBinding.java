package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

/**
 * The {@code com.privivio.cura.client.androidcomponents.databinding.GroupSessionBookingAppointmentsBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.group_session_booking_appointments} layout.
 */
public final class GroupSessionBookingAppointmentsBinding implements ViewBinding {

    /**
     * This layout binds no child views; the binding holds only its root.
     */
    @NonNull
    private final CitizenContextHeaderLayout rootView;

    /**
     * Private; bind is the only way to create an instance.
     */
    private GroupSessionBookingAppointmentsBinding(@NonNull CitizenContextHeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CitizenContextHeaderLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_appointments} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_appointments} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.group_session_booking_appointments, parent, false);
        // Attaching by hand needs a non-null parent; a null parent throws a NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.group_session_booking_appointments} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if rootView is null.
     */
    @NonNull
    public static GroupSessionBookingAppointmentsBinding bind(@NonNull View rootView) {
        // There are no child lookups to fail, so the root itself is the only thing checked; a null
        // root is rejected despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the root is not a CitizenContextHeaderLayout.
        return new GroupSessionBookingAppointmentsBinding((CitizenContextHeaderLayout) rootView);
    }
}
