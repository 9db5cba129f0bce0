/*
 * Binds a row whose root is a LinearLayout and whose only bound child is a title TextView. inflate
 * loads the layout and hands the root to bind, which finds the title by id or throws with that
 * id's resource name. With a single lookup, use_of_force_matrix_dropdown_title is the only id bind
 * can report.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding class for the layout file `use_of_force_matrix_dropdown_row.xml`.
 */
@SuppressWarnings("unused")
public final class UseOfForceMatrixDropdownRowBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Title text of the row. This class holds the reference and sets no text on it.
     */
    @NonNull
    public final TextView useOfForceMatrixDropdownTitle;

    private UseOfForceMatrixDropdownRowBinding(@NonNull LinearLayout rootView, @NonNull TextView useOfForceMatrixDropdownTitle) {
        this.rootView = rootView;
        this.useOfForceMatrixDropdownTitle = useOfForceMatrixDropdownTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UseOfForceMatrixDropdownRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling inflate with a null parent and false, so the root is left
        // unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseOfForceMatrixDropdownRowBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent gives layout params only. Attaching happens through addView, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.use_of_force_matrix_dropdown_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseOfForceMatrixDropdownRowBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        // A single check guards this block, so a break always carries the title's id.
        missingId: {
            id = R.id.use_of_force_matrix_dropdown_title;
            TextView useOfForceMatrixDropdownTitle = ViewBindings.findChildViewById(rootView, id);
            if (useOfForceMatrixDropdownTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new UseOfForceMatrixDropdownRowBinding((LinearLayout) rootView,
                    useOfForceMatrixDropdownTitle);
        }
        // getResourceName converts the int id into its package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
