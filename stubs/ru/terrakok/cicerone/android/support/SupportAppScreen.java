// Stand-in for ru.terrakok.cicerone 5.x's SupportAppScreen: a cicerone 7.1 fragment screen
// whose key is its class name and whose fragment comes from getFragment().
package ru.terrakok.cicerone.android.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

public abstract class SupportAppScreen implements FragmentScreen {

    public Fragment getFragment() {
        return null;
    }

    @Override
    public Fragment createFragment(FragmentFactory factory) {
        return getFragment();
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public String getScreenKey() {
        return getClass().getName();
    }
}
