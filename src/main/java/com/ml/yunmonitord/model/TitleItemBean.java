package com.ml.yunmonitord.model;

/**
 * A settings row: its title, the icon on its right and the type that decides what a tap opens.
 */
public class TitleItemBean<T> {
    private String title;
    private int icon;
    private int itemType;

    /** An empty row: no title, no icon, type 0. */
    public void init() {
        init(null, 0, 0);
    }

    public void init(String title, int icon, int itemType) {
        this.title = title;
        this.icon = icon;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getItemType() {
        return itemType;
    }
}
