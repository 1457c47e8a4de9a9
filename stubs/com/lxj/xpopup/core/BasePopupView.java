/* Stand-in for com.lxj:xpopup 1.x (not served for the support library): only the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;


/**
 * A popup shown in a full-screen transparent dialog over the activity: a dimmed backdrop with the
 * content of {@link #getImplLayoutId()} placed by {@link #getContentGravity()}. A tap on the backdrop
 * or the back key dismisses it unless the builder turned that off.
 */
public abstract class BasePopupView extends FrameLayout {

    private final FrameLayout contentContainer;
    private Dialog dialog;
    private boolean created;
    /** Set by XPopup.Builder.asCustom; a popup shown without a builder uses the defaults. */
    public PopupInfo popupInfo = new PopupInfo();

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#7F000000"));
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getContentWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity());
        addView(contentContainer, params);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
            }
        });
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits on the screen. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    /** Width of the content: wrap or match the screen. */
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Runs once, after the content is inflated: find the views and wire them here. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, false);
                contentContainer.addView(content);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                    if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed()) {
                        return true;
                    }
                    if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                        dismiss();
                    }
                    return true;
                }
            });
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow();
        }
        dialog.show();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
    }
}
