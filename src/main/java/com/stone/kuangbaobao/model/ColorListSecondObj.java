/*
 * Selectable entry with its own id, a colorCategoryId and a name; getTitle hands back the name as
 * its TypeSelectObj title.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class ColorListSecondObj implements TypeSelectObj, Serializable {

    private static final long serialVersionUID = 3460327347120943037L;

    public int id;
    public int colorCategoryId;
    public String name;

    @Override
    public String getTitle() {
        return name;
    }
}
