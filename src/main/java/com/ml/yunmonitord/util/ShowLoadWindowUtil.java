/*
 * Shows one modal dialog at a time and keeps it in a static field, so each new dialog first
 * dismisses the one before. The guidelines dialog takes its title and its refuse and agree labels
 * from the caller. It makes the first occurrence of each link phrase in the text a clickable span
 * that calls the matching listener, and it routes the Back key to the refuse listener. dismiss()
 * closes the held dialog and clears the field, so calling it twice is harmless.
 */
package com.ml.yunmonitord.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ml.yunmonitord.R;

/**
 * The window shown over a screen while it waits for the user.
 */
public class ShowLoadWindowUtil {
    /**
     * The one dialog built by this class that is still held; null when none is held or after
     * dismiss().
     */
    private static Dialog dialog;

    /**
     * The privacy protection guidelines: title, then text in which policyLink and the lower-cased
     * user agreement name open their pages, then refuse and agree. Back does what refuse does.
     */
    public static void showDialogInfoProtectionGuidelines(Activity activity, boolean cancelable, String title, String text, String policyLink,
                                                          View.OnClickListener policyListener, View.OnClickListener agreementListener,
                                                          String refuse, final View.OnClickListener refuseListener,
                                                          String agree, View.OnClickListener agreeListener) {
        // Dismissing first means the field only ever refers to the newest dialog, so an earlier
        // one cannot stay on screen with nothing left able to close it.
        dismiss();
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_protection_guidelines_layout);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.guidelines_title)).setText(title);
        SpannableString content = new SpannableString(text);
        link(content, policyLink, policyListener);
        // The agreement phrase is lower-cased before it is matched, so the text must contain it in
        // lower case; if it is absent, link() adds no span and the agreement listener is never
        // reachable.
        link(content, activity.getString(R.string.user_agreement).toLowerCase(), agreementListener);
        TextView contentView = dialog.findViewById(R.id.guidelines_content);
        contentView.setText(content);
        // Without LinkMovementMethod the ClickableSpans are still drawn but never receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView refuseView = dialog.findViewById(R.id.guidelines_refuse);
        refuseView.setText(refuse);
        refuseView.setOnClickListener(refuseListener);
        TextView agreeView = dialog.findViewById(R.id.guidelines_agree);
        agreeView.setText(agree);
        agreeView.setOnClickListener(agreeListener);
        // Back calls refuse only on key-up. Returning true for both the down and the up of Back
        // consumes the key, so the dialog never cancels itself through Back even when cancelable
        // is true; other keys return false and get their default handling.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                refuseListener.onClick(refuseView);
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        dialog.show();
    }

    /**
     * Finds the phrase with indexOf and spans from its start to start plus its length, e.g. a
     * 6-character phrase found at 10 covers 10 to 16 with the end exclusive; only the first
     * occurrence is linked.
     */
    private static void link(SpannableString content, String link, final View.OnClickListener listener) {
        int start = content.toString().indexOf(link);
        if (start >= 0) {
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
