package ps.center.centerinterface.bean;

/**
 * An order of the user centre; status 1 is paid, anything else not (yet) paid.
 */
public class PayOrder {
    public String order_no;
    /**
     * Only 1 counts as paid in PayActivity. The default 0, when the field is absent, is unpaid.
     */
    public int status;
}
