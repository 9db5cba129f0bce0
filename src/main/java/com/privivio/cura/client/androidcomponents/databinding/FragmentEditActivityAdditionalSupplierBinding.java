/*
 * Gives typed access to the child views of one inflated layout resource, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload inflates the layout and
 * hands its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each required child in a fixed order. It either builds an instance or throws an exception naming
 * the first id it could not find. Every field is final and set once by the private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentEditActivityAdditionalSupplierBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object here and to distributeActivityParentLayout,
     * so both fields refer to one scroll view.
     */
    private final NestedScrollView rootView;

    public final NestedScrollView distributeActivityParentLayout;

    /**
     * This and the other public fields below are non-null whenever an instance exists, because
     * bind refuses to construct one while any lookup returns null.
     */
    public final InfixSearchComponent editActivityAdditionalSupplierActivitySupplier;

    public final FloatingLabelView editActivityAdditionalSupplierAmount;

    public final FrameLayout editActivityAdditionalSupplierAmountTypes;

    public final LinearLayout editActivityAdditionalSupplierCompetenceLayout;

    public final Spinner editActivityAdditionalSupplierCompetenceLevel;

    public final CheckBox editActivityAdditionalSupplierDelegationFlag;

    public final LinearLayout editActivityAdditionalSupplierDelegationLayout;

    public final LinearLayout editActivityAdditionalSupplierLayout;

    public final EditText editActivityAdditionalSupplierRemark;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentEditActivityAdditionalSupplierBinding(NestedScrollView rootView,
            NestedScrollView distributeActivityParentLayout,
            InfixSearchComponent editActivityAdditionalSupplierActivitySupplier,
            FloatingLabelView editActivityAdditionalSupplierAmount,
            FrameLayout editActivityAdditionalSupplierAmountTypes,
            LinearLayout editActivityAdditionalSupplierCompetenceLayout,
            Spinner editActivityAdditionalSupplierCompetenceLevel,
            CheckBox editActivityAdditionalSupplierDelegationFlag,
            LinearLayout editActivityAdditionalSupplierDelegationLayout,
            LinearLayout editActivityAdditionalSupplierLayout,
            EditText editActivityAdditionalSupplierRemark) {
        this.rootView = rootView;
        this.distributeActivityParentLayout = distributeActivityParentLayout;
        this.editActivityAdditionalSupplierActivitySupplier = editActivityAdditionalSupplierActivitySupplier;
        this.editActivityAdditionalSupplierAmount = editActivityAdditionalSupplierAmount;
        this.editActivityAdditionalSupplierAmountTypes = editActivityAdditionalSupplierAmountTypes;
        this.editActivityAdditionalSupplierCompetenceLayout = editActivityAdditionalSupplierCompetenceLayout;
        this.editActivityAdditionalSupplierCompetenceLevel = editActivityAdditionalSupplierCompetenceLevel;
        this.editActivityAdditionalSupplierDelegationFlag = editActivityAdditionalSupplierDelegationFlag;
        this.editActivityAdditionalSupplierDelegationLayout = editActivityAdditionalSupplierDelegationLayout;
        this.editActivityAdditionalSupplierLayout = editActivityAdditionalSupplierLayout;
        this.editActivityAdditionalSupplierRemark = editActivityAdditionalSupplierRemark;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditActivityAdditionalSupplierBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditActivityAdditionalSupplierBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true the inflater would return the parent
        // instead of the layout root that bind needs; the parent still supplies layout params for
        // the root.
        View root = inflater.inflate(R.layout.fragment_edit_activity_additional_supplier, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditActivityAdditionalSupplierBinding bind(@NonNull View rootView) {
        // Set before each lookup; a failed lookup breaks out with id still holding the missing
        // view's id for the error message below.
        int id;
        missingId: {
            // The root itself is this view, so no lookup is done; the cast throws
            // ClassCastException if bind gets a root of another type.
            NestedScrollView distributeActivityParentLayout = (NestedScrollView) rootView;

            // Lookups run in this fixed order and stop at the first null, so only the first
            // missing view is reported. For example, if the amount view is absent, id is left at
            // edit_activity_additional_supplier_amount and the later lookups never run.
            id = R.id.edit_activity_additional_supplier_activity_supplier;
            InfixSearchComponent editActivityAdditionalSupplierActivitySupplier = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierActivitySupplier == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_amount;
            FloatingLabelView editActivityAdditionalSupplierAmount = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierAmount == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_amount_types;
            FrameLayout editActivityAdditionalSupplierAmountTypes = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierAmountTypes == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_competence_layout;
            LinearLayout editActivityAdditionalSupplierCompetenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierCompetenceLayout == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_competence_level;
            Spinner editActivityAdditionalSupplierCompetenceLevel = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierCompetenceLevel == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_delegation_flag;
            CheckBox editActivityAdditionalSupplierDelegationFlag = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierDelegationFlag == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_delegation_layout;
            LinearLayout editActivityAdditionalSupplierDelegationLayout = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierDelegationLayout == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_layout;
            LinearLayout editActivityAdditionalSupplierLayout = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierLayout == null) {
                break missingId;
            }

            id = R.id.edit_activity_additional_supplier_remark;
            EditText editActivityAdditionalSupplierRemark = ViewBindings.findChildViewById(rootView, id);
            if (editActivityAdditionalSupplierRemark == null) {
                break missingId;
            }

            return new FragmentEditActivityAdditionalSupplierBinding((NestedScrollView) rootView,
                    distributeActivityParentLayout, editActivityAdditionalSupplierActivitySupplier,
                    editActivityAdditionalSupplierAmount, editActivityAdditionalSupplierAmountTypes,
                    editActivityAdditionalSupplierCompetenceLayout, editActivityAdditionalSupplierCompetenceLevel,
                    editActivityAdditionalSupplierDelegationFlag, editActivityAdditionalSupplierDelegationLayout,
                    editActivityAdditionalSupplierLayout, editActivityAdditionalSupplierRemark);
        }
        // Reached only through a break, so id is the one that failed; getResourceName turns the
        // int into its full resource name so the message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
