/*
 * Plain holder pairing a title with a list of strings.
 */
package com.stone.kuangbaobao.event;

import java.util.ArrayList;

public class StringListHolder {
    public ArrayList<String> items;
    public String title;
}
