/*
 * Holds the app's visual settings for the library's pages as public fields, filled by chained
 * setters that each store one value unchecked and return this. with(context) always makes a new,
 * empty instance. build() stores that instance in the static settingConfig, replacing any earlier
 * one, and getSettingConfig() hands it back, null until build has run. Because the stored object
 * is the instance itself, setters called on it after build still change what readers see. A field
 * whose setter is never called keeps the Java default: 0 for ints and floats, false for booleans,
 * null for strings.
 */
package ps.center.application.config;

import android.content.Context;

/**
 * The look of the business library's pages (permission dialog, guide, mine page, service and
 * score dialogs, login, pay), set once by the app: colours are "#RRGGBB"/"#AARRGGBB" text,
 * images and backgrounds are resource ids. build() makes it the config that getSettingConfig()
 * returns.
 */
public class ApplicationConfig {

    /**
     * Static, so one config serves the whole process; the last build wins.
     */
    private static ApplicationConfig settingConfig;

    /**
     * The context passed in at creation, fixed for the instance's life.
     */
    public final Context context;

    /**
     * Stored as given, with no range check; 0 until set.
     */
    public int toastTime;
    /**
     * Permission dialog settings; an unset drawable stays 0, which Android never assigns to a
     * resource.
     */
    public int permissionDialogCancelDrawable;
    public String permissionDialogCancelTextColor;
    public int permissionDialogSubmitDrawable;
    public String permissionDialogSubmitTextColor;
    public String permissionDialogBackColor;
    public String permissionDialogTitleColor;
    public String permissionDialogContentTextColor;
    public String permissionDialogClickTextColor;
    /**
     * Guide page submit button: drawable, text colour, horizontal offset and label text.
     */
    public int guidePageSubmitDrawable;
    public String guidePageSubmitTextColor;
    public float guidePageSubmitOffsetX;
    public String guidePageSubmitText;
    /**
     * Mine page theme, header image and VIP settings.
     */
    public String minePageThemeColor;
    public int mineTopThemeImage;
    public int mineVipImage;
    public String mineNicknameColor;
    public int mineUserInfoJumpBtnDrawable;
    public int mineVipBtnDrawable;
    public int mineUserDefaultIcon;
    public String mineVipTitleTextColor;
    public String mineVipTipsTextColor;
    public String mineVipBtnTextColor;
    public int mineVipBannerLogoIcon;
    /**
     * Mine page list: one text colour, a jump icon, and one icon per entry kind.
     */
    public String mineListTextColor;
    public int mineListItemJumpIcon;
    public int mineListFeedbackIcon;
    public int mineListAboutIcon;
    public int mineListShareIcon;
    public int mineListOnlineServiceIcon;
    public int mineListPhoneServiceIcon;
    public int mineListScoreIcon;
    public int mineListFreePlayIcon;
    public int mineListIdentityAuthenticationIcon;
    public String mineBeiAnTextColor;
    /**
     * Service dialog: copy button, colours and close image.
     */
    public int serviceDialogCopyBtnDrawable;
    public String serviceDialogCopyBtnTextColor;
    public String serviceDialogBackColor;
    public String serviceDialogContentColor;
    public int serviceDialogCloseBtnImage;
    /**
     * The only score dialog setting here.
     */
    public int scoreDialogBackImage;
    /**
     * Login pages, both one-key and SMS: theme, buttons, inputs, check box states and return
     * button.
     */
    public int loginPageThemeBackDrawable;
    public String loginPageThemeTextColor;
    public String loginPageThemeBtnTextColor;
    public int loginOneKeyWechatBtnDrawable;
    public int loginOneKeyWechatIcon;
    public String loginOneKeyWechatTextColor;
    public int loginPageThemeBtnDrawable;
    public int loginSMSPageEditBackDrawable;
    public String loginSMSPageEditTextColor;
    public int loginPhoneNumberIcon;
    public int loginCodeNumberIcon;
    public int loginCheckBoxSelectImage;
    public int loginCheckBoxDefaultImage;
    public int loginPageReturnBtnDrawable;
    public String loginOneKeyNumberTextColor;
    /**
     * Pay page: list offset, background, and text colours for its labels, pay types and login
     * button.
     */
    public float payItemListOffsetTopLocation;
    public String payPageDefaultBackColor;
    public String paySubmitBtnTextColor;
    public String payOtherTextColor;
    public String payBigTitleFreeDayTextColor;
    public String paySpareLabelTextColor;
    public String payFreeDayTextColor;
    public String payDingYueTextColor;
    public String payAgreementTextColor;
    public String payTypeWeChatTextColor;
    public String payTypeZFBTextColor;
    public String payLoginBtnTextColor;
    /**
     * Pay page DanMu settings: two flags, a line limit and an item text colour; the flags are
     * false until set.
     */
    public boolean payPageDanMuIsShow;
    public boolean payPageDanMuItemHeaderImageIsShow;
    public int payPageDanMuMaxLine;
    public String payPageDanMuItemTextColor;
    public int paySubmitBtnDrawable;
    /**
     * pay1 items: each text role has a selected and a default colour, and the background has a
     * selected and a default resource.
     */
    public String pay1ItemSelectTitleTextColor;
    public String pay1ItemSelectPriceTextColor;
    public String pay1ItemSelectBottomTextColor;
    public String pay1ItemDefaultTitleTextColor;
    public String pay1ItemDefaultPriceTextColor;
    public String pay1ItemDefaultBottomTextColor;
    public int pay1ItemSelectBackRes;
    public int pay1ItemDefaultBackRes;
    /**
     * The same pairs for pay3 items, set independently of pay1.
     */
    public String pay3ItemSelectTitleTextColor;
    public String pay3ItemSelectPriceTextColor;
    public String pay3ItemSelectBottomTextColor;
    public String pay3ItemDefaultTitleTextColor;
    public String pay3ItemDefaultPriceTextColor;
    public String pay3ItemDefaultBottomTextColor;
    public int pay3ItemSelectBackRes;
    public int pay3ItemDefaultBackRes;
    /**
     * One string stored as given; its format is left to the code that reads it.
     */
    public String dialogColors;

