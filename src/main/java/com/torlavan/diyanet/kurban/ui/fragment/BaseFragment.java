/*
 * Base of the app's fragments that calls init() right after super.onViewCreated, so a subclass's
 * setup can rely on its views existing. Nothing here calls load(); when data is fetched is up to
 * subclasses or their hosts.
 */
package com.torlavan.diyanet.kurban.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the app's fragments: init() runs once the fragment's views exist; load() fetches its
 * data; getFragTag() names it on the back stack.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void init();

    public abstract void load();

    public abstract String getFragTag();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
