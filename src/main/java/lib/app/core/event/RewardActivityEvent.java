package lib.app.core.event;

/**
 * Asks MainActivity to open the reward screen for a claimed reward.
 */
public class RewardActivityEvent {
    public int scene;
    /**
     * coin and txq stay Strings as received; nothing here parses or checks them.
     */
    public String coin;
    public String txq;

    public RewardActivityEvent(int scene, String coin, String txq) {
        this.scene = scene;
        this.coin = coin;
        this.txq = txq;
    }

    public int getScene() {
        return scene;
    }

    public String getCoin() {
        return coin;
    }

    public String getTxq() {
        return txq;
    }
}
