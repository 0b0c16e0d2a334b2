package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the vivo union SDK (sign-in and billing services are not rebuilt): a local account
 * signs in; a payment is unpaid (cancelled) unless a test has called payForTest(true); a paid
 * order stays unreported until reportOrderComplete names it.
 */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionStandIn";
    private static final String OPEN_ID = UUID.randomUUID().toString();
    private static final List<OrderResultInfo> unreported = new ArrayList<>();
    private static VivoAccountCallback accountCallback;
    private static boolean pays;
    private static int orders;

    /**
     * This stub's initialization only logs, and the context, app id and debug flag change nothing,
     * unlike the vivo SDK's initSdk, which sets the SDK up for that app.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i(TAG, "initSdk " + appId);
    }

    /** For tests only: whether the next payments are paid. */
    public static void payForTest(boolean pay) {
        pays = pay;
    }

    /**
     * The account's open id is drawn once per process, so each sign-in reports the same account,
     * and no vivo sign-in screen is shown.
     */
    public static void login(Activity activity) {
        Log.i(TAG, "login");
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, "signed in as " + OPEN_ID);
            if (accountCallback != null) {
                accountCallback.onVivoAccountLogin("vivo_user", OPEN_ID, "token-" + OPEN_ID);
            }
        });
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 order " + payInfo.getCpOrderNo() + " amount " + payInfo.getOrderAmount());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!pays) {
                Log.i(TAG, "order " + payInfo.getCpOrderNo() + " not paid");
                callback.onVivoPayResult(-1, new OrderResultInfo(payInfo.getCpOrderNo(), "", payInfo.getOrderAmount()));
                return;
            }
            OrderResultInfo result = new OrderResultInfo(payInfo.getCpOrderNo(), "T" + (++orders), payInfo.getOrderAmount());
            synchronized (unreported) {
                unreported.add(result);
            }
            Log.i(TAG, "order " + payInfo.getCpOrderNo() + " paid as " + result.getTransNo());
            callback.onVivoPayResult(0, result);
        });
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        final List<OrderResultInfo> missed;
        synchronized (unreported) {
            missed = new ArrayList<>(unreported);
        }
        if (!missed.isEmpty()) {
            Log.i(TAG, "missed orders: " + missed.size());
            new Handler(Looper.getMainLooper()).post(() -> handler.process(missed));
        }
    }

    public static void reportOrderComplete(List<String> transNoList, boolean verifySuccess) {
        for (String transNo : transNoList) {
            Log.i(TAG, "order complete: " + transNo);
            synchronized (unreported) {
                unreported.removeIf(order -> order.getTransNo().equals(transNo));
            }
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        Log.i(TAG, "exit dialog");
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show());
    }
}
