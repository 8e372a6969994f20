/*
 * Shows a music player screen that plays either one track handed in through the static APIs holder
 * or a cached playlist, with a spinning disk, a swinging needle, a blurred cover background and a
 * seek bar. Playback runs in MusicService; the activity binds to it, hands the service's
 * MediaPlayer to the MusicManager singleton, and then drives that manager while reacting to its
 * state callbacks. The fields firstPlay, isError and cp, shared by the click handlers and the
 * callbacks, decide whether a press reloads the URL or resumes, and which track comes next. On
 * destroy it caches the current index and URL so a later open can tell that playback continued.
 * From the share button it can send the current track as a card to one chat or hand it to the
 * forward picker.
 */
package com.telmeno.pspsyhelper.music.activity;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.im.android.api.content.CustomContent;

import com.telmeno.pspsyhelper.App;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.api.bean.mine.SendToChatBean;
import com.telmeno.pspsyhelper.core.ACache;
import com.telmeno.pspsyhelper.core.ActivityManager;
import com.telmeno.pspsyhelper.core.GlideUtils;
import com.telmeno.pspsyhelper.core.MessageEventBus;
import com.telmeno.pspsyhelper.core.ToastUtil;
import com.telmeno.pspsyhelper.entity.MessageDetailBean;
import com.telmeno.pspsyhelper.entity.MessageListBean;
import com.telmeno.pspsyhelper.music.RotateImageView;
import com.telmeno.pspsyhelper.music.bean.MusicAcacheBean;
import com.telmeno.pspsyhelper.music.bean.MusicBean;
import com.telmeno.pspsyhelper.music.interface_m.MusicStateInterface;
import com.telmeno.pspsyhelper.music.manager.MusicManager;
import com.telmeno.pspsyhelper.music.service.MusicService;
import com.telmeno.pspsyhelper.ui.BaseActivity;
import com.telmeno.pspsyhelper.ui.activity.consult.MessageDetailActivity;
import com.telmeno.pspsyhelper.ui.activity.consult.MsgForwardActivity;
import com.telmeno.pspsyhelper.widget.FocusTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class MusicActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = getClass().getSimpleName();
    private CustomContent customContent = new CustomContent();
    private MessageListBean msgListBean = null;
    private SendToChatBean.DataBean stcBean;
    /**
     * True until the player reports onPrepared; while true, play() loads the URL again with
     * firstStart instead of resuming with start().
     */
    private boolean firstPlay = true;

    //当前播放的位置
    private int cp = 0;
    /**
     * View references, filled by init() from the layout before anything else touches them.
     */
    RelativeLayout rlBack;
    ImageView ivRight;
    FocusTextView tvTitle;
    ImageSwitcher imageSwitcher;
    RotateImageView ivDisk;
    RotateImageView ivMusicImg;
    ProgressBar pbLoading;
    RelativeLayout rlDisk;
    TextView tvDuration;
    TextView tvCurrent;
    SeekBar seekBar;
    RelativeLayout rlContral;
    ImageView ivMode;
    ImageView ivLast;
    ImageView ivPlay;
    ImageView ivNext;
    ImageView ivCollection;
    ImageView ivNeedle;
    private ObjectAnimator objectAnimator;
    private ACache aCache;

    private List<MusicBean> listMusic; // 音乐播放列表,可以从外界传入
    private MusicBean musicBean;      //外部传入的单首音乐,个数为1
    private MusicManager musicManager;
    /**
     * States understood by setPlayImageView; loading swaps the play button for the progress
     * spinner.
     */
    private final int PLAY_STATE_PLAYING = 0,
            PLAY_STATE_PAUSE = 1,
            PLAY_STATE_LOADING = 2;
    private MusicAcacheBean acacheBean;
    /**
     * Set by onError and cleared by onstart, so a completion callback that follows an error does
     * not jump to the next track.
     */
    private boolean isError = false;
    private MessageDetailBean msgBean = null;

    @Override
    protected int getLayoutId() {
        titleStyle();
        return R.layout.activity_musicplayer;
    }

    /**
     * Order matters: aCache must exist before initListMusic reads the cached list, and listMusic
     * must be filled before the playing check below indexes it. Binding is asynchronous, so the
     * check sees whatever the manager was already doing before this screen opened.
     */
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        init();
        aCache = ACache.get(App.sAppContext);
        musicManager = MusicManager.getInstance();
        initListMusic();
        initService();
        setListener();
        if (musicManager.isPlaying()) { // 如果正在播放
            // A track still playing from an earlier visit is kept, and only the UI is restored,
            // when its URL matches the one cached by onDestroy; otherwise the selected track is
            // loaded instead.
            if (listMusic.get(cp).getMusicUrl().equals(aCache.getAsString("music_current_url"))) {
                firstPlay = false;
                GlideUtils.INSTANCE.normal(MusicActivity.this, R.mipmap.icon_music_pause, ivPlay);
                tvDuration.setText(millisecond2minute(musicManager.getDuration()));
                refreshMusicInfoView();
                setDiskRotate(true);
            } else {
                musicManager.firstStart(listMusic.get(cp).getMusicUrl());
            }
        }
    }

    private void init() {
        rlBack = findViewById(R.id.rlBack);
        ivRight = findViewById(R.id.ivRight);
        ivRight.setImageResource(R.mipmap.icon_share);
        tvTitle = findViewById(R.id.tvTitle);
        imageSwitcher = findViewById(R.id.imageSwitcher);
        ivDisk = findViewById(R.id.iv_disk);
        ivMusicImg = findViewById(R.id.iv_music_img);
        pbLoading = findViewById(R.id.pb_loading);
        rlDisk = findViewById(R.id.rl_disk);
        tvDuration = findViewById(R.id.tv_duration);
        tvCurrent = findViewById(R.id.tv_current);
        seekBar = findViewById(R.id.seekBar);
        rlContral = findViewById(R.id.rl_contral);
        ivMode = findViewById(R.id.iv_mode);
        ivLast = findViewById(R.id.iv_last);
        ivPlay = findViewById(R.id.iv_play);
        ivNext = findViewById(R.id.iv_next);
        ivCollection = findViewById(R.id.iv_collection);
        ivNeedle = findViewById(R.id.iv_needle);
        // The factory gives the switcher full-size FIT_XY image views; refreshMusicInfoView needs
        // them through getNextView.
        imageSwitcher.setFactory(() -> {
            ImageView iv = new ImageView(MusicActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return iv;
        });
        msgListBean = APIs.msgListBean;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * A single track from APIs wins and becomes a one-item list at index 0; otherwise the list and
     * start index come from the cache entries written elsewhere, and parseInt throws if the stored
     * position is not a number. Also starts the progress timer and prepares the message bean that
     * the forward picker receives.
     */
    private void initListMusic() {
        if (APIs.musicBean != null) {
            musicBean = APIs.musicBean;
            listMusic = new ArrayList<>();
            listMusic.add(musicBean);
            cp = 0;
        } else {
            acacheBean = (MusicAcacheBean) aCache.getAsObject("music_list");
            listMusic = acacheBean.getList();
            cp = Integer.parseInt(aCache.getAsString("music_target_position"));
        }
        countDownTimer.start();
        msgBean = new MessageDetailBean();
        msgBean.setType(MessageDetailBean.TYPE_MUSIC_ME);
    }

    /**
     * Starting the service before binding keeps it running after the binding is released, until
     * onDestroy stops it explicitly.
     */
    private void initService() {
        startService(new Intent(MusicActivity.this, MusicService.class));
        bindService(new Intent(MusicActivity.this, MusicService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    public void setListener() {
        rlBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivLast.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivNext.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's max is set to the duration in milliseconds by the timer, so the
                // progress value is used directly as the seek position; a paused track is resumed
                // after seeking.
                musicManager.sekTo(seekBar.getProgress());
                if (!musicManager.isPlaying()) play();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
        musicManager.setMusicStateInterface(new MusicStateInterface() {
            @Override
            public void onPreparing() {
                setPlayImageView(PLAY_STATE_LOADING);
                refreshMusicInfoView();
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                firstPlay = false;
                tvDuration.setText(millisecond2minute(musicManager.getDuration()));
            }

            @Override
            public void onstart() {
                isError = false;
                setDiskRotate(true);
                setPlayImageView(PLAY_STATE_PLAYING);
            }

            @Override
            public void onPause() {
                setPlayImageView(PLAY_STATE_PAUSE);
                setDiskRotate(false);
            }

            @Override
            public void onStop() {
                setPlayImageView(PLAY_STATE_PAUSE);
                setDiskRotate(false);
            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (!isError) {
                    firstPlay = true;
                    setPlayImageView(PLAY_STATE_PAUSE);
                    setDiskRotate(false);
                    next();
                }
            }

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
                isError = true;
                firstPlay = true;
                ToastUtil.showToast("出错啦~");
                setPlayImageView(PLAY_STATE_PAUSE);
                setDiskRotate(false);
            }
        });
    }

    /**
     * The blurred cover is loaded into the hidden switcher view first and then shown, so the
     * background changes with the track.
     */
    private void refreshMusicInfoView() {
        tvTitle.setText(listMusic.get(cp).getMusicName());
        GlideUtils.INSTANCE.musicDisk(MusicActivity.this, listMusic.get(cp).getMusicCover(), ivMusicImg);
        GlideUtils.INSTANCE.musicDisk(MusicActivity.this, R.mipmap.icon_music_disk, ivDisk);
        //切换背景
        GlideUtils.INSTANCE.blur(MusicActivity.this, listMusic.get(cp).getMusicCover(), ((ImageView) imageSwitcher.getNextView()));
        imageSwitcher.showNext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.ivRight:
                sendToChat();
                break;
            case R.id.iv_play://播放
                play();
                break;
            case R.id.iv_last:
                last();
                break;
            case R.id.iv_next:
                next();
                break;
            default:
                break;
        }
    }

    /**
     * 发送音乐。有会话信息时直接发到该会话，
     * 否则打开转发页选择好友
     */
    private void sendToChat() {
        // The share card and the forwarded message both use type 26; the card is built from the
        // track shown now, so a skipped-to track is the one shared.
        stcBean = new SendToChatBean.DataBean(listMusic.get(cp).getMusicName(), listMusic.get(cp).getId(),
                listMusic.get(cp).getMusicCover(), "", "music",
                listMusic.get(cp).getMusicUrl(), 26
        );
        // Any open chat page is closed first; sendMessage opens a fresh one for the target chat.
        if (ActivityManager.Companion.getInstance().getActivity(MessageDetailActivity.class.getSimpleName()) != null)
            ActivityManager.Companion.getInstance().getActivity(MessageDetailActivity.class.getSimpleName()).finish();
        if (msgListBean != null)
            sendMessage();
        else {
            MsgForwardActivity.APIs.INSTANCE.actionStart(this, msgBean, stcBean);
            finish();
        }
    }

    /**
     * Toggles: pause while playing, otherwise either reload the URL (after a completion, an error
     * or before the first prepare) or resume.
     */
    private void play() {
        if (musicManager.isPlaying()) {
            musicManager.pause();
        } else {
            if (firstPlay) {
                musicManager.firstStart(listMusic.get(cp).getMusicUrl());
            } else {
                musicManager.start();
            }
        }
    }

    /**
     * Wraps backwards: with 3 tracks and cp 0, cp becomes -1, then -1 + 3 = 2. Lists of fewer than
     * two tracks only show a toast.
     */
    private void last() {
        if (listMusic.size() < 2) {
            ToastUtil.showToast("没有啦~");
        } else {
            cp--;
            if (cp < 0) {
                cp += listMusic.size();
            }
            if (musicManager.isPlaying())
                musicManager.stop();
            musicManager.firstStart(listMusic.get(cp).getMusicUrl());
        }
    }

    /**
     * Wraps forwards: with 3 tracks and cp 2, cp becomes 3, then 3 % 3 = 0.
     */
    private void next() {
        if (listMusic.size() < 2) {
            ToastUtil.showToast("没有啦~");
        } else {
            cp++;
            if (cp >= listMusic.size()) {
                cp %= listMusic.size();
            }
            if (musicManager.isPlaying())
                musicManager.stop();
            musicManager.firstStart(listMusic.get(cp).getMusicUrl());
        }
    }

    private void setPlayImageView(int state) {
        switch (state) {
            case PLAY_STATE_PLAYING:
                pbLoading.setVisibility(View.GONE);
                GlideUtils.INSTANCE.normal(MusicActivity.this, R.mipmap.icon_music_pause, ivPlay);
                ivPlay.setVisibility(View.VISIBLE);
                break;
            case PLAY_STATE_PAUSE:
                pbLoading.setVisibility(View.GONE);
                GlideUtils.INSTANCE.normal(MusicActivity.this, R.mipmap.icon_music_play, ivPlay);
                ivPlay.setVisibility(View.VISIBLE);
                break;
            case PLAY_STATE_LOADING:
                pbLoading.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * format the time
     */
    private String millisecond2minute(int millisecond) {
        // SimpleDateFormat reads the number as epoch milliseconds in the default time zone and
        // prints only the minute and second fields, so no hour is shown.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(millisecond);
    }

    /**
     * Rotates the disk and swings the needle in or out depending on whether music is playing
     *
     * @param isRotate true为唱片转动播放，false为复位
     */
    private void setDiskRotate(boolean isRotate) {
        ivMusicImg.setRotate(isRotate);
        ivDisk.setRotate(isRotate);
        // Pivot at the top centre makes the needle swing about its upper end, from -30 degrees
        // when stopped to 0 when on the disk, over 1500 ms. A new animator is built on each call
        // and starts from the needle's current rotation.
        ivNeedle.setPivotX(ivNeedle.getWidth() / 2);
        ivNeedle.setPivotY(0);
        // 是否播放来确定开始动画还是暂停动画
        if (isRotate) {
            objectAnimator = ObjectAnimator.ofFloat(ivNeedle, "rotation", 0f).setDuration(1500);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(ivNeedle, "rotation", -30f).setDuration(1500);
        }
        objectAnimator.start();
    }

    /**
     * 绑定音乐服务，拿到其中的MediaPlayer
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.e(TAG, "onServiceConnected");
            // The manager only has a player once this runs; if nothing is playing yet, the current
            // track starts here, which covers first opens.
            musicManager.initMediaPlayer(((MusicService.MyBinder) binder).getMediaPlayer());
            if (!musicManager.isPlaying()) //没有正在播放的话开始播放
                musicManager.firstStart(listMusic.get(cp).getMusicUrl());
        }
    };
    /**
     * 100000000 ms at one tick per second gives 100000 ticks, roughly 27.8 hours of updates; the
     * bar and the current time change only while a track is playing.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(100000000, 1000) {
        @Override
        public void onTick(long l) {
            if (musicManager.isPlaying()) {
                seekBar.setMax(musicManager.getDuration());
                seekBar.setProgress(musicManager.getCurrentPosition());
                tvCurrent.setText(millisecond2minute(musicManager.getCurrentPosition()));
            }
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {

        }
        //如果正在播放,记录歌曲播放的位置和地址
        if (musicManager.isPlaying()) {
            // Entries live 60 * 60 * 24 * 30 = 2592000 seconds, thirty days; afterCreate compares
            // the URL with the next track to open.
            aCache.put("music_target_position", String.valueOf(cp), 60 * 60 * 24 * 30);
            aCache.put("music_current_url", listMusic.get(cp).getMusicUrl(), 60 * 60 * 24 * 30);
        } else {
            //为空
            aCache.put("music_current_url", "", 60 * 60 * 24 * 30);
        }
        stopService(new Intent(this, MusicService.class));
        // The service is stopped and the manager released, and its callback removed so nothing
        // calls back into this finished activity.
        musicManager.resleas();
        musicManager.removeMusicStateInterface();
        listMusic = null;
        cp = 0;
        // The static single track and chat are cleared so the next open falls back to the cached
        // list unless a new track is passed in, and shares through the picker unless a chat is.
        APIs.musicBean = null;
        APIs.msgListBean = null;
    }

    public void setNavigationBarColor() {

    }

    /**
     * Copies the share bean into the IM custom content under the keys the chat page reads, then
     * opens that chat.
     */
    private void sendMessage() {
        customContent.setStringValue("contentType", stcBean.getContentType());
        customContent.setStringValue("itemID", stcBean.getID());
        customContent.setStringValue("title", stcBean.getName());
        customContent.setStringValue("imageUrl", stcBean.getCoverURL());
        customContent.setStringValue("filePath", stcBean.getMaterialPath());
        customContent.setStringValue("introduction", stcBean.getPaperRecommend());

        /**
         * 关掉搜索的Activity
         */
        if (ActivityManager.Companion.getInstance().getActivity("SelfGlobalSearchActivity") != null)
            ActivityManager.Companion.getInstance().getActivity("SelfGlobalSearchActivity").finish();
        MessageDetailActivity.APIs.INSTANCE.actionStart(this, msgListBean, null);
        //用粘性事件把卡片内容交给会话页
        EventBus.getDefault().postSticky(new MessageEventBus(MessageEventBus.TYPE_FORM_SEND, customContent, null));
        finish();
    }

    /**
     * Sets no static data, so the screen falls back to the cached playlist unless APIs.musicBean
     * is already set.
     */
    public static void actionStart(Context context) {
        Intent in = new Intent(context, MusicActivity.class);
        context.startActivity(in);
    }


    /**
     * Static handoff between the caller and the activity, since the intents carry no extras;
     * onDestroy clears both fields.
     */
    public static class APIs {
        public static MessageListBean msgListBean;
        public static MusicBean musicBean;

        /**
         * 播放传入的单首音乐
         */
        public static void actionStart(Context context, MusicBean musicBean1) {
            Intent in = new Intent(context, MusicActivity.class);
            musicBean = musicBean1;
            context.startActivity(in);
        }

        /**
         * 带上会话信息打开，分享时直接发送到该会话
         */
        public static void actionStart(Context context, MessageListBean msgListBean1) {
            Intent in = new Intent(context, MusicActivity.class);
            musicBean = musicBean;
            msgListBean = msgListBean1;
            context.startActivity(in);
        }
    }
}
