/*
 * Screens network events per screen class by tag.
 */
package com.stone.kuangbaobao.net;

import android.content.Context;

import com.stone.kuangbaobao.event.NetEvent;

/**
 * 只让发给本界面的网络事件通过
 */
public class EventFilter {

    public EventFilter(Context context) {
    }

    public boolean isFiltered(Class cls, NetEvent event) {
        // True means drop: the event's tag differs from the class's key.
        return !KuangbaobaoApi.classKey(cls).equals(event.tag);
    }
}
