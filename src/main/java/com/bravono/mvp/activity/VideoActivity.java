/*
 * Full-screen playback of a URL passed as an intent extra, using the platform VideoView with a
 * MediaController. A loading dialog is shown as playback starts and cancelled when the player
 * reports prepared. The screen closes itself when playback completes or when no URL was given.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.common.util.ClickUtil;
import com.bravono.R;

public class VideoActivity extends BaseExtraActivity {
	private static final String KEY_URL = "key_url";

	@BindView(R.id.video_view) VideoView mVideoView;

	public static void start(Context context, String url) {
		if (!ClickUtil.isFastClick()) {
			Intent intent = new Intent(context, VideoActivity.class);
			intent.putExtra(KEY_URL, url);
			context.startActivity(intent);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTheme(R.style.FullScreenTheme);

		String url = getIntent().getStringExtra(KEY_URL);
		// A null or empty URL closes the screen at once.
		if (TextUtils.isEmpty(url)) {
			finish();
		} else {
			Log.i(TAG, "接收到的适配地址：" + url);
			Uri uri = Uri.parse(url);
			mVideoView.setVideoURI(uri);
			mVideoView.setMediaController(new MediaController(self));
			mVideoView.start();
			// The loading dialog stays up until onPrepared cancels it.
			showLoadingDialog();
			// Playback reaching its end closes the screen.
			mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					finish();
				}
			});
			mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					Log.i(TAG, "onPrepared: ");
					cancelLoadingDialog();
				}
			});
		}
	}
}
