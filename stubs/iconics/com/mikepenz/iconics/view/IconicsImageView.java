// Stand-in for mikepenz Iconics (iconics-views), not served by any registry: an image view that
// shows an IconicsDrawable, filling the view unless the icon is given a size.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;

public class IconicsImageView extends ImageView {

    public IconicsImageView(Context context) {
        this(context, null);
    }

    public IconicsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(new IconicsDrawable(context));
    }

    /** The icon drawable shown, or null while another kind of drawable is shown. */
    public IconicsDrawable getIcon() {
        return getDrawable() instanceof IconicsDrawable ? (IconicsDrawable) getDrawable() : null;
    }
}
