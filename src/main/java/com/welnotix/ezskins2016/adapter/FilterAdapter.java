/*
 * Feeds a spinner from the filter_options string array and pairs each position with an icon from
 * filterIcons. The closed spinner shows only the icon, using filter_row_main. The open list shows
 * icon and text, using filter_row. Both reuse views through a FilterRowHolder stored as the view's
 * tag. getCount and getItem read options directly, because the ArrayAdapter is built with no
 * backing list.
 */
package com.welnotix.ezskins2016.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.system.ImageHelper;

public class FilterAdapter extends ArrayAdapter {

	private final Context context;
	private final String[] options;
		
	/**
	 * Indexed by the same positions as options. The array has six entries, so a filter_options
	 * array longer than six makes createRow and getView throw ArrayIndexOutOfBoundsException.
	 * Positions 3 and 5 share the filter_case icon.
	 */
	private final int[] filterIcons = new int[] {
			R.drawable.icon_filter,
			R.drawable.filter_knife,
			R.drawable.filter_weapons,
			R.drawable.filter_case,
			R.drawable.filter_key,
			R.drawable.filter_case
	};
	
	public FilterAdapter(Context mainActivity) {

		// The layout resource 0 is never used, because both row-building methods inflate their own
		// layouts.
		super(mainActivity, 0);
		
		context = mainActivity;
		options = mainActivity.getResources().getStringArray(R.array.filter_options);
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	}
	
	/**
	 * Has no bounds check: a position outside 0 to options.length - 1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getOption(int position) {
		
		return options[position];
		
	}

	@Override
	public int getCount() {
        return options.length;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRow(position, convertView, parent);
	}

	@Override
	public Object getItem(int position) {
		return getOption(position);
	}

    /**
     * Builds a drop-down row with both text and icon, inflating filter_row only when no view is
     * available for reuse.
     */
    private View createRow(int position, View convertView, ViewGroup parent)
    {
        FilterRowHolder holder;
        if (convertView == null)
        {
            LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.filter_row, parent,false );
            
            holder = new FilterRowHolder();
            holder.text = (TextView) convertView.findViewById(R.id.rowText);
            holder.icon = (ImageView) convertView.findViewById(R.id.rowIcon);
            convertView.setTag(holder);
        }
        else
        {
            // A reused view is assumed to carry a FilterRowHolder tag set by this method.
            holder = (FilterRowHolder) convertView.getTag();
        }

        holder.text.setText(this.options[position]);
		// The icon is applied through applyBackground with the drawable for the same position as
		// the text.
		ImageHelper.getInstance().applyBackground(holder.icon, ContextCompat.getDrawable(context, this.filterIcons[position]));
        
        return convertView;
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
        FilterRowHolder holder;
        // The collapsed view uses filter_row_main and leaves holder.text null, because only the
        // icon is looked up and set.
        if (convertView == null)
        {
            LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate( R.layout.filter_row_main, parent,false );
            
            holder = new FilterRowHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.rowIcon);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FilterRowHolder) convertView.getTag();
        }

		ImageHelper.getInstance().applyBackground(holder.icon, ContextCompat.getDrawable(context, filterIcons[position]));

		return convertView;
	}
	
}
