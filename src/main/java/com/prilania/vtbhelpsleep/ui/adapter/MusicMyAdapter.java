/*
 * Track list adapter that draws the row at index se in the playing color and all other rows in
 * white.
 */
package com.prilania.vtbhelpsleep.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbhelpsleep.R;
import com.prilania.vtbhelpsleep.entitys.MusicMyEntity;

import java.util.List;

public class MusicMyAdapter extends BaseRecylerAdapter<MusicMyEntity> {

    private int se = -1;

    public MusicMyAdapter(Context context, List<MusicMyEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public int getSe() {
        return se;
    }

    public void setSe(int se) {
        this.se = se;
        // Rebinds every row, so both the old and the new marked row change color; -1 marks no row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(View view, MusicMyEntity item, int position) {
        // The layout's root view must be a TextView.
        TextView name = (TextView) view;
        name.setText(item.getName());
        name.setTextColor(mContext.getColor(position == se ? R.color.playing : R.color.white));
    }
}