    /**
     * Public, so an instance can also be made without with(); either way it holds no values until
     * set.
     */
    public ApplicationConfig(Context context) {
        this.context = context;
    }

    /**
     * Starts a chain; the result is not the stored config until build() is called on it.
     */
    public static ApplicationConfig with(Context context) {
        return new ApplicationConfig(context);
    }

    /**
     * Null before any build(); after it, the most recently built instance.
     */
    public static ApplicationConfig getSettingConfig() {
        return settingConfig;
    }

    /**
     * Returns nothing, so it ends a setter chain; calling it on another instance replaces the
     * stored one.
     */
    public void build() {
        settingConfig = this;
    }

    /**
     * Like every setter here, stores the value with no check and returns this, so calls chain in
     * any order and a later call for the same field overwrites an earlier one.
     */
    public ApplicationConfig setToastTime(int toastTime) {
        this.toastTime = toastTime;
        return this;
    }

    /**
     * Passing 0 stores the same value as never calling this.
     */
    public ApplicationConfig setPermissionDialogCancelDrawable(int permissionDialogCancelDrawable) {
        this.permissionDialogCancelDrawable = permissionDialogCancelDrawable;
        return this;
    }

    /**
     * Null or text that is not a colour is stored unchanged.
     */
    public ApplicationConfig setPermissionDialogCancelTextColor(String permissionDialogCancelTextColor) {
        this.permissionDialogCancelTextColor = permissionDialogCancelTextColor;
        return this;
    }

    /**
     * Set apart from the cancel drawable, so the two buttons can differ.
     */
    public ApplicationConfig setPermissionDialogSubmitDrawable(int permissionDialogSubmitDrawable) {
        this.permissionDialogSubmitDrawable = permissionDialogSubmitDrawable;
        return this;
    }

