/*
 * Builds and sends the membership-card requests of the personal centre. Most public methods fill a
 * HashMap with the fixed client and ecid entries plus their own fields, serialise it to JSON with
 * Gson, and hand it to HttpManager.postAsync with the caller's callback and tag, so results arrive
 * only through that callback. postWithRsa, savePayPwd and payOfflineConsumeOrder instead encrypt
 * the JSON bytes with PUBLIC_KEY and post the cipher bytes, and getPurchaseBalanceInfoNew adds an
 * MD5 signature field. The only shared state is the constant host, page size and key. Requests
 * posted with a tag can be dropped together through destroyAllTask, while createAliPayUrl and
 * viewCardDetail only build URLs rather than posting.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.MD5Utils;
import com.evdazo.f3.android.util.RSAUtils;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec608188.android.R;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * Holds only static methods and constants, so nothing is kept between calls and no instance or
 * setup is needed before calling any method.
 */
public class McNetController {

    /**
     * Sent as the pageSize field by getShops, getOrderHistory, getPointHistory and
     * getExperienceHistory; it is a string because every value in the request maps is a string.
     */
    private static final String PAGE_SIZE = "10";//分页请求时，默认每页获取10条

    /**
     * 服务器地址
     */
    private static final String HOST_ADDRESS = "https://mc-api.example/";

    /**
     * 服务器提供的公钥
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDsiBdCx1KOXsYyVCnukPWb15QeqpmtMrF6POd8hd0NGS3igUjPzOlhpJMn+pwoL/pzx55//SYrqM229g2hwQUHCjsefG3toeCuNJCiIbMAxKDe31W+3nKvVBq0tEwIQd8TWw4bgN/avpVaZKY3afFR9OegtRfcVjiX3AnRsaw8cQIDAQAB";

    /**
     * 根据Tag取消网络请求
     *
     * @param tag
     */
    public static void destroyAllTask(Object tag) {
        // Hands the tag to HttpManager.cancelTag; it is the same object each method below passes
        // to postAsync, so a screen that posted with itself as tag can drop its pending requests
        // with one call from onDestroy.
        HttpManager.cancelTag(tag);
    }

    //===============================================
    //会员卡列表相关功能接口
    //===============================================

    /**
     * RSA加密http访问
     *
     * @param url
     * @param str
     * @param resultCallback
     * @param tag
     * @throws Exception
     */
    public static void postWithRsa(String url, String str, HttpManager.ResultCallback resultCallback,
                                   Object tag) throws Exception {
        // The string is turned into bytes with the platform default charset and encrypted with
        // PUBLIC_KEY; if RSAUtils throws, the exception leaves through the declared Exception and
        // nothing is posted.
        byte[] E_params = RSAUtils.encryptByPublicKey(str.getBytes(),//加密param
                PUBLIC_KEY);
        // Uses the byte-array overload of postAsync, so the body is the raw cipher bytes rather
        // than JSON text, and the server has to decrypt it before it can read any field.
        HttpManager.postAsync(url, E_params, resultCallback, tag);
    }

    /**
     * 得到支付宝的链接
     *
     * @param orderId 订单号
     */
    public static String createAliPayUrl(String orderId) {

        // Only builds the URL and sends nothing. The same client and ecid values that the other
        // methods put in their JSON bodies go into the query string here.
        String url = HOST_ADDRESS + "app/mc_recharge!alipayOrder";
        StringBuilder sb = new StringBuilder(url);

        sb.append("?client=").append("android");
        sb.append("&ecid=").append("608188");
        // orderId is appended verbatim without encoding, so it must already be URL-safe; for
        // orderId "A1" the result is HOST_ADDRESS followed by
        // "app/mc_recharge!alipayOrder?client=android&ecid=608188&orderId=A1".
        sb.append("&orderId=").append(orderId);

        return sb.toString();
    }

