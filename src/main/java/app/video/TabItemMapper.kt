/*
 * Builds TabItem lists from function names: toItems passes each name through the lookup functions
 * below, one per field. Each lookup compares the name against decoded keys in when branches,
 * checked top to bottom with the first equal key winning. Unmatched names get resource id 0 and a
 * VideoListFragment page, and every name gets AnimatorUtils.NORMAL.
 */
package app.video

import app.video.VideoFragment as VideoListFragment

import app.calendar3.CheckinFragment
import app.config.BaseBindingFragment
import app.util3.Strings
import androidx.viewbinding.ViewBinding
import neo.android.ctscroge.tjb.R

// 映射工具：把“功能编码”转换为 Tab 所需的文字、图标、预览图、页面以及动画类型
object TabItemMapper {

    /**
     * Keeps input order and duplicates, and calls bindingFor each time, so every call creates new
     * fragment instances.
     */
    fun toItems(functionCodeList: List<String>): List<TabItem> = functionCodeList.map { functionName ->
        TabItem(
            functionName = functionName,
            tabTextResId = titleResId(functionName),
            tabNormalIconResId = iconResId(functionName),
            tabSelectedIconResId = previewResId(functionName),
            tabAdorn = modeOf(functionName),
            tabFragment = bindingFor(functionName)
        )
    }

    /**
     * Returns 0 for unmatched names; 0 is never a valid Android resource id, so callers must check
     * it before use.
     */
    fun titleResId(functionName: String) = when (functionName) {
        Strings.StringDecoder.decode("","") -> R.string.D859llll7Dl
        Strings.StringDecoder.decode("","") -> R.string.Dcc561cDc3c
        Strings.StringDecoder.decode("","") -> R.string.Dk9842Dkkkk
        Strings.StringDecoder.decode("","") -> R.string.Dggg6224Dgg
        else -> 0
    }

    fun iconResId(functionName: String) = when (functionName) {
        Strings.StringDecoder.decode("","") -> R.drawable.D233ttD5ttt
        Strings.StringDecoder.decode("","") -> R.drawable.D3158eeeeeD
        Strings.StringDecoder.decode("","") -> R.drawable.D787Dmmmmm
        Strings.StringDecoder.decode("","") -> R.drawable.D595iiiiDi
        else -> 0
    }

    /**
     * Its result fills tabSelectedIconResId, so the selected-state icon is this preview drawable.
     */
    fun previewResId(functionName: String) = when (functionName) {
        Strings.StringDecoder.decode("","") -> R.drawable.D290qq7qqqD
        Strings.StringDecoder.decode("","") -> R.drawable.D392zz4zDzz
        Strings.StringDecoder.decode("","") -> R.drawable.D789e3eeeeD
        Strings.StringDecoder.decode("","") -> R.drawable.D5wwwwDw495
        else -> 0
    }

    // 目前所有功能都使用普通动画
    fun modeOf(functionName: String) = when (functionName) {
        else -> AnimatorUtils.NORMAL
    }

    /**
     * Constructs a new fragment on each call; an unmatched name falls back to VideoListFragment
     * instead of failing.
     */
    fun bindingFor(name: String): BaseBindingFragment<out ViewBinding> = when (name) {
        Strings.StringDecoder.decode("","") -> VideoListFragment()
        Strings.StringDecoder.decode("","") -> VideoPickerFragment()
        Strings.StringDecoder.decode("","") -> VideoPickerFragment2()
        Strings.StringDecoder.decode("","") -> CheckinFragment();
        else -> VideoListFragment()
    }
}
