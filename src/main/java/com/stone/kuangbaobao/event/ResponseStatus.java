package com.stone.kuangbaobao.event;

public class ResponseStatus {
    public int status;
    public int count;
    public String message;
}
