/*
 * Serializable entry pairing a numeric id with a color text.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class ColorListFirstObj implements Serializable {

    private static final long serialVersionUID = -7560243156297927251L;

    public int id;
    public String color;
}
