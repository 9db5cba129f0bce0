/*
 * Binds a screen with a ConstraintLayout root holding a toolbar, a heading, a checkmark button and
 * a WebView. inflate loads the layout and passes the root to bind, which resolves four children by
 * id and builds the instance. appBarLayout is not looked up: bind sets it to the root view itself,
 * so that field and getRoot() return the same object. A missing child ends in an exception naming
 * its id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsButton;
import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding class for the layout file `use_of_force_webview.xml`.
 */
@SuppressWarnings("unused")
public final class UseOfForceWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to it rather than finding a
     * child.
     */
    @NonNull
    public final ConstraintLayout appBarLayout;

    @NonNull
    public final IconicsButton checkmarkButton;

    @NonNull
    public final TextView heading;

    /**
     * Found under schema_web_view. This class only holds the reference and configures or loads
     * nothing in it.
     */
    @NonNull
    public final WebView schemaWebView;

    /**
     * The androidx appcompat Toolbar found under use_of_force_header. It is not set as an action
     * bar by this class.
     */
    @NonNull
    public final Toolbar useOfForceHeader;

    private UseOfForceWebviewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout appBarLayout,
                                     @NonNull IconicsButton checkmarkButton, @NonNull TextView heading,
                                     @NonNull WebView schemaWebView, @NonNull Toolbar useOfForceHeader) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.checkmarkButton = checkmarkButton;
        this.heading = heading;
        this.schemaWebView = schemaWebView;
        this.useOfForceHeader = useOfForceHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UseOfForceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseOfForceWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The addView call below needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.use_of_force_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseOfForceWebviewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        missingId: {
            // No lookup happens for appBarLayout, so it can never be reported missing. This cast
            // throws ClassCastException at once if the root is not a ConstraintLayout.
            ConstraintLayout appBarLayout = (ConstraintLayout) rootView;

            // The remaining checks run as checkmark_button, heading, schema_web_view,
            // use_of_force_header. The first absent id is the only one reported.
            id = R.id.checkmark_button;
            IconicsButton checkmarkButton = ViewBindings.findChildViewById(rootView, id);
            if (checkmarkButton == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.schema_web_view;
            WebView schemaWebView = ViewBindings.findChildViewById(rootView, id);
            if (schemaWebView == null) {
                break missingId;
            }

            id = R.id.use_of_force_header;
            Toolbar useOfForceHeader = ViewBindings.findChildViewById(rootView, id);
            if (useOfForceHeader == null) {
                break missingId;
            }

            // The root is cast again here for rootView. That cast cannot fail if the cast at the
            // start of the block succeeded.
            return new UseOfForceWebviewBinding((ConstraintLayout) rootView, appBarLayout,
                    checkmarkButton, heading, schemaWebView, useOfForceHeader);
        }
        // Reached only through a break, so id always refers to one of the four looked-up children,
        // never to appBarLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
