package com.bravono.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Decides where a link followed inside WebActivity opens: http(s) pages stay in the web view,
 * any other scheme (tel:, mailto:, app schemes) goes to the app that handles it.
 */
public class UrlRouter {
    private static final UrlRouter INSTANCE = new UrlRouter();

    private UrlRouter() {
    }

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true when the link was taken over here, so the web view must not load it. A link
     * that no installed app handles is dropped, since the web view cannot show it either.
     */
    public boolean handleUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // Nothing handles the scheme.
        }
        return true;
    }
}
