// Stands in for the app's server: the in-memory state (seeded from stubs/server/seed.json) and the
// r=api actions on it, one entry of the dispatch table per m/ac pair of ApiUrls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Users, follows, topics with pictures and tags, replies/comments/lights/likes, favourites, goods,
 * purchases and messages. Every call runs under the instance lock.
 */
final class StubState {

    static final int PAGE_SIZE = 10;
    /** Lifetime of an issued token in seconds (sent as expires_in). */
    static final long EXPIRES_IN = 7 * 24 * 3600;

    /** Thrown by an action to answer a non-success status. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A success answer with its own message. */
    static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        String fileName;
        String type;
        byte[] bytes;
    }

    static final class User {
        String uid, u, mobile, password, nickname, sex, head_path, birthday, province, city, sign, user_source;
        String had_upload_avatar;
        int is_forbid, is_set_pwd;
        boolean first_login;
        /** The sign-in service's account id of an account made by thirdlogin. */
        String openid;
        List<String> fav_topics = new ArrayList<>(), fav_goods = new ArrayList<>(), purchased = new ArrayList<>();
        transient String token = "", refresh = "";
        transient long timestamp, expiry;
        /** Every unexpired token of the session, with its expiry: a refresh adds one and leaves the others valid. */
        transient Map<String, Long> tokens = new HashMap<>();
    }

    static final class Follow {
        String from, to, time;
    }

    static final class Tag {
        float x, y, edit_x, edit_y;
        String text, id, pic_name;
        int type, direction, index;
    }

    static final class Pic {
        int width, height;
        String img_path;
        List<Tag> tags = new ArrayList<>();
    }

    static final class Topic {
        String id, uid, title, content, anime, time;
        int browse_num;
        boolean deleted;
        List<Pic> pics = new ArrayList<>();
        Set<String> likes = new LinkedHashSet<>();
    }

    static final class Comment {
        String id, uid, to_uid, content;
        boolean deleted;
    }

    static final class Reply {
        String id, tid, uid, content, time;
        int is_top;
        boolean deleted;
        Set<String> lights = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
    }

    static final class Category {
        String id, title, pic;
        List<Category> child = new ArrayList<>();
    }

    static final class Work {
        String id, title, pic;
    }

    static final class Goods {
        String id, title, pic, price, volume, is_taobao, num_iid, link, coupon_url, mall, cate, work, description;
        int view, praise, fav;
        List<String> pics = new ArrayList<>();
        Set<String> praisedBy = new LinkedHashSet<>();
    }

    /** A message to user {@code to}: kind comment (type 1/2/100), like (type 1/2), follow or tip. */
    static final class Msg {
        String id, kind, to, from, tid, rid, target, content, time;
        int type;
        boolean read;
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Work> works = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        Map<String, String> orders = new HashMap<>();
        List<Map<String, String>> banners = new ArrayList<>();
        List<String> hot = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<Reply> replies = new ArrayList<>();
        List<Msg> tips = new ArrayList<>();
        String system_head;
        int is_wakeup_shoutao;
        Map<String, String> taobao_need = new HashMap<>();
        Map<String, String> update = new HashMap<>();
    }

    /** The parameters of one call, already decrypted, and the signed-in caller (or null). */
    static final class Req {
        final Map<String, String> p;
        final Map<String, Upload> files;
        User me;

        Req(Map<String, String> p, Map<String, Upload> files) {
            this.p = p;
            this.files = files;
        }

        String p(String name) {
            String v = p.get(name);
            return v == null ? "" : v;
        }

        int page() {
            return Math.max(1, (int) num(p("page"), 1));
        }

        User need() {
            if (me == null) {
                throw new Fail(-1, "请先登录");
            }
            return me;
        }
    }

    interface Api {
        Object call(Req r);
    }

    private static final int NONE = 0, OPTIONAL = 1, REQUIRED = 2;

    private final Map<String, Api> api = new HashMap<>();
    private final Map<String, Integer> authLevel = new HashMap<>();
    private final Seed s;
    private final String base;
    private final Map<String, Upload> stored = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final Random random = new Random();
    private long seq = 1000;

    StubState(String seedJson, String base) {
        this.base = base;
        this.s = new Gson().fromJson(seedJson, Seed.class);
        for (User x : s.users) {
            x.head_path = abs(x.head_path);
        }
        for (Category c : s.categories) {
            c.pic = abs(c.pic);
            for (Category d : c.child) {
                d.pic = abs(d.pic);
            }
        }
        for (Work w : s.works) {
            w.pic = abs(w.pic);
        }
        for (Goods g : s.goods) {
            g.pic = abs(g.pic);
            g.link = abs(g.link);
            g.pics.replaceAll(this::abs);
        }
        for (Map<String, String> b : s.banners) {
            b.put("logo", abs(b.get("logo")));
        }
        for (Topic t : s.topics) {
            for (Pic p : t.pics) {
                p.img_path = abs(p.img_path);
            }
        }
        s.system_head = abs(s.system_head);
        for (Msg m : s.tips) {
            m.id = nextId();
            m.kind = "tip";
            msgs.add(m);
        }
        register();
    }

    // ============================================================ call entry

    /** Runs one r=api call and returns the envelope {status, msg, data}. */
    synchronized Map<String, Object> call(String route, Map<String, String> params, Map<String, Upload> files) {
        Api a = api.get(route);
        if (a == null) {
            return envelope(0, "接口不存在: " + route, null);
        }
        try {
            Req r = new Req(params, files);
            if (!"other/createServerId".equals(route) && !r.p("server_id").startsWith("1y2c")) {
                return envelope(0, "无效的设备标识", null);
            }
            int level = authLevel.get(route);
            if (level != NONE && !r.p("u").isEmpty()) {
                User x = userByU(r.p("u"));
                if (x == null) {
                    return envelope(-2, "账号不存在，请重新登录", null);
                }
                Long until = x.tokens.get(r.p("token"));
                if (until == null || now() >= until) {
                    return envelope(-3, "登录已过期", null);
                }
                r.me = x;
            }
            if (level == REQUIRED) {
                r.need();
            }
            Object out = a.call(r);
            if (out instanceof Ok) {
                return envelope(StubServer.SUCCESS, ((Ok) out).msg, ((Ok) out).data);
            }
            return envelope(StubServer.SUCCESS, "请求成功", out);
        } catch (Fail f) {
            return envelope(f.status, f.getMessage(), null);
        }
    }

    static Map<String, Object> envelope(int status, String msg, Object data) {
        return o("status", status, "msg", msg, "data", data);
    }

    // ============================================================ sign-in stand-in and test hooks

    /** The sign-in service stand-in: LoginBean envelope for a seed user's mobile + password. */
    synchronized Map<String, Object> login(String mobile, String password) {
        for (User x : s.users) {
            if (!mobile.isEmpty() && mobile.equals(x.mobile) && x.password != null && x.password.equals(password)) {
                return envelope(StubServer.SUCCESS, "登录成功", signIn(x));
            }
        }
        return envelope(0, "手机号或密码错误", null);
    }

    /** A new session for {@code x}: the LoginInfo data of a sign-in; the next sign-in is no longer the first. */
    private Map<String, Object> signIn(User x) {
        x.tokens.clear();
        issue(x);
        Map<String, Object> info = o("token", x.token, "refresh_token", x.refresh, "u", x.u,
                "timestamp", x.timestamp, "expires_in", EXPIRES_IN, "expires", x.expiry, "userinfo", userInfo(x));
        x.first_login = false;
        return info;
    }

    synchronized void expireToken(String u) {
        User x = userByU(u);
        if (x != null) {
            x.tokens.clear();
        }
    }

    synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    synchronized Upload file(String path) {
        return stored.get(path);
    }

    // ============================================================ dispatch table

    private void reg(String route, int level, Api a) {
        api.put(route, a);
        authLevel.put(route, level);
    }

    private void register() {
        reg("other/createServerId", NONE, r -> o("serverId", "1y2c" + hex(8)));
        reg("user/getStamp", NONE, r -> o("time", now()));
        reg("user/refreshToken", NONE, r -> {
            User x = userByU(r.p("u"));
            if (x == null || x.refresh.isEmpty() || !x.refresh.equals(r.p("refresh_token"))) {
                throw new Fail(-2, "登录已失效，请重新登录");
            }
            String used = x.refresh;
            issue(x);
            // the used refresh token stays valid: requests that expired together each refresh with it
            x.refresh = used;
            return o("token", x.token, "refresh_token", x.refresh, "expires_in", EXPIRES_IN, "timestamp", x.timestamp);
        });
        reg("user/getAllUserInfo", REQUIRED, r -> userInfo(r.me));
        reg("index/index", NONE, r -> o("is_wakeup_shoutao", s.is_wakeup_shoutao, "taobao_need", s.taobao_need));
        reg("notice/checkUpdate", OPTIONAL, r -> {
            Map<String, String> up = s.update;
            return o("url", base + "/download/yyec_" + up.get("version") + ".apk", "version", up.get("version"),
                    "type", up.get("type"), "force", up.get("force"), "updateInfo", up.get("updateInfo"),
                    "important", up.get("important"), "file", StubServer.md5Hex(StubServer.updatePayload(up.get("version"))));
        });
        reg("other/upLog", REQUIRED, r -> {
            Upload f = r.files.get("log");
            if (f == null) {
                throw new Fail(0, "没有日志文件");
            }
            return new Ok("日志上传成功", o("url", store(f)));
        });
        reg("thirdlogin/thirdlogin", NONE, r -> {
            // user_source of each sign-in service (3 QQ, 4 Weibo, 5 WeChat); an account is found by service + openid
            String source = "qq".equals(r.p("api")) ? "3" : "sina".equals(r.p("api")) ? "4" : "wx".equals(r.p("api")) ? "5" : "";
            if (source.isEmpty() || r.p("openid").isEmpty() || r.p("access_token").isEmpty()) {
                throw new Fail(0, "授权失败，请重新登录");
            }
            for (User x : s.users) {
                if (source.equals(x.user_source) && r.p("openid").equals(x.openid)) {
                    return new Ok("登录成功", signIn(x));
                }
            }
            User x = new User();
            long max = 0;
            for (User y : s.users) {
                max = Math.max(max, num(y.uid, 0));
            }
            x.uid = String.valueOf(max + 1);
            x.u = "yyu" + x.uid;
            x.mobile = x.nickname = x.head_path = x.birthday = x.province = x.city = x.sign = "";
            x.sex = x.had_upload_avatar = "0";
            x.user_source = source;
            x.openid = r.p("openid");
            x.first_login = true;
            s.users.add(x);
            return new Ok("登录成功", signIn(x));
        });

        // ---------------------------------------------------------------- topics
        reg("topic/topicList", OPTIONAL, r -> topicFeed(r, t -> true));
        reg("topic/concernList", OPTIONAL, r -> {
            User me = r.me;
            Map<String, Object> out = topicFeed(r, t -> me != null && (t.uid.equals(me.uid) || follows(me.uid, t.uid)));
            List<Object> concern = new ArrayList<>();
            boolean any = me != null && !followingOf(me.uid).isEmpty();
            for (User x : any ? followingOf(me.uid) : s.users) {
                if (me == null || !x.uid.equals(me.uid)) {
                    concern.add(attentionInfo(x, me, followTime(me == null ? "" : me.uid, x.uid)));
                }
            }
            out.put("maxscore_self", out.get("maxscore"));
            out.put("is_concern_user", any ? 1 : 0);
            out.put("concern", concern);
            return out;
        });
        reg("topic/pTopicList", OPTIONAL, r -> {
            User a = user(r.p("authorid"));
            if (a == null) {
                throw new Fail(0, "用户不存在");
            }
            List<Topic> list = liveTopics(t -> t.uid.equals(a.uid));
            int size = (int) num(r.p("perpage"), 20);
            Map<String, Object> out = page(list, r.page(), size, t -> topicInfo(t, r.me));
            out.put("maxscore", list.isEmpty() ? 0 : num(list.get(list.size() - 1).id, 0));
            out.putAll(o("nickname", a.nickname, "head_path", a.head_path, "follow_count", followingOf(a.uid).size(),
                    "fans_count", fansOf(a.uid).size(), "province", a.province, "city", a.city, "sex", a.sex,
                    "is_concern", rel(r.me, a.uid)));
            return out;
        });
        reg("topic/sTopicList", OPTIONAL, r -> {
            String cond = r.p("cond").toLowerCase();
            List<Topic> list = liveTopics(t -> topicMatches(t, cond));
            if ("views".equals(r.p("action"))) {
                list.sort((a, b) -> b.browse_num + b.likes.size() - a.browse_num - a.likes.size());
            }
            return page(list, r.page(), PAGE_SIZE, t -> topicInfo(t, r.me));
        });
        reg("topic/pub", REQUIRED, r -> {
            if (r.me.is_forbid == 1) {
                throw new Fail(0, "您已被禁言，暂时不能发布");
            }
            List<Upload> images = new ArrayList<>();
            for (int i = 0; r.files.containsKey("file_" + i); i++) {
                images.add(r.files.get("file_" + i));
            }
            if (images.isEmpty()) {
                throw new Fail(0, "请至少上传一张图片");
            }
            List<Tag> tags = r.p("tag_info").isEmpty() ? new ArrayList<Tag>()
                    : new Gson().<List<Tag>>fromJson(r.p("tag_info"), new TypeToken<List<Tag>>() { }.getType());
            Topic t = new Topic();
            t.id = nextId();
            t.uid = r.me.uid;
            t.title = r.p("title");
            t.content = r.p("content");
            t.anime = r.p("anime");
            t.time = time();
            for (int i = 0; i < images.size(); i++) {
                Upload f = images.get(i);
                Pic p = new Pic();
                p.img_path = store(f);
                int[] wh = size(f.bytes);
                p.width = wh[0];
                p.height = wh[1];
                for (Tag tag : tags) {
                    if (tag.index == i || (tag.pic_name != null && tag.pic_name.equals(f.fileName))) {
                        p.tags.add(tag);
                    }
                }
                t.pics.add(p);
            }
            s.topics.add(t);
            return new Ok("发布成功", o("id", t.id));
        });
        reg("topicDetails/getTopicDetails", OPTIONAL, r -> {
            Topic t = topic(r.p("tid"));
            List<Reply> all = replies(t);
            List<Object> list = new ArrayList<>();
            if (r.page() == 1) {
                t.browse_num++;
                List<Reply> hot = new ArrayList<>();
                for (Reply x : all) {
                    if (x.is_top == 1 || x.lights.size() >= 2) {
                        hot.add(x);
                    }
                }
                hot.sort((a, b) -> b.is_top != a.is_top ? b.is_top - a.is_top : b.lights.size() - a.lights.size());
                for (Reply x : hot.subList(0, Math.min(3, hot.size()))) {
                    list.add(replyInfo(x, r.me, 1));
                }
            }
            long offset = num(r.p("offset"), 0);
            List<Reply> rest = new ArrayList<>();
            for (Reply x : all) {
                if (offset <= 0 || num(x.id, 0) < offset) {
                    rest.add(x);
                }
            }
            int from = offset > 0 ? 0 : (r.page() - 1) * PAGE_SIZE;
            int to = Math.min(rest.size(), from + PAGE_SIZE);
            for (int i = from; i < to; i++) {
                list.add(replyInfo(rest.get(i), r.me, 0));
            }
            return o("topic_info", topicInfo(t, r.me), "list", list, "next_page", to < rest.size() ? r.page() + 1 : 0);
        });
        reg("topicDetails/doLikeTopic", REQUIRED, r -> {
            Topic t = topic(r.p("tid"));
            if (!t.likes.add(r.me.uid)) {
                throw new Fail(-100, "已经赞过了");
            }
            notify("like", t.uid, r.me.uid, t.id, t.id, null, 1, t.title);
            return new Ok("点赞成功", null);
        });
        reg("topicDetails/doDelTopic", REQUIRED, r -> {
            Topic t = topic(r.p("tid"));
            if (!t.uid.equals(r.me.uid)) {
                throw new Fail(0, "只能删除自己的动态");
            }
            t.deleted = true;
            return new Ok("删除成功", null);
        });
        reg("topicDetails/doLeaveReply", REQUIRED, r -> {
            Topic t = topic(r.p("tid"));
            Reply x = new Reply();
            x.id = nextId();
            x.tid = t.id;
            x.uid = r.me.uid;
            x.content = text(r, "content");
            x.time = time();
            s.replies.add(x);
            notify("comment", t.uid, r.me.uid, t.id, x.id, t.id, 1, x.content);
            return new Ok("评论成功", o("reply_id", x.id, "comment_id", "", "time", x.time));
        });
        reg("topicDetails/doLeaveComment", REQUIRED, r -> {
            Topic t = topic(r.p("tid"));
            Reply x;
            Comment to = null;
            if (!r.p("comment_id").isEmpty()) {
                to = comment(r.p("comment_id"));
                x = replyOf(to);
            } else {
                x = reply(r.p("reply_id"));
            }
            Comment c = new Comment();
            c.id = nextId();
            c.uid = r.me.uid;
            c.to_uid = to == null ? x.uid : to.uid;
            c.content = text(r, "content");
            x.comments.add(c);
            notify("comment", c.to_uid, r.me.uid, t.id, c.id, to == null ? x.id : to.id, to == null ? 2 : 100, c.content);
            return new Ok("回复成功", o("reply_id", x.id, "comment_id", c.id, "time", time()));
        });
        reg("topicDetails/getVoteUpList", OPTIONAL, r -> {
            List<String> uids = new ArrayList<>(topic(r.p("tid")).likes);
            Collections.reverse(uids);
            return o("list", map(uids, id -> headInfo(user(id))), "next_page", 0);
        });
        reg("comment/getMoreCommentList", OPTIONAL, r -> {
            long offset = num(r.p("offset"), 0);
            List<Comment> list = new ArrayList<>();
            for (Comment c : reply(r.p("reply_id")).comments) {
                if (!c.deleted && num(c.id, 0) > offset) {
                    list.add(c);
                }
            }
            return page(list, 1, PAGE_SIZE, this::commentInfo);
        });
        reg("comment/doDelReply", REQUIRED, r -> {
            Reply x = reply(r.p("reply_id"));
            if (!x.uid.equals(r.me.uid) && !topic(x.tid).uid.equals(r.me.uid)) {
                throw new Fail(0, "只能删除自己的评论");
            }
            x.deleted = true;
            return new Ok("删除成功", null);
        });
        reg("comment/doDelComment", REQUIRED, r -> {
            Comment c = comment(r.p("comment_id"));
            if (!c.uid.equals(r.me.uid) && !topic(replyOf(c).tid).uid.equals(r.me.uid)) {
                throw new Fail(0, "只能删除自己的回复");
            }
            c.deleted = true;
            return new Ok("删除成功", null);
        });
        reg("comment/doLitghtReply", REQUIRED, r -> {
            Reply x = reply(r.p("reply_id"));
            if (!x.lights.add(r.me.uid)) {
                throw new Fail(-100, "已经点亮过了");
            }
            notify("like", x.uid, r.me.uid, x.tid, x.id, null, 2, x.content);
            return new Ok("点亮成功", null);
        });
        reg("comment/doCancelLitghtReply", REQUIRED, r -> {
            if (!reply(r.p("reply_id")).lights.remove(r.me.uid)) {
                throw new Fail(-100, "还没有点亮");
            }
            return new Ok("已取消点亮", null);
        });

        // ---------------------------------------------------------------- favourites
        reg("collect/doCollectTopic", REQUIRED, r -> {
            Topic t = topic(r.p("tid"));
            if (r.me.fav_topics.contains(t.id)) {
                throw new Fail(-100, "已经收藏过了");
            }
            r.me.fav_topics.add(0, t.id);
            return new Ok("收藏成功", null);
        });
        reg("collect/doCancelTopic", REQUIRED, r -> {
            r.me.fav_topics.removeAll(ids(r.p("tid")));
            return new Ok("已取消收藏", null);
        });
        reg("collect/getCollectTopicList", REQUIRED, r -> {
            List<Topic> list = new ArrayList<>();
            for (String id : r.me.fav_topics) {
                Topic t = findTopic(id);
                if (t != null && !t.deleted) {
                    list.add(t);
                }
            }
            return page(list, r.page(), PAGE_SIZE, t -> topicInfo(t, r.me));
        });

        // ---------------------------------------------------------------- follows and users
        reg("follow/doFollowUsers", REQUIRED, r -> {
            User x = user(r.p("follow_uid"));
            if (x == null || x.uid.equals(r.me.uid)) {
                throw new Fail(0, "不能关注该用户");
            }
            if (follows(r.me.uid, x.uid)) {
                throw new Fail(-100, "已经关注过了");
            }
            Follow f = new Follow();
            f.from = r.me.uid;
            f.to = x.uid;
            f.time = time();
            s.follows.add(f);
            notify("follow", x.uid, r.me.uid, null, null, null, 0, "关注了你");
            return new Ok("关注成功", null);
        });
        reg("follow/doCancelFollowUsers", REQUIRED, r -> {
            String to = r.p("follow_uid");
            if (!s.follows.removeIf(f -> f.from.equals(r.me.uid) && f.to.equals(to))) {
                throw new Fail(-100, "已经取消关注了");
            }
            return new Ok("已取消关注", null);
        });
        reg("follow/getFollowUserList", OPTIONAL, r -> page(followingOf(r.p("uid")), r.page(), 20, x -> userItem(x, r.me)));
        reg("follow/getFansUserList", OPTIONAL, r -> page(fansOf(r.p("uid")), r.page(), 20, x -> userItem(x, r.me)));
        reg("follow/messageFansList", REQUIRED, r -> {
            if (r.page() == 1) {
                markRead("follow", r.me.uid, null);
            }
            return page(fansOf(r.me.uid), r.page(), 20, x -> attentionInfo(x, r.me, followTime(x.uid, r.me.uid)));
        });
        reg("user/search", OPTIONAL, r -> {
            String k = r.p("keyword").toLowerCase();
            List<User> list = new ArrayList<>();
            for (User x : s.users) {
                if (!k.isEmpty() && x.nickname != null && x.nickname.toLowerCase().contains(k)) {
                    list.add(x);
                }
            }
            return page(list, r.page(), 20, x -> o("uid", x.uid, "nickname", x.nickname, "head_path", x.head_path,
                    "status", rel(r.me, x.uid)));
        });

        // ---------------------------------------------------------------- messages
        reg("message/getUnread", REQUIRED, r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            String[][] kinds = {{"topic", "comment"}, {"tips", "tip"}, {"follow", "follow"}, {"like", "like"}};
            for (String[] k : kinds) {
                int n = 0;
                Msg last = null;
                for (Msg m : msgs) {
                    if (m.kind.equals(k[1]) && m.to.equals(r.me.uid) && !m.read) {
                        n++;
                        last = m;
                    }
                }
                out.put(k[0], n);
                out.put(k[0] + "_content", last == null ? "" : msgText(last));
            }
            return out;
        });
        reg("message/list", REQUIRED, r -> {
            boolean comments = !"2".equals(r.p("mode"));
            List<Msg> list = myMsgs(comments ? "comment" : "tip", r.me.uid);
            return page(list, r.page(), PAGE_SIZE, m -> comments ? commentMsg(m) : o("id", m.id, "time", m.time,
                    "head_pic", s.system_head, "content", m.content, "status", m.read ? 1 : 0));
        });
        reg("message/read", REQUIRED, r -> {
            markRead("2".equals(r.p("mode")) ? "tip" : "comment", r.me.uid, r.p("ids").isEmpty() ? null : ids(r.p("ids")));
            return new Ok("已读", null);
        });
        reg("message/getLikeMessage", REQUIRED, r -> {
            if (r.page() == 1) {
                markRead("like", r.me.uid, null);
            }
            return page(myMsgs("like", r.me.uid), r.page(), PAGE_SIZE, m -> {
                User f = user(m.from);
                return o("tid", m.tid, "content", m.content, "type", m.type, "nickname", f.nickname,
                        "head_pic", f.head_path, "time", m.time, "goods_pic", firstPic(findTopic(m.tid)), "uid", f.uid);
            });
        });

        // ---------------------------------------------------------------- goods
        reg("goods/getTypes", NONE, r -> o("list", s.categories));
        reg("goods/getAnime", NONE, r -> s.works);
        reg("goods/getSearchHot", NONE, r -> o("list", s.hot));
        reg("goods/getIndexList", OPTIONAL, r -> {
            List<Goods> list = new ArrayList<>(s.goods);
            Collections.reverse(list);
            int at = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equals(r.p("last"))) {
                    at = i;
                }
            }
            List<Goods> rest = r.page() > 1 && at >= 0 ? list.subList(at + 1, list.size()) : list;
            Map<String, Object> out = page(rest, r.page() > 1 && at >= 0 ? 1 : r.page(), PAGE_SIZE, this::goodsInfo);
            if (!out.get("next_page").equals(0)) {
                out.put("next_page", r.page() + 1);
            }
            List<Object> types = new ArrayList<>();
            for (int i = 0; i < s.categories.size(); i++) {
                Category c = s.categories.get(i);
                types.add(o("id", c.id, "title", c.title, "pic", c.pic, "sort", "" + (i + 1)));
            }
            List<Goods> rec = new ArrayList<>(s.goods);
            rec.sort((a, b) -> b.praise - a.praise);
            out.put("recommend", map(rec.subList(0, Math.min(4, rec.size())), this::goodsInfo));
            out.put("banner", s.banners);
            out.put("type", types);
            return out;
        });
        reg("goods/goodsList", OPTIONAL, r -> {
            String id = r.p("id");
            boolean work = "1".equals(r.p("type"));
            Set<String> cates = new LinkedHashSet<>();
            cates.add(id);
            for (Category c : s.categories) {
                if (c.id.equals(id)) {
                    for (Category d : c.child) {
                        cates.add(d.id);
                    }
                }
            }
            List<Goods> list = new ArrayList<>();
            for (Goods g : s.goods) {
                if (work ? id.equals(g.work) : cates.contains(g.cate)) {
                    list.add(g);
                }
            }
            return page(sortGoods(list, r.p("sort_type")), r.page(), PAGE_SIZE, this::goodsInfo);
        });
        reg("goods/search", OPTIONAL, r -> {
            String k = r.p("keyword").toLowerCase();
            List<Goods> list = new ArrayList<>();
            for (Goods g : s.goods) {
                if (!k.isEmpty() && (g.title + " " + g.description + " " + g.mall).toLowerCase().contains(k)) {
                    list.add(g);
                }
            }
            return page(sortGoods(list, r.p("sort_type")), r.page(), PAGE_SIZE, this::goodsInfo);
        });
        reg("goods/detail", OPTIONAL, r -> {
            Goods g = goods(r.p("id"));
            g.view++;
            Map<String, Object> d = goodsInfo(g);
            d.putAll(o("description", g.description, "pics", g.pics,
                    "is_praise", r.me != null && g.praisedBy.contains(r.me.uid) ? 1 : 0,
                    "is_collect", r.me != null && r.me.fav_goods.contains(g.id) ? 1 : 0));
            List<Goods> related = new ArrayList<>();
            for (Goods x : s.goods) {
                if (x != g && (x.work.equals(g.work) || x.cate.equals(g.cate))) {
                    related.add(x);
                }
            }
            Map<String, Object> out = page(related, r.page(), PAGE_SIZE, this::goodsInfo);
            out.put("detail", d);
            return out;
        });
        reg("goods/setFav", REQUIRED, r -> {
            Goods g = goods(r.p("id"));
            if (r.me.fav_goods.contains(g.id)) {
                throw new Fail(-100, "已经收藏过了");
            }
            r.me.fav_goods.add(0, g.id);
            g.fav++;
            return new Ok("收藏成功", null);
        });
        reg("goods/delFav", REQUIRED, r -> {
            for (String id : ids(r.p("id"))) {
                Goods g = findGoods(id);
                if (r.me.fav_goods.remove(id) && g != null) {
                    g.fav--;
                }
            }
            return new Ok("已取消收藏", null);
        });
        reg("goods/setPraise", REQUIRED, r -> {
            Goods g = goods(r.p("id"));
            if (!g.praisedBy.add(r.me.uid)) {
                throw new Fail(-100, "已经觉得超值了");
            }
            g.praise++;
            return new Ok("感谢您的评价", null);
        });
        reg("goods/getFavList", REQUIRED, r -> page(goodsList(r.me.fav_goods), r.page(), PAGE_SIZE, this::goodsInfo));
        reg("goods/getPurchased", REQUIRED, r -> page(goodsList(r.me.purchased), r.page(), PAGE_SIZE, this::goodsInfo));
        reg("order/orderDeal", REQUIRED, r -> {
            for (String order : r.p("order_id").split(";")) {
                String gid = s.orders.get(order.trim());
                if (gid != null && !r.me.purchased.contains(gid)) {
                    r.me.purchased.add(0, gid);
                }
            }
            return new Ok("订单已同步", null);
        });

        // ---------------------------------------------------------------- profile and account
        reg("personalData/get", REQUIRED, r -> o("sex", r.me.sex, "nickname", r.me.nickname, "birthday", r.me.birthday,
                "head_path", r.me.head_path, "province", r.me.province, "city", r.me.city));
        reg("personalData/setNick", REQUIRED, r -> {
            r.me.nickname = nick(r.p("nick"));
            return new Ok("昵称修改成功", null);
        });
        reg("personalData/setSex", REQUIRED, r -> {
            r.me.sex = sex(r.p("sex"));
            return new Ok("性别修改成功", null);
        });
        reg("personalData/setBirth", REQUIRED, r -> {
            int y = (int) num(r.p("year"), 0), m = (int) num(r.p("month"), 0), d = (int) num(r.p("day"), 0);
            if (y < 1900 || m < 1 || m > 12 || d < 1 || d > 31) {
                throw new Fail(0, "生日格式不正确");
            }
            r.me.birthday = String.format("%04d-%02d-%02d", y, m, d);
            return new Ok("生日修改成功", null);
        });
        reg("personalData/setCity", REQUIRED, r -> {
            r.me.province = r.p("province");
            r.me.city = r.p("city");
            return new Ok("地区修改成功", null);
        });
        reg("personalData/upAvatar", REQUIRED, r -> {
            setAvatar(r);
            return new Ok("头像上传成功", o("head_path", r.me.head_path));
        });
        reg("personalData/setInfoTogether", REQUIRED, r -> {
            String nick = r.p.containsKey("nick") ? nick(r.p("nick")) : r.me.nickname;
            String sex = r.p.containsKey("sex") ? sex(r.p("sex")) : r.me.sex;
            if (r.files.containsKey("file_0")) {
                setAvatar(r);
            }
            r.me.nickname = nick;
            r.me.sex = sex;
            return new Ok("资料已保存", o("head_pic", r.me.head_path, "had_upload_avatar", r.me.had_upload_avatar,
                    "nickname", r.me.nickname, "sex", r.me.sex));
        });
        reg("user/bindMobileCode", REQUIRED, r -> {
            String mobile = mobile(r.p("mobile"));
            smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return new Ok("验证码已发送", null);
        });
        reg("user/bindMobile", REQUIRED, r -> {
            String mobile = mobile(r.p("mobile"));
            if (r.p("code").isEmpty() || !r.p("code").equals(smsCodes.get(mobile))) {
                throw new Fail(0, "验证码错误");
            }
            for (User x : s.users) {
                if (x != r.me && mobile.equals(x.mobile)) {
                    throw new Fail(0, "该手机号已被绑定");
                }
            }
            smsCodes.remove(mobile);
            r.me.mobile = mobile;
            return new Ok("绑定成功", o("mobile", mobile, "mobile_detail", mask(mobile)));
        });
        reg("user/setPasswd", REQUIRED, r -> {
            if (r.me.is_set_pwd == 1) {
                throw new Fail(0, "已设置过密码，请使用修改密码");
            }
            r.me.password = password(r.p("pw"), r.p("rpw"));
            r.me.is_set_pwd = 1;
            return new Ok("密码设置成功", null);
        });
        reg("user/setNewPasswd", REQUIRED, r -> {
            if (r.me.password == null || !r.me.password.equals(r.p("pwd"))) {
                throw new Fail(0, "原密码错误");
            }
            r.me.password = password(r.p("pw"), r.p("rpw"));
            return new Ok("密码修改成功", null);
        });
    }

    // ============================================================ builders

    private Map<String, Object> userInfo(User x) {
        return o("mobile", x.mobile, "mobile_detail", mask(x.mobile), "user_source", x.user_source, "nickname", x.nickname,
                "head_path", x.head_path, "sex", x.sex, "alipay", "", "is_set_pwd", x.is_set_pwd, "uid", x.uid,
                "follow_count", followingOf(x.uid).size(), "fans_count", fansOf(x.uid).size(),
                "had_upload_avatar", x.had_upload_avatar, "third_nickname", "", "is_first_login", x.first_login ? 1 : 0,
                "is_forbid", x.is_forbid, "expires_in", EXPIRES_IN, "refresh_token", x.refresh, "timestamp", x.timestamp);
    }

    private Map<String, Object> headInfo(User x) {
        return o("uid", x.uid, "head_pic", x.head_path, "nickname", x.nickname);
    }

    private Map<String, Object> attentionInfo(User x, User me, String time) {
        Map<String, Object> m = headInfo(x);
        m.putAll(o("is_concern", rel(me, x.uid), "authenticate", x.sign, "time", time));
        return m;
    }

    private Map<String, Object> userItem(User x, User me) {
        int rel = rel(me, x.uid);
        return o("uid", x.uid, "nickname", x.nickname, "head_pic", x.head_path, "status", rel,
                "is_follow", rel == 1 || rel == 3 ? 1 : 0, "is_concern", rel);
    }

    private Map<String, Object> topicInfo(Topic t, User me) {
        User a = user(t.uid);
        List<Object> goodsList = new ArrayList<>();
        for (Pic p : t.pics) {
            for (Tag tag : p.tags) {
                Goods g = tag.type == 2 ? findGoods(tag.id) : null;
                if (g != null) {
                    goodsList.add(goodsInfo(g));
                }
            }
        }
        List<String> likers = new ArrayList<>(t.likes);
        Collections.reverse(likers);
        int favs = 0;
        for (User x : s.users) {
            favs += x.fav_topics.contains(t.id) ? 1 : 0;
        }
        int comments = 0;
        for (Reply x : replies(t)) {
            comments++;
            for (Comment c : x.comments) {
                comments += c.deleted ? 0 : 1;
            }
        }
        return o("id", t.id, "uid", t.uid, "is_concern", rel(me, t.uid), "title", t.title, "content", t.content,
                "time", t.time, "head_pic", a.head_path, "nickname", a.nickname, "goods_pic", t.pics,
                "goods_count", goodsList.size(), "fav", "" + favs,
                "is_collect", me != null && me.fav_topics.contains(t.id) ? 1 : 0, "total", comments,
                "browse_num", t.browse_num, "goods_list", goodsList, "comment_count", comments, "anime", t.anime,
                "vote_up_head", map(likers.subList(0, Math.min(8, likers.size())), id -> headInfo(user(id))),
                "vote_up_count", t.likes.size(), "is_vote_up", me != null && t.likes.contains(me.uid) ? 1 : 0);
    }

    private Map<String, Object> replyInfo(Reply x, User me, int top) {
        User a = user(x.uid);
        List<Comment> live = new ArrayList<>();
        for (Comment c : x.comments) {
            if (!c.deleted) {
                live.add(c);
            }
        }
        return o("id", x.id, "uid", x.uid, "is_top", top, "content", x.content, "time", x.time,
                "nickname", a.nickname, "head_pic", a.head_path,
                "comment_list", map(live.subList(0, Math.min(3, live.size())), this::commentInfo),
                "next_page", live.size() > 3 ? 1 : 0, "sort_value", x.id,
                "is_lie", me != null && x.lights.contains(me.uid) ? 1 : 0, "lie_num", x.lights.size());
    }

    private Map<String, Object> commentInfo(Comment c) {
        User a = user(c.uid), b = user(c.to_uid);
        return o("id", c.id, "uid", c.uid, "to_uid", c.to_uid, "content", c.content, "user_name", a.nickname,
                "to_user_name", b == null ? "" : b.nickname, "sort_value", c.id, "is_append", 0);
    }

    private Map<String, Object> goodsInfo(Goods g) {
        return o("id", g.id, "title", g.title, "pic", g.pic, "price", g.price, "view", "" + g.view,
                "praise", "" + g.praise, "fav", "" + g.fav, "is_taobao", g.is_taobao, "num_iid", g.num_iid,
                "link", g.link, "volume", g.volume, "coupon_url", g.coupon_url, "mall", g.mall);
    }

    private Map<String, Object> commentMsg(Msg m) {
        User f = user(m.from);
        Topic t = findTopic(m.tid);
        String toInfo;
        boolean toDeleted;
        if (m.type == 1) {
            toInfo = t.title;
            toDeleted = t.deleted;
        } else if (m.type == 2) {
            Reply x = findReply(m.target);
            toInfo = x == null ? "" : x.content;
            toDeleted = x == null || x.deleted;
        } else {
            Comment c = findComment(m.target);
            toInfo = c == null ? "" : c.content;
            toDeleted = c == null || c.deleted;
        }
        boolean fromDeleted;
        if (m.type == 1) {
            Reply x = findReply(m.rid);
            fromDeleted = x == null || x.deleted;
        } else {
            Comment c = findComment(m.rid);
            fromDeleted = c == null || c.deleted;
        }
        return o("id", m.id, "nickname", f.nickname, "head_pic", f.head_path, "uid", m.to, "from_uid", f.uid,
                "to_info", toInfo, "from_info", m.content, "tid", m.tid, "rid", m.rid, "content", m.content,
                "time", m.time, "status", m.read ? 1 : 0, "goods_pic", firstPic(t), "type", m.type,
                "topic_del_status", t.deleted ? 1 : 0, "to_del_status", toDeleted ? 1 : 0,
                "from_del_status", fromDeleted ? 1 : 0);
    }

    private String msgText(Msg m) {
        if ("tip".equals(m.kind)) {
            return m.content;
        }
        String who = user(m.from).nickname;
        if ("follow".equals(m.kind)) {
            return who + " 关注了你";
        }
        if ("like".equals(m.kind)) {
            return who + (m.type == 1 ? " 赞了你的动态" : " 点亮了你的评论");
        }
        return who + "：" + m.content;
    }

    // ============================================================ state helpers

    private Map<String, Object> topicFeed(Req r, Predicate<Topic> keep) {
        List<Topic> list = liveTopics(keep);
        long cursor = num(r.p("maxscore"), 0);
        List<Topic> rest = new ArrayList<>();
        for (Topic t : list) {
            if (r.page() == 1 || cursor <= 0 || num(t.id, 0) < cursor) {
                rest.add(t);
            }
        }
        int pageNo = r.page() > 1 && cursor > 0 ? 1 : r.page();
        Map<String, Object> out = page(rest, pageNo, PAGE_SIZE, t -> topicInfo(t, r.me));
        List<Topic> shown = rest.subList(Math.min(rest.size(), (pageNo - 1) * PAGE_SIZE),
                Math.min(rest.size(), pageNo * PAGE_SIZE));
        out.put("maxscore", shown.isEmpty() ? r.p("maxscore") : shown.get(shown.size() - 1).id);
        if (!out.get("next_page").equals(0)) {
            out.put("next_page", r.page() + 1);
        }
        return out;
    }

    private List<Topic> liveTopics(Predicate<Topic> keep) {
        List<Topic> list = new ArrayList<>();
        for (Topic t : s.topics) {
            if (!t.deleted && keep.test(t)) {
                list.add(t);
            }
        }
        list.sort((a, b) -> Long.compare(num(b.id, 0), num(a.id, 0)));
        return list;
    }

    private boolean topicMatches(Topic t, String cond) {
        StringBuilder sb = new StringBuilder(t.title + " " + t.content + " " + t.anime);
        for (Pic p : t.pics) {
            for (Tag tag : p.tags) {
                sb.append(' ').append(tag.text);
            }
        }
        return !cond.isEmpty() && sb.toString().toLowerCase().contains(cond);
    }

    /** Live replies of a topic, newest first. */
    private List<Reply> replies(Topic t) {
        List<Reply> list = new ArrayList<>();
        for (Reply x : s.replies) {
            if (x.tid.equals(t.id) && !x.deleted) {
                list.add(x);
            }
        }
        list.sort((a, b) -> Long.compare(num(b.id, 0), num(a.id, 0)));
        return list;
    }

    private List<Goods> sortGoods(List<Goods> list, String sortType) {
        if ("1".equals(sortType)) {
            list.sort((a, b) -> Long.compare(num(b.volume, 0), num(a.volume, 0)));
        } else if ("2".equals(sortType) || "3".equals(sortType)) {
            list.sort((a, b) -> Double.compare(Double.parseDouble(a.price), Double.parseDouble(b.price)));
            if ("2".equals(sortType)) {
                Collections.reverse(list);
            }
        }
        return list;
    }

    private List<Goods> goodsList(List<String> ids) {
        List<Goods> list = new ArrayList<>();
        for (String id : ids) {
            Goods g = findGoods(id);
            if (g != null) {
                list.add(g);
            }
        }
        return list;
    }

    private void notify(String kind, String to, String from, String tid, String rid, String target, int type, String content) {
        if (to.equals(from)) {
            return;
        }
        Msg m = new Msg();
        m.id = nextId();
        m.kind = kind;
        m.to = to;
        m.from = from;
        m.tid = tid;
        m.rid = rid;
        m.target = target;
        m.type = type;
        m.content = content;
        m.time = time();
        msgs.add(m);
    }

    /** Messages of one kind to a user, newest first. */
    private List<Msg> myMsgs(String kind, String uid) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : msgs) {
            if (m.kind.equals(kind) && m.to.equals(uid)) {
                list.add(0, m);
            }
        }
        return list;
    }

    private void markRead(String kind, String uid, List<String> ids) {
        for (Msg m : myMsgs(kind, uid)) {
            if (ids == null || ids.contains(m.id)) {
                m.read = true;
            }
        }
    }

    private void setAvatar(Req r) {
        Upload f = r.files.get("file_0");
        if (f == null) {
            throw new Fail(0, "请选择头像图片");
        }
        r.me.head_path = store(f);
        r.me.had_upload_avatar = "1";
    }

    private void issue(User x) {
        x.token = hex(16);
        x.refresh = hex(16);
        x.timestamp = now();
        x.expiry = x.timestamp + EXPIRES_IN;
        x.tokens.values().removeIf(until -> until <= x.timestamp);
        x.tokens.put(x.token, x.expiry);
    }

    /** Follow relation seen by {@code me}: 0 none, 1 I follow, 2 follows me, 3 mutual. */
    private int rel(User me, String uid) {
        if (me == null || me.uid.equals(uid)) {
            return 0;
        }
        return (follows(me.uid, uid) ? 1 : 0) + (follows(uid, me.uid) ? 2 : 0);
    }

    private boolean follows(String from, String to) {
        return !followTime(from, to).isEmpty();
    }

    private String followTime(String from, String to) {
        Follow f = first(s.follows, x -> x.from.equals(from) && x.to.equals(to));
        return f == null ? "" : f.time;
    }

    /** Users {@code uid} follows, newest follow first. */
    private List<User> followingOf(String uid) {
        List<User> list = new ArrayList<>();
        for (Follow f : s.follows) {
            if (f.from.equals(uid) && user(f.to) != null) {
                list.add(0, user(f.to));
            }
        }
        return list;
    }

    /** Users following {@code uid}, newest first. */
    private List<User> fansOf(String uid) {
        List<User> list = new ArrayList<>();
        for (Follow f : s.follows) {
            if (f.to.equals(uid) && user(f.from) != null) {
                list.add(0, user(f.from));
            }
        }
        return list;
    }

    private String store(Upload f) {
        String name = f.fileName == null || f.fileName.isEmpty() ? "file" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/" + nextId() + "/" + name;
        stored.put(path, f);
        return base + path;
    }

    private static <T> T first(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    private User user(String uid) {
        return first(s.users, x -> x.uid.equals(uid));
    }

    private User userByU(String u) {
        return first(s.users, x -> x.u.equals(u));
    }

    private Topic findTopic(String id) {
        return first(s.topics, t -> t.id.equals(id));
    }

    private Topic topic(String id) {
        Topic t = findTopic(id);
        if (t == null || t.deleted) {
            throw new Fail(-7, "动态已被删除");
        }
        return t;
    }

    private Reply findReply(String id) {
        return first(s.replies, x -> x.id.equals(id));
    }

    private Reply reply(String id) {
        Reply x = findReply(id);
        if (x == null || x.deleted) {
            throw new Fail(0, "评论已被删除");
        }
        return x;
    }

    private Comment findComment(String id) {
        for (Reply x : s.replies) {
            for (Comment c : x.comments) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    private Comment comment(String id) {
        Comment c = findComment(id);
        if (c == null || c.deleted) {
            throw new Fail(0, "回复已被删除");
        }
        return c;
    }

    private Reply replyOf(Comment c) {
        return first(s.replies, x -> x.comments.contains(c));
    }

    private Goods findGoods(String id) {
        return first(s.goods, g -> g.id.equals(id));
    }

    private Goods goods(String id) {
        Goods g = findGoods(id);
        if (g == null) {
            throw new Fail(-7, "商品已下架");
        }
        return g;
    }

    private String firstPic(Topic t) {
        return t == null || t.pics.isEmpty() ? "" : t.pics.get(0).img_path;
    }

    // ============================================================ validation

    private static String text(Req r, String name) {
        String v = r.p(name).trim();
        if (v.isEmpty()) {
            throw new Fail(0, "内容不能为空");
        }
        return v;
    }

    private static String nick(String v) {
        if (v.isEmpty() || v.length() > 24 || v.matches(".*\\s.*")) {
            throw new Fail(0, "昵称需为1-24个字符且不能含空格");
        }
        return v;
    }

    private static String sex(String v) {
        if (!"1".equals(v) && !"-1".equals(v)) {
            throw new Fail(0, "性别不正确");
        }
        return v;
    }

    private static String mobile(String v) {
        if (!v.matches("1\\d{10}")) {
            throw new Fail(0, "手机号格式不正确");
        }
        return v;
    }

    private static String password(String pw, String rpw) {
        if (pw.length() < 6 || pw.length() > 20) {
            throw new Fail(0, "密码需为6-20位");
        }
        if (!pw.equals(rpw)) {
            throw new Fail(0, "两次输入的密码不一致");
        }
        return pw;
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? "" : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    // ============================================================ small utilities

    /** A list id param: a single id or a Java list string such as "[1, 2]". */
    private static List<String> ids(String v) {
        List<String> list = new ArrayList<>();
        for (String id : v.replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    private <T> Map<String, Object> page(List<T> all, int page, int size, Function<T, Object> f) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return o("list", map(all.subList(from, to), f), "next_page", to < all.size() ? page + 1 : 0);
    }

    private static <T> List<Object> map(List<T> list, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : list) {
            out.add(f.apply(t));
        }
        return out;
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static long num(String v, long def) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int[] size(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) {
                return new int[]{img.getWidth(), img.getHeight()};
            }
        } catch (Exception ignored) {
            // not a readable image: the default size below
        }
        return new int[]{720, 720};
    }

    private String abs(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    private String nextId() {
        return "" + (++seq);
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
