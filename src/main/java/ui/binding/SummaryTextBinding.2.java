/*
 * Binds a LinearLayout root and its TextView child, checking that the child exists before an
 * instance is built. The inflate overloads create the tree and optionally attach it, then defer to
 * bind, which can also wrap a tree inflated elsewhere.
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

public final class SummaryTextBinding implements ViewBinding
{
	@NonNull
	public final LinearLayout rootLayout;
	
	@NonNull
	public final TextView textView;
	
	public SummaryTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView)
	{
		this.rootLayout = rootLayout;
		this.textView = textView;
	}
	
	@NonNull
	public static SummaryTextBinding bind(@NonNull View v)
	{
		// Looks below v for the TextView, and a null result means the layout lacks it.
		TextView type = (TextView) ViewBindings.findChildViewById(v, R.id.D290qq7qqqD);
		if (type == null)
		{
			String type2 = v.getResources().getResourceName(R.id.D290qq7qqqD);
			throw new NullPointerException(StringDecoder.decode("", "").concat(type2));
		}
		// Casting v assumes the layout's root is a LinearLayout, and otherwise ClassCastException
		// is thrown.
		return new SummaryTextBinding((LinearLayout) v, type);
	}
	
	@NonNull
	public static SummaryTextBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static SummaryTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                         boolean attachToParent)
	{
		// Inflating with attachToRoot false returns the new root itself rather than parent, which
		// bind requires.
		View view = inflater.inflate(R.layout.E375l7Ellll, parent, false);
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
		// Satisfies ViewBinding by returning the LinearLayout, the same object as getRootLayout.
		return rootLayout;
	}
}
