/*
 * Wraps a single title string as a TypeSelectObj and gives it value equality on that title, so two
 * wrappers of the same text compare equal and hash alike.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class StringTypeSelectObj implements TypeSelectObj, Serializable {

    private static final long serialVersionUID = 1177644116601809965L;

    private String title;

    public StringTypeSelectObj(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringTypeSelectObj that = (StringTypeSelectObj) o;

        // Null-safe comparison: two instances whose titles are both null count as equal.
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        // A null title hashes to 0, in step with the null case in equals.
        return title != null ? title.hashCode() : 0;
    }
}
