/*
 * Draws a minimal controller over the player's VideoView: addDefaultControlComponent builds the
 * views, and onPlayStateChanged swaps the play/pause icon and starts or stops a runnable that
 * reposts itself. That runnable maps the position onto the seek bar's 0–1000 scale and into an
 * mm:ss label. Dragging the thumb pauses those updates until release, when the thumb is mapped
 * back to milliseconds and sought. Before addDefaultControlComponent runs, the views are null and
 * every use skips them.
 */
package com.quaririx.guoguoyy.common.dkPlayer.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

/**
 * Controller of the guide videos on the check screens: a title bar on top and, at the bottom, a play/pause button,
 * and for a non-live video a seek bar and the played/total time.
 */
public class StandardVideoController extends BaseVideoController {
    /**
     * ARGB background of both bars: alpha 0x80 is about half opacity over black, so the video
     * stays visible behind the text.
     */
    private static final int BAR_COLOR = 0x80000000;

    private ImageView mPlayButton;
    private SeekBar mSeekBar;
    private TextView mTime;
    /**
     * True while the user drags the thumb, so the updater doesn't pull it back under the finger;
     * release clears it.
     */
    private boolean mTracking;

    /** Refreshes the seek bar and the time once a second while playing. */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            // Not reposting when paused or stopped ends the chain; onPlayStateChanged posts it
            // again on STATE_PLAYING.
            if (mVideoView == null || !mVideoView.isPlaying()) {
                return;
            }
            long duration = mVideoView.getDuration();
            long position = mVideoView.getCurrentPosition();
            if (mSeekBar != null && !mTracking && duration > 0) {
                // Multiplying before dividing keeps the fraction in long arithmetic: 30000 of
                // 120000 ms gives 30000 * 1000 / 120000 = 250. A duration of 0 skips the division.
                mSeekBar.setProgress((int) (position * mSeekBar.getMax() / duration));
            }
            if (mTime != null) {
                mTime.setText(formatTime(position) + "/" + formatTime(duration));
            }
            postDelayed(this, 1000);
        }
    };

    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * 添加标题栏和底部控制栏；isLive 为 true 时不显示进度条和时间
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        // Clearing first lets a second call replace the bars instead of stacking new ones.
        removeAllViews();
        Context context = getContext();

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(BAR_COLOR);
        titleView.setPadding(24, 12, 24, 12);
        addView(titleView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(BAR_COLOR);
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(v -> togglePlay());
        bottomBar.addView(mPlayButton);
        // Live mode leaves the seek bar and time null, which the updater and onPlayStateChanged
        // check.
        if (isLive) {
            mSeekBar = null;
            mTime = null;
        } else {
            mSeekBar = new SeekBar(context);
            mSeekBar.setMax(1000);
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTracking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTracking = false;
                    if (mVideoView != null) {
                        // Inverse of the updater's mapping: thumb 250 of 1000 on a 120000 ms video
                        // seeks to 30000 ms.
                        mVideoView.seekTo(mVideoView.getDuration() * seekBar.getProgress() / seekBar.getMax());
                    }
                }
            });
            bottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mTime = new TextView(context);
            mTime.setTextColor(Color.WHITE);
            mTime.setText(formatTime(0) + "/" + formatTime(0));
            bottomBar.addView(mTime);
        }
        addView(bottomBar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        // Applies the state the base controller already holds, so a rebuild during playback shows
        // the pause icon and restarts the updater.
        onPlayStateChanged(mPlayState);
    }

    private void togglePlay() {
        if (mVideoView == null) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // Removing before reposting keeps at most one updater pending.
        removeCallbacks(mProgressUpdater);
        if (mPlayButton != null) {
            mPlayButton.setImageResource(playState == VideoView.STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        if (playState == VideoView.STATE_PLAYING) {
            post(mProgressUpdater);
        } else if (playState == VideoView.STATE_IDLE && mSeekBar != null) {
            mSeekBar.setProgress(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mProgressUpdater);
    }

    /** 毫秒转为 mm:ss */
    private static String formatTime(long millis) {
        // Integer division drops the milliseconds: 125999 ms is 125 s, shown as 02:05; minutes
        // don't wrap into hours, so 3725000 ms shows 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
