/*
 * Installs a double-tap handler on a view: its touch listener feeds every event to a gesture
 * detector, which runs the action on a double tap while the action reports itself enabled. The
 * touch listener holds the detector, so callers need no reference to the adapter.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.privivio.cura.client.core.util.PopupAction;

import java.util.Objects;

public class GestureAdapter {

  private final GestureDetectorCompat mDetector;

  public static void installDoubleTapHandler(View view, PopupAction doubleTapAction){
    Objects.requireNonNull(view);
    Objects.requireNonNull(doubleTapAction);

    new GestureAdapter(view, doubleTapAction);
  }

  private GestureAdapter(View view, PopupAction doubleTapAction) {
    mDetector = new GestureDetectorCompat(view.getContext(), new GestureDetector.SimpleOnGestureListener() {

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        if (doubleTapAction.isEnable()) {
          doubleTapAction.execute();
        }
        // SimpleOnGestureListener's default returns false.
        return super.onDoubleTap(e);
      }


    });

    // Replaces any touch listener the view already had.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (v ==  view) {
          mDetector.onTouchEvent(event);
          // Consumes every event, so the view's own onTouchEvent handling does not receive these
          // touches.
          return true;
        }
        return false;
      }
    });
  }
}