    /**
     * Separate from the cancel text colour above.
     */
    public ApplicationConfig setPermissionDialogSubmitTextColor(String permissionDialogSubmitTextColor) {
        this.permissionDialogSubmitTextColor = permissionDialogSubmitTextColor;
        return this;
    }

    public ApplicationConfig setPermissionDialogBackColor(String permissionDialogBackColor) {
        this.permissionDialogBackColor = permissionDialogBackColor;
        return this;
    }

    /**
     * Title, content and clickable text each have their own colour; any unset one stays null.
     */
    public ApplicationConfig setPermissionDialogTitleColor(String permissionDialogTitleColor) {
        this.permissionDialogTitleColor = permissionDialogTitleColor;
        return this;
    }

    public ApplicationConfig setPermissionDialogContentTextColor(String permissionDialogContentTextColor) {
        this.permissionDialogContentTextColor = permissionDialogContentTextColor;
        return this;
    }

    public ApplicationConfig setPermissionDialogClickTextColor(String permissionDialogClickTextColor) {
        this.permissionDialogClickTextColor = permissionDialogClickTextColor;
        return this;
    }

    /**
     * 0 until set.
     */
    public ApplicationConfig setGuidePageSubmitDrawable(int guidePageSubmitDrawable) {
        this.guidePageSubmitDrawable = guidePageSubmitDrawable;
        return this;
    }

    public ApplicationConfig setGuidePageSubmitTextColor(String guidePageSubmitTextColor) {
        this.guidePageSubmitTextColor = guidePageSubmitTextColor;
        return this;
    }

    /**
     * A float offset along x; negative values are kept as given.
     */
    public ApplicationConfig setGuidePageSubmitOffsetX(float guidePageSubmitOffsetX) {
        this.guidePageSubmitOffsetX = guidePageSubmitOffsetX;
        return this;
    }

    /**
     * Null until set.
     */
    public ApplicationConfig setGuidePageSubmitText(String guidePageSubmitText) {
        this.guidePageSubmitText = guidePageSubmitText;
        return this;
    }

    public ApplicationConfig setMinePageThemeColor(String minePageThemeColor) {
        this.minePageThemeColor = minePageThemeColor;
        return this;
    }

    /**
     * Header and VIP images are separate ids, each 0 until set.
     */
    public ApplicationConfig setMineTopThemeImage(int mineTopThemeImage) {
        this.mineTopThemeImage = mineTopThemeImage;
        return this;
    }

    public ApplicationConfig setMineVipImage(int mineVipImage) {
        this.mineVipImage = mineVipImage;
        return this;
    }

    public ApplicationConfig setMineNicknameColor(String mineNicknameColor) {
        this.mineNicknameColor = mineNicknameColor;
        return this;
    }

    /**
     * The user info jump button and the VIP button take separate drawables.
     */
    public ApplicationConfig setMineUserInfoJumpBtnDrawable(int mineUserInfoJumpBtnDrawable) {
        this.mineUserInfoJumpBtnDrawable = mineUserInfoJumpBtnDrawable;
        return this;
    }

    public ApplicationConfig setMineVipBtnDrawable(int mineVipBtnDrawable) {
        this.mineVipBtnDrawable = mineVipBtnDrawable;
        return this;
    }

    public ApplicationConfig setMineUserDefaultIcon(int mineUserDefaultIcon) {
        this.mineUserDefaultIcon = mineUserDefaultIcon;
        return this;
    }

    /**
     * VIP title, tips and button text colours are three separate strings.
     */
    public ApplicationConfig setMineVipTitleTextColor(String mineVipTitleTextColor) {
        this.mineVipTitleTextColor = mineVipTitleTextColor;
        return this;
    }

    public ApplicationConfig setMineVipTipsTextColor(String mineVipTipsTextColor) {
        this.mineVipTipsTextColor = mineVipTipsTextColor;
        return this;
    }

    public ApplicationConfig setMineVipBtnTextColor(String mineVipBtnTextColor) {
        this.mineVipBtnTextColor = mineVipBtnTextColor;
        return this;
    }

