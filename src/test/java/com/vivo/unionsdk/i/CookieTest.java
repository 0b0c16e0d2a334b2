/*
 * Robolectric tests of the cookie helpers in class a, kept in the same package so that class is
 * reachable. Each test works on the process-wide WebView CookieManager, which setUp empties first.
 * The tests check three things: device and package cookies written to the .vivo.com.cn parent
 * domain, login cookies copied only for accepted http(s) vivo hosts, and account objects filled
 * from named cookies.
 */
package com.vivo.unionsdk.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.CookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The cookie helpers on the WebView CookieManager. */
@RunWith(RobolectricTestRunner.class)
public class CookieTest {
    private static final String GAME = "https://game.vivo.com.cn/";
    private final Context context = RuntimeEnvironment.getApplication();
    private final CookieManager cookies = CookieManager.getInstance();

    /**
     * CookieManager.getInstance is shared across tests, so every test starts from an empty store.
     */
    @Before
    public void setUp() {
        a.clearCookies();
    }

    /**
     * Cookies come back as "name=value" pairs joined by "; ". The split throws when no cookie is
     * set, so tests that expect an empty store use assertNull instead.
     */
    private List<String> parentDomainCookies() {
        return Arrays.asList(a.getCookie(".vivo.com.cn").split("; "));
    }

    @Test
    public void writeCookiesPutsTheDeviceAndPackageCookiesOnTheParentDomain() {
        a.writeCookies(context, GAME);
        List<String> written = parentDomainCookies();
        assertTrue(written.contains("vvc_pn=cool.uuu"));
        assertTrue(written.contains("vvc_av=35"));
        // vvc_s must be exactly 32 lowercase hex characters.
        assertTrue(written.stream().anyMatch(cookie -> cookie.matches("vvc_s=[0-9a-f]{32}")));
    }

    @Test
    public void writeCookiesTakesThePackageFromTheUrl() {
        // A packageName query parameter replaces the app's own package, cool.uuu, in vvc_pn.
        a.writeCookies(context, GAME + "pay?packageName=com.other.game");
        assertTrue(parentDomainCookies().contains("vvc_pn=com.other.game"));
    }

    @Test
    public void syncLoginCookiesKeepsTokenAndOpenId() {
        cookies.setCookie(GAME, "vivo_account_cookie_iqoo_vivotoken=tok");
        cookies.setCookie(GAME, "vivo_account_cookie_iqoo_openid=oid");
        assertTrue(a.syncLoginCookies(context, GAME));
        List<String> written = parentDomainCookies();
        assertTrue(written.contains("vvc_r=tok"));
        assertTrue(written.contains("vvc_openid=oid"));

        // A page on another host is still accepted when its query names the game host, and the new
        // token is written where that page can read it.
        String page = "https://pay.vivo.com/back?to=game.vivo.com.cn";
        cookies.setCookie(page, "vivo_account_cookie_iqoo_vivotoken=tok2");
        assertTrue(a.syncLoginCookies(context, page));
        assertTrue(a.getCookie(page).contains("vvc_r=tok2"));
    }

    /**
     * Four cases return false: a foreign host, a non-http scheme, a host with an underscore, and a
     * vivo host that has no login cookie. None of them writes anything to the parent domain.
     */
    @Test
    public void syncLoginCookiesSkipsOtherHostsSchemesAndMissingLogin() {
        cookies.setCookie("https://example.com/", "vivo_account_cookie_iqoo_vivotoken=tok");
        cookies.setCookie("ftp://game.vivo.com.cn/", "vivo_account_cookie_iqoo_vivotoken=tok");
        assertFalse(a.syncLoginCookies(context, "https://example.com/"));
        assertFalse(a.syncLoginCookies(context, "ftp://game.vivo.com.cn/"));
        assertFalse(a.syncLoginCookies(context, "https://bad_host.vivo.com.cn/"));
        assertFalse(a.syncLoginCookies(context, GAME));
        assertNull(a.getCookie(".vivo.com.cn"));
    }

    @Test
    public void accountsAreReadFromTheCookies() {
        // Five cookies on the game host supply every account field. The two objects read different
        // subsets of them.
        for (String cookie : new String[]{"vivo_account_cookie_iqoo_openid=oid", "vvf_subopenid=sub",
                "vivo_account_cookie_iqoo_vivotoken=tok", "vvf_opentoken=open", "vvf_phone=138"}) {
            cookies.setCookie(GAME, cookie);
        }
        // The union account reads openid, subopenid and vivotoken.
        com.vivo.unionsdk.d.b union = a.getUnionAccount(GAME);
        assertEquals(Arrays.asList("oid", "sub", "tok"), Arrays.asList(union.openId, union.subOpenId, union.vivoToken));
        // The SDK account also reads phone and opentoken.
        com.vivo.sdkplugin.a.d sdk = a.getSdkAccount(GAME);
        assertEquals(Arrays.asList("138", "sub", "open", "tok", "oid"),
                Arrays.asList(sdk.phoneNum, sdk.subOpenId, sdk.openToken, sdk.vivoToken, sdk.openId));
    }

    @Test
    public void clearCookiesEmptiesTheStore() {
        a.writeCookies(context, GAME);
        a.clearCookies();
        assertNull(a.getCookie(".vivo.com.cn"));
    }
}
