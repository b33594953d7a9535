/*
 * Builds every endpoint address the centre client uses by joining one base address with a fixed
 * path, covering login, user account, payment, launch and ad callbacks. All values are
 * compile-time constants, so they cannot be changed at runtime.
 */
package ps.center.centerinterface.url;

public class CenterUrls {

    /**
     * Ends with a slash, so each path below is appended without one; getUserInfo, for example,
     * becomes the base followed by "user/info".
     */
    public static final String CENTER_BASE_URL = "https://center.example/";

    //获取验证码
    public static final String getSMSCode = CENTER_BASE_URL + "login/captcha";
    //一键登录
    public static final String codeLogin = CENTER_BASE_URL + "login/one";
    //手机登录
    public static final String loginPhone = CENTER_BASE_URL + "login/phone";
    //注销
    public static final String logout = CENTER_BASE_URL + "login/out";

    //微信登录
    public static final String weChatLogin = CENTER_BASE_URL + "login/wechat";

    /**
     * Fetches the profile of the logged-in user.
     */
    public static final String getUserInfo = CENTER_BASE_URL + "user/info";
    //试用会员
    public static final String tryVip = CENTER_BASE_URL + "user/test_play";
    //是否绑定手机号
    public static final String is_bind = CENTER_BASE_URL + "login/is_bind";
    //绑定手机号并登录
    public static final String bind_sign_tel = CENTER_BASE_URL + "login/bind_sign_tel";
    /**
     * Deletes the user account.
     */
    public static final String delete = CENTER_BASE_URL + "user/delete";

    //获取支付页面
    public static final String getPayPage = CENTER_BASE_URL + "pay/general_temp";
    //支付列表
    @Deprecated
    public static final String orders = CENTER_BASE_URL + "pay/orders";
    //启动页面
    public static final String createApp = CENTER_BASE_URL + "launch/on_activate";

    /**
     * Creates a payment order.
     */
    public static final String getOrder = CENTER_BASE_URL + "pay/gen_create";

    /**
     * Queries the status of an existing payment order.
     */
    public static final String checkOrderStatus = CENTER_BASE_URL + "pay/order";

    /**
     * Looks up a user by phone number.
     */
    public static final String checkUserAsPhone = CENTER_BASE_URL + "user/tel";

    /**
     * The three ad callback addresses are on the user centre like the paths above.
     */
    public static final String adOnExposure = CENTER_BASE_URL + "ad/callback/report";

    /**
     * Click callback for an ad.
     */
    public static final String adOnClick = CENTER_BASE_URL + "ad/callback/click";

    /**
     * Callback sent before an ad is shown.
     */
    public static final String adOnBefore = CENTER_BASE_URL + "ad/callback/before";
}
