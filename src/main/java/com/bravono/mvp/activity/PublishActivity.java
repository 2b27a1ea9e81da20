/*
 * Runs the screen for composing a post, which holds a title, a content text with emoji, a grid of
 * up to six pictures and an optional related work. The picture list arrives in intent extras,
 * either inside a PublicSkipInfo or as a bare list, and goes straight to PublishPresenter. If no
 * pictures arrive, the screen closes at once. Control runs in a loop between the two: the activity
 * forwards clicks, back presses and EventBus events to the presenter, and the presenter answers
 * through the PublishView callbacks. Before each jump to EditPictureActivity, the current title,
 * content and selected work are packed into a PublishDraft through loadDraft, and this screen then
 * finishes.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.adapter.DragAndSwipeCallback;
import com.common.decoration.GridDivider;
import com.common.dialog.SimpleDialog;
import com.common.listener.SoftInputOpenListener;
import com.common.util.ClickUtil;
import com.common.util.DensityUtil;
import com.common.util.JsonUtil;
import com.common.util.KeyboardUtils;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.ixlefen.EmojiEvent;
import com.ixlefen.EmojiFilter;
import com.ixlefen.fragments.EmojiFragment;
import com.ixlefen.widget.EmojiEditText;
import com.bramerel.picker.RxPhotoPicker;
import com.bramerel.picker.bean.ImageItem;
import com.bravono.R;
import com.bravono.adapter.PublishPicAdapter;
import com.bravono.cache.WorksInfoHolder;
import com.bravono.entity.EditPicInfo;
import com.bravono.entity.PublicSkipInfo;
import com.bravono.entity.PublishDraft;
import com.bravono.entity.WorksInfo;
import com.bravono.event.PublishAddFilterEvent;
import com.bravono.event.SelectWorksEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.PublishContract;
import com.bravono.mvp.presenter.PublishPresenter;
import com.bravono.widget.EmojiClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * mFromType, mHomeRam and mSelectedInfo are set during init or by later callbacks, and are read
 * again whenever the screen hands off to EditPictureActivity.
 */
public class PublishActivity extends BaseExtraActivity implements PublishContract.PublishView {

    @BindView(R.id.toolbar_right_text_view) TextView mRightText;

    @BindView(R.id.publish_title_edit_text) EmojiClearEditText mTitleEdit;//标题
    @BindView(R.id.publish_title_count_text) TextView mTitleCountText;//标题剩余输入个数
    @BindView(R.id.publish_content_edit_text) EmojiEditText mContentEdit;//内容

    @BindView(R.id.publish_pic_recycler_view) RecyclerView mPicRecyclerView;//图片

    @BindView(R.id.publish_related_works_info_view) TextView mWorkInfoText;//关联作品信息

    @BindView(R.id.publish_emoji_view) View mEmojiView;//表情选择框
    @BindView(R.id.publish_bottom_menu_bar) View mBottomBar;//底部菜单
    @BindView(R.id.publish_menu_emoji) ImageView mEmojiImage;//表情图标

    /**
     * Mirrors the content field's focus so the click listener can tell whether the field already
     * held focus, because a click on a focused field fires no new focus change.
     */
    private boolean mContentEditFocus = false;

    private static final String KEY_PUBLIC_SKIP_INFO = "key_public_skip_info";
    private static final String KEY_PHOTOS = "key_photos";
    private static final String KEY_FROM_TYPE = "key_from_type";

    /**
     * Read from KEY_FROM_TYPE or from PublicSkipInfo, and 0 when neither supplies it. Its value
     * picks which EditPictureActivity.startFromPublish overload the hand-off methods use.
     */
    private int mFromType = 0;//来源

    @Inject
    PublishPresenter mPresenter;

