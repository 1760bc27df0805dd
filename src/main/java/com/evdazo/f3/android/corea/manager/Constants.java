/*
 * Holds the client's process-wide configuration: server base URLs and endpoint paths, UDP command
 * codes, broadcast action names, storage folders and numeric status codes, plus a little mutable
 * state. Static fields are initialized in textual order when the class loads, so every derived URL
 * or path captures domainUrl, ClientConfig.ModuleServer, the cache dir and the external storage
 * root as they stood at that moment. InitValue copies the signed-in user, the device IMEI and any
 * stored server overrides from PreferencesManager into static fields, then warms the module server
 * cache through getModuleInterfaceServer. The two server getters resolve lazily and keep their
 * first non-empty result, and the update-list methods record which activity and module pairs have
 * already been flagged.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constants {
	/**
	 * Phone type codes. AllPhone is 0, which is also the value an int field holds before it is
	 * assigned, and InnerPhone sits apart at 10.
	 */
	public static final int MobilePhone = 1;
	public static final int UnicomPhone = 2;
	public static final int telecomPhone = 3;
	public static final int AllPhone = 0;
	public static final int InnerPhone = 10;

	/**
	 * Login type codes 1 to 3; REGISTER_TYPE_FORCE, ADVICE and VIRTUAL further down use the same
	 * three numbers.
	 */
	public static final int ForceLoginType = 1;
	public static final int AdviceLoginType = 2;
	public static final int WithoutLoginType = 3;

	public static final int PACKAGETYPE_WITH_PICTURE = 2;
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;
	public static final int platform = 5;
	/**
	 * Ends in a slash, so folders appended to it start without one. Each derived field below reads
	 * it once at class load, and each nested class reads it at its own first use; reassigning it
	 * later affects only GetCsaUrl and nested classes not yet loaded.
	 */
	public static String domainUrl = ClientConfig.ModuleServer + "/";

	/**
	 * Both stay 0 until some caller assigns them; 0 equals AllPhone but matches none of the login
	 * type codes.
	 */
	public static int loginType;
	public static int msisdnType;
	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer+"/FrameworkA/UpdateECClientVisitInfo";

	/**
	 * Keys are the canonical class name, an underscore and the module type, so activity class
	 * a.b.Home with module 7 gives a.b.Home_7. Nothing in this class removes entries, so a flag
	 * lasts as long as the process.
	 */
	public static List<String> hasUpdateModleList = new ArrayList<String>();

	/**
	 * Turns the int into its decimal string so that both overloads build the same key; 7 and "7"
	 * match the same entry.
	 */
	public static boolean hasUpdate(Activity context, int moduleType){
		return hasUpdate(context, "" + moduleType);
	}

	/**
	 * A linear contains over the list. The key uses the runtime class of the activity, so a
	 * subclass gets its own flag, and getCanonicalName returns null for anonymous or local
	 * classes, which gives a key starting with null.
	 */
	public static boolean hasUpdate(Activity context, String moduleType){
		return hasUpdateModleList.contains((context.getClass().getCanonicalName()+"_"+moduleType));
	}

	public static void setUpdateStats(Activity context, int moduleType){
		setUpdateStats(context, "" + moduleType);
	}

	/**
	 * Checks before adding so that each key is stored at most once; two calls for the same
	 * activity class and module leave one entry.
	 */
	public static void setUpdateStats(Activity context, String moduleType){
		if(!hasUpdateModleList.contains((context.getClass().getCanonicalName()+"_"+moduleType))){
			hasUpdateModleList.add((context.getClass().getCanonicalName()+"_"+moduleType));
		}
	}

	/**
	 * Must run after preferences are saved and before code reads userId, password, imei or the UDP
	 * and registration fields. A stored UDP server replaces TT_UDP_SERVER only when it is
	 * non-empty, and a stored port replaces the default 8080 only when it is above zero, so 0 or a
	 * negative value keeps the previous port.
	 */
	public static void InitValue(Context context) {
		PreferencesManager pre = new PreferencesManager(context);
		userId = pre.getUserId("");
		password = pre.getUserPassword("");
		imei = Engine.getIMEI(context);
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			TT_UDP_SERVER = pre.getUDPMainServer();
		}
		if (pre.getUDPMainServerPort() > 0) {
			TT_UDP_PORT = pre.getUDPMainServerPort();
		}
		// All three registration numbers are replaced only when a UDP main server is stored;
		// otherwise the built-in numbers stay.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = pre.getRegToicpCMCC();
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pre.getRegToicpUNICOM();
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pre.getRegToicpTELECOM();
		}
		// The return value is dropped. The call fills MODULE_INTERFACE_SERVER so that later
		// readers of the field see a resolved value; if the field is already set, preferences are
		// not read again.
		getModuleInterfaceServer(context);
	}

	/**
	 * Resolves once. While MODULE_INTERFACE_SERVER is null or empty, it takes the stored HTTP main
	 * server or else falls back to ClientConfig.ModuleServer. Later changes to the stored server
	 * are ignored until the field is cleared back to an empty string.
	 */
	public static String getModuleInterfaceServer(Context context){
		if (StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getHttpMainServer().equalsIgnoreCase("")) {
				MODULE_INTERFACE_SERVER = pre.getHttpMainServer();
				if (!MODULE_INTERFACE_SERVER.contains("http")) {
					MODULE_INTERFACE_SERVER = "http://" + MODULE_INTERFACE_SERVER;
				}
			} else {
				MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}
		return MODULE_INTERFACE_SERVER;
	}

	/**
	 * Same lazy pattern as getModuleInterfaceServer, but it reads the central server preference,
	 * falls back to ClientConfig.Global_ServerDomain and caches in its own field.
	 */
	public static String getCentralInterfaceServer(Context context){
		if (StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getCentralServer().equalsIgnoreCase("")) {
				MAIN_INTERFACE_SERVER = pre.getCentralServer();
				if (!MAIN_INTERFACE_SERVER.contains("http")) {
					MAIN_INTERFACE_SERVER = "http://" + MAIN_INTERFACE_SERVER;
				}
			} else {
				MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}
		return MAIN_INTERFACE_SERVER;
	}

	/**
	 * Declared after the methods, but still set to empty strings during class loading, before any
	 * static method here can run; InitValue overwrites them.
	 */
	public static String userId = "";
	public static String password = "";
	public static String imei = "";

	/**
	 * Empty until the matching getter resolves them; an empty value is what tells a getter to
	 * resolve again.
	 */
	public static String MODULE_INTERFACE_SERVER = "";
	public static String MAIN_INTERFACE_SERVER = "";

	/**
	 * The relative paths below are concatenated from this value once at class load, so reassigning
	 * it later leaves them unchanged. They carry no host, and callers must prefix a server base.
	 */
	public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";

	public static String PUSH_BAIDU_BINGING = MAIN_INTERFACE_FOLDER + "/UpdateBaiduPushParams";
	public static String GET_THIRD_PART_CONFIG = MAIN_INTERFACE_FOLDER + "/GetThirdPartConfig";
	public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER + "/GetAppConfig";
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER + "/GetECClientParams";
	/**
	 * Unlike its neighbours this is already a full URL with ClientConfig.ModuleServer as its host,
	 * so it must not be prefixed again.
	 */
	public static String USER_LOGIN_AUTHORIZE = ClientConfig.ModuleServer + MAIN_INTERFACE_FOLDER + "/LoginAuthorize";
	public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER + "/RegistMobileClient";
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER + "/GetRegVerificationCode";
	public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER + "/SubmitAdviceToECECC";
	public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER + "/CheckClientVersion";
	public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER + "/SubmitSystemLog";
	public static String INTERFACE_SUBMITERRORLOG = MAIN_INTERFACE_FOLDER + "/AppLog";
	/**
	 * Stay empty and 8080 until InitValue finds stored overrides.
	 */
	public static String TT_UDP_SERVER = "";
	public static int TT_UDP_PORT = 8080;
	public static final int TT_UDP_LOGIN_INTERVAL = 20;
	public static final int TT_UDP_DELAYTIME = 10;
	public static final int TT_UDP_DETECT_INNERVAL = 30;
	public static final int TT_UDPCOMMAND_BIND = 1;
	/**
	 * Every response code is its command code with the top bit set: BIND 1 pairs with 0x80000001,
	 * and UNBIND 2 pairs with 0x80000002. Because the top bit is the sign bit, all response codes
	 * are negative ints.
	 */
	public static final int TT_UDPCOMMAND_BIND_RESP = 0x80000001;
	public static final int TT_UDPCOMMAND_UNBIND = 0x00000002;
	public static final int TT_UDPCOMMAND_UNBIND_RESP = 0x80000002;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 0x00000003;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = 0x80000003;
	public static final int TT_UDPCOMMAND_ACTIVE = 0x00000005;
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = 0x80000005;
	/**
	 * Payload format codes, a numbering separate from the command codes above.
	 */
	public static final int TT_UDPMSG_FORMAT_MESGRES = 0x0002;
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 0x0003;
	/**
	 * Action strings must match the sender and every receiver's intent filter exactly, so an edit
	 * has to reach both sides. As compile-time constants they are inlined into the classes that
	 * use them, and those classes need recompiling after a change.
	 */
	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec608188.udp_braodcast_action_active_resp";
	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec608188.udp_braodcast_action_bind";
	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec608188.udp_braodcast_action_bind_resp";
	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec608188.udp_braodcast_action_receivenms";

	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec608188.android.braodcast_action_send_msg_done";
	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec608188.android.braodcast_action_send_msg_fail";
	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec608188.android.braodcast_action_receive_msg";
	/**
	 * Paths with no host that need a server base in front; INTERFACE_GETFILE ends with fileid= so
	 * the file id is appended directly.
	 */
	public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent";
	public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS";
	public static String INTERFACE_GETFILE = "/PushA/File?fileid=";
	public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog";
	public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType";
	public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp";
	public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo";
	public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet";

	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";
	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";
	public static String INTERFACE_SENDF3 = "/SendA/SendF3";

	/**
	 * Built-in defaults that InitValue may replace from preferences.
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";

	public static String COVERA_INTERFACE_GETCOVERMESSAGE = "/Covera/GetCoverMessage";

	public static String PUSHB_INTERFACE_RECEIVENMS = "/PushB/ReceiveNMSContent";
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = "/PushB/ReceiveNMS";
	public static String PUSHB_INTERFACE_GETFILE = "/PushB/File?fileid=";
	public static String PUSHB_INTERFACE_UPLOADUSERLOG = "/PushB/SubmitUserLog";
	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = "/PushB/SyncMsgType";
	public static String PUSHB_INTERFACE_ASYNC_COMAPP = "/PushB/SyncCompanyApp";
	
	/**
	 * These start from /sys rather than from a module folder such as /PushB.
	 */
	public static String PUSHB_GET_NEWEST_MESSAGE = "/sys/notice/message/newest";
	public static String PUSHB_GET_NEWEST_UNREAD = "/sys/notice/message/unread";
	public static String PUSHB_GET_NEWSET_UNRECEIVE = "/sys/notice/message/unReceive";
	public static String PUSHB_GET_NEWEST_IS_RECEIVE = "/sys/notice/message/setReceive";
	public static String PUSHB_GET_NEWEST_SET_READED = "/sys/notice/message/setread";
	public static String PUSHB_GET_MESSAGE_LIST = "/sys/notice/message/list";
	
	public static String PUSHB_INTERFACE_GET_MSGTYPE = "/PushB/GetMsgTypeInfo";
	public static String PUSHB_INTERFACE_SET_MSGTYPE = "/PushB/MsgTypeSet";
	public static String PUSHB_INTERFACE_SyncPushNotification = "/PushB/SyncPushNotification";
	public static String PUSHB_INTERFACE_GetECParams = "/PushB/GetECParams";

	public static final int IPPUSH_FLAG_CLOSE = 0;
	public static final int IPPUSH_FLAG_OPEN = 1;
	/**
	 * The four folders with a leading slash follow a base without a trailing one. CSA, SHELLB and
	 * SHELLD have no leading slash so they can follow domainUrl, which ends in one; GetCsaUrl
	 * relies on this.
	 */
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";
	static final String SENDA_INTERFACE_FOLDER = "/SendA/";
	static final String CSA_INTERFACE_FOLDER = "Csa/";
	static final String SHELLB_INTERFACE_FOLDER = "shellb/";
	static final String SHELLD_INTERFACE_FOLDER = "shelld/";
	/**
	 * Ends with a question mark so callers append the query string directly.
	 */
	public static final String GET_AUTHORITY = ClientConfig.ModuleServer + "/frameworka/getecinfo?";
	/**
	 * domainUrl plus shellb/ plus getshellad, giving exactly one slash between base and folder.
	 */
	public static final String SHELLB_GET_GETSHELLD = domainUrl + SHELLB_INTERFACE_FOLDER + "getshellad";
	public static final String SHELLD_GET_GETSHELLD = domainUrl + SHELLD_INTERFACE_FOLDER + "getshellad";

	/**
	 * Message type states 0 to 2; open is 0, the same as an unset int.
	 */
	public static final int MSGTYPE_STATUS_OPEN = 0;
	public static final int MSGTYPE_STATUS_BLOCK = 1;
	public static final int MSGTYPE_STATUS_DELETE = 2;
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";
	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150;
	public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;
	public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;

	public static final int COMMON_MEG_EDIT = 0;
	public static final int MADE_NEW_EDIT = 1;

	/**
	 * Numeric order differs from declaration order. SEND_READED is 45, above SEND_FAIL at 40, and
	 * SEND_ARRIVED is 35, so any range comparison on these codes must allow for that.
	 */
	public static final int MSG_STATUS_WRITING = 10;
	public static final int MSG_STATUS_SENDING = 20;
	public static final int MSG_STATUS_SEND_DONE = 30;
	public static final int MSG_STATUS_SEND_ARRIVED = 35;
	public static final int MSG_STATUS_SEND_READED = 45;
	public static final int MSG_STATUS_SEND_FAIL = 40;
	public static final int MSG_STATUS_DOWNLOADING = 50;
	public static final int MSG_STATUS_DOWNLOAD_FAIL = 60;
	public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70;
	public static final int MSG_STATUS_DOWNLOAD_DONE = 80;
	public static final int MSG_STATUS_READED = 90;
	public static final int MSG_EDIT_TYPE_NEW = 0;
	public static final int MSG_EDIT_TYPE_DRAFT = 1;
	public static final int MSG_EDIT_TYPE_REPLY = 2;
	public static final int MSG_EDIT_TYPE_VIEW = 3;
	public static final int MSG_EDIT_TYPE_FORWARD = 4;

	public static final int DELETE_MSG_HOW_RECORDS = 100;
	public static final int DELETE_MSG_HOW_DATE = 15;
	public static final String TEMPPIC = "temp.jpg";
	public static final int NEW_EDIT_FILE_TYPE_PIC = 1;
	public static final int NEW_EDIT_FILE_TYPE_VOICE = 2;
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3;
	public static final int NEW_EDIT_FILE_TYPE_ATTA = 4;

	/**
	 * Reads App.CONTEXT while Constants is being initialized, so App.CONTEXT must be set before
	 * any member of this class is first used. A null there throws during class initialization, and
	 * the class then fails on every later use in the process.
	 */
	public static String PRIVATE_CATCHE_DIR = App.CONTEXT.getCacheDir().toString() + File.separator;
	public static String CATCHE_RECORD = PRIVATE_CATCHE_DIR + "snscRecord" + File.separator;
	public static String CATCHE_RECORD_VIDOE = PRIVATE_CATCHE_DIR + "snscRecordVidoe" + File.separator;
	/**
	 * Read once at class load. Every path below ends in File.separator so a file name can be
	 * appended directly; with SDCARD as /sdcard, TT_STORE is /sdcard/F3/ec608188v25/store/.
	 */
	public static String SDCARD = Environment.getExternalStorageDirectory().toString();
	/**
	 * Later fields use SDCARD and TT_ROOT by simple name, so they must stay textually below them
	 * or the class will not compile.
	 */
	public static final String TT_ROOT = SDCARD + File.separator + "F3"
			+ File.separator + "ec608188v25" + File.separator;
	public static final String TT_STORE = TT_ROOT + "store" + File.separator;
	/**
	 * TT_DOWNLOAD_ROOT and YY_ROOT are built from the same parts and hold the same text.
	 */
	public static final String TT_DOWNLOAD_ROOT =SDCARD + File.separator + "F3Download" + File.separator;
	public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;
	public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;
	public static final String TT_VOICE = TT_ROOT + "audio" + File.separator;
	public static final String TT_APK =TT_ROOT+ "apk"+File.separator;
	public static final String TT_COMPANY_APP_FOLDER = TT_ROOT+ "com_app"+File.separator;
	public static final String TT_HELP_FOLDER = TT_ROOT+ "help"+File.separator;
	public static final String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT+ "mp3File"+File.separator;
	public static final String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache" + File.separator;
	public static final String TT_LOCAL_CACHE = TT_STORE + "LocalCache" + File.separator;
	public static final String NEW_VIDEO = TT_ROOT + "new_video"+File.separator;
	public static final String NEW_VOICE = TT_ROOT + "new_voice"+File.separator;
	public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;
	public static final String TT_MUSIC = TT_ROOT + "music" + File.separator;
	/**
	 * Setting item codes step by ten, from 10 to 50.
	 */
	public static final int SETTING_ITEM_RECOMMEND = 10;
	public static final int SETTING_ITEM_SUGGEST = 20;
	public static final int SETTING_ITEM_UPDATE = 30;
	public static final int SETTING_ITEM_HELP = 40;
	public static final int SETTING_ITEM_ABOUT = 50;

	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec608188.android.braodcast_action_received_new_message";
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec608188.ASYNC_USER_SUCCESS";
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec608188.REFRESH_SETTING_LIST";
	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec608188.REFRESH_INBOX_LIST";
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec608188.REFRESH_INBOX_PROGRESS";
	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec608188.REFRESH_OUTBOX_LIST";
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec608188.android.braodcast_action_open_client";
	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec608188.REFRESH_COMPANYAPP_LIST";
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec608188.BROADCAST_SETTING_CHANGED";
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec608188.broadcast_refresh_nofigy";
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec608188broadcast_get_msgtype_success";
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec608188.broadcast_async_serverinfo_success";
	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec608188.BROADCAST_CREATED_ACTIVITY";
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec608188.refresh_inbox_list_byuser";
	/**
	 * Unlike the other actions this one has no package prefix, so a receiver must register exactly
	 * this bare name.
	 */
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";


	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec608188.android.braodcast_action_open_pushb";
	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec608188.android.braodcast_pushb_action_received_new_message";
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec608188.pushb.broadcast_get_msgtype_success";
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec608188.pushb.broadcast_refresh_icon";
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec608188.pushb.broadcast_refresh_nofigy";
	public static final String BROADCAST_PUSHB_REFRESH_NO_RECEIVER = "com.evdazo.tt.ec608188.pushb.broadcast_refresh_no_receiver";
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec608188.android.braodcast_pushb_action_receive_msg";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec608188.pushb.refresh_inbox_list";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec608188.pushb.refresh_inbox_list_byuser";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec608188.pushb.refresh_inbox_progress";
	
	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";
	/**
	 * Register status codes are not ordered by progress: success is 9, above virtual at 1 and
	 * invalid at 0.
	 */
	public static final int REGISTER_STATUS_SUCCESS = 9;
	public static final int REGISTER_STATUS_VIRTUAL = 1;
	public static final int REGISTER_STATUS_INVALID = 0;
	public static final int REGISTER_TYPE_FORCE = 1;
	public static final int REGISTER_TYPE_ADVICE = 2;
	public static final int REGISTER_TYPE_VIRTUAL = 3;
	public static final int TEST_CODE_SEND_DISTANCE = 180;
	public static final String METHOD_USERREGCLIENT = "UserRegClient";
	public static final String METHOD_GETUSERBYID = "GetUserByUID";
	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";

	public static final String METHOD_GETMESSAGES = "GetMessages";
	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";
	public static final String METHOD_SENDMESSAGE = "SendMessage";

	public static final String METHOD_GETCIRCLES = "GetCirclesList";
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";
	public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";
	public static final String CSA_GET_LEAVE_MESSAGE="getmessage";
	public static final String CSA_GET_CUSTOM_SERVICE="getcustomerservice";
	public static final String CSA_SEND_MESSAGE="sendmessage";
	public static final String CSA_UPLOAD_File="uploadfile";
	public static final String CSA_PUSH_MESSAGE="pushmessage";
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";
	public static final int COMPANYTYPE_ALL = 0;
	public static final int COMPANYTYPE_COMPANY = 1;
	public static final int COMPANYTYPE_PERSONAL = 2;
	public static final String METHOD_AUDIT_GETCONTACTS ="AuditUserList";
	public static final int LIST_VIEW_TYPE_ICON = 1;
	public static final int LIST_VIEW_TYPE_LIST = 0;
	public static final int COMPANY_APP_STATUS_NO_GET = 0;
	public static final int COMPANY_APP_STATUS_GOT = 10;
	public static final String GET_SHORT_LINK = "http://t.vendor.example/shorturl/create?";

	public static final String PROTOCOL_ADDRESS = "http://bo.vendor.example/Mod/BackOffice/web/SNSA/Agreement.html";
	public static final String	JOIN_CIRCLE = "JoinCircles";
	public static final String QUIT_CIRCLE = "QuitCircle";

	public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";


	public static final String SNSB_SERVER_PORT = "80";
	public static final String SNSC_SERVER_PORT = "80";

	public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
	public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN + "/UploadFile?ECID=608188";
	public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN + "/UploadVideo?ECID=608188";

	public static final String SNSC_SERVER_DOMAIN = domainUrl + "SNSC/api/";
	public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN + "/UploadFile?ECID=608188";
	public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN + "/UploadVideo?ECID=608188";

	/**
	 * Non-final, so callers may reassign it, but the two endpoints below were built from its first
	 * value and keep it.
	 */
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH + "GetVideoList";
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH + "SetVideoAction";

	public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl + "newsa/";
	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsContent";
	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetFile";
	/**
	 * A nested static class is initialized on its first use, not together with Constants, so its
	 * URLs take domainUrl as it stands at that moment.
	 */
	public static class getNewsB {
		public static final String module_newsb_INTERFACE_SERVER = domainUrl + "newsb/";
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER + "GetCatagory";
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER + "GetCarousel";
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER + "GetNewsListByPage";
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER + "GetNewsContent";
	}
	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";

	public static final String YY_ROOT =  SDCARD + File.separator + "F3Download"+ File.separator;
	public static final String YY_FILE = YY_ROOT + "file" + File.separator;
	public static final String YY_PICTURE = YY_ROOT + "picture" + File.separator;

	/**
	 * Interface fields are implicitly public static final, so these are constants.
	 */
	public interface Videoc {
		String HOME = "http://wxwap.vendor.example/video/video!listLayOut.action";
		String MODULE_VIDEOC_CATEGORY = "http://wxwap.vendor.example/video/category!list.action?";
		String MODULE_VIDEOC_DETAIL = "http://wxwap.vendor.example/video!getVideoDetail.action";
		String MODULE_VIDEOC_ROOT = "http://wxwap.vendor.example/";
	}
	/**
	 * Initialized on first use, like getNewsB. SHAREROOT and ecb_moduleType are mutable shared
	 * state, and ecb_moduleType is 0 until assigned.
	 */
	public static class getEcb {
		public static String SHAREROOT = ClientConfig.ModuleServer + "/EComB/detail.html?";
		public static int ecb_moduleType = 0;
		public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer + "/EComB/ashx/";

		public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer + "/EComB/WuLiu.html?";
		public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL + "Consultation.ashx";
		public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL + "AddAddress.ashx";
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductList.ashx";
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";

		/**
		 * Same endpoint text as MODULE_ECB_GET_HOME_BANNERLIST; CATEGORY_SHOPLIST matches
		 * SHOW_SHOPDETAIL, and GETGOODSANDMONEY matches ORDER_JIFENPAYALL.
		 */
		public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
		public static final String MODULE_ECB_CARD_DELETE = MODULE_ECB_BASE_URL + "ShoppingCarDelete.ashx";

		public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductByID.ashx";
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL + "Search.ashx";
		public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL + "GetProductinfoByID.ashx";
		public static final String MODULE_ECB_CATEGORY_LIST = MODULE_ECB_BASE_URL + "GetSortList.ashx";
		public static final String MODULE_ECB_CARD_ADD = MODULE_ECB_BASE_URL + "AddProToCar.ashx";
		public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL + "GetShoppingCar.ashx";
		public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL + "GetAttribute.ashx";
		public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL + "GetMyOrder.ashx";

		public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL + "GetOrderProductList.ashx";
		public static final String MODULE_ECB_LOGISTICS_PRICE = MODULE_ECB_BASE_URL + "GetFreightTemplate.ashx";
		public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL + "JiFenPay.ashx";
		public static final String MODULE_ECB_ORDER_JIFENPAYALL = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";
		public static final String MODULE_ECB_ORDER_VIP_PAY = MODULE_ECB_BASE_URL + "OrderSubmitAndVIP.ashx";
		public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL + "ShoppingCarSubmit.ashx";
		public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL + "GetOrder.ashx";


		public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";
		public static final String MODULE_ECB_PAY_ON_DELIVERY = MODULE_ECB_BASE_URL + "OrderPayOnDelivery.ashx";
		public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL + "AlipayTrade.ashx";
		public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer + "/EcomB/Order.html";
		public static final String MODUEL_ECB_QUIT_ORDER = ClientConfig.ModuleServer + "/EComB/ashx/CancelMyOrders.ashx";
		} 

	/**
	 * Loaded lazily like the other nested classes, reading domainUrl when first touched.
	 */
	public static class getPicA{
		public static final String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
		public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER + "GetCategory";
		public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER + "GetList";
		public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER + "GetDetailList";
		public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER + "AddCount";
	}	
	public static final String GET_ECA_FILE_PATH = domainUrl + "ecomA/GetFile";
	public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH + "GetCategory";
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH + "GetCarousel";
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH + "GetProductList";
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH + "GetProductDetail";
	/**
	 * Paths ending in = expect the caller to append the value; GET_ECA_COLLECT_PATH followed by 3
	 * asks for ModuleType=3.
	 */
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH + "ManageFavorites?ModuleType=";
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH + "GetFavorites";
	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH + "GetOrderList";
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH + "AddComplaints?ModuleType=";
	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH + "AddOrder?ModuleType=";
	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH + "alipay/Trade?orderid=";
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH + "GetOrderDetail";
	
	public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl + "ArticleC/GetMessageList";
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl + "WeiboA/Home/GetWeiboList"; 
	
	public static final String ARTICLED_GET_CONTENT = domainUrl + "ArticleD/GetSingleMessage";
	
	public static final String SHELLC_GET_CONTENT = domainUrl + "ShellC/GetShellAD";
	public static final String LBSA_INTERFACE_GETMAP = domainUrl + "lbsawap/list.htm?ecid=";
	public static final String SHAKEA_GET_CONTENT = domainUrl + "ShakeA/GetMessageContent";
	public static final String SHAKEA_GET_MESSAGE = domainUrl + "ShakeA/GetShakeMessage";
	public static final String TDCODEA_GET_MESSAGE = domainUrl + "TDCodeA/GetSingleMessage?msgid=";
	/**
	 * Relative path with no host, unlike the domainUrl-based fields around it.
	 */
	public static String GET_SNSC_ALL_AT_LIST="/snsc/api/GetUserRelations"; 
	/**
	 * Interface fields are implicitly final even without the keyword, so none of these can be
	 * reassigned; getCaptcha is base followed by getCaptcha.action.
	 */
	public interface Usercentre{
		public static String WEWAP_HOST_URL = "http://wxwap.vendor.example/";
		public static String WECHAT_HOST_URL = "http://wechat.vendor.example/";
		public static String CG5_HOST_URL = "http://b5.vendor.example/";
		public static String base = "http://wxwap.vendor.example/";
		public static String getCaptcha = base+ "getCaptcha.action";
		
	}
	/**
	 * Uses only params[0]. Further arguments are ignored, and a call with none throws
	 * ArrayIndexOutOfBoundsException. domainUrl is read at call time, so a reassigned domainUrl
	 * takes effect here: GetCsaUrl(CSA_SEND_MESSAGE, 12) yields domainUrl followed by
	 * Csa/sendmessage?ModuleType=12.
	 */
	public static String GetCsaUrl(String url, Object... params){
		return domainUrl + CSA_INTERFACE_FOLDER + url + "?ModuleType=" + params[0];
	}
}
