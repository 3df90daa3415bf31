package app.picker.callback

// What a pick hands back: the chosen media, or a cancel
interface OnResultCallback<T> {

    fun onResult(result: ArrayList<T>?)

    fun onCancel()
}
