package com.pelsafen.library.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment helpers for activities.
 */
public final class ActivityUtils {

    /**
     * Static helpers only; never instantiated.
     */
    private ActivityUtils() {
    }

    /**
     * Adds the fragment into the container view frameId and commits at once.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit is asynchronous, so the fragment reaches the manager only when the queue runs.
        // Committing after state is saved throws IllegalStateException.
        transaction.commit();
    }

    /** Makes the fragment that findOrAddFragment adds when the container holds none. */
    public interface FragmentFactory<T extends Fragment> {
        T create();
    }

    /**
     * The fragment already in frameId, as after the activity was recreated with its saved state;
     * otherwise a new one from factory, added there.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findOrAddFragment(FragmentManager fragmentManager, int frameId,
                                                           FragmentFactory<T> factory) {
        // The cast is unchecked; another fragment class in frameId throws ClassCastException at
        // the caller.
        T fragment = (T) fragmentManager.findFragmentById(frameId);
        // Only a null result adds a fragment, so after recreation the restored one is reused, not
        // doubled.
        if (fragment == null) {
            // The factory runs only here, so anything it reads is read on first creation only.
            fragment = factory.create();
            addFragmentToActivity(fragmentManager, fragment, frameId);
        }
        return fragment;
    }
}
