/*
 * Merges a batch of read-receipt events into one message-id collection per target and applies each
 * collection to a stored conversation. collect must run first: it parses each event's JSON into a
 * ReadReceiptEntity, takes its message ids from the event itself, and merges entries for the same
 * target into receipts. dispatch reads that map. It finds a single conversation through a user
 * lookup for type 3 or a group conversation for type 4, calls applyReadReceipts on it, then
 * reports through invokeCallback.
 */
package cn.zensaro.biz.read;

import cn.zensaro.biz.conversation.ConversationManager;
import cn.zensaro.biz.httptask.task.JsonModels.ReadReceiptEntity;
import cn.zensaro.biz.model.InternalConversation;
import cn.zensaro.biz.protocol.proto.EventProtos;
import cn.zensaro.biz.user.UserInfoFetcher;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.util.JsonUtils;
import cn.zensaro.core.account.CurrentUser;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadReceiptTask extends ReadTask {
	private static final String tag = ReadReceiptTask.class.getSimpleName();

	/**
	 * Filled once by the static block below; stage moves through default, 0, 1 and 2, so slots 0
	 * to 3 are filled before logTexts is assigned.
	 */
	private static final String[] logTexts;

	// Decodes the obfuscated log texts.
	static {
		String[] decoded = new String[4];
		String text = "";
		int stage = -1;
		int slot = 0;
		decode: while (true) {
			char[] chars = text.toCharArray();
			int length = chars.length;
			int pos;
			int decoding;
			if (length <= 1) {
				pos = 0;
				decoding = 1;
			} else {
				pos = 0;
				decoding = 0;
			}
			while (true) {
				if (decoding != 0) {
					int keyPos = pos;
					while (true) {
						char ch = chars[pos];
						int key;
						// Each char is XORed with one of five constants, picked by the char's
						// index modulo 5.
						switch (keyPos % 5) {
						case 0:
							key = 25;
							break;
						case 1:
							key = 124;
							break;
						case 2:
							key = 24;
							break;
						case 3:
							key = 110;
							break;
						default:
							key = 80;
							break;
						}
						chars[pos] = (char) (ch ^ key);
						keyPos++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = keyPos;
					decoding = 0;
					continue;
				}
				if (length <= pos) {
					String result = new String(chars).intern();
					switch (stage) {
					case 0:
						decoded[slot] = result;
						text = "";
						stage = 1;
						slot = 2;
						continue decode;
					case 1:
						decoded[slot] = result;
						slot = 3;
						text = "";
						stage = 2;
						continue decode;
					case 2:
						decoded[slot] = result;
						logTexts = decoded;
						break decode;
					default:
						decoded[slot] = result;
						text = "";
						stage = 0;
						slot = 1;
						continue decode;
					}
				}
				decoding = 1;
			}
		}
	}

	/**
	 * Keyed by target id; collect writes it and dispatch reads it, so dispatch sees nothing unless
	 * collect ran first.
	 */
	private Map<Long, ReadReceiptEntity> receipts = new HashMap<>();

	public ReadReceiptTask(List<EventProtos.Event> msgList) {
		super(msgList);
	}

	// Merges the read message ids per target; receipts sent by the current user are skipped.
	@Override
	public final void collect() {
		for (EventProtos.Event msg : messages) {
			if (CurrentUser.getUid() == msg.getFromUid()) {
				Logger.warn(tag, logTexts[3]);
				continue;
			}

			ReadReceiptEntity entity = JsonUtils.fromJson(msg.getContent().toStringUtf8(), ReadReceiptEntity.class);
			// Message ids come from the event's msgId list, not from the JSON body.
			entity.setMsgIds(msg.getMsgIdList());

			ReadReceiptEntity old = receipts.get(entity.target);
			Logger.debug(tag, new StringBuilder(logTexts[2]).append(entity).toString());
			// The first entity seen for a target is stored, and later ones only add their ids to
			// it. All other fields of the stored entry therefore keep the first event's values.
			if (old == null) {
				receipts.put(entity.target, entity);
			} else {
				old.addToMsgIdList(entity.getMsgIds());
			}
		}

		Logger.debug(tag, new StringBuilder(logTexts[1]).append(receipts).toString());
	}

	@Override
	public final void dispatch(final BasicCallback callback) {
		// With nothing collected, the callback is still called once with status 0.
		if (receipts.isEmpty()) {
			invokeCallback(callback, 0, logTexts[0]);
			return;
		}

		for (final ReadReceiptEntity entity : receipts.values()) {
			// Entries whose type is neither 3 nor 4 are skipped without any callback.
			if (3 == (entity.type)) {
				UserInfoFetcher.fetchByUid(entity.target, new GetUserInfoListCallback() {
					@Override
					public final void gotResult(int status, String desc, List<UserInfo> list) {
						// A non-zero lookup status or an empty result skips the update, but status
						// and desc are forwarded to the callback in every case.
						if ((status == 0) && (list != null) && !list.isEmpty()
								&& (list.get(0) != null)) {
							UserInfo ui = list.get(0);
							InternalConversation dbConv = ConversationManager.getInstance().getSingleConversation(ui.getUserName(), ui.getAppKey());

							// No conversation is created; a target with no stored conversation is
							// left alone.
							if (dbConv != null) {
								dbConv.applyReadReceipts(entity.getMsgIds());
							}
						}
						ReadReceiptTask.this.invokeCallback(callback, status, desc);
					}
				});

			} else if (4 == entity.type) {
				InternalConversation dbConv = ConversationManager.getInstance().getGroupConversation(entity.target);
				if (dbConv != null) {
					dbConv.applyReadReceipts(entity.getMsgIds());
				}
				// Status 0 is reported once per group entry, even when no conversation was found.
				invokeCallback(callback, 0, logTexts[0]);
			}
		}
	}

}
