/*
 * Shows a fixed-size dialog that lists items read from a JSON string in preferences, with a close
 * button. setupViews loads the stored string, parses it, attaches the lazily built adapter to the
 * recycler view, and then gives the adapter the parsed items.
 */
package app.ads.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.databinding.ListDialogBinding
import app.prefs.PreferenceStore
import app.util3.StringDecoder
import app.wallet.JsonParser
import app.wallet.RewardLevelAdapter
import com.b.w.mobile.ui.core.R

class ListDialogFragment : BaseBindingDialogFragment<ListDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListDialogBinding {
        return ListDialogBinding.inflate(inflater, container, false)
    }

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    override fun getHeight(): Int =
        resources.getDimension(R.dimen.Hk2419kHkkk).toInt()

    override fun getWidth(): Int =
        resources.getDimension(R.dimen.FzzFz4z78z).toInt()

    /**
     * This is built on first access in setupViews, so requireActivity() runs only after the
     * fragment is attached.
     */
    private val progressDialog: RewardLevelAdapter by lazy {
        RewardLevelAdapter(requireActivity())
    }

    override fun setupViews() {
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val itemListJson = PreferenceStore.getInstance()
            .getString(StringDecoder.decode("", ""), "")
        val itemList = JsonParser.parseList(itemListJson)
        binding.recyclerView.adapter = progressDialog

        // The view cache is sized to the item count so up to that many off-screen rows stay
        // cached. When parsing yields null, nothing is sized or added.
        itemList?.items?.size?.let {
            binding.recyclerView.setItemViewCacheSize(it)
        }
        itemList?.let { progressDialog.addItems(it.items) }
    }

}
