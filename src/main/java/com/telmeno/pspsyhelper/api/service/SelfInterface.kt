/*
 * Declares the Retrofit endpoints for the self-help content area. Each is a form-encoded POST
 * whose parsed response arrives through an RxJava Observable, and paging values travel as strings.
 */
package com.telmeno.pspsyhelper.api.service

import com.telmeno.pspsyhelper.api.bean.self.PostItemAndMaterialResponse
import com.telmeno.pspsyhelper.api.bean.self.PostMaterialResponse
import com.telmeno.pspsyhelper.api.bean.self.PostSelfGlobalSearchResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SelfInterface {

    @FormUrlEncoded
    @POST("CMS/PostQueryAll")
    fun postQueryAll(@Field("Key") key: String?,
                     @Field("UserID") userID: String?,
                     @Field("Type") type: String?,
                     @Field("Version") version: String?,
                     @Field("ItemID") itemID: String?):Observable<PostSelfGlobalSearchResponse>

    @FormUrlEncoded
    @POST("CMS/PostMaterial")
    fun postMaterial(@Field("ItemID") itemID: String,
                     @Field("PageCount") pageCount: String,
                     @Field("PageIndex") pageIndex: String):Observable<PostMaterialResponse>

    /**
     * Sends the same three fields as postMaterial but posts to a different path and parses into a
     * different response type.
     */
    @FormUrlEncoded
    @POST("CMS/PostItemAndMaterial")
    fun postItemAndMaterial(@Field("ItemID") itemID: String,
                            @Field("PageCount") pageCount: String,
                            @Field("PageIndex") pageIndex: String):Observable<PostItemAndMaterialResponse>
}
