/*
 * Lists picture filter choices as thumbnails with labels and highlights the selected one. The
 * selection is an index in mSelectedIndex, changed either from outside through
 * setCurrentFilterType or by tapping a row. Both paths repaint the whole list with
 * notifyDataSetChanged so the old highlight is cleared. Taps that pass the debounce report the new
 * index and its filter type to the optional listener.
 */
package com.bravono.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.manager.GlideImageLoader;
import com.common.util.ClickUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravono.R;
import com.bravono.enumerate.PicFilterType;

import java.util.List;

public class PicFilterAdapter extends BaseQuickAdapter<PicFilterType, ItemViewHolder> {
    /**
     * A position in the data, not a filter type; starts on the first item.
     */
    private int mSelectedIndex = 0;
    private OnFilterListener mListener;

    public PicFilterAdapter(List<PicFilterType> data) {
        super(R.layout.item_pic_filter, data);
        mSelectedIndex = 0;
    }

    /**
     * Scans every item, so if the type appears more than once the last match wins, and if it is
     * absent the index stays as it was. The argument must not be null, since equals is called on
     * it.
     */
    public void setCurrentFilterType(PicFilterType filterType) {
        for (int i = 0; i < getItemCount(); i++) {
            if (filterType.equals(getItem(i))) {
                mSelectedIndex = i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ItemViewHolder holder, final PicFilterType type) {
        // The enum name is shown first and replaced by a label in the switch below; a type not
        // listed there keeps its enum name and gets no thumbnail.
        holder.setText(R.id.item_pic_filter_title, type.name());
        RoundedImageView miniImg = (RoundedImageView) holder.getView(R.id.item_pic_filter_img);
        TextView textView = (TextView) holder.getView(R.id.item_pic_filter_title);
        // The highlight compares against the holder's current position, so it follows the row
        // rather than the bound object.
        if (mSelectedIndex == holder.getAdapterPosition()) {

            textView.setTextColor(Color.parseColor("#ffff5771"));
            miniImg.setBorderColor(Color.parseColor("#ffff5771"));
        } else {
            textView.setTextColor(Color.parseColor("#ff66676b"));
            // A border colour of 0 is fully transparent, so unselected thumbnails show no border.
            miniImg.setBorderColor(0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps arriving too soon after the previous one are dropped without changing the
                // selection.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The position is read at tap time rather than captured at bind time.
                mSelectedIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onFilterSelected(mSelectedIndex, type);
                }
            }
        });

        switch (type) {
            case Blur:
                holder.setText(R.id.item_pic_filter_title, "模糊");
                GlideImageLoader.getInstance().displayResource(miniImg, R.mipmap.filter_vague);
                break;
            case Grayscale:
                holder.setText(R.id.item_pic_filter_title, "黑白");
                GlideImageLoader.getInstance().displayResource(miniImg, R.mipmap.filter_black_white);
                break;
            case Nothing:
                holder.setText(R.id.item_pic_filter_title, "原图");
                GlideImageLoader.getInstance().displayResource(miniImg, R.mipmap.filter_source);
                break;
        }
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.mListener = listener;
    }

    public interface OnFilterListener {
        void onFilterSelected(int position, PicFilterType type);
    }
}
