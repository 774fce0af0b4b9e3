// Stand-in for RecyclerViewMergeAdapter (me.mvdw.recyclerviewmergeadapter), which no registry serves here. Written from
// its callers: one RecyclerView adapter showing, in the order added, single views and the rows of other adapters. Each
// part keeps its own view types (mapped to distinct merged types) and its change notifications reach the merged list.
package me.mvdw.recyclerviewmergeadapter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerViewMergeAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Object> parts = new ArrayList<>();
    private final Map<Long, Integer> mergedTypes = new HashMap<>();
    private final List<long[]> typeOwners = new ArrayList<>();

    private static final class ViewHolderForView extends RecyclerView.ViewHolder {
        ViewHolderForView(View view) {
            super(view);
        }
    }

    public void addView(View view) {
        parts.add(view);
        notifyDataSetChanged();
    }

    public void addAdapter(final T adapter) {
        parts.add(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    private static int countOf(Object part) {
        return part instanceof View ? 1 : ((RecyclerView.Adapter<?>) part).getItemCount();
    }

    private int offsetOf(Object part) {
        int offset = 0;
        for (Object p : parts) {
            if (p == part) return offset;
            offset += countOf(p);
        }
        return offset;
    }

    /** {part index, position within the part}. */
    private int[] locate(int position) {
        for (int i = 0; i < parts.size(); i++) {
            int count = countOf(parts.get(i));
            if (position < count) return new int[] {i, position};
            position -= count;
        }
        throw new IndexOutOfBoundsException("No item at merged position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Object part : parts) count += countOf(part);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        Object part = parts.get(at[0]);
        int localType = part instanceof View ? 0 : ((RecyclerView.Adapter<?>) part).getItemViewType(at[1]);
        long key = ((long) at[0] << 32) | (localType & 0xffffffffL);
        Integer merged = mergedTypes.get(key);
        if (merged == null) {
            merged = typeOwners.size();
            mergedTypes.put(key, merged);
            typeOwners.add(new long[] {at[0], localType});
        }
        return merged;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        long[] owner = typeOwners.get(viewType);
        Object part = parts.get((int) owner[0]);
        if (part instanceof View) {
            View view = (View) part;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            return new ViewHolderForView(view);
        }
        return ((RecyclerView.Adapter<RecyclerView.ViewHolder>) part).onCreateViewHolder(parent, (int) owner[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Object part = parts.get(at[0]);
        if (part instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) part).onBindViewHolder(holder, at[1]);
        }
    }
}
