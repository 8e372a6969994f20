package com.telmeno.pspsyhelper.ui.activity.consult

import com.google.gson.reflect.TypeToken
import com.telmeno.pspsyhelper.entity.EmojiBean

/**
 * Concrete subclass so Gson keeps the List<EmojiBean> element type at runtime.
 */
internal class EmojiListTypeToken : TypeToken<List<EmojiBean>>()
