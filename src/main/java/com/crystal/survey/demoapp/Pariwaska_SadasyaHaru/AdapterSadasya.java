/*
 * Feeds household member rows into a RecyclerView. onCreateViewHolder inflates one row layout and
 * keeps its five text views in MyHolder, and onBindViewHolder copies the DataSadasya at that
 * position into them. The list is handed in once through the constructor and there is no setter,
 * so showing new data means building a new adapter.
 */
package com.crystal.survey.demoapp.Pariwaska_SadasyaHaru;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.crystal.survey.demoapp.R;

import java.util.Collections;
import java.util.List;

public class AdapterSadasya extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts as an empty list, but the constructor replaces it with the caller's list
         * reference itself, so later changes to that list show up here.
         */
        List<DataSadasya> data= Collections.emptyList();
        int currentPos=0;
        private int selectedPos = 0;
        private LayoutInflater inflater;
        private Context context;
        private int lastPosition = -1;

        // create constructor to initialize context and data
        public AdapterSadasya(Context context, List<DataSadasya> data){
            this.context=context;
            inflater= LayoutInflater.from(context);
            this.data = data;
        }

        // Inflate the layout when viewholder created
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.container_sadasya, parent,false);
            return new MyHolder(view);
        }


        // Bind data
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

            // The cast holds because onCreateViewHolder only ever returns a MyHolder.
            MyHolder holder = (MyHolder) viewHolder;

            // Get current position of item in recyclerview to bind data and assign values from list
            DataSadasya current=data.get(position);

            holder.sn.setText(current.Sn);
            holder.name.setText(current.Name);
            holder.gender.setText(current.Gender);
            holder.dob.setText(current.DOB);
            holder.relation.setText(current.Relation);
        }

        // Shows at most 100 rows
        @Override
        public int getItemCount() {

            // Caps the row count at 100: a list of 42 members shows 42 rows, while a list of 150
            // shows only the first 100, so onBindViewHolder is never asked for position 100 or
            // higher.
            return (data.size() < 100) ? data.size() : 100 ;
        }



        /**
         * Looks up the five TextViews once per inflated row, so binding a recycled row doesn't
         * search the view tree again.
         */
        class MyHolder extends RecyclerView.ViewHolder{

            TextView sn;
            TextView name;
            TextView gender;
            TextView dob;
            TextView relation;
            public MyHolder(View itemView) {
                super(itemView);
                sn = (TextView) itemView.findViewById(R.id.txtsn);
                name = (TextView) itemView.findViewById(R.id.txtname);
                gender = (TextView) itemView.findViewById(R.id.txtgender);
                dob = (TextView) itemView.findViewById(R.id.txtdob);
                relation = (TextView) itemView.findViewById(R.id.txtrelation);
            }
        }

}
