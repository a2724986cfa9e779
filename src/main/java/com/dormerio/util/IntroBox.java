/*
 * Pairs a box title with its item strings; the given list is stored, not copied, so later changes
 * show through getItems.
 */
package com.dormerio.util;

import java.util.List;

public class IntroBox {

    private String title;
    private List<String> items;

    public IntroBox(String title, List<String> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getItems() {
        return items;
    }
}
