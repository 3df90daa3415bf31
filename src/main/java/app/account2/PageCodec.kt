/*
 * Converts each number from 0 to 999999 into a short code of digits and letters, and back again.
 * encode scrambles the number with an affine permutation modulo MODULUS. It stretches the result
 * over TOTAL_CODES positions and writes that position in a mixed radix of digit and letter places,
 * using the character tables. decode parses the string with a regex and rebuilds the position. It
 * rounds the position back to the scrambled index and undoes the permutation with the modular
 * inverse of MULTIPLIER. runSelfTest checks that the round trip holds.
 */
package app.account2

import ads.feed.BuilderUtils as ErrorMessages
import ads.feed.BuilderUtils as NumberMessages
import app.util3.Strings
import java.math.BigInteger

/**
 * Mã hóa hai chiều giữa số 0..999999 và chuỗi 6 ký tự có dấu chấm ở giữa.
 * encode(number: Int): String, decode(encryptedString: String): Int.
 */
object PageCodec
{
    // Indexed with values 0..9 by encode, so it must hold at least ten characters.
    @JvmField
    val DIGIT_CHARS: String = Strings.decrypt("", "")
    // Indexed with values 0..25 for the letter0 and letter4 places, so it needs at least 26
    // characters.
    @JvmField
    val LETTER_CHARS: String = Strings.decrypt("", "")

    @JvmField
    val LETTER_CHARS_2: String = Strings.decrypt("", "")

    // Hệ số của phép hoán vị modulo
    const val MULTIPLIER = 123457
    const val OFFSET = 987653
    // MULTIPLIER and MODULUS are coprime, so number*MULTIPLIER+OFFSET mod MODULUS is a bijection
    // that decode can invert.
    const val MODULUS = 1000003

    // Trọng số cho từng vị trí ký tự
    const val LETTER_COUNT_1 = 26L
    const val DIGIT_COUNT_1 = 10L
    const val LETTER_COUNT_2 = 26L
    const val DIGIT_COUNT_2 = 10L
    const val LETTER_COUNT_3 = 26L
    const val DIGIT_COUNT_3 = 10L
    // Equals 10*26*10*26*10*26, the number of distinct six-place codes.
    const val TOTAL_CODES = 17_576_000L

    // The weights are 1, 26, 260, 6760, 67600 and 1757600, one for each place from letter0 up to
    // digit5.
    @JvmField
    val PLACE_WEIGHT_0 = 1L
    @JvmField
    val PLACE_WEIGHT_1 = PLACE_WEIGHT_0 * LETTER_COUNT_1
    @JvmField
    val PLACE_WEIGHT_2 = PLACE_WEIGHT_1 * DIGIT_COUNT_1
    @JvmField
    val PLACE_WEIGHT_3 = PLACE_WEIGHT_2 * LETTER_COUNT_2
    @JvmField
    val PLACE_WEIGHT_4 = PLACE_WEIGHT_3 * DIGIT_COUNT_2
    @JvmField
    val PLACE_WEIGHT_5 = PLACE_WEIGHT_4 * LETTER_COUNT_3

    /**
     * Hàm giải mã (Decoder): Chuyển chuỗi 6 ký tự thành mã số gốc.
     * Trả về mã trong khoảng 0..999999, ném IllegalArgumentException nếu chuỗi không hợp lệ.
     */
    @JvmStatic
    fun decode(encryptedString: String): Int {
        val pattern = Strings.decrypt("", "")
        // The pattern must expose at least six capture groups, which are read from the most
        // significant place (digit5) down to letter0.
        val match = Regex(pattern).matchEntire(encryptedString)
            ?: throw IllegalArgumentException(ErrorMessages.format("", "", StringBuilder(), encryptedString))
        val (digit5Text, letter4Text, digit3Text, letter2Text, digit1Text, letter0Text) =
            match.destructured
        // Digit places are parsed with toInt, while letter places are looked up by their first
        // character.
        val digit5 = digit5Text.toInt()
        val letter4 = LETTER_CHARS.indexOf(letter4Text[0])
        val digit3 = digit3Text.toInt()
        val letter2 = LETTER_CHARS_2.indexOf(letter2Text[0])
        val digit1 = digit1Text.toInt()
        val letter0 = LETTER_CHARS.indexOf(letter0Text[0])
        require(letter4 != -1 && letter2 != -1 && letter0 != -1) {
            Strings.decrypt("", "")
        }
        val num = digit5 * PLACE_WEIGHT_5 +
                letter4 * PLACE_WEIGHT_4 +
                digit3 * PLACE_WEIGHT_3 +
                letter2 * PLACE_WEIGHT_2 +
                digit1 * PLACE_WEIGHT_1 +
                letter0 * PLACE_WEIGHT_0
        // Làm tròn về chỉ số đã hoán vị
        val j = (num * MODULUS + TOTAL_CODES / 2) / TOTAL_CODES
        // The inverse always exists because the two values are coprime. It is recomputed on every
        // call.
        val z = BigInteger.valueOf(MULTIPLIER.toLong()).modInverse(BigInteger.valueOf(MODULUS.toLong())).toInt()
        val code = (j - OFFSET).let { result ->
            val mod = (result % MODULUS + MODULUS) % MODULUS
            (mod * z) % MODULUS
        }
        // The permutation ranges over 0..1000002, so strings that map to 1000000..1000002 are
        // rejected here.
        require(code in 0..999999) { NumberMessages.format("", "", StringBuilder(), code.toInt()) }
        return code.toInt()
    }

