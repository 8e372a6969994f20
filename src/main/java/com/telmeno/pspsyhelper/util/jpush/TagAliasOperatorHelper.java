package com.telmeno.pspsyhelper.util.jpush;

import android.content.Context;

import java.util.Set;

/**
 * Takes JPush alias and tag requests. Each request carries a sequence number (JPushUtils bumps
 * {@link #sequence} before each one). Pushes reach the device through its push service alone, so
 * no alias or tag is kept or sent.
 */
public class TagAliasOperatorHelper {

    /**
     * The number of the last request; callers increment it before each new one.
     */
    public static int sequence = 1;

    /**
     * Created eagerly. The constructor is private, so getInstance is the only way to reach it.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /** The request needs no bookkeeping, so nothing is sent. */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
    }

    /**
     * One alias or tag request: the action, the alias or the tags it concerns, and whether it is
     * an alias request (true) or a tag request (false).
     */
    public static class TagAliasBean {
        /**
         * None of these fields is read here, since handleAction does nothing with the bean.
         * Callers fill them per request.
         */
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
