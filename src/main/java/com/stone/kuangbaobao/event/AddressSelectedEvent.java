/*
 * Carries the chosen address text from the address picker to its subscribers.
 */
package com.stone.kuangbaobao.event;

/**
 * 选中地址后的事件通知
 */
public class AddressSelectedEvent {
    public String address;
}
