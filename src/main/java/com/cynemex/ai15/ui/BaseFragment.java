/*
 * Base for fragments that use data binding. onCreateView inflates the layout id from
 * initContentView into viewBinding and returns its root. onViewCreated then registers with
 * EventBus when useEventBus is true and calls initData.
 */
package com.cynemex.ai15.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    public V viewBinding;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initData() {
    }

    public boolean useEventBus() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view lifecycle, so a view rebuilt from the back stack registers
        // again after onDestroyView unregistered it.
        if (useEventBus()) EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