    /**
     * The launch happens only when ClickUtil.isFastClick returns false, so a rapid second tap
     * opens nothing.
     */
    public static void start(Context ctx, PublicSkipInfo info) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(ctx, PublishActivity.class);
            intent.putExtra(KEY_PUBLIC_SKIP_INFO, info);
            ctx.startActivity(intent);
        }
    }

    public static void start(Context ctx, List<EditPicInfo> photos) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(ctx, PublishActivity.class);
            // The cast throws ClassCastException unless the caller passes a Serializable List
            // implementation such as ArrayList.
            intent.putExtra(KEY_PHOTOS, (Serializable) photos);
            ctx.startActivity(intent);
        }
    }

    public static void start(Context ctx, List<EditPicInfo> photos, int fromType) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(ctx, PublishActivity.class);
            intent.putExtra(KEY_PHOTOS, (Serializable) photos);
            intent.putExtra(KEY_FROM_TYPE, fromType);
            ctx.startActivity(intent);
        }
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_right_text_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    /**
     * Assigned only on the PublicSkipInfo path, so it stays null when the screen is started with a
     * bare photo list, and it is passed on unchanged.
     */
    private String mHomeRam;

    @Override
    protected void init(Bundle savedInstanceState) {
        //垃圾回收
        System.gc();

        // The return is needed because the lines below read extras and call the presenter.
        if (getIntent().getExtras() == null) {
            Log.e(TAG, "没有接收到图片，关闭界面");
            finish();
            return;
        }

        PublicSkipInfo info = (PublicSkipInfo) getIntent().getSerializableExtra(KEY_PUBLIC_SKIP_INFO);

        // A PublicSkipInfo extra wins. KEY_PHOTOS and KEY_FROM_TYPE are consulted only when it is
        // absent.
        if (info == null) {
            List<EditPicInfo> photos = (List<EditPicInfo>) getIntent().getSerializableExtra(KEY_PHOTOS);
            mFromType = getIntent().getIntExtra(KEY_FROM_TYPE, 0);
            if (ListUtil.isEmpty(photos)) {
                Log.e(TAG, "没有接收到图片，关闭界面");
                finish();
                return;
            }
            Log.i(TAG, "发布初始图片列表：" + JsonUtil.toJson(photos));
            mPresenter.setPics(photos);
        } else {
            List<EditPicInfo> photos = info.getEditPhotos();
            mFromType = info.getFromType();
            if (ListUtil.isEmpty(photos)) {
                Log.e(TAG, "没有接收到图片，关闭界面");
                finish();
                return;
            }
            Log.i(TAG, "发布初始图片列表：" + JsonUtil.toJson(photos));
            mPresenter.setPics(photos);
            mHomeRam = info.getHomeRam();
        }

        mRightText.setText("发布");

        // Four pictures per row in a vertical grid.
        GridLayoutManager manager = new GridLayoutManager(self, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mPicRecyclerView.setLayoutManager(manager);

        mPicRecyclerView.addItemDecoration(new GridDivider(DensityUtil.dp2px(8.0F)));

        //标题编辑监听
        mTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint counts down from 30, so typing "hello" shows 25.
                mTitleCountText.setText(30 - s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //内容监听
        mContentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.debug(TAG, "hasFocus=====" + hasFocus);
                mContentEditFocus = hasFocus;
                if (hasFocus) { //如果到了点击内容编辑区域获取焦点就显示出发布菜单栏
                    mBottomBar.setVisibility(View.VISIBLE);
                    if (mEmojiView.getVisibility() != View.GONE) {//如果emoji View是显示的，隐藏
                        hideEmojiView();
                    }
                } else {
                    mBottomBar.setVisibility(View.GONE);
                    hideEmojiView();
                }
            }
        });
        mContentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-shows the bar when the content field is tapped while it already has focus,
                // for example after emojiFinishClicked hid the bar without clearing focus.
                if (mContentEditFocus) {
                    mBottomBar.setVisibility(View.VISIBLE);
                    if (mEmojiView.getVisibility() != View.GONE) {//如果emoji View是显示的，隐藏
                        hideEmojiView();
                    }
                }
            }
        });

        // The title cursor stays hidden until the first tap on the title, and it is never hidden
        // again afterwards.
        mTitleEdit.setCursorVisible(false);
        mTitleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleEdit.setCursorVisible(true);
            }
        });

    }

    @OnClick(R.id.publish_related_works_view) void relatedWorksClick() {
        // Passes the id of the currently selected work, or an empty string when nothing is
        // selected.
        if (mSelectedInfo != null) {
            RelatedWorksActivity.start(self, mSelectedInfo.getId());
        } else {
            RelatedWorksActivity.start(self, "");
        }
    }

    @OnClick(R.id.toolbar_right_text_view) void publishBtnClick() {
        // When the profile is incomplete, the user is sent to CompleteInfoActivity and nothing is
        // checked or saved.
        if (UserInfoStore.getInstance().isProfileIncomplete()) {
            CompleteInfoActivity.start(self);
        } else {
            String title = mTitleEdit.getText().toString();
            // Only the title is screened for emoji. The content is sent as typed.
            if (EmojiFilter.containsInvalidChars(title)) {
                ToastUtils.showToast("标题不能含有表情");
                return;
            }
            String content = mContentEdit.getText().toString();
            // Publishing goes through the presenter's saveDraft, and publishFinish is the callback
            // that carries the resulting id.
            mPresenter.saveDraft(title, content);
        }
    }

    @OnClick(R.id.publish_menu_emoji) void smileClick() {
        if (mEmojiView.getVisibility() == View.GONE) {
            LogUtils.debug(TAG, "smileClick   View.GONE");
            if (isSoftInputOpen()) {//如果键盘开着，先隐藏键盘，并添加监听
                KeyboardUtils.hideKeyboard(PublishActivity.this);
                // The panel is shown only after the keyboard reports that it has closed. The
                // listener then removes itself, so it fires once.
                setOnSoftInputOpenListener(new SoftInputOpenListener() {

                    @Override
                    public void onSoftInputOpen(boolean keyboard) {
                        if (!keyboard) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.publish_emoji_view, EmojiFragment.newInstance()).commit();
                            mEmojiView.setVisibility(View.VISIBLE);
                            // The menu icon swaps to the input resource while the panel is shown,
                            // and hideEmojiView swaps it back.
                            mEmojiImage.setImageResource(R.mipmap.dynamic_detail_input);
                            setOnSoftInputOpenListener(null);
                        }
                    }
                });
            } else {
                mEmojiImage.setImageResource(R.mipmap.dynamic_detail_input);
                getSupportFragmentManager().beginTransaction().replace(R.id.publish_emoji_view, EmojiFragment.newInstance()).commit();
                mEmojiView.setVisibility(View.VISIBLE);
                setOnSoftInputOpenListener(null);
            }
        } else {
            // Closing the panel brings the keyboard back onto the content field if it is not
            // already open.
            LogUtils.debug(TAG, "smileClick   View.VISIABLE");
            hideEmojiView();
            if (!isSoftInputOpen()) {
                KeyboardUtils.showKeyboard(mContentEdit);
            }
        }

    }


    //表情选中事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojiEvent event) {
        // Emoji input and deletion always target the content field, never the title. Commands
        // other than these two are ignored.
        if (event.getCommand().equals("input_cmd")) {
            EmojiFragment.input(mContentEdit, event.getEmoji());
        }
        if (event.getCommand().equals("delete_cmd")) {
            EmojiFragment.backspace(mContentEdit);
        }
    }

    /**
     * Set only by showWorksInfo, either from the presenter or from a restored draft, and copied
     * into every saved draft.
     */
    private WorksInfo mSelectedInfo;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectWorksEvent event) {
        LogUtils.debug(TAG, "SelectWorksEvent");
        if (event != null) {
            // The chosen work is cached in the WorksInfoHolder singleton before the presenter is
            // asked to load it.
            WorksInfoHolder.getInstance().setInfo(event.getInfo());
            mPresenter.loadWorks(event.getInfo());
        }
    }

    @Override
    public void showWorksInfo(WorksInfo info) {
        // Assigned before the null check, so a null argument also clears the selection as well as
        // hiding the label.
        mSelectedInfo = info;
        if (null != info) {
            LogUtils.debug(TAG, "showWorksInfo:" + JsonUtil.toJson(info));
            mWorkInfoText.setText(info.getTitle());
            mWorkInfoText.setVisibility(View.VISIBLE);
        } else {
            LogUtils.debug(TAG, "showWorksInfo: null");
            mWorkInfoText.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming passes the picture to the presenter, while cancel only closes the dialog.
     */
    private void showDeleteDialog(final EditPicInfo info) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setMessage("确定删除这张图片吗？");
        dialog.setRightBtn("确定", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {
                mPresenter.addPic(info);
            }
        });
        dialog.setLeftBtn("取消", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {}
        });
        dialog.show(self);
    }

    @Override
    public void showPhotoView(final List<EditPicInfo> pics, boolean hasAddBtn) {
        // An empty list hides the grid but leaves the old adapter attached.
        if (ListUtil.isEmpty(pics)) {
            mPicRecyclerView.setVisibility(View.GONE);
        } else {
            // Each call builds a fresh adapter and attaches a new ItemTouchHelper to the same
            // RecyclerView.
            PublishPicAdapter adapter = new PublishPicAdapter(pics);

            adapter.setOnPhotoListener(new PublishPicAdapter.OnPhotoListener() {
                @Override
                public void onDeleteClick(EditPicInfo info) {//删除事件
                    showDeleteDialog(info);
                }

                @Override
                public void onAddClick() {//添加
                    mPresenter.init();
                }

                @Override
                public void onItemClick(EditPicInfo info, int pos) { //点击重新编辑
                    mPresenter.resetPic(info, pos);
                }
            });

            mPicRecyclerView.setAdapter(adapter);
            mPicRecyclerView.setVisibility(View.VISIBLE);

            //处理拖拽滑动
            DragAndSwipeCallback mDragAndSwipeCallback = new DragAndSwipeCallback(adapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mDragAndSwipeCallback);
            mItemTouchHelper.attachToRecyclerView(mPicRecyclerView);
            adapter.enableDragItem(mItemTouchHelper);

            // Marks the last entry of pics through setDisablePosition. With four entries, for
            // example, position 3 is the one excluded.
            if (hasAddBtn) {
                adapter.setDisablePosition(pics.size() - 1);
            }
        }
    }

    @Override
    public void publishFinish(String id) {
        // Opens the detail screen for the published id and removes this screen from the stack.
        System.runFinalization();
        DynamicDetailActivity.start(this, id);
        finish();
    }

    @Override
    public void addPicAction(final List<EditPicInfo> pics) {
        // Paths are collected in list order so the picker opens with the current pictures
        // preselected.
        final ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            EditPicInfo info = pics.get(i);
            paths.add(info.getImg_path());
        }
        // Opens a multi-select picker with a camera option and a limit of six images.
        RxPhotoPicker.of()
                .single(false)
                .camera(true)
                .limit(6)
                .setSelectedImages(paths)
                .start(self)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives the result as Object and casts it to a list
                        // of ImageItem. onError and onCompleted do nothing.
                        onImagesPicked((List<ImageItem>) o);
                    }

                    public void onImagesPicked(List<ImageItem> images) {
                        List<EditPicInfo> allImgs = new ArrayList<>();

                        // Keeps the picker's order and reuses an existing EditPicInfo whenever its
                        // path matches, so its edit data survives. For example, with pics [a, b]
                        // and a picked result of [b, c], the output is [existing b, new c], and a
                        // is dropped.
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem item = images.get(i);
                            boolean isNew = true;
                            for (int j = 0; j < pics.size(); j++) {
                                EditPicInfo info = pics.get(j);
                                if (item.getPath().equals(info.getImg_path())) {
                                    allImgs.add(info);
                                    isNew = false;
                                }
                            }
                            if (isNew) {
                                allImgs.add(new EditPicInfo(item.getPath()));
                            }
                        }


                        // The draft is saved first, so the title and content survive the jump to
                        // EditPictureActivity and the finish below.
                        saveDraft();

                        // Types 4 and 5 go through a PublicSkipInfo built with 5, mHomeRam and
                        // position 0. Every other type uses the list overload with position 0 and
                        // mode 1.
                        if (mFromType == 4 || mFromType == 5) {
                            EditPictureActivity.startFromPublish(self, new PublicSkipInfo(5, mHomeRam, 0, (ArrayList<EditPicInfo>) allImgs));
                        } else {
                            EditPictureActivity.startFromPublish(self, (ArrayList<EditPicInfo>) allImgs, 0, 1);
                        }
                        finish();
                    }
                });
    }

    /**
     * Follows the same pattern as the picker result, but opens the editor at the tapped position
     * and uses mode 2 on the list overload.
     */
    @Override
    public void resetPicEditAction(List<EditPicInfo> list, int pos) {
        saveDraft();
        if (mFromType == 4 || mFromType == 5) {
            EditPictureActivity.startFromPublish(self, new PublicSkipInfo(5, mHomeRam, pos, (ArrayList<EditPicInfo>) list));
        } else {
            EditPictureActivity.startFromPublish(self, (ArrayList<EditPicInfo>) list, pos, 2);
        }

        finish();
    }

    @Override
    public void publishBackAction(List<EditPicInfo> pics) {
        saveDraft();
        // Here only type 4 takes the PublicSkipInfo route, and it keeps mFromType as given. All
        // other types use mode 3.
        if (mFromType == 4) {
            EditPictureActivity.startFromPublish(self, new PublicSkipInfo(mFromType, mHomeRam, 0, (ArrayList<EditPicInfo>) pics));
        } else {
            EditPictureActivity.startFromPublish(self, (ArrayList<EditPicInfo>) pics, 0, 3);
        }
        finish();
    }

    @Override
    public void showDraftInfo(PublishDraft draft) {
        // Restores only the non-empty fields and places each cursor at the end. A 12-character
        // title, for example, leaves a count of 18.
        if (null != draft) {
            String title = draft.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mTitleEdit.setText(title);
                mTitleEdit.setSelection(title.length());
                mTitleCountText.setText(30 - title.length() + "");
            }
            String content = draft.getContent();
            if (!TextUtils.isEmpty(content)) {
                mContentEdit.setText(content);
                mContentEdit.setSelection(content.length());
            }

            // Also resets mSelectedInfo through showWorksInfo, so a draft without a work hides the
            // label.
            showWorksInfo(draft.getInfo());
        }
    }

    /**
     * Hides the emoji panel, the keyboard and the menu bar together.
     */
    @OnClick(R.id.publish_emoji_finish_view) void emojiFinishClicked() {
        hideEmojiView();
        hideSoftInput();
        mBottomBar.setVisibility(View.GONE);
    }

    private void hideEmojiView() {
        mEmojiView.setVisibility(View.GONE);
        mEmojiImage.setImageResource(R.mipmap.dynamic_detail_emoji);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishAddFilterEvent event) {
        mPresenter.onFilterEvent(event);
    }

    @Override
    public void onCustomBackPressed() {
        // The back press goes to the presenter instead of simply closing the screen.
        mPresenter.onBack();
    }

    /**
     * Takes a snapshot of the current inputs. The work may be null when none is selected.
     */
    private void saveDraft() {
        String title = mTitleEdit.getText().toString();
        String content = mContentEdit.getText().toString();

        PublishDraft draft = new PublishDraft();
        draft.setTitle(title);
        draft.setContent(content);
        draft.setInfo(mSelectedInfo);

        mPresenter.loadDraft(draft);
    }

    @Override
    protected void onDestroy() {
        // The presenter reference is dropped before the base class tears down.
        mPresenter = null;
        System.gc();
        super.onDestroy();
    }
}
