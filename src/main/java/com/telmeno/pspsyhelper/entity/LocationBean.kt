/*
 * Holds an AMap LatLonPoint with a title, a snippet and an isSeleted flag that defaults to false.
 */
package com.telmeno.pspsyhelper.entity

import com.amap.api.services.core.LatLonPoint

class LocationBean(var point: LatLonPoint, var mTitle: String, var mSnippet: String, var isSeleted: Boolean = false)
