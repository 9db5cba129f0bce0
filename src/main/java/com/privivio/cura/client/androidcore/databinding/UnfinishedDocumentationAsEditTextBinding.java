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
 * A view binding for unfinished_documentation_as_edit_text.xml
 */
public final class UnfinishedDocumentationAsEditTextBinding implements ViewBinding {
    /**
     * rootView and unfinishedTextLayout point to the same LinearLayout; the layout's root carries
     * the id that names the second field.
     */
    private final LinearLayout rootView;
    public final TextView unfinishedDocumentationExpandedText;
    public final LinearLayout unfinishedTextLayout;

    private UnfinishedDocumentationAsEditTextBinding(LinearLayout rootView, TextView unfinishedDocumentationExpandedText,
            LinearLayout unfinishedTextLayout) {
        this.rootView = rootView;
        this.unfinishedDocumentationExpandedText = unfinishedDocumentationExpandedText;
        this.unfinishedTextLayout = unfinishedTextLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new UnfinishedDocumentationAsEditTextBinding with the given layoutInflater
     *
     * @param inflater the layoutInflater to inflate with
     * @return UnfinishedDocumentationAsEditTextBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationAsEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new UnfinishedDocumentationAsEditTextBinding with the given layoutInflater
     *
     * @param container the parent view to inflate into, or null
     * @param attachToParent whether to add the inflated view to container
     * @return UnfinishedDocumentationAsEditTextBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationAsEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // The view is inflated detached so that the addView below adds it at most once; container
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.unfinished_documentation_as_edit_text, container, false);
        // A true attachToParent with a null container throws a NullPointerException from addView.
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the given root view
     * @param rootView to bind
     * @return UnfinishedDocumentationAsEditTextBinding the bound layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationAsEditTextBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each lookup, so breaking out reports the name of the view that was
        // not found.
        missingId: {
            id = R.id.unfinished_documentation_expanded_text;
            TextView unfinishedDocumentationExpandedText = ViewBindings.findChildViewById(rootView, id);
            if (unfinishedDocumentationExpandedText == null) {
                break missingId;
            }

            // No lookup is needed: this field is the root itself, so it can never be missing.
            LinearLayout unfinishedTextLayout = (LinearLayout) rootView;

            // Both LinearLayout arguments are the same object; changing the layout's root type
            // breaks both casts.
            return new UnfinishedDocumentationAsEditTextBinding((LinearLayout) rootView,
                    unfinishedDocumentationExpandedText, unfinishedTextLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
