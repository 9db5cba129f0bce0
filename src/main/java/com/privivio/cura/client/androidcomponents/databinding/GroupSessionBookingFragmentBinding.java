package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

/**
 * The {@code com.privivio.cura.client.androidcomponents.databinding.GroupSessionBookingFragmentBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.group_session_booking_fragment} layout.
 */
public final class GroupSessionBookingFragmentBinding implements ViewBinding {

    /**
     * Root of the hierarchy; the list and the checkbox are looked up beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null once the binding exists; bind fails before construction if it is absent.
     */
    @NonNull
    public final RecyclerView groupSessionsList;

    @NonNull
    public final CuraCheckbox groupSessionsListShowAllCheckbox;

    /**
     * Private so that only bind creates instances, after both views have been found.
     */
    private GroupSessionBookingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView groupSessionsList,
            @NonNull CuraCheckbox groupSessionsListShowAllCheckbox) {
        this.rootView = rootView;
        this.groupSessionsList = groupSessionsList;
        this.groupSessionsListShowAllCheckbox = groupSessionsListShowAllCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_fragment} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_fragment} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind works on the layout root itself.
        View root = inflater.inflate(R.layout.group_session_booking_fragment, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.group_session_booking_fragment} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static GroupSessionBookingFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error can name the first view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block to the throw.
        missingId: {
            // The list is checked before the checkbox; if both are missing, only the list's id is
            // reported.
            id = R.id.group_sessions_list;
            RecyclerView groupSessionsList = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionsList == null) {
                break missingId;
            }

            id = R.id.group_sessions_list_show_all_checkbox;
            CuraCheckbox groupSessionsListShowAllCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionsListShowAllCheckbox == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayout.
            return new GroupSessionBookingFragmentBinding((LinearLayout) rootView, groupSessionsList, groupSessionsListShowAllCheckbox);
        }
        // Resolves the numeric id to a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
