package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Supply methods that adapt a ScrollToView
 */
public class ScrollToViewAdapter {

	/**
	 * A margin in dp is left above the target view, so it does not end up flush against the top
	 * edge.
	 */
	private static final int topVisibleItemMarginDp = 12;

	/**
	 *
	 *  Installs the supplied ScrollToViewNotifier into the view that rootView and viewId identify.
	 *
	 * @param rootView the root view to find the view in
	 * @param viewId the id of the view to install the scrollNotifier into
	 * @param scrollNotifier instance that will trigger a scroll of the same view.
	 * @return an uninstaller that removes the installed behaviour
	 */
	public static Uninstaller installScrollNotifier(View rootView, int viewId, ScrollToViewNotifier scrollNotifier) {
		View view = rootView.findViewById(viewId);
		return installScrollNotifier(view, scrollNotifier);
	}

	/**
	 * Installs the supplied ScrollToViewNotifier into the view.
	 *
	 * @param view the view to install the scrollNotifier into
	 * @param scrollNotifier instance that will trigger a scroll of the same view.
	 * @return an uninstaller that removes the installed behaviour
	 */
	public static Uninstaller installScrollNotifier(View view, ScrollToViewNotifier scrollNotifier) {
		PropertyChangeListener scrollListener = new ScrollPropertyChangeListener(view);
		// The listener is added here and also by the attach listener, so while attached it may be
		// registered twice and scroll twice per change.
		scrollNotifier.addPropertyChangeListener(scrollListener);

		AdapterViewAttachStateListener viewAttachStateListener = new AdapterViewAttachStateListener(scrollNotifier, scrollListener);
		view.addOnAttachStateChangeListener(viewAttachStateListener);

		return new Uninstaller(viewAttachStateListener, view);
	}

	/**
	 *  Listener class that is used to trigger the scrolling behaviour of the supplied view
	 */
	private static class ScrollPropertyChangeListener implements PropertyChangeListener {

		private final View viewToScrollVisible;

		ScrollPropertyChangeListener(View viewToScrollVisible) {
			this.viewToScrollVisible = viewToScrollVisible;
		}

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The scroll is posted to the main thread after pending layout, so heights and
			// positions are measured.
			new Handler(Looper.getMainLooper()).post(
					new Runnable() {
						@Override
						public void run() {
							int topVisibleItemMarginPx = getTopVisibleItemMarginPx(viewToScrollVisible.getContext());
							NestedScrollView scrollView = getNestedScrollView(viewToScrollVisible);

							if (scrollView != null) {
								View child = scrollView.getChildAt(0);
								// Example: a 2000 px child in an 800 px scroll view with a 36 px
								// margin gives a maxScroll of 1164. Content that already fits
								// skips scrolling.
								int maxScroll = child.getHeight() - scrollView.getHeight() - topVisibleItemMarginPx;
								if (maxScroll > 0) {
									int topScrollPositionWithMarginPx = getRelativeTop(viewToScrollVisible, child) - topVisibleItemMarginPx;
									// A target already within the margin of the top is not
									// scrolled.
									if (topScrollPositionWithMarginPx > 0) {
										scrollView.scrollTo(0, Math.min(topScrollPositionWithMarginPx, maxScroll));
									}
								}
							}
						}
					}
			);
		}

		private int getTopVisibleItemMarginPx(Context context) {
			return DensityUtil.dpToPx(context, topVisibleItemMarginDp);
		}

		/**
		 *  Calculates the scroll position of the view relative to the parent.
		 *
		 * @param view   {@link View} View to represent
		 * @param parent {@link View} root view
		 * @return relative scroll position (top)
		 */
		private int getRelativeTop(View view, View parent) {
			int childTop = view.getTop();
			if (view.getParent() != parent) {
				// Adds up the tops of the views up to parent. This assumes parent is an ancestor;
				// otherwise the walk ends in a ClassCastException or NullPointerException at the
				// root.
				return childTop + getRelativeTop((View) view.getParent(), parent);
			}
			return childTop;
		}

		/**
		 * Returns the nearest NestedScrollView ancestor, or null, in which case no scroll happens.
		 */
		private NestedScrollView getNestedScrollView(View view) {
			ViewParent parent = view.getParent();
			while (parent != null) {
				if (parent instanceof NestedScrollView) {
					return (NestedScrollView) parent;
				}
				parent = parent.getParent();
			}
			return null;
		}

		private String getViewAncestorsString(View view) {
			StringBuilder sb = new StringBuilder();
			sb.append(view).append(" ancestry:").append(System.lineSeparator());
			ViewParent parent = view.getParent();
			while (parent != null) {
				sb.append(parent).append(System.lineSeparator());
				parent = parent.getParent();
			}
			return sb.toString();
		}
	}


}
