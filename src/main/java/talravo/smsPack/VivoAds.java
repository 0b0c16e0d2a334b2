/*
 * Wraps an Android ad SDK behind static helpers that the rest of the app calls to show rewarded
 * videos, interstitials, banners and a floating icon on the activity held in SDKHelper.instance.
 * ApplicationVivo must run first to set up the ad managers. init then checks runtime permissions
 * and, once the two it treats as necessary are granted, sets isInit, which gates the timed
 * interstitial thread. Most show methods build a fresh ad object, store it in a static field
 * before loading so that its listener can reach it, and show it from the ready callback. On load
 * failure most of them fall back to an older API: reward video to legacy video, video interstitial
 * to image interstitial to legacy interstitial, and unified banner to legacy banner.
 */
package talravo.smsPack;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.qq.e.comm.managers.GDTADManager;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import cool.uuu.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class VivoAds {

    private static final String TAG = "InterstialActivity";
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only acts on results
     * that carry this value.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * Scratch list rebuilt on each permission check; it is cleared first so that permissions
     * granted since the last check are not requested again.
     */
    private static List<String> mNeedRequestPMSList = new ArrayList<>();

    /**
     * Params last built by showInterVideo and showNewInter; each call overwrites its own field.
     */
    private static AdParams videoAdParams;
    private static AdParams imageAdParams;

    /**
     * Set by finishInit once the permissions allow it; while this is false the auto interstitial
     * loop shows nothing.
     */
    public static boolean isInit=false;
    /**
     * Set only by ApplicationVivo; init returns without doing anything until it is true.
     */
    public static boolean isAllInit=false;
    public static boolean isReady=false;
    /**
     * Pass counter for the AutoInterThread loop, reset to 0 each time the thread is started, so a
     * value of 1 marks the first pass.
     */
    private static int autoInterPass;
    /**
     * Ad objects are kept in static fields because their anonymous listeners read these fields to
     * show the ad once loading finishes; each show call replaces the previous reference.
     */
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Shared by showInterVideo and showNewInter, so the image fallback replaces the video ad
     * stored here.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    private static VivoVideoAd mVivoVideoAd;

    private static UnifiedVivoFloatIconAd unifiedVivoFloaticonAd;
    private static VivoInterstitialAd mVivoInterstitialAd;
    /**
     * Legacy banner; while it is non-null BannerInit returns early, and closeAD clears it.
     */
    public static VivoBannerAd mVivoBanner = null;
    /**
     * Last requested banner placement; it is compared with SDKHelper.Banner_BOTTOM when a banner
     * view is laid out, and setBannerVisable reuses it.
     */
    public static int banner_position = SDKHelper.Banner_TOP;
    public static int banner_left = 0;

    /**
     * Initialises both ad managers with the same app ID and turns on SDK logging, then sets
     * isAllInit so that init may proceed; it must run before init.
     */
    public static void ApplicationVivo(Context context){
        VivoAdManager.getInstance().init(MyApplication.getAppContext(), APPConst.SP_APP_ID);
        GDTADManager.getInstance().initWith(context, APPConst.SP_APP_ID);
        VOpenLog.setEnableLog(true);
        isAllInit=true;
    }

    /**
     * Entry point after ApplicationVivo. On Android 6.0 (API 23) and later, where permissions are
     * granted at runtime, it checks them and may request them. On older versions they are granted
     * at install, so init completes at once.
     */
    public static void init() {
        if(!isAllInit) return;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            finishInit();
        }
    }

    /**
     * Marks the SDK usable; calling it more than once has no further effect.
     */
    public static void finishInit(){
        if(!isInit) {
            isInit = true;
        }
    }

    /**
     * Starts a background thread that calls FileDown.showInters every FileDown.GetMoreAutoThread()
     * seconds, from the second pass on, while isInit is true; a setting of 0 or less disables it.
     * Each call starts another thread that loops without end.
     */
    public static void AutoInterThread(){
        if(FileDown.GetMoreAutoThread()<=0) return;

        autoInterPass= 0;
        // Converts seconds to milliseconds for Thread.sleep. A setting of 30 gives 30000 ms: pass
        // 1 at t=0 is skipped, pass 2 shows at 30 s, pass 3 at 60 s, and so on.
        long timeInterval=FileDown.GetMoreAutoThread()*1000;
        Runnable runnable = new Runnable() {
            public void run() {
                // The loop has no exit; an interrupt is only logged, and the next pass starts at
                // once without the full wait.
                while(true){
                    autoInterPass=autoInterPass+1;

                    try {
                        // 首轮跳过，之后每隔一个间隔弹一次插屏
                        if(isInit && autoInterPass>1) {
                            System.out.println("Hello, CCC");
                            FileDown.showInters();
                        }
                        Thread.sleep(timeInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Thread thread = new Thread(runnable);// 将runnable对象加入到Thread当中
        thread.start();            // 启动线程
    }

    // 检查并请求权限
    private static void checkAndRequestPermissions() {
        // Collects which of four permissions are still missing. If none are missing, or the two
        // checked by hasNecessaryPMSGranted are already granted, init completes without a prompt.
        // Otherwise every missing permission is asked for in one request, and completion is left
        // to onRequestPermissionsResult. Example: with only calendar and location missing, init
        // completes and neither is requested.
        mNeedRequestPMSList.clear();

        // SDKHelper.instance serves both as the context for these checks and as the activity that
        // shows the request dialog.
        if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (mNeedRequestPMSList.size() == 0) {
            finishInit();
        } else {
            if (hasNecessaryPMSGranted()) {
                finishInit();
            } else {
                // toArray fills the presized array, which gives the String[] that
                // requestPermissions needs.
                String[] temp = new String[mNeedRequestPMSList.size()];
                mNeedRequestPMSList.toArray(temp);
                ActivityCompat.requestPermissions(SDKHelper.instance, temp, REQUEST_PERMISSIONS_CODE);
            }
        }
    }

    /**
     * Handles the answer to the request made in checkAndRequestPermissions. It rechecks the grants
     * instead of reading grantResults, so only phone state and external storage matter. If either
     * of them is denied, isInit stays false and no auto interstitial is shown.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                finishInit();
            }
        }
    }

    /**
     * Only these two of the four requested permissions are required; calendar and location may be
     * denied without blocking init.
     */
    private static boolean hasNecessaryPMSGranted() {
        if (ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(SDKHelper.instance, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    /**
     * Loads a rewarded video from the unified API and shows it as soon as it is ready. On load
     * failure it retries the same position ID through showOldVideo.
     */
    public static void showNewVideo(){
        AdParams.Builder builder = new AdParams.Builder(SDKHelper.SP_Vidio_ID);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        AdParams vadParams = builder.build();

        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(SDKHelper.instance, vadParams, new UnifiedVivoRewardVideoAdListener() {
            //广告加载成功
            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                showTip("广告加载成功");
                // The field is assigned before loadAd is called below, so it holds this ad when
                // this callback fires.
                vivoRewardVideoAd.showAd(SDKHelper.instance);
            }

            //广告加载失败
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
                showTip("广告加载失败:" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());

                // Falls back to the legacy video API; the failed unified ad stays in
                // vivoRewardVideoAd until the next call replaces it.
                showOldVideo();
            }

            //广告展示点击
            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                showTip("广告被点击");
            }

            //广告展示
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                showTip("广告展示成功");
            }

            //广告关闭
            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                showTip("广告被关闭");
            }

            //广告激励验证
            @Override
            public void onRewardVerify() {
                showTip("视频奖励发放");
                // The reward is granted only here, not on close or completion, so closing the
                // video early earns nothing.
                SDKHelper.getVidioSuccess(SDKHelper.vivo_vidio_id);
            }
        });

        //设置视频播放监听
        vivoRewardVideoAd.setMediaListener(new MediaListener() {
            //视频开始播放
            @Override
            public void onVideoStart() {
                Log.i(TAG, "onVideoStart");
                showTip("开始播放视频广告");

            }
            //视频暂停
            @Override
            public void onVideoPause() {
                Log.i(TAG, "onVideoPause....");
            }
            //视频恢复
            @Override
            public void onVideoPlay() {
                Log.i(TAG, "onVideoPlay....");
            }
            //视频播放失败
            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                // Playback errors only show a tip; neither a reward nor a fallback follows.
                Log.i(TAG, "onVideoError:" + vivoAdError.toString());
                showTip("视频播放错误");
            }
            //视频播放完成
            @Override
            public void onVideoCompletion() {
                Log.i(TAG, "onVideoCompletion");
            }
            //视频缓存
            @Override
            public void onVideoCached() {
                // The reward is granted in onRewardVerify, once the video has been watched.
            }
        });
        //拉取广告
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Legacy rewarded video, reached directly or as the fallback from showNewVideo. It shows
     * itself from onAdLoad and has no further fallback, so a failure here ends the chain with only
     * a tip.
     */
    public static void showOldVideo(){
        // Uses the same position ID as showNewVideo but attaches no back URL info.
        VideoAdParams.Builder builder = new VideoAdParams.Builder(SDKHelper.SP_Vidio_ID);
        VideoAdParams vadParams = builder.build();
        mVivoVideoAd = new VivoVideoAd(SDKHelper.instance, vadParams, new VideoAdListener() {
            @Override
            public void onAdFailed(String msg) {
                showTip("广告请求失败：" + msg);
                Log.v(TAG, "onAdFailed");
            }

            @Override
            public void onAdLoad() {
                showTip("广告请求成功");
                //广告请求成功时回调
                Log.v(TAG, "onAdLoad");
                if (mVivoVideoAd != null) {
                    mVivoVideoAd.showAd(SDKHelper.instance);
                } else {
                    showTip("本地没有广告");
                }
            }

            @Override
            public void onFrequency() {
                showTip("广告请求过于频繁");
                Log.v(TAG, "onFrequency");
            }

            @Override
            public void onNetError(String msg) {
                showTip(msg);
                Log.v(TAG, "onNetError");
            }

            @Override
            public void onRequestLimit() {
                // A request limit is only logged, with no tip to the user.
                Log.v(TAG, "onRequestLimit");
            }

            @Override
            public void onVideoCached() {
                // The reward is paid in onVideoCloseAfterComplete, once the video has been watched.
                //视频缓存成功时回调
            }

            @Override
            public void onVideoClose(int playTime) {
                // Closing before the end reports the interruption but pays no reward; playTime is
                // not used.
                showTip("视频播放被用户中断");
                Log.v(TAG, "onVideoClose");
            }

            @Override
            public void onVideoCloseAfterComplete() {
                showTip("视频播放完成回到游戏界面, 开始发放奖励!");
                Log.v(TAG, "onVideoCloseAfterComplete");
                // Same ID as the unified reward path, so callers of getVidioSuccess see one kind
                // of success from either API.
                SDKHelper.getVidioSuccess(SDKHelper.vivo_vidio_id);
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }

            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoError(String s) {
                showTip("视频播放错误：" + s);
                Log.v(TAG, "onVideoError");
            }

            @Override
            public void onRewardVerify() {

            }

        });

        // 拉取广告
        mVivoVideoAd.loadAd();
    }

    /**
     * Status tips go through here, so they appear as toasts only when FileDown.toolDebug is true;
     * the log lines next to them are written regardless.
     */
    protected static void showTip(final String msg) {
        if(FileDown.toolDebug) {
            Toast.makeText(SDKHelper.instance, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the legacy banner and lays it over the activity content. position and left are
     * stored even when a banner already exists; in that case the method returns without moving it,
     * so a new placement takes effect only when a banner view is next created.
     */
    public static void BannerInit(int position,int left){
        banner_position=position;
        banner_left=left;
        if(mVivoBanner!=null) return;
        if(FileDown.toolDebug) {
            Toast.makeText(SDKHelper.instance, "SP Banner show", Toast.LENGTH_SHORT).show();
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder(SDKHelper.SP_Banner_ID);
        // Rotation interval of 15 s, set on the params here and again on the ad by setRefresh
        // below.
        builder.setRefreshIntervalSeconds(15);
        BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是Banner的 btn_Name");
        builder.setBackUrlInfo(backUrlInfo);
        BannerAdParams adParams = builder.build();
        mVivoBanner = new VivoBannerAd(SDKHelper.instance, adParams, new IAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                // A failed load destroys this banner through closeAD, which also removes any
                // unified banner, so a later BannerInit call can build a new one.
                closeAD();
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        mVivoBanner.setShowClose(true);//设置banner的关闭按钮是否展示
        mVivoBanner.setRefresh(15);    //设置轮播
        // Unlike the unified banner, whose view arrives in onAdReady, this view is fetched right
        // after construction. If it is null nothing is added, but mVivoBanner stays set, so
        // BannerInit will not rebuild until closeAD runs.
        View addView = mVivoBanner.getAdView();
        if (addView != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // 0 : 居中置底， 其他 :  居中置顶
            layoutParams.gravity = banner_position==SDKHelper.Banner_BOTTOM ? Gravity.BOTTOM|Gravity.CENTER : Gravity.TOP|Gravity.CENTER;
            // addContentView lays the banner over the existing content rather than inside it, with
            // a width that matches the parent.
            SDKHelper.instance.addContentView(addView, layoutParams);
        }
    }

    /**
     * Hiding destroys every banner; showing rebuilds with the last stored placement. If a unified
     * banner exists, BannerNewInit returns at once, so showing only updates the stored placement.
     * Otherwise the legacy banner is built through BannerInit.
     */
    public static void setBannerVisable(boolean visable) {
        if(vivoBannerAd!=null){
            if(!visable) closeAD();
            else BannerNewInit(banner_position,banner_left);
        }else{
            if(!visable) closeAD();
            else BannerInit(banner_position,banner_left);
        }
    }

    /**
     * Destroys both kinds of banner. Each field is set to null only after destroy returns, so if
     * destroy throws the reference is kept and the next call tries again.
     */
    public static void closeAD() {
        if (mVivoBanner != null) {
            try {
                mVivoBanner.destroy();
                mVivoBanner = null;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        if(vivoBannerAd!=null){
            try {
                vivoBannerAd.destroy();
                vivoBannerAd = null;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * State of the unified banner: the ad object, its last params, and the view delivered in
     * onAdReady.
     */
    private static UnifiedVivoBannerAd vivoBannerAd;
    private static AdParams adParams;
    private static View bannerView;
    /**
     * Builds the unified banner and returns early while one already exists. Its view is added to
     * the activity only when onAdReady delivers it. On load failure it falls back to the legacy
     * banner with the same placement.
     */
    public static void BannerNewInit(int position,int left){
        banner_position=position;
        banner_left=left;
        if(vivoBannerAd!=null) return;
        AdParams.Builder builder = new AdParams.Builder(SDKHelper.SP_Banner_ID);
        //设置自动刷新间隔
        builder.setRefreshIntervalSeconds(15);
        adParams = builder.build();
        if(vivoBannerAd!=null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(SDKHelper.instance, adParams, new UnifiedVivoBannerAdListener() {
            //广告加载成功
            @Override
            public void onAdReady(@NonNull View view) {
                showTip("广告准备好了");
                bannerView = view;
                if(bannerView !=null) {
                    // banner_position is read when the ad becomes ready, so a placement stored
                    // after BannerNewInit but before this callback still applies.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // 0 : 居中置底， 其他 :  居中置顶
                    layoutParams.gravity = banner_position == SDKHelper.Banner_BOTTOM ? Gravity.BOTTOM | Gravity.CENTER : Gravity.TOP | Gravity.CENTER;
                    SDKHelper.instance.addContentView(bannerView, layoutParams);
                }
            }

            //广告加载失败
            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                showTip("广告加载失败：" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
                // Clears the failed unified ad first so that vivoBannerAd is null, then builds the
                // legacy banner; after that, setBannerVisable takes its legacy branch.
                closeNewBannerAD();
                BannerInit(banner_position, banner_left);
            }

            //广告展示
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdReady");
                showTip("广告展示了");
            }

            //广告关闭
            @Override
            public void onAdClose() {
                showTip("广告关闭了");
            }

            //广告点击
            @Override
            public void onAdClick() {
                showTip("广告被点击了");
            }
        });

        //拉取广告
        vivoBannerAd.loadAd();
    }

    /**
     * 关闭并销毁广告
     */
    public static void closeNewBannerAD() {
        // Destroys only the unified banner; closeAD is the call that removes both kinds.
        if (vivoBannerAd != null) {
            try {
                vivoBannerAd.destroy();
                vivoBannerAd = null;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads a floating icon ad and shows it at the given coordinates once it is ready. posX and
     * posY are captured by the listener, so the position is fixed when this is called. Failures
     * only show a tip, with no fallback.
     */
    public static void showFloatIcon(int posX, int posY) {

        String positionId =SDKHelper.SP_FloatIcon_ID;
        AdParams floatIconAdParams = new AdParams.Builder(positionId).build();

        unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd(SDKHelper.instance, floatIconAdParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                showTip("广告曝光");
            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
                showTip("广告加载失败:" + vivoAdError.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                showTip("广告加载成功");
                if (unifiedVivoFloaticonAd != null) {
                    unifiedVivoFloaticonAd.showAd(SDKHelper.instance, posX, posY);
                }
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                showTip("广告被点击");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                showTip("广告被关闭");
            }
        });

        //调用广告加载方法
        unifiedVivoFloaticonAd.loadAd();
    }

    /**
     * First step of the interstitial chain: loads a video interstitial and shows it when ready. On
     * failure showNewInter tries an image interstitial, and its failure in turn tries the legacy
     * showInter.
     */
    public static void showInterVideo(){
        AdParams.Builder builder = new AdParams.Builder(SDKHelper.SP_InterVideo_ID);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);

        videoAdParams = builder.build();

        vivoInterstitialAd = new UnifiedVivoInterstitialAd(SDKHelper.instance, videoAdParams, new UnifiedVivoInterstitialAdListener() {
            //广告加载成功
            @Override
            public void onAdReady(boolean b) {
                Log.i(TAG, "onAdReady");
                showTip("广告加载成功");
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showVideoAd(SDKHelper.instance);
                }
            }

            //广告加载失败
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
                showTip("广告加载失败:" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
                // showNewInter reassigns vivoInterstitialAd, so after this fallback the field
                // holds the image ad.
                showNewInter();
            }

            //广告展示点击
            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                showTip("广告被点击");
            }

            //广告展示
            @Override
            public void onAdShow() {
                // Runs on each display of this video interstitial; the image and legacy
                // interstitials make no such call.
                FileDown.ShowCharge("插屏");
                Log.i(TAG, "onAdShow");
                showTip("广告展示成功");
            }

            //广告关闭
            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                showTip("广告被关闭");
            }
        });

        //设置视频播放监听
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            //视频开始播放
            @Override
            public void onVideoStart() {
                Log.i(TAG, "onVideoStart");
                showTip("开始播放视频广告");

            }
            //视频暂停
            @Override
            public void onVideoPause() {
                Log.i(TAG, "onVideoPause....");
            }
            //视频恢复
            @Override
            public void onVideoPlay() {
                Log.i(TAG, "onVideoPlay....");
            }
            //视频播放失败
            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " +vivoAdError.toString());
                showTip("视频播放错误");
            }
            //视频播放完成
            @Override
            public void onVideoCompletion() {
                Log.i(TAG, "onVideoCompletion");
                showTip("视频播放完成");
            }
            //视频缓存
            @Override
            public void onVideoCached() {
                showTip("插屏视频奖励发放");
            }
        });
        //拉取广告
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * Image interstitial from the unified API, using the plain interstitial position ID; once
     * ready it is shown with showAd rather than showVideoAd.
     */
    public static void showNewInter(){
        AdParams.Builder builder = new AdParams.Builder(SDKHelper.SP_Inter_ID);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);

        imageAdParams = builder.build();

        vivoInterstitialAd = new UnifiedVivoInterstitialAd(SDKHelper.instance, imageAdParams, new UnifiedVivoInterstitialAdListener() {
            //广告加载成功
            @Override
            public void onAdReady(boolean b) {
                Log.i(TAG, "onAdReady");
                showTip("广告加载成功");
                if (vivoInterstitialAd != null) {
                    vivoInterstitialAd.showAd();
                }
            }

            //广告加载失败
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed:" + vivoAdError.toString());
                showTip("广告加载失败:" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
                // Last fallback: the legacy interstitial with the same position ID.
                showInter();
            }

            //广告展示点击
            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                showTip("广告被点击");
            }

            //广告展示
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                showTip("广告展示成功");
            }

            //广告关闭
            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                showTip("广告被关闭");
            }
        });
        //拉取广告
        vivoInterstitialAd.loadAd();
    }

    /**
     * Legacy interstitial at the end of the chain. It shows itself from onAdReady and only shows a
     * tip on failure, with no further retry.
     */
    public static void showInter(){
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(SDKHelper.SP_Inter_ID);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);

        InterstitialAdParams adParams = builder.build();
        mVivoInterstitialAd = new VivoInterstitialAd(SDKHelper.instance, adParams, new IAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.i(TAG, "reason: " + vivoAdError);
                showTip("广告加载失败：" + vivoAdError.toString());
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                showTip("广告展示成功");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
                showTip("广告被点击");
            }

            @Override
            public void onAdClosed() {
                Log.i(TAG, "onAdClosed");
                showTip("广告关闭");

            }
        });
        // Starts the request; the ad appears only through onAdReady above.
        mVivoInterstitialAd.load();
    }
}
