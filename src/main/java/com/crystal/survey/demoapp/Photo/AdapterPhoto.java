/*
 * Shows a list of DataPhoto in a RecyclerView. onCreateViewHolder inflates a container_photo row
 * and keeps its two TextViews in a MyHolder, and onBindViewHolder fills them from the item at that
 * position. The list given to the constructor is kept as it is, so getItemCount and binding follow
 * it directly.
 */
package com.crystal.survey.demoapp.Photo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crystal.survey.demoapp.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows one container_photo row per DataPhoto: the house number and the image's file name, which
 * Upload_Photo reads back from the tapped row.
 */
public class AdapterPhoto extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty default is always replaced by the list given to the constructor.
     */
    List<DataPhoto> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public AdapterPhoto(Context context, List<DataPhoto> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.container_photo, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only MyHolder.
        MyHolder holder = (MyHolder) viewHolder;
        DataPhoto current = data.get(position);
        holder.ghardhuri_no.setText(current.Ghardhuri_No);
        holder.image_url.setText(current.Image_Url);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the two TextViews once per row view, so binding only sets their text.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView ghardhuri_no;
        TextView image_url;

        public MyHolder(View itemView) {
            super(itemView);
            ghardhuri_no = (TextView) itemView.findViewById(R.id.ghardhuri_number);
            image_url = (TextView) itemView.findViewById(R.id.image_url);
        }
    }
}
