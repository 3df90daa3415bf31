/*
 * Lets an activity declare its view binding as a synchronized lazy property, inflated with the
 * activity's layoutInflater on first access.
 */
package app.config

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

fun <T: ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // 自动在调用时执行 layoutInflater 获取
        bindingInflater.invoke(layoutInflater)
    }
