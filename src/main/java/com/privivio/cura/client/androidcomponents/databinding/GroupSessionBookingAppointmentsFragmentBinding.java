/*
 * Binds the group_session_booking_appointments_fragment layout, a NestedScrollView root with a
 * LinearLayout and seven TextViews below it, to public final fields. The inflate overloads inflate
 * the layout and call bind, which resolves each id in a set order and passes the views to the
 * private constructor. A missing id stops binding with a NullPointerException naming that id, so
 * any returned binding has non-null fields. The class holds only view references; filling the text
 * and rows is left to the caller.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * The {@code com.privivio.cura.client.androidcomponents.databinding.GroupSessionBookingAppointmentsFragmentBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.group_session_booking_appointments_fragment} layout.
 */
public final class GroupSessionBookingAppointmentsFragmentBinding implements ViewBinding {

    /**
     * The inflated root as a NestedScrollView, the same object passed to bind; callers reach it
     * only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * A LinearLayout found by id; the binding only keeps the reference and adds no child views of
     * its own.
     */
    @NonNull
    public final LinearLayout appointmentsTable;

    @NonNull
    public final TextView groupSessionBookingAppointmentsLeftCount;

    @NonNull
    public final TextView groupSessionBookingAppointmentsLocation;

    @NonNull
    public final TextView groupSessionBookingAppointmentsMaxParticipants;

    @NonNull
    public final TextView groupSessionBookingAppointmentsName;

    @NonNull
    public final TextView groupSessionBookingAppointmentsProvidedby;

    @NonNull
    public final TextView groupSessionBookingAppointmentsTime;

    /**
     * The binding does not switch this view against appointmentsTable; any showing or hiding
     * between the two is done by the caller.
     */
    @NonNull
    public final TextView groupSessionBookingEmptyAppointments;

    /**
     * Only bind calls this, after each of the eight views has been found.
     */
    private GroupSessionBookingAppointmentsFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout appointmentsTable,
            @NonNull TextView groupSessionBookingAppointmentsLeftCount,
            @NonNull TextView groupSessionBookingAppointmentsLocation,
            @NonNull TextView groupSessionBookingAppointmentsMaxParticipants,
            @NonNull TextView groupSessionBookingAppointmentsName,
            @NonNull TextView groupSessionBookingAppointmentsProvidedby,
            @NonNull TextView groupSessionBookingAppointmentsTime,
            @NonNull TextView groupSessionBookingEmptyAppointments) {
        this.rootView = rootView;
        this.appointmentsTable = appointmentsTable;
        this.groupSessionBookingAppointmentsLeftCount = groupSessionBookingAppointmentsLeftCount;
        this.groupSessionBookingAppointmentsLocation = groupSessionBookingAppointmentsLocation;
        this.groupSessionBookingAppointmentsMaxParticipants = groupSessionBookingAppointmentsMaxParticipants;
        this.groupSessionBookingAppointmentsName = groupSessionBookingAppointmentsName;
        this.groupSessionBookingAppointmentsProvidedby = groupSessionBookingAppointmentsProvidedby;
        this.groupSessionBookingAppointmentsTime = groupSessionBookingAppointmentsTime;
        this.groupSessionBookingEmptyAppointments = groupSessionBookingEmptyAppointments;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the stored root unchanged on every call.
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_appointments_fragment} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingAppointmentsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout parameters from a
        // parent and the caller must add it to a view tree.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_appointments_fragment} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingAppointmentsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true, because inflating with attach
        // true returns the parent, and bind must receive the inflated root.
        View root = inflater.inflate(R.layout.group_session_booking_appointments_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.group_session_booking_appointments_fragment} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static GroupSessionBookingAppointmentsFragmentBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after break missingId it names the view that was not
        // found.
        int id;
        missingId: {
            // The eight lookups run top to bottom and stop at the first null; if
            // appointments_table and empty_appointments are both missing, only appointments_table
            // is reported.
            id = R.id.appointments_table;
            LinearLayout appointmentsTable = ViewBindings.findChildViewById(rootView, id);
            if (appointmentsTable == null) {
                break missingId;
            }

            id = R.id.group_session_booking_appointments_left_count;
            TextView groupSessionBookingAppointmentsLeftCount = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionBookingAppointmentsLeftCount == null) {
                break missingId;
            }

            id = R.id.group_session_booking_appointments_location;
            TextView groupSessionBookingAppointmentsLocation = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionBookingAppointmentsLocation == null) {
                break missingId;
            }

            id = R.id.group_session_booking_appointments_max_participants;
            TextView groupSessionBookingAppointmentsMaxParticipants = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionBookingAppointmentsMaxParticipants == null) {
                break missingId;
            }

            id = R.id.group_session_booking_appointments_name;
            TextView groupSessionBookingAppointmentsName = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionBookingAppointmentsName == null) {
                break missingId;
            }

            id = R.id.group_session_booking_appointments_providedby;
            TextView groupSessionBookingAppointmentsProvidedby = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionBookingAppointmentsProvidedby == null) {
                break missingId;
            }

            id = R.id.group_session_booking_appointments_time;
            TextView groupSessionBookingAppointmentsTime = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionBookingAppointmentsTime == null) {
                break missingId;
            }

            // The last lookup; a view with this id that is not a TextView fails with a
            // ClassCastException on assignment, not with the missing-view error.
            id = R.id.group_session_booking_empty_appointments;
            TextView groupSessionBookingEmptyAppointments = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionBookingEmptyAppointments == null) {
                break missingId;
            }

            // Reached only when all eight views were found; a root of a type other than
            // NestedScrollView throws a ClassCastException on this cast.
            return new GroupSessionBookingAppointmentsFragmentBinding((NestedScrollView) rootView, appointmentsTable, groupSessionBookingAppointmentsLeftCount, groupSessionBookingAppointmentsLocation, groupSessionBookingAppointmentsMaxParticipants, groupSessionBookingAppointmentsName, groupSessionBookingAppointmentsProvidedby, groupSessionBookingAppointmentsTime, groupSessionBookingEmptyAppointments);
        }
        // The numeric id becomes its package:type/entry resource name, and that name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
