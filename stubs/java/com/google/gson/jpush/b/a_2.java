// Stand-in for a class of the Gson copy bundled in the JPush SDK (not served): only what
// com.google.gson.jpush.b.b_2 compiles against.
package com.google.gson.jpush.b;

public class a_2 {
    int i;

    static int access$3200(a_2 reader) {
        return reader.i;
    }

    static int access$3300(a_2 reader) {
        return 0;
    }

    public String f() {
        return "";
    }

    public String u() {
        return "";
    }

    public String q() {
        return "";
    }
}
