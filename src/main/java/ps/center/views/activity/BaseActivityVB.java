package ps.center.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * Activity built on a view binding: onCreate sets getLayout()'s root as the content, then runs
 * initData and setListener. It hears DataChangeManager events while it lives.
 */
public abstract class BaseActivityVB<T extends ViewBinding> extends AppCompatActivity implements DataChangeCallBack {

    public T binding;

    public abstract T getLayout();

    public abstract void initData(IntentGet intentGet);

    public void setListener() {
    }

    /**
     * Empty by default; override to react to DataChangeManager events.
     */
    @Override
    public void change(int key, Object value) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before setContentView, and before initData and setListener read it.
        binding = getLayout();
        setContentView(binding.getRoot());
        // Registered before initData, so events sent during initData reach this activity.
        DataChangeManager.get().registerChangCallBack(this);
        initData(new IntentGet(getIntent()));
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so the singleton stops holding the destroyed activity.
        DataChangeManager.get().unregisterChangCallBack(this);
        super.onDestroy();
    }
}
