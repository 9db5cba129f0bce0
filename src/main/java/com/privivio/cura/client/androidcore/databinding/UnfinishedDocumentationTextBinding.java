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
 * A view binding for unfinished_documentation_text.xml
 */
public final class UnfinishedDocumentationTextBinding implements ViewBinding {
    /**
     * rootView and unfinishedTextLayout are the same LinearLayout, taken from the root rather than
     * looked up.
     */
    private final LinearLayout rootView;
    public final TextView unfinishedDocumentationExpandedText;
    public final LinearLayout unfinishedTextLayout;

    private UnfinishedDocumentationTextBinding(LinearLayout rootView,
            TextView unfinishedDocumentationExpandedText, LinearLayout unfinishedTextLayout) {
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
     * Inflates a new UnfinishedDocumentationTextBinding with the given layoutInflater
     *
     * @param inflater the layoutInflater to inflate with
     * @return UnfinishedDocumentationTextBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new UnfinishedDocumentationTextBinding with the given layoutInflater
     *
     * @param container the parent view to inflate into, or null
     * @param attachToParent whether to add the inflated view to container
     * @return UnfinishedDocumentationTextBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Inflated detached so the view is attached at most once. A null container with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.unfinished_documentation_text, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the given root view
     * @param rootView to bind
     * @return UnfinishedDocumentationTextBinding the bound layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationTextBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id still set, so the exception names
        // unfinished_documentation_expanded_text.
        missingId: {
            id = R.id.unfinished_documentation_expanded_text;
            TextView unfinishedDocumentationExpandedText = ViewBindings.findChildViewById(rootView, id);
            if (unfinishedDocumentationExpandedText == null) {
                break missingId;
            }

            // The root doubles as the text layout, so only the expanded text can be missing.
            LinearLayout unfinishedTextLayout = (LinearLayout) rootView;

            return new UnfinishedDocumentationTextBinding((LinearLayout) rootView,
                    unfinishedDocumentationExpandedText, unfinishedTextLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
