/* Stand-in for the Easemob helpdesk SDK's com.hyphenate.chat.ChatManager: no chat server, so no message arrives. */
package com.hyphenate.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatManager {
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * This stub always returns 0, unlike the Easemob SDK, which counts the unread messages in the
     * local conversations.
     */
    public int getUnreadMsgsCount() {
        return 0;
    }

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageSent();

        void onMessageStatusUpdate();
    }
}
