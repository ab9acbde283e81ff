package com.pelsafen.library.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.pelsafen.library.util.NetworkUtils;

/**
 * Common base of the app's fragments; while resumed it reports connectivity changes to
 * setNetworkState.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * This one instance is what onResume registers and onPause unregisters, so both calls must use
     * this field.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setNetworkState(NetworkUtils.isNetworkConnected(context));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports the current state right away, so subclasses need not wait for the first change.
        setNetworkState(NetworkUtils.isNetworkConnected(getActivity()));
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 a runtime registration takes an export flag. Not exported keeps other apps
        // from sending to this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(networkReceiver, filter);
        }
    }

    @Override
    public void onPause() {
        try {
            // This runs before super.onPause, so no change is reported to a paused fragment.
            getActivity().unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            // already dropped with the process's receivers
        }
        super.onPause();
    }

    /**
     * Called with the current state on resume and on every change; nothing by default.
     */
    protected void setNetworkState(boolean isConnected) {
    }
}
