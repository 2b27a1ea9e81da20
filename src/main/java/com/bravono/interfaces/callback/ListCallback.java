/*
 * Success delivers a List of String ids, so several paid orders can be reported in one call.
 */
package com.bravono.interfaces.callback;

import java.util.List;

/**
 * Result of a Taobao trade page: onPaySuccess with the paid order ids, or onFailure with code and
 * message.
 */

public interface ListCallback {

    void onPaySuccess(List<String> orderIds);

    void onFailure(int code, String msg);

}
