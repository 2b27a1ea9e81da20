/*
 * Shows the goods of a category pair. The intent carries a parent id and a child id, the presenter
 * resolves them, and initTab() fills the tab strip and puts a CateTabFragment in the content area.
 * Choosing a tab updates the presenter, swaps the fragment and syncs the drop-down picker, while
 * choosing in the drop-down goes to the presenter's selectCate. The toolbar filter button toggles
 * the drop-down, and mChildId tracks the current child so onRetry() reloads the same selection.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.bravono.R;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.mvp.contract.CateGoodsTabContract;
import com.bravono.mvp.fragment.CateTabFragment;
import com.bravono.mvp.presenter.CateDetailPresenter;
import com.bravono.widget.CateTabView;
import com.bravono.widget.DropDownCateView;

import javax.inject.Inject;

/**
 *    desc   : 商品二级分类
 */
public class CateDetailActivity extends BaseExtraActivity implements CateGoodsTabContract.CateDetailView {

    /**
     * Extra keys shared by start() and init().
     */
    private static final String KEY_CATE_ID = "key_parent_cate_id";
    private static final String KEY_CHILD_CATE_ID = "key_child_cate_id";

    @Inject
    CateDetailPresenter mPresenter;

    @BindView(R.id.cate_detail_tab_layout)
    CateTabView mTabView;

    @BindView(R.id.cate_detail_cate_view)
    DropDownCateView mCateView;

    private String mParentId;
    private String mChildId;

    /**
     * Either id may be null; only fast repeated taps are filtered here.
     */
    public static void start(Context context, String parentCateId, String childCateId){

        if (ClickUtil.isFastClick()){
            return;
        }

        Intent intent = new Intent(context,CateDetailActivity.class);
        intent.putExtra(KEY_CATE_ID,parentCateId);
        intent.putExtra(KEY_CHILD_CATE_ID,childCateId);
        context.startActivity(intent);
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_cate_detail_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes, but the setup below still runs with both ids null.
        if (bundle != null){
            mParentId = bundle.getString(KEY_CATE_ID);
            mChildId = bundle.getString(KEY_CHILD_CATE_ID);
            mPresenter.onTabSelected(mParentId,mChildId);
        }else {
            finish();
        }

        // The title stays empty until the presenter supplies one through showTitle().
        setBarTitle("");

        // The picker gets the raw ids here and the full CateGoodsInfo objects later, from the tab
        // listener.
        mCateView.initData(mParentId,mChildId);
        mCateView.setOnSelectedListener(new DropDownCateView.OnSelectedListener() {
            @Override
            public void onSelectedResult(CateGoodsInfo left, CateGoodsInfo right) {
                mPresenter.selectCate(left,right);
            }
        });

        mTabView.setOnCateTabListener(new CateTabView.OnCateTabListener() {
            @Override
            public void onCurrentTab(CateGoodsInfo left, CateGoodsInfo right) {
                // The order is: tell the presenter, swap the fragment, save mChildId so onRetry
                // reloads this child, then sync the picker.
                mPresenter.onRightSelected(left,right);
                showFragment(right);

                mChildId = right.getId();
                mCateView.initData(left,right);
            }
        });

    }

    @Override
    public void onRetry() {
        mPresenter.onTabSelected(mParentId,mChildId);
    }

    @OnClick(R.id.toolbar_cate_detail_filter_btn)
    void onBtnClick(){
        // Fast repeated taps are ignored so the drop-down does not open and close in one burst.
        if (ClickUtil.isFastClick()){
            return;
        }
        if (mCateView.isShowing()) {
            mCateView.hide();
        }else {
            mCateView.show();
        }
    }

    @Override
    public void initTab(CateGoodsInfo left, CateGoodsInfo right) {
        mTabView.setData(left,right);
        showFragment(right);
    }

    @Override
    public void showTitle(String title) {
        setBarTitle(title);
    }

    /**
     * Replaces rather than adds, so only one category list is shown. An empty child id falls back
     * to the parent: a right item with id "" under parent "12" loads "12". A null right item only
     * logs an error.
     */
    private void showFragment(CateGoodsInfo right){
        if (right != null) {
            String subCateId = right.getId();
            subCateId = TextUtils.isEmpty(subCateId) ? mParentId : subCateId;
            getSupportFragmentManager().beginTransaction().replace(R.id.cate_detail_content_view, CateTabFragment.newInstance(subCateId)).commit();
        }else {
            Log.e(TAG, "showFragment: 异常");
        }
    }

}
