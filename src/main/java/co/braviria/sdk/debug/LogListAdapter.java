/*
 * Shows a filtered subset of the rows held by the base adapter. The base adapter keeps every row,
 * while `items` holds only the rows that pass the current filter, and getCount, getItem and
 * getPosition all read `items`. Each notifyDataSetChanged, including the one the base adapter
 * fires on add, reruns LogFilter with the latest filterText. The filter works asynchronously:
 * performFiltering runs on a worker thread and publishResults on the UI thread. publishResults
 * swaps in the new list and notifies only the base class, which ends the cycle.
 */
package co.braviria.sdk.debug;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;

public class LogListAdapter extends TitleContentListAdapter
{
    private final Filter filter;

    private String filterText;

    private class LogFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            final ArrayList<TitleContentListAdapter.ListItem> result = new ArrayList<>();

            String reg = "(?s).*";
            if (constraint != null)
            {
                // The constraint becomes a character class. A row matches when its text starts
                // with any one of the constraint's characters followed by '/'. For example,
                // constraint "EW" keeps "E/Net:..." and "W/Db:..." but drops "I/Net:...". (?s)
                // lets '.' match line breaks in multi-line content. A null constraint keeps every
                // row.
                reg = String.format("(?s)[%s]/.*", constraint);
            }

            // Reads the unfiltered rows through super, because this class's own getCount and
            // getItem return the filtered list.
            int size = LogListAdapter.super.getCount();
            for (int i = 0; i < size; i++)
            {
                TitleContentListAdapter.ListItem item = LogListAdapter.super.getItem(i);
                String str = item.toString();
                if (str.matches(reg))
                {
                    result.add(item);
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            filterResults.count = result.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            if (results.values != null)
            {
                // Swaps in the list built by performFiltering. The unchecked cast relies on that
                // method always storing an ArrayList of ListItem.
                items = (ArrayList<ListItem>) results.values;
            }
            else
            {
                items = new ArrayList<>();
            }

            // Only refresh the views here; filtering again would loop forever
            LogListAdapter.super.notifyDataSetChanged();
        }
    }

    /**
     * Starts empty, so the list shows no rows until the first filter pass publishes its result.
     */
    private ArrayList<ListItem> items = new ArrayList<>();

    public void setFilterText(String filterText)
    {
        this.filterText = filterText;
        // Changing the text triggers a refilter through the overridden notifyDataSetChanged.
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    public LogListAdapter(Context context)
    {
        super(context);

        this.filter = new LogFilter();
    }

    @Override
    public android.widget.Filter getFilter()
    {
        return this.filter;
    }

    @Override
    public ListItem getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public int getPosition(ListItem item)
    {
        // Searches only the filtered rows, so an item that is hidden by the filter gives -1.
        return items.indexOf(item);
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();

        // The refilter runs after every data change, so rows added later are also filtered against
        // the current text.
        filter.filter(filterText);
    }
}
