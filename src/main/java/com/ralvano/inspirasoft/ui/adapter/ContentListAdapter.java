/*
 * Adapter backed by the list given to its constructor, which it keeps as is rather than copying.
 * Changes to that list show only after the caller notifies the adapter. Every bound row forwards
 * its taps to one subject, which getPositionClicks exposes.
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
import com.ralvano.inspirasoft.model.Content;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Shows one row per content item, its name, and reports row taps as a stream of the tapped Content.
 */
public class ContentListAdapter extends RecyclerView.Adapter<ContentListAdapter.ContentViewHolder> {
    private List<Content> contentList;
    /**
     * A PublishSubject delivers only the taps that happen after a subscriber joins, so earlier
     * taps are lost.
     */
    private PublishSubject<Content> onClickSubject = PublishSubject.create();

    public ContentListAdapter(List<Content> contentList) {
        this.contentList = contentList;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inspirasoft, parent, false);

        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        Content content = contentList.get(position);
        holder.nameTextView.setText(content.getName());
        // The listener captures this position's Content and replaces any listener from an earlier
        // binding, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> onClickSubject.onNext(content));
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public Observable<Content> getPositionClicks() {
        // asObservable hides the subject, so callers can subscribe but cannot push values into it.
        return onClickSubject.asObservable();
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_text_view) TextView nameTextView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
