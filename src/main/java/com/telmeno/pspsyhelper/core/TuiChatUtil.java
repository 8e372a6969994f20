/*
 * Sends chat messages through the IM SDK and configures the classic TUIChat screen. Custom content
 * is turned into JSON with Gson, then sent either through TUIChatService, which goes through the
 * TUIKit chat layer, or straight through V2TIMManager as raw bytes; image messages also take the
 * direct route. addInput and setListener install global hooks on TUIChatConfigClassic: two extra
 * entries in the input bar's more menu, each opening a search activity, and a click handler. That
 * handler reads the item ID, title, file path, image URL and introduction out of a tapped custom
 * message and opens a music player, a video player or a web page. The static methods keep no state
 * of their own.
 */
package com.telmeno.pspsyhelper.core;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.entity.MessageDetailBean;
import com.telmeno.pspsyhelper.entity.VideoBean;
import com.telmeno.pspsyhelper.music.activity.MusicActivity;
import com.telmeno.pspsyhelper.music.bean.MusicBean;
import com.telmeno.pspsyhelper.ui.activity.WebActivity;
import com.telmeno.pspsyhelper.ui.activity.WebIntentBean;
import com.telmeno.pspsyhelper.ui.activity.self.VideoPlayerActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MyCustomContent;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.Arrays;
import java.util.List;

public class TuiChatUtil {


    /**
     * Builds a TUIKit custom message whose data is the Gson JSON of the content, with the title
     * passed both as text and as default-charset bytes, then sends it to toId through
     * TUIChatService; a null content or null title throws NullPointerException before anything is
     * sent.
     */
    public static void sendChat(MyCustomContent data,String toId) {
        String json = new Gson().toJson(data);
        LogUtil.e("发送 sendChat" + toId+"   data: "+json);
        TUIMessageBean customMsg = ChatMessageBuilder.buildCustomMessage(json,data.getTitle(),data.getTitle().getBytes());
        TUIChatService.getInstance().sendMessage(customMsg,toId, 1, false);
    }

