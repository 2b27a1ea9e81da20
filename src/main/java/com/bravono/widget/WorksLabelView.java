/*
 * Tappable label that hides itself when given no text and otherwise shows that text. A tap logs an
 * analytics event. When the network is connected it opens SearchActivity with the label; otherwise
 * it shows a no-network toast.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.manager.AnalyticsHelper;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.mvp.activity.SearchActivity;

public class WorksLabelView extends BaseLayout {

    @BindView(R.id.works_label_text)
    TextView mLabelText;

    /**
     * Last non-empty label passed to setLabel; null until then.
     */
    private String mLabel;

    public WorksLabelView(@NonNull Context context) {
        super(context);
    }

    public WorksLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WorksLabelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_works_label;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // The listener reads mLabel at click time, so it searches with whatever label was set
        // last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().onEvent("ss_dtlb_zp");
                if (NetworkUtils.isConnected()) {
                    SearchActivity.start(getContext(), mLabel);
                } else {
                    ToastUtils.showToast(R.string.network_not_work);
                }
            }
        });
    }

    public void setLabel(String label) {
        // A null or empty label hides the view and keeps the earlier mLabel and text.
        if (TextUtils.isEmpty(label)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mLabel = label;
            mLabelText.setText(label);
        }
    }
}
