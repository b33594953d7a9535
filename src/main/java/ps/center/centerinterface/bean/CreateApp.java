package ps.center.centerinterface.bean;

/**
 * Answer of a login: the user's uid and the token later requests carry.
 */
public class CreateApp {
    /**
     * CenterHttp.keepLogin keeps these in Save as "uid" and "access_token".
     */
    public long uid;
    public String access_token;
}
