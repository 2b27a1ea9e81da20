/*
 * Binds a phone number to the logged-in account: the user types a number, requests a code, then
 * submits the number and the code to BindMobilePresenter. The presenter calls back
 * startCountDownTimer() after sending a code and bindFinish() once binding succeeds, which closes
 * the screen. A 60-second timer keeps the get-code button disabled and shows the seconds left, and
 * focus changes swap the icon beside each field. Logging out while on this screen opens login and
 * closes this screen.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ClickUtil;
import com.bravono.R;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.BindMobileContract;
import com.bravono.mvp.presenter.BindMobilePresenter;
import com.bravono.widget.EmojiClearEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 绑定手机号
 */
public class BindMobileActivity extends BaseExtraActivity implements BindMobileContract.BindMobileView {

    @Inject
    BindMobilePresenter mPresenter;

    @BindView(R.id.bindmobile_img)
    ImageView mBindMobileImg;

    @BindView(R.id.bind_mobile_phone_edit)
    EmojiClearEditText mPhoneEdit;

    @BindView(R.id.bindmobile_verfiycode_img)
    ImageView mVerifyCodeImg;

    @BindView(R.id.bind_mobile_code_edit)
    EmojiClearEditText mCodeEdit;

    @BindView(R.id.bind_mobile_get_code_btn)
    Button mGetCodeBtn;

    @BindView(R.id.bind_mobile_bind_btn)
    Button mBindBtn;

    /**
     * Counts down 60 s in 1 s ticks; a tick with 42500 ms left shows 42, because l/1000 drops the
     * remainder. It is held as a field so onDestroy can cancel it.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000,1000){

        @Override
        public void onTick(long l) {
            // Disabled again on every tick, because typing in the phone field re-enables the
            // button during the countdown.
            mGetCodeBtn.setEnabled(false);
            mGetCodeBtn.setText(String.format(getString(R.string.count_down),l/1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label once the minute is over.
            mGetCodeBtn.setEnabled(true);
            mGetCodeBtn.setText(R.string.get_mobile_code);
        }
    };

    /**
     * A logged-out user is sent to login instead, and a fast repeated tap starts nothing.
     */
    public static void start(Context context) {
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            LoginActivity.start(context, 1004);
            return;
        }

        if (ClickUtil.isFastClick()){
            return;
        }

        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Stays disabled until the phone field has text; the text watcher below enables it on any
        // non-empty input.
        mGetCodeBtn.setEnabled(false);
        mPhoneEdit.setAddOnFocusChangeListener(new EmojiClearEditText.AddOnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mBindMobileImg.setImageResource(R.mipmap.bindmobile_mobile_highlight);
                }else {
                    mBindMobileImg.setImageResource(R.mipmap.bindmobile_mobile);
                }
            }
        });

        mPhoneEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here, not the length or the format of the number.
                if (s.length() > 0){
                    mGetCodeBtn.setEnabled(true);
                }else {
                    mGetCodeBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCodeEdit.setAddOnFocusChangeListener(new EmojiClearEditText.AddOnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    mVerifyCodeImg.setImageResource(R.mipmap.bindmobile_verfiycode_highlight);
                }else {
                    mVerifyCodeImg.setImageResource(R.mipmap.bindmobile_verfiycode);
                }
            }
        });

        // The presenter is set up after the listeners are in place; onRetry repeats the same call.
        mPresenter.init();
    }

    @Override
    public void onRetry() {
        mPresenter.init();
    }

    @OnClick(R.id.bind_mobile_get_code_btn)
    public void onGetCodeClicked(){
        // Reads the field at click time; the countdown starts only when the presenter calls
        // startCountDownTimer.
        String mobile = mPhoneEdit.getText().toString();
        mPresenter.sendVerifyCode(mobile);
    }

    @OnClick(R.id.bind_mobile_bind_btn)
    public void onBindClicked(){
        // Both fields are sent as typed, empty strings included.
        String mobile = mPhoneEdit.getText().toString();
        String code = mCodeEdit.getText().toString();
        mPresenter.bind(mobile, code);
    }

    @Override
    public void startCountDownTimer() {
        mCountDownTimer.start();
    }

    @Override
    public void bindFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick touches the button of a destroyed
        // activity.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it starts an activity and finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event){
        LoginActivity.start(self, 1004);
        finish();
    }

}
