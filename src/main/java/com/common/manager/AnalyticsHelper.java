/*
 * Wraps the Umeng MobclickAgent static API in a singleton created on the first getInstance call,
 * and turns UI indexes and positions into fixed event ID strings. Lifecycle methods forward
 * straight to the SDK. Every tracking method ends in onEvent(Context, String), which swallows SDK
 * exceptions. An index or position outside a method's handled set sends no event. The one-argument
 * onEvent relies on BaseApp.context, so that must be set before tracking starts.
 */
package com.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.common.BaseApp;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 友盟统计
 */
public class AnalyticsHelper {
    private static AnalyticsHelper instance = null;
    private final String tag = getClass().getSimpleName();

    private AnalyticsHelper() {
    }

    public static AnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }

        return instance;
    }

    /**
     * 初始化友盟统计
     */
    public void initAnalytics(Context context) {
        // Only sets the SDK scenario type; no other method here calls it, so callers invoke it
        // themselves at startup.
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_ANALYTICS_OEM);
    }

    /**
     * 设置是否打开调试模式
     */
    public void setDebugMode(boolean isDeubg) {
        MobclickAgent.setDebugMode(isDeubg);
    }

    /**
     * 页面开始统计，参数表示友盟统计页面名称
     */
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * 页面结束统计，参数表示友盟统计页面名称
     */
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void flush(Context context) {
        // Forwards to MobclickAgent.onKillProcess rather than to any separate flush call.
        MobclickAgent.onKillProcess(context);
    }

    public void onEvent(Context ctx, String name) {
        try {
            // Any exception from the SDK is caught and dropped, so a tracking failure never
            // reaches the caller.
            MobclickAgent.onEvent(ctx, name);
        } catch (Exception e) {
        }
    }

    public void onEvent(String name) {
        // Takes the application context from BaseApp.context instead of a caller-supplied one.
        onEvent(BaseApp.context, name);
    }

    public void trackTab(int index) {
        // Indexes 0 to 4 map to tab1 to tab5; any other index sends nothing.
        switch (index) {
            case 0:
                onEvent("tab1");
                break;
            case 1:
                onEvent("tab2");
                break;
            case 2:
                onEvent("tab3");
                break;
            case 3:
                onEvent("tab4");
                break;
            case 4:
                onEvent("tab5");
                break;
        }
    }

    public void trackSettings(int index) {
        switch (index) {
            case 0:
                onEvent("ss_dt");
                break;
            case 1:
                onEvent("ss_sp");
                break;
            case 2:
                onEvent("ss_yh");
                break;
        }
    }

    public void trackDetail(int index) {
        switch (index) {
            case 0:
                onEvent("ss_dt_zr");
                break;
            case 1:
                onEvent("ss_dt_zx");
                break;
        }
    }

    public void trackSettingsItem(int index) {
        switch (index) {
            case 0:
                onEvent("ss_sp_tj");
                break;
            case 1:
                onEvent("ss_sp_rx");
                break;
            case 2:
                onEvent("ss_sp_jg_j");
                break;
            case 3:
                onEvent("ss_sp_jg_s");
                break;
        }
    }

    /**
     * 搜索词在历史前五位中的位置 统计ID为 ss_rs1 ~ ss_rs5
     */
    public void trackSearchResult(List<String> historyList, String searchStr) {
        // A null or empty history, or an empty search string, sends no event.
        if (historyList == null || historyList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        int maxSize = 5;
        int size = historyList.size();
        // Only the first five history entries are checked. With history [a, b, c] and search c,
        // position becomes 2 and ss_rs3 is sent. A match at index 5 or later, or no match, leaves
        // position at -1 and nothing is sent.
        size = size > maxSize ? maxSize : size;
        int position = -1;
        for (int i = 0; i < size; i++) {
            String key = historyList.get(i);
            // Null or empty entries are skipped but still use up one of the five slots.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (key.equals(searchStr)) {
                position = i;
                break;
            }
        }
        switch (position) {
            case 0:
                onEvent("ss_rs1");
                break;
            case 1:
                onEvent("ss_rs2");
                break;
            case 2:
                onEvent("ss_rs3");
                break;
            case 3:
                onEvent("ss_rs4");
                break;
            case 4:
                onEvent("ss_rs5");
                break;
        }
    }

    /**
     * 统计ID为  dtxq_1  ~  dtxq_10
     */
    public void trackDetailTab(int position) {
        // Positions are 1-based and appended directly, so 3 becomes dtxq_3, while 0 or 11 sends
        // nothing.
        if (position < 1 || position > 10) {
            return;
        }
        onEvent("dtxq_" + position);
    }

    /**
     * 统计ID为  gz_tab2_tj1  ~  gz_tab2_tj20
     */
    public void trackFollowTab(int position) {
        if (position < 1 || position > 20) {
            return;
        }
        onEvent("gz_tab2_tj" + position);
    }

    /**
     * 统计ID为  banner_tab4_1  ~  banner_tab4_4
     */
    public void trackBannerTab(int position) {
        if (position < 1 || position > 4) {
            return;
        }
        onEvent("banner_tab4_" + position);
    }

    /**
     * 统计ID为  fl_tab4_x( X=1、2、...9)
     */
    public void trackFloorTab(int position) {
        // Accepts positions 1 to 9 only, so 4 becomes fl_tab4_4.
        if (position < 1 || position > 9) {
            return;
        }
        onEvent("fl_tab4_" + position);
    }

    /**
     * 统计ID为  fl_fl_x( X=1、2、...9)
     */
    public void trackFloorItem(int position) {
        if (position < 1 || position > 9) {
            return;
        }
        onEvent("fl_fl_" + position);
    }

    /**
     * 统计ID为  spxq_tab4_rqtj_X(X=1、2、3、4、5)
     */
    public void trackDetailRecommend(int position) {
        if (position < 1 || position > 5) {
            return;
        }
        onEvent("spxq_tab4_rqtj_" + position);
    }

    /**
     * 统计ID为  spxq_tab4_rmtj_X(X=1、2、...10)
     */
    public void trackDetailRecommendMore(int position) {
        if (position < 1 || position > 10) {
            return;
        }
        onEvent("spxq_tab4_rmtj_" + position);
    }

    /**
     * Type 0 sends wdsc_sp's sibling wdsc_dt and type 1 sends wdsc_sp; other types reach the empty
     * default and send nothing.
     */
    public void trackMyCollection(int type) {
        switch (type) {
            case 0:
                onEvent("wdsc_dt");
                break;
            case 1:
                onEvent("wdsc_sp");
                break;
            default:
        }
    }
}
