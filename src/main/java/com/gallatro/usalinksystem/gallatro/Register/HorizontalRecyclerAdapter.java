/*
 * Feeds a horizontal strip of dates for the schedule step, reading every value by position from
 * ScheduleFragment's static lists. Each bound item shows the day of month and a three-letter
 * weekday and takes one of three looks: the tapped item gets an accent border, a date whose
 * schedulesMap entry is true gets an accent background, and the rest are grey. A tap goes to the
 * caller's OnItemClickListener first, then the adapter rebinds the old and new selected items so
 * only one carries the border.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.usalinksystem.gallaTro.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter {

    //for highlight logic
    private static int selectedPosition;

    private final OnItemClickListener mListener;

    private static final String LOG_TAG = "HoriRecyclerAdptr";
    /**
     * Holds whichever holder was bound last; onBindViewHolder reassigns it before each use.
     */
    private ScheduleViewHolder viewHolder;



    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * The context is not kept; only the listener is stored.
     */
    public HorizontalRecyclerAdapter(Context context, OnItemClickListener listener) {
        mListener = listener;
        //for highlight logic
        selectedPosition = -1;

    }

    //create the holder for a row item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.v(LOG_TAG, "onBindViewHolder");
        viewHolder = (ScheduleViewHolder) holder;

        // These lists are read at the same position as the count taken from dates, so all four
        // lists need matching length and order.
        String dom  = ScheduleFragment.dayOfMonth.get(position);
        String dow  = ScheduleFragment.dayOfWeek.get(position);

        viewHolder.dayOfTheMonthTv.setText(dom);
        // Keeps the first three characters, so Monday shows as Mon.
        viewHolder.dayOfTheWeekTv.setText(dow.substring(0,3));



        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy", Locale.US);
        String dateString4Match  = ScheduleFragment.monthDayYear.get(position);

        //initialize the layout
        try{
            //for highlight logic
            if (selectedPosition == position) {
                viewHolder.dateLayout.setBackground(viewHolder.itemView.getResources().getDrawable(R.drawable.view_border_accent_v2));
                viewHolder.dayOfTheMonthTv.setTextColor(viewHolder.itemView.getResources().getColor(R.color.colorAccent));
                viewHolder.dayOfTheWeekTv.setTextColor(viewHolder.itemView.getResources().getColor(R.color.colorAccent));
            }else{
                // Looked up by this position's monthDayYear string; only a true entry gives the
                // filled accent background.
                if(ScheduleFragment.schedulesMap.size() >0 && ScheduleFragment.schedulesMap.get(dateString4Match) ){
                    //just highlight the background
                    viewHolder.dateLayout.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.colorAccent));
                    viewHolder.dayOfTheMonthTv.setTextColor(viewHolder.itemView.getResources().getColor(R.color.colorPrimary));
                    viewHolder.dayOfTheWeekTv.setTextColor(viewHolder.itemView.getResources().getColor(R.color.colorPrimary));
                }else{
                    viewHolder.dateLayout.setBackgroundColor(viewHolder.itemView.getResources().getColor(R.color.grey_800));
                    viewHolder.dayOfTheMonthTv.setTextColor(viewHolder.itemView.getResources().getColor(R.color.transparent_white_50));
                    viewHolder.dayOfTheWeekTv.setTextColor(viewHolder.itemView.getResources().getColor(R.color.transparent_white_50));
                }

            }
        }catch (Exception e) {
            // A failure while colouring is printed, and the item keeps the colours it already had.
            e.printStackTrace();
        }


        //bind the onclick
        viewHolder.bind(this,viewHolder.dayOfTheMonthTv,mListener, position);

    }

    @Override
    public int getItemCount() {
        return ScheduleFragment.dates.size();
    }

    private static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout dateLayout;
        TextView dayOfTheMonthTv;
        TextView dayOfTheWeekTv;

        public ScheduleViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.row_layout_register_schedule, parent, false));

            dateLayout = (ConstraintLayout) itemView.findViewById(R.id.schedule_row_item);
            dayOfTheMonthTv = itemView.findViewById(R.id.schedule_row_dotmTv);
            dayOfTheWeekTv = itemView.findViewById(R.id.schedule_row_dotwTv);
        }
        public void bind(final HorizontalRecyclerAdapter adapter, final View item,  final OnItemClickListener listener, final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The caller hears about the tap before the highlight moves. For example, with
                    // 2 selected, tapping 5 rebinds 2 without the border, sets 5, then rebinds 5
                    // with it.
                    listener.onItemClick(item, pos);

                    //for highlight logic: refresh the previously selected item, then the new one
                    adapter.notifyItemChanged(HorizontalRecyclerAdapter.selectedPosition);
                    HorizontalRecyclerAdapter.selectedPosition = pos;
                    adapter.notifyItemChanged(HorizontalRecyclerAdapter.selectedPosition);
                }
            });
        }

    }




}
