package com.calvizo.calvizoCommonsKit.base.ui.fragment;

import androidx.fragment.app.Fragment;

/** A fragment that keeps the binding of the views it made (null until its view is made). */
public abstract class ViewBindingFragment extends Fragment {
    private Object viewBinding;

    public Object getViewBinding() {
        return viewBinding;
    }

    public void setViewBinding(Object viewBinding) {
        this.viewBinding = viewBinding;
    }
}
