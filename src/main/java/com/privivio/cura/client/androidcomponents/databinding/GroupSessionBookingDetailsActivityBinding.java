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
 * The {@code com.privivio.cura.client.androidcomponents.databinding.GroupSessionBookingDetailsActivityBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.group_session_booking_details_activity} layout.
 */
public final class GroupSessionBookingDetailsActivityBinding implements ViewBinding {

    /**
     * Only the root is bound; the layout exposes no child fields.
     */
    @NonNull
    private final CitizenContextHeaderLayout rootView;

    /**
     * Private; bind is the sole way to create an instance.
     */
    private GroupSessionBookingDetailsActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CitizenContextHeaderLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_details_activity} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingDetailsActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.group_session_booking_details_activity} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.group_session_booking_details_activity, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.group_session_booking_details_activity} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if rootView is null.
     */
    @NonNull
    public static GroupSessionBookingDetailsActivityBinding bind(@NonNull View rootView) {
        // No child lookups can fail here, so only a null root is rejected.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException if the root is not a CitizenContextHeaderLayout.
        return new GroupSessionBookingDetailsActivityBinding((CitizenContextHeaderLayout) rootView);
    }
}
