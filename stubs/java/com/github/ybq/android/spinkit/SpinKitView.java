// Stand-in for SpinKitView of the SpinKit library (com.github.ybq.android.spinkit), which no
// registry serves: an indeterminate ProgressBar that shows a SpriteFactory drawable in one colour.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    private int mColor = 0xFF777777;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        // Always ROTATING_PLANE and grey here; SpinKitView reads style and colour from its XML
        // attributes.
        setIndeterminateDrawable(SpriteFactory.create(Style.ROTATING_PLANE));
    }

    public void setColor(int color) {
        mColor = color;
        Drawable d = getIndeterminateDrawable();
        if (d instanceof SpriteFactory.Sprite) ((SpriteFactory.Sprite) d).setColor(color);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        if (d instanceof SpriteFactory.Sprite) ((SpriteFactory.Sprite) d).setColor(mColor);
        super.setIndeterminateDrawable(d);
    }
}
