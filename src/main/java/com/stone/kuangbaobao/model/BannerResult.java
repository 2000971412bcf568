/*
 * Carries status and message plus a list of gallery entries with image and content URLs.
 */
package com.stone.kuangbaobao.model;

import java.util.List;

public class BannerResult extends BaseResult {

    private static final long serialVersionUID = 6568399859552733482L;

    public List<GalleryDataObj> data;
}
