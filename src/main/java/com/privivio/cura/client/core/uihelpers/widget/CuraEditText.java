/*
 * EditText that re-applies a background tint list from the per-context CuraTintManager on every
 * drawable-state change, so the tint follows states such as disabled, selected or focused.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/*
 * Edit text whose background tint is supplied by CuraTintManager.
 */
public class CuraEditText extends AppCompatEditText {

    private CuraTintManager manager;

    public CuraEditText(Context context) {
        super(context);
        init(context);
    }

    public CuraEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CuraEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        manager = CuraTintManager.get(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The manager is null if this runs before init assigned it or after detach cleared it, so
        // it is fetched again from the current context.
        if (manager == null) {
            manager = CuraTintManager.get(getContext());
        }
        // Delegate current Textfield tint handling to TintManager
        manager.setTintOnEdittext(this);
    }

    @Override
    protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // The reference is dropped on detach; drawableStateChanged fetches the manager again when it
      // next needs it.
      manager = null;
    }
}