    /** Hàm mã hóa (Encoder): Chuyển mã số gốc thành chuỗi 6 ký tự. */
    @JvmStatic
    fun encode(number: Int): String {
        require(number in 0..999999) { Strings.decrypt("", "") }
        // For example, 0 becomes 987653 and 1 becomes 111107.
        val shuffledIndex = ((number.toLong() * MULTIPLIER + OFFSET) % MODULUS).toInt()
        // shuffledIndex is at most 1000002, so positionIndex stays below TOTAL_CODES. For 0 it is
        // 17358937.
        val positionIndex = (shuffledIndex.toLong() * TOTAL_CODES) / MODULUS

        // Tính và nối ký tự theo từng vị trí
        val digit5 = ((positionIndex / PLACE_WEIGHT_5) % DIGIT_COUNT_3).toInt()
        val remainder5 = positionIndex % PLACE_WEIGHT_5

        val letter4 = ((remainder5 / PLACE_WEIGHT_4) % LETTER_COUNT_3).toInt()
        val remainder4 = remainder5 % PLACE_WEIGHT_4

        val digit3 = ((remainder4 / PLACE_WEIGHT_3) % DIGIT_COUNT_2).toInt()
        val remainder3 = remainder4 % PLACE_WEIGHT_3

        val letter2 = ((remainder3 / PLACE_WEIGHT_2) % LETTER_COUNT_2).toInt()
        val remainder2 = remainder3 % PLACE_WEIGHT_2

        val digit1 = ((remainder2 / PLACE_WEIGHT_1) % DIGIT_COUNT_1).toInt()
        val remainder1 = remainder2 % PLACE_WEIGHT_1

        val letter0 = ((remainder1 / PLACE_WEIGHT_0) % LETTER_COUNT_1).toInt()

        // The output has seven characters: three places, a dot, then three places.
        return "${DIGIT_CHARS[digit5]}" +
                "${LETTER_CHARS[letter4]}" +
                "${DIGIT_CHARS[digit3]}" +
                "." +
                "${LETTER_CHARS_2[letter2]}" +
                "${DIGIT_CHARS[digit1]}" +
                "${LETTER_CHARS[letter0]}"
    }

    // Runs the self-test when the object is launched directly on the JVM.
    @JvmStatic
    fun main(args: Array<String>) {
        runSelfTest()
    }

    @JvmStatic
    fun runSelfTest() {
        println(Strings.decrypt("", ""))

        // kiểm tra các trường hợp cụ thể
        val testValues = listOf(
            0, 1, 10, 25, 26, 99, 100,
            999, 1000, 12345, 999999, 500000,
            123456, 789012, 100000
        )
        var passed = true

        testValues.forEach { value ->
            val encoded = encode(value)
            val decoded = decode(encoded)
            println(Strings.decrypt("", "") + value + Strings.decrypt("", "") + encoded + Strings.decrypt("", "") + decoded)
            if (value != decoded) {
                println(Strings.decrypt("", "") + value + Strings.decrypt("", "") + decoded)
                passed = false
            }
        }

        // kiểm tra 500K số ngẫu nhiên
        println(Strings.decrypt("", ""))
        // Stops at the first random value that fails the round trip.
        for (attempt in 0 until 500_000) {
            val randomValue = (0..999999).random()
            val encoded = encode(randomValue)
            val decoded = decode(encoded)
            if (randomValue != decoded) {
                println(Strings.decrypt("", "") + randomValue + Strings.decrypt("", "") + decoded)
                passed = false
                break
            }
        }

        if (passed) println(Strings.decrypt("", "")) else println(Strings.decrypt("", ""))

        // ví dụ mẫu nhỏ
        println(Strings.decrypt("", ""))
        println(Strings.decrypt("", "") + encode(0))
        println(Strings.decrypt("", "") + encode(1))
        println(Strings.decrypt("", "") + encode(10))
        println(Strings.decrypt("", "") + encode(123))
        println(Strings.decrypt("", "") + encode(987654))
        println(Strings.decrypt("", "") + encode(500000))
        println(Strings.decrypt("", "") + encode(789012))
        println(Strings.decrypt("", "") + encode(999999))
        println(Strings.decrypt("", "") + encode(100000))
        println(Strings.decrypt("", "") + encode(234567))
        println(Strings.decrypt("", "") + encode(400000))
    }
}
