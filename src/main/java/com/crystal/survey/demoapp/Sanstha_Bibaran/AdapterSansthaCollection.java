/*
 * Shows a list of DataCollection records in a RecyclerView, with one container_display row per
 * record. The constructor keeps the given list and a LayoutInflater built from the context.
 * onCreateViewHolder inflates a row, and MyHolder looks up its five TextViews once.
 * onBindViewHolder then fills them from the record at the bound position, and getItemCount reports
 * the list size, so the list passed in decides how many rows appear.
 */
package com.crystal.survey.demoapp.Sanstha_Bibaran;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.crystal.survey.demoapp.DataCollection;
import com.crystal.survey.demoapp.R;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AdapterSansthaCollection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list; the constructor replaces it with the caller's list reference, so
     * the adapter reads that same list object.
     */
    List<DataCollection> data =  Collections.emptyList();
    DataCollection current;
    int currentPos = 0;
    private Context context;
    private int selectedPos = 0;
    private int lastPosition = -1;

    private LayoutInflater inflater;

    // initialize context and data
    public AdapterSansthaCollection(Context context, List<DataCollection> data){
        this.context=context;
        inflater= LayoutInflater.from(context);
        this.data = data;
    }

    // Inflate the layout when viewholder created
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.container_display, parent, false);
        return new MyHolder(view);
    }

    // Bind data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Get current position of item in recyclerview to bind data and assign values from list
        MyHolder myHolder= (MyHolder) holder;
        // Sanstha_No and Darta_No are shown bare, while the name and ward number get a fixed label
        // text in front. The row's label TextView is set to a fixed label each time rather than
        // from the record.
        DataCollection current=data.get(position);
        myHolder.ghardhuri.setText("संस्था नं : ");
        myHolder.ghardhuri_no.setText(current.Sanstha_No);
        myHolder.ghardhani_name.setText("संस्थाको नाम : "+current.Sanstha_Name);
        myHolder.ward_no.setText("वार्ड नं : "+current.Ward_No);
        myHolder.darta_no.setText(current.Darta_No);
    }

    // return total item from List
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Scales the view from nothing to full size about its centre, over a random duration from 0 to
     * 499 ms. Only positions above lastPosition animate, and lastPosition then moves up to that
     * position. Scrolling back to earlier rows therefore does not replay it; for example, after
     * rows 0 to 5 have animated, row 3 stays still.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ScaleAnimation anim =  new ScaleAnimation(
                    0.0f, 1.0f,
                    0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(new Random().nextInt(500));
            viewToAnimate.startAnimation(anim);
            lastPosition = position;
        }
    }


    /**
     * Holds the looked-up TextViews for one inflated row, so rebinding a recycled row does not
     * repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder  {

        TextView ghardhuri_no;
        TextView ghardhuri;
        TextView ghardhani_name;
        TextView ward_no;
        TextView darta_no;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            ghardhuri_no = (TextView) itemView.findViewById(R.id.ghardhuri_number);
            ghardhani_name = (TextView) itemView.findViewById(R.id.ghardhani_name);
            ward_no= (TextView) itemView.findViewById(R.id.ward_no);
            ghardhuri= (TextView) itemView.findViewById(R.id.ghardhuri);
            darta_no= (TextView)itemView.findViewById(R.id.darta_no);
        }

    }


}
