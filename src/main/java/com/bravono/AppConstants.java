/*
 * Holds app-wide values as static fields read directly by other classes: a cache folder path,
 * string keys, two list sizes and integer event codes. Every field except the two booleans is
 * final. Those two are plain mutable statics, so one value is shared by all code in the process
 * and the last write wins.
 */
package com.bravono;

import android.os.Environment;

public class AppConstants {
    /**
     * Not final and not volatile, so any class may change it at run time; it starts false again
     * whenever the process restarts.
     */
    public static boolean IS_DEBUG = false;
    public static boolean IS_TOKEN_REFRESHED = false;
    /**
     * Built once when the class loads, from the external storage root plus a fixed subfolder. The
     * trailing slash lets callers append a file name directly, for example CACHE_DIR_PATH + name.
     */
    public static final String CACHE_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/erciyuan/Cache/";  //一级目录

    /**
     * Login and logout states use separate keys, so data saved under one is not read back under
     * the other.
     */
    public static final String CACHE_MAIN_ATTENTION_LOGIN_KEY = "cache_main_attention_login";    //登录状态下关注页面数据key
    public static final String CACHE_MAIN_ATTENTION_LOGOUT_KEY = "cache_main_attention_logout";  //未登录状态下关注页面数据key
    public static final String CACHE_MAIN_DISCOVER_KEY = "cache_main_discover";                  //发现页面数据key
    public static final String CACHE_BUY_LIST_KEY = "cache_buy_list";
    public static final String CACHE_TAOBAO_ORDER_SNATCH_KEY = "cache_taobao_order_snatch";      //淘宝单子拷贝列表数据key

    public static final String ENVIRONMENT_MODE_KEY = "environment_mode";               //环境key
    public static final String CONTROL_LIST_SHOW_MODE_KEY = "control_list_show_mode";   //控制列表展示模式开关key
    public static final String MSG_COUNT_TIPS_KEY = "msg_count_tips";                   //tips消息数目key
    public static final String MSG_COUNT_TOPIC_KEY = "msg_count_topic";                 //话题消息数目key
    public static final String MSG_COUNT_FOLLOW_KEY = "msg_count_follow";               //关注消息数目key
    public static final String MSG_COUNT_LIKE_KEY = "msg_count_like";                   //点赞消息数目key
    public static final String MSG_CONTENT_TIPS_KEY = "msg_content_tips";               //tips消息内容key
    public static final String MSG_CONTENT_TOPIC_KEY = "msg_content_topic";             //话题消息内容key
    public static final String MSG_CONTENT_FOLLOW_KEY = "msg_content_follow";           //关注消息内容key
    public static final String MSG_CONTENT_LIKE_KEY = "msg_content_like";               //点赞消息内容key
    public static final String MSG_CONTENT_TIME_CONTROL_KEY = "msg_content_time_control";          //消息时间控制key
    public static final String PUBLISH_DRAFT_KEY = "publish_draft";                      //发布草稿key
    public static final String CATEGORY_GOODS_INFO_KEY = "category_goods_info";         //分类商品数据缓存key
    public static final String IS_DOWNLOADING_APK_KEY = "is_downloading_apk";           //是否在下载apk
    public static final String ADD_IMAGE_TAG_KEY = "add_image_tag";                     //当前添加图片标签key
    public static final String CATEGORY_CONTROL_WAKEUP_TAOBAO_KEY = "category_control_wakup_taobao";    //触发唤醒淘宝的开关
    public static final String CONTROL_TAOBAO_ORDER_SNATCH_KEY = "control_taobao_order_snatch";         //控制单子拷贝开关

    public static final int DEFAULT_LIMIT = 6;
    public static final int PAGE_SIZE = 12; //分页容量

    //事件ID
    public static final int NONE_CODE = 0x00000000; //空消息
    /**
     * Hex literals whose decimal value matches the name: 0x3E9 is 1001, and each following
     * constant adds one, ending at 0x3F7, which is 1015. All fifteen are distinct, and none equals
     * NONE_CODE, which is zero.
     */
    public static final int EVENT_CODE_1001 = 0x000003E9;
    public static final int EVENT_CODE_1002 = 0x000003EA;
    public static final int EVENT_CODE_1003 = 0x000003EB;
    public static final int EVENT_CODE_1004 = 0x000003EC;
    public static final int EVENT_CODE_1005 = 0x000003ED;
    public static final int EVENT_CODE_1006 = 0x000003EE;
    public static final int EVENT_CODE_1007 = 0x000003EF;
    public static final int EVENT_CODE_1008 = 0x000003F0;
    public static final int EVENT_CODE_1009 = 0x000003F1;
    public static final int EVENT_CODE_1010 = 0x000003F2;
    public static final int EVENT_CODE_1011 = 0x000003F3;
    public static final int EVENT_CODE_1012 = 0x000003F4;
    public static final int EVENT_CODE_1013 = 0x000003F5;
    public static final int EVENT_CODE_1014 = 0x000003F6;
    public static final int EVENT_CODE_1015 = 0x000003F7;
}
