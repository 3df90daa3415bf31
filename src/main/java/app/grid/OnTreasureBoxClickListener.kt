package app.grid

/** A tap on a treasure box that can be opened; the box is known by the spins it needs. */
interface OnTreasureBoxClickListener {
    fun onTreasureBoxClick(needTimes: Int)
}
