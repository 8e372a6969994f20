// Stand-in for Amap search's PoiSearch: answers a POI query from the stand-in's place list (LocalPoiStore) and reports it to the listener through the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiStore;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A place matches when its name or address contains the keyword, its type contains the category
 * and its city name contains (or its city code equals) the city, each only when given; with a
 * bound, it must also lie within the bound's range, and matches come nearest first. Pages are
 * numbered from 1.
 */
public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Searches now; the listener hears of it from the main looper. */
    public void searchPOIAsyn() {
        // The search runs on the calling thread as plain substring tests over the stored places,
        // unlike Amap, whose web service searches off the main thread.
        final Query searched = query;
        final PoiResult result;
        final int code;
        List<LocalPoiStore.Place> places = LocalPoiStore.places();
        if (places == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        } else if (searched == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            result = search(places, searched, bound);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    private static PoiResult search(List<LocalPoiStore.Place> places, Query query, SearchBound bound) {
        List<PoiItem> matches = new ArrayList<>();
        for (LocalPoiStore.Place place : places) {
            if (!matches(place, query)) {
                continue;
            }
            PoiItem item = new PoiItem(new LatLonPoint(place.lat, place.lng), place.name, place.address);
            if (bound != null && bound.getCenter() != null) {
                double distance = LocalPoiStore.distance(bound.getCenter().getLatitude(),
                        bound.getCenter().getLongitude(), place.lat, place.lng);
                if (distance > bound.getRange()) {
                    continue;
                }
                item.setDistance((int) Math.round(distance));
            }
            matches.add(item);
        }
        if (bound != null) {
            Collections.sort(matches, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int pageSize = query.getPageSize() > 0 ? query.getPageSize() : Query.DEFAULT_PAGE_SIZE;
        int pageNum = Math.max(1, query.getPageNum());
        int pageCount = (matches.size() + pageSize - 1) / pageSize;
        int from = Math.min(matches.size(), (pageNum - 1) * pageSize);
        int to = Math.min(matches.size(), from + pageSize);
        return new PoiResult(new ArrayList<>(matches.subList(from, to)), pageCount);
    }

    private static boolean matches(LocalPoiStore.Place place, Query query) {
        String keyword = query.queryString;
        if (!isEmpty(keyword) && !contains(place.name, keyword) && !contains(place.address, keyword)) {
            return false;
        }
        String category = query.category;
        if (!isEmpty(category) && !contains(place.type, category)) {
            return false;
        }
        String city = query.city;
        return isEmpty(city) || contains(place.city, city) || city.equals(place.cityCode);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    /** What to look for: a keyword, a category and a city (each may be empty), and which page. */
    public static class Query {
        static final int DEFAULT_PAGE_SIZE = 20;

        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = DEFAULT_PAGE_SIZE;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle to search in: a centre and a radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}
