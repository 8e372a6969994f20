/*
 * Records microphone audio to a timestamped m4a file, hands it to AndroidAudioConverter for MP3
 * output, and plays audio files while moving sound between loudspeaker, wired headset and
 * earpiece. The public calls queue their work on the shared App executor, while the countdown
 * timer, the proximity-sensor listener and the MediaPlayer callbacks run on other threads and read
 * or change the same fields. Results reach the UI only as MessageEventBus posts on EventBus:
 * start, volume level, too short, error, end and send. A recording ends through stopRecorder,
 * called either by the user of this class or by the timer after 60 seconds. A stopType of 1 marks
 * a finished clip, which is checked for length and sent once conversion succeeds.
 */
package com.telmeno.pspsyhelper.util.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import com.telmeno.pspsyhelper.App
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.util.audio.callback.IConvertCallback
import com.telmeno.pspsyhelper.util.audio.model.AudioFormat
import java.io.File
import java.util.concurrent.ExecutorService
import org.greenrobot.eventbus.EventBus
import pl.droidsonroids.gif.GifDrawable

/**
 * Open so that a subclass can override updateCountDownTime; every other member is final or
 * private.
 */
open class OkAudioManager constructor(private val mContext: Context) {

    private var mMediaPlayer: MediaPlayer? = null
    private var mGifDrawable: GifDrawable? = null
    private var mRecordPlayer: MediaRecorder? = null
    /**
     * Volatile because the level-polling thread and the timer read this flag while the executor
     * changes it, and the polling loop ends only when it sees false.
     */
    @Volatile
    private var mIsRecording: Boolean = false
    /**
     * Decides whether startMediaPlayer starts playback or stops it, so a second call with the same
     * path acts as a toggle.
     */
    private var mIsPlaying: Boolean = false
    private val mExecutorService : ExecutorService = App.executorService


    private var mStartTime : Long = 0
    private var mEndTime : Long = 0
    /**
     * Length of the last recording in whole seconds, sent together with the converted file.
     */
    private var mDuration = 0

    /**
     * Starts out as the raw m4a file; after a successful conversion that file is deleted and this
     * field holds the converted file instead.
     */
    private var mRecordFile : File? = null // future delete this file
    /**
     * Path of the last file passed to startMediaPlayer; an empty string means nothing has been
     * played yet.
     */
    private var mRecordFilePath : String = ""


