/*
 * Spinner adapter that shows each item in the adapter_spinner layout. Mode 0 treats the items as
 * Strings and every other mode treats them as NamedItems that show their name. The closed view and
 * the drop-down list both use the same getItemView, so they look the same.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import calculator.vaultkd.R;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerAdapter extends ArrayAdapter {

    public final int mode;
    public final int layoutRes;
    public final List items;
    public final Context context;

    public SpinnerAdapter(Context context, ArrayList items, int mode) {

        // The layout is given to ArrayAdapter and also kept in layoutRes, which is what
        // getItemView inflates.
        super(context, R.layout.adapter_spinner, items);

        this.mode = mode;
        this.context = context;
        this.layoutRes = R.layout.adapter_spinner;
        this.items = items;

    }

    public final View getItemView(View convertView, int position) {
        switch (mode) {
            case 0: {
                // A recycled row is reused. Otherwise a new one is inflated with no parent, so
                // layout params from a parent are not applied.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(layoutRes, null);
                }

                // A fresh holder is built around the view on each call rather than being cached on
                // it. The items list must hold Strings in this mode or the cast fails.
                SpinnerViewHolder vh = new SpinnerViewHolder(convertView);
                String items = (String) this.items.get(position);
                vh.text.setText(items);

                return convertView;
            } default: {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(layoutRes, null);
                }

                // Every mode other than 0 expects NamedItem elements. A list of plain Strings
                // would fail here with ClassCastException.
                NamedItem item = ((List<NamedItem>) items).get(position);

                SpinnerViewHolder vh = new SpinnerViewHolder(convertView, 0);
                vh.text.setText(item.name);

                return convertView;
            }
        }
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Both branches call the same method, so mode makes no difference here. Any difference
        // comes from getItemView.
        switch (mode) {
            case 0:
                return getItemView(convertView, position);
            default:
                return getItemView(convertView, position);
        }

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        switch (mode) {
            case 0:
                return getItemView(convertView, position);
            default:
                return getItemView(convertView, position);
        }

    }

}
