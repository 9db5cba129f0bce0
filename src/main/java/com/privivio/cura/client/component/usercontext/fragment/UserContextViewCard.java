/*
 * Base view for user-context cards: a FrameLayout holding its model, null when built from a
 * context alone, plus an inflate step the adapter calls once after construction.
 */
package com.privivio.cura.client.component.usercontext.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import com.privivio.cura.client.core.context.CardViewModel;

public abstract class UserContextViewCard<T extends CardViewModel> extends FrameLayout {

    protected T viewModel;

    public UserContextViewCard(Context context, T viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    public UserContextViewCard(Context context) {
        this(context, null);
    }

    public abstract void inflate();
}
