/*
 * Shows a three-level province, city and area picker dialog whose data comes from a JSON asset.
 * The constructor parses the asset on an IO thread into three parallel lists. Back on the main
 * thread it builds the picker and gives it those lists, so show does nothing until that has
 * finished. When the user confirms, the chosen names at the three levels are joined into one
 * string and passed to the registered listener. Cancel and finish buttons come from a custom
 * layout, and both close the dialog.
 */
package com.telmeno.pspsyhelper.widget.pop.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.core.LogUtil;
import com.telmeno.pspsyhelper.util.GetJsonDataUtil;
import com.telmeno.pspsyhelper.widget.pop.bean.CityJsonBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 城市选择 pop
 */
public class PopCity {

    /**
     * Stays null until the background parse succeeds and initPv runs on the main thread; show
     * checks for null, so a failed parse leaves the popup unusable but does not crash.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * The three lists are parallel. options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the area names of city c in province i. The picker indexes
     * them together, so their lengths must line up.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Optional; if it is unset, a confirmed selection is built and then dropped.
     */
    private OnPopClickListtener onPopClickListtener;

    public PopCity(Context context) {
        subscribe(context);
    }


    /**
     * The parse runs on Schedulers.io and the result is observed on the Android main thread,
     * because the picker must be built on the UI thread. Any exception thrown inside subscribe,
     * including from getJson, reaches onError through RxJava.
     */
    private void subscribe(final Context context) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // initJsonData returns false only when parseData throws; the emitted 0 is the only
                // success value.
                if (initJsonData(context)) {
                    e.onNext(0);
                } else {
                    e.onError(new Throwable());
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 0) {
                            initPv(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure the picker is never built, so later show calls are
                        // no-ops.
                        LogUtil.e("PopCity:解析城市数据失败!!!!!!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initPv(final Context context) {
        optionsPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                if (onPopClickListtener != null) {
                    onPopClickListtener.onFinishClick(v, tx);
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_city, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = v.findViewById(R.id.tv_pop_title);
                        // The view held in tvSubmit is the title view, and it gets a fixed string
                        // resource.
                        tvSubmit.setText(R.string.xjzcs);

                        TextView tvCancel = v.findViewById(R.id.tv_pop_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_pop_finish);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPickerView.dismiss();
                            }
                        });
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel positions to
                                // onOptionsSelect above; dismiss runs after it, so finishing both
                                // reports the selection and closes the dialog.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(0xFF000000)
                .setDividerColor(context.getResources().getColor(R.color.black_twenty))
                .setLineSpacingMultiplier(2.6f)
                .setContentTextSize(20)
                .isDialog(true)
                .build();

        // initJsonData has already filled the lists at this point, because initPv is only reached
        // from onNext after a successful parse.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
    }

    private boolean initJsonData(Context context) {//解析数据

        // The JSON is read from the asset named province.json.
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据

        ArrayList<CityJsonBean> jsonBean = null;
        try {
            jsonBean = parseData(JsonData);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the fields keep their initial empty lists.
            return false;
        }

        // options1Items is replaced, but options2Items and options3Items are only appended to
        // below. The constructor is the only caller, so they start empty.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A single empty string keeps one area entry per city, so area index 0 always
                    // exists. For example, a city whose area is null becomes [""].
                    cityAreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        cityAreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Adds one area list per city, in city order, which keeps the third-level index
                // aligned with the second.
                provinceAreaList.add(cityAreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList);
        }
        return true;
    }


    private ArrayList<CityJsonBean> parseData(String result) throws Exception {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();

        // Expects a top-level JSON array. Each element is turned back into a string and mapped to
        // a CityJsonBean by Gson. A non-object element makes optJSONObject return null, and the
        // toString call then throws into initJsonData's catch.
        JSONArray data = new JSONArray(result);
        Gson gson = new Gson();
        for (int i = 0; i < data.length(); i++) {
            CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
            detail.add(entity);
        }
        return detail;
    }


    public void setOnPopClickListtener(OnPopClickListtener onPopClickListtener) {
        this.onPopClickListtener = onPopClickListtener;
    }

    /**
     * Because parsing is asynchronous, a call made right after construction can do nothing.
     */
    public void show() {
        if (optionsPickerView != null) {
            optionsPickerView.show();
        }
    }

    public interface OnPopClickListtener {
        void onFinishClick(View view, String data);
    }
}
