/*
 * Shows a vertical list of works with a letter side bar for jumping. init only shows loading,
 * while the list, adapter and side bar are set up in onLazyLoad, which then starts loading through
 * the injected presenter. Touching a letter passes it to the presenter. showData and
 * scrollToPosition are the view calls that fill and place the list.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.fragment.BaseDaggerFragment;
import com.bravono.R;
import com.bravono.adapter.CateWorksAdapter;
import com.bravono.entity.WorksItem;
import com.bravono.mvp.contract.CateWorksContract;
import com.bravono.mvp.presenter.CateWorksPresenter;
import com.bravono.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CateWorksFragment extends BaseDaggerFragment implements CateWorksContract.CateWorksView {
    private CateWorksAdapter mAdapter;

    private LinearLayoutManager mManager;

    @BindView(R.id.cate_works_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.cate_works_show_text)
    TextView mShowText;

    @BindView(R.id.cate_works_side_bar)
    SideBar mSideBar;

    @Inject
    CateWorksPresenter mPresenter;

    public static CateWorksFragment newInstance() {
        return new CateWorksFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_works;
    }

    @Override
    protected void init(Bundle bundle) {
        showLoading();
    }

    @Override
    protected void onLazyLoad() {
        mSideBar.setShowTextView(mShowText);
        mSideBar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // The letter goes to the presenter rather than being matched here.
                mPresenter.selectCate(letter);
            }
        });

        // mManager and mAdapter stay null until this runs, so calling showData or scrollToPosition
        // before the lazy load would throw NullPointerException.
        mManager = new LinearLayoutManager(self);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mAdapter = new CateWorksAdapter(new ArrayList<WorksItem>());
        mRecyclerView.setAdapter(mAdapter);

        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.init();
    }

    @Override
    public void showData(List<WorksItem> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void scrollToPosition(int position) {
        // Offset 0 puts the target item at the very top of the list, not merely somewhere on
        // screen.
        mManager.scrollToPositionWithOffset(position, 0);
    }
}
