/*
 * Shows a list of Event objects in a RecyclerView and reports row taps as an Rx stream.
 * onCreateViewHolder inflates one row layout, and its holder binds five TextViews through Butter
 * Knife. onBindViewHolder copies one event's texts into them and routes the row's click into a
 * PublishSubject that callers reach through getPositionClicks. The adapter reads and clears the
 * very list object passed to its constructor.
 */
package com.ralvano.inspirasoft.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvano.inspirasoft.R;
import com.ralvano.inspirasoft.model.Event;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.EventViewHolder> {
    private List<Event> eventList;
    private PublishSubject<Event> onClickSubject = PublishSubject.create();

    public EventListAdapter(List<Event> eventList) {
        this.eventList = eventList;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_event, parent, false);

        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Event event = eventList.get(position);
        holder.dayTextView.setText(event.getDayOfTheWeek());
        holder.dateTextView.setText(event.getDayAndMonth());
        holder.nameTextView.setText(event.getName());
        holder.locationTimeTextView.setText(event.getLocationAndTime());
        // If the getter returns a null reference, String.valueOf yields the text "null", which the
        // check below hides; a value such as 25 gives "25" and is shown.
        String price = String.valueOf(event.getTicketLowestPriceDollars());
        if(!price.equals("null")){
            // Visibility is set in both branches because holders are reused: a row that hid its
            // price for one event must show it again for the next.
            holder.priceTextView.setVisibility(View.VISIBLE);
            holder.priceTextView.setText(price);
        } else{
            holder.priceTextView.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this event, so a recycled row
        // reports the event it shows now, not an earlier one.
        holder.itemView.setOnClickListener(v -> onClickSubject.onNext(event));
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public Observable<Event> getPositionClicks() {
        // asObservable keeps subscribers from pushing their own events; a PublishSubject delivers
        // only taps made after a subscriber has subscribed.
        return onClickSubject.asObservable();
    }

    public void clear(){
        // Empties the shared list in place and redraws all rows; a null list is skipped.
        if(null != eventList) {
            eventList.clear();
            notifyDataSetChanged();
        }
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_day) TextView dayTextView;
        @BindView(R.id.event_date) TextView dateTextView;
        @BindView(R.id.event_name) TextView nameTextView;
        @BindView(R.id.event_location_time) TextView locationTimeTextView;
        @BindView(R.id.event_price) TextView priceTextView;

        public EventViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields; binding fails if the row layout lacks any of those
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
