/*
 * Tells the central interface server which push channel and push user belong to a login number.
 * Both methods build the same form fields through initContentValue, turn them into XML with
 * XMLHandler.initPostXML and post them with HttpManager.postAsync to the same endpoint. Replies
 * are only logged, and nothing is passed back to the caller, so neither method reports whether the
 * server accepted the request.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.ContentValues;
import android.util.Log;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.util.base.XMLHandler;

public class BdPushBindManager {

    /*
     *  百度绑定这个渠道ID和用户Id
     */
    public static void bindChannelId(String channId,String baidu_userId,String logMsisdn)
    {
          String postXML = XMLHandler.initPostXML(initContentValue(channId,baidu_userId,logMsisdn));
          HttpManager.postAsync(Constants.getCentralInterfaceServer(App.CONTEXT) + Constants.PUSH_BAIDU_BINGING, postXML, new HttpManager.ResultCallback<String>() {
            // An empty handler means failures are neither retried nor reported.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("BdPushBindManager", "response==>"+response);

            }
        });

    }
    /*
     *  百度解除绑定这个渠道ID和用户Id
     */
    public static void unBindChannelId(String channId,String baidu_userId,String logMsisdn)
    {
        // Unbinding stores empty push params for the user, so no channel is left to push to.
        String postXML = XMLHandler.initPostXML(initContentValue("","",logMsisdn));
        // Same endpoint and field set as bindChannelId; only the two push values differ.
        HttpManager.postAsync(Constants.getCentralInterfaceServer(App.CONTEXT) + Constants.PUSH_BAIDU_BINGING, postXML, new HttpManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("unBindChannelId", "response==>"+response);

            }
        });

    }

    /**
     * Only the login number and the two push values vary between calls; the other three fields are
     * fixed strings.
     */
    private static ContentValues initContentValue(String channId,String baidu_userId,String logMsisdn)
    {
        ContentValues postContent = new ContentValues();
        postContent.put("LoginMsisdn", logMsisdn);
        postContent.put("ECECCID", "608188");
        postContent.put("Platform", "a");
        postContent.put("baidu_channelid", channId);
        postContent.put("baidu_userid", baidu_userId);
        postContent.put("MD5Verify", "608188");

        return  postContent;
    }


}
