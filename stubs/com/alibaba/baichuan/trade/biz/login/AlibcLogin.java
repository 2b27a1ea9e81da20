// Stand-in for the Alibaba Baichuan trade SDK (vendor repository only): Taobao
// sign-in. Nobody is signed in and sign-in fails, unless a test set a session with
// setSessionForTest.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    /**
     * Failure code reported when sign-in is not possible.
     */
    public static final int CODE_NOT_SIGNED_IN = -1;

    /**
     * The signed-in Taobao account.
     */
    public static class Session {
        public String openId;
    }

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: signs the given account in (null signs out).
     */
    public void setSessionForTest(Session session) {
        this.session = session;
    }

    /**
     * The signed-in account, or null.
     */
    public Session getSession() {
        return session;
    }

    public boolean isLogin() {
        return session != null;
    }

    /**
     * Shows no sign-in screen, unlike the real SDK, which opens Taobao sign-in; success here
     * depends only on a session set beforehand.
     */
    public void showLogin(AlibcLoginCallback callback) {
        if (session != null) {
            callback.onSuccess(0);
        } else {
            callback.onFailure(CODE_NOT_SIGNED_IN, "not signed in");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        callback.onSuccess(0);
    }
}
