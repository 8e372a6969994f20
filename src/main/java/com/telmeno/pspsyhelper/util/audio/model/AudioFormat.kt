package com.telmeno.pspsyhelper.util.audio.model

/**
 * Target formats of AndroidAudioConverter, by file extension.
 */
enum class AudioFormat(val format: String) {
    /**
     * format is the lowercase extension without the dot, e.g. "mp3".
     */
    AAC("aac"), MP3("mp3"), M4A("m4a"), WMA("wma"), WAV("wav"), FLAC("flac");
}
