/*
 * Shows DialogFragments from the current activity, from a target fragment or from a
 * CommonActivityBase. Each path first opens a transaction that removes any fragment already under
 * the same tag, so showing the same tag again replaces the dialog instead of stacking a second
 * one. The cancelable flag is set before show. DialogFragment.show(transaction, tag) adds the
 * dialog to that transaction and commits it. Only the CommonActivityBase path checks whether state
 * was already saved; the other paths call show regardless.
 */
package com.privivio.cura.client.core.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpecializedDialogsUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(SpecializedDialogsUtil.class);

    public static void showDialog(final DialogFragment dialog, final String tag) {
        showDialog(dialog, tag, false);
    }

    public static void showDialog(final DialogFragment dialog, final String tag, final boolean isCancelable) {
        // The host activity comes from ActivityBase's static current activity, not from the
        // caller.
        final FragmentActivity parent = ActivityBase.getCurrentActivity();

        final FragmentTransaction transaction = createFragmentTransaction(tag, parent);
        dialog.setCancelable(isCancelable);
        dialog.show(transaction, tag);

    }

    public static void showDialogWithFragmentTarget(final DialogFragment dialog, final String tag,
                                                    final Fragment parentFragment, final int requestCode) {

        final FragmentTransaction transaction = createFragmentTransaction(tag, parentFragment.getActivity());
        dialog.setCancelable(true);
        // Registers parentFragment and requestCode as the target, so the dialog can send its
        // result back to that fragment.
        dialog.setTargetFragment(parentFragment, requestCode);
        dialog.show(transaction, tag);
    }

    /**
     * The removal is only queued here; it takes effect when the caller's show commits the
     * transaction.
     */
    private static FragmentTransaction createFragmentTransaction(final String tag, final FragmentActivity activity) {
        final FragmentManager fm = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            transaction.remove(prev);
        }
        return transaction;
    }

    public static void showDialogWithFragmentTarget(final DialogFragment dialog, final String tag,
                                                    final CommonActivityBase parentFragment) {
        // This public variant is cancelable; showNonCancelableDialogWithFragmentTarget passes
        // false.
        showDialogWithFragmentTarget(dialog, tag, parentFragment, true);
    }

    public static void showNonCancelableDialogWithFragmentTarget(final DialogFragment dialog, final String tag,
                                                                 final CommonActivityBase parentFragment) {
        showDialogWithFragmentTarget(dialog, tag, parentFragment, false);
    }

    private static void showDialogWithFragmentTarget(final DialogFragment dialog, final String tag,
                                                     final CommonActivityBase parentFragment, final boolean isCancelable) {
        final FragmentTransaction transaction = createFragmentTransaction(tag, parentFragment);

        // Committing after the state has been saved would throw IllegalStateException. In that
        // case the dialog is skipped, a warning is logged, and the queued removal is never
        // committed.
        if (!parentFragment.getSupportFragmentManager().isStateSaved()) {
            dialog.setCancelable(isCancelable);
            dialog.show(transaction, tag);
        } else {
            // Rather log and avoid an exception
            LOGGER.warn("Could not open dialog : " + dialog + " with tag : " + tag + " since the fragment has already saved state");
        }
    }
}
