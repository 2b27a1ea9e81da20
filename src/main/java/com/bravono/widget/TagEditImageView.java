/*
 * Shows a picture across the screen width and lets the user add, edit, drag and delete text and
 * goods tags on it, keeping them in the EditPicInfo given to setData. setData must run before any
 * tag action, because every tag path reads mPicInfo; it works out the shown picture size and the
 * fractional limits that drags are clamped to. A tap on the image stores its position as
 * fractions, then opens a dialog to choose a text or goods tag; a goods choice comes back later
 * through onTagGoodsResult. Each change edits the tag list, rebuilds every tag view with
 * addTags2Container and reports to OnTagImageViewListener.
 */
package com.bravono.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.dialog.SimpleDialog;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.selsalor.TagAdapter;
import com.selsalor.TagDirection;
import com.selsalor.TagItem;
import com.selsalor.anim.TagAnimator;
import com.selsalor.entity.UploadTagInfo;
import com.selsalor.listener.TagListener;
import com.selsalor.listener.TagMoveListener;
import com.selsalor.views.TagItemView;
import com.selsalor.views.TagLayoutView;
import com.selsalor.widget.GoodsTagView;
import com.selsalor.widget.TextTagView;
import com.bravono.R;
import com.bravono.dialog.AddTagDialog;
import com.bravono.dialog.SelectTagDialog;
import com.bravono.entity.EditPicInfo;
import com.bravono.entity.GoodsInfo;
import com.bravono.event.AddTagEvent;
import com.bravono.event.EditPicChangeModeEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MyBuyActivity;
import com.bravono.utils.ImageUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TagEditImageView extends BaseLayout {
    @BindView(R.id.img_tag_img)
    ImageView imageView;
    @BindView(R.id.img_tag_container)
    FrameLayout mTagContainer;
    /**
     * The first click sets this and posts EditPicChangeModeEvent once; later clicks post nothing
     * more until setEditMode(false) is called.
     */
    private boolean mEditMode = false; //是否处于编辑模式

    private OnTagImageViewListener mListener;
    private EditPicInfo mPicInfo;
    /**
     * Set together with isEditGoodsTag when a goods tag is tapped, so the next onTagGoodsResult
     * replaces that tag instead of adding one; both are cleared after the replacement or when the
     * select dialog picks goods.
     */
    private UploadTagInfo mEditGoodsInfo;
    private boolean isEditGoodsTag = false; //是否是编辑购物标签
    /**
     * Position of the last ACTION_UP as fractions of screen width and view height; the 0.5 default
     * puts a new tag in the centre if no touch has been seen.
     */
    private float mXRate = 0.5f; //点击在图片的x坐标比例
    private float mYRate = 0.5f; //点击在图片的y坐标比例

    public TagEditImageView(@NonNull Context context) {
        super(context);
    }

    public TagEditImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagEditImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditMode(boolean mEditMode) {
        this.mEditMode = mEditMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_edit_img_tag;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // onClick fires after the touch listener has handled ACTION_UP, so the dialog below
        // already sees the new tap position.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mEditMode) {
                    mEditMode = true;
                    EventBus.getDefault().post(new EditPicChangeModeEvent());
                }
                showSelectDialog();
            }
        });
        imageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                LogUtils.debug(TAG, "action:" + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();
                    // X is divided by the screen width, which setData also uses as the container
                    // width; for example a touch at x=540 on a 1080-wide screen gives 0.5.
                    mXRate = x / DeviceUtils.getScreenWidth();
                    mYRate = y / getHeight();
                    LogUtils.debug(TAG, "mXRate:" + mXRate + ",mYRate:" + mYRate);
                }
                // Returning false leaves the event to the ImageView, so its click listener still
                // runs.
                return false;
            }
        });
    }

    /**
     * Turns a chosen goods item into a type 2 tag: in edit mode it replaces the tag stored in
     * mEditGoodsInfo at the same position, otherwise it adds a new tag at the last tap position.
     */
    public void onTagGoodsResult(GoodsInfo info) {
        if (isEditGoodsTag) {
            List<UploadTagInfo> tags = mPicInfo.getTags();
            for (int i = 0; i < tags.size(); i++) {
                UploadTagInfo temp = tags.get(i);
                try {
                    // The edited tag is matched by id and exact edit position; an exception, such
                    // as from a null id, is logged and leaves that entry in place.
                    if (temp.getId().equals(mEditGoodsInfo.getId()) && temp.getEdit_x() == mEditGoodsInfo.getEdit_x() && temp.getEdit_y() == mEditGoodsInfo.getEdit_y()) {
                        tags.remove(i);
                    }
                } catch (Exception e) {
                    LogUtils.debug(TAG, "onTagGoodsResult e:" + e.getMessage());
                }
            }
            // The replacement keeps the old tag's position but takes the new goods title and id.
            UploadTagInfo good = new UploadTagInfo();
            good.setEdit_x(mEditGoodsInfo.getEdit_x());
            good.setEdit_y(mEditGoodsInfo.getEdit_y());
            good.setText(info.getTitle());
            good.setType(2);
            good.setId(info.getId());
            tags.add(good);
            mPicInfo.setTags(tags);
            mTagContainer.removeAllViews();
            addTags2Container();
            if (mListener != null) {
                mListener.refresh(mPicInfo);
            }
            mEditGoodsInfo = null;
            isEditGoodsTag = false;
        } else {
            UploadTagInfo good = new UploadTagInfo();
            good.setEdit_x(mXRate);
            good.setEdit_y(mYRate);
            good.setText(info.getTitle());
            good.setType(2);
            good.setId(info.getId());
            Log.i(TAG ,"标签选择 onResult商品: "+ JsonUtil.toJson(good));
            addTag2List(good);
        }
    }

    /**
     * 显示新加标签的选择界面
     */
    private void showSelectDialog() {
        // Choosing goods clears any pending goods edit so the result is added as a new tag; a user
        // who is not logged in is sent to login instead of the purchase list.
        SelectTagDialog dialog = new SelectTagDialog();
        dialog.setOnSelectTagDialogListener(new SelectTagDialog.OnSelectTagDialogListener() {
            @Override
            public void onSelect(boolean selectGoods) {
                if (selectGoods) {
                    isEditGoodsTag = false;
                    mEditGoodsInfo = null;
                    if (UserInfoStore.getInstance().isLoggedIn()) {
                        MyBuyActivity.start(getContext(), true);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    addTextTag();
                }
            }
        });
        // The cast needs the view's context to be a FragmentActivity, or it throws
        // ClassCastException; the same holds for every dialog shown here.
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), TAG);
    }

    /**
     * 加普通标签
     */
    private void addTextTag() {
        AddTagDialog dialog = new AddTagDialog();
        LogUtils.debug(TAG, "mXRate:" + mXRate + ",mYRate:" + mYRate);
        // The dialog starts from the tap position, and the rates it hands back in onAddTag are the
        // ones the tag is saved with.
        dialog.initData(mXRate, mYRate);
        dialog.setOnAddTagListener(new AddTagDialog.OnAddTagListener() {
            @Override
            public void onAddTag(String text, float xRate, float yRate) {
                UploadTagInfo temp = new UploadTagInfo();
                temp.setEdit_x(xRate);
                temp.setEdit_y(yRate);
                temp.setText(text);
                // Type 1 marks a text tag; any type other than 2 is drawn as text.
                temp.setType(1);
                Log.i(TAG ,"标签选择 onResult 普通标签: "+ JsonUtil.toJson(temp));
                addTag2List(temp);
            }

            @Override
            public void onDeleteTag(UploadTagInfo tagInfo) {
                List<UploadTagInfo> tags = mPicInfo.getTags();
                // List.remove(Object) finds the tag through UploadTagInfo.equals and removes only
                // the first match.
                tags.remove(tagInfo);
                mPicInfo.setTags(tags);
                mTagContainer.removeAllViews();
                addTags2Container();
                if (mListener != null) {
                    mListener.refresh(mPicInfo);
                }
            }
        });
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), TAG);
    }

    /**
     * Appends one tag, then redraws all tags and reports the new list.
     */
    private void addTag2List(UploadTagInfo temp) {
        List<UploadTagInfo> tags = mPicInfo.getTags();
        tags.add(temp);
        mPicInfo.setTags(tags);
        // addTags2Container only adds views, so the old ones are cleared first; without this each
        // tag would show twice.
        mTagContainer.removeAllViews();
        addTags2Container();
        if (mListener != null) {
            mListener.refresh(mPicInfo);
        }
    }

    /**
     * 设置图片及图片对应的标签
     * mPicShowWidth 和 mPicShowHeight分别对应显示的图片宽高
     */
    public void setData(EditPicInfo picInfo, RequestOptions options, int containerHight) {
        // A null picInfo is ignored and leaves the earlier picture and tags as they were.
        if (picInfo != null) {
            this.mPicInfo = picInfo;
            // Size is read from the compressed file and swapped when EXIF marks it rotated, so
            // width and height match how the picture is shown.
            int[] size = ImageUtil.getImageSize(picInfo.getCompressPath());
            int containerWidth = DeviceUtils.getScreenWidth(); //顶满手机屏幕宽度
            int picSrouceWidth = size[0];
            int picHeight = size[1];

            //图片被旋转时交换宽高
            if (ImageUtil.isExifRotated(picInfo.getCompressPath())) {
                picSrouceWidth = size[1];
                picHeight = size[0];
            }

            //计算图片應該顯示的寬高
            int mPicShowWidth;
            int mPicShowHeight;

            //容器寬高比例
            float containerScale = containerWidth * 1.0f / containerHight;
            //圖片比例
            float picScale = picSrouceWidth * 1.0f / picHeight;

            Log.i(TAG, "setData: picSrouceWidth:"+picSrouceWidth +"   picHeight:"+ picHeight);
            Log.i(TAG, "setData: mContainerWidth:"+ containerWidth +"   mContainerHeight:"+ containerHight);
            Log.i(TAG, "setData: containerScale:"+ containerScale +"   picScale:"+picScale );
            //圖片容器顯示的寬高
            //當容器的寬高比大于圖片顯示的寬高比的時候，圖片就要以高爲基準，所以圖片需要顯示的寬=圖片的顯示高*圖片寬高比
            //如果容器的寬高比小于圖片顯示的寬高比，那么圖片需要以寬爲基準，所以圖片需要顯示的高爲圖片的顯示寬*圖片高寬比
            if (containerScale > picScale) {
                //圖片高頂滿
                Log.i(TAG, "setData: 图片高顶满" );
                // Height-fill case. Example: screen 1080, container 1440 (scale 0.75), picture
                // 2000x4000 (scale 0.5): shown width = 2000*1440/4000 = 720, height 1440.
                mPicShowWidth = (int) (picSrouceWidth * containerHight * 1.f / picHeight);
                mPicShowHeight = containerHight;
                //圖片高頂滿的情況下
                mPicInfo.setFullHeight(true);
                // Fraction of the width left empty on each side; for the example,
                // (1080-720)/2/1080 ≈ 0.1667, so X limits are 0.1667 to 0.8333.
                float startX = (containerWidth-mPicShowWidth) / 2f / containerWidth;
                //X坐標開始限製
                mPicInfo.setXStartLimitScale(startX);
                mPicInfo.setXEndLimitScale(1-startX);

                // Y limits are only set when the picture is narrower than 3:4; otherwise they stay
                // as already held in picInfo.
                if (picScale > 0.75f) {
                    //图片宽高比大于3:4 Y坐标不限制
                    Log.i(TAG, "setData: Y坐标不限制" );
                } else {
                    //限制Y最小3:4
                    Log.i(TAG, "setData: Y坐标限制" );
                    //Y坐标使用限制
                    float startY = (containerHight- 4*mPicShowWidth/3) /2f /containerHight;
                    // For the example, 4*720/3 = 960 in integer arithmetic, startY =
                    // (1440-960)/2/1440 ≈ 0.1667, giving Y limits 0.1867 to 0.8133 after the 0.02
                    // inset.
                    mPicInfo.setYStartLimitScale(startY+0.02f);
                    mPicInfo.setYEndLimitScale(1-startY-0.02f);
                }
            } else {
                //圖片寬頂滿
                Log.i(TAG, "setData: 图片宽顶满" );
                // Width-fill case, which also covers equal ratios. Example: screen 1080, container
                // 1440, picture 4000x3000: shown height = 3000*1080/4000 = 810. X limits are not
                // set in this branch.
                mPicShowWidth = containerWidth;
                mPicShowHeight = (int) (picHeight * containerWidth * 1.f / picSrouceWidth);
                //圖片高未顶满的情況下
                mPicInfo.setFullHeight(false);

                Log.i(TAG, "setData: mContainerWidth:"+ containerWidth +"   mContainerHeight:"+ containerHight);
                //Y坐标限制
                float startY = (containerHight-mPicShowHeight) /2f / containerHight;
                Log.i(TAG, "setData: mPicShowWidth"+ containerWidth +"  mPicShowHeight:"+ mPicShowHeight + " startY:"+startY);
                // For the example, startY = (1440-810)/2/1440 = 0.21875, so Y limits are 0.23875
                // to 0.76125 after the 0.02 inset.
                mPicInfo.setYStartLimitScale(startY+0.02f);
                mPicInfo.setYEndLimitScale(1-startY-0.02f);
            }
            // The shown size and the container size are stored on picInfo, which is the object
            // passed to listener callbacks.
            mPicInfo.setPicShowWidth(mPicShowWidth);
            mPicInfo.setPicShowHeight(mPicShowHeight);
            mPicInfo.setTagContainerHeight(containerHight);
            mPicInfo.setTagContainerWidth(containerWidth);

            Log.i(TAG,"setData: " +JsonUtil.toJson(mPicInfo));



            // The image loads first, then tag views are added on top without clearing the
            // container.
            setImageOptions(options);
            addTags2Container();
        }
    }

    /**
     * Loads the picture with the given options, e.g. again with a newly chosen filter; the tags
     * stay as they are.
     */
    public void setImageOptions(RequestOptions options) {
        // thumbnail(0.5f) also requests the same picture at half size, which can show while the
        // full load is still running.
        Glide.with(imageView.getContext())
                .asDrawable().apply(options)
                .load(mPicInfo.getCompressPath())
                .thumbnail(0.5f)
                .into(imageView);
    }

    /**
     * 在容器中添加标签
     */
    private void addTags2Container() {
        // Builds one TagItem per tag, passing the list index so tap and drag handlers can write
        // back; AddTagEvent is posted even when there are no tags.
        List<UploadTagInfo> tags = mPicInfo.getTags();
        if (!ListUtil.isEmpty(tags)) {
            for (int i = 0; i <tags.size() ; i++) {
                UploadTagInfo info = tags.get(i);
                TagItem tagViewGroup = createTagViewGroup(i,info);
                setTagGroupAnimation(tagViewGroup);
                mTagContainer.addView(tagViewGroup);
            }
        }
        EventBus.getDefault().post(new AddTagEvent());
    }


    /**
     * 创建一个标签显示视图，当做是子View添加到容器中创建
     *
     */
    private TagItem createTagViewGroup(int index, final UploadTagInfo info) {
        // The adapter reports a count of 1, so each TagItem holds exactly one tag view built from
        // this tag.
        final TagItem tagView = new TagItem(getContext());
        // 设置标签适配器
        tagView.setTagAdapter(new TagAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public TagItemView getItemView(int position) {
                int type = info.getType(); //2代表商品标签，其他为普通文字标签
                // Direction 1 means left; 0 and any other value mean right.
                int direction = info.getDirection();//标签朝向
                TagDirection direCtion = TagDirection.RIGHT;
                switch (direction){
                    case 1: direCtion = TagDirection.LEFT;break;
                    case 0:
                    default:
                        direCtion = TagDirection.RIGHT;break;
                }
                TagLayoutView tagView;
                if (type == 2) {
                    GoodsTagView mTagView = new GoodsTagView(getContext());
                    mTagView.setEditEnable(true);
                    mTagView.setText(info.getText());
                    mTagView.setDirection(direCtion);
                    mTagView.setOnClearListener(new GoodsTagView.ClearListener() {
                        @Override
                        public void onClear() {
                            showDeleteDialog(info);
                        }
                    });
                    tagView = mTagView;
                } else {
                    TextTagView mTagView = new TextTagView(getContext());
                    mTagView.setEditEnable(true);
                    mTagView.setText(info.getText());
                    mTagView.setDirection(direCtion);
                    mTagView.setOnClearListener(new TextTagView.ClearListener() {
                        @Override
                        public void onClear() {
                            showDeleteDialog(info);
                        }
                    });
                    tagView = mTagView;
                }
                return tagView;
            }
        });
        // 设置标签位置
        tagView.setPosition(info.getEdit_x(), info.getEdit_y());
        // 标签的点击事件
        tagView.setOnTagGroupClickListener(new TagListener() {
            // Handles a tap on the tag body: the listener is told first, then a goods tag opens
            // the purchase list in edit mode (or login), and any other tag opens AddTagDialog on
            // the existing tag.
            @Override
            public void onTagBound(final TagItem tagItem, TagItemView tagView, int position) {
                if(mListener != null) {
                    mListener.onClickTagView(info);
                }
                if (info != null && info.getType() == 2) {
                    if (UserInfoStore.getInstance().isLoggedIn()) {
                        isEditGoodsTag = true;
                        mEditGoodsInfo = info;
                        MyBuyActivity.start(getContext(), true);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    AddTagDialog dialog = new AddTagDialog();
                    dialog.init(info);
                    dialog.setOnAddTagListener(new AddTagDialog.OnAddTagListener() {
                        @Override
                        public void onAddTag(String text, float xRate, float yRate) {
                            // The text is changed on the object already in the list, so redrawing
                            // is enough to show it.
                            info.setText("" + text);
                            mTagContainer.removeAllViews();
                            addTags2Container();
                            if (mListener != null) {
                                mListener.refresh(mPicInfo);
                            }
                        }

                        @Override
                        public void onDeleteTag(UploadTagInfo tagInfo) {
                            List<UploadTagInfo> tags = mPicInfo.getTags();
                            tags.remove(tagInfo);
                            mPicInfo.setTags(tags);
                            mTagContainer.removeAllViews();
                            addTags2Container();
                            if (mListener != null) {
                                mListener.refresh(mPicInfo);
                            }
                        }
                    });
                    dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), TAG);
                }
            }
            @Override
            public void onTagRemoved(TagItem tagItem) {

            }

            @Override
            public void onTagClick(TagItem tagItem) {
                // Flips the side the tag points to: 1 becomes 0, and 0 or any other value becomes
                // 1.
                int direction = info.getDirection() == 1? 0:1;
                info.setDirection(direction);
                List<UploadTagInfo> tags = mPicInfo.getTags();
                // info is the same object the list holds at index, so the flipped direction is
                // already in the list before this set.
                if(index > 0 && index < tags.size()) {
                    tags.set(index,info);
                }
                mPicInfo.setTags(tags);
                mTagContainer.removeAllViews();
                addTags2Container();
                if(mListener != null) {
                    mListener.refresh(mPicInfo);
                }
            }

        });
        // 标签拖动时的事件
        tagView.setOnTagGroupDragListener(new TagMoveListener() {
            @Override
            public void onTagMoved(TagItem view, float centerXPercent, float centerYPercent) {
                // Keeps the centre inside the open range between the limits; outside it snaps to
                // the nearer end, judged against 0.5. With X limits 0.1667 to 0.8333, a drag to
                // 0.05 gives 0.1667 and one to 0.9 gives 0.8333.
                if(centerXPercent >mPicInfo.getXStartLimitScale() && centerXPercent <mPicInfo.getXEndLimitScale() ) {
                    info.setEdit_x(centerXPercent);
                } else {
                    if(centerXPercent<0.5 ) {
                        info.setEdit_x(mPicInfo.getXStartLimitScale());
                    } else {
                        info.setEdit_x(mPicInfo.getXEndLimitScale());
                    }
                }
                if(centerYPercent >mPicInfo.getYStartLimitScale() && centerYPercent <mPicInfo.getYEndLimitScale()) {
                    info.setEdit_y(centerYPercent);
                } else {
                    if(centerYPercent<0.5 ) {
                        info.setEdit_y(mPicInfo.getYStartLimitScale());
                    } else {
                        info.setEdit_y(mPicInfo.getYEndLimitScale());
                    }
                }
                // Only this view moves to the clamped position; unlike the other edits, a drag
                // does not rebuild the container and reports through onDrag instead of refresh.
                tagView.setPosition(info.getEdit_x(),info.getEdit_y());
                List<UploadTagInfo> tags = mPicInfo.getTags();
                tags.set(index,info);
                mPicInfo.setTags(tags);
                Log.i(TAG, "onDrag: "+ JsonUtil.toJson(mPicInfo));
                if(mListener != null) {
                    mListener.onDrag(mPicInfo);
                }
            }
        });
        return tagView;
    }

    /**
     * Asks for confirmation; the right button removes the tag, redraws and reports, the left
     * button only closes.
     */
    private void showDeleteDialog(UploadTagInfo info) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setMessage("是否删除该标签?");
        dialog.setRightBtn("删除", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {
                List<UploadTagInfo> tags = mPicInfo.getTags();
                tags.remove(info);
                mPicInfo.setTags(tags);
                mTagContainer.removeAllViews();
                addTags2Container();
                if(mListener != null) {
                    mListener.refresh(mPicInfo);
                }
            }
        });
        dialog.setLeftBtn("取消", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {
                //do nothing
            }
        });
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), TAG);
    }


    /**
     * 设置标签的进入动画和退出动画
     */
    public void setTagGroupAnimation(final TagItem tagView) {
        // The enter animator makes the tag visible when it starts and the exit animator hides it
        // when it ends, so visibility follows the animations.
        Animator inAnimator = TagAnimator.createEnterAnimator(tagView);
        inAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tagView.setVisibility(View.VISIBLE);
            }
        });

        Animator outAnimator = TagAnimator.createExitAnimator(tagView);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tagView.setVisibility(View.INVISIBLE);
            }
        });

        tagView.setExitAnimator(outAnimator).setEnterAnimator(inAnimator).apply();
    }


    public void setOnTagImageViewListener(OnTagImageViewListener listener) {
        this.mListener = listener;
    }


    /**
     * refresh comes after each add, edit, flip or delete, onClickTagView before a tap is handled,
     * and onDrag on each drag move.
     */
    public interface OnTagImageViewListener {
        void refresh(EditPicInfo entity);
        void onClickTagView(UploadTagInfo entity);
        void onDrag(EditPicInfo entity);
    }
}
