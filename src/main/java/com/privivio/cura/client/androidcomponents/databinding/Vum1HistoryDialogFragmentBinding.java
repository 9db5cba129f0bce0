/*
 * Binds a scrolling layout holding two RecyclerViews, found under vum_1_history_theme_items and
 * vum_1_history_total_score_items. inflate loads the layout and passes the root to bind, which
 * looks both up in that order and builds the instance, or throws naming the first id not found.
 * The lists are held without adapters or layout managers; this class sets nothing on them.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * A view binding class for the layout file `vum_1_history_dialog_fragment.xml`.
 */
@SuppressWarnings("unused")
public final class Vum1HistoryDialogFragmentBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to NestedScrollView to fill it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * List found under vum_1_history_theme_items. An adapter must be set by the caller before it
     * shows items.
     */
    @NonNull
    public final RecyclerView vum1HistoryThemeItems;

    /**
     * List found under vum_1_history_total_score_items. Like the theme list, it has no adapter
     * from this class.
     */
    @NonNull
    public final RecyclerView vum1HistoryTotalScoreItems;

    private Vum1HistoryDialogFragmentBinding(@NonNull NestedScrollView rootView,
                                             @NonNull RecyclerView vum1HistoryThemeItems,
                                             @NonNull RecyclerView vum1HistoryTotalScoreItems) {
        this.rootView = rootView;
        this.vum1HistoryThemeItems = vum1HistoryThemeItems;
        this.vum1HistoryTotalScoreItems = vum1HistoryTotalScoreItems;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Vum1HistoryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Vum1HistoryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent only lends layout params. addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.vum_1_history_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Vum1HistoryDialogFragmentBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and its id is reported.
        int id;
        // The theme list is checked first. If both lists are absent, only
        // vum_1_history_theme_items is reported.
        missingId: {
            id = R.id.vum_1_history_theme_items;
            RecyclerView vum1HistoryThemeItems = ViewBindings.findChildViewById(rootView, id);
            if (vum1HistoryThemeItems == null) {
                break missingId;
            }

            id = R.id.vum_1_history_total_score_items;
            RecyclerView vum1HistoryTotalScoreItems = ViewBindings.findChildViewById(rootView, id);
            if (vum1HistoryTotalScoreItems == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a NestedScrollView.
            return new Vum1HistoryDialogFragmentBinding((NestedScrollView) rootView,
                    vum1HistoryThemeItems, vum1HistoryTotalScoreItems);
        }
        // Reached only through a break, with id holding whichever list lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
