package unnamed;

/**
 * Told by BiddingHelper when a bidding (IronSource) ad is shown.
 */
public interface BiddingListener {
    void onAdShow();
}
