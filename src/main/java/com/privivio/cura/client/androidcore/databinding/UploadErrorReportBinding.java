/*
 * Builds typed references to the ten child views of the upload_error_report layout and its
 * LinearLayout root. Both inflate overloads inflate the layout detached, optionally add it to the
 * given container, and then pass the root to bind. bind looks up every child in a fixed order and
 * stops at the first one missing, throwing NullPointerException with that view's resource name. As
 * a result, an instance only exists when all ten children were found. The public final fields are
 * set once, in the private constructor.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * A view binding for upload_error_report.xml
 */
public final class UploadErrorReportBinding implements ViewBinding {
    /**
     * Holds the same view object that was passed to bind, cast to LinearLayout; getRoot returns
     * it.
     */
    private final LinearLayout rootView;
    public final Button attachmentsAddAttachment;
    public final ClearableEditText cherwellId;
    public final FloatingLabelView cherwellIdLabel;
    public final ClearableEditText comment;
    public final LinearLayout logFiles;
    public final FloatingLabelView logFilesFloatingLabel;
    public final TextView otherId;
    public final FloatingLabelView otherIdLabel;
    public final RadioButton radioCherwellId;
    public final RadioButton radioOtherId;

    /**
     * Only bind calls this, and only after every lookup has returned non-null.
     */
    private UploadErrorReportBinding(LinearLayout rootView, Button attachmentsAddAttachment,
            ClearableEditText cherwellId, FloatingLabelView cherwellIdLabel,
            ClearableEditText comment, LinearLayout logFiles, FloatingLabelView logFilesFloatingLabel,
            TextView otherId, FloatingLabelView otherIdLabel, RadioButton radioCherwellId,
            RadioButton radioOtherId) {
        this.rootView = rootView;
        this.attachmentsAddAttachment = attachmentsAddAttachment;
        this.cherwellId = cherwellId;
        this.cherwellIdLabel = cherwellIdLabel;
        this.comment = comment;
        this.logFiles = logFiles;
        this.logFilesFloatingLabel = logFilesFloatingLabel;
        this.otherId = otherId;
        this.otherIdLabel = otherIdLabel;
        this.radioCherwellId = radioCherwellId;
        this.radioOtherId = radioOtherId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new UploadErrorReportBinding with the given layoutInflater
     *
     * @param inflater the layoutInflater to inflate with
     * @return UploadErrorReportBinding the new layoutBinding
     */
    @NonNull
    public static UploadErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null container and false, the view comes back detached and without parent-derived
        // layout params, so the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new UploadErrorReportBinding with the given layoutInflater
     *
     * @param container the parent view to inflate into, or null
     * @param attachToParent whether to add the inflated view to container
     * @return UploadErrorReportBinding the new layoutBinding
     */
    @NonNull
    public static UploadErrorReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Passing container lets the layout params in the XML be resolved against it. Passing
        // false returns the layout root itself, which bind requires for its LinearLayout cast.
        View root = inflater.inflate(R.layout.upload_error_report, container, false);
        if (attachToParent) {
            // Requires a non-null container whenever attachToParent is true.
            container.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the child views of the given root view
     * @param rootView to bind
     * @return UploadErrorReportBinding the bound layoutBinding
     */
    @NonNull
    public static UploadErrorReportBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can report which lookup
        // failed.
        int id;
        missingId: {
            // Lookups run in constructor-parameter order, and the first null one ends the block.
            // For example, if both comment and otherId are absent, the exception names only
            // comment's resource.
            id = R.id.attachments_add_attachment;
            Button attachmentsAddAttachment = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsAddAttachment == null) {
                break missingId;
            }

            id = R.id.cherwell_id;
            ClearableEditText cherwellId = ViewBindings.findChildViewById(rootView, id);
            if (cherwellId == null) {
                break missingId;
            }

            id = R.id.cherwell_id_label;
            FloatingLabelView cherwellIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (cherwellIdLabel == null) {
                break missingId;
            }

            id = R.id.comment;
            ClearableEditText comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.log_files;
            LinearLayout logFiles = ViewBindings.findChildViewById(rootView, id);
            if (logFiles == null) {
                break missingId;
            }

            id = R.id.log_files_floating_label;
            FloatingLabelView logFilesFloatingLabel = ViewBindings.findChildViewById(rootView, id);
            if (logFilesFloatingLabel == null) {
                break missingId;
            }

            id = R.id.other_id;
            // findChildViewById is generic, so the view found is cast to the declared type at this
            // assignment. A view of an incompatible type under this id fails with
            // ClassCastException rather than NullPointerException.
            TextView otherId = ViewBindings.findChildViewById(rootView, id);
            if (otherId == null) {
                break missingId;
            }

            id = R.id.other_id_label;
            FloatingLabelView otherIdLabel = ViewBindings.findChildViewById(rootView, id);
            if (otherIdLabel == null) {
                break missingId;
            }

            id = R.id.radio_cherwell_id;
            RadioButton radioCherwellId = ViewBindings.findChildViewById(rootView, id);
            if (radioCherwellId == null) {
                break missingId;
            }

            id = R.id.radio_other_id;
            RadioButton radioOtherId = ViewBindings.findChildViewById(rootView, id);
            if (radioOtherId == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast fails with ClassCastException
            // if the inflated root is not a LinearLayout.
            return new UploadErrorReportBinding((LinearLayout) rootView, attachmentsAddAttachment,
                    cherwellId, cherwellIdLabel, comment, logFiles, logFilesFloatingLabel, otherId,
                    otherIdLabel, radioCherwellId, radioOtherId);
        }
        // Converts the numeric id into its resource name for the message. This lookup itself
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
