/*
 * Backs an autocomplete dropdown of census document dates, where each row shows a date followed by
 * its document count in parentheses. The constructor snapshots the supplied list into tempItems,
 * and the filter searches that snapshot, so earlier narrowing never shrinks later searches.
 * Matches are case-insensitive substring hits on the document date. publishResults replaces the
 * adapter's contents with those matches, and picking a row puts only its date into the text field.
 */
package com.fenleza.cariee.census.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fenleza.cariee.R;
import com.fenleza.cariee.census.model.CensusAllDocResponse;

import java.util.ArrayList;
import java.util.List;

public class AllDocumentsAdapter extends ArrayAdapter<CensusAllDocResponse.ResultDatum> implements Filterable {

    private List<CensusAllDocResponse.ResultDatum> items, tempItems;
    private int textViewResourceId;
    private Context context;
    private int resource;
    private List<CensusAllDocResponse.ResultDatum> filterList;

    public AllDocumentsAdapter(Context context, int resource, int textViewResourceId, List<CensusAllDocResponse.ResultDatum> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        tempItems = new ArrayList(items); // copy kept intact when the adapter's own list is cleared
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses the recycled row when one is passed in; otherwise inflates the autocomplete row
        // layout without attaching it to parent.
        if (view == null) { LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.autocomplte_item, parent, false);
        }
        CensusAllDocResponse.ResultDatum resultDatum = items.get(position);
        if (resultDatum != null) {
            TextView lblName = (TextView) view.findViewById(R.id.tv_actv_fullName);

            // A date D with a count of 3 is shown as D(3).
            lblName.setText(resultDatum.getDocumentDate()+"("+resultDatum.getDocumentsCount().toString()+")");
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((CensusAllDocResponse.ResultDatum) resultValue).getDocumentDate();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty FilterResults with a count of 0, which
            // publishResults does not apply, so the current list stays.
            if (constraint != null) {
                List<CensusAllDocResponse.ResultDatum> suggestions = new ArrayList<>();
                // Scans the full snapshot rather than items, because items may already have been
                // cleared and refilled by earlier results.
                for (CensusAllDocResponse.ResultDatum resultDatum : tempItems) {
                    if (resultDatum.getDocumentDate().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(resultDatum);
                    } else if (resultDatum.getDocumentDate().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        suggestions.add(resultDatum);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filterList = (ArrayList<CensusAllDocResponse.ResultDatum>) results.values;
            // Zero matches leave the previously shown list in place rather than emptying the
            // dropdown.
            if (results != null && results.count > 0) {
                clear();
                for (CensusAllDocResponse.ResultDatum resultDatum : filterList) {
                    add(resultDatum);
                    notifyDataSetChanged();
                }
            }
        }
    };
}
