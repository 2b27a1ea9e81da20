// Stand-in for the toast helper of lany192's library (JitPack-only; the app calls it under this
// obfuscated name): shows a short text toast.
package com.github.lany192.a;

import android.content.Context;
import android.widget.Toast;

public class c_2 {

    public static void a(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
