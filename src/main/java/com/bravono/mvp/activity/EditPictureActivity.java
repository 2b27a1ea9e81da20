/*
 * Lets the user page through a set of photos, apply a filter or edit tags on each, and then either
 * forward the edited set to PublishActivity or return the plain image paths through an
 * EditPicBackEvent. The static starters put either a PublicSkipInfo or raw extras into the Intent.
 * init unpacks them and hands the photos to the presenter, which calls back setViewPagerAdapter to
 * build the pager. mPictureAdapter, set there, is the state that most other methods read, and
 * isBackEnable stays false until it exists. mFromType, read at launch, decides on back whether the
 * screen goes forward to publishing or back to the picker.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.bravono.R;
import com.bravono.adapter.PicFilterAdapter;
import com.bravono.adapter.PictureAdapter;
import com.bravono.entity.EditPicInfo;
import com.bravono.entity.PublicSkipInfo;
import com.bravono.enumerate.PicFilterType;
import com.bravono.event.AddTagEvent;
import com.bravono.event.EditPicBackEvent;
import com.bravono.event.EditPicChangeModeEvent;
import com.bravono.event.PublishEvent;
import com.bravono.mvp.contract.EditPicContract;
import com.bravono.mvp.presenter.EditPicPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPictureActivity extends BaseExtraActivity implements EditPicContract.EditPicView {

    /**
     * Intent extra keys; init reads KEY_PUBLIC_SKIP_INFO first and falls back to the other keys
     * only when it is absent.
     */
    private final static String KEY_CURRENT_PHOTO_INDEX = "key_current_photo_index";
    private final static String KEY_PHOTOS = "key_photos";
    private final static String KEY_PHOTOS_FROM_PUBLISH = "key_photos_from_publish";
    private final static String KEY_PUBLIC_SKIP_INFO = "key_public_skip_info";
    private final static String KEY_FROM_TYPE = "key_from_type";


    @BindView(R.id.edit_picture_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.edit_picture_filter_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_picture_label_hint_view)
    View mLabelView;
    @BindView(R.id.edit_picture_label_no_tags_view)
    View mLabelNoTagsView;
    @BindView(R.id.edit_picture_label_have_tags_view)
    View mLabelHaveTagsView;
    @BindView(R.id.edit_picture_filter_view)
    TextView mFilterText;
    @BindView(R.id.edit_picture_label_view)
    TextView mLabelText;
    @BindView(R.id.custom_toolbar_next_btn)
    TextView mNextBtn;

    private PictureAdapter mPictureAdapter;
    private PicFilterAdapter mFilterAdapter;
    /**
     * Becomes true only in setViewPagerAdapter; until then onCustomBackPressed ignores back
     * presses.
     */
    private boolean isBackEnable = false;
    /**
     * Set only when the screen is launched with a PublicSkipInfo; otherwise it stays null and is
     * passed on as null on both exit paths.
     */
    private String mHomeRam;
    /**
     * Chooses the back behaviour in onCustomBackPressed and is forwarded to PublishActivity, with
     * 5 rewritten to 4.
     */
    private int mFromType=0;

    @Inject
    EditPicPresenter mPresenter;

    /**
     * Each starter does nothing when ClickUtil.isFastClick() reports a repeated tap, so a double
     * tap opens one screen. This variant and startFromPublish(Context, PublicSkipInfo) build the
     * same Intent.
     */
    public static void start(Context context, PublicSkipInfo publicSkipInfo) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, EditPictureActivity.class);
            intent.putExtra(KEY_PUBLIC_SKIP_INFO, publicSkipInfo);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, ArrayList<String> photos) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, EditPictureActivity.class);
            intent.putExtra(KEY_PHOTOS, photos);
            intent.putExtra(KEY_FROM_TYPE, 0);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, ArrayList<String> photos,int fromType ) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, EditPictureActivity.class);
            intent.putExtra(KEY_PHOTOS, photos);
            intent.putExtra(KEY_FROM_TYPE,fromType);
            context.startActivity(intent);
        }
    }

    /**
     * Reopens the editor on photos that already carry edits, with currentIndex as the page to show
     * first.
     */
    public static void startFromPublish(Context context, ArrayList<EditPicInfo> photos, int currentIndex,int fromType) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, EditPictureActivity.class);
            intent.putExtra(KEY_PHOTOS_FROM_PUBLISH, photos);
            intent.putExtra(KEY_CURRENT_PHOTO_INDEX, currentIndex);
            intent.putExtra(KEY_FROM_TYPE, fromType);
            context.startActivity(intent);
        }
    }

    public static void startFromPublish(Context context, PublicSkipInfo publicSkipInfo) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, EditPictureActivity.class);
            intent.putExtra(KEY_PUBLIC_SKIP_INFO, publicSkipInfo);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_edit_picture;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_picture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Only requests a collection before the photos are loaded; the JVM may ignore it.
        System.gc();

        int photoSize = 0;
        if (getIntent().getExtras() != null) {

            PublicSkipInfo publicSkipInfo = (PublicSkipInfo) getIntent().getSerializableExtra(KEY_PUBLIC_SKIP_INFO);
            List<String> photos;
            List<EditPicInfo> editPhotos;
            int currentIndex;
            // Without a PublicSkipInfo the raw extras are read: a non-empty path list wins,
            // otherwise the EditPicInfo list and its start index are used.
            if (publicSkipInfo == null) {
                mFromType= getIntent().getIntExtra(KEY_FROM_TYPE,0);
                photos = (List<String>) getIntent().getSerializableExtra(KEY_PHOTOS);
                if (ListUtil.isEmpty(photos)) {
                    editPhotos = (List<EditPicInfo>) getIntent().getSerializableExtra(KEY_PHOTOS_FROM_PUBLISH);
                    currentIndex = getIntent().getIntExtra(KEY_CURRENT_PHOTO_INDEX, 0);
                    mPresenter.init((ArrayList<EditPicInfo>) editPhotos, currentIndex);
                    photoSize = editPhotos.size();
                } else {
                    mPresenter.init((ArrayList<String>) photos);
                    photoSize = photos.size();
                }

            } else {
                // The same choice is made from the PublicSkipInfo fields, which also supply
                // mHomeRam.
                mFromType=publicSkipInfo.getFromType();
                photos = publicSkipInfo.getPhotos();
                if (ListUtil.isEmpty(photos)) {
                    editPhotos = publicSkipInfo.getEditPhotos();
                    currentIndex = publicSkipInfo.getPhoto_index();
                    mPresenter.init((ArrayList<EditPicInfo>) editPhotos, currentIndex);
                    photoSize = editPhotos.size();
                } else {
                    mPresenter.init((ArrayList<String>) photos);
                    photoSize = photos.size();
                }
                mHomeRam = publicSkipInfo.getHomeRam();
            }

            // The title always starts at photo 1 of photoSize, e.g. 1/3 for three photos;
            // onPageSelected rewrites it when the pager moves.
            setBarTitle(String.format("编辑照片(%s/%s)", 1, photoSize));
        } else {
            // finish() does not return early, so the filter list below is still built.
            Log.e(TAG, "没有接收到图片，关闭界面");
            finish();
        }

        // The filter strip lists Nothing, Grayscale and Blur in that order; picking one re-filters
        // only the page the pager currently shows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        List<PicFilterType> picFilterTypes = new ArrayList<>();
        picFilterTypes.add(PicFilterType.Nothing);
        picFilterTypes.add(PicFilterType.Grayscale);
        picFilterTypes.add(PicFilterType.Blur);
        mFilterAdapter = new PicFilterAdapter(picFilterTypes);
        mFilterAdapter.setOnFilterListener(new PicFilterAdapter.OnFilterListener() {
            @Override
            public void onFilterSelected(int position, PicFilterType type) {
                mPictureAdapter.resetFilter(mViewPager.getCurrentItem(), type);
            }
        });
        mRecyclerView.setAdapter(mFilterAdapter);
    }

    @OnClick(R.id.custom_toolbar_next_btn)
    void goto2Publish() {
        // Starts empty so the publish screen receives an empty list if the pager was never built.
        List<EditPicInfo> editInfos = new ArrayList<>();
        if (mPictureAdapter != null) {
            editInfos = mPictureAdapter.getFinalItem();
        }
        // Type 5 is passed on as 4 and every other type unchanged; this screen then closes, so
        // back from publishing does not return here.
        PublishActivity.start(this, new PublicSkipInfo(mFromType==5?4:mFromType,mHomeRam,0,editInfos));
        finish();
    }

    @OnClick(R.id.edit_picture_filter_view)
    void filterViewClick() {
        // Shows the filter strip, hides the tag panel and swaps the two tab label colours;
        // labelViewClick does the mirror image.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLabelView.setVisibility(View.GONE);
        mFilterText.setTextColor(Color.parseColor("#34353a"));
        mLabelText.setTextColor(Color.parseColor("#9da0a4"));
        // mPictureAdapter is created only in setViewPagerAdapter, so a tap before then skips
        // this.
        if (mPictureAdapter != null) {
            mPictureAdapter.setIsLabelEditMode(false);
        }
    }

    @OnClick(R.id.edit_picture_label_view)
    void labelViewClick() {
        mRecyclerView.setVisibility(View.GONE);
        mLabelView.setVisibility(View.VISIBLE);
        mFilterText.setTextColor(Color.parseColor("#9da0a4"));
        mLabelText.setTextColor(Color.parseColor("#34353a"));
        if (mPictureAdapter != null) {
            // Entering tag mode also refreshes the tag hint for the current page.
            mPictureAdapter.setIsLabelEditMode(true);
            checkLabStateView();
        }
    }

    /**
     * Shows the have-tags view when the current page's EditPicInfo has tags and the no-tags view
     * otherwise; it reads mPictureAdapter, so it needs the pager to be built.
     */
    private void checkLabStateView() {
        boolean hasTag = !ListUtil.isEmpty(mPictureAdapter.getItems().get(mViewPager.getCurrentItem()).getTags());
        if (hasTag) {
            mLabelNoTagsView.setVisibility(View.GONE);
            mLabelHaveTagsView.setVisibility(View.VISIBLE);
        } else {
            mLabelNoTagsView.setVisibility(View.VISIBLE);
            mLabelHaveTagsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewPagerAdapter(final List<EditPicInfo> items, final int currentIndex) {
        // Page height is the screen height minus the toolbar and a 190 dp allowance, e.g. a 1920
        // px screen with a 168 px toolbar, where 190 dp is 570 px, leaves 1182 px.
        int photoHeight = DeviceUtils.getScreenHeight() - getToolBarHeight() - DensityUtil.dp2px(190.0F);
        mPictureAdapter = new PictureAdapter(self, items, photoHeight);
        mViewPager.setAdapter(mPictureAdapter);
        // Keeps two pages on each side of the current one alive, so their views are not destroyed
        // and recreated on each swipe.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setBarTitle(String.format("编辑照片(%s/%s)", position + 1, items.size()));
                mPictureAdapter.setCurrentPosition(position);
                mFilterAdapter.setCurrentFilterType(items.get(position).getFilterType());
                checkLabStateView();
            }
        });
        // The listener is attached first so that a jump to a nonzero currentIndex runs it; for
        // index 0 no page change occurs and the title from init stands.
        mViewPager.setCurrentItem(currentIndex);
        // Back is allowed from here on because back2Picker reads mPictureAdapter, which now
        // exists.
        isBackEnable = true;
        // The Next button appears 300 ms after the pager is set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mNextBtn.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishEvent event) {
        finish();
    }

    @Override
    public void onCustomBackPressed() {

        if (isBackEnable) {
            LogUtils.debug(TAG, "mFromType:" + mFromType);
            // Types 1, 2 and 5 go forward to publishing with the edits; type 4 returns to the
            // picker tagged 4; 0, 3 and any other value return tagged 0.
            switch (mFromType) {
                case 0:
                    back2Picker();
                    break;
                case 1:
                    goto2Publish();
                    break;
                case 2:
                    goto2Publish();
                    break;
                case 3:
                    back2Picker();
                    break;
                case 4:
                    back2Picker(mFromType);
                    break;
                case 5:
                    goto2Publish();
                    break;
                default:
                    back2Picker();
                    break;
            }
        } else {
            // The press is dropped with only an error log while isBackEnable is still false.
            Log.e(TAG, "压缩还没有完成，不能后退");
        }
    }

    private void back2Picker() {
        back2Picker(0);
    }

    /**
     * Sends only the image paths, in page order, so filters and tags are not returned. The event
     * is posted before the base back handling so listeners get the paths before this screen
     * closes.
     */
    private void back2Picker(int fromType) {
        ArrayList<String> photos = new ArrayList<>();
        List<EditPicInfo> items = mPictureAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            photos.add(items.get(i).getImg_path());
        }
        EventBus.getDefault().post(new EditPicBackEvent(photos, fromType, mHomeRam));
        super.onCustomBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditPicChangeModeEvent event) {
        labelViewClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddTagEvent event) {
        checkLabStateView();
    }

    @Override
    protected void onDestroy() {
        // Drops the adapter and presenter references before the base teardown.
        mPictureAdapter = null;
        mPresenter = null;
        System.gc();
        super.onDestroy();
    }
}
