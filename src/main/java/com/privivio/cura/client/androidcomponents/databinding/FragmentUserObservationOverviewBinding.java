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

/**
 * The {@code com.privivio.cura.client.androidcomponents.databinding.FragmentUserObservationOverviewBinding} class provides view binding and
 * inflation functionality for the {@code R.layout.fragment_user_observation_overview} layout.
 */
public final class FragmentUserObservationOverviewBinding implements ViewBinding {

    /**
     * Root of the hierarchy; the observation list is looked up beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView observationsListView;

    /**
     * Private so that only bind creates instances, after the list view has been found.
     */
    private FragmentUserObservationOverviewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView observationsListView) {
        this.rootView = rootView;
        this.observationsListView = observationsListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.fragment_user_observation_overview} layout without a parent and binds it.
     *
     * @param inflater The LayoutInflater to use to inflate the Binding.
     * @return Binding for these views.
     */
    @NonNull
    public static FragmentUserObservationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied to the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.fragment_user_observation_overview} layout and binds it, optionally
     * adding the inflated view to the parent.
     *
     * @param inflater The LayoutInflater to use during layout inflation.
     * @param parent The parent ViewGroup; must not be null if attachToParent is true.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return Binding for these views.
     */
    @NonNull
    public static FragmentUserObservationOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is always the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_user_observation_overview, parent, false);
        // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the {@code R.layout.fragment_user_observation_overview} View hierarchy starting from the given
     * root.
     *
     * @param rootView the root of the layout hierarchy
     * @return A Binding for these views.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static FragmentUserObservationOverviewBinding bind(@NonNull View rootView) {
        // Records the id being looked up so that the failure message can name it.
        int id;
        // A failed lookup breaks here and skips straight to the throw.
        missingId: {
            id = R.id.observations_list_view;
            RecyclerView observationsListView = ViewBindings.findChildViewById(rootView, id);
            if (observationsListView == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayout.
            return new FragmentUserObservationOverviewBinding((LinearLayout) rootView, observationsListView);
        }
        // Resolves the id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
