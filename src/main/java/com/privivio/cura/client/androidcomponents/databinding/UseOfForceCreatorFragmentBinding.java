/*
 * Gives typed access to the views of a scrolling form: a container, an attachment icon, a comment
 * field, start and end date pickers, an organization search component, a schema button, two
 * spinners and an included timestamp block. inflate loads the layout and passes the root to bind,
 * which resolves ten children by id in a fixed order and then constructs the instance. The
 * timestamp block is kept as its own TimestampLayoutBinding, so its inner views are reached
 * through that object. A failed lookup ends bind with an exception naming the first missing id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsButton;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * A view binding class for the layout file `use_of_force_creator_fragment.xml`.
 */
@SuppressWarnings("unused")
public final class UseOfForceCreatorFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Container found under the id allButSkema. Views inside it are not held here unless they also
     * carry one of the ids bound below.
     */
    @NonNull
    public final LinearLayout allButSkema;

    @NonNull
    public final IconicsImageView attachmentIcon;

    @NonNull
    public final EditText comment;

    /**
     * startDate and endDate share the DateAndTimePicker class and differ only by the ids startDate
     * and endDate.
     */
    @NonNull
    public final DateAndTimePicker endDate;

    @NonNull
    public final InfixSearchComponent organizationInfix;

    @NonNull
    public final IconicsButton showSchemaButton;

    /**
     * Found under skema_spinner. statusSpinner below is the same CuraSpinner class under
     * status_spinner, so only the id tells the two apart.
     */
    @NonNull
    public final CuraSpinner skemaSpinner;

    @NonNull
    public final DateAndTimePicker startDate;

    @NonNull
    public final CuraSpinner statusSpinner;

    /**
     * Holds the binding of the included layout rather than a view. Its root and children come from
     * TimestampLayoutBinding.
     */
    @NonNull
    public final TimestampLayoutBinding timestampLayout;

    private UseOfForceCreatorFragmentBinding(@NonNull NestedScrollView rootView,
                                             @NonNull LinearLayout allButSkema,
                                             @NonNull IconicsImageView attachmentIcon,
                                             @NonNull EditText comment,
                                             @NonNull DateAndTimePicker endDate,
                                             @NonNull InfixSearchComponent organizationInfix,
                                             @NonNull IconicsButton showSchemaButton,
                                             @NonNull CuraSpinner skemaSpinner,
                                             @NonNull DateAndTimePicker startDate,
                                             @NonNull CuraSpinner statusSpinner,
                                             @NonNull TimestampLayoutBinding timestampLayout) {
        this.rootView = rootView;
        this.allButSkema = allButSkema;
        this.attachmentIcon = attachmentIcon;
        this.comment = comment;
        this.endDate = endDate;
        this.organizationInfix = organizationInfix;
        this.showSchemaButton = showSchemaButton;
        this.skemaSpinner = skemaSpinner;
        this.startDate = startDate;
        this.statusSpinner = statusSpinner;
        this.timestampLayout = timestampLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static UseOfForceCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root takes no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseOfForceCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent only provides layout params here. Attaching is done by addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.use_of_force_creator_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseOfForceCreatorFragmentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        // Ids are checked in the order the fields are declared, which is alphabetical by field
        // name. With both comment and endDate absent, the message names comment.
        missingId: {
            id = R.id.allButSkema;
            LinearLayout allButSkema = ViewBindings.findChildViewById(rootView, id);
            if (allButSkema == null) {
                break missingId;
            }

            id = R.id.attachment_icon;
            IconicsImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachmentIcon == null) {
                break missingId;
            }

            id = R.id.comment;
            EditText comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.endDate;
            DateAndTimePicker endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.organization_infix;
            InfixSearchComponent organizationInfix = ViewBindings.findChildViewById(rootView, id);
            if (organizationInfix == null) {
                break missingId;
            }

            id = R.id.show_schema_button;
            IconicsButton showSchemaButton = ViewBindings.findChildViewById(rootView, id);
            if (showSchemaButton == null) {
                break missingId;
            }

            id = R.id.skema_spinner;
            CuraSpinner skemaSpinner = ViewBindings.findChildViewById(rootView, id);
            if (skemaSpinner == null) {
                break missingId;
            }

            id = R.id.startDate;
            DateAndTimePicker startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.status_spinner;
            CuraSpinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
            if (statusSpinner == null) {
                break missingId;
            }

            id = R.id.timestamp_layout;
            // Looked up as a plain View because the type of the included root is handled by
            // TimestampLayoutBinding; only its presence is checked here.
            View timestampLayout = ViewBindings.findChildViewById(rootView, id);
            if (timestampLayout == null) {
                break missingId;
            }
            // A missing view inside the included layout is reported by TimestampLayoutBinding.bind
            // itself and propagates out of this method. The local id plays no part in that case.
            TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

            // The cast throws ClassCastException unless the root is a NestedScrollView.
            return new UseOfForceCreatorFragmentBinding((NestedScrollView) rootView, allButSkema,
                    attachmentIcon, comment, endDate, organizationInfix, showSchemaButton, skemaSpinner,
                    startDate, statusSpinner, binding_timestampLayout);
        }
        // Reached only through a break. For example, if the status spinner were the first absent
        // view, id would hold R.id.status_spinner and the message would carry its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
