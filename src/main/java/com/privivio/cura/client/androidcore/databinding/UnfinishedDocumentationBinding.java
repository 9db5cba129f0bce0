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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;

/**
 * A view binding for unfinished_documentation.xml
 */
public final class UnfinishedDocumentationBinding implements ViewBinding {
    /**
     * unfinishedLayout is the same object as rootView, since the root of unfinished_documentation
     * carries that id.
     */
    private final LinearLayout rootView;
    public final TextView unfinishedDocumentationText;
    public final LinearLayout unfinishedLayout;
    public final IconicsImageView unfinishedPinIcon;

    private UnfinishedDocumentationBinding(LinearLayout rootView, TextView unfinishedDocumentationText,
            LinearLayout unfinishedLayout, IconicsImageView unfinishedPinIcon) {
        this.rootView = rootView;
        this.unfinishedDocumentationText = unfinishedDocumentationText;
        this.unfinishedLayout = unfinishedLayout;
        this.unfinishedPinIcon = unfinishedPinIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new UnfinishedDocumentationBinding with the given layoutInflater
     *
     * @param inflater the layoutInflater to inflate with
     * @return UnfinishedDocumentationBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new UnfinishedDocumentationBinding with the given layoutInflater
     *
     * @param container the parent view to inflate into, or null
     * @param attachToParent whether to add the inflated view to container
     * @return UnfinishedDocumentationBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Inflated without attaching so the single addView below controls attachment. A null
        // container with attachToParent true throws.
        View root = inflater.inflate(R.layout.unfinished_documentation, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the given root view
     * @param rootView to bind
     * @return UnfinishedDocumentationBinding the bound layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order: the text first, then the pin icon. The first missing one is the
        // one named in the exception.
        missingId: {
            id = R.id.unfinished_documentation_text;
            TextView unfinishedDocumentationText = ViewBindings.findChildViewById(rootView, id);
            if (unfinishedDocumentationText == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup, so it cannot trigger the missing-view
            // path.
            LinearLayout unfinishedLayout = (LinearLayout) rootView;

            id = R.id.unfinished_pin_icon;
            IconicsImageView unfinishedPinIcon = ViewBindings.findChildViewById(rootView, id);
            if (unfinishedPinIcon == null) {
                break missingId;
            }

            // rootView and unfinishedLayout are passed as the same LinearLayout instance.
            return new UnfinishedDocumentationBinding((LinearLayout) rootView,
                    unfinishedDocumentationText, unfinishedLayout, unfinishedPinIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
