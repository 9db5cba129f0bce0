package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcore.R;

/**
 * A view binding for unfinished_documentation_inline.xml
 */
public final class UnfinishedDocumentationInlineBinding implements ViewBinding {
    /**
     * Both fields hold the same FrameLayout: the root view is itself the unfinished layout.
     */
    private final FrameLayout rootView;
    public final FrameLayout unfinishedLayout;

    private UnfinishedDocumentationInlineBinding(FrameLayout rootView, FrameLayout unfinishedLayout) {
        this.rootView = rootView;
        this.unfinishedLayout = unfinishedLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new UnfinishedDocumentationInlineBinding with the given layoutInflater
     *
     * @param inflater the layoutInflater to inflate with
     * @return UnfinishedDocumentationInlineBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationInlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new UnfinishedDocumentationInlineBinding with the given layoutInflater
     *
     * @param container the parent view to inflate into, or null
     * @param attachToParent whether to add the inflated view to container
     * @return UnfinishedDocumentationInlineBinding the new layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationInlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // The view is not attached during inflation; the container is used only for layout params
        // unless attachToParent adds it below.
        View root = inflater.inflate(R.layout.unfinished_documentation_inline, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view
     * @param rootView to bind
     * @return UnfinishedDocumentationInlineBinding the bound layoutBinding
     */
    @NonNull
    public static UnfinishedDocumentationInlineBinding bind(@NonNull View rootView) {
        // With no child ids to look up, the only check is for a null root, reported by the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout; any other type throws ClassCastException here and in the
        // constructor call.
        FrameLayout unfinishedLayout = (FrameLayout) rootView;

        return new UnfinishedDocumentationInlineBinding((FrameLayout) rootView, unfinishedLayout);
    }
}
