/*
 * Shows a privacy consent dialog whose body text carries two clickable, blue, underlined links,
 * and records whether the user accepts. initCreat builds the text with spans and wires the three
 * buttons, while onSingleClick and onKey decide the outcome. The dialog supports two hosts,
 * StratActivity and HomeAcitivty, told apart with instanceof. Accepting stores the first-time flag
 * as true, and only under StratActivity also calls its init. Cancelling or pressing Back dismisses
 * and calls the host's privacyCancle, and under HomeAcitivty it first stores the flag as false.
 */
package com.ml.yunmonitord.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

public class PrivacyDialogFragment extends BaseDialogFragment{
    @BindView(R.id.privacy_dialog_cancle)
    TextView privacyDialogCancle;
    @BindView(R.id.privacy_dialog_title)
    TitleView privacyDialogTitle;
    @BindView(R.id.privacy_dialog_log)
    TextView privacyDialogLog;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.privacy_dialog_to)
    TextView privacyDialogTo;
    @BindView(R.id.privacy_dialog_sure)
    TextView privacyDialogSure;


    public static final String TAG = "PrivacyDialogFragment";


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_privacy_dialog_layout;
    }

    @Override
    public void initCreat() {
        // Touching outside does not close the dialog, so only the buttons or the Back key end it.
        getDialog().setCanceledOnTouchOutside(false);
        privacyDialogTitle.initTitleView(0,mActivity.getResources().getString(R.string.string_privary_note1),null);
        // content1 is two paragraphs, each indented with four tabs. content3 is lowercased, so it
        // matches only a lowercase occurrence of the agreement title inside content1.
        String content1 = "\t\t\t\t"+mActivity.getResources().getString(R.string.string_privary_note2)+"\n\t\t\t\t"+mActivity.getResources().getString(R.string.string_privary_note5);
        String content2 = mActivity.getResources().getString(R.string.string_privary_note3);
        String content3 = mActivity.getResources().getString(R.string.user_agreement).toLowerCase();
        // content1 must contain both content2 and content3, otherwise indexOf gives -1 and setSpan
        // throws IndexOutOfBoundsException.
        int content2Start = content1.indexOf(content2);
        int content3Start = content1.indexOf(content3);
        // Link taps go through the host activity, and under any other host a tap does nothing.
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(mActivity instanceof StratActivity){
                    ((StratActivity)mActivity).creatShowWebFragment();
                }else if(mActivity instanceof HomeAcitivty){
                    ((HomeAcitivty)mActivity).creatShowWebFragment();
                }
            }
        };
        ClickableSpan user = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(mActivity instanceof StratActivity){
                    ((StratActivity)mActivity).creatShowWebFragment2();
                }else if(mActivity instanceof HomeAcitivty){
                    ((HomeAcitivty)mActivity).creatShowWebFragment2();
                }
            }
        };
        SpannableString spanableInfo =new SpannableString(content1);
        // Span ends are exclusive: if content2 starts at index 10 and is 4 characters long, the
        // link covers indices 10 to 13. The color and underline spans below cover the same ranges.
        spanableInfo.setSpan(privacy,content2Start,content2Start+content2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(user,content3Start,content3Start+content3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //    设置前景色
        ForegroundColorSpan foregroundColorSpan0 = new ForegroundColorSpan(
                AApplication.getInstance().getResources().getColor(R.color.base_blue));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(
                AApplication.getInstance().getResources().getColor(R.color.base_blue));

        spanableInfo.setSpan(foregroundColorSpan0,content2Start,content2Start+content2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(foregroundColorSpan1,content3Start,content3Start+content3.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //    设置下划线
        UnderlineSpan underlineSpan0 = new UnderlineSpan();
        UnderlineSpan underlineSpan1 = new UnderlineSpan();
        spanableInfo.setSpan(underlineSpan0,content2Start,content2Start+content2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(underlineSpan1,content3Start,content3Start+content3.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyDialogLog.setText(spanableInfo);
        // Without LinkMovementMethod the ClickableSpans would not get taps, and the text would
        // only look like links.
        privacyDialogLog.setMovementMethod(LinkMovementMethod.getInstance());
        privacyDialogCancle.setOnClickListener(this);
        privacyDialogTo.setOnClickListener(this);
        privacyDialogSure.setOnClickListener(this);
    }

    @Override
    public int[] getDialogWH() {
        // Index 0 is the width and index 1 the height, both pixel sizes read from dimens.
        int[] dialogWH = new int[2];
        dialogWH[0]=mActivity.getResources().getDimensionPixelSize(R.dimen.privacy_dialog_fragment_w);
        dialogWH[1]=mActivity.getResources().getDimensionPixelSize(R.dimen.privacy_dialog_fragment_h);
        return dialogWH;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.privacy_dialog_to:
                // This button opens the agreement in WebActivity directly, not through the host's
                // web fragment like the inline links.
                creatShowWebFragment();
                break;
            case R.id.privacy_dialog_sure:
                // The preference is stored before dismissing. HomeAcitivty has no follow-up step
                // here, so under that host accepting only saves the flag and closes.
                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"),true);
                if(mActivity instanceof StratActivity){
                    ((StratActivity)mActivity).init();
                }else if(mActivity instanceof HomeAcitivty){

                }
                dismissAllowingStateLoss();
                break;
            case R.id.privacy_dialog_cancle:
                // Cancel dismisses first and then notifies the host. onKey repeats these steps for
                // the Back key.
                dismissAllowingStateLoss();
                if(mActivity instanceof StratActivity){
                    ((StratActivity)mActivity).privacyCancle();
                }else if(mActivity instanceof HomeAcitivty){
                    PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"),false);
                    ((HomeAcitivty)mActivity).privacyCancle();
                }
                break;
        }
    }

    /**
     * Starts WebActivity with type 0, the user agreement title and the privacy agreement URL after
     * it passes through Utils.userAgreementAndPrivacyCN_TW.
     */
    private void creatShowWebFragment(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        bundle.putString("title",mActivity.getResources().getString(R.string.user_agreement));
        bundle.putString("url",Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back acts exactly like the cancel button. Returning true consumes the key so the
        // dialog's default Back handling does not also run, while other keys return false and keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            if(mActivity instanceof StratActivity){
                ((StratActivity)mActivity).privacyCancle();
            }else if(mActivity instanceof HomeAcitivty){
                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"),false);
                ((HomeAcitivty)mActivity).privacyCancle();
            }
        return true;
        }
        return false;
    }

}
