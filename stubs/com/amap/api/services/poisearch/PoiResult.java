// Stand-in for Amap search's PoiResult: one page of a POI search.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {
    private final ArrayList<PoiItem> pois;
    private final int pageCount;

    PoiResult(ArrayList<PoiItem> pois, int pageCount) {
        this.pois = pois;
        this.pageCount = pageCount;
    }

    /** This page's places; empty past the last page. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    /** How many pages of the query's page size all matches fill. */
    public int getPageCount() {
        return pageCount;
    }
}
