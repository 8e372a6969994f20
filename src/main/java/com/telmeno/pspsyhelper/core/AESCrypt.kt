package com.telmeno.pspsyhelper.core

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5 with Base64 text, shared with the server: passwords go out encrypted and the
 * login answers' data comes back encrypted.
 */
object AESCrypt {
    private const val KEY = "Psy7Helper2Key16"
    private const val IV = "Psy7Helper2Iv016"

    /**
     * A fresh Cipher is made per call, because a Cipher keeps state between calls and must not be
     * shared across threads.
     */
    private fun cipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Key and IV are the constants' UTF-8 bytes. Each must be exactly 16 bytes and equal to
        // the server's.
        cipher.init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
        return cipher
    }

    @JvmStatic
    fun encrypt(plain: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    @JvmStatic
    fun decrypt(cipherText: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), Charsets.UTF_8)
}
