/*
 * A two-wheel picker for a province and one of its cities, fed from the city.json asset. The
 * constructor parses the asset into provinces. initView builds the province wheel, which in turn
 * builds the city wheel, and each wheel's change listener updates selectedProvince, selectedCity
 * and selectedArea. selectCity can preset both wheels from ids, and confirm closes the dialog and
 * passes the three selections to the listener.
 */
package com.bravono.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.BaseApp;
import com.common.dialog.BaseDialog;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.widget.RollPicker;
import com.bravono.R;
import com.bravono.entity.AddressBean;
import com.bravono.entity.AddressBean.AreaInfo;
import com.bravono.entity.AddressBean.CityInfo;
import com.bravono.entity.AddressBean.ProvinceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChooseCityDialog extends BaseDialog {

    @BindView(R.id.choose_city_province)
    RollPicker mProvincePicker;
    @BindView(R.id.choose_city_city)
    RollPicker mCityPicker;

    /**
     * Starts as an empty list and is replaced by the constructor only with a parsed, non-empty
     * list.
     */
    private List<ProvinceInfo> provinces = new ArrayList<>();
    private ProvinceInfo selectedProvince;
    private CityInfo selectedCity;
    /**
     * The first area of the selected city. It keeps its previous value when the new city has no
     * areas.
     */
    private AreaInfo selectedArea;

    private CityChosenListener listener;

    public ChooseCityDialog(Context context) {
        super(context);

        // Parsing runs on the calling thread. If the result is null or holds no provinces, the
        // empty list stays.
        AddressBean addressBean = JsonUtil.fromJson(AddressBean.class, readCityJson(this.context));
        if (addressBean != null && !ListUtil.isEmpty(addressBean.getCitylist())) {
            this.provinces = addressBean.getCitylist();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_city;
    }

    @Override
    protected void initView(View view) {
        setCanceledOnTouchOutside(false);

        // A single blank label is shown until real data is set.
        mProvincePicker.setDisplayedValues(new String[]{"  "});
        mCityPicker.setDisplayedValues(new String[]{"  "});

        // When provinces is null, the asset is parsed on an io thread and the wheels are filled on
        // the main thread. onError is empty, so a failure leaves the blank labels in place.
        if (provinces == null) {
            Observable.just(null)
                    .flatMap(new Func1<Object, Observable<AddressBean>>() {
                        @Override
                        public Observable<AddressBean> call(Object o) {
                            return loadAddress(o);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AddressBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(AddressBean addressBean) {
                            onLoaded(addressBean);
                        }

                        protected void onLoaded(AddressBean addressBean) {
                            provinces = addressBean.getCitylist();
                            updateProvincePicker(0, 0);
                        }
                    });
        } else {
            // The default selection is the first province and its first city.
            updateProvincePicker(0, 0);
        }
    }

    private Observable<AddressBean> loadAddress(Object o) {
        return Observable.just(JsonUtil.fromJson(AddressBean.class, readCityJson(BaseApp.getContext())));
    }

    /**
     * Finds a province by pid and a city by nid within it, then selects both and moves both wheels
     * there. Empty ids or no match leave everything as it was. A matching province without that
     * city still changes selectedProvince but not the wheels.
     */
    public void selectCity(String pid, String nid) {
        if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(nid)) {
            return;
        }

        for (int i = 0; i < provinces.size(); i++) {
            ProvinceInfo province = provinces.get(i);
            // The loops do not stop at a match, so if ids repeat, the last match wins.
            if (province.getPid().equals(pid)) {
                selectedProvince = province;

                List<CityInfo> cities = selectedProvince.getC();
                for (int j = 0; j < cities.size(); j++) {
                    CityInfo city = cities.get(j);
                    if (city.getNid().equals(nid)) {
                        selectedCity = city;
                        updateArea();

                        updateProvincePicker(i, j);
                    }
                }
            }
        }
    }

    private void updateArea() {
        List<AreaInfo> areas = selectedCity.getA();
        if (!ListUtil.isEmpty(areas)) {
            selectedArea = areas.get(0);
        }
    }

    /**
     * Out-of-range province indexes are ignored; with an empty list, index 0 also returns here.
     */
    private void updateProvincePicker(int provinceIdx, int cityIdx) {
        if (provinceIdx >= provinces.size()) {
            return;
        }

        String[] pVals = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); ++i) {
            pVals[i] = provinces.get(i).getP() + "";
        }
        mProvincePicker.setDisplayedValues(null);
        mProvincePicker.setDisplayedValues(pVals);
        mProvincePicker.setMinValue(0);
        mProvincePicker.setMaxValue(pVals.length - 1);
        mProvincePicker.setValue(provinceIdx);
        // Turning the province wheel resets the city wheel to that province's first city.
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal < provinces.size()) {
                    selectedProvince = provinces.get(newVal);
                    updateCityPicker(selectedProvince.getC(), 0);
                }
            }
        });

        selectedProvince = provinces.get(provinceIdx);
        updateCityPicker(selectedProvince.getC(), cityIdx);
    }

    private void updateCityPicker(final List<CityInfo> cities, int cityIdx) {
        // An empty city list or an out-of-range index leaves the city wheel and the selections
        // untouched, so selectedCity may still belong to the previous province.
        if (ListUtil.isEmpty(cities) || cityIdx >= cities.size()) {
            return;
        }

        String[] cVals = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            cVals[i] = cities.get(i).getN() + "";
        }
        mCityPicker.setDisplayedValues(null);
        // The range is set while no labels are attached. A single city gives the range 0 to 0.
        mCityPicker.setMinValue(0);
        if (cVals.length > 1) {
            mCityPicker.setMaxValue(cVals.length - 1);
        } else {
            mCityPicker.setMaxValue(0);
        }
        mCityPicker.setDisplayedValues(cVals);
        mCityPicker.setValue(cityIdx);
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal < cities.size()) {
                    selectedCity = cities.get(newVal);
                    updateArea();
                }
            }
        });

        selectedCity = cities.get(cityIdx);
        updateArea();
    }

    @OnClick(R.id.choose_city_ok_btn)
    void onOkClicked() {
        // The dialog closes before the listener runs. Any of the three values may be null if
        // nothing was selected.
        dismiss();
        if (listener != null) {
            listener.onCityChosen(selectedProvince, selectedCity, selectedArea);
        }
    }

    @OnClick(R.id.choose_city_cancel_btn)
    void onCancelClicked() {
        dismiss();
    }

    public void setOnCityChosenListener(CityChosenListener listener) {
        this.listener = listener;
    }

    private String readCityJson(Context context) {
        // Lines are joined without separators, which JSON parsing tolerates. On IOException the
        // error is printed and an empty string is returned, and the reader is closed whenever it
        // was opened.
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("city.json"), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                sb.append(line);
            }

            return sb.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public ProvinceInfo getSelectedProvince() {
        return selectedProvince;
    }

    public CityInfo getSelectedCity() {
        return selectedCity;
    }

    public interface CityChosenListener {
        void onCityChosen(ProvinceInfo province, CityInfo cityInfo, AreaInfo areaInfo);
    }
}
