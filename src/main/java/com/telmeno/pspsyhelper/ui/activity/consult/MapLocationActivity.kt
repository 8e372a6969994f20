/*
 * Lets the user either pick a nearby place to send or view a received place and open an external
 * route planner, with APIs.action choosing the mode. In send mode a location fix centres the
 * camera and starts a paged nearby POI search. After each one-finger drag of the map, the new
 * centre is reverse-geocoded to a city code and the search restarts from page 1; tapping send
 * posts the selected row over EventBus. In view mode a fixed marker sits at APIs.latLng, and the
 * route button opens a popup whose entries each build an external intent. APIs must be filled
 * before the activity is created, and touch events set mCurrPointNum, which the camera-finish
 * listener reads to tell drags from pinches.
 */
package com.telmeno.pspsyhelper.ui.activity.consult

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.RadioButton
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.telmeno.pspsyhelper.R
import com.telmeno.pspsyhelper.core.CommonAdapter
import com.telmeno.pspsyhelper.core.LogUtil
import com.telmeno.pspsyhelper.core.MessageEventBus
import com.telmeno.pspsyhelper.core.NetUtil
import com.telmeno.pspsyhelper.entity.LocationBean
import com.telmeno.pspsyhelper.extension.showToast
import com.telmeno.pspsyhelper.ui.BaseActivity
import com.telmeno.pspsyhelper.util.GPSUtil
import com.telmeno.pspsyhelper.util.GlobalLocationUtil
import com.telmeno.pspsyhelper.widget.pop.common.PopSimpleList
import kotlinx.android.synthetic.main.activity_map_location.*
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Implementing OnPoiSearchListener makes this activity the receiver of every page that queryPoi
 * requests, through onPoiSearched.
 */
