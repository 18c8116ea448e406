// Stand-in for DuoOptionView of the DuoNavigationDrawer library (nl.psdcompany), which no registry
// serves: one menu row that shows its text and, when selected, a highlighted state.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Selection changes only the look: a given selector stays the background in both states, otherwise
 * a faint white tint marks selection, and selected text is bold and opaque. The icon stays hidden
 * until bind gets one.
 */
public class DuoOptionView extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mText;
    private Drawable mSelector;

    public DuoOptionView(Context context) {
        this(context, null);
    }

    public DuoOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad * 2, pad, pad * 2, pad);
        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        addView(mIcon, new LayoutParams(pad * 2, pad * 2));
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mText.setPadding(pad, 0, 0, 0);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        applySelected(false);
    }

    /** Shows the text, and the icon and selector background when given. */
    public void bind(String text, Drawable selector, Drawable icon) {
        mText.setText(text);
        mSelector = selector;
        mIcon.setImageDrawable(icon);
        mIcon.setVisibility(icon == null ? GONE : VISIBLE);
        applySelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applySelected(selected);
    }

    private void applySelected(boolean selected) {
        if (mSelector != null) {
            setBackground(mSelector);
        } else {
            setBackgroundColor(selected ? 0x33FFFFFF : Color.TRANSPARENT);
        }
        mText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        mText.setAlpha(selected ? 1f : 0.7f);
    }

    public TextView getTextView() {
        return mText;
    }
}
