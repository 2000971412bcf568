/*
 * Serializable entry with an id, an image URL and a separate content URL.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class GalleryDataObj implements Serializable {

    private static final long serialVersionUID = 5902548471346003969L;

    public int id;
    public String imgUrl;
    public String contentUrl;
}
