/*
 * Single-method contract for items that supply a title string; four classes here implement it.
 */
package com.stone.kuangbaobao.model;

public interface TypeSelectObj {

    String getTitle();
}
