/*
 * Wraps the vivo union SDK for a game: it sets up the SDK, logs in, pays for an item chosen by its
 * index into SDKHelper.smsInfo, and reports delivered orders back by transaction number. Shared
 * state sits in static fields. Login fills mUid, setPay checks mUid and sets smsID, and
 * getOrderBean reads smsID to build the order that VivoSign turns into pay info. A pay result goes
 * to completeOrder on success and to SDKHelper.PayFailure on cancel or failure. ApplicationVivo
 * registers the handler that passes missed orders straight to reportOrderComplete.
 */
package talravo.smsPack;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VivoLogi {
    /**
     * Account uid from the last login callback; empty means not logged in, and setPay then asks
     * for a login instead of paying.
     */
    public static String mUid = "";
    public static VivoPayInfo mVivoPayInfo;
    /**
     * Index of the item being bought, kept static so getOrderBean and the pay callback read the
     * same row of SDKHelper.smsInfo.
     */
    public static int smsID;
    /**
     * Order number from the latest getOrderBean call, logged when the pay result arrives.
     */
    public static String cpPayOrderNumber;
    public static String cpOrderAmount;

    public static void ApplicationVivo(Context mContext){
        VivoUnionSDK.initSdk(mContext, APPConst.Vivo_APP_ID, false);
        VivoUnionSDK.registerMissOrderEventHandler(mContext, mMissOrderEventHandler);
    }
    /**
     * 处理漏单信息
     */
    public static MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> list) {
            Log.i("VivoLogin", "registerOrderResultEventHandler: orderResultInfos = " +list);
            checkOrder(list);
        }
    };

    /**
     * 回传漏单的订单号
     */
    public static void checkOrder(List<OrderResultInfo> orderResultInfoList) {
        // A null or empty list returns early, so the SDK is never called with nothing to report.
        if (orderResultInfoList == null || orderResultInfoList.isEmpty()) {
            return;
        }
        List<String> result = new ArrayList<>();

        // Only transaction numbers are kept; two missed orders give a two-element list sent in a
        // single report.
        for (int i = 0; i < orderResultInfoList.size(); i++) {
            result.add(orderResultInfoList.get(i).getTransNo());
        }
        reportOrderComplete(result);
    }
    private static void sendProp(OrderResultInfo orderResultInfo) {
        // Reports one order as verified, going straight to the two-argument overload without its
        // empty check.
        reportOrderComplete(Collections.singletonList(orderResultInfo.getTransNo()),true);
    }
    /**
     * 订单发货成功后需要对订单进行回传
     */
    public static void reportOrderComplete(List<String> transNoList) {
        // Same guard as checkOrder, for callers that pass a list directly.
        if (transNoList == null || transNoList.isEmpty()) {
            return;
        }
        VivoLogi.reportOrderComplete(transNoList, true);
    }

    public static void reportOrderComplete(List<String> transNoList, boolean verifySuccess) {
        // The list and flag go unchanged to the SDK; every caller in this class passes true.
        VivoUnionSDK.reportOrderComplete(transNoList, verifySuccess);
    }

    public static void Out(){
        // Shows the SDK exit dialog on the SDKHelper activity; a cancel does nothing, and only a
        // confirm finishes the activity and ends the process.
        VivoUnionSDK.exit(SDKHelper.instance, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                SDKHelper.instance.finish();
                System.exit(0);
            }
        });
    }

    public static void Login(){
        VivoUnionSDK.login(SDKHelper.instance);
        // The account callback is registered after the login call, and each Login call registers a
        // new one.
        VivoUnionSDK.registerAccountCallback(SDKHelper.instance, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                // The second callback argument becomes the uid that setPay checks and that
                // VivoSign sets as the ext uid.
                mUid= s1;
                Toast.makeText(SDKHelper.instance,"登录成功",Toast.LENGTH_SHORT).show();
                // Ads are started only from a successful login.
                VivoAds.AutoInterThread();
            }

            @Override
            public void onVivoAccountLogout(int i) {

            }

            @Override
            public void onVivoAccountLoginCancel() {

            }
        });

    }

    /**
     * 发起支付；未登录时先登录
     */
    public static void setPay(int tag) {
        // Without a uid the requested tag is dropped, so setPay must be called again after login.
        if(TextUtils.isEmpty(mUid)){
            Toast.makeText(SDKHelper.instance,"请先登录vivo帐号",Toast.LENGTH_SHORT).show();
            Login();
        }else {
            // Tags outside 0 to smsInfo.length-1 return silently; with three rows, both 3 and -1
            // do nothing.
            if(tag >= SDKHelper.smsInfo.length || tag < 0) {
                return;
            }
            smsID=tag;
            // The order and pay info are built inside the runnable, so smsID is read when it runs
            // on the UI thread.
            SDKHelper.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid,getOrderBean());
                    VivoUnionHelper.payV2(SDKHelper.instance, vivoPayInfo, new VivoPayCallback() {
                        @Override
                        public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {
                            Log.i("VIVO_yyb", "onVivoPayResult: "+orderResultInfo.getTransNo());
                            Log.i("VIVO_yyb", "CpOrderNumber: "+cpPayOrderNumber);
                            // 0 is success, and -1 (cancel) and other codes report a failure; -100
                            // only shows a message with no failure callback, because the order may
                            // still have gone through.
                            if (resultCode == 0) {
                                Toast.makeText(SDKHelper.instance, "支付成功", Toast.LENGTH_SHORT).show();
                                //完成支付拿订单号完成订单
                                completeOrder(orderResultInfo);
                            } else if (resultCode == -1) {
                                Toast.makeText(SDKHelper.instance, "取消支付", Toast.LENGTH_SHORT).show();
                                SDKHelper.PayFailure(smsID);
                            } else if (resultCode == -100) {
                                Toast.makeText(SDKHelper.instance, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SDKHelper.instance, "支付失败", Toast.LENGTH_SHORT).show();
                                SDKHelper.PayFailure(smsID);
                            }
                        }
                    });

                }
            });
        }

    }

    /**
     * 支付成功后发放商品，并使用transNo回传订单
     */
    public static void completeOrder(OrderResultInfo resultInfo) {
        // Both checks return true, so every success result grants the item through PaySuccess and
        // then reports its transaction number.
        if (isPaySuccess()) {
            SDKHelper.PaySuccess(smsID);
            if (isReceiveProduct()) {
                /**
                 * 回传订单号
                 */
                reportOrderComplete(Collections.singletonList(resultInfo.getTransNo()));
            }
        }
    }

    /**
     * 按当前计费点生成订单信息
     */
    public static OrderBean getOrderBean() {
        // The current time in milliseconds, as a decimal string, becomes the order number.
        cpPayOrderNumber =String.valueOf(System.currentTimeMillis());

        // Each smsInfo row holds amount, description and name at indexes 0, 1 and 2.
        cpOrderAmount = SDKHelper.smsInfo[smsID][0];
        String  productDesc =SDKHelper.smsInfo[smsID][1];
        String  productName =SDKHelper.smsInfo[smsID][2];
        OrderBean orderBean = new OrderBean(cpPayOrderNumber, "扩展参数", "http://urlurlurl", cpOrderAmount,
                productDesc, productName, getRoleInfoBean());
        return orderBean;
    }


    /**
     * 获取角色信息（固定占位值）
     */
    public static RoleInfoBean getRoleInfoBean() {
        // Every order gets these same fixed strings, and they are both signed and sent, so
        // changing them changes both sides together.
        return new RoleInfoBean("用户余额", "用户vip等级", "用户角色等级", "工会", "角色ID", "角色名", "区服信息");
    }


    private static boolean isPaySuccess() {
        return true;
    }

    private static boolean isReceiveProduct() {
        return true;
    }


}