    //audio config
    private val mVibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val mAudioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val mPowerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    private var mWakeLock: PowerManager.WakeLock? = null
    private val mSensorManager : SensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null on devices without a proximity sensor; in that case the listener is never registered
     * and the route never switches to the earpiece.
     */
    private val mSensor : Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)


    /**
     * Holds one of the TYPE_ constants for the current route, so each change method runs only when
     * the route actually differs.
     */
    private var mPlayStyle = TYPE_SPEAKER

    private var mSensorEventListener : SensorEventListener =object : SensorEventListener{

        // A wired headset always wins. Otherwise a reading at or above the sensor's maximumRange
        // counts as nothing near, which selects the speaker, and a lower reading selects the
        // earpiece. For example, with a maximum range of 5.0, a reading of 0.0 switches to the
        // earpiece and restarts playback after a delay.
        override fun onSensorChanged(event: SensorEvent?) {

            if(mMediaPlayer == null){
                return
            }
            if(isHeadphonesPlugged() ){
                if(mPlayStyle != TYPE_LINE_PLUGGED) {
                    changeToHeadset()
                }
            }else if(event!!.values[0] >= mSensor!!.maximumRange && mPlayStyle != TYPE_SPEAKER) {
                changeToSpeaker()
                doPlayRestart()
            } else if(event.values[0] <  mSensor!!.maximumRange&& mPlayStyle != TYPE_EARPHONE){

                changeToEarPhone()
                doPlayRestart(true)
            }
        }
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    /**
     * Seeks the current clip back to the start after a route change. With delayed set, the
     * executor waits 1200 ms before seeking, which also holds up any other work queued behind it.
     */
    private fun doPlayRestart(delayed : Boolean = false) {
        if(!mIsPlaying){
            return
        }
        mExecutorService.submit {
            if(delayed){
                Thread.sleep(1200)
            }
            mMediaPlayer!!.seekTo(0)
        }

    }

    /**
     * From API 23 on, all audio devices are scanned for wired headphones or a wired headset; older
     * versions use the isWiredHeadsetOn flag. Bluetooth devices are not counted.
     */
    private fun isHeadphonesPlugged(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val audioDevices = mAudioManager.getDevices(AudioManager.GET_DEVICES_ALL)
            for (deviceInfo in audioDevices) {
                if (deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                ) {
                    return true
                }
            }
        } else {
            return mAudioManager.isWiredHeadsetOn
        }
        return false
    }

    private fun changeToSpeaker() {
        mAudioManager.mode = AudioManager.MODE_NORMAL
        setScreenOn()
        // Sets the music stream volume to its current value with flag 0, so no volume UI is shown.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC),0)
        mAudioManager.isSpeakerphoneOn = true
        mPlayStyle = TYPE_SPEAKER
    }

    private fun changeToHeadset(){
        mAudioManager.mode = AudioManager.MODE_NORMAL
        mAudioManager.isSpeakerphoneOn = false
        setScreenOn()
        mPlayStyle = TYPE_LINE_PLUGGED
    }

    private fun changeToEarPhone(){
        // Communication mode with the speakerphone off sends the sound to the earpiece, and the
        // voice-call stream volume is reapplied the same way as in changeToSpeaker.
        mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        mAudioManager.isSpeakerphoneOn = false
        setScreenOff()
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL),0)
        mPlayStyle = TYPE_EARPHONE
    }

    /**
     * The proximity wake lock turns the screen off while something covers the sensor. It exists
     * only from API 21 on, is created once and is reused until setScreenOn clears it.
     */
    private fun setScreenOff() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (mWakeLock == null) {
                mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "okaudiomanager:wakelock")
            }
            mWakeLock?.acquire()
        }
    }
    /**
     * Setting the field to null makes the next setScreenOff build a fresh lock.
     */
    private fun setScreenOn() {
        mWakeLock?.release()
        mWakeLock = null
    }

    /**
     * The guard runs on the caller's thread. The queued task first releases any old recorder so
     * that doRecordStart always begins with a new MediaRecorder.
     */
    fun startRecorder(){
        if(mIsRecording){
            return
        }
        mExecutorService.submit {
            releaseRecordPlayer()
            doRecordStart()
        }
    }

    /**
     * The flag is checked inside the task, so the stop sees the state left by any start queued
     * before it.
     */
    fun stopRecorder(stopType : Int) {
        mExecutorService.submit {
            if (!mIsRecording) {
                return@submit
            }
            doRecordStop(stopType)
            releaseRecordPlayer()
        }
    }

    /**
     * The MediaRecorder setters follow the order the platform requires: source, output format,
     * encoder settings, output file, then prepare and start. Any exception posts TYPE_AUDIO_ERROR
     * and returns false; startRecorder ignores the return value.
     */
    private fun doRecordStart() : Boolean {
        try {
            LogUtil.d("kunggka","启动录音")
            mRecordPlayer = MediaRecorder()
            val file = File("${Environment.getExternalStorageDirectory().absolutePath}/pspsyrecord/${System.currentTimeMillis()}.m4a")
            mRecordFile = file
            if (mRecordFile == null) {
                return false
            }

            // mkdir creates only the last directory level, so the storage root must already exist.
            val dirFile = file.parentFile
            if (!dirFile.exists())
                dirFile.mkdir()
            file.createNewFile()

            mRecordPlayer?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mRecordPlayer?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mRecordPlayer?.setAudioSamplingRate(44100)
            mRecordPlayer?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mRecordPlayer?.setAudioEncodingBitRate(96000)
            mRecordPlayer?.setOutputFile(file.absolutePath)
            mRecordPlayer?.prepare()
            mRecordPlayer?.start()
            mIsRecording = true
            mStartTime = System.currentTimeMillis()
            mCountDownTimer.start()
            // recording started
            EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_RECORD_START))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                mVibrator.vibrate(60)
            }

            // The level thread runs only while mIsRecording stays true, so the flag has to be set
            // before this line.
            Thread(mVoiceLevelRunnable).start()
            LogUtil.d("kunggka","启动录音 结束")
        } catch (e: Exception) {
            LogUtil.d("kunggka","启动录音 Exception e= $e")
            EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_ERROR, e.toString(),"录音失败:"))
            return false
        }
        return true
    }


    /**
     * Cancels the 60-second timer, measures the clip, stops the recorder, and then either rejects
     * a clip that is too short or starts conversion. A failure at any step posts TYPE_AUDIO_ERROR.
     */
    private fun doRecordStop(stopType : Int) : Boolean{
        try {

            mCountDownTimer.cancel()
            mEndTime = System.currentTimeMillis()
            // Integer division truncates. For example, a start at 1000 and an end at 2900 give
            // 1900 ms, which is 1 second, while 950 ms gives 0 and counts as too short.
            mDuration = (mEndTime - mStartTime).toInt() / 1000
            LogUtil.d("kunggka","关闭录音 mDuration= ${mEndTime - mStartTime}")
            // Clips under 180 ms wait another 150 ms before stop is called.
            if(mEndTime - mStartTime < 180){
                Thread.sleep(150)
            }
            mRecordPlayer?.stop()
            mIsRecording = false
            // a completed recording shorter than one second is rejected
            if(mDuration < 1 && stopType == 1){
                EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_SHORT))
                return false
            }

            //start to convert audio file
            convertAndSend(stopType)
            return  true
        } catch (e: Exception) {
            LogUtil.d("kunggka","关闭录音 Exception e= $e")
            EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_ERROR,e.toString(),"录音失败:"))
            return false
        }
    }

    /**
     * Both callback paths post TYPE_AUDIO_RECORD_END. Only a stopType of 1 also posts
     * TYPE_AUDIO_SEND with the converted file and mDuration, so other stop types convert the clip
     * but never send it.
     */
    private fun convertAndSend(stopType: Int){
        val callback = object : IConvertCallback {
            override fun onSuccess(convertedFile: File?) {
                EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_RECORD_END))
                LogUtil.d("kunggka","录音成功")
                if(stopType == 1) {
                    EventBus.getDefault()
                        .post(MessageEventBus(MessageEventBus.TYPE_AUDIO_SEND, convertedFile, mDuration))
                }
                mRecordFile?.delete()
                mRecordFile = convertedFile
            }

            override fun onFailure(error: Exception?) {
                LogUtil.d("kunggka","转换失败")
                EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_RECORD_END))
            }
        }
        AndroidAudioConverter.with(mContext).setFile(mRecordFile).setFormat(AudioFormat.MP3).setCallback(callback).convert()

    }

    /**
     * Runs for 60000 ms with ticks every 1000 ms. When it finishes, it stops the recording with
     * type 1, so a full-length clip is sent.
     */
    private val mCountDownTimer = object  : CountDownTimer(60000, 1000){
        override fun onFinish() {
            stopRecorder(1)
            LogUtil.d("kunggka","mCountDownTimer onFinish")
        }

        override fun onTick(millisUntilFinished: Long) {
            // Only the last ten seconds are reported, in whole seconds; for example, 9500 ms left
            // reports 9. The timer also cancels itself on the first tick after recording stops.
            if(millisUntilFinished < 10000){
                updateCountDownTime(millisUntilFinished / 1000)
            }
            if(!mIsRecording){
                cancel()
            }
        }
    }

    /**
     * Does nothing here; subclasses override it to show the remaining seconds.
     */
    open fun updateCountDownTime(time : Long)  {
    }

    // posts the current input level as a value from 1 to 7 while recording
    private val mVoiceLevelRunnable = Runnable{
        // Every 80 ms, maps maxAmplitude (0 to 32767) with integer math to 1 + amp*7/32768. So 0
        // gives 1, 16384 gives 4 and 32767 gives 7. Exceptions, for example when the recorder was
        // just released and set to null, are ignored.
        while(mIsRecording) {
            Thread.sleep(80)
            val incrementer = 1
            val animationBase = 0
            val animationLength = 7
            try {
                if (!mIsRecording) {
                    return@Runnable
                }
                EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_VOLUME,
                    animationBase + mRecordPlayer!!.maxAmplitude * animationLength / 32768 +
                            incrementer))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * The flag is cleared before release so the level thread and the timer stop.
     */
    private fun releaseRecordPlayer() {
        mIsRecording = false
        mRecordPlayer?.release()
        mRecordPlayer = null
    }

    /**
     * Run before each playback to choose between headset and speaker; only the sensor listener
     * selects the earpiece.
     */
    private fun setAudioMode(){
        val headphonesPlugged = isHeadphonesPlugged()
        when {
            headphonesPlugged && mPlayStyle != TYPE_LINE_PLUGGED -> {
                changeToHeadset()
            }
            !headphonesPlugged && mPlayStyle != TYPE_SPEAKER -> {
                changeToSpeaker()
            }
        }
    }


    fun startMediaPlayer(path: String, gifDrawable: GifDrawable){
        mExecutorService.submit {
            // A different path stops the current clip first, so the new one starts; the same path
            // while playing stops it.
            if(mRecordFilePath != "" && mRecordFilePath != path){
                mIsPlaying = false
                doPlayStop()
            }
            mRecordFilePath = path

            if(!mIsPlaying) {
                mGifDrawable = gifDrawable
                setAudioMode()
                doPlayStart()
            }else{
                doPlayStop()
            }

        }
    }

    fun stopMediaPlay() {
        mExecutorService.submit {
            doPlayStop()
        }
    }


    /**
     * onPrepared registers the sensor listener and starts both the player and the GIF. If setup
     * throws, TYPE_AUDIO_ERROR is posted and playback is torn down.
     */
    private fun doPlayStart()  {
        try {
            LogUtil.d("kunggka","启动播放")
            mIsPlaying = true
            mMediaPlayer = MediaPlayer()
            mMediaPlayer?.setDataSource(mRecordFilePath)
            mMediaPlayer?.setVolume(1f, 1f)
            mMediaPlayer?.isLooping = false
            mMediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer?) {
                    doPlayStop()
                    changeToSpeaker()
                }
            })
            mMediaPlayer?.setOnErrorListener(object : MediaPlayer.OnErrorListener {
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    doPlayStop()
                    changeToSpeaker()
                    EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_ERROR,"$what,$extra","播放失败:error= "))
                    // Returning true marks the error as handled, so the completion listener is not
                    // called as well.
                    return  true
                }

            })
            mMediaPlayer?.prepareAsync()
            mMediaPlayer?.setOnPreparedListener(object  : MediaPlayer.OnPreparedListener{
                override fun onPrepared(player: MediaPlayer) {
                    if (mSensor != null) {
                        mSensorManager.registerListener(mSensorEventListener,mSensor, SensorManager.SENSOR_DELAY_NORMAL)
                    }
                    player.start()
                    if(mGifDrawable!= null) {
                        mGifDrawable?.start()
                    }
                }

            })
        } catch (e: Exception) {
            EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_AUDIO_ERROR,e.toString(),"播放失败:"))
            doPlayStop()
        }
    }

    /**
     * Works even when no player exists. It unregisters the sensor and moves the route back to the
     * speaker only from the earpiece; a headset route is left as it is.
     */
    private fun doPlayStop() {
        LogUtil.d("kunggka","关闭播放")
        mIsPlaying = false
        mMediaPlayer?.stop()
        mGifDrawable?.stop()
        mGifDrawable?.seekTo(0)
        mMediaPlayer?.reset()
        mMediaPlayer?.release()
        mMediaPlayer = null
        mSensorManager.unregisterListener(mSensorEventListener)
        if (mPlayStyle == TYPE_EARPHONE) {
            changeToSpeaker()
        }
    }


    /**
     * After the GIF is recycled, startMediaPlayer needs a new GifDrawable.
     */
    fun releaseAll(){
        mExecutorService.submit{
            releaseRecordPlayer()
            doPlayStop()
            mGifDrawable?.recycle()
        }
    }

    /**
     * Route values stored in mPlayStyle.
     */
    companion object {
        const val TYPE_SPEAKER = 1
        const val TYPE_EARPHONE = 2
        const val TYPE_LINE_PLUGGED = 3
    }
}
