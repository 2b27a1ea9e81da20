/*
 * Pages through pictures being edited, each shown by a TagEditImageView that holds its tags,
 * filter and edit mode. Views are built once per position and cached in mViewArray, so tag edits
 * on a page survive swiping away and back. The view callbacks write tag changes back into mItems.
 * The host must call setCurrentPosition as pages change, since goods picked through
 * GoodsSelectManager go to the cached view at that position. getFinalItem converts each tag's edit
 * coordinates into fractions of the shown picture.
 */
package com.bravono.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.selsalor.entity.UploadTagInfo;
import com.bravono.entity.EditPicInfo;
import com.bravono.entity.GoodsInfo;
import com.bravono.enumerate.PicFilterType;
import com.bravono.manager.GoodsSelectManager;
import com.bravono.utils.PicFilterFactory;
import com.bravono.widget.TagEditImageView;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends PagerAdapter {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private boolean mEditLabelMode = false;
    /**
     * Filled from the constructor's width argument and passed to every view's setData.
     */
    private int mContainerHeight = 0;

    private List<EditPicInfo> mItems = new ArrayList<>();

    /**
     * Keyed by page position; entries are never removed, because destroyItem only detaches the
     * view.
     */
    private SparseArray<TagEditImageView> mViewArray = new SparseArray<>();

    private int mCurrentPosition = 0;

    public PictureAdapter(Context context, List<EditPicInfo> list, int width) {
        mItems = list;
        mContext = context;
        mContainerHeight = width;
        // Registers on the shared manager; when goods arrive, a view for mCurrentPosition must
        // already be cached, since the result is passed straight to it.
        GoodsSelectManager.getInstance().setOnGoodsSelectedListener(new GoodsSelectManager.OnGoodsSelectedListener() {
            @Override
            public void onGoodsSelected(GoodsInfo goods) {
                //同步底层图片信息
                TagEditImageView li = mViewArray.get(mCurrentPosition);
                li.onTagGoodsResult(goods);
            }
        });
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    /**
     * Stores the mode so views attached later in instantiateItem get it, and applies it now to
     * every cached view.
     */
    public void setIsLabelEditMode(boolean isEdit) {
        mEditLabelMode = isEdit;
        // This loop walks every cached view by index, whatever positions they are keyed by.
        for (int i = 0; i < mViewArray.size(); i++) {
            TagEditImageView li = mViewArray.valueAt(i);
            li.setEditMode(mEditLabelMode);
        }
    }

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so the two are compared directly.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the cached view; re-applying the edit mode keeps it in step with changes made
        // while it was detached.
        TagEditImageView li = mViewArray.get(position);
        if (li == null) {
            li = init(position);
            mViewArray.put(position, li);
        }
        li.setEditMode(mEditLabelMode);
        container.addView(li);
        return li;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches; the view stays cached for the next instantiateItem at this position.
        container.removeView((View) object);

    }

    public EditPicInfo getItem(int position) {
        return mItems != null ? mItems.get(position) : null;
    }

    /**
     * Builds a full-size view from the stored item, with load options for its current filter.
     */
    public TagEditImageView init(final int position) {
        EditPicInfo info = getItem(position);
        TagEditImageView tagEditImageView = new TagEditImageView(mContext);
        tagEditImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tagEditImageView.setData(info, createOptions(info.getFilterType()), mContainerHeight);
        tagEditImageView.setOnTagImageViewListener(new TagEditImageView.OnTagImageViewListener() {
            @Override
            public void onDrag(EditPicInfo info) {
                // onDrag copies only the tag list into the stored item, while refresh below
                // replaces the whole item.
                EditPicInfo item = getItem(position);
                item.setTags(info.getTags());
                mItems.set(position, item);
            }

            @Override
            public void onClickTagView(UploadTagInfo info) {

            }

            @Override
            public void refresh(EditPicInfo info) {
                Log.i(TAG, "refresh: position==" + position + " 标签数量:" + info.getTags().size());
                mItems.set(position, info);
            }
        });
        return tagEditImageView;
    }

    /**
     * 更换滤镜效果
     */
    public void resetFilter(int position, PicFilterType filterType) {
        // Updates the stored filter so a view built later uses it; if the view for this position
        // is already cached, its load options are swapped directly.
        EditPicInfo picInfo = mItems.get(position);
        picInfo.setFilterType(filterType);
        mItems.set(position, picInfo);
        TagEditImageView view = mViewArray.get(position);
        if (view != null) {
            view.setImageOptions(createOptions(filterType));
        }
    }

    private RequestOptions createOptions(PicFilterType filterType) {
        // Disk caching is off and the image is fitted to the view; a filter transform is added
        // only when the factory returns one.
        RequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE);
        Transformation<Bitmap> filter = PicFilterFactory.createFilterTransformation(filterType);
        if (filter != null) {
            options.transform(filter);
        }
        return options;
    }

    /**
     * 获得编辑完毕的图片信息，标签坐标换算为相对图片的比例
     */
    public List<EditPicInfo> getFinalItem() {
        // The list is new, but the EditPicInfo and tag objects added to it are the ones held in
        // mItems, so their x and y are changed there as well.
        List<EditPicInfo> infoList = new ArrayList<>();
        LogUtils.debug(TAG, "getFinalItem before:" + JsonUtil.toJson(mItems));
        for (int i = 0; i < mItems.size(); i++) {
            EditPicInfo picInfo = mItems.get(i);
            List<UploadTagInfo> tags = picInfo.getTags();
            for (int j = 0; j < tags.size(); j++) {
                UploadTagInfo info = tags.get(j);
                // When the picture fills the container height it is narrower and centred, so x is
                // corrected. Edit fraction times container width gives pixels from the container's
                // left edge. Subtracting half the unused width gives pixels from the picture's
                // left edge. Dividing by the shown width gives a fraction. For a 1000-wide
                // container and 600-wide picture, edit_x 0.5 gives (500 − 200) / 600 = 0.5 and
                // edit_x 0.3 gives (300 − 200) / 600 ≈ 0.167.
                if (picInfo.isFullHeight()) {
                    float finalX = (picInfo.getTagContainerWidth() * info.getEdit_x() - (picInfo.getTagContainerWidth() - picInfo.getPicShowWidth()) / 2) / picInfo.getPicShowWidth();
                    LogUtils.debug(TAG, "原始比例：" + info.getEdit_x() + "修正比例finalX:" + finalX);
                    info.setX(finalX);
                    info.setY(info.getEdit_y());
                } else {
                    // Otherwise the same correction is applied to y using heights, and x is copied
                    // unchanged; for an 800-high container and a 400-high picture, edit_y 0.25
                    // gives (200 − 200) / 400 = 0, the picture's top edge.
                    float finalY = (picInfo.getTagContainerHeight() * info.getEdit_y() - (picInfo.getTagContainerHeight() - picInfo.getPicShowHeight()) / 2) / picInfo.getPicShowHeight();
                    LogUtils.debug(TAG, "原始比例：" + info.getEdit_y() + "修正比例finalY:" + finalY);
                    info.setY(finalY);
                    info.setX(info.getEdit_x());
                }
                tags.set(j, info);
            }
            picInfo.setTags(tags);
            infoList.add(picInfo);
        }
        LogUtils.debug(TAG, "getFinalItem after:" + JsonUtil.toJson(infoList));
        return infoList;
    }


    /**
     * Returns the adapter's own list, so callers see and can change its contents.
     */
    public List<EditPicInfo> getItems() {
        return mItems;
    }
}
