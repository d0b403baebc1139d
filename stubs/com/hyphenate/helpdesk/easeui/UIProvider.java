/* Stand-in for kefu-easeui's com.hyphenate.helpdesk.easeui.UIProvider: the stand-in chat screen needs no set-up. */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
