/*
 * Selectable item pairing a name with a string id; getTitle returns the name, while equals and
 * hashCode use both fields.
 */
package com.stone.kuangbaobao.model;

import java.io.Serializable;

public class TypeDataObj implements TypeSelectObj, Serializable {

    public String name;
    public String id;


    /**
     * Leaves both name and id null until they are assigned directly.
     */
    public TypeDataObj() {

    }

    public TypeDataObj(String name, String id) {
        this.name = name;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TypeDataObj that = (TypeDataObj) o;

        // Each field is compared null-safely, so two null names or two null ids count as matching.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the name hash plus the id hash, using 0 for a null field, which keeps
        // it consistent with equals.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
