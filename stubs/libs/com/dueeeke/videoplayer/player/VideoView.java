/*
 * Drives one inner player through the STATE_* values: the first start() with a non-empty URL
 * builds the framework player, and later calls restart it. The player's prepared, completion and
 * error callbacks move the state, and every change reaches the controller through setState.
 * mWantPlaying decides whether preparation ends in PLAYING or PREPARED. release() drops the
 * player, so the next start() builds a new one.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Stand-in for DKVideoPlayer 3.2's VideoView (com.dueeeke.videoplayer.player.VideoView): a FrameLayout that plays
 * its URL in a framework android.widget.VideoView and lays its controller over it.
 */
public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private String mUrl;
    private android.widget.VideoView mPlayer;
    private BaseVideoController mController;
    private int mState = STATE_IDLE;
    /** Whether playback should run once the player is prepared. */
    private boolean mWantPlaying;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
            controller.setPlayState(mState);
        }
    }

    public void start() {
        if (mPlayer == null) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            mPlayer = new android.widget.VideoView(getContext());
            mPlayer.setOnPreparedListener(mp -> setState(mWantPlaying ? STATE_PLAYING : STATE_PREPARED));
            mPlayer.setOnCompletionListener(mp -> {
                mWantPlaying = false;
                setState(STATE_PLAYBACK_COMPLETED);
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                mWantPlaying = false;
                setState(STATE_ERROR);
                return true;
            });
            addView(mPlayer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
            mPlayer.setVideoURI(Uri.parse(mUrl));
            mWantPlaying = true;
            mPlayer.start();
            setState(STATE_PREPARING);
        } else if (mState != STATE_ERROR) {
            mWantPlaying = true;
            mPlayer.start();
            if (mState != STATE_PREPARING) {
                setState(STATE_PLAYING);
            }
        }
    }

    public void pause() {
        if (mPlayer == null) {
            return;
        }
        mWantPlaying = false;
        mPlayer.pause();
        if (mState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    /** Restarts a player that was paused (e.g. by the activity's onPause); does nothing before start(). */
    public void resume() {
        if (mPlayer != null && !mWantPlaying && (mState == STATE_PAUSED || mState == STATE_PREPARED
                || mState == STATE_PREPARING)) {
            start();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.stopPlayback();
            removeView(mPlayer);
            mPlayer = null;
        }
        mWantPlaying = false;
        setState(STATE_IDLE);
    }

    /** True when the controller consumed the back press. */
    public boolean onBackPressed() {
        return mController != null && mController.onBackPressed();
    }

    public boolean isPlaying() {
        return mPlayer != null && mState == STATE_PLAYING;
    }

    public long getDuration() {
        return mPlayer == null ? 0 : Math.max(0, mPlayer.getDuration());
    }

    public long getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public void seekTo(long pos) {
        if (mPlayer != null) {
            mPlayer.seekTo((int) pos);
        }
    }

    private void setState(int state) {
        mState = state;
        if (mController != null) {
            mController.setPlayState(state);
        }
    }
}
