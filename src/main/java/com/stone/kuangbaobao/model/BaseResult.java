/*
 * Shared base of every result class here, holding a numeric status and a message; each subclass
 * adds its own data field.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class BaseResult implements Serializable {

    private static final long serialVersionUID = -5176241990642872543L;

    public int status;
    public String message;
}
