/*
 * Decides which runtime permissions the app asks for, checks whether one is granted, and builds
 * the prompt shown to the user for each one. A caller-supplied list, set through
 * setCustomPermissions, takes priority over the permissions declared in the app manifest. Prompt
 * texts join a fixed phrase with the app name read from the APP_NAME meta-data entry. Callers
 * would normally get the list first, then use isGrantedPermission to skip permissions already
 * granted and permissionTips to explain the rest.
 */
package ps.center.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import ps.center.utils.ManifestUtils;

/**
 * Description：需要的动态权限列表
 */
public class PermissionInfo {
    //手动设置自定义权限列表
    public static String[] customPermissions;

    /**
     * Returns the custom list if one is set; otherwise it returns every permission the manifest
     * requests, as reported by the package manager.
     */
    public static String[] getRequestPermission(Context context) {
        try {
            // A null or empty custom array falls through to the manifest list, so an empty array
            // cannot be used to request nothing.
            if (customPermissions!= null && customPermissions.length > 0) {
                return customPermissions;
            }
            // requestedPermissions is null when the manifest declares no permissions, so callers
            // must handle a null result here as well as after the exception below.
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package manager cannot find the app's own package name.
        return null;
    }

    /**
     * 手机权限是否开启
     *
     * @param permission 权限
     * @return {@code true}: 开启<br>
     * {@code false}: 未开启
     */
    public static boolean isGrantedPermission(Context context, String permission) {
        // ContextCompat does the check on every API level, and any result other than
        // PERMISSION_GRANTED counts as not granted.
        return (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 权限的提示文字
     *
     * @param permission 权限
     * @return 提示文字
     */
    public static String permissionTips(Context context, String permission) {
        // A Java switch on a null String throws NullPointerException, so permission must not be
        // null.
        switch (permission) {
            case Manifest.permission.READ_CALENDAR:
                //读取日历的权限
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问读取日历权限";
            case Manifest.permission.READ_CALL_LOG:
                //读取通话记录的权限
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问读取通话记录权限";
            // Fine and coarse location share one prompt, so asking for both shows the same text
            // twice.
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问位置权限";
            case Manifest.permission.NFC:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问NFC权限";
            // Both storage-writing permissions map to the same prompt.
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case  Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问写入数据权限";
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问悬浮窗权限";
            case Manifest.permission.BODY_SENSORS:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问传感器权限";
            case Manifest.permission.CHANGE_NETWORK_STATE:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问改变网络权限";
            case Manifest.permission.FOREGROUND_SERVICE:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问前台服务权限";
            case Manifest.permission.INTERNET:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问网络权限";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问读取数据权限";
            case Manifest.permission.READ_PHONE_STATE:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问手机状态权限";
            case Manifest.permission.CALL_PHONE:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问拨打电话权限";
            case Manifest.permission.CAMERA:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问相机权限";
            case Manifest.permission.WRITE_CALENDAR:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问写入日历权限";
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问请求安装APP权限";
            case Manifest.permission.RECORD_AUDIO:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问录音权限";
            case Manifest.permission.READ_CONTACTS:
                return "允许" + ManifestUtils.getMetaDataValue(context, "APP_NAME") + "访问读取联系人权限";
            // Unlisted permissions fall back to a generic label followed by the raw permission
            // name, for example the text ending in android.permission.READ_SMS.
            default:
                return "其他权限" + permission;
        }
    }

    /**
     * 单独指定权限, 权限调用都是一个一个请求的.
     * 如果某个问题存在权限灰色地带"禁止后不再提示"
     * 这样是没有回调的, 而且以后的权限都不会请求
     * @param permissions {@link String[]}
     */
    public static void setCustomPermissions(String[] permissions) {
        // Stores the array reference itself, so later changes to the caller's array change the
        // list returned by getRequestPermission.
        PermissionInfo.customPermissions = permissions;
    }
}
