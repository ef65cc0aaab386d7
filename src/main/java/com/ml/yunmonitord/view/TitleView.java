/*
 * Builds the title bar in code instead of from a layout. The constructor adds the icon and then
 * the title as the only two children, at index 0 and index 1, with the title in 18sp dark text;
 * initTitleView() later fills them.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;

/**
 * A screen's title bar: an optional left icon with its click listener, and the title.
 */
public class TitleView extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView title;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The LinearLayout keeps its default horizontal orientation, so the icon sits left of the
        // title, both centred vertically.
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        title = new TextView(context);
        title.setTextColor(getResources().getColor(R.color.text_dark));
        title.setTextSize(18);
        addView(leftIcon);
        addView(title);
    }

    /** leftIconRes 0: no left icon. */
    public void initTitleView(int leftIconRes, String text, OnClickListener listener) {
        leftIcon.setVisibility(leftIconRes == 0 ? GONE : VISIBLE);
        if (leftIconRes != 0) {
            leftIcon.setImageResource(leftIconRes);
        }
        // The listener is set even when the icon is hidden, so a listener from an earlier call
        // does not remain; passing null clears it.
        leftIcon.setOnClickListener(listener);
        title.setText(text);
    }
}
