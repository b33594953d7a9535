/*
 * Mutable data holders nested four levels deep: Ability wraps an AbilityBean, which wraps a
 * UsedBean, which holds a CommBean and a FuncBean. All leaf values are Strings, so flags such as
 * is_active and compliance_sw are stored as text rather than booleans. Each level is reached only
 * through its getter and filled only through its setter.
 */
package com.peltenor.project.ui.bean;

public class Ability {

    /**
     * Null until setAbility runs, so a chain like getAbility().getUsed().getComm() must check each
     * level for null.
     */
    private AbilityBean ability;

    public AbilityBean getAbility() {
        return ability;
    }

    public void setAbility(AbilityBean ability) {
        this.ability = ability;
    }

    public static class AbilityBean {

        /**
         * Null until setUsed is called; holds the comm and func groups.
         */
        private UsedBean used;

        public UsedBean getUsed() {
            return used;
        }

        public void setUsed(UsedBean used) {
            this.used = used;
        }

        public static class UsedBean {

            /**
             * Either group may be null independently, since each has its own setter.
             */
            private CommBean comm;
            private FuncBean func;

            public CommBean getComm() {
                return comm;
            }

            public void setComm(CommBean comm) {
                this.comm = comm;
            }

            public FuncBean getFunc() {
                return func;
            }

            public void setFunc(FuncBean func) {
                this.func = func;
            }

            public static class CommBean {

                /**
                 * Raw text with no parsing or validation applied.
                 */
                private String conf_name;
                /**
                 * Kept as a String, so callers compare its text instead of reading a boolean.
                 */
                private String is_active;

                public String getConf_name() {
                    return conf_name;
                }

                public void setConf_name(String conf_name) {
                    this.conf_name = conf_name;
                }

                public String getIs_active() {
                    return is_active;
                }

                public void setIs_active(String is_active) {
                    this.is_active = is_active;
                }
            }

            public static class FuncBean {

                /**
                 * Also a String flag; its meaning is decided by whoever reads it.
                 */
                private String compliance_sw;
                private String page_two;

                public String getCompliance_sw() {
                    return compliance_sw;
                }

                public void setCompliance_sw(String compliance_sw) {
                    this.compliance_sw = compliance_sw;
                }

                public String getPage_two() {
                    return page_two;
                }

                public void setPage_two(String page_two) {
                    this.page_two = page_two;
                }
            }
        }
    }
}
