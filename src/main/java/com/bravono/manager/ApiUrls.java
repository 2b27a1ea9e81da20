/*
 * Builds the endpoint URLs the app requests, from a lazily created singleton that holds mutable
 * host strings and a fixed version. Each URL method joins one of three current hosts (login, app
 * or CDN) to a fixed query, so a host changed through a setter affects every URL built afterwards.
 * The final default fields keep the starting values for callers that need to compare or restore.
 * Most API URLs append only the version. The login, help and feedback pages also append device and
 * server identifiers, and the feedback page adds the user code and token read from UserInfoStore.
 */
package com.bravono.manager;

import com.common.util.DeviceUtils;

/**
 * 说明: API地址管理类
 */
public class ApiUrls {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ApiUrls instance = null;
    /**
     * Working host for the login, third-party login and password-reset pages; setLoginHost
     * replaces it, while defaultLoginHost below keeps the starting value.
     */
    private String loginHost = "https://ptlogin.shop.example";

    /**
     * Final copy of the starting login host, returned by getDefaultLoginHost so callers can
     * restore or compare after setLoginHost.
     */
    private final String defaultLoginHost = "https://ptlogin.shop.example";

    private String backupLoginHost = "https://ptlogin2.shop.example";

    /**
     * Host behind every r=api endpoint and the feedback, help and static pages; setAppHost
     * redirects all of them at once.
     */
    private String appHost = "https://app.shop.example";

    private final String defaultAppHost = "https://app.shop.example";

    private String appHttpHost = "http://app2.shop.example";

    /**
     * Host for the function-introduction and about-us pages only.
     */
    private String cdnHost = "https://appcdn.shop.example";

    private final String defaultCdnHost = "https://appcdn.shop.example";

    private String backupHost = "http://app2.shop.example";

    /**
     * Sent as the v parameter by most API URLs and as app_version by the feedback page; with no
     * setter it stays fixed at runtime.
     */
    private String version = "1.0.0";

    private ApiUrls() {
    }

