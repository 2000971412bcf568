/*
 * Reads and writes one named object through ObjectCache, using the Context held from construction
 * and the same false flag on both calls.
 */
package com.stone.kuangbaobao.net;

import android.content.Context;

import com.stone.kuangbaobao.util.ObjectCache;

public class CacheStore {

    private Context context;

    public CacheStore(Context context) {
        this.context = context;
    }

    public Object loadCache(String name) {
        return ObjectCache.readObject(context, name, false);
    }

    public void saveCache(Object object, String name) {
        ObjectCache.writeObject(context, object, name, false);
    }
}
