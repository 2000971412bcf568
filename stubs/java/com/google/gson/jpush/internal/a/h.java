// Stand-in for a class of the Gson copy bundled in the JPush SDK (not served): only what
// com.google.gson.jpush.b.b_2 compiles against.
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.b.a_2;

public class h extends a_2 {
    public void o() {
    }
}
