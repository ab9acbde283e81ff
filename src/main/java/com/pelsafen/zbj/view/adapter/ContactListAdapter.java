/*
 * Renders contacts in a swipe-menu list. Each row shows the contact's head image loaded by Glide
 * or, when there is none, a coloured badge with the last two characters of the name, plus the full
 * name. SwipeMenuListAdapter uses getLayoutId for the row layout and calls onBindItemHolder for
 * each position. Clicks on the row body, the delete button and the dialog button go, with the
 * row's position, to the listener set by setOnListClickListener. While no listener is set they are
 * ignored.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.library.adapter.SwipeMenuListAdapter;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.model.http.entity.Contact;
import com.pelsafen.zbj.view.widget.GlideRoundTransform;
import com.pelsafen.zbj.view.widget.swipemenulistview.SwipeMenuContactView;

import java.util.List;

public class ContactListAdapter extends SwipeMenuListAdapter<Contact.DataBean.ContentBean> {

    private onSwipeListener mOnSwipeListener;
    /**
     * Four badge background colours, chosen in rotation by row position.
     */
    private int[] ranColor;
    private List<Contact.DataBean.ContentBean> contentBean;
    private RequestOptions options;

    {
        ranColor = new int[]{0xffff9e5c, 0xff60c5ba, 0xff66a2d8, 0xff6a60a9};
        // Rounded-image options shared by all rows; white is shown while an image loads and when
        // it fails.
        options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(ZbjApplication.getInstance(), 50))
                .placeholder(R.color.white)
                .error(R.color.white);
    }

    public ContactListAdapter(Context context, List<Contact.DataBean.ContentBean> contentBean) {
        super(context);
        this.contentBean = contentBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact_list;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final View contentView = holder.getView(R.id.swipe_content);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        TextView shortName = holder.getView(R.id.tv_short_name);
        TextView title = holder.getView(R.id.tv_contact_name);
        Button btnDelete = holder.getView(R.id.btnDelete);
        Button btnDialog = holder.getView(R.id.btnDialog);

        ((SwipeMenuContactView) holder.itemView).setIos(false)
                .setLeftSwipe(true);

        Contact.DataBean.ContentBean mContentBean = contentBean.get(position);
        String imageUrl = mContentBean.getHead();
        // A non-empty head URL shows the image and hides the badge; otherwise the reverse. Both
        // visibilities are set on every bind because rows are rebound to other contacts.
        if (!TextUtils.isEmpty(imageUrl)) {
            ivLogo.setVisibility(View.VISIBLE);
            shortName.setVisibility(View.GONE);
            Glide.with(ZbjApplication.getInstance().getApplicationContext()).
                    load(imageUrl)
                    .apply(options)
                    .into(ivLogo);
        } else {
            ivLogo.setVisibility(View.GONE);
            shortName.setVisibility(View.VISIBLE);
            // The badge background must be a GradientDrawable or this cast throws. Its colour is
            // reset on each bind: position 5 gives 5 % 4 = 1, the second colour.
            GradientDrawable gradientDrawable = (GradientDrawable) shortName.getBackground();
            gradientDrawable.setColor(ranColor[position % 4]);
            if (!TextUtils.isEmpty(mContentBean.getName())) {
                String name = mContentBean.getName();
                // Names longer than two characters are cut to their last two, so a five-character
                // name keeps characters 4 and 5. Names of one or two characters are shown whole.
                if (name.length() > 2) {
                    String sName = name.substring(name.length() - 2);
                    shortName.setText(sName);
                } else {
                    shortName.setText(name);
                }
            } else {
                shortName.setText("");
            }
        }
        if (!TextUtils.isEmpty(mContentBean.getName())) {
            title.setText(mContentBean.getName());
        } else {
            title.setText("");
        }

        // Each listener captures the position from this bind, and that value is what the callback
        // receives.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOnSwipeListener is read when the click happens, so a listener set after binding
                // still receives events.
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDelete(position);
                }
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onItemClick(position);
                }
            }
        });
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onPhone(position);
                }
            }
        });
    }

    public void setOnListClickListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onDelete(int pos);

        void onItemClick(int pos);

        void onPhone(int pos);
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor; a null list gives zero rows.
        return contentBean == null ? 0 : contentBean.size();
    }

}
