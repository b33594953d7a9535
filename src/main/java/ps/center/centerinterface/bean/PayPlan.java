package ps.center.centerinterface.bean;

/**
 * One plan of the pay page: price is the amount in yuan as text, desc the line under it.
 */
public class PayPlan {
    /**
     * Sent as plan_id when an order is made.
     */
    public int id;
    public String title;
    public String price;
    public String desc;
}
