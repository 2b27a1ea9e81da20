/*
 * Shows one array of Emojicon values in a GridView with a delete button. The array comes from the
 * fragment arguments, or from EmojiData.people if there are none, and is copied into the list
 * behind an EmojiAdapter. The grid redraws right after init, again two seconds later, on each
 * resume and on each refresh_cmd event. The refresh_cmd path is limited to one redraw per 50 ms
 * across all instances.
 */
package com.ixlefen.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.common.fragment.BaseFragment;
import com.ixlefen.adapter.EmojiAdapter;
import com.ixlefen.EmojiData;
import com.ixlefen.EmojiEvent;
import com.ixlefen.Emojicon;
import com.ixlefen.EmojiResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EmojiGridFragment extends BaseFragment {


    @BindView(EmojiResourceIds.id.emojicon_grid_gridview)
    GridView mGridView;

    private EmojiAdapter mAdapter;

    private Emojicon[] mEmojicons;


    private static final String EMOJICONS_KEY = "emojicons_cd";

    /**
     * Static, so one 50 ms window is shared by every instance: a refresh handled in one grid makes
     * other grids return early if their refresh arrives within 50 ms.
     */
    private static long lastRefreshTime;

    /**
     * putParcelableArray takes Parcelable[], so Emojicon must implement Parcelable. The array
     * travels in the arguments, and the fragment is rebuilt from them.
     */
    public static EmojiGridFragment newInstance(Emojicon[] emojicons) {


        EmojiGridFragment fragment = new EmojiGridFragment();
        Bundle args = new Bundle();
        args.putParcelableArray(EMOJICONS_KEY, emojicons);
        fragment.setArguments(args);
        return fragment;
    }

    public EmojiGridFragment() {

    }

    @Override
    protected int getLayoutId() {
        return EmojiResourceIds.layout.emoji_grid;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args == null) {
            mEmojicons = EmojiData.people;
        } else {

            // Copied one element at a time because the returned array can be a plain Parcelable[],
            // for example after the arguments are restored, and casting that whole array to
            // Emojicon[] would fail. Each element still casts to Emojicon.
            Parcelable[] p = args.getParcelableArray(EMOJICONS_KEY);
            mEmojicons = new Emojicon[p.length];

            for (int i = 0; i < p.length; i++) {

                mEmojicons[i] = (Emojicon) p[i];
            }
        }

        List<Emojicon> data = new ArrayList<>();

        for (int i = 0; i < mEmojicons.length; i++){

            data.add(mEmojicons[i]);
        }

        mAdapter = new EmojiAdapter(data);
        mGridView.setAdapter(mAdapter);


        findViewById(EmojiResourceIds.id.emojicon_grid_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                EventBus.getDefault().post(new EmojiEvent("delete_cmd"));

            }
        });

        mAdapter.notifyDataSetChanged();

        // A one-shot timer redraws the grid two seconds after init. It is delivered on the main
        // thread because adapter notifications must run there.
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        refreshAdapter(aLong);
                    }

                    public void refreshAdapter(Long aLong) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });


    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    // True when the previous refresh was less than 50 ms ago; otherwise records this refresh time.
    private synchronized boolean isFast(){

        long time = System.currentTimeMillis();
        if ((time - lastRefreshTime) < 50){
            return true;
        }else{
            lastRefreshTime = time;
            return false;
        }
    }

    @Subscribe
    public void onEvent(EmojiEvent event){
        if (event.getCommand().equals("refresh_cmd")){

            // Example: a refresh at 1000 ms is handled and recorded. One at 1030 ms returns early
            // without updating the time. One at 1060 ms is 60 ms after 1000, so it redraws.
            if (isFast()) return;
            if (mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
