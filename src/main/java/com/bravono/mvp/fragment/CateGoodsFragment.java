/*
 * Shows a two-pane category screen with a left list of categories and a right list of goods, kept
 * in step by index. Picking a left item jumps the right list to the same position. Scrolling the
 * right list marks the left item at the right list's first visible position and scrolls the left
 * list to it. Data comes from the injected presenter, which init starts through onRetry, and the
 * two view methods at the end replace each adapter's contents.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.common.fragment.BaseDaggerFragment;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.adapter.CateLeftAdapter;
import com.bravono.adapter.CateRightAdapter;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.mvp.contract.CateCategoryContract;
import com.bravono.mvp.presenter.CateGoodsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CateGoodsFragment extends BaseDaggerFragment implements CateCategoryContract.CateCategoryView
{
  private CateLeftAdapter mLeftAdapter;

  private LinearLayoutManager mLeftManager;

  private CateRightAdapter mRightAdapter;

  private LinearLayoutManager mRightManager;

  @BindView(R.id.cate_goods_left_recycler_view)
  RecyclerView mLeftView;

  @BindView(R.id.cate_goods_right_recycler_view)
  RecyclerView mRightView;

  @Inject
  CateGoodsPresenter mPresenter;

  public static CateGoodsFragment newInstance()
  {
    return new CateGoodsFragment();
  }

  protected int getLayoutId()
  {
    return R.layout.fragment_cate_goods;
  }

  protected void init(Bundle paramBundle)
  {
    // Both managers are kept in fields because the listeners below drive each list from the other.
    mLeftManager = new LinearLayoutManager(self);
    mLeftManager.setOrientation(LinearLayoutManager.VERTICAL);
    mLeftView.setLayoutManager(mLeftManager);
    mRightManager = new LinearLayoutManager(self);
    mRightManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRightView.setLayoutManager(mRightManager);
    mLeftAdapter = new CateLeftAdapter(new ArrayList());
    mLeftView.setAdapter(mLeftAdapter);
    this.mLeftAdapter.setOnSelectedListener(new CateLeftAdapter.LeftSelectedListener()
    {
      public void onItemSelected(int position, CateGoodsInfo item)
      {
        // Analytics gets a 1-based floor number: picking the item at index 3 reports 4, and the
        // right list then jumps to its position 3.
        AnalyticsHelper.getInstance().trackFloorItem(position + 1);
        mRightManager.scrollToPositionWithOffset(position, 0);
        mRightManager.setStackFromEnd(true);
      }
    });
    this.mRightAdapter = new CateRightAdapter(new ArrayList());
    this.mRightView.setAdapter(this.mRightAdapter);
    this.mRightView.addOnScrollListener(new RecyclerView.OnScrollListener()
    {
      public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        // This returns RecyclerView.NO_POSITION (-1) when the list shows nothing, and that value
        // is passed on unchanged.
        int position = mRightManager.findFirstVisibleItemPosition();
        mLeftAdapter.setSelectedIndex(position);
        mLeftManager.scrollToPositionWithOffset(position, 0);
        mLeftManager.setStackFromEnd(false);
      }
    });
    // Starts the first load only after both adapters and listeners exist.
    onRetry();
  }

  public void onRetry()
  {
    mPresenter.init();
  }

  public void initLeftList(List<CateGoodsInfo> data)
  {
    mLeftAdapter.setNewData(data);
  }

  public void initRightList(List<CateGoodsInfo> data)
  {
    mRightAdapter.setNewData(data);
  }
}