    public ApplicationConfig setMineVipBannerLogoIcon(int mineVipBannerLogoIcon) {
        this.mineVipBannerLogoIcon = mineVipBannerLogoIcon;
        return this;
    }

    public ApplicationConfig setMineListTextColor(String mineListTextColor) {
        this.mineListTextColor = mineListTextColor;
        return this;
    }

    /**
     * A single jump icon id, set apart from the per-entry icons that follow.
     */
    public ApplicationConfig setMineListItemJumpIcon(int mineListItemJumpIcon) {
        this.mineListItemJumpIcon = mineListItemJumpIcon;
        return this;
    }

    /**
     * Each per-entry list icon takes its own id; any left unset stays 0.
     */
    public ApplicationConfig setMineListFeedbackIcon(int mineListFeedbackIcon) {
        this.mineListFeedbackIcon = mineListFeedbackIcon;
        return this;
    }

    public ApplicationConfig setMineListAboutIcon(int mineListAboutIcon) {
        this.mineListAboutIcon = mineListAboutIcon;
        return this;
    }

    public ApplicationConfig setMineListShareIcon(int mineListShareIcon) {
        this.mineListShareIcon = mineListShareIcon;
        return this;
    }

    public ApplicationConfig setMineListOnlineServiceIcon(int mineListOnlineServiceIcon) {
        this.mineListOnlineServiceIcon = mineListOnlineServiceIcon;
        return this;
    }

    public ApplicationConfig setMineListPhoneServiceIcon(int mineListPhoneServiceIcon) {
        this.mineListPhoneServiceIcon = mineListPhoneServiceIcon;
        return this;
    }

    public ApplicationConfig setMineListScoreIcon(int mineListScoreIcon) {
        this.mineListScoreIcon = mineListScoreIcon;
        return this;
    }

    public ApplicationConfig setMineListFreePlayIcon(int mineListFreePlayIcon) {
        this.mineListFreePlayIcon = mineListFreePlayIcon;
        return this;
    }

    public ApplicationConfig setMineListIdentityAuthenticationIcon(int mineListIdentityAuthenticationIcon) {
        this.mineListIdentityAuthenticationIcon = mineListIdentityAuthenticationIcon;
        return this;
    }

    /**
     * Colour for the BeiAn text on the mine page.
     */
    public ApplicationConfig setMineBeiAnTextColor(String mineBeiAnTextColor) {
        this.mineBeiAnTextColor = mineBeiAnTextColor;
        return this;
    }

    /**
     * The copy button's drawable; its text colour is the next setter.
     */
    public ApplicationConfig setServiceDialogCopyBtnDrawable(int serviceDialogCopyBtnDrawable) {
        this.serviceDialogCopyBtnDrawable = serviceDialogCopyBtnDrawable;
        return this;
    }

    public ApplicationConfig setServiceDialogCopyBtnTextColor(String serviceDialogCopyBtnTextColor) {
        this.serviceDialogCopyBtnTextColor = serviceDialogCopyBtnTextColor;
        return this;
    }

    /**
     * Background and content colours of the service dialog are set separately.
     */
    public ApplicationConfig setServiceDialogBackColor(String serviceDialogBackColor) {
        this.serviceDialogBackColor = serviceDialogBackColor;
        return this;
    }

    public ApplicationConfig setServiceDialogContentColor(String serviceDialogContentColor) {
        this.serviceDialogContentColor = serviceDialogContentColor;
        return this;
    }

    /**
     * Image id of the service dialog's close button.
     */
    public ApplicationConfig setServiceDialogCloseBtnImage(int serviceDialogCloseBtnImage) {
        this.serviceDialogCloseBtnImage = serviceDialogCloseBtnImage;
        return this;
    }

    /**
     * Background image id of the score dialog.
     */
    public ApplicationConfig setScoreDialogBackImage(int scoreDialogBackImage) {
        this.scoreDialogBackImage = scoreDialogBackImage;
        return this;
    }

