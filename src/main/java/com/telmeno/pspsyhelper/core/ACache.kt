/*
 * get() hands out one ACache per cache folder path and creates that folder the first time it is
 * asked for. Every put overload ends in the byte-array put, which writes the expiry header. Every
 * getAs reader starts from getAsBinary, which checks that header. Strings are stored as UTF-8 and
 * other values through Java serialization.
 */
package com.telmeno.pspsyhelper.core

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * A small file cache under the app's cache folder: each key is one file that starts with its
 * expiry time (milliseconds, 8 bytes) followed by the value's bytes. An expired entry reads as
 * null and is removed.
 */
class ACache private constructor(private val dir: File) {

    companion object {
        private val caches = HashMap<String, ACache>()

        @JvmStatic
        fun get(ctx: Context): ACache {
            val dir = File(ctx.cacheDir, "ACache")
            // The lock makes two threads asking at the same time share one instance for the same
            // path.
            synchronized(caches) {
                return caches.getOrPut(dir.absolutePath) { dir.mkdirs(); ACache(dir) }
            }
        }
    }

    /**
     * The file name is the key's hashCode in decimal, so key "a" becomes file "97"; keys with
     * equal hash codes share one file, and the later put replaces the earlier entry.
     */
    private fun file(key: String) = File(dir, key.hashCode().toString())

    fun put(key: String, value: ByteArray, saveTimeSec: Int) {
        // Seconds are widened to Long before multiplying, so 30 days (2,592,000 s) gives
        // 2,592,000,000 ms without Int overflow; a negative time makes the entry expired when it
        // is read.
        val expiry = System.currentTimeMillis() + saveTimeSec * 1000L
        file(key).outputStream().use { out ->
            out.write(java.nio.ByteBuffer.allocate(8).putLong(expiry).array())
            out.write(value)
        }
    }

    fun put(key: String, value: String, saveTimeSec: Int) = put(key, value.toByteArray(Charsets.UTF_8), saveTimeSec)

    fun put(key: String, value: Serializable, saveTimeSec: Int) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        put(key, bytes.toByteArray(), saveTimeSec)
    }

    fun getAsBinary(key: String): ByteArray? {
        val f = file(key)
        if (!f.exists()) return null
        val all = f.readBytes()
        // A file shorter than the 8-byte header is deleted and treated as expired; the expiry
        // check is strict, so an entry read in its exact expiry millisecond is still returned.
        if (all.size < 8 || java.nio.ByteBuffer.wrap(all, 0, 8).long < System.currentTimeMillis()) {
            f.delete()
            return null
        }
        return all.copyOfRange(8, all.size)
    }

    fun getAsString(key: String): String? = getAsBinary(key)?.toString(Charsets.UTF_8)

    fun getAsObject(key: String): Any? =
        getAsBinary(key)?.let { ObjectInputStream(ByteArrayInputStream(it)).use { s -> s.readObject() } }
}
