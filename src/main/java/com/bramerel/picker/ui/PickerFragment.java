/*
 * Shows device images as a three-column grid, one folder at a time, and returns the chosen images
 * to the host activity. init loads every folder through LoaderHelper and hands them to the
 * PhotoHelper singleton. It restores the images named in the PickerManager config as selected,
 * then shows folder 0. Folder switches, single-image picks and preview completion arrive as RxBus
 * events observed on the main thread. Each pick path ends in handleResult, which sets RESULT_OK
 * with the list under MEDIA_RESULT and finishes the activity; selection state lives in
 * PhotoHelper, so the grid and count are redrawn from it on resume and after every refresh.
 */
package com.bramerel.picker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.activity.BaseActivity;
import com.common.decoration.GridDivider;
import com.common.fragment.BaseFragment;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.bramerel.picker.FolderManager;
import com.bramerel.picker.LoaderHelper;
import com.bramerel.picker.PhotoHelper;
import com.bramerel.picker.R;
import com.bramerel.picker.adapter.ImageGridAdapter;
import com.bramerel.picker.bean.ImageFolder;
import com.bramerel.picker.bean.ImageItem;
import com.bramerel.picker.event.CameraEvent;
import com.bramerel.picker.event.FinishEvent;
import com.bramerel.picker.event.FolderClickEvent;
import com.bramerel.picker.utils.CameraHelper;
import com.bramerel.picker.utils.PickerManager;
import com.bramerel.picker.utils.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PickerFragment extends BaseFragment {
    /**
     * Extra key under which handleResult stores the ArrayList of chosen ImageItem objects.
     */
    public static final String MEDIA_RESULT = "MEDIA_RESULT";

    /**
     * Request code passed to CameraHelper.take and checked in onActivityResult.
     */
    public static final int CAMERA_REQUEST = 1;

    /**
     * RecyclerView 的列数
     */
    public static final int DEFAULT_SPAN_COUNT = 3;

    private View mTitleView;
    private RecyclerView recyclerView;
    private TextView title;
    private ImageView mArrowImage;
    private TextView tvSelectTitle;
    private TextView mSelectCountText;

    /**
     * 图片显示控件宽度
     */
    private int imageWidth;

    private ImageGridAdapter adapter;

    /**
     * Folder currently shown; it stays null until the first load delivers folders, which onResume
     * checks before redrawing.
     */
    private ImageFolder mCurrentFolder;

    /**
     * Kept so onDestroy can unsubscribe each of them.
     */
    private Subscription mFolderItemSubscribe;
    private Subscription mImageItemSubscribe;
    private Subscription mFinishSubscribe;

    public static PickerFragment newInstance() {
        return new PickerFragment();
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_picker_grid_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picker;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mTitleView = findViewById(R.id.toolbar_title_view);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        title = (TextView) findViewById(R.id.toolbar_title_text);
        mArrowImage = (ImageView) findViewById(R.id.toolbar_arrow_image);
        mSelectCountText = (TextView) findViewById(R.id.selected_count_text);
        tvSelectTitle = (TextView) findViewById(R.id.iv_select_title);

        int itemSpace = DensityUtil.dp2px(3.0F);
        int screenWidth = DeviceUtils.getScreenWidth();
        // Screen width minus four 3dp gaps (both edges plus two between columns), split over three
        // columns. For example, 1080px at density 3 gives itemSpace 9, so (1080 - 36) / 3 = 348px.
        imageWidth = (screenWidth - (itemSpace * (DEFAULT_SPAN_COUNT + 1))) / DEFAULT_SPAN_COUNT;


        /** 返回 */
        findViewById(R.id.toolbar_back_btn).setOnClickListener(new View.OnClickListener() {
            // Routes through the activity's onCustomBackPressed so the exit confirmation applies
            // to this button too.
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).onCustomBackPressed();
            }
        });

        /** 选择完成 */
        findViewById(R.id.picker_ok_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ImageItem> items = PhotoHelper.getInstance().getCheckImage();
                // With nothing checked the picker stays open; otherwise the whole checked list
                // becomes the result.
                if(ListUtil.isEmpty(items)) {
                    ToastUtils.showToast("你没有选择照片，无法进入下一步");
                } else {
                    handleResult(items);
                }
            }
        });


        GridLayoutManager manager  = new GridLayoutManager(getActivity(), DEFAULT_SPAN_COUNT);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridDivider(DensityUtil.dp2px(3.0F)));

        adapter = new ImageGridAdapter(imageWidth);

        // Only range-change notifications refresh the count here. Full notifyDataSetChanged calls
        // reach onChanged instead, which is why refreshData updates the count itself.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                resetSelectedCountText();
            }
        });

        recyclerView.setAdapter(adapter);

        //设置监听订阅
        initObservable();

        // Load errors are only logged, leaving the grid empty and mCurrentFolder null.
        LoaderHelper.getInstance().getAllFolder(getContext()).subscribe(new Subscriber<List<ImageFolder>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error(TAG, "" + getString(R.string.load_image_error));
            }

            @Override
            public void onNext(List<ImageFolder> imageFolders) {
                onFoldersLoaded(imageFolders);
            }

            public void onFoldersLoaded(List<ImageFolder> imageFolders) {
                PhotoHelper.getInstance().resetAllFolder(imageFolders);
                //恢复配置中已选中的图片
                for (int i = 1; i < imageFolders.size(); i++) {
                    ImageFolder imageFolder = imageFolders.get(i);
                    for (int j = 0; j < imageFolder.getImages().size(); j++) {
                        ImageItem imageItem = imageFolder.getImages().get(j);
                        if(PickerManager.getInstance().getConfig().contains(imageItem.getPath())){
                            PhotoHelper.getInstance().addImageItem(imageFolder, imageItem);
                        }
                    }
                }
                //显示第一个文件夹
                mCurrentFolder = imageFolders.get(0);
                // The list must hold at least one folder, because get(0) throws on an empty list.
                refreshData(mCurrentFolder);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from PreviewActivity can change the shared selection, so the grid and count
        // are rebuilt; before the first load there is nothing to redraw.
        if(mCurrentFolder != null) {
            refreshData(mCurrentFolder);
        }
    }

    private void initObservable() {
        // subscribeOn io combined with observeOn main means each handler below touches views only
        // on the main thread.
        mFolderItemSubscribe = RxBus.getInstance().toObservable(FolderClickEvent.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FolderClickEvent>() {
                    @Override
                    public void call(FolderClickEvent folderClickEvent) {
                        onFolderClick(folderClickEvent);
                    }

                    public void onFolderClick(FolderClickEvent event) {
                        // The event's position indexes the folder list stored in PhotoHelper by
                        // resetAllFolder.
                        ImageFolder folder = PhotoHelper.getInstance().getImageFolder(event.getPosition());
                        refreshData(folder);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onFolderClickError(throwable);
                    }

                    public void onFolderClickError(Throwable e) {

                    }
                });
        RxBus.getInstance().addSubscription(this, mFolderItemSubscribe);

        mImageItemSubscribe = RxBus.getInstance().toObservable(ImageItem.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ImageItem>() {
                    @Override
                    public void call(ImageItem item) {
                        onImageItemSelected(item);
                    }

                    public void onImageItemSelected(ImageItem imageItem) {
                        // A single ImageItem posted on the bus ends picking at once with a
                        // one-element result, whatever else is checked.
                        ArrayList<ImageItem> selected =  new ArrayList<>();
                        selected.add(imageItem);
                        handleResult(selected);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onImageItemSelectError(throwable);
                    }

                    public void onImageItemSelectError(Throwable e) {
                    }
                });
        RxBus.getInstance().addSubscription(this, mImageItemSubscribe);

        mFinishSubscribe = RxBus.getInstance().toObservable(FinishEvent.class).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        onFinishEvent(finishEvent);
                    }

                    public void onFinishEvent(FinishEvent event) {
                        // Posted by PreviewActivity when its finish button is pressed; returns
                        // everything currently checked.
                        ArrayList<ImageItem> selected = PhotoHelper.getInstance().getCheckImage();
                        handleResult(selected);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onFinishError(throwable);
                    }

                    public void onFinishError(Throwable e) {
                    }
                });
        RxBus.getInstance().addSubscription(this, mFinishSubscribe);
    }


    private void refreshData(ImageFolder folder) {
        // Also reached from onResume and the folder-click handler. Each call rebuilds the folder
        // popup and the count from PhotoHelper.
        mCurrentFolder = folder;
        title.setText(mCurrentFolder.getName());
        adapter.setData(mCurrentFolder);
        adapter.notifyDataSetChanged();
        initPopWindow();
        resetSelectedCountText();
    }

    private void initPopWindow() {
        // A fresh FolderManager is created and bound to the title view on every call. Its listener
        // flips the arrow between up and down as the popup shows or hides.
        FolderManager mFolderManager = new FolderManager();
        mFolderManager.setOnFolderListener(new FolderManager.OnFolderListener() {
            @Override
            public void showOrDismiss(boolean isShow) {
                if(isShow) {
                    mArrowImage.setImageResource(R.drawable.picker_arrow_up);
                } else{
                    mArrowImage.setImageResource(R.drawable.picker_arrow_down);
                }
            }
        });
        mFolderManager.init(mTitleView);
    }

    private void resetSelectedCountText() {
        // The counter badge shows only for a positive count. The finish label takes one colour
        // when at least one image is checked and the other when none are.
        int count = PhotoHelper.getInstance().selectedSize();
        if(count > 0) {
            mSelectCountText.setText(String.valueOf(count));
            mSelectCountText.setVisibility(View.VISIBLE);
            tvSelectTitle.setTextColor(Color.parseColor("#ff4a52"));
        } else {
            mSelectCountText.setVisibility(View.GONE);
            tvSelectTitle.setTextColor(Color.parseColor("#9da0a4"));
        }
        // The folder popup is rebuilt here as well, so it is also rebuilt whenever the adapter
        // reports a range change.
        initPopWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns another result code and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST) {
            handleCameraResult();
        }
    }

    private void handleCameraResult() {
        // CameraHelper.take was given this fragment, so the result lands here together with the
        // file that helper prepared.
        File cameraFile = CameraHelper.getTakeImageFile();
        // notify system the image has change
        CameraHelper.scanPic(getActivity(), cameraFile);
        // scanPic above makes the new file known to the media system. The item is then built with
        // id 0 and the current time.
        ImageItem imageItem = new ImageItem(0, cameraFile.getAbsolutePath()
                , cameraFile.getName(), System.currentTimeMillis());
        // The first call inserts the item at index 0 of folder 0. The second is the same
        // folder-and-item call the preview's check box uses to select an image, so the new photo
        // starts selected.
        PhotoHelper.getInstance().addImageItem(0, 0, imageItem);
        PhotoHelper.getInstance().addImageItem(PhotoHelper.getInstance().getImageFolder(0), imageItem);
        // Posting a FolderClickEvent for position 0 reuses the folder-click subscription, which
        // redraws folder 0 on the main thread.
        RxBus.getInstance().post(new FolderClickEvent(0, PhotoHelper.getInstance().getImageFolder(0)));
    }

    private void handleResult(ArrayList<ImageItem> items) {
        Intent intent = new Intent();
        // The caller receives the list under MEDIA_RESULT, and the host activity closes
        // immediately after.
        intent.putExtra(MEDIA_RESULT, items);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each subscription is released only while still active, so ones that have already ended
        // are left alone.
        if(!mFolderItemSubscribe.isUnsubscribed()) {
            mFolderItemSubscribe.unsubscribe();
        }
        if(!mImageItemSubscribe.isUnsubscribed()) {
            mImageItemSubscribe.unsubscribe();
        }
        if(!mFinishSubscribe.isUnsubscribed()) {
            mFinishSubscribe.unsubscribe();
        }
    }

    /**
     * 摄像逻辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CameraEvent event) {
        // Example: with a maximum of 9 and 9 images checked, the camera is refused with a toast.
        // Below that, CameraHelper starts a capture that replies to onActivityResult with
        // CAMERA_REQUEST.
        int value =  PickerManager.getInstance().getConfig().getMaxValue();
        if (PhotoHelper.getInstance().selectedSize() == value) {
            ToastUtils.showToast("每个动态最多只支持" + value + "张图片哦");
        } else {
            //摄像
            CameraHelper.take(PickerFragment.this, PickerFragment.CAMERA_REQUEST);
        }
    }

}
