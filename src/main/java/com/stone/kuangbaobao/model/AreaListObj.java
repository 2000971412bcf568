/*
 * Selectable area entry tied to an oreCategoryId; its area text is what getTitle returns as the
 * TypeSelectObj title.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class AreaListObj implements TypeSelectObj, Serializable {

    private static final long serialVersionUID = -1725966728470785119L;

    public int id;
    public int oreCategoryId;
    public String area;

    @Override
    public String getTitle() {
        return area;
    }
}
