/*
 * Drives the publish screen: it keeps one working list of pictures, stores and restores a draft as
 * JSON in default preferences, and runs publishing. While fewer than six entries are held, the
 * list also carries a placeholder entry that stands for the add button. Publishing is a chain of
 * steps. saveDraft records the title and content and starts one Glide load per real picture on the
 * main thread; each load writes a filtered bitmap to a file when a filter is set and posts a
 * PublishAddFilterEvent. onFilterEvent counts those events and, once every picture has reported,
 * calls doPublish, which compresses pictures on an io thread and hands the tags and chosen file
 * paths to the model. On success it clears the draft and the associated works; on failure it
 * restores the list and the draft in the view.
 */
package com.bravono.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.selsalor.entity.PicInfo;
import com.selsalor.entity.UploadTagInfo;
import com.bravono.MyApp;
import com.bravono.R;
import com.bravono.cache.WorksInfoHolder;
import com.bravono.entity.EditPicInfo;
import com.bravono.entity.PublishBean;
import com.bravono.entity.PublishDraft;
import com.bravono.entity.WorksInfo;
import com.bravono.enumerate.PicFilterType;
import com.bravono.event.PublishAddFilterEvent;
import com.bravono.event.PublishEvent;
import com.bravono.mvp.activity.PublishActivity;
import com.bravono.mvp.contract.PublishContract;
import com.bravono.mvp.model.PublishModel;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.utils.ImageUtil;
import com.bravono.utils.PicFilterFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishPresenter extends BasePresenter implements PublishContract.Presenter {

    private final PublishContract.PublishView view;
    private final PublishContract.Model model;

    /**
     * Placeholder entry built from the same tag string that saveDraft and the success cleanup
     * compare against. It is looked up with contains and remove, so it is kept as one instance for
     * the presenter's life. Because useOriginal is set, the cleanup never deletes files for it.
     */
    private final EditPicInfo addButtonPic;
    /**
     * Set by saveDraft and read later by doPublish when the model call is made, so saveDraft must
     * run first for the submitted title and content to be current.
     */
    private String draftTitle;
    private String draftContent;
    /**
     * One list shared by every method. It is passed to the view and to both Rx chains by
     * reference, so a change made in any of them is seen by all the others.
     */
    private final List<EditPicInfo> picList = new ArrayList<>();

    /**
     * 记录处理过的图片数目
     */
    private int filteredCount = 0;

    /**
     * The activity serves as both the view and the base presenter's host, and the placeholder is
     * created once here.
     */
    @Inject
    PublishPresenter(PublishActivity activity, PublishModel model) {
        super(activity, model);
        this.view = activity;
        this.model = model;
        addButtonPic = new EditPicInfo("add_image_tag");
        addButtonPic.setUseOriginal(true);
    }

    /**
     * 保存草稿
     */
    @Override
    public void loadDraft(PublishDraft draft) {
        // The draft is stored under the preference key publish_draft, the same key that setPics
        // and loadDraft() read. A successful publish with returned data overwrites it with an
        // empty string.
        String draftJson = JsonUtil.toJson(draft);
        Log.i(TAG, "保存草稿：" + draftJson);
        PreferenceUtils.putDefaultString("publish_draft", draftJson);
    }

    /**
     * 移除图片，不足上限时补上添加按钮
     */
    @Override
    public void addPic(EditPicInfo picInfo) {
        // Removes the given entry if it is present. If fewer than six entries remain and the
        // placeholder is missing, the placeholder is appended at the end. Example: with six
        // pictures, removing one leaves five, so the placeholder becomes the sixth entry and the
        // view is told the add button shows.
        if (picList.contains(picInfo)) {
            picList.remove(picInfo);
        }
        if (picList.size() < 6) {
            if (!picList.contains(addButtonPic)) {
                picList.add(addButtonPic);
            }
        }
        view.showPhotoView(picList, picList.contains(addButtonPic));
    }


    /**
     * 设置或更改图片
     */
    @Override
    public void setPics(List<EditPicInfo> pics) {
        // The contents are replaced in place because picList is final and is the same list object
        // that is handed to the view.
        picList.clear();
        picList.addAll(pics);
        // The cap of six counts the placeholder too. With five pictures the list becomes six
        // entries including the add button; with six pictures no button is added.
        if (picList.size() < 6) {
            if (!picList.contains(addButtonPic)) {
                picList.add(addButtonPic);
            }
        }
        view.showPhotoView(picList, picList.contains(addButtonPic));
        // The stored draft is parsed and shown only after the pictures are displayed.
        String draftJson = PreferenceUtils.getDefaultString("publish_draft", "");
        Log.i(TAG, "显示草稿：" + draftJson);
        view.showDraftInfo(JsonUtil.fromJson(PublishDraft.class, draftJson));
    }


    /**
     * 取回草稿
     */
    public void loadDraft() {
        // Restores the screen without replacing the pictures. It re-adds the placeholder that
        // collectPaths removed, then shows the stored draft and the works held by WorksInfoHolder.
        // Both publish failure paths call it.
        if (picList.size() < 6) {
            if (!picList.contains(addButtonPic)) {
                picList.add(addButtonPic);
            }
        }
        view.showPhotoView(picList, picList.contains(addButtonPic));
        String draftJson = PreferenceUtils.getDefaultString("publish_draft", "");
        Log.i(TAG, "显示草稿：" + draftJson);
        view.showDraftInfo(JsonUtil.fromJson(PublishDraft.class, draftJson));
        view.showWorksInfo(WorksInfoHolder.getInstance().getInfo());
    }

    /**
     * 载入关联作品信息
     */
    @Override
    public void loadWorks(WorksInfo info) {
        view.showWorksInfo(info);
    }

    /**
     * 记录标题和内容，并为图片添加滤镜
     */
    @Override
    public void saveDraft(String title, String content) {

        this.draftTitle = title;
        this.draftContent = content;

        // The non-cancelable dialog stays up until the model call reports back or this Rx chain
        // fails; it is closed in those callbacks.
        view.showLoadingDialogNoCancel();

        // The Observable only runs the loop that starts the loads. The Glide loads finish later
        // and asynchronously, so the list emitted at the end does not mean filtering is done.
        // Completion is tracked instead by counting PublishAddFilterEvent in onFilterEvent.
        Observable.just(null)
                .flatMap(new Func1<Object, Observable<List<EditPicInfo>>>() {
                    @Override
                    public Observable<List<EditPicInfo>> call(Object o) {

                        for (int i = 0; i < picList.size(); i++) {
                            final int index = i;
                            final EditPicInfo pic = picList.get(i);
                            String compressPath = pic.getCompressPath();
                            // Skips the placeholder by its tag string. Every other entry must have
                            // a non-null compress path here.
                            if (compressPath.equals("add_image_tag")) {
                                Log.i(TAG, "filterAction: " + "不是图片忽略");
                                continue;
                            }
                            Log.i(TAG, "filterAction: " + "-----------图片" + index);

                            // Images are scaled down to fit within 720 by 1280 while keeping their
                            // aspect ratio. Example: a 1440x2560 image loads at 720x1280; a
                            // 3000x1000 image takes the smaller scale, 720/3000 = 0.24, and loads
                            // at 720x240.
                            RequestOptions filterRequest = new RequestOptions()
                                    .centerInside().override(720, 1280).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                            Transformation<Bitmap> createFilterTransformation =
                                    PicFilterFactory.createFilterTransformation(pic.getFilterType());

                            // The factory may return null for a filter type; the image is then
                            // only resized.
                            if (createFilterTransformation != null) {
                                filterRequest.transform(createFilterTransformation);
                            }

                            Glide.with(MyApp.getContext())
                                    .asDrawable().apply(filterRequest)
                                    .load(compressPath)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                            // This callback and onLoadFailed each post one event,
                                            // which is what onFilterEvent counts toward the number
                                            // of real pictures.
                                            if (pic.getFilterType() != PicFilterType.Nothing) {
                                                //如果有滤镜
                                                Bitmap bitmap = ImageUtil.drawableToBitmap(drawable);
                                                String filterPath = ImageUtil.saveBitmapToFile(bitmap);
                                                // The bitmap has already been written to disk, so it
                                                // is recycled to free its pixel memory. Publishing
                                                // uses the saved file path.
                                                if (!bitmap.isRecycled()) {
                                                    bitmap.recycle();
                                                    System.gc();
                                                }

                                                // Shifting right by 10 converts bytes to whole
                                                // kilobytes; for example, 307200 bytes logs as 300K.
                                                Log.i(TAG, index + "添加了滤镜的图片地址：" + filterPath + "   大小： " + (new File(filterPath).length() >> 10) + "K");

                                                //记录图片滤过镜后的地址
                                                pic.setFilterPath(filterPath);
                                            } else {
                                                Log.i(TAG, index + "不加滤镜使用原图");
                                            }

                                            // Writes the same object back at its original index.
                                            // pic was already updated in place, so the list holds
                                            // the filter path either way.
                                            picList.set(index, pic);
                                            EventBus.getDefault().post(new PublishAddFilterEvent());
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            // No filter path is set here, so collectPaths falls
                                            // back to the compressed or the original file for this
                                            // picture.
                                            Log.e(TAG, index + "图片加载失败，不加滤镜");
                                            EventBus.getDefault().post(new PublishAddFilterEvent());
                                        }
                                    });
                        }
                        return Observable.just(picList);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<EditPicInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "图片添加滤镜异常:" + e.getMessage());
                        view.cancelLoadingDialog();
                    }

                    @Override
                    public void onNext(List<EditPicInfo> picInfos) {
                        // Runs as soon as the loop has started the loads. The actual publish is
                        // triggered from onFilterEvent.
                        onFiltersDone(picInfos);
                    }

                    public void onFiltersDone(List<EditPicInfo> picInfos) {
                        Log.e(TAG, "图片添加滤镜完成");
                    }
                });

    }

    /**
     * 单张图片滤镜处理完成，全部完成后开始发布
     */
    @Override
    public void onFilterEvent(PublishAddFilterEvent event) {
        // Counts one finished picture per event, and the target excludes the placeholder. Example:
        // with four pictures plus the add button, size is 5 and count is 4, so the fourth event
        // resets the counter to zero and starts doPublish.
        filteredCount++;

        int size = picList.size();

        int count = picList.contains(addButtonPic) ? size - 1 : size;

        if (filteredCount >= count) {
            filteredCount = 0;
            Log.i(TAG, "滤镜全部添加完成,开始发布");
            doPublish();
        }
    }

    @Override
    public void init() {
        // The placeholder is removed so the view receives only real pictures; the list object
        // itself is passed on.
        if (picList.contains(addButtonPic)) {
            picList.remove(addButtonPic);
        }
        view.addPicAction(picList);
    }

    @Override
    public void resetPic(EditPicInfo picInfo, int position) {
        // Same placeholder stripping as init, before the view edits the picture at position.
        if (picList.contains(addButtonPic)) {
            picList.remove(addButtonPic);
        }
        view.resetPicEditAction(picList, position);
    }

    @Override
    public void onBack() {
        // Strips the placeholder so the list returned to the caller holds only pictures.
        if (picList.contains(addButtonPic)) {
            picList.remove(addButtonPic);
        }
        view.publishBackAction(picList);
    }

    private void doPublish() {
        Log.i(TAG, "发布图片列表：" + JsonUtil.toJson(picList));
        // Runs pending finalizers before compression allocates new bitmaps.
        System.runFinalization();
        // Observable.just passes picList itself, so the compressImageIfNeeded results replace
        // entries in picList on the io thread. The chain then emits that same list to the main
        // thread.
        Observable.just(picList)
                .flatMap(new Func1<List<EditPicInfo>, Observable<List<EditPicInfo>>>() {
                    @Override
                    public Observable<List<EditPicInfo>> call(List<EditPicInfo> picInfos) {
                        for (int i = 0; i < picInfos.size(); i++) {
                            EditPicInfo picInfo = picInfos.get(i);
                            picInfos.set(i, ImageUtil.compressImageIfNeeded(picInfo, true));
                        }
                        return Observable.just(picInfos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<EditPicInfo>>() {
                    @Override
                    public void onCompleted() {
                        view.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showContent();
                    }

                    @Override
                    public void onNext(List<EditPicInfo> list) {
                        publishList(list);
                    }

                    public void publishList(List<EditPicInfo> picLists) {
                        // An empty list ends here without calling the model.
                        if (ListUtil.isEmpty(picLists)) return;
                        WorksInfo worksInfo = WorksInfoHolder.getInstance().getInfo();
                        // The associated works' title is sent in the works parameter; when no
                        // works is held, the value stays empty.
                        String workID = "";
                        if (worksInfo != null) {
                            workID = worksInfo.getTitle();
                        }
                        System.gc();
                        // Java evaluates arguments left to right, so collectTags reads picList
                        // before collectPaths removes the placeholder from that same list object.
                        // Tag indexes are therefore taken from the list as it stands with the
                        // placeholder still in it.
                        model.publish(draftTitle, draftContent, workID,
                                collectTags(picList), "",
                                collectPaths(picLists),
                                new GsonSubscriber<PublishBean>() {
                                    @Override
                                    public void onSuccess(PublishBean publishBean) {
                                        LogUtils.info(TAG, "publish loadSuccess");
                                        view.cancelLoadingDialog();
                                        // A response marked unsuccessful restores the draft view
                                        // and leaves the local files and the stored draft in
                                        // place.
                                        if (publishBean.isSuccess()) {
                                            LogUtils.info(TAG, "发布成功");
                                            ToastUtils.showToast(publishBean.getMsg());

                                            EventBus.getDefault().post(new PublishEvent());

                                            PublishBean.PublishData data = publishBean.getData();

                                            //清除图片文件
                                            for (int i = 0; i < picList.size(); i++) {
                                                EditPicInfo info = picList.get(i);
                                                String path = info.getImg_path();
                                                String compressPath = info.getCompressPath();
                                                String filterPath = info.getFilterPath();
                                                // Entries without an original path, or carrying the
                                                // placeholder tag, are skipped. Pictures marked
                                                // useOriginal keep their files; the others have
                                                // their compressed and filtered files marked for
                                                // deletion. deleteOnExit only schedules removal for
                                                // when the virtual machine exits.
                                                if (TextUtils.isEmpty(path)
                                                        || path.equals("add_image_tag")) {
                                                    LogUtils.info(TAG, "loadSuccess: 忽略删除");
                                                } else {
                                                    if (!info.isUseOriginal()) {
                                                        //删除压缩的图片
                                                        new File(compressPath).deleteOnExit();
                                                        LogUtils.info(TAG, "删除压缩图片" + compressPath);

                                                        //删除滤镜的图片
                                                        File file = new File(filterPath);
                                                        file.deleteOnExit();
                                                        LogUtils.info(TAG, "删除滤镜图片" + file);
                                                    }
                                                }
                                            }

                                            // Only a returned data object clears the stored draft
                                            // and closes the screen with its id. Either way, the
                                            // associated works in WorksInfoHolder is cleared next.
                                            if (data != null) {
                                                LogUtils.info(TAG, "loadSuccess: data != null");
                                                PreferenceUtils.putDefaultString("publish_draft", "");
                                                view.publishFinish("" + data.getId());
                                            } else {
                                                LogUtils.info(TAG, "loadSuccess: data == null");
                                                ToastUtils.showToast(R.string.server_response_null);
                                            }

                                            WorksInfoHolder.getInstance().clear();
                                        } else {
                                            loadDraft();
                                            LogUtils.info(TAG, "loadSuccess: handleOtherStatus");
                                            handleOtherStatus(publishBean);
                                        }
                                    }

                                    @Override
                                    public void onError2(Throwable e) {
                                        LogUtils.info(TAG, "publish loadFailure");
                                        view.cancelLoadingDialog();
                                        // On error the stored draft is kept, and loadDraft() puts
                                        // the placeholder back and redisplays it.
                                        loadDraft();
                                        ToastUtils.showToast(R.string.network_not_work);
                                        Log.e(TAG, "发布失败: " + e.getMessage());
                                    }
                                });
                    }
                });
    }

    private List<String> collectPaths(List<EditPicInfo> picLists) {
        // Removes the placeholder from the caller's list itself, not from a copy, so after this
        // call picList no longer holds it.
        if (picLists.contains(addButtonPic)) {
            picLists.remove(addButtonPic);
        }
        List<String> allPics = new ArrayList<>();
        for (int i = 0; i < picLists.size(); i++) {
            EditPicInfo pic = picLists.get(i);
            // Each picture chooses its file in this order: the filter file when a filter is set
            // and a filter path exists, otherwise the compressed file, otherwise the original.
            // Example: filter Nothing with a compress path set sends the compressed path, and a
            // set filter with an empty filter path falls through to the same check.
            if (pic.getFilterType() == PicFilterType.Nothing ||
                    TextUtils.isEmpty(pic.getFilterPath())) {
                if (TextUtils.isEmpty(pic.getCompressPath())) {
                    //使用原图
                    Log.i(TAG, "发布图片使用原始图片" + pic.getImg_path());
                    allPics.add(pic.getImg_path());
                } else {
                    //使用压缩的图片
                    Log.i(TAG, "发布图片使用压缩图片" + pic.getCompressPath());
                    allPics.add(pic.getCompressPath());
                }
            } else {
                //使用滤镜的图片
                Log.i(TAG, "发布图片使用滤镜图片" + pic.getFilterPath());
                allPics.add(pic.getFilterPath());
            }
        }
        return allPics;
    }


    /**
     * 收集所有图片的标签
     *
     * @param picLists 所有图片
     * @return List
     */
    private List<UploadTagInfo> collectTags(List<EditPicInfo> picLists) {
        List<UploadTagInfo> infos = new ArrayList<>();
        // Each tag's index is overwritten with its picture's position, which changes the tag
        // objects the pictures hold. Example: two tags on picture 0, none on picture 1 and one on
        // picture 2 give three tags with indexes 0, 0 and 2.
        for (int i = 0; i < picLists.size(); i++) {
            PicInfo picInfo = picLists.get(i);
            if (picInfo != null) {
                List<UploadTagInfo> tags = picInfo.getTags();
                if (!ListUtil.isEmpty(tags)) {
                    for (int j = 0; j < tags.size(); j++) {
                        UploadTagInfo infoTemp = tags.get(j);
                        infoTemp.setIndex(i);
                        infos.add(infoTemp);
                    }
                }
            }
        }
        Log.i(TAG, "要上传的标签数量:" + infos.size());
        return infos;
    }
}
