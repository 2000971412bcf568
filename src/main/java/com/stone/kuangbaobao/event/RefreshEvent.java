package com.stone.kuangbaobao.event;

/**
 * 通知界面刷新的事件
 */
public class RefreshEvent {
}