    /**
     * Background drawable of the login theme.
     */
    public ApplicationConfig setLoginPageThemeBackDrawable(int loginPageThemeBackDrawable) {
        this.loginPageThemeBackDrawable = loginPageThemeBackDrawable;
        return this;
    }

    public ApplicationConfig setLoginPageThemeTextColor(String loginPageThemeTextColor) {
        this.loginPageThemeTextColor = loginPageThemeTextColor;
        return this;
    }

    public ApplicationConfig setLoginPageThemeBtnTextColor(String loginPageThemeBtnTextColor) {
        this.loginPageThemeBtnTextColor = loginPageThemeBtnTextColor;
        return this;
    }

    /**
     * The one-key Wechat button's drawable, icon and text colour are three setters, callable in
     * any order.
     */
    public ApplicationConfig setLoginOneKeyWechatBtnDrawable(int loginOneKeyWechatBtnDrawable) {
        this.loginOneKeyWechatBtnDrawable = loginOneKeyWechatBtnDrawable;
        return this;
    }

    public ApplicationConfig setLoginOneKeyWechatIcon(int loginOneKeyWechatIcon) {
        this.loginOneKeyWechatIcon = loginOneKeyWechatIcon;
        return this;
    }

    public ApplicationConfig setLoginOneKeyWechatTextColor(String loginOneKeyWechatTextColor) {
        this.loginOneKeyWechatTextColor = loginOneKeyWechatTextColor;
        return this;
    }

    public ApplicationConfig setLoginPageThemeBtnDrawable(int loginPageThemeBtnDrawable) {
        this.loginPageThemeBtnDrawable = loginPageThemeBtnDrawable;
        return this;
    }

    /**
     * Background drawable of the SMS page input; the input text colour is the next setter.
     */
    public ApplicationConfig setLoginSMSPageEditBackDrawable(int loginSMSPageEditBackDrawable) {
        this.loginSMSPageEditBackDrawable = loginSMSPageEditBackDrawable;
        return this;
    }

    public ApplicationConfig setLoginSMSPageEditTextColor(String loginSMSPageEditTextColor) {
        this.loginSMSPageEditTextColor = loginSMSPageEditTextColor;
        return this;
    }

    /**
     * Phone number and code inputs each take their own icon id.
     */
    public ApplicationConfig setLoginPhoneNumberIcon(int loginPhoneNumberIcon) {
        this.loginPhoneNumberIcon = loginPhoneNumberIcon;
        return this;
    }

    public ApplicationConfig setLoginCodeNumberIcon(int loginCodeNumberIcon) {
        this.loginCodeNumberIcon = loginCodeNumberIcon;
        return this;
    }

    /**
     * Selected and default check box images are separate ids, each 0 until set.
     */
    public ApplicationConfig setLoginCheckBoxSelectImage(int loginCheckBoxSelectImage) {
        this.loginCheckBoxSelectImage = loginCheckBoxSelectImage;
        return this;
    }

    public ApplicationConfig setLoginCheckBoxDefaultImage(int loginCheckBoxDefaultImage) {
        this.loginCheckBoxDefaultImage = loginCheckBoxDefaultImage;
        return this;
    }

    /**
     * Drawable of the login page's return button.
     */
    public ApplicationConfig setLoginPageReturnBtnDrawable(int loginPageReturnBtnDrawable) {
        this.loginPageReturnBtnDrawable = loginPageReturnBtnDrawable;
        return this;
    }

    /**
     * Text colour of the one-key login number.
     */
    public ApplicationConfig setLoginOneKeyNumberTextColor(String loginOneKeyNumberTextColor) {
        this.loginOneKeyNumberTextColor = loginOneKeyNumberTextColor;
        return this;
    }

    /**
     * A float offset for the top of the pay item list; stored as given, 0 until set.
     */
    public ApplicationConfig setPayItemListOffsetTopLocation(float payItemListOffsetTopLocation) {
        this.payItemListOffsetTopLocation = payItemListOffsetTopLocation;
        return this;
    }

