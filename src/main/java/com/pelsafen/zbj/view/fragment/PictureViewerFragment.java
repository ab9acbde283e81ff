/*
 * Shows one image, loaded from a URL held in the arguments, inside a zoomable PhotoView.
 * newInstance stores the URL, onCreate reads it back and onCreateView starts the load. myNotify
 * and onDestroyView both work through the photoView reference kept between them.
 */
package com.pelsafen.zbj.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelsafen.zbj.R;

/**
 * One zoomable page of PictureViewerActivity showing the image at a URL.
 */
public class PictureViewerFragment extends Fragment {
    private static final String ARG_URL = "url";

    private String url;
    /**
     * Non-null only while the view exists. It is cleared in onDestroyView, so myNotify does
     * nothing afterwards.
     */
    private PhotoView photoView;

    public static PictureViewerFragment newInstance(String url) {
        PictureViewerFragment fragment = new PictureViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_picture_viewer, container, false);
        photoView = (PhotoView) rootView.findViewById(R.id.photo_view);
        // fitCenter scales the whole image into the view, and a plain color stands in while
        // loading.
        Glide.with(this).load(url)
                .apply(new RequestOptions().fitCenter().placeholder(R.color.weak_color_light))
                .into(photoView);
        return rootView;
    }

    /** Called when the pager moves: sets the image again, which resets any zoom. */
    public void myNotify() {
        // Skipped before the view exists or before an image has arrived.
        if (photoView != null && photoView.getDrawable() != null) {
            photoView.setImageDrawable(photoView.getDrawable());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        photoView = null;
    }
}
