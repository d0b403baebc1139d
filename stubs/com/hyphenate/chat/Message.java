/* Stand-in for the Easemob helpdesk SDK's com.hyphenate.chat.Message: a chat message (none ever arrives here). */
package com.hyphenate.chat;

public class Message {
}
