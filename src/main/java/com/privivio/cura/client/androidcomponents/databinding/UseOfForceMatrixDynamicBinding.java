/*
 * Binds a layout with a LinearLayout root containing a Button and a LinearLayout container.
 * inflate loads the layout and passes its root to bind, which finds the two children by id and
 * builds the instance. A missing child ends in an exception that names its id. The container is
 * typed as a LinearLayout, so callers can add or remove child views on it directly.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding class for the layout file `use_of_force_matrix_dynamic.xml`.
 */
@SuppressWarnings("unused")
public final class UseOfForceMatrixDynamicBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind fills it by casting the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button found under use_of_force_add_dynamic_row. This class attaches no click listener to
     * it.
     */
    @NonNull
    public final Button useOfForceAddDynamicRow;

    /**
     * Container found under use_of_force_dynamic_table. Rows placed in it at run time are not
     * tracked by this binding.
     */
    @NonNull
    public final LinearLayout useOfForceDynamicTable;

    private UseOfForceMatrixDynamicBinding(@NonNull LinearLayout rootView,
                                           @NonNull Button useOfForceAddDynamicRow,
                                           @NonNull LinearLayout useOfForceDynamicTable) {
        this.rootView = rootView;
        this.useOfForceAddDynamicRow = useOfForceAddDynamicRow;
        this.useOfForceDynamicTable = useOfForceDynamicTable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UseOfForceMatrixDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseOfForceMatrixDynamicBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Attaching is left to addView below, so parent must be non-null whenever attachToParent
        // is true. Otherwise the parent only shapes the layout params.
        View root = inflater.inflate(R.layout.use_of_force_matrix_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseOfForceMatrixDynamicBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        // The button is checked before the container. If both are missing, only
        // use_of_force_add_dynamic_row appears in the message.
        missingId: {
            id = R.id.use_of_force_add_dynamic_row;
            Button useOfForceAddDynamicRow = ViewBindings.findChildViewById(rootView, id);
            if (useOfForceAddDynamicRow == null) {
                break missingId;
            }

            id = R.id.use_of_force_dynamic_table;
            LinearLayout useOfForceDynamicTable = ViewBindings.findChildViewById(rootView, id);
            if (useOfForceDynamicTable == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new UseOfForceMatrixDynamicBinding((LinearLayout) rootView,
                    useOfForceAddDynamicRow, useOfForceDynamicTable);
        }
        // Reached only by a break. id then names whichever of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
