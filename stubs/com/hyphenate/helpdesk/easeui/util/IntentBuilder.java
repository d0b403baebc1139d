/* Stand-in for the app's customised kefu-easeui IntentBuilder: an Intent for the stand-in chat screen. */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;

/**
 * Gathers the chat screen's extras in one Intent; build hands out a copy on each call.
 */
public class IntentBuilder {
    private final Intent intent;

    public IntentBuilder(Context context) {
        intent = new Intent(context, ChatActivity.class);
    }

    public IntentBuilder setServiceIMNumber(String number) {
        intent.putExtra(ChatActivity.EXTRA_IM_NUMBER, number);
        return this;
    }

    public IntentBuilder setCommodity(String desc, String price, String imageUrl) {
        intent.putExtra(ChatActivity.EXTRA_COMMODITY, desc + "  ¥" + price + "  " + imageUrl);
        return this;
    }

    public Intent build() {
        return new Intent(intent);
    }
}
