/*
 * Binds each ImageItem's bitmap into the image view of a cell inflated from the layout id given at
 * construction, reusing a recycled cell when the grid offers one.
 */
package com.prinolor.ingress.cacheview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One cell per ImageItem, inflated from the given layout. An item without a bitmap keeps an empty
 * cell.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {
    private int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the grid adds the returned view to itself.
            convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        // This is set on every call, so a reused cell drops the previous item's bitmap, and a null
        // bitmap blanks it.
        image.setImageBitmap(getItem(position).getImage());
        return convertView;
    }
}
