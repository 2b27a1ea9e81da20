/*
 * Shows one user's profile page. The page is a scrolling list of that user's items under a profile
 * header, and its toolbar title and follow button appear as the header scrolls away. start()
 * passes the uid in the intent, and init() reads it, builds the list, header and empty-state
 * footer, then asks the injected presenter to search for that uid. The presenter answers through
 * the view callbacks (setItems, addItems, showHeadData, showEmptyView, fail, stop, end).
 * Pull-to-refresh and load-more come back through the RefreshMoreListener methods. Publishing runs
 * from a photo picker to an editing screen, and the editor's return event is matched to this
 * instance through mRam.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.MultiAdapter;
import com.common.divider.BaseItem;
import com.common.listener.DebounceTouchListener;
import com.common.listener.RefreshMoreListener;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.common.widget.ShowView;
import com.bramerel.picker.RxPhotoPicker;
import com.bramerel.picker.bean.ImageItem;
import com.bravono.R;
import com.bravono.entity.HomeBean;
import com.bravono.entity.PublicSkipInfo;
import com.bravono.event.AddAttentionEvent;
import com.bravono.event.CancelAttentionEvent;
import com.bravono.event.DeleteTopicEvent;
import com.bravono.event.EditPicBackEvent;
import com.bravono.event.EditUserInfoEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.event.PublishEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.ActivityStackManager;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.HomeRecommendContract;
import com.bravono.mvp.presenter.HomePresenter;
import com.bravono.widget.AttentionButton;
import com.bravono.widget.HomeFooterView;
import com.bravono.widget.HomeHeadView;
import com.bravono.widget.MoreView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class HomeActivity extends BaseExtraActivity implements RefreshMoreListener, HomeRecommendContract.HomeRecommendView {
    private static final String KEY_UID = "key_uid";

    @Inject
    HomePresenter mPresenter;
    @BindView(R.id.home_show_view)
    ShowView mShowView;
    @BindView(R.id.custom_toolbar_title_text)
    TextView mTitleText;
    @BindView(R.id.custom_toolbar_more_view)
    MoreView mMoreView;
    @BindView(R.id.home_toolbar_attention_btn)
    AttentionButton mAttentionBtn;
    @BindView(R.id.home_toolbar_publish_btn)
    View mPublishBtn;

    /**
     * Header built in code and added to the adapter in init(); its height is the scroll distance
     * over which the toolbar title fades in.
     */
    private HomeHeadView mHeadView;
    /**
     * Footer is not in the adapter by default; showEmptyView() adds it and both setItems() and a
     * non-empty addItems() remove it again.
     */
    private HomeFooterView mFooterView;
    private LinearLayoutManager mManager;
    private MultiAdapter mAdapter;
    private String mUid;
    /**
     * String form of this instance, set once in init(); it travels to the picture editor and comes
     * back in EditPicBackEvent so that only this page answers its own edits.
     */
    private String mRam;

    /**
     * Does nothing on a rapid repeat tap or an empty uid, so a profile page is never opened
     * without a user id.
     */
    public static void start(Context context, String uid) {
        if (!ClickUtil.isFastClick() && !TextUtils.isEmpty(uid)) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra(KEY_UID, uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_home_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        memoryRecycle();
        // Default object string, e.g. the class name plus a hash, which separates this page from
        // other profile pages open at the same time.
        mRam = this+"";
        LogUtils.debug(TAG,"mRam===="+mRam);
        // Registered here and removed in onDestroy(), so the stack manager only holds pages that
        // are still alive.
        ActivityStackManager.getInstance().pushSecondary(this);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mUid = extras.getString(KEY_UID);
            if (TextUtils.isEmpty(mUid)) {
                finish();
            }
        }

        if (TextUtils.isEmpty(mUid)) {
            finish();
        }

        // The publish button is shown only when the profile belongs to the logged-in user;
        // showHeadData() repeats this check after data arrives.
        if (mUid.equals(UserInfoStore.getInstance().getUid())) {
            mPublishBtn.setVisibility(View.VISIBLE);
        } else {
            mPublishBtn.setVisibility(View.GONE);
        }

        initToolBar();

        mManager = new LinearLayoutManager(self);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mShowView.setLayoutManager(mManager);
        mShowView.setOnRefreshMoreListener(this);

        mAdapter = new MultiAdapter(new ArrayList<BaseItem>());
        mShowView.setAdapter(mAdapter);

        mHeadView = new HomeHeadView(this);

        mFooterView = new HomeFooterView(this);
        // Fixed 400dp height so the empty-state footer fills a good part of the screen under the
        // header.
        mFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(400.0F)));
        mFooterView.setUid(mUid);
        // The footer's send button runs the same publish flow as the toolbar button.
        mFooterView.getSendBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishAction();
            }
        });

        mAdapter.addHeaderView(mHeadView);
        // Show the toolbar title and follow button once the header is mostly scrolled away
        mShowView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the first visible position is still a header slot, the header is partly on
                // screen and the scroll offset decides the toolbar state.
                int firstVisibleItemPosition = mManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition < mAdapter.getHeaderLayoutCount()) {
                    int enableDistance = mHeadView.getHeight();
                    // The first child is the header here; its top goes negative as it scrolls up,
                    // so negating it gives the distance scrolled.
                    float moved = -recyclerView.getChildAt(0).getTop();
                    if (moved <= enableDistance) {
                        // Example: header 600px high and top at -400 gives scale 0.67, so the
                        // title shows; top at -200 gives 0.33, so title and follow button hide.
                        float scale = moved * 1.0f / enableDistance;
                        if (scale >= 0 && scale <= 1) {
                            if (scale > 0.5) {
                                // The follow button is never shown on the user's own profile, only
                                // the title.
                                if (mUid.equals(UserInfoStore.getInstance().getUid())) {
                                    mAttentionBtn.setVisibility(View.GONE);
                                } else {
                                    mAttentionBtn.setVisibility(View.VISIBLE);
                                }
                                mTitleText.setVisibility(View.VISIBLE);
                            } else {
                                mAttentionBtn.setVisibility(View.GONE);
                                mTitleText.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mUid.equals(UserInfoStore.getInstance().getUid())) {
                            mAttentionBtn.setVisibility(View.GONE);
                        } else {
                            mAttentionBtn.setVisibility(View.VISIBLE);
                        }
                        mTitleText.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mUid.equals(UserInfoStore.getInstance().getUid())) {
                        mAttentionBtn.setVisibility(View.GONE);
                    } else {
                        mAttentionBtn.setVisibility(View.VISIBLE);
                    }
                    mTitleText.setVisibility(View.VISIBLE);
                }
            }
        });

        // Kicks off the first load for mUid; the same call serves as the retry action.
        onRetry();
    }

    private void initToolBar() {
        // The bar's own title is cleared because the nickname is shown in mTitleText, which
        // appears only after scrolling.
        setBarTitle("");
        mTitleText.setOnTouchListener(new DebounceTouchListener(new DebounceTouchListener.ClickCallback() {
            @Override
            public void onClick(View v) {
                mTitleText.setVisibility(View.GONE);
                // Jumps back to the header before refreshing, so the scroll listener hides the
                // title again once the list moves.
                mManager.scrollToPositionWithOffset(0, 0);
                onRefresh();
            }
        }));
    }

    @Override
    public void onRetry() {
        // Searches by uid, which starts a new result set rather than paging.
        mPresenter.search(mUid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge count each time the page comes back to the front.
        mMoreView.updateCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeSecondary(this);
    }

    @Override
    public void addItems(List<BaseItem> items) {
        // An empty page leaves the list and footer untouched; otherwise the empty-state footer is
        // dropped before the new items are appended.
        if (!ListUtil.isEmpty(items)) {
            mAdapter.removeAllFooterView();
            mAdapter.addData(items);
        }
    }

    @Override
    public void setItems(List<BaseItem> items) {
        // Replaces the whole list; if the presenter then finds nothing it calls showEmptyView() to
        // put the footer back.
        mAdapter.removeAllFooterView();
        mAdapter.setNewData(items);
    }

    @Override
    public void fail() {
        mShowView.loadFail();
    }

    @Override
    public void stop() {
        mShowView.stopLoading();
    }

    @Override
    public void end() {
        mShowView.loadEnd();
    }

    @Override
    public List<BaseItem> getItems() {
        return mAdapter.getData();
    }

    @Override
    public void showHeadData(HomeBean.HomeData output, String userNo) {
        // Follow state and target user number come from the loaded header data; each status change
        // is logged as an analytics event.
        mAttentionBtn.setData(output.getIs_concern(), userNo);
        mAttentionBtn.setOnStatusListener(new AttentionButton.OnStatusListener() {
            @Override
            public void updateStatus(int status) {
                AnalyticsHelper.getInstance().onEvent("gz_grzy");
            }
        });
        // Hidden until the scroll listener decides, so it never shows while the header is fully on
        // screen.
        mAttentionBtn.setVisibility(View.GONE);
        // An empty nickname gets a fixed placeholder title instead of a blank one.
        if (TextUtils.isEmpty(output.getNickname())) {
            mTitleText.setText("还未设置昵称");
        } else {
            mTitleText.setText(String.format("%s ", output.getNickname()));
        }
        mHeadView.setData(output, mUid);

        if (mUid.equals(UserInfoStore.getInstance().getUid())) {
            mPublishBtn.setVisibility(View.VISIBLE);
        } else {
            mPublishBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void gotoTop() {
        mShowView.scrollToTop();
    }

    @Override
    public void showEmptyView() {
        mAdapter.addFooterView(mFooterView);
    }

    @Override
    public void onRefresh() {
        // Reloads the list through the presenter and, in parallel, the unread message count for
        // the more-menu badge.
        mPresenter.refresh();
        //未读消息数
        ReqHelper.loadMsgCount(new StringListener() {
            @Override
            public void onResult(String data) {
                mMoreView.updateCount();
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    @OnClick(R.id.home_toolbar_publish_btn)
    public void publishAction() {
        AnalyticsHelper.getInstance().onEvent("grzy_fbdt");
        // Logged-out users go to login; muted users only get a toast; everyone else reaches the
        // picker.
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (UserInfoStore.getInstance().isForbid()) {
                ToastUtils.showToast("您已被禁言，请联系客服QQ:123456789");
            }else {
                // Multi-select picker with camera allowed, capped at 6 images.
                RxPhotoPicker.of().single(false).camera(true).limit(6).start(self).subscribe(new Subscriber<List<ImageItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ImageItem> imageItems) {
                        handleImages(imageItems);
                    }

                    private void handleImages(List<ImageItem> imageItems) {
                        ArrayList<String> data = new ArrayList<>();
                        for (int i = 0; i < imageItems.size(); i++) {
                            data.add(imageItems.get(i).getPath());
                        }
                        // Cancelling or picking nothing leaves the page as it is; only a non-empty
                        // path list opens the editor.
                        if (!ListUtil.isEmpty(data)) {
                            Log.i(TAG, "选取的原始图片地址信息: " + JsonUtil.toJson(data));
                            // The 4 and mRam carried here are the values onEvent(EditPicBackEvent)
                            // checks to know the edit came from this page.
                            EditPictureActivity.start(self, new PublicSkipInfo(4, mRam, data));
                        }
                    }
                });
            }
        } else {
            LoginActivity.start(self);
        }
    }

    /**
     * Login and logout also refresh the footer and badge, since what the footer shows may change
     * with the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        // 登录成功刷新页面
        mFooterView.refresh();
        mMoreView.updateCount();
        mPresenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // 退出登录之后 刷新页面
        mFooterView.refresh();
        mMoreView.updateCount();
        mPresenter.refresh();
    }

    /**
     * Deleting, publishing, following, unfollowing and editing the profile all reload the list and
     * the badge count, so counts and items stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteTopicEvent event) {
        mMoreView.updateCount();
        // 某篇文章被删除后刷新
        mPresenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent event) {
        mMoreView.updateCount();
        mPresenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAttentionEvent event) {
        mMoreView.updateCount();
        mPresenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelAttentionEvent event) {
        mMoreView.updateCount();
        mPresenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditUserInfoEvent event) {
        mMoreView.updateCount();
        // 更新用户信息后刷新
        mPresenter.refresh();
    }

    /**
     * Has no thread mode, unlike the other handlers, so EventBus delivers it on the thread that
     * posted it.
     */
    @Subscribe
    public void onEvent(EditPicBackEvent event) {
        // Only events tagged 4 and carrying this page's mRam are handled, so other open profile
        // pages and other screens ignore them.
        if (null != event && event.getIndex() == 4) {
            LogUtils.debug(TAG,"mRam:"+mRam+",home ram:"+event.getHomeRam());
            if(mRam.equals(event.getHomeRam())) {
                if (UserInfoStore.getInstance().isLoggedIn()) {
                    if (UserInfoStore.getInstance().isForbid()) {
                        ToastUtils.showToast("您已被禁言，请联系客服QQ:123456789");
                    }else {
                        // Reopens the picker with the editor's photos preselected and an exit
                        // dialog; a new selection goes back to the editor with the same tag, so
                        // the pick-and-edit round trip can repeat.
                        RxPhotoPicker.of()
                                .single(false)
                                .camera(true)
                                .limit(6)
                                .showExitDialog(true)
                                .setSelectedImages(event.getPhotos())
                                .start(self).subscribe(new Subscriber<List<ImageItem>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<ImageItem> imageItems) {
                                handleImages(imageItems);
                            }

                            private void handleImages(List<ImageItem> imageItems) {
                                ArrayList<String> data = new ArrayList<>();
                                for (int i = 0; i < imageItems.size(); i++) {
                                    data.add(imageItems.get(i).getPath());
                                }
                                if (!ListUtil.isEmpty(data)) {
                                    Log.i(TAG, "选取的原始图片地址信息: " + JsonUtil.toJson(data));
                                    EditPictureActivity.start(self, new PublicSkipInfo(4, mRam, data));
                                }
                            }
                        });
                    }
                } else {
                    LoginActivity.start(self);
                }
            }

        }
    }

}