    /**
     * 获取查询会员卡列表的时候的相关参数
     *
     * @param userId
     * @param resultCallback
     * @param tag
     */
    public static void getInitData(String userId, final HttpManager.ResultCallback resultCallback, Object tag) {
        // The user is sent under the key termuserId, not userId; key names differ between actions,
        // so each map's keys must match its server action exactly.
        String URL_MC_GET_INIT_DATA = HOST_ADDRESS + "app/mc_card_set!initCardSet.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("termuserId", userId);
        Gson gson = new Gson();
        // Gson writes the map as one flat JSON object, such as
        // {"client":"android","ecid":"608188","termuserId":"42"}. Key order follows HashMap
        // iteration and is not fixed, and under Gson's default settings an entry whose value is
        // null is left out of the JSON.
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getInitData Params: " + paramStr);
        HttpManager.postAsync(URL_MC_GET_INIT_DATA, paramStr, resultCallback, tag);
    }


    /**
     * 获取验证码
     *
     * @param phone
     * @param resultCallback
     * @param tag
     * @param operType       操作类型
     */
    public static void getCaptcha(String phone, final HttpManager.ResultCallback resultCallback, Object tag,
                                  int operType) {
        String CAPTCHA_URL = HOST_ADDRESS + "app/captcha!getCaptcha.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        // operType arrives as an int and is sent as its decimal string, so 4 becomes "4"; getCard
        // fills the same field with a fixed "4".
        mapParams.put("operType", String.valueOf(operType));
        mapParams.put("phone", phone);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(CAPTCHA_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取会员卡
     *
     * @param cardSetId      会员卡列表的ID
     * @param mcMemberId     会员ID
     * @param phone          手机号
     * @param captchaCode    验证码
     * @param resultCallback
     * @param tag
     */
    public static void getCard(String cardSetId, String mcMemberId, String phone, String captchaCode,
                               final HttpManager.ResultCallback resultCallback, Object tag) {
        String AUTO_LOGIN_URL = HOST_ADDRESS + "app/mc_member!getCard.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("cardSetId", cardSetId);
        mapParams.put("phone", phone);
        mapParams.put("captchaCode", captchaCode);
        // operType is fixed here rather than passed in, and the phone number is sent twice, as
        // phone and again as membername.
        mapParams.put("operType", "4");
        mapParams.put("membername", phone);
        // The mcMemberId parameter travels under the key memberId.
        mapParams.put("memberId", mcMemberId);//会员ID
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getCard Params: " + paramStr);
        HttpManager.postAsync(AUTO_LOGIN_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取会员卡说明信息
     *
     * @param cardSetId
     * @param resultCallback
     * @param tag
     */
    public static void getManual(String cardSetId, final HttpManager.ResultCallback resultCallback,
                                 Object tag) {
        String MANUAL_URL = HOST_ADDRESS + "app/mc_card_set!getExplain.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("cardSetId", cardSetId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getManual Params: " + paramStr);
        HttpManager.postAsync(MANUAL_URL, paramStr, resultCallback, tag);
    }

    /**
     * 请求商户的列表
     *
     * @param memberId       会员卡ID(CardSetID)
     * @param resultCallback
     * @param tag
     */
    public static void getShops(String memberId, final HttpManager.ResultCallback resultCallback,
                                Object tag) {
        String SHOPS_URL = HOST_ADDRESS + "app/mc_store!page.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        // Always asks for page 1 with PAGE_SIZE entries, so repeated calls never move past the
        // first 10 shops; MemberShipCartShopsUI reads only the total count from the reply.
        mapParams.put("curPage", "1");//每次请求都请求第一页
        mapParams.put("pageSize", PAGE_SIZE);
        // The parameter named memberId is sent under the key cardSetId, so callers must pass the
        // card set ID in it.
        mapParams.put("cardSetId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getShops Params: " + paramStr);
        HttpManager.postAsync(SHOPS_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取会员个人信息
     *
     * @param userId
     * @param memberId
     * @param resultCallback
     * @param tag
     */
    public static void getProfile(String userId, String memberId,
                                  final HttpManager.ResultCallback resultCallback,
                                  Object tag) {
        // Action paths are used exactly as written: some end in .action and others, like this one,
        // do not, and each must match its server action.
        String PROFILE_URL = HOST_ADDRESS + "app/mc_member!getProfile";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("userId", userId);
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->getProfile Params: " + paramStr);
        HttpManager.postAsync(PROFILE_URL, paramStr, resultCallback, tag);
    }

    /**
     * 提交用户信息
     *
     * @param name
     * @param remark
     * @param mobile
     * @param captcha
     * @param memberId
     * @param resultCallback
     * @param tag
     */
    public static void submitProfile(String name, String remark, String mobile, String captcha, String memberId,
                                     final HttpManager.ResultCallback resultCallback,
                                     Object tag) {
        // The captcha code goes out in the same request as the new name, remark and mobile. The
        // map keys carry a member prefix that the parameter names lack.
        String PROFILE_URL = HOST_ADDRESS + "app/mc_member!saveProfile";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        mapParams.put("memberName", name);
        mapParams.put("memberRemark", remark);
        mapParams.put("memberMobile", mobile);
        mapParams.put("captchaCode", captcha);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->submitProfile Params: " + paramStr);
        HttpManager.postAsync(PROFILE_URL, paramStr, resultCallback, tag);
    }

    /**
     * 提交用户名称信息
     *
     * @param name
     * @param memberId 会员ID
     * @param resultCallback
     * @param tag
     */
    public static void saveUserName(String name, String memberId,
                                    final HttpManager.ResultCallback resultCallback,
                                    Object tag) {
        // Sends a subset of submitProfile's fields under the same key names, memberId and
        // memberName, to a separate action and without any captcha field.
        String SAVENAME_URL = HOST_ADDRESS + "app/mc_member!saveMemberName";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        mapParams.put("memberName", name);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        LogManager.d("UI--->submitProfile Params: " + paramStr);
        HttpManager.postAsync(SAVENAME_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取会员账户余额
     *
     * @param memberId       会员ID
     * @param resultCallback
     * @param tag
     */
    public static void getMineBalance(String memberId,
                                      final HttpManager.ResultCallback resultCallback,
                                      Object tag) {
        // Only memberId identifies the account; no user ID is sent with this request.
        String BALANCE_URL = HOST_ADDRESS + "app/mc_member!getAccountBalance";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(BALANCE_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取充值和消费记录的列表
     *
     * @param curPage
     * @param memberId
     * @param type           记录类型
     * @param resultCallback
     * @param tag
     */
    public static void getOrderHistory(int curPage,
                                       String memberId,
                                       String type,
                                       final HttpManager.ResultCallback resultCallback,
                                       Object tag) {
        String ORDER_HISTORY_URL = HOST_ADDRESS + "app/mc_recharge!listRechargeRecord";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        // type is passed through unchanged as a string, and curPage is converted, so curPage 3 is
        // sent as "3" alongside pageSize "10".
        mapParams.put("type", type);
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(ORDER_HISTORY_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取积分历史
     *
     * @param curPage
     * @param memberId
     * @param resultCallback
     * @param tag
     */
    public static void getPointHistory(int curPage,
                                       String memberId,
                                       final HttpManager.ResultCallback
                                               resultCallback,
                                       Object tag) {
        String POINT_HISTORY_URL = HOST_ADDRESS + "app/mc_point_log!listPointLog";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        // Same paging fields as getOrderHistory but with no type field.
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(POINT_HISTORY_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取经验历史
     *
     * @param curPage
     * @param memberId
     * @param resultCallback
     * @param tag
     */
    public static void getExperienceHistory(int curPage,
                                            String memberId,
                                            final HttpManager.ResultCallback resultCallback,
                                            Object tag) {
        String EXPERIENCE_HISTORY_URL =
                HOST_ADDRESS + "app/mc_experience_level!listExperience";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        // curPage is supplied by the caller, unlike getShops, so the screen keeps track of which
        // page to ask for next.
        mapParams.put("curPage", String.valueOf(curPage));
        mapParams.put("pageSize", PAGE_SIZE);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(EXPERIENCE_HISTORY_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取充值页面初始化数据
     *
     * @param resultCallback
     * @param tag
     */
    public static void getInitRechargeData(final HttpManager.ResultCallback resultCallback,
                                           Object tag) {
        String INIT_RECHARGE_URL =
                HOST_ADDRESS + "app/mc_recharge!getInitRechargeInfo";
        // Only the fixed client and ecid entries are sent, so the request carries no user or
        // member identity.
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(INIT_RECHARGE_URL, paramStr, resultCallback, tag);
    }

    /**
     * 提交充值订单
     *
     * @param rechargePointSetId
     * @param memberId
     * @param resultCallback
     * @param tag
     */
    public static void submitRechargeOrder(String rechargePointSetId,
                                           String memberId,
                                           final HttpManager.ResultCallback resultCallback,
                                           Object tag) {
        String RECHARGE_ORDER_URL =
                HOST_ADDRESS + "app/mc_recharge!submitRechargeOrder";
        final HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("rechargePointSetId", rechargePointSetId);
        mapParams.put("memberId", memberId);
        // payMethod is always "1" for orders submitted through this method; callers cannot choose
        // another value.
        mapParams.put("payMethod", "1");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(RECHARGE_ORDER_URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取等级
     *
     * @param cardSetId
     * @param resultCallback
     * @param tag
     */
    public static void getExperienceLever(String cardSetId,
                                          final HttpManager.ResultCallback resultCallback,
                                          Object tag) {
        String URL =
                HOST_ADDRESS + "app/mc_experience_level!page.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        // Keyed by cardSetId, unlike the history requests above, which are keyed by memberId.
        mapParams.put("cardSetId", cardSetId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取未处理的线下帐户充值订单
     *
     * @param userId
     * @param resultCallback
     * @param tag
     */
    public static void getNoHanderOrder(String userId,
                                        final HttpManager.ResultCallback resultCallback,
                                        Object tag) {
        String URL =
                HOST_ADDRESS + "app/mc_recharge!getWaitForConsumeOrder";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        // Sent as userId here, while getInitData and getModuleRights send the same kind of value
        // as termuserId.
        mapParams.put("userId", userId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取等级权益信息
     *
     * @param resultCallback
     * @param tag
     */
    public static void getGradeRights(final HttpManager.ResultCallback resultCallback,
                                      Object tag) {
        String URL =
                HOST_ADDRESS + "app/mc_module_rights!getGradeRights";
        // Like getInitRechargeData, it sends no user or member field.
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(URL, paramStr, resultCallback, tag);
    }

    /**
     * 保存会员支付密码
     *
     * @param resultCallback
     * @param tag
     */
    public static void savePayPwd(String userId, String pwd, String pwdConfirm,
                                  String captcha, final HttpManager.ResultCallback resultCallback,
                                  Object tag) throws Exception {
        String URL =
                HOST_ADDRESS + "app/mc_member!savePayPassword";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("userId", userId);
        mapParams.put("payPassword", pwd);
        mapParams.put("confirmPayPassword", pwdConfirm);
        mapParams.put("captchaCode", captcha);

        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        // Repeats postWithRsa's steps inline, so the payment password fields are sent only as RSA
        // cipher bytes. Any encryption error propagates to the caller through the declared
        // Exception, and nothing is posted.
        byte[] E_params = RSAUtils.encryptByPublicKey(paramStr.getBytes(),//加密param
                PUBLIC_KEY);
        // Byte-array overload, as in postWithRsa; the body is not JSON text.
        HttpManager.postAsync(URL, E_params, resultCallback, tag);
    }

    /**
     * 获取账户余额,钱包里面的钱
     *
     * @param userId
     * @param orderType
     * @param resultCallback
     * @param tag
     */
    public static void getPurchaseBalanceInfo(String userId,
                                              int orderType,
                                              final HttpManager.ResultCallback resultCallback,
                                              Object tag) {
        String URL =
                HOST_ADDRESS + "app/mc_purchase_use!init.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("termuserId", userId);
        // orderType is sent as its decimal string, so 2 becomes "2", next to termuserId.
        mapParams.put("orderType", String.valueOf(orderType));
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取账户余额,钱包里面各种币的金额
     *
     * @param userId
     * @param shouldPayMoney 金额
     * @param orderType
     * @param resultCallback
     * @param tag
     */
    public static void getPurchaseBalanceInfoNew(String userId, String shouldPayMoney,
                                                 int orderType,
                                                 final HttpManager.ResultCallback resultCallback,
                                                 Object tag) throws NoSuchAlgorithmException {
        String URL = HOST_ADDRESS + "app/mc_purchase_use!getPayConfig";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("userId", userId);
        mapParams.put("shouldPayMoney", shouldPayMoney);
        // The signature is computed over the map before the signature entry is added, so exactly
        // client, ecid, userId and shouldPayMoney are signed. Any field put into the map after
        // this line would be sent unsigned.
        String signStr = MD5Utils.md5Signature(mapParams);

        // A null or empty result becomes "", so the signature key is always present in the JSON
        // rather than dropped by Gson as a null value.
        if (StringUtil.isNullOrEmpty(signStr))
            signStr = "";

        mapParams.put("signature", signStr);

        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(URL, paramStr, resultCallback, tag);
    }

    //===========================================================
    //会员卡模块
    //===========================================================

    /**
     * 获取模块等级权益
     *
     * @param userId
     * @param resultCallback
     * @param tag
     */
    public static void getModuleRights(String userId,
                                       final HttpManager.ResultCallback resultCallback,
                                       Object tag) {
        String URL =
                HOST_ADDRESS + "app/mc_module_rights!getLevelRightsByMember.action";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        // termuserId again, not userId, for this action.
        mapParams.put("termuserId", userId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(URL, paramStr, resultCallback, tag);
    }

    /**
     * 获取线下消费记录的详情
     *
     * @param memberId
     * @param orderId
     * @param resultCallback
     * @param tag
     */
    public static void getBalanceOrderDetail(String memberId, String orderId,
                                             final HttpManager.ResultCallback resultCallback,
                                             Object tag) {
        String URL =
                HOST_ADDRESS + "app/mc_recharge!getRechargeDetail";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        // The orderId parameter travels under the plain key id, the same as in
        // payOfflineConsumeOrder.
        mapParams.put("id", orderId);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        HttpManager.postAsync(URL, paramStr, resultCallback, tag);
    }

    //线下消费支付
    public static void payOfflineConsumeOrder(String memberId, String orderId,
                                              String pwd,
                                              String ecname,
                                              String moduleType,
                                              final HttpManager.ResultCallback resultCallback,
                                              Object tag) {
        // The whole body, payPassword included, goes through postWithRsa, so it is posted as RSA
        // cipher bytes rather than JSON text.
        String URL =
                HOST_ADDRESS + "app/mc_recharge!payOfflineConsumeOrder";
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("client", "android");
        mapParams.put("ecid", "608188");
        mapParams.put("memberId", memberId);
        mapParams.put("id", orderId);
        mapParams.put("payPassword", pwd);
        mapParams.put("moduleType", moduleType);
        mapParams.put("ecname", ecname);
        Gson gson = new Gson();
        String paramStr = gson.toJson(mapParams);
        try {
            // Unlike savePayPwd, which throws, an encryption failure is caught here. It is passed
            // to the callback's onError with a null Request on the calling thread, so callers see
            // it on the same path as a network error; with a null callback it is only printed.
            postWithRsa(URL, paramStr, resultCallback, tag);
        } catch (Exception e) {
            e.printStackTrace();
            if (resultCallback != null) {
                resultCallback.onError(null, e);
            }
        }
    }

    public static void viewCardDetail(Context context, String cardSetId, int cardType) {

        StringBuilder sb = new StringBuilder();
        // Uses its own host rather than HOST_ADDRESS. cardType is appended as a decimal, so
        // cardSetId "7" with cardType 2 gives the query "?cardSetId=7&ecid=608188&type=2".
        sb.append("http://mc-wap.example/").append("wx/mc_weixin!memberExplain.action").append("?cardSetId=").append(cardSetId).append("&ecid=").append("608188").append("&type=").append(cardType);

        // Nothing is posted here; the finished URL goes to Engine.viewUrl with the
        // membership_card_explain string as title, which is why a Context is required.
        Engine.viewUrl(context, sb.toString(), context.getString(R.string.membership_card_explain));
    }

    /**
     * 传参数传入指定值，完成RSA加密：params-->RSA-->Base64
     */
    public static String rsaEncodeByPubKeyBase64(String param) {
        // Stays null when encryption throws, so callers get null instead of an exception and have
        // to check for it.
        String params_Base64 = null;
        try {
            //使用RSA加密参数param
            byte[] E_params = RSAUtils.encryptByPublicKey(param.getBytes(),//加密param
                    McNetController.PUBLIC_KEY);//传入服务器的公钥

            // Base64.DEFAULT inserts line breaks into long output, so the returned text can
            // contain newlines.
            params_Base64 = Base64.encodeToString(E_params, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return params_Base64;
    }
}
