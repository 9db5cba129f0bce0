/*
 * Gives typed access to a row laid out as a LinearLayout holding a title, a description and an
 * editable text field. Either inflate overload loads the layout and hands the new root to bind,
 * which finds the three children by id and builds the instance through the private constructor.
 * bind can also be called on a view that was inflated elsewhere. Because the fields are final and
 * set once, views added or replaced in the hierarchy later are not reflected here.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding class for the layout file `use_of_force_comment_row.xml`.
 */
@SuppressWarnings("unused")
public final class UseOfForceCommentRowBinding implements ViewBinding {
    /**
     * Root of the row that getRoot returns. It is typed LinearLayout because bind casts the given
     * view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView useOfForceCommentDescription;

    /**
     * Editable input of the row. This class only holds the reference and sets nothing on it.
     */
    @NonNull
    public final EditText useOfForceCommentTextField;

    @NonNull
    public final TextView useOfForceCommentTitle;

    private UseOfForceCommentRowBinding(@NonNull LinearLayout rootView, @NonNull TextView useOfForceCommentDescription, @NonNull EditText useOfForceCommentTextField, @NonNull TextView useOfForceCommentTitle) {
        this.rootView = rootView;
        this.useOfForceCommentDescription = useOfForceCommentDescription;
        this.useOfForceCommentTextField = useOfForceCommentTextField;
        this.useOfForceCommentTitle = useOfForceCommentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UseOfForceCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseOfForceCommentRowBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed only so the root can take layout params from it. Attaching is left
        // false here and done by addView below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.use_of_force_comment_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseOfForceCommentRowBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        // Lookups run in a fixed order and stop at the first gap. If both the text field and the
        // title were absent, only use_of_force_comment_text_field would be named, since it is
        // checked first.
        missingId: {
            id = R.id.use_of_force_comment_description;
            TextView useOfForceCommentDescription = ViewBindings.findChildViewById(rootView, id);
            if (useOfForceCommentDescription == null) {
                break missingId;
            }

            id = R.id.use_of_force_comment_text_field;
            EditText useOfForceCommentTextField = ViewBindings.findChildViewById(rootView, id);
            if (useOfForceCommentTextField == null) {
                break missingId;
            }

            id = R.id.use_of_force_comment_title;
            TextView useOfForceCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (useOfForceCommentTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when all three children were found.
            return new UseOfForceCommentRowBinding((LinearLayout) rootView, useOfForceCommentDescription,
                    useOfForceCommentTextField, useOfForceCommentTitle);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // turns that int into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
