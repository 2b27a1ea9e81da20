/*
 * Base class that adds two off-screen WebViews bound to TaoBaoOrderManager, one for the order list
 * and one for the buy list. They are created in initExtra(), and the two public load methods only
 * work after that. Every activity result is also passed to AvatarHelper, and order info reloads
 * when a UIStateEvent names this activity's class. A touch anywhere closes the soft keyboard when
 * the subclass allows it.
 */
package com.bravono.mvp.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.common.activity.BaseDaggerActivity;
import com.common.util.LogUtils;
import com.bravono.event.UIStateEvent;
import com.bravono.manager.AvatarHelper;
import com.bravono.manager.TaoBaoOrderManager;

import org.greenrobot.eventbus.Subscribe;

/**
 *    desc   : 混合基类
 */
public abstract class BaseExtraActivity extends BaseDaggerActivity {

    /**
     * Created from the activity context and never added to a layout here; it is used only through
     * TaoBaoOrderManager.
     */
    private WebView mTaoBaoOrderWebView;

    private WebView mTaoBaoOrderForBuyListWebView;

    @Override
    protected void initExtra() {
        super.initExtra();

        initTaoBaoOrderWebView();
    }

    private void initTaoBaoOrderWebView() {
        // Each view is bound before any load call; calling a load method before initExtra would
        // pass a null view.
        mTaoBaoOrderWebView = new WebView(self);
        TaoBaoOrderManager.getInstance().bindWebView(self,mTaoBaoOrderWebView);

        mTaoBaoOrderForBuyListWebView = new WebView(self);
        TaoBaoOrderManager.getInstance().bindBuyListWebView(self,mTaoBaoOrderForBuyListWebView);
    }

    /**
     * 刷新用户淘宝app订单列表
     */
    public void loadTaoBaoOrderInfo(){
        TaoBaoOrderManager.getInstance().loadOrderInfo(mTaoBaoOrderWebView);
    }

    /**
     * 刷新用户淘宝app订单列表
     */
    public void loadTaoBaoOrderInfoForBuyList(){
        TaoBaoOrderManager.getInstance().loadBuyListOrderInfo(mTaoBaoOrderForBuyListWebView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handed on with no callback, so avatar results are caught in any
        // subclass.
        AvatarHelper.getInstance().onActivityResultWithCallback(self, requestCode, resultCode, data, null);
    }

    @Subscribe
    public void onEvent(UIStateEvent event){
        // Matching is by simple class name, so only the named activity reloads. No thread mode is
        // set, so EventBus delivers the event on the thread that posted it.
        LogUtils.debug(TAG,"loadTaoBaoOrderInfo cur:" + self.getClass().getSimpleName() + ",top:" + event.getActivityName());
        String curActivity = self.getClass().getSimpleName();
        if (!curActivity.equals(event.getActivityName())){
            return;
        }
        loadTaoBaoOrderInfo();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden before dispatch, and the touch still goes on to the views.
        if (isOnTouchCloseSoftInput() && isSoftInputOpen()){
            hideSoftInput();
        }
        return super.dispatchTouchEvent(ev);
    }
}
