/*
 * A confirm/cancel dialog whose text, request code and confirm-only mode are set through
 * initContent before it is shown. On confirm it calls back whichever host applies, checked in a
 * fixed order. Cancel, or a cancel-style dismissal, just closes it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.StratActivity;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import butterknife.BindView;

/**
 * Asks the user to confirm. Confirm calls back the host with the request code; cancel only closes.
 */
public class SureCancleDialogFragment extends BaseDialogFragment {
    @BindView(R.id.sure_cancle_content)
    TextView sureCancleContent;
    @BindView(R.id.sure_cancle_cancle)
    TextView sureCancleCancle;
    @BindView(R.id.sure_cancle_sure)
    TextView sureCancleSure;

    private CharSequence content;
    private int requestCode;
    private boolean onlySure;

    /** onlySure: confirm alone, without cancel. */
    public void initContent(CharSequence content, int requestCode, boolean onlySure) {
        this.content = content;
        this.requestCode = requestCode;
        // Must be called before show, because initCreat reads these fields when the view is built.
        this.onlySure = onlySure;
    }

    public void initContent(String content, int requestCode) {
        initContent(content, requestCode, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sure_cancle_dialog_layout;
    }

    @Override
    public void initCreat() {
        sureCancleContent.setText(content);
        sureCancleCancle.setVisibility(onlySure ? View.GONE : View.VISIBLE);
        // In confirm-only mode, Back and outside taps also cannot close the dialog, so confirm is
        // the only way out.
        setCancelable(!onlySure);
        sureCancleCancle.setOnClickListener(this);
        sureCancleSure.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // Dismisses first for either button; a cancel tap stops here.
        dismissAllowingStateLoss();
        if (v.getId() == R.id.sure_cancle_sure) {
            Fragment parent = getParentFragment();
            // A parent MyFragment is checked before the host activity. StratActivity's select
            // takes no request code, while HomeAcitivty's selectSure does.
            if (parent instanceof MyFragment) {
                ((MyFragment) parent).selectSure(requestCode);
            } else if (mActivity instanceof StratActivity) {
                ((StratActivity) mActivity).select();
            } else if (mActivity instanceof HomeAcitivty) {
                ((HomeAcitivty) mActivity).selectSure(requestCode);
            }
        }
    }

    /**
     * Fast second taps are ignored, so a double tap confirms only once.
     */
    @Override
    public void onFastClick(View v) {
    }
}
