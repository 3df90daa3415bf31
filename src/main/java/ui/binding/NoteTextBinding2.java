/*
 * Pairs a LinearLayout root with the TextView it contains, built either by inflating the layout or
 * by binding an existing tree. Every inflate path ends in bind, so the TextView check applies
 * whichever way the binding is made.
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

public final class NoteTextBinding2 implements ViewBinding
{
	@NonNull
	public final LinearLayout rootLayout;
	
	@NonNull
	public final TextView textView;
	
	public NoteTextBinding2(@NonNull LinearLayout rootLayout, @NonNull TextView textView)
	{
		this.rootLayout = rootLayout;
		this.textView = textView;
	}
	
	@NonNull
	public static NoteTextBinding2 bind(@NonNull View v)
	{
		// Returns null when v has no descendant with this id, and that case is handled just below.
		TextView type = (TextView) ViewBindings.findChildViewById(v, R.id.Drrrr9r647D);
		if (type == null)
		{
			String type2 = v.getResources().getResourceName(R.id.Drrrr9r647D);
			// The exception carries the id's resource name, so a layout that lacks the view names
			// it in the error.
			throw new NullPointerException(StringDecoder.decode("", "").concat(type2));
		}
		return new NoteTextBinding2((LinearLayout) v, type);
	}
	
	@NonNull
	public static NoteTextBinding2 inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static NoteTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                       boolean attachToParent)
	{
		// The parent argument only guides layout params here, and attachment is handled separately
		// below.
		View view = inflater.inflate(R.layout.E3nn791nEnn, parent, false);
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
		return rootLayout;
	}
}
