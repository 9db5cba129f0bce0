package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

/**
 * A view binding for timestamp_layout.xml
 */
public final class TimestampLayoutBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, so callers attach it to a
     * hierarchy without reaching the views by id.
     */
    private final LinearLayout rootView;
    public final TextView timestampCreatedTimestamp;
    public final TextView timestampUpdatedTimestamp;

    private TimestampLayoutBinding(LinearLayout rootView, TextView timestampCreatedTimestamp,
            TextView timestampUpdatedTimestamp) {
        this.rootView = rootView;
        this.timestampCreatedTimestamp = timestampCreatedTimestamp;
        this.timestampUpdatedTimestamp = timestampUpdatedTimestamp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new TimestampLayoutBinding with the given layoutInflater
     *
     * @param inflater the layoutInflater to inflate with
     * @return TimestampLayoutBinding the new layoutBinding
     */
    @NonNull
    public static TimestampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new TimestampLayoutBinding with the given layoutInflater
     *
     * @param container the parent view to inflate into, or null
     * @param attachToParent whether to add the inflated view to container
     * @return TimestampLayoutBinding the new layoutBinding
     */
    @NonNull
    public static TimestampLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // The inflater is never asked to attach; passing the container still lets the root take
        // its layout params from it. Attaching here and again below would add the view twice.
        View root = inflater.inflate(R.layout.timestamp_layout, container, false);
        // When attachToParent is true, container must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the given root view
     * @param rootView to bind
     * @return TimestampLayoutBinding the bound layoutBinding
     */
    @NonNull
    public static TimestampLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before the null check, so a break leaves id holding the first
        // missing view. The message then names that view.
        missingId: {
            id = R.id.timestamp_created_timestamp;
            TextView timestampCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestampCreatedTimestamp == null) {
                break missingId;
            }

            id = R.id.timestamp_updated_timestamp;
            TextView timestampUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestampUpdatedTimestamp == null) {
                break missingId;
            }

            // The cast assumes timestamp_layout has a LinearLayout root; another root type throws
            // ClassCastException here.
            return new TimestampLayoutBinding((LinearLayout) rootView, timestampCreatedTimestamp,
                    timestampUpdatedTimestamp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException carrying the resource name, not as
        // null fields in the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
