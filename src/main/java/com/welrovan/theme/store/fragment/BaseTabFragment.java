/*
 * Base fragment that shows one TabView made by the subclass. onCreate calls createTabView and the
 * view's onCreate, and onCreateView returns that same view. Activity results and start, resume and
 * destroy are forwarded to it. Subclasses fill the view in initViews, which runs from
 * onViewCreated once the view exists.
 */
package com.welrovan.theme.store.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welrovan.theme.store.TabView;

public abstract class BaseTabFragment extends Fragment {
    public Context context;
    public TabView tabView;

    public abstract TabView createTabView();

    public void initViews() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tabView != null) {
            tabView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        // createTabView must not return null, since onCreate is called on the result without a
        // check.
        tabView = createTabView();
        tabView.onCreate();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is inflated here; the view built in onCreate is the fragment's whole view.
        return tabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabView != null) {
            tabView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabView != null) {
            tabView.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (tabView != null) {
            tabView.onStart();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
