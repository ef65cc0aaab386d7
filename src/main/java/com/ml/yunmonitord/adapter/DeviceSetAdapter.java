/*
 * Binds a list of TitleItemBean to RecyclerView rows inflated from item_title_layout, showing each
 * bean's title text and icon resource. setData swaps the whole list and redraws every row.
 * setListener may be called before or after setData, because the click handler reads the listener
 * field at tap time.
 */
package com.ml.yunmonitord.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.TitleItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of TitleItemBean, each with its title and right icon; a tap goes to the listener.
 */
public class DeviceSetAdapter extends RecyclerView.Adapter<DeviceSetAdapter.Holder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData keeps the caller's
     * list reference rather than a copy.
     */
    private List<? extends TitleItemBean> data = new ArrayList<>();
    private OnItemClick listener;

    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean bean, int position);
    }

    public void setData(List<? extends TitleItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClick listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final TitleItemBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        holder.icon.setImageResource(bean.getIcon());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reads getAdapterPosition at tap time rather than the bound position, so the
                // index follows moves made since binding; it can be RecyclerView.NO_POSITION while
                // the row is being removed.
                listener.OnItemViewClick(bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView icon;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            icon = itemView.findViewById(R.id.item_icon);
        }
    }
}
