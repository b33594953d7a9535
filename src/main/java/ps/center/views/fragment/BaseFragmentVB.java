/*
 * onCreateView stores the binding that getLayout returns and gives its root as the fragment's
 * view; onViewCreated then runs initData and setListener in that order, so both can use binding.
 */
package ps.center.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment built on a view binding: the view is getLayout()'s root, then initData and
 * setListener run.
 */
public abstract class BaseFragmentVB<T extends ViewBinding> extends Fragment {

    /**
     * Null until the first onCreateView.
     */
    public T binding;

    public abstract T getLayout(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    public void setListener() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getLayout(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only once the view exists, and before setListener.
        initData();
        setListener();
    }
}
