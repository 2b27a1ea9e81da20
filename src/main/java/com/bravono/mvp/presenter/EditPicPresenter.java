/*
 * Turns picture data into EditPicInfo entries off the main thread and hands them to the view's
 * pager. Both init overloads take the same path: show loading, do the per-picture work in flatMap
 * on an io scheduler, switch to the main thread, then fill the pager or log that nothing came
 * back. On completion or on error, the loading state is cleared. The first overload builds entries
 * from file paths and always opens at index 0; the second rewrites an existing entry list and
 * opens at the caller's position.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.Keep;
import android.util.Log;

import com.common.util.ListUtil;
import com.bravono.entity.EditPicInfo;
import com.bravono.mvp.activity.EditPictureActivity;
import com.bravono.mvp.contract.EditPicContract;
import com.bravono.mvp.model.EditPicModel;
import com.bravono.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Keep
public class EditPicPresenter extends BasePresenter implements EditPicContract.EditPicPresenterContract {


    private final EditPicContract.EditPicView mView;
    private final EditPicContract.EditPicModelContract mModel;

    @Inject
    EditPicPresenter(EditPictureActivity activity, EditPicModel model) {
        super(activity, model);
        mView = activity;
        mModel = model;
    }


    @Override
    public void init(final List<String> imgsPath) {
        mView.showLoading();
        // Pictures are prepared on the io thread, results are shown on the main thread
        Observable.just(imgsPath).flatMap(new Func1<List<String>, Observable<List<EditPicInfo>>>() {
            @Override
            public Observable<List<EditPicInfo>> call(List<String> paths) {
                // Builds one entry per path, in path order, so pager index i matches paths.get(i);
                // an empty path list gives an empty list, which showPics only logs.
                List<EditPicInfo> list = new ArrayList<>();
                EditPicInfo editPicInfo;
                for (int i = 0; i < paths.size(); i++) {
                    Log.i(TAG, "图片压缩： " + i);
                    // Runs once per path on the io thread; an exception here ends the stream in
                    // onError, so no pictures are shown and only the loading state is cleared.
                    editPicInfo = ImageUtil.createEditPicInfo(paths.get(i));
                    list.add(editPicInfo);
                }
                return Observable.just(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<EditPicInfo>>() {
                               @Override
                               public void onNext(List<EditPicInfo> editPicInfos) {
                                   showPics(editPicInfos);
                               }

                               @Override
                               public void onCompleted() {
                                   mView.showContent();
                               }

                               // An error skips onNext, so the pager is left as it was and only
                               // the loading indicator goes away.
                               @Override
                               public void onError(Throwable e) {
                                   mView.showContent();
                               }

                               // A plain helper on the subscriber, not a Subscriber callback; a
                               // null list and an empty list are handled the same way, as no data.
                               public void showPics(List<EditPicInfo> editPicInfos) {
                                   if (!ListUtil.isEmpty(editPicInfos)) {
                                       mView.setViewPagerAdapter(editPicInfos, 0);
                                   } else {
                                       Log.i(TAG, "没有数据");
                                   }
                               }
                           }
                );
    }

    @Override
    public void init(ArrayList<EditPicInfo> list, int position) {
        mView.showLoading();

        // The list passed in is changed in place: each element is replaced by its compressImage
        // result, and that same list object is emitted to the view.
        Observable.just(list).flatMap(new Func1<List<EditPicInfo>, Observable<List<EditPicInfo>>>() {
            @Override
            public Observable<List<EditPicInfo>> call(List<EditPicInfo> list) {
                for (int i = 0; i < list.size(); i++) {
                    // Replacing by index keeps size and order, so position still points at the
                    // same picture; for example, position 2 of a three-item list is still the
                    // third picture.
                    list.set(i, ImageUtil.compressImage(list.get(i)));
                }
                return Observable.just(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<EditPicInfo>>() {
                               @Override
                               public void onNext(List<EditPicInfo> editPicInfos) {
                                   showPics(editPicInfos);
                               }

                               @Override
                               public void onCompleted() {
                                   mView.showContent();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   mView.showContent();
                               }

                               public void showPics(List<EditPicInfo> editPicInfos) {
                                   if (!ListUtil.isEmpty(editPicInfos)) {
                                       // position is the value captured from init and is not
                                       // checked against the list size here.
                                       mView.setViewPagerAdapter(editPicInfos, position);
                                   } else {
                                       Log.i(TAG, "没有数据");
                                   }
                               }
                           }
                );


    }

}
