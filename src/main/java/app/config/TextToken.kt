package app.config

import app.util3.Strings

sealed class TextToken(val text: String) {
    object TextVariantA : TextToken(Strings.decode("", "")) { }
    object TextVariantB : TextToken(Strings.decode("", "")) { }
    object TextVariantC : TextToken(Strings.decode("", "")) { }
    object TextVariantD : TextToken(Strings.decode("", "")) { }
    object TextVariantE : TextToken(Strings.decode("", "")) { }
    object TextVariantF : TextToken(Strings.decode("", "")) { }
    object TextVariantG : TextToken(Strings.decode("", "")) { }
}
