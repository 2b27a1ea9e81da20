/*
 * Pages through guide screens, one per Integer item, each loaded as an image with Glide. init
 * inflates a page, wires its start button to the OnStartBtnListener and loads the image with no
 * disk caching and white placeholder and error drawables. It then shows the start button only on
 * the last page.
 */
package com.bravono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.common.adapter.BasePagerAdapter;
import com.bravono.R;

import java.util.List;

public class GuideAdapter extends BasePagerAdapter<Integer> {
    private OnStartBtnListener listener;

    public GuideAdapter(Context context, List<Integer> items)
    {
        super(context, items);
    }

    public void setOnStartBtnListener(OnStartBtnListener listener)
    {
        this.listener = listener;
    }


    @Override
    public View init(ViewGroup container, int position)
    {
        View view = getItemView(R.layout.item_guide, container);
        final ViewHolder holder = new ViewHolder(view);

        // The listener is read at click time, so one set after pages are built still gets the
        // call; with none set, the click does nothing.
        holder.startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (listener != null) {
                    listener.onStartBtnClicked();
                }
            }
        });


        // A position at or past getCount gets the bare inflated page with no image, and the start
        // button is left as the layout defines it.
        if (position < getCount()) {
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(android.R.color.white)
                    .error(android.R.color.white)
                    .override(holder.imageView.getWidth(), holder.imageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(getContext())
                    .asDrawable().apply(options)
                    .load(getItem(position))
                    .into(holder.imageView);

            // 只在最后一页显示开始按钮
            if (position == getCount() - 1) {
                // Example: with four guide images, only position 3 reaches this branch; the other
                // pages hide the button with GONE.
                holder.startBtn.setVisibility(View.VISIBLE);
            } else {
                holder.startBtn.setVisibility(View.GONE);
            }
        }

        return view;
    }

    class ViewHolder extends BasePagerAdapter.PagerViewHolder {
        @BindView(R.id.guide_imageView)
        ImageView imageView;
        @BindView(R.id.guide_start_btn)
        View      startBtn;

        public ViewHolder(View view)
        {
            super(view);
        }
    }

    public interface OnStartBtnListener {
        void onStartBtnClicked();
    }
}
