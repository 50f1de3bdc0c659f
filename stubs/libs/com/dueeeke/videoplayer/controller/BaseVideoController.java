package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Stand-in for DKVideoPlayer 3.2's BaseVideoController: the overlay a VideoView lays over its picture. The VideoView
 * hands itself over in setVideoView() and reports each play state (VideoView.STATE_*) to setPlayState().
 */
public abstract class BaseVideoController extends FrameLayout {
    protected VideoView mVideoView;
    protected int mPlayState = VideoView.STATE_IDLE;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
    }

    public void setPlayState(int playState) {
        mPlayState = playState;
        onPlayStateChanged(playState);
    }

    protected void onPlayStateChanged(int playState) {
    }

    /** True when the controller consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }
}
