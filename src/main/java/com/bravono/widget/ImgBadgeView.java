/*
 * A layout that shows a number in its count_txt view and hides itself when the number is too small
 * to be worth showing.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.common.widget.BaseLayout;
import com.bravono.R;

public class ImgBadgeView extends BaseLayout {
    @BindView(R.id.count_txt)
    TextView mCountTxt;

    public ImgBadgeView(@NonNull Context context) {
        super(context);
    }

    public ImgBadgeView(@NonNull AppCompatActivity context) {
        super(context);
    }

    public ImgBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_img_badge;
    }

    /**
     * The view is shown only when count is at least 2, with the number written as text, so 2 shows
     * "2". A count of 1, 0 or a negative hides the whole view with GONE, so it takes no layout
     * space. The old text stays in place while the view is hidden.
     */
    public void setCount(int count) {
        if (count > 1) {
            setVisibility(VISIBLE);
            mCountTxt.setText("" + count);
        } else {
            setVisibility(GONE);
        }
    }
}
