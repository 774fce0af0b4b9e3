/*
 * ArrayAdapter of ListItem rows that all share one row layout, which contains a text section and a
 * separator section. The add helpers create a TextualListItem or a SeparatorListItem, append it
 * with ArrayAdapter.add and return it. getView lets ArrayAdapter inflate or recycle the row, then
 * calls the item's populate to fill it. Since rows are recycled, every populate sets the
 * visibility of both sections. No row can be selected or clicked.
 */
package co.braviria.sdk.debug;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.braviria.sdk.R;

public class TitleContentListAdapter extends ArrayAdapter<TitleContentListAdapter.ListItem>
{

    /**
     * The view passed in may be a recycled row last used by another item, so an implementation
     * must reset every part it relies on.
     */
    public interface ListItem
    {
        void populate(View view);
    }

    protected class SeparatorListItem implements ListItem
    {
        @Override
        public void populate(View view)
        {
            // Hides the text section and shows the divider, which undoes whatever a recycled
            // textual row left visible.
            view.findViewById(R.id.row_view).setVisibility(View.GONE);
            view.findViewById(R.id.list_separator).setVisibility(View.VISIBLE);
        }

        @Override
        public String toString()
        {
            // Contains no '/', so LogListAdapter's pattern "[..]/.*" never matches it. It appears
            // there only when the constraint is null.
            return "-----------";
        }
    }

    protected class TextualListItem implements ListItem
    {
        //
        // ListItem
        //

        @Override
        public void populate(View view)
        {
            view.findViewById(R.id.row_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.list_separator).setVisibility(View.GONE);

            TextView textView = (TextView) view.findViewById(R.id.text_title);
            textView.setText(title);
            // The title and the description share the single colour given to the constructor.
            textView.setTextColor(this.color);

            TextView textDescription = (TextView) view.findViewById(R.id.text_description);
            textDescription.setText(description);
            textDescription.setTextColor(this.color);
        }

        @Override
        public String toString()
        {
            // Example: title "Site" and description "42" give "Site:42". LogListAdapter filters on
            // this text.
            return String.format("%s:%s", title, description);
        }

        //
        // Constructors
        //

        TextualListItem(String title, String description, int color)
        {
            this.title = title;
            this.description = description;
            this.color = color;
        }

        private final String title;
        private final String description;
        private final int color;
    }

    public ListItem addLocalizedPair(int localizedTitleResourceId, int localizedContentResourceId)
    {
        // Resolves both strings through the stored context and adds a black row.
        return addColoredItem(context.getString(localizedTitleResourceId), context.getString(localizedContentResourceId), Color.BLACK);
    }

    public ListItem addLocalizedItem(int localizedTitleResourceId, String content)
    {
        return addColoredItem(context.getString(localizedTitleResourceId), content, Color.BLACK);
    }

    public ListItem addLocalizedTitleItem(int localizedTitleResourceId)
    {
        return addTitleItem(context.getString(localizedTitleResourceId));
    }

    public ListItem addTitleItem(String title)
    {
        // A title row is a textual row with an empty description.
        return addColoredItem(title, "", Color.BLACK);
    }

    public ListItem addSeparator()
    {
        ListItem item = new SeparatorListItem();
        add(item);

        return item;
    }

    public ListItem addValueItem(String content)
    {
        // A value row is a textual row with an empty title.
        return addColoredItem("", content, Color.BLACK);
    }

    public ListItem addItem(String title, String description)
    {
        return addColoredItem(title, description, Color.BLACK);
    }

    public ListItem addColoredItem(String title, String description, int color)
    {
        ListItem item = new TextualListItem(title, description, color);
        add(item);

        return item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The base getView inflates or recycles the layout and writes item.toString() into
        // text_title. populate then overwrites that text, or hides it for a separator.
        View view = super.getView(position, convertView, parent);
        ListItem item = getItem(position);
        item.populate(view);

        return view;
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Every row is disabled, so none reacts to taps or shows selection.
        return false;
    }

    public TitleContentListAdapter(Context context)
    {
        // text_title is the TextView the base class fills. getView relies on populate replacing
        // that default text.
        super(context, R.layout.vmob_diagnostics_title_content_list_item, R.id.text_title);

        this.context = context;
    }

    /**
     * Used by the addLocalized helpers to resolve string resources.
     */
    private final Context context;
}
