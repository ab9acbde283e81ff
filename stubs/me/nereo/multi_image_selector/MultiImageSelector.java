package me.nereo.multi_image_selector;

import android.content.Intent;
import android.support.v4.app.Fragment;

/** Stand-in for MultiImageSelector (me.nereo): starts MultiImageSelectorActivity for a result. */
public class MultiImageSelector {
    private int count = 1;
    private boolean multi;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** The stand-in picker has no camera entry, so this changes nothing. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MULTI, multi);
        fragment.startActivityForResult(intent, requestCode);
    }
}
