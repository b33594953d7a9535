package ps.center.views.activity;

import android.content.Intent;

/**
 * The intent an activity was started with, handed to initData.
 */
public class IntentGet {

    private final Intent intent;

    /**
     * Keeps the intent as given.
     */
    public IntentGet(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
