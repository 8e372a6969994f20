package com.telmeno.pspsyhelper.util.jpush;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends JPush alias and tag requests. Each request carries a sequence number (JPushUtils bumps
 * {@link #sequence} before each one) that JPush hands back with the request's result.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    /** Tags only: remove every tag. */
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;
    /** Tags only: ask whether the first tag of the bean is bound to this device. */
    public static final int ACTION_CHECK = 6;

    /**
     * The number of the last request; callers increment it before each new one.
     */
    public static int sequence = 1;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Sends the request the bean describes. Alias requests use the bean's alias (ADD and SET both
     * set it, since a device has one alias), tag requests its tags. A bean missing what its action
     * needs, or with an unknown action, sends nothing.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (context == null || bean == null) {
            return;
        }
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_ADD:
                case ACTION_SET:
                    if (bean.alias != null && !bean.alias.isEmpty()) {
                        JPushInterface.setAlias(context, sequence, bean.alias);
                        return;
                    }
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    return;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    return;
                default:
                    break;
            }
        } else {
            Set<String> tags = bean.tags;
            boolean hasTags = tags != null && !tags.isEmpty();
            switch (bean.action) {
                case ACTION_ADD:
                    if (hasTags) {
                        JPushInterface.addTags(context, sequence, tags);
                        return;
                    }
                    break;
                case ACTION_SET:
                    if (hasTags) {
                        JPushInterface.setTags(context, sequence, tags);
                        return;
                    }
                    break;
                case ACTION_DELETE:
                    if (hasTags) {
                        JPushInterface.deleteTags(context, sequence, tags);
                        return;
                    }
                    break;
                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    return;
                case ACTION_GET:
                    JPushInterface.getAllTags(context, sequence);
                    return;
                case ACTION_CHECK:
                    if (hasTags) {
                        JPushInterface.checkTagBindState(context, sequence, tags.iterator().next());
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        Log.w(TAG, "nothing sent for " + bean);
    }

    /**
     * One alias or tag request: the action (ACTION_*), the alias or the tags it concerns, and
     * whether it is an alias request (true) or a tag request (false).
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias=" + alias + ", tags=" + tags
                    + ", isAliasAction=" + isAliasAction + '}';
        }
    }
}
