package ps.center.adsdk.adm.rule;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.player.FeedPlayer;
import ps.center.adsdk.player.InsertPlayer;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.business.bean.config.AdShowRulesConfig;

/**
 * A scene's rule: plays the steps of its show rule (fst.seq_play) in order, each ad_num ads of
 * its ad_type from its media (any network when empty), then tells its listener. Insert ads are
 * played one after another, each after the last has closed; feed ads go into the ad layout.
 */
public class BaseRule {

    public final Activity activity;
    public final AdShowRulesConfig.ScenesBean scenesBean;
    public boolean finish;
    public RulePlayListener rulePlayListener;
    public FrameLayout adLayout;
    /** The step being played and how many of its ads have been tried. */
    public int step;
    public int played;

    /**
     * A rule with no steps starts finished, so startRule reports nothing to the listener.
     */
    public BaseRule(Activity activity, AdShowRulesConfig.ScenesBean scenesBean) {
        this.activity = activity;
        this.scenesBean = scenesBean;
        // 没有可播放的广告时规则视为关闭
        finish = seqPlay().isEmpty();
    }

    /**
     * Never returns null. A missing show_rule, fst or seq_play gives an empty list.
     */
    public final List<AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean> seqPlay() {
        AdShowRulesConfig.ScenesBean.ShowRuleBean rule = scenesBean.show_rule;
        if (rule == null || rule.fst == null || rule.fst.seq_play == null) return new ArrayList<>();
        return rule.fst.seq_play;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    /**
     * Whether VIP users see this rule's ads (vip_show "1").
     */
    public boolean vipShow() {
        // Any other value, null included, counts as no.
        return "1".equals(scenesBean.vip_show);
    }

    public void setRulePlayListener(RulePlayListener rulePlayListener) {
        this.rulePlayListener = rulePlayListener;
    }

    public void setAdLayout(FrameLayout adLayout) {
        this.adLayout = adLayout;
    }

    public void startRule() {
        playNext();
    }

    /**
     * Plays the next ad of the rule; when none is left, finishes and tells the listener. A step
     * whose ads are not cached is passed over; a feed step without an ad layout too.
     */
    public final void playNext() {
        // Called again after each insert ad closes, so step and played keep the position between
        // calls.
        List<AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean> seq = seqPlay();
        while (!finish && step < seq.size()) {
            AdShowRulesConfig.ScenesBean.ShowRuleBean.FstBean.SeqPlayBean item = seq.get(step);
            int num;
            try {
                // A missing or non-numeric ad_num counts as 0, so that step is passed over.
                num = Integer.parseInt(item.ad_num);
            } catch (Exception e) {
                num = 0;
            }
            boolean feed = "xxl".equals(item.ad_type);
            if (played >= num || (feed && adLayout == null)) {
                step++;
                played = 0;
                continue;
            }
            // Counts tries, not shows. It rises even when nothing is cached, so an empty cache
            // uses up a step instead of looping forever.
            played++;
            AdInfo ad = RuleOutput.takeAd(item.ad_type, item.media);
            // Nothing is cached, so the next try starts at once.
            if (ad == null) continue;
            if (feed) {
                new FeedPlayer(activity, ad).show(adLayout);
                // Feed ads do not wait for a close, so all of a feed step's ads are added in a
                // single pass.
                continue;
            }
            InsertPlayer player = new InsertPlayer(activity, ad);
            player.setPlayerEventListener(new PlayerEventListener() {
                @Override
                public void onShow() {
                }

                @Override
                public void onClick() {
                }

                @Override
                public void onClose(boolean isFinish) {
                    playNext();
                }
            });
            player.show(null);
            // Stops here until the insert ad closes. onClose then resumes the rule through
            // playNext.
            return;
        }
        // The finish check keeps onSuccess to a single report. A setFinish(true) call made
        // beforehand stops both the loop and the report.
        if (!finish) {
            finish = true;
            if (rulePlayListener != null) rulePlayListener.onSuccess();
        }
    }
}
