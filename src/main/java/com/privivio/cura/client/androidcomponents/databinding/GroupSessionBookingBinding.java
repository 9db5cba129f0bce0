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
 * The {@code com.privivio.cura.client.androidcomponents.databinding.GroupSessionBookingBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.group_session_booking} layout.
 */
public final class GroupSessionBookingBinding implements ViewBinding {

    /**
     * This layout binds no children; only its root is kept.
     */
    @NonNull
    private final CitizenContextHeaderLayout rootView;

    /**
     * Private; instances are created only by bind.
     */
    private GroupSessionBookingBinding(@NonNull CitizenContextHeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CitizenContextHeaderLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.group_session_booking} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are resolved.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.group_session_booking} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static GroupSessionBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root itself.
        View root = inflater.inflate(R.layout.group_session_booking, parent, false);
        // Attaching needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.group_session_booking} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if rootView is null.
     */
    @NonNull
    public static GroupSessionBookingBinding bind(@NonNull View rootView) {
        // With no child lookups, the root is the only value checked; null is rejected despite the
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws a ClassCastException for any root that is not a
        // CitizenContextHeaderLayout.
        return new GroupSessionBookingBinding((CitizenContextHeaderLayout) rootView);
    }
}
