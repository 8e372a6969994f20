/*
 * The paging values are kept as strings, not numbers, and all three default to empty.
 */
package com.telmeno.pspsyhelper.api.bean

data class SelfListRequest(var ItemID: String = "", var PageCount: String = "", var PageIndex: String = "")
