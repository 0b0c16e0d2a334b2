/*
 * Writes vivo account, device and channel values as WebView cookies for vivo hosts, and reads
 * account cookies back out. isVivoUrl gates both write paths. syncLoginCookies carries the
 * vivotoken and openid cookies already present for the URL into new vvc_ cookies built by
 * buildCookieMap. writeCookies calls syncLoginCookies and then adds channel and package cookies on
 * .vivo.com.cn. All state lives in the shared CookieManager, so clearCookies wipes everything the
 * other methods wrote; getUnionAccount and getSdkAccount read values through parseCookies.
 */
package com.vivo.unionsdk.i;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.unionsdk.l;
import com.vivo.unionsdk.utils.MiitHelper;
import com.vivo.unionsdk.utils.d;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class a {
    /**
     * 如果WebView处于一个合法的URL，则同步登录Cookie
     *
     * @return 如果成功注入，将返回true，否则false
     */
    public static boolean syncLoginCookies(Context context, String url) {
        if (context == null) {
            return false;
        }
        // 检查是否为合法的URL，不合法则不注入Cookie
        if (!isVivoUrl(url)) {
            return false;
        }

        // 从原Cookie里获取鉴权所需参数（VivoToken和OpenId）保留，其他参数（vvf_xxxx）丢弃
        CookieManager cookieManager = CookieManager.getInstance();
        String originCookieStr = cookieManager.getCookie(url);
        // Without any existing cookie for the URL there is no login to carry over, and nothing is
        // written.
        if (TextUtils.isEmpty(originCookieStr)) {
            return false;
        }
        // Both start empty, so a cookie header holding neither login cookie still produces the
        // device cookies, with empty openid and token inputs.
        String vivoToken = "", openId = "";
        final String[] splitCookies = originCookieStr.split(";");
        for (String splitCookie : splitCookies) {
            if (TextUtils.isEmpty(splitCookie)) {
                continue;
            }
            // A pair whose value itself contains '=' splits into more than two parts and is
            // skipped. The key is trimmed but the value is taken as is.
            String[] cookieArr = splitCookie.split("=");
            if (cookieArr.length == 2) {
                if (TextUtils.equals(cookieArr[0].trim(), "vivo_account_cookie_iqoo_vivotoken")) {
                    vivoToken = cookieArr[1];
                } else if (TextUtils.equals(cookieArr[0].trim(), "vivo_account_cookie_iqoo_openid")) {
                    openId = cookieArr[1];
                }
            }
        }

        // 浸入基本UA相关参数
        HashMap<String, String> cookies = buildCookieMap(context, vivoToken, openId);
        // A URL whose host ends in ".vivo.com.cn" is widened to that parent domain so every
        // subdomain sees the cookies; other vivo URLs are set against the exact URL.
        String domain = URI.create(url).getHost().endsWith(".vivo.com.cn") ? ".vivo.com.cn" : url;
        setCookies(domain, cookies);
        return true;
    }

    /**
     * Device IDs go in first, then the user, model, openid, token and elapsed-time entries. vvc_s
     * is put last and is passed the map holding all of them.
     */
    private static HashMap buildCookieMap(Context context, String vivoToken, String openId) {
        final HashMap<String, String> cookies = new HashMap<>();
        addDeviceIds(cookies, context);
        cookies.put("vvc_u", l.始(d.始()));
        cookies.put("vvc_model", l.始(d.驶()));
        cookies.put("vvc_openid", l.始(openId));//openId
        cookies.put("vvc_r", l.始(vivoToken));//vivoToken
        // elapsedRealtime counts milliseconds since boot, including time spent asleep.
        cookies.put("vvc_elapsedtime", l.始(String.valueOf(SystemClock.elapsedRealtime())));
        cookies.put("vvc_s", b.驶(context, cookies));
        return cookies;
    }

    /**
     * 将特定的Cookie写进WebView
     */
    public static void writeCookies(final Context context, final String url) {
        if (context == null) {
            return;
        }

        if (!isVivoUrl(url)) {
            return;
        }
        // When syncLoginCookies succeeds it has already written the login and device cookies, so
        // this map starts empty and only gets the channel entries below. Otherwise a device-only
        // map is built with null openid and token.
        HashMap<String, String> cookies = new HashMap<>();
        if (!syncLoginCookies(context, url)) {
            cookies = buildCookieMap(context, null, null);
        }

        // 注入渠道相关参数
        String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
        cookies.put("vvc_av", androidVersion);
        cookies.put("vvc_an", Build.VERSION.RELEASE);

        // 浸入游戏包名相关参数
        cookies.put("vvc_pn", context.getPackageName());
        // The contains check skips query parsing for URLs that cannot carry the parameter. When
        // the parsed map has packageName, for example ...?packageName=com.foo, vvc_pn becomes
        // com.foo instead of this app's own package.
        if (!TextUtils.isEmpty(url) && url.contains("packageName")) {
            Map<String, String> paramsMap = com.vivo.unionsdk.utils.k.驶(url);
            if (paramsMap != null && paramsMap.containsKey("packageName")) {
                cookies.put("vvc_pn", paramsMap.get("packageName"));
            }
        }
        cookies.put("vvc_origin", String.valueOf(0));

        cookies.put("vvc_sdkversion", com.vivo.unionsdk.utils.e.驶(context));
        cookies.put("vvc_channel_info", com.vivo.unionsdk.a.b.驶().始());
        cookies.put("vvc_is_vivo", com.vivo.unionsdk.utils.e.式() ? "1" : "0");

        // These cookies always go to .vivo.com.cn, even when the URL's host is under .vivo.com.
        String cookieDomain = ".vivo.com.cn";
        setCookies(cookieDomain, cookies);
    }

    private static void addDeviceIds(HashMap<String, String> cookies, Context context) {
        // From Android Q the three advertising IDs are written, as empty strings when none are
        // returned. Below Q these keys are absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MiitHelper.b advertisingIds = d.始(context);
            if (advertisingIds != null) {
                cookies.put("vvc_aaid", l.始(advertisingIds.式()));
                cookies.put("vvc_oaid", l.始(advertisingIds.驶()));
                cookies.put("vvc_vaid", l.始(advertisingIds.始()));
            } else {
                cookies.put("vvc_aaid", "");
                cookies.put("vvc_oaid", "");
                cookies.put("vvc_vaid", "");
            }
        }
        if (context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // vvc_imei is added only once the login flag in default preferences is true; a missing
            // flag counts as false.
            boolean isLogin = sharedPreferences.getBoolean("com.vivo.unionsdk.IS_LOGIN", false);
            if (isLogin) {
                cookies.put("vvc_imei", l.始(d.驶(context)));
            }
        }
    }

    /**
     * An empty map writes nothing. Each entry is set as its own name=value cookie with path=/ on
     * the given URL or domain.
     */
    private static void setCookies(String url, Map cookies) {
        if (url == null || cookies == null) {
            return;
        }
        if (cookies.size() > 0) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Iterator<Map.Entry<String, String>> it = cookies.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue() + ";path=/;");
            }
        }
    }

    private static boolean isVivoUrl(String url) {
        // 检查是否为合法的URL，不合法则不注入Cookie
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            return false;
        }

        // Suffixes keep their leading dot: a.vivo.com matches, while the bare host vivo.com and a
        // host such as xvivo.com do not.
        String[] validDomains = {".vivo.com.cn", ".vivo.com"};
        url.replaceAll("[\\\\@]", "/");
        URI uri = null;
        // A URL that fails URI parsing leaves uri null and falls through to false.
        try {
            uri = new URI(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri != null) {
            // getHost is null for a URI that parses but has no usable host; such a URL is not a
            // vivo URL.
            final String realHost = uri.getHost();
            com.vivo.unionsdk.utils.i.始("CookieHelpers", "[+]real url host is: " + realHost);
            for (String domain : validDomains) {
                if (realHost != null && realHost.endsWith(domain)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 清除掉Webview及其他使用同一Cookie实例的相关Cookies
     */
    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public static void clearCookies() {
        final CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies and flush exist from Lollipop; older releases use the synchronous
        // removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null callback means completion is not reported; flush then persists the cleared
            // store.
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
        }
    }

    /**
     * Returns an empty map, never null, when the URL has no cookies. Pairs follow the same
     * two-part rule as syncLoginCookies, and a repeated name keeps its last value.
     */
    private static Map parseCookies(String url) {
        String cookiesString = CookieManager.getInstance().getCookie(url);
        Map<String, String> map = new HashMap<>();

        if (TextUtils.isEmpty(cookiesString)) {
            return map;
        }
        for (String cookie : cookiesString.split(";")) {
            if (TextUtils.isEmpty(cookie)) {
                continue;
            }
            String[] pair = cookie.split("=");
            if (pair.length == 2) {
                final String key = pair[0].trim();
                final String value = pair[1];
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Any of the three cookies that is absent is passed to the constructor as null.
     */
    public static com.vivo.unionsdk.d.b getUnionAccount(String url) {
        Map cookiesMap = parseCookies(url);
        String openId = (String) cookiesMap.get("vivo_account_cookie_iqoo_openid");
        String subOpenId = (String) cookiesMap.get("vvf_subopenid");
        String vivoToken = (String) cookiesMap.get("vivo_account_cookie_iqoo_vivotoken");
        return new com.vivo.unionsdk.d.b(openId, subOpenId, vivoToken);
    }

    /**
     * Reads five cookies, each null when absent, and copies them into a new object through five
     * single-argument calls.
     */
    public static com.vivo.sdkplugin.a.d getSdkAccount(String url) {
        Map cookiesMap = parseCookies(url);
        String vivoToken = (String) cookiesMap.get("vivo_account_cookie_iqoo_vivotoken");
        String openToken = (String) cookiesMap.get("vvf_opentoken");
        String subOpenId = (String) cookiesMap.get("vvf_subopenid");
        String phoneNum = (String) cookiesMap.get("vvf_phone");
        String openId = (String) cookiesMap.get("vivo_account_cookie_iqoo_openid");
        com.vivo.unionsdk.utils.i.始("CookieHelpers", "openid:" + subOpenId + "  phone:" + phoneNum);

        final com.vivo.sdkplugin.a.d accountDetail = new com.vivo.sdkplugin.a.d();
        accountDetail.藟(phoneNum);
        accountDetail.驶(subOpenId);
        accountDetail.藛(openToken);
        accountDetail.士(vivoToken);
        accountDetail.始(openId);
        return accountDetail;
    }

    public static String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