    /**
     * Default background colour of the pay page.
     */
    public ApplicationConfig setPayPageDefaultBackColor(String payPageDefaultBackColor) {
        this.payPageDefaultBackColor = payPageDefaultBackColor;
        return this;
    }

    public ApplicationConfig setPaySubmitBtnTextColor(String paySubmitBtnTextColor) {
        this.paySubmitBtnTextColor = paySubmitBtnTextColor;
        return this;
    }

    public ApplicationConfig setPayOtherTextColor(String payOtherTextColor) {
        this.payOtherTextColor = payOtherTextColor;
        return this;
    }

    /**
     * Free-day title, spare label, free day, DingYue and agreement texts each have their own
     * colour string.
     */
    public ApplicationConfig setPayBigTitleFreeDayTextColor(String payBigTitleFreeDayTextColor) {
        this.payBigTitleFreeDayTextColor = payBigTitleFreeDayTextColor;
        return this;
    }

    public ApplicationConfig setPaySpareLabelTextColor(String paySpareLabelTextColor) {
        this.paySpareLabelTextColor = paySpareLabelTextColor;
        return this;
    }

    public ApplicationConfig setPayFreeDayTextColor(String payFreeDayTextColor) {
        this.payFreeDayTextColor = payFreeDayTextColor;
        return this;
    }

    public ApplicationConfig setPayDingYueTextColor(String payDingYueTextColor) {
        this.payDingYueTextColor = payDingYueTextColor;
        return this;
    }

    public ApplicationConfig setPayAgreementTextColor(String payAgreementTextColor) {
        this.payAgreementTextColor = payAgreementTextColor;
        return this;
    }

    public ApplicationConfig setPayTypeWeChatTextColor(String payTypeWeChatTextColor) {
        this.payTypeWeChatTextColor = payTypeWeChatTextColor;
        return this;
    }

    /**
     * The two pay type labels, payTypeWeChat and payTypeZFB, are coloured separately.
     */
    public ApplicationConfig setPayTypeZFBTextColor(String payTypeZFBTextColor) {
        this.payTypeZFBTextColor = payTypeZFBTextColor;
        return this;
    }

    public ApplicationConfig setPayLoginBtnTextColor(String payLoginBtnTextColor) {
        this.payLoginBtnTextColor = payLoginBtnTextColor;
        return this;
    }

    /**
     * A flag for the pay page's DanMu; false until set.
     */
    public ApplicationConfig setPayPageDanMuIsShow(boolean payPageDanMuIsShow) {
        this.payPageDanMuIsShow = payPageDanMuIsShow;
        return this;
    }

    /**
     * A second DanMu flag, independent of the first.
     */
    public ApplicationConfig setPayPageDanMuItemHeaderImageIsShow(boolean payPageDanMuItemHeaderImageIsShow) {
        this.payPageDanMuItemHeaderImageIsShow = payPageDanMuItemHeaderImageIsShow;
        return this;
    }

    /**
     * An int line count stored without a range check, so 0 or a negative value is kept.
     */
    public ApplicationConfig setPayPageDanMuMaxLine(int payPageDanMuMaxLine) {
        this.payPageDanMuMaxLine = payPageDanMuMaxLine;
        return this;
    }

    public ApplicationConfig setPayPageDanMuItemTextColor(String payPageDanMuItemTextColor) {
        this.payPageDanMuItemTextColor = payPageDanMuItemTextColor;
        return this;
    }

    /**
     * Drawable of the pay page's submit button; its text colour comes from
     * setPaySubmitBtnTextColor.
     */
    public ApplicationConfig setPaySubmitBtnDrawable(int paySubmitBtnDrawable) {
        this.paySubmitBtnDrawable = paySubmitBtnDrawable;
        return this;
    }

    /**
     * pay1 selected-state title colour; the other colours follow in the same title, price, bottom
     * order, then repeat for the default state.
     */
    public ApplicationConfig setPay1ItemSelectTitleTextColor(String pay1ItemSelectTitleTextColor) {
        this.pay1ItemSelectTitleTextColor = pay1ItemSelectTitleTextColor;
        return this;
    }

