package com.vivo.sdkplugin.a;

/** Stand-in for a vivo SDK plug-in type: an account's details read from the cookies. */
public class d {
    public String phoneNum;
    public String subOpenId;
    public String openToken;
    public String vivoToken;
    public String openId;

    public void 藟(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void 驶(String subOpenId) {
        this.subOpenId = subOpenId;
    }

    public void 藛(String openToken) {
        this.openToken = openToken;
    }

    public void 士(String vivoToken) {
        this.vivoToken = vivoToken;
    }

    public void 始(String openId) {
        this.openId = openId;
    }
}
