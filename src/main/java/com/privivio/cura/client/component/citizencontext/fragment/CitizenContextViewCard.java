package com.privivio.cura.client.component.citizencontext.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.privivio.cura.client.core.context.CardViewModel;

/**
 * Base class for views of cards in the context layout.
 *
 * @param <T> the type for the view model for the card.
 */
public abstract class CitizenContextViewCard<T extends CardViewModel> extends FrameLayout {

	/**
	 * Fixed at construction; null only when built through the edit mode constructor.
	 */
	protected final T viewModel;

	/**
	 * Constructor - only to be used in edit mode (layout editor).
	 *
	 * @param context the context to use.
	 */
	public CitizenContextViewCard(@NonNull Context context) {
		// Delegates with a null view model, so this constructor must never run outside the layout
		// editor.
		this(context, null);

		// Outside edit mode this throws, so runtime code must pass a view model.
		if (!isInEditMode()) {
			throw new IllegalArgumentException("Do not call");
		}
	}

	/**
	 * Constructor.
	 *
	 * @param context       the context to use.
	 * @param pageViewModel the card view model to display.
	 */
	public CitizenContextViewCard(@NonNull Context context, T pageViewModel) {
		super(context);

		this.viewModel = pageViewModel;
	}

	/**
	 * Subclasses build their child views here from the view model.
	 */
	public abstract void inflate();
}
