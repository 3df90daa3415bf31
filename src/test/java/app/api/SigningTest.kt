/*
 * Checks that both signing paths ignore field order but react to field values: PureRequestClient
 * for form parameter maps and ApiSigner for protobuf messages. Each test builds a base request, a
 * copy holding the same content in another order, and copies with one value changed. It then
 * compares their signatures.
 */
package app.api

import androidx.core.app.proto.Common
import androidx.core.app.proto.UserLogin
import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SigningTest {

    @Test
    fun formRequestsSignTheirParamsInAnyOrder() {
        startApp()
        val params = PureRequestClient.buildBaseParams(linkedMapOf("city" to "Hangzhou", "lat" to 30.25, "lon" to 120.16))
        // The map returned by buildBaseParams is the one that gets signed; reordered reverses its
        // insertion order, and changed alters only lat, from 30.25 to 30.26.
        val reordered = LinkedHashMap<String, Any>().apply { params.entries.reversed().forEach { put(it.key, it.value) } }
        val changed = LinkedHashMap(params).apply { put("lat", 30.26) }

        assertEquals(PureRequestClient.signRequest(params), PureRequestClient.signRequest(reordered))
        assertNotEquals(PureRequestClient.signRequest(params), PureRequestClient.signRequest(changed))
    }

    @Test
    fun protobufRequestsSignTheirFieldsWhateverOrderTheyWereSetIn() {
        startApp()
        val common = Common.CommonParams.newBuilder().setPkgname("app").setAvcode(7).build()
        val login = UserLogin.UserLoginReq.newBuilder().setCommon(common).setPlatform(1).setCode("wx-code").build()
        // login and sameFields set the same fields in a different order; protobuf builders produce
        // equal messages either way, so the signatures must match.
        val sameFields = UserLogin.UserLoginReq.newBuilder().setCode("wx-code").setPlatform(1).setCommon(common).build()
        val otherCode = login.toBuilder().setCode("wx-code-2").build()
        val otherDevice = login.toBuilder().setCommon(common.toBuilder().setAvcode(8)).build()

        val signature = ApiSigner.computeSignature(login)
        // A signature is expected to be 15 characters long.
        assertEquals(15, signature.length)
        assertEquals(signature, ApiSigner.computeSignature(sameFields))
        assertNotEquals(signature, ApiSigner.computeSignature(otherCode))
        // A change inside the nested common message, avcode 7 to 8, must change the signature as
        // well.
        assertNotEquals(signature, ApiSigner.computeSignature(otherDevice))
    }
}
