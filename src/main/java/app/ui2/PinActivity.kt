/*
 * Collects a four-character code across four single-character fields and acts on it according to a
 * type string read from the launching intent. setupField chains the fields so that focus moves
 * forward on entry and back on deletion, and every field's watcher checks whether all four fields
 * are filled. Once they are, the joined code is either stored in PrefsHolder and passed to
 * MessageDialogFragment, or compared with the stored value, with the outcome reported by toast.
 * The mutable type field is read by the watchers and reassigned by one branch, so a later entry on
 * the same screen can take a different branch.
 */
package app.ui2

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.BaseDialogActivity
import app.config.AttachListener as DismissListener
import app.config.ResourceViewModel
import app.databinding.ActivityPinBinding
import app.prefs.PrefsHolder
import app.util.ToastUtils
import statusbar.StatusBarUtils
import app.util3.Strings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PinActivity : BaseDialogActivity() {

    /**
     * Built once under a lock, so createBinding and every field access use the same inflated
     * views.
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPinBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<ResourceViewModel>()

    override fun createBinding() = binding

    override fun viewModel() = viewModel

    /**
     * Lazy, so getSystemService runs only on first use, after the activity context exists.
     */
    private val inputMethodManager by lazy {
        getSystemService(Strings.decode("", "")) as InputMethodManager
    }

    /**
     * Null when the intent lacks the extra. In that case setHintText is skipped and no branch in
     * the watcher matches, so a complete entry does nothing.
     */
    private var type: String? = null

    override fun pageName() = Strings.decode("", "")

    override fun initViews() {

        StatusBarUtils.applyScreenOrientation(this, true)

        // Each call links a field to its neighbours. pin1 has no previous field and pin4 has no
        // next, so focus stops at both ends.
        setupField(binding.pin1, null, binding.pin2)
        setupField(binding.pin2, binding.pin1, binding.pin3)
        setupField(binding.pin3, binding.pin2, binding.pin4)
        setupField(binding.pin4, binding.pin3, null)

        type = intent.getStringExtra(Strings.decode("", ""))
        type?.let { setHintText(it) }

        binding.pin1.requestFocus()

        // Runs in lifecycleScope, so the 500 ms wait and the keyboard request are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(500)
            inputMethodManager.showSoftInput(binding.pin1, InputMethodManager.SHOW_FORCED)
        }
    }

    /**
     * Sets both texts for a recognised type and leaves them unchanged for any other value.
     */
    private fun setHintText(type: String) {
        when (type) {
            Strings.decode("", "") -> {
                binding.hintText.text = Strings.decode("", "")
                binding.descText.text = Strings.decode("", "")
            }

            Strings.decode("", "") -> {
                binding.hintText.text = Strings.decode("", "")
                binding.descText.text = Strings.decode("", "")
            }

            Strings.decode("", "") -> {
                binding.hintText.text = Strings.decode("", "")
                binding.descText.text = Strings.decode("", "")

            }
        }
    }

    private fun setupField(current: EditText, previous: EditText?, next: EditText?) {
        // LengthFilter(1) rejects input that would make the field longer than one character, so
        // each field holds at most one.
        current.filters = arrayOf(InputFilter.LengthFilter(1))
        current.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs for every edit, including the setText calls in clearInputs.
            override fun afterTextChanged(s: Editable?) {
                when {
                    // Example: typing 7 into pin2 gives length 1 and moves focus to pin3. Deleting
                    // it gives length 0 and moves focus back to pin1.
                    s?.length == 1 -> {
                        next?.requestFocus()

                    }

                    s?.length == 0 -> previous?.requestFocus()
                }
                // Checked in every field's watcher, so whichever field receives the last missing
                // character triggers handling, whatever order the fields were filled in.
                if (binding.pin1.text.length == 1 && binding.pin2.text.length == 1 && binding.pin3.text.length == 1 && binding.pin4.text.length == 1) {
                    // Joined in field order, so entries 1, 2, 3 and 4 give the code 1234.
                    val pin = StringBuffer().apply {
                        append(binding.pin1.text)
                        append(binding.pin2.text)
                        append(binding.pin3.text)
                        append(binding.pin4.text)
                    }
                    when (type) {
                        Strings.decode("", "") -> {
                            PrefsHolder.getInstance().putString(
                                Strings.decode("", ""),
                                pin.toString()
                            )

                            // The code is passed to the dialog, whose listener finishes this
                            // activity when its attach method is called.
                            val messageDialog = MessageDialogFragment.newInstance(pin.toString())
                            messageDialog.dismissListener = object : DismissListener {
                                override fun attach(activity: FragmentActivity) {
                                    this@PinActivity.finish()
                                }
                            }
                            messageDialog.show(
                                supportFragmentManager,
                                Strings.decode("", "")
                            )


                            // The keyboard is hidden once the dialog is shown. The activity stays
                            // open until the listener runs.
                            inputMethodManager.hideSoftInputFromWindow(binding.pin1.windowToken, 0)
                        }

                        Strings.decode("", "") -> {
                            val savedPin = PrefsHolder.getInstance().getString(
                                Strings.decode("", ""), ""
                            )
                            if (savedPin == pin.toString()) {
                                // Reassigning type sends the next complete entry to a different
                                // branch, and setHintText updates the texts to match.
                                type = Strings.decode("", "")
                                setHintText(Strings.decode("", ""))

                                ToastUtils.showShortToast(
                                    Strings.decode("", "")
                                )
                                clearInputs()

                            } else {
                                clearInputs()
                                ToastUtils.showShortToast(
                                    Strings.decode("", "")
                                )
                            }
                        }

                        Strings.decode("", "") -> {
                            val savedPin = PrefsHolder.getInstance().getString(
                                Strings.decode("", ""), ""
                            )
                            if (savedPin == pin.toString()) {
                                // On a match, the value stored under the key is replaced with an
                                // empty string before the activity closes.
                                PrefsHolder.getInstance().putString(
                                    Strings.decode("", ""),
                                    ""
                                )
                                ToastUtils.showShortToast(
                                    Strings.decode("", "")
                                )
                                inputMethodManager.hideSoftInputFromWindow(
                                    binding.pin1.windowToken, 0
                                )
                                finish()
                            } else {
                                // On a mismatch, the fields are reset and the activity stays open
                                // for another try.
                                clearInputs()
                                ToastUtils.showShortToast(
                                    Strings.decode("", "")
                                )
                            }
                        }
                    }
                }
            }
        })

        // While the previous field is still empty, send the focus back to it
        current.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && previous != null) {
                // Chains through the fields: focusing pin4 while pin2 and pin3 are empty moves
                // focus to pin3, whose listener then moves it on to pin2.
                if (previous.text.isEmpty()) {
                    previous.requestFocus()
                }
            }
        }
    }

    /**
     * Clears pin1 first, so the all-filled check fails during the remaining setText calls and
     * cannot trigger handling again. Each clear also moves focus back one field, and the final
     * requestFocus leaves it on pin1.
     */
    private fun clearInputs() {
        binding.pin1.setText("")
        binding.pin2.setText("")
        binding.pin3.setText("")
        binding.pin4.setText("")
        binding.pin1?.requestFocus()
    }
}
