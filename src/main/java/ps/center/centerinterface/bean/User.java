package ps.center.centerinterface.bean;

/**
 * The signed-in user from the user centre; uid 0 is nobody. vip_time is when VIP ends, in
 * seconds; is_trial marks VIP from the free trial.
 */
public class User {
    public long uid;
    public String nickname;
    public String avatar;
    public boolean isVip;
    /**
     * In seconds, not milliseconds. FreeManager multiplies it by 1000 before comparing it with the
     * clock.
     */
    public long vip_time;
    public boolean is_trial;
}
