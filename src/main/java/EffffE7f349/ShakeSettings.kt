/*
 * Immutable settings holding a model string and two integer tuning values.
 */
package EffffE7f349

data class ShakeSettings(val customModel: String, val autoClickDelayTime: Int, val shakeThreshold: Int) {

}
