/*
 * Mirrors the JSON of the app config answer so Gson can fill it field by field; the field names
 * must match the JSON keys, which is why they use underscores. standard_conf groups the switches
 * by feature, each group pairing the shared CommBean with a Func of its own text values. config
 * carries the WeChat app id. BusinessConstant keeps an instance in Save.
 */
package ps.center.business.bean.config;

/**
 * The app's config from the config API: standard_conf holds one switch group per feature, each
 * with comm (conf_name, is_active "1"/"0") and func (its own values, all text).
 */
public class AppConfig {

    public StandardConfBean standard_conf;
    public ConfigBean config;

    /**
     * Every group in StandardConfBean has the same comm shape, so code that reads conf_name or
     * is_active can treat the groups alike.
     */
    public static class CommBean {
        public String conf_name;
        public String is_active;
    }

    public static class ConfigBean {
        public WechatBean wechat;

        public static class WechatBean {
            public String wechat_appid;
        }
    }

    /**
     * A group missing from the JSON stays null, so its comm and func need a null check before use.
     */
    public static class StandardConfBean {
        public AdSwitchBean ad_switch;
        public AgreementContentBean agreement_content;
        public LoginModeBean login_mode;
        public RatingPopBean rating_pop;
        public UninstallRetainBean uninstall_retain;
        public UpdatedBean updated;
        public FreeControlBean free_control;

        public static class AdSwitchBean {
            public CommBean comm;
            public Func func;

            /**
             * Each group has its own Func type even where names repeat (is_vip is in two groups),
             * so a value is reached through its group, e.g. standard_conf.updated.func.is_vip.
             */
            public static class Func {
                public String ad_module_sw;
                public String kaiping;
                public String pay_kaiping_sw;
            }
        }

        public static class AgreementContentBean {
            public CommBean comm;
            public Func func;

            public static class Func {
                public String user_agreement;
                public String privacy_policy;
            }
        }

        public static class LoginModeBean {
            public CommBean comm;
            public Func func;

            public static class Func {
                public String is_check;
            }
        }

        public static class RatingPopBean {
            public CommBean comm;
            public Func func;

            public static class Func {
                public String score_sw;
                public String is_vip;
                public String update_cond1;
            }
        }

        public static class UninstallRetainBean {
            public CommBean comm;
            public Func func;

            public static class Func {
                public String exit_retention_popup_sw;
            }
        }

        public static class UpdatedBean {
            public CommBean comm;
            public Func func;

            public static class Func {
                public String is_vip;
                public String forced;
                public String app_link;
                public String content;
            }
        }

        /**
         * free_zdtry_sw is text like every other func value and is compared as a string.
         */
        public static class FreeControlBean {
            public CommBean comm;
            public Func func;

            public static class Func {
                public String free_zdtry_sw;
            }
        }
    }
}
