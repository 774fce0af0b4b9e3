/*
 * Spinner adapter for prefectures that inflates separate layouts for the closed spinner and for
 * its dropdown rows, filling a label_pref_name text view with each item's name, and finds an
 * item's position by its code.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMPref;

public class BMStateAdapter extends ArrayAdapter<BMPref> {

    private final Context context;

    private final int dropDownResource;
    private final int viewResource;
    private final List<BMPref> items;

    private final LayoutInflater inflater;


    public BMStateAdapter(@NonNull Context context, @LayoutRes int textViewResourceId, @LayoutRes int viewResourceId,  @NonNull List<BMPref> items) {
        // The 0 text view id goes unused, since getView and getDropDownView inflate and fill their
        // own layouts.
        super(context, textViewResourceId, 0, items);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dropDownResource = textViewResourceId;
        this.viewResource = viewResourceId;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        // Inflates a new row on every call instead of reusing the view passed in.
        view = inflater.inflate(dropDownResource, parent, false);
        TextView nameText = view.findViewById(R.id.label_pref_name);
        nameText.setText(getItem(position).getName());
        return view;
    }

    // 県コードから位置を取得（見つからなければ先頭）
    public int getPosition(String code) {

        // A linear scan that returns the first match; with codes ["01","13"], "13" gives 1, while
        // "99" gives 0, and so does null, because equals(null) is false.
        for (int i = 0; i < this.items.size(); i++) {

            BMPref item = items.get(i);
            if (item.getCode().equals(code))
                return i;
        }

        return 0;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {

        // Both layouts must contain label_pref_name, or findViewById returns null and setText
        // throws.
        view = inflater.inflate(viewResource, parent, false);
        TextView nameText = view.findViewById(R.id.label_pref_name);
        nameText.setText(getItem(position).getName());
        return view;
    }

}
