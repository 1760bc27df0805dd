/*
 * Registers the device's user with the central interface server and saves the login the server
 * returns. run() reads the IMSI from Engine, then makes up to three attempts through async(),
 * which posts device and registration fields and parses the XML reply. The parser writes
 * regStatus, loginMsisdn and loginPassword straight into this object's fields, and run() reads
 * them after each call. Because async() sends whatever Imsi currently holds, it depends on run()
 * having set that field first.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.Response;
import com.evdazo.f3.android.util.base.StringUtil;

import org.w3c.dom.Document;

/**
 * 异步信息服务线程
 */
@SuppressWarnings("unused")
public class AsyncUserThread{

	private Context context;
	private Response response;
	/**
	 * Pause in milliseconds after each attempt that does not end the loop; three such attempts add
	 * up to about 15000 ms of sleeping.
	 */
	private int interval = 5000;
	private boolean isAllowVirtual = false;
	/**
	 * Written by the response parser; falls back to 0 when the RegStatus node cannot be converted
	 * to an int.
	 */
	private int regStatus;//回复注册状态
	private String loginMsisdn;
	private String loginPassword;
	private String Imsi;
	private final static int tryCount = 3;//尝试次数
	/**
	 * Stays empty when one of the other constructors is used, so the request then carries empty
	 * Msisdn and VerificationCode values.
	 */
	private String Msisdn="";
	private String VerificationCode="";
	public Object lock = "lock";

	/**
	 * 默认构造
	 * @param context
	 */
	public AsyncUserThread(Context context){
		this.context = context;
	}

	/**
	 * @param context
	 * @param RegMsisdn
	 * @param RegVerificationCode
	 */
	public AsyncUserThread(Context context,String RegMsisdn,String RegVerificationCode){
		this.context = context;
		Msisdn = RegMsisdn;
		VerificationCode = RegVerificationCode;
	}
	/**
	 * @param context
	 * @param isAllowVirtual true：注册状态为1时也视为同步成功
	 */
	public AsyncUserThread(Context context, boolean isAllowVirtual){
		this.context = context;
		this.isAllowVirtual = isAllowVirtual;
	}

	/**
	 * 开始异步信息
	 * @return 是否同步成功
	 */
	public boolean run(){
		// Has to be set before async(), which puts this value into the request.
		this.Imsi = Engine.getMe(context).getImsi();
		boolean result = false;
		PreferencesManager prefManager = new PreferencesManager(context);
		for(int count = 0;count<tryCount;++count){
			try {
				this.response = this.async();
				if(this.response!=null&&this.response.isResult()){
					// Credentials are saved and the open-client broadcast is sent on every
					// accepted reply that is not invalid, even when registration is not finished
					// yet, so later attempts overwrite them.
					if(this.regStatus!=Constants.REGISTER_STATUS_INVALID){
						//保存所有派发异步过来的的信息
						prefManager.setUserId(this.loginMsisdn);//服务器返回的帐号
						prefManager.setUserPassword(this.loginPassword);//服务器返回的密码
						prefManager.setSIMId(this.Imsi);
						//调用启动客户端广播
						context.sendBroadcast(new Intent(Constants.BROADCAST_OPEN_CLIENT));
					}
					if(this.regStatus==Constants.REGISTER_STATUS_SUCCESS){//注册完成
						prefManager.setUserRegistStatus(30);
						Engine.getInstance().getBroadcastSender(context).broadcast(
								Constants.BROADCAST_ASYNC_USER_SUCCESS);
						LogManager.d(this.getClass(), "注册同步完成:" + this.loginMsisdn);
						result = true;
						break;
					}
					else if(this.isAllowVirtual){
						if(this.regStatus == Constants.REGISTER_STATUS_VIRTUAL){
							result = true;
							break;
						}
					}
					try {
						Thread.sleep(interval);
					} catch (InterruptedException e) {
						LogManager.logEx(e);
						e.printStackTrace();
					}
				}
				else{
					Thread.sleep(interval);
				}
			} catch (Exception e) {
				LogManager.logEx(e);
				e.printStackTrace();
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e1) {
					LogManager.logEx(e);
					e1.printStackTrace();
				}
			}
		}
		// Stays false unless an attempt reached success, or virtual status with isAllowVirtual
		// set.
		return result;
	}

	public Response async(){
		//匿名类对象
		Response response = new Response(){
			@Override
			public Response parseXML(Document document) {
				Response response = new Response();
				try {
					// When the result is not set, the three fields keep the values from an earlier
					// attempt.
					this.getDefaultNode(document, response);
					if(response.isResult()){//成功后
						//解析xml添加到相应的属性
						AsyncUserThread.this.regStatus = StringUtil.convertToInt(this.getNodeByTagName(document, "RegStatus"),0);
						AsyncUserThread.this.loginMsisdn = this.getNodeByTagName(document,"LoginMsisdn");
						AsyncUserThread.this.loginPassword = this.getNodeByTagName(document,"LoginPassword");
					}
				} catch (Exception e) {
					LogManager.logEx(e);
					LogManager.e(this.getClass(), e.toString());
				}
				return response;
			}
		};

		ContentValues cv = new ContentValues();
		cv.put("IMEI", Imsi);
		cv.put("ECID", "608188");
		cv.put("Platform", "a");
		cv.put("Version", Engine.getVersionCode(context));
		cv.put("Msisdn", Msisdn);
		cv.put("UA", Engine.getUa());
		cv.put("VerificationCode", VerificationCode);// 验证code
		try {
			// If execute throws, the unexecuted anonymous object is returned, and run() then
			// checks its isResult().
			response = response.execute(Constants.getCentralInterfaceServer(context) + Constants.INTERFACE_ASYNC_USER, cv, 10000);
		} catch (Exception e) {
			LogManager.logEx(e);
			LogManager.e(this.getClass(), e.toString());
		}
		return response;
	}
}