class MapLocationActivity :BaseActivity(),PoiSearch.OnPoiSearchListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_map_location
    }

    /**
     * Null until the first fix arrives. onSuccess compares each new fix with this one and drops
     * fixes with the same coordinates, so repeated callbacks do not reload the list.
     */
    private var mAMapLocation:AMapLocation? = null

    /**
     * The launch arguments live in this singleton object rather than in the Intent extras. They
     * outlast the activity, and each actionStart call overwrites them for any instance still open.
     */
    object APIs{
        var action = ""
        var latLng: LatLng? = null
        var name:String = ""
        /**
         * The action "send" selects pick-and-send mode; any other value gives view mode. View mode
         * needs a non-null latLng, because moveCamera, addMarker and convertLatLng all read it.
         */
        fun actionStart(context:Context, action:String, latLng:LatLng?, name:String){
            val intent = Intent(context, MapLocationActivity::class.java)
            APIs.action = action
            APIs.latLng = latLng
            APIs.name = name
            context.startActivity(intent)
        }
    }

    /**
     * The adapter shares this list. It is cleared on each drag and appended page by page, and once
     * page 1 lands, the row at lastSeletedPosition is the one flagged isSeleted.
     */
    private var listData = mutableListOf<LocationBean>()
    /*当前页面索引*/
    private var mCurrentPage = 1
    /*poi查询条件*/
    private lateinit var mQuery: PoiSearch.Query
    private lateinit var mPoiSearch: PoiSearch
    private lateinit var mAMap: AMap
    /**
     * Reused whenever the camera is recentred, so the user's zoom survives list taps and location
     * fixes. The camera listener compares it with the new zoom to detect a pinch.
     */
    private var mZoomLevel: Float = 16F
    /*选择路线弹出框*/
    private lateinit var mRoutePopup: PopSimpleList

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    /**
     * The order matters. initView creates the map and assigns mAMap, initMapSetting configures it
     * and builds the animator, geocoder or popup, and only then can setListener attach handlers
     * that use them.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initMapSetting()
        setAdapter()
        setListener()

    }

    private fun initView(savedInstanceState: Bundle?){
        if(APIs.action == "send"){/* 发送位置 */
            sendText.visibility = View.VISIBLE
        }else{
            emptyLayout.visibility = View.GONE
            // View mode has no POI list, so the map takes the whole height.
            mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            routeText.visibility = View.VISIBLE
        }
        // MapView.onCreate has to run before mapView.map is read; the lifecycle overrides above
        // forward the remaining callbacks to the same view.
        mapView.onCreate(savedInstanceState)
        mAMap = mapView.map
        emptyLayout.showContent()
    }

    private fun initMapSetting(){
        // Privacy consent is recorded as shown and agreed before the location and search services
        // start.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.radiusFillColor(0)//设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f)//设置圆形的边框粗细
        val locationBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_map_location_now)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(locationBitmap))
        // The descriptor is built from the bitmap first, and only then is the bitmap recycled.
        locationBitmap.recycle()
        val uiSettings = mAMap.uiSettings
        uiSettings.isZoomControlsEnabled = false/* 地图上的缩放按钮是否可见 */
        uiSettings.isCompassEnabled = true//设置指南针
        uiSettings.isScaleControlsEnabled = true//设置比例尺
        uiSettings.isRotateGesturesEnabled = false//设置地图旋转条件(默认为true)
        uiSettings.isTiltGesturesEnabled = false/* 禁止倾斜手势 */
        uiSettings.setGestureScaleByMapCenter(true)//根据当前设置的地图移动中心，Gesture 手势和比例尺将以地图移动中心作缩放操作。
        mAMap.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Posted so that width and height are measured. This ties the camera target reported in
        // onCameraChangeFinish to the view's centre, where centerMarker sits.
        mapView.post {
            mAMap.setPointToCenter(mapView.width/2, mapView.height/2)
        }
        if(APIs.action == "send"){/* 发送位置 */
            myLocationStyle.myLocationType(1)
            locationAndQueryPoi()
            initGeocodeSearch()
            initAnim()
        }else{/* 查看聊天消息中的位置 */
            myLocationStyle.myLocationType(0)
            // Centres on the received point at the default zoom of 16. The centre pin is hidden
            // and a real marker is placed instead.
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(APIs.latLng, mZoomLevel,0F, 0F)))
            centerMarker.visibility = View.GONE
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_map_marker)
            mAMap.addMarker(MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(APIs.latLng))
            bitmap.recycle()
            initPopup()
        }
        // Assigned last because each branch above sets its own location type on the style first.
        mAMap.myLocationStyle = myLocationStyle
    }

    /*设置动画*/
    private lateinit var animator: ObjectAnimator
    private fun initAnim(){
        // The pin rises 80 px and bounces back over 2 seconds. The animator exists only in send
        // mode, and markerAnimStart is reached only after the send-mode guard in the camera
        // listener.
        animator = ObjectAnimator.ofFloat(centerMarker, "translationY", 0f, -80f, 0f)
        animator.interpolator = BounceInterpolator()
        animator.duration = 2000
    }

    /**
     * Cancelling first makes a new camera stop restart the bounce from the bottom instead of being
     * ignored.
     */
    private fun markerAnimStart(){
        if(animator.isRunning){
            animator.cancel()
        }
        animator.start()
    }

    /**
     * Only the last label is added unconditionally. The other two appear only when
     * isPackageInstalled finds the matching package.
     */
    private fun initPopup(){
        val routeTexts = mutableListOf<String>()
        if(isPackageInstalled("com.autonavi.minimap")){ //高德地图
            routeTexts.add("高德地图")
        }
        if(isPackageInstalled("com.baidu.BaiduMap")){ //百度地图
            routeTexts.add("百度地图")
        }
        //腾讯地图
        routeTexts.add("腾讯地图")
        val view = LayoutInflater.from(this).inflate(R.layout.activity_map_location, null)
        mRoutePopup = PopSimpleList(this, view, routeTexts)
        mRoutePopup.setOnPopClickListener(object : PopSimpleList.OnPopClickListener{
            override fun onClikcDelete(view: View, itemData: String) {
                // The match is on the label text, so these strings must stay identical to the ones
                // added to routeTexts.
                when(itemData){
                    "高德地图" ->{
                        goGaodeMap()
                    }
                    "腾讯地图" ->{
                        goTencentMap()
                    }
                    "百度地图" ->{
                        goBaiduMap()
                    }
                }
            }

        })
    }

    private lateinit var adapter: CommonAdapter<LocationBean>
    private fun setAdapter(){
        adapter = object : CommonAdapter<LocationBean>(R.layout.item_map_location_poi, listData){
            // The radio button is visible and checked only on the row flagged isSeleted, which
            // gives single-choice display driven by listData.
            override fun mConvert(helper: BaseViewHolder, item: LocationBean, position: Int) {
                helper.setText(R.id.nameText, item.mTitle)
                    .setText(R.id.addressText, item.mSnippet)
                helper.setVisible(R.id.isSelectedRadio, item.isSeleted)
                val isSelectedRadio = helper.getView<View>(R.id.isSelectedRadio) as RadioButton
                isSelectedRadio.isChecked = item.isSeleted
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private lateinit var mGeocoderSearch: GeocodeSearch
    private fun setListener(){
        toolbar.setNavigationOnClickListener { finish() }
        routeText.setOnClickListener {
            setWindowDark(0.6f)
            mRoutePopup.show()
        }
        sendText.setOnClickListener {
            // An empty list means nothing is loaded yet. Otherwise the first row flagged isSeleted
            // is posted, and the screen closes.
            if(listData.isEmpty()) return@setOnClickListener
            EventBus.getDefault().post(MessageEventBus(MessageEventBus.TYPE_LOCATION_SEND, listData.filter { it.isSeleted }[0]))
            finish()
        }
        mAMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            override fun onCameraChange(cameraPosition: CameraPosition?) {}
            // Three cases, decided by mCurrPointNum. A value of 1 means a one-finger drag ended,
            // so the list is cleared and reloaded around the new centre. A value of 0 means the
            // move came from code, such as a location fix or a list tap, and nothing is reloaded.
            // Any higher value means a multi-touch gesture: if the zoom changed, say from 16 to
            // 17, only the pin bounces.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                LogUtil.d("kunggka333", "cameraPosition  cameraPosition= $cameraPosition")
                if(APIs.action != "send") return
                mCenterLatitude = cameraPosition!!.target.latitude
                mCenterLongitude = cameraPosition.target.longitude
                if(mCurrPointNum == 1){//移动了地图
                    mCurrentPage = 1
                    if (NetUtil.isNetworkConnected()) {
                        emptyLayout.showLoading()
                    } else {
                        emptyLayout.showContent()
                        showToast("网络异常")
                    }
                    // Clearing before the request removes stale rows at once. The geocode callback
                    // then runs queryPoi with mCurrentPage already reset to 1.
                    listData.clear()
                    adapter.setNewData(listData)
                    // Reverse-geocodes within 500 m of the new centre. Its callback supplies
                    // mCityCode for the POI search.
                    mGeocoderSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(mCenterLatitude, mCenterLongitude),500F,GeocodeSearch.AMAP))//异步逆地理编码请求
                    markerAnimStart()
                }else if(mCurrPointNum == 0){//是手指移动的和其他一些事件

                }else{//放大缩小地图
                    if(mZoomLevel != cameraPosition.zoom){
                        markerAnimStart()
                    }
                }
                mZoomLevel = cameraPosition.zoom
                // Reset so the next camera move made by code is not mistaken for a drag.
                mCurrPointNum = 0
            }
        })
        // ACTION_DOWN records one pointer. ACTION_MOVE raises the count to 2 once a second finger
        // lands, which the camera listener reads as a pinch.
        mAMap.setOnMapTouchListener {
            when(it.action){
                MotionEvent.ACTION_DOWN->{
                    mCurrPointNum = it.pointerCount
                }
                MotionEvent.ACTION_UP ->{
                }
                MotionEvent.ACTION_MOVE->{
                    mCurrPointNum = it.pointerCount
                }
            }
        }

        // List taps do not touch the map, so mCurrPointNum stays 0 and the animated recentre does
        // not trigger a reload. lastSeletedPosition must be a valid index here; page 1 resets it
        // to 0.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(listData[position].point.latitude, listData[position].point.longitude),
                        mZoomLevel,0F, 0F)))
                listData[lastSeletedPosition].isSeleted = false
                adapter.notifyItemChanged(lastSeletedPosition)
                listData[position].isSeleted = true
                adapter.notifyItemChanged(position)
                lastSeletedPosition = position
            }

        // Each successful page has already incremented mCurrentPage, so this request fetches the
        // following page.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                queryPoi()
            }},recyclerView)
    }

    private fun locationAndQueryPoi(){
        // This callback may fire many times. A fix that has moved recentres the map and queries at
        // the current mCurrentPage. The moveCamera call runs with mCurrPointNum at 0, so it does
        // not start a geocode.
        GlobalLocationUtil.init(applicationContext, object : GlobalLocationUtil.GlobalLocationListener {
            override fun onSuccess(aMapLocation: AMapLocation) {
               if(mAMapLocation?.latitude == aMapLocation.latitude && mAMapLocation?.longitude == aMapLocation.longitude){
                   LogUtil.d("kunggka333", "mAMapLocation == aMapLocation")
                   return
               }
                mCenterLatitude = aMapLocation.latitude
                mCenterLongitude = aMapLocation.longitude
                mAMapLocation = aMapLocation
                val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, mZoomLevel,0F, 0F)))
                queryPoi()
            }})
    }

    /*当前经纬度*/
    private var mCenterLatitude : Double = 0.toDouble()
    private var mCenterLongitude :Double = 0.toDouble()
    /**
     * Empty until the first reverse geocode succeeds. After that it can be null if the result
     * carries no address.
     */
    private var mCityCode: String? = ""
    /*进行poi查询*/
    private fun queryPoi(){
        // A fresh Query and PoiSearch are built on every call. The keyword and type are empty, so
        // results are limited only by the search bound and the city code.
        mQuery = PoiSearch.Query("", "", mCityCode)//keyWord表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一，cityCode表示POI搜索区域，可以是城市编码也可以是城市名称
        mQuery.pageNum =  mCurrentPage
        mQuery.pageSize = 10
        mPoiSearch = PoiSearch(this, mQuery)
        mPoiSearch.setOnPoiSearchListener(this)
        val point = LatLonPoint(mCenterLatitude, mCenterLongitude)
        // Searches a 2000 m radius around the current centre.
        mPoiSearch.bound = PoiSearch.SearchBound(point,2000)// 设置周边搜索的中心点以及区域
        // Send is hidden while page 1 loads and shown again once rows are added, so a stale
        // selection cannot be sent.
        if(mCurrentPage == 1){
            sendText.visibility = View.INVISIBLE
        }
        mPoiSearch.searchPOIAsyn() //异步搜索
    }

    private var mCurrPointNum = 0
    /*当前选中position*/
    private var lastSeletedPosition = 0

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {}
    /**
     * Example with pageCount 3: pages 1 to 3 are appended and mCurrentPage ends at 4. The next
     * load-more then meets 4 > 3 and calls loadMoreEnd. An empty page 1 just shows the empty
     * content, and the list was already cleared.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        LogUtil.d("kunggka333", "mCurrentPage= $mCurrentPage   result?.pageCount= ${result?.pageCount} result?.pois= ${result?.pois}")
        if(rCode == AMapException.CODE_AMAP_SUCCESS){
            if(mCurrentPage == 1 && result!!.pois.isEmpty()){
                emptyLayout.showContent()
                return
            }
            if(mCurrentPage > result!!.pageCount || result.pois.isEmpty()){
                adapter.loadMoreEnd()//加载更多结束
                return
            }
            result.pois.forEach {
                listData.add(LocationBean(it.latLonPoint, it.title, it.snippet))
            }
            if(mCurrentPage == 1){
                emptyLayout.showContent()
                lastSeletedPosition = 0
                // Safe to index 0 here because this page added at least one POI.
                listData[0].isSeleted = true
            }
            adapter.setNewData(listData)
            sendText.visibility = View.VISIBLE
            if(mCurrentPage != 1){
                adapter.loadMoreComplete()
            }
            mCurrentPage++
        }else{
            // Only later pages report failure to the adapter, which lets the user retry load-more.
            if(mCurrentPage != 1){
                adapter.loadMoreFail()
            }
        }
    }

    private fun initGeocodeSearch(){
        mGeocoderSearch = GeocodeSearch(this)
        mGeocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener{
            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}

            // On success the city code is stored and a page-1 search starts around the centre that
            // the drag handler saved.
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                if(rCode == AMapException.CODE_AMAP_SUCCESS){
                    LogUtil.d("kunggka333", "onRegeocodeSearched  regeocodeResult= $regeocodeResult mCityCode= $mCityCode")
                    mCityCode = regeocodeResult?.regeocodeAddress?.cityCode
                    queryPoi()
                }
            }
        })
    }


    /**
     * Treats the package as installed if its data directory exists.
     */
    private fun isPackageInstalled(packagename:String):Boolean{
        val file =  File("/data/data/$packagename")
        return file.exists()
    }

    //打开高德地图 dlat目的地纬度　dlon目的地经度　dname目的地名称　dev：起终点是否经过偏移（0:lat 和 lon 是已经加密后的,不需要国测加密；1:需要国测加密）
    private fun goGaodeMap(){
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Passes APIs.latLng as it is, while the other two targets pass the output of
        // convertLatLng.
        intent.data = Uri.parse("amapuri://route/plan/?sourceApplication=${getString(R.string.app_name)}&dlat=${APIs.latLng?.latitude}&dlon=${APIs.latLng?.longitude}&dname=${APIs.name}&dev=0&t=0")
        intent.setPackage("com.autonavi.minimap")
        startActivity(intent)
    }
    //打开百度地图 destination=name:终点名称|latlng:终点经纬度(纬度在前，经度在后)
    private fun goBaiduMap(){
        val ds = convertLatLng()
        val intent = Intent()
        // The coordinates come from convertLatLng and are labelled coord_type=wgs84.
        intent.data = Uri.parse("baidumap://map/direction?destination=name:${APIs.name}|latlng:${ds[0]},${ds[1]}&coord_type=wgs84&mode=driving&src=andr.telmeno.${getString(R.string.app_name)}")
        startActivity(intent)
    }

    //腾讯地图 type：路线类型；to：终点名称；tocoord:到达点的经纬度，ds[0]为纬度，ds[1]为经度，二者以“，”分割
    private fun goTencentMap() {
        val ds = convertLatLng()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // Opens an https link with ACTION_VIEW, so it runs even when no map app is installed. That
        // is why this entry is always in the popup.
        intent.data = Uri.parse("https://apis.map.qq.com/uri/v1/routeplan?type=drive&to=${APIs.name}&tocoord=${ds[0]},${ds[1]}&coord_type=1&referer=${getString(R.string.app_name)}")
        startActivity(intent)
    }

    private fun convertLatLng():DoubleArray{
        // Throws if APIs.latLng is null. The array is read as latitude first, then longitude.
        return GPSUtil.gcj02_To_Gps84(APIs.latLng!!.latitude,APIs.latLng!!.longitude)
    }

}
