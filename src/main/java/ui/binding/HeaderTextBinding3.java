/*
 * Holds a LinearLayout root and its one TextView, taken from a fresh inflation or from an existing
 * tree via bind. Inflation, optional attachment and the lookup run in that order, and a missing
 * TextView throws before an instance is created.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.util3.StringDecoder;
import neo.android.ctscroge.tjb.R;

public final class HeaderTextBinding3 implements ViewBinding
{
	@NonNull
	public final LinearLayout rootLayout;
	/**
	 * The TextView child that bind locates, which bind never passes as null because it throws
	 * first.
	 */
	@NonNull
	public final TextView textView;
	
	public HeaderTextBinding3(@NonNull LinearLayout rootLayout, @NonNull TextView textView)
	{
		this.rootLayout = rootLayout;
		this.textView = textView;
	}
	
	@NonNull
	public static HeaderTextBinding3 bind(@NonNull View v)
	{
		TextView type = (TextView) ViewBindings.findChildViewById(v, R.id.FxxxF4x870x);
		if (type == null)
		{
			String type2 = v.getResources().getResourceName(R.id.FxxxF4x870x);
			throw new NullPointerException(StringDecoder.decode("", "").concat(type2));
		}
		return new HeaderTextBinding3((LinearLayout) v, type);
	}
	
	@NonNull
	public static HeaderTextBinding3 inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static HeaderTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                         boolean attachToParent)
	{
		View view = inflater.inflate(R.layout.Dx563xxDx4x, parent, false);
		// When attachToParent is true, parent must be non-null, since addView is called on it
		// directly.
		if (attachToParent)
		{
			parent.addView(view);
		}
		return bind(view);
	}
	
	@NonNull
	public LinearLayout getRootLayout()
	{
		return rootLayout;
	}
	
	@Override
	@NonNull
	public View getRoot()
	{
		// Returns the same object as getRootLayout, typed as View to satisfy the ViewBinding
		// contract.
		return this.rootLayout;
	}
}
