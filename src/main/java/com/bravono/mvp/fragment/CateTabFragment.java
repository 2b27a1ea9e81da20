/*
 * Builds a category screen of three tabs, each a CateListFragment for the same category id with
 * sort types 0, 1 and 3. The tabs are paged by a ViewPager, and the sort view is attached to that
 * pager.
 */
package com.bravono.mvp.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.common.bean.TabInfo;
import com.common.adapter.ViewPagerAdapter;
import com.common.fragment.BaseFragment;
import com.bravono.R;
import com.bravono.widget.SortView;

import java.util.ArrayList;
import java.util.List;

public class CateTabFragment extends BaseFragment
{
  private static final String KEY_CATE_ID = "key_cate_id";

  private String mCateId;

  @BindView(R.id.cate_tab_sort_view)
  SortView mSortView;

  @BindView(R.id.cate_tab_viewpager)
  ViewPager mViewPager;

  public static CateTabFragment newInstance(String cateId)
  {
    CateTabFragment fragment = new CateTabFragment();
    Bundle bundle = new Bundle();
    // This is the same key as KEY_CATE_ID, written out as a literal.
    bundle.putString("key_cate_id", cateId);
    fragment.setArguments(bundle);
    return fragment;
  }

  protected int getLayoutId()
  {
    return R.layout.fragment_cate_tab;
  }

  protected void init(Bundle paramBundle)
  {
    if (getArguments() != null)
    {
      // Without arguments, the id stays null and every tab gets a null id.
      this.mCateId = getArguments().getString("key_cate_id");
    }
    List<TabInfo> tabInfos = new ArrayList();
    tabInfos.add(new TabInfo("推荐", CateListFragment.newInstance(this.mCateId, 0)));
    tabInfos.add(new TabInfo("热销", CateListFragment.newInstance(this.mCateId, 1)));
    tabInfos.add(new TabInfo("价格", CateListFragment.newInstance(this.mCateId, 3)));
    this.mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabInfos));
    // Keeping as many pages off screen as there are tabs (3) keeps all three list fragments alive
    // while swiping.
    this.mViewPager.setOffscreenPageLimit(tabInfos.size());
    this.mSortView.setViewPager(this.mViewPager);
  }
}
