/*
 * Feeds a RecyclerView of horoscope rows from three parallel lists that it holds by reference.
 * onCreateViewHolder inflates one row layout and caches its image and two text views in a
 * ViewHolder, and onBindViewHolder fills those views from the entries at the row's position. The
 * row count comes from the content list alone, so the caller fills that list and notifies the
 * adapter to make rows appear.
 */
package com.zalrarex.a4lapp.dailyinfo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class HoroMainAdapter extends RecyclerView.Adapter<HoroMainAdapter.ViewHolder>{

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView horoImage;
        public TextView horoTitle;
        public TextView horoContent;

        public ViewHolder(View itemView){
            super(itemView);


            horoImage = itemView.findViewById(R.id.horoImage);
            horoTitle = itemView.findViewById(R.id.horoTitle);
            horoContent = itemView.findViewById(R.id.horoContent);


        }
    }

    private ArrayList<String> horoTitles;
    private ArrayList<Integer> horoImages;
    private ArrayList<String> horoContents;


    /**
     * The argument order is titles, contents, images, unlike the field order. The lists are kept
     * rather than copied, so changes the caller makes later show after a notify.
     */
    public HoroMainAdapter(ArrayList<String> horoTitles, ArrayList<String> horoContents ,ArrayList<Integer> horoImages) {
        this.horoTitles = horoTitles;
        this.horoImages = horoImages;
        this.horoContents = horoContents;
    }

    @Override
    public HoroMainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hororecview, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HoroMainAdapter.ViewHolder holder, int position){
        holder.horoContent.setText(horoContents.get(position));
        holder.horoTitle.setText(horoTitles.get(position));
        holder.horoImage.setImageResource(horoImages.get(position));
    }

    @Override
    public int getItemCount() {
        return horoContents.size();
    }
}
