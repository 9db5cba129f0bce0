package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * The {@code com.privivio.cura.client.androidcomponents.databinding.GroupSessionBookingDetailsFragmentBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.group_session_booking_details_fragment} layout.
 */
public final class GroupSessionBookingDetailsFragmentBinding implements ViewBinding {

    /**
     * Holds the same instance as groupSessionBookingDetailsFragment; both are set from one cast in
     * bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The root view of the layout itself.
     */
    @NonNull
    public final NestedScrollView groupSessionBookingDetailsFragment;

    /**
     * Found beneath the root in bind; it is never null once the binding exists.
     */
    @NonNull
    public final RecyclerView groupSessionDetailsList;

    /**
     * Private; both NestedScrollView arguments always receive the same object from bind.
     */
    private GroupSessionBookingDetailsFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView groupSessionBookingDetailsFragment,
            @NonNull RecyclerView groupSessionDetailsList) {
        this.rootView = rootView;
        this.groupSessionBookingDetailsFragment = groupSessionBookingDetailsFragment;
        this.groupSessionDetailsList = groupSessionDetailsList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_details_fragment} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_details_fragment} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root, which it also exposes as a
        // named field.
        View root = inflater.inflate(R.layout.group_session_booking_details_fragment, parent, false);
        // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.group_session_booking_details_fragment} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static GroupSessionBookingDetailsFragmentBinding bind(@NonNull View rootView) {
        // The cast is done before any lookup, so a root of the wrong type fails with a
        // ClassCastException even when the list view is present.
        NestedScrollView view = (NestedScrollView) rootView;

        // Records the id being looked up for the failure message.
        int id;
        // A failed lookup breaks out here and skips to the throw.
        missingId: {
            id = R.id.group_session_details_list;
            RecyclerView groupSessionDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (groupSessionDetailsList == null) {
                break missingId;
            }

            // The root is passed twice because the layout's root view carries its own id and is
            // exposed both as the root and as a named field.
            return new GroupSessionBookingDetailsFragmentBinding(view, view, groupSessionDetailsList);
        }
        // Resolves the id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
