/*
 * Backs a screen for choosing one works to associate. It downloads the works list when on Wi-Fi,
 * groups it by the upper-case first letter of each title's pinyin, and shows the groups in sorted
 * order. items holds the grouped list, used for letter jumps and for an empty search; allWorks
 * holds the flat list, searched by title, full pinyin and pinyin abbreviation. A single selection
 * is kept in selectedWorks and preset from selectedId when the data arrives. confirmSelected posts
 * that selection in a SelectWorksEvent and then finishes the view.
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
import com.bravono.event.SelectWorksEvent;
import com.bravono.mvp.activity.RelatedWorksActivity;
import com.bravono.mvp.contract.WorksSearchContract;
import com.bravono.mvp.model.RelatedWorksModel;
import com.bravono.g.subscriber.GsonSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RelatedWorksPresenter extends BasePresenter implements WorksSearchContract.Presenter {

    private final WorksSearchContract.RelatedWorksView view;
    private final WorksSearchContract.Model model;

    /**
     * Id passed in by the caller. It is matched against the loaded works to preset the selection.
     */
    private String selectedId;
    private WorksInfo selectedWorks;

    /**
     * 按照A-Z分类的列表
     */
    private List<WorksItem> items = new ArrayList<>();

    /**
     * Flat list from the last successful load. It is replaced by the response's own list object,
     * not copied.
     */
    private List<WorksInfo> allWorks = new ArrayList<>();
    /**
     * Reused buffer for searchWorks. It is cleared on each non-empty query, and this same list
     * object is handed to the view.
     */
    private List<WorksInfo> searchResults = new ArrayList<>();

    @Inject
    RelatedWorksPresenter(RelatedWorksActivity activity, RelatedWorksModel model) {
        super(activity, model);
        this.view = activity;
        this.model = model;
    }

    @Override
    public void locateLetter(String letter) {
        // Jumps to the first group whose letter equals the given one exactly; any other letter is
        // ignored.
        if (!ListUtil.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                WorksItem item = items.get(i);
                if (item.getLetter().equals(letter)) {
                    view.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    @Override
    public void loadWorks(String selectedId) {
        this.selectedId = selectedId;
        // Loading only starts on a Wi-Fi connection; any other connection state shows the no-Wi-Fi
        // view and a toast.
        if (NetworkUtils.isWifiConnected()) {
            view.showLoading();
            loadWorks();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void searchWorks(String query) {
        // An empty or null query shows the grouped list again.
        if (TextUtils.isEmpty(query)) {
            view.showListContent(items);
        } else {
            if (ListUtil.isEmpty(allWorks)) {
                view.showSearchEmpty();
            } else {
                searchResults.clear();
                for (int i = 0; i < allWorks.size(); i++) {
                    WorksInfo info = allWorks.get(i);
                    // Concatenating with an empty string turns a null title or pinyin result into
                    // the text null instead of throwing. A works matches when the query appears,
                    // case-sensitively, anywhere in its title, its full pinyin or its pinyin
                    // abbreviation.
                    String name = "" + info.getTitle();
                    String pin = "" + PinyinUtils.toPinyin(name);
                    String suo = "" + PinyinUtils.toPinyinAbbreviation(name);
                    if (name.contains(query)
                            || pin.contains(query)
                            || suo.contains(query)) {
                        searchResults.add(info);
                    }
                }
                if (ListUtil.isEmpty(searchResults)) {
                    view.showSearchEmpty();
                } else {
                    view.showSearchResult(searchResults);
                }
            }
        }
    }

    @Override
    public void selectWorks(WorksInfo info) {
        // Only one works can be held; clearSelected must be called before choosing another.
        if (selectedWorks != null) {
            ToastUtils.showToast("只能关联1个作品");
        } else {
            selectedWorks = info;
            view.showSelectedInfo(selectedWorks);
        }
    }

    @Override
    public void confirmSelected() {
        // selectedWorks is posted as it is, which is null if nothing was selected or the selection
        // was cleared.
        EventBus.getDefault().post(new SelectWorksEvent(selectedWorks));
        view.finish();
    }

    @Override
    public void clearSelected() {
        selectedWorks = null;
        view.clearSelectedView();
    }

    private void loadWorks() {
        // Cleared before each load; the grouping itself builds a new list off the main thread.
        items.clear();

        model.loadCateWorks(new GsonSubscriber<CateWorksBean>() {
            @Override
            public void onSuccess(CateWorksBean worksBean) {
                // A successful response with no data shows the empty state. An unsuccessful one
                // goes to the base handler and then shows the content.
                if (worksBean.isSuccess()) {
                    if (ListUtil.isEmpty(worksBean.getData())) {
                        view.showEmpty();
                    } else {
                        allWorks = worksBean.getData();
                        //先更新已选中的作品
                        if (!TextUtils.isEmpty(selectedId) && !ListUtil.isEmpty(allWorks)) {
                            for (int i = 0; i < allWorks.size(); i++) {
                                WorksInfo info = allWorks.get(i);
                                if (selectedId.equals(info.getId())) {
                                    selectedWorks = allWorks.get(i);
                                    view.showSelectedInfo(selectedWorks);
                                }
                            }
                        }

                        Observable.just(allWorks)
                                .flatMap(new Func1<List<WorksInfo>, Observable<List<WorksItem>>>() {
                                    @Override
                                    public Observable<List<WorksItem>> call(List<WorksInfo> worksInfos) {

                                        // Runs on the io scheduler, so it groups into local
                                        // collections that are handed to the main thread.
                                        HashMap<String, List<WorksInfo>> byLetter = new HashMap<>();
                                        List<WorksItem> result = new ArrayList<>();
                                        for (int i = 0; i < worksInfos.size(); i++) {
                                            WorksInfo info = worksInfos.get(i);

                                            String title = info.getTitle();
                                            String pinyin = PinyinUtils.toPinyin(title);

                                            String letter = "";
                                            // The grouping key is the first pinyin character in
                                            // upper case; for example, a title whose pinyin starts
                                            // with x goes under X. An empty pinyin leaves the key
                                            // empty, and any key that StringUtils does not accept
                                            // as a single letter is filed under #.
                                            if (!TextUtils.isEmpty(pinyin)) {
                                                //截取第一个字符确定分类，然后大写
                                                letter = pinyin
                                                        .substring(0, 1)
                                                        .toUpperCase();
                                            }

                                            //如果不是单独的英文字母就归到#类下
                                            if (!StringUtils.isSingleLetter(letter)) {
                                                letter = "#";
                                            }

                                            Log.i(TAG, "letter: " + letter + "  " + JsonUtil.toJson(info));
                                            List<WorksInfo> infos;

                                            //判断当前mapList中有没有这个key,没有就创建一个添加进去
                                            if (byLetter.containsKey(letter)) {
                                                infos = byLetter.get(letter);
                                            } else {
                                                infos = new ArrayList<>();
                                            }
                                            infos.add(info);
                                            byLetter.put(letter, infos);
                                        }

                                        // HashMap order is arbitrary, so result is sorted
                                        // afterwards to give the display order.
                                        for (Map.Entry<String, List<WorksInfo>> stringListEntry : byLetter.entrySet()) {
                                            result.add(new WorksItem(stringListEntry.getKey(), stringListEntry.getValue()));
                                        }

                                        Collections.sort(result);

                                        return Observable.just(result);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<WorksItem>>() {
                                    @Override
                                    public void onCompleted() {
                                        view.showContent();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.showContent();
                                    }

                                    @Override
                                    public void onNext(List<WorksItem> items) {
                                        // The grouped result replaces the presenter's items field,
                                        // so locateLetter and an empty search use it from here on.
                                        // The parameter shadows the field, which is why the
                                        // qualified name is needed.
                                        RelatedWorksPresenter.this.items = items;
                                        showItems(items);
                                    }

                                    public void showItems(List<WorksItem> items) {
                                        view.showListContent(items);
                                    }
                                });
                    }
                } else {
                    handleOtherStatus(worksBean);
                    view.showContent();
                }

            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                // Every failure shows a toast; the view state shown after it depends on whether
                // Wi-Fi is still connected.
                if (NetworkUtils.isWifiConnected()) {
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
        // All references are released on destroy, and the methods that read these lists are not
        // meant to run afterwards.
        items = null;
        selectedWorks = null;
        allWorks = null;
        searchResults = null;
    }
}
