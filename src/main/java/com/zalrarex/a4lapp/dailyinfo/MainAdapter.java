package com.zalrarex.a4lapp.dailyinfo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrarex.a4lapp.dailyinfo.model.DayWeather;

import java.util.ArrayList;

/**
 * Rows are built from parallel lists: the row at position i takes entry i from each list.
 */
class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    private ArrayList<String> weekDays;
    DayWeather dayWeather = new DayWeather();
    private ArrayList<Integer> weekImages;
    private ArrayList<String> weekMinTemps;
    private ArrayList<String> weekMaxTemps;
    private ArrayList<String> weekConditions;


    // Provide a suitable constructor (depends on the kind of dataset)
    public MainAdapter(ArrayList<String> weekDays, ArrayList<String> weekMaxTemps, ArrayList<String> weekMinTemps, ArrayList<Integer> weekImages) {
        this.weekDays = weekDays;
        this.weekMinTemps = weekMinTemps;
        this.weekMaxTemps = weekMaxTemps;
        this.weekImages = weekImages;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        //text views for the day name, minTemp and maxTemp
        public TextView lowMinTempText;
        public TextView lowDayText;
        public TextView lowMaxTempText;


        //one ImageView for the day's weather icon
        public ImageView smallLowView;

        /**
         * Views are looked up once per holder so binding a recycled row skips the findViewById
         * calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //find minTemp and maxTemp texts and smallLow images
            lowMinTempText = itemView.findViewById(R.id.lowMinTempText);
            lowDayText = itemView.findViewById(R.id.lowDayText);
            lowMaxTempText = itemView.findViewById(R.id.lowMaxTempText);
            smallLowView = itemView.findViewById(R.id.smallLowView);
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public MainAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daily_layout, parent, false);
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params apply.
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.lowDayText.setText(weekDays.get(position));
        // weekMinTemps and weekMaxTemps need at least getItemCount() entries, or get() throws
        // IndexOutOfBoundsException.
        holder.lowMinTempText.setText(weekMinTemps.get(position));
        holder.lowMaxTempText.setText(weekMaxTemps.get(position));
        // Icons are optional; with a null list a recycled row keeps the image it showed before.
        if (weekImages != null) {
            holder.smallLowView.setImageResource(weekImages.get(position));
        }



    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count comes from weekDays alone.
        return weekDays.size();
    }
}