    public static ApiUrls getInstance() {

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ApiUrls.class) {
                if (instance == null) {
                    instance = new ApiUrls();
                }
            }
        }
        return instance;

    }

    public void init() {
    }

    public void release() {
    }

    public String getAppHost() {
        return appHost;
    }

    public String getAppHttpHost() {
        return appHttpHost;
    }

    /**
     * Only later calls see the new host; URL strings that callers already built keep the old one.
     */
    public void setAppHost(String appHost) {
        this.appHost = appHost;
    }

    public void setAppHttpHost(String appHttpHost) {
        this.appHttpHost = appHttpHost;
    }

    public String getLoginHost() {
        return loginHost;
    }

    public String getBackupLoginHost() {
        return backupLoginHost;
    }

    /**
     * Affects the login, third-party login and forget-password URLs built after this call.
     */
    public void setLoginHost(String loginHost) {
        this.loginHost = loginHost;
    }

    public void setBackupLoginHost(String backupLoginHost) {
        this.backupLoginHost = backupLoginHost;
    }

    public String getCdnHost() {
        return cdnHost;
    }

    public String getBackupHost() {
        return backupHost;
    }

    /**
     * Affects only the function-introduction and about-us page URLs built after this call.
     */
    public void setCdnHost(String cdnHost) {
        this.cdnHost = cdnHost;
    }

    public String getDefaultLoginHost() {
        return defaultLoginHost;
    }

    public String getDefaultAppHost() {
        return defaultAppHost;
    }

    public String getDefaultCdnHost() {
        return defaultCdnHost;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Returns a fragment that starts with &, so it must follow a query that already has ?. Both
     * values are read from UserInfoStore on each call; when no user is stored they are empty
     * strings, giving &u=&token=.
     */
    public String getUserParams() {
        return "&u=" + UserInfoStore.getInstance().getUserCode() + "&token=" + UserInfoStore.getInstance().getToken();
    }

    public String getCommonParams() {

        // Read on every call rather than cached, so a server id that ServerIdManager obtains later
        // is picked up by the next URL built; like getUserParams it begins with & and must follow
        // an existing query.
        return "&device_id=" + DeviceUtils.getImei() + "&server_id=" + ServerIdManager.getInstance().getServerId();

    }

    // ==================================================================================================//

    /**
     * 正常登录
     *
     * @return
     */
    public String getLoginUrl() {
        // Example with the starting host: host +
        // /?m=login&ac=login&device_id=<imei>&server_id=<id>; unlike the API URLs, no version is
        // included.
        return loginHost + "/?m=login&ac=login" + getCommonParams();
    }

    public String getThirdLoginUrl(String api) {
        // The api argument is inserted exactly as given, between the fixed action and the version,
        // and the device and server parameters follow.
        return loginHost + "/?r=api&m=thirdlogin&ac=thirdlogin" + "&api=" + api + "&v=" + version + getCommonParams();
    }

    public String getForgetUrl() {
        return loginHost + "/?m=forget&ac=forget" + getCommonParams();
    }

    /**
     * 修改密码
     */
    public String getForgetPasswordUrl() {
        // Returns exactly the same string as getForgetUrl.
        return loginHost + "/?m=forget&ac=forget" + getCommonParams();
    }

    public String getWeixinTokenUrl(String code) {
        // The only builder that ignores the configurable hosts: it targets the WeChat OAuth
        // access-token endpoint, inserting the code passed in, with grant_type fixed to
        // authorization_code.
        return "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
    }

    /**
     * 功能介绍
     */
    public String getFunIntroUrl() {
        // CDN pages carry no version, user or device parameters, so they depend only on cdnHost.
        return cdnHost + "/?m=html&ac=funIntro";
    }

    /**
     * 关于我们
     */
    public String getAboutUsUrl() {
        return cdnHost + "/?m=html&ac=aboutUs";
    }

    /**
     * 静态页面
     */
    public String getStaticPageUrl() {
        // A fixed page path on the app host rather than a query-routed m/ac page.
        return appHost + "/html5/20180129074956.html";

    }

    /**
     * 意见反馈
     */
    public String getSuggestUrl() {
        // The only URL that combines user and device parameters. Example when logged in: appHost +
        // /?m=html&ac=suggest&app_version=1.0.0&device_type=android&u=<code>&token=<token>&device_id=<imei>&server_id=<id>.
        return appHost + "/?m=html&ac=suggest&app_version=" + version + "&device_type=android"
                + getUserParams() + getCommonParams();
    }

    /**
     * 帮助中心
     */
    public String getHelpCenterUrl() {
        // Carries the device and server ids but no user identity or version.
        return appHost + "/?m=html&ac=helpCenter" + getCommonParams();
    }

    /**
     * 检测更新
     */

    public String getCheckUpdateUrl() {
        // API URLs route by r=api with module m and action ac, and append only the version; any
        // user, token or request fields are not part of the string and must be added by the
        // caller.
        return appHost + "/?r=api&m=notice&ac=checkUpdate&v=" + version;
    }

    /**
     * 用户上传头像
     */

    public String getUpAvatarUrl() {
        return appHost + "/?r=api&m=personalData&ac=upAvatar&v=" + version;
    }

    /*
     *获取个人信息
     */
    public String getPersonalDataUrl() {
        return appHost + "/?r=api&m=personalData&ac=get&v=" + version;
    }

    /**
     * 设置性别
     */
    public String getSetSexUrl() {
        return appHost + "/?r=api&m=personalData&ac=setSex&v=" + version;
    }

    /**
     * 设置昵称
     */
    public String getSetNickUrl() {
        return appHost + "/?r=api&m=personalData&ac=setNick&v=" + version;
    }

    /**
     * 设置生日
     */
    public String getSetBirthUrl() {
        return appHost + "/?r=api&m=personalData&ac=setBirth&v=" + version;
    }

    /**
     * 设置地址
     */
    public String getSetCityUrl() {
        return appHost + "/?r=api&m=personalData&ac=setCity&v=" + version;
    }

    /**
     * ------------------------社交接口----------------------------
     */

    public String getTopicListUrl() {
        // Social URLs below follow the same appHost + r=api + m/ac + v pattern; only the m and ac
        // values differ.
        return appHost + "/?r=api&m=topic&ac=topicList&v=" + version;
    }

    public String getCTopicListUrl() {
        return appHost + "/?r=api&m=topic&ac=cTopicList&v=" + version;
    }

    /**
     * 生成serverid
     */
    public String getCreateServerIdUrl() {
        return appHost + "/?r=api&m=other&ac=createServerId&v=" + version;
    }

    public String getCollectTopicListUrl() {
        return appHost + "/?r=api&m=collect&ac=getCollectTopicList&v=" + version;
    }


    //---------------------------------业务接口

    /**
     *获取商品收藏接口
     */
    public String getFavListUrl(){
        // Business URLs from here on are likewise rebuilt from the current appHost on each call,
        // so none of them caches a host.
        return appHost + "/?r=api&m=goods&ac=getFavList&v=" + version;
    }

    public String getIndexListUrl(){
        return appHost + "/?r=api&m=goods&ac=getIndexList&v=" + version;
    }

    /**
     * 获取商品列表接口
     */
    public String getGoodsListUrl() {
        return appHost + "/?r=api&m=goods&ac=goodsList&v=" + version;
    }

    /**
     * 获取商品详情接口
     */
    public String getGoodsDetailUrl() {
        return appHost + "/?r=api&m=goods&ac=detail&v=" + version;
    }

    public String getIndexUrl() {
        return appHost + "/?r=api&m=index&ac=index&v=" + version;
    }


    /**
     *点赞商品接口
     */
    public String getSetFavUrl(){
        return appHost + "/?r=api&m=goods&ac=setFav&v=" + version;
    }

    /**
     *取消赞
     */
    public String getDelFavUrl(){
        return appHost + "/?r=api&m=goods&ac=delFav&v=" + version;
    }

    /**
     *设置商品已超值接口
     */
    public String getSetPraiseUrl(){
        return appHost + "/?r=api&m=goods&ac=setPraise&v=" + version;
    }

    /**
     *获取动漫轮播图接口
     */
    public String getAnimeUrl(){
        return appHost + "/?r=api&m=goods&ac=getAnime&v=" + version;
    }

    /**
     *获取热门搜索关键词接口
     */
    public String getSearchHotUrl(){
        return appHost + "/?r=api&m=goods&ac=getSearchHot&v=" + version;
    }


    /**
     * 获取搜索商品列表接口
     */
    public String getSearchUrl() {
        return appHost + "/?r=api&m=goods&ac=search&v=" + version;
    }

    /**
     *获取专题列表接口
     */
    public String getSTopicListUrl(){
        return appHost + "/?r=api&m=topic&ac=sTopicList&v=" + version;
    }

    /**
     * 用户搜索接口
     */
    public String getUserSearchUrl() {
        return appHost + "/?r=api&m=user&ac=search&v=" + version;
    }

    /**
     * token过期时，请求刷新接口
     */
    public String getRefreshTokenUrl() {
        // Built like the others from the current appHost; it carries no token itself, so the
        // refresh token has to travel with the request that uses this URL.
        return appHost + "/?r=api&m=user&ac=refreshToken&v=" + version;
    }

    /**
     * 三方登录绑定、注册
     */
    public String getDoVerifyUrl() {
        return appHost + "/?r=api&m=user&ac=doVerify&v=" + version;
    }

    /**
     * 绑定手机接口
     */
    public String getBindMobileUrl() {
        return appHost + "/?r=api&m=user&ac=bindMobile&v=" + version;
    }

    /**
     * 绑定手机发送验证码接口
     */
    public String getBindMobileCodeUrl() {
        return appHost + "/?r=api&m=user&ac=bindMobileCode&v=" + version;
    }

    /**
     * 设置密码接口
     */
    public String getSetPasswdUrl() {
        return appHost + "/?r=api&m=user&ac=setPasswd&v=" + version;
    }

    /**
     * 设置新密码(替换之前密码)
     */
    public String getSetNewPasswdUrl() {
        return appHost + "/?r=api&m=user&ac=setNewPasswd&v=" + version;
    }

    /**
     * 获取商品分类接口
     */
    public String getTypesUrl() {
        return appHost + "/?r=api&m=goods&ac=getTypes&v=" + version;
    }

    /**
     * 撤单,支付结果通知接口
     */
    public String getOrderDealUrl() {
        // Shares module and action with getOrderDealV1Url; the two differ only by the extra v=1.0
        // in that one's query.
        return appHost + "/?r=api&m=order&ac=orderDeal&v=" + version;
    }

    /**
     * 用户日志上传
     */
    public String getUpLogUrl() {
        return appHost + "/?r=api&m=other&ac=upLog&v=" + version;
    }

    /**
     * 获取个人信息
     */
    public String getAllUserInfoUrl() {
        return appHost + "/?r=api&m=user&ac=getAllUserInfo&v=" + version;
    }

    /**
     * 获取话题详情
     */
    public String getTopicDetailsUrl() {
        return appHost + "/?r=api&m=topicDetails&ac=getTopicDetails&v=" + version;
    }

    /**
     * 关注
     */
    public String getFollowUsersUrl() {
        return appHost + "/?r=api&m=follow&ac=doFollowUsers&v=" + version;
    }

    /**
     * 取消关注
     */
    public String getCancelFollowUsersUrl() {
        return appHost + "/?r=api&m=follow&ac=doCancelFollowUsers&v=" + version;
    }

    /**
     * 收藏话题
     */
    public String getCollectTopicUrl() {
        return appHost + "/?r=api&m=collect&ac=doCollectTopic&v=" + version;
    }

    /**
     * 取消话题
     */
    public String getCancelTopicUrl() {
        return appHost + "/?r=api&m=collect&ac=doCancelTopic&v=" + version;
    }

    /**
     * 点赞话题
     */
    public String getLikeTopicUrl() {
        return appHost + "/?r=api&m=topicDetails&ac=doLikeTopic&v=" + version;
    }

    public String getPTopicListUrl() {
        return appHost + "/?r=api&m=topic&ac=pTopicList&v=" + version;
    }

    public String getSTopicLisUrl() {
        return appHost + "/?r=api&m=topic&ac=sTopicLis&v=" + version;
    }

    public String getConcernListUrl() {
        return appHost + "/?r=api&m=topic&ac=concernList&v=" + version;
    }

    /**
     * 粉丝列表
     */
    public String getFansListUrl() {
        return appHost + "/?r=api&m=follow&ac=messageFansList&v=" + version;
    }

    /**
     * 赞列表
     */
    public String getLikeMessageUrl() {
        return appHost + "/?r=api&m=message&ac=getLikeMessage&v=" + version;
    }

    /**
     * 消息中心列表
     */
    public String getMessageListUrl() {
        return appHost + "/?r=api&m=message&ac=list&v=" + version;
    }

    /**
     * 消息中心列表分页
     */
    public String getMessageListPageUrl() {
        // Returns the same string as getMessageListUrl; no page number is part of this URL.
        return appHost + "/?r=api&m=message&ac=list&v=" + version;
    }

    /**
     * 回复评论
     */
    public String getLeaveReplyUrl() {
        return appHost + "/?r=api&m=topicDetails&ac=doLeaveReply&v=" + version;
    }

    /**
     * 发表评论
     */
    public String getLeaveCommentUrl() {
        return appHost + "/?r=api&m=topicDetails&ac=doLeaveComment&v=" + version;
    }

    /**
     * 删除回复
     */
    public String getDelReplyUrl() {
        return appHost + "/?r=api&m=comment&ac=doDelReply&v=" + version;
    }

    /**
     * 删除评论
     */
    public String getDelCommentUrl() {
        return appHost + "/?r=api&m=comment&ac=doDelComment&v=" + version;
    }

    /**
     * 删除话题
     */
    public String getDelTopicUrl() {
        return appHost + "/?r=api&m=topicDetails&ac=doDelTopic&v=" + version;
    }

    /**
     * 点赞回复
     */
    public String getLikeReplyUrl() {
        return appHost + "/?r=api&m=comment&ac=doLitghtReply&v=" + version;
    }

    /**
     * 取消点赞回复
     */
    public String getCancelLikeReplyUrl() {
        return appHost + "/?r=api&m=comment&ac=doCancelLitghtReply&v=" + version;
    }

    /**
     * 更多评论列表
     */
    public String getMoreCommentListUrl() {
        return appHost + "/?r=api&m=comment&ac=getMoreCommentList&v=" + version;
    }

    /**
     * 获取未读信息接口
     */
    public String getUnreadUrl() {
        // Like getOrderDealV1Url, the query holds v=1.0 before the v taken from version.
        return appHost + "/?r=api&v=1.0&m=message&ac=getUnread&v=" + version;
    }

    /**
     *将我的赞列表改为已读
     */
    public String getReadMessageUrl(){
        return appHost + "/?r=api&m=message&ac=read&v=" + version;
    }

    /**
     *发布
     */
    public String getPubTopicUrl(){
        return  appHost + "/?r=api&m=topic&ac=pub&v=" +version;
    }

    /**
     *填写资料
     */
    public String getSetInfoTogetherUrl(){
        return  appHost + "/?r=api&m=personalData&ac=setInfoTogether&v=" +version;
    }

    /**
     * 获取点赞列表
     */
    public String getVoteUpListUrl() {
        return appHost + "/?r=api&m=topicDetails&ac=getVoteUpList&v=" + version;
    }

    /**
     * 获取粉丝列表
     */
    public String getFansUserListUrl() {
        return appHost + "/?r=api&m=follow&ac=getFansUserList&v=" + version;
    }

    /**
     * 获取关注列表
     */
    public String getFollowUserListUrl() {
        return appHost + "/?r=api&m=follow&ac=getFollowUserList&v=" + version;
    }

    /**
     * 订单列表
     */
    public String getPurchasedUrl() {
        return appHost + "/?r=api&m=goods&ac=getPurchased&v=" + version;
    }

    public String getOrderDealV1Url() {
        // Same module and action as getOrderDealUrl, but the query also carries v=1.0 ahead of the
        // version parameter.
        return appHost + "/?r=api&v=1.0&m=order&ac=orderDeal&v=" + version;
    }

    public String getStampUrl() {
        // Built like the other user-module URLs from the current appHost and version.
        return appHost + "/?r=api&m=user&ac=getStamp&v=" + version;
    }

}
