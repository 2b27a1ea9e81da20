/*
 * Shows the images of one folder as a grid of fixed-width tiles, optionally led by a camera tile
 * at position 0. The config from PickerManager decides whether the camera tile exists and whether
 * picking is single or multiple. In single mode tapping an image posts it on RxBus; in multiple
 * mode the check area toggles it in PhotoHelper's selection for the current folder and tapping the
 * image opens PreviewActivity. setData supplies the folder and its list and should run before any
 * tap, since selection and preview both use the stored folder.
 */
package com.bramerel.picker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.common.widget.SquaredImageView;
import com.bramerel.picker.PhotoHelper;
import com.bramerel.picker.R;
import com.bramerel.picker.bean.ImageFolder;
import com.bramerel.picker.bean.ImageItem;
import com.bramerel.picker.event.CameraEvent;
import com.bramerel.picker.interfaces.OnImageLoadCompleteListener;
import com.bramerel.picker.ui.PreviewActivity;
import com.bramerel.picker.utils.PickerConfig;
import com.bramerel.picker.utils.PickerManager;
import com.bramerel.picker.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so counting works before setData; afterwards it is the folder's own
     * image list.
     */
    private List<ImageItem> mItems = new ArrayList<>();

    private final String TAG = getClass().getSimpleName();

    /**
     * 配置带类
     */
    private PickerConfig mConfig = PickerManager.getInstance().getConfig();

    /**
     * Pixel width applied to every tile and used as both dimensions of each image load request.
     */
    private int imageWidth;

    /**
     * View type of the camera tile; every other position is NORMAL_TYPE.
     */
    private final static int CAMERA_TYPE = 0;

    private final static int NORMAL_TYPE = 1;

    /**
     * Folder handed to PhotoHelper when an image is added or removed and to PreviewActivity; null
     * until setData.
     */
    private ImageFolder mImageFolder;

    public ImageGridAdapter(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CAMERA_TYPE) {
            return new CameraViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera, parent, false));
        } else {
            return new PickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera tap goes out on EventBus, unlike image picks, which use RxBus.
                    EventBus.getDefault().post(new CameraEvent());
                }
            });
        } else {
            if (mConfig.isShowCamera()) {
                // Shift past the camera tile: with the camera shown, adapter position 3 maps to
                // image index 2.
                position -= 1;
            }
            final ImageItem item = mItems.get(position);
            final PickerViewHolder pickerViewHolder = (PickerViewHolder) holder;
            pickerViewHolder.bind(item);
            //选择/取消选中
            pickerViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mConfig.isSingle()) {
                        RxBus.getInstance().post(item);
                    } else {
                        int maxValue = mConfig.getMaxValue();
                        // The limit blocks only adding; at the maximum, tapping an already
                        // selected image still reaches the removal branch below.
                        if (PhotoHelper.getInstance().selectedSize() == maxValue
                                && !PhotoHelper.getInstance().contains(item)) {
                            // The toast text names the configured maximum.
                            ToastUtils.showToast("每个动态最多只支持" + mConfig.getMaxValue() + "张图片哦");
                        } else {
                            if (PhotoHelper.getInstance().contains(item)) {
                                PhotoHelper.getInstance().removeImageItem(mImageFolder, item);
                                pickerViewHolder.cbCheck.setBackgroundResource(R.drawable.picker_uncheck);
                            } else {
                                PhotoHelper.getInstance().addImageItem(mImageFolder, item);
                                pickerViewHolder.cbCheck.setBackgroundResource(R.drawable.picker_checked);
                            }
                            // Rebinds this tile so bind re-reads the selection state; the holder's
                            // current adapter position is used because the bound position can be
                            // outdated.
                            ImageGridAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                }
            });

            // Image index already adjusted for the camera tile, so PreviewActivity opens at the
            // matching image within the folder.
            final int clickPosition = position;
            //查看大图
            pickerViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mConfig.isSingle()) {
                        RxBus.getInstance().post(item);
                    } else {
                        PreviewActivity.start(v.getContext(), mImageFolder, clickPosition);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        //显示相机时多一项
        if (mItems != null && mConfig.isShowCamera()) {
            // One extra item for the camera tile, e.g. 5 images with the camera shown give 6
            // items.
            return mItems.size() + 1;
        } else if (mItems != null) {
            return mItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the camera tile, and only when the config shows it.
        if (mConfig.isShowCamera() && position == 0) {
            return CAMERA_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }

    public void setData(ImageFolder imageFolder) {
        mImageFolder = imageFolder;
        // Keeps the folder's list by reference, so later changes to the folder's images appear on
        // the next refresh.
        mItems = imageFolder.getImages();
        // Full rebind, since the whole list has been replaced.
        notifyDataSetChanged();
    }

    private class CameraViewHolder extends RecyclerView.ViewHolder {
        private CameraViewHolder(View itemView) {
            super(itemView);
            // Forces the tile to the width given to the adapter, using the layout params the
            // inflater created from the parent.
            itemView.getLayoutParams().width = imageWidth;
        }
    }

    private class PickerViewHolder extends RecyclerView.ViewHolder {

        private SquaredImageView imageView;

        private SquaredImageView cbCheck;

        private View clickView;

        private View loadingView;

        private PickerViewHolder(View itemView) {
            super(itemView);
            itemView.getLayoutParams().width = imageWidth;
            imageView = itemView.findViewById(R.id.picker_image);
            cbCheck = itemView.findViewById(R.id.picker_check_img);
            //点击view点击事件
            clickView = itemView.findViewById(R.id.picker_check_view);
            loadingView = itemView.findViewById(R.id.img_loading_view);
        }

        private void bind(ImageItem item) {
            //图片加载
            imageView.setImageDrawable(null);
            LogUtils.debug(TAG, "picker imageWidth:" + imageWidth + ",path:" + item.getPath());
            PickerManager.getInstance().display(imageView, item.getPath(),
                    imageWidth, imageWidth, new OnImageLoadCompleteListener() {
                        @Override
                        public void onImageLoadCompleteListener() {
                            loadingView.setVisibility(View.GONE);
                        }
                    });

            //选择标记
            cbCheck.setVisibility(mConfig.isSingle() ? View.GONE : View.VISIBLE);
            // Reflects PhotoHelper's current selection, so the rebind after a toggle shows the new
            // state.
            if (PhotoHelper.getInstance().contains(item)) {
                cbCheck.setBackgroundResource(R.drawable.picker_checked);
            } else {
                cbCheck.setBackgroundResource(R.drawable.picker_uncheck);
            }
        }
    }
}
