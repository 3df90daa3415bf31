/*
 * Shows any Fragment class inside a dialog-style activity: the companion's start writes the
 * class's name and a page name into intent extras, and initViews reads a class name back, builds
 * it by reflection and puts it in the container. The page name extra feeds pageName, with a
 * decoded fallback.
 */
package com.b.w.mobile.ui.core

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import databinding.ActivityHostBinding
import app.util3.Strings

class FragmentHostActivity : BaseDialogActivity() {
    private val viewModel by viewModels<ResourceViewModel>()
    /**
     * Inflated once on first access, so createBinding and any later access share one binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHostBinding.inflate(layoutInflater)
    }

    private val fragmentName by lazy {
        intent.getStringExtra(Strings.decode("", ""))
    }

    private val fragmentClassName by lazy {
        intent.getStringExtra(Strings.decode("", ""))
    }

    override fun pageName(): String = fragmentName ?: Strings.decode("", "")

    override fun viewModel(): ResourceViewModel = viewModel

    override fun createBinding(): ActivityHostBinding = binding

    /**
     * A missing class-name extra makes the cast to Fragment throw, as do a class without a public
     * no-argument constructor or a non-Fragment class; each is caught and only printed, leaving
     * the container empty.
     */
    override fun initViews() {
        try {
            // Instantiate the fragment named in the launching intent and show it in the container
            val fragment = fragmentClassName?.let { Class.forName(it).newInstance() } as Fragment

            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment)
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object Launcher {
        /**
         * The fragment class is not checked here, so a wrong class only fails later in initViews.
         */
        fun start(context: Context, fragment: Class<*>, name: String) {
            val intent = Intent(context, FragmentHostActivity::class.java)
            intent.putExtra(Strings.decode("", ""), fragment.name)
            intent.putExtra(Strings.decode("", ""), name)
            context.startActivity(intent)
        }
    }
}
