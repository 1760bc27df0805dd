/*
 * Shows the explanation text of one membership card. onCreate reads the card_set_id extra and
 * requests the text through McNetController.getManual with this screen as tag. The callback puts
 * the returned text into the single TextView, and onDestroy cancels every request posted with that
 * tag.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.os.Bundle;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.NetUtils;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec608188.android.R;

/**
 * 会员卡的说明信息
 */
public class MemberShipCartManualInfoUI extends UI {

    private PreferencesManager mPreferencesManager;


    private TextView mInfoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.framework_usercentre_membership_manual);
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // it in place.
        super.onCreate(savedInstanceState);

        mPreferencesManager = new PreferencesManager(this);

        mInfoTv = findViewById(R.id.info_tv);


        getManual();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        McNetController.destroyAllTask(this);
    }


    private String getCardSetId() {
        // Null when the extra is absent; the value is passed to getManual unchanged either way.
        return getIntent().getStringExtra("card_set_id");
    }

    /**
     * 获取会员卡说明信息页面的回调
     */
    private HttpManager.ResultCallback<Response4Java<String>>
            mGetManualCallback =
            new HttpManager.ResultCallback<Response4Java<String>>(){

                @Override
                public void onError(Request request, Exception e) {
                    // The failure is blamed on the connection only when the device reports no
                    // network; otherwise the exception's own message is shown.
                    if (!NetUtils.isNetworkAvailable(MemberShipCartManualInfoUI.this)) {
                        EasyToast.showShort(R.string.global_failed_network);
                    } else {
                        EasyToast.showShort(MemberShipCartManualInfoUI.this, e.getMessage());
                    }
                }

                @Override
                public void onResponse(Response4Java<String> response) {
                    // The server message is toasted for both outcomes, and only a successful reply
                    // replaces the text.
                    EasyToast.showShort(MemberShipCartManualInfoUI.this, response.getMessage());
                    if ( response.success() ) {
                        mInfoTv.setText(response.getData());
                        LogManager.d("UI--->getManual success.");
                    } else {
                        LogManager.d("UI--->getManual fail");
                    }
                }
            };

    private void getManual() {
        // The callback field is initialised with the instance, before onCreate runs, so it already
        // exists when this request is posted.
        McNetController.getManual(getCardSetId(), this.mGetManualCallback,MemberShipCartManualInfoUI.this);
    }
}
