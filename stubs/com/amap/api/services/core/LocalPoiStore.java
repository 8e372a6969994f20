// Stand-in internals for Amap search and location (no such class in the SDK): the small place list that answers POI searches and reverse geocoding in place of Amap's servers.
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a JSON array of places ({"id", "name", "address", "type", "city", "cityCode", "lat",
 * "lng"}) once, from the first of: the file named by the system property {@code amap.pois}, the
 * class path resource {@code /amap-pois.json}, the file {@code stubs/amap-pois.json} under the
 * working directory.
 */
public final class LocalPoiStore {
    /** How far from a place a point still counts as in that place's city. */
    public static final double CITY_RANGE_METERS = 50_000;

    private static List<Place> places;

    private LocalPoiStore() {
    }

    public static final class Place {
        public String id;
        public String name;
        public String address;
        public String type;
        public String city;
        public String cityCode;
        public double lat;
        public double lng;
    }

    /** The places, or null when no place file could be read. */
    public static synchronized List<Place> places() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    private static List<Place> load() {
        try (InputStream in = open()) {
            if (in == null) {
                return null;
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            List<Place> read = new Gson().fromJson(reader, new TypeToken<List<Place>>() { }.getType());
            return read == null ? null : Collections.unmodifiableList(new ArrayList<>(read));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static InputStream open() throws IOException {
        String path = System.getProperty("amap.pois");
        if (path != null && !path.isEmpty()) {
            return new FileInputStream(path);
        }
        InputStream resource = LocalPoiStore.class.getResourceAsStream("/amap-pois.json");
        if (resource != null) {
            return resource;
        }
        File file = new File("stubs", "amap-pois.json");
        return file.isFile() ? new FileInputStream(file) : null;
    }

    /** The place nearest to the point, or null when there are no places. */
    public static Place nearest(List<Place> places, double lat, double lng) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : places) {
            double d = distance(lat, lng, place.lat, place.lng);
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
