/* Stand-in for com.github.lygttpod:SuperTextView (not served for the support library): only the members this app calls. */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row with a left, a center and a right text. The standard android:text attribute of a layout
 * fills the center text (custom attributes are not read).
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private int shapeNormalColor;
    private int shapePressedColor;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(15);
        leftView = addText(RelativeLayout.ALIGN_PARENT_LEFT, padding);
        centerView = addText(RelativeLayout.CENTER_IN_PARENT, 0);
        rightView = addText(RelativeLayout.ALIGN_PARENT_RIGHT, padding);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            if (text != null) {
                centerView.setText(text);
            }
        }
        setClickable(true);
    }

    private TextView addText(int rule, int margin) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = margin;
        params.rightMargin = margin;
        addView(view, params);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftView.setText(string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightView.setText(string);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setShapeSelectorPressedColor(int color) {
        shapePressedColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorNormalColor(int color) {
        shapeNormalColor = color;
        return this;
    }

    /** Applies the shape colors set before as the background (pressed and normal states). */
    public SuperTextView useShape() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(shapePressedColor));
        drawable.addState(new int[]{}, new ColorDrawable(shapeNormalColor));
        setBackground(drawable);
        return this;
    }
}
