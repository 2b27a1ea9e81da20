/*
 * Builds an alphabetical index of works. The model returns a flat list, which is grouped by the
 * first pinyin letter of each title on an io thread, turned into one sorted WorksItem per letter
 * and handed to the view on the main thread. items and letterMap hold that grouping between calls,
 * so selectCate can scroll to the group of a given letter. requestWorks clears both before each
 * load, and onDestroy releases them.
 */
package com.bravono.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.PinyinUtils;
import com.common.util.StringUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.CateWorksBean;
import com.bravono.entity.WorksInfo;
import com.bravono.entity.WorksItem;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.contract.CateWorksContract;
import com.bravono.mvp.fragment.CateWorksFragment;
import com.bravono.mvp.model.CateWorksModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CateWorksPresenter extends BasePresenter implements CateWorksContract.Presenter {
    private final CateWorksContract.CateWorksView view;
    private final CateWorksContract.Model model;

    /**
     * One WorksItem per letter group, in the order given by Collections.sort; its indices are the
     * positions passed to scrollToPosition.
     */
    private List<WorksItem> items = new ArrayList<>();
    /**
     * Maps an upper-case letter or "#" to the works whose titles fall under it; filled inside the
     * flatMap.
     */
    private HashMap<String, List<WorksInfo>> letterMap = new HashMap<>();

    @Inject
    CateWorksPresenter(CateWorksFragment view, CateWorksModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void init() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            requestWorks();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    /**
     * Scans items in order and scrolls to the first group whose letter equals the argument;
     * nothing happens if the list is empty or no group matches, for example when no works fall
     * under that letter.
     */
    @Override
    public void selectCate(String letter) {
        if (ListUtil.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            WorksItem item = items.get(i);
            if (item.getLetter().equals(letter)) {
                view.scrollToPosition(i);
                return;
            }
        }
    }

    private void requestWorks() {
        // Both collections are cleared before the request so a repeated init does not merge old
        // groups with new ones.
        items.clear();
        letterMap.clear();
        model.loadCateWorks(new GsonSubscriber<CateWorksBean>() {
            @Override
            public void onSuccess(CateWorksBean bean) {
                if (bean.isSuccess()) {
                    if (ListUtil.isEmpty(bean.getData())) {
                        view.showEmpty();
                    } else {
                        Observable
                                .just(bean.getData())
                                .flatMap(new Func1<List<WorksInfo>, Observable<List<WorksItem>>>() {
                                    @Override
                                    public Observable<List<WorksItem>> call(List<WorksInfo> list) {
                                        for (int i = 0; i < list.size(); i++) {
                                            WorksInfo info = list.get(i);
                                            // Example: if toPinyin yields "bei", letter becomes
                                            // "B"; an empty result becomes "", and any value
                                            // StringUtils.isSingleLetter rejects is filed under
                                            // "#".
                                            String letter = PinyinUtils.toPinyin(info.getTitle());
                                            letter = TextUtils.isEmpty(letter) ? "" : letter.substring(0, 1).toUpperCase();
                                            if (!StringUtils.isSingleLetter(letter)) {
                                                letter = "#";
                                            }
                                            Log.i(TAG, "letter: " + letter + "  " + JsonUtil.toJson(info));
                                            List<WorksInfo> worksInfos;
                                            // Appends to the existing group for this letter or
                                            // starts a new one; put stores a newly created list
                                            // under its letter.
                                            if (letterMap.containsKey(letter)) {
                                                worksInfos = letterMap.get(letter);
                                            } else {
                                                worksInfos = new ArrayList<>();
                                            }
                                            worksInfos.add(info);
                                            letterMap.put(letter, worksInfos);
                                        }

                                        Set<Map.Entry<String, List<WorksInfo>>> entrySet = letterMap.entrySet();
                                        // HashMap iteration order is arbitrary, hence the sort;
                                        // the final order comes from WorksItem's own comparison.
                                        for (Map.Entry<String, List<WorksInfo>> entry : entrySet) {
                                            items.add(new WorksItem(entry.getKey(), entry.getValue()));
                                        }
                                        Collections.sort(items);
                                        // Emits the shared items list itself, so the view receives
                                        // the same instance that selectCate searches.
                                        return Observable.just(items);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<WorksItem>>() {
                                    @Override
                                    public void onCompleted() {
                                        // Content is shown on both completion and error, so a
                                        // grouping failure dismisses the loader but shows no error
                                        // state.
                                        view.showContent();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.showContent();
                                    }

                                    @Override
                                    public void onNext(List<WorksItem> worksItems) {
                                        showItems(worksItems);
                                    }

                                    public void showItems(List<WorksItem> list) {
                                        view.showData(list);
                                    }
                                });
                    }
                } else {
                    // For a failed status the content state is still shown after handleOtherStatus
                    // runs.
                    handleOtherStatus(bean);
                    view.showContent();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                if (NetworkUtils.isConnected()) {
                    view.showError(e.getMessage());
                } else {
                    view.showNoWifi();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        items = null;
        letterMap = null;
    }
}
