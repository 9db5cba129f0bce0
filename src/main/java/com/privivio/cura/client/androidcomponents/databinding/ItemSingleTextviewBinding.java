/*
 * Binds the single-text-view layout, whose root is itself the only view, so no child lookup is
 * needed; bind just casts the root and stores it twice.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemSingleTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as the root, so getRoot and singleTextview return one TextView.
     */
    @NonNull
    public final TextView singleTextview;

    private ItemSingleTextviewBinding(@NonNull TextView rootView,
                                      @NonNull TextView singleTextview) {
        this.rootView = rootView;
        this.singleTextview = singleTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleTextviewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_single_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleTextviewBinding bind(@NonNull View rootView) {
        // There is no child search here to fail first, so a null root is checked directly and
        // throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here, before any binding is
        // built.
        TextView singleTextview = (TextView) rootView;

        return new ItemSingleTextviewBinding((TextView) rootView, singleTextview);
    }
}