    /**
     * Sends the same JSON without TUIChatService: only the JSON bytes reach the receiver,
     * one-to-one since the group ID argument is null, at normal priority and with no offline push
     * info.
     */
    public static void sendChatNoUi(MyCustomContent data,String toId) {
        String json = new Gson().toJson(data);
        LogUtil.e("发送 sendChat" + toId+"   data: "+json);
        TUIMessageBean customMsg = ChatMessageBuilder.buildCustomMessage(json,data.getTitle(),data.getTitle().getBytes());
        // getBytes uses the platform default charset, so the receiver has to decode with a
        // matching charset to get the JSON back.
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes());
        // The success, error and progress callbacks are empty, so the caller gets no signal about
        // delivery.
        V2TIMManager.getMessageManager().sendMessage(message, toId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // 发送成功
            }
            @Override
            public void onError(int code, String desc) {
                // 发送失败
            }
            @Override
            public void onProgress(int progress) {
                // 上传进度
            }
        });
    }

    /**
     * createImageMessage takes a local file path, so the toString of the image content has to
     * yield a readable image path; the send then goes one-to-one at normal priority, as in
     * sendChatNoUi.
     */
    public static void sendImageMessage(MessageDetailBean data,String toId) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(data.getImageContent().toString());
        LogUtil.e("发送 sendImageMessage" +data.getImageContent().toString());
        V2TIMManager.getMessageManager().sendMessage(message, toId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                // 发送成功
            }
            @Override
            public void onError(int code, String desc) {
                // 发送失败
            }
            @Override
            public void onProgress(int progress) {
                // 上传进度
            }        });
    }

    public static void disableInput() {
        TUIChatConfigClassic.hideItemsInMoreMenu(1);
    }

    /**
     * Installs a more-menu data source that returns the same two extra items for any chat; tapping
     * either one launches an activity by its class name, with the boolean extra fromChat set to
     * true.
     */
    public static void addInput(){
        TUIChatConfigClassic.setChatInputMoreDataSource(new TUIChatConfigClassic.ChatInputMoreDataSource() {
            @Override
            public List<InputMoreItem> inputBarShouldAddNewItemToMoreMenuOfInfo(ChatInfo info) {
                // 测评入口
                InputMoreItem cameraItem = new InputMoreItem() {
                    @Override
                    public void onAction(String cmd, int ActionIndex) {
                        LogUtil.e("on click" + cmd);
                        // The target is named by a string rather than a class literal, so a
                        // renamed or moved activity is not caught at compile time and
                        // startActivity throws ActivityNotFoundException instead.
                        ComponentName componentName = new ComponentName(AppContextUtil.getInstance(),
                                "com.telmeno.pspsyhelper.ui.activity.test.TestSearchActivity");
                        Intent intent = new Intent();
                        intent.putExtra("fromChat",true);
                        intent.setComponent(componentName);
                        intent.setAction(Intent.ACTION_VIEW);
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContextUtil.getInstance().startActivity(intent);
                    }
                };

                cameraItem.setName("测评");
                // Both items get priority 10, so this code does not decide which of the two is
                // shown first.
                cameraItem.setPriority(10);
                cameraItem.setIconResId(R.mipmap.icon_message_scale);


                // 科普入口
                InputMoreItem cameraItem2 = new InputMoreItem() {
                    @Override
                    public void onAction(String cmd, int ActionIndex) {
                        LogUtil.e("on click" + cmd);
                        ComponentName componentName = new ComponentName(AppContextUtil.getInstance(),
                                "com.telmeno.pspsyhelper.ui.activity.self.SelfGlobalSearchActivity");
                        Intent intent = new Intent();
                        intent.putExtra("fromChat",true);
                        intent.setComponent(componentName);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContextUtil.getInstance().startActivity(intent);
                    }
                };

                cameraItem2.setName("科普");
                cameraItem2.setPriority(10);
                cameraItem2.setIconResId(R.mipmap.icon_message_music);
                return Arrays.asList(cameraItem,cameraItem2);
            }
        });
    }

    /**
     * Installs a chat event listener that routes taps on custom messages by content type; each
     * branch builds the target screen's bean from the message fields and starts it with the shared
     * app context.
     */
    public static void setListener(){
        TUIChatConfigClassic.setChatEventListener(new ChatEventListener() {
            @Override
            public boolean onMessageClicked(View view, TUIMessageBean messageBean) {
                // Only custom messages are handled here; any other message goes straight to return
                // false.
                if (messageBean instanceof CustomMessageBean) {  // 判断是否是自定义消息
                    CustomMessageBean customMessage = (CustomMessageBean) messageBean;
                    // 自定义消息被点击一次
                    switch (customMessage.getContentType()) {
                        case "音乐":
                            // Passes item ID, title, image URL, file path and introduction in that
                            // order, with the fixed value "1" before the introduction.
                            MusicBean musicBean =  new MusicBean(
                                    customMessage.getItemID(),
                                    customMessage.getTitle(), customMessage.getImageUrl(),
                                    customMessage.getFilePath(),"1",customMessage.getIntroduction());
                            MusicActivity.APIs.actionStart(
                                    AppContextUtil.getInstance(),musicBean
                            );
                            break;
                        case "视频":
                            // Copies the same message fields into the video bean, with title as
                            // material name and introduction as remark, and sets favoriteStatus to
                            // "0".
                            VideoBean.Builder builder = new VideoBean.Builder();
                            builder.materialID(customMessage.getItemID());
                            builder.favoriteStatus("0");
                            builder.materialName(customMessage.getTitle());
                            builder.remark(customMessage.getIntroduction());
                            builder.materialPath(customMessage.getFilePath());
                            builder.materialCoverURL(customMessage.getImageUrl());
                            VideoBean videoBean = builder.build();
                            VideoPlayerActivity.APIs.INSTANCE.actionStart(
                                    AppContextUtil.getInstance(), videoBean,null,null
                            );
                            break;
                        // The report and article cases build identical WebIntentBean values from
                        // title, file path, item ID and image URL, with two empty strings in
                        // between, so both open WebActivity in the same way.
                        case "报告":
                            WebIntentBean webIntentBean1 =  new WebIntentBean(
                                    customMessage.getTitle(),
                                    customMessage.getFilePath(),customMessage.getItemID(),"","",customMessage.getImageUrl()
                            );
                            WebActivity.APIs.INSTANCE.actionStart(AppContextUtil.getInstance(),
                                    webIntentBean1);
                            break;
                        case "文章":
                            WebIntentBean webIntentBean =  new WebIntentBean(
                                    customMessage.getTitle(),
                                    customMessage.getFilePath(),customMessage.getItemID(),"","",customMessage.getImageUrl()
                            );
                            WebActivity.APIs.INSTANCE.actionStart(AppContextUtil.getInstance(),
                                    webIntentBean);
                            break;
                        // An unmatched content type opens nothing yet still reaches return true,
                        // so the tap counts as handled.
                        default:
                            break;

                    }
                    return true;
                }

                return false;
            }

            @Override
            public boolean onMessageLongClicked(View view, TUIMessageBean messageBean) {
                return false;
            }
        });
    }

}
