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
 * A view binding for unfinished_documentation_text_card_layout.xml
 */
public final class UnfinishedDocumentationTextCardLayoutBinding implements ViewBinding {
    /**
     * unfinishedTextLayout is the root LinearLayout itself, not a separate child view.
     */
    private final LinearLayout rootView;
    public final TextView unfinishedDocumentationExpandedText;
    public final LinearLayout unfinishedTextLayout;

    private UnfinishedDocumentationTextCardLayoutBinding(LinearLayout rootView,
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
     * Inflates a new UnfinishedDocumentationTextCardLayoutBinding with the given layoutInflater
     *
     * @param inflater the layoutInflater to inflate with
     * @return UnfinishedDocumentationTextCardLayoutBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationTextCardLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new UnfinishedDocumentationTextCardLayoutBinding with the given layoutInflater
     *
     * @param container the parent view to inflate into, or null
     * @param attachToParent whether to add the inflated view to container
     * @return UnfinishedDocumentationTextCardLayoutBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationTextCardLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Passing container with attach false gives layout params without attaching; the explicit
        // addView below is then the only attach.
        View root = inflater.inflate(R.layout.unfinished_documentation_text_card_layout, container, false);
        // container must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the given root view
     * @param rootView to bind
     * @return UnfinishedDocumentationTextCardLayoutBinding the bound layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationTextCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before the lookup so that the break path can resolve and report the
        // missing view's resource name.
        missingId: {
            id = R.id.unfinished_documentation_expanded_text;
            TextView unfinishedDocumentationExpandedText = ViewBindings.findChildViewById(rootView, id);
            if (unfinishedDocumentationExpandedText == null) {
                break missingId;
            }

            // The card layout's root carries this id, so the cast of rootView stands in for a
            // lookup and cannot fail the null check.
            LinearLayout unfinishedTextLayout = (LinearLayout) rootView;

            // Both LinearLayout arguments are one object; a non-LinearLayout root throws
            // ClassCastException.
            return new UnfinishedDocumentationTextCardLayoutBinding((LinearLayout) rootView,
                    unfinishedDocumentationExpandedText, unfinishedTextLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
