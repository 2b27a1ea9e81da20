/*
 * Receives an incoming UmengMessageInfo together with a Context to act on it.
 */
package com.bravono.interfaces;

import android.content.Context;

import com.bravono.entity.UmengMessageInfo;

public interface MessageReceiver {

    public void onMessage(Context context, UmengMessageInfo messageInfo);
}
