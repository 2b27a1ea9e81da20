/*
 * Shows the pictures picked for a new post as a draggable row of square thumbnails. An extra entry
 * whose path is "add_image_tag" is drawn as the add button. Real pictures load with their chosen
 * filter applied and offer delete and tap actions, while the add entry offers only the add action.
 * All actions go to the optional OnPhotoListener, and the adapter itself never changes its data.
 */
package com.bravono.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.adapter.BaseDraggableAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.bravono.R;
import com.bravono.entity.EditPicInfo;
import com.bravono.utils.PicFilterFactory;

import java.util.List;

public class PublishPicAdapter extends BaseDraggableAdapter<EditPicInfo, ItemViewHolder> {

    private OnPhotoListener mListener;

    public PublishPicAdapter(List<EditPicInfo> data) {
        super(R.layout.item_publish_pic, data);
    }

    @Override
    protected void convert(final ItemViewHolder helper, final EditPicInfo item) {
        // Four thumbnails share the row: screen width less 57dp of spacing, divided by 4. For
        // example, a 1080px screen at 3x density gives (1080 − 171) / 4 = 227px.
        int width = (DeviceUtils.getScreenWidth() - DensityUtil.dp2px(57.0F)) / 4;
        helper.itemView.getLayoutParams().width = width;
        ImageView imageView = (ImageView) helper.getView(R.id.item_publish_pic_img);
        // equals is called on the path, so every item must have a non-null path.
        if (item.getImg_path().equals("add_image_tag")) {
            imageView.setImageResource(R.mipmap.publish_add);
            // Rows are recycled, so each branch sets both the delete button's visibility and the
            // row's click listener.
            helper.setVisibility(R.id.item_publish_pic_delete_img, View.GONE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddClick();
                    }
                }
            });
        } else {
            // Sized to the computed square with no disk cache, showing white while loading or on
            // error.
            RequestOptions options = new RequestOptions()
                    .centerInside()
                    .placeholder(android.R.color.white)
                    .error(android.R.color.white)
                    .override(width, width)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Transformation<Bitmap> filter = PicFilterFactory.createFilterTransformation(item.getFilterType());
            if (filter != null) {
                options.transform(filter);
            }

            Glide.with(imageView.getContext()).load(item.getImg_path())
                    .apply(options).into(imageView);

            // getItemCount counts every row, including the add entry when it is in the list, so
            // with two rows or fewer (for example one picture plus the add entry) no delete button
            // is shown.
            if (getItemCount() <= 2) {
                helper.setVisibility(R.id.item_publish_pic_delete_img, View.GONE);
            } else {
                helper.setVisibility(R.id.item_publish_pic_delete_img, View.VISIBLE);
                helper.getView(R.id.item_publish_pic_delete_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDeleteClick(item);
                        }
                    }
                });
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects any reordering by dragging
                    // since the bind.
                    if (mListener != null) mListener.onItemClick(item, helper.getAdapterPosition());
                }
            });
        }
    }

    public void setOnPhotoListener(OnPhotoListener listener) {
        mListener = listener;
    }

    public interface OnPhotoListener {
        void onAddClick();

        void onItemClick(EditPicInfo info, int position);

        void onDeleteClick(EditPicInfo item);
    }

}
