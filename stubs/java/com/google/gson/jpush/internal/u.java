// Stand-in for a class of the Gson copy bundled in the JPush SDK (not served): only what
// com.google.gson.jpush.b.b_2 compiles against.
package com.google.gson.jpush.internal;

import com.google.gson.jpush.b.a_2;

public abstract class u {
    public abstract void a(a_2 reader);
}
