/*
 * Binds each image folder to a list row showing its name with its image count, a square preview of
 * its first image, and a mark when any of its images are selected. Tapping a row first runs the
 * optional dismiss listener, then posts a FolderClickEvent on RxBus carrying the row position and
 * the folder PhotoHelper holds at that position.
 */
package com.bramerel.picker.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.DensityUtil;
import com.bramerel.picker.PhotoHelper;
import com.bramerel.picker.R;
import com.bramerel.picker.bean.ImageFolder;
import com.bramerel.picker.bean.ImageItem;
import com.bramerel.picker.event.FolderClickEvent;
import com.bramerel.picker.interfaces.OnImageLoadCompleteListener;
import com.bramerel.picker.utils.PickerManager;
import com.bramerel.picker.utils.RxBus;

import java.util.List;
import java.util.Locale;

/**
 * <p>图片选择主页文件夹项的Adapter</p>
 */

public class FolderAdapter extends BaseQuickAdapter<ImageFolder, ItemViewHolder> {

    /**
     * Optional listener set through setDismissListener; it runs before the click event is posted
     * and may be null.
     */
    private View.OnClickListener mListener;

    public FolderAdapter(@Nullable List<ImageFolder> data) {
        super(R.layout.item_folder, data);
    }

    /**
     * Runs for every row bound; the title is formatted as name(count), e.g. a folder named
     * Screenshots with 12 images shows Screenshots(12).
     */
    @Override
    protected void convert(final ItemViewHolder holder, ImageFolder item) {
        //文件夹名字
        holder.setText(R.id.item_folder_name, String.format(Locale.getDefault(),
                "%s(%d)", item.getName(), item.getImages().size()));

        //加载图片
        if (item.getImages().size() > 0) {
            // Only the first image serves as the preview; an empty folder skips loading, so its
            // loading view is never hidden.
            String path = item.getImages().get(0).getPath();
            ImageView imageView = holder.getView(R.id.item_folder_preview);
            // 54dp converted to pixels for the current screen density, used as both width and
            // height of the thumbnail request.
            int dp54 = DensityUtil.dp2px(54.0F);
            PickerManager.getInstance().display(imageView, path, dp54, dp54, new OnImageLoadCompleteListener() {
                @Override
                public void onImageLoadCompleteListener() {
                    holder.setVisibility(R.id.img_loading_view, View.GONE);
                }
            });
        }
        Log.i(TAG, "已选择的数据：" + item.getSelectedCount());
        //选中标记
        ImageView flag = holder.getView(R.id.item_folder_selected_flag);
        // The count is kept per folder by ImageFolder, so the mark shows while at least one of its
        // images is picked.
        if (item.getSelectedCount() > 0) {
            flag.setVisibility(View.VISIBLE);
        } else {
            flag.setVisibility(View.GONE);
        }

        //item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(v);
                // The folder is looked up in PhotoHelper by adapter position rather than taken
                // from the bound item, so row order has to match PhotoHelper's folder indexes.
                RxBus.getInstance().post(new FolderClickEvent(holder.getAdapterPosition(),
                        PhotoHelper.getInstance().getImageFolder(holder.getAdapterPosition())));

            }
        });

    }

    public void setDismissListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

}
