/*
 * Holds one bid response: a required id and token, optional bid id, currency and nbr, and seat
 * bids defaulting to an empty list. All properties are private, so callers read them only through
 * the peek accessors. Equality, hashing and text form are written by hand over all six.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import ads.feed.BuilderUtils as NumberAppender
import ads.feed.BuilderUtils as StringAppender
import app.util3.StringDecoder
import ads.feed.BuilderUtils as CharAppender

data class BidResponse(
  private val id: String,
  private val bidid: String? = null,
  private val cur: String? = null,
  private val seatbid: List<SeatBid> = emptyList(),
  private val nbr: Int? = null,
  private val token: String
) {
  fun peekBidId(): String? {
    return this.bidid
  }

  fun peekCurrency(): String? {
    return this.cur
  }

  fun peekResponseId(): String {
    return this.id
  }

  fun peekNbr(): Int? {
    return this.nbr
  }

  fun peekSeatBids(): List<SeatBid> {
    return this.seatbid
  }

  fun peekToken(): String {
    return this.token
  }

  /**
   * Compares all six properties; seat bid lists match only when equal element by element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is BidResponse) return false

    if (id != other.id) return false
    if (bidid != other.bidid) return false
    if (cur != other.cur) return false
    if (seatbid != other.seatbid) return false
    if (nbr != other.nbr) return false
    if (token != other.token) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines each property with the usual 31 multiplier, with 0 for a null bidid, cur or nbr.
    var result = id.hashCode()
    result = 31 * result + (bidid?.hashCode() ?: 0)
    result = 31 * result + (cur?.hashCode() ?: 0)
    result = 31 * result + seatbid.hashCode()
    result = 31 * result + (nbr?.hashCode() ?: 0)
    result = 31 * result + token.hashCode()
    return result
  }

  override fun toString(): String {
    // Labels and separators come from encoded strings
    val builder = StringBuilder()
    builder.append(StringDecoder.decode("", ""))
    StringAppender.append(builder, id, "", "")
    StringAppender.append(builder, bidid, "", "")
    StringAppender.append(builder, cur, "", "")
    builder.append(seatbid)
    builder.append(StringDecoder.decode("", ""))
    NumberAppender.append(builder, nbr, "", "")
    // The token goes last and a closing parenthesis ends the returned text.
    return CharAppender.appendAndBuild(builder, token, ')')
  }
}
