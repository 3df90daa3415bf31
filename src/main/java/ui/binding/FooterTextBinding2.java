/*
 * Binds a view tree with a LinearLayout root and a single TextView, which is looked up by id once
 * so later code can use the fields. Both inflate overloads end in bind, which also accepts a tree
 * inflated elsewhere.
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

public final class FooterTextBinding2 implements ViewBinding
{
	@NonNull
	public final LinearLayout rootLayout;
	
	@NonNull
	public final TextView textView;
	
	public FooterTextBinding2(@NonNull LinearLayout rootLayout, @NonNull TextView textView)
	{
		this.rootLayout = rootLayout;
		this.textView = textView;
	}
	
	@NonNull
	public static FooterTextBinding2 bind(@NonNull View v)
	{
		// ViewBindings.findChildViewById searches only below v and returns null, rather than
		// throwing, when no descendant has the id.
		TextView type = (TextView) ViewBindings.findChildViewById(v, R.id.HHqq7qqq18);
		if (type == null)
		{
			String type2 = v.getResources().getResourceName(R.id.HHqq7qqq18);
			throw new NullPointerException(StringDecoder.decode("", "").concat(type2));
		}
		return new FooterTextBinding2((LinearLayout) v, type);
	}
	
	@NonNull
	public static FooterTextBinding2 inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static FooterTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
	{
		// The inflater does not attach the view here, and parent, when given, only supplies layout
		// params for the root. Attaching is left to the check below.
		View view = inflater.inflate(R.layout.Dx907xxxDx4, parent, false);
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
