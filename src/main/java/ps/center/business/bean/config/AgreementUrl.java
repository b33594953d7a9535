package ps.center.business.bean.config;

/**
 * An agreement page: content is its HTML.
 */
public class AgreementUrl {
    /**
     * Filled by BusHttp.getAgreementData for an agreement id.
     */
    public String content;
}
