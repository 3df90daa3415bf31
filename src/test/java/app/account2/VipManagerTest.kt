package app.account2

import androidx.core.app.proto.UserVipInfo
import app.net.awaitOnMain
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipManagerTest {

    private fun fetch(): UserVipInfo.UserVipInfoResp {
        var answer: UserVipInfo.UserVipInfoResp? = null
        VipManager.fetchVipInfo { answer = it }
        awaitOnMain { answer != null }
        return answer!!
    }

    // VipManager keeps the VIP state for the whole test JVM: the user is unpaid again for the tests after this one
    @After
    fun unpaid() {
        VipManager.activateVip(VipManager.DEFAULT_USER_TYPE)
    }

    @Test
    fun theServersVipInfoIsReadAndAFreshLocalActivationOutlivesIt() {
        startApp()
        AppServer.start().use {
            assertFalse(fetch().isVip())

            val expireTime = VipManager.activateVip(VipManager.VIP_TYPE_DAY)
            assertEquals(VipManager.VIP_TYPE_DAY, VipManager.getUserType())

            // Within the cache time the server's answer (no VIP) does not replace the activation
            assertFalse(fetch().isVip())
            assertEquals(VipManager.VIP_TYPE_DAY, VipManager.getUserType())
            assertEquals(expireTime / 1000, VipManager.getExpireTime())
            assertTrue(UserVipInfo.UserVipInfoResp.newBuilder()
                .setUserType(VipManager.getUserType()).setExpireTime(VipManager.getExpireTime()).build().isVip())
        }
    }
}
