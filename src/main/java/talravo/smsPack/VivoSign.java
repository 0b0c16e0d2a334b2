/*
 * Builds the vivo pay request for an order. getSignature puts the order and role fields into a map
 * under the SDK parameter names and signs it with the app key through VivoSignUtils. createPayInfo
 * sets the same values, that signature and the user id on a VivoPayInfo builder. Because both read
 * one OrderBean, the signed values and the sent values match.
 */
package talravo.smsPack;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;

public class VivoSign {
    /**
     * 返回vivo支付签名
     */
    public static String getSignature(OrderBean orderInfo) {
        // Only the app ID plus order and role fields are signed; the uid is set on the pay info
        // later but never enters this map.
        HashMap<String, String> sign = new HashMap<String, String>();
        sign.put("appId", APPConst.Vivo_APP_ID);
        sign.put("cpOrderNumber", orderInfo.getCpOrderNumber());
        sign.put("extInfo", orderInfo.getExtInfo());
        sign.put("notifyUrl", orderInfo.getNotifyUrl());
        sign.put("orderAmount", orderInfo.getOrderAmount());
        sign.put("productDesc", orderInfo.getProductDesc());
        sign.put("productName", orderInfo.getProductName());
        sign.put("balance", orderInfo.getRoleInfoBean().getBalance());
        sign.put("vip", orderInfo.getRoleInfoBean().getVip());
        sign.put("level", orderInfo.getRoleInfoBean().getLevel());
        sign.put("party", orderInfo.getRoleInfoBean().getParty());
        sign.put("roleId", orderInfo.getRoleInfoBean().getRoleId());
        sign.put("roleName", orderInfo.getRoleInfoBean().getRoleName());
        sign.put("serverName", orderInfo.getRoleInfoBean().getServerName());
        // Signing uses the app key, which never appears in the map or in the pay info.
        return VivoSignUtils.getVivoSign(sign, APPConst.Vivo_APP_Key);
    }

    public static VivoPayInfo createPayInfo(String uid, OrderBean orderBean) {
        // The signature is taken from the same bean first, so a field changed on the bean after
        // this line would no longer match it.
        String vivoSignature = getSignature(orderBean);
        VivoPayInfo vivoPayInfo = new VivoPayInfo.Builder()
                .setAppId(APPConst.Vivo_APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(vivoSignature)
                .setExtUid(uid).build();
        return vivoPayInfo;
    }

}
