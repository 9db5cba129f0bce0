/*
 * Binds the fragment_user_appointment layout to typed fields: the inflate overloads build the view
 * tree from that layout and hand its root to bind, which finds eleven child views by id and passes
 * them with the root to the private constructor. bind stops at the first id it cannot find and
 * throws a NullPointerException naming that id, so a returned binding has every field set. The
 * binding keeps only view references and no other state, and it adds no listeners or values.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * The {@code com.privivio.cura.client.androidcomponents.databinding.FragmentUserAppointmentBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.fragment_user_appointment} layout.
 */
public final class FragmentUserAppointmentBinding implements ViewBinding {

    /**
     * The top-level view of the layout, the same object bind received, cast to NestedScrollView;
     * it is private and reachable only through getRoot, while the child views are public final
     * fields set once in the constructor.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final EditText userAppointmentComment;

    @NonNull
    public final EditText userAppointmentDescription;

    /**
     * The radio buttons for 30, 45, 60 and other are four separate views found by their own ids;
     * the binding only holds references, so their grouping and checked state come from the layout
     * and the calling code.
     */
    @NonNull
    public final RadioButton userAppointmentDuration30;

    @NonNull
    public final RadioButton userAppointmentDuration45;

    @NonNull
    public final RadioButton userAppointmentDuration60;

    @NonNull
    public final FloatingLabelView userAppointmentDurationLabel;

    @NonNull
    public final RadioButton userAppointmentDurationOther;

    /**
     * This field and its label on the next field come from two separate ids,
     * user_appointment_duration_other_number and its _label variant, so the layout must define
     * both or bind fails.
     */
    @NonNull
    public final EditText userAppointmentDurationOtherNumber;

    @NonNull
    public final FloatingLabelView userAppointmentDurationOtherNumberLabel;

    @NonNull
    public final DateAndTimePicker userAppointmentStart;

    @NonNull
    public final TextView userAppointmentUserTimestamp;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * it reaches here.
     */
    private FragmentUserAppointmentBinding(@NonNull NestedScrollView rootView,
            @NonNull EditText userAppointmentComment,
            @NonNull EditText userAppointmentDescription,
            @NonNull RadioButton userAppointmentDuration30,
            @NonNull RadioButton userAppointmentDuration45,
            @NonNull RadioButton userAppointmentDuration60,
            @NonNull FloatingLabelView userAppointmentDurationLabel,
            @NonNull RadioButton userAppointmentDurationOther,
            @NonNull EditText userAppointmentDurationOtherNumber,
            @NonNull FloatingLabelView userAppointmentDurationOtherNumberLabel,
            @NonNull DateAndTimePicker userAppointmentStart,
            @NonNull TextView userAppointmentUserTimestamp) {
        this.rootView = rootView;
        this.userAppointmentComment = userAppointmentComment;
        this.userAppointmentDescription = userAppointmentDescription;
        this.userAppointmentDuration30 = userAppointmentDuration30;
        this.userAppointmentDuration45 = userAppointmentDuration45;
        this.userAppointmentDuration60 = userAppointmentDuration60;
        this.userAppointmentDurationLabel = userAppointmentDurationLabel;
        this.userAppointmentDurationOther = userAppointmentDurationOther;
        this.userAppointmentDurationOtherNumber = userAppointmentDurationOtherNumber;
        this.userAppointmentDurationOtherNumberLabel = userAppointmentDurationOtherNumberLabel;
        this.userAppointmentStart = userAppointmentStart;
        this.userAppointmentUserTimestamp = userAppointmentUserTimestamp;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the instance stored at construction, not a new view, so repeated calls give the
        // same root.
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.fragment_user_appointment} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static FragmentUserAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent from which to build layout parameters for the
        // root, and nothing is attached; the caller must add the returned root to a view tree
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.fragment_user_appointment} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static FragmentUserAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes in only to build layout parameters, and attach is false on purpose: with
        // attach true, LayoutInflater returns the parent rather than the inflated root, and bind
        // needs the root.
        View root = inflater.inflate(R.layout.fragment_user_appointment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException,
            // before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.fragment_user_appointment} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentUserAppointmentBinding bind(@NonNull View rootView) {
        // id holds the id being looked up; break missingId leaves the labelled block with id still
        // set to the view that was not found, and that id feeds the error message below.
        int id;
        missingId: {
            id = R.id.user_appointment_comment;
            // Lookups run in this fixed order and stop at the first null, so only one missing view
            // is reported; if both description and start are absent, the message names only
            // user_appointment_description.
            EditText userAppointmentComment = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentComment == null) {
                break missingId;
            }

            id = R.id.user_appointment_description;
            EditText userAppointmentDescription = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDescription == null) {
                break missingId;
            }

            id = R.id.user_appointment_duration_30;
            RadioButton userAppointmentDuration30 = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDuration30 == null) {
                break missingId;
            }

            id = R.id.user_appointment_duration_45;
            RadioButton userAppointmentDuration45 = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDuration45 == null) {
                break missingId;
            }

            id = R.id.user_appointment_duration_60;
            RadioButton userAppointmentDuration60 = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDuration60 == null) {
                break missingId;
            }

            id = R.id.user_appointment_duration_label;
            FloatingLabelView userAppointmentDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDurationLabel == null) {
                break missingId;
            }

            id = R.id.user_appointment_duration_other;
            RadioButton userAppointmentDurationOther = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDurationOther == null) {
                break missingId;
            }

            id = R.id.user_appointment_duration_other_number;
            EditText userAppointmentDurationOtherNumber = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDurationOtherNumber == null) {
                break missingId;
            }

            id = R.id.user_appointment_duration_other_number_label;
            FloatingLabelView userAppointmentDurationOtherNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentDurationOtherNumberLabel == null) {
                break missingId;
            }

            id = R.id.user_appointment_start;
            // findChildViewById returns a generic type, so a view with this id of another class
            // fails with a ClassCastException on this assignment, not with the missing-view error.
            DateAndTimePicker userAppointmentStart = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentStart == null) {
                break missingId;
            }

            id = R.id.user_appointment_user_timestamp;
            TextView userAppointmentUserTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (userAppointmentUserTimestamp == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views; a root that is not a
            // NestedScrollView throws a ClassCastException on this cast.
            return new FragmentUserAppointmentBinding((NestedScrollView) rootView, userAppointmentComment, userAppointmentDescription, userAppointmentDuration30, userAppointmentDuration45, userAppointmentDuration60, userAppointmentDurationLabel, userAppointmentDurationOther, userAppointmentDurationOtherNumber, userAppointmentDurationOtherNumberLabel, userAppointmentStart, userAppointmentUserTimestamp);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so the message
        // names the id from the layout rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
