// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item of a sectioned list, either a section header or a content row.
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseSectionQuickAdapter}: a section header
 * when {@link #isHeader} is true, otherwise a content row. {@link #header} holds the given text
 * in both cases.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public String header;

    /**
     * The library also has a T item field, t, and a constructor taking it.
     */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
