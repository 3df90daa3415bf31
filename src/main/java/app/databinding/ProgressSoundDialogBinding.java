package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.util3.StringDecoder;
import com.b.w.mobile.ui.core.R;

public final class ProgressSoundDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar keyFirstDay;

    private ProgressSoundDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar keyFirstDay) {
        this.rootView = rootView;
        this.keyFirstDay = keyFirstDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressSoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressSoundDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_sound_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressSoundDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.keyFirstDay;
            ProgressBar keyFirstDay = ViewBindings.findChildViewById(rootView, id);
            if (keyFirstDay == null) {
                break missingId;
            }

            return new ProgressSoundDialogBinding((ConstraintLayout) rootView, keyFirstDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