    public ApplicationConfig setPay1ItemSelectPriceTextColor(String pay1ItemSelectPriceTextColor) {
        this.pay1ItemSelectPriceTextColor = pay1ItemSelectPriceTextColor;
        return this;
    }

    public ApplicationConfig setPay1ItemSelectBottomTextColor(String pay1ItemSelectBottomTextColor) {
        this.pay1ItemSelectBottomTextColor = pay1ItemSelectBottomTextColor;
        return this;
    }

    public ApplicationConfig setPay1ItemDefaultTitleTextColor(String pay1ItemDefaultTitleTextColor) {
        this.pay1ItemDefaultTitleTextColor = pay1ItemDefaultTitleTextColor;
        return this;
    }

    public ApplicationConfig setPay1ItemDefaultPriceTextColor(String pay1ItemDefaultPriceTextColor) {
        this.pay1ItemDefaultPriceTextColor = pay1ItemDefaultPriceTextColor;
        return this;
    }

    public ApplicationConfig setPay1ItemDefaultBottomTextColor(String pay1ItemDefaultBottomTextColor) {
        this.pay1ItemDefaultBottomTextColor = pay1ItemDefaultBottomTextColor;
        return this;
    }

    /**
     * pay1 item backgrounds take one resource id for the selected state and one for the default
     * state.
     */
    public ApplicationConfig setPay1ItemSelectBackRes(int pay1ItemSelectBackRes) {
        this.pay1ItemSelectBackRes = pay1ItemSelectBackRes;
        return this;
    }

    public ApplicationConfig setPay1ItemDefaultBackRes(int pay1ItemDefaultBackRes) {
        this.pay1ItemDefaultBackRes = pay1ItemDefaultBackRes;
        return this;
    }

    /**
     * pay3 colours repeat the pay1 layout: selected title, price and bottom, then the defaults.
     */
    public ApplicationConfig setPay3ItemSelectTitleTextColor(String pay3ItemSelectTitleTextColor) {
        this.pay3ItemSelectTitleTextColor = pay3ItemSelectTitleTextColor;
        return this;
    }

    public ApplicationConfig setPay3ItemSelectPriceTextColor(String pay3ItemSelectPriceTextColor) {
        this.pay3ItemSelectPriceTextColor = pay3ItemSelectPriceTextColor;
        return this;
    }

    public ApplicationConfig setPay3ItemSelectBottomTextColor(String pay3ItemSelectBottomTextColor) {
        this.pay3ItemSelectBottomTextColor = pay3ItemSelectBottomTextColor;
        return this;
    }

    public ApplicationConfig setPay3ItemDefaultTitleTextColor(String pay3ItemDefaultTitleTextColor) {
        this.pay3ItemDefaultTitleTextColor = pay3ItemDefaultTitleTextColor;
        return this;
    }

    public ApplicationConfig setPay3ItemDefaultPriceTextColor(String pay3ItemDefaultPriceTextColor) {
        this.pay3ItemDefaultPriceTextColor = pay3ItemDefaultPriceTextColor;
        return this;
    }

    public ApplicationConfig setPay3ItemDefaultBottomTextColor(String pay3ItemDefaultBottomTextColor) {
        this.pay3ItemDefaultBottomTextColor = pay3ItemDefaultBottomTextColor;
        return this;
    }

    /**
     * pay3 item backgrounds for the selected and the default state.
     */
    public ApplicationConfig setPay3ItemSelectBackRes(int pay3ItemSelectBackRes) {
        this.pay3ItemSelectBackRes = pay3ItemSelectBackRes;
        return this;
    }

    public ApplicationConfig setPay3ItemDefaultBackRes(int pay3ItemDefaultBackRes) {
        this.pay3ItemDefaultBackRes = pay3ItemDefaultBackRes;
        return this;
    }

    /**
     * Stored as one string; nothing here splits or parses it.
     */
    public ApplicationConfig setDialogColors(String dialogColors) {
        this.dialogColors = dialogColors;
        return this;
    }
}
