/*
 * Binds the task overview card, a RelativeLayout root holding text lines, layouts and three
 * included sub-layouts, to typed fields. bind resolves thirteen children by id in field order.
 * Each included sub-layout is found as a plain View and then wrapped with its own binding type, so
 * callers reach it through a nested binding rather than a view. The root is exposed twice, as
 * getRoot and as overviewItemLayout. Any missing child stops the lookup and throws
 * NullPointerException naming that id, so a returned binding has all fourteen public fields set.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.DeadlineUrgencyIconBinding;
import com.privivio.cura.client.androidcore.databinding.OverviewTypeIconBinding;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemTaskOverviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView highPriority;

    /**
     * Not looked up by id: bind sets it to the root, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout overviewItemLayout;

    @NonNull
    public final LinearLayout taskCardItem;

    /**
     * A nested binding for the included deadline layout, not a view; its root view is reached with
     * taskItemDeadline.getRoot().
     */
    @NonNull
    public final DeadlineUrgencyIconBinding taskItemDeadline;

    @NonNull
    public final TextView taskItemDescriptionLine1;

    @NonNull
    public final TextView taskItemDescriptionLine2;

    @NonNull
    public final TextView taskItemDescriptionLine3;

    @NonNull
    public final TextView taskItemDescriptionLine4;

    @NonNull
    public final TextView taskItemDescriptionLine5;

    /**
     * Like taskItemDeadline, a nested binding that wraps an included layout found by id.
     */
    @NonNull
    public final ThreeDotMenuBinding taskItemMenu;

    @NonNull
    public final LinearLayout taskItemMenuLayout;

    /**
     * The third nested binding, built the same way from an included layout.
     */
    @NonNull
    public final OverviewTypeIconBinding taskItemType;

    @NonNull
    public final TextView taskManagingOrganization;

    /**
     * The last lookup in bind; finding it is the final condition before the constructor runs.
     */
    @NonNull
    public final TextView taskUserRole;

    /**
     * Private; bind is its only caller and supplies every argument, including the three nested
     * bindings.
     */
    private ItemTaskOverviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView highPriority,
            @NonNull RelativeLayout overviewItemLayout, @NonNull LinearLayout taskCardItem,
            @NonNull DeadlineUrgencyIconBinding taskItemDeadline,
            @NonNull TextView taskItemDescriptionLine1, @NonNull TextView taskItemDescriptionLine2,
            @NonNull TextView taskItemDescriptionLine3, @NonNull TextView taskItemDescriptionLine4,
            @NonNull TextView taskItemDescriptionLine5, @NonNull ThreeDotMenuBinding taskItemMenu,
            @NonNull LinearLayout taskItemMenuLayout, @NonNull OverviewTypeIconBinding taskItemType,
            @NonNull TextView taskManagingOrganization, @NonNull TextView taskUserRole) {
        this.rootView = rootView;
        this.highPriority = highPriority;
        this.overviewItemLayout = overviewItemLayout;
        this.taskCardItem = taskCardItem;
        this.taskItemDeadline = taskItemDeadline;
        this.taskItemDescriptionLine1 = taskItemDescriptionLine1;
        this.taskItemDescriptionLine2 = taskItemDescriptionLine2;
        this.taskItemDescriptionLine3 = taskItemDescriptionLine3;
        this.taskItemDescriptionLine4 = taskItemDescriptionLine4;
        this.taskItemDescriptionLine5 = taskItemDescriptionLine5;
        this.taskItemMenu = taskItemMenu;
        this.taskItemMenuLayout = taskItemMenuLayout;
        this.taskItemType = taskItemType;
        this.taskManagingOrganization = taskManagingOrganization;
        this.taskUserRole = taskUserRole;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the card root, which bind expects.
        // attachToParent true then adds the card and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_task_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskOverviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups run in the order of the fields, and id is set before each search, so after a
        // break it holds the one that failed. For example, a card lacking only task_user_role
        // passes twelve lookups and then throws naming task_user_role.
        missingId: {
            id = R.id.high_priority;
            TextView highPriority = ViewBindings.findChildViewById(rootView, id);
            if (highPriority == null) {
                break missingId;
            }

            // The root is reused rather than searched for. The cast throws ClassCastException if
            // the layout's top view is not a RelativeLayout, before any later lookup runs.
            RelativeLayout overviewItemLayout = (RelativeLayout) rootView;

            id = R.id.task_card_item;
            LinearLayout taskCardItem = ViewBindings.findChildViewById(rootView, id);
            if (taskCardItem == null) {
                break missingId;
            }

            id = R.id.task_item_deadline;
            // Found as a plain View; the include's root is then typed by its own binding, built on
            // the next line.
            View taskItemDeadline = ViewBindings.findChildViewById(rootView, id);
            if (taskItemDeadline == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so a missing include is reported here
            // by its id. Anything the nested bind throws leaves this method directly, without
            // reaching the message below.
            DeadlineUrgencyIconBinding binding_taskItemDeadline = DeadlineUrgencyIconBinding.bind(taskItemDeadline);

            id = R.id.task_item_description_line_1;
            TextView taskItemDescriptionLine1 = ViewBindings.findChildViewById(rootView, id);
            if (taskItemDescriptionLine1 == null) {
                break missingId;
            }

            id = R.id.task_item_description_line_2;
            TextView taskItemDescriptionLine2 = ViewBindings.findChildViewById(rootView, id);
            if (taskItemDescriptionLine2 == null) {
                break missingId;
            }

            id = R.id.task_item_description_line_3;
            TextView taskItemDescriptionLine3 = ViewBindings.findChildViewById(rootView, id);
            if (taskItemDescriptionLine3 == null) {
                break missingId;
            }

            id = R.id.task_item_description_line_4;
            TextView taskItemDescriptionLine4 = ViewBindings.findChildViewById(rootView, id);
            if (taskItemDescriptionLine4 == null) {
                break missingId;
            }

            id = R.id.task_item_description_line_5;
            TextView taskItemDescriptionLine5 = ViewBindings.findChildViewById(rootView, id);
            if (taskItemDescriptionLine5 == null) {
                break missingId;
            }

            id = R.id.task_item_menu;
            View taskItemMenu = ViewBindings.findChildViewById(rootView, id);
            if (taskItemMenu == null) {
                break missingId;
            }
            // The same two steps as the deadline: find the view by id, then wrap it.
            ThreeDotMenuBinding binding_taskItemMenu = ThreeDotMenuBinding.bind(taskItemMenu);

            id = R.id.task_item_menu_layout;
            LinearLayout taskItemMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskItemMenuLayout == null) {
                break missingId;
            }

            id = R.id.task_item_type;
            View taskItemType = ViewBindings.findChildViewById(rootView, id);
            if (taskItemType == null) {
                break missingId;
            }
            // The last nested binding; the remaining lookups return plain TextViews.
            OverviewTypeIconBinding binding_taskItemType = OverviewTypeIconBinding.bind(taskItemType);

            id = R.id.task_managing_organization;
            TextView taskManagingOrganization = ViewBindings.findChildViewById(rootView, id);
            if (taskManagingOrganization == null) {
                break missingId;
            }

            id = R.id.task_user_role;
            TextView taskUserRole = ViewBindings.findChildViewById(rootView, id);
            if (taskUserRole == null) {
                break missingId;
            }

            // rootView is passed twice, once through the cast and once through overviewItemLayout,
            // so both fields reference one RelativeLayout.
            return new ItemTaskOverviewBinding((RelativeLayout) rootView, highPriority, overviewItemLayout,
                    taskCardItem, binding_taskItemDeadline, taskItemDescriptionLine1, taskItemDescriptionLine2,
                    taskItemDescriptionLine3, taskItemDescriptionLine4, taskItemDescriptionLine5,
                    binding_taskItemMenu, taskItemMenuLayout, binding_taskItemType, taskManagingOrganization,
                    taskUserRole);
        }
        // Reached only by a break. getResourceName converts the int id to a package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
