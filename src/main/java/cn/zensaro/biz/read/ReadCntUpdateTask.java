/*
 * Reduces a batch of read-count events to one update per target and applies each update to an
 * existing local conversation. collect must run first: it parses each event's JSON content into a
 * ReadCntUpdateEntity, stamps it with the event's creation time and keeps the newest one per
 * target in cntUpdates. dispatch then reads that map. It resolves type 3 targets to a single
 * conversation through a user lookup and type 4 targets to a group conversation, and reports
 * through the base class's invokeCallback.
 */
package cn.zensaro.biz.read;

import cn.zensaro.biz.conversation.ConversationManager;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.httptask.task.JsonModels.ReadCntUpdateEntity;
import cn.zensaro.biz.protocol.proto.EventProtos;
import cn.zensaro.biz.user.UserInfoFetcher;
import cn.zensaro.common.log.Logger;
import cn.zensaro.common.util.JsonUtils;
import cn.zensaro.core.account.CurrentUser;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadCntUpdateTask extends ReadTask {
	private static final String tag = ReadCntUpdateTask.class.getSimpleName();

	/**
	 * Filled once by the static block below, in slot order 0 to 4, and indexed by the log calls in
	 * collect and dispatch.
	 */
	private static final String[] logTexts;

	// Decodes the obfuscated log texts.
	static {
		String[] decoded = new String[5];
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
						// The value XORed into each char is one of five constants picked by the
						// char's index modulo 5, so indexes 0 and 5 share a value.
						switch (keyPos % 5) {
						case 0:
							key = 82;
							break;
						case 1:
							key = 30;
							break;
						case 2:
							key = 12;
							break;
						case 3:
							key = 4;
							break;
						default:
							key = 67;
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
					// stage moves through default, 0, 1, 2 and 3, so the results fill slots 0 to 4
					// in order; only the last stage assigns logTexts and leaves the outer loop.
					switch (stage) {
					case 0:
						decoded[slot] = result;
						text = "";
						stage = 1;
						slot = 2;
						continue decode;
					case 1:
						decoded[slot] = result;
						text = "";
						stage = 2;
						slot = 3;
						continue decode;
					case 2:
						decoded[slot] = result;
						text = "";
						stage = 3;
						slot = 4;
						continue decode;
					case 3:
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
	 * Keyed by target id; collect writes it and dispatch reads it, so a dispatch with no prior
	 * collect takes the empty branch.
	 */
	private Map<Long, JsonModels.ReadCntUpdateEntity> cntUpdates = new HashMap<>();

	public ReadCntUpdateTask(List<EventProtos.Event> msgList) {
		super(msgList);
	}

	// Keeps only the newest update per target; updates sent by the current user are skipped.
	@Override
	public final void collect() {
		for (EventProtos.Event msg : messages) {
			if (CurrentUser.getUid() == msg.getFromUid()) {
				Logger.warn(tag, logTexts[3]);
				continue;
			}
			ReadCntUpdateEntity entity = JsonUtils.fromJson(msg.getContent().toStringUtf8(), ReadCntUpdateEntity.class);
			// The event's ctime overwrites any time parsed from the JSON, so only event timestamps
			// decide which update is newest.
			entity.mTime = msg.getCtime();
			ReadCntUpdateEntity old = cntUpdates.get(entity.target);

			Logger.debug(tag, new StringBuilder(logTexts[2]).append(entity).toString());
			// Only a strictly later time replaces the stored entry. With a stored mTime of 100, an
			// entry at 100 is dropped and one at 150 replaces it, so on ties the first one seen
			// wins.
			if (old != null && old.mTime >= entity.mTime) {
				continue;
			}

			cntUpdates.put(entity.target, entity);
		}

		Logger.debug(tag, new StringBuilder(logTexts[4]).append(cntUpdates).toString());
	}

	@Override
	public final void dispatch(final BasicCallback callback) {

		// Nothing survived collect, but the callback is still called once with status 0.
		if (cntUpdates.isEmpty()) {
			invokeCallback(callback, 0, logTexts[0]);
			return;
		}

		for (final ReadCntUpdateEntity entity : cntUpdates.values()) {

			Logger.debug(tag, new StringBuilder(logTexts[1]).append(entity).toString());

			// Any other type value matches no case, so that entry gets no update and no callback.
			switch (entity.type) {
			case 3:
				UserInfoFetcher.fetchByUid(entity.target, new GetUserInfoListCallback(false) {
					@Override
					public final void gotResult(int status, String desc, List<UserInfo> list) {

						// The lookup status is not checked here: the first user of a non-empty
						// list is used, and status and desc are passed on to the callback either
						// way.
						if (list != null && !list.isEmpty() && list.get(0) != null) {
							UserInfo ui = list.get(0);

							// Only a conversation that already exists is updated; none is created
							// for an unknown user.
							if (ConversationManager.getInstance().getConversation(ConversationType.single, ui.getUserName(), ui.getAppKey()) != null) {
								ConversationManager.getInstance().updateReadCntTime(ConversationType.single, ui.getUserName(), ui.getAppKey(), entity.mTime);
							}
						}
						ReadCntUpdateTask.this.invokeCallback(callback, status, desc);
					}
				});
				break;

			case 4:
				// The numeric target, in its decimal string form, serves as the group conversation
				// id.
				String gid = String.valueOf(entity.target);
				if (ConversationManager.getInstance().getConversation(ConversationType.group, gid, "") != null) {
					ConversationManager.getInstance().updateReadCntTime(ConversationType.group, gid, "", entity.mTime);
				}
				// The callback runs once per group entry, with status 0 whether or not a
				// conversation was found.
				invokeCallback(callback, 0, logTexts[0]);
				break;

			}
		}
	}
}
