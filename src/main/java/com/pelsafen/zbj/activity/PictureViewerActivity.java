/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching intent, starting at
 * a given index, with an "n/total" title that follows the current page. onCreate reads the intent,
 * then initData builds an ImagePagerAdapter over the URL list and listens for page changes. On
 * each change it refreshes the title and tells every cached page fragment to update. The top-right
 * button opens a dialog cut down to its save option. Save loads the current page's URL as a bitmap
 * through Glide, writes it as a JPEG to external storage and registers it with the system gallery.
 */
package com.pelsafen.zbj.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.FileUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.view.fragment.PictureViewerFragment;
import com.pelsafen.zbj.view.widget.dialog.HeadSettingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureViewerActivity extends BaseActivity {
    /**
     * Intent key for the URL list; it is read with getStringArrayListExtra, so callers must put an
     * ArrayList of strings.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    /**
     * Intent key for the zero-based starting page; initIntent falls back to 0 when it is absent.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private List<String> urls;
    private int index;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_viewer);
        // Binding has to happen before initData, which writes to the bound views.
        ButterKnife.bind(this);

        // initIntent must run first because initData reads urls and index.
        initIntent();
        initData();

    }

    private void initIntent() {
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
    }

    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.navdot);
        ivTopRight.setVisibility(View.VISIBLE);
        // 0x000000 has an alpha of zero, so the bar background becomes fully transparent, not
        // opaque black.
        appBarTopLayout.setBackgroundColor(0x000000);
        appBarLine.setVisibility(View.GONE);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // The intent must carry the URL list: the adapter's getCount tolerates null, but the title
        // line below calls urls.size() directly.
        ImagePagerAdapter imagePagerAdapter=new ImagePagerAdapter(getSupportFragmentManager(), urls);
        viewpager.setAdapter(imagePagerAdapter);
        // Pages are zero-based but the title is one-based, so an index of 2 with 5 URLs shows
        // "3/5".
        viewpager.setCurrentItem(index);
        tvTitle.setText(String.valueOf(index + 1) + "/" + urls.size());

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every cached fragment is notified on each selection, not only the newly selected
                // page.
                imagePagerAdapter.setItemNotify();
                tvTitle.setText(String.valueOf(position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onResume(){
        super.onResume();
    }


    @Override
    protected void onPause(){
        super.onPause();
    }

    /**
     * Both header areas share this handler: the left one closes the viewer and the right one opens
     * the save dialog.
     */
    @OnClick({R.id.rl_top_left, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                showSettingDialog();
                break;
        }
    }

    private void showSettingDialog() {
        HeadSettingDialog dialog = new HeadSettingDialog(this);
        // The take-photo and pick-from-album rows are hidden when their getters return a view,
        // which leaves only the save action.
        if (dialog.getTvTakePhoto() != null) {
            dialog.getTvTakePhoto().setVisibility(View.GONE);
        }
        if (dialog.getTvPickFromAlbum() != null) {
            dialog.getTvPickFromAlbum().setVisibility(View.GONE);
        }
        dialog.setClickListener(new HeadSettingDialog.OnHeadItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                // These two callbacks only dismiss the dialog, since their rows are hidden.
                dialog.dismissDialog();
            }

            @Override
            public void onPickFromAlbumClick() {
                dialog.dismissDialog();
            }

            @Override
            public void onSavePhotoClick() {
                dialog.dismissDialog();
                // The URL is read at click time from getCurrentItem, so it is the page shown when
                // save is tapped; the bitmap arrives later in onResourceReady.
                Glide.with(PictureViewerActivity.this).asBitmap().load( urls.get(viewpager.getCurrentItem())).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            saveImageToGallery(resource);
                        }
                    }
                });
            }
        });

    }

    /**
     * Writes the bitmap as JPEG under a folder named after the app, registers it with MediaStore
     * and asks the scanner to index it; nothing after the write runs unless the file was written.
     */
    private void saveImageToGallery(Bitmap bmp) {
        // Without writable external storage a snackbar is shown and nothing is written.
        if (!FileUtils.isExternalStorageWritable()) {
            Snackbar.make(rlRoot, getString(R.string.no_external_storage), Snackbar.LENGTH_SHORT).show();
            return;
        }
        // The target folder sits at the root of external storage, is named by the app_name string
        // and is created with its parents when missing.
        File saveDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // 首先保存图片
        String fileName = System.currentTimeMillis() + ".jpg";
        // The file name is the current time in milliseconds followed by ".jpg".
        File file = new File(saveDir, fileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            // A quality of 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // A failed write only prints the stack trace and returns, so neither the gallery steps
            // nor any snackbar follow.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // A failed insert is only logged; the scan broadcast and the success snackbar still
            // run.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        // Success is reported whenever the file write succeeded, whatever the insert did.
        Snackbar.make(rlRoot, getString(R.string.save_photo_success), Snackbar.LENGTH_SHORT).show();
    }
    /**
     * Pager adapter over the URL list that keeps its own list of created fragments, so
     * setItemNotify can reach every one of them.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        /**
         * The same list reference the activity passes in.
         */
        public List<String> urls;

        //用于存放fragment，防止重复创建
        public ArrayList<Fragment> fragments = new ArrayList<>();
        //用于存放标志位
        public ArrayList<Integer> flags = new ArrayList<>();

        public ImagePagerAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {

            // flags records each position already built. On a first request, a
            // PictureViewerFragment is created for the URL and both the position and the fragment
            // are appended. A repeat request reads fragments at index position.
            String url = urls.get(position);
            Fragment mFragment;
            //如果该位置的fragment没有被创建则创建一个放到集合中
            if (!flags.contains(position)) {
                mFragment = PictureViewerFragment.newInstance(url);
                flags.add(position);
                fragments.add(mFragment);
            } else {
                //否则从集合中取出
                mFragment = fragments.get(position);
            }

            return mFragment;
        }
        /**
         * Calls myNotify on each cached fragment in creation order; the cast holds because getItem
         * only stores PictureViewerFragment instances.
         */
        public void setItemNotify() {
            for (int i=0;i<fragments.size();i++) {
                ((PictureViewerFragment)fragments.get(i)).myNotify();
            }
        }
    }
}
