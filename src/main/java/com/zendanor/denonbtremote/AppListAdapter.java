/*
 * Binds one row per app entry. labels and packageNames are parallel lists indexed by the same
 * position, and MainControl.checkedItems holds each row's check state at that position. getView
 * reuses or inflates the row and sizes the row, checkbox, icon and label from
 * mainView.displayScale. It then fills in the check state, the icon and the label text. The icon
 * is looked up by package name through the PackageManager taken from MainControl at construction.
 */
package com.zendanor.denonbtremote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.resources.UiResources;

public class AppListAdapter extends ArrayAdapter<String>
{
	PackageManager         packageManager;
    private Context        context        = null;
    private List           labels         = null;
    private List           packageNames   = null;
    private boolean[]      checkedFlags   = null;
    private final int      layoutResId;
    /**
     * These view fields hold whichever row was bound last; every getView call reassigns them, so
     * they carry no per-row state between calls.
     */
    LinearLayout           rowLayout;
    TextView               labelView;
    ImageView              iconView;
    Drawable               appIcon;
    CheckBox               checkBox;
	final MainControl mainControl;

    public AppListAdapter(
    		MainControl mainControl, 
    		Context    context,
            int        layoutResId,
            List<String>     labels,
            List<String>     packageNames)
    {
        super(context, layoutResId, labels);
        this.mainControl = mainControl;
        this.packageManager = mainControl.getPackageManager();
        this.context         = context;
        this.labels          = labels;
        this.packageNames    = packageNames;
        this.layoutResId     = layoutResId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(
                		Context.LAYOUT_INFLATER_SERVICE);

        View myView;
        if (convertView == null)
        {
            // A row is inflated only when the list offers no recycled one. A recycled row keeps
            // its old check state, colors and sizes, which is why each of them is set again below.
            myView = inflater.inflate(layoutResId, null);
        }
        else
        {
        	myView = convertView;
        }
        
        rowLayout = (LinearLayout)
                myView.findViewById(R.id.layout);
        // Sizes are pixel values scaled by displayScale and truncated. At scale 1.5 the row is 270
        // px tall, the checkbox and icon are 198 px square with 54 px left and 36 px top margins,
        // and the label text is 81 px.
        LinearLayout.LayoutParams layoutParams = 
        		new LinearLayout.LayoutParams(
        				LinearLayout.LayoutParams.FILL_PARENT, 
        				(int)(180.0 * mainControl.mainView.displayScale));
        rowLayout.setLayoutParams(layoutParams);
        
        if (position == MainControl.selectedIndex)
        	rowLayout.setBackgroundColor(
        			UiResources.slateColor);
        else
        	rowLayout.setBackgroundColor(
        			UiResources.transparentColor);
        
        checkBox = (CheckBox)
                myView.findViewById(R.id.checkList);
        LinearLayout.LayoutParams checkBoxLayoutParams = 
				new LinearLayout.LayoutParams((int)(132.0 * mainControl.mainView.displayScale), 
						   					  (int)(132.0 * mainControl.mainView.displayScale));
        checkBoxLayoutParams.setMargins((int)(36.0 * mainControl.mainView.displayScale), 
        						 (int)(24.0 * mainControl.mainView.displayScale), 
        						 0, 
        						 0);
        
        checkBox.setLayoutParams(checkBoxLayoutParams);    

        // checkedItems must be at least as long as the label list, since position indexes it
        // directly. This branch sets the row's final background: slate when checked and
        // transparent otherwise.
        if (mainControl.checkedItems[position])
        {
        	checkBox.setChecked(true);
        	rowLayout.setBackgroundColor(
        			UiResources.slateColor);
        }
        else
        {
        	checkBox.setChecked(false);
        	rowLayout.setBackgroundColor(
        			UiResources.transparentColor);
        }
        
        iconView = (ImageView)
        		myView.findViewById(R.id.icon);
        
        LinearLayout.LayoutParams iconLayoutParams = 
				new LinearLayout.LayoutParams((int)(132.0 * mainControl.mainView.displayScale), 
								 (int)(132.0 * mainControl.mainView.displayScale));
        iconLayoutParams.setMargins((int)(36.0 * mainControl.mainView.displayScale), 
        						 (int)(24.0 * mainControl.mainView.displayScale), 
        						 0, 
        						 0);

        iconView.setLayoutParams(iconLayoutParams);    
        
		// getApplicationIcon throws when no installed package has that name. That or any other
		// failure here shows the no_app_icon drawable instead, so the row still gets an icon.
		try
		{
	        appIcon = packageManager.getApplicationIcon(
	        		(String)packageNames.get(position));
	        iconView.setBackgroundDrawable(appIcon);   
		}
		catch (Exception ex)
		{
	        iconView.setBackgroundResource(
	        		R.drawable.no_app_icon);   
		}
        
        labelView = (TextView)
        		myView.findViewById(R.id.text);   
        LinearLayout.LayoutParams labelLayoutParams = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
								 (int)(180.0 * mainControl.mainView.displayScale));
        labelLayoutParams.leftMargin = 
        		(int)(36.0 * mainControl.mainView.displayScale);
        labelView.setLayoutParams(labelLayoutParams);
        // The label is taken from labels at the same position as the package name used for the
        // icon, so both lists must stay aligned and equally long.
        labelView.setText((CharSequence)labels.get(position));
        labelView.setTextColor(
				UiResources.lightSteelColor);
        labelView.setTextSize(
        		TypedValue.COMPLEX_UNIT_PX, 
        		(int)(mainControl.mainView.displayScale *
                      54.0));
        labelView.setTypeface(
                mainControl.mainView.defaultTypeface);
        labelView.setGravity(Gravity.CENTER_VERTICAL);
	
        return(myView);
    }
}
