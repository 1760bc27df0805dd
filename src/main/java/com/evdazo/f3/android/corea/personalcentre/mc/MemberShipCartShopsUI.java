/*
 * Requests the shops accepted by a membership card and shows how many there are. onCreate reads
 * the member_id extra and calls McNetController.getShops, which sends that value as cardSetId and
 * asks for the first page only. The callback writes the total count into the TextView, and
 * onDestroy cancels the requests tagged with this screen.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.personalcentre.mc.bean.ShopBean;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.NetUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec608188.android.R;

/**
 * 会员卡支持的商户的列表信息
 */
public class MemberShipCartShopsUI extends UI {

    private PreferencesManager mPreferencesManager;


    private TextView mInfoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same layout as MemberShipCartManualInfoUI; only its info_tv view is read here.
        setContentView(R.layout.framework_usercentre_membership_manual);
        super.onCreate(savedInstanceState);

        mPreferencesManager = new PreferencesManager(this);

        mInfoTv = findViewById(R.id.info_tv);


        getShopsFromServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        McNetController.destroyAllTask(this);
    }


    private String getMemberId() {
        // Despite the extra's key, getShops sends this value as cardSetId.
        return getIntent().getStringExtra("member_id");
    }


    /**
     * 获取商户列表的返回值
     */
    private HttpManager.ResultCallback<Response4Java<ShopBean>>
            mGetShopsCallback =
            new HttpManager.ResultCallback<Response4Java<ShopBean>>(){

                @Override
                public void onError(Request request, Exception e) {
                    // Same error handling as the manual screen: a network message when offline,
                    // otherwise the exception's text.
                    if (!NetUtils.isNetworkAvailable(MemberShipCartShopsUI.this)) {
                        EasyToast.showShort(R.string.global_failed_network);
                    } else {
                        EasyToast.showShort(MemberShipCartShopsUI.this, e.getMessage());
                    }
                }

                @Override
                public void onResponse(Response4Java<ShopBean> response) {
                    EasyToast.showShort(MemberShipCartShopsUI.this,
                            response.getMessage());
                    // The server message is toasted before the success check, so it appears for
                    // both outcomes.
                    if ( response.success() ) {
                        ShopBean result = response.getData();
                        // Only the total is shown; a total of 12 gives "店铺数量为:12". That total can
                        // exceed the 10 shops the request asks for per page.
                        mInfoTv.setText("店铺数量为:" + Integer.toString(result.getTotalCount()));
                        LogManager.d("UI--->getShopsFromServer success.");
                    } else {
                        LogManager.d("UI--->getShopsFromServer fail");
                    }
                }
            };

    private void getShopsFromServer() {
        McNetController.getShops(getMemberId(),
                mGetShopsCallback, MemberShipCartShopsUI.this);
    }

    @Override
    public void onClick(View v) {
        // Only forwards to the base class; this screen adds no click handling of its own.
        super.onClick(v);

    }
}
